/*
 * Holds one value of a configuration enumerator, linked to its enumerator through enumeratorDBID,
 * either as a full object or as a delta. batchExec hands the four fields declared here, paired
 * with a reference object's fields, to a caller-supplied cfgDtype.Perform that writes updates into
 * a delta object. pack and unpack move the object to and from the wire in one fixed field order.
 * New objects start with description "none" and a default-constructed isDefault flag rather than
 * null.
 */
package Daldario.CfgLib;

/**
 * This class represents enumerator value object.<br>
 *
 */

public class CfgEnumeratorValue extends CfgTenantObjectBF
{
    /**
     * [optional] enumerator value object description;
     * default value = "none".<br>
     */
    public String description = "none";

    /**
     * DBID of the enumerator this value belongs to.<br>
     */
    public Long enumeratorDBID;

    /**
     * Instance of CfgFlag constructed by default constructor CfgFlag().<br>
     */
    public CfgFlag isDefault = new CfgFlag();

    /**
     * [optional] display name;<br>
     * default value=NULL.<br>
     */
    public String displayName;

    /**
     * constructs non-delta enumerator value
     */
    public CfgEnumeratorValue()
    {
        super();
    }

    /**
     * constructs delta enumerator value<br>
     * @param isDelta whether this is a delta object
     * @see CfgObject#isDelta()
     */
    public CfgEnumeratorValue(boolean isDelta)
    {
        super(isDelta);
    }

    /**
     * Follows the same scheme as CfgEnumerator.batchExec: one entry per declared field, each
     * handed to perform. The result is true when macroTrade is true or any entry reports true.
     * Both CfgData arguments must be CfgEnumeratorValue instances for the casts to succeed.
     */
    public boolean batchExec(
                             boolean macroTrade,
                             CfgData theData,
                             CfgData deltaData,
                             cfgDtype.Perform perform
                             )
      throws CfgIllegalCallException, CfgWrongAPIParametersException,
        CfgWrongItemException
    {
        CfgEnumeratorValue refData = (CfgEnumeratorValue)theData;
        CfgEnumeratorValue refDelta = (CfgEnumeratorValue)deltaData;

        // There are four slots for the four entries below; keep the size in step when a field is
        // added.
        cfgDtype.DiffUpd updar[] = new cfgDtype.DiffUpd[4];

        int m_cnt = 0;

        // enumeratorDBID is a boxed Long, so it can be null in this object, in refData or in a
        // value set into refDelta.
        updar[m_cnt++] = new cfgDtype.jLong(enumeratorDBID,refData.enumeratorDBID,this)
            {
                void set(Long delta_v) { refDelta.enumeratorDBID = delta_v; }
            };
        updar[m_cnt++] = new cfgDtype.jstr(description,refData.description,this)
            {
                void set(String delta_v) { refDelta.description = delta_v; }
            };
        updar[m_cnt++] = new cfgDtype.jcfgFlag(isDefault,refData.isDefault,this)
            {
                void set(CfgFlag delta_v) { refDelta.isDefault = delta_v; }
            };
        updar[m_cnt++] = new cfgDtype.jstr(displayName,refData.displayName,this)
            {
                void set(String delta_v) { refDelta.displayName = delta_v; }
            };

        boolean und_toplev = macroTrade;

        for (int i = 0; i < updar.length; i++)
        {
            if (perform.methodOn(updar[i]))
                und_toplev = true;
        }

        return und_toplev;
    }

    String getDataName()
    {
        return (isDelta ? "CfgDeltaEnumeratorValue" : "CfgEnumeratorValue");
    }

    public CfgObjectType getObjectType()
    {
        try
        {
            // Returns a new CfgObjectType with the fixed code 36; a rejection is turned into
            // CfgInternalError.
            return new CfgObjectType(36);
        }
        catch (CfgWrongAPIParametersException ex)
        {
            throw new CfgInternalError();
        }
    }

    /**
     * The order differs from CfgEnumerator: enumeratorDBID comes right after DBID, and isDefault
     * after description. unpack reads in exactly this order. Only displayName is gated, written at
     * extension level 3 or above.
     */
    void pack(CfgDataPacker packer, CfgPackAlgmType alg)
      throws CfgObjectPackingErrorException
    {
        super.pack(packer,alg);

        if (isDelta())
            packer.packDataName("deltaEnumeratorValue");

        packer.pack("DBID",DBID);
        packer.pack("enumeratorDBID",enumeratorDBID);
        packer.pack("tenantDBID",tenantDBID);
        packer.pack("name",name);
        packer.pack("description",description);
        packer.pack("isDefault",isDefault);
        packer.pack("state",state);
        packer.pack("userProperties",userProperties);

        if (alg.getExtAlg().getEnumValue() >= 3)
            packer.pack("displayName",displayName);

        packer.finishPack();

        // Delta objects add a second block with the user property change lists, closed by its own
        // finishPack.
        if (isDelta())
        {
            packer.pack("deletedUserProperties",deletedUserProperties);
            packer.pack("changedUserProperties",changedUserProperties);
            packer.finishPack();
        }
    }

    protected String paramString()
    {
        return super.paramString() +
            ",enumeratorDBID=" + enumeratorDBID + ",description=" + description +
            ",isDefault=" + isDefault + ",displayName=" + displayName;
    }

    /**
     * Below extension level 3, displayName is not read and keeps its previous value, which is null
     * for a new object.
     */
    void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType alg)
      throws CfgObjectUnpackingErrorException
    {
        super.unpack(unpacker,alg);

        if (isDelta())
            unpacker.skipDataName("deltaEnumeratorValue");
        // Any CfgWrongAPIParametersException raised inside this block surfaces as
        // CfgObjectUnpackingErrorException.
        try
        {
            DBID = unpacker.unpackLong("DBID");
            enumeratorDBID = unpacker.unpackLong("enumeratorDBID");
            tenantDBID = unpacker.unpackLong("tenantDBID");
            name = unpacker.unpackString("name");
            description = unpacker.unpackString("description");
            // isDefault is rebuilt from its integer code, replacing the flag created at
            // construction.
            isDefault = new CfgFlag(unpacker.unpackInt("isDefault"));
            state = new CfgObjectState(unpacker.unpackInt("state"));
            userProperties = unpacker.unpackTKVList("userProperties");

            if (alg.getExtAlg().getEnumValue() >= 3)
                displayName = unpacker.unpackString("displayName");

            unpacker.skipFinishMark();

            if (isDelta())
            {
                deletedUserProperties = unpacker.unpackTKVList("deletedUserProperties");
                changedUserProperties = unpacker.unpackTKVList("changedUserProperties");
                unpacker.skipFinishMark();
            }
        }
        catch (CfgWrongAPIParametersException ex) { throw new CfgObjectUnpackingErrorException(); }
    }

}
