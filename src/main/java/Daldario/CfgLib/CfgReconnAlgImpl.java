/*
 * Chooses the next server after a lost connection. It waits out a configurable pause, then steps
 * round-robin through the known servers, starting after the current one.
 */
package Daldario.CfgLib;

import Daldario.CfgLib.cache.CacheDebug;

public class CfgReconnAlgImpl implements CfgReconnectionAlg {

    private long    reconnect_timeout;
    private final Object pillow;


    public CfgReconnAlgImpl(long reconnect_timeout_){

	pillow = new Object();

	// Defaults to 10000 ms; a negative argument keeps the default, and zero turns the pause off.
	reconnect_timeout = 10000;

	if (reconnect_timeout_ >= 0)
	    reconnect_timeout = reconnect_timeout_;
    }


    public CfgOpenConnectionParams onReconnection(CfgOpenConnectionParams	currentConnectionParams, CfgOpenConnectionParams[] knownServers, boolean thisServerIsPrimary)
    {
	if (reconnect_timeout > 0)
	    {
		// Waits on a private lock for up to reconnect_timeout ms; an interrupt ends the wait early
		// and is swallowed.
		synchronized (pillow)
		    {
			try
			    {
				pillow.wait(reconnect_timeout);
			    }
			catch(InterruptedException ix)
			    {
			    }
		    }
	    }

	// With no known servers the current parameters are kept; with no current server, or only one
	// known server, the first entry is chosen.
	if (knownServers.length == 0)
	    return currentConnectionParams;

	if (currentConnectionParams == null || knownServers.length == 1)
	    return knownServers[0];

	int i;

	for (i=0; i<knownServers.length; i++)
	    {
		if (currentConnectionParams == knownServers[i])
		    break;

		if (currentConnectionParams.equals(knownServers[i]))
		    break;
	    }

	// Wraps around: with servers A, B, C and current C, i is 2 and A is chosen. A current server
	// missing from the list leaves i at 3, which also gives A.
	if (i+1 >= knownServers.length)
	    {
		CacheDebug.put("CfgReconnAlgImpl.onReconnect - reconnecting to " + knownServers[0]);
		return knownServers[0];
	    }
	
	CacheDebug.put("CfgReconnAlgImpl.onReconnect - reconnecting to " + knownServers[i+1]);

	return knownServers[i+1];
    }

    /**
     * Returns the previous period; a negative value leaves the period unchanged.
     */
    public long setReconnectionPeriod(long msec)
    {
	long reconnect_timeout_save = reconnect_timeout;
	if (msec >= 0)
	    reconnect_timeout = msec;

	return reconnect_timeout_save;
    }

}
