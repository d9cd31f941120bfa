package Daldario.TLib;

import Daldario.ComLib.CLSocket;
import Daldario.ComLib.TKV.TKVList;
import Daldario.ComLib.XKV.XKVList;
import Daldario.ComLib.XKV.XKVPair;
import Daldario.ComLib.protocol.Protocol;
import Daldario.ComLib.protocol.addp.ADDP;

public class TServer implements TServerDispatchHandler, EventFactoryIF, Names
{

	public static final String version = "7.0.100.00 Java";

	// *********** static and public part *********************


	// Name for host key in connection config
	private static final String CONN_CFG_HOST_KEY = "host";
	private static final String CONN_CFG_HOST_ALT = "hostname";

	// Name for port key in connection config
	private static final String CONN_CFG_PORT_KEY = "port";

	// TServer protocol name
	public final static String T_PROTOCOL_VERSION = "tserver protocol 4.2";

	// Protected information
	protected int referenceID = 1;

	// Constants
	public final static int OpenMode_Sync = 0;
	public final static int OpenMode_Async = 1;
	public final static int OpenMode_LAST = OpenMode_Async;

	public final static int SyncMode = OpenMode_Sync;

	public final static int AsyncMode = OpenMode_Async;

	public final static int THA_CON_TIMEOUT = 1;
	public final static int THA_SWO_TIMEOUT = 2;
	public final static int THA_BRC_ATTEMPTS = 4;
	public final static int THA_BRC_INTERVAL = 8;

	public final static int XCAPS_ANY_MESSAGE = -1;

	public final static int RegisterMode_Share = 0;
	public final static int RegisterMode_Private = 1;
	public final static int RegisterMode_Monitor = 2;

	public final static int ModeShare = RegisterMode_Share;

	public final static int ModePrivate = RegisterMode_Private;

	public final static int ModeMonitor = RegisterMode_Monitor;

	public final static int CtrlMode_RegisterDefault = 0;
	public final static int CtrlMode_RegisterForce = 1;
	public final static int CtrlMode_RegisterLocal = 2;

	public final static int RegisterDefault = CtrlMode_RegisterDefault;

	public final static int RegisterForce = CtrlMode_RegisterForce;

	public final static int RegisterLocal = CtrlMode_RegisterLocal;

	public final static int AddressTypeUnknown = 0;
	public final static int AddressTypeDN = 1;
	public final static int AddressTypePosition = 2;
	public final static int AddressTypeQueue = 3;
	public final static int AddressTypeRouteDN = 4;
	public final static int AddressTypeTrunk = 5;
	public final static int AddressTypeVoiceChannel = 6;
	public final static int AddressTypeDataChannel = 7;
	public final static int AddressTypeAnnouncement = 8;
	public final static int AddressTypeASAI = 9;
	public final static int AddressTypeACDGroup = 10;
	public final static int AddressTypeVSP = 11;
	public final static int AddressTypeRouteQueue = 12;
	public final static int AddressTypeAgentID = 13;
	public final static int AddressTypeOther = 99;

	public final static int RequestRegisterClient = 0;
	public final static int RequestQueryServer = 1;
	public final static int RequestQueryAddress = 2;
	public final static int RequestRegisterAddress = 3;
	public final static int RequestUnregisterAddress = 4;
	public final static int RequestRegisterAll = 5;
	public final static int RequestUnregisterAll = 6;
	public final static int RequestSetInputMask = 7;
	public final static int RequestAgentLogin = 8;
	public final static int RequestAgentLogout = 9;
	public final static int RequestAgentReady = 10;
	public final static int RequestAgentNotReady = 11;
	public final static int RequestSetDNDOn = 12;
	public final static int RequestSetDNDOff = 13;
	public final static int RequestMakeCall = 14;
	public final static int RequestMakePredictiveCall = 15;
	public final static int RequestAnswerCall = 16;
	public final static int RequestReleaseCall = 17;
	public final static int RequestHoldCall = 18;
	public final static int RequestRetrieveCall = 19;
	public final static int RequestInitiateConference = 20;
	public final static int RequestCompleteConference = 21;
	public final static int RequestDeleteFromConference = 22;
	public final static int RequestInitiateTransfer = 23;
	public final static int RequestMuteTransfer = 24;
	public final static int RequestSingleStepTransfer = 25;
	public final static int RequestCompleteTransfer = 26;
	public final static int RequestMergeCalls = 27;
	public final static int RequestAlternateCall = 28;
	public final static int RequestReconnectCall = 29;
	public final static int RequestAttachUserData = 30;
	public final static int RequestUpdateUserData = 31;
	public final static int RequestDeleteUserData = 32;
	public final static int RequestDeletePair = 33;
	public final static int RequestCallForwardSet = 34;
	public final static int RequestCallForwardCancel = 35;
	public final static int RequestRouteCall = 36;
	public final static int RequestGiveMusicTreatment = 37;
	public final static int RequestGiveSilenceTreatment = 38;
	public final static int RequestGiveRingBackTreatment = 39;
	public final static int RequestLoginMailBox = 40;
	public final static int RequestLogoutMailBox = 41;
	public final static int RequestOpenVoiceFile = 42;
	public final static int RequestCloseVoiceFile = 43;
	public final static int RequestPlayVoiceFile = 44;
	public final static int RequestCollectDigits = 45;
	public final static int RequestSetMessageWaitingOn = 46;
	public final static int RequestSetMessageWaitingOff = 47;
	public final static int RequestDistributeUserEvent = 48;
	public final static int RequestDistributeEvent = 49;
	public final static int EventServerConnected = 50;
	public final static int EventServerDisconnected = 51;
	public final static int EventError = 52;
	public final static int EventRegistered = 53;
	public final static int EventUnregistered = 54;
	public final static int EventRegisteredAll = 55;
	public final static int EventUnregisteredAll = 56;
	public final static int EventQueued = 57;
	public final static int EventDiverted = 58;
	public final static int EventAbandoned = 59;
	public final static int EventRinging = 60;
	public final static int EventDialing = 61;
	public final static int EventNetworkReached = 62;
	public final static int EventDestinationBusy = 63;
	public final static int EventEstablished = 64;
	public final static int EventReleased = 65;
	public final static int EventHeld = 66;
	public final static int EventRetrieved = 67;
	public final static int EventPartyChanged = 68;
	public final static int EventPartyAdded = 69;
	public final static int EventPartyDeleted = 70;
	public final static int EventRouteRequest = 71;
	public final static int EventRouteUsed = 72;
	public final static int EventAgentLogin = 73;
	public final static int EventAgentLogout = 74;
	public final static int EventAgentReady = 75;
	public final static int EventAgentNotReady = 76;
	public final static int EventDNDOn = 77;
	public final static int EventDNDOff = 78;
	public final static int EventMailBoxLogin = 79;
	public final static int EventMailBoxLogout = 80;
	public final static int EventVoiceFileOpened = 81;
	public final static int EventVoiceFileClosed = 82;
	public final static int EventVoiceFileEndPlay = 83;
	public final static int EventDigitsCollected = 84;
	public final static int EventAttachedDataChanged = 85;
	public final static int EventOffHook = 86;
	public final static int EventOnHook = 87;
	public final static int EventForwardSet = 88;
	public final static int EventForwardCancel = 89;
	public final static int EventMessageWaitingOn = 90;
	public final static int EventMessageWaitingOff = 91;
	public final static int EventAddressInfo = 92;
	public final static int EventServerInfo = 93;
	public final static int EventLinkDisconnected = 94;
	public final static int EventLinkConnected = 95;
	public final static int EventUserEvent = 96;
	public final static int RequestSendDTMF = 97;
	public final static int EventDTMFSent = 98;
	public final static int EventResourceAllocated = 99;
	public final static int EventResourceFreed = 100;
	public final static int EventRemoteConnectionSuccess = 101;
	public final static int EventRemoteConnectionFailed = 102;
	public final static int RequestRedirectCall = 103;
	public final static int RequestListenDisconnect = 104;
	public final static int RequestListenReconnect = 105;
	public final static int EventListenDisconnected = 106;
	public final static int EventListenReconnected = 107;
	public final static int RequestQueryCall = 108;
	public final static int EventPartyInfo = 109;
	public final static int RequestClearCall = 110;
	public final static int RequestSetCallInfo = 111;
	public final static int EventCallInfoChanged = 112;
	public final static int RequestApplyTreatment = 113;
	public final static int EventTreatmentApplied = 114;
	public final static int EventTreatmentNotApplied = 115;
	public final static int EventTreatmentEnd = 116;
	public final static int EventHardwareError = 117;
	public final static int EventAgentAfterCallWork = 118;
	public final static int EventTreatmentRequired = 119;
	public final static int RequestSingleStepConference = 120;
	public final static int RequestQuerySwitch = 121;
	public final static int EventSwitchInfo = 122;
	public final static int RequestGetAccessNumber = 123;
	public final static int RequestCancelReqGetAccessNumber = 124;
	public final static int EventAnswerAccessNumber = 125;
	public final static int EventReqGetAccessNumberCanceled = 126;
	public final static int RequestReserveAgent = 127;
	public final static int EventAgentReserved = 128;
	public final static int RequestReserveAgentAndGetAccessNumber = 129;
	public final static int RequestAgentSetIdleReason = 130;
	public final static int EventAgentIdleReasonSet = 131;
	public final static int EventRestoreConnection = 132;
	public final static int EventPrimaryChanged = 133;
	public final static int RequestLostBackupConnection = 134;
	public final static int RequestSetDNInfo = 135;
	public final static int RequestQueryLocation = 136;
	public final static int EventLocationInfo = 137;
	public final static int EventACK = 138;
	public final static int RequestMonitorNextCall = 139;
	public final static int RequestCancelMonitoring = 140;
	public final static int EventMonitoringNextCall = 141;
	public final static int EventMonitoringCancelled = 142;
	public final static int RequestSetMuteOn = 143;
	public final static int RequestSetMuteOff = 144;
	public final static int EventMuteOn = 145;
	public final static int EventMuteOff = 146;
	public final static int EventDNOutOfService = 147;
	public final static int EventDNBackInService = 148;
	public final static int RequestPrivateService = 149;
	public final static int EventPrivateInfo = 150;
	public final static int EventBridged = 151;
	public final static int EventQueueLogout = 152;
	public final static int EventReserved_1 = 153;
	public final static int EventReserved_2 = 154;
	public final static int EventReserved_3 = 155;
	public final static int EventReserved_4 = 156;
	public final static int EventReserved_5 = 157;
	public final static int EventReserved_6 = 158;
	public final static int EventReserved_7 = 159;
	public final static int EventCallCreated = 160;
	public final static int EventCallDataChanged = 161;
	public final static int EventCallDeleted = 162;
	public final static int EventCallPartyAdded = 163;
	public final static int EventCallPartyState = 164;
	public final static int EventCallPartyMoved = 165;
	public final static int EventCallPartyDeleted = 166;
	public final static int RequestStartCallMonitoring = 167;
	public final static int RequestStopCallMonitoring = 168;
	public final static int RequestSendReturnReceipt = 169;
	public final static int EventReturnReceipt = 170;
	public final static int RequestNetworkConsult = 171;
	public final static int RequestNetworkAlternate = 172;
	public final static int RequestNetworkTransfer = 173;
	public final static int RequestNetworkMerge = 174;
	public final static int RequestNetworkReconnect = 175;
	public final static int RequestNetworkSingleStepTransfer = 176;
	public final static int RequestNetworkPrivateService = 177;
	public final static int EventNetworkCallStatus= 178;
	public final static int EventNetworkPrivateInfo= 179;
	public final static int MessageIDMAX = 180;

	public final static int AttributeProtocolVersion = 0;
	public final static int AttributeErrorMessage = 1;
	public final static int AttributeReferenceID = 2;
	public final static int AttributeCallID = 3;
	public final static int AttributeNodeID = 4;
	public final static int AttributeNetworkCallID = 5;
	public final static int AttributeNetworkNodeID = 6;
	public final static int AttributeTransferredNetworkCallID = 7;
	public final static int AttributeTransferredNetworkNodeID = 8;
	public final static int AttributeConnID = 9;
	public final static int AttributePreviousConnID = 10;
	public final static int AttributeTransferConnID = 11;
	public final static int AttributeConferenceConnID = 12;
	public final static int AttributeCallState = 13;
	public final static int AttributeAgentID = 14;
	public final static int AttributeAgentStateReasonUnused = 15;
	public final static int AttributeAgentWorkMode = 16;
	public final static int AttributeReason = 17;
	public final static int AttributeDNIS = 18;
	public final static int AttributeANI = 19;
	public final static int AttributeThisDN = 20;
	public final static int AttributeThisQueue = 21;
	public final static int AttributeThisTrunk = 22;
	public final static int AttributeThisDNRole = 23;
	public final static int AttributeOtherDN = 24;
	public final static int AttributeOtherQueue = 25;
	public final static int AttributeOtherTrunk = 26;
	public final static int AttributeOtherDNRole = 27;
	public final static int AttributeThirdPartyDN = 28;
	public final static int AttributeThirdPartyQueue = 29;
	public final static int AttributeThirdPartyTrunk = 30;
	public final static int AttributeThirdPartyDNRole = 31;
	public final static int AttributeMusicPath = 32;
	public final static int AttributeVoiceFileName = 33;
	public final static int AttributeFileHandle = 34;
	public final static int AttributeUserID = 35;
	public final static int AttributePassword = 36;
	public final static int AttributeVoiceSegment = 37;
	public final static int AttributeVoiceIFlag = 38;
	public final static int AttributeVoiceCFlag = 39;
	public final static int AttributeNumberOfDigits = 40;
	public final static int AttributeTerminateDigits = 41;
	public final static int AttributeTimeout = 42;
	public final static int AttributeCollectedDigits = 43;
	public final static int AttributeLastDigit = 44;
	public final static int AttributeInputMask = 45;
	public final static int AttributeErrorCode = 46;
	public final static int AttributeAddressType = 47;
	public final static int AttributeAddressMode = 48;
	public final static int AttributeRegisterMode = 49;
	public final static int AttributeControlMode = 50;
	public final static int AttributeUserData = 51;
	public final static int AttributeDataKey = 52;
	public final static int AttributeExtensions = 53;
	public final static int AttributeCallType = 54;
	public final static int AttributeCallingLineName = 55;
	public final static int AttributeAddressInfoType = 56;
	public final static int AttributeAddressInfoStatus = 57;
	public final static int AttributeUserEvent = 58;
	public final static int AttributeCommunicationDN = 59;
	public final static int AttributeRouteType = 60;
	public final static int AttributeServerVersion = 61;
	public final static int AttributeServerRole = 62;
	public final static int AttributeServerCapabilityMask = 63;
	public final static int AttributeApplicationName = 64;
	public final static int AttributeApplicationPassword = 65;
	public final static int AttributeMergeType = 66;
	public final static int AttributeForwardMode = 67;
	public final static int AttributeDTMFDigits = 68;
	public final static int AttributeLocation = 69;
	public final static int AttributeRemoteLocation = 70;
	public final static int AttributeRemoteConnID = 71;
	public final static int AttributeRemoteDN = 72;
	public final static int AttributeMakeCallType = 73;
	public final static int AttributeCallInfoType = 74;
	public final static int AttributeHomeLocation = 75;
	public final static int AttributeCustomerID = 76;
	public final static int AttributeFirstTransferHomeLocation = 77;
	public final static int AttributeFirstTransferOrigDN = 78;
	public final static int AttributeLastTransferHomeLocation = 79;
	public final static int AttributeLastTransferOrigDN = 80;
	public final static int AttributeSetOperation = 81;
	public final static int AttributeNewConnID = 82;
	public final static int AttributeTreatmentType = 83;
	public final static int AttributeTreatmentParms = 84;
	public final static int AttributeCLID = 85;
	public final static int AttributeTimeinSecs = 86;
	public final static int AttributeTimeinuSecs = 87;
	public final static int AttributeSwitchInfoType = 88;
	public final static int AttributeXRouteType = 89;
	public final static int AttributeAccessNumber = 90;
	public final static int AttributeXReferenceID = 91;
	public final static int AttributePlace = 92;
	public final static int AttributePriority = 93;
	public final static int AttributeAgentIdleReason = 94;
	public final static int AttributeRegistrationCode = 95;
	public final static int AttributeDNSyncInfo = 96;
	public final static int AttributeMediaType = 97;
	public final static int AttributeLocationInfoType = 98;
	public final static int AttributeOriginalConnID = 99;
	public final static int AttributeConsultType = 100;
	public final static int AttributeMonitorNextCallType = 101;
	public final static int AttributeClientID = 102;
	public final static int AttributeProtocolID = 103;
	public final static int AttributePreviousCallID = 104;
	public final static int AttributePrivateMsgID = 105;
	public final static int AttributeFirstTransferConnID = 106;
	public final static int AttributeLastTransferConnID = 107;
	public final static int AttributeSessionID = 108;
	public final static int AttributeHost = 109;
	public final static int AttributePort = 110;
	public final static int AttributeDBID = 111;
	public final static int AttributeOtherDBID = 112;
	public final static int AttributeThirdPartyDBID = 113;
	public final static int AttributeCause = 114;
	public final static int AttributeDN = 115;
	public final static int AttributeDialedNumber = 116;
	public final static int AttributeOriginConnID = 117;
	public final static int AttributeRefConnID = 118;
	public final static int AttributeReliability = 119;
	public final static int AttributeTimeStamp = 120;
	public final static int AttributeSwitchTime = 121;
	public final static int AttributePartyID = 122;
	public final static int AttributePartyType = 123;
	public final static int AttributePartyState = 124;
	public final static int AttributeRefParty = 125;
	public final static int AttributeCtrlParty = 126;
	public final static int AttributeRemoteLoc = 127;
	public final static int AttributeRemoteParty = 128;
	public final static int AttributeDevice = 129;
	public final static int AttributeReserved_1 = 130;
	public final static int AttributeReserved_2 = 131;
	public final static int AttributeUpdateRevision= 132;
	public final static int AttributeReturnReceipt = 133;
	public final static int AttributeReturnReceiptDN= 134;
	public final static int AttributeServerXCapabilities= 135;
	public final static int AttributeNetworkCallState= 136;
	public final static int AttributeNetworkDestState= 137;
	public final static int AttributeNetworkPartyRole= 138;
	public final static int AttributeNetworkOrigDN= 139;
	public final static int AttributeNetworkDestDN= 140;
	public final static int AttributeIDMAX = 141;

	public final static int CallTypeUnknown = 0;
	public final static int CallTypeInternal = 1;
	public final static int CallTypeInbound = 2;
	public final static int CallTypeOutbound = 3;
	public final static int CallTypeConsult = 4;

	public final static int CallStateOk = 0;
	public final static int CallStateTransferred= 1;
	public final static int CallStateConferenced= 2;
	public final static int CallStateGeneralError= 3;
	public final static int CallStateSystemError= 4;
	public final static int CallStateRemoteRelease= 5;
	public final static int CallStateBusy= 6;
	public final static int CallStateNoAnswer= 7;
	public final static int CallStateSitDetected= 8;
	public final static int CallStateAnsweringMachineDetected 
			= 9;
	public final static int CallStateAllTrunksBusy= 10;
	public final static int CallStateSitInvalidnum= 11;
	public final static int CallStateSitVacant= 12;
	public final static int CallStateSitIntercept= 13;
	public final static int CallStateSitUnknown= 14;
	public final static int CallStateSitNocircuit= 15;
	public final static int CallStateSitReorder= 16;
	public final static int CallStateFaxDetected= 17;
	public final static int CallStateQueueFull= 18;
	public final static int CallStateCleared= 19;
	public final static int CallStateOverflowed= 20;
	public final static int CallStateAbandoned= 21;
	public final static int CallStateRedirected= 22;
	public final static int CallStateForwarded= 23;
	public final static int CallStateConsult= 24;
	public final static int CallStatePickedup= 25;
	public final static int CallStateDropped= 26;
	public final static int CallStateDroppednoanswer
			= 27;
	public final static int CallStateUnknown= 28;
	public final static int CallStateCovered= 29;
	public final static int CallStateConverseOn= 30;
	public final static int CallStateBridged= 31;
	public final static int CallStateDeafened= 49;
	public final static int CallStateHeld= 50;

	public final static int RoleUnknown = 0;
	public final static int RoleOrigination = 1;
	public final static int RoleDestination = 2;
	public final static int RoleConferenceMember = 3;
	public final static int RoleNewParty = 4;
	public final static int RoleAddedBy = 5;
	public final static int RoleDeletedBy = 6;
	public final static int RoleTransferredBy = 7;
	public final static int RoleDeletedParty = 8;
	public final static int RoleConferencedBy = 9;
	public final static int RoleObserver = 10;

	public final static int MakeCallRegular = 0;
	public final static int MakeCallDirectAgent = 1;
	public final static int MakeCallSupervisorAssist = 2;
	public final static int MakeCallPriority = 3;
	public final static int MakeCallDirectPriority = 4;

	public final static int MergeForTransfer = 0;
	public final static int MergeForConference = 1;

	public final static int AgentWorkModeUnknown = 0;
	public final static int AgentManualIn = 1;
	public final static int AgentAutoIn = 2;
	public final static int AgentLegalGuard = 2;
	public final static int AgentAfterCallWork = 3;
	public final static int AgentAuxWork = 4;
	public final static int AgentNoCallDisconnect = 5;
	public final static int AgentWalkAway = 6;
	public final static int AgentReturnBack = 7;

	public final static int RouteTypeUnknown = 0;
	public final static int RouteTypeDefault = 1;
	public final static int RouteTypeLabel = 2;
	public final static int RouteTypeOverwriteDNIS = 3;
	public final static int RouteTypeDDD = 4;
	public final static int RouteTypeIDDD = 5;
	public final static int RouteTypeDirect = 6;
	public final static int RouteTypeReject = 7;
	public final static int RouteTypeAnnouncement = 8;
	public final static int RouteTypePostFeature = 9;
	public final static int RouteTypeDirectAgent = 10;
	public final static int RouteTypePriority = 11;
	public final static int RouteTypeDirectPriority = 12;
	public final static int RouteTypeAgentID = 13;
	public final static int RouteTypeCallDisconnect = 14;
	public final static int RouteTypeIDMAX = 15;

	public final static int AddressStatusIdle = 0;
	public final static int AddressStatusOrigination = 1;
	public final static int AddressStatusDialing = 2;
	public final static int AddressStatusTalking = 3;
	public final static int AddressStatusRinging = 4;
	public final static int AddressStatusHeld = 5;
	public final static int AddressStatusTreatment = 6;
	public final static int AddressStatusLockedOut = 7;
	public final static int AddressStatusMaintenance = 8;
	public final static int AddressStatusAvailable = 9;
	public final static int AddressStatusVacant = 10;

	public final static int MsgWaitingActivated = 0;
	public final static int MsgWaitingDeactivated = 1;
	public final static int ExecMsgWaitingActivated = 2;
	public final static int ExecMsgWaitingDeactivated = 3;
	public final static int MsgWaitingNotAllowed = 4;

	public final static int ForwardModeNone = 0;
	public final static int ForwardModeUnconditional = 1;
	public final static int ForwardModeOnBusy = 2;
	public final static int ForwardModeOnNoAnswer = 3;
	public final static int ForwardModeOnBusyAndNoAnswer = 4;
	public final static int ForwardModeSendAllCalls = 5;

	public final static int AssociatedToThisSession = 0;
	public final static int AssociatedToAnotherSession = 1;
	public final static int NotAssociated = 2;
	public final static int AssociationNotAllowed = 3;

	public final static int AddressInfoAddressStatus = 0;
	public final static int AddressInfoMessageWaitingStatus = 1;
	public final static int AddressInfoAssociationStatus = 2;
	public final static int AddressInfoCallForwardingStatus = 3;
	public final static int AddressInfoAgentStatus = 4;
	public final static int AddressInfoNumberOfAgentsInQueue = 5;
	public final static int AddressInfoNumberOfAvailableAgentsInQueue = 6;
	public final static int AddressInfoNumberOfCallsInQueue = 7;
	public final static int AddressInfoAddressType = 8;
	public final static int AddressInfoCallsQuery = 9;
	public final static int AddressInfoSendAllCallsStatus = 10;
	public final static int AddressInfoQueueLoginAudit = 11;
	public final static int AddressInfoNumberOfIdleClassifiers = 12;
	public final static int AddressInfoNumberOfClassifiersInUse = 13;
	public final static int AddressInfoNumberOfIdleTrunks = 14;
	public final static int AddressInfoNumberOfTrunksInUse = 15;
	public final static int AddressInfoDatabaseValue = 16;
	public final static int AddressInfoDNStatus = 17;
	public final static int AddressInfoQueueStatus = 18;

	public final static int CallInfoPartiesQuery = 0;
	public final static int CallInfoStatusQuery = 1;

	public final static int ServerRolePrimary = 0;
	public final static int ServerRoleBackup = 1;

	public final static int AgentTypeAgent = 0;
	public final static int AgentTypeSupervisor = 1;

	public final static int Uninterruptable = 1;
	public final static int Interruptable = 2;

	public final static int Clear = 1;
	public final static int NotClear = 2;

	public final static int CreateCallInfo = 0;
	public final static int SetCallInfo = 1;
	public final static int DeleteCallInfo = 2;
	public final static int AddParty = 3;
	public final static int DeleteParty = 4;
	public final static int CallInfoUpdate = 5;

	public final static int TreatmentUnknown = 0;
	public final static int TreatmentIVR = 1;
	public final static int TreatmentMusic = 2;
	public final static int TreatmentRingBack = 3;
	public final static int TreatmentSilence = 4;
	public final static int TreatmentBusy = 5;
	public final static int TreatmentCollectDigits = 6;
	public final static int TreatmentPlayAnnouncement = 7;
	public final static int TreatmentPlayAnnouncementAndDigits = 8;
	public final static int TreatmentVerifyDigits = 9;
	public final static int TreatmentRecordUserAnnouncement = 10;
	public final static int TreatmentDeleteUserAnnouncement = 11;
	public final static int TreatmentCancelCall = 12;
	public final static int TreatmentPlayApplication = 13;
	public final static int TreatmentSetDefaultRoute = 14;
	public final static int TreatmentTextToSpeech = 15;
	public final static int TreatmentTextToSpeechAndDigits = 16;
	public final static int TreatmentFastBusy = 17;
	public final static int TreatmentRAN = 18;
	public final static int TreatmentIDMAX = 19;

	public final static int UnknownTreatment = 0;
	public final static int IVRTreatment = 1;
	public final static int MusicTreatment = 2;
	public final static int RingBackTreatment = 3;
	public final static int SilenceTreatment = 4;
	public final static int BusyTreatment = 5;
	public final static int CollectDigits = 6;
	public final static int PlayAnnouncement = 7;
	public final static int PlayAnnouncementAndDigits = 8;
	public final static int DigitsVerification = 9;

	public final static int XRouteTypeRoute = 0;
	public final static int XRouteTypeDirect = 1;
	public final static int XRouteTypeDirectWToken = 2;

	public final static int LocationInfoAllLocations = 0;
	public final static int LocationInfoLocationData = 1;
	public final static int LocationInfoMonitorLocation = 2;
	public final static int LocationInfoCancelMonitorLocation = 3;
	public final static int LocationInfoMonitorAllLocations = 4;
	public final static int LocationInfoCancelMonitorAllLocations = 5;
	public final static int LocationInfoCancellMonitorAllLocations = LocationInfoCancelMonitorAllLocations;
	public final static int LocationInfoLocationMonitorCanceled = 6;
	public final static int LocationInfoAllLocationsMonitorCanceled = 7;

	public final static int TMediaVoice = 0;
	public final static int TMediaVoIP = 1;
	public final static int TMediaEMail = 2;
	public final static int TMediaVMail = 3;
	public final static int TMediaSMail = 4;
	public final static int TMediaChat = 5;
	public final static int TMediaVideo = 6;
	public final static int TMediaCobrowsing = 7;
	public final static int TMediaWhiteboard = 8;
	public final static int TMediaAppSharing = 9;
	public final static int TMediaWebForm = 10;
	public final static int TMediaWorkItem = 11;
	public final static int TMediaCustom0 = 100;

	public final static int SwitchInfoDateTime = 1;
	public final static int SwitchInfoClassifierStat = 2;

	public final static int MonitorOneCall = 0;
	public final static int MonitorAllCalls = 1;

	public final static int NetworkCallStateUnknown= 0;
	public final static int NetworkCallStateConsulting= 1;
	public final static int NetworkCallStateConsultHeld= 2;
	public final static int NetworkCallStateTransferred= 3;
	public final static int NetworkCallStateConferenced= 4;
	public final static int NetworkCallStateReconnected= 5;
	public final static int NetworkCallStateDisconnected= 6;
	public final static int NetworkCallStateNull= 7;
	public final static int NetworkDestStateUnknown= 0;
	public final static int NetworkDestStateRouting= 1;
	public final static int NetworkDestStateDelivering= 2;
	public final static int NetworkDestStateNoParty= 3;
	public final static int NetworkDestStateOk= 4;
	public final static int RoleNtwUnknown= 0;
	public final static int RoleNtwCtrlParty= 1;
	public final static int RoleNtwDestParty= 2;

	public final static int TCauseEmpty= 0;
	public final static int TCauseACD= 1;
	public final static int TCauseBusy= 2;
	public final static int TCauseNoAnswer= 3;
	public final static int TCauseReject= 4;
	public final static int TCauseRoute= 5;
	public final static int TCauseCoverage= 6;
	public final static int TCauseConverseOn= 7;
	public final static int TCauseForward= 8;
	public final static int TCauseRedirect= 9;
	public final static int TCauseTransfer= 10;
	public final static int TCause1stepTransfer= 11;
	public final static int TCauseConference= 12;
	public final static int TCauseAMdetected= 13;
	public final static int TCauseFaxDetected= 14;
	public final static int TCauseSITdetected= 15;
	public final static int TCausePathOptimization= 16;

	public final static int TReliabilityOk= 0;
	public final static int TReliabilityInPast= 1;
	public final static int TReliabilityUncertain= 2;
	public final static int TReliabilityExternal= 3;

	// Registration bitmasks
	public final static int RegModeDefault = 1;
	public final static int RegModeMonitor = 2;
	public final static int RegModeControl = 4;
	public final static int RegModeNoSync = 8;
	public final static int RegModeNoCallEvents = 32;
	public final static int RegModeNoPartyEvents = 16;
    
    
	// dynamic part
	protected CLSocket serverSocket = null;
	protected TServerListenThreadExt listenThread = null;
	protected Thread lthread = null;
	protected TServerDispatchHandler dispatch_handler = null;

	
	public synchronized int getNextReferenceID() {
		return referenceID++;
	}
	static Protocol proto = null;


	public Thread getListenThread() {
		return lthread;
	}

	// HA part
    Cluster ha = new Cluster(this);

    static {
        new ADDP(); // init static structures
    }

	/**
	 *  Open T-Server on specified host with specified port.
	 *  @param dispatch_handler object which supports TServerDispatchHandler interface; its function
	 *          dispatch_function will be called to process T-Server events.
	 *
	 *  @throws TServerEx
	 */
	public void OpenServerEx(
			String host,
			int port,
	    TServerDispatchHandler dispatch_handler,
			String appl_name,
			String appl_password,
			int openMode)
					throws TServerEx
	{
	    OpenServerInternal(host, port, dispatch_handler, appl_name,
	            appl_password, null, openMode);
	}

	public void OpenServerInternal(
			String host,
			int port,
	    TServerDispatchHandler dispatch_handler,
			String appl_name,
			String appl_password,
			XKVList proto_param,
			int openMode)
					throws TServerEx
	{
	    if(openMode < OpenMode_Sync || openMode > OpenMode_LAST)
	      throw new TServerEx(2, "Incorrect open_mode");

	    if (openMode == OpenMode_Sync)
	      throw new TServerEx(1, "OpenMode_Sync not supported now");

	    this.dispatch_handler = dispatch_handler;

	    proto = Protocol.createFromXKVList(proto_param);

	    try
	    {
	      serverSocket = new CLSocket(host, port);

	      if(dispatch_handler != null) 
	      {
	          listenThread = new TServerListenThreadExt(serverSocket, this);
	          listenThread.setProtocol(proto);

	          if(TLib.isHS()) {
	            ServerInfo si;
	            listenThread.si = si = new ServerInfo(ha, serverSocket);
	            si.appl_name = appl_name;
	            si.appl_passwd = appl_password;
	            si.setHost(host);
	            si.setPort(port);
	            si.proto_param = proto_param;
	            if (proto_param != null)
	                try {
	                    si.proto_param = proto_param.dup();
	                    si.proto_param.deletePair(CONN_CFG_HOST_KEY);
	                    si.proto_param.deletePair(CONN_CFG_HOST_ALT);
	                    si.proto_param.deletePair(CONN_CFG_PORT_KEY);
	                } catch (Exception ex) {
	                    si.proto_param = proto_param;
	                }

	            si.status = 100;

	            ha.registerServer(listenThread);

	            listenThread.setCluster(ha);
	            if (dispatch_handler instanceof EventFactoryIF)
	                ha.eventFactory = (EventFactoryIF)dispatch_handler;

	          }

	          lthread = listenThread;
	          listenThread.start();
	      }

	      // ! EventServerConnected !

	      if(dispatch_handler != null) 
	      {
		TEvent event = listenThread.createEvent();
		event.Event = EventServerConnected;
	        listenThread.dispatch_function_safe(event);
	      }

	      // register client

	      PackedMsg pmo = new PackedMsg(RequestRegisterClient);
	      pmo.AddStringAttrib(AttributeProtocolVersion, T_PROTOCOL_VERSION);
	      pmo.AddStringAttrib(AttributeApplicationName, appl_name);
	      if(appl_password != null)
	        pmo.AddStringAttrib(AttributeApplicationPassword, appl_password);
		pmo.AddIntAttrib(AttributeSessionID, ha.sessionID);

	      pmo.SendToSocket(serverSocket);
	    } catch (Exception e)
	    {
	      throw new TServerEx(3, "Cannot open socket: " + e.getMessage());
	    }
  }

  public void OpenServerX(
      XKVList proto_param,
      TServerDispatchHandler dispatch_handler,
      String appl_name,
      String appl_password,
      int openMode)
      throws TServerEx
  {
      if (proto != null)
          proto.setConfig(proto_param);
      OpenServerInternal(cfgGetHost(proto_param),
              cfgGetPort(proto_param),
              dispatch_handler, appl_name, appl_password, proto_param,
              openMode);
  }

  public void TCloseServer()
      throws TServerEx 
  {
    if (TLib.isHS()) {
        ha.TCloseServer();
        return;
    }
    if (serverSocket == null)
      return;

    try 
    {
      if(listenThread != null) 
      {
        listenThread.stopper = true;	// mark for normal shutdown
      }
      listenThread = null;
      if(serverSocket != null)
        serverSocket.close();
      serverSocket = null;
    }
    catch (Exception e) 
    {
      throw new TServerEx(3,"Cannot close socket: " + e.getMessage());
    }
  }

  /**
   *  Set input mask.
   *  @param mask Input mask to be applied
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int SetInputMask(TEventMask mask)
      throws TServerEx
  {
    PackedMsg pmo = new PackedMsg(RequestSetInputMask);
    pmo.AddTEventMaskAttrib(AttributeInputMask, mask);
    return SendMsg(pmo, null, null);
  }

  protected PackedMsg CreateMsg_DN(int id, String dn)
  {
    PackedMsg pmo = new PackedMsg(id);
    if(dn != null)
      pmo.AddStringAttrib(AttributeThisDN, dn);
    return pmo;
  }

  protected int SendMsg(PackedMsg pmo, TKVList reasons, TKVList extensions)
      throws TServerEx 
  {
      if (TLib.isHS()) {
          // send through the HA cluster
          int refId = getNextReferenceID();
          pmo.AddIntAttrib(AttributeReferenceID, refId);
          ha.SendMsg(pmo, reasons, extensions);
          return refId;
      }
      return SendMsgInternal(pmo, reasons, extensions);
  }

/**
 * Helper -> sends PackedMsg to the server, correctly adding
 * reference_id and reasons and extentions
 * @param pmo Packed Msg to send to the TServer
 * @param reasons reasons
 * @param extensions extensions
 * @return save ref id
 * @throws TServerEx
 */

  protected int SendMsgInternal(PackedMsg pmo, TKVList reasons, TKVList extensions)
      throws TServerEx 
  {
        int ref_id = getNextReferenceID();

	pmo.AddIntAttrib(AttributeReferenceID, ref_id);
	pmo.AddKVListAttrib(AttributeReason, reasons);
	pmo.AddKVListAttrib(AttributeExtensions, extensions);

	try {
		pmo.SendToSocket(serverSocket);
	} catch(Exception e)
	{
    		throw new TServerEx(3, "Cannot send: " +
						e.getMessage());
	}

        return ref_id;

   }
    
  /**
   *  RegisterAddress sends T-Server request register specified DN (using RequestRegisterAddress)
   *  @param dn DN to be registered
   *  @param addressMode - indicates wether T-Server will measure resource state or just trust client
   *  @param controlMode - indicates wether just this client is allowed to make requests for registered that DN
   *  @param addressType type of address being registered
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int RegisterAddress(
      String dn,
      int addressMode,
      int controlMode,
      int addressType,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestRegisterAddress, dn);

    pmo.AddIntAttrib(AttributeRegisterMode, addressMode);
    pmo.AddIntAttrib(AttributeControlMode, controlMode);
    pmo.AddIntAttrib(AttributeAddressType, addressType);

    return SendMsg(pmo, null, extensions);
  }

  /**
   *  Unregister specified DN (using RequestUnregisterAddress)
   *  @param dn DN to be unregistered
   *  @param controlMode - indicates wether just this client is allowed to make requests for registered that DN
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int UnregisterAddress(
      String dn,
      int controlMode,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestUnregisterAddress, dn);
    pmo.AddIntAttrib(AttributeControlMode, controlMode);

    return SendMsg(pmo, null, extensions);
  }

  /**
   *  Make regular call (using RequestMakeCall)
   *  @param thisDN Makecall will be performed on this DN.
   *  @param otherDN Makecall will aimed for this DN.
   *  @param location Value for Location attribute.
   *  @param userData pointer to TKVList attribute UserData
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int MakeCall(
      String thisDN,
      String otherDN,
      String location,
      int makeCallType,
      TKVList userData,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestMakeCall, thisDN);
    pmo.AddStringAttrib(AttributeOtherDN, otherDN);
    if (location != null)
      pmo.AddStringAttrib(AttributeLocation, location);
    pmo.AddIntAttrib(AttributeMakeCallType, makeCallType);
    pmo.AddKVListAttrib(AttributeUserData, userData);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Make predictive call (using RequestMakePredictiveCall)
   *  @param dn will perfer call from this DN
   *  @param otherDN will perform call to this DN
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int MakePredictiveCall(
      String dn,
      String otherDN,
      int timeout,
      TKVList userData,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestMakePredictiveCall, dn);
    pmo.AddStringAttrib(AttributeOtherDN, otherDN);
    pmo.AddIntAttrib(AttributeTimeout, timeout);
    pmo.AddKVListAttrib(AttributeUserData, userData);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Answer incoming call.
   *  @param dn The DN on which call is present.
   *  @param connID Connection ID of the call.
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int AnswerCall(
      String dn,
      TConnectionID connID,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestAnswerCall, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Redirect incoming call to specified otherDN
   *  @param dn The DN on which call is present.
   *  @param otherDN Redirect to this DN
   *  @param connID Connection ID of the call.
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int RedirectCall(
      String dn,
      String otherDN,
      TConnectionID connID,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestRedirectCall, dn);
    pmo.AddStringAttrib(AttributeOtherDN, otherDN);
    pmo.AddConnID(AttributeConnID,
                  connID);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Release specified DN from call specified by connection.
   *
   *  @param dn The DN on which call specified by connID is present.
   *  @param connID ID of call
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int ReleaseCall(
      String dn,
      TConnectionID connID,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestReleaseCall, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Clear specified call
   *  @param dn DN used for regidtration
   *  @param connID ID of call
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int ClearCall(
      String dn,
      TConnectionID connID,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestClearCall, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Hold specified call.
   *
   *  @param dn The DN on which call is present.
   *  @param connID ID of call
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int HoldCall(
      String dn,
      TConnectionID connID,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestHoldCall, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Retrieve specified call.
   *
   *  @param dn The DN on which call is present.
   *  @param connID ID of call
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int RetrieveCall(
      String dn,
      TConnectionID connID,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestRetrieveCall, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *
   *  Alternate calls.
   *  @param dn The DN on which calls are present.
   *  @param previousConnID ID of previous call
   *  @param connID ID of call
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int AlternateCall(
      String dn,
      TConnectionID previousConnID,
      TConnectionID connID,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestAlternateCall, dn);
    pmo.AddConnID(AttributePreviousConnID, previousConnID);
    pmo.AddConnID(AttributeConnID,
                  connID);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Releases specified call and retrieves on call
   *
   *  @param dn The DN on which calls are present.
   *  @param heldConnID ID of held call
   *  @param releasConnID ID of released call
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int ReconnectCall(
      String dn,
      TConnectionID heldConnID,
      TConnectionID releasConnID,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestReconnectCall, dn);
    pmo.AddConnID(AttributePreviousConnID, heldConnID);
    pmo.AddConnID(AttributeConnID,
                  releasConnID);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Initiate transfer to specifed otherDN
   *
   *  @param dn The DN on which calls is present.
   *  @param connID ID of call
   *  @param otherDN specified DN to be initiated transfer to
   *  @param userData
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int InitiateTransfer(
      String dn,
      TConnectionID connID,
      String otherDN,
      String location,
      TKVList userData,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestInitiateTransfer, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);
    pmo.AddStringAttrib(AttributeOtherDN, otherDN);
    if (location != null)
      pmo.AddStringAttrib(AttributeLocation, location);
    pmo.AddKVListAttrib(AttributeUserData, userData);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Mute transfer to specifed otherDN
   *
   * @param dn The DN on which calls to be transferred are present.
   * @param connID ID of call being transferred
   * @param otherDN DN to transfer to
   * @param userData user data attribute
   * @param reasons reasons attribute
   * @param extensions extensions
   * @return save reference ID
   * @throws TServerEx
   */
  public int MuteTransfer(
      String dn,
      TConnectionID connID,
      String otherDN,
      String location,
      TKVList userData,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestMuteTransfer, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);
    pmo.AddStringAttrib(AttributeOtherDN, otherDN);
    if (location != null)
      pmo.AddStringAttrib(AttributeLocation, location);
    pmo.AddKVListAttrib(AttributeUserData, userData);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Single step transfer to specifed otherDN
   *
   * @param dn The DN on which calls to be transferred are present.
   * @param connID ID of call being transferred
   * @param otherDN
   * @param userData
   * @param reasons
   * @param extensions
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int SingleStepTransfer(
      String dn,
      TConnectionID connID,
      String otherDN,
      String location,
      TKVList userData,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestSingleStepTransfer, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);
    pmo.AddStringAttrib(AttributeOtherDN, otherDN);
    if (location != null)
      pmo.AddStringAttrib(AttributeLocation, location);
    pmo.AddKVListAttrib(AttributeUserData, userData);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Complete transfer to specifed otherDN
   *
   * @param dn The DN on which calls to be transferred are present.
   * @param connID ID of call being transferred
   * @param transferringConnID ID of consult call
   * @param reasons pointer to TKVList attribute Reasons. Optional - will be ignored if value will be null
   * @param extensions pointer to TKVlist attribute Extensions. Optional - will be ignored if value will be null
   *
   *  @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int CompleteTransfer(
      String dn,
      TConnectionID connID,
      TConnectionID transferringConnID,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestCompleteTransfer, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);
    pmo.AddConnID(AttributeTransferConnID,
                  transferringConnID);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Initiate conference call with specified otherDN (using RequestInitiateConference)
   *
   *  @param dn The DN on which calls to be conferenced are present.
   *  @param connID ID of call being conferenced
   *  @param otherDN
   *  @param userData
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int InitiateConference(
      String dn,
      TConnectionID connID,
      String otherDN,
      String location,
      TKVList userData,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestInitiateConference, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);
    pmo.AddStringAttrib(AttributeOtherDN, otherDN);
    if (location != null)
      pmo.AddStringAttrib(AttributeLocation, location);
    pmo.AddKVListAttrib(AttributeUserData, userData);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Initiate a single step conference
   *
   * @param dn The DN on which calls to be transferred are present.
   * @param connID ID of call being transferred
   * @param otherDN
   * @param userData
   * @param reasons
   * @param extensions
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int SingleStepConference(
      String dn,
      TConnectionID connID,
      String otherDN,
      String location,
      TKVList userData,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx
  {
    PackedMsg pmo = CreateMsg_DN(RequestSingleStepConference, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);
    pmo.AddStringAttrib(AttributeOtherDN, otherDN);
    if (location != null)
      pmo.AddStringAttrib(AttributeLocation, location);
    pmo.AddKVListAttrib(AttributeUserData, userData);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Complete conference
   *
   * @param dn The DN on which calls being conferenced are present.
   * @param heldConnID ID of first call
   * @param conferencingConnID ID of second call.
   * @param reasons pointer to TKVList attribute Reasons. Optional - will be ignored if value will be null
   * @param extensions pointer to TKVlist attribute Extensions. Optional - will be ignored if value will be null
   *
   * @return save reference ID
   *
   * @throws TServerEx
   */
  public int CompleteConference(
      String dn,
      TConnectionID heldConnID,
      TConnectionID conferencingConnID,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestCompleteConference, dn);
    pmo.AddConnID(AttributeConnID,
                  heldConnID);
    pmo.AddConnID(AttributeConferenceConnID,
                  conferencingConnID);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Deletes specifed call from conference (using RequestDeleteFromConference)
   *
   * @param dn The DN on which calls to be deleted are present.
   * @param connID Number of call being deleted from conferences
   * @param reasons pointer to TKVList attribute Reasons. Optional - will be ignored if value will be null
   * @param extensions pointer to TKVlist attribute Extensions. Optional - will be ignored if value will be null
   *
   * @return save reference ID
   *
   * @throws TServerEx
   */
  public int DeleteFromConference(
      String dn,
      TConnectionID connID,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestDeleteFromConference, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Deletes specifed call from conference (using RequestDeleteFromConference)
   *
   * @param dn The DN on which calls to be deleted are present.
   * @param connID Number of call being deleted from conferences
   * @param otherDN DN to be removed from conference
   * @param reasons pointer to TKVList attribute Reasons. Optional - will be ignored if value will be null
   * @param extensions pointer to TKVlist attribute Extensions. Optional - will be ignored if value will be null
   *
   * @return save reference ID
   *
   * @throws TServerEx
   */
  public int DeleteFromConference(
      String dn,
      TConnectionID connID,
      String otherDN,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestDeleteFromConference, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);
    pmo.AddStringAttrib(AttributeOtherDN, otherDN);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   * Merge calls
   *
   * @param dn The DN on which calls to be merged are present.
   * @param connID ID of first call
   * @param transferringConnID ID of second call
   * @param mergeType RequestMergeCalls_MergeForTransfer/RequestMergeCalls_MergeForConference
   * @param reasons pointer to TKVList attribute Reasons. Optional - will be ignored if value will be null
   * @param extensions pointer to TKVlist attribute Extensions. Optional - will be ignored if value will be null
   *
   * @return save reference ID
   *
   * @throws TServerEx
   */
  public int MergeCalls(String dn, TConnectionID connID,
                        TConnectionID transferringConnID,
                        int mergeType, TKVList reasons, TKVList extensions)
          throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestMergeCalls, dn);
    pmo.AddConnID(AttributeConnID, connID);
    pmo.AddConnID(AttributeTransferConnID, transferringConnID);
    pmo.AddIntAttrib(AttributeMergeType, mergeType);

    return SendMsg(pmo, reasons, extensions);
  }

  // Helper
  // Construct PackedMsg from TEvent (for RequestDistributeEvent/RequestDistributeUserEvent)
  void EventToMsg(PackedMsg pmo, TEvent event)
          throws TServerEx {

    try {
      if (event.ReferenceID >= 0)
        pmo.AddIntAttrib(AttributeReferenceID, event.ReferenceID);

      if (event.ConnID != null)
        pmo.AddConnID(AttributeConnID, event.ConnID);
      if (event.PreviousConnID != null)
        pmo.AddConnID(AttributePreviousConnID, event.PreviousConnID);

      if (event.CallID >= 0)
        pmo.AddIntAttrib(AttributeCallID, event.CallID);
      if (event.NodeID >= 0)
        pmo.AddIntAttrib(AttributeNodeID, event.NodeID);
      if (event.NetworkCallID >= 0)
        pmo.AddIntAttrib(AttributeNetworkCallID, event.NetworkCallID);
      if (event.NetworkNodeID >= 0)
        pmo.AddIntAttrib(AttributeNetworkNodeID, event.NetworkNodeID);

      if (event.CallType >= 0)
        pmo.AddIntAttrib(AttributeCallType, event.CallType);
      if (event.CallState >= 0)
        pmo.AddIntAttrib(AttributeCallState, event.CallState);

      if (event.AgentID != null)
        pmo.AddStringAttrib(AttributeAgentID, event.AgentID);

      if (event.ErrorCode >= 0)
        pmo.AddIntAttrib(AttributeErrorCode, event.ErrorCode);
      if (event.ErrorMessage != null)
        pmo.AddStringAttrib(AttributeErrorMessage, event.ErrorMessage);

      if (event.FileHandle >= 0)
        pmo.AddIntAttrib(AttributeFileHandle, event.FileHandle);
      if (event.CollectedDigits != null)
        pmo.AddStringAttrib(AttributeCollectedDigits, event.CollectedDigits);
      if (event.LastCollectedDigit != (char)0)
        pmo.AddIntAttrib(AttributeLastDigit, (int)event.LastCollectedDigit);

      if (event.ThisDN != null)
        pmo.AddStringAttrib(AttributeThisDN, event.ThisDN);
      if (event.ThisQueue != null)
        pmo.AddStringAttrib(AttributeThisQueue, event.ThisQueue);
      if (event.ThisTrunk >= 0)
        pmo.AddIntAttrib(AttributeThisTrunk, event.ThisTrunk);

      if (event.OtherDN != null)
        pmo.AddStringAttrib(AttributeOtherDN, event.OtherDN);
      if (event.OtherQueue != null)
        pmo.AddStringAttrib(AttributeOtherQueue, event.OtherQueue);
      if (event.OtherTrunk >= 0)
        pmo.AddIntAttrib(AttributeOtherTrunk, event.OtherTrunk);

      if (event.ThirdPartyDN != null)
        pmo.AddStringAttrib(AttributeThirdPartyDN, event.ThirdPartyDN);
      if (event.ThirdPartyQueue != null)
        pmo.AddStringAttrib(AttributeThirdPartyQueue, event.ThirdPartyQueue);
      if (event.ThirdPartyTrunk >= 0)
        pmo.AddIntAttrib(AttributeThirdPartyTrunk, event.ThirdPartyTrunk);

      if (event.CLID != null)
        pmo.AddStringAttrib(AttributeCLID, event.CLID);
      if (event.DNIS != null)
        pmo.AddStringAttrib(AttributeDNIS, event.DNIS);
      if (event.ANI != null)
        pmo.AddStringAttrib(AttributeANI, event.ANI);
      if (event.CallingLineName != null)
        pmo.AddStringAttrib(AttributeCallingLineName, event.CallingLineName);

      if (event.InfoType >= 0)
        pmo.AddIntAttrib(AttributeAddressInfoType, event.InfoType);
      if (event.InfoStatus >= 0)
        pmo.AddIntAttrib(AttributeAddressInfoStatus, event.InfoStatus);

      if (event.CallHistory.FirstTransfer.HomeLocation != null)
        pmo.AddStringAttrib(AttributeFirstTransferHomeLocation, event.CallHistory.FirstTransfer.HomeLocation);
      if (event.CallHistory.FirstTransfer.OrigDN != null)
        pmo.AddStringAttrib(AttributeFirstTransferOrigDN, event.CallHistory.FirstTransfer.OrigDN);

      if (event.CustomerID != null)
        pmo.AddStringAttrib(AttributeCustomerID, event.CustomerID);

      if (event.CallHistory.LastTransfer.HomeLocation != null)
        pmo.AddStringAttrib(AttributeLastTransferHomeLocation, event.CallHistory.LastTransfer.HomeLocation);
      if (event.CallHistory.LastTransfer.OrigDN != null)
        pmo.AddStringAttrib(AttributeLastTransferOrigDN, event.CallHistory.LastTransfer.OrigDN);

      if (event.UserData != null)
        pmo.AddKVListAttrib(AttributeUserData, event.UserData);
      if (event.Reasons != null)
        pmo.AddKVListAttrib(AttributeReason, event.Reasons);
      if (event.Extensions != null)
        pmo.AddKVListAttrib(AttributeExtensions, event.Extensions);

      if (event.Time.seconds > 0)
        pmo.AddIntAttrib(AttributeTimeinSecs, event.Time.seconds);
      if (event.Time.useconds > 0)
        pmo.AddIntAttrib(AttributeTimeinuSecs, event.Time.useconds);

      if (event.TreatmentType >= 0)
        pmo.AddIntAttrib(AttributeTreatmentType, event.TreatmentType);

      if (event.RouteType >= 0)
        pmo.AddIntAttrib(AttributeRouteType, event.RouteType);

      if (event.HomeLocation != null)
        pmo.AddStringAttrib(AttributeHomeLocation, event.HomeLocation);

      if (event.WorkMode >= 0)
        pmo.AddIntAttrib(AttributeAgentWorkMode, event.WorkMode);

      if (event.ThisDNRole >= 0)
        pmo.AddIntAttrib(AttributeThisDNRole, event.ThisDNRole);
      if (event.OtherDNRole >= 0)
        pmo.AddIntAttrib(AttributeOtherDNRole, event.OtherDNRole);
      if (event.ThirdPartyDNRole >= 0)
        pmo.AddIntAttrib(AttributeThirdPartyDNRole, event.ThirdPartyDNRole);

      if (event.ServerVersion != null)
        pmo.AddStringAttrib(AttributeServerVersion, event.ServerVersion);
      if (event.Capabilities != null)
        pmo.AddTEventMaskAttrib(AttributeServerCapabilityMask, event.Capabilities);

		if ( event.AccessNumber != null )
			pmo.AddStringAttrib(AttributeAccessNumber, event.AccessNumber);
		if ( event.XReferenceID >= 0 )
			pmo.AddIntAttrib(AttributeXReferenceID, event.XReferenceID);
		if ( event.XRouteType >= 0 )
			pmo.AddIntAttrib(AttributeXRouteType, event.XRouteType);
		if (event.Timeout >= 0)
			pmo.AddIntAttrib(AttributeTimeout, event.Timeout);

		//MCR
		if(event.MediaType >=0)
			pmo.AddIntAttrib(AttributeMediaType, event.MediaType);
		if(event.LocationInfo >=0)
			pmo.AddIntAttrib(AttributeLocationInfoType, event.LocationInfo);
		if (event.TreatmentParameters != null)
			pmo.AddKVListAttrib(AttributeTreatmentParms, event.TreatmentParameters);
		if (event.Place != null)
			pmo.AddStringAttrib(AttributePlace, event.Place);
		//MCR End
		//Monitoring
		if(event.MonitorNextCallType >= 0)
			pmo.AddIntAttrib(AttributeMonitorNextCallType, event.MonitorNextCallType);
    } catch (NullPointerException e) {
      throw new TServerEx(2, "Cannot pack message - null args :"
                                         +e.getMessage());
    } catch (Exception e) {
      throw new TServerEx(3, "Cannot pack message: " +
                          e.getMessage());

    }
  }

  /**
   *  RegisterAll sends T-Server request register all phisical DNs (using RequestRegisterAll)
   *
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int RegisterAll(TKVList extensions) throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestRegisterAll, null);
    return SendMsg(pmo, null, extensions);
  }

  /**
   *  Unregister all DNs (using RequestUnregisterAll)
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int UnregisterAll(TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestUnregisterAll, null);
    return SendMsg(pmo, null, extensions);
  }

  /**
   *  Listen disconnect one HandSet from another on given DN
   *  @param thisDN DN on which listen/disconnect will be performed. Might be null
   *  @param otherDN DN to be disconnected. Might be null
   *  @param connID call on thisDN to be disconnected
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int ListenDisconnect(
      String thisDN, 
      String otherDN, 
      TConnectionID connID, 
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestListenDisconnect, null);
    pmo.AddStringAttrib(AttributeThisDN, thisDN);
    pmo.AddStringAttrib(AttributeOtherDN, otherDN);
    pmo.AddConnID(AttributeConnID, connID);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  request T-Server to reconnect call (try to)
   *  @param thisDN DN on which reconnect will be performed. Might be null
   *  @param otherDN DN to be reconnected. Might be null
   *  @param connID call on thisDN to be reconnected
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int ListenReconnect(
      String thisDN, 
      String otherDN,
      TConnectionID connID, 
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestListenReconnect, null);
    pmo.AddStringAttrib(AttributeThisDN, thisDN);
    pmo.AddStringAttrib(AttributeOtherDN, otherDN);
    pmo.AddConnID(AttributeConnID, connID);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Login agent on given DN
   *
   *  @param thisQueue Queue to be logged into on given DN. Can be null
   *  @param dn DN on which login will ocur
   *  @param agentID Agent ID to login into. This should not be null
   *  @param password agent password
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int AgentLogin(
      String thisQueue,
      String dn,
      int callType, /* unused*/
      String agentID,
      String password,
      int workMode,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestAgentLogin, dn);
    pmo.AddStringAttribIfNotNull(AttributeThisQueue, thisQueue);
    pmo.AddStringAttrib(AttributeAgentID, agentID);
    pmo.AddStringAttribIfNotNull(AttributePassword, password);
    pmo.AddIntAttrib(AttributeAgentWorkMode, workMode);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Logout agent on given DN
   *
   *  @param thisQueue Queue to be logged out from on given DN. Can be null
   *  @param dn DN on which login will ocur
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int AgentLogout(
      String thisQueue,
      String dn,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestAgentLogout, dn);
    pmo.AddStringAttribIfNotNull(AttributeThisQueue, thisQueue);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Set ready on given DN
   *
   *  @param thisQueue Queue to be ready on given DN. Can be null
   *  @param dn DN on which ready will be performed
   *  @param workMode requested workmode
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int AgentSetReady(
      String thisQueue,
      String dn,
      int workMode,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestAgentReady, dn);
    pmo.AddStringAttribIfNotNull(AttributeThisQueue, thisQueue);
    pmo.AddIntAttrib(AttributeAgentWorkMode, workMode);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Set not ready on given DN
   *
   *  @param thisQueue Queue to be not ready on given DN. Can be null
   *  @param dn DN on which ready will be performed
   *  @param workMode requested workmode
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int AgentSetNotReady(
      String thisQueue,
      String dn,
      int workMode,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestAgentNotReady, dn);
    pmo.AddStringAttribIfNotNull(AttributeThisQueue, thisQueue);
    pmo.AddIntAttrib(AttributeAgentWorkMode, workMode);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Set DND on given DN
   *
   *  @param dn DN on which DND On will be performed
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int SetDNDOn(String dn, TKVList reasons, TKVList extensions) 
                throws TServerEx {
    return SendMsg(CreateMsg_DN(RequestSetDNDOn, dn), reasons, extensions);
  }

  /**
   *  Set DND off on given DN
   *
   *  @param dn DN on which DND Off will be performed
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int SetDNDOff(String dn, TKVList reasons, TKVList extensions)
				throws TServerEx {
    return SendMsg(CreateMsg_DN(RequestSetDNDOff, dn), reasons, extensions);
  }

  /**
   *  Set [conditional] forwarding of incoming calls on given DN
   *
   *  @param dn DN on which ForwardSet will try.
   *  @param otherDN DN to which incoming call will be forwarded
   *  @param forwardMode @see ForwardSet_ForwardMode list
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int CallSetForward( 
      String dn,
      String otherDN, 
      int forwardMode,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestCallForwardSet, dn);
    pmo.AddStringAttrib(AttributeOtherDN, otherDN);
    pmo.AddIntAttrib(AttributeForwardMode, forwardMode);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Cancel [conditional] forwarding of incoming calls on given DN
   *
   *  @param dn DN on which ForwardSet will try.
   *  @param forwardMode @see ForwardSet_ForwardMode list
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int CallCancelForward( 
      String dn, 
      int forwardMode,
      TKVList reasons, 
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestCallForwardCancel, dn);
    pmo.AddIntAttrib(AttributeForwardMode, forwardMode);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Set LMP Message waiting on given DN
   *
   *  @param dn DN on which Message waitit will be performed
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int SetMessageWaitingOn( 
      String dn, 
      TKVList reasons,
      TKVList extensions)
				throws TServerEx {
    return SendMsg(CreateMsg_DN(RequestSetMessageWaitingOn, dn), reasons, extensions);
  }

  /**
   *  Set LMP Message waiting off on given DN
   *
   *  @param dn DN on which Message waiting will be performed
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int SetMessageWaitingOff( 
      String dn, 
      TKVList reasons, 
      TKVList extensions)
        throws TServerEx {
    return SendMsg(CreateMsg_DN(RequestSetMessageWaitingOff, dn), reasons, extensions);
  }

  /**
   *  RouteCall - perform routing oparetion for call
   *
   *  @param dn Dn on which RouteCall will run, should not be null
   *  @param connID ID of call to perform RouteCall on.
   *  @param otherDN Target of RouteCall
   *  @param location Value for Location attribute.
   *  @param routeType routing type to be performed
   *  @param dnis optional DNIS value, used only with xrouting
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int RouteCall(
      String dn, 
      TConnectionID connID, 
      String otherDN,
      String location,
      int routeType, 
      String dnis,
      TKVList reasons, 
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestRouteCall, dn);
    pmo.AddConnID(AttributeConnID, connID);
    pmo.AddStringAttrib(AttributeOtherDN, otherDN);
	pmo.AddStringAttribIfNotNull(AttributeLocation, location);
    if (dnis != null)
      pmo.AddStringAttrib(AttributeDNIS, dnis);
    pmo.AddIntAttrib(AttributeRouteType, routeType);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Play music to party on given DN
   *
   *  @param dn DN on which Play music will be performed
   *  @param connID ID of call.
   *  @param musicPath Specifies Media Server and phisical location at that server
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int GiveMusicTreatment(
      String dn,
      TConnectionID connID,
      String musicPath,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestGiveMusicTreatment, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);
    pmo.AddStringAttrib(AttributeMusicPath, musicPath);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Play silence to party on given DN
   *
   *  @param dn DN on which Silence will be performed
   *  @param connID ID of call.
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int GiveSilenceTreatment( 
      String dn, 
      TConnectionID connID,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestGiveSilenceTreatment, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Play ringback to party on given DN
   *
   *  @param dn DN on which RingBack will be performed
   *  @param connID ID of call
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int GiveRingBackTreatment( 
      String dn, 
      TConnectionID connID,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestGiveRingBackTreatment, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Login into LMP mailbox on given DN
   *
   *  @param dn DN on which Mail box action will be performed
   *  @param user_id LMP User ID to be logged into
   *  @param password LMP User password
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int LoginMailBox( 
      String dn, 
      String user_id, 
      String password,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestLoginMailBox, null);
    pmo.AddStringAttrib(AttributeThisDN, dn);
    pmo.AddStringAttrib(AttributeUserID, user_id);
    pmo.AddStringAttrib(AttributePassword, password);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Logout LMP from mailbox on given DN
   *
   *  @param dn DN on which Mail box action will be performed
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int LogoutMailBox( 
      String dn,
      TKVList reasons, 
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestLogoutMailBox, null);
    pmo.AddStringAttrib(AttributeThisDN, dn);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Open LMP voice file on given DN
   *
   *  @param dn DN on which open (file) action will be performed
   *  @param voice_file_name file path and name
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int OpenVoiceFile( 
      String dn, 
      String voice_file_name,
      TKVList reasons, 
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestOpenVoiceFile, null);
    pmo.AddStringAttrib(AttributeThisDN, dn);
    pmo.AddStringAttrib(AttributeVoiceFileName, voice_file_name);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Close LMP voice file on given DN
   *
   *  @param dn DN on which close (file) action will be performed
   *  @param fileHandle File handler
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int CloseVoiceFile( 
      String dn, 
      int fileHandle,
      TKVList reasons, 
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestCloseVoiceFile, null);
    pmo.AddStringAttrib(AttributeThisDN, dn);
    pmo.AddIntAttrib(AttributeFileHandle, fileHandle);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Play LMP voice line on given connID
   *
   *  @param dn DN used for registration
   *  @param connID call to perform PlayVoice on
   *  @param fileHandle File handler (voice stream)
   *  @param voiceSegment Pointer to start of voice stream
   *  @param iflag flag to set interruptability
   *  @param cflag flag to control play
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int PlayVoice( 
      String dn, 
      TConnectionID connID, 
      int fileHandle, 
      String voiceSegment,
      int iflag, 
      int cflag,
      TKVList reasons, 
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestPlayVoiceFile, null);
    pmo.AddConnID(AttributeConnID,
                  connID);
    pmo.AddStringAttrib(AttributeThisDN, dn);
    pmo.AddIntAttrib(AttributeFileHandle, fileHandle);
    pmo.AddStringAttrib(AttributeVoiceSegment, voiceSegment);
    pmo.AddIntAttrib(AttributeVoiceIFlag, iflag);
    pmo.AddIntAttrib(AttributeVoiceCFlag, cflag);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Collect digits from phone of the party.
   *  
   *  @param dn Used for regitration
   *  @param connID Call to perform collect on
   *  @param numberOfDigits The number of digits to be collected by the switch
   *  @param terminateDigits Digits which will terminate collection
   *  @param cflag Flags to control collection.
   *  @param timeout tiese in seconds
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int CollectDigits( 
      String dn, 
      TConnectionID connID, 
      int numberOfDigits,
      String terminateDigits, 
      int cflag, 
      int timeout,
      TKVList reasons, 
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestCollectDigits, null);
    pmo.AddConnID(AttributeConnID,
                  connID);
    pmo.AddStringAttrib(AttributeThisDN, dn);
    pmo.AddIntAttrib(AttributeNumberOfDigits, numberOfDigits);
    pmo.AddStringAttrib(AttributeTerminateDigits, terminateDigits);
    pmo.AddIntAttrib(AttributeVoiceCFlag, cflag);
    pmo.AddIntAttrib(AttributeTimeout, timeout);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   *  Query address for specified properties
   *
   *  @param thisQueue Queue used for regitration (if it is used)
   *  @param dn used for regitration
   *  @param addrType type of address to query. @see QueryAddress_AddressType list
   *  @param addr_info_type Type of info to query about address. @see QueryAddress_AddressInfoType list
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int QueryAddress( 
      String thisQueue, 
      String dn, 
      int addrType,
      int addr_info_type,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestQueryAddress, dn);
    pmo.AddStringAttribIfNotNull(AttributeThisQueue, thisQueue);
    pmo.AddIntAttrib(AttributeAddressType, addrType);
    pmo.AddIntAttrib(AttributeAddressInfoType, addr_info_type);

    return SendMsg(pmo, null, extensions);
  }

  /**
   * Query specified call
   *
   * @param dn DN used for registration
   * @param connID call ID
   * @param callInfoType Type of info to retrieve about call. @see QueryCall_CallInfoType list
   * @param extensions pointer to TKVlist attribute Extensions
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int QueryCall(
      String dn,
      TConnectionID connID,
      int callInfoType,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestQueryCall, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);
    pmo.AddIntAttrib(AttributeCallInfoType, callInfoType);

    return SendMsg(pmo, null, extensions);
  }

  /**
   *  Query information about TServer
   *
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int QueryServer(
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestQueryServer, null);

    return SendMsg(pmo, null, extensions);
  }

  /**
   *  Send DTMF based on given call and dn
   *
   *  @param dn DN used for registration
   *  @param connID call ID to send DTMF at
   *  @param dtmfDigits Digits to send
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int SendDTMF(String dn, TConnectionID connID,
      String dtmfDigits, TKVList reasons,
      TKVList extensions) throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestSendDTMF, dn);
    pmo.AddConnID(AttributeConnID,
        connID);
    pmo.AddStringAttribIfNotNull(AttributeDTMFDigits, dtmfDigits);

    return SendMsg(pmo, reasons, extensions);
   }

  /**
   * Attach user data to the call
   *
   * @param dn DN used for registration
   * @param connID call ID to attach user data to
   * @param userData User data to add to the call
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int AttachUserData(
      String dn,
      TConnectionID connID,
      TKVList userData)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestAttachUserData, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);
    pmo.AddKVListAttrib(AttributeUserData, userData);

    return SendMsg(pmo, null, null);
  }

  /**
   *  DeleteUserData delete user data pair on specified call.
   *
   *  @param dn DN used for registration
   *  @param connID call ID to update user data
   *  @param dataKey Pair key to be deleted
   *
   *  @throws TServerEx
   */
  public int DeleteUserData(
      String dn,
      TConnectionID connID,
      String dataKey)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestDeletePair, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);
    pmo.AddStringAttrib(AttributeDataKey, dataKey);

    return SendMsg(pmo, null, null);
  }

  /**
   *  DeleteAllUserData delete all user data on specified call.
   *
   *  @param dn DN used for registration
   *  @param connID call ID to update user data
   *
   *  @throws TServerEx
   */
  public int DeleteAllUserData(
      String dn,
      TConnectionID connID)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestDeleteUserData, dn);
    pmo.AddConnID(AttributeConnID,
        connID);

    return SendMsg(pmo, null, null);
  }

  /**
   * UpdateUserData updates user data on specified call
   *
   * @param dn DN used for registration
   * @param connID call ID to update user data
   * @param userData User data to update.
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int UpdateUserData(
      String dn,
      TConnectionID connID,
      TKVList userData)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestUpdateUserData, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);
    pmo.AddKVListAttrib(AttributeUserData, userData);

    return SendMsg(pmo, null, null);
  }

  /**
   *  SendEvent Send user event. User should fill up necessary fields of TEvent
   *
   *  @param communicationDN DN for communication (for sending event)
   *  @param event TEvent to be send
   *
   *  @throws TServerEx
   */
  public int SendUserEvent(
      String communicationDN,
      TEvent event)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestDistributeUserEvent, null);
    if (communicationDN != null)
      pmo.AddStringAttrib(AttributeCommunicationDN, communicationDN);

    EventToMsg(pmo, event);

    return SendMsg(pmo, null, null);
  }

  /**
   *  SendEvent Send user event. User should fill up necessary fields of TEvent
   *
   *  @param event TEvent to be send
   *
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int SendEvent(TEvent event)
        throws TServerEx {
    return SendEventEx(event, 0);
  }

  /**
   *  SendEvent Send user event. User should fill up necesarry fields of TEvent
   *
   *  @param event TEvent to be send
   *  @param clientID Client ID for multichannel
   *
   *  @throws TServerEx
   */
  public int SendEventEx(
      TEvent event,
      int clientID)
      throws TServerEx {
    PackedMsg pmo = new PackedMsg(RequestDistributeEvent);
    pmo.AddIntAttrib(AttributeUserEvent, event.Event);

    if (clientID != 0)
      pmo.AddIntAttrib(AttributeClientID, clientID);

    EventToMsg(pmo, event);

    return SendMsg(pmo, null, null);
  }

  /**
   *  Set attributes
   *
   *  @param setOperation operation to perform on the call info
   *  @param connID Call ID to set attributes on
   *  @param newConnID new call ID
   *  @param thisDN value of ThisDN attribute
   *  @param otherDN value of OtherDN attribute
   *  @param extensions pointer to TKVlist attribute Extensions
   *
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int SetCallAttributes(
      int setOperation,
      TConnectionID connID,
      TConnectionID newConnID,
      String thisDN,
      String otherDN,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestSetCallInfo, null);
    pmo.AddIntAttrib(AttributeSetOperation, setOperation);
    pmo.AddConnID(AttributeConnID, connID);
    pmo.AddConnID(AttributeNewConnID, newConnID);
    pmo.AddStringAttribIfNotNull(AttributeThisDN, thisDN);
    pmo.AddStringAttribIfNotNull(AttributeOtherDN, otherDN);

    return SendMsg(pmo, null, extensions);
  }

  /**
   *  Apply treatment on given call
   *  @param dn DN on which call performed
   *  @param connID Call to perform treatment on
   *  @param treatmentType Treatment type to perform. @see ApplyTreatment_TreatmentType list
   *  @param userData pointer to TKVList attribute UserData
   *  @param reasons pointer to TKVList attribute Reasons
   *  @param extensions pointer to TKVlist attribute Extensions
   *
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int ApplyTreatment(String dn, TConnectionID connID,
                            int treatmentType, TKVList userData, TKVList reasons,
                            TKVList extensions) throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestApplyTreatment, dn);
    pmo.AddConnID(AttributeConnID, connID);
    pmo.AddIntAttrib(AttributeTreatmentType, treatmentType);
    pmo.AddKVListAttrib(AttributeUserData, userData);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   * QueryLocation: Query location monitoring capabilities of Tserver
   *
   * @param location Location ID
   * @param locationInfoType Type of information to be retrieved.
   * @param extensions pointer to TKVlist attribute Extensions
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int QueryLocation(
      String location, int locationInfoType, TKVList extensions) throws TServerEx {
    PackedMsg pmo = new PackedMsg(RequestQueryLocation);

    pmo.AddStringAttribIfNotNull(AttributeLocation, location);
    pmo.AddIntAttrib(AttributeLocationInfoType,
                      locationInfoType);

    return SendMsg(pmo, null, extensions);
  }

  /**
   * Get access number for party specified
   *
   * @param dn DN used for call to be present on
   * @param connID call ID
   * @param otherDN Destination DN
   * @param location Value of Location / HomeLocation attribute.
   * @param xRouteType Routing type to perform. @see GetAccessNumber_XRouteType list
   * @param userData pointer to TKVList attribute UserData
   * @param reasons pointer to TKVList attribute Reasons
   * @param extensions pointer to TKVlist attribute Extensions
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int GetAccessNumber(
      String dn,
      TConnectionID connID,
      String otherDN,
      String location,
      int xRouteType,
      TKVList userData,
      TKVList reasons,
      TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestGetAccessNumber, dn);
    pmo.AddConnID(AttributeConnID,
                  connID);
    pmo.AddStringAttribIfNotNull(AttributeOtherDN, otherDN);
    pmo.AddStringAttribIfNotNull(AttributeLocation, location);
    pmo.AddIntAttrib(AttributeXRouteType,
                      xRouteType);
    pmo.AddKVListAttrib(AttributeUserData, userData);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   * Cancel Access number request
   *
   * @param xReferenceID internal ID returned by corresponding GetAccessNumber request
   *
   * @throws TServerEx
   */
  public int CancelReqGetAccessNumber(
      int xReferenceID) throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestCancelReqGetAccessNumber,
                                 null);
    pmo.AddIntAttrib(AttributeXReferenceID, xReferenceID);

    return SendMsg(pmo, null, null);
  }

  /**
   * Query for switch information
   * This function will query for custom values
   *
   * @param switchInfoType Type of information to query. @see QuerySwitch_SwitchInfoType list
   * @param extensions TKVList containing custom name/value pairs
   * @return save reference ID
   * @throws TServerEx
   */
  public int QuerySwitch( int switchInfoType, TKVList extensions)
      throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestQuerySwitch, null);
    pmo.AddIntAttrib(AttributeSwitchInfoType,
                      switchInfoType);

    return SendMsg(pmo, null, extensions);
  }

  /**
   * Reserve agent for some time.
   *
   * @param dn DN Used for registration
   * @param agentID AgentID to reserve
   * @param place Value of Place attribute
   * @param timeout Duration of reservation, -1 for none
   * @param priority reservation priority
   * @param reasons pointer to TKVList attribute Reasons
   * @param extensions pointer to TKVlist attribute Extensions
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int ReserveAgent( 
      String dn, 
      String agentID,
      String place, 
      int timeout, 
      int priority,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestReserveAgent, dn);
    pmo.AddStringAttribIfNotNull(AttributeAgentID, agentID);
    pmo.AddStringAttribIfNotNull(AttributePlace, place);
    if(timeout != -1)
        pmo.AddIntAttrib(AttributeTimeout, timeout);
    pmo.AddIntAttrib(AttributePriority, priority);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   * ReserveAgentAndGetAccessNumber -> reserve agent and get number in same time
   *
   * @param dn DN used for regitration
   * @param agentID AgentID to reserve
   * @param place Value of Place attribute
   * @param timeout Duration of reservation, -1 for none
   * @param priority reservation priority
   * @param connID call ID
   * @param xRouteType Hint for xrouting facility
   * @param userData pointer to TKVList attribute UserData
   * @param reasons pointer to TKVList attribute Reasons
   * @param extensions pointer to TKVlist attribute Extensions
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int ReserveAgentAndGetAccessNumber(
      String dn,
      String agentID,
      String place,
      int timeout,
      int priority,
      TConnectionID connID,
      int xRouteType,
      TKVList userData,
      TKVList reasons,
      TKVList extensions) throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestReserveAgentAndGetAccessNumber, dn);
    pmo.AddStringAttribIfNotNull(AttributeAgentID, agentID);
    pmo.AddStringAttribIfNotNull(AttributePlace, place);
    pmo.AddStringAttribIfNotNull(AttributeOtherDN, dn);
    if(timeout != -1)
        pmo.AddIntAttrib(AttributeTimeout, timeout);
    pmo.AddConnID(AttributeConnID, connID);
    pmo.AddIntAttrib(AttributeXRouteType, xRouteType);
    pmo.AddKVListAttrib(AttributeUserData, userData);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   * Set idle reason on specifed agent
   *
   * @param thisQueue Value of ThisQueue attribute.
   * @param dn DN Used for regitration
   * @param agentIdleReason Value of AgentIdleReason attribute.
   * @param reasons        pointer to TKVList attribute Reasons
   * @param extensions pointer to TKVlist attribute Extensions
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int AgentSetIdleReason(
      String thisQueue,
      String dn,
      String agentIdleReason,
      TKVList reasons,
      TKVList extensions) throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestAgentSetIdleReason, dn);
    pmo.AddStringAttribIfNotNull(AttributeThisQueue, thisQueue);
    pmo.AddStringAttribIfNotNull(AttributeAgentIdleReason, agentIdleReason);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   * MonitorNextCall enable monitoring of next call
   *
   * @param dn DN Used for regitration
   * @param otherDN Only events involving communication with other DN will be reported
   * @param monitorNextCallType Defines type of monitoring event. @see MonitorNextCall_MonitorNextCallType list
   * @param reasons pointer to TKVList attribute Reasons
   * @param extensions pointer to TKVlist attribute Extensions
   *
   * @return internal referenceID of set request
   */
  public int MonitorNextCall(
      String dn,
      String otherDN,
      int monitorNextCallType,
      TKVList reasons,
      TKVList extensions)
  				throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestMonitorNextCall, dn);
    pmo.AddStringAttribIfNotNull(AttributeOtherDN, otherDN);
    pmo.AddIntAttrib(AttributeMonitorNextCallType, monitorNextCallType);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   * CancelMonitoring cancel monitoring on specified DN
   *
   * @param dn DN Used for regitration
   * @param otherDN Other DN to cancel monitoring on.
   * @param reasons pointer to TKVList attribute Reasons
   * @param extensions pointer to TKVlist attribute Extensions
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int CancelMonitoring(
      String dn,
      String otherDN,
      TKVList reasons,
      TKVList extensions)
  						throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestCancelMonitoring, dn);
    pmo.AddStringAttribIfNotNull(AttributeOtherDN, otherDN);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   * SetMuteOn Turn on mute (deaf) for given call on given DN
   *
   * @param dn DN for regitration
   * @param connID call ID to set mute on
   * @param reasons pointer to TKVList attribute Reasons
   * @param extensions pointer to TKVlist attribute Extensions
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int SetMuteOn(String dn, TConnectionID connID,
      TKVList reasons, TKVList extensions) throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestSetMuteOn, dn);
    pmo.AddConnID(AttributeConnID, connID);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   * SetMuteOff Turn off mute (hear) for given call on given DN
   *
   * @param dn DN for regitration
   * @param connID call ID to set mute off
   * @param reasons pointer to TKVList attribute Reasons
   * @param extensions pointer to TKVlist attribute Extensions
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int SetMuteOff(String dn, TConnectionID connID,
      TKVList reasons, TKVList extensions) throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestSetMuteOff, dn);
    pmo.AddConnID(AttributeConnID, connID);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   * PrivateService Operation on private services as defined by switch vendor
   *
   * @param privateMsgID Operation type. Specific for Switch
   * @param dn DN for regitration
   * @param connID call ID
   * @param userData pointer to TKVList attribute UserData
   * @param reasons pointer to TKVList attribute Reasons
   * @param extensions pointer to TKVlist attribute Extensions
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int PrivateService(
      int privateMsgID,
      String dn,
      TConnectionID connID,
      TKVList userData,
      TKVList reasons,
      TKVList extensions)
  							throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestPrivateService, dn);
    pmo.AddIntAttrib(AttributePrivateMsgID, privateMsgID);
    pmo.AddConnID(AttributeConnID, connID);
    pmo.AddKVListAttrib(AttributeUserData, userData);

    return SendMsg(pmo, reasons, extensions);
  }

  /**
   * @return int implementation of referenceID
   */
  public synchronized int getReferenceID() {
    return referenceID;
  }

  /**
   * @param referenceID
   */
  public synchronized void setReferenceID(int referenceID) {
    this.referenceID = referenceID;
  }

  /**
   * private helper - return host part from config xkvlist
   * @param cfg -> xkvlist with configuration stored
   * @return String address of host
   */
  private String cfgGetHost(XKVList cfg) {
    String host = new String();
    try {
        host = cfg.getStringValue(CONN_CFG_HOST_KEY);
    } catch (Exception ex) {
        try {
            host = cfg.getStringValue(CONN_CFG_HOST_ALT);
        } catch (Exception ex1) {
        }
    }
    return host;
  }

  /**
   * private helper - return port part from config xkvlist
   * @param cfg
   * @return port, or -1 if not configured
   */
  private int cfgGetPort(XKVList cfg) {
    int port = -1;
        
    try {
        port = cfg.getIntValue(CONN_CFG_PORT_KEY);
    } catch (Exception ex) {
    }

    return port;
  }

  /**
   * Set HA parameter with int value
   * @param param HA Parameter identifier. Valid identifiers listed above
   * @param value Value to set.
   *
   * @return 0 if parameter set successfully, -1 otherwise
   */
  public static int TSetParamHA(int param, int value)
  {
    if (TLib.isHS() == false)
        return -1;

    switch (param) {
    case THA_CON_TIMEOUT:
          Cluster.connect_timeout = value;
          break;
    case THA_SWO_TIMEOUT:
          Cluster.switchover_timeout = value;
          break;
    case THA_BRC_ATTEMPTS:
          Cluster.reconnect_attempts = value;
          break;
    case THA_BRC_INTERVAL:
          Cluster.reconnect_interval = value;
          break;
    default:
          return -1;
      }
    
    return 0;
  }

  /**
   * Sets callback for socket events
   * @param socketChangeHandler Callback function
   */
  public void TSetSocketChangeCallback(
      TSocketChangeHandler socketChangeHandler)
  {
      Cluster.socketChangeHandler = socketChangeHandler;
  }

  public TEvent createEvent() {
      if(dispatch_handler instanceof EventFactoryIF)
          return ((EventFactoryIF)dispatch_handler).createEvent();

      return new TEvent();
  }

  /**
   * dispatch_function - dispatching function.
   * Passes the event to the HA cluster or directly
   * to TServerDispatchHandler.dispatch_function()
   * @param event Event to dispatch
   */
  public void dispatch_function(TEvent event)
  {
      if (TLib.isHS())
          ha.dispatch_function(event, dispatch_handler);
      else
        dispatch_handler.dispatch_function(event);
  }

  /**
   * getMessageTypeName - returns name of message type
   * @param messageType Id of Message type to return name of
   * @return name of messageType
   */
  public String getMessageTypeName( int messageType)
  {
	if(-1 < messageType && messageType < TServer.MessageIDMAX)
		return TEvent.getEventName(messageType);
	else return ( ""+messageType );
  }

  public String getRouteTypeNames(int routeType)
  {
  	if(-1 < routeType && routeType < TServer.RouteTypeIDMAX)
		return Names.RouteTypeNames[routeType];
	else return (""+routeType);
  }

  public static String getTreatmentTypeNames(int treatType)
  {
  	if(-1 < treatType && treatType < TServer.TreatmentIDMAX)
		return Names.TreatmentTypeNames[treatType];
	else return (""+treatType);
  }

  //TServerCapabilities
  public static int TGetXCaps(
      TEvent tevent, 
      int messageID,
      int attributeID) {
      int retVal = -1;
      XKVPair pair;

      String xcaps = tevent.getStringAttr(AttributeServerXCapabilities);

      if (xcaps != null) {
          XKVList caps = XKVList.listFromString(xcaps);
          if (caps != null) {
              if (messageID == XCAPS_ANY_MESSAGE) {
                  retVal = 0;
                  caps.initScanLoop();
                  while ((pair = caps.nextPair()) != null) {
                      XKVList msgCaps = pair.listValue();
                      int result = -1;
                      try {
                          Integer key = new Integer(attributeID);
                          result = msgCaps.getIntValue(key);
                      } catch (Exception e) {
                          result = -1;
                      }
                      if (result > 0)
                          retVal |= result;
                  }
              } else {
                  try {
                      retVal = caps.getListValue(
                          new Integer(messageID))
                          .getIntValue(new Integer(attributeID));
                  } catch (Exception e) {
                      retVal = -1;
                  }
              }
          }
      }
      
      return retVal;
  }

  public static int TXCapsSupported(int caps, int id)
  {
      if (caps < 0 || id < 0 || id > 30)
          return -1;

      return ((caps & (1 << id)) > 0) ? 1 : 0;
  }

  /**
   *  Network Consult
   *  @param dn         DN for registration
   *  @param connID     ID of the call  to put on hold prior to consultation
   *  @param homeLocation Home location value
   * @param otherDN Any destination DN
   * @param location Switch and/or location data
   * @param reasons Reasons attribute value
   * @param extensions Extensions attribute value
   *
   *  @return internal referenceID of set request
   *
   *  @throws TServerEx
   */
  public int NetworkConsult(
      String dn,
      TConnectionID connID,
      String homeLocation,
      String otherDN,
      String location,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestNetworkConsult, dn);
    pmo.AddConnID(AttributeConnID, connID);
    pmo.AddStringAttrib(AttributeHomeLocation, homeLocation);
    pmo.AddStringAttrib(AttributeOtherDN, otherDN);
    pmo.AddStringAttrib(AttributeLocation, location);
    return SendMsg(pmo, reasons, extensions);
  }

  /**
   * Network Alternate
   * @param dn          DN for registration
   * @param connID      ID of the consultation call
   * @param homeLocation Home location value
   * @param reasons Reasons attribute value
   * @param extensions Extensions attribute value
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int NetworkAlternate(
      String dn,
      TConnectionID connID,
      String homeLocation,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestNetworkAlternate, dn);
    pmo.AddConnID(AttributeConnID, connID);
    pmo.AddStringAttrib(AttributeHomeLocation, homeLocation);
    return SendMsg(pmo, reasons, extensions);
  }

  /**
   * Network Transfer
   * @param dn          DN for registration
   * @param connID      ID of the consultation call, or ungrouped call to be transferred
   * @param homeLocation Home location value
   * @param reasons Reasons attribute value
   * @param extensions Extensions attribute value
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int NetworkTransfer(
      String dn,
      TConnectionID connID,
      String homeLocation,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestNetworkTransfer, dn);
    pmo.AddConnID(AttributeConnID, connID);
    pmo.AddStringAttrib(AttributeHomeLocation, homeLocation);
    return SendMsg(pmo, reasons, extensions);
  }

  /**
   * Network Merge
   * @param dn          DN for registration
   * @param connID      ID of the consultation call
   * @param homeLocation Home location value
   * @param reasons Reasons attribute value
   * @param extensions Extensions attribute value
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int NetworkMerge(
      String dn,
      TConnectionID connID,
      String homeLocation,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestNetworkMerge, dn);
    pmo.AddConnID(AttributeConnID, connID);
    pmo.AddStringAttrib(AttributeHomeLocation, homeLocation);
    return SendMsg(pmo, reasons, extensions);
  }

  /**
   * Network Reconnect
   * @param dn          DN for registration
   * @param connID      ID of the consultation call
   * @param homeLocation Home location value
   * @param reasons Reasons attribute value
   * @param extensions Extensions attribute value
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int NetworkReconnect(
      String dn,
      TConnectionID connID,
      String homeLocation,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestNetworkReconnect, dn);
    pmo.AddConnID(AttributeConnID, connID);
    pmo.AddStringAttrib(AttributeHomeLocation, homeLocation);
    return SendMsg(pmo, reasons, extensions);
  }

  /**
   * Network SingleStepTransfer
   * @param dn          DN for registration
   * @param connID      ID of the ungrouped call  to be transferred
   * @param homeLocation Home location value
   * @param otherDN     Any destination DN
   * @param location   Switch and/or location data
   * @param reasons Reasons attribute value
   * @param extensions Extensions attribute value
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int NetworkSingleStepTransfer(
      String dn,
      TConnectionID connID,
      String homeLocation,
      String otherDN,
      String location,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
    PackedMsg pmo = CreateMsg_DN(RequestNetworkSingleStepTransfer, dn);
    pmo.AddConnID(AttributeConnID, connID);
    pmo.AddStringAttrib(AttributeHomeLocation, homeLocation);
    pmo.AddStringAttrib(AttributeOtherDN, otherDN);
    pmo.AddStringAttrib(AttributeLocation, location);
    return SendMsg(pmo, reasons, extensions);
  }

  /**
   * Network PrivateService
   * @param privateMsgID Operation type. Specific for Switch
   * @param dn          DN for registration
   * @param connID      ID of the call
   * @param homeLocation Home location value
   * @param reasons Reasons attribute value
   * @param extensions Extensions attribute value
   *
   * @return internal referenceID of set request
   *
   * @throws TServerEx
   */
  public int NetworkPrivateService(
      int privateMsgID,
      String dn,
      TConnectionID connID,
      String homeLocation,
      TKVList reasons,
      TKVList extensions)
        throws TServerEx {
		PackedMsg pmo = CreateMsg_DN(RequestNetworkPrivateService, dn);
		pmo.AddIntAttrib(AttributePrivateMsgID, privateMsgID);
		pmo.AddConnID(AttributeConnID, connID);
		pmo.AddStringAttrib(AttributeHomeLocation, homeLocation);
		return SendMsg(pmo, reasons, extensions);
  }
	
  /**
   * After this call each event (or error) from server will be firstly delivered to
   * handler and then to client handler.
   * @param handler
   */
  public void setPreHandler(TServerDispatchHandler handler) {
     ha.setPreHandler(handler);
  }

  /**
   * Starts monitoring of future call progress
   * @param callMonitorMode call monitoring mode, sent as the RegisterMode attribute.
   * @param extensions Extensions attribute value
   * @return internal referenceID of set request
   * @throws TServerEx
   */
  public int StartCallMonitoring(int callMonitorMode, TKVList extensions)
        throws TServerEx {
     PackedMsg pmo = new PackedMsg(RequestStartCallMonitoring);
     pmo.AddIntAttrib(AttributeRegisterMode,callMonitorMode);
     return SendMsg(pmo, null, extensions);
  }

  /**
   * Stops call monitoring
   * @param extensions Extensions attribute value
   * @return internal referenceID of set request
   * @throws TServerEx
   */
  public int StopCallMonitoring(TKVList extensions) throws TServerEx {
     PackedMsg pmo = new PackedMsg(RequestStopCallMonitoring);
     return SendMsg(pmo, null, extensions);
  }
}
