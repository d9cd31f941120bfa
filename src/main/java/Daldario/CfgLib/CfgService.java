/*
 * Holds a service configuration object and moves it between memory and the packed stream, in full
 * or delta form. batchExec compares this object with a source field by field and writes the
 * results into a delta through per-field setters, and clone copies the component lists deeply.
 * pack and unpack write and read the fields in one fixed order that the two methods must keep in
 * step. Newer fields are only in the stream when the algorithm value is neither 0 nor 1, and the
 * component-definition change lists need an extended algorithm value of at least 1.
 */
package Daldario.CfgLib;

import java.util.Vector;

public class CfgService extends CfgObjectBF {
	public String abbr;
	public CfgChargeType type;
	public CfgSolutionType solutionType;
	public Vector components; // The list of CfgSolutionComponent records.
	public Vector deletedComponents; // The list of CfgSolutionComponent records that have been removed.
	public Vector changedComponents; // The list of CfgSolutionComponent records that have been modified.
	public Long SCSDBID;
	public Long assignedTenantDBID;
	public String version;
	public Vector componentDefinitions; // The list of CfgSolutionComponentDefinition records.
	public Vector deletedComponentDefinitions; // The list of CfgSolutionComponentDefinition records that have been removed.
	public Vector changedComponentDefinitions; // The list of CfgSolutionComponentDefinition records that have been modified.
	public CfgStartupType startupType;
	/**
	 * Cached Class handles for the element types of the component and component-definition
	 * vectors; they start null, are filled by classForName the first time unpack needs them, and
	 * are reused afterwards.
	 */
	static Class solutionComponentClass;
	static Class solutionComponentDefinitionClass;

	public CfgService() {
		super(false, "CfgService", "CfgDeltaService");
	}

	public CfgService(boolean isDelta) {
		super(isDelta, "CfgService", "CfgDeltaService");
	}

	/**
	 * Returns true if _updated was already true or if _perform reports a change for any field.
	 * Each entry pairs this object's value with the source's value and supplies setters that write
	 * into delta; the two vector entries also take the source's deleted and changed lists and set
	 * the matching delta lists.
	 */
	public boolean batchExec(final boolean _updated, final CfgData _source, final CfgData _delta, final cfgDtype.Perform _perform)
		throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
	{
		boolean updated = _updated;
		final CfgService source = (CfgService)_source;
		final CfgService delta = (CfgService)_delta;
		cfgDtype.DiffUpd[] updList = new cfgDtype.DiffUpd[] {
			new cfgDtype.jstr(abbr, source.abbr, this) {
				void set(String v) { delta.abbr = v; }
			},
			new cfgDtype.jcfgEnum(type, source.type, this) {
				void set(CfgEnum v) { delta.type = (CfgChargeType)v; }
			},
			new cfgDtype.jcfgEnum(solutionType, source.solutionType, this) {
				void set(CfgEnum v) { delta.solutionType = (CfgSolutionType)v; }
			},
			new cfgDtype.jVect(components, source.components, source.deletedComponents, source.changedComponents, this) {
				void set(Vector v) { delta.components = v; }
				void set_chng(Vector v) { delta.changedComponents = v; }
				void set_del(Vector v) { delta.deletedComponents = v; }
			},
			new cfgDtype.jLong(SCSDBID, source.SCSDBID, this) {
				void set(Long v) { delta.SCSDBID = v; }
			},
			new cfgDtype.jLong(assignedTenantDBID, source.assignedTenantDBID, this) {
				void set(Long v) { delta.assignedTenantDBID = v; }
			},
			new cfgDtype.jstr(version, source.version, this) {
				void set(String v) { delta.version = v; }
			},
			new cfgDtype.jcfgEnum(startupType, source.startupType, this) {
				void set(CfgEnum v) { delta.startupType = (CfgStartupType)v; }
			},
			new cfgDtype.jVect(componentDefinitions, source.componentDefinitions,
			                   source.deletedComponentDefinitions,
			                   source.changedComponentDefinitions,
			                   this) {
				void set(Vector v) { delta.componentDefinitions = v; }
				void set_chng(Vector v) { delta.changedComponentDefinitions = v; }
				void set_del(Vector v) { delta.deletedComponentDefinitions = v; }
			}
		};

		// The loop does not stop at the first change, so every field is handed to _perform even
		// after updated becomes true.
		for (int i=0; i < updList.length; i++) {
			if (_perform.methodOn(updList[i]))
				updated = true;
		}
		return updated;
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so the lazy lookups in
	 * unpack need no checked-exception handling.
	 */
	static Class classForName(String clsName) {
		try {
			return Class.forName(clsName);
		} catch (ClassNotFoundException err) {
			throw new NoClassDefFoundError(err.getMessage());
		}
	}

	/**
	 * The four deleted and changed lists are only deep-copied for a delta object; for a full
	 * object they keep whatever super.clone left in them.
	 */
	public Object clone() {
		CfgService newobj = (CfgService)super.clone();

		newobj.components = CfgData.deepCloneCfgVector(components);
		newobj.componentDefinitions = CfgData.deepCloneCfgVector(componentDefinitions);
		if (isDelta()) {
			newobj.deletedComponents = CfgData.deepCloneCfgVector(deletedComponents);
			newobj.changedComponents = CfgData.deepCloneCfgVector(changedComponents);
			newobj.deletedComponentDefinitions = CfgData.deepCloneCfgVector(deletedComponentDefinitions);
			newobj.changedComponentDefinitions = CfgData.deepCloneCfgVector(changedComponentDefinitions);
		}
		return newobj;
	}

	/**
	 * Reports the fixed object type code 8; a constructor failure for this constant is treated as
	 * an internal error.
	 */
	public CfgObjectType getObjectType() {
		try {
			return new CfgObjectType(8);
		} catch (CfgWrongAPIParametersException err) {
			throw new CfgInternalError();
		}
	}

	/**
	 * The write order here is the contract with unpack: every field must be read back in the same
	 * position. The first block is closed by finishPack, and a delta object then adds a second
	 * block of change lists, also closed by finishPack.
	 */
	void pack(CfgDataPacker p, CfgPackAlgmType alg) throws CfgObjectPackingErrorException {
		super.pack(p, alg);

		if (isDelta())
			p.packDataName("deltaService");
		p.pack("DBID", DBID);
		p.pack("name", name);
		p.pack("abbr", abbr);
		p.pack("type", type);
		// No permissions are carried; the field is packed as null so its position stays in the
		// sequence unpack expects.
		p.pack("appServicePermissions", (Vector)null, alg);
		p.pack("state", state);
		p.pack("userProperties", userProperties);
		// Algorithm values 0 and 1 stop after userProperties; any other value, e.g. 2, also writes
		// solutionType through startupType.
		if ((alg.getEnumValue() != 0)
		    && (alg.getEnumValue() != 1))
		{
			p.pack("solutionType", solutionType);
			p.pack("components", components, alg);
			p.pack("SCSDBID", SCSDBID);
			p.pack("assignedTenantDBID", assignedTenantDBID);
			p.pack("version", version);
			p.pack("componentDefinitions", componentDefinitions, alg);
			p.pack("startupType", startupType);
		}
		p.finishPack();

		if (isDelta()) {
			p.pack("deletedAppServicePermissions", (Vector)null, alg);
			p.pack("changedAppServicePermissions", (Vector)null, alg);
			p.pack("deletedUserProperties", deletedUserProperties);
			p.pack("changedUserProperties", changedUserProperties);
			if ((alg.getEnumValue() != 0)
			    && (alg.getEnumValue() != 1))
			{
				p.pack("deletedComponents", deletedComponents, alg);
				p.pack("changedComponents", changedComponents, alg);
			}
			// Checked apart from the main algorithm value: with value 2 and extended value 0,
			// deletedComponents and changedComponents are written but the component-definition
			// change lists are not.
			if (alg.getExtAlg().getEnumValue() >= 1) {
				p.pack("deletedComponentDefinitions", deletedComponentDefinitions, alg);
				p.pack("changedComponentDefinitions", changedComponentDefinitions, alg);
			}
			p.finishPack();
		}
	} // pack

	protected String paramString() {
		return new StringBuffer(String.valueOf(super.paramString()))
			.append(",abbr=").append(abbr)
			.append(",type=").append(type)
			.append(",solutionType=").append(solutionType)
			.append(",components=").append(components)
			.append(",SCSDBID=").append(SCSDBID)
			.append(",assignedTenantDBID=").append(assignedTenantDBID)
			.append(",version=").append(version)
			.append(",componentDefinitions=").append(componentDefinitions)
			.append(",startupType=").append(startupType)
			.toString();
	} // paramString

	/**
	 * Mirror of pack: reads the same names in the same order under the same algorithm checks, so a
	 * change to one must be made in the other.
	 */
	void unpack(CfgDataUnpacker u, CfgPackAlgmType alg) throws CfgObjectUnpackingErrorException {
		super.unpack(u, alg);

		if (isDelta())
			u.skipDataName("deltaService");
		try {
			DBID = u.unpackLong("DBID");
			name = u.unpackString("name");
			abbr = u.unpackString("abbr");
			type = new CfgChargeType(u.unpackInt("type"));
			// The permissions vector is read with no element class and discarded, only to move
			// past it.
			u.unpackVector("appServicePermissions", null, alg);
			state = new CfgObjectState(u.unpackInt("state"));
			userProperties = u.unpackTKVList("userProperties");
			// With algorithm 0 or 1 none of these fields are read, so they keep the values this
			// object already held.
			if ((alg.getEnumValue() != 0)
			    && (alg.getEnumValue() != 1))
			{
				solutionType = new CfgSolutionType(u.unpackInt("solutionType"));
				components = u.unpackVector("components", solutionComponentClass!=null?solutionComponentClass:(solutionComponentClass = classForName("Daldario.CfgLib.CfgSolutionComponent")), alg);
				SCSDBID = u.unpackLong("SCSDBID");
				assignedTenantDBID = u.unpackLong("assignedTenantDBID");
				version = u.unpackString("version");
				componentDefinitions = u.unpackVector("componentDefinitions", solutionComponentDefinitionClass!=null?solutionComponentDefinitionClass:(solutionComponentDefinitionClass = classForName("Daldario.CfgLib.CfgSolutionComponentDefinition")), alg);
				startupType = new CfgStartupType(u.unpackInt("startupType"));
			}
			u.skipFinishMark();

			if (isDelta()) {
				u.unpackVector("deletedAppServicePermissions", null, alg);
				u.unpackVector("changedAppServicePermissions", null, alg);
				deletedUserProperties = u.unpackTKVList("deletedUserProperties");
				changedUserProperties = u.unpackTKVList("changedUserProperties");
				if ((alg.getEnumValue() != 0)
				    && (alg.getEnumValue() != 1))
				{
					deletedComponents = u.unpackVector("deletedComponents", solutionComponentClass!=null?solutionComponentClass:(solutionComponentClass = classForName("Daldario.CfgLib.CfgSolutionComponent")), alg);
					changedComponents = u.unpackVector("changedComponents", solutionComponentClass!=null?solutionComponentClass:(solutionComponentClass = classForName("Daldario.CfgLib.CfgSolutionComponent")), alg);
				}
				if (alg.getExtAlg().getEnumValue() >= 1) {
					deletedComponentDefinitions = u.unpackVector("deletedComponentDefinitions", solutionComponentDefinitionClass!=null?solutionComponentDefinitionClass:(solutionComponentDefinitionClass = classForName("Daldario.CfgLib.CfgSolutionComponentDefinition")), alg);
					changedComponentDefinitions = u.unpackVector("changedComponentDefinitions", solutionComponentDefinitionClass!=null?solutionComponentDefinitionClass:(solutionComponentDefinitionClass = classForName("Daldario.CfgLib.CfgSolutionComponentDefinition")), alg);
				}
				u.skipFinishMark();
			}
		} catch (CfgWrongAPIParametersException err) {
			throw new CfgObjectUnpackingErrorException();
		}
	} // unpack

} // CfgService
