package Daldario.CfgLib.cache;

/**
 * A container whose contents can be refreshed from the Configuration Server.
 */
public interface CfgRefresheableObjectContainer
{
	/**
	 * Submits a refresh; the returned code carries the refresh reference id
	 * (later given to CfgCacheListener.onFolderRefreshed) or is one of the
	 * error constants, compared by identity.
	 */
	public CfgRefresheableObjectContainer.Rcode refresh();

	public static class Rcode
	{
		public static final Rcode CONCURRENT_REFRESH  = new Rcode(-1, "CONCURRENT_REFRESH");
		public static final Rcode LOADING_IN_PROGRESS = new Rcode(-2, "LOADING_IN_PROGRESS");
		public static final Rcode DISCONNECTED        = new Rcode(-3, "DISCONNECTED");
		public static final Rcode FOLDER_DETACHED     = new Rcode(-4, "FOLDER_DETACHED");
		public static final Rcode CACHE_DETACHED      = new Rcode(-5, "CACHE_DETACHED");
		public static final Rcode INVALID_PARAMS      = new Rcode(-6, "INVALID_PARAMS");
		public static final Rcode FAILED_TO_SUBMIT    = new Rcode(-7, "FAILED_TO_SUBMIT");

		private final long reference_id;
		private final String name;

		public Rcode(long reference_id)
		{
			this(reference_id, null);
		}

		private Rcode(long reference_id, String name)
		{
			this.reference_id = reference_id;
			this.name = name;
		}

		/**
		 * @return the refresh reference id, negative for an error code
		 */
		public final long getReferenceId()
		{
			return reference_id;
		}

		public String toString()
		{
			return name != null ? name : "[reference_id=" + reference_id + "]";
		}
	}
}
