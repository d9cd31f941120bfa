/*
 * Identifies a configuration object by CSID, DBID and object type, and supports cloning, diffing,
 * merging and packed exchange like other configuration data. As a CfgItem it serves as its own
 * delete key: deleteCriteria returns a clone, and deleteCriteriaEquals uses equals, which compares
 * only DBID and type and ignores CSID. updateCriteriaEquals never reports a match. pack and unpack
 * exchange CSID, DBID and type in that order, with the type carried as an int code.
 */
package Daldario.CfgLib;

// ----------------------------------------
// CfgID : identification of a configuration object
// ----------------------------------------
public class CfgID extends CfgData implements CfgItem {

public Long CSID;
public Long DBID;
public CfgObjectType type;

  // This method returns clone of CfgID object
  public Object clone() {
    CfgID copy = (CfgID)super.clone();
    if(this.type != null)
      copy.type = (CfgObjectType)this.type.clone();
    return copy;
  }

  // ----------------------------------------
  // CfgItem interface
  // ----------------------------------------

  public Object deleteCriteria() {
    // The clone has its own type object, so the criteria does not change along with this ID.
    return clone();
  }

  public boolean deleteCriteriaEquals(Object obj) {
    return equals(obj);
  }

  public boolean updateCriteriaEquals(Object obj) {
    // Always false, so no object is ever reported as matching for update.
    return false;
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
    // An unchanged CSID or DBID is written into the delta as 0, and an unchanged type as null.
    if(diff(this.CSID, ((CfgID)ofCompared).CSID)) {
      ((CfgID)diffObject).CSID = new Long(((Long)getResult(0)).longValue());
      newValuesWereStored = true;
    }
    else
      ((CfgID)diffObject).CSID = new Long(0L);

    if(diff(this.DBID, ((CfgID)ofCompared).DBID)) {
      ((CfgID)diffObject).DBID = new Long(((Long)getResult(0)).longValue());
      newValuesWereStored = true;
    }
    else
      ((CfgID)diffObject).DBID = new Long(0L);

    if(diff(this.type, ((CfgID)ofCompared).type)) {
      ((CfgID)diffObject).type = (CfgObjectType)getResult(0);
      newValuesWereStored = true;
    }
    else
      ((CfgID)diffObject).type = null;
        
    return newValuesWereStored;
  }

  public boolean equals(Object obj) {
    // An ID with a null DBID equals nothing, not even itself. Otherwise the DBIDs must be equal
    // and the types either equal or both null. For example, two IDs with DBID 5 and equal types
    // but CSIDs 1 and 2 are equal.
    if(obj == null)
      return false;
    if(!(obj instanceof CfgID))
      return false;
    if(this.DBID == null)
      return false;
    if(!this.DBID.equals(((CfgID)obj).DBID))
      return false;
    // type.equals is called only when this side has a type; if only the other side has one, the
    // final return gives false.
    if(this.type != null && this.type.equals(((CfgID)obj).type))
      return true;
    if(this.type == null && ((CfgID)obj).type == null)
      return true;
    return false;
  }

  //-----------------------------------------
  //+++++++++ Framework Interface ++++++++++++
  //-----------------------------------------

  // Writes CfgID to CfgDataPacker
  void pack(CfgDataPacker packer, CfgPackAlgmType exchAlg)
    throws CfgObjectPackingErrorException
  {
    super.pack(packer, exchAlg);
    packer.pack("CSID", CSID);
    packer.pack("DBID", DBID);
    packer.pack("type", type);
    packer.finishPack();
  }

  protected String paramString() {
    StringBuffer sb = new StringBuffer();
    sb.append("CSID=");
    sb.append(CSID);
    sb.append(",DBID=");
    sb.append(DBID);
    sb.append(",type=");
    sb.append(type);
    return sb.toString();
  }

  // Reads CfgID from CfgDataUnpacker
  void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType exchAlg)
    throws CfgObjectUnpackingErrorException
  {
    super.unpack(unpacker, exchAlg);
    try {
      this.CSID = unpacker.unpackLong("CSID");
      this.DBID = unpacker.unpackLong("DBID");
      // The type arrives as an int and is rebuilt as a CfgObjectType; a rejected code becomes an
      // unpacking error.
      this.type = new CfgObjectType(unpacker.unpackInt("type"));
    }
    catch (CfgWrongAPIParametersException e) {
      throw(new CfgObjectUnpackingErrorException());
    }
    // The finish mark is skipped after all three fields have been read.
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
    // Each field is replaced only when the helper reports a change, and the DBID values are copied
    // into new Long objects.
    if(update(this.CSID, ((CfgID)changed).CSID)) {
      this.CSID = new Long(((Long)getResult(0)).longValue());
      newValuesWereStored = true;
    }
    if(update(this.DBID, ((CfgID)changed).DBID)) {
      this.DBID = new Long(((Long)getResult(0)).longValue());
      newValuesWereStored = true;
    }
    if(update(this.type, ((CfgID)changed).type)) {
      this.type = (CfgObjectType)getResult(0);
      newValuesWereStored = true;
    }
    return newValuesWereStored;
  }
}
