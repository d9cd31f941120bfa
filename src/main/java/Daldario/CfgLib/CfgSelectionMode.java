package Daldario.CfgLib;

/*
 ! Modes of selecting an application.
*/
public final class CfgSelectionMode extends CfgEnum {
	public final static int CFGSMNoSelectionMode = 0;
	public final static int CFGSMByAppDBID = 1; // By specifying an application DBID
	public final static int CFGSMAppType = 2; // By specifying an application type
	public final static int CFGSMByAny = 3;
	public final static int MIN_VALUE = 0;
	public final static int MAX_VALUE = 3;

	private final static String[] CfgSelectionModeStr = {
		"CFGSMNoSelectionMode",
		"CFGSMByAppDBID",
		"CFGSMAppType",
		"CFGSMByAny"
	};

	public CfgSelectionMode(int eValue) throws CfgWrongAPIParametersException {
		super(CfgSelectionModeStr, MIN_VALUE, MAX_VALUE, eValue);
	}
}
