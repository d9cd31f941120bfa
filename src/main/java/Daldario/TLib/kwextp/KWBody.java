/*
 * Encodes and decodes the body section of a key/value message. A table maps each numeric message
 * type to a wire name and to the names of public methods that write or read that body. serialize
 * finds the writer for type by reflection, calls it and wraps the result as body → [name →
 * fields]. deserialize works the other way: it sets type from the first name in the body, then the
 * chosen reader fills thisDn, otherDn, connID, status, the error fields and userData. Every
 * message kind shares these fields and uses only some of them.
 */
package Daldario.TLib.kwextp;

import Daldario.ComLib.TKV.TKVList;
import Daldario.ComLib.TKV.TKVPair;
import Daldario.TLib.TConnectionID;

import java.lang.reflect.Method;

public class KWBody{
	/**** Constant definition ****/

	public static final String BODY = "body";

	/**
	 * Keys used inside a message body. ATTR_ERROR_MESSAGE and ATTR_REASON share the key "reason",
	 * so error text on decode and status on abort-call encode use the same wire key.
	 */
	public static final String ATTR_DN              = "dn";
	public static final String ATTR_DESTINATION_DN  = "destinationDn";
	public static final String ATTR_STATUS          = "status";
	public static final String ATTR_CONNECTION_ID   = "connectionId";
	public static final String ATTR_ERROR_CODE      = "errorCode";
	public static final String ATTR_ERROR_MESSAGE   = "reason";
	public static final String ATTR_USER_DATA       = "userData";
	public static final String ATTR_CALLER_DN       = "callerDn";
	public static final String ATTR_THIS_DN         = "thisDn";
	public static final String ATTR_OTHER_DN        = "otherDn";	
	public static final String ATTR_REASON		= "reason";

	/**** Data fields ****/
	public int      type;

	public String   thisDn;
	public String   otherDn;

	/**
	 * Sent as connIDtoString() and rebuilt through the TConnectionID(String) constructor.
	 */
	public TConnectionID connID;

	public String   status;

	public String   errorCode;
	public String   errorMessage;

	/**
	 * Only the preview-interaction readers fill it, with the nested userData list object; no
	 * writer sends it.
	 */
	public Object   userData;

	/**** Message map ****/
	private static SerializationEntry[] serializationMap = {
                                              // type, name,	               serialization method	         deserialization method
		new SerializationEntry(1, "onCallRequest",												"serializeKwOnCall", null),
		new SerializationEntry(2, "onCallResponse", 										null, "deserializeKwOnCallResponse"),
		new SerializationEntry(3, "error", 												null, "deserializeKwError"),
		new SerializationEntry(4, "error", 										null, "deserializePIError"),

		new SerializationEntry(5, "previewInteractionRequest", 								null, "deserializePIRequest"),
		new SerializationEntry(6, "previewInteractionResponse", 							"serializePIResponse", null),
		new SerializationEntry(7, "previewInteractionAcknowledge", 							null, "deserializePIAcknowledge"),
		new SerializationEntry(8, "previewInteractionCancel", 								null, "deserializePICancel"),

		new SerializationEntry(9, "partyStatusRequest", 									null, "deserializePartyStatusRequest"),
		new SerializationEntry(10, "partyStatusResponse", 								"serializePartyStatusResponse", null),
		new SerializationEntry(11, "partyStatusAcknowledge", 							null, "deserializePartyStatusAcknowledge"),

		new SerializationEntry(12, "kwEstablished", 										"serializeKwEstablished", null),
		new SerializationEntry(13, "kwReleased", 											"serializeKwReleased", null),
		new SerializationEntry(14, "kwAbortCall", 												"serializeKwAbortCall", null)
	};

        /**
         * Cached on first use by the method lookups, so later lookups skip classForName.
         */
        static Class kwBodyClass;
        static Class tkvListClass;

	/* body encoding */

	public TKVPair serialize() throws KWException
	{
		// Example: type 12 with thisDn "A" and nothing else set gives body → [kwEstablished →
		// [thisDn "A"]].
		TKVPair mess = serializeMessage();
		TKVList body = new TKVList();
		body.TKVListAddPair(mess);
		return new TKVPair("body", body);
	}

	public void deserialize(TKVList src) throws KWException
	{
            TKVList kvList = null;
            TKVPair pair = null;
		try
		{
			kvList = src.TKVListGetListValue("body"); // get message
			// Only the first pair of the body is read. Its key names the message, and any later
			// pairs are ignored.
			kvList.TKVListInitScanLoop();
			pair = kvList.TKVListNextPair();
		}
		catch (Exception ex)
		{
			throw new KWException(KWException.DeserializationErr, "Message has no body");
		}
		
		String kwMsgName = pair.TKVListKey();
		
		// No map entry uses type 0, so 0 means the name is unknown.
		int msg = getMessageType(kwMsgName);
		if (msg == 0)
			throw new KWException(KWException.DeserializationErr, "Unknown message name");
		// type must be set before getDeserializerMethod, which searches by it. It stays set even
		// if a later step throws.
		type = msg;
		
		TKVList body = null;
		try
		{
			body = kvList.TKVListGetListValue(kwMsgName); // get message body
		}
		catch (Exception ex)
		{
			throw new KWException(KWException.DeserializationErr, "Could not find the message kvlist");
		}
		
		Method deserialize = getDeserializerMethod(); // get deserialization method
		Object args[] = new Object[1];
		args[0] = body;
		try
		{
			// Method.invoke wraps anything the reader throws, including its own KWException, in
			// InvocationTargetException. Every failure therefore reaches the caller as a new
			// DeserializationErr built from the wrapper's toString.
			deserialize.invoke(this, args); // decode message
		}
		catch (Exception ex)
		{
			System.out.println(ex);
			throw new KWException(KWException.DeserializationErr, "Error invoking deserializer: "+ex.toString());
		}
	}

/* Local private methods */

	private TKVPair serializeMessage() throws KWException
	{
		Method serialize = getSerializerMethod(); // get serialization method
		TKVList body;
		Object args[] = new Object[0];
		try
		{
			// As with decoding, a KWException from the writer arrives wrapped by reflection and is
			// replaced by a SerializationErr.
			body = (TKVList) serialize.invoke(this, args); // encode message body
		}
		catch (Exception ex)
		{
			System.out.println(ex);
			throw new KWException(KWException.SerializationErr, "Error invoking serializer: "+ex.toString());
		}
		// This cannot be null here, because getSerializerMethod already found an entry for the
		// same type in the same map.
		String kwMsgName = getMessageName(type);
		if (kwMsgName == null)
			throw new KWException(KWException.SerializationErr, "Name of message type "+type+" is unknown");
		return new TKVPair(kwMsgName, body);
	}

	private Method getSerializerMethod() throws KWException
	{
		String notFoundRsn = "There is no serializer for message type "+type;
		String methodName = null;
		// Takes the first entry with a matching type. A null writer name, as for types 2–5, 7–9
		// and 11, means the type is receive-only, and an unknown type fails the same way.
		for (int i = 0; i < serializationMap.length; i++)
		{
			if (type == serializationMap[i].type)
			{
				methodName = serializationMap[i].serializationMethod;
				break;
			}
		}
		if (methodName == null)
			throw new KWException(KWException.SerializationErr, notFoundRsn); // serialization not supported
		
		Class thisClass;
		Class argsTypes[] = new Class[0];
		Method methodObj = null;
		
		// getMethod sees only public methods, so every writer named in the map must stay public
		// and take no arguments.
		thisClass = (kwBodyClass == null ? (kwBodyClass = classForName("Daldario.TLib.kwextp.KWBody")) : kwBodyClass);
		try
		{
			methodObj = thisClass.getMethod(methodName, argsTypes);
		}
		catch (Exception ex)
		{
			System.out.println(ex);
			throw new KWException(KWException.SerializationErr, notFoundRsn); // method not found
		}
		return methodObj;
	}

	private Method getDeserializerMethod() throws KWException
	{
		String notFoundRsn = "There is no deserializer for message type "+type;
		String methodName = null;
		for (int i = 0; i < serializationMap.length; i++)
		{
			if (type == serializationMap[i].type)
			{
				// Types 1, 6, 10, 12, 13 and 14 have no reader and end in a DeserializationErr.
				methodName = serializationMap[i].deserializationMethod;
				break;
			}
		}
		if (methodName == null)
			throw new KWException(KWException.DeserializationErr, notFoundRsn); // deserialization not supported
		
		Class thisClass;
		Class argsTypes[] = new Class[1];
		Method methodObj = null;
		
		thisClass = (kwBodyClass == null ? (kwBodyClass = classForName("Daldario.TLib.kwextp.KWBody")) : kwBodyClass);
		// Readers are matched by exact signature, so each mapped one must be public and take
		// exactly one TKVList.
		argsTypes[0] = (tkvListClass == null ? (tkvListClass = classForName("Daldario.ComLib.TKV.TKVList")) : tkvListClass);

		try
		{
			methodObj = thisClass.getMethod(methodName, argsTypes);
		}
		catch (Exception ex)
		{
			System.out.println(ex);
			throw new KWException(KWException.DeserializationErr, notFoundRsn); // method not found
		}
		return methodObj;
	}


	/***** Message map lookup *****/

	public static String getMessageName(int msgType)
	{
		// Linear search; a type absent from the map gives null.
		for (int i = 0; i < serializationMap.length; i++)
		{
			if (msgType == serializationMap[i].type)
				return serializationMap[i].name;
		}
		return null;
	}

	public static int getMessageType(String msgName)
	{
		for (int i = 0; i < serializationMap.length; i++)
		{
			// Exact, case-sensitive match, and the first match wins: "error", listed for types 3
			// and 4, always yields 3. A null msgName throws NullPointerException.
			if (msgName.compareTo(serializationMap[i].name) == 0)
				return serializationMap[i].type;
		}
		return 0;
	}


/********* Serialization map processors *******/

	public TKVList serializeKwOnCall() throws KWException
	{
		// Only thisDn is sent, under the generic dn key. Here and in every writer, a null field
		// leaves its key out instead of failing.
		TKVList data = new TKVList();

		if (thisDn != null)
			data.TKVListAddString(ATTR_DN, thisDn);

		return data;
	}

	public TKVList serializePIResponse() throws KWException
	{
		TKVList data = new TKVList();

		// Mirrors deserializePIRequest, which read dn into otherDn and destinationDn into thisDn,
		// so the response sends them back under the same keys.
		if (otherDn != null)
			data.TKVListAddString(ATTR_DN, otherDn);
		
		if (thisDn != null)
			data.TKVListAddString(ATTR_DESTINATION_DN, thisDn);

		if (status != null)
			data.TKVListAddString(ATTR_STATUS, status);

		return data;
		}

	public TKVList serializePartyStatusResponse() throws KWException
	{
		TKVList data = new TKVList();

		// Uses the dn key for thisDn, unlike the kw event writers, which use thisDn.
		if (thisDn != null)
			data.TKVListAddString(ATTR_DN, thisDn);

		if (connID != null)
			data.TKVListAddString(ATTR_CONNECTION_ID, connID.connIDtoString());

		if (status != null)
			data.TKVListAddString(ATTR_STATUS, status);

		return data;
	}

	public TKVList serializeKwEstablished() throws KWException
	{
		// Same keys and order as serializeKwReleased; only the message name from the map differs.
		TKVList data = new TKVList();

		if (thisDn != null)
			data.TKVListAddString(ATTR_THIS_DN, thisDn);
		
		if (connID != null)
			data.TKVListAddString(ATTR_CONNECTION_ID, connID.connIDtoString());

		if (otherDn != null)
			data.TKVListAddString(ATTR_OTHER_DN, otherDn);

		return data;
	}

	public TKVList serializeKwReleased() throws KWException
	{
		// Sends thisDn, connectionId and otherDn, each only when set.
		TKVList data = new TKVList();

		if (thisDn != null)
			data.TKVListAddString(ATTR_THIS_DN, thisDn);

		if (connID != null)
			data.TKVListAddString(ATTR_CONNECTION_ID, connID.connIDtoString());

		if (otherDn != null)
			data.TKVListAddString(ATTR_OTHER_DN, otherDn);

		return data;
	}

	public TKVList serializeKwAbortCall() throws KWException
	{
		TKVList data = new TKVList();

		if (thisDn != null)
			data.TKVListAddString(ATTR_THIS_DN, thisDn);

		if (connID != null)
			data.TKVListAddString(ATTR_CONNECTION_ID, connID.connIDtoString());

		// status goes out under the reason key, not status.
		if (status != null)
			data.TKVListAddString(ATTR_REASON, status);

		if (otherDn != null)
			data.TKVListAddString(ATTR_OTHER_DN, otherDn);

		return data;
	}

	public void deserializeKwOnCallResponse(TKVList kvList) throws KWException
	{
		try
		{
			// Readers never clear fields first. Anything absent keeps the value this object
			// already had, and a required-field failure leaves the fields read before it already
			// assigned.
			thisDn = kvList.TKVListGetStringValue(ATTR_DN);
		}
		catch (Exception e)
		{
			throw new KWException(KWException.DeserializationErr, "Can not get dn attribute");
		}
		try
		{
			// If the key is missing or the constructor throws, connID keeps its previous value.
			connID = new TConnectionID(kvList.TKVListGetStringValue(ATTR_CONNECTION_ID));
		}
		catch (Exception e)
		{
			// optional attribute
		}
		return;
	}

	public void deserializeKwError(TKVList kvList) throws KWException
	{
		try
		{
			// errorCode and reason are required; dn is optional and fills thisDn.
			errorCode = kvList.TKVListGetStringValue(ATTR_ERROR_CODE);
		}
		catch (Exception e)
		{
			throw new KWException(KWException.DeserializationErr, "Can not get errorCode attribute");
		}
		try
		{
			errorMessage = kvList.TKVListGetStringValue(ATTR_ERROR_MESSAGE);
		}
		catch (Exception e)
		{
			throw new KWException(KWException.DeserializationErr, "Can not get errorMessage(reason) attribute");
		}
		try
		{
			thisDn = kvList.TKVListGetStringValue(ATTR_DN);
		}
		catch (Exception e)
		{
			// optional attribute
		}
		return;
	}

	public void deserializePIRequest(TKVList kvList) throws KWException
	{
		try
		{
			// dn fills otherDn and destinationDn fills thisDn, and both are required. connectionId
			// and userData are optional.
			otherDn = kvList.TKVListGetStringValue(ATTR_DN);
		}
		catch (Exception e)
		{
			throw new KWException(KWException.DeserializationErr, "Can not get "+ATTR_DN+" attribute");
		}
		try
		{
			thisDn = kvList.TKVListGetStringValue(ATTR_DESTINATION_DN);
		}
		catch (Exception e)
		{
			throw new KWException(KWException.DeserializationErr, "Can not get "+ATTR_DESTINATION_DN+" attribute");
		}
		try
		{
			connID = new TConnectionID(kvList.TKVListGetStringValue(ATTR_CONNECTION_ID));
		}
		catch (Exception e)
		{
			// optional attribute
		}
		try
		{
			// Stores the nested list object itself; a missing key leaves userData unchanged.
			userData = kvList.TKVListGetListValue(ATTR_USER_DATA);
		}
		catch (Exception e)
		{
			// optional attribute
		}
		return;
	}

	public void deserializePIAcknowledge(TKVList kvList) throws KWException
	{
		try
		{
			// Same rules as deserializePIRequest, plus a required status.
			otherDn = kvList.TKVListGetStringValue(ATTR_DN);
		}
		catch (Exception e)
		{
			throw new KWException(KWException.DeserializationErr, "Can not get "+ATTR_DN+" attribute");
		}
		try
		{
			thisDn = kvList.TKVListGetStringValue(ATTR_DESTINATION_DN);
		}
		catch (Exception e)
		{
			throw new KWException(KWException.DeserializationErr, "Can not get "+ATTR_DESTINATION_DN+" attribute");
		}
		try
		{
			status = kvList.TKVListGetStringValue(ATTR_STATUS);
		}
		catch (Exception e)
		{
			throw new KWException(KWException.DeserializationErr, "Can not get "+ATTR_STATUS+" attribute");
		}
		try
		{
			connID = new TConnectionID(kvList.TKVListGetStringValue(ATTR_CONNECTION_ID));
		}
		catch (Exception e)
		{
			// optional attribute
		}
		try
		{
			userData = kvList.TKVListGetListValue(ATTR_USER_DATA);
		}
		catch (Exception e)
		{
			// optional attribute
		}
		return;
	}

	public void deserializePICancel(TKVList kvList) throws KWException
	{
		try
		{
			// Same required and optional keys as deserializePIAcknowledge.
			otherDn = kvList.TKVListGetStringValue(ATTR_DN);
		}
		catch (Exception e)
		{
			throw new KWException(KWException.DeserializationErr, "Can not get "+ATTR_DN+" attribute");
		}
		try
		{
			thisDn = kvList.TKVListGetStringValue(ATTR_DESTINATION_DN);
		}
		catch (Exception e)
		{
			throw new KWException(KWException.DeserializationErr, "Can not get "+ATTR_DESTINATION_DN+" attribute");
		}
		try
		{
			status = kvList.TKVListGetStringValue(ATTR_STATUS);
		}
		catch (Exception e)
		{
			throw new KWException(KWException.DeserializationErr, "Can not get "+ATTR_STATUS+" attribute");
		}
		try
		{
			connID = new TConnectionID(kvList.TKVListGetStringValue(ATTR_CONNECTION_ID));
		}
		catch (Exception e)
		{
			// optional attribute
		}
		try
		{
			userData = kvList.TKVListGetListValue(ATTR_USER_DATA);
		}
		catch (Exception e)
		{
			// optional attribute
		}
		return;
	}

	public void deserializePIError(TKVList kvList) throws KWException
	{
		try
		{
			// Same keys and rules as deserializeKwError.
			errorCode = kvList.TKVListGetStringValue(ATTR_ERROR_CODE);
		}
		catch (Exception e)
		{
			throw new KWException(KWException.DeserializationErr, "Can not get errorCode attribute");
		}
		try
		{
			errorMessage = kvList.TKVListGetStringValue(ATTR_ERROR_MESSAGE);
		}
		catch (Exception e)
		{
			throw new KWException(KWException.DeserializationErr, "Can not get errorMessage(reason) attribute");
		}
		try
		{
			thisDn = kvList.TKVListGetStringValue(ATTR_DN);
		}
		catch (Exception e)
		{
			// optional attribute
		}
		return;
	}

	public void deserializePartyStatusRequest(TKVList kvList) throws KWException
	{
		// thisDn taken from dn attribute
		// otherDn taken from callerDn attribute
		// connID taken from connectionId attribute
		// status taken from status attribute
		try
		{
			// dn and status are required; callerDn and connectionId are optional.
			thisDn = kvList.TKVListGetStringValue(ATTR_DN);
		}
		catch (Exception e)
		{
			throw new KWException(KWException.DeserializationErr, "Can not get "+ATTR_DN+" attribute");
		}
		try
		{
			otherDn = kvList.TKVListGetStringValue(ATTR_CALLER_DN);
		}
		catch (Exception e)
		{
			// optional attribute
		}
		try
		{
			connID = new TConnectionID(kvList.TKVListGetStringValue(ATTR_CONNECTION_ID));
		}
		catch (Exception e)
		{
			// optional attribute
		}
		try
		{
			status = kvList.TKVListGetStringValue(ATTR_STATUS);
		}
		catch (Exception e)
		{
			throw new KWException(KWException.DeserializationErr, "Can not get "+ATTR_STATUS+" attribute");
		}
		return;
	}

	public void deserializePartyStatusAcknowledge(TKVList kvList) throws KWException
	{
		// thisDn taken from dn attribute
		// otherDn not implemented
		// connID taken from connectionId attribute
		// status taken from status attribute
		try
		{
			// dn and status are required; connectionId is optional.
			thisDn = kvList.TKVListGetStringValue(ATTR_DN);
		}
		catch (Exception e)
		{
			throw new KWException(KWException.DeserializationErr, "Can not get "+ATTR_DN+" attribute");
		}
		try
		{
			connID = new TConnectionID(kvList.TKVListGetStringValue(ATTR_CONNECTION_ID));
		}
		catch (Exception e)
		{
			// optional attribute
		}
		try
		{
			status = kvList.TKVListGetStringValue(ATTR_STATUS);
		}
		catch (Exception e)
		{
			throw new KWException(KWException.DeserializationErr, "Can not get "+ATTR_STATUS+" attribute");
		}
		return;
	}

        /**
         * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
         * callers need no catch for it.
         */
        static Class classForName(String name) {
            try {
                return Class.forName(name);
            }
            catch(ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

	/**** Internal map entry ****/
	static class SerializationEntry
	{
	    /**
	     * One table row. A null method name marks that direction as unsupported for the type.
	     */
	    public int type;
	    public String name;
	    public String serializationMethod;
	    public String deserializationMethod;
	    public SerializationEntry(int type, String name, String serializationMethod, String deserializationMethod){
	        this.type=type;
	        this.name=name;
	        this.serializationMethod=serializationMethod;
	        this.deserializationMethod=deserializationMethod;
	    }
	    
	}
}
