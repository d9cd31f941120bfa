/*
 * Holds the route DN list and the capacity table, quota table and capacity rule references of a
 * group, on top of the tenant object fields, and moves them through clone, diff, update and the
 * packed exchange format. diff fills a delta object with only the fields that differ, and update
 * merges such a delta back into this object. pack and unpack must write and read fields in the
 * same order, including a placeholder managerDBIDs vector and a capacityRuleDBID that is present
 * only when the extension algorithm value is 1 or more. Delta objects add a leading data name and
 * a second block holding the deleted and changed lists.
 */
package Daldario.CfgLib;

import java.util.Vector;

// ----------------------------------------
// CfgGroup abstract class
// ----------------------------------------
public abstract class CfgGroup extends CfgTenantObject {

  /**
   * Holds Long elements; clone copies each element into a new Vector, so a clone does not share
   * this list.
   */
  public Vector routeDNDBIDs; // of Long
  /**
   * Route DN DBIDs removed in a delta object; clone, pack and unpack touch it only when isDelta()
   * is true.
   */
  public Vector deletedRouteDNDBIDs; // of Long
  public Long capacityTableDBID; 
  public Long quotaTableDBID;
  /**
   * Exchanged only when the extension algorithm value is 1 or more; with a lower value unpack
   * leaves it unchanged.
   */
  public Long capacityRuleDBID;

  // helper
  static Class longClass = null;

  // Helper function to make Class out of String
  static Class classForName(String cl) {
    // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError, so unpack can
    // call this inline inside an expression.
    try {
      return Class.forName(cl);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage()); 
    } 
  }

  public CfgGroup() {
    super();
  }
  public CfgGroup(boolean delta) {
    super(delta);
  }
  public Object clone() {
    CfgGroup copy = (CfgGroup)super.clone();
    // Clone routeDNDBIDs and deletedRouteDNDBID
    if(this.routeDNDBIDs != null) {
      // The clone gets a new Vector of new Long objects, so changing either list later leaves the
      // other as it was.
      copy.routeDNDBIDs = new Vector();
      for(int i = 0; i < routeDNDBIDs.size(); ++i)
        copy.routeDNDBIDs.addElement(new Long((((Long)routeDNDBIDs.elementAt(i)).longValue())));
    }
    // Deleted IDs are copied only for delta objects; otherwise the copy keeps whatever
    // super.clone() gave it.
    if(isDelta() && this.deletedRouteDNDBIDs != null) {
      copy.deletedRouteDNDBIDs = new Vector();
      for(int i = 0; i < this.deletedRouteDNDBIDs.size(); ++i)
        copy.deletedRouteDNDBIDs.addElement(new Long((((Long)this.deletedRouteDNDBIDs.elementAt(i)).longValue())));
    }
    return copy;
  }
  public boolean diff(CfgData ofCompared, CfgData diffObject)
    throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
  {
    boolean newValuesWereStored = false;
    if(super.diff(ofCompared, diffObject)) {
      newValuesWereStored = true;
    }
    // When the lists differ, result 0 goes to the delta's routeDNDBIDs and result 1 to its
    // deletedRouteDNDBIDs; when they match, both are cleared to null.
    if(diff(routeDNDBIDs, ((CfgGroup)ofCompared).routeDNDBIDs)) {
      ((CfgGroup)diffObject).routeDNDBIDs = (Vector)getResult(0);
      ((CfgGroup)diffObject).deletedRouteDNDBIDs = (Vector)getResult(1);
      newValuesWereStored = true;
    }
    else {
      ((CfgGroup)diffObject).routeDNDBIDs = null;
      ((CfgGroup)diffObject).deletedRouteDNDBIDs = null;
    }
    // An unchanged scalar reference is written into the delta as 0 rather than null, so each of
    // the three DBIDs is non-null in the delta.
    if(diff(capacityTableDBID, ((CfgGroup)ofCompared).capacityTableDBID)) {
      ((CfgGroup)diffObject).capacityTableDBID = new Long(((Long)getResult(0)).longValue());
      newValuesWereStored = true;
    }
    else
      ((CfgGroup)diffObject).capacityTableDBID = new Long(0);
    if(diff(quotaTableDBID, ((CfgGroup)ofCompared).quotaTableDBID)) {
      ((CfgGroup)diffObject).quotaTableDBID = new Long(((Long)getResult(0)).longValue());
      newValuesWereStored = true;
    }
    else
      ((CfgGroup)diffObject).quotaTableDBID = new Long(0);
    if(diff(capacityRuleDBID, ((CfgGroup)ofCompared).capacityRuleDBID)) {
      ((CfgGroup)diffObject).capacityRuleDBID = new Long(((Long)getResult(0)).longValue());
      newValuesWereStored = true;
    }
    else
      ((CfgGroup)diffObject).capacityRuleDBID = new Long(0);
    // True if the superclass or any of the four group fields reported a difference.
    return newValuesWereStored;
  }

  void pack(CfgDataPacker packer, CfgPackAlgmType exchAlg)
    throws CfgObjectPackingErrorException
  {
    if(isDelta())
      packer.packDataName("deltaGroup");

    packer.pack("DBID", DBID);
    packer.pack("tenantDBID", tenantDBID);
    packer.pack("name", name);
    // managerDBIDs is always packed as a null vector, which keeps its slot in the field order that
    // unpack reads.
    Vector tmpVector = null;
    packer.pack("managerDBIDs", tmpVector, exchAlg);
    packer.pack("routeDNDBIDs", routeDNDBIDs, exchAlg);
    packer.pack("capacityTableDBID", capacityTableDBID);
    packer.pack("quotaTableDBID", quotaTableDBID);
    packer.pack("state", state);
    packer.pack("userProperties", userProperties);
    // capacityRuleDBID is written only for extension algorithm 1 and above; unpack applies the
    // same test, so both sides stay aligned.
    if(exchAlg.getExtAlg().getEnumValue() >= 1)
    {
      packer.pack("capacityRuleDBID", capacityRuleDBID);
    }

    // Closes the main block; delta objects follow it with a second block of deleted and changed
    // lists.
    packer.finishPack();

    if(isDelta()) {
      packer.pack("deletedManagerDBIDs", tmpVector, exchAlg);
      packer.pack("deletedRouteDNDBIDs", deletedRouteDNDBIDs, exchAlg);
      packer.pack("deletedUserProperties", deletedUserProperties);
      packer.pack("changedUserProperties", changedUserProperties);
      packer.finishPack();
    }
  }

  protected String paramString() {
    StringBuffer sb = new StringBuffer(String.valueOf(super.paramString()));
    sb.append(",routeDNDBIDs=");
    sb.append(routeDNDBIDs);
    sb.append(",deletedRouteDNDBIDs=");
    sb.append(deletedRouteDNDBIDs);
    sb.append(",capacityTableDBID=");
    sb.append(capacityTableDBID);
    sb.append(",quotaTableDBID=");
    sb.append(quotaTableDBID);
    sb.append(",capacityRuleDBID=");
    sb.append(capacityRuleDBID);
    return sb.toString();
  }

  void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType exchAlg)
    throws CfgObjectUnpackingErrorException
  {
    // Consumes the name that pack writes for delta objects, before any field is read.
    if(isDelta())
      unpacker.skipDataName("deltaGroup");

    try {
      DBID = unpacker.unpackLong("DBID");
      tenantDBID = unpacker.unpackLong("tenantDBID");
      name = unpacker.unpackString("name");
      // The managerDBIDs value is read and discarded only to move past its slot.
      unpacker.unpackVector("managerDBIDs", null, exchAlg);
      // The Class for Long is looked up on first use and cached in the static longClass, then
      // reused for the deleted list.
      routeDNDBIDs = unpacker.unpackVector("routeDNDBIDs", (longClass != null) ? longClass : (longClass = classForName("java.lang.Long")), exchAlg);
      capacityTableDBID = unpacker.unpackLong("capacityTableDBID");
      quotaTableDBID = unpacker.unpackLong("quotaTableDBID");
      state = new CfgObjectState(unpacker.unpackInt("state"));
      userProperties = unpacker.unpackTKVList("userProperties");
      if(exchAlg.getExtAlg().getEnumValue() >= 1)
      {
        capacityRuleDBID = unpacker.unpackLong("capacityRuleDBID");
      }
      unpacker.skipFinishMark();

      if(isDelta()) {
        unpacker.unpackVector("deletedManagerDBIDs", null, exchAlg);
        deletedRouteDNDBIDs = unpacker.unpackVector("deletedRouteDNDBIDs", (longClass != null) ? longClass : (longClass = classForName("java.lang.Long")), exchAlg);
        deletedUserProperties = unpacker.unpackTKVList("deletedUserProperties");
        changedUserProperties = unpacker.unpackTKVList("changedUserProperties");
        unpacker.skipFinishMark();
      }
    }
    catch (CfgWrongAPIParametersException e) {
      // Any parameter error raised while reading is reported as a plain unpacking failure.
      throw new CfgObjectUnpackingErrorException();
    }
  }

  public boolean update(CfgData changed)
    throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
  {
    boolean newValuesWereStored = false;
    if(super.update(changed)) {
      newValuesWereStored = true;
    }
    // The list helper receives the current list plus the delta's routeDNDBIDs and
    // deletedRouteDNDBIDs; when it reports a change, its first result replaces routeDNDBIDs.
    if(update(routeDNDBIDs, ((CfgGroup)changed).routeDNDBIDs, ((CfgGroup)changed).deletedRouteDNDBIDs, null)) {
      routeDNDBIDs = (Vector)getResult(0);
      newValuesWereStored = true;
    }
    // Each scalar is replaced by a new Long only when the helper reports a change; an unchanged
    // field keeps its current object.
    if(update(capacityTableDBID, ((CfgGroup)changed).capacityTableDBID)) {
      capacityTableDBID = new Long(((Long)getResult(0)).longValue());
      newValuesWereStored = true;
    }
    if(update(quotaTableDBID, ((CfgGroup)changed).quotaTableDBID)) {
      quotaTableDBID = new Long(((Long)getResult(0)).longValue());
      newValuesWereStored = true;
    }
    if(update(capacityRuleDBID, ((CfgGroup)changed).capacityRuleDBID)) {
      capacityRuleDBID = new Long(((Long)getResult(0)).longValue());
      newValuesWereStored = true;
    }
    return newValuesWereStored;
  }
}
