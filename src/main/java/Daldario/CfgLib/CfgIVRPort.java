/*
 * Holds an IVR port record, a tenant object that refers to its IVR by IVRDBID and to a DN entry by
 * DNDBID. Unlike the IVR record, its packed form has no name key. Clone, diff, update, pack and
 * unpack follow the same pattern as the other tenant records: the superclass step runs first and
 * then the port fields. A delta instance, chosen at construction, appends deleted and changed user
 * properties after the main section.
 */
package Daldario.CfgLib;

public class CfgIVRPort extends CfgTenantObject
{

  /**
   * Unique identifier of the corresponding IVR.
   */
  public Long IVRDBID;

  /**
   * Port number.
   */
  public String portNumber;

  /**
   * Description of the IVR port.
   */
  public String description;

  /**
   * Unique identifier of the corresponding entry in the DN table.
   */
  public Long DNDBID;

  public CfgIVRPort()
  {
    super();
  }

  public CfgIVRPort(boolean delta)
  {
    super(delta);
  }

  public Object clone()
  {
    // Only the two string fields are given new instances here; the DBID fields stay as the
    // superclass copy left them.
    CfgIVRPort addr = (CfgIVRPort) super.clone();
    if (portNumber != null)
      addr.portNumber = new String(portNumber);
    if (description != null)
      addr.description = new String(description);
    return addr;
  }

  public boolean diff(CfgData old, CfgData updateobject) throws CfgIllegalCallException,
      CfgWrongAPIParametersException, CfgWrongItemException
  {
    // Each differing field is written to updateobject from getResult(0). An unchanged DBID is
    // written as 0 and an unchanged string as null, so the update object carries only real
    // changes. Example: if only portNumber differs, IVRDBID and DNDBID become 0, description
    // becomes null, and the method returns true.
    boolean diff = super.diff(old, updateobject);
    if (diff(IVRDBID, ((CfgIVRPort) old).IVRDBID))
    {
      ((CfgIVRPort) updateobject).IVRDBID = new Long(((Long) getResult(0)).longValue());
      diff = true;
    }
    else
      ((CfgIVRPort) updateobject).IVRDBID = new Long(0);
    if (diff(portNumber, ((CfgIVRPort) old).portNumber))
    {
      ((CfgIVRPort) updateobject).portNumber = (String) getResult(0);
      diff = true;
    }
    else
      ((CfgIVRPort) updateobject).portNumber = (String) null;
    if (diff(description, ((CfgIVRPort) old).description))
    {
      ((CfgIVRPort) updateobject).description = (String) getResult(0);
      diff = true;
    }
    else
      ((CfgIVRPort) updateobject).description = (String) null;
    if (diff(DNDBID, ((CfgIVRPort) old).DNDBID))
    {
      ((CfgIVRPort) updateobject).DNDBID = new Long(((Long) getResult(0)).longValue());
      diff = true;
    }
    else
      ((CfgIVRPort) updateobject).DNDBID = new Long(0);
    return diff;
  }

  String getDataName()
  {
    return (isDelta() ? "CfgDeltaIVRPort" : "CfgIVRPort");
  }

  public CfgObjectType getObjectType()
  {
    try
    {
      // The fixed type code 32 is wrapped here, and the declared checked exception is turned into
      // CfgInternalError.
      return (new CfgObjectType(32));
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
      packer.packDataName("deltaIVRPort");
    packer.pack("DBID", DBID);
    packer.pack("tenantDBID", tenantDBID);
    // The packed order (portNumber and description before IVRDBID and DNDBID) differs from the
    // field order in diff; unpack must keep to this packed order.
    packer.pack("portNumber", portNumber);
    packer.pack("description", description);
    packer.pack("IVRDBID", IVRDBID);
    packer.pack("DNDBID", DNDBID);
    packer.pack("state", state);
    packer.pack("userProperties", userProperties);
    packer.finishPack();
    // The delta section follows the main finish mark and ends with its own.
    if (isDelta())
    {
      packer.pack("deletedUserProperties", deletedUserProperties);
      packer.pack("changedUserProperties", changedUserProperties);
      packer.finishPack();
    }
  }

  protected String paramString()
  {
    return (new StringBuffer(String.valueOf(super.paramString())).append(",IVRDBID=").append(IVRDBID).append(",portNumber=").append(
        portNumber).append(",description=").append(description).append(",DNDBID=").append(DNDBID).toString());
  }

  void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType algorithm) throws CfgObjectUnpackingErrorException
  {
    super.unpack(unpacker, algorithm);
    if (isDelta())
      unpacker.skipDataName("deltaIVRPort");
    try
    {
      DBID = unpacker.unpackLong("DBID");
      tenantDBID = unpacker.unpackLong("tenantDBID");
      portNumber = unpacker.unpackString("portNumber");
      description = unpacker.unpackString("description");
      IVRDBID = unpacker.unpackLong("IVRDBID");
      DNDBID = unpacker.unpackLong("DNDBID");
      // The state integer is wrapped in CfgObjectState. A CfgWrongAPIParametersException from it
      // or from the unpacker is turned into CfgObjectUnpackingErrorException below.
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
    // Takes from obj each field that the update helper flags, reading the new value through
    // getResult(0). The DBID fields get a new Long built from that value.
    boolean updated = super.update(obj);
    if (update(IVRDBID, ((CfgIVRPort) obj).IVRDBID))
    {
      IVRDBID = new Long(((Long) getResult(0)).longValue());
      updated = true;
    }
    if (update(portNumber, ((CfgIVRPort) obj).portNumber))
    {
      portNumber = (String) getResult(0);
      updated = true;
    }
    if (update(description, ((CfgIVRPort) obj).description))
    {
      description = (String) getResult(0);
      updated = true;
    }
    if (update(DNDBID, ((CfgIVRPort) obj).DNDBID))
    {
      DNDBID = new Long(((Long) getResult(0)).longValue());
      updated = true;
    }
    return updated;
  }
}
