/*
 * Builds KnowledgeWorker and PreviewInteraction messages and sends them through a TServer, or
 * reads them back from incoming events. initialize must be called with the server before any send
 * method. Each public sender checks that the server is set and fills a KWMessage with an event id,
 * protocol name, version and the call's DNs, status and connection id. It then hands the message
 * to the private send, which serializes it and passes it to the server's private service. retrieve
 * works the other way and turns an event's user data into a KWMessage.
 */
package Daldario.TLib.kwextp;

import Daldario.ComLib.TKV.TKVList;
import Daldario.TLib.TConnectionID;
import Daldario.TLib.TEvent;
import Daldario.TLib.TServer;
import Daldario.TLib.TServerEx;

public class KWProtocol
{
  public static final String NOT_INITIALIZED = "Protocol object was not initialized";

  /**
   * The send methods pass the same name and version as string literals, so editing these constants
   * alone does not change what is sent.
   */
  public static final String KW_PROTOCOL_NAME = "KnowledgeWorker";
  public static final String KW_PROTOCOL_VERSION = "6.5.000.01";

  public static final String PI_PROTOCOL_NAME = "PreviewInteraction";
  public static final String PI_PROTOCOL_VERSION = "6.5.000.01";

  public static final String PI_STATUS_REJECTED = "rejected";
  public static final String PI_STATUS_ACCEPTED = "accepted";

  public static final String PARTY_STATUS_RELEASED = "released";
  public static final String PARTY_STATUS_ESTABLISHED = "established";

  /**
   * Set only by initialize and null until then; every send method throws KWException code 0 while
   * it is null.
   */
  private TServer server;

  public void initialize(TServer server)
  {
    this.server = server;
  }

  /**
   * Only checks that a server was set; the server reference is left in place.
   */
  public void uninitialize() throws KWException
  {
    if (this.server == null)
      throw new KWException(0, "Protocol object was not initialized");
  }

  /**
   * Needs no initialize. A connection id on the event replaces whatever the deserialized message
   * carried.
   */
  public KWMessage retrieve(TEvent event) throws KWException
  {
    KWMessage msg = KWMessage.deserialize(event.UserData);

    if (event.ConnID != null) {
      msg.setConnID(event.ConnID);
    }
    return msg;
  }

  public int sendKwOnCall(String thisDn)
    throws KWException
  {
    if (this.server == null) {
      throw new KWException(0, "Protocol object was not initialized");
    }

    // Event id 1, with no connection id, status or other DN set.
    KWMessage msg = new KWMessage(1, "KnowledgeWorker", "6.5.000.01");

    msg.setThisDN(thisDn);

    return send(msg);
  }

  public int sendPiResponse(String thisDn, String queueDn, String connId, boolean isAccepted)
    throws KWException
  {
    if (this.server == null) {
      throw new KWException(0, "Protocol object was not initialized");
    }

    // Event id 6 under the PreviewInteraction name; the queue DN goes in as the other DN and the
    // flag picks the accepted or rejected status.
    KWMessage msg = new KWMessage(6, "PreviewInteraction", "6.5.000.01");

    msg.setStatus(isAccepted ? "accepted" : "rejected");
    msg.setThisDN(thisDn);
    msg.setOtherDN(queueDn);
    msg.setConnID(new TConnectionID(connId));

    return send(msg);
  }

  public int sendPartyStatusResponse(String thisDn, String connId, String partyStatus) throws KWException
  {
    if (this.server == null) {
      throw new KWException(0, "Protocol object was not initialized");
    }

    // Event id 10. partyStatus is passed as given, for example PARTY_STATUS_RELEASED, with no
    // check against the constants.
    KWMessage msg = new KWMessage(10, "PreviewInteraction", "6.5.000.01");

    msg.setStatus(partyStatus);
    msg.setThisDN(thisDn);
    msg.setConnID(new TConnectionID(connId));

    return send(msg);
  }

  public int sendKw(int EventId, String thisDn, String connId, String partyStatus, String otherDn) throws KWException
  {
    if (this.server == null) {
      throw new KWException(0, "Protocol object was not initialized");
    }

    // Here the caller picks the event id, while the protocol name stays KnowledgeWorker.
    KWMessage msg = new KWMessage(EventId, "KnowledgeWorker", "6.5.000.01");

    msg.setStatus(partyStatus);
    msg.setThisDN(thisDn);
    msg.setOtherDN(otherDn);
    msg.setConnID(new TConnectionID(connId));

    return send(msg);
  }

  private int send(KWMessage msg) throws KWException
  {
    int res = -1;
    TKVList kvl = msg.serialize();
    try
    {
      // The first argument is always 0. The message's own DN and connection id address the
      // request, and the server's return value goes back to the caller unchanged.
      res = this.server.PrivateService(0, msg.getThisDN(), msg.getConnID(), kvl, null, null);
    } catch (TServerEx ex) {
      // A server failure becomes KWException code 3, whose text carries the TServerEx type and
      // message.
      throw new KWException(3, new StringBuffer().append("TServerEx type=").append(ex.exType).append(": ").append(ex.getMessage()).toString());
    }

    return res;
  }
}
