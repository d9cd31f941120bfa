/*
 * Holds an IVR configuration record built on the tenant object fields. Clone copies it, diff and
 * update reconcile it with another record field by field, and pack and unpack move it through the
 * data packer in one fixed key order. Each of these calls the superclass version first and then
 * handles the four IVR fields. The delta flag given at construction changes the data name and adds
 * a section of deleted and changed user properties to the packed form.
 */
package Daldario.CfgLib;

public class CfgIVR extends CfgTenantObject
{

  /**
   * Description of the IVR.
   */
  public String description;

  /**
   * IVR type.
   */
  public CfgIVRType type;

  /**
   * IVR version.
   */
  public String version;

  /**
   * Unique identifier of the corresponding IVR server.
   */
  public Long IVRServerDBID;

  public CfgIVR()
  {
    super();
  }

  public CfgIVR(boolean delta)
  {
    super(delta);
  }

  public Object clone()
  {
    // The superclass copy comes first; the two strings are then replaced by new String instances
    // and the type by its own clone.
    CfgIVR addr = (CfgIVR) super.clone();

    if (description != null)
      addr.description = new String(description);
    if (type != null)
      addr.type = (CfgIVRType) type.clone();
    if (version != null)
      addr.version = new String(version);

    return addr;
  }

  public boolean diff(CfgData old, CfgData updateobject) throws CfgIllegalCallException,
      CfgWrongAPIParametersException, CfgWrongItemException
  {
    // Fills updateobject with changes only: a field that differs from old gets the value read back
    // through getResult(0), while an unchanged string or type becomes null and an unchanged server
    // DBID becomes 0. The result is true if the superclass or any of the four fields differed.
    boolean diff = super.diff(old, updateobject);
    if (diff(description, ((CfgIVR) old).description))
    {
      ((CfgIVR) updateobject).description = (String) getResult(0);
      diff = true;
    }
    else
      ((CfgIVR) updateobject).description = (String) null;
    if (diff(type, ((CfgIVR) old).type))
    {
      ((CfgIVR) updateobject).type = (CfgIVRType) getResult(0);
      diff = true;
    }
    else
      ((CfgIVR) updateobject).type = (CfgIVRType) null;
    if (diff(version, ((CfgIVR) old).version))
    {
      ((CfgIVR) updateobject).version = (String) getResult(0);
      diff = true;
    }
    else
      ((CfgIVR) updateobject).version = (String) null;
    if (diff(IVRServerDBID, ((CfgIVR) old).IVRServerDBID))
    {
      ((CfgIVR) updateobject).IVRServerDBID = new Long(((Long) getResult(0)).longValue());
      diff = true;
    }
    else
      ((CfgIVR) updateobject).IVRServerDBID = new Long(0);
    return diff;
  }

  String getDataName()
  {
    return (isDelta() ? "CfgDeltaIVR" : "CfgIVR");
  }

  public CfgObjectType getObjectType()
  {
    try
    {
      // The CfgObjectType constructor declares a checked exception that this method does not
      // declare, so it is rethrown as the unchecked CfgInternalError.
      return (new CfgObjectType(33));
    }
    catch (CfgWrongAPIParametersException e)
    {
      throw new CfgInternalError();
    }
  }

  void pack(CfgDataPacker packer, CfgPackAlgmType algorithm) throws CfgObjectPackingErrorException
  {
    super.pack(packer, algorithm);
    if (isDelta())
      packer.packDataName("deltaIVR");
    // Keys are written in exactly the order unpack reads them; changing one side alone shifts
    // every later field.
    packer.pack("DBID", DBID);
    packer.pack("tenantDBID", tenantDBID);
    packer.pack("name", name);
    packer.pack("description", description);
    packer.pack("type", type);
    packer.pack("version", version);
    packer.pack("IVRServerDBID", IVRServerDBID);
    packer.pack("state", state);
    packer.pack("userProperties", userProperties);
    packer.finishPack();
    // A delta record adds a second section, closed by its own finish mark, with the deleted and
    // changed user properties.
    if (isDelta())
    {
      packer.pack("deletedUserProperties", deletedUserProperties);
      packer.pack("changedUserProperties", changedUserProperties);
      packer.finishPack();
    }
  }

  protected String paramString()
  {
    return (new StringBuffer(String.valueOf(super.paramString())).append(",description=").append(description).append(",type=").append(
        type).append(",version=").append(version).append(",IVRServerDBID=").append(IVRServerDBID).toString());
  }

  void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType algorithm) throws CfgObjectUnpackingErrorException
  {
    super.unpack(unpacker, algorithm);
    if (isDelta())
      unpacker.skipDataName("deltaIVR");
    try
    {
      DBID = unpacker.unpackLong("DBID");
      tenantDBID = unpacker.unpackLong("tenantDBID");
      name = unpacker.unpackString("name");
      description = unpacker.unpackString("description");
      // A CfgWrongAPIParametersException raised here, by the enum constructors or by the unpacker,
      // reaches the catch below and becomes an unpacking error.
      type = new CfgIVRType(unpacker.unpackInt("type"));
      version = unpacker.unpackString("version");
      IVRServerDBID = unpacker.unpackLong("IVRServerDBID");
      state = new CfgObjectState(unpacker.unpackInt("state"));
      userProperties = unpacker.unpackTKVList("userProperties");
      unpacker.skipFinishMark();
      if (isDelta())
      {
        deletedUserProperties = unpacker.unpackTKVList("deletedUserProperties");
        changedUserProperties = unpacker.unpackTKVList("changedUserProperties");
        unpacker.skipFinishMark();
      }
    }
    catch (CfgWrongAPIParametersException e)
    {
      throw new CfgObjectUnpackingErrorException();
    }
  }

  public boolean update(CfgData obj) throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
  {
    // Copies into this object each field that the inherited update helper reports as changed in
    // obj, taking the new value from getResult(0). Returns true if anything changed, superclass
    // fields included.
    boolean updated = super.update(obj);
    if (update(description, ((CfgIVR) obj).description))
    {
      description = (String) getResult(0);
      updated = true;
    }
    if (update(type, ((CfgIVR) obj).type))
    {
      type = (CfgIVRType) getResult(0);
      updated = true;
    }
    if (update(version, ((CfgIVR) obj).version))
    {
      version = (String) getResult(0);
      updated = true;
    }
    if (update(IVRServerDBID, ((CfgIVR) obj).IVRServerDBID))
    {
      IVRServerDBID = new Long(((Long) getResult(0)).longValue());
      updated = true;
    }
    return updated;
  }
}
