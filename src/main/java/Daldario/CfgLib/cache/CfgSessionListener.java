package Daldario.CfgLib.cache;

public interface CfgSessionListener {
/* <code>onConnectionEstablished</code> callback 
 * says that a new connection has been established.
 * @param session on which the connection was established
 */
void onConnectionEstablished(CfgSession session); 
/* <code>onLostConnection</code> callback 
 * says that connection to configuration 
 * server is lost.
 * @param session on which connection is lost
 */
void onLostConnection(CfgSession session);
/* <code>onConnectionRestored</code> callback 
 * says that a lost session has been restored.
 * @param session which was restored
 */
void onConnectionRestored(CfgSession session);
}
