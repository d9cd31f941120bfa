package Daldario.CfgLib;

import java.util.Date;

/**
 *
 * <p>CfgTimeZone  class implements the interface to the Configuration Server TimeZone objects.
 * <p>CfgTimeZone  class has following  member fields:
 * <ul>
 * <li>DBID - database ID.
 * <li>tenantDBID -  tenant database ID.
 * <li>name - time zone name.
 * <li>description - description.
 * <li>offset - time zone offset from GMT time.
 * <li>isDSTObserved - indicates whether the Daylight Savings Time is observed or not.
 * <li>DSTStartDate - Daylight Savings Time start date.
 * <li>DSTStopDate - Daylight Savings Time stop date.
 * <li>nameNetscape - the name defined in Netscape.
 * <li>nameMSExplorer - the name defined in MS Explorer.
 * <li>state - object state.
 * <li>userProperties - user-defined properties.
 * </ul>
 *
 */
public class CfgTimeZone extends CfgTenantObject {
    public String description;
    public int  offset;
    public CfgFlag isDSTObserved;
    public Date DSTStartDate;
    public Date DSTStopDate;
    public String nameNetscape;
    public String nameMSExplorer;

/**
   * CfgTimeZone - constructor for CfgTimeZone object.
   *
   */
    public CfgTimeZone()  {
        super();
    }

    /**
     * CfgTimeZone - constructor for CfgTimeZone object.
     * @param isDeltaMode <code> true </code> for a delta object.
     */
     public CfgTimeZone(boolean isDeltaMode) {
        super(isDeltaMode);
    }

/**
     * getObjectType()  returns object type
     *
         * @return object type.
     */
     public CfgObjectType getObjectType() {
         try {
             return new CfgObjectType(30);
         } catch(CfgWrongAPIParametersException e) {
             throw new CfgInternalError();
         }
     }

/**
 * diff - compares this time zone object with the time zone object passed as first parameter and stores the difference into second parameter.
 * @param fromCfg - the time zone object to compare.
 * @param diffCfg - the second parameter to hold the difference; an already existing CfgTimeZone object.
 *
 * @return true, if the difference exists.
 * @throws CfgIllegalCallException
 * @throws CfgWrongAPIParametersException
 */
     public boolean diff(CfgData fromCfg, CfgData diffCfg) throws CfgIllegalCallException, CfgWrongAPIParametersException {
         boolean isChanged = false;

         try {
             isChanged = super.diff(fromCfg, diffCfg);
         } catch(CfgWrongItemException e1) {
             throw new CfgInternalError();
         }

         if (this.diff(description, ((CfgTimeZone)fromCfg).description)) {
             ((CfgTimeZone)diffCfg).description = (String)this.getResult(0);
             isChanged = true;
         }
         else {
             ((CfgTimeZone)diffCfg).description = null;
         }

         if (this.diff(offset, ((CfgTimeZone)fromCfg).offset)) {
             ((CfgTimeZone)diffCfg).offset = (Integer)this.getResult(0);
             isChanged = true;
         }
         else {
             ((CfgTimeZone)diffCfg).offset = 0;
         }

         if (this.diff(isDSTObserved, ((CfgTimeZone)fromCfg).isDSTObserved)) {
             ((CfgTimeZone)diffCfg).isDSTObserved = (CfgFlag)this.getResult(0);
             isChanged = true;
         }
         else {
             ((CfgTimeZone)diffCfg).isDSTObserved = null;
         }

         if (this.diff(DSTStartDate, ((CfgTimeZone)fromCfg).DSTStartDate)) {
             ((CfgTimeZone)diffCfg).DSTStartDate = (Date)this.getResult(0);
             isChanged = true;
         }
         else {
             ((CfgTimeZone)diffCfg).DSTStartDate = null;
         }

         if (this.diff(DSTStopDate, ((CfgTimeZone)fromCfg).DSTStopDate)) {
             ((CfgTimeZone)diffCfg).DSTStopDate = (Date)this.getResult(0);
             isChanged = true;
         }
         else {
             ((CfgTimeZone)diffCfg).DSTStopDate = null;
         }

         if (this.diff(nameNetscape, ((CfgTimeZone)fromCfg).nameNetscape  )) {
             ((CfgTimeZone)diffCfg).nameNetscape = (String)this.getResult(0);
             isChanged = true;
         }
         else {
             ((CfgTimeZone)diffCfg).nameNetscape = null;
         }

         if (this.diff(nameMSExplorer, ((CfgTimeZone)fromCfg).nameMSExplorer)) {
             ((CfgTimeZone)diffCfg).nameMSExplorer = (String)this.getResult(0);
             isChanged = true;
         }
         else {
             ((CfgTimeZone)diffCfg).nameMSExplorer = null;
         }

         return isChanged;
     }

     /**
      * update  - updates properties of this time zone object using another cfg object passed as a parameter.
     * @param updateCfg - the  time zone object used for updating.
      *
      * @return true, if the current object have changed (is different from what is was  before the update).
     * @throws CfgIllegalCallException
     * @throws CfgWrongAPIParametersException 
      */
     public boolean update(CfgData updateCfg) throws CfgIllegalCallException, CfgWrongAPIParametersException {
         boolean isChanged = false;

         try {
             isChanged = super.update(updateCfg);
         } catch(CfgWrongItemException e1) {
             throw new CfgInternalError();
         }

         if (this.update(description, ((CfgTimeZone)updateCfg).description)) {
             description = (String)this.getResult(0);
             isChanged = true;
         }

         if (this.update(offset, ((CfgTimeZone)updateCfg).offset)) {
             offset = (Integer)this.getResult(0);
             isChanged = true;
         }

         if (this.update(isDSTObserved, ((CfgTimeZone)updateCfg).isDSTObserved)) {
             isDSTObserved = (CfgFlag)this.getResult(0);
             isChanged = true;
         }

         if (this.update(DSTStartDate, ((CfgTimeZone)updateCfg).DSTStartDate)) {
             DSTStartDate = (Date)this.getResult(0);
             isChanged = true;
         }

         if (this.update(DSTStopDate, ((CfgTimeZone)updateCfg).DSTStopDate)) {
             DSTStopDate = (Date)this.getResult(0);
             isChanged = true;
         }

         if (this.update(nameNetscape, ((CfgTimeZone)updateCfg).nameNetscape)) {
             nameNetscape = (String)this.getResult(0);
             isChanged = true;
         }

         if (this.update(nameMSExplorer, ((CfgTimeZone)updateCfg).nameMSExplorer)) {
             nameMSExplorer = (String)this.getResult(0);
             isChanged = true;
         }

        
         return isChanged;
     }
    
     
    /**
     * clone - creates a deep copy of this object.
      *
     * @return new deep copy of this object.
    */
    public Object clone() {
        CfgTimeZone cfg = (CfgTimeZone)super.clone();
        if (description != null) {
            cfg.description = new String(description);
        }
        if (isDSTObserved != null) {
            cfg.isDSTObserved = (CfgFlag)isDSTObserved.clone();
        }
        if (DSTStartDate != null) {
            cfg.DSTStartDate = new Date(DSTStartDate.getTime());
        }
        if (DSTStopDate != null) {
            cfg.DSTStopDate = new Date(DSTStopDate.getTime());
        }
        if (nameNetscape != null) {
            cfg.nameNetscape = new String(nameNetscape);
        }
        if (nameMSExplorer != null) {
            cfg.nameMSExplorer = new String(nameMSExplorer);
        }
        return cfg;
    }

   /**
    * paramString - creates a string for logging inside the object. Is used internally in library.
    * @return  the string representation of the object's fields.
    */
    protected String paramString() {
        return super.paramString() + ",description=" + description +
        ",offset=" + offset +
        ",isDSTObserved=" + isDSTObserved +
        ",DSTStartDate=" + DSTStartDate +
        ",DSTStopDate=" + DSTStopDate +
        ",nameNetscape=" + nameNetscape +
        ",nameMSExplorer=" + nameMSExplorer;
    }

    /**
     * getDataName - provides internal name of the oblect . Is used internally in library.
     * @return internal name of the object.
     */
    String getDataName() {
        return (isDelta() ? "CfgDeltaTimeZone" : "CfgTimeZone");
    }

    /* unpack */
    void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType unpackType) throws CfgObjectUnpackingErrorException {
        super.unpack(unpacker,unpackType);

        if (isDelta()) {
            unpacker.skipDataName("deltaTimeZone");
        }

        try {
            DBID = unpacker.unpackLong("DBID");
            tenantDBID = unpacker.unpackLong("tenantDBID");
            name = unpacker.unpackString("name");
            description = unpacker.unpackString("description");
            offset = unpacker.unpackInt("offset");
            isDSTObserved = new CfgFlag(unpacker.unpackInt("isDSTObserved"));
            DSTStartDate = unpacker.unpackDate("DSTStartDate");
            DSTStopDate = unpacker.unpackDate("DSTStopDate");
            nameNetscape = unpacker.unpackString("nameNetscape");
            nameMSExplorer = unpacker.unpackString("nameMSExplorer");
            state = new CfgObjectState(unpacker.unpackInt("state"));
            userProperties = unpacker.unpackTKVList("userProperties");

            unpacker.skipFinishMark();

            if (isDelta()) {
                deletedUserProperties = unpacker.unpackTKVList("deletedUserProperties");
                changedUserProperties = unpacker.unpackTKVList("changedUserProperties");

                unpacker.skipFinishMark();
            }
        } catch(CfgWrongAPIParametersException e) {
            throw new CfgObjectUnpackingErrorException();
        }
    }


    /* pack - routine. */
    void pack(CfgDataPacker packer, CfgPackAlgmType packType) throws CfgObjectPackingErrorException {
        super.pack(packer, packType);

        if (isDelta()) {
            packer.packDataName("deltaTimeZone");
        }

        packer.pack("DBID", DBID);
        packer.pack("tenantDBID", tenantDBID);
        packer.pack("name", name);
        packer.pack("description", description);
        packer.pack("offset", offset);
        packer.pack("isDSTObserved", isDSTObserved);
        packer.pack("DSTStartDate", DSTStartDate);
        packer.pack("DSTStopDate", DSTStopDate);
        packer.pack("nameNetscape", nameNetscape);
        packer.pack("nameMSExplorer", nameMSExplorer);
        packer.pack("state", state);
        packer.pack("userProperties", userProperties);
        packer.finishPack();

        if (isDelta()) {
            packer.pack("deletedUserProperties", deletedUserProperties);
            packer.pack("changedUserProperties", changedUserProperties);

            packer.finishPack();
        }
    }
}
