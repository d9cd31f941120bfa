/*
 * Holds one decoded T-Server event as public fields, filled by the static PackedMsgLib2TEvent from
 * a packed message. The parser reads each attribute's id, type tag and value in turn, puts it into
 * the matching field and, for integer and string values, also into a raw table that getIntAttr and
 * getStringAttr read by id. Integer fields use -1 and object fields use null to mean "not
 * received"; Print, ErrorInfo and CopyFields test these values to decide what to show or copy. A
 * static flag shared by every instance controls how connection ids are chosen while parsing.
 */
package Daldario.TLib;

import Daldario.ComLib.Pack.PackedMsgLib;
import Daldario.ComLib.TKV.TKVList;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.Hashtable;

/****************************************************************/
/*                                                              */
/*  TEvent - describes T-Server event message                   */
/*                                                              */
/****************************************************************/

public class TEvent implements Cloneable, Serializable
{
    /**
     * Set by PackedMsgLib2TEvent to the PackedMsg built from the library object; stays null for
     * events built with the constructors.
     */
    public PackedMsg msg = null;	// packed representation

	// Fields common for all events:
	//		 Event - code of the event. Its symbolic name can be got
	//		 by calling getEventName() or static method getEventName(id).
	//		 ReferenceID - "-1" value means that there is no ReferenceID in the
	//		 received message. 

	public int Event = -1;
	public int ReferenceID = -1;
	public String HomeLocation = null;
	public String CustomerID = null;
	public TConnectionID ConnID = null;
	public TConnectionID PreviousConnID = null;

	// Event-Specific Fields:

	public int CallID = -1;
	/**
	 * As with the fields around it, -1 means the attribute was absent from the message; Print
	 * skips such values and CopyFields leaves the target's own value in place.
	 */
	public int NodeID = -1;
	public int NetworkCallID = -1;
	public int NetworkNodeID = -1;
	public int regCode = -1;
	/**
	 * Replaced by a fresh object in the constructor, because the parser writes transfer details
	 * straight into its members without a null check.
	 */
	public TCallHistoryInfo CallHistory = null;
	public int CallType = -1;
	public int CallState = -1;
	public String AgentID = null;
	public int WorkMode = -1;
	public int ErrorCode = -1;
	public String ErrorMessage = null;
	public int FileHandle = -1;
	public String CollectedDigits = null;
	/**
	 * Has no "absent" value: it stays the char default of zero unless attribute 44 arrives, when
	 * the integer value is cast to char.
	 */
	public char LastCollectedDigit;
	public String ThisDN = null;
	public String ThisQueue = null;
	public int ThisTrunk = -1;
	public int ThisDNRole = -1;
	public String OtherDN = null;
	public String OtherQueue = null;
	public int OtherTrunk = -1;
	public int OtherDNRole = -1;
	public String ThirdPartyDN = null;
	public String ThirdPartyQueue = null;
	public int ThirdPartyTrunk = -1;
	public int ThirdPartyDNRole = -1;
	public String DNIS = null;
	public String ANI = null;
	public String CallingLineName = null;
	public String CLID = null;
	public int InfoType = -1;
	public int InfoStatus = -1;
	public int TreatmentType = -1;
	public int RouteType = -1;
	public String ServerVersion = null;
	public int ServerRole = -1;
	public TEventMask Capabilities = null;
	public TKVList UserData = null;
	public TKVList Reasons = null;
	public TKVList Extensions = null;
	/**
	 * Its seconds and useconds parts come from integer attributes 86 and 87; the constructor
	 * creates it so the parser can assign them directly.
	 */
	public TTimeStamp Time = null;
	public String AccessNumber = null;
	public int XRouteType = -1;
	public int XReferenceID = -1;
	public TKVList TreatmentParameters = null;
	public String Place = null;
	public int Timeout = -1;
	public int MediaType = -1;
	public int LocationInfo = -1;
	public int MonitorNextCallType = -1;
	public int PrivateEvent = -1;

    /**
     * Static and therefore shared by every TEvent in the process; any nonzero value turns on the
     * compatibility rule used when ConnID is parsed.
     */
    public static int ConnID_compatib = 0;

	// Raw string and integer attribute values, keyed by attribute id
    private Hashtable attributes = new Hashtable ();

	/*********************************************************/
	/*  Returns symbolic name of the event (for self object) */
	/*********************************************************/

	public String getEventName () {
		// Delegates to the static lookup with this event's code, so an unset event (-1) prints as
		// "Event#-1".
		return getEventName (Event);
	}

	/*********************************************************/
	/*  Returns symbolic name of the event (static method)   */
	/*********************************************************/

	public static String getEventName (int id)
	{
		// Only codes 0 through 179 index the name table; for example id 200 falls through and
		// gives "Event#200".
		if (id > -1 && id < 180)
		{	
			return (Names.MessageTypeNames[id]);
		}
		return ("Event#" + id);
	}

	/***********************************/
	/*	  Event Fields Initialization  */
	/***********************************/

	public TEvent ()
	{
		// These repeat the field initializers; the constructor also allocates the three objects
		// below so parsing and printing can use them without null checks.
		ReferenceID = -1;
		NetworkNodeID = -1;
		NetworkCallID = -1;
		NodeID = -1;
		CallID = -1;
		ErrorCode = -1;
		CallState = -1;
		CallType = -1;
		ThirdPartyTrunk = -1;
		OtherTrunk = -1;
		ThisTrunk = -1;
		ThirdPartyDNRole = -1;
		OtherDNRole = -1;
		ThisDNRole = -1;
		FileHandle = -1;
		InfoType = -1;
		InfoStatus = -1;
		WorkMode = -1;
		Capabilities = new TEventMask ();
		CallHistory = new TCallHistoryInfo ();
		Time = new TTimeStamp ();
		// The key-value lists stay null until a message carries them; Print and CopyFields test
		// for null before using them.
		UserData = null;
		Reasons = null;
		Extensions = null;
	}
	
	public TEvent (int id)
	{
		// Runs the no-argument constructor first, so the helper objects exist before the event
		// code is set.
		this ();
	
		Event = id;
	}

	/*********************************/
	/*	   Get Error Information     */
	/*********************************/

	public String ErrorInfo ()
	{
		// Uses -1 as the "no error" marker, so an event whose ErrorCode was never set gets the
		// fixed text instead of a lookup.
		if (ErrorCode != -1)
		{
			return (TlibErr.ErrcodeToString (ErrorCode));
		}
		return ("This is not an error event");
	}

	/*********************************************************/
	/*	   Prints the event in readable form                 */
	/*********************************************************/

	public synchronized void Print (PrintStream strm) 
	{
		// Synchronized on this event, so two threads printing the same event do not interleave its
		// lines; each section below is printed only when at least one of its values differs from
		// -1 or null.
		strm.print (getEventName ());

		if (ReferenceID != -1)
		{
			strm.print (" ref-id=" + Integer.toString (ReferenceID, 10));
		}

		strm.println ();

		// The two values share one line, each with its own label, so a message with only a
		// customer id prints "  customer=...".
		if (HomeLocation != null || CustomerID != null)
		{
			strm.print (" ");
	
			if (HomeLocation != null)
			{
				strm.print (" home=" + HomeLocation);
			}
	
			if (CustomerID != null)
			{
				strm.print (" customer=" + CustomerID);
			}

			strm.println ();
		}

		// A message can have text without a code or the reverse; the decoded meaning of the code
		// is appended only when a code exists.
		if (ErrorCode != -1 || ErrorMessage != null) 
		{
			strm.print ("  Error");
	
			if (ErrorCode != -1)
			{
				strm.print (" code=" + Integer.toString (ErrorCode, 10));
			}
			
			if (ErrorMessage != null)
			{
				strm.print (" \"" + ErrorMessage + "\"");
			}
			
			if (ErrorCode != -1)
			{
				strm.print (" => {" + (TlibErr.ErrcodeToString (ErrorCode)) + "}");
			}
			strm.println ();
		}

		if (regCode != -1)
		{
			strm.println ("  Registration code = " + regCode);
		}

		// The whole call line depends on ConnID, so a CallID or NodeID received without a
		// connection id is not printed here.
		if (ConnID != null)
		{
			strm.print ("  call");

			if (CallID != -1)
			{
				strm.print (" id=" + Integer.toString (CallID, 10));
			}

			strm.print (" cid=");
			ConnID.Print (strm);

			if (NodeID != -1)
			{
				strm.print (" node=" + Integer.toString (NodeID, 10));
			}

			if (CallType != -1)
			{
				// Codes inside the name table print its entry as-is, others print " type:" and the
				// number; for example CallType 99 with a shorter table prints " type:99".
				if (CallType < Names.CallTypeNames.length)
					strm.print (Names.CallTypeNames[CallType]);
				else
			                strm.print (" type:" + CallType);
			}
			strm.println ();
		}

		if (NetworkCallID != -1 || NetworkNodeID != -1)
		{
			strm.print ("  network");

			if (NetworkCallID != -1)
			{
				strm.print (" call id=" + Integer.toString (NetworkCallID, 10));
			}

			if (NetworkNodeID != -1)
			{
				strm.print (" node=" + Integer.toString (NetworkNodeID, 10));
			}

			strm.println ();
		}

		if (PreviousConnID != null)
		{
			strm.print ("  previous cid=");
			PreviousConnID.Print (strm);
			strm.println ();
		}

		if (CallState != -1)
		{
			strm.print ("  call state: ");
			// Same rule as call types: a code inside the name table prints its entry, any other
			// prints the bare number.
			if (CallState < Names.CallStateNames.length)
		        strm.println (Names.CallStateNames[CallState]);
			else strm.println (CallState);
		}

		// The role alone does not start this line; for example ThisDN "5001", ThisTrunk 3 and
		// ThisDNRole 2 print "  this 5001[3]/dest".
		if (ThisDN != null || ThisQueue != null || ThisTrunk != -1)
		{
			strm.print ("  this ");
				
			if (ThisDN != null)
			{
				strm.print (ThisDN);
			}

			if (ThisTrunk != -1)
			{
				strm.print ("[" + Integer.toString (ThisTrunk, 10) + "]");
			}

			if (ThisDNRole != -1)
			{
				// Role 1 prints "/orig", role 2 prints "/dest", and any other role prints "/role:"
				// with its number.
				strm.print (ThisDNRole == 1 ? "/orig" :
							ThisDNRole == 2 ? "/dest" :
							"/role:" + Integer.toString (ThisDNRole, 10));
			}

			if (ThisQueue != null)
			{
				strm.print (" queue=" + ThisQueue);
			}

			strm.println ();
		}

		// Built the same way as the "this" line, with the other party's DN, trunk, role and queue.
		if (OtherDN != null || OtherQueue != null || OtherTrunk != -1)
		{
			strm.print ("  other ");
				
			if (OtherDN != null)
			{
				strm.print (OtherDN);
			}

			if (OtherTrunk != -1)
			{
				strm.print ("[" + Integer.toString (OtherTrunk, 10) + "]");
			}

			if (OtherDNRole != -1)
			{
				strm.print (OtherDNRole == 1 ? "/orig" :
							OtherDNRole == 2 ? "/dest" :
							"/role:" + Integer.toString (OtherDNRole, 10));
			}

			if (OtherQueue != null)
			{
				strm.print (" queue=" + OtherQueue);
			}

			strm.println ();
		}

		// Same layout again for the third party.
		if (ThirdPartyDN != null || ThirdPartyQueue != null || ThirdPartyTrunk != -1)
		{
			strm.print ("  3rd-party ");
				
			if (ThirdPartyDN != null)
			{
				strm.print (ThirdPartyDN);
			}

			if (ThirdPartyTrunk != -1)
			{
				strm.print ("[" + Integer.toString (ThirdPartyTrunk, 10) + "]");
			}

			if (ThirdPartyDNRole != -1)
			{
				strm.print (ThirdPartyDNRole == 1 ? "/orig" :
							ThirdPartyDNRole == 2 ? "/dest" :
							"/role:" + Integer.toString (ThirdPartyDNRole, 10));
			}

			if (ThirdPartyQueue != null)
			{
				strm.print (" queue=" + ThirdPartyQueue);
			}

			strm.println ();
		}

		if (DNIS != null || ANI != null || CLID != null)
		{
			strm.print (" ");
	
			if (DNIS != null)
			{
				strm.print (" DNIS=" + DNIS);
			}
			
			if (ANI != null)
			{
				strm.print (" ANI=" + ANI);
			}

			if (CLID != null)
			{
				strm.print (" CLID=" + CLID);
			}

			strm.println ();
		}

		// Each list prints itself with its own label, in the order user data, reasons, extensions.
		if (UserData != null)
		{
			UserData.TKVListPrint (strm, "UserData TKVList=");
		}

		if (Reasons != null)
		{
			Reasons.TKVListPrint (strm, "Reasons TKVList=");
		}		

		if (Extensions != null)
		{
			Extensions.TKVListPrint (strm, "Extensions TKVList=");
		}		
	}


    /****************************************************************/
	/*  Checks if attribute value type is valid for attribute#      */
	/****************************************************************/

    static boolean checkAttr (int attrId, int type)
    {
		// Maps an attribute id to the one type tag it should carry: 's' or 'S' for text, 'i' for
		// integers, 'l' for connection ids, 'b' for packed lists and masks; any id not listed
		// accepts every tag.
		boolean isOK = true;

		switch (attrId)
		{
		default:                      isOK = true; break;
		case 1: // msg-error          
		case 14: // l-agent          
		case 18: // l-dnis           
		case 19: // l-ani            
		case 20: // l-this-dn        
		case 21: // l-this-queue     
		case 24: // l-other-dn       
		case 25: // l-other-queue    
		case 28: // l-third-party-dn 
		case 29: // l-third-party-queue
		case 43: // l-collected-digits
		case 55: // l-calling-line-name
		case 61: // l-server-version 
		case 75: // l-home-location  
		case 76: // l-customer-id    
		case 77: // l-first-home-location
		case 78: // l-first-orig-dn  
		case 79: // l-last-home-location
		case 80: // l-last-orig-dn   
		case 85: // CLID
		case 90: // l-access-number  
		case 92: // l-place			
			// For example checkAttr(20, 's') is true, checkAttr(20, 'i') is false, and
			// checkAttr(999, 'x') is true through the default branch.
			isOK = (type == 's' || type == 'S');
			break;
		case 2: // l-reference-id     
		case 3: // l-call-id          
		case 4: // l-node-id          
		case 5: // l-network-call-id  
		case 6: // l-network-node-id  
		case 13: // l-call-state       
		case 16: // l-work-mode        
		case 22: // l-this-trunk       
		case 23: // l-this-dn-role     
		case 26: // l-other-trunk      
		case 27: // l-other-dn-role    
		case 30: // l-third-party-trunk
		case 31: // l-third-party-dn-role
		case 34: // l-file-handle      
		case 42: // l-timeout          
		case 44: // l-last-collected-digit
		case 46: // l-error-code       
		case 47: // l-info-status      
		case 54: // l-call-type        
		case 56: // l-info-type        
		case 57: // l-pstn-info        
		case 60: // l-route-type       
		case 62: // l-server-role      
		case 83: // l-treatment-type   
		case 86: // l-seconds          
		case 87: // l-useconds         
		case 89: // l-xroute-type      
		case 91: // l-xreference-id    
		case 97: // l-media-type
		case 98: // l-location-info    
		case 101: // l-monitornextcalltype
		case 105: // l-private-event
			isOK = (type == 'i');
			break;
		case 10: // l-previous-connid  
		case 11: // l-split-from       
		case 106: // l-split-to
			isOK = (type == 'l');
			break;
		case 51: // l-user-data        
		case 17: // l-reasons          
		case 84: // l-treatment-parameters
		case 53: // l-extensions       
		case 63: // l-capabilities     
			isOK = (type == 'b');
			break;
		}
		return (isOK);
    }


	/****************************************************************/
	/*																*/	
	/*				  MOVE PACKEDMSG FIELDS TO TEVENT FIELDS		*/
	/*																*/
	/****************************************************************/

	public static int	PackedMsgLib2TEvent (PackedMsgLib lib, TEvent e)
	{
		// Returns the id of the last attribute whose tag failed checkAttr, or -1 if none did; such
		// an attribute is still decoded by the branch for the tag it actually carries.
		char	type;
		int		nAttrs;
		int		id;
		int		lastWrongAttr = -1;

		// The new PackedMsg becomes the event's msg, so getPackedMsg returns the same object used
		// for parsing.
		PackedMsg msgx = new PackedMsg (lib);

		e.msg = msgx;
		e.Event = msgx.GetMsgType ();

		nAttrs = msgx.GetNumAttr ();

		// Runs exactly nAttrs times; for each attribute the id is read before the type, and then
		// the value is read by a getter chosen by the type.
		while ( 0 < nAttrs-- )
		{
			id = msgx.GetNextAttrId ();

			type = msgx.GetNextAttrType ();

			if ( !checkAttr (id, type) )
			{
				// Only the latest mismatch is kept: if ids 3 and 20 both carry the wrong tag, in
				// that order, the result is 20.
				lastWrongAttr = id;
			}

			switch ( type )
			{
			// These attributes store their values as TKVList or event mask
			// objects, in packed form. Unknown ones are read and dropped.

			case 'b':
				// An exception while decoding one list prints a message and parsing goes on with
				// the next attribute; the field for that attribute keeps its earlier value.
				try {
					switch ( id )
					{
						case 51:  /* l-user-data         */
							e.UserData = msgx.GetTKVListAttrValue ();
							break;
						case 17:  /* l-reasons           */
							e.Reasons = msgx.GetTKVListAttrValue ();
							break;
						case 84:  /* l-treatment-parameters */
							e.TreatmentParameters = msgx.GetTKVListAttrValue();
							break;
						case 53:  /* l-extensions        */
							e.Extensions = msgx.GetTKVListAttrValue ();
							break;
						case 63: // l-capabilities     
							e.Capabilities = msgx.GetEventMaskAttrValue();
							break;
						default:
							// Unknown ids are still read and discarded, so that the following
							// GetNextAttrId call starts at the next attribute.
							msgx.GetBstringAttrValue();
					}
				}	catch (Exception uci)
					{
						System.out.println ("Bad TKVList in TServer Message");
					}
				continue;

			// These attributes store their values as connID objects,
			// in packed form. Only fields ConnID, PreviousConnID are filled.

			case 'l':
				switch ( id )
				{
				case 9:	  /* l-connid           */
					// The lookahead checks for attribute 106 anywhere in the message, so the rule
					// holds whether split-to comes before or after the connection id; in that case
					// this value is read and dropped.
					if( getCompatibMode() && msgx.findAttribValueExt(106) )
						// in compatibility mode, when the message also carries
						// split-to, ConnID is taken from split-to instead
						msgx.GetConnID();
					else
						e.ConnID = msgx.GetConnID ();
					break;
				case 10:  /* l-previous-connid  */
				// Ids 10 and 11 both land in PreviousConnID, so if both are present the one read
				// later wins.
				case 11:
					e.PreviousConnID = msgx.GetConnID ();
					break;
				case 106: /* "split-to" attribute stored in ConnID */
					// Outside compatibility mode the split-to value is read but dropped, leaving
					// ConnID to attribute 9.
					if( getCompatibMode() )
						e.ConnID = msgx.GetConnID();
					else
						msgx.GetConnID();
					break;
				default:
					// Any other 'l' id is consumed as a plain long and dropped.
					msgx.GetLongAttrValue ();
				}
				continue;

			// These attributes store their values as INTEGER objects
			// in packed form. Attributes are stored both in the attribute
			// table and in the event fields.

			case 'i':
				int val = msgx.GetIntAttrValue ();

				// The value goes into the raw table before the switch, so ids with no named field
				// are still readable through getIntAttr.
				e.attributes.put (new Integer (id), new Integer (val));

				switch ( id )
				{
					case 2:    // l-reference-id     
						e.ReferenceID = val;
						break;

					case 3:    // l-call-id          
						e.CallID = val;
						break;
		
					case 4:    /* l-node-id          */
						e.NodeID = val; 
						break;
	
					case 5:    // l-network-call-id  
						e.NetworkCallID = val;
						break;
		
					case 6:    /* l-network-node-id  */
						e.NetworkNodeID = val;
						break;
	
					case 13:   // l-call-state       
						e.CallState = val;
						break;
	
					case 95:  /* l-registration-code */
						e.regCode = val;
						break;
	
					case 54:   /* l-call-type        */
						e.CallType = val;
						break;
	
					case 16:   /* l-work-mode        */
						e.WorkMode = val;
						break;
	
					case 46:   /* l-error-code       */
						e.ErrorCode = val;
						break;
	
					case 34:   /* l-file-handle      */
						e.FileHandle = val;
						break;
	
					case 44:   /* l-last-collected-digit */
						e.LastCollectedDigit = (char) val;
						break;
	
					case 22:   /* l-this-trunk       */
						e.ThisTrunk = val;
						break;
	
					case 23:   /* l-this-dn-role     */
						e.ThisDNRole = val;
						break;
	
					case 26:   /* l-other-trunk      */
						e.OtherTrunk = val;
						break;
	
					case 27:   /* l-other-dn-role    */
						e.OtherDNRole = val;
						break;
	
					case 30:   /* l-third-party-trunk*/
						e.ThirdPartyTrunk = val;
						break;
	
					case 31:   /* l-third-party-dn-role */
						e.ThirdPartyDNRole = val;
						break;
	
					case 47:   /* l-info-status     */
						e.InfoStatus = val;
						// Info status also forces InfoType to 8; a later attribute 56 or 74 in the
						// same message overwrites it, because fields take the last value read.
						e.InfoType = 8;
						break;
	
					case 56:   /* l-info-type       */
					 	e.InfoType = val;
						break;
	
					case 57:   /* l-pstn-info        */
					 	// Shares InfoStatus with attribute 47, so whichever of the two comes later
					 	// in the message is kept.
					 	e.InfoStatus = val;
						break;
	
					case 74:   /* l-pstn-announcement */
					 	// Shares InfoType with attribute 56; again the later one in the message
					 	// wins.
					 	e.InfoType = val;
						break;
	
					case 83:   /* l-treatment-type   */
					 	e.TreatmentType = val;
						break;
	
					case 86:   /* l-seconds          */
					 	e.Time.seconds = val;
						break;
	
					case 87:   /* l-useconds         */
					 	e.Time.useconds = val;
						break;	
	
					case 60:   							/* l-route-type       */
					 	e.RouteType = val;
						break;
	
					case 62:   							/* l-server-role      */
					 	e.ServerRole = val;
						break;
	
					case 89:   							/* l-xroute-type      */
					 	e.XRouteType = val;
						break;
	
					case 91:   							/* l-xreference-id    */
					 	e.XReferenceID = val;
						break;
	
					case 42:   							/* l-timeout          */
					 	e.Timeout = val;
						break;
	
					case 97:   							/* l-media-type       */
					 	e.MediaType = val;
						break;
	
					case 98:   							/* l-location-info    */
					 	e.LocationInfo = val;
						break;
	
					case 101:  							/* l-monitornextcalltype */
					 	e.MonitorNextCallType = val;
						break;
	
					case 105:  							/* l-private-event    */
					 	e.PrivateEvent = val;
						break;

					default:
						break;
				}
				continue;

			// These attributes store their values as String objects.
			// All of them go to the attribute table, known ones
			// also to the event fields.

			case 's':
			case 'S':
					String txt;

			 		// Tag 'S' needs the long-string reader and 's' the short one; both results are
			 		// handled alike from here on.
			 		if ( type == 'S' )
			 			txt = msgx.GetLongStringAttrValue ();
			 		else
			 			txt = msgx.GetStringAttrValue ();

					// As with integers, every string is kept in the raw table by id, including
					// those not matched below.
					e.attributes.put (new Integer (id), txt);
					
					switch ( id )
					{
						case 14:   	/* l-agent            */
						 	e.AgentID = txt;
							break;
					
						case 18:   	/* l-dnis             */
						 	e.DNIS = txt;
							break;
					
						case 19:   	/* l-ani              */
						 	e.ANI = txt;
							break;
					
						case 43:   	/* l-collected-digits */
						 	e.CollectedDigits = txt;
							break;
					
						case 20:   	/* l-this-dn          */
						 	e.ThisDN = txt;
							break;
					
						case 21:   	/* l-this-queue       */
						 	e.ThisQueue = txt;
							break;
					
						case 24:   	/* l-other-dn         */
						 	e.OtherDN = txt;
							break;
					
						case 25:   	/* l-other-queue      */
						 	e.OtherQueue = txt;
							break;
					
						case 28:   	/* l-third-party-dn   */
						 	e.ThirdPartyDN = txt;
							break;
					
						case 29:   	/* l-third-party-queue*/
						 	e.ThirdPartyQueue = txt;
							break;
					
						case 55:	/* l-calling-line-name */
						 	e.CallingLineName = txt;
							break;
					
						case 75:   /* l-home-location    */
						 	e.HomeLocation = txt;
							break;
					
						case 76:   /* l-customer-id      */
						 	e.CustomerID = txt;
							break;
					
						case 77:   /* l-first-home-location */
							// These four write into the CallHistory object created by the
							// constructor rather than into top-level fields.
							e.CallHistory.FirstTransfer.HomeLocation = txt;
							break;
					
						case 78:   /* l-first-orig-dn    */
							e.CallHistory.FirstTransfer.OrigDN = txt;
							break;
					
						case 79:   /* l-last-home-location*/
							e.CallHistory.LastTransfer.HomeLocation = txt;
							break;
					
						case 80:   /* l-last-orig-dn     */
							e.CallHistory.LastTransfer.OrigDN = txt;
							break;
					
						case 61:   /* l-server-version   */
							e.ServerVersion = txt;
							break;
					
						case 1:    /* msg-error          */
							e.ErrorMessage = txt;
							break;
					
						case 90:   /* l-access-number    */
							e.AccessNumber = txt;
							break;
					
						case 85:   	/* CLID */
						 	e.CLID = txt;
							break;
					
						case 92:   /* l-place            */
						 		e.Place = txt;
							break;
					}
					// Ends the switch like the continue statements above; the loop then reads the
					// next attribute.
					break;

			// Tags not handled here are not read at all.
			default:				// other value types are ignored
					break;
			}
		}

		return ( lastWrongAttr );
	}

	/****************************************************************/
	/*				     	METHODS	                              */
	/****************************************************************/

	public PackedMsg getPackedMsg ()
	{
		// Null unless the event came from PackedMsgLib2TEvent or was copied from one that did.
		return ( msg );
	}

	/**
	 * Any nonzero mode turns the rule on and zero turns it off; it affects every later parse in
	 * the process and returns the mode it was given.
	 */
	public static int setCompatibMode (int mode)
	{
		ConnID_compatib = mode;
		return mode;
	}

	public static boolean getCompatibMode () 
	{
		return (ConnID_compatib != 0);
	}

    public Object clone() {
        // Builds the copy with the normal constructor rather than Object.clone, then fills it;
        // returns null if CopyFields reports a failure.
        TEvent cop = new TEvent();
        if (CopyFields(this, cop)) {
            return cop;
        } else {
            return null;
        }        
    }
    
	/**
	 * Copies only values that differ from -1 or null, so wherever the original is unset the copy
	 * keeps its own value; LastCollectedDigit is copied always because it has no unset value.
	 */
	public static boolean CopyFields (TEvent orig, TEvent copy) {
        try
        {
            if (orig.msg != null) {
                // The packed message, call history, mask, time stamp and key-value lists are
                // duplicated through their own dup, clone or TKVListDup methods; text fields are
                // copied into new String objects.
                copy.msg = (PackedMsg) orig.msg.dup ();
            }
            if (orig.Event != -1) {
                copy.Event = orig.Event;
            }
            if (orig.ReferenceID != -1) {
                copy.ReferenceID = orig.ReferenceID;
            }        
            if (orig.HomeLocation != null) {
                copy.HomeLocation = new String (orig.HomeLocation);
            }
            if (orig.CustomerID != null) {
                copy.CustomerID = new String (orig.CustomerID);
            }
            if (orig.ConnID != null) {
                copy.ConnID = new TConnectionID(orig.ConnID);
            }            
            if (orig.PreviousConnID != null) {
                copy.PreviousConnID = new TConnectionID(orig.PreviousConnID);
            }
            if (orig.CallID != -1) {
                copy.CallID = orig.CallID;
            }        
            if (orig.NodeID != -1) {
                copy.NodeID = orig.NodeID;
            }
            if (orig.NetworkCallID != -1) {
                copy.NetworkCallID = orig.NetworkCallID;
            }
            if (orig.NetworkNodeID != -1) {
                copy.NetworkNodeID = orig.NetworkNodeID;
            }
            if (orig.regCode != -1) {
                copy.regCode = orig.regCode;
            }        
            if (orig.CallHistory != null) {
                copy.CallHistory = (TCallHistoryInfo) orig.CallHistory.clone ();
            }
            if (orig.CallType != -1) {
                copy.CallType = orig.CallType;
            }        
            if (orig.CallState != -1) {
                copy.CallState = orig.CallState;
            }
            if (orig.AgentID != null) {
                copy.AgentID = new String (orig.AgentID);
            }
            if (orig.WorkMode != -1) {
                copy.WorkMode = orig.WorkMode;
            }        
            if (orig.ErrorCode != -1) {
                copy.ErrorCode = orig.ErrorCode;
            }
            if (orig.ErrorMessage != null) {
                copy.ErrorMessage = new String (orig.ErrorMessage);
            }
            if (orig.FileHandle != -1) {
                copy.FileHandle = orig.FileHandle;
            }
            if (orig.CollectedDigits != null) {
                copy.CollectedDigits = new String (orig.CollectedDigits);
            }
            copy.LastCollectedDigit = orig.LastCollectedDigit;
            if (orig.ThisDN != null) {
                copy.ThisDN = new String (orig.ThisDN);
            }
            if (orig.ThisQueue != null) {
                copy.ThisQueue = new String (orig.ThisQueue);
            }
            if (orig.ThisTrunk != -1) {
                copy.ThisTrunk = orig.ThisTrunk;
            }
            if (orig.ThisDNRole != -1) {
                copy.ThisDNRole = orig.ThisDNRole;
            }
            if (orig.OtherDN != null) {
                copy.OtherDN = new String (orig.OtherDN);
            }
            if (orig.OtherQueue != null) {
                copy.OtherQueue = new String (orig.OtherQueue);
            }
            if (orig.OtherTrunk != -1) {
                copy.OtherTrunk = orig.OtherTrunk;
            }
            if (orig.OtherDNRole != -1) {
                copy.OtherDNRole = orig.OtherDNRole;
            }        
            if (orig.ThirdPartyDN != null) {            
                copy.ThirdPartyDN = new String (orig.ThirdPartyDN);
            }
            if (orig.ThirdPartyQueue != null) {
                copy.ThirdPartyQueue = new String (orig.ThirdPartyQueue);
            }
            if (orig.ThirdPartyTrunk != -1) {
                copy.ThirdPartyTrunk = orig.ThirdPartyTrunk;
            }
            if (orig.ThirdPartyDNRole != -1) {
                copy.ThirdPartyDNRole = orig.ThirdPartyDNRole;
            }    
            if (orig.DNIS != null) {
                copy.DNIS = new String (orig.DNIS);
            }
            if (orig.ANI != null) {
                copy.ANI = new String (orig.ANI);
            }
            if (orig.CallingLineName != null) {
                copy.CallingLineName = new String (orig.CallingLineName);
            }
            if (orig.CLID != null) {
                copy.CLID = new String (orig.CLID);
            }        
            if (orig.InfoType != -1) {
                copy.InfoType = orig.InfoType;
            }
            if (orig.InfoStatus != -1) {
                copy.InfoStatus = orig.InfoStatus;
            }
            if (orig.TreatmentType != -1) {
                copy.TreatmentType = orig.TreatmentType;
            }
            if (orig.RouteType != -1) {
                copy.RouteType = orig.RouteType;
            }
            if (orig.ServerVersion != null) {
                copy.ServerVersion = new String (orig.ServerVersion);
            }
            if (orig.ServerRole != -1) {
                copy.ServerRole = orig.ServerRole;
            }
            if (orig.Capabilities != null) {
                copy.Capabilities = (TEventMask) orig.Capabilities.clone ();
            }        
            if (orig.UserData != null) {
                copy.UserData = orig.UserData.TKVListDup ();
            }
            if (orig.Reasons != null) {
                copy.Reasons = orig.Reasons.TKVListDup ();
            }          
            if (orig.Extensions != null) {
                copy.Extensions = orig.Extensions.TKVListDup ();
            } 
            if (orig.Time != null) {
                copy.Time = (TTimeStamp) orig.Time.clone ();
            }        
            if (orig.AccessNumber != null) {
                copy.AccessNumber = new String (orig.AccessNumber);
            }
            if (orig.XRouteType != -1) {
                copy.XRouteType = orig.XRouteType;
            }
            if (orig.XReferenceID != -1) {
                copy.XReferenceID = orig.XReferenceID;
            }
            if (orig.TreatmentParameters != null) {
                copy.TreatmentParameters = orig.TreatmentParameters.TKVListDup ();
            }
            if (orig.Place != null) {
                copy.Place = new String (orig.Place);
            }
            if (orig.Timeout != -1) {
                copy.Timeout = orig.Timeout;
            }
            if (orig.MediaType != -1) {
                copy.MediaType = orig.MediaType;
            }
            if (orig.LocationInfo != -1) {
                copy.LocationInfo = orig.LocationInfo;
            }        
            if (orig.MonitorNextCallType != -1) {
                copy.MonitorNextCallType = orig.MonitorNextCallType;
            }      
            if (orig.PrivateEvent != -1) { 
                copy.PrivateEvent = orig.PrivateEvent;
            }
            // The raw attribute table is assigned, not duplicated, so both events hold the same
            // Hashtable object.
            copy.attributes = orig.attributes;
            
            return true;
        }
        catch (Exception e1)
        {
            // Any exception from the duplicating calls ends copying at that point and reports
            // false; fields already set on the copy stay set.
            return false;
        }
	}

	public String getStringAttr (int id) {
		Integer key = new Integer(id);
		Object obj = attributes.get(key);
		// Only String values match, so an id stored from an integer attribute gives null here, as
		// does an id never received.
		if (obj != null && obj instanceof String)
			return (String) obj;
        
        return null;
	}

	public int getIntAttr (int id) {
		Integer key = new Integer(id);
		Object obj = attributes.get(key);
		if (obj != null && obj instanceof Integer)
			return ((Integer) obj).intValue();
        
        // Returns -1 both for a missing id and for an id holding a string, so callers cannot tell
        // either case from a received value of -1.
        return -1;
	}
}
