/*
 * Defines the script type codes 0 through 29 as int constants and turns a raw code into a typed
 * enum value. The constructor passes the name table, the MIN_VALUE and MAX_VALUE bounds and the
 * code to CfgEnum, which can reject the code by throwing CfgWrongAPIParametersException.
 */
package Daldario.CfgLib;

public final class CfgScriptType extends CfgEnum {
	public final static int CFGNoScript = 0;
	public final static int CFGDataCollection = 1;
	public final static int CFGServiceSelection = 2;
	public final static int CFGEnhancedQueuing = 3;
	public final static int CFGScriptConfiguration = 4;
	public final static int CFGSimpleRouting = 5;
	public final static int CFGEnhancedRouting = 6;
	public final static int CFGVoiceFile = 7;
	public final static int CFGOutboundCampaign = 8;
	public final static int CFGOutboundFormat = 9;
	public final static int CFGOutboundList = 10;
	public final static int CFGOutboundFilter = 11;
	public final static int CFGOutboundTreatment = 12;
	public final static int CFGOutboundAlert = 13;
	public final static int CFGSchedule = 14;
	public final static int CFGAlarmDetection = 15;
	public final static int CFGAlarmReaction = 16;
	public final static int CFGVssSystemSchema = 17;
	public final static int CFGVssSharedSchema = 18;
	public final static int CFGVssServerSchema = 19;
	public final static int CFGVssObject = 20;
	public final static int CFGEmailAckReceipt = 21;
	public final static int CFGCapacityRule = 22;
	public final static int CFGInteractionQueue = 23;
	public final static int CFGInteractionQueueView = 24;
	public final static int CFGInteractionWorkBin = 25;
	public final static int CFGInteractionSubmitter = 26;
	public final static int CFGInteractionSnapshot = 27;
	public final static int CFGBusinessProcess = 28;
	public final static int CFGSupervisorData = 29;

	/**
	 * MIN_VALUE and MAX_VALUE must match the first and last constants above, so adding a type
	 * means raising MAX_VALUE and appending its name to the table below.
	 */
	public final static int MIN_VALUE = 0;
	public final static int MAX_VALUE = 29;

	/**
	 * Names are laid out by code value: entry i is the name of the constant whose value is i, e.g.
	 * index 5 holds CFGSimpleRouting, so the table holds MAX_VALUE + 1 entries, 30 here.
	 */
	private static final String[] CfgScriptTypeStr = {
		"CFGNoScript",
		"CFGDataCollection",
		"CFGServiceSelection",
		"CFGEnhancedQueuing",
		"CFGScriptConfiguration",
		"CFGSimpleRouting",
		"CFGEnhancedRouting",
		"CFGVoiceFile",
		"CFGOutboundCampaign",
		"CFGOutboundFormat",
		"CFGOutboundList",
		"CFGOutboundFilter",
		"CFGOutboundTreatment",
		"CFGOutboundAlert",
		"CFGSchedule",
		"CFGAlarmDetection",
		"CFGAlarmReaction",
		"CFGVssSystemSchema",
		"CFGVssSharedSchema",
		"CFGVssServerSchema",
		"CFGVssObject",
		"CFGEmailAckReceipt",
		"CFGCapacityRule",
		"CFGInteractionQueue",
		"CFGInteractionQueueView",
		"CFGInteractionWorkBin",
		"CFGInteractionSubmitter",
		"CFGInteractionSnapshot",
		"CFGBusinessProcess",
		"CFGSupervisorData"
	};

	public CfgScriptType(int eValue) throws CfgWrongAPIParametersException {
		super(CfgScriptTypeStr, MIN_VALUE, MAX_VALUE, eValue);
	}

} // CfgScriptType
