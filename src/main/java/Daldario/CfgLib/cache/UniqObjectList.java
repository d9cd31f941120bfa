/*
 * Holds at most one copy of each object, keyed by object type and DBID, and records for each
 * object the folder containers currently holding it. As a folder listener, an addition registers
 * the object once and appends the container to its fold_ref, while a removal only drops the
 * container. last_o and last_rc cache the most recent lookup, which getObject also refreshes, so
 * repeated notifications about one object skip the map lookup.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgIllegalCallException;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgWrongAPIParametersException;
import Daldario.CfgLib.CfgWrongItemException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class UniqObjectList extends CfgObjDynContImpl implements
		CfgCacheFolderListener {

	/**
	 * List of containers for one object; the same container can appear more than once if it is
	 * added twice.
	 */
	static final class fold_ref {
		ArrayList folders = new ArrayList();
	}
	
	private CfgObject last_o = null;
	private fold_ref  last_rc = null;
	
	// Folder references per object type, indexed by the type's enum value.
	private final Map [] obj_by_type = new HashMap[38];
	
	public UniqObjectList(boolean sorted) {
		super(sorted);
		for(int q=0; q < obj_by_type.length; q++) {
			obj_by_type[q] = new HashMap();
		}
	}
	public UniqObjectList() {
		super();
		for(int q=0; q < obj_by_type.length; q++) {
			obj_by_type[q] = new HashMap();
		}
	}
	/**
	 * True when nothing is cached, or when the cached object is another instance with a different
	 * type enum or DBID. A distinct instance with the same type and DBID counts as the cached one.
	 */
	private final boolean mismatched(CfgObject obj) {
		return  last_o == null || 
				last_o != obj &&
				(last_o.getObjectType().getEnumValue() != obj.getObjectType().getEnumValue() ||
				 last_o.DBID.longValue() != obj.DBID.longValue());
	}
	
	public void onObjectAdded(CfgObject obj,
			CfgObjectImmutableContainer container) {
		if(mismatched(obj)) {
			// getObject also refreshes last_rc as a side effect.
			last_o = getObject(obj.getObjectType(), obj.DBID);
			if(last_o == null) {
				CacheDebug.put("UniqObjectList::onObjectAdded - adding new obj="+CacheDebug.obj(obj));
				last_o = obj;
				last_rc = new fold_ref();
				super.addObject(obj);
				// The new fold_ref starts empty and receives the container below.
				obj_by_type[obj.getObjectType().getEnumValue()].put(obj.DBID, last_rc);
			} else {
				CacheDebug.put("UniqObjectList::onObjectAdded - reusing obj="+CacheDebug.obj(obj));
				last_rc = (fold_ref)obj_by_type[obj.getObjectType().getEnumValue()].get(obj.DBID);
			}
		} else {
			CacheDebug.put("UniqObjectList::onObjectAdded - prefetched obj="+CacheDebug.obj(obj));
		}
		// A null container, as passed by addObject, registers the object without linking it to any
		// folder.
		if(container != null) {
			last_rc.folders.add(container);
		}
	}
	
	public boolean validateAddition(CfgObject obj, CfgCacheFolder folder) {
		return true;
	}
	
	public void onObjectChanged(CfgObject oldObj, CfgObject newObj,
			CfgObjectImmutableContainer container) {
	}
	
	public void onObjectRemoved(CfgObject obj,
			CfgObjectImmutableContainer container) {
		// An object that is not stored is ignored entirely.
		if(mismatched(obj)) {
			last_o = getObject(obj.getObjectType(), obj.DBID);
			if(last_o == null) {
				return;
			}
			last_rc = (fold_ref)obj_by_type[obj.getObjectType().getEnumValue()].get(obj.DBID);
		}
		// Removes only this container, and the object stays listed even after its last folder is
		// gone.
		last_rc.folders.remove(container);
	}
	
	boolean addObject(CfgObject obj) {
		onObjectAdded(obj, null);
		return true;
	}
	
	/**
	 * An unknown object is added first, so the caller gets its new empty fold_ref instead of null.
	 */
	fold_ref getAccomodatingFolders(CfgObject obj) {
		if(mismatched(obj)) {
			last_o = getObject(obj.getObjectType(), obj.DBID);
			if(last_o == null) {
				addObject(obj);
			} else {
				last_rc = (fold_ref)obj_by_type[obj.getObjectType().getEnumValue()].get(obj.DBID);
			}
		}
		return last_rc;
	}
	
	void clear() {
		super.clear();
		for(int q=0; q < obj_by_type.length; q++) {
			obj_by_type[q].clear();
		}
	}
	
	CfgObject modifyObject(CfgObject obj)
			throws CfgWrongAPIParametersException, CfgIllegalCallException,
			CfgWrongItemException {
		return null;
	}
	
	boolean removeObject(CfgObject obj) {
		return (obj == null) ? false : removeObject(obj.getObjectType(), obj.DBID);
	}
	
	boolean removeObject(CfgObjectType objectType, Long DBID) {
		boolean rc = super.removeObject(objectType, DBID);
		obj_by_type[objectType.getEnumValue()].remove(DBID);
		// Drops the cached pair when it refers to the removed object, so a later call cannot reuse
		// a stale fold_ref.
		if(last_o != null && last_o.getObjectType().getEnumValue() == objectType.getEnumValue() &&
				last_o.DBID.longValue() == DBID.longValue()) {
			last_o = null;
			last_rc = null;
		}
		return rc;
	}
	/**
	 * Returns object by its type and DBID.
	 * 
	 * @param objectType
	 *            object type
	 * @param DBID
	 *            object's identification
	 * @return object if found, null otherwise
	 */
	public CfgObject getObject(CfgObjectType objectType, Long DBID) {
		// Overwrites the lookup cache on every call, whether or not the object is found.
		last_o = super.getObject(objectType, DBID);
		if(last_o == null) {
			last_rc = null;
		} else {
			last_rc = (fold_ref)obj_by_type[last_o.getObjectType().getEnumValue()].get(last_o.DBID);
		}
		return last_o;
	}
}
