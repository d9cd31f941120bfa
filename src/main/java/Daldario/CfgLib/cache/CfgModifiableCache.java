package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;

/**
 * The interface providing functionality of modifying folders of CfgCache.
 */
public interface CfgModifiableCache {

    /**
     * Adds particular CfgObject instance to the folder.
     * 
     * @param obj
     *            the CfgObject instance to be added
     * @param id
     *            the folder id as long
     * @see #removeObjectFromFolder
     */
    public CfgObject addObjectToFolder(CfgObject obj, Long id);

    /**
     * Removes particular CfgObject instance from the folder.
     * 
     * @param type
     *            the object type
     * @param id
     *            the object id
     * @return the CfgObject removed, or null if nothing has been affected
     * 
     * @see #addObjectToFolder
     */

    public CfgObject removeObjectFromFolder(CfgObjectType type, Long id, Long folderDbId);

    public CfgObject removeObjectFromFolder(CfgObjectType type, Long id, String name);

    /**
     * Adds particular CfgObject instance to the folder.
     * 
     * @param obj
     *            the CfgObject instance to be added
     * @param name
     *            the folder name
     * @see #removeObjectFromFolder
     */
    public CfgObject addObjectToFolder(CfgObject obj, String name);

}
