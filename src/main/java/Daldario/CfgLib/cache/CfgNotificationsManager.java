package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgErrorCode;
import Daldario.CfgLib.CfgObjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The logic for adding and removing net notification (change notifications, read
 * access notifications) and storing information during state of transition of
 * particular session.
 */
class CfgNotificationsManager extends CfgAggregateRunner implements CfgSessionListener {
    private ArrayList registered = new ArrayList();
    private ArrayList unreg = new ArrayList();
    private HashMap unreg_rq = new HashMap();
    private ArrayList newn = new ArrayList();
    private HashMap new_rq = new HashMap();
    /* subscribed tenant ids, indexed by object type enum value */
    private Set[] cur_reg;
    /**
     * connected status
     */
    private boolean connected = false;
    private CfgSessionImpl sess = null;

    private boolean register_read_access = false;

    /**
     * Creates a notifications manager for the given session.
     * 
     * @param inSession
     *            CfgSessionImpl instance which will be used to register
     *            subscriptions against.
     */
    public CfgNotificationsManager(CfgSessionImpl inSession) {
        cur_reg = new Set[38];
        this.sess = inSession;
        if (sess == null)
            throw new NullPointerException("CfgNotificationsManager: CfgSessionImpl instance should not be null");

        for (int i = 0; i <= 37; i++) {
            cur_reg[i] = Collections.synchronizedSet(new HashSet());
        }
    }

    /**
     * Adds notification subscription.
     * 
     * @param subscr
     *            CfgSessionNotificationSubscription instance
     * @return True, if subscription was enqueued and will be eventually
     *         registered against underlying Configuration Server instance,
     *         otherwise false
     */
    synchronized boolean addSubscription(CfgSessionNotificationSubscription subscr) {
        cur_reg[subscr.getObjectType().getEnumValue()].add(new Long(subscr.tenantId));
        if (newn.contains(subscr) || registered.contains(subscr))
            return false;
        if (unreg.contains(subscr))
            unreg.remove(subscr);
        newn.add(subscr);
        if (connected)
            sendSingleNotifReq(subscr, new_rq, true);
        return true;
    }

    public boolean getRegisterReadAccess() {
        return register_read_access;
    }

    protected final static int indexOf(ArrayList al, CfgSessionNotificationSubscription subscr) {
        for (int i = 0; i < al.size(); i++) {
            if (subscr.match((CfgSessionNotificationSubscription) al.get(i)))
                return i;
        }
        return -1;
    }

    public synchronized void onConnectionEstablished(CfgSession s) {
        connected = true;

        // go through list of registered results
        unreg.clear();
        newn.addAll(registered);
        registered.clear();
        sendNotifReq(newn.iterator(), new_rq, true);
    }

    public synchronized void onConnectionRestored(CfgSession s) {
        connected = true;

        // resend pending registrations and unregistrations
        sendNotifReq(newn.iterator(), new_rq, true);
        sendNotifReq(unreg.iterator(), unreg_rq, false);
    }

    public synchronized void onLostConnection(CfgSession s) {
        connected = false;
        unreg_rq.clear();
        new_rq.clear();
    }

    public synchronized boolean onRequestFailed(long requestid, CfgSession s, CfgErrorCode errorcode) {
        
        CacheDebug.put(new StringBuffer().append("CfgNotificationsManager::onRequestFailed - ").append(requestid).toString());
        
        CfgSessionNotificationSubscription sub;
        Long key = new Long(requestid);

        if (new_rq.containsKey(key))
            sub = (CfgSessionNotificationSubscription) new_rq.remove(key);

        else if (unreg_rq.containsKey(key))
            sub = (CfgSessionNotificationSubscription) unreg_rq.remove(key);

        return super.onRequestFailed(requestid, s, errorcode);
    }

    public synchronized void onRequestSucceeded(long requestid, CfgSession s) {
        
        CacheDebug.put(new StringBuffer().append("CfgNotificationsManager::onRequestSucceeded - ").append(requestid).toString());
        
        CfgSessionNotificationSubscription sub;
        Long key = new Long(requestid);

        if (new_rq.containsKey(key)) {
            sub = (CfgSessionNotificationSubscription) new_rq.remove(key);
            if (newn.remove(sub))
                registered.add(sub);
        } else if (unreg_rq.containsKey(key)) {
            sub = (CfgSessionNotificationSubscription) unreg_rq.remove(key);
            unreg.remove(sub);
        }

        super.onRequestSucceeded(requestid, s);
    }

    /**
     * Registers CfgSessionReadAccNotifSubscription subscription. If current
     * instance has been already subscribed via
     * CfgSessionReadAccNotifSubscription, returns true without adding
     * another subscription.
     * 
     * @return True if this object had been registered previously, otherwise
     *         false
     */
    public boolean registerReadAccess(CfgSessionErrorListener cesl) {
        if (register_read_access)
            return true;

        register_read_access = true;
        addSubscription(new CfgSessionReadAccNotifSubscription(cesl));
        return false;
    }

    /**
     * Removes notification subscription.
     * 
     * @param subscr
     *            CfgSessionNotificationSubscription instance
     * @return True, if subscription was enqueued and will be eventually
     *         unregistered from underlying Configuration Server instance,
     *         otherwise false
     */
    synchronized boolean removeSubscription(CfgSessionNotificationSubscription subscr) {
        cur_reg[subscr.getObjectType().getEnumValue()].remove(new Long(subscr.tenantId));

        if (unreg.contains(subscr))
            return false;

        if (!newn.contains(subscr) && !registered.contains(subscr))
            return true;

        boolean is_reg = false;
        if (newn.contains(subscr))
            newn.remove(subscr);
        else {
            registered.remove(subscr);
            is_reg = true;
        }

        if (connected) {
            unreg.add(subscr);
            sendSingleNotifReq(subscr, unreg_rq, false);
        } else if (is_reg)
            unreg.add(subscr);

        return true;
    }

    protected final void sendNotifReq(Iterator it, HashMap rq, boolean add) {
        while (it.hasNext()) {
            sendSingleNotifReq((CfgSessionNotificationSubscription) it.next(), rq, add);
        }
    }

    protected final void sendSingleNotifReq(CfgSessionNotificationSubscription sub, HashMap rq, boolean add) {
        long reqid = add ? this.sess.registerNotification(sub, this) : this.sess.unregisterNotification(sub, this);
        if (reqid == -1) {
            int retry_count = 10;
            while (retry_count-- != 0 && reqid == -1) {
                if (sub.onRequestFailed(sess, null))
                    reqid = add ? this.sess.registerNotification(sub, this) : this.sess.unregisterNotification(sub, this);
                else
                    break;
            }
        }

        if (reqid != -1) {
            add(sub, reqid);
            rq.put(new Long(reqid), sub);
        }
    }

    public boolean subscribedFor(CfgObjectType type, Long dbid) {
        if (type == null)
            return false;

        else
            return cur_reg[type.getEnumValue()].contains(dbid == null ? new Long(0) : dbid);
    }

    /**
     * Unregister CfgSessionReadAccNotifSubscription subscription if present.
     * 
     * @return True if the subscription had been previously registered and
     *         successfully unregistered, otherwise false (object wasn't
     *         registered)
     */
    public boolean unregisterReadAccess(CfgSessionErrorListener cesl) {
        if (!register_read_access)
            return false;

        register_read_access = false;
        removeSubscription(new CfgSessionReadAccNotifSubscription(cesl));
        return true;
    }

}
