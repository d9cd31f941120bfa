/*
 * Carries one notification as a plain record of public fields, filled in by whoever builds it, and
 * renders the whole record as a single bracketed line. The constructors set only the event type,
 * the request id and, in the protected form, the client id. Every other field starts as null or
 * zero and is read or written directly. toString appends the locale-change and schema-file parts
 * only when those sub-objects are present.
 */
package Daldario.CfgLib;

import java.util.Date;

public class CfgEvent {

  public CfgEvent(CfgEventType type, int id) {
    cfgEventType = type;
    cfgRequestID = id;
  }

  /**
   * Only this protected constructor sets clientId; the public constructor leaves it at -1.
   */
  protected CfgEvent(CfgEventType type, int id, long clientId) {
    cfgEventType = type;
    cfgRequestID = id;
    this.clientId = clientId;
  }

  public String toString() {
    // A null longValue prints as 0, so the output cannot tell it from a stored zero.
    String result = new StringBuffer("[CfgEvent: ")
      .append("cfgRequestID=")
        .append(cfgRequestID)
        .append("; cfgEventType=")
        .append((cfgEventType != null) ?
          cfgEventType.toString() : "null")
        .append("; cfgObjectType=")
        .append((cfgObjectType != null) ?
          cfgObjectType.toString() : "null")
        .append("; intValue=")
        .append(intValue)
        .append("; longValue=")
        .append((longValue != null) ?
          longValue.longValue() : 0)
        .append("; timeStamp=")
        .append((timeStamp != null) ?
          timeStamp.toString() : "null")
        .append("; cfgErrorCode=")
        .append((cfgErrorCode != null) ?
          cfgErrorCode.toString() : "null")
        .append("; clientId=")
        .append(clientId)
      .toString();
    // The fixed fields are built first, and the optional parts are appended to buf before the
    // closing bracket is added.
    StringBuffer buf = new StringBuffer(result);
    if (localeChanged != null) {
      result = new StringBuffer()
        .append("; localeChanged.enumId=")
          .append(localeChanged.enumId)
          .append("; localeChanged.localeId=")
          .append(localeChanged.localeId)
          .append("; localeChanged.opcode=")
          .append(localeChanged.opcode)
        .toString();
      buf.append(result);
      if (localeChanged.pair != null) {
        result = new StringBuffer()
          .append("; localeChanged.pair=")
          .append(localeChanged.pair)
          .toString();
        buf.append(result);
      }
    }
    if (schemafile != null) {
      result = new StringBuffer()
        .append("; schemafile.name=")
          .append(schemafile.name)
          .append("; schemafile.size=")
          .append(schemafile.size)
        .toString();
      buf.append(result);
      if (schemafile.content != null) {
        // Content is cut to its first 68 characters and "..." is always added: a 100-character
        // file shows 68 characters plus "...", and a 10-character file shows all 10 plus "...".
        result = new StringBuffer()
          .append("; schemafile.content=")
          .append(schemafile
            .content.substring(0, Math.min(68, schemafile.content.length())))
            .append("...")
            .toString();
        buf.append(result);
      }
    }
    result = new StringBuffer(buf.toString())
      .append("]").toString();
    return result;
  }

  public CfgEventType   cfgEventType;
  public int            cfgRequestID;
  public CfgObjectType  cfgObjectType;
  public CfgObject      cfgObject;
  public CfgACL         cfgACL;
  public int            intValue;
  public Long           longValue;
  public String         strValue;
  public Date           timeStamp;
  public CfgErrorCode   cfgErrorCode;
  public CfgLibSchema.CfgLibEnumPairNotification localeChanged;
  
  public static final class SchemaFileNotification {
    public String name;
    public String content;
    public int    size;
  };
  public SchemaFileNotification     schemafile;
  
  /**
   * -1 marks an event that was created without a client id.
   */
  private long clientId = -1;

}
