/*
 * Holds a tenant action code and moves it through diff, update, clone and the packer wire format.
 * The action code has a CfgActionCodeType, a code string and a vector of CfgSubcode. Built with
 * is_delta true, the same class serves as a delta: subcodes then carries added or changed entries
 * and deletedSubcodes the removed ones as Strings. pack and unpack must write and read the same
 * named fields in the same order, including the delta-only section after the first finish mark.
 * diff and update rely on inherited helpers that leave their outputs in getResult slots.
 */
package Daldario.CfgLib;

import java.util.Vector;

public class CfgActionCode extends CfgTenantObject
{
    public CfgActionCodeType  type;
    public String code;
    /**
     * Elements are CfgSubcode; clone casts each one, and unpack asks the unpacker for that class.
     */
    public Vector  subcodes;
    public Vector  deletedSubcodes;	// delta option only

/**
 * Cached Class objects, filled lazily by unpack on first use through loadClass.
 */
static Class subcodeClass, stringClass;
/**
 * Turns a missing class into NoClassDefFoundError, so callers need not handle the checked
 * ClassNotFoundException.
 */
static Class loadClass(String className) {
	try { return Class.forName(className); }
	catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
}

    public CfgActionCode() {
        super();
    }

// constructor used to generate CfgActionCode delta
public CfgActionCode(boolean is_delta) { super(is_delta); }

// fills res with the attributes that differ between this object and o2
	public boolean diff(CfgData o2, CfgData res)
        	throws CfgIllegalCallException, CfgWrongAPIParametersException,
		CfgWrongItemException {
	boolean _diff = super.diff(o2, res);

	// Each attribute goes through the inherited diff helper. When the helper reports a difference,
	// the differing value is read back from result slot 0. Otherwise the result field is cleared
	// to null, so res carries only changes.
	if (diff(type, ((CfgActionCode) o2).type)) {
		((CfgActionCode)res).type = (CfgActionCodeType) getResult(0);
		_diff = true;
	} else {
	    ((CfgActionCode)res).type = null;
	}

	if (diff(code, ((CfgActionCode) o2).code)) {
		((CfgActionCode)res).code = (String) getResult(0);
		_diff = true;
	} else {
	    ((CfgActionCode)res).code = null;
	}

	// For the subcode vector the helper fills two slots: slot 0 with the entries for subcodes and
	// slot 1 with those for deletedSubcodes.
	if (diff(subcodes, ((CfgActionCode) o2).subcodes)) {
		((CfgActionCode)res).subcodes = (Vector) getResult(0);
		((CfgActionCode)res).deletedSubcodes = (Vector) getResult(1);
		_diff = true;
	} else {
	    ((CfgActionCode)res).subcodes = null;
	    ((CfgActionCode)res).deletedSubcodes = null;
	}
	return _diff;
    }

	public Object clone() {
	CfgActionCode ret = (CfgActionCode) super.clone();
	if (type != null) {
	    ret.type = (CfgActionCodeType) type.clone();
	}
	if (code != null) {
	    ret.code = new String(code);
	}
	if (subcodes != null) {
	    ret.subcodes = new Vector();
	    for(int i = 0; i < subcodes.size(); i++) {
			ret.subcodes.addElement(((CfgSubcode)subcodes.elementAt(i)).clone());
	    }
	}
	// The deleted list is copied only for a delta object; otherwise ret.deletedSubcodes stays as
	// super.clone left it.
	if (isDelta() && deletedSubcodes != null) {
	    ret.deletedSubcodes = new Vector();
	    for(int i = 0; i < deletedSubcodes.size(); i++) {
			ret.deletedSubcodes.addElement(
				new String((String)deletedSubcodes.elementAt(i))
			);
	    }
	}
	return ret;
    }

    String getDataName() {
	return this.isDelta() ?
	    "CfgDeltaActionCode" :
	    "CfgActionCode";
    }

    public CfgObjectType getObjectType() {
        try {
            return new CfgObjectType(14);
        } catch (CfgWrongAPIParametersException e) {
            throw new CfgInternalError(); // should never happen;
        }
    }

	void pack(CfgDataPacker packer, CfgPackAlgmType at)
		throws CfgObjectPackingErrorException {
		super.pack(packer, at);
		// A delta writes an extra data-name marker before the fields, and unpack skips the same
		// marker.
		if (this.isDelta()) {
			packer.packDataName((String)"deltaActionCode");
		}
			packer.pack((String)"DBID", DBID);
			packer.pack((String)"tenantDBID", tenantDBID);
			packer.pack((String)"name", name);
			packer.pack((String)"type", type);
			packer.pack((String)"code", code);
			packer.pack((String)"subcodes", subcodes, at);
			packer.pack((String)"state", state);
			packer.pack((String)"userProperties", userProperties);
		packer.finishPack();
			// The delta-only section follows the first finish mark: deleted subcodes and the
			// deleted and changed user properties, closed by its own finish mark.
			if (this.isDelta()) {
				packer.pack((String)"deletedSubcodes", deletedSubcodes, at);
				packer.pack((String)"deletedUserProperties", deletedUserProperties);
				packer.pack((String)"changedUserProperties", changedUserProperties);
			packer.finishPack();
			}
    }

    protected String paramString() {
	return super.paramString() +
	  ",type=" +  type +
	  ",code=" +  code +
	  ",subcodes=" +  subcodes +
	  ",deletedSubcodes=" +  deletedSubcodes;
    }

	void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType at)
		throws CfgObjectUnpackingErrorException {
			super.unpack(unpacker, at);
			if (this.isDelta()) {
				unpacker.skipDataName((String)"deltaActionCode");
			}
		// Fields are read in exactly the order pack writes them; reordering either side misaligns
		// the stream.
		try {
				DBID = unpacker.unpackLong((String)"DBID");
				tenantDBID = unpacker.unpackLong((String)"tenantDBID");
				name = unpacker.unpackString((String)"name");
				// The enum constructors declare CfgWrongAPIParametersException, which the catch at
				// the end turns into CfgObjectUnpackingErrorException.
				type = new CfgActionCodeType(unpacker.unpackInt((String)"type"));
				code = unpacker.unpackString((String)"code");
				subcodes = unpacker.unpackVector((String)"subcodes",
					subcodeClass != null
						? subcodeClass
						: (subcodeClass = loadClass("Daldario.CfgLib.CfgSubcode")),
					at);
				state = new CfgObjectState(unpacker.unpackInt((String)"state"));
				userProperties = unpacker.unpackTKVList((String)"userProperties");
            unpacker.skipFinishMark();
			if (this.isDelta()) {
				deletedSubcodes = unpacker.unpackVector((String)"deletedSubcodes",
					stringClass != null
						? stringClass
						: (stringClass = loadClass("java.lang.String")),
					at);
				deletedUserProperties = unpacker.unpackTKVList((String)"deletedUserProperties");
				changedUserProperties = unpacker.unpackTKVList((String)"changedUserProperties");
            unpacker.skipFinishMark();
			}
		} catch (CfgWrongAPIParametersException e) {
			throw new CfgObjectUnpackingErrorException();
		} // end try-catch around body
    }
    
    /**
     * Updates the attributes of this object from <code>dataobj</code>.
     *
     * @return <code>true</code> if any attribute was changed
     */
    public boolean update(CfgData dataobj)
	throws CfgIllegalCallException, CfgWrongAPIParametersException,
	       CfgWrongItemException
    {
		boolean _update = super.update(dataobj);
		if (update(type, ((CfgActionCode)dataobj).type)) {
			type = (CfgActionCodeType) getResult(0);
			_update = true;
		}
		if (update(code, ((CfgActionCode)dataobj).code)) {
			code = (String) getResult(0);
			_update = true;
		}
		// Subcodes are merged with the incoming added and deleted vectors. Only the merged vector
		// from slot 0 is kept, and this object's deletedSubcodes is left untouched.
		if (update(subcodes, ((CfgActionCode)dataobj).subcodes, ((CfgActionCode)dataobj).deletedSubcodes, null)) {
			subcodes = (Vector) getResult(0);
			_update = true;
		}
		return _update;
    }
    
}
