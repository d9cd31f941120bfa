/*
 * Declares the callbacks a session uses to report added, changed and deleted objects and read
 * access grants, each naming the delivering session.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgID;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;

import java.util.HashMap;

/**
 * Receives object change and read access notifications delivered through a
 * CfgSession.
 */
public interface CfgNotificationListener {
    public void onObjectAdded(CfgObject obj, long notif_id, CfgSession sess);

    /**
     * The refreshable folder applies this delta to any matching object it has collected during a
     * refresh.
     */
    public void onObjectChanged(CfgObject obj, CfgSession sess);

    public void onObjectDeleted(Long id, CfgObjectType type, CfgSession sess);

    public void onReadAccess(CfgID object_id, java.util.HashMap permitted, CfgSession sess);
}
