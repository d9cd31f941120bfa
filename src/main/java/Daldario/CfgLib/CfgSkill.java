/*
 * Represents a skill object, full or delta, and moves it to and from the packed stream; the field
 * order written by pack must match the order unpack reads.
 */
package Daldario.CfgLib;

public class CfgSkill extends CfgTenantObject {

	public CfgSkill() {
		super();
	}

	public CfgSkill(boolean isDelta) {
		super(isDelta);
	}

	/**
	 * The top-level data name depends on the delta flag, so a delta skill is packed under a
	 * different name than a full one.
	 */
	String getDataName() {
		return  (isDelta()) ? "CfgDeltaSkill" : "CfgSkill";
	}
	
	public CfgObjectType getObjectType() {
		try {
			return new CfgObjectType(13);
		} catch (CfgWrongAPIParametersException err) {
			throw new CfgInternalError();
		}
	}

	/**
	 * A delta adds the deltaSkill name before the fields and a second block with the user-property
	 * changes, each block closed by finishPack.
	 */
	void pack(CfgDataPacker p, CfgPackAlgmType alg) throws CfgObjectPackingErrorException {
		super.pack(p, alg);

		if (isDelta())
			p.packDataName("deltaSkill");
		p.pack("DBID", DBID);
		p.pack("name", name);
		p.pack("tenantDBID", tenantDBID);
		p.pack("state", state);
		p.pack("userProperties", userProperties);
		p.finishPack();

		if (isDelta()) {
			p.pack("deletedUserProperties", deletedUserProperties);
			p.pack("changedUserProperties", changedUserProperties);
			p.finishPack();
		}
	} // pack

	void unpack(CfgDataUnpacker u, CfgPackAlgmType alg) throws CfgObjectUnpackingErrorException {
		super.unpack(u, alg);

		if (isDelta())
			u.skipDataName("deltaSkill");
		try {
			DBID = u.unpackLong("DBID");
			name = u.unpackString("name");
			tenantDBID = u.unpackLong("tenantDBID");
			state = new CfgObjectState(u.unpackInt("state"));
			userProperties = u.unpackTKVList("userProperties");
			u.skipFinishMark();

			if (isDelta()) {
				deletedUserProperties = u.unpackTKVList("deletedUserProperties");
				changedUserProperties = u.unpackTKVList("changedUserProperties");
				u.skipFinishMark();
			}
		} catch (CfgWrongAPIParametersException err) {
			throw new CfgObjectUnpackingErrorException();
		}
	} // unpack

} // CfgSkill
