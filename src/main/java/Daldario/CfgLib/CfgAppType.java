/*
 * Defines the application types as int constants 0 to 112 and names each one through the
 * CfgAppTypeStr table, where position i names value i. A static block turns that table into a
 * name-to-value Hashtable once, when the class is initialised. The int constructor hands the
 * names, the bounds and the value to CfgEnum. The String constructor hands over only the names and
 * bounds, then sets enumValue from the Hashtable lookup and throws CfgWrongAPIParametersException
 * for a name not in the table.
 */
package Daldario.CfgLib;

import java.util.Hashtable;

public final class CfgAppType extends CfgEnum {
    /**
     * Each value doubles as an index into CfgAppTypeStr, so a new type needs the next free number,
     * a matching string appended at that same position, and MAX_VALUE raised to it.
     */
    public static final int CFGNoApplication = 0;
    public static final int CFGTServer = 1;
    public static final int CFGStatServer = 2;
    public static final int CFGBillingServer = 3;
    public static final int CFGBillingClient = 4;
    public static final int CFGAgentView = 5;
    public static final int CFGEAServer = 6;
    public static final int CFGEAClient = 7;
    public static final int CFGDBServer = 8;
    public static final int CFGCallConcentrator = 9;
    public static final int CFGSDialer = 10;
    public static final int CFGListManager = 11;
    public static final int CFGCMServer = 12;
    public static final int CFGCMClient = 13;
    public static final int CFGLME = 14;
    public static final int CFGRouterServer = 15;
    public static final int CFGStrategyBuilder = 16;
    public static final int CFGStrategyLoader = 17;
    public static final int CFGAgentDesktop = 18;
    public static final int CFGSCE = 19;
    public static final int CFGCCView = 20;
    public static final int CFGConfigServer = 21;
    public static final int CFGThirdPartyApp = 22;
    public static final int CFGThirdPartyServer = 23;
    public static final int CFGStrategySimulator = 24;
    public static final int CFGStrategyScheduler = 25;
    public static final int CFGDARTServer = 26;
    public static final int CFGDARTClient = 27;
    public static final int CFGCustomServer = 28;
    public static final int CFGExternalRouter = 29;
    public static final int CFGVirtualInteractiveT = 30;
    public static final int CFGVirtualRP = 31;
    public static final int CFGDatabase = 32;
    public static final int CFGNetVector = 33;
    public static final int CFGDetailBiller = 34;
    public static final int CFGSummaryBiller = 35;
    public static final int CFGNACD = 36;
    public static final int CFGBackUpControlClient = 37;
    public static final int CFGInfomartStatCollector = 38;
    public static final int CFGInfomartStatConfigurator = 39;
    public static final int CFGIVRInterfaceServer = 40;
    public static final int CFGIServer = 41;
    public static final int CFGMessageServer = 42;
    public static final int CFGSCS = 43;
    public static final int CFGSCI = 44;
    public static final int CFGSNMPAgent = 45;
    public static final int CFGRealDBServer = 46;
    public static final int CFGWFMClient = 47;
    public static final int CFGWFMDataAggregator = 48;
    public static final int CFGWFMWebServices = 49;
    public static final int CFGWFMScheduleServer = 50;
    public static final int CFGInteractionRoutingDesigner = 51;
    public static final int CFGETLProxy = 52;
    public static final int CFGITCUtility = 53;
    public static final int CFGVCServer = 54;
    public static final int CFGGDMETL = 55;
    public static final int CFGVSSShared = 56;
    public static final int CFGVSSConsole = 57;
    public static final int CFGCCAnalizerDataMart = 58;
    public static final int CFGChatServer = 59;
    public static final int CFGCallbackServer = 60;
    public static final int CFGCoBrowsingServer = 61;
    public static final int CFGISTransportServer = 62;
    public static final int CFGContactServer = 63;
    public static final int CFGEmailServer = 64;
    public static final int CFGMediaLink = 65;
    public static final int CFGWebInteractionRequestsServer = 66;
    public static final int CFGWebStatServer = 67;
    public static final int CFGWebInteractionServer = 68;
    public static final int CFGWebOptionRoutePoint = 69;
    public static final int CFGWebClient = 70;
    public static final int CFGContactServerManager = 71;
    public static final int CFGContentAnalyzer = 72;
    public static final int CFGResponseManager = 73;
    public static final int CFGVoIPController = 74;
    public static final int CFGVoIPDevice = 75;
    public static final int CFGAutomatedWorkflowEngine = 76;
    public static final int CFGHAProxy = 77;
    public static final int CFGVoIPStreamManager = 78;
    public static final int CFGVoIPDMXServer = 79;
    public static final int CFGWebAPIServer = 80;
    public static final int CFGLoadBalancer = 81;
    public static final int CFGApplicationCluster = 82;
    public static final int CFGLoadDistributionServer = 83;

    public static final int CFGGProxy = 84;

    public static final int CFGGIS = 85;

    public static final int CFGAgentDesktopDeliveryServer = 86;

    public static final int CFGGCNClient = 87;

    public static final int CFGIVRDT = 88;

    public static final int CFGGCNThinServer = 89;

    public static final int CFGClassificationServer = 90;

    public static final int CFGTrainingServer = 91;

    public static final int CFGUniversalCallbackServer = 92;

    public static final int CFGCPDServerProxy = 93;

    public static final int CFGXLinkController = 94;

    public static final int CFGKWorkerPortal = 95;
    public static final int CFGWFMServer = 96;

    public static final int CFGWFMBuilder = 97;
    public static final int CFGWFMReports = 98;

    public static final int CFGWFMWeb = 99;

    public static final int CFGKnowledgeManager = 100;

    public static final int CFGIVRDriver = 101;

    public static final int CFGIVRLibrary = 102;

    public static final int CFGLCSAdapter = 103;
    public static final int CFGDesktopNETServer = 104;

    public static final int CFGSiebel7ConfSynchComponent  = 105;

    public static final int CFGSiebel7CampSynchComponent  = 106;

    public static final int CFGGenericServer = 107;

    public static final int CFGGenericClient = 108;
    public static final int CFGCallDirector = 109;

    public static final int CFGSIPCommunicationServer = 110;
    public static final int CFGInteractionServer = 111;
    public static final int CFGIntegrationServer = 112;
    /**
     * MIN_VALUE and MAX_VALUE are the bounds handed to CfgEnum by both constructors and also drive
     * the static loop, so MAX_VALUE must not exceed the last index of CfgAppTypeStr.
     */
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 112;
    /**
     * Lookup is purely positional: the string at index i is the name for value i and is the
     * spelling the String constructor accepts for it. Inserting or removing an entry shifts every
     * later name onto a different number.
     */
    private static final String[] CfgAppTypeStr = {
       "CFGNoApplication",
	   "CFGTServer",
       "CFGStatServer",
       "CFGBillingServer",
       "CFGBillingClient",
       "CFGAgentView",
	   "CFGVoiceTreatmentServer",
	   "CFGVoiceTreatmentManager",
       "CFGDBServer",
       "CFGCallConcentrator",
       "CFGSDialer",
       "CFGListManager",
       "CFGCMServer",
       "CFGCMClient",
       "CFGLME",
       "CFGRouterServer",
       "CFGStrategyBuilder",
       "CFGStrategyLoader",
       "CFGAgentDesktop",
       "CFGSCE",
       "CFGCCView",
       "CFGConfigServer",
       "CFGThirdPartyApp",
       "CFGThirdPartyServer",
       "CFGStrategySimulator",
       "CFGStrategyScheduler",
       "CFGDARTServer",
       "CFGDARTClient",
       "CFGCustomServer",
       "CFGExternalRouter",
       "CFGVirtualInteractiveT",
       "CFGVirtualRP",
       "CFGDatabase",
       "CFGNetVector",
	   "CFGDetailBiller",
       "CFGSummaryBiller",
       "CFGNACD",
       "CFGBackUpControlClient",
       "CFGInfomartStatCollector",
       "CFGInfomartStatConfigurator",
       "CFGIVRServer",
       "CFGIServer",
       "CFGMessageServer",
       "CFGSCS",
       "CFGSCI",
       "CFGSNMPAgent",
       "CFGRealDBServer",
       "CFGWFMClient",
	   "CFGWFMDataAggregator",
       "CFGWFMWebServices",
       "CFGWFMScheduleServer",
	   "CFGInteractionRoutingDesigner",
	   "CFGETLProxy",
	   "CFGITCUtility",
	   "CFGVCServer",
	   "CFGGDMETL",
	   "CFGVSSShared",
	   "CFGVSSConsole",
	   "CFGCCAnalizerDataMart",
	   "CFGChatServer",
	   "CFGCallbackServer",
	   "CFGCoBrowsingServer",
	   "CFGISTransportServer",
	   "CFGContactServer",
	   "CFGEmailServer",
	   "CFGMediaLink",
	   "CFGWebInteractionRequestsServer",
	   "CFGWebStatServer",
	   "CFGWebInteractionServer",
	   "CFGWebOptionRoutePoint",
	   "CFGWebClient",
	   "CFGContactServerManager",
	   "CFGContentAnalyzer",
	   "CFGResponseManager",
	   "CFGVoIPController",
	   "CFGVoIPDevice",
	   "CFGAutomatedWorkflowEngine",
	   "CFGHAProxy",
	   "CFGVoIPStreamManager",
	   "CFGVoIPDMXServer",
	   "CFGWebAPIServer",

       "CFGLoadBalancer",
       "CFGApplicationCluster",
       "CFGLoadDistributionServer",

       "CFGGProxy",
       "CFGGIS",
       "CFGAgentDesktopDeliveryServer",
       "CFGGCNClient",
       "CFGIVRDT",
       "CFGGCNThinServer",
       "CFGClassificationServer",
       "CFGTrainingServer",
       "CFGUniversalCallbackServer",
       "CFGCPDServerProxy",
       "CFGXLinkController",
       "CFGKWorkerPortal",
	   "CFGWFMServer",
       "CFGWFMBuilder",
       "CFGWFMReports",
       "CFGWFMWeb",
       "CFGKnowledgeManager",
       "CFGIVRDriver",
       "CFGIVRLibrary",
       "CFGLCSAdapter",
       "CFGDesktopNETServer",
       "CFGSiebel7ConfSynchComponent" ,
       "CFGSiebel7CampSynchComponent" ,
       "CFGGenericServer",
	   "CFGGenericClient",
       "CFGCallDirector",
       "CFGSIPCommunicationServer",
       "CFGInteractionServer",
	   "CFGIntegrationServer"
	};
    // Maps each type name to its numeric value
    private static final Hashtable AppTypes;
    static {
    	// Runs once at class initialisation, before either constructor can execute, so AppTypes is
    	// fully populated whenever a String lookup happens.
    	AppTypes = new Hashtable();
    	// Reads indexes 0 through MAX_VALUE; if the table were shorter, an
    	// ArrayIndexOutOfBoundsException here would make class initialisation fail and leave the
    	// class unusable.
    	for(int i = 0; i <= CfgAppType.MAX_VALUE; i++) {
    		// A name appearing twice keeps only the later index, since Hashtable.put replaces the
    		// earlier mapping; for example a second "CFGTServer" at index 5 would make that name
    		// resolve to 5 rather than 1.
    		CfgAppType.AppTypes.put(CfgAppTypeStr[i] , new Integer(i));
    	}
    }

    /**
     * Passes the value, the bounds 0 and 112 and the name table to CfgEnum, leaving any range
     * checking to it.
     */
    public CfgAppType(int at) throws CfgWrongAPIParametersException {
        super(CfgAppTypeStr, CfgAppType.MIN_VALUE, CfgAppType.MAX_VALUE, at);
    }

    /**
     * Uses the three-argument CfgEnum constructor, which takes no value, and then assigns
     * enumValue itself. Example: "CFGStatServer" maps to Integer 2 in AppTypes, so enumValue
     * becomes 2. Matching is exact and case-sensitive because Hashtable compares keys with
     * String.equals, so "cfgstatserver" throws.
     */
    public CfgAppType(String at) throws CfgWrongAPIParametersException {
        super(CfgAppTypeStr, CfgAppType.MIN_VALUE, CfgAppType.MAX_VALUE);
        // Any value found here lies in 0 to MAX_VALUE because the map was built only from those
        // indexes. A null name makes Hashtable.containsKey throw NullPointerException instead of
        // CfgWrongAPIParametersException.
        if(AppTypes.containsKey(at))
        	this.enumValue = ((Integer)AppTypes.get(at)).intValue();
        else
        	throw new CfgWrongAPIParametersException();
    }
}
