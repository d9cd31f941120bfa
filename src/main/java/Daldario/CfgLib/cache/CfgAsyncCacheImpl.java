/*
 * An AsynchronousContainer exists only while the cache is bound to a session whose providerEx() is
 * non-null. Until then, each async call validates its object and returns -1. Each request wraps
 * the caller's consumer in an Applier, so results reach the cache and the session listeners before
 * the consumer. The persistence setting is kept in the cache itself, so a value set before binding
 * is handed to the container built at bound.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgErrorCode;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgWrongAPIParametersException;

/**
 * The cache made by CfgSessionFactory: CfgCacheImpl whose asynchronous
 * changes (CfgAsynchronousContainer) run through an AsynchronousContainer
 * over the bound session. Results are applied to the cache, passed to the
 * other listeners of the session, then to the caller's consumer.
 * The last flag of each async call marks the request persistent: it is kept
 * over a lost connection and resent when the session is restored.
 */
final class CfgAsyncCacheImpl extends CfgCacheImpl
  {
    /**
     * Null until bound with a provider, and set back to null by unbound.
     */
    private AsynchronousContainer ac = null;
    /**
     * Kept outside the container so the setting survives unbinding and is applied to the next
     * container.
     */
    private boolean keep_abandoned = false;

    public boolean bound(CfgSession sess) throws ClassCastException
      {
        if (super.bound(sess) == false)
          {
            return(false);
          }
        // Without a provider no container is made, and async calls then return -1.
        if (providerEx() != null)
          {
            ac = new AsynchronousContainer(providerEx(), null);
            ac.keepAbandoned(keep_abandoned);
          }
        return(true);
      }

    public boolean unbound(CfgSession sess)
      {
        if (super.unbound(sess) == false)
          {
            return(false);
          }
        if (ac != null)
          {
            // Resets the container before dropping it, so it does not keep requests across
            // sessions.
            ac.reset();
            ac = null;
          }
        return(true);
      }

    public void onConnectionEstablished(CfgSession sess)
      {
        if (ac != null)
          {
            // The container is told before the cache handles the new connection.
            ac.connectionEstablished();
          }
        super.onConnectionEstablished(sess);
      }

    public void onConnectionRestored(CfgSession sess)
      {
        // On restore the order is reversed: the cache handles the event first, then the container
        // is told.
        super.onConnectionRestored(sess);
        if (ac != null)
          {
            ac.connectionRestored();
          }
      }

    public long asyncAddObject(CfgObject o, Long folder, CfgAsynchronousContainer.Consumer consumer, boolean begin_tran) throws CfgWrongAPIParametersException
      {
        AsynchronousContainer c = container(o);
        // -1 means no container, that is, the cache is not bound or has no provider. Otherwise the
        // container's token is returned.
        return((c == null) ? -1 : c.asyncAddObject(o, new Applier(consumer), folder, this, begin_tran));
      }

    public long asyncAddObject(CfgObject o, String folder, CfgAsynchronousContainer.Consumer consumer, boolean begin_tran) throws CfgWrongAPIParametersException
      {
        // A null name means no folder. A name that matches no subfolder throws rather than falling
        // back to no folder; for example, a missing "X" raises the exception.
        CfgCacheFolder f = (folder == null) ? null : getSubFolderByName(folder);
        if (folder != null && f == null)
          {
            throw new CfgWrongAPIParametersException("CfgCache::asyncAddObject - no folder " + folder);
          }
        return(asyncAddObject(o, (f == null) ? null : f.getIdObj(), consumer, begin_tran));
      }

    public long asyncChangeObject(CfgObject o, CfgAsynchronousContainer.Consumer consumer, boolean begin_tran) throws CfgWrongAPIParametersException
      {
        AsynchronousContainer c = container(o);
        return((c == null) ? -1 : c.asyncChangeObject(o, new Applier(consumer), this, begin_tran));
      }

    public long asyncRemoveObject(CfgObject o, CfgAsynchronousContainer.Consumer consumer, boolean begin_tran) throws CfgWrongAPIParametersException
      {
        AsynchronousContainer c = container(o);
        return((c == null) ? -1 : c.asyncRemoveObject(o, new Applier(consumer), this, begin_tran));
      }

    public boolean asyncPersistentTransactions()
      {
        return(keep_abandoned);
      }

    /**
     * Returns the previous setting and applies the new one to the current container, if any.
     */
    public boolean asyncPersistentTransactions(boolean trans)
      {
        boolean prev = keep_abandoned;
        keep_abandoned = trans;
        if (ac != null)
          {
            ac.keepAbandoned(trans);
          }
        return(prev);
      }

    public void releasePersistent()
      {
        if (ac != null)
          {
            // Has no effect while no container exists.
            ac.dispose_abandoned();
          }
      }

    /* the container of the bound session, null while the cache is not bound */
    private AsynchronousContainer container(CfgObject o) throws CfgWrongAPIParametersException
      {
        // Validation runs before the container check, so a null object or type throws even when
        // the cache is unbound.
        if (o == null || o.getObjectType() == null)
          {
            throw new CfgWrongAPIParametersException("CfgCache - no object or object type");
          }
        return(ac);
      }

    /* applies a result to the cache and passes it on to the caller's consumer */
    private final class Applier implements CfgAsynchronousContainer.Consumer
      {
        private final CfgAsynchronousContainer.Consumer consumer;

        Applier(CfgAsynchronousContainer.Consumer consumer)
          {
            this.consumer = consumer;
          }

        public void onAbandoned(CfgObject o, long token)
          {
            if (consumer != null)
              {
                consumer.onAbandoned(o, token);
              }
          }

        public void onAdded(CfgObject o, Long folder_id, long token)
          {
            if (o != null)
              {
                // A null added object skips the cache and the session listeners but is still
                // passed to the consumer. The folder's DBID range is not checked here.
                addObjectToFolderNoDBIDRangeCheck(o, folder_id, true);
                propagateDirectlyAdded(o, token);
              }
            if (consumer != null)
              {
                consumer.onAdded(o, folder_id, token);
              }
          }

        public void onChanged(CfgObject delta, long token)
          {
            // The cache is changed before other listeners and the consumer see the delta, so they
            // observe the updated cache.
            changeObjectDirectly(delta);
            propagateDirectlyChanged(delta);
            if (consumer != null)
              {
                consumer.onChanged(delta, token);
              }
          }

        public void onDeleted(CfgObject o, long token)
          {
            removeObjectDirectly(o);
            propagateDirectlyRemoved(o);
            if (consumer != null)
              {
                consumer.onDeleted(o, token);
              }
          }

        public void onFailed(CfgObject o, long token, CfgErrorCode error)
          {
            if (consumer != null)
              {
                consumer.onFailed(o, token, error);
              }
          }
      }
  }
