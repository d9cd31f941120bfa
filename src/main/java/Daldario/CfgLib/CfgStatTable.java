/*
 * Models a tenant-scoped statistics table object holding a table type and a vector of Long
 * stat-day DBIDs. A delta instance also holds the DBIDs removed from that list. diff fills a delta
 * with a changed type and changed DBID lists, and update applies another object's list together
 * with its deleted DBIDs. pack and unpack share one layout: the base header, an optional delta
 * data name, the main fields and a finish mark, then, for deltas only, a second section with
 * deleted DBIDs and user-property changes and another finish mark. clone builds new vectors and
 * new Long values for the copy.
 */
package Daldario.CfgLib;

import java.util.Vector;

public class CfgStatTable extends CfgTenantObject
{
    public CfgStatTableType type;
    /**
     * Holds Long elements; clone and unpack both rely on that element type.
     */
    public Vector statDayDBIDs;
    /**
     * Used only on delta instances: clone copies it only when isDelta() is true, and pack and
     * unpack handle it only in the delta section.
     */
    public Vector deletedStatDayDBIDs;
    // Lazily resolved java.lang.Long class used as the element type when unpacking
    static Class longClass;

    public CfgStatTable()
    {
    }

    public CfgStatTable(boolean isDelta)
    {
        super(isDelta);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lookup can sit
     * inside the lazy longClass expressions in unpack.
     */
    static Class classForName(String tmpStr)
    {
        try
        {
            return Class.forName(tmpStr);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Each Long is copied into a fresh vector, so edits to the copy's lists leave the original's
     * unchanged. A non-Long element raises ClassCastException here.
     */
    public Object clone()
    {
        CfgStatTable cd = (CfgStatTable)super.clone();
        if(type != null)
            cd.type = (CfgStatTableType)type.clone();
        if(statDayDBIDs != null)
        {
            cd.statDayDBIDs = new Vector();
            for(int i = 0; i < statDayDBIDs.size(); i++)
                cd.statDayDBIDs.addElement(new Long(((Long)statDayDBIDs.elementAt(i)).longValue()));

        }
        if(isDelta() && deletedStatDayDBIDs != null)
        {
            cd.deletedStatDayDBIDs = new Vector();
            for(int i = 0; i < deletedStatDayDBIDs.size(); i++)
                cd.deletedStatDayDBIDs.addElement(new Long(((Long)deletedStatDayDBIDs.elementAt(i)).longValue()));

        }
        return cd;
    }

    /**
     * Unlike CfgStatInterval, base-class exceptions propagate unchanged. When the list helper
     * reports a change, its two results fill the delta's statDayDBIDs and deletedStatDayDBIDs;
     * with no change, both are set to null, as type is.
     */
    public boolean diff(CfgData x, CfgData delta)
        throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
    {
        boolean isDiff = super.diff(x, delta);
        if(diff(type, ((CfgStatTable)x).type))
        {
            ((CfgStatTable)delta).type = (CfgStatTableType)getResult(0);
            isDiff = true;
        } else
        {
            ((CfgStatTable)delta).type = null;
        }
        if(diff(statDayDBIDs, ((CfgStatTable)x).statDayDBIDs))
        {
            ((CfgStatTable)delta).statDayDBIDs = (Vector)getResult(0);
            ((CfgStatTable)delta).deletedStatDayDBIDs = (Vector)getResult(1);
            isDiff = true;
        } else
        {
            ((CfgStatTable)delta).statDayDBIDs = null;
            ((CfgStatTable)delta).deletedStatDayDBIDs = null;
        }
        return isDiff;
    }

    String getDataName()
    {
        // A delta instance reports "CfgDeltaStatTable", and a full object reports "CfgStatTable".
        return isDelta() ? "CfgDeltaStatTable" : "CfgStatTable";
    }

    public CfgObjectType getObjectType()
    {
        try
        {
            // The fixed code 19 is treated as always valid, so the constructor's checked exception
            // becomes CfgInternalError.
            return new CfgObjectType(19);
        }
        catch(CfgWrongAPIParametersException e)
        {
            throw new CfgInternalError();
        }
    }

    void pack(CfgDataPacker packer, CfgPackAlgmType headerPackType)
        throws CfgObjectPackingErrorException
    {
        super.pack(packer, headerPackType);
        // Delta instances write an extra data name before the fields, which unpack consumes
        // through skipDataName.
        if(isDelta())
            packer.packDataName("deltaStatTable");
        packer.pack("DBID", DBID);
        packer.pack("tenantDBID", tenantDBID);
        packer.pack("name", name);
        packer.pack("type", type);
        packer.pack("statDayDBIDs", statDayDBIDs, headerPackType);
        packer.pack("state", state);
        packer.pack("userProperties", userProperties);
        packer.finishPack();
        // This delta-only second section is closed by its own finish mark, and unpack reads it in
        // the same order.
        if(isDelta())
        {
            packer.pack("deletedStatDayDBIDs", deletedStatDayDBIDs, headerPackType);
            packer.pack("deletedUserProperties", deletedUserProperties);
            packer.pack("changedUserProperties", changedUserProperties);
            packer.finishPack();
        }
    }

    protected String paramString()
    {
        return (new StringBuffer(String.valueOf(super.paramString()))).append(",type=").append(type).append(",statDayDBIDs=").append(statDayDBIDs).append(",deletedStatDayDBIDs=").append(deletedStatDayDBIDs).toString();
    }

    void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType headerPackType)
        throws CfgObjectUnpackingErrorException
    {
        super.unpack(unpacker, headerPackType);
        if(isDelta())
            unpacker.skipDataName("deltaStatTable");
        try
        {
            DBID = unpacker.unpackLong("DBID");
            tenantDBID = unpacker.unpackLong("tenantDBID");
            name = unpacker.unpackString("name");
            // A type code outside 0 to 3 makes CfgStatTableType throw
            // CfgWrongAPIParametersException, which the catch below turns into
            // CfgObjectUnpackingErrorException.
            type = new CfgStatTableType(unpacker.unpackInt("type"));
            // longClass is resolved on first use and then cached in the static field.
            statDayDBIDs = unpacker.unpackVector("statDayDBIDs", longClass == null ? (longClass = classForName("java.lang.Long")) : longClass, headerPackType);
            state = new CfgObjectState(unpacker.unpackInt("state"));
            userProperties = unpacker.unpackTKVList("userProperties");
            unpacker.skipFinishMark();
            if(isDelta())
            {
                deletedStatDayDBIDs = unpacker.unpackVector("deletedStatDayDBIDs", longClass == null ? (longClass = classForName("java.lang.Long")) : longClass, headerPackType);
                deletedUserProperties = unpacker.unpackTKVList("deletedUserProperties");
                changedUserProperties = unpacker.unpackTKVList("changedUserProperties");
                unpacker.skipFinishMark();
            }
        }
        catch(CfgWrongAPIParametersException e)
        {
            throw new CfgObjectUnpackingErrorException();
        }
    }

    /**
     * The list helper receives the incoming list and its deleted DBIDs; when it reports a change,
     * the vector in result slot 0 replaces statDayDBIDs.
     */
    public boolean update(CfgData x)
        throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
    {
        boolean isUpdated = super.update(x);
        if(update(type, ((CfgStatTable)x).type))
        {
            type = (CfgStatTableType)getResult(0);
            isUpdated = true;
        }
        if(update(statDayDBIDs, ((CfgStatTable)x).statDayDBIDs, ((CfgStatTable)x).deletedStatDayDBIDs, null))
        {
            statDayDBIDs = (Vector)getResult(0);
            isUpdated = true;
        }
        return isUpdated;
    }
}
