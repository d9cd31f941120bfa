/*
 * Holds one DN-group entry: a DN's DBID and its trunks count. The CfgItem methods give three ways
 * to match entries. equals needs both fields to agree. updateCriteriaEquals matches on DBID alone,
 * so an entry whose trunks differ still counts as the same DN. deleteCriteriaEquals compares a
 * bare Long DBID against this entry. diff and update work field by field like the group, and pack
 * and unpack write DNDBID then trunks after the base data.
 */
package Daldario.CfgLib;

/**
  This class encapsulates information about the limits on
  simultaneous calls for a specific DN.
  */
public class CfgDNInfo
    extends CfgData
    implements CfgItem
{
    /**
      Unique object identifier of the corresponding DN
      */
    public Long DNDBID;
    /**
      Maximum number of allowed calls on this DN
      */
    public int trunks;
    
    /**
     * A null DNDBID makes equals false, even when the target is this same object.
     */
    public boolean equals(Object target)
    {
        return
            target != null &&
            target instanceof CfgDNInfo &&
            DNDBID != null &&
            DNDBID.equals(((CfgDNInfo)target).DNDBID) &&
            trunks == ((CfgDNInfo)target).trunks;
    }
    
    /**
     * The deletion key is the DBID, the same Long kind CfgDNGroup keeps in deletedDNDBIDs.
     */
    public Object deleteCriteria()
    {
        return DNDBID;
    }
    
    public boolean deleteCriteriaEquals(Object target)
    {
        // Calling equals on the target means a null DNDBID yields false instead of an exception.
        return
            target != null &&
            target instanceof Long &&
            ((Long)target).equals(DNDBID);
    }
    
    /**
     * Trunks are ignored here: DBID 5 with trunks 2 and DBID 5 with trunks 4 match, yet are not
     * equal().
     */
    public boolean updateCriteriaEquals(Object target)
    {
        return
            target != null &&
            target instanceof CfgDNInfo &&
            DNDBID != null &&
            DNDBID.equals(((CfgDNInfo)target).DNDBID); 
    }
    
    public boolean diff(
        CfgData updatedData, 
        CfgData deltaResult)
        throws CfgWrongAPIParametersException
    {
        boolean dataExist;
        try
        {
            // The base diff's checked exceptions become CfgInternalError, leaving only
            // CfgWrongAPIParametersException declared.
            dataExist = super.diff(updatedData, deltaResult);
        }
        catch(CfgIllegalCallException e)
        {
            // not expected here
            throw new CfgInternalError();
        }
        catch(CfgWrongItemException e)
        {
            // not expected here
            throw new CfgInternalError();
        }
        
        // A changed DBID is copied into a new Long; an unchanged one is written as Long 0 rather
        // than null.
        if(diff(
            DNDBID, ((CfgDNInfo)updatedData).DNDBID))
        {
            ((CfgDNInfo)deltaResult).DNDBID = new Long(((Long)getResult(0)).longValue());
            dataExist = true;
        }
        else
        {
            ((CfgDNInfo)deltaResult).DNDBID = new Long(0);
        }
        
        // The int comparison hands its value back boxed, hence the Integer cast; an unchanged
        // count is written as 0.
        if(diff(trunks, ((CfgDNInfo)updatedData).trunks))
        {
            ((CfgDNInfo)deltaResult).trunks = ((Integer)getResult(0)).intValue();
            dataExist = true;
        }
        else
        {
            ((CfgDNInfo)deltaResult).trunks = 0;
        }

        return dataExist;
    }
    
    public boolean update(
        CfgData updatedData)
        throws CfgWrongAPIParametersException
    {
        boolean updatePerformed;
        try
        {
            // Checked base exceptions are wrapped as in diff.
            updatePerformed = super.update(updatedData);
        }
        catch(CfgIllegalCallException e)
        {
            // not expected here
            throw new CfgInternalError();
        }
        catch(CfgWrongItemException e)
        {
            // not expected here
            throw new CfgInternalError();
        }
        
        if(update(
            DNDBID, ((CfgDNInfo)updatedData).DNDBID))
        {
            // The new DBID is stored as a fresh Long, not the updated object's instance.
            DNDBID = new Long(((Long)getResult(0)).longValue());
            updatePerformed = true;
        }

        if(update(
            trunks, ((CfgDNInfo)updatedData).trunks))
        {
            trunks = ((Integer)getResult(0)).intValue();
            updatePerformed = true;
        }

        return updatePerformed;
    }

    protected String paramString()
    {
        // The base paramString is not included, unlike in the group.
        return "DNDBID=" + DNDBID + ",trunks=" + trunks;
    }

    void unpack(
        CfgDataUnpacker unpacker,
        CfgPackAlgmType packAlgm)
        throws CfgObjectUnpackingErrorException
    {
        super.unpack(unpacker, packAlgm);
        // Read order must match pack: base data, DNDBID, trunks, then the finish mark.
        DNDBID = unpacker.unpackLong("DNDBID");
        trunks = unpacker.unpackInt("trunks");
        unpacker.skipFinishMark();
    }

    void pack(CfgDataPacker packer, CfgPackAlgmType packAlgm)
        throws CfgObjectPackingErrorException
    {
        super.pack(packer, packAlgm);
        packer.pack("DNDBID", DNDBID);
        packer.pack("trunks", trunks);
        packer.finishPack();
    }
}
