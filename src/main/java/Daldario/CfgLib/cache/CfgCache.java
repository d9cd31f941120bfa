package Daldario.CfgLib.cache;

import java.util.Collection;

public interface CfgCache extends CfgObjectImmutableContainer, 
		CfgCacheFolderContainer, CfgSessionListener, CfgSessionErrorListener,
		CfgResultListener, CfgNotificationListener, CfgModifiableCache, CfgAsynchronousContainer
{
	static interface Behavior{

		static interface State
		{
			interface LOADED
			{
				boolean processAddFilterToFolder(boolean other_filter);
				boolean processAddFilterToFolder();
			}
			CfgCache.Behavior.State.LOADED loaded();
		}
		CfgCache.Behavior.State inState();
	}
	
	boolean addSubfolder(CfgCacheFolder new_folder);
	
	boolean addTrigger(CfgNotificationListener listener);
	
	/**
	 * 
	 * @return {@link CfgCache.Behavior} instance implementing this cache behavior
	 */
	CfgCache.Behavior behavior();
	
	/**
	 * Attaches this cache to the server wrapped into given CfgSession object.
	 * Cache with empty 'objects' folder and nonempty 'unprocessed filters' folder
	 * may exist prior to been bound. Applied filters would be assigned to all loaded objects. 
	 * @param session instance implementing CfgClientSession interface
	 * @return true if no exception has risen
	 * @throws ClassCastException if given param doesn't implement {@link CfgClientSession}
	 */
	boolean bound(CfgSession session) throws ClassCastException;
	
	CfgCacheFolder createFolder(String folder_name);
	
	Collection getAllFolders();
	
	/**
	 * 
	 * @return instance of cache listener if such was previously set, 
	 * otherwise returns instance of internal AA cache listener 
	 */
	CfgCacheListener getListener();

	/**
	 * 
	 * @return reference to session instance currently bound to the cache, otherwise null
	 */
	CfgSession getSessionInstance();
	
	boolean removeTrigger(CfgNotificationListener listener);
	
	CfgCacheListener setListener(CfgCacheListener listener);
	
	/**
	 * Unbounds this cache from server session, if it is attached.
	 * @param session session to unbound the cache from
	 * @return true if cache is unbounded already or has been switched
	 * to unbounded state successfully
	 */
	boolean unbound(CfgSession session);
}
