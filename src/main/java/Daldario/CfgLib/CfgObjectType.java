package Daldario.CfgLib;

/**
 * Class representation for the CfgObjectType enum
 * Provides number range check
 * Can be used as switch
 * CFGNoObject - no object type
 * CFGSwitch - object is of CfgSwitch type
 * CFGDN - object is of CfgDN type
 * CFGPerson - object is of CfgPerson type
 * CFGPlace - object is of CfgPlace type
 * CFGAgentGroup - object is of CfgAgentGroup type
 * CFGPlaceGroup - object is of CfgPlaceGroup type
 * CFGTenant - object is of CfgTenant type
 * CFGService - object is of CfgService type
 * CFGApplication - object is of CfgApplication type
 * CFGHost - object is of CfgHost type
 * CFGPhysicalSwitch - object is of CfgPhysicalSwitch type
 * CFGScript - object is of CfgScript type
 * CFGSkill - object is of CfgSkill type
 * CFGActionCode - object is of CfgActionCode type
 * CFGAgentLogin - object is of CfgAgentLogin type
 * CFGTransaction - object is of CfgTransaction type
 * CFGDNGroup - object is of CfgDNGroup type
 * CFGStatDay - object is of CfgStatDay type
 * CFGStatTable - object is of CfgStatTable type
 * CFGAppPrototype - object is of CfgAppPrototype type
 * CFGAccessGroup - object is of CfgAccessGroup type
 * CFGFolder - object is of CfgFolder type
 * CFGField - object is of CfgField type
 * CFGFormat - object is of CfgFormat type
 * CFGTableAccess - object is of CfgTableAccess type
 * CFGCallingList - object is of CfgCallingList type
 * CFGCampaign - object is of CfgCampaign type
 * CFGTreatment - object is of CfgTreatment type
 * CFGFilter - object is of CfgFilter type
 * CFGTimeZone - object is of CfgTimeZone type
 * CFGVoicePrompt - object is of CfgVoicePrompt type
 * CFGIVRPort - object is of CfgIVRPort type
 * CFGIVR - object is of CfgIVR type
 * CFGAlarmCondition - object is of CfgAlarmCondition type
 * CFGEnumerator - object is of CfgEnumerator type
 * CFGEnumeratorValue - object is of CfgEnumeratorValue type
 * CFGObjectiveTable - object is of CfgObjectiveTable type
 */
public final class CfgObjectType extends CfgEnum
{
	public final static int CFGNoObject			= 0;
	public final static int CFGSwitch			= 1;
	public final static int CFGDN			= 2;
	public final static int CFGPerson			= 3;
	public final static int CFGPlace			= 4;
	public final static int CFGAgentGroup			= 5;
	public final static int CFGPlaceGroup			= 6;
	public final static int CFGTenant			= 7;
	public final static int CFGService			= 8;
	public final static int CFGApplication			= 9;
	public final static int CFGHost			= 10;
	public final static int CFGPhysicalSwitch			= 11;
	public final static int CFGScript			= 12;
	public final static int CFGSkill			= 13;
	public final static int CFGActionCode			= 14;
	public final static int CFGAgentLogin			= 15;
	public final static int CFGTransaction			= 16;
	public final static int CFGDNGroup			= 17;
	public final static int CFGStatDay			= 18;
	public final static int CFGStatTable			= 19;
	public final static int CFGAppPrototype			= 20;
	public final static int CFGAccessGroup			= 21;
	public final static int CFGFolder			= 22;
	public final static int CFGField			= 23;
	public final static int CFGFormat			= 24;
	public final static int CFGTableAccess			= 25;
	public final static int CFGCallingList			= 26;
	public final static int CFGCampaign			= 27;
	public final static int CFGTreatment			= 28;
	public final static int CFGFilter			= 29;
	public final static int CFGTimeZone			= 30;
	public final static int CFGVoicePrompt			= 31;
	public final static int CFGIVRPort			= 32;
	public final static int CFGIVR			= 33;
	public final static int CFGAlarmCondition			= 34;
	public final static int CFGEnumerator			= 35;
	public final static int CFGEnumeratorValue			= 36;
	public final static int CFGObjectiveTable			= 37;

	public final static int MIN_VALUE	= 0;
	public final static int MAX_VALUE	= 37;

	private final static String[] CfgObjectTypeStr =
	{
		"CFGNoObject",
		"CFGSwitch",
		"CFGDN",
		"CFGPerson",
		"CFGPlace",
		"CFGAgentGroup",
		"CFGPlaceGroup",
		"CFGTenant",
		"CFGService",
		"CFGApplication",
		"CFGHost",
		"CFGPhysicalSwitch",
		"CFGScript",
		"CFGSkill",
		"CFGActionCode",
		"CFGAgentLogin",
		"CFGTransaction",
		"CFGDNGroup",
		"CFGStatDay",
		"CFGStatTable",
		"CFGAppPrototype",
		"CFGAccessGroup",
		"CFGFolder",
		"CFGField",
		"CFGFormat",
		"CFGTableAccess",
		"CFGCallingList",
		"CFGCampaign",
		"CFGTreatment",
		"CFGFilter",
		"CFGTimeZone",
		"CFGVoicePrompt",
		"CFGIVRPort",
		"CFGIVR",
		"CFGAlarmCondition",
		"CFGEnumerator",
		"CFGEnumeratorValue",
		"CFGObjectiveTable"
	};

	/**
	  * The only constructor for this class
	  * Checks the range and throws exception on wrong parameter
	  */
    public CfgObjectType(int iValue)
		throws CfgWrongAPIParametersException
    {
		if (iValue < MIN_VALUE || iValue > MAX_VALUE)
			throw new CfgWrongAPIParametersException();
		enumValue = iValue;
    }

	/**
	 * The <code>toString</code> method
	 * returns the string representation of
	 * the given enum value
	 * @return String string representation of enum value
	 */
	public String toString(int enumValue)
	{
		if (enumValue < MIN_VALUE || enumValue > MAX_VALUE)
			return "";
		else
			return CfgObjectTypeStr[enumValue];
	}
}
