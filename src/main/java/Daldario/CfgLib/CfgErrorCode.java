/*
 * Holds a packed integer error code with its format and an optional text, and splits the integer
 * into error type, object type and object property on demand. The two formats swap positions. In
 * CFGErrorCode1 the error type is bits 16 and up and the property is the low byte; the other
 * format reverses them. The object type is bits 8 to 15 in both.
 */
package Daldario.CfgLib;

/**
    Error code in either the first or the second format.<br>
 */
public class CfgErrorCode
{
    // the errorcode in integer-form:
    private int errorCodeValue;

    // the errortype (1st or 2nd format)
    private CfgErrorCodeType errorCodeType;

    /**
     * The text stays "n/a" unless the three-argument constructor supplies one.
     */
    private String textual_str = "n/a";

    CfgErrorCode(
                 int encode_value,
                 CfgErrorCodeType ect
                 )
    {
        if (ect == null)
            throw new CfgInternalError();

        errorCodeValue = encode_value;
        errorCodeType = ect;
    }

    /**
        Constructs error code from textual information<br>
    */
    CfgErrorCode(
                 int encode_value,
                 CfgErrorCodeType ect,
                 String ts
                 )
    {
        if (ect == null)
            throw new CfgInternalError();

        errorCodeValue = encode_value;
        errorCodeType = ect;
        textual_str = ts;
    }

    /**
        Constructs copy of this CfgErrorCode.<br>
    */
    public CfgErrorCode(
                        CfgErrorCode cfgErrorCode
                        )
    {
        // Delegates to the three-argument constructor, so the null check runs again. A null
        // argument throws NullPointerException.
        this(
             cfgErrorCode.errorCodeValue,
             cfgErrorCode.errorCodeType,
             cfgErrorCode.textual_str
             );
    }

    /**
        The method gets error string.<br>
    */
    public final String getErrorString()
    {
        return textual_str;
    }

    /**
        The method gets error message type.<br>
    */
    public CfgErrorType getErrorType()
    {
        // Example: 0x00052307 in CFGErrorCode1 gives error type 5, object type 0x23 and property
        // 7. In the other format, error type is 7 and property is 5.
        int errorType = errorCodeType.getEnumValue() != CfgErrorCodeType.CFGErrorCode1 ?
            errorCodeValue & 0xFF : errorCodeValue >> 16;

        try
        {
            return new CfgErrorType(errorType);
        }
        catch (CfgWrongAPIParametersException ex)
        {
            // A code the CfgErrorType constructor rejects maps to the fixed type 26 instead of
            // failing.
            try { return new CfgErrorType(26); }
            catch (CfgWrongAPIParametersException ex2) { throw new CfgInternalError(); }
        }
    }

    /**
        The method gets object property identifier.<br>
    */
    public CfgObjectProperty getObjectProperty()
    {
        int op = errorCodeType.getEnumValue() != CfgErrorCodeType.CFGErrorCode1 ?
            errorCodeValue >> 16 : errorCodeValue & 0xFF;

        try
        {
            return new CfgObjectProperty(op);
        }
        catch (CfgWrongAPIParametersException ex)
        {
            // An unrecognised property falls back to a default-constructed CfgObjectProperty.
            return new CfgObjectProperty();
        }
    }

    /**
        The method gets object type.<br>
    */
    public CfgObjectType getObjectType()
    {
        try
        {
            return new CfgObjectType(errorCodeValue >> 8 & 0xFF);
        }
        catch (CfgWrongAPIParametersException ex)
        {
            throw new CfgInternalError();
        }
    }
    /**
     * Calls all three decoding getters, so a CfgInternalError from getObjectType surfaces here
     * too.
     */
    public String toString()
    {
        return getClass().getName() + "[errorType=" + getErrorType() + ",objectType=" +
            getObjectType() + ",objectProperty=" + getObjectProperty() +
            ",errorString=" + getErrorString() + "]";
    }

}
