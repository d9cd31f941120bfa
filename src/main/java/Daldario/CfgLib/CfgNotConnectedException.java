package Daldario.CfgLib;

/**
 * This class represents exception signalling that the connection is not
 * established.
 */
public class CfgNotConnectedException extends CfgException
{
    private CfgErrorCode ec                          = null;

    /**
     * Create an exception with no detail message.
     */
    public CfgNotConnectedException() { super(); }

    /**
     * Create an exception
     * @param errMsg_ String
     */
    public CfgNotConnectedException(String errMsg_) { super(errMsg_); }

    /**
     * Create an exception
     * @param errMsg_ String
     * @param errCode_ CfgErrorCode
     */
    public CfgNotConnectedException(String errMsg_, CfgErrorCode errCode_)
    {
        super(errMsg_);
        this.ec = errCode_;
    }

    /**
     * Get error code
     *
     * @return CfgErrorCode
     */
    public final CfgErrorCode errorCode() { return this.ec; }

    /**
     * Get string representation of the object
     *
     * @return String
     */
    public String toString()
    {
        return super.toString() + (this.ec != null ? ", error_code: " + ec : "");
    }
}
