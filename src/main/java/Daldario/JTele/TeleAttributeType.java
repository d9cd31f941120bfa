/*
 * Maps each attribute code to one shared TeleAttributeType object and back. Int constants numbered
 * 0 through 138 with no gaps give each code a name that can be used as a switch label, and one
 * privately constructed instance per code is kept in a matching static field. fromInt turns an int
 * into that shared instance and throws TeleTypeException for any other number. toString(int) turns
 * a code into its constant's name, and equals compares the stored codes of two instances. The
 * constant list, the instance fields and both switch statements must therefore be kept in step
 * whenever a code is added.
 */
package Daldario.JTele;

/**
 * The private constructor stops outside code from creating instances, so every TeleAttributeType
 * reached through this class's fields or through fromInt is one of the 139 declared below, each
 * carrying the inherited m_nEnumValue that the constructor sets.
 */
public class TeleAttributeType extends TeleEnum {
	/**
	 * Each code is a static final int initialized with a literal, which makes it a compile-time
	 * constant. That is what lets toString and fromInt use it as a case label, and a computed
	 * initializer here would stop both switches from compiling.
	 */
	final public static int _AttributeProtocolVersion = 0;
	/**
	 * ErrorMessage is 1, directly after ProtocolVersion 0. The separate ErrorCode attribute is 46,
	 * so the two error-related codes are not neighbours and cannot be found together by range.
	 */
	final public static int _AttributeErrorMessage = 1;
	final public static int _AttributeReferenceID = 2;
	final public static int _AttributeCallID = 3;
	/**
	 * NodeID 4 follows CallID 3. The network pair at 5 and 6 and the transferred pair at 7 and 8
	 * repeat the same CallID, NodeID order.
	 */
	final public static int _AttributeNodeID = 4;
	final public static int _AttributeNetworkCallID = 5;
	final public static int _AttributeNetworkNodeID = 6;
	final public static int _AttributeTransferredNetworkCallID = 7;
	final public static int _AttributeTransferredNetworkNodeID = 8;
	/**
	 * ConnID 9 starts a run of four related codes that ends at ConferenceConnID 12. The other
	 * ConnID-named codes sit elsewhere, at 71, 82, 99, 106, 107, 117 and 118.
	 */
	final public static int _AttributeConnID = 9;
	final public static int _AttributePreviousConnID = 10;
	final public static int _AttributeTransferConnID = 11;
	final public static int _AttributeConferenceConnID = 12;
	/**
	 * CallState 13 is one of several state codes. PartyState 124, NetworkCallState 136 and
	 * NetworkDestState 137 each have their own value, instance and switch cases.
	 */
	final public static int _AttributeCallState = 13;
	final public static int _AttributeAgentID = 14;
	/**
	 * The name is kept as it stands. Code 15 is an accepted input to fromInt and toString like any
	 * other, and nothing in this class treats it differently.
	 */
	final public static int _AttributeAgentStateReasonUnused = 15;
	final public static int _AttributeAgentWorkMode = 16;
	final public static int _AttributeReason = 17;
	/**
	 * DNIS 18 and ANI 19 are adjacent, while CLID is at 85 and DialedNumber at 116, so
	 * related-sounding names do not imply related numbers.
	 */
	final public static int _AttributeDNIS = 18;
	final public static int _AttributeANI = 19;
	/**
	 * ThisDN 20 opens three groups of four, This, Other and ThirdParty, each in DN, Queue, Trunk,
	 * DNRole order. A code can be checked by arithmetic: OtherDN is 20 + 4 = 24 and
	 * ThirdPartyDNRole is 20 + 8 + 3 = 31.
	 */
	final public static int _AttributeThisDN = 20;
	final public static int _AttributeThisQueue = 21;
	final public static int _AttributeThisTrunk = 22;
	final public static int _AttributeThisDNRole = 23;
	final public static int _AttributeOtherDN = 24;
	final public static int _AttributeOtherQueue = 25;
	final public static int _AttributeOtherTrunk = 26;
	final public static int _AttributeOtherDNRole = 27;
	final public static int _AttributeThirdPartyDN = 28;
	final public static int _AttributeThirdPartyQueue = 29;
	final public static int _AttributeThirdPartyTrunk = 30;
	final public static int _AttributeThirdPartyDNRole = 31;
	/**
	 * MusicPath 32 through VoiceCFlag 39 form a block of eight codes, ending just before the
	 * digit-related run that starts at NumberOfDigits 40.
	 */
	final public static int _AttributeMusicPath = 32;
	final public static int _AttributeVoiceFileName = 33;
	final public static int _AttributeFileHandle = 34;
	/**
	 * UserID 35 and Password 36 are separate from ApplicationName 64 and ApplicationPassword 65.
	 * Each of the four codes has its own instance, so equals never matches across them.
	 */
	final public static int _AttributeUserID = 35;
	final public static int _AttributePassword = 36;
	final public static int _AttributeVoiceSegment = 37;
	final public static int _AttributeVoiceIFlag = 38;
	final public static int _AttributeVoiceCFlag = 39;
	/**
	 * NumberOfDigits 40 through LastDigit 44 are five consecutive codes, followed by InputMask 45
	 * and ErrorCode 46.
	 */
	final public static int _AttributeNumberOfDigits = 40;
	final public static int _AttributeTerminateDigits = 41;
	final public static int _AttributeTimeout = 42;
	final public static int _AttributeCollectedDigits = 43;
	final public static int _AttributeLastDigit = 44;
	final public static int _AttributeInputMask = 45;
	final public static int _AttributeErrorCode = 46;
	/**
	 * AddressType 47 and AddressMode 48 share a prefix with AddressInfoType 56 and
	 * AddressInfoStatus 57 but not a range. Lookups never use ranges anyway, only exact case
	 * matches.
	 */
	final public static int _AttributeAddressType = 47;
	final public static int _AttributeAddressMode = 48;
	final public static int _AttributeRegisterMode = 49;
	final public static int _AttributeControlMode = 50;
	/**
	 * UserData 51, DataKey 52 and Extensions 53 are adjacent, but adjacency carries no meaning in
	 * this class, since every lookup goes through an exact match on one value.
	 */
	final public static int _AttributeUserData = 51;
	final public static int _AttributeDataKey = 52;
	final public static int _AttributeExtensions = 53;
	/**
	 * CallType 54 is distinct from MakeCallType 73, CallInfoType 74 and MonitorNextCallType 101,
	 * and each needs its own case in both switches.
	 */
	final public static int _AttributeCallType = 54;
	final public static int _AttributeCallingLineName = 55;
	final public static int _AttributeAddressInfoType = 56;
	final public static int _AttributeAddressInfoStatus = 57;
	final public static int _AttributeUserEvent = 58;
	final public static int _AttributeCommunicationDN = 59;
	/**
	 * RouteType 60 and XRouteType 89 are unrelated as far as this class is concerned: two numbers,
	 * two instances, two names.
	 */
	final public static int _AttributeRouteType = 60;
	/**
	 * ServerVersion 61 to ServerCapabilityMask 63 form one run, while ServerXCapabilities is far
	 * away at 135. Code order is therefore no guide to which attributes belong together.
	 */
	final public static int _AttributeServerVersion = 61;
	final public static int _AttributeServerRole = 62;
	final public static int _AttributeServerCapabilityMask = 63;
	final public static int _AttributeApplicationName = 64;
	final public static int _AttributeApplicationPassword = 65;
	/**
	 * MergeType 66, ForwardMode 67 and DTMFDigits 68 continue the run without gaps, which keeps
	 * the highest code equal to the count of codes minus one.
	 */
	final public static int _AttributeMergeType = 66;
	final public static int _AttributeForwardMode = 67;
	final public static int _AttributeDTMFDigits = 68;
	/**
	 * Location 69 and RemoteLocation 70 differ from RemoteLoc 127 and HomeLocation 75. For
	 * example, fromInt(70) and fromInt(127) return different objects, which equals treats as
	 * unequal.
	 */
	final public static int _AttributeLocation = 69;
	final public static int _AttributeRemoteLocation = 70;
	final public static int _AttributeRemoteConnID = 71;
	final public static int _AttributeRemoteDN = 72;
	final public static int _AttributeMakeCallType = 73;
	final public static int _AttributeCallInfoType = 74;
	final public static int _AttributeHomeLocation = 75;
	final public static int _AttributeCustomerID = 76;
	/**
	 * The First and Last transfer codes pair up: HomeLocation at 77 and 79, OrigDN at 78 and 80,
	 * and later ConnID at 106 and 107.
	 */
	final public static int _AttributeFirstTransferHomeLocation = 77;
	final public static int _AttributeFirstTransferOrigDN = 78;
	final public static int _AttributeLastTransferHomeLocation = 79;
	final public static int _AttributeLastTransferOrigDN = 80;
	final public static int _AttributeSetOperation = 81;
	final public static int _AttributeNewConnID = 82;
	/**
	 * TreatmentType 83 and TreatmentParms 84 are a neighbouring pair. Parms is spelled as it
	 * stands in the constant, the instance field and the text toString returns.
	 */
	final public static int _AttributeTreatmentType = 83;
	final public static int _AttributeTreatmentParms = 84;
	final public static int _AttributeCLID = 85;
	/**
	 * TimeinSecs 86 and TimeinuSecs 87 differ by a single letter. Both are case labels in each
	 * switch, so writing one for the other in a label gives a duplicate-label compile error rather
	 * than a silent mismatch.
	 */
	final public static int _AttributeTimeinSecs = 86;
	final public static int _AttributeTimeinuSecs = 87;
	/**
	 * SwitchInfoType 88 belongs to a family of InfoType codes spread across the range:
	 * AddressInfoType 56, CallInfoType 74 and LocationInfoType 98.
	 */
	final public static int _AttributeSwitchInfoType = 88;
	final public static int _AttributeXRouteType = 89;
	final public static int _AttributeAccessNumber = 90;
	/**
	 * XReferenceID 91 and ReferenceID 2 are separate codes, so a lookup of 91 never returns
	 * AttributeReferenceID.
	 */
	final public static int _AttributeXReferenceID = 91;
	final public static int _AttributePlace = 92;
	final public static int _AttributePriority = 93;
	final public static int _AttributeAgentIdleReason = 94;
	final public static int _AttributeRegistrationCode = 95;
	final public static int _AttributeDNSyncInfo = 96;
	final public static int _AttributeMediaType = 97;
	final public static int _AttributeLocationInfoType = 98;
	final public static int _AttributeOriginalConnID = 99;
	final public static int _AttributeConsultType = 100;
	final public static int _AttributeMonitorNextCallType = 101;
	final public static int _AttributeClientID = 102;
	/**
	 * ProtocolID 103 is unrelated to ProtocolVersion 0 here, and PreviousCallID 104 is likewise
	 * separate from PreviousConnID 10.
	 */
	final public static int _AttributeProtocolID = 103;
	final public static int _AttributePreviousCallID = 104;
	final public static int _AttributePrivateMsgID = 105;
	final public static int _AttributeFirstTransferConnID = 106;
	final public static int _AttributeLastTransferConnID = 107;
	/**
	 * SessionID 108, Host 109 and Port 110 are consecutive. For example, fromInt(110) returns
	 * AttributePort and toString(109) returns AttributeHost.
	 */
	final public static int _AttributeSessionID = 108;
	final public static int _AttributeHost = 109;
	final public static int _AttributePort = 110;
	/**
	 * DBID 111, OtherDBID 112 and ThirdPartyDBID 113 follow the same This, Other, ThirdParty order
	 * as the DN groups at 20 to 31, with the first member carrying no prefix.
	 */
	final public static int _AttributeDBID = 111;
	final public static int _AttributeOtherDBID = 112;
	final public static int _AttributeThirdPartyDBID = 113;
	final public static int _AttributeCause = 114;
	/**
	 * DN 115 is its own code, distinct from ThisDN 20, OtherDN 24, ThirdPartyDN 28,
	 * CommunicationDN 59, RemoteDN 72 and ReturnReceiptDN 134.
	 */
	final public static int _AttributeDN = 115;
	final public static int _AttributeDialedNumber = 116;
	final public static int _AttributeOriginConnID = 117;
	final public static int _AttributeRefConnID = 118;
	final public static int _AttributeReliability = 119;
	/**
	 * TimeStamp 120 and SwitchTime 121 are separate from the earlier TimeinSecs 86 and TimeinuSecs
	 * 87.
	 */
	final public static int _AttributeTimeStamp = 120;
	final public static int _AttributeSwitchTime = 121;
	/**
	 * PartyID 122 through RemoteParty 128 is a block of seven codes. RefParty 125 and RefConnID
	 * 118 are different codes despite the shared prefix.
	 */
	final public static int _AttributePartyID = 122;
	final public static int _AttributePartyType = 123;
	final public static int _AttributePartyState = 124;
	final public static int _AttributeRefParty = 125;
	final public static int _AttributeCtrlParty = 126;
	final public static int _AttributeRemoteLoc = 127;
	final public static int _AttributeRemoteParty = 128;
	final public static int _AttributeDevice = 129;
	/**
	 * Reserved_1 130 and Reserved_2 131 have instances, names and fromInt cases like every other
	 * code, so an incoming 130 or 131 is accepted, not rejected.
	 */
	final public static int _AttributeReserved_1 = 130;
	final public static int _AttributeReserved_2 = 131;
	/**
	 * UpdateRevision 132 precedes the ReturnReceipt pair at 133 and 134.
	 */
	final public static int _AttributeUpdateRevision = 132;
	final public static int _AttributeReturnReceipt = 133;
	final public static int _AttributeReturnReceiptDN = 134;
	final public static int _AttributeServerXCapabilities = 135;
	final public static int _AttributeNetworkCallState = 136;
	final public static int _AttributeNetworkDestState = 137;
	/**
	 * NetworkPartyRole 138 is the highest code. fromInt accepts 0 through 138 and throws for
	 * anything else, including negatives and 139 upward, while toString returns Unknown text for
	 * those same values.
	 */
	final public static int _AttributeNetworkPartyRole = 138;

	/**
	 * Instances are created during class initialization in declaration order. Each field holds the
	 * only object for its code, so a reference returned by fromInt can be compared with == against
	 * these fields as well as with equals.
	 */
	public static final TeleAttributeType AttributeProtocolVersion = new TeleAttributeType(_AttributeProtocolVersion);
	public static final TeleAttributeType AttributeErrorMessage = new TeleAttributeType(_AttributeErrorMessage);
	public static final TeleAttributeType AttributeReferenceID = new TeleAttributeType(_AttributeReferenceID);
	public static final TeleAttributeType AttributeCallID = new TeleAttributeType(_AttributeCallID);
	public static final TeleAttributeType AttributeNodeID = new TeleAttributeType(_AttributeNodeID);
	public static final TeleAttributeType AttributeNetworkCallID = new TeleAttributeType(_AttributeNetworkCallID);
	public static final TeleAttributeType AttributeNetworkNodeID = new TeleAttributeType(_AttributeNetworkNodeID);
	public static final TeleAttributeType AttributeTransferredNetworkCallID = new TeleAttributeType(
		_AttributeTransferredNetworkCallID);
	public static final TeleAttributeType AttributeTransferredNetworkNodeID = new TeleAttributeType(
		_AttributeTransferredNetworkNodeID);
	/**
	 * Using this field directly gives the same object as fromInt(9) and avoids the
	 * TeleTypeException that fromInt declares.
	 */
	public static final TeleAttributeType AttributeConnID = new TeleAttributeType(_AttributeConnID);
	public static final TeleAttributeType AttributePreviousConnID = new TeleAttributeType(_AttributePreviousConnID);
	public static final TeleAttributeType AttributeTransferConnID = new TeleAttributeType(_AttributeTransferConnID);
	public static final TeleAttributeType AttributeConferenceConnID = new TeleAttributeType(_AttributeConferenceConnID);
	public static final TeleAttributeType AttributeCallState = new TeleAttributeType(_AttributeCallState);
	public static final TeleAttributeType AttributeAgentID = new TeleAttributeType(_AttributeAgentID);
	public static final TeleAttributeType AttributeAgentStateReasonUnused = new TeleAttributeType(
		_AttributeAgentStateReasonUnused);
	public static final TeleAttributeType AttributeAgentWorkMode = new TeleAttributeType(_AttributeAgentWorkMode);
	public static final TeleAttributeType AttributeReason = new TeleAttributeType(_AttributeReason);
	/**
	 * Each field's argument must be the constant with the matching name. Passing a neighbouring
	 * code would make fromInt return an object whose getEnumValue differs from the value it
	 * matched, and equals would then pair it with the wrong field.
	 */
	public static final TeleAttributeType AttributeDNIS = new TeleAttributeType(_AttributeDNIS);
	public static final TeleAttributeType AttributeANI = new TeleAttributeType(_AttributeANI);
	public static final TeleAttributeType AttributeThisDN = new TeleAttributeType(_AttributeThisDN);
	public static final TeleAttributeType AttributeThisQueue = new TeleAttributeType(_AttributeThisQueue);
	public static final TeleAttributeType AttributeThisTrunk = new TeleAttributeType(_AttributeThisTrunk);
	public static final TeleAttributeType AttributeThisDNRole = new TeleAttributeType(_AttributeThisDNRole);
	public static final TeleAttributeType AttributeOtherDN = new TeleAttributeType(_AttributeOtherDN);
	public static final TeleAttributeType AttributeOtherQueue = new TeleAttributeType(_AttributeOtherQueue);
	public static final TeleAttributeType AttributeOtherTrunk = new TeleAttributeType(_AttributeOtherTrunk);
	public static final TeleAttributeType AttributeOtherDNRole = new TeleAttributeType(_AttributeOtherDNRole);
	public static final TeleAttributeType AttributeThirdPartyDN = new TeleAttributeType(_AttributeThirdPartyDN);
	public static final TeleAttributeType AttributeThirdPartyQueue = new TeleAttributeType(_AttributeThirdPartyQueue);
	public static final TeleAttributeType AttributeThirdPartyTrunk = new TeleAttributeType(_AttributeThirdPartyTrunk);
	public static final TeleAttributeType AttributeThirdPartyDNRole = new TeleAttributeType(_AttributeThirdPartyDNRole);
	public static final TeleAttributeType AttributeMusicPath = new TeleAttributeType(_AttributeMusicPath);
	public static final TeleAttributeType AttributeVoiceFileName = new TeleAttributeType(_AttributeVoiceFileName);
	public static final TeleAttributeType AttributeFileHandle = new TeleAttributeType(_AttributeFileHandle);
	public static final TeleAttributeType AttributeUserID = new TeleAttributeType(_AttributeUserID);
	/**
	 * AttributePassword and AttributeApplicationPassword are separate instances, and equals
	 * between them is false because 36 differs from 65.
	 */
	public static final TeleAttributeType AttributePassword = new TeleAttributeType(_AttributePassword);
	public static final TeleAttributeType AttributeVoiceSegment = new TeleAttributeType(_AttributeVoiceSegment);
	public static final TeleAttributeType AttributeVoiceIFlag = new TeleAttributeType(_AttributeVoiceIFlag);
	public static final TeleAttributeType AttributeVoiceCFlag = new TeleAttributeType(_AttributeVoiceCFlag);
	public static final TeleAttributeType AttributeNumberOfDigits = new TeleAttributeType(_AttributeNumberOfDigits);

	public static final TeleAttributeType AttributeTerminateDigits = new TeleAttributeType(_AttributeTerminateDigits);
	public static final TeleAttributeType AttributeTimeout = new TeleAttributeType(_AttributeTimeout);
	public static final TeleAttributeType AttributeCollectedDigits = new TeleAttributeType(_AttributeCollectedDigits);
	public static final TeleAttributeType AttributeLastDigit = new TeleAttributeType(_AttributeLastDigit);
	public static final TeleAttributeType AttributeInputMask = new TeleAttributeType(_AttributeInputMask);
	public static final TeleAttributeType AttributeErrorCode = new TeleAttributeType(_AttributeErrorCode);
	public static final TeleAttributeType AttributeAddressType = new TeleAttributeType(_AttributeAddressType);
	public static final TeleAttributeType AttributeAddressMode = new TeleAttributeType(_AttributeAddressMode);
	public static final TeleAttributeType AttributeRegisterMode = new TeleAttributeType(_AttributeRegisterMode);
	public static final TeleAttributeType AttributeControlMode = new TeleAttributeType(_AttributeControlMode);
	/**
	 * The fields are public and final, so the references cannot be reassigned. The code inside
	 * each instance is assigned only by the private constructor in this class.
	 */
	public static final TeleAttributeType AttributeUserData = new TeleAttributeType(_AttributeUserData);
	public static final TeleAttributeType AttributeDataKey = new TeleAttributeType(_AttributeDataKey);
	public static final TeleAttributeType AttributeExtensions = new TeleAttributeType(_AttributeExtensions);
	public static final TeleAttributeType AttributeCallType = new TeleAttributeType(_AttributeCallType);
	public static final TeleAttributeType AttributeCallingLineName = new TeleAttributeType(_AttributeCallingLineName);
	public static final TeleAttributeType AttributeAddressInfoType = new TeleAttributeType(_AttributeAddressInfoType);
	public static final TeleAttributeType AttributeAddressInfoStatus = new TeleAttributeType(
		_AttributeAddressInfoStatus);
	public static final TeleAttributeType AttributeUserEvent = new TeleAttributeType(_AttributeUserEvent);
	public static final TeleAttributeType AttributeCommunicationDN = new TeleAttributeType(_AttributeCommunicationDN);
	public static final TeleAttributeType AttributeRouteType = new TeleAttributeType(_AttributeRouteType);
	public static final TeleAttributeType AttributeServerVersion = new TeleAttributeType(_AttributeServerVersion);
	public static final TeleAttributeType AttributeServerRole = new TeleAttributeType(_AttributeServerRole);
	public static final TeleAttributeType AttributeServerCapabilityMask = new TeleAttributeType(
		_AttributeServerCapabilityMask);
	public static final TeleAttributeType AttributeApplicationName = new TeleAttributeType(_AttributeApplicationName);
	public static final TeleAttributeType AttributeApplicationPassword = new TeleAttributeType(
		_AttributeApplicationPassword);
	public static final TeleAttributeType AttributeMergeType = new TeleAttributeType(_AttributeMergeType);
	public static final TeleAttributeType AttributeForwardMode = new TeleAttributeType(_AttributeForwardMode);
	public static final TeleAttributeType AttributeDTMFDigits = new TeleAttributeType(_AttributeDTMFDigits);
	public static final TeleAttributeType AttributeLocation = new TeleAttributeType(_AttributeLocation);
	public static final TeleAttributeType AttributeRemoteLocation = new TeleAttributeType(_AttributeRemoteLocation);
	public static final TeleAttributeType AttributeRemoteConnID = new TeleAttributeType(_AttributeRemoteConnID);
	public static final TeleAttributeType AttributeRemoteDN = new TeleAttributeType(_AttributeRemoteDN);
	public static final TeleAttributeType AttributeMakeCallType = new TeleAttributeType(_AttributeMakeCallType);
	public static final TeleAttributeType AttributeCallInfoType = new TeleAttributeType(_AttributeCallInfoType);
	public static final TeleAttributeType AttributeHomeLocation = new TeleAttributeType(_AttributeHomeLocation);
	public static final TeleAttributeType AttributeCustomerID = new TeleAttributeType(_AttributeCustomerID);
	public static final TeleAttributeType AttributeFirstTransferHomeLocation = new TeleAttributeType(
		_AttributeFirstTransferHomeLocation);
	public static final TeleAttributeType AttributeFirstTransferOrigDN = new TeleAttributeType(
		_AttributeFirstTransferOrigDN);
	public static final TeleAttributeType AttributeLastTransferHomeLocation = new TeleAttributeType(
		_AttributeLastTransferHomeLocation);
	public static final TeleAttributeType AttributeLastTransferOrigDN = new TeleAttributeType(
		_AttributeLastTransferOrigDN);
	public static final TeleAttributeType AttributeSetOperation = new TeleAttributeType(_AttributeSetOperation);
	public static final TeleAttributeType AttributeNewConnID = new TeleAttributeType(_AttributeNewConnID);
	public static final TeleAttributeType AttributeTreatmentType = new TeleAttributeType(_AttributeTreatmentType);
	public static final TeleAttributeType AttributeTreatmentParms = new TeleAttributeType(_AttributeTreatmentParms);
	/**
	 * The instance for 85 is built the same way as the rest. No field here is built lazily, so all
	 * 139 exist once the class is initialized.
	 */
	public static final TeleAttributeType AttributeCLID = new TeleAttributeType(_AttributeCLID);
	public static final TeleAttributeType AttributeTimeinSecs = new TeleAttributeType(_AttributeTimeinSecs);
	public static final TeleAttributeType AttributeTimeinuSecs = new TeleAttributeType(_AttributeTimeinuSecs);
	public static final TeleAttributeType AttributeSwitchInfoType = new TeleAttributeType(_AttributeSwitchInfoType);
	public static final TeleAttributeType AttributeXRouteType = new TeleAttributeType(_AttributeXRouteType);
	public static final TeleAttributeType AttributeAccessNumber = new TeleAttributeType(_AttributeAccessNumber);
	public static final TeleAttributeType AttributeXReferenceID = new TeleAttributeType(_AttributeXReferenceID);
	public static final TeleAttributeType AttributePlace = new TeleAttributeType(_AttributePlace);
	public static final TeleAttributeType AttributePriority = new TeleAttributeType(_AttributePriority);
	public static final TeleAttributeType AttributeAgentIdleReason = new TeleAttributeType(_AttributeAgentIdleReason);
	public static final TeleAttributeType AttributeRegistrationCode = new TeleAttributeType(_AttributeRegistrationCode);
	public static final TeleAttributeType AttributeDNSyncInfo = new TeleAttributeType(_AttributeDNSyncInfo);
	public static final TeleAttributeType AttributeMediaType = new TeleAttributeType(_AttributeMediaType);
	public static final TeleAttributeType AttributeLocationInfoType = new TeleAttributeType(
		_AttributeLocationInfoType);
	public static final TeleAttributeType AttributeOriginalConnID = new TeleAttributeType(_AttributeOriginalConnID);
	public static final TeleAttributeType AttributeConsultType = new TeleAttributeType(_AttributeConsultType);
	public static final TeleAttributeType AttributeMonitorNextCallType = new TeleAttributeType(
		_AttributeMonitorNextCallType);
	public static final TeleAttributeType AttributeClientID = new TeleAttributeType(_AttributeClientID);
	public static final TeleAttributeType AttributeProtocolID = new TeleAttributeType(_AttributeProtocolID);
	public static final TeleAttributeType AttributePreviousCallID = new TeleAttributeType(_AttributePreviousCallID);
	public static final TeleAttributeType AttributePrivateMsgID = new TeleAttributeType(_AttributePrivateMsgID);
	public static final TeleAttributeType AttributeFirstTransferConnID = new TeleAttributeType(
		_AttributeFirstTransferConnID);
	public static final TeleAttributeType AttributeLastTransferConnID = new TeleAttributeType(
		_AttributeLastTransferConnID);
	public static final TeleAttributeType AttributeSessionID = new TeleAttributeType(_AttributeSessionID);
	public static final TeleAttributeType AttributeHost = new TeleAttributeType(_AttributeHost);
	public static final TeleAttributeType AttributePort = new TeleAttributeType(_AttributePort);
	public static final TeleAttributeType AttributeDBID = new TeleAttributeType(_AttributeDBID);
	public static final TeleAttributeType AttributeOtherDBID = new TeleAttributeType(_AttributeOtherDBID);
	public static final TeleAttributeType AttributeThirdPartyDBID = new TeleAttributeType(_AttributeThirdPartyDBID);
	public static final TeleAttributeType AttributeCause = new TeleAttributeType(_AttributeCause);

	/**
	 * DN 115 gets its own field even though many other names contain DN. fromInt(115) returns this
	 * object and no other.
	 */
	public static final TeleAttributeType AttributeDN = new TeleAttributeType(_AttributeDN);
	public static final TeleAttributeType AttributeDialedNumber = new TeleAttributeType(_AttributeDialedNumber);
	public static final TeleAttributeType AttributeOriginConnID = new TeleAttributeType(_AttributeOriginConnID);
	public static final TeleAttributeType AttributeRefConnID = new TeleAttributeType(_AttributeRefConnID);
	public static final TeleAttributeType AttributeReliability = new TeleAttributeType(_AttributeReliability);
	public static final TeleAttributeType AttributeTimeStamp = new TeleAttributeType(_AttributeTimeStamp);
	public static final TeleAttributeType AttributeSwitchTime = new TeleAttributeType(_AttributeSwitchTime);
	public static final TeleAttributeType AttributePartyID = new TeleAttributeType(_AttributePartyID);
	public static final TeleAttributeType AttributePartyType = new TeleAttributeType(_AttributePartyType);
	public static final TeleAttributeType AttributePartyState = new TeleAttributeType(_AttributePartyState);
	public static final TeleAttributeType AttributeRefParty = new TeleAttributeType(_AttributeRefParty);
	public static final TeleAttributeType AttributeCtrlParty = new TeleAttributeType(_AttributeCtrlParty);
	public static final TeleAttributeType AttributeRemoteLoc = new TeleAttributeType(_AttributeRemoteLoc);
	public static final TeleAttributeType AttributeRemoteParty = new TeleAttributeType(_AttributeRemoteParty);
	public static final TeleAttributeType AttributeDevice = new TeleAttributeType(_AttributeDevice);
	/**
	 * The reserved codes are real instances, so a caller can hold, compare and print them like any
	 * other attribute type.
	 */
	public static final TeleAttributeType AttributeReserved_1 = new TeleAttributeType(_AttributeReserved_1);
	public static final TeleAttributeType AttributeReserved_2 = new TeleAttributeType(_AttributeReserved_2);
	public static final TeleAttributeType AttributeUpdateRevision = new TeleAttributeType(_AttributeUpdateRevision);
	public static final TeleAttributeType AttributeReturnReceipt = new TeleAttributeType(_AttributeReturnReceipt);
	public static final TeleAttributeType AttributeReturnReceiptDN = new TeleAttributeType(_AttributeReturnReceiptDN);
	public static final TeleAttributeType AttributeServerXCapabilities = new TeleAttributeType(
		_AttributeServerXCapabilities);
	public static final TeleAttributeType AttributeNetworkCallState = new TeleAttributeType(_AttributeNetworkCallState);
	public static final TeleAttributeType AttributeNetworkDestState = new TeleAttributeType(_AttributeNetworkDestState);
	/**
	 * This is the last instance field. A new code after 138 needs its int constant, a field here,
	 * a toString case and a fromInt case, or fromInt will reject it and toString will report it as
	 * unknown.
	 */
	public static final TeleAttributeType AttributeNetworkPartyRole = new TeleAttributeType(_AttributeNetworkPartyRole);

	/**
	 * The parameter has the same name as the inherited field and shadows it, which is why the
	 * assignment needs this. to reach the field. Without it the value would be assigned to itself
	 * and the instance would keep the field's default.
	 */
	private TeleAttributeType(int m_nEnumValue) {
		this.m_nEnumValue = m_nEnumValue;
	}

	/**
	 * Returns the name for the code passed in, not for this object, because the parameter shadows
	 * the instance field. For example, AttributeHost.toString(0) gives AttributeProtocolVersion.
	 * It takes an int, so it is not Object's no-argument toString.
	 */
	public String toString(int m_nEnumValue) {
		// Exact match per code with a return in every label, so there is no fall-through. The text
		// is the instance field's name without the leading underscore: for example, 9 gives
		// AttributeConnID.
		switch (m_nEnumValue) {
			case _AttributeProtocolVersion :
				return "AttributeProtocolVersion";
			case _AttributeErrorMessage :
				return "AttributeErrorMessage";
			case _AttributeReferenceID :
				return "AttributeReferenceID";
			case _AttributeCallID :
				return "AttributeCallID";
			case _AttributeNodeID :
				return "AttributeNodeID";
			case _AttributeNetworkCallID :
				return "AttributeNetworkCallID";
			case _AttributeNetworkNodeID :
				return "AttributeNetworkNodeID";
			case _AttributeTransferredNetworkCallID :
				return "AttributeTransferredNetworkCallID";
			case _AttributeTransferredNetworkNodeID :
				return "AttributeTransferredNetworkNodeID";
			case _AttributeConnID :
				return "AttributeConnID";
			case _AttributePreviousConnID :
				return "AttributePreviousConnID";
			case _AttributeTransferConnID :
				return "AttributeTransferConnID";
			case _AttributeConferenceConnID :
				return "AttributeConferenceConnID";
			case _AttributeCallState :
				return "AttributeCallState";
			case _AttributeAgentID :
				return "AttributeAgentID";
			case _AttributeAgentStateReasonUnused :
				return "AttributeAgentStateReasonUnused";
			case _AttributeAgentWorkMode :
				return "AttributeAgentWorkMode";
			case _AttributeReason :
				return "AttributeReason";
			case _AttributeDNIS :
				return "AttributeDNIS";
			case _AttributeANI :
				return "AttributeANI";
			// Codes 20 through 31 come out in the same group order as their constants, so 27 gives
			// AttributeOtherDNRole and 31 gives AttributeThirdPartyDNRole.
			case _AttributeThisDN :
				return "AttributeThisDN";
			case _AttributeThisQueue :
				return "AttributeThisQueue";
			case _AttributeThisTrunk :
				return "AttributeThisTrunk";
			case _AttributeThisDNRole :
				return "AttributeThisDNRole";
			case _AttributeOtherDN :
				return "AttributeOtherDN";
			case _AttributeOtherQueue :
				return "AttributeOtherQueue";
			case _AttributeOtherTrunk :
				return "AttributeOtherTrunk";
			case _AttributeOtherDNRole :
				return "AttributeOtherDNRole";
			case _AttributeThirdPartyDN :
				return "AttributeThirdPartyDN";
			case _AttributeThirdPartyQueue :
				return "AttributeThirdPartyQueue";
			case _AttributeThirdPartyTrunk :
				return "AttributeThirdPartyTrunk";
			case _AttributeThirdPartyDNRole :
				return "AttributeThirdPartyDNRole";
			case _AttributeMusicPath :
				return "AttributeMusicPath";
			case _AttributeVoiceFileName :
				return "AttributeVoiceFileName";
			case _AttributeFileHandle :
				return "AttributeFileHandle";
			case _AttributeUserID :
				return "AttributeUserID";
			case _AttributePassword :
				return "AttributePassword";
			case _AttributeVoiceSegment :
				return "AttributeVoiceSegment";
			case _AttributeVoiceIFlag :
				return "AttributeVoiceIFlag";
			case _AttributeVoiceCFlag :
				return "AttributeVoiceCFlag";
			case _AttributeNumberOfDigits :
				return "AttributeNumberOfDigits";
			case _AttributeTerminateDigits :
				return "AttributeTerminateDigits";
			case _AttributeTimeout :
				return "AttributeTimeout";
			case _AttributeCollectedDigits :
				return "AttributeCollectedDigits";
			case _AttributeLastDigit :
				return "AttributeLastDigit";
			case _AttributeInputMask :
				return "AttributeInputMask";
			case _AttributeErrorCode :
				return "AttributeErrorCode";
			case _AttributeAddressType :
				return "AttributeAddressType";
			case _AttributeAddressMode :
				return "AttributeAddressMode";
			case _AttributeRegisterMode :
				return "AttributeRegisterMode";
			case _AttributeControlMode :
				return "AttributeControlMode";
			// Each returned string must match its case exactly. No lookup in this class converts
			// text back to a code, so a misspelled string here would only show up in printed
			// output.
			case _AttributeUserData :
				return "AttributeUserData";
			case _AttributeDataKey :
				return "AttributeDataKey";
			case _AttributeExtensions :
				return "AttributeExtensions";
			case _AttributeCallType :
				return "AttributeCallType";
			case _AttributeCallingLineName :
				return "AttributeCallingLineName";
			case _AttributeAddressInfoType :
				return "AttributeAddressInfoType";
			case _AttributeAddressInfoStatus :
				return "AttributeAddressInfoStatus";
			case _AttributeUserEvent :
				return "AttributeUserEvent";
			case _AttributeCommunicationDN :
				return "AttributeCommunicationDN";
			case _AttributeRouteType :
				return "AttributeRouteType";
			case _AttributeServerVersion :
				return "AttributeServerVersion";
			case _AttributeServerRole :
				return "AttributeServerRole";
			case _AttributeServerCapabilityMask :
				return "AttributeServerCapabilityMask";
			case _AttributeApplicationName :
				return "AttributeApplicationName";
			case _AttributeApplicationPassword :
				return "AttributeApplicationPassword";
			case _AttributeMergeType :
				return "AttributeMergeType";
			case _AttributeForwardMode :
				return "AttributeForwardMode";
			case _AttributeDTMFDigits :
				return "AttributeDTMFDigits";
			case _AttributeLocation :
				return "AttributeLocation";
			case _AttributeRemoteLocation :
				return "AttributeRemoteLocation";
			case _AttributeRemoteConnID :
				return "AttributeRemoteConnID";
			case _AttributeRemoteDN :
				return "AttributeRemoteDN";
			case _AttributeMakeCallType :
				return "AttributeMakeCallType";
			case _AttributeCallInfoType :
				return "AttributeCallInfoType";
			case _AttributeHomeLocation :
				return "AttributeHomeLocation";
			case _AttributeCustomerID :
				return "AttributeCustomerID";
			case _AttributeFirstTransferHomeLocation :
				return "AttributeFirstTransferHomeLocation";
			case _AttributeFirstTransferOrigDN :
				return "AttributeFirstTransferOrigDN";
			case _AttributeLastTransferHomeLocation :
				return "AttributeLastTransferHomeLocation";
			case _AttributeLastTransferOrigDN :
				return "AttributeLastTransferOrigDN";
			case _AttributeSetOperation :
				return "AttributeSetOperation";
			case _AttributeNewConnID :
				return "AttributeNewConnID";
			case _AttributeTreatmentType :
				return "AttributeTreatmentType";
			case _AttributeTreatmentParms :
				return "AttributeTreatmentParms";
			case _AttributeCLID :
				return "AttributeCLID";
			case _AttributeTimeinSecs :
				return "AttributeTimeinSecs";
			case _AttributeTimeinuSecs :
				return "AttributeTimeinuSecs";
			case _AttributeSwitchInfoType :
				return "AttributeSwitchInfoType";
			case _AttributeXRouteType :
				return "AttributeXRouteType";
			case _AttributeAccessNumber :
				return "AttributeAccessNumber";
			case _AttributeXReferenceID :
				return "AttributeXReferenceID";
			case _AttributePlace :
				return "AttributePlace";
			case _AttributePriority :
				return "AttributePriority";
			case _AttributeAgentIdleReason :
				return "AttributeAgentIdleReason";
			case _AttributeRegistrationCode :
				return "AttributeRegistrationCode";
			case _AttributeDNSyncInfo :
				return "AttributeDNSyncInfo";
			case _AttributeMediaType :
				return "AttributeMediaType";
			case _AttributeLocationInfoType :
				return "AttributeLocationInfoType";
			case _AttributeOriginalConnID :
				return "AttributeOriginalConnID";
			case _AttributeConsultType :
				return "AttributeConsultType";
			case _AttributeMonitorNextCallType :
				return "AttributeMonitorNextCallType";
			case _AttributeClientID :
				return "AttributeClientID";
			case _AttributeProtocolID :
				return "AttributeProtocolID";
			case _AttributePreviousCallID :
				return "AttributePreviousCallID";
			case _AttributePrivateMsgID :
				return "AttributePrivateMsgID";
			case _AttributeFirstTransferConnID :
				return "AttributeFirstTransferConnID";
			case _AttributeLastTransferConnID :
				return "AttributeLastTransferConnID";
			case _AttributeSessionID :
				return "AttributeSessionID";
			case _AttributeHost :
				return "AttributeHost";
			case _AttributePort :
				return "AttributePort";
			case _AttributeDBID :
				return "AttributeDBID";
			case _AttributeOtherDBID :
				return "AttributeOtherDBID";
			case _AttributeThirdPartyDBID :
				return "AttributeThirdPartyDBID";
			case _AttributeCause :
				return "AttributeCause";
			case _AttributeDN :
				return "AttributeDN";
			case _AttributeDialedNumber :
				return "AttributeDialedNumber";
			case _AttributeOriginConnID :
				return "AttributeOriginConnID";
			case _AttributeRefConnID :
				return "AttributeRefConnID";
			case _AttributeReliability :
				return "AttributeReliability";
			case _AttributeTimeStamp :
				return "AttributeTimeStamp";
			case _AttributeSwitchTime :
				return "AttributeSwitchTime";
			case _AttributePartyID :
				return "AttributePartyID";
			case _AttributePartyType :
				return "AttributePartyType";
			case _AttributePartyState :
				return "AttributePartyState";
			case _AttributeRefParty :
				return "AttributeRefParty";
			case _AttributeCtrlParty :
				return "AttributeCtrlParty";
			case _AttributeRemoteLoc :
				return "AttributeRemoteLoc";
			case _AttributeRemoteParty :
				return "AttributeRemoteParty";
			case _AttributeDevice :
				return "AttributeDevice";
			// The reserved codes get names too, so 130 prints as AttributeReserved_1 rather than
			// the Unknown text.
			case _AttributeReserved_1 :
				return "AttributeReserved_1";
			case _AttributeReserved_2 :
				return "AttributeReserved_2";
			case _AttributeUpdateRevision :
				return "AttributeUpdateRevision";
			case _AttributeReturnReceipt :
				return "AttributeReturnReceipt";
			case _AttributeReturnReceiptDN :
				return "AttributeReturnReceiptDN";
			case _AttributeServerXCapabilities :
				return "AttributeServerXCapabilities";
			case _AttributeNetworkCallState :
				return "AttributeNetworkCallState";
			case _AttributeNetworkDestState :
				return "AttributeNetworkDestState";
			case _AttributeNetworkPartyRole :
				return "AttributeNetworkPartyRole";
			// Reached for any int outside 0 to 138. Unlike fromInt it returns text carrying the
			// number instead of throwing: for example, 139 gives Unknown TeleAttributeType # 139
			// and -1 gives Unknown TeleAttributeType # -1. That makes it usable for codes fromInt
			// rejects.
			default :
				// The boxed Integer is used only to produce the decimal digits of the code for the
				// message.
				return "Unknown TeleAttributeType # " + new Integer(m_nEnumValue).toString();
		}
	}

	/**
	 * Converts a raw code into its shared instance without allocating. The switch returns the very
	 * object stored in the matching field, so fromInt(110) == AttributePort holds. Callers must
	 * handle TeleTypeException for any code outside 0 to 138.
	 */
	public final static TeleAttributeType fromInt(int m_nEnumValue) throws TeleTypeException {
		// Exact match on each of the 139 codes. Because they run without gaps from 0, a code
		// appended as 139 needs only one more label here and one in toString.
		switch (m_nEnumValue) {
			case _AttributeProtocolVersion :
				return AttributeProtocolVersion;
			case _AttributeErrorMessage :
				return AttributeErrorMessage;
			case _AttributeReferenceID :
				return AttributeReferenceID;
			case _AttributeCallID :
				return AttributeCallID;
			case _AttributeNodeID :
				return AttributeNodeID;
			case _AttributeNetworkCallID :
				return AttributeNetworkCallID;
			case _AttributeNetworkNodeID :
				return AttributeNetworkNodeID;
			case _AttributeTransferredNetworkCallID :
				return AttributeTransferredNetworkCallID;
			case _AttributeTransferredNetworkNodeID :
				return AttributeTransferredNetworkNodeID;
			case _AttributeConnID :
				return AttributeConnID;
			case _AttributePreviousConnID :
				return AttributePreviousConnID;
			case _AttributeTransferConnID :
				return AttributeTransferConnID;
			case _AttributeConferenceConnID :
				return AttributeConferenceConnID;
			case _AttributeCallState :
				return AttributeCallState;
			case _AttributeAgentID :
				return AttributeAgentID;
			// Code 15 returns its instance like every other accepted value. Nothing here filters
			// codes by what their names say.
			case _AttributeAgentStateReasonUnused :
				return AttributeAgentStateReasonUnused;
			case _AttributeAgentWorkMode :
				return AttributeAgentWorkMode;
			case _AttributeReason :
				return AttributeReason;
			case _AttributeDNIS :
				return AttributeDNIS;
			case _AttributeANI :
				return AttributeANI;
			case _AttributeThisDN :
				return AttributeThisDN;
			case _AttributeThisQueue :
				return AttributeThisQueue;
			case _AttributeThisTrunk :
				return AttributeThisTrunk;
			case _AttributeThisDNRole :
				return AttributeThisDNRole;
			case _AttributeOtherDN :
				return AttributeOtherDN;
			case _AttributeOtherQueue :
				return AttributeOtherQueue;
			case _AttributeOtherTrunk :
				return AttributeOtherTrunk;
			case _AttributeOtherDNRole :
				return AttributeOtherDNRole;
			case _AttributeThirdPartyDN :
				return AttributeThirdPartyDN;
			case _AttributeThirdPartyQueue :
				return AttributeThirdPartyQueue;
			case _AttributeThirdPartyTrunk :
				return AttributeThirdPartyTrunk;
			case _AttributeThirdPartyDNRole :
				return AttributeThirdPartyDNRole;
			case _AttributeMusicPath :
				return AttributeMusicPath;
			case _AttributeVoiceFileName :
				return AttributeVoiceFileName;
			case _AttributeFileHandle :
				return AttributeFileHandle;
			case _AttributeUserID :
				return AttributeUserID;
			case _AttributePassword :
				return AttributePassword;
			case _AttributeVoiceSegment :
				return AttributeVoiceSegment;
			case _AttributeVoiceIFlag :
				return AttributeVoiceIFlag;
			case _AttributeVoiceCFlag :
				return AttributeVoiceCFlag;
			case _AttributeNumberOfDigits :
				return AttributeNumberOfDigits;
			case _AttributeTerminateDigits :
				return AttributeTerminateDigits;
			case _AttributeTimeout :
				return AttributeTimeout;
			case _AttributeCollectedDigits :
				return AttributeCollectedDigits;
			case _AttributeLastDigit :
				return AttributeLastDigit;
			case _AttributeInputMask :
				return AttributeInputMask;
			case _AttributeErrorCode :
				return AttributeErrorCode;
			case _AttributeAddressType :
				return AttributeAddressType;
			case _AttributeAddressMode :
				return AttributeAddressMode;
			case _AttributeRegisterMode :
				return AttributeRegisterMode;
			case _AttributeControlMode :
				return AttributeControlMode;
			case _AttributeUserData :
				return AttributeUserData;
			case _AttributeDataKey :
				return AttributeDataKey;
			case _AttributeExtensions :
				return AttributeExtensions;
			case _AttributeCallType :
				return AttributeCallType;
			case _AttributeCallingLineName :
				return AttributeCallingLineName;
			case _AttributeAddressInfoType :
				return AttributeAddressInfoType;
			case _AttributeAddressInfoStatus :
				return AttributeAddressInfoStatus;
			case _AttributeUserEvent :
				return AttributeUserEvent;
			case _AttributeCommunicationDN :
				return AttributeCommunicationDN;
			case _AttributeRouteType :
				return AttributeRouteType;
			case _AttributeServerVersion :
				return AttributeServerVersion;
			case _AttributeServerRole :
				return AttributeServerRole;
			case _AttributeServerCapabilityMask :
				return AttributeServerCapabilityMask;
			case _AttributeApplicationName :
				return AttributeApplicationName;
			case _AttributeApplicationPassword :
				return AttributeApplicationPassword;
			case _AttributeMergeType :
				return AttributeMergeType;
			case _AttributeForwardMode :
				return AttributeForwardMode;
			case _AttributeDTMFDigits :
				return AttributeDTMFDigits;
			case _AttributeLocation :
				return AttributeLocation;
			case _AttributeRemoteLocation :
				return AttributeRemoteLocation;
			case _AttributeRemoteConnID :
				return AttributeRemoteConnID;
			case _AttributeRemoteDN :
				return AttributeRemoteDN;
			case _AttributeMakeCallType :
				return AttributeMakeCallType;
			case _AttributeCallInfoType :
				return AttributeCallInfoType;
			case _AttributeHomeLocation :
				return AttributeHomeLocation;
			case _AttributeCustomerID :
				return AttributeCustomerID;
			case _AttributeFirstTransferHomeLocation :
				return AttributeFirstTransferHomeLocation;
			case _AttributeFirstTransferOrigDN :
				return AttributeFirstTransferOrigDN;
			case _AttributeLastTransferHomeLocation :
				return AttributeLastTransferHomeLocation;
			case _AttributeLastTransferOrigDN :
				return AttributeLastTransferOrigDN;
			case _AttributeSetOperation :
				return AttributeSetOperation;
			case _AttributeNewConnID :
				return AttributeNewConnID;
			case _AttributeTreatmentType :
				return AttributeTreatmentType;
			case _AttributeTreatmentParms :
				return AttributeTreatmentParms;
			// Matches 85 to AttributeCLID. Each return must name the field built from the same
			// constant as the label, or the returned object's getEnumValue would differ from the
			// input.
			case _AttributeCLID :
				return AttributeCLID;
			case _AttributeTimeinSecs :
				return AttributeTimeinSecs;
			case _AttributeTimeinuSecs :
				return AttributeTimeinuSecs;
			case _AttributeSwitchInfoType :
				return AttributeSwitchInfoType;
			case _AttributeXRouteType :
				return AttributeXRouteType;
			case _AttributeAccessNumber :
				return AttributeAccessNumber;
			case _AttributeXReferenceID :
				return AttributeXReferenceID;
			case _AttributePlace :
				return AttributePlace;
			case _AttributePriority :
				return AttributePriority;
			case _AttributeAgentIdleReason :
				return AttributeAgentIdleReason;
			case _AttributeRegistrationCode :
				return AttributeRegistrationCode;
			case _AttributeDNSyncInfo :
				return AttributeDNSyncInfo;
			case _AttributeMediaType :
				return AttributeMediaType;
			case _AttributeLocationInfoType :
				return AttributeLocationInfoType;
			case _AttributeOriginalConnID :
				return AttributeOriginalConnID;
			case _AttributeConsultType :
				return AttributeConsultType;
			case _AttributeMonitorNextCallType :
				return AttributeMonitorNextCallType;
			case _AttributeClientID :
				return AttributeClientID;
			case _AttributeProtocolID :
				return AttributeProtocolID;
			case _AttributePreviousCallID :
				return AttributePreviousCallID;
			case _AttributePrivateMsgID :
				return AttributePrivateMsgID;
			case _AttributeFirstTransferConnID :
				return AttributeFirstTransferConnID;
			case _AttributeLastTransferConnID :
				return AttributeLastTransferConnID;
			case _AttributeSessionID :
				return AttributeSessionID;
			case _AttributeHost :
				return AttributeHost;
			case _AttributePort :
				return AttributePort;
			case _AttributeDBID :
				return AttributeDBID;
			case _AttributeOtherDBID :
				return AttributeOtherDBID;
			case _AttributeThirdPartyDBID :
				return AttributeThirdPartyDBID;
			case _AttributeCause :
				return AttributeCause;
			case _AttributeDN :
				return AttributeDN;
			case _AttributeDialedNumber :
				return AttributeDialedNumber;
			case _AttributeOriginConnID :
				return AttributeOriginConnID;
			case _AttributeRefConnID :
				return AttributeRefConnID;
			case _AttributeReliability :
				return AttributeReliability;
			case _AttributeTimeStamp :
				return AttributeTimeStamp;
			case _AttributeSwitchTime :
				return AttributeSwitchTime;
			case _AttributePartyID :
				return AttributePartyID;
			case _AttributePartyType :
				return AttributePartyType;
			case _AttributePartyState :
				return AttributePartyState;
			case _AttributeRefParty :
				return AttributeRefParty;
			case _AttributeCtrlParty :
				return AttributeCtrlParty;
			case _AttributeRemoteLoc :
				return AttributeRemoteLoc;
			case _AttributeRemoteParty :
				return AttributeRemoteParty;
			case _AttributeDevice :
				return AttributeDevice;
			// Reserved codes 130 and 131 are accepted here and return their own instances.
			case _AttributeReserved_1 :
				return AttributeReserved_1;
			case _AttributeReserved_2 :
				return AttributeReserved_2;
			case _AttributeUpdateRevision :
				return AttributeUpdateRevision;
			case _AttributeReturnReceipt :
				return AttributeReturnReceipt;
			case _AttributeReturnReceiptDN :
				return AttributeReturnReceiptDN;
			case _AttributeServerXCapabilities :
				return AttributeServerXCapabilities;
			case _AttributeNetworkCallState :
				return AttributeNetworkCallState;
			case _AttributeNetworkDestState :
				return AttributeNetworkDestState;
			// This is the last accepted code. Any label added after it must also have a matching
			// case in toString for the name to print.
			case _AttributeNetworkPartyRole :
				return AttributeNetworkPartyRole;
			// Only values with no label reach this point. The exception carries a
			// TeleExceptionType built from 2 and a fixed message that does not include the number,
			// so a caller that wants the value in its logs must keep the input, for example by
			// passing it to toString(int).
			default :
				throw new TeleTypeException(new TeleExceptionType(2),
					"Illegal TeleAttributeType");
		}
	}

	/**
	 * Two TeleAttributeType objects are equal when their codes match, which agrees with identity
	 * for the shared fields since each code has one instance. Null or any object of another class
	 * gives false, even another enum type holding the same number.
	 */
	public boolean equals(Object rhs) {
		// The cast runs only after instanceof succeeds, so it cannot throw ClassCastException. The
		// argument's code is read through getEnumValue, while this object's side reads the
		// inherited field directly.
		if ((null != rhs) && (rhs instanceof TeleAttributeType) && ((TeleAttributeType) rhs).getEnumValue() == m_nEnumValue) {
			return true;
		}
		// Reached for null, an argument that is not a TeleAttributeType, or one with a different
		// code, such as AttributeHost at 109 compared against AttributePort at 110.
		return false;
	}
}
