package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgObject;

public interface CfgObjectContainerListener {
	/**
	 * Invoked when object is added to the container.
	 * @param update modification details
	 * @param updatedObjectContainer underlying container
	 */
	public void onObjectAdded(CfgObject update, CfgObjectImmutableContainer updatedObjectContainer);
	
	public void onObjectRemoved(CfgObject update, CfgObjectImmutableContainer updatedObjectContainer);
	
	/**
	 * Invoked when object in container has been modified.
	 * @param updated object after modification
	 * @param up modification details
	 * @param updatedObjectContainer container
	 */
	public void onObjectChanged(CfgObject updated, CfgObject up, CfgObjectImmutableContainer updatedObjectContainer);
}
