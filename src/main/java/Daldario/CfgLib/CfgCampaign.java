/*
 * Holds a campaign's configuration (description, calling-list and campaign-group entries, script
 * DBID) and supports deep copying, computing a delta between two versions, applying a delta, and
 * serializing through the packer classes. The isDelta() flag chosen at construction changes the
 * behavior: a delta object also carries lists of deleted DBIDs and changed entries, which clone,
 * pack and unpack handle only in that mode. The diff and update methods call inherited per-field
 * helpers and read what each helper produced through getResult right after it returns true, before
 * the next helper call. pack and unpack must read and write the same fields in the same order.
 */
package Daldario.CfgLib;

import java.util.Vector;

public class CfgCampaign extends CfgTenantObject {

    public CfgCampaign() {}

    /**
     * The flag passed to the superclass is what isDelta() later reports, so it fixes the data name
     * and decides whether the deleted and changed lists are copied, packed and unpacked.
     */
    public CfgCampaign(boolean isDelta) {
      super(isDelta);
    } // CfgCampaign

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError and keeps
     * its message, so the unpack expressions can call this inline without a try block.
     */
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        } // catch
    } // loadClass

    /**
     * Deep copy: each list is rebuilt with cloned elements, so changing the copy's lists or their
     * entries leaves this object untouched; a null list stays null in the copy.
     */
    public Object clone()
    {
      int i;
      CfgCampaign newData = (CfgCampaign)super.clone();

      if (description != null)
        newData.description = new String(description);

      if (callingLists != null) {
        newData.callingLists = new Vector();
  
        for (i = 0; i < callingLists.size(); i++)
          newData.callingLists.addElement(((CfgCallingListInfo)callingLists.elementAt(i)).clone());
      }

      if (campaignGroups != null) {
        newData.campaignGroups = new Vector();
  
        for (i = 0; i < campaignGroups.size(); i++)
          newData.campaignGroups.addElement(((CfgCampaignGroupInfo)campaignGroups.elementAt(i)).clone());
      }

      // The deleted and changed lists are copied only for delta objects; on a non-delta copy they
      // are left as super.clone() set them.
      if (isDelta()) {
        if (deletedCallingListDBIDs != null) {
          newData.deletedCallingListDBIDs = new Vector();
  
          for (i = 0; i < deletedCallingListDBIDs.size(); i++)
            newData.deletedCallingListDBIDs.addElement(new Long(((Long)deletedCallingListDBIDs.elementAt(i)).longValue()));
        }

        if (changedCallingLists != null) {
          newData.changedCallingLists = new Vector();
  
          for (i = 0; i < changedCallingLists.size(); i++)
            newData.changedCallingLists.addElement(((CfgCallingListInfo)changedCallingLists.elementAt(i)).clone());
        }

        if (deletedCampaignGroupDBIDs != null) {
          newData.deletedCampaignGroupDBIDs = new Vector();
  
          for (i = 0; i < deletedCampaignGroupDBIDs.size(); i++)
            newData.deletedCampaignGroupDBIDs.addElement(new Long(((Long)deletedCampaignGroupDBIDs.elementAt(i)).longValue()));
        }

        if (changedCampaignGroups != null) {
          newData.changedCampaignGroups = new Vector();
  
          for (i = 0; i < changedCampaignGroups.size(); i++)
            newData.changedCampaignGroups.addElement(((CfgCampaignGroupInfo)changedCampaignGroups.elementAt(i)).clone());
        }
      } // if
  
      return newData;
   } // clone

    /**
     * Writes into newData only what differs between oldData and newData, and returns true if this
     * or any inherited field changed; both arguments are cast to CfgCampaign, so another type
     * fails with ClassCastException.
     */
    public boolean diff(CfgData oldData,
                        CfgData newData)
        throws
        CfgIllegalCallException,
        CfgWrongAPIParametersException,
        CfgWrongItemException
  {
    boolean isUpdated = super.diff(oldData, newData);

    // For an unchanged description, newData gets null, which marks the field as having no change.
    if (diff(description,
             ((CfgCampaign)oldData).description)) {
      isUpdated = true;
      ((CfgCampaign)newData).description = (String)getResult(0);
    } else
      ((CfgCampaign)newData).description = null;

    // For a changed list, result slots 0, 1 and 2 hold the list, the deleted DBIDs and the changed
    // entries, in that order; for an unchanged list all three are set to null.
    if (diff(callingLists,
             ((CfgCampaign)oldData).callingLists)) {
      isUpdated = true;
      ((CfgCampaign)newData).callingLists = (Vector)getResult(0);
      ((CfgCampaign)newData).deletedCallingListDBIDs = (Vector)getResult(1);
      ((CfgCampaign)newData).changedCallingLists = (Vector)getResult(2);
    } else {
      ((CfgCampaign)newData).callingLists = null;
      ((CfgCampaign)newData).deletedCallingListDBIDs = null;
      ((CfgCampaign)newData).changedCallingLists = null;
    } // if

    if (diff(campaignGroups,
             ((CfgCampaign)oldData).campaignGroups)) {
      isUpdated = true;
      ((CfgCampaign)newData).campaignGroups = (Vector)getResult(0);
      ((CfgCampaign)newData).deletedCampaignGroupDBIDs = (Vector)getResult(1);
      ((CfgCampaign)newData).changedCampaignGroups = (Vector)getResult(2);
    } else {
      ((CfgCampaign)newData).campaignGroups = null;
      ((CfgCampaign)newData).deletedCampaignGroupDBIDs = null;
      ((CfgCampaign)newData).changedCampaignGroups = null;
    } // if

    // Unlike the other fields, an unchanged script is stored as Long 0 rather than null.
    if (diff(scriptDBID,
             ((CfgCampaign)oldData).scriptDBID)) {
      isUpdated = true;
      ((CfgCampaign)newData).scriptDBID = new Long(((Long)getResult(0)).longValue());
    } else
      ((CfgCampaign)newData).scriptDBID = new Long(0);

    return isUpdated;
  } // diff

  String getDataName()
  {
    // The name differs by the delta flag: a delta campaign reports "CfgDeltaCampaign".
    return isDelta() ? "CfgDeltaCampaign": "CfgCampaign";
  } // getDataName

  public CfgObjectType getObjectType()
  {
    try {
      // A CfgWrongAPIParametersException from this fixed code is turned into the unchecked
      // CfgInternalError, so callers need not declare it.
      return new CfgObjectType(27);
    } catch (CfgWrongAPIParametersException e) {
      throw new CfgInternalError();
    } // try
  }

  /**
   * Writes two sections: the base fields, ended by finishPack(), and for delta objects a second
   * section with the deleted and changed lists and property changes, ended by another
   * finishPack().
   */
  void pack(CfgDataPacker packer,
            CfgPackAlgmType packAlgmType)
       throws
       CfgObjectPackingErrorException
  {
    super.pack(packer, packAlgmType);

    // The delta name marker comes before the fields; unpack skips it under the same condition.
    if (isDelta())
      packer.packDataName("deltaCampaign");
    packer.pack("DBID",DBID);
    packer.pack("tenantDBID",tenantDBID);
    packer.pack("name",name);
    packer.pack("description",description);
    packer.pack("callingLists",callingLists,packAlgmType);
    packer.pack("campaignGroups",campaignGroups,packAlgmType);
    packer.pack("scriptDBID",scriptDBID);
    packer.pack("state",state);
    packer.pack("userProperties",userProperties);

    // Ends the base section; the skipFinishMark() in unpack consumes this mark, so removing either
    // call desynchronizes the stream.
    packer.finishPack();

    if (isDelta()) {
      packer.pack("deletedCallingListDBIDs",deletedCallingListDBIDs,packAlgmType);
      packer.pack("changedCallingLists",changedCallingLists,packAlgmType);
      packer.pack("deletedCampaignGroupDBIDs",deletedCampaignGroupDBIDs,packAlgmType);
      packer.pack("changedCampaignGroups",changedCampaignGroups,packAlgmType);
      packer.pack("deletedUserProperties",deletedUserProperties);
      packer.pack("changedUserProperties",changedUserProperties);

      packer.finishPack();
    } // if
  } // pack

  protected String paramString() {
    return super.paramString() +
           ",description=" + description +
           ",callingLists=" + callingLists +
           ",deletedCallingListDBIDs=" + deletedCallingListDBIDs +
           ",changedCallingLists=" + changedCallingLists +
           ",campaignGroups=" + campaignGroups +
           ",deletedCampaignGroupDBIDs=" + deletedCampaignGroupDBIDs +
           ",changedCampaignGroups=" + changedCampaignGroups +
           ",scriptDBID=" + scriptDBID;
  } // paramString

  /**
   * The element classes for unpackVector are resolved by loadClass the first time they are needed
   * and then reused from these static fields.
   */
  static Class callingListInfoClass;
  static Class campaignGroupInfoClass;
  static Class longClass;

  /**
   * Reads fields in exactly the order pack writes them, including the delta marker and both finish
   * marks.
   */
  void unpack(CfgDataUnpacker unpacker, 
              CfgPackAlgmType packAlgmType)
       throws 
       CfgObjectUnpackingErrorException
  {
    super.unpack(unpacker, packAlgmType);
    
    if (isDelta())
      unpacker.skipDataName("deltaCampaign");

    try {
      DBID = unpacker.unpackLong("DBID");
      tenantDBID = unpacker.unpackLong("tenantDBID");
      name = unpacker.unpackString("name");
      description = unpacker.unpackString("description");
      // The ternary loads the element class only while the cached field is still null, then
      // assigns it, so later unpacks skip Class.forName.
      callingLists = unpacker.unpackVector("callingLists",callingListInfoClass != null ? callingListInfoClass : (callingListInfoClass = loadClass("Daldario.CfgLib.CfgCallingListInfo")),packAlgmType);
      campaignGroups = unpacker.unpackVector("campaignGroups",campaignGroupInfoClass != null ? campaignGroupInfoClass : (campaignGroupInfoClass = loadClass("Daldario.CfgLib.CfgCampaignGroupInfo")),packAlgmType);
      scriptDBID = unpacker.unpackLong("scriptDBID");
      // The state is read as a plain int and wrapped in CfgObjectState.
      state = new CfgObjectState(unpacker.unpackInt("state"));
      userProperties = unpacker.unpackTKVList("userProperties");

      unpacker.skipFinishMark();

      if (isDelta()) {
        // Deleted DBID lists are read as vectors of java.lang.Long, matching the Long elements
        // that clone copies.
        deletedCallingListDBIDs = unpacker.unpackVector("deletedCallingListDBIDs",longClass != null ? longClass : (longClass = loadClass("java.lang.Long")),packAlgmType);
        changedCallingLists = unpacker.unpackVector("changedCallingLists",callingListInfoClass != null ? callingListInfoClass : (callingListInfoClass = loadClass("Daldario.CfgLib.CfgCallingListInfo")),packAlgmType);
        deletedCampaignGroupDBIDs = unpacker.unpackVector("deletedCampaignGroupDBIDs",longClass != null ? longClass : (longClass = loadClass("java.lang.Long")),packAlgmType);
        changedCampaignGroups = unpacker.unpackVector("changedCampaignGroups",campaignGroupInfoClass != null ? campaignGroupInfoClass : (campaignGroupInfoClass = loadClass("Daldario.CfgLib.CfgCampaignGroupInfo")),packAlgmType);
        deletedUserProperties = unpacker.unpackTKVList("deletedUserProperties");
        changedUserProperties = unpacker.unpackTKVList("changedUserProperties");

        unpacker.skipFinishMark();
      } // if
    } catch (CfgWrongAPIParametersException e) {
      throw new CfgObjectUnpackingErrorException();
    } // try
  } // unpack

  /**
   * Applies a delta object to this one in place and returns true if any field, including inherited
   * ones, changed; fields the helper reports as unchanged keep their current value.
   */
  public boolean update(CfgData deltaData)
     throws
     CfgIllegalCallException,
     CfgWrongAPIParametersException,
     CfgWrongItemException
  {
    boolean isUpdated = super.update(deltaData);

    if (update(description,
               ((CfgCampaign)deltaData).description)) {
      isUpdated = true;
      description = (String)getResult(0);
    } // if

    // The list helper receives the delta's full list, deleted DBIDs and changed entries, and its
    // slot 0 holds the merged list that replaces this one.
    if (update(callingLists,
               ((CfgCampaign)deltaData).callingLists,
               ((CfgCampaign)deltaData).deletedCallingListDBIDs,
               ((CfgCampaign)deltaData).changedCallingLists)) {
      isUpdated = true;
      callingLists = (Vector)getResult(0);
    } // if

    if (update(campaignGroups,
               ((CfgCampaign)deltaData).campaignGroups,
               ((CfgCampaign)deltaData).deletedCampaignGroupDBIDs,
               ((CfgCampaign)deltaData).changedCampaignGroups)) {
      isUpdated = true;
      campaignGroups = (Vector)getResult(0);
    } // if

    if (update(scriptDBID,
               ((CfgCampaign)deltaData).scriptDBID)) {
      isUpdated = true;
      // The result is copied into a new Long, so this object does not share the delta's instance.
      scriptDBID = new Long(((Long)getResult(0)).longValue());
    } // if

    return isUpdated;
  } // update

   /** The script database identifier.
      */
      public Long scriptDBID;

   /** The description.
      */
      public String description;

   /** Information about the calling lists included in the campaign.
      */
      public Vector callingLists;

   /** Information about the campaign groups included in the campaign.
      */
      public Vector campaignGroups;

   /** The list of deleted calling list database identifiers.
      */
      public Vector deletedCallingListDBIDs;

   /** The list of changed calling lists.
      */
      public Vector changedCallingLists;

   /** The list of deleted campaign group database identifiers.
      */
      public Vector deletedCampaignGroupDBIDs;

   /** The list of changed campaign groups.
      */
      public Vector changedCampaignGroups;

} // class CfgCampaign
