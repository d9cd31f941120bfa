/*
 * Hands out the default implementations: a new session or asynchronous cache on each call, and
 * folders made by the given cache.
 */
package Daldario.CfgLib.cache;

public class CfgSessionFactory {
	public CfgSession createSession() throws Exception {
		return new CfgSessionImpl();
	}

	public CfgCache createCache() {
		return (new CfgAsyncCacheImpl());
	}

	public CfgCacheFolder createFolder (CfgCache cache, String folderName)
	{
		return cache.createFolder(folderName);
	}
}
