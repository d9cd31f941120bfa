/*
 * Represents a host record, with its IP address, operating system info, LCA port and SCS DBID, and
 * converts it between objects, deltas and the packed exchange format. diff builds a delta that
 * holds only the differing fields, update merges a delta back, and pack and unpack must agree
 * field by field. Filler fields such as HWID, type, address, contactPersonDBID and comment are
 * written with fixed or derived values, then read back and dropped. The exchange algorithm decides
 * which optional fields are present: LCAPort is skipped for algorithms 0, 1 and 2, and SCSDBID
 * needs extension algorithm 2 or higher. The nested CfgOS carries the OS type and version and has
 * its own diff, update and packing.
 */
package Daldario.CfgLib;

// ----------------------------------------
// CfgHost 
// programming interface for reading and writing 
// host information in the Configuration Database
// ----------------------------------------
public class CfgHost extends CfgObject {

public String IPaddress;
/**
 * Created by the no-argument constructor but left null by the delta constructor; diff and update
 * recurse into it only when both sides have one.
 */
public CfgOS OSinfo;

  public String LCAPort; 
  /**
   * Starts at 0 rather than null, so it has a value when packed even if it was never set.
   */
  public Long SCSDBID = new Long(0L);

  public CfgHost()
    {
      this.OSinfo = new CfgOS(); 
    }

  public CfgHost(boolean delta) {
    super(delta);
  }

  //  This method returns clone of CfgHost object
  public Object clone() {
    CfgHost copy = (CfgHost)super.clone();
    // The strings and the SCSDBID Long are shared with the copy, while OSinfo gets its own clone.
    copy.IPaddress = this.IPaddress;
    if(this.OSinfo != null)
      copy.OSinfo = (CfgOS)this.OSinfo.clone();
    copy.LCAPort = this.LCAPort;
    copy.SCSDBID = this.SCSDBID;
    return copy;
  }

  public boolean diff(CfgData ofCompared, CfgData diffObject) 
    throws CfgIllegalCallException, CfgWrongAPIParametersException
  {
    boolean newValuesWereStored = false;
    try {
      if(super.diff(ofCompared, diffObject)) {
        newValuesWereStored = true;
      }
    }
    catch (CfgWrongItemException e) {
      // A wrong-item error from the superclass is turned into an internal error, because this
      // method does not declare CfgWrongItemException.
      throw(new CfgInternalError());
    }
    if(diff(this.IPaddress, ((CfgHost)ofCompared).IPaddress)) {
      ((CfgHost)diffObject).IPaddress = (String)getResult(0);
      newValuesWereStored = true;
    }
    else
      ((CfgHost)diffObject).IPaddress = null;
    // When both hosts have OS info, a CfgOS delta is filled in place, created first if absent, and
    // set to null if nothing in it differs.
    if(this.OSinfo != null && ((CfgHost)ofCompared).OSinfo != null) {
      if(((CfgHost)diffObject).OSinfo == null)
        ((CfgHost)diffObject).OSinfo = new CfgOS();
      if(this.OSinfo.diff(((CfgHost)ofCompared).OSinfo, ((CfgHost)diffObject).OSinfo))
        newValuesWereStored = true;
      else
        ((CfgHost)diffObject).OSinfo = null;
    }
    else if(((CfgHost)ofCompared).OSinfo != null) {
      // Only the compared host has OS info, so there is nothing to diff against and the call is
      // rejected; if only this host has one, the delta's OSinfo is left as it was.
      throw(new CfgWrongAPIParametersException());
    }

    if(diff(this.LCAPort, ((CfgHost)ofCompared).LCAPort)) {
      ((CfgHost)diffObject).LCAPort = (String)getResult(0);
      newValuesWereStored = true;
    }
    else
      ((CfgHost)diffObject).LCAPort = null;
    
    if(diff(this.SCSDBID, ((CfgHost)ofCompared).SCSDBID)) {
      ((CfgHost)diffObject).SCSDBID = new Long(((Long)getResult(0)).longValue());
      newValuesWereStored = true;
    }
    else
      ((CfgHost)diffObject).SCSDBID = new Long(0L);

    return newValuesWereStored;
  }

  //-----------------------------------------
  //+++++++++ Framework Interface ++++++++++++
  //-----------------------------------------

  String getDataName() 
  {
    return isDelta() ? "CfgDeltaHost" : "CfgHost";
  }

  // Returns this object CfgObjectType
  public CfgObjectType getObjectType() 
  {
    try {
      // Every host reports the fixed type code 10; the constructor's checked exception cannot be
      // caused by the caller here, so it is raised as an internal error.
      return new CfgObjectType(10);
    }
    catch (CfgWrongAPIParametersException e) {
      throw(new CfgInternalError());
    }
  }

  // Writes CfgHost to CfgDataPacker
  void pack(CfgDataPacker packer, CfgPackAlgmType exchAlg)
    throws CfgObjectPackingErrorException
  {
    // The superclass packs its part first, and unpack also calls super.unpack first, which keeps
    // the stream order the same on both sides.
    super.pack(packer, exchAlg);
    if(isDelta())
      packer.packDataName("deltaHost");

    packer.pack("DBID", DBID);
    packer.pack("name", name);
    // HWID, address, contactPersonDBID and comment are written with empty, null or zero values,
    // which keeps the full field layout in the stream.
    packer.pack("HWID", "");
    packer.pack("IPaddress", IPaddress);
    packer.pack("OSinfo", OSinfo, exchAlg);
    // type is sent as 0 for delta objects and as 1 otherwise.
    packer.pack("type", isDelta() ? 0 : 1);
    packer.pack("address", (CfgData) null, exchAlg);
    packer.pack("contactPersonDBID", 0);
    packer.pack("comment", "");
    packer.pack("state", state);
    packer.pack("userProperties", userProperties);
    // LCAPort is not part of the packing algorithms 0, 1 and 2
    if(exchAlg.getEnumValue() != 0 &&
       exchAlg.getEnumValue() != 1 &&
       exchAlg.getEnumValue() != 2)
      packer.pack("LCAPort", this.LCAPort);
    // SCSDBID is present only with extension algorithm 2 or higher; unpack uses the same test.
    if(exchAlg.getExtAlg().getEnumValue() >= 2) {
      packer.pack("SCSDBID", this.SCSDBID);
    }
    packer.finishPack();

    // Delta objects add a second block that carries the user property changes.
    if(isDelta()) {
      packer.pack("deletedUserProperties", deletedUserProperties);
      packer.pack("changedUserProperties", changedUserProperties);
      packer.finishPack();
    }
  }

  protected String paramString() {
    StringBuffer sb = new StringBuffer(String.valueOf(super.paramString()));
    sb.append(",IPaddress=");
    sb.append(IPaddress);
    sb.append(",LCAPort=");
    sb.append(LCAPort);
    sb.append(",OSinfo=");
    sb.append(OSinfo);
    sb.append(",SCSDBID=");
    sb.append(SCSDBID);
    return sb.toString();
  }

  // Reads CfgHost from CfgDataUnpacker
  void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType exchAlg)
    throws CfgObjectUnpackingErrorException
  {
    super.unpack(unpacker, exchAlg);
    if(isDelta())
      unpacker.skipDataName("deltaHost");

    try {
      DBID = unpacker.unpackLong("DBID");
      name = unpacker.unpackString("name");
      // The filler fields are read only to move through the stream, and their values are
      // discarded.
      unpacker.unpackString("HWID");
      IPaddress = unpacker.unpackString("IPaddress");
      OSinfo = (CfgOS)unpacker.unpackCfgData("OSinfo", new CfgOS(), exchAlg);
      unpacker.unpackInt("type");
      unpacker.unpackCfgData("address", null, exchAlg);
      unpacker.unpackLong("contactPersonDBID");
      unpacker.unpackString("comment");
      state = new CfgObjectState(unpacker.unpackInt("state"));
      userProperties = unpacker.unpackTKVList("userProperties");
      // Same algorithm test as in pack; under algorithms 0, 1 and 2 LCAPort keeps the value it had
      // before unpack.
      if(exchAlg.getEnumValue() != 0 &&
         exchAlg.getEnumValue() != 1 &&
         exchAlg.getEnumValue() != 2)
        this.LCAPort = unpacker.unpackString("LCAPort");
      if(exchAlg.getExtAlg().getEnumValue() >= 2) {
        this.SCSDBID = unpacker.unpackLong("SCSDBID");
      }
      unpacker.skipFinishMark();
      if(isDelta()) {
        deletedUserProperties = unpacker.unpackTKVList("deletedUserProperties");
        changedUserProperties = unpacker.unpackTKVList("changedUserProperties");
        unpacker.skipFinishMark();
      }
    }
    catch (CfgWrongAPIParametersException e) {
      // Parameter errors raised while reading are reported as a plain unpacking failure.
      throw(new CfgObjectUnpackingErrorException());
    }
  }

  public boolean update(CfgData changed)
    throws CfgIllegalCallException, CfgWrongAPIParametersException
  {
    boolean newValuesWereStored = false;
    try {
      if(super.update(changed)) {
        newValuesWereStored = true;
      }
    }
    catch (CfgWrongItemException e) {
      throw(new CfgInternalError());
    }
    if(update(this.IPaddress, ((CfgHost)changed).IPaddress)) {
      this.IPaddress = (String)getResult(0);
      newValuesWereStored = true;
    }
    // OS info is merged only when both objects have it; a delta that carries OS info for a host
    // without any is rejected, and a delta without OS info leaves it untouched.
    if(this.OSinfo != null && ((CfgHost)changed).OSinfo != null) {
      if(this.OSinfo.update(((CfgHost)changed).OSinfo))
        newValuesWereStored = true;
    }
    else if(((CfgHost)changed).OSinfo != null) {
      throw(new CfgWrongAPIParametersException());
    }

    if(update(this.LCAPort, ((CfgHost)changed).LCAPort)) {
      this.LCAPort = (String)getResult(0);
      newValuesWereStored = true;
    }
    if(update(this.SCSDBID, ((CfgHost)changed).SCSDBID)) {
      this.SCSDBID = new Long(((Long)getResult(0)).longValue());
      newValuesWereStored = true;
    }

    return newValuesWereStored;
  }

  //-----------------------------------------
  //++++++++++ CfgOS Inner Class +++++++++++-
  //-----------------------------------------
  public class CfgOS extends CfgData {
    public CfgOSType OStype;
    public String OSversion;

    public Object clone() {
      CfgOS copy = (CfgOS)super.clone();
      // OStype is cloned and OSversion is copied into a new String, so the copy shares neither
      // object.
      if(this.OStype != null)
        copy.OStype = (CfgOSType)this.OStype.clone();
      if(this.OSversion != null)
        copy.OSversion = new String(this.OSversion);
      return copy;
    }

    public boolean diff(CfgData ofCompared, CfgData diffObject)
      throws CfgWrongAPIParametersException
    {
      boolean newValuesWereStored = false;
      try {
        if(super.diff(ofCompared, diffObject)) {
          newValuesWereStored = true;
        }
      }
      catch (CfgIllegalCallException e) {
        throw(new CfgInternalError());
      }
      catch (CfgWrongItemException e) {
        throw(new CfgInternalError());
      }
      // A differing value is stored in the delta, and an unchanged one is set to null.
      if(diff(this.OStype, ((CfgOS)ofCompared).OStype)) {
        ((CfgOS)diffObject).OStype = (CfgOSType)getResult(0);
        newValuesWereStored = true;
      }
      else
        ((CfgOS)diffObject).OStype = null;

      if(diff(this.OSversion, ((CfgOS)ofCompared).OSversion)) {
        ((CfgOS)diffObject).OSversion = (String)getResult(0);
        newValuesWereStored = true;
      }
      else
        ((CfgOS)diffObject).OSversion = null;

      return newValuesWereStored;
    }

    // Writes CfgOS to CfgDataPacker
    void pack(CfgDataPacker packer, CfgPackAlgmType exchAlg)
      throws CfgObjectPackingErrorException
    {
      // The superclass writes first, then the type and the version, and unpack reads them back in
      // the same order.
      super.pack(packer, exchAlg);
      packer.pack("OStype", OStype);
      packer.pack("OSversion", OSversion);
      packer.finishPack();
    }

    protected String paramString() {
      StringBuffer sb = new StringBuffer();
      sb.append("OStype=");
      sb.append(OStype);
      sb.append(",OSversion=");
      sb.append(OSversion);
      return sb.toString();
    }

    // Reads CfgOS from CfgDataUnpacker
    void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType exchAlg)
      throws CfgObjectUnpackingErrorException
    {
      super.unpack(unpacker, exchAlg);
      try {
        // OStype travels as an int and is rebuilt into a CfgOSType here; a rejected value becomes
        // an unpacking error.
        OStype = new CfgOSType(unpacker.unpackInt("OStype"));
        OSversion = unpacker.unpackString("OSversion");
      }
      catch (CfgWrongAPIParametersException e) {
        throw(new CfgObjectUnpackingErrorException());
      }
      // The finish mark is skipped after both fields have been read, outside the try block.
      unpacker.skipFinishMark();
    }

    public boolean update(CfgData changed)
      throws CfgWrongAPIParametersException
    {
      boolean newValuesWereStored = false;
      try {
        if(super.update(changed)) {
          newValuesWereStored = true;
        }
      }
      catch (CfgIllegalCallException e) {
        throw(new CfgInternalError());
      }
      catch (CfgWrongItemException e) {
        throw(new CfgInternalError());
      }
      // A field is replaced only when the helper reports a change for it.
      if(update(this.OStype, ((CfgOS)changed).OStype)) {
        this.OStype = (CfgOSType)getResult(0);
        newValuesWereStored = true;
      }
      if(update(this.OSversion, ((CfgOS)changed).OSversion)) {
        this.OSversion = (String)getResult(0);
        newValuesWereStored = true;
      }
      return newValuesWereStored;
    }

  }// CfgOS Inner Class
}// CfgHost
