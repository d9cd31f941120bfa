/*
 * Client contract for a configuration server connection: connect with host, port, application type
 * and name, and application and user credentials. Then register listeners, error listeners,
 * notification subscriptions and caches on the session. The getters return the values passed to
 * connect, connected and offlineSince report link state, and a reconnection algorithm can be set
 * or read.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgAppType;
import Daldario.CfgLib.CfgNotConnectedException;
import Daldario.CfgLib.CfgReconnectionAlg;
import Daldario.CfgLib.CfgWrongAPIParametersException;

import java.net.ConnectException;

/**
 * CfgSession - holds configuration server client interface
 */
public interface CfgSession {

	/**
	 * The declared Exception already covers the narrower exception types listed beside it.
	 */
	public boolean connect(String host, int port, CfgAppType type, String appName,
			String appPass, String username, String userPass)
			throws CfgWrongAPIParametersException, Exception,
			ConnectException, CfgNotConnectedException;

	public boolean addListener(CfgSessionListener csl);

	public boolean removeListener(CfgSessionListener csl);

	public boolean addErrorListener(CfgSessionErrorListener csel);

	public boolean removeErrorListener(CfgSessionErrorListener csel);

	/**
	 * Requested disconnect - if connected.
	 * 
	 * @return true only when requested to disconnect.
	 */
	public boolean disconnect();

	public String getHost();

	public int getPort();

	public CfgAppType getAppType();

	public String getAppName();

	public String getAppPassword();

	public String getUserName();

	public String getUserPassword();

	public boolean connected();

	public long offlineSince();

	/**
	 * Binding ties a cache to this session; unbindCache undoes it, and both report the result as a
	 * boolean.
	 */
	public boolean bindCache(CfgCache c);

	public boolean unbindCache(CfgCache c);

	public boolean addSubscription(CfgSessionNotificationSubscription csns);

	public boolean removeSubscription(CfgSessionNotificationSubscription csns);

	public boolean setReconnectionAlgorithm(CfgReconnectionAlg cra);

	public CfgReconnectionAlg getReconnectionAlgorithm();
}
