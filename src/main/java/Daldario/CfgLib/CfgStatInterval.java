/*
 * Models one interval entry with four integer statistic values, keyed by intervalCount, that is
 * used as an item inside a larger configuration object. deleteCriteria, deleteCriteriaEquals and
 * updateCriteriaEquals match entries by intervalCount alone. equals also compares the four values
 * unless either side sets eq_keys_only. diff writes changed values into a caller-supplied delta,
 * and update copies accepted values from another entry. pack and unpack write and read the fields
 * in one fixed order after the base-class header, ending with a finish mark.
 */
package Daldario.CfgLib;

public class CfgStatInterval extends CfgData implements CfgItem
{
    public int intervalCount;
    public int statValue1;
    public int statValue2;
    public int statValue3;
    public int statValue4;

    /**
     * Returns the key boxed as an Integer, the form deleteCriteriaEquals accepts: intervalCount 5
     * yields Integer 5, which matches only entries whose intervalCount is 5.
     */
    public Object deleteCriteria()
    {
        return new Integer(intervalCount);
    }

    public boolean deleteCriteriaEquals(Object x)
    {
        // A null or non-Integer argument yields false rather than throwing.
        return x != null && (x instanceof Integer) && intervalCount ==
                ((Integer)x).intValue();
    }

    /**
     * Both x and delta must be CfgStatInterval instances, because they are cast directly.
     */
    public boolean diff(CfgData x, CfgData delta) throws CfgWrongAPIParametersException
    {
        boolean isDiff = false;
        try
        {
            // The base class's checked exceptions are turned into CfgInternalError, so callers see
            // only CfgWrongAPIParametersException as checked.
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
        // The key is always carried into the delta
        ((CfgStatInterval)delta).intervalCount = intervalCount;
        // Each value follows the same pattern: when the inherited diff helper reports a change,
        // result slot 0 holds the value for the delta, and an unchanged value is written to the
        // delta as 0. For example, 10 against 10 gives delta.statValue1 = 0.
        if(diff(statValue1, ((CfgStatInterval)x).statValue1))
        {
            ((CfgStatInterval)delta).statValue1 = ((Integer)getResult(0)).intValue();
            isDiff = true;
        } else
        {
            ((CfgStatInterval)delta).statValue1 = 0;
        }
        if(diff(statValue2, ((CfgStatInterval)x).statValue2))
        {
            ((CfgStatInterval)delta).statValue2 = ((Integer)getResult(0)).intValue();
            isDiff = true;
        } else
        {
            ((CfgStatInterval)delta).statValue2 = 0;
        }
        if(diff(statValue3, ((CfgStatInterval)x).statValue3))
        {
            ((CfgStatInterval)delta).statValue3 = ((Integer)getResult(0)).intValue();
            isDiff = true;
        } else
        {
            ((CfgStatInterval)delta).statValue3 = 0;
        }
        if(diff(statValue4, ((CfgStatInterval)x).statValue4))
        {
            ((CfgStatInterval)delta).statValue4 = ((Integer)getResult(0)).intValue();
            isDiff = true;
        } else
        {
            ((CfgStatInterval)delta).statValue4 = 0;
        }
        return isDiff;
    }

    /**
     * Entries with different intervalCount are never equal. When either side has eq_keys_only set,
     * a matching intervalCount suffices; otherwise all four values must match as well.
     */
    public boolean equals(Object x)
    {
        return x != null && (x instanceof CfgStatInterval) && intervalCount ==
                ((CfgStatInterval)x).intervalCount && (eq_keys_only ||
                ((CfgStatInterval)x).eq_keys_only ||
                statValue1 == ((CfgStatInterval)x).statValue1 &&
                statValue2 == ((CfgStatInterval)x).statValue2 &&
                statValue3 == ((CfgStatInterval)x).statValue3 &&
                statValue4 == ((CfgStatInterval)x).statValue4);
    }

    /**
     * Field order here must mirror unpack exactly, since the unpacker reads named fields in
     * sequence and then skips the mark written by finishPack.
     */
    void pack(CfgDataPacker packer, CfgPackAlgmType headerPackType)
        throws CfgObjectPackingErrorException
    {
        super.pack(packer, headerPackType);
        packer.pack("intervalCount", intervalCount);
        packer.pack("statValue1", statValue1);
        packer.pack("statValue2", statValue2);
        packer.pack("statValue3", statValue3);
        packer.pack("statValue4", statValue4);
        packer.finishPack();
    }

    protected String paramString()
    {
        return (new StringBuffer("intervalCount=")).append(intervalCount).append(",statValue1=").append(statValue1).append(",statValue2=").append(statValue2).append(",statValue3=").append(statValue3).append(",statValue4=").append(statValue4).toString();
    }

    void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType headerPackType)
        throws CfgObjectUnpackingErrorException
    {
        super.unpack(unpacker, headerPackType);
        // Reads in the same order that pack writes, after the base-class header.
        intervalCount = unpacker.unpackInt("intervalCount");
        statValue1 = unpacker.unpackInt("statValue1");
        statValue2 = unpacker.unpackInt("statValue2");
        statValue3 = unpacker.unpackInt("statValue3");
        statValue4 = unpacker.unpackInt("statValue4");
        unpacker.skipFinishMark();
    }

    /**
     * Only the four values are taken from x. intervalCount, the key compared by
     * updateCriteriaEquals, is left unchanged.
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
        // When the inherited update helper reports true, the value it left in result slot 0
        // replaces the field.
        if(update(statValue1, ((CfgStatInterval)x).statValue1))
        {
            statValue1 = ((Integer)getResult(0)).intValue();
            isUpdated = true;
        }
        if(update(statValue2, ((CfgStatInterval)x).statValue2))
        {
            statValue2 = ((Integer)getResult(0)).intValue();
            isUpdated = true;
        }
        if(update(statValue3, ((CfgStatInterval)x).statValue3))
        {
            statValue3 = ((Integer)getResult(0)).intValue();
            isUpdated = true;
        }
        if(update(statValue4, ((CfgStatInterval)x).statValue4))
        {
            statValue4 = ((Integer)getResult(0)).intValue();
            isUpdated = true;
        }
        return isUpdated;
    }

    /**
     * Matches any CfgStatInterval with the same intervalCount, regardless of its statistic values.
     */
    public boolean updateCriteriaEquals(Object x)
    {
        return x != null && (x instanceof CfgStatInterval) && intervalCount ==
                ((CfgStatInterval)x).intervalCount;
    }
}
