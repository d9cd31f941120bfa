package Daldario.CfgLib;

public interface CfgConnListener {

	/**
	 * Callback method used to notify the listener about the successful
	 * connection to the configuration server.
	 * 
	 * @param parameters
	 *            openConnection parameters.
	 * @param serverTimeZoneOffset
	 *            Configuration server's timezone offset.
	 * @param serverTimeZoneDaylightOffset
	 *            Configuration server's timezone daylight offset.
	 */
	public abstract void onConnected(CfgOpenConnectionParams parameters,
			int serverTimeZoneOffset, int serverTimeZoneDaylightOffset);

	/**
	 * Callback method used to notify the listener that the existing
	 * connection to the configuration server was lost.
	 * 
	 * @param parameters
	 *            openConnection parameters.
	 */
	public abstract void onDisconnected(CfgOpenConnectionParams parameters);

}
