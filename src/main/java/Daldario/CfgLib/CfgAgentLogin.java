/*
 * Holds an agent login bound to a switch, with override, switch-specific type and password fields,
 * in both full and delta forms. Comparison and update go through batchExec, which pairs each of
 * this object's attributes with the other object's and lets a supplied operation decide per pair.
 * pack and unpack share a fixed field order in which the login code travels in the name field. The
 * password is included only when the packing algorithm's extension level is at least 1.
 */
package Daldario.CfgLib;

public class CfgAgentLogin extends CfgTenantObjectBFnoVect
{
    public Long     switchDBID;
    public CfgFlag  useOverride;
    public String override;
    public int switchSpecificType;
    public String password;

	public CfgAgentLogin() {
		// The base receives both data names, one for the plain form and one for the delta form.
		super(false, "CfgAgentLogin", "CfgDeltaAgentLogin");
	}

// constructor used to generate CfgAgentLogin delta
public CfgAgentLogin(boolean is_delta) { super(is_delta, "CfgAgentLogin", "CfgDeltaAgentLogin"); }

// applies pfun to each attribute pair of this object and dataobj
    public boolean batchExec( boolean _ret,
			      CfgData dataobj,
			      CfgData res,
			      cfgDtype.Perform pfun )
	throws CfgIllegalCallException, CfgWrongAPIParametersException,
	       CfgWrongItemException
    {
	CfgAgentLogin  o2 = (CfgAgentLogin) dataobj;
	CfgAgentLogin  r  = (CfgAgentLogin) res;

	// There is one wrapper per attribute, each holding this object's value, the other object's
	// value and a setter that writes into r, the result object.
	cfgDtype.DiffUpd ups[] = {
	    new cfgDtype.jLong( switchDBID, o2.switchDBID, this ) {
		    void set(Long val) { r.switchDBID = val; }
		},
	    new cfgDtype.jcfgFlag( useOverride, o2.useOverride, this ) {
		    void set(CfgFlag val) { r.useOverride = val; }
		},
	    new cfgDtype.jstr( override, o2.override, this ) {
		    void set(String val) { r.override = val; }
		},
	    new cfgDtype.jint( switchSpecificType, o2.switchSpecificType, this ) {
		    void set(int val) { r.switchSpecificType = val; }	
		},
	    new cfgDtype.jstr( password, o2.password, this ) {
		    void set(String val) { r.password = val; }
		}
	};

	// All five pairs are processed with no early exit. _ret turns true if any call returns true,
	// and it keeps a true value that was passed in.
	for ( int i = 0; i < ups.length; i++ )
	    if ( pfun.methodOn( ups[i] ) )
		_ret = true;

	return _ret;
    }

    public CfgObjectType getObjectType() {
        try {
            return new CfgObjectType(15);
        } catch (CfgWrongAPIParametersException e) {
            throw new CfgInternalError(); // should never happen;
        }
    }

	void pack(CfgDataPacker packer, CfgPackAlgmType at)
		throws CfgObjectPackingErrorException {
		super.pack(packer, at);
		if (this.isDelta()) {
			packer.packDataName((String)"deltaAgentLogin");
		}
			packer.pack((String)"DBID", DBID);
			packer.pack((String)"switchDBID", switchDBID);
			packer.pack((String)"tenantDBID", tenantDBID);
			// The inherited name field is packed under the key loginCode.
			packer.pack((String)"loginCode", name);
			packer.pack((String)"state", state);
			packer.pack((String)"userProperties", userProperties);
			packer.pack((String)"override", override);
			packer.pack((String)"useOverride", useOverride);
			packer.pack((String)"switchSpecificType", switchSpecificType);
			// unpack applies the same test, so both sides leave the password out when the
			// extension level is below 1 and the following fields stay aligned.
			if (at.getExtAlg().getEnumValue() >= 1) {
				packer.pack((String)"password", password);
			}
		packer.finishPack();
			// The delta section carries only user-property changes, since this object has no
			// vector attributes.
			if (this.isDelta()) {
				packer.pack((String)"deletedUserProperties", deletedUserProperties);
				packer.pack((String)"changedUserProperties", changedUserProperties);
			packer.finishPack();
			}
    }

    /**
     * The password is left out of this string.
     */
    protected String paramString() {
	return super.paramString() +
	  ",switchDBID=" +  switchDBID +
	  ",useOverride=" +  useOverride +
	  ",override=" +  override +
	  ",switchSpecificType=" +  switchSpecificType;
    }

	void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType at)
		throws CfgObjectUnpackingErrorException {
			super.unpack(unpacker, at);
			if (this.isDelta()) {
				unpacker.skipDataName((String)"deltaAgentLogin");
			}
		try {
				DBID = unpacker.unpackLong((String)"DBID");
				switchDBID = unpacker.unpackLong((String)"switchDBID");
				tenantDBID = unpacker.unpackLong((String)"tenantDBID");
				name = unpacker.unpackString((String)"loginCode");
				state = new CfgObjectState(unpacker.unpackInt((String)"state"));
				userProperties = unpacker.unpackTKVList((String)"userProperties");
				override = unpacker.unpackString((String)"override");
				useOverride = new CfgFlag(unpacker.unpackInt((String)"useOverride"));
				switchSpecificType = unpacker.unpackInt((String)"switchSpecificType");
				if (at.getExtAlg().getEnumValue() >= 1) {
					password = unpacker.unpackString((String)"password");
				}
            unpacker.skipFinishMark();
			if (this.isDelta()) {
				deletedUserProperties = unpacker.unpackTKVList((String)"deletedUserProperties");
				changedUserProperties = unpacker.unpackTKVList((String)"changedUserProperties");
            unpacker.skipFinishMark();
			}
		} catch (CfgWrongAPIParametersException e) {
			throw new CfgObjectUnpackingErrorException();
		} // end try-catch around body
    }
    
}
