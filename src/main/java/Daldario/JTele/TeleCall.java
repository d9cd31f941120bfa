package Daldario.JTele;

import Daldario.TLib.EventFactoryIF;
import Daldario.TLib.TCallHistoryInfo;
import Daldario.TLib.TConnectionID;
import Daldario.TLib.TEvent;
import Daldario.TLib.TServer;
import Daldario.TLib.TServerDispatchHandler;
import Daldario.TLib.TServerEx;
import Daldario.TLib.kwextp.KWException;
import Daldario.TLib.kwextp.KWProtocol;

import java.util.Vector;

/**
 A <code>TeleCall</code> object represents an individual telephone call. 
A <code>TeleCall</code> object is added to the child vector of a 
 <code>TeleAddress</code> in two scenarios:
 <ul> 
 <li>The user adds a <code>TeleCall</code> object when
          creating it. This call becomes bound to the address; if the address
          uses a default call and that call is the only one bound to it,
          the default call is replaced.
 <li>The call is created automatically by the application.
 </ul>

 After the party's last call has been released, the application must explicitly free 
 the <code>TeleCall</code> object before object model termination in order to ensure 
 successfull garbage collection of remaining child and parent objects.
 */
public class TeleCall extends TeleObj implements TServerDispatchHandler,
        EventFactoryIF,
        TeleCallFeatures {

    /** The T-Server request identifier. */
    private int m_nRefID = -1;

    /** The T-Server Call Connection identifier. */
    private TeleConnectionID m_TConnectionID = null;
    /** The T-Library call state. */
    private TeleCallState m_enTCallState = TeleCallState.CallStateUnknown;
    /** The T-Library call type. */
    private TeleCallType m_enTCallType = TeleCallType.CallTypeUnknown;
    /** Call history information. */
    private TeleCallHistoryInfo m_enTCallHistoryInfo = null;
    /** If true this call was created for "dial" call operation. */
    private boolean m_bIsReservedForDial = false;

    /** The T-Library route type. */
    private TeleRouteType m_enTRouteType = TeleRouteType.RouteTypeDefault;
    /** The T-Library make call type. */
    private TeleMakeCallType m_enTMakeCallType = TeleMakeCallType.MakeCallRegular;
    /** The T-Library merge type. */
    private TeleMergeType m_enTMergeType = TeleMergeType.MergeForTransfer;
    /** The T-Library treatment type. */
    private TeleTreatmentType m_enTTreatmentType =
            TeleTreatmentType.TreatmentUnknown;

    /** Extensions list. */
    private TeleTKVList m_kvlExtensions = null;
    /** Reasons list. */
    private TeleTKVList m_kvlReasons = null;
    /** User Data attached to this call by default. */
    private TeleTKVList m_kvlDefaultUserData = null;
    /** The T-Library parameters list. */
    private TeleTKVList m_kvlParameters = null;
    /** The Location parameter. */
    private String m_strLocation = null;
    /** Parent Address. */
    private TeleAddress m_TeleAddress = null;
    /** The request's event dispatcher. */
    private TServerDispatchHandler m_TServerDispatchHandler = null;
    /** Other Device Number. */
    private String m_strOtherDN = null;
    /** The event factory. */
    private EventFactoryIF m_eventFactory = null;

	/** The T-Library XRoute Type. */
	private TeleXRouteType m_XRouteType = TeleXRouteType.XRouteTypeDirect;

    /**
     * An enumerator for the custom T-Library call status.
     */
    public static final TeleCallStatus UNKNOWN = new TeleCallStatus(0x0);
    public static final TeleCallStatus ERROR = new TeleCallStatus(0x1);
    public static final TeleCallStatus RINGING = new TeleCallStatus(0x2);
    public static final TeleCallStatus DIALING = new TeleCallStatus(0x4);
    public static final TeleCallStatus DESTINATIONBUSY = new TeleCallStatus(0x8);
    public static final TeleCallStatus ESTABLISHED = new TeleCallStatus(0x10);
    public static final TeleCallStatus TRANSFERED = new TeleCallStatus(0x20);
    public static final TeleCallStatus CONFERENCED = new TeleCallStatus(0x40);
    public static final TeleCallStatus HELD = new TeleCallStatus(0x80);
    public static final TeleCallStatus DIGITSCOLLECTED = new TeleCallStatus(0x100);
    public static final TeleCallStatus ATTACHEDDATACHANGED = new TeleCallStatus(0x200);

    /**
     * A TeleCall constructor; creates an instance of the TeleCall object and binds
     * it to the designated parent TeleAddress object.
     * @param teleAddress
     *        A parent TeleAddress object.
     * @exception TeleCallException
     *        An error indicating invalid reference.
     */
    public TeleCall(TeleAddress teleAddress) throws TeleCallException {

        if (!(teleAddress instanceof TeleAddress)) {
            throw new TeleCallException(new TeleExceptionType(2),
                    null);
        }

        Vector teleCallPool = teleAddress.getTeleChildVector();

        if (teleAddress.m_bUseDefaultTeleCall && (teleCallPool.size() == 1)) {

            teleAddress.m_bUseDefaultTeleCall = false;
            teleCallPool.removeElementAt(0);
        }

        teleCallPool.addElement(this);

        // Create the parent reference
        m_TeleAddress = teleAddress;
    }

    /**
     * A TeleCall constructor; creates an instance of the TeleCall object and binds
     * it to the designated parent TeleAddress object. This constructor also allows
     * you to specify a custom event dispatcher for this request.
     * @param teleAddress
     *        A parent TeleAddress object.
     * @param TServerDispatchHandler
     *        The custom request dispatcher.
     * @exception TeleCallException
     *        An error indicating invalid reference.
     */
    public TeleCall(TeleAddress teleAddress,
                    TServerDispatchHandler TServerDispatchHandler)
            throws TeleCallException {
        this(teleAddress);
        m_TServerDispatchHandler = TServerDispatchHandler;
    }

    /**
     * A TeleCall constructor; creates an instance of the TeleCall object and binds
     * it to the designated parent TeleAddress object and allows you to specify a
     * custom event factory.
     * @param teleAddress
     *        A parent TeleAddress object.
     * @param eventFactory
     *        A custom event factory.
     * @exception TeleCallException
     *        An error indicating invalid reference.
     */
    public TeleCall(TeleAddress teleAddress, EventFactoryIF eventFactory)
            throws TeleCallException {
        this(teleAddress);
        m_eventFactory = eventFactory;
    }

    /**
     * A TeleCall constructor; creates an instance of the TeleCall object and binds
     * it to the designated parent TeleAddress object. This constructor also allows
     * you to specify a custom event dispatcher and a custom event factory.
     * @param teleAddress
     *        A parent TeleAddress object.
     * @param TServerDispatchHandler
     *        The custom request dispatcher.
     * @param eventFactory
     *        A custom event factory.
     * @exception TeleCallException
     *        An error indicating invalid reference.
     */
    public TeleCall(TeleAddress teleAddress,
                    TServerDispatchHandler TServerDispatchHandler,
                    EventFactoryIF eventFactory)
            throws TeleCallException {
        this(teleAddress);
        m_TServerDispatchHandler = TServerDispatchHandler;
        m_eventFactory = eventFactory;
    }

    /* package level */
    void detachParent(TeleAddress teleAddress) {

        if (!(teleAddress instanceof TeleAddress)) {
            return;
        }

        if (teleAddress == m_TeleAddress) {
            m_TeleAddress = null;
        }
    }

    /**
     * The default TeleCall destructor. Do not explicitly invoke the destructor.
     */
    protected synchronized void finalize() {
        if (m_TeleAddress != null) {
            m_TeleAddress.getTeleChildVector().removeElement(this);
        }
        m_TeleAddress = null;
    }

    /**
     * The T-Server event dispatcher for this request. This method is invoked only
     * if there is no custom event dispatcher. Do not explicitly invoke this method.
     * @param event
     *        The T-Server event to process.
     */
    protected void teleDispatchHandler(TEvent event) {
    }

    /**
     * The Daldario Object Control Solutions event dispatcher for this request.
     * This method is invoked only if there is no custom event dispatcher defined
     * for this request. Do not explicitly invoke this method.
     * @param event
     *        The Daldario Object Control Solutions event to process.
     */
    protected void teleDispatchHandler(TeleEvent event) {
    }

    /**
     * The T-Server event dispatcher. Do not explicitly invoke this method.
     * @param event
     *        The T-Server event to process.
     */
    public final void dispatch_function(TEvent event) {

        if (!(event instanceof TeleEvent)) {
            return;
        }

        TeleEvent teleEvent = (TeleEvent) event;

        // Update the call state and call type
        m_enTCallState = teleEvent.getCallState();
        if ((m_enTCallState == null)) {
            m_enTCallState = TeleCallState.CallStateUnknown;
        }
        m_enTCallType = teleEvent.getCallType();
        if ((m_enTCallType == null)) {
            m_enTCallType = TeleCallType.CallTypeUnknown;
        }
        m_strOtherDN = teleEvent.getOtherDN();
        // Set call history information
        setTeleCallHistoryInfo(teleEvent.getTeleCallHistoryInfo());

        // Update call status bits (values of the TeleCallStatus constants above)
        TeleEventType enTeleEventType = teleEvent.getEventType();

        if (null != enTeleEventType) {
            switch (enTeleEventType.getEnumValue()) {
                case 51: {
                    m_TeleStatusBitSet &= 0;
                    break;
                }
                case 52: {
                    m_TeleStatusBitSet |= 0x1;
                    break;
                }
                case 57:
                case 60:
                case 71: {
                    m_TeleStatusBitSet &= ~0x1;
                    m_TeleStatusBitSet |= 0x2;
                    break;
                }
                case 58:
                case 59:
                case 65:
                case 72: {
                    setConnectionID(null);
                    m_TeleStatusBitSet &= ~0x1;
                    m_TeleStatusBitSet &= 0;
                    break;
                }
                case 61: {
                    m_TeleStatusBitSet &= ~0x1;
                    m_TeleStatusBitSet |= 0x4;
                    break;
                }
                case 63: {
                    m_TeleStatusBitSet &= ~0x1;
                    m_TeleStatusBitSet |= 0x8;
                    break;
                }
                case 64: {
                    m_TeleStatusBitSet &= ~0x1;
                    m_TeleStatusBitSet &= ~0x2;
                    m_TeleStatusBitSet &= ~0x4;
                    m_TeleStatusBitSet |= 0x10;
                    break;
                }
                case 66: {
                    m_TeleStatusBitSet &= ~0x1;
                    m_TeleStatusBitSet |= 0x80;
                    break;
                }
                case 67: {
                    m_TeleStatusBitSet &= ~0x1;
                    m_TeleStatusBitSet &= ~0x80;
                    break;
                }
                case 68: {
                    m_TeleStatusBitSet &= ~0x1;
                    TeleDNRole tOtherDNRole = teleEvent.getThirdPartyDNRole();
                    if (null != tOtherDNRole) {
                        if (tOtherDNRole.equals(TeleDNRole.RoleTransferredBy)) {
                            m_TeleStatusBitSet |= 0x20;
                        } else if (tOtherDNRole.equals(TeleDNRole.RoleConferencedBy)) {
                            m_TeleStatusBitSet |= 0x40;
                        }
                    }
                    break;
                }
                case 69: {
                    m_TeleStatusBitSet &= ~0x1;
                    m_TeleStatusBitSet |= 0x40;
                    break;
                }
                case 70: {
                    m_TeleStatusBitSet &= ~0x1;
                    m_TeleStatusBitSet &= ~0x40;
                    break;
                }
                case 84: {
                    m_TeleStatusBitSet &= ~0x1;
                    m_TeleStatusBitSet |= 0x100;
                    break;
                }
                case 85: {
                    m_TeleStatusBitSet &= ~0x1;
                    m_TeleStatusBitSet |= 0x200;
                    break;
                }
                default:
                    break;
            }
        }

        if (m_TServerDispatchHandler != null) {
            m_TServerDispatchHandler.dispatch_function(teleEvent);
        } else {
            teleDispatchHandler(event);
            teleDispatchHandler(teleEvent);
        }

        m_RefIDVector.removeElement(new Integer(event.ReferenceID));
    }

    /* package level */
    synchronized boolean isItMyRefID(int nRefID) {
        boolean bIt = false;

        Integer iRefID = new Integer(nRefID);

        if (m_RefIDVector.indexOf(iRefID) != -1) {
            bIt = true;
        }

        return bIt;
    }

    /**
     * Route a call to a destination.
     * @param strDestination
     *        The redirection address.
     * @param strLocation
     *        The redirection address location.
     * @return 
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int routeCall(String strDestination,
                                      String strLocation) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().RouteCall(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    strDestination,
                    strLocation,
                    getRouteType(),
                    null,
                    getReasons(),
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Play music to a caller.
     * @param strMusic
     *        The ID number of the treatment announcement.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int giveMusicTreatment(String strMusic) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().GiveMusicTreatment(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    strMusic,
                    getReasons(),
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Play silence to a caller indefinitely.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int giveSilenceTreatment() throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().GiveSilenceTreatment(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    getReasons(),
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Generate RingBack signalling to a caller indefinitely.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int giveRingBackTreatment() throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().GiveRingBackTreatment(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    getReasons(),
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Play an announcement to a caller.
     * @param nAnnouncementType
     *        The type of announcement to be played.
     * @param strVoice
     *        The ID of the voice the treatment to be played.
     * @param nRepeatCount
     *        How often to repeat the announcement
     * @param nSilence
     *        The duration and the order of pause periods during announcement playback.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int playVoice(int nAnnouncementType, String strVoice, int nRepeatCount, int nSilence)
            throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().PlayVoice(
                    m_TeleAddress.getDN(), getConnectionID(), nAnnouncementType, strVoice, nRepeatCount, nSilence,
                    getReasons(), getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Play an announcement to a caller, with interrupt and DTMF buffer
     * clear flags.
     *
     * @param nAnnouncementType
     *        The type of announcement to be played.
     * @param strVoice
     *        The ID of the voice the treatment to be played.
     * @param enInterruptFlag
     * The programable character(if any) to interrupt voice.
     * @param enClearFlag
     *        The DTMF Buffer clear flag.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int playVoice(int nAnnouncementType, String strVoice, TeleInterruptFlag enInterruptFlag,
                                      TeleClearFlag enClearFlag) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().PlayVoice(
                    m_TeleAddress.getDN(), getConnectionID(), nAnnouncementType, strVoice,
                    enInterruptFlag.getEnumValue(), enClearFlag.getEnumValue(),
                    getReasons(), getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Collect digits from a caller.
     *
     * @param nMaxDigits
     *        The maximum number of digits to be collected.
     * @param strTerminationDigit
     *        Ther termination digit.
     * @param nFirstDigitTimeout
     *        The first digit timeout.
     * @param nInterDigitTimeout
     *        The inter digit timeout.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int collectDigits(int nMaxDigits, String strTerminationDigit, int nFirstDigitTimeout,
                                          int nInterDigitTimeout) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().CollectDigits(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    nMaxDigits,
                    strTerminationDigit,
                    nFirstDigitTimeout,
                    nInterDigitTimeout,
                    getReasons(),
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Collect digits from a caller, with a DTMF buffer clear flag.
     *
     * @param nMaxDigits
     *        The maximum number of digits to be collected.
     * @param strTerminationDigit
     *        Ther termination digit.
     * @param enClearFlag
     *        The DTMF Buffer clear flag.
     * @param nTimeout
     *        The first digit timeout.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int collectDigits(int nMaxDigits, String strTerminationDigit,
                                          TeleClearFlag enClearFlag, int nTimeout) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().CollectDigits(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    nMaxDigits,
                    strTerminationDigit,
                    enClearFlag.getEnumValue(),
                    nTimeout,
                    getReasons(),
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Request information about the specific attribute of the call.
     * @param nAttribute
     *        The attribute of interest.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int queryCall(int nAttribute) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().QueryCall(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    nAttribute,
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Request information about the specific attribute of the call.
     * @param teleCallInfoType
     *        The enumerator of the attribute type.
     * @return 
     *        A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int queryTeleCall(TeleCallInfoType teleCallInfoType) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().QueryCall(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    teleCallInfoType.getEnumValue(),
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Send a sequence of digits out of band, by telephony means.
     * @param strDigits
     *        The digits to be sent.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int sendDTMF(String strDigits) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().SendDTMF(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    strDigits,
                    getReasons(),
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Add or update contents of UserData attached to a call.
     * @param kvlAttachedData
     *        The user data.
     * @param bAttach
     *        If true the user data is attached, otherwise it is updated.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int attachUserData(TeleTKVList kvlAttachedData,
                                           boolean bAttach) throws TeleCallException {

        try {

            TeleLine teleLine = m_TeleAddress.getTeleLine();

            if (bAttach == true) {
                m_nRefID =
                        teleLine.getTServer().AttachUserData(
                        m_TeleAddress.getDN(), getConnectionID(), kvlAttachedData);
            } else {
                m_nRefID =
                        teleLine.getTServer().UpdateUserData(
                        m_TeleAddress.getDN(), getConnectionID(), kvlAttachedData);
            }
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Delete a specific UserData KeyValue pair attached to a call.
     * The application can delete data from a call only if it is the current call
     * owner.
     * @param strKey
     *        The key to delete.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution. 
     */
    synchronized public int deleteUserData(String strKey) throws TeleCallException {

        try {
            m_nRefID = m_TeleAddress.getTeleLine().getTServer().DeleteUserData(
                    m_TeleAddress.getDN(), getConnectionID(), strKey);
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Delete the entire UserData attached to a call.
     * The application can delete data from a call only if it is the current call owner.
     * @return 
     *        A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int deleteAllUserData() throws TeleCallException {

        try {
            m_nRefID = m_TeleAddress.getTeleLine().getTServer().DeleteAllUserData(
                    m_TeleAddress.getDN(), getConnectionID());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Set default UserData.
     * This data is attached to the call on application demand.
     *
     * @param kvlDefaultUserData
     *        The default user data.
     */
    synchronized public void setDefaultUserData(TeleTKVList kvlDefaultUserData) {

        m_kvlDefaultUserData = kvlDefaultUserData;
    }

    /**
     * Get Default UserData.
     * @return Default user data.
     */
    synchronized public TeleTKVList getDefaultUserData() {

        return m_kvlDefaultUserData;
    }

    /**
     * Delete the default user data.
     */
    synchronized public void deleteDefaultUserData() {

        m_kvlDefaultUserData = null;
    }

    /**
     * Add or update a specific default user data pair(KeyValue).
     * @param strKey
     *        The key corresponding to a specific value.
     * @param strValue
     *        The current value.
     */
    synchronized public void addDefaultUserDataKeyValue(String strKey, String strValue) {

        if (null == m_kvlDefaultUserData) {
            m_kvlDefaultUserData = new TeleTKVList();
        }

        m_kvlDefaultUserData.TKVListAddString(strKey, strValue);
    }

    /**
     * Attach or update the default UserData for a call.
     * The application can update data for a call only if it is the current call owner.
     * @param bAttach
     *        If true the user data is attached, otherwise it is updated.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int attachDefaultUserData(boolean bAttach) throws TeleCallException {

        try {

            TeleLine teleLine = m_TeleAddress.getTeleLine();

            if (bAttach == true) {
                m_nRefID =
                        teleLine.getTServer().AttachUserData(
                        m_TeleAddress.getDN(), getConnectionID(), m_kvlDefaultUserData);
            } else {
                m_nRefID =
                        teleLine.getTServer().UpdateUserData(
                        m_TeleAddress.getDN(), getConnectionID(), m_kvlDefaultUserData);
            }
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    synchronized public int setCallAttributes(int nOptionalValues,
                                              TConnectionID primaryConnectionID,
                                              String strSecondaryId) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().SetCallAttributes(
                    nOptionalValues,
                    getConnectionID(),
                    primaryConnectionID,
                    m_TeleAddress.getDN(),
                    strSecondaryId,
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    synchronized public int setTeleCallAttributes(TeleSetOpType enOptionalValues,
                                                  TeleConnectionID tPrimaryConnectionID,
                                                  String strSecondaryId) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().SetCallAttributes(
                    enOptionalValues.getEnumValue(), getConnectionID(),
                    tPrimaryConnectionID, m_TeleAddress.getDN(),
                    strSecondaryId, getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Initiate a call to a designated destination.
     * @param strDestination
     *        The destination number to be called.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int dial(String strDestination) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().MakeCall(
                    m_TeleAddress.getDN(),
                    strDestination,
                    getLocation(),
                    getTeleMakeCallType().getEnumValue(),
                    getDefaultUserData(),
                    getReasons(),
                    getExtensions());
            if (m_TeleAddress.isReservedForDial()) {
                setReserveForDial(true);
            }

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Initiate a predictive call in the Outbound Contact environment.
     * @param strCallParams
     *        Parameter information for the call to be initiated.
     * @param nPredictiveVer
     *        The version of the predictive dialing.
     * @return 
     *        A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int dialPredictive(String strCallParams, int nPredictiveVer) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().MakePredictiveCall(
                    m_TeleAddress.getDN(),
                    strCallParams,
                    nPredictiveVer,
                    getDefaultUserData(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Answer an incoming call.
     * @return 
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int answer() throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().AnswerCall(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Redirect an incoming call to another DN.
     * @param strDestination
     *        The destination number to be called.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int redirect(String strDestination) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().RedirectCall(
                    m_TeleAddress.getDN(),
                    strDestination,
                    getConnectionID(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Remove a call from the device.
     * @return 
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int release() throws TeleCallException {

        try {

            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().ReleaseCall(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Remove a call from the device in the Outbound Contact environment.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int clear() throws TeleCallException {

        try {

            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().ClearCall(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Place the specified call on hold.
     * @return 
     *      A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int hold() throws TeleCallException {

        try {

            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().HoldCall(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Retrieve a call that is currently on Hold.
     * @return 
     *        A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int retrieve() throws TeleCallException {

        try {

            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().RetrieveCall(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Allow the application to exchange two specified calls.
     * @param secondaryConnectionID
     *        The second identifier for an alternation.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int alternate(TConnectionID secondaryConnectionID) throws TeleCallException {

        try {

            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().AlternateCall(
                    m_TeleAddress.getDN(),
                    secondaryConnectionID,
                    getConnectionID(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Allow the application to exchange two specified calls.
     * @param secondaryConnectionID
     *        The second identifier for an alternation.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int alternate(TeleConnectionID secondaryConnectionID) throws TeleCallException {

        try {

            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().AlternateCall(
                    m_TeleAddress.getDN(),
                    secondaryConnectionID,
                    getConnectionID(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Allow the application to exchange this call and the specified call.
     * @param call
     *        The second call for an alternation.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int alternate(TeleCall call) throws TeleCallException {

        try {

            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().AlternateCall(
                    m_TeleAddress.getDN(), call.getConnectionID(),
                    getConnectionID(), getReasons(), getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Return to a call that is currently on Hold.
     * @return 
     *        A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int reconnect() throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().ReconnectCall(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    m_TeleAddress.getLastConsultConnID(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Return to a call that is currently on Hold.
     * @param secondaryConnectionID
     *        The second identifier for an alternation.
     * @return 
     *      A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int reconnect(TConnectionID secondaryConnectionID) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().ReconnectCall(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    secondaryConnectionID,
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Return to a call that is currently on Hold.
     * @param secondaryConnectionID
     *        The second identifier for an alternation.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int reconnect(TeleConnectionID secondaryConnectionID) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().ReconnectCall(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    secondaryConnectionID,
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Return to a call that is currently on Hold.
     * @param secondaryCall
     *        The second TelecCall for an alternation.
     * @return 
     *        A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int reconnect(TeleCall secondaryCall) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().ReconnectCall(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    secondaryCall.getConnectionID(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Initiate a call transfer to a designated DN.
     * @param strDestination
     *        The destination number to be called.
     * @return 
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int initiateTransfer(String strDestination) throws TeleCallException {

        try {

            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().InitiateTransfer(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    strDestination,
                    getLocation(),
                    getDefaultUserData(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        m_TeleAddress.m_bCatchConsultConnID = true;
        return m_nRefID;

    }

    /**
     * Initiate a Mute call transfer to a designated DN.
     * @param strDestination
     *        The destination number to be called.
     * @return
     *      A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int muteTransfer(String strDestination) throws TeleCallException {

        try {

            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().MuteTransfer(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    strDestination,
                    getLocation(),
                    getDefaultUserData(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);
        return m_nRefID;
    }

    /**
     * Initiate a single-step call transfer to a designated DN.
     * @param strDestination
     *        The destination number to be called.
     * @return 
     *        A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int singleStepTransfer(String strDestination) throws TeleCallException {

        try {

            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().SingleStepTransfer(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    strDestination,
                    getLocation(),
                    getDefaultUserData(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Initiate a single-step call conference to a designated DN.
     * @param strDestination
     *        The destination number to be called.
     * @return 
     *        A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int singleStepConference(String strDestination) throws TeleCallException {

        try {

            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().SingleStepConference(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    strDestination,
                    getLocation(),
                    getDefaultUserData(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Complete a call transfer.
     * @return 
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int completeTransfer() throws TeleCallException {

        try {

            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().CompleteTransfer(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    m_TeleAddress.getLastConsultConnID(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    synchronized public int completeTransfer(TConnectionID secondaryConnectionID) throws TeleCallException {

        try {

            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().CompleteTransfer(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    secondaryConnectionID,
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    synchronized public int completeTransfer(TeleConnectionID secondaryConnectionID) throws TeleCallException {

        try {

            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().CompleteTransfer(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    secondaryConnectionID,
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    synchronized public int completeTransfer(TeleCall secondaryCall) throws TeleCallException {

        try {

            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().CompleteTransfer(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    secondaryCall.getConnectionID(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Initiate a call conference to a designated DN.
     * @param strDestination
     *        The destination number to be called.
     * @return 
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int initiateConference(String strDestination) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().InitiateConference(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    strDestination,
                    getLocation(),
                    getDefaultUserData(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {

            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        m_TeleAddress.m_bCatchConsultConnID = true;
        return m_nRefID;
    }

    /**
     * Complete a conference.
     * @return 
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int completeConference() throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().CompleteConference(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    m_TeleAddress.getLastConsultConnID(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {

            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Complete a conference.
     * @param secondaryConnectionID
     *        The connection identifier of the consultation call.
     * @return 
     *        A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int completeConference(TConnectionID secondaryConnectionID) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().CompleteConference(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    secondaryConnectionID,
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {

            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    synchronized public int completeConference(TeleConnectionID secondaryConnectionID) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().CompleteConference(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    secondaryConnectionID,
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {

            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    synchronized public int completeConference(TeleCall secondaryCall) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().CompleteConference(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    secondaryCall.getConnectionID(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {

            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Remove a designated party from a conference call.
     * @param strDestination
     *        The party to remove.
     * @return 
     *        A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int deleteFromConference(String strDestination) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().DeleteFromConference(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    strDestination,
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {

            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Merge two independent calls into one call.
     * @param secondaryConnectionID
     *        The secondary call ID to coombine.
     * @return 
     *      A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int merge(TConnectionID secondaryConnectionID) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().MergeCalls(
                    m_TeleAddress.getDN(),
                    secondaryConnectionID,
                    getConnectionID(),
                    getTeleMergeType().getEnumValue(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    synchronized public int merge(TeleConnectionID secondaryConnectionID) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().MergeCalls(
                    m_TeleAddress.getDN(),
                    secondaryConnectionID,
                    getConnectionID(),
                    getTeleMergeType().getEnumValue(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Disconnect specified addresses/trunks of two calls linked by two-step transfer 
     * and conference operations.
     * @param strDestination
     *        The destination number.
     * @return
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int listenDisconnect(String strDestination) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().ListenDisconnect(
                    m_TeleAddress.getDN(),
                    strDestination,
                    getConnectionID(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {

            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Reestablish the cut connection between a device and a specified calling user.
     * @param strDestination
     *        The destination number.
     * @return 
     *         A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int listenReconnect(String strDestination) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().ListenReconnect(
                    m_TeleAddress.getDN(),
                    strDestination,
                    getConnectionID(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {

            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Apply a specific treatment against the call.
     * @return 
     *      A unique identifier assigned to the request.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during the request execution.
     */
    synchronized public int applyTreatment() throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().ApplyTreatment(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    getTeleTreatmentType().getEnumValue(),
                    getParameters(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {

            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Return the request's unique identifier.
     * @return 
     *        The request's ID.
     */
    public int getRefID() {

        return m_nRefID;
    }

    /**
     * The T-Server call API connection identifier.
     * @return The call ID.
     */
    public TConnectionID getConnID() {

        return m_TConnectionID;
    }

    /**
     * The T-Server call TeleConnectionID.
     * @return The TeleConnectionID.
     */
    public TeleConnectionID getConnectionID() {

        return m_TConnectionID;
    }

    /**
     * The T-Server call API connection identifier.
     * @param tConnID
     * The new call ID.
     */
    public void setConnID(TConnectionID tConnID) {

        m_TConnectionID = new TeleConnectionID(tConnID);
    }

    /**
     * The T-Server call API connection identifier.
     * @param tConnID
     * The new call ID.
     */
    public void setConnectionID(TeleConnectionID tConnID) {

        if (null != tConnID) {
            m_TConnectionID = new TeleConnectionID(tConnID);
        } else {
            m_TConnectionID = tConnID;
        }
    }

    /**
     * Return the route type.
     * @return
     *        The <code>nRouteType</code> value of the call.
     */
    public int getRouteType() {

        if (null != m_enTRouteType) {
            return m_enTRouteType.getEnumValue();
        }

        return -1;
    }

    /**
     * Retrieve the current value of the <code>m_enTRouteType</code> variable.
     * @return
     *        The <code>m_enTRouteType</code> variable.
     */
    public TeleRouteType getTeleRouteType() {

        return m_enTRouteType;
    }

    /**
     * Set the route type; an invalid value selects the default route type.
     * @param nRouteType
     *   The <code>nRouteType</code> value of the call.
     */
    public void setRouteType(int nRouteType) {

        try {
            m_enTRouteType = TeleRouteType.fromInt(nRouteType);
        } catch (TeleTypeException ex) {

            m_enTRouteType = TeleRouteType.RouteTypeDefault;
        }
    }

    /**
     * Set the <code>m_enTRouteType</code> variable of the call.
     * @param enTRouteType
     *   <code>enTRouteType</code> value of the call.
     */
    public void setTeleRouteType(TeleRouteType enTRouteType) {

        m_enTRouteType = enTRouteType;
    }

    /**
     * Return the make call type.
     * @return
     *        The <code>nMakeCallType</code> value of the call.
     */
    public int getMakeCallType() {

        if (null != m_enTMakeCallType) {
            return m_enTMakeCallType.getEnumValue();
        }

        return -1;
    }

    /**
     * Retrieve the current value of the <code>m_enTMakeCallType</code> variable.
     * @return
     *      The <code>m_enTMakeCallType</code> variable.
     */
    public TeleMakeCallType getTeleMakeCallType() {

        return m_enTMakeCallType;
    }

    /**
     * Set the make call type.
     * @param nMakeCallType
     *        The <code>nMakeCallType</code> value of the call.
     */
    public void setMakeCallType(int nMakeCallType) {

        try {
            m_enTMakeCallType = TeleMakeCallType.fromInt(nMakeCallType);
        } catch (TeleTypeException ex) {
            m_enTMakeCallType = TeleMakeCallType.MakeCallRegular;
        }
    }

    /**
     * Set the <code>m_enTMakeCallType</code> variable.
     * @param enTMakeCallType
     *        The <code>enTMakeCallType</code> value of the call.
     */
    public void setTeleMakeCallType(TeleMakeCallType enTMakeCallType) {

        m_enTMakeCallType = enTMakeCallType;
    }

    /**
     * Return the merge type.
     * @return
     *        The <code>nMergeType</code> value.
     */
    public int getMergeType() {

        if (null != m_enTMergeType) {
            return m_enTMergeType.getEnumValue();
        }

        return -1;
    }

    /**
     * Retrieve the current value of the <code>m_enTMergeType</code> variable.
     * @return
     *        The <code>m_enTMergeType</code> variable.
     */
    public TeleMergeType getTeleMergeType() {

        return m_enTMergeType;
    }

    /**
     * Set the merge type.
     * @param nMergeType
     *        The <code>nMergeType</code> value of the call.
     */
    public void setMergeType(int nMergeType) {

        try {
            m_enTMergeType = TeleMergeType.fromInt(nMergeType);
        } catch (TeleTypeException ex) {
            m_enTMergeType = TeleMergeType.MergeForTransfer;
        }
    }

    /**
     * Set the <code>m_enTMergeType</code> variable.
     * @param enTMergeType
     *        The <code>enTMergeType</code> value of the call.
     */
    public void setTeleMergeType(TeleMergeType enTMergeType) {

        m_enTMergeType = enTMergeType;
    }

    /**
     * Return the treatment type.
     * @return
     *        The <code>enTTreatmentType</code> value.
     */
    public int getTreatmentType() {

        if (null == m_enTTreatmentType) {
            m_enTTreatmentType = TeleTreatmentType.TreatmentUnknown;
        }

        return m_enTTreatmentType.getEnumValue();
    }

    /**
     * Retrieve the current value of the <code>m_enTTreatmentType</code> variable.
     * @return
     *        The <code>m_enTTreatmentType</code> variable.
     */
    public TeleTreatmentType getTeleTreatmentType() {

        if (null == m_enTTreatmentType) {
            m_enTTreatmentType = TeleTreatmentType.TreatmentUnknown;
        }

        return m_enTTreatmentType;
    }

    /**
     * Set the treatment type.
     * @param enTTreatmentType
     *        The <code>enTTreatmentType</code> value of the call.
     */
    public void setTreatmentType(int enTTreatmentType) {

        try {
            m_enTTreatmentType = TeleTreatmentType.fromInt(enTTreatmentType);
        } catch (TeleTypeException ex) {
            m_enTTreatmentType = TeleTreatmentType.TreatmentUnknown;
        }
    }

    /**
     * Set the <code>m_enTTreatmentType</code> variable.
     * @param enTTreatmentType
     *        The <code>enTTreatmentType</code> value of the call.
     */
    public void setTeleTreatmentType(TeleTreatmentType enTTreatmentType) {

        m_enTTreatmentType = enTTreatmentType;
    }

    /**
     * Return the extensions list.
     * @return
     *        The <code>kvlExtensions</code> list.
     */
    public TeleTKVList getExtensions() {

        return m_kvlExtensions;
    }

    /**
     * Set the extensions list.
     * @param kvlExtensions
     *        The new <code>kvlExtensions</code> of the
     *        call.
     */
    public void setExtensions(TeleTKVList kvlExtensions) {

        m_kvlExtensions = kvlExtensions;
    }

    /**
     * Return the reasons list.
     * @return
     *        The <code>kvlReasons</code> value.
     */
    public TeleTKVList getReasons() {

        return m_kvlReasons;
    }

    /**
     * Set the reasons list.
     * @param kvlReasons
     *        The new <code>kvlReasons</code> value.
     */
    public void setReasons(TeleTKVList kvlReasons) {

        m_kvlReasons = kvlReasons;
    }

    /**
     * Return the parameters list.
     * @return
     *        The <code>kvlParameters</code> value.
     */
    public TeleTKVList getParameters() {

        return m_kvlParameters;
    }

    /**
     * Set the parameters list.
     * @param kvlParameters
     *        The new <code>kvlParameters</code> value.
     */
    public void setParameters(TeleTKVList kvlParameters) {

        m_kvlParameters = kvlParameters;
    }

    /**
     * Return the location.
     * @return
     *        The <code>strLocation</code> location value.
     */
    public String getLocation() {

        return m_strLocation;
    }

    /**
     * Set the location.
     * @param strLocation
     *        The new <code>strLocation</code> location value.
     */
    public void setLocation(String strLocation) {

        m_strLocation = strLocation;
    }

    /**
     * Return a parent reference.
     * @return
     *        The parent address.
     */
    public TeleAddress getTeleAddress() {

        return m_TeleAddress;
    }

    /**
     * Return the object's status.
     * @return
     *        <code>TeleCallStatus</code> enumerator value.
     */
    public TeleCallStatus getTeleCallStatus() {
        return new TeleCallStatus(m_TeleStatusBitSet);
    }
    /**
     * Return the call type.
     * @return
     *        The T-Server Call Type of the call.
     */
    /*package level*/

    int getCallType() {

        if (null == m_enTCallType) {
            m_enTCallType = TeleCallType.CallTypeUnknown;
        }

        return m_enTCallType.getEnumValue();
    }

    /**
     * Return the teleCallType.
     * @return
     *        The T-Server Call Type of the call.
     */
    TeleCallType getTeleCallType() {

        if (null == m_enTCallType) {
            m_enTCallType = TeleCallType.CallTypeUnknown;
        }

        return m_enTCallType;
    }

    /**
     * Return the call state.
     * @return
     *        The T-Server call state.
     */
    /*package level*/

    int getCallState() {

        if (null == m_enTCallState) {
            m_enTCallState = TeleCallState.CallStateUnknown;
        }

        return m_enTCallState.getEnumValue();
    }

    /**
     * Return the teleCallState.
     * @return
     *        The TeleCallState.
     */
    TeleCallState getTeleCallState() {

        if (null == m_enTCallState) {
            m_enTCallState = TeleCallState.CallStateUnknown;
        }

        return m_enTCallState;
    }

    /**
     * Return call history information.
     * @return
     *        <code>EventInfo.CallHistoryInfo</code> information.
     */
    /*package level*/

    TCallHistoryInfo getCallHistoryInfo() {

        return m_enTCallHistoryInfo;
    }

    /**
     * Return call history information.
     * @return
     *        <code>EventInfo.CallHistoryInfo</code> information.
     */
    TeleCallHistoryInfo getTeleCallHistoryInfo() {

        return m_enTCallHistoryInfo;
    }

    /**
     * Set call history information.
     * @param callHistoryInfo
     *        <code>EventInfo.CallHistoryInfo</code> information.
     */
    private void setCallHistoryInfo(TCallHistoryInfo callHistoryInfo) {

        m_enTCallHistoryInfo = new TeleCallHistoryInfo(callHistoryInfo);
    }

    /**
     * Set call history information.
     * @param callHistoryInfo
     *        <code>EventInfo.CallHistoryInfo</code> information.
     */
    private void setTeleCallHistoryInfo(TeleCallHistoryInfo callHistoryInfo) {

        m_enTCallHistoryInfo = callHistoryInfo;
    }

    /**
     * Return the other DN of the object.
     * @return
     *        The other DN string identifier.
     */
    /*package level*/
    String getOtherDN() {
        return m_strOtherDN;
    }

    /** 
     * A custom factory method to create an event. 
     * @return
     *         A Daldario Object Control Solutions event.
     */
    public TEvent createEvent() {
        //Use custom if any
        if (null != m_eventFactory) {
            return m_eventFactory.createEvent();
        }
        return new TeleEvent();
    }

    /**
     * Return the request's XRoute type.
     * @return
     *        The nXRouteType value of the XRouteType enumeration.
     *        <code>XRouteType</code> 
     */
    public TeleXRouteType getTeleXRouteType() {
        return m_XRouteType;
    }

    /**
     * Set the XRoute type.
     * @param enXRouteType
     *
     *        This argument specifies how the call should be processed by the
     *        external routing services after the call is routed to the destination.
     */
    public void setTeleXRouteType(TeleXRouteType enXRouteType) {
        m_XRouteType = enXRouteType;
    }

    /**
     * Get an access number for routing an external call to the current DN.
     * @param strDestination
     *
     *        The mandatory parameter. The Directory Number -- usually a Routing
     *        Point -- for which the application must retrieve the access number
     *        used by external routers to route incoming calls to the specified DN.
     * @param strTarget
     *
     *        The optional target of the external routing the same as in RouteCall
     *        operation.
     * @return  The request ID of the transaction.
     * @exception TeleCallException
     *        An error indicating that an exception occurred during 
     *        the request processing.
     **/
    synchronized public int getAccessNumber(String strDestination,
                                            String strTarget) throws TeleCallException {

        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().GetAccessNumber(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    strDestination,
                    strTarget,
                    getTeleXRouteType().getEnumValue(),
                    getDefaultUserData(),
                    getReasons(),
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Cancel a pending GetAccessNumber transaction.
     *
     * @param nRequestId
     * The request ID of the transaction to cancel.
     *
     * @exception TeleCallException
     *        An error indicating that an exception occurred during
     *        the request processing.
     **/
    synchronized public int cancelReqGetAccessNumber(int nRequestId) throws TeleCallException {


        try {
            m_nRefID = m_TeleAddress.getTeleLine().getTServer().CancelReqGetAccessNumber(nRequestId);
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;

    }

    /**
     * Reserve an agent from a group.
     *
     * @param agentId
     * Agent DN
     * @param placeId
     * Place DN
     * @param groupId
     * Group DN
     * @param timeout
     * The timeout to hold an agent.
     * @param flags
     * Flags specifying the specified agentgroup behavior
     * @return  The request ID of the transaction.
     *
     * @exception TeleCallException
     *        An error indicating that an exception occurred during
     *        the request processing.
     **/
    synchronized public int reserveAgent(String agentId, String placeId, String groupId,
                                         int timeout, int flags)
            throws TeleCallException {


        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().ReserveAgent(agentId,
                    placeId, groupId, timeout, flags, this.getReasons(),
                    this.getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Reserve an agent from a group and request an access number for
     * subsequent call.
     *
     * @param agentId
     * Agent DN
     * @param placeId
     * Place DN
     * @param groupId
     * Group DN
     * @param timeout
     * The timeout to hold an agent.
     * @param flags
     * Flags specifying the specified agentgroup behavior
     * @return  The request ID of the transaction.
     *
     * @exception TeleCallException
     *        An error indicating that an exception occurred during
     *        the request processing.
     **/
    synchronized public int reserveAgentAndGetAccessNumber(String agentId,
                                                           String placeId,
                                                           String groupId,
                                                           int timeout,
                                                           int flags)
            throws TeleCallException {


        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().ReserveAgentAndGetAccessNumber(agentId,
                    placeId, groupId, timeout, flags, getConnectionID(),
                    this.getTeleXRouteType().getEnumValue(),
                    this.getDefaultUserData(), this.getReasons(),
                    this.getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Set Mute Flag ON
     *
     * @return  The request ID of the transaction.
     *
     * @exception TeleCallException
     *        An error indicating that an exception occurred during
     *        the request processing.
     **/
    synchronized public int setMuteOn() throws TeleCallException {


        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().SetMuteOn(
                    m_TeleAddress.getDN(), this.getConnectionID(),
                    this.getReasons(), this.getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Set Mute Flag OFF
     *
     * @return  The request ID of the transaction.
     *
     * @exception TeleCallException
     *        An error indicating that an exception occurred during
     *        the request processing.
     **/
    synchronized public int setMuteOff() throws TeleCallException {


        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().SetMuteOff(
                    m_TeleAddress.getDN(), getConnectionID(),
                    this.getReasons(), this.getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    /**
     * Set dial reservation flag.
     * Setting it resets the reservation flags of the parent address first.
     *
     * @param bIsReservedForDial
     *        If True dial operation is permitted.
     **/
    public void setReserveForDial(boolean bIsReservedForDial) {
        if (bIsReservedForDial) {
            m_TeleAddress.ResetReserveForDialFlags();
        }
        m_bIsReservedForDial = bIsReservedForDial;
    }

    /**
     * Return dial reservation flag.
     *
     * @return
     *        The reservation status of the telephone set.
     **/
    public boolean isReservedForDial() {
        return m_bIsReservedForDial;
    }

    /**
     * Request a switch-specific private service.
     *
     * @param nPrivateServiceType
     *        The service code.
     * @param TeleConnectionID
     *        The TeleConnectionID of the call.
     *
     * @return  The request ID of the transaction.
     *
     * @exception TeleCallException
     *        An error indicating that an exception occurred during
     *        the request processing.
     **/
    synchronized public int privateService(int nPrivateServiceType, TeleConnectionID TeleConnectionID)
            throws TeleCallException {
        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().PrivateService(
                    nPrivateServiceType,
                    m_TeleAddress.getDN(),
                    TeleConnectionID,
                    this.getDefaultUserData(),
                    this.getReasons(),
                    this.getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    public synchronized int privateService(int nPrivateServiceType) throws TeleCallException {
        return privateService(nPrivateServiceType, getConnectionID());
    }

    public synchronized int kwPartyStatusEstablished() {
        return sendKwPartyStatusMessage("established");
    }

    public synchronized int kwPartyStatusReleased() {
        return sendKwPartyStatusMessage("released");
    }

    private synchronized int sendKwPartyStatusMessage(String strPartyStatus) {
        final TeleAddress teleAddress = getTeleAddress();
        int result = -1;
        if (teleAddress != null && m_TConnectionID != null) {
            final KWProtocol prot = teleAddress.getKwProtocol();
            if (prot != null) {
                try {
                    result = prot.sendPartyStatusResponse(teleAddress.getDN(),
                                                 m_TConnectionID.connIDtoString(),
                                                 strPartyStatus);
                } catch (KWException e) {
                    // ignored; the status message is best effort
                }
            }
        }
        return result;
    }

    public static int getXCaps(TeleEvent evt, int nCapabilityCode, int nBitPosition) {
        return TServer.TGetXCaps(evt, nCapabilityCode, nBitPosition);
    }

    public static int isXCapsSupported(int nCapabilityCode, int nBitPosition) {
        return TServer.TXCapsSupported(nCapabilityCode, nBitPosition);
    }

    synchronized public int networkConsult(String strDestination, String strDestLocation)
            throws TeleCallException {

        try {
            m_nRefID = m_TeleAddress.getTeleLine().getTServer().NetworkConsult(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    strDestLocation, strDestination,
                    getLocation(),
                    getReasons(),
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    synchronized public int networkAlternate(String strDestLocation)
            throws TeleCallException {

        try {
            m_nRefID = m_TeleAddress.getTeleLine().getTServer().NetworkAlternate(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    strDestLocation,
                    getReasons(),
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    synchronized public int networkTransfer(String strDestLocation)
            throws TeleCallException {

        try {
            m_nRefID = m_TeleAddress.getTeleLine().getTServer().NetworkTransfer(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    strDestLocation,
                    getReasons(),
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    synchronized public int networkMerge(String strDestLocation)
            throws TeleCallException {

        try {
            m_nRefID = m_TeleAddress.getTeleLine().getTServer().NetworkMerge(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    strDestLocation,
                    getReasons(),
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    synchronized public int networkReconnect(String strDestLocation)
            throws TeleCallException {

        try {
            m_nRefID = m_TeleAddress.getTeleLine().getTServer().NetworkReconnect(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    strDestLocation,
                    getReasons(),
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    synchronized public int networkSingleStepTransfer(String strDestination, String strDestLocation) throws TeleCallException {

        try {

            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().NetworkSingleStepTransfer(
                    m_TeleAddress.getDN(),
                    getConnectionID(),
                    strDestLocation,
                    strDestination,
                    getLocation(),
                    getReasons(),
                    getExtensions());

        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    synchronized public int networkPrivateService(int nPrivateServiceType,
                                                  TeleConnectionID TeleConnectionID)
            throws TeleCallException {
        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().NetworkPrivateService(
                    nPrivateServiceType,
                    m_TeleAddress.getDN(),
                    TeleConnectionID,
                    getLocation(),
                    getReasons(),
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    synchronized public int startCallMonitoring(TeleRegMode enRegMode)
            throws TeleCallException {
        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().StartCallMonitoring(
                    enRegMode.getEnumValue(),
                    getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }

    synchronized public int stopCallMonitoring()
            throws TeleCallException {
        try {
            m_nRefID =
                    m_TeleAddress.getTeleLine().getTServer().StopCallMonitoring(
                    this.getExtensions());
        } catch (TServerEx ex) {
            throw new TeleCallException(ex.getMessage(), this);
        }

        Integer iRefID = new Integer(m_nRefID);

        m_RefIDVector.addElement(iRefID);

        return m_nRefID;
    }
}
