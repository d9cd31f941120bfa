package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgIllegalCallException;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgWrongAPIParametersException;
import Daldario.CfgLib.CfgWrongItemException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CfgObjDynContImpl extends CfgObjectDynamicContainer {

	private final Map[] obj_by_type = new Map[38];
	private final ArrayList obj_list = new ArrayList();

	public CfgObjDynContImpl(boolean synced) {
		for (int i = 0; i < obj_by_type.length; i++) {

			if (synced) {
				obj_by_type[i] = Collections.synchronizedMap(new HashMap());
			} else {
				obj_by_type[i] = new HashMap();
			}

			obj_list.add(Collections.unmodifiableMap(obj_by_type[i]));
		}
	}

	public CfgObjDynContImpl() {
		this(false);
	}

	boolean addObject(CfgObject object) {

		if (object == null
				|| obj_by_type[object.getObjectType().getEnumValue()].containsKey(object.DBID))
			return false;

		obj_by_type[object.getObjectType().getEnumValue()].put(object.DBID, object);
		return true;
	}

	/**
	 * Modifies an object with regards to concurrency.
	 */
	CfgObject modifyObject(CfgObject newpr) throws CfgWrongAPIParametersException,
			CfgIllegalCallException, CfgWrongItemException {

		CfgObject oldpr = null;

		if (newpr == null
				|| ((oldpr = (CfgObject) obj_by_type[newpr.getObjectType()
						.getEnumValue()].get(newpr.DBID)) == null)) {
			return null;
		}

		synchronized (oldpr) {
			if (!oldpr.update(newpr))
				return null;

		}
		return oldpr;
	}

	public CfgObject objectModified(CfgObject newpr) {
		return (CfgObject) obj_by_type[newpr.getObjectType().getEnumValue()].get(newpr.DBID);
	}

	boolean removeObject(CfgObject object) {

		if (object == null) {
			return false;
		} else {
			return obj_by_type[object.getObjectType().getEnumValue()].remove(object.DBID) != null;
		}
	}

	/**
	 * Removes object from this container, given the ID and actual type
	 * 
	 * @param cot
	 *            actual object type
	 * @param objectDBID
	 *            object ID
	 * @return true only when object has been removed
	 */
	boolean removeObject(CfgObjectType cot, Long objectDBID) {
		if (cot == null || objectDBID == null)
			return false;
		else
			return obj_by_type[cot.getEnumValue()].remove(objectDBID) != null;
	}

	public List getObjects() {
		return Collections.unmodifiableList(obj_list);
	}

	void clear() {
		for (int i = 0; i < obj_by_type.length; i++) {
			obj_by_type[i].clear();
		}
	}

	/**
	 * Objects of this container that are also (same type and DBID) in the other one.
	 * 
	 * @return [0] the objects of this container, [1] the matching objects of
	 *         the other container, in the same order
	 */
	ArrayList[] setIntersection(CfgObjDynContImpl other) {
		ArrayList[] common = new ArrayList[] { new ArrayList(), new ArrayList() };
		select(other, true, common[0], common[1]);
		return common;
	}

	/**
	 * @return the objects of this container whose type and DBID are not in
	 *         the other one
	 */
	ArrayList setDifference(CfgObjDynContImpl other) {
		ArrayList diff = new ArrayList();
		select(other, false, diff, null);
		return diff;
	}

	private void select(CfgObjDynContImpl other, boolean present, ArrayList mine, ArrayList theirs) {
		for (int i = 0; i < obj_by_type.length; i++) {
			Object[] objs = obj_by_type[i].values().toArray();
			for (int j = 0; j < objs.length; j++) {
				CfgObject o = (CfgObject) objs[j];
				CfgObject other_o = other.getObject(o.getObjectType(), o.DBID);
				if ((other_o != null) == present) {
					mine.add(o);
					if (theirs != null)
						theirs.add(other_o);
				}
			}
		}
	}

	public CfgObject getObject(CfgObjectType cot, Long DBID) {
		if (cot == null || DBID == null)
			return null;
		else
			return (CfgObject) obj_by_type[cot.getEnumValue()].get(DBID);
	}

}
