/*
 * Wraps the inherited telephony event record in typed accessors. Integer codes held in the base
 * fields are converted to and from Tele* enum-like types, and nested structures (connection IDs,
 * key-value lists, the capability mask, the timestamp and the call history) are handed out as
 * newly built Tele* wrappers. Getters that decode a code return null when that type's fromInt
 * throws TeleTypeException. Getters for wrapped references return null when the field is null, not
 * an empty wrapper. Setters work the other way, storing getEnumValue() or the object itself.
 * printEvent reads the fields back through these getters and writes a readable multi-line dump,
 * skipping most fields that hold -1 or null.
 */
package Daldario.JTele;

import Daldario.TLib.TEvent;
import Daldario.TLib.TlibErr;

import java.io.Serializable;

/**
 * Class for handling a generic event<p>
 */
public class
    TeleEvent
extends
    TEvent
implements
    Serializable
{

/**
 * Leaves every inherited field as TEvent's no-arg constructor sets it, so callers fill the event
 * through the setters below.
 */
public
    TeleEvent()
{
}

public
    TeleEvent(TeleEventType arg_enTeleEventType)
{
    // Only the numeric code of the type is passed to the base constructor. A null argument throws
    // NullPointerException before the base object is built.
    super(arg_enTeleEventType.getEnumValue());
}

public
    TeleEvent(TEvent arg_TEvent)
{
}

// get

// TEvent
/**
 * Gets the name of the event
 *
 * @return the name of the current event.
 */
public String
    getName()
{
    // Returns a trimmed copy of the inherited name, so surrounding padding never reaches callers.
    // printEvent trims the same way when it writes its header line.
    return super.getEventName().trim();
}
/**
 * Decodes the stored Event code through TeleEventType.fromInt. A code that fromInt rejects with
 * TeleTypeException makes this return null rather than throw, so callers must null-check the
 * result.
 */
public TeleEventType
    getEventType()
{
    TeleEventType enTeleEventType = null;
	try
    {
		enTeleEventType = TeleEventType.fromInt(Event);
	}
    catch (TeleTypeException e)
    {
		enTeleEventType = null;
	}
	return enTeleEventType;
}

/**
 * The integer getters return the inherited field unchanged. printEvent treats -1 in these fields
 * as unset and omits them.
 */
public int
    getReferenceID()
{
    return ReferenceID;
}

public int
    getCallID()
{
    return CallID;
}
public int
    getNodeID()
{
    return NodeID;
}
public int
    getNetworkCallID()
{
    return NetworkCallID;
}
public int
    getNetworkNodeID()
{
    return NetworkNodeID;
}
/**
 * Uses the same decode-or-null rule as getEventType. printEvent calls this several times in a row,
 * and each call runs fromInt again on the stored CallState.
 */
public TeleCallState
    getCallState()
{
	TeleCallState enCallState = null;
	try
    {
		enCallState = TeleCallState.fromInt(CallState);
	}
    catch (TeleTypeException e)
    {
		enCallState = null;
	}
	return enCallState;
}
public TeleCallType
    getCallType()
{
    TeleCallType enCallType = null;
	try
    {
		enCallType = TeleCallType.fromInt(CallType);
	}
    catch (TeleTypeException e)
    {
		enCallType = null;
	}
	return enCallType;
}
public TeleAgentWorkMode
    getWorkMode()
{
    TeleAgentWorkMode enWorkMode = null;
	try
    {
		enWorkMode = TeleAgentWorkMode.fromInt(WorkMode);
	}
    catch (TeleTypeException e)
    {
		enWorkMode = null;
	}
	return enWorkMode;
}
public int
    getErrorCode()
{
    return ErrorCode;
}
public int
    getThisTrunk()
{
    return ThisTrunk;
}
/**
 * The three DN-role getters share TeleDNRole but read separate fields (ThisDNRole, OtherDNRole,
 * ThirdPartyDNRole), so each party's role is decoded on its own and can be null independently.
 */
public TeleDNRole
    getThisDNRole()
{
    TeleDNRole enThisDNRole = null;
	try
    {
		enThisDNRole = TeleDNRole.fromInt(ThisDNRole);
	}
    catch (TeleTypeException e)
    {
		enThisDNRole = null;
	}
	return enThisDNRole;
}
public int
    getOtherTrunk()
{
    return OtherTrunk;
}
public TeleDNRole
    getOtherDNRole()
{
    TeleDNRole enOtherDNRole = null;
	try
    {
		enOtherDNRole = TeleDNRole.fromInt(OtherDNRole);
	}
    catch (TeleTypeException e)
    {
		enOtherDNRole = null;
	}
	return enOtherDNRole;
}
public int
    getThirdPartyTrunk()
{
    return ThirdPartyTrunk;
}
public TeleDNRole
    getThirdPartyDNRole()
{
    TeleDNRole enThirdPartyDNRole = null;
	try
    {
		enThirdPartyDNRole = TeleDNRole.fromInt(ThirdPartyDNRole);
	}
    catch (TeleTypeException e)
    {
		enThirdPartyDNRole = null;
	}
	return enThirdPartyDNRole;
}
public int
    getFileHandle()
{
    return FileHandle;
}
/**
 * Info type and info status use different enum types and different fields. Each is decoded
 * separately with the same null fallback.
 */
public TeleAddressInfoType
    getInfoType()
{
    TeleAddressInfoType enInfoType = null;
	try
    {
		enInfoType = TeleAddressInfoType.fromInt(InfoType);
	}
    catch (TeleTypeException e)
    {
		enInfoType = null;
	}
	return enInfoType;
}
public TeleAddressStatusInfoType
    getInfoStatus()
{
    TeleAddressStatusInfoType enInfoStatus = null;
	try
    {
		enInfoStatus = TeleAddressStatusInfoType.fromInt(InfoStatus);
	}
    catch (TeleTypeException e)
    {
		enInfoStatus = null;
	}
	return enInfoStatus;
}
public TeleTreatmentType getTreatmentType()
{
    TeleTreatmentType enTreatmentType = null;
	try
    {
		enTreatmentType = TeleTreatmentType.fromInt(TreatmentType);
	}
    catch (TeleTypeException e)
    {
		enTreatmentType = null;
	}
	return enTreatmentType;
}
/**
 * getRouteType and getXRouteType read different fields (RouteType and XRouteType) and decode them
 * with different types, so one can be null while the other is set.
 */
public TeleRouteType
    getRouteType()
{
    TeleRouteType enTeleRouteType = null;
	try
    {
		enTeleRouteType = TeleRouteType.fromInt(RouteType);
	}
    catch (TeleTypeException e)
    {
		enTeleRouteType = null;
	}
	return enTeleRouteType;
}
public TeleServerRole
    getServerRole()
{
    TeleServerRole enTeleServerRole = null;
	try
    {
		enTeleServerRole = TeleServerRole.fromInt(ServerRole);
	}
    catch (TeleTypeException e)
    {
		enTeleServerRole = null;
	}
	return enTeleServerRole;
}
/**
 * String getters return the stored reference as is, null included. printEvent relies on null
 * meaning the value is absent.
 */
public String
    getServerVersion()
{
	return ServerVersion;
}
public String
    getAgentID()
{
    return AgentID;
}
public String
    getErrorMessage()
{
    return ErrorMessage;
}
public String
    getCollectedDigits()
{
    return CollectedDigits;
}
public String
    getThisDN()
{
    return ThisDN;
}
public String
    getThisQueue()
{
    return ThisQueue;
}
public String
    getOtherDN()
{
    return OtherDN;
}
public String
    getOtherQueue()
{
    return OtherQueue;
}
public String
    getThirdPartyDN()
{
    return ThirdPartyDN;
}
public String
    getThirdPartyQueue()
{
    return ThirdPartyQueue;
}
public String
    getDNIS()
{
    return DNIS;
}
public String
    getANI()
{
    return ANI;
}
public String
    getCLID()
{
    return CLID;
}
public String
    getHomeLocation()
{
    return HomeLocation;
}
public String
    getCustomerID()
{
    return CustomerID;
}
public String
    getCallingLineName()
{
    return CallingLineName;
}
/**
 * Builds a new TeleCallHistoryInfo around the stored CallHistory on every call, so two calls never
 * return the same object.
 */
public TeleCallHistoryInfo
    getTeleCallHistoryInfo()
{
    TeleCallHistoryInfo teleCallHistoryInfo=new TeleCallHistoryInfo(CallHistory);
    return teleCallHistoryInfo;
}
/**
 * Rebuilds a mask from the raw value of Capabilities through the byte-array constructor, starting
 * at offset 0.
 */
public TeleEventMask
    getTeleEventMask() {
    TeleEventMask teleEventMask=new TeleEventMask(Capabilities.getValue(), 0);
    return teleEventMask;
}
/**
 * Copies the seconds and useconds parts of the inherited Time field into a new TeleTimeStamp.
 */
public TeleTimeStamp
    getTeleTimeStamp() {
    TeleTimeStamp teleTimeStamp=new TeleTimeStamp(Time.seconds, Time.useconds);
    return teleTimeStamp;
}
/**
 * Returns null when ConnID is unset instead of wrapping null; otherwise returns a new
 * TeleConnectionID built from it. getPreviousConnID follows the same rule for PreviousConnID.
 */
public TeleConnectionID
    getConnID()
{
    TeleConnectionID teleConnectionID = null;
    if(null!=ConnID)
        teleConnectionID=new TeleConnectionID(ConnID);
    return teleConnectionID;
}
public TeleConnectionID
    getPreviousConnID()
{
    TeleConnectionID teleConnectionID = null;
    if(null!=PreviousConnID)
        teleConnectionID=new TeleConnectionID(PreviousConnID);
    return teleConnectionID;
}

/**
 * The four key-value list getters (user data, reasons, extensions, treatment parameters) all check
 * for null, then wrap. An absent list therefore comes back as null, not as an empty TeleTKVList.
 */
public TeleTKVList
    getUserData()
{
    TeleTKVList teleTKVList = null;
    if(null!=UserData)
        teleTKVList = new TeleTKVList(UserData);
	return teleTKVList;
}
public TeleTKVList
    getReasons()
{
    TeleTKVList teleTKVList = null;
    if(null!=Reasons)
        teleTKVList = new TeleTKVList(Reasons);
	return teleTKVList;
}
public TeleTKVList
    getExtensions()
{
    TeleTKVList teleTKVList = null;
    if(null!=Extensions)
        teleTKVList = new TeleTKVList(Extensions);
	return teleTKVList;
}
public String
    getAccessNumber()
{
	return AccessNumber;
}
public TeleXRouteType
    getXRouteType()
{
	TeleXRouteType enTeleXRouteType = null;
	try
    {
		enTeleXRouteType = TeleXRouteType.fromInt(XRouteType);
	}
    catch (TeleTypeException e)
    {
		enTeleXRouteType = null;
	}
    return enTeleXRouteType;
}
public int
    getXReferenceID()
{
	return XReferenceID;
}
public TeleTKVList
    getTreatmentParameters()
{
    TeleTKVList teleTKVList =null;
    if(null!= TreatmentParameters)
        teleTKVList = new TeleTKVList(TreatmentParameters);
	return teleTKVList;
}
public String
    getPlace()
{
	return Place;
}
public int
    getTimeout()
{
	return Timeout;
}
/**
 * These three getters decode the MediaType, LocationInfo and MonitorNextCallType fields; the
 * getter names do not match the field names. Each falls back to null when fromInt rejects the
 * code.
 */
public TeleMediaType
    getTeleMediaType()
{
    TeleMediaType enumTeleMediaType=null;
	try
    {
		enumTeleMediaType=TeleMediaType.fromInt(MediaType);
	}
    catch (TeleTypeException e)
    {
		enumTeleMediaType = null;
	}
	return enumTeleMediaType;
}
public TeleLocationInfoType
    getTeleLocationInfoType()
{
    TeleLocationInfoType enumTeleLocationInfoType=null;
	try
    {
		enumTeleLocationInfoType=TeleLocationInfoType.fromInt(LocationInfo);
	}
    catch (TeleTypeException e)
    {
		enumTeleLocationInfoType = null;
	}
	return enumTeleLocationInfoType;
}
public TeleMonitorNextCallType
    getTeleMonitorNextCallType()
{
    TeleMonitorNextCallType enumTeleMonitorNextCallType=null;
	try
    {
		enumTeleMonitorNextCallType=TeleMonitorNextCallType.fromInt(MonitorNextCallType);
	}
    catch (TeleTypeException e)
    {
		enumTeleMonitorNextCallType = null;
	}
	return enumTeleMonitorNextCallType;
}

// set

// TEvent
public void
setEventType(TeleEventType arg_enTeleEventType)
{
    // Stores only the numeric code. getEventType converts it back, so a round trip returns
    // whatever fromInt maps that code to. A null argument throws NullPointerException.
    Event=arg_enTeleEventType.getEnumValue();
}

/**
 * The integer setters store the value as given. Storing -1 makes printEvent treat the field as
 * unset.
 */
public  void
    setReferenceID(int arg_ReferenceID)
{
	ReferenceID = arg_ReferenceID;
}

public  void
    setCallID(int arg_CallID)
{
    CallID = arg_CallID;
}
public  void
    setNodeID(int arg_NodeID)
{
    NodeID = arg_NodeID;
}
public  void
    setNetworkCallID(int arg_NetworkCallID)
{
    NetworkCallID = arg_NetworkCallID;
}
public  void
    setNetworkNodeID(int arg_NetworkNodeID)
{
    NetworkNodeID = arg_NetworkNodeID;
}
/**
 * Every enum-typed setter calls getEnumValue() on its argument, so passing null throws
 * NullPointerException.
 */
public void
    setCallState(TeleCallState arg_enCallState)
{
	CallState = arg_enCallState.getEnumValue();
}
public void
    setCallType(TeleCallType arg_enCallType)
{
	CallType = arg_enCallType.getEnumValue();
}
public void
    setWorkMode(TeleAgentWorkMode arg_enWorkMode)
{
	WorkMode = arg_enWorkMode.getEnumValue();
}
public void
    setErrorCode(int arg_ErrorCode)
{
	ErrorCode = arg_ErrorCode;
}
public void
    setThisTrunk (int arg_ThisTrunk)
{
	ThisTrunk = arg_ThisTrunk;
}
public void
    setThisDNRole(TeleDNRole arg_enThisDNRole)
{
	ThisDNRole = arg_enThisDNRole.getEnumValue();
}
public void
    setOtherTrunk (int arg_OtherTrunk)
{
	OtherTrunk = arg_OtherTrunk;
}
public void
    setOtherDNRole(TeleDNRole arg_enOtherDNRole)
{
	OtherDNRole = arg_enOtherDNRole.getEnumValue();
}
public void
    setThirdPartyTrunk(int arg_ThirdPartyTrunk)
{
	ThirdPartyTrunk = arg_ThirdPartyTrunk;
}
public void
    setThirdPartyDNRole(TeleDNRole arg_enThirdPartyDNRole)
{
	ThirdPartyDNRole = arg_enThirdPartyDNRole.getEnumValue();
}
public void
    setFileHandle(int arg_FileHandle)
{
	FileHandle = arg_FileHandle;
}
public void
    setInfoType(TeleAddressInfoType arg_enInfoType)
{
	InfoType = arg_enInfoType.getEnumValue();
}
public void
    setInfoStatus(TeleAddressStatusInfoType arg_enInfoStatus)
{
	InfoStatus = arg_enInfoStatus.getEnumValue();
}
public void
    setTreatmentType(TeleTreatmentType arg_enTreatmentType)
{
	TreatmentType = arg_enTreatmentType.getEnumValue();
}
public void
    setRouteType(TeleRouteType arg_enRouteType)
{
	RouteType = arg_enRouteType.getEnumValue();
}
public void
    setServerRole(TeleServerRole arg_enServerRole)
{
	ServerRole = arg_enServerRole.getEnumValue();
}
/**
 * String setters accept null, which the getters return unchanged and printEvent treats as absent.
 */
public void
    setServerVersion(String arg_ServerVersion)
{
	ServerVersion = arg_ServerVersion;
}
public void
    setAgentID (String arg_AgentID)
{
	AgentID = arg_AgentID;
}
public void setErrorMessage (String arg_ErrorMessage)
{
	ErrorMessage = arg_ErrorMessage;
}
public void setCollectedDigits (String arg_CollectedDigits)
{
	CollectedDigits = arg_CollectedDigits;
}
public void setThisDN (String arg_ThisDN)
{
	ThisDN = arg_ThisDN;
}
public void setThisQueue (String arg_ThisQueue)
{
	ThisQueue = arg_ThisQueue;
}
public void setOtherDN (String arg_OtherDN)
{
	OtherDN = arg_OtherDN;
}
public void setOtherQueue (String arg_OtherQueue)
{
	OtherQueue = arg_OtherQueue;
}
public void setThirdPartyDN (String arg_ThirdPartyDN)
{
	ThirdPartyDN = arg_ThirdPartyDN;
}
public void setThirdPartyQueue (String arg_ThirdPartyQueue)
{
	ThirdPartyQueue = arg_ThirdPartyQueue;
}
public void setDNIS (String arg_DNIS)
{
	DNIS = arg_DNIS;
}
public void setANI (String arg_ANI)
{
	ANI = arg_ANI;
}
public void setCLID (String arg_CLID)
{
	CLID = arg_CLID;
}
public void setHomeLocation (String arg_HomeLocation)
{
	HomeLocation = arg_HomeLocation;
}
public void setCustomerID (String arg_CustomerID)
{
	CustomerID = arg_CustomerID;
}
public void setCallingLineName (String arg_CallingLineName)
{
	CallingLineName = arg_CallingLineName;
}
/**
 * Stores the caller's object itself, not a copy, so later changes to that object are seen through
 * this event's field.
 */
public void setTeleCallHistoryInfo (TeleCallHistoryInfo arg_teleCallHistoryInfo)
{
	CallHistory = arg_teleCallHistoryInfo;
}
public void setTeleEventMask (TeleEventMask arg_teleEventMask) {
    Capabilities = arg_teleEventMask;
}
public void setTeleTimeStamp (TeleTimeStamp arg_teleTimeStamp) {
    Time = arg_teleTimeStamp;
}
/**
 * Passing null clears the ID. getConnID then returns null and printEvent leaves out the whole
 * connection block.
 */
public void
    setConnID(TeleConnectionID arg_teleConnID)
{
    ConnID  = arg_teleConnID;
}
public void
    setPreviousConnID(TeleConnectionID arg_teleConnID)
{
    PreviousConnID  = arg_teleConnID;
}
/**
 * Passing null removes the list. getUserData then returns null and printEvent prints no UserData
 * section; the other list setters behave the same way.
 */
public void setUserData(TeleTKVList arg_userData)
{
	UserData = arg_userData;
}
public void setReasons(TeleTKVList arg_reasons)
{
	Reasons = arg_reasons;
}
public void setExtensions(TeleTKVList arg_extensions)
{
	Extensions = arg_extensions;
}
public void setAccessNumber(String arg_accessNumber)
{
	AccessNumber = arg_accessNumber;
}
public void setXRouteType(TeleXRouteType arg_enXRouteType)
{
	XRouteType = arg_enXRouteType.getEnumValue();
}
public void setXReferenceID(int arg_xReferenceID)
{
    XReferenceID = arg_xReferenceID;
}
public void setTreatmentParameters(TeleTKVList arg_treatmentParameters)
{
    TreatmentParameters = arg_treatmentParameters;
}
public void setPlace(String arg_place)
{
    Place = arg_place;
}
public void setTimeout(int arg_timeout)
{
	Timeout = arg_timeout;
}
public void setTeleMediaType(TeleMediaType arg_eTeleMediaType)
{
    MediaType=arg_eTeleMediaType.getEnumValue();
}
public void setTeleLocationInfoType(TeleLocationInfoType arg_eTeleLocationInfoType)
{
    LocationInfo=arg_eTeleLocationInfoType.getEnumValue();
}
public void setTeleMonitorNextCallType(TeleMonitorNextCallType arg_eTeleMonitorNextCallType)
{
    MonitorNextCallType=arg_eTeleMonitorNextCallType.getEnumValue();
}

// print

synchronized public
    void printEvent(TeleCustomOutput arg_teleCustomOutput)
{
    // Writes the event to arg_teleCustomOutput as indented lines. The trimmed event name comes
    // first, then one section per field group in a fixed order. The method is synchronized, so
    // concurrent printEvent calls on the same event run one after another.
    arg_teleCustomOutput.println(this.getEventName().trim());
    if(null!=this.getServerVersion())
    {
        arg_teleCustomOutput.print("        TServer version:  "+this.getServerVersion());
        arg_teleCustomOutput.println();
    }
    // The value is printed in base 10 only when it is not -1. For example, 7 prints "
    // ReferenceID = 7".
    if(-1!=this.getReferenceID())
    {
        arg_teleCustomOutput.print("        ReferenceID = "
            +Integer.toString(this.getReferenceID(), 10));
        arg_teleCustomOutput.println();
    }
    // The outer check only groups the two fields. Each present one is printed on its own line.
    if(null!=this.getHomeLocation()
        ||
        null!=this.getCustomerID())
    {
        if(null!=this.getHomeLocation())
            arg_teleCustomOutput.println("        HomeLocation = "
                +this.getHomeLocation());
        if(null!=this.getCustomerID())
            arg_teleCustomOutput.println("        CustomerID = "
                +this.getCustomerID());
    }
    // An error line is written when either a code or a message is present. For example, code 3
    // with message "bad" prints "        Error code=3 "bad" => {" followed by
    // TlibErr.ErrcodeToString's text for 3 and "}". With only a message, the code and brace parts
    // are left out.
    if(-1!=this.getErrorCode()
        ||
        null!=this.getErrorMessage())
    {
        arg_teleCustomOutput.print("        Error");
        if(-1!=this.getErrorCode())
            arg_teleCustomOutput.print(" code="
                +Integer.toString(this.getErrorCode(), 10));
        if(null!=this.getErrorMessage())
            arg_teleCustomOutput.print(" \""+this.getErrorMessage()+"\"");
        if(-1!=this.getErrorCode())
            arg_teleCustomOutput.print(" => {"
                +TlibErr.ErrcodeToString(this.getErrorCode())+"}");
        arg_teleCustomOutput.println();
    }
    // The connection block needs a non-null ID that isClear() reports as not clear. CallID, NodeID
    // and the call type are printed only inside it, so they never appear for an event without a
    // connection.
    TeleConnectionID ConnID=this.getConnID();
    if(null!=ConnID
        && !ConnID.isClear())
    {
        if(-1!=this.getCallID()
            && !ConnID.isClear())
        {
            arg_teleCustomOutput.print("        CallID = "
                +Integer.toString(this.getCallID(), 10));
            arg_teleCustomOutput.println();
        }
        arg_teleCustomOutput.print("        ConnectionID = "
            +ConnID.connIDtoString());
        arg_teleCustomOutput.println();
        if(-1!=this.getNodeID())
        {
            arg_teleCustomOutput.print("        NodeID = "
                +Integer.toString(this.getNodeID(), 10));
            arg_teleCustomOutput.println();
        }
        if(null!=getCallType())
        {
            arg_teleCustomOutput.print("        Call type: ");
            // Five known call types get a word label. Any other decoded type prints its numeric
            // code. A code that fromInt rejects makes getCallType return null, so the label is
            // skipped.
            if(this.getCallType().equals(TeleCallType.CallTypeUnknown))
                arg_teleCustomOutput.print(" UNKNOWN");
            else if(this.getCallType().equals(TeleCallType.CallTypeInternal))
                arg_teleCustomOutput.print(" INTERNAL");
            else if(this.getCallType().equals(TeleCallType.CallTypeInbound))
                arg_teleCustomOutput.print(" INBOUND");
            else if(this.getCallType().equals(TeleCallType.CallTypeOutbound))
                arg_teleCustomOutput.print(" OUTBOUND");
            else if(this.getCallType().equals(TeleCallType.CallTypeConsult))
                arg_teleCustomOutput.print(" CONSULT");
            else arg_teleCustomOutput.print(Integer.toString(this.getCallType().getEnumValue()));
        }
        arg_teleCustomOutput.println();
    }
    TeleConnectionID PreviousConnID=this.getPreviousConnID();
    if(null!=PreviousConnID
        && !PreviousConnID.isClear())
    {
        arg_teleCustomOutput.print("        Previous ConnectionID = "
            +PreviousConnID.connIDtoString());
        arg_teleCustomOutput.println();
    }
    // Each network part is followed by its own println. For example, call ID 12 and node ID 3
    // print "        Network Call ID = 12" and then " NodeID = 3" on the next line.
    if(-1!=this.getNetworkCallID()
        ||
        -1!=this.getNetworkNodeID())
    {
        arg_teleCustomOutput.print("        Network");
        if(-1!=this.getNetworkCallID())
        {
            arg_teleCustomOutput.print(" Call ID = "
                +Integer.toString(this.getNetworkCallID(), 10));
            arg_teleCustomOutput.println();
        }
        if(-1!=this.getNetworkNodeID())
        {
            arg_teleCustomOutput.print(" NodeID = "
                +Integer.toString(this.getNetworkNodeID(), 10));
            arg_teleCustomOutput.println();
        }
    }
    // A decoded state with no listed label falls through to the final else, which prints its
    // numeric code. A code that fromInt rejects skips the state line entirely.
    if(null!=getCallState())
    {
        arg_teleCustomOutput.print("        Call state: ");
        if( this.getCallState().equals( TeleCallState.CallStateOk ) )
            arg_teleCustomOutput.print( "Ok" );
        else if( this.getCallState().equals( TeleCallState.CallStateTransferred ) )
            arg_teleCustomOutput.print( "Transferred" );
        else if( this.getCallState().equals( TeleCallState.CallStateConferenced ) )
            arg_teleCustomOutput.print( "Conferenced" );
        else if( this.getCallState().equals( TeleCallState.CallStateGeneralError ) )
            arg_teleCustomOutput.print( "GeneralError" );
        else if( this.getCallState().equals( TeleCallState.CallStateSystemError ) )
            arg_teleCustomOutput.print( "SystemError" );
        else if( this.getCallState().equals( TeleCallState.CallStateRemoteRelease ) )
            arg_teleCustomOutput.print( "RemoteRelease" );
        else if( this.getCallState().equals( TeleCallState.CallStateBusy ) )
            arg_teleCustomOutput.print( "Busy" );
        else if( this.getCallState().equals( TeleCallState.CallStateNoAnswer ) )
            arg_teleCustomOutput.print( "NoAnswer" );
        else if( this.getCallState().equals( TeleCallState.CallStateSitDetected ) )
            arg_teleCustomOutput.print( "SitDetected" );
        else if( this.getCallState().equals( TeleCallState.CallStateAnsweringMachineDetected ) )
            arg_teleCustomOutput.print( "AnsweringMachineDetected" );
        else if( this.getCallState().equals( TeleCallState.CallStateAllTrunksBusy ) )
            arg_teleCustomOutput.print( "AllTrunksBusy" );
        else if( this.getCallState().equals( TeleCallState.CallStateSitInvalidnum ) )
            arg_teleCustomOutput.print( "SitInvalidnum" );
        else if( this.getCallState().equals( TeleCallState.CallStateSitVacant ) )
            arg_teleCustomOutput.print( "SitVacant" );
        else if( this.getCallState().equals( TeleCallState.CallStateSitIntercept ) )
            arg_teleCustomOutput.print( "SitIntercept" );
        else if( this.getCallState().equals( TeleCallState.CallStateSitUnknown ) )
            arg_teleCustomOutput.print( "SitUnknown" );
        else if( this.getCallState().equals( TeleCallState.CallStateSitNocircuit ) )
            arg_teleCustomOutput.print( "SitNocircuit" );
        else if( this.getCallState().equals( TeleCallState.CallStateSitReorder ) )
            arg_teleCustomOutput.print( "SitReorder" );
        else if( this.getCallState().equals( TeleCallState.CallStateFaxDetected ) )
            arg_teleCustomOutput.print( "FaxDetected" );
        else if( this.getCallState().equals( TeleCallState.CallStateQueueFull ) )
            arg_teleCustomOutput.print( "QueueFull" );
        else if( this.getCallState().equals( TeleCallState.CallStateCleared ) )
            arg_teleCustomOutput.print( "Cleared" );
        else if( this.getCallState().equals( TeleCallState.CallStateOverflowed ) )
            arg_teleCustomOutput.print( "Overflowed" );
        else if( this.getCallState().equals( TeleCallState.CallStateAbandoned ) )
            arg_teleCustomOutput.print( "Abandoned" );
        else if( this.getCallState().equals( TeleCallState.CallStateRedirected ) )
            arg_teleCustomOutput.print( "Redirected" );
        else if( this.getCallState().equals( TeleCallState.CallStateForwarded ) )
            arg_teleCustomOutput.print( "Forwarded" );
        else if( this.getCallState().equals( TeleCallState.CallStateConsult ) )
            arg_teleCustomOutput.print( "Consult" );
        else if( this.getCallState().equals( TeleCallState.CallStatePickedup ) )
            arg_teleCustomOutput.print( "Pickedup" );
        else if( this.getCallState().equals( TeleCallState.CallStateDropped ) )
            arg_teleCustomOutput.print( "Dropped" );
        else if( this.getCallState().equals( TeleCallState.CallStateDroppednoanswer ) )
            arg_teleCustomOutput.print( "Droppednoanswer" );
        else if( this.getCallState().equals( TeleCallState.CallStateUnknown ) )
            arg_teleCustomOutput.print( "Unknown" );
        else arg_teleCustomOutput.print(
            Integer.toString(this.getCallState().getEnumValue())
            );
        arg_teleCustomOutput.println();
    }
    if(null!=this.getPlace())
        arg_teleCustomOutput.println("        Place = "
            +this.getPlace());
    // The line shows whichever of DN, trunk and role are present. For example, DN 1001, trunk 5
    // and RoleOrigination print "        This DN = 1001  [5]   /orig". Other roles print " /role:"
    // plus the code. A role alone does not trigger the section, and the queue goes on its own
    // line.
    if(null!=this.getThisDN()
        || null!=this.getThisQueue()
        || -1!=this.getThisTrunk())
    {
        arg_teleCustomOutput.print("        This DN = ");
        if(null!=this.getThisDN())
            arg_teleCustomOutput.print(this.getThisDN());
        if(-1!=this.getThisTrunk())
            arg_teleCustomOutput.print("  ["
                +Integer.toString(this.getThisTrunk(), 10)
                +"]  ");
        if(null!=this.getThisDNRole())
        {
            arg_teleCustomOutput.print(this.getThisDNRole().equals(TeleDNRole.RoleOrigination)?" /orig"
                :this.getThisDNRole().equals(TeleDNRole.RoleDestination)?" /dest"
                :" /role:"+Integer.toString(this.getThisDNRole().getEnumValue(), 10));
        }
        arg_teleCustomOutput.println();
        if(null!=this.getThisQueue())
            arg_teleCustomOutput.println("        ThisQueue="
                +this.getThisQueue());
    }
    // Uses the same layout as the This DN section, applied to the other party's DN, trunk, role
    // and queue.
    if(null!=this.getOtherDN()
        || null!=this.getOtherQueue()
        || this.getOtherTrunk() != -1)
    {
        arg_teleCustomOutput.print("        Other DN = ");
        if(null!=this.getOtherDN())
            arg_teleCustomOutput.print(this.getOtherDN());
        if(-1!=this.getOtherTrunk())
            arg_teleCustomOutput.print("  ["
                +Integer.toString(this.getOtherTrunk(), 10)
                +"]  ");
        if(null!=this.getOtherDNRole())
        {
            arg_teleCustomOutput.print(this.getOtherDNRole().equals(TeleDNRole.RoleOrigination)?" /orig"
                :this.getOtherDNRole().equals(TeleDNRole.RoleDestination)?" /dest"
                :" /role:"+Integer.toString(this.getOtherDNRole().getEnumValue(), 10));
        }
        arg_teleCustomOutput.println();
        if(null!=this.getOtherQueue())
            arg_teleCustomOutput.println("        OtherQueue="
                +this.getOtherQueue());
    }
    // Uses the same layout again for the third party, labelled "3rd-party".
    if(null!=this.getThirdPartyDN()
        || null!=this.getThirdPartyQueue()
        || -1!=this.getThirdPartyTrunk())
    {
        arg_teleCustomOutput.print("        3rd-party DN = ");
        if(null!=this.getThirdPartyDN())
            arg_teleCustomOutput.print(this.getThirdPartyDN());
        if(-1!=this.getThirdPartyTrunk())
            arg_teleCustomOutput.print("  ["
                +Integer.toString(this.getThirdPartyTrunk(), 10)
                +"]  ");
        if(null!=this.getThirdPartyDNRole())
        {
            arg_teleCustomOutput.print(this.getThirdPartyDNRole().equals(TeleDNRole.RoleOrigination)?" /orig"
                :this.getThirdPartyDNRole().equals(TeleDNRole.RoleDestination)?" /dest"
                :" /role:"+Integer.toString(this.getThirdPartyDNRole().getEnumValue(), 10));
        }
        arg_teleCustomOutput.println();
        if(null!=this.getThirdPartyQueue())
            arg_teleCustomOutput.println("        3rd-partyQueue="
                +this.getThirdPartyQueue());
    }
    if(null!=this.getAgentID())
        arg_teleCustomOutput.println("        AgentID = "
            +this.getAgentID());
    // The outer check only guards the group. DNIS, ANI and CLID are each printed on their own line
    // when non-null.
    if(null!=this.getDNIS()
        || null!=this.getANI()
        || null!=this.getCLID())
    {
        if(null!=this.getDNIS())
            arg_teleCustomOutput.println("        DNIS = "
                +this.getDNIS());
        if(null!=this.getANI())
            arg_teleCustomOutput.println("        ANI = "
                +this.getANI());
        if(null!=this.getCLID())
            arg_teleCustomOutput.println("        CLID = "
                +this.getCLID());
    }
    // Each non-null list prints itself through printTeleTKVList under its heading, in the order
    // user data, reasons, extensions, treatment parameters.
    TeleTKVList UserData=this.getUserData();
    if(null!=UserData)
        UserData.printTeleTKVList(arg_teleCustomOutput, "        UserData TKVList :");
    TeleTKVList Reasons=this.getReasons();
    if(null!=Reasons)
        Reasons.printTeleTKVList(arg_teleCustomOutput, "        Reasons TKVList :");
    TeleTKVList Extensions=this.getExtensions();
    if(null!=Extensions)
        Extensions.printTeleTKVList(arg_teleCustomOutput, "        Extensions TKVList :");
    TeleTKVList TreatmentParameters=this.getTreatmentParameters();
    if(null!=TreatmentParameters)
        TreatmentParameters.printTeleTKVList(arg_teleCustomOutput, "        TreatmentParameters TKVList :");
}
}
