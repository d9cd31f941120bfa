/*
 * Models a tenant-owned person record with optional nested agent data, and supports deep cloning,
 * building a change set against an older copy, applying a change set, and packing to or unpacking
 * from a named-field stream. The diff and update methods call inherited per-field helpers and read
 * each helper's output through getResult(index) straight after the call. Delta mode (isDelta)
 * decides whether the deleted/changed lists are copied, packed and unpacked; the inner agent info
 * asks its owning person for this flag. Pack and unpack must walk the same fields in the same
 * order, and extension fields are gated on getExtAlg's enum value.
 */
package Daldario.CfgLib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * A person whose full field set is used normally; in delta mode the same class also carries the
 * lists of removed and modified app ranks.
 */
public class CfgPerson extends CfgTenantObject
{
	public String lastName;

	public String firstName;

	public String employeeID;

	public String password;

	/**
	 * Holds CfgAppRank elements, as the casts in clone and the class passed to unpack show.
	 */
	public Vector appRanks;

	/**
	 * Holds CfgAppType elements rather than ranks; read only in delta mode.
	 */
	public Vector deletedAppRanks;

	/**
	 * Holds CfgAppRank elements that were modified; read only in delta mode.
	 */
	public Vector changedAppRanks;

	public CfgFlag isAgent;

	public CfgAgentInfo agentInfo;

	/**
	 * The pattern matches Date.toString output, which pack writes, so a packed birthdate parses
	 * back; Locale.US keeps day and month names in English. SimpleDateFormat keeps internal state,
	 * so every parse locks on this shared instance.
	 */
	private static final SimpleDateFormat DF = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", java.util.Locale.US);

	/**
	 * Defaults to the construction time and is kept when the stream holds an empty or unparsable
	 * date.
	 */
	public Date birthdate = new Date();

	public String comments = new String("");

	public String emailAddress = new String("");

	public String externalID = new String("");

	/**
	 * These Class handles are looked up on first use by unpack and then reused.
	 */
	static Class cfgAppRankClass;

	static Class cfgAppTypeClass;

	static Class cfgSkillLevelClass;

	static Class cfgAgentLoginInfoClass;

	static Class longClass;

	public CfgPerson() {
	}

	public CfgPerson( boolean deltaMarker ) {
		super(deltaMarker);
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error, so the lazy lookups inside unpack
	 * need no extra throws clause.
	 */
	static Class classForName( String className ) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Deep copy: strings are rebuilt and each rank, flag and agent info is cloned element by
	 * element, so editing the copy's lists leaves this object untouched. The deleted/changed lists
	 * are copied only in delta mode. Email and external ID are immutable strings, so the reference
	 * is reused.
	 */
	public Object clone() {
		CfgPerson cloned = (CfgPerson) super.clone();
		if (lastName != null)
			cloned.lastName = new String(lastName);
		if (firstName != null)
			cloned.firstName = new String(firstName);
		if (employeeID != null)
			cloned.employeeID = new String(employeeID);
		if (password != null)
			cloned.password = new String(password);
		if (appRanks != null) {
			cloned.appRanks = new Vector();
			for (int i = 0; i < appRanks.size(); i++)
				cloned.appRanks.addElement(((CfgAppRank) appRanks.elementAt(i)).clone());
		}
		if (isDelta()) {
			if (deletedAppRanks != null) {
				cloned.deletedAppRanks = new Vector();
				for (int i = 0; i < deletedAppRanks.size(); i++)
					cloned.deletedAppRanks.addElement(((CfgAppType) deletedAppRanks.elementAt(i)).clone());
			}
			if (changedAppRanks != null) {
				cloned.changedAppRanks = new Vector();
				for (int i = 0; i < changedAppRanks.size(); i++)
					cloned.changedAppRanks.addElement(((CfgAppRank) changedAppRanks.elementAt(i)).clone());
			}
		}
		if (isAgent != null)
			cloned.isAgent = (CfgFlag) isAgent.clone();
		if (agentInfo != null)
			cloned.agentInfo = (CfgAgentInfo) agentInfo.clone();
		if (externalID != null)
			cloned.externalID = externalID;
		if (emailAddress != null)
			cloned.emailAddress = emailAddress;
		return cloned;
	}

	/**
	 * Fills changesData with only the fields that differ from oldData and returns true if any did.
	 * Each inherited diff call puts the changed value in getResult(0); an unchanged field is set
	 * to null in changesData. Birthdate and comments are not compared here.
	 */
	public boolean diff( CfgData oldData, CfgData changesData ) throws CfgIllegalCallException,
			CfgWrongAPIParametersException, CfgWrongItemException {
		boolean res = super.diff(oldData, changesData);
		if (diff(lastName, ((CfgPerson) oldData).lastName)) {
			((CfgPerson) changesData).lastName = (String) getResult(0);
			res = true;
		} else
			((CfgPerson) changesData).lastName = null;
		if (diff(firstName, ((CfgPerson) oldData).firstName)) {
			((CfgPerson) changesData).firstName = (String) getResult(0);
			res = true;
		} else
			((CfgPerson) changesData).firstName = null;
		if (diff(employeeID, ((CfgPerson) oldData).employeeID)) {
			((CfgPerson) changesData).employeeID = (String) getResult(0);
			res = true;
		} else
			((CfgPerson) changesData).employeeID = null;
		if (diff(password, ((CfgPerson) oldData).password)) {
			((CfgPerson) changesData).password = (String) getResult(0);
			res = true;
		} else
			((CfgPerson) changesData).password = null;
		// For a list, the helper gives three results: 0 is the full list, 1 the deleted entries
		// and 2 the changed ones.
		if (diff(appRanks, ((CfgPerson) oldData).appRanks)) {
			((CfgPerson) changesData).appRanks = (Vector) getResult(0);
			((CfgPerson) changesData).deletedAppRanks = (Vector) getResult(1);
			((CfgPerson) changesData).changedAppRanks = (Vector) getResult(2);
			res = true;
		} else {
			((CfgPerson) changesData).appRanks = null;
			((CfgPerson) changesData).deletedAppRanks = null;
			((CfgPerson) changesData).changedAppRanks = null;
		}
		if (diff(isAgent, ((CfgPerson) oldData).isAgent)) {
			((CfgPerson) changesData).isAgent = (CfgFlag) getResult(0);
			res = true;
		} else
			((CfgPerson) changesData).isAgent = null;
		// Nested agent data is diffed only when both copies have it. An old copy with agent data
		// and a new one without throws, while a new one with agent data and an old one without
		// leaves changesData.agentInfo as it was.
		if (agentInfo != null && ((CfgPerson) oldData).agentInfo != null) {
			((CfgPerson) changesData).agentInfo = ((CfgPerson) changesData).new CfgAgentInfo();
			if (agentInfo.diff(((CfgPerson) oldData).agentInfo, ((CfgPerson) changesData).agentInfo))
				res = true;
			else
				((CfgPerson) changesData).agentInfo = null;
		} else if (((CfgPerson) oldData).agentInfo != null)
			throw new CfgWrongAPIParametersException();
		if (diff(emailAddress, ((CfgPerson) oldData).emailAddress)) {
			((CfgPerson) changesData).emailAddress = (String) getResult(0);
			res = true;
		} else
			((CfgPerson) changesData).emailAddress = null;
		if (diff(externalID, ((CfgPerson) oldData).externalID)) {
			((CfgPerson) changesData).externalID = (String) getResult(0);
			res = true;
		} else
			((CfgPerson) changesData).externalID = null;
		return res;
	}

	String getDataName() {
		return isDelta() ? "CfgDeltaPerson" : "CfgPerson";
	}

	public CfgObjectType getObjectType() {
		try {
			// A failure building the type object is treated as an internal fault, not the caller's
			// error.
			return new CfgObjectType(3);
		} catch (CfgWrongAPIParametersException e) {
			throw new CfgInternalError();
		}
	}

	/**
	 * The main section writes fixed placeholders for address, phones, isAdmin and assigned
	 * tenants, so the field layout stays the same for unpack.
	 */
	void pack( CfgDataPacker packer, CfgPackAlgmType packAlgm ) throws CfgObjectPackingErrorException {
		super.pack(packer, packAlgm);
		if (isDelta())
			packer.packDataName("deltaPerson");
		packer.pack("DBID", DBID);
		packer.pack("tenantDBID", tenantDBID);
		packer.pack("lastName", lastName);
		packer.pack("firstName", firstName);
		packer.pack("address", (CfgData) null, packAlgm);
		packer.pack("phones", (CfgData) null, packAlgm);
		// Written in Date.toString form so unpack can read it back with DF; a null birthdate would
		// throw here.
		packer.pack("birthdate", birthdate.toString());
		packer.pack("comment", comments);
		packer.pack("employeeID", employeeID);
		packer.pack("userName", name);
		packer.pack("password", password);
		packer.pack("appRanks", appRanks, packAlgm);
		packer.pack("isAgent", isAgent);
		packer.pack("agentInfo", agentInfo, packAlgm);
		packer.pack("isAdmin", 0);
		packer.pack("assignedTenantDBIDs", (Vector) null, packAlgm);
		packer.pack("state", state);
		packer.pack("userProperties", userProperties);
		// Email and external ID exist only in format level 4 and above; unpack applies the same
		// test, so both sides must agree on packAlgm.
		if (packAlgm.getExtAlg().getEnumValue() >= 4) {
			packer.pack("emailAddress", emailAddress);
			packer.pack("externalID", externalID);
		}
		// Ends the main section; a delta person then writes a second section with the change
		// lists.
		packer.finishPack();
		if (isDelta()) {
			// The same agentInfo is packed a second time under another name; its pack looks at the
			// last field name and writes its deleted/changed lists here instead of the full
			// fields.
			packer.pack("deltaAgentInfo", agentInfo, packAlgm);
			packer.pack("deletedAppRanks", deletedAppRanks, packAlgm);
			packer.pack("changedAppRanks", changedAppRanks, packAlgm);
			packer.pack("deletedAssignedTenantDBIDs", (Vector) null, packAlgm);
			packer.pack("deletedUserProperties", deletedUserProperties);
			packer.pack("changedUserProperties", changedUserProperties);
			packer.finishPack();
		}
	}

	protected String paramString() {
		return super.paramString() + ",lastName=" + lastName + ",firstName=" + firstName + ",employeeID=" + employeeID
				+ ",password=" + password + ",birtdate=" + birthdate.toString() + ",comments=" + comments
				+ ",appRanks=" + appRanks + ",deletedAppRanks=" + deletedAppRanks + ",changedAppRanks="
				+ changedAppRanks + ",isAgent=" + isAgent + ",agentInfo=" + agentInfo + ",emailAddress=" + emailAddress
				+ ", externalID=" + externalID;
	}

	/**
	 * Reads fields in exactly the order pack writes them, including placeholders that are read and
	 * discarded.
	 */
	void unpack( CfgDataUnpacker unpacker, CfgPackAlgmType packAlgm ) throws CfgObjectUnpackingErrorException {
		super.unpack(unpacker, packAlgm);
		if (isDelta())
			unpacker.skipDataName("deltaPerson");
		try {
			DBID = unpacker.unpackLong("DBID");
			tenantDBID = unpacker.unpackLong("tenantDBID");
			lastName = unpacker.unpackString("lastName");
			firstName = unpacker.unpackString("firstName");
			unpacker.unpackCfgData("address", (CfgData) null, packAlgm);
			unpacker.unpackCfgData("phones", (CfgData) null, packAlgm);
			String strDate = unpacker.unpackString("birthdate");
			// A null or empty date leaves birthdate unchanged; a parse failure is swallowed below
			// with the same effect.
			if (strDate != null && strDate.length() != 0)
				try {
					synchronized (DF) { birthdate = DF.parse(strDate); }
				} catch (Exception e) {
					// unparsable dates keep the previous birthdate
				}
			comments = unpacker.unpackString("comment");
			employeeID = unpacker.unpackString("employeeID");
			name = unpacker.unpackString("userName");
			password = unpacker.unpackString("password");
			appRanks = (Vector) unpacker.unpackVector("appRanks",
					cfgAppRankClass != null ? cfgAppRankClass : (cfgAppRankClass = classForName("Daldario.CfgLib.CfgAppRank")),
					packAlgm);
			isAgent = new CfgFlag(unpacker.unpackInt("isAgent"));
			// The fresh CfgAgentInfo is bound to this person, so its unpack sees this object's
			// delta flag.
			agentInfo = (CfgAgentInfo) unpacker.unpackCfgData("agentInfo", new CfgAgentInfo(), packAlgm);
			unpacker.unpackInt("isAdmin");
			unpacker.unpackVector("assignedTenantDBIDs", null, packAlgm);
			state = new CfgObjectState(unpacker.unpackInt("state"));
			userProperties = unpacker.unpackTKVList("userProperties");
			if (packAlgm.getExtAlg().getEnumValue() >= 4) {
				emailAddress = unpacker.unpackString("emailAddress");
				externalID = unpacker.unpackString("externalID");
			}
			// Skips the end of the main section before the optional delta section.
			unpacker.skipFinishMark();
			if (isDelta()) {
				// Reuses the agent info just read so the delta lists land on the same object as
				// the full fields.
				agentInfo = (CfgAgentInfo) unpacker.unpackCfgData("deltaAgentInfo", agentInfo != null ? agentInfo
						: new CfgAgentInfo(), packAlgm);
				deletedAppRanks = (Vector) unpacker
						.unpackVector(
								"deletedAppRanks",
								cfgAppTypeClass != null ? cfgAppTypeClass : (cfgAppTypeClass = classForName("Daldario.CfgLib.CfgAppType")),
								packAlgm);
				changedAppRanks = (Vector) unpacker.unpackVector("changedAppRanks", cfgAppRankClass != null ? cfgAppRankClass
						: (cfgAppRankClass = classForName("Daldario.CfgLib.CfgAppRank")), packAlgm);
				unpacker.unpackVector("deletedAssignedTenantDBIDs", null, packAlgm);
				deletedUserProperties = unpacker.unpackTKVList("deletedUserProperties");
				changedUserProperties = unpacker.unpackTKVList("changedUserProperties");
				unpacker.skipFinishMark();
			}
		} catch (CfgWrongAPIParametersException e) {
			throw new CfgObjectUnpackingErrorException();
		}
	}

	/**
	 * Applies the change set in data to this object field by field, taking the new value from
	 * getResult(0) whenever the helper reports a change, and returns true if anything changed.
	 */
	public boolean update( CfgData data ) throws CfgIllegalCallException, CfgWrongAPIParametersException,
			CfgWrongItemException {
		boolean res = super.update(data);
		if (update(lastName, ((CfgPerson) data).lastName)) {
			lastName = (String) getResult(0);
			res = true;
		}
		if (update(firstName, ((CfgPerson) data).firstName)) {
			firstName = (String) getResult(0);
			res = true;
		}
		if (update(employeeID, ((CfgPerson) data).employeeID)) {
			employeeID = (String) getResult(0);
			res = true;
		}
		if (update(password, ((CfgPerson) data).password)) {
			password = (String) getResult(0);
			res = true;
		}
		// The full, deleted and changed lists from the change set are passed together, and the
		// helper returns the merged list.
		if (update(appRanks, ((CfgPerson) data).appRanks, ((CfgPerson) data).deletedAppRanks,
				((CfgPerson) data).changedAppRanks)) {
			appRanks = (Vector) getResult(0);
			res = true;
		}
		if (update(isAgent, ((CfgPerson) data).isAgent)) {
			isAgent = (CfgFlag) getResult(0);
			res = true;
		}
		// This object must already have agent data to take changes to it; otherwise the call
		// throws. A change set without agent data leaves ours as it is.
		if (agentInfo != null && ((CfgPerson) data).agentInfo != null) {
			if (agentInfo.update(((CfgPerson) data).agentInfo))
				res = true;
		} else if (((CfgPerson) data).agentInfo != null)
			throw new CfgWrongAPIParametersException();
		if (update(emailAddress, ((CfgPerson) data).emailAddress)) {
			emailAddress = (String) getResult(0);
			res = true;
		}
		if (update(externalID, ((CfgPerson) data).externalID)) {
			externalID = (String) getResult(0);
			res = true;
		}
		return res;
	}

	/**
	 * Non-static inner class: each instance belongs to a CfgPerson and takes its delta mode from
	 * it.
	 */
	public class CfgAgentInfo extends CfgData {
		public Long placeDBID;

		public Vector skillLevels;

		/**
		 * Holds Long DB IDs, as clone and unpack show.
		 */
		public Vector deletedSkillDBIDs;

		public Vector changedSkillLevels;

		public Vector agentLogins;

		/**
		 * Holds Long DB IDs of removed agent logins.
		 */
		public Vector deletedAgentLoginDBIDs;

		public Vector changedAgentLogins;

		public Long capacityRuleDBID;

		/**
		 * Deep copy of every list; the two Long fields are immutable and keep the references that
		 * super.clone gave.
		 */
		public Object clone() {
			CfgAgentInfo cloned = (CfgAgentInfo) super.clone();
			if (skillLevels != null) {
				cloned.skillLevels = new Vector();
				for (int i = 0; i < skillLevels.size(); i++)
					cloned.skillLevels.addElement(((CfgSkillLevel) skillLevels.elementAt(i)).clone());
			}
			if (deletedSkillDBIDs != null) {
				cloned.deletedSkillDBIDs = new Vector();
				for (int i = 0; i < deletedSkillDBIDs.size(); i++)
					cloned.deletedSkillDBIDs.addElement(new Long(((Long) deletedSkillDBIDs.elementAt(i)).longValue()));
			}
			if (changedSkillLevels != null) {
				cloned.changedSkillLevels = new Vector();
				for (int i = 0; i < changedSkillLevels.size(); i++)
					cloned.changedSkillLevels.addElement(((CfgSkillLevel) changedSkillLevels.elementAt(i)).clone());
			}
			if (agentLogins != null) {
				cloned.agentLogins = new Vector();
				for (int i = 0; i < agentLogins.size(); i++)
					cloned.agentLogins.addElement(((CfgAgentLoginInfo) agentLogins.elementAt(i)).clone());
			}
			if (deletedAgentLoginDBIDs != null) {
				cloned.deletedAgentLoginDBIDs = new Vector();
				for (int i = 0; i < deletedAgentLoginDBIDs.size(); i++)
					cloned.deletedAgentLoginDBIDs.addElement(new Long(((Long) deletedAgentLoginDBIDs.elementAt(i))
							.longValue()));
			}
			if (changedAgentLogins != null) {
				cloned.changedAgentLogins = new Vector();
				for (int i = 0; i < changedAgentLogins.size(); i++)
					cloned.changedAgentLogins.addElement(((CfgAgentLoginInfo) changedAgentLogins.elementAt(i)).clone());
			}
			return cloned;
		}

		/**
		 * The superclass's illegal-call exception is not expected here, so it becomes an internal
		 * error.
		 */
		public boolean diff( CfgData oldData, CfgData changesData ) throws CfgWrongAPIParametersException,
				CfgWrongItemException {
			boolean res = false;
			try {
				res = super.diff(oldData, changesData);
			} catch (CfgIllegalCallException e) {
				throw new CfgInternalError();
			}
			// Unlike the outer string fields, an unchanged ID is recorded as 0, not null: old and
			// new place 5 gives a changesData placeDBID of 0.
			if (diff(placeDBID, ((CfgAgentInfo) oldData).placeDBID)) {
				((CfgAgentInfo) changesData).placeDBID = new Long(((Long) getResult(0)).longValue());
				res = true;
			} else
				((CfgAgentInfo) changesData).placeDBID = new Long(0L);
			// Results 0, 1 and 2 hold the full, deleted and changed skill lists, as for app ranks
			// in the outer diff.
			if (diff(skillLevels, ((CfgAgentInfo) oldData).skillLevels)) {
				((CfgAgentInfo) changesData).skillLevels = (Vector) getResult(0);
				((CfgAgentInfo) changesData).deletedSkillDBIDs = (Vector) getResult(1);
				((CfgAgentInfo) changesData).changedSkillLevels = (Vector) getResult(2);
				res = true;
			} else {
				((CfgAgentInfo) changesData).skillLevels = null;
				((CfgAgentInfo) changesData).deletedSkillDBIDs = null;
				((CfgAgentInfo) changesData).changedSkillLevels = null;
			}
			if (diff(agentLogins, ((CfgAgentInfo) oldData).agentLogins)) {
				((CfgAgentInfo) changesData).agentLogins = (Vector) getResult(0);
				((CfgAgentInfo) changesData).deletedAgentLoginDBIDs = (Vector) getResult(1);
				((CfgAgentInfo) changesData).changedAgentLogins = (Vector) getResult(2);
				res = true;
			} else {
				((CfgAgentInfo) changesData).agentLogins = null;
				((CfgAgentInfo) changesData).deletedAgentLoginDBIDs = null;
				((CfgAgentInfo) changesData).changedAgentLogins = null;
			}
			if (diff(capacityRuleDBID, ((CfgAgentInfo) oldData).capacityRuleDBID)) {
				((CfgAgentInfo) changesData).capacityRuleDBID = new Long(((Long) getResult(0)).longValue());
				res = true;
			} else
				((CfgAgentInfo) changesData).capacityRuleDBID = new Long(0L);
			return res;
		}

		/**
		 * Delegates to the owning person, so a detached inner instance has no delta state of its
		 * own.
		 */
		public boolean isDelta() {
			return CfgPerson.this.isDelta();
		}

		/**
		 * Writes the full fields unless the owner is a delta and the field being packed is not
		 * "agentInfo". For a delta person, the "agentInfo" pass writes place, skills and logins,
		 * and the "deltaAgentInfo" pass writes the four change lists.
		 */
		void pack( CfgDataPacker packer, CfgPackAlgmType packAlgm ) throws CfgObjectPackingErrorException {
			super.pack(packer, packAlgm);
			if (!isDelta() || "agentInfo".equals(packer.getLastFieldName())) {
				packer.pack("placeDBID", placeDBID);
				packer.pack("skillLevels", skillLevels, packAlgm);
				packer.pack("agentLogins", agentLogins, packAlgm);
				// Capacity rule ID is part of format level 1 and above only.
				if (packAlgm.getExtAlg().getEnumValue() >= 1) {
					packer.pack("capacityRuleDBID", capacityRuleDBID);
				}
			} else {
				packer.pack("deletedSkillDBIDs", deletedSkillDBIDs, packAlgm);
				packer.pack("changedSkillLevels", changedSkillLevels, packAlgm);
				packer.pack("deletedAgentLoginDBIDs", deletedAgentLoginDBIDs, packAlgm);
				packer.pack("changedAgentLogins", changedAgentLogins, packAlgm);
			}
			packer.finishPack();
		}

		protected String paramString() {
			return "placeDBID=" + placeDBID + ",skillLevels=" + skillLevels + ",deletedSkillDBIDs="
					+ deletedSkillDBIDs + ",changedSkillLevels=" + changedSkillLevels + ",agentLogins=" + agentLogins
					+ ",deletedAgentLoginDBIDs=" + deletedAgentLoginDBIDs + ",changedAgentLogins=" + changedAgentLogins
					+ ",capacityRuleDBID=" + capacityRuleDBID;
		}

		/**
		 * Uses the same field-name test as pack, so the main-section read fills the full fields
		 * and the delta-section read fills the change lists.
		 */
		void unpack( CfgDataUnpacker unpacker, CfgPackAlgmType packAlgm ) throws CfgObjectUnpackingErrorException {
			super.unpack(unpacker, packAlgm);
			if (!isDelta() || "agentInfo".equals(unpacker.getLastFieldName())) {
				placeDBID = unpacker.unpackLong("placeDBID");
				skillLevels = (Vector) unpacker
						.unpackVector(
								"skillLevels",
								cfgSkillLevelClass != null ? cfgSkillLevelClass : (cfgSkillLevelClass = classForName("Daldario.CfgLib.CfgSkillLevel")),
								packAlgm);
				agentLogins = (Vector) unpacker.unpackVector("agentLogins", cfgAgentLoginInfoClass != null ? cfgAgentLoginInfoClass
						: (cfgAgentLoginInfoClass = classForName("Daldario.CfgLib.CfgAgentLoginInfo")), packAlgm);
				if (packAlgm.getExtAlg().getEnumValue() >= 1) {
					capacityRuleDBID = unpacker.unpackLong("capacityRuleDBID");
				}
			} else {
				// Deleted IDs are unpacked as java.lang.Long elements.
				deletedSkillDBIDs = (Vector) unpacker
						.unpackVector("deletedSkillDBIDs", longClass != null ? longClass : (longClass = classForName("java.lang.Long")),
								packAlgm);
				changedSkillLevels = (Vector) unpacker
						.unpackVector(
								"changedSkillLevels",
								cfgSkillLevelClass != null ? cfgSkillLevelClass : (cfgSkillLevelClass = classForName("Daldario.CfgLib.CfgSkillLevel")),
								packAlgm);
				deletedAgentLoginDBIDs = (Vector) unpacker.unpackVector("deletedAgentLoginDBIDs", longClass != null ? longClass
						: (longClass = classForName("java.lang.Long")), packAlgm);
				changedAgentLogins = (Vector) unpacker.unpackVector("changedAgentLogins", cfgAgentLoginInfoClass != null ? cfgAgentLoginInfoClass
						: (cfgAgentLoginInfoClass = classForName("Daldario.CfgLib.CfgAgentLoginInfo")), packAlgm);
			}
			unpacker.skipFinishMark();
		}

		/**
		 * Applies the change set's agent fields; the list updates merge full, deleted and changed
		 * entries and keep only the merged list.
		 */
		public boolean update( CfgData data ) throws CfgWrongAPIParametersException, CfgWrongItemException {
			boolean res = false;
			try {
				res = super.update(data);
			} catch (CfgIllegalCallException e) {
				throw new CfgInternalError();
			}
			if (update(placeDBID, ((CfgAgentInfo) data).placeDBID)) {
				placeDBID = new Long(((Long) getResult(0)).longValue());
				res = true;
			}
			if (update(skillLevels, ((CfgAgentInfo) data).skillLevels, ((CfgAgentInfo) data).deletedSkillDBIDs,
					((CfgAgentInfo) data).changedSkillLevels)) {
				skillLevels = (Vector) getResult(0);
				res = true;
			}
			if (update(agentLogins, ((CfgAgentInfo) data).agentLogins, ((CfgAgentInfo) data).deletedAgentLoginDBIDs,
					((CfgAgentInfo) data).changedAgentLogins)) {
				agentLogins = (Vector) getResult(0);
				res = true;
			}
			if (update(capacityRuleDBID, ((CfgAgentInfo) data).capacityRuleDBID)) {
				capacityRuleDBID = new Long(((Long) getResult(0)).longValue());
				res = true;
			}
			return res;
		}
	}
}
