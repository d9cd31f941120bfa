package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgIllegalCallException;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgWrongAPIParametersException;
import Daldario.CfgLib.CfgWrongItemException;

import java.util.List;

public abstract class CfgObjectDynamicContainer implements
		CfgObjectImmutableContainer {

	/**
	 * Load state of a container's contents.
	 */
	public static final class LRcode {
		public static final LRcode EMPTY = new LRcode("EMPTY");
		public static final LRcode LOADING = new LRcode("LOADING");
		public static final LRcode LOADED = new LRcode("LOADED");
		public static final LRcode LOAD_FAILED = new LRcode("LOAD_FAILED");
		public static final LRcode LOAD_INCOMPLETE = new LRcode("LOAD_INCOMPLETE");

		private final String name;

		private LRcode(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	/**
	 * Adds object into dynamic container.
	 * 
	 * @param obj
	 *            object to add
	 * @return true only when object is added otherwise false.
	 */
	abstract boolean addObject(CfgObject obj);

	/**
	 * Performs update of the existing object that must exist in the container.
	 * 
	 * @param updates
	 *            information for update
	 * @return object updated or null meaning object couldn't be updated.
	 * @throws CfgWrongItemException
	 * @throws CfgIllegalCallException
	 * @throws CfgWrongAPIParametersException
	 */
	abstract CfgObject modifyObject(CfgObject updates)
			throws CfgWrongAPIParametersException, CfgIllegalCallException,
			CfgWrongItemException;

	/**
	 * Returns the stored object with the same type and ID as the given one.
	 * 
	 * @param modupdate
	 *            object whose stored counterpart is looked up
	 * @return stored object or null
	 */
	abstract CfgObject objectModified(CfgObject modupdate);

	/**
	 * Removes object from the container.
	 * 
	 * @param object
	 *            object to remove.
	 * @return false only when no object has been removed.
	 */
	abstract boolean removeObject(CfgObject object);

	/**
	 * Removes object from the container.
	 * 
	 * @param actualType
	 *            actual object type
	 * @param objectDBID
	 *            object ID
	 * @return false only when no object has been removed.
	 */
	abstract boolean removeObject(CfgObjectType actualType, Long objectDBID);

	abstract void clear();

	/**
	 * Supposed to be 'conditional' add, i.e. if already contains object with
	 * same id - do not update.
	 * 
	 * @param object
	 *            to register.
	 * @return true only when object has been added.
	 */
	boolean conditionalAdd(CfgObject object) {
		return addObject(object);
	}

	public abstract CfgObject getObject(CfgObjectType actualType, Long objectId);

	public abstract List getObjects();
}
