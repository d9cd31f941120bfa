package Daldario.CfgLib;

/**
 * A class represents <code>CfgOpearationalMode</code> type. It's constants are:
 * <ul>
 * 		<li><code>CFGOperationalNoMode</code>	-	Operational Mode is not specified</li>
 * 		<li><code>CFGOperationalFullMode</code> -	Full mode of operation</li>
 * 		<li><code>CFGOperationalReadOnlyMode</code> -	Database is in read only mode</li>
 * </ul>
 */
public final class CfgOperationalMode extends CfgEnum
{
	/**
	 * Operational Mode is not specified.
	 */
	public static final int CFGOperationalNoMode		= 0;
	/**
	 * Full mode of operation.
	 */
	public static final int CFGOperationalFullMode	= 1;
	/**
	 * Database is in read only mode.
	 */
	public static final int CFGOperationalReadOnlyMode= 2;
	
	/**
	 * CfgOperatonalMode lower bound
	 */
	public static final int MIN_VALUE = CFGOperationalNoMode;

	/**
	 * CfgOperatonalMode upper bound
	 */
	public static final int MAX_VALUE = CFGOperationalReadOnlyMode;

	/**
	 * Initializes a CfgOperatonalMode object with the specified value.
	 *
	 * @param mode
	 *				An integer value, that identifies a CfgOperationalMode object type
	 *
	 * @throws CfgWrongAPIParametersException
	 *				Throws if a value is illegal.
	 */
	public CfgOperationalMode(int mode) throws CfgWrongAPIParametersException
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
	
	private static final String[] CfgOperationalModeStr =
	{
		"CFGOperationalNoMode","CFGOperationalFullMode","CFGOperationalReadOnlyMode"
	};

	public String toString(int index)
	{
		return index >= MIN_VALUE && index <= MAX_VALUE ? CfgOperationalModeStr[index] : "";
	}
}
