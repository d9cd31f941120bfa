/*
 * Represents one address, identified by its DN string, on a TeleLine. It sends address, agent and
 * call-feature requests to the line's TServer, updates a status bit word from incoming events, and
 * routes each event to the TeleCall it belongs to. Each server request records its returned
 * reference ID in the reference-ID vector. dispatch_function consumes any event whose ReferenceID
 * matches a recorded ID once the handler has run, so such a response never reaches a call or the
 * post stage. Events pass through dispatch_function in order: status bits, then the pluggable
 * handler or the overridable hooks, then the call chosen by getCurrentCall, then the post handler
 * or hook.
 */
package Daldario.JTele;

import Daldario.ComLib.TKV.TKVList;
import Daldario.TLib.EventFactoryIF;
import Daldario.TLib.TConnectionID;
import Daldario.TLib.TEvent;
import Daldario.TLib.TServerDispatchHandler;
import Daldario.TLib.TServerEx;
import Daldario.TLib.kwextp.KWProtocol;

import java.util.Enumeration;

//################################# TeleAddress
public class	TeleAddress extends TeleObj
				implements TServerDispatchHandler,
						   EventFactoryIF,
						   TeleCallFeatures
{	
	// ---[ Static data
	// TeleAddrStatus consts
	public static final TeleAddrStatus UNKNOWN 			= new TeleAddrStatus(0x00000000);
	/**
	 * Each status is a single bit, so several can hold at once. dispatch_function sets and clears
	 * these same values as literals in the inherited status word.
	 */
	public static final TeleAddrStatus ERROR 			= new TeleAddrStatus(0x00000001);
	public static final TeleAddrStatus REGISTERED 		= new TeleAddrStatus(0x00000002);
	public static final TeleAddrStatus RINGING 			= new TeleAddrStatus(0x00000004);
	public static final TeleAddrStatus DIALING 			= new TeleAddrStatus(0x00000008);
	public static final TeleAddrStatus DESTINATIONBUSY 	= new TeleAddrStatus(0x00000010);
	public static final TeleAddrStatus ESTABLISHED 		= new TeleAddrStatus(0x00000020);
	public static final TeleAddrStatus TRANSFERED 		= new TeleAddrStatus(0x00000040);
	public static final TeleAddrStatus CONFERENCED 		= new TeleAddrStatus(0x00000080);
	public static final TeleAddrStatus HELD 			= new TeleAddrStatus(0x00000100);
	public static final TeleAddrStatus LOGGEDIN 		= new TeleAddrStatus(0x00000200);
	public static final TeleAddrStatus READY 			= new TeleAddrStatus(0x00000400);
	public static final TeleAddrStatus DNDON 			= new TeleAddrStatus(0x00000800);
	public static final TeleAddrStatus MBOXLOGIN 		= new TeleAddrStatus(0x00001000);
	public static final TeleAddrStatus VFOPENED 		= new TeleAddrStatus(0x00002000);
	public static final TeleAddrStatus VFENDPLAY 		= new TeleAddrStatus(0x00004000);
	public static final TeleAddrStatus DIGITSCOLLECTED 	= new TeleAddrStatus(0x00008000);
	public static final TeleAddrStatus CALLFORWARDSET 	= new TeleAddrStatus(0x00010000);
	public static final TeleAddrStatus ATTACHEDDATACHANGED 	= new TeleAddrStatus(0x00020000);

	// ---[ Private vars 
	private int m_nRefID = -1;
	private String m_strDN = null;
	private String m_strQueue = null;
	private String m_strAgentPassword = null;
	/**
	 * Created along with the object, but the constructor must call initialize with the line's
	 * TServer before the kw methods can use it.
	 */
	private KWProtocol m_kwProtocol	= new KWProtocol();

	private TeleTKVList m_kvlExtensions = null;
	private TeleTKVList m_kvlReasons = null;
	/**
	 * Replaced on every dispatched TeleEvent by that event's own-DN role, which may be null.
	 */
	private TeleDNRole m_enTDNRole = TeleDNRole.RoleUnknown;
	/**
	 * These defaults are also the fallbacks the int setters restore when fromInt rejects a value.
	 * The request methods call getEnumValue on them, so setting one to null through an enum setter
	 * makes those requests throw NullPointerException.
	 */
	private TeleRegisterMode m_enTRegisterMode = TeleRegisterMode.ModeShare;
	private TeleControlMode m_enTControlMode = TeleControlMode.RegisterDefault;
	private TeleAddressType m_enTAddressType = TeleAddressType.AddressTypeDN;
	private TeleAddressInfoType m_enTAddressInfoType = TeleAddressInfoType.AddressInfoAddressStatus;
	private TeleAgentType m_enTAgentType = TeleAgentType.AgentTypeAgent;
	private TeleAgentWorkMode m_enTAgentWorkMode = TeleAgentWorkMode.AgentWorkModeUnknown;
	private TeleForwardMode m_enTForwardMode = TeleForwardMode.ForwardModeNone;
	/**
	 * Captured from the next type 61 event while m_bCatchConsultConnID is true, and read through
	 * getLastConsultConnID.
	 */
	private TeleConnectionID m_ConsultConnID = null ;
	private TeleLine	m_TeleLine = null;

	/**
	 * When set, this handler receives events instead of the two teleDispatchHandler hooks. The
	 * post handler likewise replaces telePostDispatchHandler.
	 */
	private TServerDispatchHandler m_TServerDispatchHandler = null;
	private TServerDispatchHandler m_TServerPostDispatchHandler = null;
	/**
	 * One-shot, package-visible flag that dispatch_function clears as soon as it captures a
	 * consult connection ID.
	 */
	boolean m_bCatchConsultConnID = false ;
	boolean m_bUseDefaultTeleCall = false ;
	/**
	 * Optional source for createEvent. When null, createEvent returns a plain TeleEvent.
	 */
	private EventFactoryIF m_eventFactory = null ;
	
	private TeleMonitorNextCallType m_MonitorType = TeleMonitorNextCallType.MonitorOneCall;

	/**
	 * The address's own dial-reservation flag. getCurrentCall checks the flag on each TeleCall,
	 * not this one.
	 */
	private boolean m_bReserveForDial ;

	// -------------------- TeleAddress construct/destruct
	public	TeleAddress(TeleLine	pTeleLine)
		throws TeleAddressException 
	{
		// instanceof is false for null, so a null line is rejected with exception type 2 before
		// any state changes.
		if(!(pTeleLine instanceof TeleLine))
		{
			throw new TeleAddressException( new TeleExceptionType(2), null);
		}
		// The address is registered with the line and holds the line reference before the default
		// TeleCall is built from it.
		pTeleLine.getTeleChildVector().addElement(this);
		m_TeleLine = pTeleLine;
		// Any exception from call creation or protocol initialization is rethrown as a
		// TeleAddressException of type 0 that carries its message.
		try {
			new TeleCall( this );
			m_bUseDefaultTeleCall = true ;
			m_kwProtocol.initialize( m_TeleLine.getTServer() );
		}
		catch( Exception e ){
			throw new TeleAddressException( new TeleExceptionType(0), e.getMessage(), null );
		}
	}

	public TeleAddress( TeleLine pTeleLine, TServerDispatchHandler pHandler )
		throws TeleAddressException 
	{
		// All setup is delegated to the one-argument constructor, then the handler that replaces
		// the teleDispatchHandler hooks is installed.
		this( pTeleLine );
		m_TServerDispatchHandler = pHandler ;
	}

	public TeleAddress( TeleLine pTeleLine, TServerDispatchHandler pHandler ,
			TServerDispatchHandler pPostHandler)
		throws TeleAddressException 
	{
		// Chains through the two-argument constructor, then adds the post handler that replaces
		// telePostDispatchHandler.
		this( pTeleLine , pHandler);
		m_TServerPostDispatchHandler = pPostHandler ;
	}
	
	public TeleAddress( TeleLine pTeleLine, EventFactoryIF factoryIF )
		throws TeleAddressException 
	{
		// Only the event source changes; dispatching still uses the overridable hooks.
		this( pTeleLine );
		m_eventFactory = factoryIF ;
	}

	public TeleAddress( TeleLine pTeleLine, 
			TServerDispatchHandler pHandler , EventFactoryIF factoryIF )
		throws TeleAddressException 
	{
		// Calls the one-argument constructor directly, so no post handler is set here.
		this( pTeleLine );
		m_TServerDispatchHandler = pHandler ;
		m_eventFactory = factoryIF ;
	}
	// -------------------- TeleAddress construct/destruct
	public TeleAddress( TeleLine pTeleLine, TServerDispatchHandler pHandler ,
			TServerDispatchHandler pPostHandler ,
			EventFactoryIF factoryIF )
		throws TeleAddressException 
	{
		// Builds the handler and factory through the three-argument constructor, then adds the
		// post handler.
		this( pTeleLine , pHandler , factoryIF );
		m_TServerPostDispatchHandler = pPostHandler ;
	}

	/**
	 * Forgets the line only when it is the same instance. A null or different line is ignored, and
	 * the line's child vector is not touched here.
	 */
	void detachParent(TeleLine	pTeleLine)
	{
		if(!(pTeleLine instanceof TeleLine))
		{
                return;
		}
		if(pTeleLine == m_TeleLine)
		{
		    m_TeleLine = null;
		}
	}

	/**
	 * Undoes both links. The address leaves the line's child vector, then each child is cast to
	 * TeleCall and detached from this address, and finally its own child vector is emptied.
	 */
	protected synchronized void finalize()
	{
		if (m_TeleLine!=null)
			m_TeleLine.getTeleChildVector().removeElement(this);
		m_TeleLine = null;

		Enumeration	e = m_TeleChildVector.elements();
		while(e.hasMoreElements())
		{
			TeleCall	telecall = (TeleCall)e.nextElement();
			telecall.detachParent(this);
		}
		m_TeleChildVector.removeAllElements();
		return;
	}
	
	
	// -------------------- TeleAddress dispatch function
	protected void	teleDispatchHandler(TEvent	teventInfo){}

	protected void	teleDispatchHandler(TeleEvent	teleEvent){}

	/**
	 * Runs after call routing, only when no post handler was supplied and the event was neither
	 * consumed by reference ID nor stopped by an empty child vector.
	 */
	protected void telePostDispatchHandler( TeleEvent teleEvent ){};

	/**
	 * Any TEvent that is not a TeleEvent is dropped with no effect, including events from a custom
	 * factory that returns another type.
	 */
	public final void dispatch_function( TEvent pTEvent ){
		if( !(pTEvent instanceof TeleEvent) )
			return;
		TeleEvent teleEvent = (TeleEvent)pTEvent;
		// --- Remember DN role
		m_enTDNRole = teleEvent.getThisDNRole();
		if(m_enTDNRole!=null)
		switch(m_enTDNRole.getEnumValue())
		{
			default:
			break;
		}
		// --- Switch by AddressInfoTypes
		TeleAddressInfoType enTAddressInfoType = teleEvent.getInfoType();
		if(enTAddressInfoType!=null)
		switch(enTAddressInfoType.getEnumValue())
		{
			case 0:
				TeleAddressStatusInfoType enTAddressStatusInfoType = teleEvent.getInfoStatus();
				if(enTAddressStatusInfoType!=null)
				switch(enTAddressStatusInfoType.getEnumValue())
				{
					default:
					break;
				}
			break;
		}
		// --- Switch by EventType
		TeleEventType enTEventType = teleEvent.getEventType();
		if(enTEventType!=null)
		switch(enTEventType.getEnumValue())
		{
			// Resets every bit, as cases 53 and 54 also do.
			case 51:
				m_TeleStatusBitSet &= 0;
			break;
			case 52:
                	m_TeleStatusBitSet |= 0x1;
			break;

			// Starts from REGISTERED alone, then shares the agent-status read with case 92.
			case 53:
				m_TeleStatusBitSet &= 0;
				m_TeleStatusBitSet |= 0x2;
				// falls through to read the agent status from the extensions
			case 92:
				// The AgentStatus pair only adds bits: 1, 3 or 4 adds LOGGEDIN, and 2 adds
				// LOGGEDIN and READY, so case 53 with status 2 leaves 0x602. Any other value adds
				// nothing. Any exception while reading the pair is swallowed, leaving the bits as
				// already set.
				m_TeleStatusBitSet &= ~0x1;
				try {
					TKVList kvlExtensions = teleEvent.getExtensions();
					if( null != kvlExtensions )
						switch (kvlExtensions.TKVListGetPair( "AgentStatus" ).TKVListIntValue()){
							case 4:
							case 1:
							case 3 :
								m_TeleStatusBitSet |= 0x200;
								break;
							case 2:
								m_TeleStatusBitSet |= 0x400;
								m_TeleStatusBitSet |= 0x200;
								break;
						}	
				} catch (Exception eat) {}
				break;

			case 54:
				m_TeleStatusBitSet &= 0;
			break;

			// Sets RINGING, which case 64 clears again.
			case 57:
			case 60:
			case 71:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet |= 0x4;
			break;
			case 58:
			case 59:
			case 65:
			case 72:
			    m_TeleStatusBitSet &= ~0x1;
				// DNDON is always kept. ESTABLISHED and HELD survive only when the event's
				// CallType is 4. Example: 0x924 (DNDON, HELD, ESTABLISHED, RINGING) becomes 0x800
				// with CallType 2 and 0x920 with CallType 4, and bits such as MBOXLOGIN are
				// dropped in both cases.
				int nLineWasDndOn		=	m_TeleStatusBitSet & 0x800	;
				int nLineWasEstablished	=	0	;
				int nLineWasHeld		=	0	;
				if ( teleEvent.CallType == 4 )
				{ 
					nLineWasEstablished	=	m_TeleStatusBitSet & 0x20	;
					nLineWasHeld		=	m_TeleStatusBitSet & 0x100	;
				}
				// keep the registered, logged-in and ready bits plus the preserved ones
				m_TeleStatusBitSet &= (
					    0x602				|
						nLineWasDndOn		|
						nLineWasEstablished	|
						nLineWasHeld );
		    break;
			// Sets DIALING. This is the same event type that lets getCurrentCall bind a
			// dial-reserved call.
			case 61:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet |= 0x8;

				// Catch the consult connection ID once it was requested
				if ( m_bCatchConsultConnID )
				{
				    m_ConsultConnID =	new	TeleConnectionID ( teleEvent.getConnID() ) ; 
				    m_bCatchConsultConnID =	false;
				}
			break;
			case 63:
			    m_TeleStatusBitSet &= ~0x1;
			    m_TeleStatusBitSet |= 0x10;
		    break;
			// Clears ERROR, RINGING and DIALING and sets ESTABLISHED. DESTINATIONBUSY is left as
			// it was.
			case 64:
			    m_TeleStatusBitSet &= ~0x1;
			    m_TeleStatusBitSet &= ~0x4;
			    m_TeleStatusBitSet &= ~0x8;
			    m_TeleStatusBitSet |= 0x20;
		    break;
			// Sets HELD without clearing ERROR.
			case 66:
				m_TeleStatusBitSet |= 0x100;
			break;
			case 67:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet &= ~0x100;
			break;
			// Sets TRANSFERED or CONFERENCED according to the third-party role. Any other role, or
			// a null one, only clears ERROR.
			case 68:
				m_TeleStatusBitSet &= ~0x1;
				TeleDNRole enTDNRole = teleEvent.getThirdPartyDNRole();
				if( enTDNRole != null)
				{
					if( enTDNRole.equals(TeleDNRole.RoleTransferredBy))
						m_TeleStatusBitSet |= 0x40;
					else if( enTDNRole.equals(TeleDNRole.RoleConferencedBy))
						m_TeleStatusBitSet |= 0x80;
				}
			break;

			case 69:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet |= 0x80;
			break;

			case 70:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet &= ~0x80;
			break;

			// From here on most cases come in set/clear pairs: LOGGEDIN, READY, DNDON, MBOXLOGIN,
			// VFOPENED and CALLFORWARDSET. VFENDPLAY, DIGITSCOLLECTED and ATTACHEDDATACHANGED are
			// only ever set, and are cleared again only by 51, 53, 54 or the 58 group.
			case 73:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet |= 0x200;
			break;

			case 74:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet &= ~0x200;
			break;

			case 75:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet |= 0x400;
			break;

			case 76:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet &= ~0x400;
			break;

			case 77:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet |= 0x800;
			break;

			case 78:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet &= ~0x800;			
			break;

			case 79:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet |= 0x1000;
			break;

			case 80:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet &= ~0x1000;
			break;

			case 81:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet |= 0x2000;
			break;

			case 82:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet &= ~0x2000;
			break;

			case 83:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet |= 0x4000;
			break;

			case 84:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet |= 0x8000;
			break;

			case 85:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet |= 0x20000;
			break;

			// CALLFORWARDSET is set by 88 and cleared by 89.
			case 88:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet |= 0x10000;
			break;

			case 89:
				m_TeleStatusBitSet &= ~0x1;
				m_TeleStatusBitSet &= ~0x10000;
			break;
		}
	    Object dispatchKey = null;
	    // Called only for its side effects. It can rename calls on a party change or give an
	    // unbound call this event's connection ID, so the handler below already sees the call
	    // bound, and the later lookup finds it by exact match.
	    getCurrentCall( teleEvent );
	    
	    // A supplied handler replaces both hooks rather than running alongside them.
	    if (null != m_TServerDispatchHandler)
			m_TServerDispatchHandler.dispatch_function( teleEvent );			 
		else {	    	
			teleDispatchHandler(pTEvent);
			teleDispatchHandler(teleEvent);
		}
		// A response to this address's own request stops here, after the handler has run.
		// removeElement matches by Integer value and removes one occurrence, so each recorded ID
		// is consumed by one event.
		if(m_RefIDVector.removeElement(new Integer(pTEvent.ReferenceID)))
		{
			return;
		}
		// --- Dispatching in corresponding TeleCall
		if(m_TeleChildVector.isEmpty())
		{
			return;
		}
		// The post stage below runs whether or not a call was found.
		TeleCall telecall = getCurrentCall( teleEvent );
		if ( telecall != null ) {
			telecall.dispatch_function( teleEvent );
		}
		if( null != m_TServerPostDispatchHandler )
		  m_TServerPostDispatchHandler.dispatch_function( teleEvent );
		else
			telePostDispatchHandler( teleEvent );
	}
	
	/**
	 * Resolves the call for an event in stages: error events by reference ID, then party-change
	 * renaming, then an exact connection-ID match or binding a dial-reserved call on type 61, and
	 * finally binding the first unbound call for event types that create calls. Returns null when
	 * no stage matches.
	 */
	private TeleCall getCurrentCall( TeleEvent teleEvent ) 
	{
		TeleCall telecall		= null	;
		boolean nErrorOccurred	= false	;
		
		// An error event is matched by reference ID even when it carries a connection ID.
		if (	
				(null != teleEvent.getEventType()) &&
				(teleEvent.getEventType().equals(TeleEventType.EventError))
		)
			nErrorOccurred = true;
		// A non-error event without a connection ID never matches a call.
		if( (null == teleEvent.ConnID) || (nErrorOccurred))
		{
			if (nErrorOccurred) {
				Enumeration e = m_TeleChildVector.elements();
				while(e.hasMoreElements()) {					
					TeleCall candidate = (TeleCall)e.nextElement();
					// The first call whose own reference-ID vector holds the event's ID is chosen.
					// If none does, the result is null.
					if(candidate.getRefIDVector().contains(new Integer(teleEvent.getReferenceID()))){
						telecall = candidate;
						break;
					}						
				}
			}
			return telecall;
		}		
		// On a party change, every call still holding the previous ID takes the new one, so the
		// exact-match search below then finds it.
		if(teleEvent.getPreviousConnID()!=null )
		{
			if(null != teleEvent.getEventType())
			{
				if(teleEvent.getEventType().equals(TeleEventType.EventPartyChanged))
				{
					Enumeration e = m_TeleChildVector.elements();
					while(e.hasMoreElements())
					{
						telecall = (TeleCall)e.nextElement();
						if( teleEvent.getPreviousConnID().equals(telecall.getConnectionID()))
							{
								telecall.setConnectionID(teleEvent.getConnID());
							}
					}	
				}
			}
		}
		// --- Looking for TeleCall in vector by ConnectionID field
		Enumeration e = m_TeleChildVector.elements();
		while(e.hasMoreElements())
		{
		
			telecall = (TeleCall)e.nextElement();
			
			// An unbound call takes a type 61 event only if it is reserved for dial. Unreserved
			// calls are skipped here but may still be bound by the fallback loop. Example: with
			// unbound calls A (not reserved) and B (reserved), B is chosen; if neither is
			// reserved, the fallback binds A.
			if (telecall.getConnectionID() == null && teleEvent.getEventType() != null && teleEvent.getEventType().getEnumValue() == 61)
			{				
				if (! telecall.isReservedForDial()){
					telecall = null;
					continue;
				}									
				telecall.setConnectionID( teleEvent.getConnID());										
				return telecall;
			} 
			else
			if(teleEvent.getConnID().equals( telecall.getConnectionID() ))						
				return telecall;						
			telecall = null;										
		}
		
		// Fallback: the first call with no ID, or with an ID equal to a fresh TConnectionID, is
		// bound when the event type is one that creates calls.
		if (null == telecall) {
			 e = m_TeleChildVector.elements();
			while(e.hasMoreElements())
			{
			
				telecall = (TeleCall)e.nextElement();

				if((telecall.getConnectionID()==null) || (telecall.getConnectionID().equals(new TConnectionID())) )
				{
					if(teleEvent.getEventType() != null && isCallCreationNecessary( teleEvent.getEventType()))
					{
						telecall.setConnectionID(teleEvent.getConnID());
						return telecall;
					}
				}						
			}
		}
		return null;		
	}
	
	/**
	 * True only for event types 57, 60, 61, 68, 69, 71, 72 and 151. Every other type, including
	 * those that only change status bits, cannot claim an unbound call.
	 */
	private boolean isCallCreationNecessary(TeleEventType enTEventType)
	{
		boolean	bCallCreationNecessary = false;
		switch(enTEventType.getEnumValue())
		{
			case 57:
			case 60:
			case 61:
			case 68:
			case 69:
			case 71:
			case 72:
			case 151:
				bCallCreationNecessary = true;
				break;
			
		}
		return bCallCreationNecessary;
	}
		
	/**
	 * Checks this address's own outstanding reference IDs first, then asks each call and stops at
	 * the first one that claims the ID. Returns false when none holds it.
	 */
	synchronized boolean isItMyRefID(int nRefID)
	{
		boolean bItMine = false;
		if(m_RefIDVector.indexOf(new Integer(nRefID)) != -1)
			return true;
		else
		{
			Enumeration e = m_TeleChildVector.elements();
			while(e.hasMoreElements())
			{
				TeleCall telecall = (TeleCall)e.nextElement();
				bItMine = telecall.isItMyRefID(nRefID);
				if(bItMine == true) 
					break;
			}
		}
		return bItMine;
	}
	
	// -------------------- TeleAddress abstraction
	public synchronized int register(String strDN) throws TeleAddressException 
	{
		try {
			m_strDN 	= strDN;
			m_nRefID = m_TeleLine.getTServer().RegisterAddress( m_strDN,
			    getTeleRegisterMode().getEnumValue(),getTeleCtrlMode().getEnumValue(),
			    getTeleAddressType().getEnumValue(),getExtensions());
		}
		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		// Recording the ID lets dispatch_function consume the server's response. Every request
		// method below follows the same pattern.
		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
	}
	
	/**
	 * Same request, using the DN already set by setDN or by an earlier register. A null DN is
	 * passed on as is.
	 */
	public synchronized int register() throws TeleAddressException 
	{
		try {
			m_nRefID = m_TeleLine.getTServer().RegisterAddress(
				m_strDN,getTeleRegisterMode().getEnumValue(),
				getTeleCtrlMode().getEnumValue(),
			    getTeleAddressType().getEnumValue(),getExtensions());
		}
		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
	}
	
    /**
     * Sends the control mode and extensions, but not the register mode or address type.
     */
    public synchronized int unRegister() throws TeleAddressException
    {
	try {
	    m_nRefID = m_TeleLine.getTServer().UnregisterAddress(
			m_strDN,getTeleCtrlMode().getEnumValue(),getExtensions());
	}
	catch (TServerEx ex) {
	    throw new TeleAddressException( ex.getMessage(), this);
	}

	m_RefIDVector.addElement(new Integer(m_nRefID));
	return m_nRefID;
    }

	/**
	 * Sends both the free-form strWorkMode and the enum work mode, together with queue, DN, agent
	 * type, password, reasons and extensions.
	 */
	public synchronized int login(String strWorkMode) throws TeleAddressException 
	{
		try {
			m_nRefID = m_TeleLine.getTServer().AgentLogin( 
					getQueue(),
					getDN(),getTeleAgentType().getEnumValue(),
					strWorkMode,getAgentPassword(),
			    getTeleAgentWorkMode().getEnumValue(),
			    getReasons(),getExtensions());
		}
		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
	}
	
	public synchronized int logout() throws TeleAddressException 
	{
		try {
			m_nRefID = m_TeleLine.getTServer().AgentLogout( getQueue(),
					getDN(),getReasons(),getExtensions());
		}
		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
	}
	
	/**
	 * One method covers both directions: true sends AgentSetReady and false sends
	 * AgentSetNotReady, with identical arguments.
	 */
	public synchronized int ready(boolean bReady) throws TeleAddressException 
	{
		try {
			if(bReady)
	    		m_nRefID = m_TeleLine.getTServer().AgentSetReady( 
				getQueue(),
	    		getDN(),getTeleAgentWorkMode().getEnumValue(),
	    		getReasons(),getExtensions());
			else
				m_nRefID = m_TeleLine.getTServer().AgentSetNotReady(
					getQueue(),
	    			getDN(),getTeleAgentWorkMode().getEnumValue(),
	    			getReasons(),getExtensions());
		}
		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
	}
	
    /**
     * true switches DND on and false switches it off, both with the same DN, reasons and
     * extensions.
     */
    public synchronized int dndOn(boolean bDndOn) throws TeleAddressException
    {
    	try {
			if(bDndOn)
	    		m_nRefID = m_TeleLine.getTServer().SetDNDOn(
	    			getDN(),
	    			getReasons(),
					getExtensions());
			else
				m_nRefID = m_TeleLine.getTServer().SetDNDOff(
	    			getDN(),
	    			getReasons(),
					getExtensions());
		}
		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
    }
    
    /**
     * The forward mode set beforehand is sent with the target. cancelForward sends the same mode.
     */
    public synchronized int forward(String strForwardTo) throws TeleAddressException 
	{
		try {
			m_nRefID = m_TeleLine.getTServer().CallSetForward(
			    getDN(),strForwardTo,
			    getTeleForwardMode().getEnumValue(),
			    getReasons(),getExtensions());
		}
		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
	}
	
	public synchronized int cancelForward() throws TeleAddressException 
	{
		try {
			m_nRefID = m_TeleLine.getTServer().CallCancelForward(
			    getDN(),
			    getTeleForwardMode().getEnumValue(),
			    getReasons(),
			    getExtensions());
		}
		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
	}
    
    /**
     * true asks for the message-waiting indication and false removes it.
     */
    public synchronized int messageWaitingOn(boolean bNeedLight) throws TeleAddressException 
	{
		try {
			if(bNeedLight)
	    		m_nRefID = m_TeleLine.getTServer().SetMessageWaitingOn(
	    			getDN(),
	    			getReasons(),
	    			getExtensions());
	    	else
	    		m_nRefID = m_TeleLine.getTServer().SetMessageWaitingOff(
	    			getDN(),
	    			getReasons(),
	    			getExtensions());
		}
		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
	}
	
	/**
	 * The event is sent on behalf of this DN without reasons or extensions.
	 */
	public synchronized int sendUserEvent(TEvent teventMessage) throws TeleAddressException 
	{
		try {
			m_nRefID = m_TeleLine.getTServer().SendUserEvent( getDN(),teventMessage);		
		}
		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
	}
	/**
	 * The address info type chosen beforehand selects what the server reports, and the queue and
	 * address type are sent with it.
	 */
	public synchronized int queryAddress() throws TeleAddressException 
	{
		try {
			m_nRefID = m_TeleLine.getTServer().QueryAddress(
				getQueue(),getDN(),
			    getTeleAddressType().getEnumValue(),
			    getTeleAddressInfoType().getEnumValue(),
			    getExtensions());
		}
		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
	}
    
    /**
     * Credentials are passed straight through and are not stored on the address.
     */
    public synchronized int loginMailBox(String strMBoxID,String strPasswd) throws TeleAddressException 
	{
		try {
			m_nRefID = m_TeleLine.getTServer().LoginMailBox( getDN(),
			    strMBoxID,strPasswd,
			    getReasons(),getExtensions());		
		}
		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
	}
	
	public synchronized int logoutMailBox() throws TeleAddressException 
	{
		try {
			m_nRefID = m_TeleLine.getTServer().LogoutMailBox( getDN(),
			    getReasons(),getExtensions());		
		}
		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
	}
     
    public synchronized int openVoiceFile(String strVoiceFileName) throws TeleAddressException 
	{
		try {
			m_nRefID = m_TeleLine.getTServer().OpenVoiceFile( getDN(),
				strVoiceFileName,getReasons(),getExtensions());		
		}
		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
	}
	
	/**
	 * The handle is passed through unchecked.
	 */
	public synchronized int closeVoiceFile(int nVFHandle) throws TeleAddressException 
	{
		try {
			m_nRefID = m_TeleLine.getTServer().CloseVoiceFile(
				getDN(),nVFHandle,getReasons(),getExtensions());
		}
		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
	}
    
    /**
     * A null ID fails instanceof and raises exception type 2. Otherwise a linear search by equals
     * returns the first call bound to the ID, or null if none is.
     */
    public synchronized TeleCall getTeleCallByConnID(TConnectionID oTConnectionID ) throws TeleAddressException
    {
		if(!(oTConnectionID instanceof TConnectionID))
		{
			throw new TeleAddressException( new TeleExceptionType(2), this);
		}

		Enumeration e = m_TeleChildVector.elements();
		while(e.hasMoreElements())
		{
			TeleCall telecall = (TeleCall)e.nextElement();
			if(oTConnectionID.equals(telecall.getConnectionID()))
			{
				return telecall;
			}
		}
		return null;
    }
    
    /**
     * Defined only while the address has exactly one call. Zero or several calls raise an
     * exception instead of one being picked.
     */
    public synchronized TeleCall getDefaultTeleCall() throws TeleAddressException 
    { 
    	if ( m_TeleChildVector.size() != 1 )
    		throw new TeleAddressException( "Can't find DefaultTeleCall: size != 1", this );
    	return (TeleCall)m_TeleChildVector.elementAt( 0 );    		    	 
    }        
    	


	/**
	 * Reference ID of the latest request of any kind, or -1 before the first request.
	 */
	public int getRefID(){
		return m_nRefID;
	}
	
	public String getDN() {
		return m_strDN;
	}
	
	public void setDN(String strDN) {
		m_strDN = strDN;
	}
	
	public String	getQueue() {
		return m_strQueue;
	}
	
	public void	setQueue(String strQueue) {
		m_strQueue = strQueue;
	}
	
	/**
	 * Like the other int getters below, returns -1 when the enum is null.
	 */
	public int getRegisterMode() {
		if(null != m_enTRegisterMode)
			return m_enTRegisterMode.getEnumValue();
		return -1;
	}

	public TeleRegisterMode getTeleRegisterMode() {
		return m_enTRegisterMode;
	}
	
	/**
	 * A number fromInt rejects does not fail. It resets the mode to ModeShare, the field's
	 * default, even if another mode was set before.
	 */
	public void setRegisterMode(int nRegisterMode) {
		try {
			m_enTRegisterMode = TeleRegisterMode.fromInt( nRegisterMode );
		}catch ( TeleTypeException teleTypeException ){
			m_enTRegisterMode = TeleRegisterMode.ModeShare;
		}
	}

	/**
	 * Takes the enum as given, null included.
	 */
	public void setTeleRegisterMode(TeleRegisterMode enTRegisterMode) {
		m_enTRegisterMode	=	enTRegisterMode	;
	}
	
	public int getCtrlMode() {
		if(null != m_enTControlMode)
			return m_enTControlMode.getEnumValue();
		return -1;
	}
    
    public TeleControlMode getTeleCtrlMode()
    {
    	return m_enTControlMode;
    }

    public void setCtrlMode(int nCtrlMode)
    {
    	try {
    		m_enTControlMode = TeleControlMode.fromInt( nCtrlMode );
    	} catch (TeleTypeException teleTypeException) {
    		// Falls back to the field's default, following the same pattern as setRegisterMode.
    		m_enTControlMode = TeleControlMode.RegisterDefault;
    	}
    }

    public void setTeleCtrlMode(TeleControlMode enTCtrlMode)
    {
    	m_enTControlMode = enTCtrlMode;
    }
       
	public int getAddressType() {
		if(null != m_enTAddressType)
			return m_enTAddressType.getEnumValue();
		return -1;
	}
	
	public TeleAddressType getTeleAddressType()
    {
		return m_enTAddressType;
    }

	public void setAddressType(int nAddressType) {
		try {
			m_enTAddressType = TeleAddressType.fromInt( nAddressType );
		}catch ( TeleTypeException teleTypeException ){
			// Rejected values fall back to AddressTypeDN.
			m_enTAddressType = TeleAddressType.AddressTypeDN;
		}
	}

	public void setTeleAddressType(TeleAddressType enTAddressType)
	{
		m_enTAddressType = enTAddressType;
	}
	
	public int getAddressInfoType(){
		if(null != m_enTAddressInfoType)
			return m_enTAddressInfoType.getEnumValue();
		return -1;
	}
	
	public TeleAddressInfoType getTeleAddressInfoType()
	{
		return m_enTAddressInfoType;
	}

	public void setAddressInfoType(int nAddressInfoType) {
		try {
			m_enTAddressInfoType = TeleAddressInfoType.fromInt( nAddressInfoType );
		}catch ( TeleTypeException teleTypeException ){
			// Rejected values fall back to AddressInfoAddressStatus, which is also the default.
			m_enTAddressInfoType = TeleAddressInfoType.AddressInfoAddressStatus;
		}
	}

	public void setTeleAddressInfoType(TeleAddressInfoType enTAddressInfoType)
	{
		m_enTAddressInfoType = enTAddressInfoType;
	}
	
	public int getAgentType() {
		if(null != m_enTAgentType)
			return m_enTAgentType.getEnumValue();
		return -1;
	}
	
	public TeleAgentType getTeleAgentType()
    {
		return m_enTAgentType;
    }

	public void setAgentType(int nAgentType) {
		try {
			m_enTAgentType = TeleAgentType.fromInt( nAgentType );
		}catch ( TeleTypeException teleTypeException ){
			// Rejected values fall back to AgentTypeAgent.
			m_enTAgentType = TeleAgentType.AgentTypeAgent;
		}
	}

	public void setTeleAgentType(TeleAgentType enTAgentType)
	{
		m_enTAgentType = enTAgentType;
	}

	public String getAgentPassword() {
		return m_strAgentPassword;
	}
	
	public void setAgentPassword(String strAgentPassword) {
		m_strAgentPassword = strAgentPassword;
	}
	
	public int getAgentWorkMode()
	{
		if(null != m_enTAgentWorkMode)
			return m_enTAgentWorkMode.getEnumValue();
		return -1;
	}
	
	public TeleAgentWorkMode getTeleAgentWorkMode()
    {
		return m_enTAgentWorkMode;
    }

	public void setAgentWorkMode(int nAgentWorkMode) {
		try {
			m_enTAgentWorkMode = TeleAgentWorkMode.fromInt( nAgentWorkMode );
		}catch ( TeleTypeException teleTypeException ){
			// Rejected values fall back to AgentWorkModeUnknown.
			m_enTAgentWorkMode = TeleAgentWorkMode.AgentWorkModeUnknown;
		}
	}

	public void setTeleAgentWorkMode(TeleAgentWorkMode enTAgentWorkMode)
	{
		m_enTAgentWorkMode = enTAgentWorkMode;
	}
	
	public int getForwardMode() {
		if(null != m_enTForwardMode)
			return m_enTForwardMode.getEnumValue();
		return -1;
	}
	
	public TeleForwardMode getTeleForwardMode()
    {
    	return	 m_enTForwardMode;
    }

	public void setForwardMode(int nForwardMode) {
		try {
			m_enTForwardMode = TeleForwardMode.fromInt( nForwardMode );
		}catch ( TeleTypeException teleTypeException ){
			// Rejected values fall back to ForwardModeNone.
			m_enTForwardMode = TeleForwardMode.ForwardModeNone;
		}
	}

	public void setTeleForwardMode(TeleForwardMode enTForwardMode)
	{
		m_enTForwardMode = enTForwardMode;
	}
	
	/**
	 * Sent with every TServer request method except sendUserEvent. null is passed on as is.
	 */
	public TeleTKVList getExtensions() {
		return m_kvlExtensions;
	}
	
	public void setExtensions(TeleTKVList kvlExtensions) {
		m_kvlExtensions = kvlExtensions;
	}
	
	/**
	 * Sent by the agent, DND, forward, message-waiting, mailbox, voice-file and monitoring
	 * requests, but not by register, unRegister or queryAddress.
	 */
	public TeleTKVList getReasons()
	{
		return m_kvlReasons;    	
	}

	public void setReasons(TeleTKVList pKVList)
	{
		m_kvlReasons = pKVList;    	
	}
	
	public TeleLine	getTeleLine()
	{
	    return m_TeleLine;
	}
	
	public TeleAddrStatus getTeleAddrStatus()
	{
	    // Wraps the current bit word by value, so later events do not change the returned object.
	    return new TeleAddrStatus(m_TeleStatusBitSet);
	}

	
	int getDNRole() {
		// Throws NullPointerException when the last dispatched event carried no DN role.
		return m_enTDNRole.getEnumValue();
	}
	
	TConnectionID getLastConsultConnID () {
		// Stays null until a consult connection ID has been captured, and keeps the last captured
		// one afterwards.
		return m_ConsultConnID;
	}

	

	/**
	 * Implements EventFactoryIF. The factory's events are delegated to; otherwise a plain
	 * TeleEvent is returned.
	 */
	public TEvent createEvent(){
		if (null != m_eventFactory  ){
			return m_eventFactory.createEvent();
		}
		else {
			return  new TeleEvent();
		}
	}
	

	public synchronized int agentSetIdleReason(String strIdleReason)
			throws TeleAddressException {
		try {
			m_nRefID = m_TeleLine.getTServer().AgentSetIdleReason(getQueue(), getDN(),
	    			strIdleReason, getReasons(), getExtensions());
		}
		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		// Recorded like every other server request, so its response is consumed by reference ID.
		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
	}
	
	public TeleMonitorNextCallType getTeleMonitorNextCallType()
	{
		return m_MonitorType;
	}

	public void setTeleMonitorNextCallType(TeleMonitorNextCallType enTMonitorType)
	{
		m_MonitorType = enTMonitorType;
	}

	/**
	 * Sends the monitor type set through setTeleMonitorNextCallType, which defaults to
	 * MonitorOneCall.
	 */
	public synchronized int monitorNextCall ( String strData ) throws TeleAddressException 
	{
		try	{
			m_nRefID = m_TeleLine.getTServer().MonitorNextCall ( getDN(),strData,
					getTeleMonitorNextCallType().getEnumValue(),getReasons(),getExtensions());
		}

		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
	}
	
	public synchronized int cancelMonitoring (String strData) throws TeleAddressException 
	{
		try	{
			m_nRefID = m_TeleLine.getTServer().CancelMonitoring ( getDN(), strData,getReasons(),getExtensions());
		}

		catch (TServerEx ex) {
			throw new TeleAddressException( ex.getMessage(), this);
		}

		m_RefIDVector.addElement(new Integer(m_nRefID));
		return m_nRefID;
	}

	/**
	 * Clears the flag on every call, not the address's own flag.
	 */
	public void ResetReserveForDialFlags(){
		for( Enumeration e = m_TeleChildVector.elements() ; e.hasMoreElements() ;){
			((TeleCall)e.nextElement()).setReserveForDial( false );			
		}
	}	

	public void setReserveForDial( boolean bReserveForDial )
	{
		m_bReserveForDial = bReserveForDial;
	}

	public boolean isReservedForDial(){
		return m_bReserveForDial;
	}
	
	/**
	 * Goes through the KWProtocol instead of the TServer, and the returned ID is not added to the
	 * reference-ID vector, so dispatch_function does not consume its response by ID. Any exception
	 * is rewrapped, keeping only its message.
	 */
	public synchronized int kwOnCall() throws TeleAddressException {
		int refID = -1;
		try {						
			refID =  m_kwProtocol.sendKwOnCall(  m_strDN );												
		}
		catch ( Exception e ){
			throw new TeleAddressException(e.getMessage());
		}
		return refID;		
	}
	
	public synchronized int kwPIAccept( String errmsg, TConnectionID connID ) throws TeleAddressException{
		return sendPIResponse( true , errmsg, connID );
	}

	public synchronized int kwPIReject( String errmsg, TConnectionID connID ) throws TeleAddressException{
		return sendPIResponse( false , errmsg, connID );
	}
	
	/**
	 * A null connID throws inside the try block and is therefore also rewrapped as a
	 * TeleAddressException. Accept and reject differ only in the flag passed on.
	 */
	private synchronized int sendPIResponse( boolean isAccept, String errmsg, TConnectionID connID ) throws TeleAddressException{
		int refID = -1;
		try {						
			refID =  m_kwProtocol.sendPiResponse(  m_strDN, errmsg, connID.connIDtoString(), isAccept );												
		}
		catch ( Exception e ){
			throw new TeleAddressException(e.getMessage());
		}
		return refID;			
	}

	/**
	 * Returns the instance initialized in the constructor, the same one the kw methods use.
	 */
	public KWProtocol getKwProtocol() {
		return m_kwProtocol;
	}
	

}
