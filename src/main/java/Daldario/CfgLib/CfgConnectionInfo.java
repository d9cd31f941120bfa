package Daldario.CfgLib;

/**
 * <p>
 * The class CfgConnectionInfo holds the parameters of a connection to the
 * Configuration Server:
 * <li>Session number </li>
 * <li>Configuration server host name. </li>
 * <li>Number of the socket on which this CfgClient connects to the Configuration Server.
 * <li>Configuration server port.
 * <li>Application type (see <code>CfgAppType</code>).
 * <li>Application name and password.
 * <li>User name and password.
 * <li>Configuration server session identifier.
 * <li>Backup configuration server session identifier.
 * <li>Connection protocol.
 * <li>Unsolicited event number.
 */
public class CfgConnectionInfo {
	

	/**
	 * This field contains a session number to the Configuration Server.
	 */
	long sessionNumber;

	/**
	 * The number of the socket on which this CfgClient connects to the
	 * Configuration Server.
	 * 
	 */
	int socket;

	/**
	 * Host name of the Configuration Server.
	 */
	String host;

	/**
	 * Port of the Configuration Server.
	 */
	int port;

	/**
	 * Application type of this application.
	 */
	CfgAppType appType;

	/**
	 * Application name specified for the CfgClient.
	 */
	String appName;

	/**
	 * Application password.
	 */
	String appPassword;
	
	/**
	 * User name used for login.
	 */
	String userName;
	
	/**
	 * User password.
	 */
	String userPassword;
	
	/**
	 * Configuration server session identifier.
	 */
	long serverDBID;

	/**
	 * Backup configuration server session identifier.
	 */
	long backupServerDBID;

	/**
	 * Connection protocol.
	 */
	String protocol;
	
	/**
	 * Unsolicited event number.
	 */
	long unsolEventNumber;

	/**
	 * 
	 * Creates an empty CfgConnectionInfo object.
	 * 
	 */

	public CfgConnectionInfo() {

	}

	/**
	 * 
	 * Creates a CfgConnectionInfo object with specified user name and
	 * user password fields.
	 * 
	 * 
	 * 
	 * @param u
	 *            User name.
	 * 
	 * @param p
	 *            User password.
	 * 
	 */

	public CfgConnectionInfo(String u, String p) {
		// All other fields keep Java defaults: null references and zero numbers.
		userName = u;
		userPassword = p;
	}

	/**
	 * Overwrites only the seven login fields, even when a getter returns null. Session number,
	 * socket, server identifiers, protocol and unsolicited event number keep their current values.
	 */
	void set(CfgOpenConnectionParams p) {
		host = p.getHost();
		port = p.getPort();
		appType = p.getAppType();
		appName = p.getAppName();
		appPassword = p.getAppPass();
		userName = p.getUserName();
		userPassword = p.getUserPass();
	}

	public String toString() {

		// Both passwords are written as a fixed "****" and never read, so the string can be
		// logged. Session number, socket, server identifiers, protocol and event number are left
		// out.
		return new StringBuffer("[host=").append(host).append(",port=").append(
				Integer.toString(port)).append(",appType=").append(appType)
				.append(",appName=").append(appName).append(",app_pass=")
				.append("****").append(",userName=").append(userName)
				.append(",userPass=").append("****").append("]")
				.toString();
	}
}
