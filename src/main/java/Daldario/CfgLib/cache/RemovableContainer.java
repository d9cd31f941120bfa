package Daldario.CfgLib.cache;

interface RemovableContainer {
	/**
	 * Called when the data container is being removed.
	 */
	void beingRemoved();
}
