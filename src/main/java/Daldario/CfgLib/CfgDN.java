/*
 * Holds one directory-number record and moves its fields through three paths: deep copying,
 * comparing against a stored object to fill a delta object (diff) or to absorb its changes
 * (update), and writing or reading them by name through a packer and unpacker. The delta flag
 * given to the constructor adds the deleted-item lists to clone, pack and unpack and changes the
 * data name. diff and update call inherited per-field helpers and read the outcome back through
 * getResult(0), plus getResult(1) for vectors. pack and unpack must keep the same field order, and
 * access-number vectors travel only when the action type's enum value is nonzero.
 */
package Daldario.CfgLib;

import java.util.Vector;

/**
	 * The CfgDN class represents a DN (directory number).
	 */
public class CfgDN extends CfgTenantObject {
	public Long switchDBID;
	public CfgDNType type;
	public String number;
	public String association;
	/**
	 * Elements are Long values: unpack reads them with the Long class, and clone casts each
	 * element to Long.
	 */
	public Vector destDNDBIDs;
	/**
	 * Used only by delta objects: diff fills it from getResult(1), and clone, pack and unpack
	 * touch it only when isDelta() is true.
	 */
	public Vector deletedDestDNDBIDs;
	public CfgFlag loginFlag;
	public String DNLoginID;
	public CfgDNRegisterFlag registerAll;
	public Long groupDBID;
	public int trunks;
	public CfgRouteType routeType;
	public CfgFlag useOverride;
	public String override;
	public int switchSpecificType;
	/**
	 * Elements are CfgDNAccessNumber entries, as clone and unpack treat them.
	 */
	public Vector accessNumbers;
	public Vector deletedAccessNumbers;

	/**
	 * Filled lazily on first use in unpack, so classForName runs for a class only while its cached
	 * value is still null.
	 */
	static Class longClass;
	static Class accessNumberClass;

	public CfgDN() {
	}

	public CfgDN(boolean delta) {
		super(delta);
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked error, so the lazy caching
	 * expressions in unpack can call it inline.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * After super.clone, each non-null reference field listed here is replaced with a new object,
	 * so the copy and the source do not share these values; switchDBID and groupDBID are not
	 * reassigned here.
	 */
	public Object clone() {
		CfgDN theClone = (CfgDN) super.clone();

		if (type != null)
			theClone.type = (CfgDNType) type.clone();

		if (number != null)
			theClone.number = new String(number);

		if (association != null)
			theClone.association = new String(association);

		// Rebuilds the vector element by element, making a new Long from each value; any element
		// that is not a Long raises ClassCastException.
		if (destDNDBIDs != null) {
			theClone.destDNDBIDs = new Vector();
			for (int i = 0; i < destDNDBIDs.size(); i++)
				theClone.destDNDBIDs.addElement(new Long(((Long) destDNDBIDs.elementAt(i)).longValue()));
		}

		if (loginFlag != null)
			theClone.loginFlag = (CfgFlag) loginFlag.clone();

		if (DNLoginID != null)
			theClone.DNLoginID = new String(DNLoginID);

		if (registerAll != null)
			theClone.registerAll = (CfgDNRegisterFlag) registerAll.clone();

		if (routeType != null)
			theClone.routeType = (CfgRouteType) routeType.clone();

		if (useOverride != null)
			theClone.useOverride = (CfgFlag) useOverride.clone();

		if (override != null)
			theClone.override = new String(override);

		if (accessNumbers != null) {
			theClone.accessNumbers = new Vector();
			for (int i = 0; i < accessNumbers.size(); i++)
				theClone.accessNumbers
						.addElement(((CfgDNAccessNumber) accessNumbers.elementAt(i)).clone());
		}

		// Deleted-item lists are copied only for delta objects, matching where pack and unpack use
		// them.
		if (isDelta()) {
			if (deletedDestDNDBIDs != null) {
				theClone.deletedDestDNDBIDs = new Vector();
				for (int i = 0; i < deletedDestDNDBIDs.size(); i++)
					theClone.deletedDestDNDBIDs.addElement(new Long(((Long) deletedDestDNDBIDs.elementAt(i))
							.longValue()));
			}

			if (deletedAccessNumbers != null) {
				theClone.deletedAccessNumbers = new Vector();
				for (int i = 0; i < deletedAccessNumbers.size(); i++)
					theClone.deletedAccessNumbers.addElement(((CfgDNAccessNumber) deletedAccessNumbers
							.elementAt(i)).clone());
			}
		}

		return theClone;
	}

	/**
	 * Compares this object with DBObj and writes the result into deltaObj; both must be CfgDN or
	 * the casts fail. For each field the inherited diff decides whether it changed and leaves the
	 * value to store in getResult(0). Changed fields take that value; unchanged ones are reset to
	 * null, 0 or Long(0), so deltaObj holds only changes. Returns true if super.diff or any field
	 * reported a difference.
	 */
	public boolean diff(CfgData DBObj, CfgData deltaObj) throws CfgIllegalCallException,
			CfgWrongAPIParametersException, CfgWrongItemException {
		boolean isDiff = super.diff(DBObj, deltaObj);

		if (diff(switchDBID, ((CfgDN) DBObj).switchDBID)) {
			((CfgDN) deltaObj).switchDBID = new Long(((Long) getResult(0)).longValue());
			isDiff = true;
		} else
			((CfgDN) deltaObj).switchDBID = new Long(0);

		if (diff(type, ((CfgDN) DBObj).type)) {
			((CfgDN) deltaObj).type = (CfgDNType) getResult(0);
			isDiff = true;
		} else
			((CfgDN) deltaObj).type = null;

		if (diff(number, ((CfgDN) DBObj).number)) {
			((CfgDN) deltaObj).number = (String) getResult(0);
			isDiff = true;
		} else
			((CfgDN) deltaObj).number = null;

		if (diff(association, ((CfgDN) DBObj).association)) {
			((CfgDN) deltaObj).association = (String) getResult(0);
			isDiff = true;
		} else
			((CfgDN) deltaObj).association = null;

		// The vector diff returns two results: index 0 holds the entries to set and index 1 the
		// entries to delete.
		if (diff(destDNDBIDs, ((CfgDN) DBObj).destDNDBIDs)) {
			((CfgDN) deltaObj).destDNDBIDs = (Vector) getResult(0);
			((CfgDN) deltaObj).deletedDestDNDBIDs = (Vector) getResult(1);
			isDiff = true;
		} else {
			((CfgDN) deltaObj).destDNDBIDs = null;
			((CfgDN) deltaObj).deletedDestDNDBIDs = null;
		}

		if (diff(loginFlag, ((CfgDN) DBObj).loginFlag)) {
			((CfgDN) deltaObj).loginFlag = (CfgFlag) getResult(0);
			isDiff = true;
		} else
			((CfgDN) deltaObj).loginFlag = null;

		if (diff(DNLoginID, ((CfgDN) DBObj).DNLoginID)) {
			((CfgDN) deltaObj).DNLoginID = (String) getResult(0);
			isDiff = true;
		} else
			((CfgDN) deltaObj).DNLoginID = null;

		if (diff(registerAll, ((CfgDN) DBObj).registerAll)) {
			((CfgDN) deltaObj).registerAll = (CfgDNRegisterFlag) getResult(0);
			isDiff = true;
		} else
			((CfgDN) deltaObj).registerAll = null;

		if (diff(groupDBID, ((CfgDN) DBObj).groupDBID)) {
			((CfgDN) deltaObj).groupDBID = new Long(((Long) getResult(0)).longValue());
			isDiff = true;
		} else
			((CfgDN) deltaObj).groupDBID = new Long(0);

		// For int fields the result comes back boxed as an Integer.
		if (diff(trunks, ((CfgDN) DBObj).trunks)) {
			((CfgDN) deltaObj).trunks = ((Integer) getResult(0)).intValue();
			isDiff = true;
		} else
			((CfgDN) deltaObj).trunks = 0;

		if (diff(routeType, ((CfgDN) DBObj).routeType)) {
			((CfgDN) deltaObj).routeType = (CfgRouteType) getResult(0);
			isDiff = true;
		} else
			((CfgDN) deltaObj).routeType = null;

		if (diff(useOverride, ((CfgDN) DBObj).useOverride)) {
			((CfgDN) deltaObj).useOverride = (CfgFlag) getResult(0);
			isDiff = true;
		} else
			((CfgDN) deltaObj).useOverride = null;

		if (diff(override, ((CfgDN) DBObj).override)) {
			((CfgDN) deltaObj).override = (String) getResult(0);
			isDiff = true;
		} else
			((CfgDN) deltaObj).override = null;

		if (diff(switchSpecificType, ((CfgDN) DBObj).switchSpecificType)) {
			((CfgDN) deltaObj).switchSpecificType = ((Integer) getResult(0)).intValue();
			isDiff = true;
		} else
			((CfgDN) deltaObj).switchSpecificType = 0;

		if (diff(accessNumbers, ((CfgDN) DBObj).accessNumbers)) {
			((CfgDN) deltaObj).accessNumbers = (Vector) getResult(0);
			((CfgDN) deltaObj).deletedAccessNumbers = (Vector) getResult(1);
			isDiff = true;
		} else {
			((CfgDN) deltaObj).accessNumbers = null;
			((CfgDN) deltaObj).deletedAccessNumbers = null;
		}

		return isDiff;
	}

	/**
	 * The name depends only on the delta flag.
	 */
	String getDataName() {
		if (isDelta())
			return "CfgDeltaDN";
		else
			return "CfgDN";
	}

	public CfgObjectType getObjectType() {
		try {
			// The type code is the fixed argument 2, so the constructor's checked exception is
			// rethrown as CfgInternalError.
			return new CfgObjectType(2);
		} catch (CfgWrongAPIParametersException e) {
			throw new CfgInternalError();
		}
	}

	/**
	 * Writes after the superclass's data; a delta object first writes a "deltaDN" marker. The
	 * fields include inherited ones (DBID, tenantDBID, state, userProperties, name) and go out in
	 * exactly the order unpack reads them. Each finishPack call closes one group.
	 */
	void pack(CfgDataPacker objectStream, CfgPackAlgmType actionType) throws CfgObjectPackingErrorException {
		super.pack(objectStream, actionType);

		if (isDelta())
			objectStream.packDataName("deltaDN");

		objectStream.pack("DBID", DBID);
		objectStream.pack("switchDBID", switchDBID);
		objectStream.pack("tenantDBID", tenantDBID);
		objectStream.pack("type", type);
		objectStream.pack("number", number);
		objectStream.pack("association", association);
		objectStream.pack("destDNDBIDs", destDNDBIDs, actionType);
		objectStream.pack("loginFlag", loginFlag);
		objectStream.pack("DNLoginID", DNLoginID);
		objectStream.pack("registerAll", registerAll);
		objectStream.pack("groupDBID", groupDBID);
		objectStream.pack("trunks", trunks);
		objectStream.pack("routeType", routeType);
		objectStream.pack("override", override);
		objectStream.pack("state", state);
		objectStream.pack("userProperties", userProperties);
		objectStream.pack("name", name);
		objectStream.pack("useOverride", useOverride);
		objectStream.pack("switchSpecificType", switchSpecificType);
		objectStream.finishPack();
		// For an action type whose enum value is 0, the access numbers are neither packed here nor
		// unpacked, so the stream goes straight from the main group to the delta group.
		if (actionType.getEnumValue() != 0) {
			objectStream.pack("accessNumbers", accessNumbers, actionType);
			objectStream.finishPack();
		}

		// The delta group carries the deleted and changed lists, then the deleted access numbers
		// under the same enum-value rule.
		if (isDelta()) {
			objectStream.pack("deletedDestDNDBIDs", deletedDestDNDBIDs, actionType);
			objectStream.pack("deletedUserProperties", deletedUserProperties);
			objectStream.pack("changedUserProperties", changedUserProperties);
			objectStream.finishPack();
			if (actionType.getEnumValue() != 0) {
				objectStream.pack("deletedAccessNumbers", deletedAccessNumbers, actionType);
				objectStream.finishPack();
			}
		}
	}

	/**
	 * Appends every field of this class, the deleted lists included, to the superclass's string.
	 */
	protected String paramString() {
		return new StringBuffer(String.valueOf(super.paramString())).append(",switchDBID=").append(switchDBID)
				.append(",type=").append(type).append(",number=").append(number).append(",association=").append(
						association).append(",destDNDBIDs=").append(destDNDBIDs).append(",deletedDestDNDBIDs=").append(
						deletedDestDNDBIDs).append(",loginFlag=").append(loginFlag).append(",DNLoginID=").append(
						DNLoginID).append(",registerAll=").append(registerAll).append(",groupDBID=").append(groupDBID)
				.append(",trunks=").append(trunks).append(",routeType=").append(routeType).append(",useOverride=")
				.append(useOverride).append(",override=").append(override).append(",switchSpecificType=").append(
						switchSpecificType).append(",accessNumbers=").append(accessNumbers).append(
						",deletedAccessNumbers=").append(deletedAccessNumbers).toString();
	}

	/**
	 * Mirrors pack step by step: each read, finish-mark skip and condition must match pack's
	 * order, or later fields are read from the wrong place. Enumerated fields are rebuilt from
	 * their int codes. Any CfgWrongAPIParametersException raised in the block is rethrown as
	 * CfgObjectUnpackingErrorException.
	 */
	void unpack(CfgDataUnpacker objectStream, CfgPackAlgmType actionType) throws CfgObjectUnpackingErrorException {
		super.unpack(objectStream, actionType);

		if (isDelta())
			objectStream.skipDataName("deltaDN");

		try {
			DBID = objectStream.unpackLong("DBID");
			switchDBID = objectStream.unpackLong("switchDBID");
			tenantDBID = objectStream.unpackLong("tenantDBID");
			type = new CfgDNType(objectStream.unpackInt("type"));
			number = objectStream.unpackString("number");
			association = objectStream.unpackString("association");
			// The class argument gives the unpacker the element type; it is cached in longClass on
			// first use.
			destDNDBIDs = objectStream.unpackVector("destDNDBIDs", (longClass != null) ? longClass
					: (longClass = classForName("java.lang.Long")), actionType);
			loginFlag = new CfgFlag(objectStream.unpackInt("loginFlag"));
			DNLoginID = objectStream.unpackString("DNLoginID");
			registerAll = new CfgDNRegisterFlag(objectStream.unpackInt("registerAll"));
			groupDBID = objectStream.unpackLong("groupDBID");
			trunks = objectStream.unpackInt("trunks");
			routeType = new CfgRouteType(objectStream.unpackInt("routeType"));
			override = objectStream.unpackString("override");
			state = new CfgObjectState(objectStream.unpackInt("state"));
			userProperties = objectStream.unpackTKVList("userProperties");
			name = objectStream.unpackString("name");
			useOverride = new CfgFlag(objectStream.unpackInt("useOverride"));
			switchSpecificType = objectStream.unpackInt("switchSpecificType");
			// Consumes the mark written by the matching finishPack call.
			objectStream.skipFinishMark();
			if (actionType.getEnumValue() != 0) {
				accessNumbers = objectStream.unpackVector("accessNumbers",
						(accessNumberClass != null) ? accessNumberClass
								: (accessNumberClass = classForName("Daldario.CfgLib.CfgDNAccessNumber")), actionType);
				objectStream.skipFinishMark();
			}

			if (isDelta()) {
				deletedDestDNDBIDs = objectStream.unpackVector("deletedDestDNDBIDs", (longClass != null) ? longClass
						: (longClass = classForName("java.lang.Long")), actionType);
				deletedUserProperties = objectStream.unpackTKVList("deletedUserProperties");
				changedUserProperties = objectStream.unpackTKVList("changedUserProperties");
				objectStream.skipFinishMark();
				if (actionType.getEnumValue() != 0) {
					deletedAccessNumbers = objectStream.unpackVector("deletedAccessNumbers",
							(accessNumberClass != null) ? accessNumberClass
									: (accessNumberClass = classForName("Daldario.CfgLib.CfgDNAccessNumber")), actionType);
					objectStream.skipFinishMark();
				}
			}
		} catch (CfgWrongAPIParametersException e) {
			throw new CfgObjectUnpackingErrorException();
		}
	}

	/**
	 * Applies DBObj's values onto this object, which must be CfgDN. For each field the inherited
	 * update decides whether to change it and leaves the new value in getResult(0); fields are
	 * assigned only when it reports a change. Returns true if super.update or any field changed.
	 */
	public boolean update(CfgData DBObj) throws CfgIllegalCallException, CfgWrongAPIParametersException,
			CfgWrongItemException {
		boolean isUpdated = super.update(DBObj);

		if (update(switchDBID, ((CfgDN) DBObj).switchDBID)) {
			switchDBID = new Long(((Long) getResult(0)).longValue());
			isUpdated = true;
		}

		if (update(type, ((CfgDN) DBObj).type)) {
			type = (CfgDNType) getResult(0);
			isUpdated = true;
		}

		if (update(number, ((CfgDN) DBObj).number)) {
			number = (String) getResult(0);
			isUpdated = true;
		}

		if (update(association, ((CfgDN) DBObj).association)) {
			association = (String) getResult(0);
			isUpdated = true;
		}

		// Passes DBObj's deleted list so that removals are applied as well as additions; the
		// fourth argument is null.
		if (update(destDNDBIDs, ((CfgDN) DBObj).destDNDBIDs, ((CfgDN) DBObj).deletedDestDNDBIDs, null)) {
			destDNDBIDs = (Vector) getResult(0);
			isUpdated = true;
		}

		if (update(loginFlag, ((CfgDN) DBObj).loginFlag)) {
			loginFlag = (CfgFlag) getResult(0);
			isUpdated = true;
		}

		if (update(DNLoginID, ((CfgDN) DBObj).DNLoginID)) {
			DNLoginID = (String) getResult(0);
			isUpdated = true;
		}

		if (update(registerAll, ((CfgDN) DBObj).registerAll)) {
			registerAll = (CfgDNRegisterFlag) getResult(0);
			isUpdated = true;
		}

		if (update(groupDBID, ((CfgDN) DBObj).groupDBID)) {
			groupDBID = new Long(((Long) getResult(0)).longValue());
			isUpdated = true;
		}

		if (update(trunks, ((CfgDN) DBObj).trunks)) {
			trunks = ((Integer) getResult(0)).intValue();
			isUpdated = true;
		}

		if (update(routeType, ((CfgDN) DBObj).routeType)) {
			routeType = (CfgRouteType) getResult(0);
			isUpdated = true;
		}

		if (update(useOverride, ((CfgDN) DBObj).useOverride)) {
			useOverride = (CfgFlag) getResult(0);
			isUpdated = true;
		}

		if (update(override, ((CfgDN) DBObj).override)) {
			override = (String) getResult(0);
			isUpdated = true;
		}

		if (update(switchSpecificType, ((CfgDN) DBObj).switchSpecificType)) {
			switchSpecificType = ((Integer) getResult(0)).intValue();
			isUpdated = true;
		}

		// Same pattern as destDNDBIDs, using DBObj's deletedAccessNumbers.
		if (update(accessNumbers, ((CfgDN) DBObj).accessNumbers, ((CfgDN) DBObj).deletedAccessNumbers, null)) {
			accessNumbers = (Vector) getResult(0);
			isUpdated = true;
		}

		return isUpdated;
	}
}
