package Daldario.CfgLib;

/**
 * A class represents <code>CfgOperationMode</code> type. It's constants are:
 * <ul>
 * 		<li><code>CFGOMNoOperationMode</code> - Operation Mode is not specified</li>
 * 		<li><code>CFGOMManual</code> - Operation defined by system administrator</li>
 * 		<li><code>CFGOMSchedule</code> - Operation defined by a schedule in Time Profile (by Voice Technical 
 * 			Objects designed for predictive and progressive modes of operation</li>
 * </ul>
 *
 * @see CfgObjectState
 * @see CfgUpdateState
 * @see	CfgOperationalMode
 */
public final class CfgOperationMode extends CfgEnum
{
    /**
     * Operation Mode is not specified.
     */
    public static final int CFGOMNoOperationMode	= 0;
    /**
     * Operation defined by system administrator.
     */
    public static final int CFGOMManual				= 1;
    /**
     * Operation defined by a schedule in Time Profile (by Voice Technical Objects designed for predictive and
     * progressive modes of operation.
     */ 
    public static final int CFGOMSchedule				= 2;

    /**
     * CfgOperationMode lower bound
     */
    public static final int MIN_VALUE = CFGOMNoOperationMode;

    /**
     * CfgOperationMode upper bound
     */
    public static final int MAX_VALUE = CFGOMSchedule;

    /**
     * Initializes a CfgOperationMode object with the specified value.
     *
     * @param mode
     *			An integer value, that identifies a CfgOperationMode object type
     *
     * @throws CfgWrongAPIParametersException
     *			Throws if a value is illegal.
     */
    public CfgOperationMode(int mode) throws CfgWrongAPIParametersException
	{
		if(mode >= MIN_VALUE && mode <= MAX_VALUE)
		{
			enumValue = mode;
		}
		else
		{
			throw new CfgWrongAPIParametersException();
		}
	}

    private static final String[] CfgOperationModeStr =
	{
		"CFGOMNoOperationMode","CFGOMManual","CFGOMSchedule"
	};

	public String toString(int index)
	{
		return index >= MIN_VALUE && index <= MAX_VALUE ? CfgOperationModeStr[index] : "";
	}
}
