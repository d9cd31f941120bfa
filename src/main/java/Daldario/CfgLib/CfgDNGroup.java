/*
 * Models a DN group in two forms, full or delta, chosen by isDelta(). In full form, type and DNs
 * hold the whole group. In delta form, DNs holds the added entries, and deletedDNDBIDs and
 * changedDNs hold removals and changes. diff compares this object with an updated one and fills a
 * delta, update applies a delta back, and pack and unpack write and read matching field names in
 * matching order after the base group data. Each inherited field-level diff or update helper
 * returns its outcome, and its values are read back with getResult straight after the call.
 */
package Daldario.CfgLib;

import java.util.Vector;

public class CfgDNGroup
    extends CfgGroup
{
    /**
      Specifies the type of the DN group
      */
    public CfgDNGroupType type;
    /**
      The list of DNs that belong to this group.
    */
    public Vector DNs; /* vector of CfgDNInfo_s */

    /**
     * Used only in delta form: the DBIDs, as Long values, of DNs removed from the group; pack and
     * unpack touch it only when isDelta() is true.
     */
    public Vector deletedDNDBIDs;
    /**
     * Used only in delta form: CfgDNInfo entries whose data changed, while the added entries
     * travel in DNs under the name addedDNs.
     */
    public Vector changedDNs;
    
    public CfgDNGroup() {}
    
    /**
     * isDelta decides which fields clone, pack and unpack handle afterwards.
     */
    public CfgDNGroup(boolean isDelta){super(isDelta);};
    
    public CfgObjectType getObjectType()
    {
        try
        {
            // The object type is a fixed code, and the constructor's checked exception is rethrown
            // as CfgInternalError, so callers need not declare it.
            return new CfgObjectType(17);
        }
        catch(CfgWrongAPIParametersException e)
        {
            // should never happen
            throw new CfgInternalError();
        }
    }
    
    public boolean diff(
        CfgData updatedData, 
        CfgData deltaResult)
        throws CfgIllegalCallException,
               CfgWrongAPIParametersException,
               CfgWrongItemException
    {
        // Base group fields are compared first, and dataExist is only ever raised to true below,
        // so one difference anywhere makes the result true.
        boolean dataExist = super.diff(updatedData, deltaResult);
        
        // An unchanged type is set to null in the delta, so a reused delta object carries no stale
        // value.
        if(diff(
            type, ((CfgDNGroup)updatedData).type))
        {
            ((CfgDNGroup)deltaResult).type = (CfgDNGroupType)getResult(0);
            dataExist = true;
        }
        else
        {
            ((CfgDNGroup)deltaResult).type = null;
        }
        
        // The list comparison gives three results, read back in a fixed order: index 0 into DNs, 1
        // into deletedDNDBIDs and 2 into changedDNs; when nothing differs, all three are nulled.
        if(
            diff(
                DNs, ((CfgDNGroup)updatedData).DNs))
        {
            ((CfgDNGroup)deltaResult).DNs = (Vector)getResult(0);
            ((CfgDNGroup)deltaResult).deletedDNDBIDs = (Vector)getResult(1);
            ((CfgDNGroup)deltaResult).changedDNs = (Vector)getResult(2);
            dataExist = true;
        }
        else
        {
            ((CfgDNGroup)deltaResult).DNs = null;
            ((CfgDNGroup)deltaResult).deletedDNDBIDs = null;
            ((CfgDNGroup)deltaResult).changedDNs = null;
        }

        return dataExist;
    }

    public boolean update(
        CfgData updatedData)
        throws CfgIllegalCallException,
               CfgWrongAPIParametersException,
               CfgWrongItemException
    {
        // Base group fields are applied first; updatePerformed is then raised by each field that
        // changes.
        boolean updatePerformed = super.update(updatedData);
        
        if(update(
            type, ((CfgDNGroup)updatedData).type))
        {
            type = (CfgDNGroupType)getResult(0);
            updatePerformed = true;
        }
        
        // The delta's added, deleted and changed lists are passed together, but only result 0, the
        // merged list, is stored, since this object keeps just DNs.
        if(update(
            DNs, ((CfgDNGroup)updatedData).DNs,
            ((CfgDNGroup)updatedData).deletedDNDBIDs,
            ((CfgDNGroup)updatedData).changedDNs))
        {
            DNs = (Vector)getResult(0);
            updatePerformed = true;
        }

        return updatePerformed;
    }
    
    public Object clone()
    {
        // After the base copy, each list field is replaced by a new vector of cloned elements, so
        // the copy and this object hold separate CfgDNInfo objects.
        CfgDNGroup copy = (CfgDNGroup)super.clone();
        
        if(type != null)
        {
            copy.type = (CfgDNGroupType)type.clone();
        }
        
        if(DNs != null)
        {
            copy.DNs = new Vector();
            
            for(int i = 0; i < DNs.size(); ++i)
            {
                copy.DNs.addElement(((CfgDNInfo)DNs.elementAt(i)).clone());
            }
        }
        
        // Deletion and change lists are rebuilt only for a delta, and a full object leaves them as
        // the base copy set them.
        if(isDelta())
        {
            if(deletedDNDBIDs != null)
            {
                copy.deletedDNDBIDs = new Vector();
                
                for(int i = 0; i < deletedDNDBIDs.size(); ++i)
                {
                    // Each DBID is copied into a new Long, and a non-Long element would raise
                    // ClassCastException.
                    copy.deletedDNDBIDs.addElement(new Long(((Long)deletedDNDBIDs.elementAt(i)).longValue()));
                }
            }

            if(changedDNs != null)
            {
                copy.changedDNs = new Vector();
                
                for(int i = 0; i < changedDNs.size(); ++i)
                {
                    copy.changedDNs.addElement(((CfgDNInfo)changedDNs.elementAt(i)).clone());
                }
            }
        }

        return copy;
    }

    protected String paramString()
    {
        return super.paramString() + ",type=" + type + ",DNs=" + DNs
            + ",deletedDNDBIDs=" + deletedDNDBIDs + ",changedDNs=" + changedDNs;
    }
    
    String getDataName()
    {
        // pack and unpack both use this name, so writer and reader must agree on isDelta().
        return isDelta() ? "CfgDeltaDNGroup" : "CfgDNGroup";
    }

    void unpack(
        CfgDataUnpacker unpacker,
        CfgPackAlgmType packAlgm)
        throws Daldario.CfgLib.CfgObjectUnpackingErrorException
    {
        unpacker.skipDataName(getDataName());
        // Two name markers come before the base data, in the order pack writes them.
        unpacker.skipDataName(isDelta() ? "deltaGroupInfo" : "groupInfo");

        super.unpack(unpacker, packAlgm);

        try
        {
            // A delta reads deletedDNDBIDs, addedDNs (into DNs) and changedDNs; a full group reads
            // type and DNs, matching pack field for field.
            if(isDelta())
            {
                deletedDNDBIDs = 
                    unpacker.unpackVector("deletedDNDBIDs",
                        longClass != null ? longClass :
                            (longClass = classForName("java.lang.Long")),
                            packAlgm);
                DNs =
                    unpacker.unpackVector("addedDNs",
                        cfgDNInfoClass != null ? cfgDNInfoClass :
                            (cfgDNInfoClass = classForName("Daldario.CfgLib.CfgDNInfo")),
                            packAlgm);
                changedDNs =
                    unpacker.unpackVector("changedDNs",
                        cfgDNInfoClass != null ? cfgDNInfoClass :
                            (cfgDNInfoClass = classForName("Daldario.CfgLib.CfgDNInfo")),
                            packAlgm);
            }
            else
            {
                // CfgDNGroupType accepts only codes 0 to 5, so a packed 6 throws and becomes an
                // unpacking error.
                type = new CfgDNGroupType(unpacker.unpackInt("type"));
                DNs = 
                    unpacker.unpackVector("DNs", 
                        cfgDNInfoClass != null ? cfgDNInfoClass :
                            (cfgDNInfoClass = classForName("Daldario.CfgLib.CfgDNInfo")),
                            packAlgm);
            }
        }
        catch(CfgWrongAPIParametersException e)
        {
            // invalid enum value in the packed data
            throw new CfgObjectUnpackingErrorException();
        }
       
        // The finish mark closes the object, just as finishPack does in pack.
        unpacker.skipFinishMark();
    }

    void pack(CfgDataPacker packer, CfgPackAlgmType packAlgm)
        throws CfgObjectPackingErrorException
    {
        packer.packDataName(getDataName());
        // The marker order here must match the skips in unpack.
        packer.packDataName(isDelta() ? "deltaGroupInfo" : "groupInfo");
        
        super.pack(packer, packAlgm);
        
        if(isDelta())
        {
            packer.pack("deletedDNDBIDs", deletedDNDBIDs, packAlgm);
            packer.pack("addedDNs", DNs, packAlgm);
            packer.pack("changedDNs", changedDNs, packAlgm);
        }
        else
        {
            packer.pack("type", type);
            packer.pack("DNs", DNs, packAlgm);
        }
            
        packer.finishPack();
    }

    /**
     * Class objects for unpackVector, looked up on first use by classForName and then kept for
     * later calls.
     */
    static Class longClass;
    static Class cfgDNInfoClass;
    
    static Class classForName(String typeName)
    {
        try
        {
            return Class.forName(typeName);
        }
        catch(ClassNotFoundException e)
        {
            // A missing class is rethrown unchecked, carrying the same message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
