/*
 * Models a subcode item with a name and a code string, stored inside a larger configuration
 * object. Deletion matches items by name, where a null name matches only null, and
 * updateCriteriaEquals always returns false. diff and update compare name and code through the
 * inherited helpers, converting base-class exceptions into CfgInternalError. pack and unpack share
 * one field order: name, then code, then a finish mark.
 */
package Daldario.CfgLib;

public class CfgSubcode extends CfgData implements CfgItem
{
    public String name;
    public String code;

    /**
     * New String copies give the clone its own name and code objects, and null fields stay null.
     */
    public Object clone()
    {
        CfgSubcode cd = (CfgSubcode)super.clone();
        if(name != null)
            cd.name = new String(name);
        if(code != null)
            cd.code = new String(code);
        return cd;
    }

    public Object deleteCriteria()
    {
        // Returns a copy of name, or null, for deleteCriteriaEquals to compare against.
        return name != null ? new String(name) : null;
    }

    public boolean deleteCriteriaEquals(Object x)
    {
        // Null-safe comparison: "abc" matches "abc", and a null name matches only a null argument.
        return name != null && name.equals(x) || name == null && x == null;
    }

    /**
     * Both x and delta must be CfgSubcode instances. An unchanged name or code is written to the
     * delta as null, and a changed one takes the helper's result slot 0.
     */
    public boolean diff(CfgData x, CfgData delta) throws CfgWrongAPIParametersException
    {
        boolean isDiff = false;
        try
        {
            isDiff |= super.diff(x, delta);
        }
        catch(CfgIllegalCallException e)
        {
            throw new CfgInternalError();
        }
        catch(CfgWrongItemException ex)
        {
            throw new CfgInternalError();
        }
        if(diff(name, ((CfgSubcode)x).name))
        {
            ((CfgSubcode)delta).name = (String)getResult(0);
            isDiff = true;
        } else
        {
            ((CfgSubcode)delta).name = null;
        }
        if(diff(code, ((CfgSubcode)x).code))
        {
            ((CfgSubcode)delta).code = (String)getResult(0);
            isDiff = true;
        } else
        {
            ((CfgSubcode)delta).code = null;
        }
        return isDiff;
    }

    public boolean equals(Object x)
    {
        // Both name and code must match, each treating null as equal only to null; there is no
        // eq_keys_only shortcut here, unlike CfgStatInterval.
        return x != null && (x instanceof CfgSubcode) && (name !=
                null && name.equals(((CfgSubcode)x).name) || name == null && ((CfgSubcode)x).name ==
                null) && (code != null && code.equals(((CfgSubcode)x).code) ||
                code == null && ((CfgSubcode)x).code == null);
    }

    /**
     * Must stay in step with unpack: name, then code, then the finish mark.
     */
    void pack(CfgDataPacker packer, CfgPackAlgmType headerPackType)
        throws CfgObjectPackingErrorException
    {
        super.pack(packer, headerPackType);
        packer.pack("name", name);
        packer.pack("code", code);
        packer.finishPack();
    }

    protected String paramString()
    {
        return (new StringBuffer("name=")).append(name).append(",code=").append(code).toString();
    }

    void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType headerPackType)
        throws CfgObjectUnpackingErrorException
    {
        super.unpack(unpacker, headerPackType);
        name = unpacker.unpackString("name");
        code = unpacker.unpackString("code");
        unpacker.skipFinishMark();
    }

    /**
     * Both name and code may be replaced; no field is held fixed as a key, unlike intervalCount in
     * CfgStatInterval.
     */
    public boolean update(CfgData x) throws CfgWrongAPIParametersException
    {
        boolean isUpdated = false;
        try
        {
            isUpdated |= super.update(x);
        }
        catch(CfgIllegalCallException e)
        {
            throw new CfgInternalError();
        }
        catch(CfgWrongItemException ex)
        {
            throw new CfgInternalError();
        }
        if(update(name, ((CfgSubcode)x).name))
        {
            name = (String)getResult(0);
            isUpdated = true;
        }
        if(update(code, ((CfgSubcode)x).code))
        {
            code = (String)getResult(0);
            isUpdated = true;
        }
        return isUpdated;
    }

    /**
     * Returns false for every argument, including another CfgSubcode with the same name.
     */
    public boolean updateCriteriaEquals(Object x)
    {
        return false;
    }
}
