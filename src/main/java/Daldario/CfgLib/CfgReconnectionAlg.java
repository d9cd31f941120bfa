/*
 * Declares how a client picks the server parameters to reconnect to and sets the reconnection
 * period.
 */
package Daldario.CfgLib;

public interface CfgReconnectionAlg {

    public CfgOpenConnectionParams onReconnection(CfgOpenConnectionParams currentConnectionParams, CfgOpenConnectionParams[] knownServers, boolean thisServerIsPrimary);
    public long setReconnectionPeriod(long newValue);

}
