package Daldario.CfgLib;

public final class CfgStartupType extends CfgEnum
{
	/** No startup type */
	public final static int CFGSUTNoStartupType = 0;
	/** Automatic startup type */
	public final static int CFGSUTAutomatic = 1;
	/** Manual startup type */
	public final static int CFGSUTManual = 2;
	/** Disabled startup type */
	public final static int CFGSUTDisabled = 3;

	public CfgStartupType(int type)
		throws CfgWrongAPIParametersException
	{
		super(CfgStartupTypeStr, MIN_VALUE, MAX_VALUE, type);
	}

	public final static int MIN_VALUE = CFGSUTNoStartupType;
	public final static int MAX_VALUE = CFGSUTDisabled;
	/** CfgStartupType options in string */
	private static final String[] CfgStartupTypeStr = {
		"CFGSUTNoStartupType",
		"CFGSUTAutomatic",
		"CFGSUTManual",
		"CFGSUTDisabled"};
}
