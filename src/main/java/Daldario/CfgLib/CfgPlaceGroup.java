/*
 * Models a group of places, kept as a vector of place DBIDs on top of the CfgGroup fields, in full
 * or delta form. Unlike its siblings, pack and unpack handle the data name and the group-info
 * marker themselves, before the CfgGroup fields. They then handle the DBID lists and a single
 * finish mark. In delta form the deletions come first and the current list travels as
 * addedPlaceDBIDs. diff fills both vectors from the helper results, and update applies both to the
 * current list.
 */
package Daldario.CfgLib;

import java.util.Vector;

public class CfgPlaceGroup extends CfgGroup {

    public Vector placeDBIDs;
    public Vector deletedPlaceDBIDs;

    public CfgPlaceGroup() {}

    public CfgPlaceGroup(boolean isDelta)
    {
	super(isDelta);
    }

	
    private static Class longClass = null;

    static Class classForName(String cl)
    {
	try
	{
		return Class.forName(cl);
	}
	catch (ClassNotFoundException x)
	{
		throw new NoClassDefFoundError(x.getMessage());
	}
    }

	
    public Object clone()
    {
	CfgPlaceGroup np = (CfgPlaceGroup) super.clone();

	// Deep-copies the Long elements; deletions are copied only in delta form.
	if (this.placeDBIDs != null)
	{
	    np.placeDBIDs = new Vector();
	    for (int i = 0; i < this.placeDBIDs.size(); i++)
		np.placeDBIDs.addElement(new Long(((Long)(this.placeDBIDs.elementAt(i))).longValue()));
	}

	if (this.isDelta() && this.deletedPlaceDBIDs != null)
	{
	    np.deletedPlaceDBIDs = new Vector();
	    for (int i = 0; i < this.deletedPlaceDBIDs.size(); i++)
		np.deletedPlaceDBIDs.addElement(new Long(((Long)(this.deletedPlaceDBIDs.elementAt(i))).longValue()));
	}

	return np;
    }


    public boolean diff(CfgData FirstObj, CfgData DiffRes)
	throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
    {
	boolean 	res = super.diff(FirstObj, DiffRes);

	// On a difference, getResult(0) fills placeDBIDs and getResult(1) fills deletedPlaceDBIDs;
	// with no difference both are cleared, so the delta carries nothing for this field.
	if (diff(this.placeDBIDs, ((CfgPlaceGroup) FirstObj).placeDBIDs))
	{
		((CfgPlaceGroup) DiffRes).placeDBIDs = (Vector) getResult(0);
		((CfgPlaceGroup) DiffRes).deletedPlaceDBIDs = (Vector) getResult(1);
            res = true;
        }
	else
	{
		((CfgPlaceGroup) DiffRes).placeDBIDs = null;
		((CfgPlaceGroup) DiffRes).deletedPlaceDBIDs = null;
	}
        return res;
    }


    String getDataName()
    {
	return (isDelta() ? "CfgDeltaPlaceGroup" : "CfgPlaceGroup");
    }


    public CfgObjectType getObjectType()
    {
	try
	{
	    return new CfgObjectType(6);
	}
	catch (CfgWrongAPIParametersException e)
	{
	    throw new CfgInternalError();
	}
    }


    void pack(CfgDataPacker packer, CfgPackAlgmType algorithmType)
	throws CfgObjectPackingErrorException
    {
	// Here the names come before super.pack, and unpack skips them in the same order; changing the
	// order on one side only would misalign the stream.
	packer.packDataName(getDataName());
	packer.packDataName((isDelta() ? "deltaGroupInfo" : "groupInfo"));

	super.pack(packer, algorithmType);

	if (isDelta())
	{
	    // The field order must match unpack: the deleted list first, then the current list under
	    // the name addedPlaceDBIDs.
	    packer.pack("deletedPlaceDBIDs", this.deletedPlaceDBIDs, algorithmType);
	    packer.pack("addedPlaceDBIDs",    this.placeDBIDs, algorithmType);
	}
	else
	    packer.pack("placeDBIDs", this.placeDBIDs, algorithmType);

	packer.finishPack();
    }


    protected String paramString()
    {
	return super.paramString()+
	       ",placeDBIDs=" + this.placeDBIDs+
	       ",deletedPlaceDBIDs=" + this.deletedPlaceDBIDs;
    }


    void unpack(CfgDataUnpacker unpacker,
		CfgPackAlgmType algorithmType)
	throws CfgObjectUnpackingErrorException
    {
	unpacker.skipDataName(getDataName());
	unpacker.skipDataName((isDelta() ? "deltaGroupInfo" : "groupInfo"));

	super.unpack(unpacker, algorithmType);

	if (isDelta())
	{
	    this.deletedPlaceDBIDs = unpacker.unpackVector("deletedPlaceDBIDs",
				longClass != null ? longClass : (longClass = classForName("java.lang.Long")), algorithmType);

	    this.placeDBIDs = unpacker.unpackVector("addedPlaceDBIDs",
				longClass != null ? longClass : (longClass = classForName("java.lang.Long")), algorithmType);
	}
	else
	{
	    this.placeDBIDs = unpacker.unpackVector("placeDBIDs",
				longClass != null ? longClass : (longClass = classForName("java.lang.Long")), algorithmType);
	}

	unpacker.skipFinishMark();
    }


    public boolean update(CfgData UpdateObj)
	throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
    {
	boolean res = super.update(UpdateObj);

	// Both the update object's list and its deletions go to the helper, and the helper's first
	// result becomes this group's list; deletedPlaceDBIDs on this object is left as it is.
	if (update(this.placeDBIDs, ((CfgPlaceGroup) UpdateObj).placeDBIDs, ((CfgPlaceGroup) UpdateObj).deletedPlaceDBIDs, null))
	{
	    this.placeDBIDs = (Vector) getResult(0);
	    res = true;
	}

	return res;
    }


}
