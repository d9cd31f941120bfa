package Daldario.CfgLib;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Access control list.
 */
public final class CfgACL extends CfgData {

    /**
     * object id
     */
    private CfgID accControlSubj;

    /**
     * The List of Access control entries
     */
    private List aces;

    /**
     * @return CfgID - object id
     */
    public final CfgID getAccControlSubj() {
        return accControlSubj;
    }

    /**
     * @return List - list of access control entries
     */
    public final List getAces() {
        return aces;
    }

    /**
     * Constructs an instance of <code>CfgACL</code>
     */
    public CfgACL() {
        accControlSubj = new CfgID();
        // The list starts empty and setAces never stores null, so pack can call size() safely.
        aces = new ArrayList();
    }

    /**
     * Constructs an instance of <code>CfgACL</code>
     * @param accessID object id
     */
    protected CfgACL(CfgID accessID) {
        accControlSubj = accessID;
        aces = new ArrayList();
    }

    /**
     * The class is resolved lazily on the first unpack and then cached.
     */
    static Class cfgACEClass;
    /**
     * The checked ClassNotFoundException is turned into an unchecked error.
     */
    static Class classForName(String name) {
    	try 
    	{
    		return Class.forName(name);
    	} catch (ClassNotFoundException cnf) {
    		throw new NoClassDefFoundError(cnf.getMessage());
    	}
    }

    void pack(CfgDataPacker packer, CfgPackAlgmType algm) throws CfgObjectPackingErrorException {
        // Write order (super, name, objectID, count, ACEs) must match the read order in unpack.
        super.pack(packer, algm);
        packer.packDataName("CfgACL");
        packer.pack("objectID", this.accControlSubj, algm);
        // The count is written for the stream format only; unpack reads it and discards it.
        packer.pack("count", new Long(aces.size()));
        packer.packNamedElementsVector("ACEs", new Vector(aces), "ACEs", algm);
        packer.finishPack();
        packer.removeLastChar();
    }

    protected String paramString() {
        StringBuffer retVal = new StringBuffer();
        retVal.append("acc_subj=");
        retVal.append(accControlSubj.toString());
        // Empty lists are omitted, and entries are concatenated without a separator.
        if (aces != null && aces.size() != 0) {
            retVal.append(",aces=[");
            for (Object ace : aces) {
                retVal.append(ace.toString());
            }
            retVal.append(']');
        }

        return retVal.toString();
    }

    /**
     * @param accControlSubj The accControlSubj to set.
     */
    public final void setAccControlSubj(CfgID accControlSubj) {
        this.accControlSubj = accControlSubj;
    }

    /**
     * @param aces The aces to set.
     */
    public final void setAces(List aces) {
        // Null is replaced with an empty list.
        if (aces == null) {
            this.aces = new ArrayList();
        } else {
            this.aces = aces;
        }
    }

    void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType algm) throws CfgObjectUnpackingErrorException {
        super.unpack(unpacker, algm);
        unpacker.skipDataName("CfgACL");
        this.accControlSubj = (CfgID) unpacker.unpackCfgData("objectID", new CfgID(), algm);
        // Read only to advance past the count; the list length comes from the vector itself.
        unpacker.unpackLong("count");
        aces = new ArrayList(unpacker.unpackVectorOfNamedItems("ACEs", cfgACEClass != null ? cfgACEClass : (cfgACEClass = classForName("Daldario.CfgLib.CfgACE")), algm));
        unpacker.skipFinishMark();
    }

    /**
     * class is read only, so always throws.
     * Provided just to keep CfgData class consistency.
     * @see CfgData#update(CfgData)
     */
    public boolean update(CfgData newValue) throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException {
        // Always throws, whatever the argument.
        throw new CfgIllegalCallException();
    }
}
