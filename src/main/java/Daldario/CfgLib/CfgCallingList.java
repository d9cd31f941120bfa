/*
 * Holds a tenant's calling-list record and moves it between objects, packed data and change sets.
 * pack and unpack handle the fields in one fixed order, and delta objects carry a second block
 * with deleted treatment IDs and user-property changes. diff fills a delta with the fields that
 * differ from another list, and update merges such a delta back into this object. Both rely on the
 * inherited diff/update helpers and read each outcome through getResult right after the helper
 * call that produced it.
 */
package Daldario.CfgLib;

import java.util.Vector;

public class CfgCallingList extends CfgTenantObject {
	public String description;
	public Long tableAccessDBID;
	public Long filterDBID;
	/**
	 * Holds Long treatment IDs: unpack fills it with java.lang.Long elements, and clone casts
	 * every element to Long.
	 */
	public Vector treatmentDBIDs;
	/**
	 * Used only when this object is a delta: clone, pack and unpack touch it only then, and diff
	 * fills it alongside treatmentDBIDs.
	 */
	public Vector deletedTreatmentDBIDs;
	public Long logTableAccessDBID;
	public int timeFrom;
	public int timeUntil;
	public int maxAttempts;
	public Long scriptDBID;
	public CfgCallingList() {
	}
	/**
	 * The flag goes to the superclass, and isDelta() later decides whether the delete lists are
	 * cloned, packed and unpacked.
	 */
	public CfgCallingList(boolean delta) {
		super(delta);
	}
	/**
	 * Adds to the superclass clone: description and each treatment ID get new objects, so changing
	 * the copy's list leaves this one's untouched. The remaining Long fields stay shared, and Long
	 * values cannot be changed in place.
	 */
	public Object clone() {
		CfgCallingList callingList = (CfgCallingList)super.clone();
		if (description != null)
			callingList.description = new String(description);
		if (treatmentDBIDs != null) {
			callingList.treatmentDBIDs = new Vector();
			for (int i=0; i<treatmentDBIDs.size(); i++)
				callingList.treatmentDBIDs.addElement(new Long(((Long)treatmentDBIDs.elementAt(i)).longValue()));
		}
		// The deleted list is copied only for deltas; a non-delta clone keeps that field as the
		// superclass clone left it.
		if (isDelta() && deletedTreatmentDBIDs != null) {
			callingList.deletedTreatmentDBIDs = new Vector();
			for (int i=0; i<deletedTreatmentDBIDs.size(); i++)
				callingList.deletedTreatmentDBIDs.addElement(new Long(((Long)deletedTreatmentDBIDs.elementAt(i)).
																	longValue()));
		}
		return callingList;
	}
	/**
	 * Writes into delta only what differs from compareWith; both must be CfgCallingList or the
	 * casts throw ClassCastException. Unchanged fields get a neutral value: null for description
	 * and both treatment lists, 0 for the ints, and a Long of 0 for the ID fields. For example, if
	 * only maxAttempts differs, the delta gets the helper's result there and zero IDs elsewhere,
	 * and the method returns true.
	 */
	public boolean diff(CfgData compareWith, CfgData delta)
														   throws CfgIllegalCallException,
																  CfgWrongAPIParametersException,
																  CfgWrongItemException {
		boolean changed = super.diff(compareWith, delta);
		if (diff(description, ((CfgCallingList)compareWith).description)) {
			((CfgCallingList)delta).description = (String)getResult(0);
			changed = true;
		}
		else
			((CfgCallingList)delta).description = null;
		if (diff(tableAccessDBID, ((CfgCallingList)compareWith).tableAccessDBID)) {
			((CfgCallingList)delta).tableAccessDBID =
				new Long(((Long)getResult(0)).longValue());
			changed = true;
		}
		else
			((CfgCallingList)delta).tableAccessDBID = new Long((long)0);
		if (diff(filterDBID, ((CfgCallingList)compareWith).filterDBID)) {
			((CfgCallingList)delta).filterDBID =
				new Long(((Long)getResult(0)).longValue());
			changed = true;
		}
		else
			((CfgCallingList)delta).filterDBID = new Long((long)0);
		// For the vector the helper yields two results: slot 0 is stored as the treatment list and
		// slot 1 as the deleted list.
		if (diff(treatmentDBIDs, ((CfgCallingList)compareWith).treatmentDBIDs)) {
			((CfgCallingList)delta).treatmentDBIDs = (Vector)getResult(0);
			((CfgCallingList)delta).deletedTreatmentDBIDs = (Vector)getResult(1);
			changed = true;
		}
		else {
			((CfgCallingList)delta).treatmentDBIDs = null;
			((CfgCallingList)delta).deletedTreatmentDBIDs = null;
		}
		if (diff(logTableAccessDBID, ((CfgCallingList)compareWith).logTableAccessDBID)) {
			((CfgCallingList)delta).logTableAccessDBID =
				new Long(((Long)getResult(0)).longValue());
			changed = true;
		}
		else
			((CfgCallingList)delta).logTableAccessDBID = new Long((long)0);
		if (diff(timeFrom, ((CfgCallingList)compareWith).timeFrom)) {
			((CfgCallingList)delta).timeFrom = (Integer)getResult(0);
			changed = true;
		}
		else
			((CfgCallingList)delta).timeFrom = 0;
		if (diff(timeUntil, ((CfgCallingList)compareWith).timeUntil)) {
			((CfgCallingList)delta).timeUntil = (Integer)getResult(0);
			changed = true;
		}
		else
			((CfgCallingList)delta).timeUntil = 0;
		if (diff(maxAttempts, ((CfgCallingList)compareWith).maxAttempts)) {
			((CfgCallingList)delta).maxAttempts = (Integer)getResult(0);
			changed = true;
		}
		else
			((CfgCallingList)delta).maxAttempts = 0;
		if (diff(scriptDBID, ((CfgCallingList)compareWith).scriptDBID)) {
			((CfgCallingList)delta).scriptDBID =	new Long(((Long)getResult(0)).longValue());
			changed = true;
		}
		else
			((CfgCallingList)delta).scriptDBID = new Long((long)0);
		return changed;
	}
	String getDataName() {
		return isDelta() ? "CfgDeltaCallingList" : "CfgCallingList";
	}
	public CfgObjectType getObjectType() {
		try {
			// The type code is fixed, and the checked exception from the constructor is rethrown
			// as CfgInternalError, so callers need no catch.
			return new CfgObjectType(26);
		}
		catch (CfgWrongAPIParametersException e) {
			throw new CfgInternalError();
		}
	}
	/**
	 * unpack reads the same names in the same order, so the two must change together. The first
	 * block ends with finishPack; deltas add a second block with the delete and change lists,
	 * closed by its own finishPack.
	 */
	void pack(CfgDataPacker packer, CfgPackAlgmType algm) throws CfgObjectPackingErrorException {
		super.pack(packer, algm);
		if (isDelta())
			packer.packDataName("deltaCallingList");
		packer.pack("DBID", DBID);
		packer.pack("tenantDBID", tenantDBID);
		packer.pack("name", name);
		packer.pack("description", description);
		packer.pack("tableAccessDBID", tableAccessDBID);
		packer.pack("filterDBID", filterDBID);
		packer.pack("treatmentDBIDs", treatmentDBIDs, algm);
		packer.pack("logTableAccessDBID", logTableAccessDBID);
		packer.pack("timeFrom", timeFrom);
		packer.pack("timeUntil", timeUntil);
		packer.pack("maxAttempts", maxAttempts);
		packer.pack("scriptDBID", scriptDBID);
		packer.pack("state", state);
		packer.pack("userProperties", userProperties);
		packer.finishPack();
		if (isDelta()) {
			packer.pack("deletedTreatmentDBIDs", deletedTreatmentDBIDs, algm);
			packer.pack("deletedUserProperties", deletedUserProperties);
			packer.pack("changedUserProperties", changedUserProperties);
			packer.finishPack();
		}
	}
	protected String paramString() {
		return super.paramString() + ",description=" + description +
		",tableAccessDBID=" + tableAccessDBID + ",filterDBID=" + filterDBID +
		",treatmentDBIDs=" + treatmentDBIDs + ",deletedTreatmentDBIDs=" +
		deletedTreatmentDBIDs + ",logTableAccessDBID=" + logTableAccessDBID +
		",timeFrom=" + timeFrom + ",timeUntil=" + timeUntil + ",maxAttempts=" +
		maxAttempts + ",scriptDBID=" + scriptDBID;
	}
	/**
	 * Class for java.lang.Long, looked up on the first vector unpack and reused afterwards.
	 */
	static Class longClass;
	/**
	 * Rethrows the checked ClassNotFoundException as NoClassDefFoundError, so callers need not
	 * catch it.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Reverses pack, reading the delta block only when isDelta() is true. A
	 * CfgWrongAPIParametersException from any read becomes CfgObjectUnpackingErrorException, and
	 * fields read before the failure keep their new values.
	 */
	void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType algm) throws CfgObjectUnpackingErrorException {
		super.unpack(unpacker, algm);
		if (isDelta())
			unpacker.skipDataName("deltaCallingList");
		try {
			DBID = unpacker.unpackLong("DBID");
			tenantDBID = unpacker.unpackLong("tenantDBID");
			name = unpacker.unpackString("name");
			description = unpacker.unpackString("description");
			tableAccessDBID = unpacker.unpackLong("tableAccessDBID");
			filterDBID = unpacker.unpackLong("filterDBID");
			treatmentDBIDs = unpacker.unpackVector("treatmentDBIDs", longClass != null ? longClass :
				(longClass = classForName("java.lang.Long")), algm);
			logTableAccessDBID = unpacker.unpackLong("logTableAccessDBID");
			timeFrom = unpacker.unpackInt("timeFrom");
			timeUntil = unpacker.unpackInt("timeUntil");
			maxAttempts = unpacker.unpackInt("maxAttempts");
			scriptDBID = unpacker.unpackLong("scriptDBID");
			state = new CfgObjectState(unpacker.unpackInt("state"));
			userProperties = unpacker.unpackTKVList("userProperties");
			unpacker.skipFinishMark();
			if (isDelta()) {
				deletedTreatmentDBIDs = unpacker.unpackVector("deletedTreatmentDBIDs",
					longClass != null ? longClass : (longClass =
					classForName("java.lang.Long")), algm);
				deletedUserProperties = unpacker.unpackTKVList("deletedUserProperties");
				changedUserProperties = unpacker.unpackTKVList("changedUserProperties");
				unpacker.skipFinishMark();
			}
		}
		catch (CfgWrongAPIParametersException e) {
			throw new CfgObjectUnpackingErrorException();
		}
	}
	/**
	 * Merges compareWith, for instance a delta built by diff, into this object field by field, and
	 * returns true if any field changed. The treatment list is updated from both the added and the
	 * deleted lists of compareWith, and the result replaces this object's list.
	 */
	public boolean update(CfgData compareWith)
											  throws CfgIllegalCallException,
													 CfgWrongAPIParametersException,
													 CfgWrongItemException {
		boolean changed = super.update(compareWith);
		if (update(description, ((CfgCallingList)compareWith).description)) {
			description = (String)getResult(0);
			changed = true;
		}
		if (update(tableAccessDBID, ((CfgCallingList)compareWith).tableAccessDBID)) {
			tableAccessDBID = new Long(((Long)getResult(0)).longValue());
			changed = true;
		}
		if (update(filterDBID, ((CfgCallingList)compareWith).filterDBID)) {
			filterDBID = new Long(((Long)getResult(0)).longValue());
			changed = true;
		}
		if (update(treatmentDBIDs, ((CfgCallingList)compareWith).treatmentDBIDs,
			((CfgCallingList)compareWith).deletedTreatmentDBIDs, null)) {
			treatmentDBIDs = (Vector)getResult(0);
			changed = true;
		}
		if (update(logTableAccessDBID, ((CfgCallingList)compareWith).logTableAccessDBID)) {
			logTableAccessDBID = new Long(((Long)getResult(0)).longValue());
			changed = true;
		}
		if (update(timeFrom, ((CfgCallingList)compareWith).timeFrom)) {
			timeFrom = (Integer)getResult(0);
			changed = true;
		}
		if (update(timeUntil, ((CfgCallingList)compareWith).timeUntil)) {
			timeUntil = (Integer)getResult(0);
			changed = true;
		}
		if (update(maxAttempts, ((CfgCallingList)compareWith).maxAttempts)) {
			maxAttempts = (Integer)getResult(0);
			changed = true;
		}
		if (update(scriptDBID, ((CfgCallingList)compareWith).scriptDBID)) {
			scriptDBID = new Long(((Long)getResult(0)).longValue());
			changed = true;
		}
		// True if the superclass or any field here reported a change.
		return changed;
	}
}
