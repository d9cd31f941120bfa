package Daldario.CfgLib;

import Daldario.ComLib.TKV.TKVList;

/**
 * <p>
 * This class implements the CfgClientProvider API interface, whose methods are
 * used to get information about configuration objects with the Configuration
 * Server. The CfgClientProvider class also implements the
 * CfgClientExposeable.ProviderEx interface. Each request registers the given
 * consumer under the returned request ID, and the matching pass* method hands
 * the result event back to that consumer.
 * <p>
 */

public class CfgClientProvider extends CfgClient implements
		CfgClientExposeable.ProviderEx {
	/**
	 * 
	 * Creates an instance of a configuration client.
	 * 
	 */
	public CfgClientProvider() throws CfgWrongAPIParametersException,
			CfgInternalError, Exception {
	}

	/**
	 * 
	 * Creates an instance of a configuration client.
	 * 
	 * 
	 * 
	 * @param port
	 *            Port passed to the base client.
	 * 
	 */
	public CfgClientProvider(int port) throws CfgWrongAPIParametersException,
			CfgInternalError, Exception {
		super(port);
	}

	/**
	 * 
	 * Creates an instance of the configuration client.
	 * 
	 * 
	 * 
	 * @param host
	 *            Host name of the Configuration Server to whom the client
	 *            connects.
	 * 
	 * @param port
	 *            Port number of the Configuration Server to whom the client is
	 *            attempting a connection.
	 * 
	 * @param appType
	 *            Specified application type of the client.
	 * 
	 * @param appName
	 *            Application name for the client.
	 * 
	 * @param appPassword
	 *            Password for the application name specified by appName.
	 * 
	 * @param userName
	 *            User name supplied by the client.
	 * 
	 * @param userPassword
	 *            Password associated with the user name specified by userName.
	 * 
	 * 
	 */

	public CfgClientProvider(String host, int port, CfgAppType appType,
			String appName, String appPassword, String userName,
			String userPassword) throws CfgWrongAPIParametersException,
			CfgInternalError, Exception {
		super(host, port, appType, appName, appPassword, userName, userPassword);
	}

	/**
	 * 
	 * Creates an instance of the configuration client.
	 * 
	 * 
	 * 
	 * @param host
	 *            Host name of the Configuration Server to whom the client
	 *            connects.
	 * 
	 * @param port
	 *            Port number of the Configuration Server to whom the client is
	 *            attempting a connection.
	 * 
	 * @param appType
	 *            Specified application type of the client.
	 * 
	 * @param appName
	 *            Application name for the client.
	 * 
	 * @param appPassword
	 *            Password for the application name specified by appName.
	 * 
	 * @param userName
	 *            User name supplied by the client.
	 * 
	 * @param userPassword
	 *            Password associated with the user name specified by userName.
	 * 
	 * @param timOut
	 *            Timeout passed to the base client.
	 * 
	 */

	public CfgClientProvider(String host, int port, CfgAppType appType,
			String appName, String appPassword, String userName,
			String userPassword, int timOut)
			throws CfgWrongAPIParametersException, CfgInternalError, Exception {
		super(host, port, appType, appName, appPassword, userName, userPassword,
				timOut);
	}

	/**
	 * 
	 * Creates an instance of the configuration client.
	 * 
	 * 
	 * 
	 * @param host
	 *            Host name of the Configuration Server to whom the client
	 *            connects.
	 * 
	 * @param port
	 *            Port number of the Configuration Server to whom the client is
	 *            attempting a connection.
	 * 
	 * @param appType
	 *            Specified application type of the client.
	 * 
	 * @param appName
	 *            Application name for the client.
	 * 
	 * @param appPassword
	 *            Password for the application name specified by appName.
	 * 
	 * @param userName
	 *            User name supplied by the client.
	 * 
	 * @param userPassword
	 *            Password associated with the user name specified by userName.
	 * 
	 * @param timOut
	 *            Timeout passed to the base client.
	 * 
	 * @param clientExposed
	 *            Flag passed to the base client.
	 * 
	 */

	public CfgClientProvider(String host, int port, CfgAppType appType,
			String appName, String appPassword, String userName,
			String userPassword, int timOut, boolean clientExposed)
			throws CfgWrongAPIParametersException, CfgInternalError, Exception {
		super(host, port, appType, appName, appPassword, userName, userPassword,
				timOut, clientExposed);
	}

	/**
	 * 
	 * Creates an instance of the configuration client.
	 * 
	 * 
	 * 
	 * @param server
	 *            Server address string passed to the base client.
	 * 
	 * @param appType
	 *            Specified application type of the client.
	 * 
	 * @param appName
	 *            Application name for the client.
	 * 
	 * @param appPassword
	 *            Password for the application name specified by appName.
	 * 
	 * @param userName
	 *            User name supplied by the client.
	 * 
	 * @param userPassword
	 *            Password associated with the user name specified by userName.
	 * 
	 */

	public CfgClientProvider(String server, CfgAppType appType, String appName,
			String appPassword, String userName, String userPassword)
			throws CfgWrongAPIParametersException, CfgInternalError, Exception {
		super(server, appType, appName, appPassword, userName, userPassword);
	}

	/**
	 * 
	 * Creates an instance of the configuration client.
	 * 
	 * 
	 * 
	 * @param server
	 *            Server address string passed to the base client.
	 * 
	 * @param appType
	 *            Specified application type of the client.
	 * 
	 * @param appName
	 *            Application name for the client.
	 * 
	 * @param appPassword
	 *            Password for the application name specified by appName.
	 * 
	 * @param userName
	 *            User name supplied by the client.
	 * 
	 * @param userPassword
	 *            Password associated with the user name specified by userName.
	 * 
	 * @param timOut
	 *            Timeout passed to the base client.
	 * 
	 */

	public CfgClientProvider(String server, CfgAppType appType, String appName,
			String appPassword, String userName, String userPassword,
			int timOut) throws CfgWrongAPIParametersException,
			CfgInternalError, Exception {
		super(server, appType, appName, appPassword, userName, userPassword,
				timOut);
	}

	/**
	 * 
	 * Creates an instance of the configuration client.
	 * 
	 * 
	 * 
	 * @param server
	 *            Server address string passed to the base client.
	 * 
	 * @param appType
	 *            Specified application type of the client.
	 * 
	 * @param appName
	 *            Application name for the client.
	 * 
	 * @param appPassword
	 *            Password for the application name specified by appName.
	 * 
	 * @param userName
	 *            User name supplied by the client.
	 * 
	 * @param userPassword
	 *            Password associated with the user name specified by userName.
	 * 
	 * @param timOut
	 *            Timeout passed to the base client.
	 * 
	 * @param clientExposed
	 *            Flag passed to the base client.
	 * 
	 */

	public CfgClientProvider(String server, CfgAppType appType, String appName,
			String appPassword, String userName, String userPassword,
			int timOut, boolean clientExposed)
			throws CfgWrongAPIParametersException, CfgInternalError, Exception {
		super(server, appType, appName, appPassword, userName, userPassword,
				timOut, clientExposed);
	}

	/**
	 * 
	 * Adds a new object to the Configuration Database.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 * @param t
	 *            Object type.
	 * 
	 * @param c
	 *            Object information.
	 * 
	 */

	public long addObject(CfgClientExposeable.Consumer co, CfgObjectType t,
			CfgObject c) throws CfgObjectPackingErrorException,
			CfgNotConnectedException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = addObject(t, c);
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	/**
	 * 
	 * Adds a new object to the Configuration Database, passing an additional
	 * value with the request.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 * @param t
	 *            Object type.
	 * 
	 * @param c
	 *            Object information.
	 * 
	 * @param l
	 *            Additional request value.
	 * 
	 */

	public long addObjectEx(CfgClientExposeable.Consumer co, CfgObjectType t,
			CfgObject c, long l) throws CfgObjectPackingErrorException,
			CfgNotConnectedException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = addObjectEx(t, c, l);
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	/**
	 * 
	 * Performs authentication of a specified user.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 * @param u
	 *            User name supplied by the client.
	 * 
	 * @param p
	 *            Password associated with the user name specified by userName.
	 * 
	 */

	public long authenticateUser(CfgClientExposeable.Consumer co, String u,
			String p) throws CfgNotConnectedException,
			CfgWrongAPIParametersException, CfgCallNotSupportedException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = authenticateUser(u, p);
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	/**
	 * 
	 * Makes a request to change information within a configuration object of
	 * the specified type.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 * @param t
	 *            Object type.
	 * 
	 * @param c
	 *            Object information.
	 * 
	 */

	public long changeObjectInfo(CfgClientExposeable.Consumer co,
			CfgObjectType t, CfgObject c)
			throws CfgObjectPackingErrorException, CfgNotConnectedException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = changeObjectInfo(t, c);
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	/**
	 * 
	 * Changes a user password.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 * @param u
	 *            User name corresponding to the password to be changed.
	 * 
	 * @param o
	 *            Old user password.
	 * 
	 * @param n
	 *            New user password.
	 * 
	 */

	public long changePassword(CfgClientExposeable.Consumer co, String u,
			String o, String n) throws CfgNotConnectedException,
			CfgWrongAPIParametersException, CfgCallNotSupportedException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = changePassword(u, o, n);
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	/**
	 * 
	 * Makes a request to delete the object of a specified type and with a
	 * specified database ID.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 * @param t
	 *            Object type.
	 * 
	 * @param l
	 *            Object DBID
	 * 
	 */

	public long deleteObject(CfgClientExposeable.Consumer co, CfgObjectType t,
			long l) throws CfgNotConnectedException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = deleteObject(t, l);
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	/**
	 * 
	 * Requests the access control list settings for the specified object.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 * @param id
	 *            Global object identifier.
	 * 
	 * @param acl
	 *            The location in which to store the object's access control
	 *            list.
	 * 
	 */

	public long getACL(CfgClientExposeable.Consumer co, CfgID id, CfgACL acl)
			throws CfgNotConnectedException, CfgWrongAPIParametersException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = getACL(id, acl);
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	/**
	 * 
	 * Requests the current backup configuration server session identifier.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 */

	public long getConfServerBackupDBID(CfgClientExposeable.Consumer co)
			throws CfgNotConnectedException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = getConfServerBackupDBID();
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	/**
	 * 
	 * Requests the current configuration server session identifier.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 */

	public long getConfServerDBID(CfgClientExposeable.Consumer co)
			throws CfgNotConnectedException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = getConfServerDBID();
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	/**
	 * 
	 * Request for the client's licensing information.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 */

	public long getLicensingInfo(CfgClientExposeable.Consumer co)
			throws CfgNotConnectedException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = getLicensingInfo();
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	/**
	 * 
	 * Requests locale information.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 * @param localeId
	 *            Locale ID.
	 * 
	 */

	public long getLocaleInfo(CfgClientExposeable.Consumer co, long localeId)
			throws CfgNotConnectedException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = getLocaleInfo(localeId);
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	/**
	 * 
	 * Requests the number of objects of the specified object type, matching the
	 * specified filter.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 * @param t
	 *            Object type.
	 * 
	 * @param filter
	 *            Data-selection condition based on the TKV formatted structure.
	 * 
	 */

	public long getObjectCount(CfgClientExposeable.Consumer co,
			CfgObjectType t, TKVList filter) throws CfgNotConnectedException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = getObjectCount(t, filter);
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	/**
	 * 
	 * Requests information about an object's permissions.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 * @param u
	 *            User ID.
	 * 
	 * @param id
	 *            Global object identifier.
	 * 
	 */

	public long getObjectPermissions(CfgClientExposeable.Consumer co,
			CfgID u, CfgID id) throws CfgNotConnectedException,
			CfgWrongAPIParametersException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = getObjectPermissions(u, id);
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	/**
	 * 
	 * Requests the schema file by name.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 * @param name
	 *            Schema object name.
	 * 
	 */

	public long getSchemaFile(CfgClientExposeable.Consumer co, String name)
			throws CfgNotConnectedException, CfgCallNotSupportedException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = getSchemaFile(name);
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	/**
	 * 
	 * Requests for information about schema items.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 */

	public long getSchemaInfo(CfgClientExposeable.Consumer co)
			throws CfgNotConnectedException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = getSchemaInfo();
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	protected final boolean passAccessChanged(CfgEvent e) {
		CfgClientExposeable.Consumer co = findConsumer(e.cfgRequestID, true);
		if (co == null)
			return false;
		co.onAccessChanged(e.intValue != 0, e.cfgRequestID, this);
		return true;
	}

	protected final boolean passAccessInfo(CfgEvent e) {
		CfgClientExposeable.Consumer co = findConsumer(e.cfgRequestID, true);
		if (co == null)
			return false;
		co.onAccessInfo(e.cfgACL, e.cfgRequestID, this);
		return true;
	}

	protected final boolean passAuthenticated(CfgEvent e) {
		CfgClientExposeable.Consumer co = findConsumer(e.cfgRequestID, true);
		if (co == null)
			return false;
		co.onAuthenticated(
				(e.cfgErrorCode == null ? ""
						: (e.cfgErrorCode.getErrorType().getEnumValue() != 0 ? ""
								: e.cfgErrorCode.getErrorString())),
				e.cfgRequestID, this);
		return true;
	}

	protected final boolean passConfServerDBID(CfgEvent e) {
		CfgClientExposeable.Consumer co = findConsumer(e.cfgRequestID, true);
		if (co == null)
			return false;
		co.onConfservInfo(e.intValue, e.longValue.intValue(), e.cfgRequestID,
				this);
		return true;
	}

	protected final boolean passFailed(CfgEvent e) {
		CfgClientExposeable.Consumer co = findConsumer(e.cfgRequestID, true);
		if (co == null)
			return false;
		co.onFailed(e.cfgErrorCode, e.cfgRequestID, this);
		return true;
	}

	protected final boolean passLicenseInfo(CfgEvent e) {
		CfgClientExposeable.Consumer co = findConsumer(e.cfgRequestID, true);
		if (co == null)
			return false;
		co.onLicenseInfo(e.intValue, e.cfgRequestID, this);
		return true;
	}

	protected final boolean passLocaleChanged(CfgEvent e) {
		CfgClientExposeable.Consumer co = findConsumer(e.cfgRequestID, true);
		if (co == null)
			return false;
		co.onLocaleChanged(e.localeChanged, e.cfgRequestID, this);
		return true;
	}

	protected final boolean passLocaleInfo(CfgEvent e) {
		CfgClientExposeable.Consumer co = findConsumer(e.cfgRequestID, true);
		if (co == null)
			return false;
		co.onLocaleInfo(e.intValue, e.cfgRequestID, this);
		return true;
	}

	protected final boolean passObjPermission(CfgEvent e) {
		CfgClientExposeable.Consumer co = findConsumer(e.cfgRequestID, true);
		if (co == null)
			return false;
		co.onObjectPermission(e.intValue, e.cfgRequestID, this);
		return true;
	}

	protected final boolean passObjectAdded(CfgEvent e) {
		CfgClientExposeable.Consumer co = findConsumer(e.cfgRequestID, true);
		if (co == null)
			return false;
		co.onObjectAdded(e.cfgObject, e.cfgRequestID, this);
		return true;
	}

	protected final boolean passObjectAddedEx(CfgEvent e) {
		CfgClientExposeable.Consumer co = findConsumer(e.cfgRequestID, true);
		if (co == null)
			return false;
		co.onObjectAddedEx(e.cfgObject, e.intValue, e.cfgRequestID, this);
		return true;
	}

	protected final boolean passObjectChanged(CfgEvent e) {
		CfgClientExposeable.Consumer co = findConsumer(e.cfgRequestID, true);
		if (co == null)
			return false;
		co.onInfoChanged(e.cfgRequestID, this);
		return true;
	}

	protected final boolean passObjectCount(CfgEvent e) {
		CfgClientExposeable.Consumer co = findConsumer(e.cfgRequestID, true);
		if (co == null)
			return false;
		co.onObjectCount(e.intValue, e.cfgRequestID, this);
		return true;
	}

	protected final boolean passObjectDeleted(CfgEvent e) {
		CfgClientExposeable.Consumer co = findConsumer(e.cfgRequestID, true);
		if (co == null)
			return false;
		co.onObjectDeleted(e.longValue, e.cfgObjectType, e.cfgRequestID, this);
		return true;
	}

	protected final boolean passPasswordChanged(CfgEvent e) {
		CfgClientExposeable.Consumer c = findConsumer(e.cfgRequestID, true);
		if (c == null)
			return false;
		c.onPasswordChanged(e.cfgRequestID, this);
		return true;
	}

	protected final boolean passSchemaInfo(CfgEvent e) {
		CfgClientExposeable.Consumer co = findConsumer(e.cfgRequestID, true);
		if (co == null)
			return false;
		co.onSchemaInfo(e.cfgRequestID, this);
		return true;
	}

	protected final boolean passSchemafile(CfgEvent e) {
		CfgClientExposeable.Consumer co = findConsumer(e.cfgRequestID, true);
		if (co == null)
			return false;
		co.onSchemafile(e.schemafile, e.cfgRequestID, this);
		return true;
	}

	protected final boolean passXMLResult(CfgEvent e) {
		CfgClientExposeable.Consumer co = findConsumer(e.cfgRequestID, true);
		if (co == null)
			return false;
		co.onXMLResult(e.strValue, e.cfgRequestID, this);
		return true;
	}

	/**
	 * 
	 * Makes a request to remove the correspondence between a string and a
	 * locale.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 * @param ns
	 *            Name space.
	 * 
	 * @param localeId
	 *            Locale ID.
	 * 
	 * @param stringId
	 *            String ID.
	 * 
	 */

	public long removeLocalePair(CfgClientExposeable.Consumer co, int ns,
			int localeId, int stringId) throws CfgNotConnectedException,
			CfgCallNotSupportedException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = removeLocalePair(ns, localeId, stringId);
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	/**
	 * 
	 * Sends a request to set access control settings for an object to the
	 * configuration server.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 * @param acl
	 *            Data that contains the object's access control list.
	 * 
	 * @param overwrite
	 *            Determines whether or not to overwrite all of the records in
	 *            the access control list.
	 * 
	 */

	public long setACL(CfgClientExposeable.Consumer co, CfgACL acl,
			boolean overwrite) throws CfgNotConnectedException,
			CfgWrongAPIParametersException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = setACL(acl, overwrite);
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	/**
	 * 
	 * Associates a string identifier with a specified string, name space,
	 * and locale.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 * @param ns
	 *            Name space.
	 * 
	 * @param localeId
	 *            Locale ID.
	 * 
	 * @param stringId
	 *            String ID.
	 * 
	 * @param description
	 *            Description of the locale-specific string value.
	 * 
	 * @param options
	 *            Option value assigned to the locale-specific string.
	 * 
	 */

	public long setLocalePair(CfgClientExposeable.Consumer co, int ns,
			int localeId, int stringId, String description, int options)
			throws CfgNotConnectedException, CfgCallNotSupportedException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = setLocalePair(ns, localeId, stringId, description, options);
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

	/**
	 * 
	 * Requests an update of objects.
	 * 
	 * 
	 * 
	 * @param co
	 *            Reference to the consumer object.
	 * 
	 * @param type
	 *            Request argument passed to the base client.
	 * 
	 */

	public long updateObjects(CfgClientExposeable.Consumer co, String type)
			throws CfgNotConnectedException, CfgCallNotSupportedException {
		if (co == null)
			return -2;
		long r_id = -1;
		synchronized (service_req) {
			r_id = updateObjects(type);
			if (r_id != -1)
				service_req_put(new Long(r_id), co);
		}
		return r_id;
	}

}
