/*
 * Operations a ConfigServerDestination needs from its owner: sending object reads, reporting load
 * completion, removing or pruning chain entries and queueing new destinations; DestinationsReader
 * implements them.
 */
package Daldario.CfgLib.reconnect;

import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgOpenConnectionParams;
import Daldario.CfgLib.cache.CfgReqResultReceiver;
import Daldario.ComLib.TKV.TKVList;

interface PrimBackupChainer
{
	CfgOpenConnectionParams currentlyConntectedTo();
	CfgOpenConnectionParams[] reconnectionChain();
	ConfigServerDestination get(Long app_dbid);
	void load(ConfigServerDestination cfgserv);
	void loadFinished(ConfigServerDestination cfgserv);
	long readObject(CfgObjectType type, TKVList filter, CfgReqResultReceiver esultReceiver);
	void remove(ConfigServerDestination cfgserv);
	void removeAllExcept(ConfigServerDestination cfgserv);
}
