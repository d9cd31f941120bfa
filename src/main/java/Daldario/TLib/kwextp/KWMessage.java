/*
 * Models one protocol message as a header holding the protocol name and version, and a body
 * holding the type code, the two DN strings, the connection ID, status, error details and user
 * data; the accessors only read and write fields of those two parts. serialize nests the header
 * pair and the body pair in a list stored under the "message" key of an outer list. deserialize
 * reverses this by fetching that nested list and letting the header and body each read their own
 * entries from it.
 */
package Daldario.TLib.kwextp;

import Daldario.ComLib.TKV.TKVList;
import Daldario.ComLib.TKV.TKVPair;
import Daldario.TLib.TConnectionID;

public class KWMessage {

    /**
     * Type codes are stored in the body as plain ints; 0 is what the no-argument constructor sets,
     * and the remaining codes fall into on-call, PI and party-status or call-state groups.
     */
    public static final int MessageTypeUnknown = 0;
    public static final int MessageTypeKwOnCallRequest = 1;
    public static final int MessageTypeKwOnCallResponse = 2;
    public static final int MessageTypeKwError = 3;

    public static final int MessageTypePIError = 4;
    public static final int MessageTypePIRequest = 5;
    public static final int MessageTypePIResponse = 6;
    public static final int MessageTypePIAcknowledge = 7;
    public static final int MessageTypePICancel = 8;

    public static final int MessageTypePartyStatusRequest = 9;
    public static final int MessageTypePartyStatusResponse = 10;
    public static final int MessageTypePartyStatusAcknowledge = 11;
    public static final int MessageTypeKwEstablished = 12;
    public static final int MessageTypeKwReleased = 13;
    public static final int MessageTypeKwAbortCall = 14;

    public static final String MESSAGE = "message";

    /**
     * Both parts are created when the object is, so every accessor can dereference them without a
     * null check; they are public, so callers can also replace them directly.
     */
    public KWHeader header = new KWHeader();
    public KWBody body = new KWBody();

    public KWMessage() {
        setType(MessageTypeUnknown);
    }

    public KWMessage(int type) {
        setType(type);
    }

    /**
     * Protocol name and version are set only here or through their setters; the other constructors
     * leave those header fields as KWHeader initialises them.
     */
    public KWMessage(int type, String protocolName, String protocolVersion) {
        setType(type);
        setProtocolName(protocolName);
        setProtocolVersion(protocolVersion);
    }

    public String getProtocolName() {
        return header.protocolName;
    }

    public void setProtocolName(String value) {
        header.protocolName = value;
    }

    public String getProtocolVersion() {
        return header.protocolVersion;
    }

    public void setProtocolVersion(String value) {
        header.protocolVersion = value;
    }

    public int getType() {
        return body.type;
    }

    public void setType(int value) {
        body.type = value;
    }

    public String getThisDN() {
        return body.thisDn;
    }

    public void setThisDN(String value) {
        body.thisDn = value;
    }

    public String getOtherDN() {
        return body.otherDn;
    }

    public void setOtherDN(String value) {
        body.otherDn = value;
    }

    public TConnectionID getConnID() {
        return body.connID;
    }

    public void setConnID(TConnectionID value) {
        body.connID = value;
    }

    public String getStatus() {
        return body.status;
    }

    public void setStatus(String value) {
        body.status = value;
    }

    public String getErrorCode() {
        return body.errorCode;
    }

    public void setErrorCode(String value) {
        body.errorCode = value;
    }

    public String getErrorMessage() {
        return body.errorMessage;
    }

    public void setErrorMessage(String value) {
        body.errorMessage = value;
    }

    public Object getUserData() {
        return body.userData;
    }

    public void setUserData(Object value) {
        body.userData = value;
    }

    /**
     * Any failure while building the pairs or lists, including one thrown by the header or body,
     * is rethrown as a KWException with code 1 and the cause attached.
     */
    public TKVList serialize() throws KWException {
        TKVList message = null;
        TKVPair kvHeader = null;
        TKVPair kvBody = null;
        TKVList result = null;
        try {
            kvHeader = header.serialize();
            kvBody = body.serialize();

            message = new TKVList();
            message.TKVListAddPair(kvHeader);
            message.TKVListAddPair(kvBody);

            result = new TKVList();
            result.TKVListAddList(KWMessage.MESSAGE, message);

            return result;
        } catch (Exception ex) {
            throw new KWException(1, ex);
        }
    }

    /**
     * Only the lookup of the "message" list is wrapped, as code 2 without the cause; anything
     * thrown by header or body deserialisation reaches the caller without being wrapped here.
     */
    public static KWMessage deserialize(TKVList kvlist) throws KWException {

        TKVList message = null;
        KWMessage result = null;
        try {
            message = kvlist.TKVListGetListValue(KWMessage.MESSAGE);
        } catch (Exception ex) {
            throw new KWException(2, "Can not get message kvlist");
        }

        // The result starts as type 0, so its type after this method is whatever remains once
        // body.deserialize has read the nested list.
        result = new KWMessage();
        result.header.deserialize(message);
        result.body.deserialize(message);

        return result;
    }
}
