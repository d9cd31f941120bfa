/*
 * Sends add, change and delete requests for configuration objects through a ProviderEx and tracks
 * each one under the positive id the provider returns. The later server callback is routed back to
 * that request's consumer and also to the optional general consumer genc. Each accepted request is
 * stored as a Pending_req subclass in srv_req and removed when its callback arrives. On disconnect
 * a request is either reported abandoned or, when save_abandoned or its persist flag is set,
 * queued in abandoned_req. connectionRestored resubmits the queue in order, while
 * connectionEstablished reports every queued request as abandoned. While the queue is non-empty,
 * the public send methods refuse new work with -4.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgACL;
import Daldario.CfgLib.CfgClient;
import Daldario.CfgLib.CfgClientExposeable;
import Daldario.CfgLib.CfgErrorCode;
import Daldario.CfgLib.CfgEvent;
import Daldario.CfgLib.CfgException;
import Daldario.CfgLib.CfgLibSchema;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AsynchronousContainer implements 
    CfgAsynchronousContainer.Provider, CfgClientExposeable.Consumer
{
    /**
     * Passed as req_id by the public entry points to mean a first submission; any other value
     * marks a resubmission whose original id must be kept.
     */
    public static final long NO_REQ_ID = 0;

    /**
     * Queued removal; retrying calls the private asyncRemoveObject overload with the stored
     * req_id, so the -4 guard is bypassed and consumers keep seeing the first id.
     */
    private class Pending_rm extends Pending_req
    {
	public Pending_rm(long id, Long p, CfgObject i, 
			  CfgAsynchronousContainer.Consumer c, CfgModifiableCache m, 
			  boolean persist) 
	{ super(id, p, i, c, m, persist); }

	long retry_sending()
	{
	    return asyncRemoveObject
		( obj_or_delta, consumer, folder_container, 
		  req_id, persist );
	}
    }

    /**
     * Queued add; the retry also carries folderId, the only request kind that stores one.
     */
    private class Pending_add extends Pending_req
    {
	public Pending_add(long id, Long p, CfgObject i, 
			   CfgAsynchronousContainer.Consumer c, CfgModifiableCache m, 
			   boolean persist) 
	{ super(id, p, i, c, m, persist); }

	long retry_sending()
	{
	    return asyncAddObject
		( obj_or_delta, consumer, folderId, folder_container, 
		  req_id, persist );
	}
    }

    private class Pending_chg extends Pending_req
    {
	public Pending_chg(long id, Long p, CfgObject i, 
			   CfgAsynchronousContainer.Consumer c, CfgModifiableCache m, 
			   boolean persist) 
	{ super(id, p, i, c, m, persist); }

	long retry_sending()
	{
	    return asyncChangeObject
		( obj_or_delta, consumer, folder_container, 
		  req_id, persist );
	}
    }

    /**
     * Record of one in-flight request: srv_req keys it by the latest provider id, while req_id
     * stays the id consumers were first told about.
     */
    private abstract class Pending_req
    {
	/**
	 * The copy taken at first submission; a resubmission reuses this object and does not clone it
	 * again.
	 */
	public CfgObject obj_or_delta;
	public CfgAsynchronousContainer.Consumer consumer;

	public final CfgModifiableCache folder_container;
	/**
	 * Non-null only for adds; change and remove requests pass null, and only onObjectAdded reports
	 * it.
	 */
	public final Long folderId;

	public long req_id;
	
	/**
	 * When true, the request is queued at disconnect even if save_abandoned is false.
	 */
	boolean persist;
	
	Pending_req(long rid, Long f, CfgObject obj, 
		    CfgAsynchronousContainer.Consumer c,
		    CfgModifiableCache folder, boolean persist) 
	{
	    req_id = rid;
	    folderId = f;
	    folder_container = folder;
	    consumer = c;
	    obj_or_delta = obj;
	    
	    this.persist = persist;
	}

	abstract long retry_sending();

	/**
	 * Returns true when the provider accepts the retry with a positive id; otherwise only the
	 * per-request consumer, not genc, is told the request is abandoned, and the request is
	 * dropped.
	 */
	boolean resubmit()
	{
	    if( retry_sending() > 0 )
		return true;

	    if( consumer != null )
		consumer.onAbandoned( obj_or_delta, req_id );
	    return false;
	}
    }

    /**
     * Raw map from a Long provider id to its Pending_req; every lookup removes the entry.
     */
    private final HashMap srv_req = new HashMap();
    /**
     * FIFO queue of requests kept across a disconnect, drained by connectionRestored or
     * dispose_abandoned.
     */
    private final List abandoned_req = new ArrayList();

    private CfgClientExposeable.ProviderEx exposed_prov;
    private CfgAsynchronousContainer.Consumer genc;

    /**
     * Points to srv_req, so while a send holds it, put_srv_req and get_srv_req on other threads
     * wait until the new request is registered and cannot miss its id.
     */
    private final Object send_recv_mutex;
    private boolean save_abandoned;

    public AsynchronousContainer
	( CfgClientExposeable.ProviderEx prov, 
	  CfgAsynchronousContainer.Consumer consumer ) 
    {
	exposed_prov = prov;
	genc = consumer;
	send_recv_mutex = srv_req;

	save_abandoned = false;
	
	// Rejected here because every send dereferences the provider.
	if( exposed_prov == null )
	    {
		throw new IllegalArgumentException
		    ( "CfgClientExposeable.ProviderEx is null" );
	    }
    }

    public final long asyncAddObject
	( CfgObject obj, CfgAsynchronousContainer.Consumer cons, 
	  Long id, CfgModifiableCache folder, final boolean persist ) 
    {
	// Returns -4 without contacting the provider; callers, like resubmit, treat any non-positive
	// result as not sent.
	if( abandoned_req.size() > 0 )
	    /* cannot allow new requests whereas there are still those, old 
	     * ones, pending
	     */
	{
	    return -4;
	}
	else
	{
	    // NO_REQ_ID makes the stored request take the provider id as its req_id and a clone of
	    // obj.
	    return asyncAddObject
		( obj, cons, id, folder, NO_REQ_ID, persist );
	}
    }

    private final long asyncAddObject
	( CfgObject obj, CfgAsynchronousContainer.Consumer cons, 
	  Long id, CfgModifiableCache folder, long req_id,
                  boolean persist) 
    {
	synchronized( send_recv_mutex )
	{
	    // Starts at -1, so a CfgException is printed and reported to the caller as -1 with nothing
	    // stored.
	    long rid = -1;
	    try
	    {
		rid = exposed_prov.addObject
		    ( this, obj.getObjectType(), obj );
	    }
	    catch( CfgException e )
	    {
		CfgClient.stderr( e );
		return rid;
	    }
	    
	    // A non-positive id is returned as is and leaves srv_req unchanged.
	    if( rid > 0 )
	    {
		// Example: a first add gets id 17 and is stored with req_id 17; after reconnect the retry
		// gets id 42, is stored under key 42 but still with req_id 17, so callbacks report 17.
		final boolean user_gen = req_id != NO_REQ_ID;
		
		put_srv_req
		    ( rid, new Pending_add
		      ( user_gen ? req_id : rid, id,
			( user_gen ? 
			  obj :
			  ( CfgObject )obj.clone() ),    
			cons, folder , persist) );
	    }
	    return rid;
	}
    }

    public final long asyncChangeObject
	( CfgObject obj, CfgAsynchronousContainer.Consumer cons, 
	  CfgModifiableCache folder, final boolean persist) 
    {
	if( abandoned_req.size() > 0 )
	    /* cannot allow new requests whereas there are still those, old 
	     * ones, pending
	     */
	{
	    return -4;
	}
	else
	{
	    return asyncChangeObject
		( obj, cons, folder, NO_REQ_ID, persist);
	}
    }

    private final long asyncChangeObject
	( CfgObject obj, CfgAsynchronousContainer.Consumer cons, 
	  CfgModifiableCache folder, long req_id, boolean persist ) 
    {
	synchronized( send_recv_mutex )
	{
	    long rid = -1;
	    try
	    {
		// Sends the whole object as the change; folderId is stored as null.
		rid = exposed_prov.changeObjectInfo
		    ( this, obj.getObjectType(), obj );
	    }
	    catch( CfgException e )
	    {
		CfgClient.stderr( e );
		return rid;
	    }

	    if( rid > 0 )
	    {
		final boolean user_gen = req_id != NO_REQ_ID;
		
		put_srv_req
		    ( rid, new Pending_chg
		      ( user_gen ? req_id : rid, null,
			( user_gen ? obj : ( CfgObject )obj.clone() ),  
			cons, folder, persist) );
	    }
	    return rid;
	}
    }

    public final long asyncRemoveObject
	( CfgObject obj, CfgAsynchronousContainer.Consumer cons, 
	  CfgModifiableCache folder, final boolean persist) 
    {
	if( abandoned_req.size() > 0 )
	    /* cannot allow new requests whereas there are still those, old 
	     * ones, pending
	     */
	{
	    return -4;
	}
	else
	{
	    return asyncRemoveObject
		( obj, cons, folder, NO_REQ_ID, persist);
	}
    }

    private final long asyncRemoveObject
	( CfgObject obj, CfgAsynchronousContainer.Consumer cons, 
	  CfgModifiableCache folder, long req_id, boolean persist) 
    {
	synchronized( send_recv_mutex )
	{
	    long rid = -1;
	    try
	    {
		// Only type and DBID go to the provider, but the full object is stored so onDeleted can
		// report it.
		rid = exposed_prov.deleteObject
		    ( this, obj.getObjectType(), obj.DBID );
	    }
	    catch( CfgException e )
	    {
		CfgClient.stderr( e );
		return rid;
	    }

	    if( rid > 0 )
	    {
		final boolean user_gen = req_id != NO_REQ_ID;
		
		put_srv_req
		    ( rid, new Pending_rm
		      ( user_gen ? req_id : rid, null,
			( user_gen ? obj : ( CfgObject )obj.clone() ), 
			cons, folder, persist) );
	    }
	    return rid;
	}
    }

    /**
     * A fresh connection does not resubmit; queued requests are reported abandoned to both
     * consumers.
     */
    protected final void connectionEstablished()
    {
	CacheDebug.put( "AsynchronousContainer: connectionEstablished" );
	dispose_abandoned();
    }

    protected final void connectionRestored()
    {
	// Each request is popped before it is resubmitted, so a failed retry is not requeued; a
	// successful one is stored in srv_req under its new id.
	for( Pending_req req = pop_abd_req(); req != null;
	     req = pop_abd_req() )
	{
	    // The logged size is what remains after this pop.
	    CacheDebug.put( new StringBuffer()
			    .append( "AsyncContainer: abandoned_req.size=" )
			    .append( abandoned_req.size() )
			    .append( ", resubmitting rid=" )
			    .append( req.req_id )
			    .toString() );
	    req.resubmit();
	}
    }

    protected final void dispose_abandoned() 
    {
	Pending_req req;

	CacheDebug.put( new StringBuffer()
			.append( "AsynchronousContainer: clearing " )
			.append( abandoned_req.size() )
			.append( " pending requests" )
			.toString() );

	for( req = pop_abd_req(); req != null; req = pop_abd_req() )
	{
	    req.consumer.onAbandoned( req.obj_or_delta, req.req_id );
	    if( genc != null )
		genc.onAbandoned( req.obj_or_delta, req.req_id );
	}
    }

    /**
     * Removes as it reads, so each provider id yields at most one callback; a second callback for
     * the same id finds nothing and is only logged.
     */
    public final Pending_req get_srv_req( long id )
    {
	synchronized( srv_req )
	{
	    return ( Pending_req )srv_req.remove( new Long( id ) );
	}
    }

    public final boolean keepAbandoned()
    {
	return save_abandoned;
    }

    /**
     * Sets the flag and returns its previous value.
     */
    public final boolean keepAbandoned(boolean saveorelse)
    {
        boolean save_previous = save_abandoned;
        save_abandoned = saveorelse;
	return save_previous;
    }

    public void onAbandonedAtDisconnect
	(long id, CfgClientExposeable.ProviderReader srv)
    { 
	// The entry leaves srv_req either way. Example: save_abandoned false with persist true still
	// queues it, and only both false reports it abandoned now.
	Pending_req req = get_srv_req( id );
	
	if( req == null )
	    CfgClient.stderr( "AsynchronousContainer::onAbandonedAtDisconnect, cannot find originator for req=" + id );
	else
	{
	    if( ! save_abandoned && ! req.persist )  
	    {
		req.consumer.onAbandoned( req.obj_or_delta, req.req_id );
		if( genc != null )
		    genc.onAbandoned( req.obj_or_delta, req.req_id );
	    }
	    else    /* keep it for resubmission on reconnect */
	    {
		CacheDebug.put( new StringBuffer()
				.append( "AsynchronousContainer::onAbandonedAtDisconnect, saving abandoned req=" )
				.append( req.req_id )
				.toString() );

		put_abd_req( req );
	    }
	}
    }

    /**
     * The empty handlers below touch no pending request, so entries stay in srv_req until one of
     * the routed callbacks, a disconnect or reset arrives.
     */
    public void onAccessChanged(boolean l, long a, CfgClientExposeable.Provider p)
    { 
    }

    public void onAccessInfo(CfgACL l, long a, CfgClientExposeable.Provider p)
    { 
    }

    public void onAuthenticated(String l, long a, CfgClientExposeable.Provider p)
    { 
    }

    public void onConfservInfo(int l, int rid, long a, CfgClientExposeable.Provider p)
    { 
    }

    public void onEndObjectList(long id, CfgClientExposeable.ProviderReader srv)
    { 
    }

    /**
     * The error code goes unchanged to both consumers with the stored object and original req_id.
     */
    public void onFailed(CfgErrorCode err, long id, CfgClientExposeable.Provider p)  
    { 
	Pending_req req = get_srv_req( id );
	
	if( req == null )
	    CfgClient.stderr( "AsynchronousContainer::onEvent, cannot find originator for req=" + id );
	else
	{
	    req.consumer.onFailed( req.obj_or_delta, req.req_id, err );
	    if( genc != null )
		genc.onFailed( req.obj_or_delta, req.req_id, err ); 
	}
    }
    
    public void onInfoChanged(long id, CfgClientExposeable.ProviderEx p) 
    { 
	Pending_req req = get_srv_req( id );
	
	if( req == null )
	    CfgClient.stderr( "AsynchronousContainer::onEvent, cannot find originator for req=" + id );
	else
	{
	    req.consumer.onChanged( req.obj_or_delta, req.req_id );
	    if( genc != null )
		genc.onChanged( req.obj_or_delta, req.req_id );
	}
    }
    
    public void onLicenseInfo (int x, long type, CfgClientExposeable.Provider p)
    { 
    }

    public void onLocaleChanged( CfgLibSchema.CfgLibEnumPairNotification pair, long id, 
				 CfgClientExposeable.ProviderEx p) 
    { 
    }

    public void onLocaleInfo(int l, long type, CfgClientExposeable.Provider p)
    { 
    }

    /**
     * Reports the object the server sent, not the stored copy, together with the folder id kept
     * for the add.
     */
    public void onObjectAdded(CfgObject o, long id, CfgClientExposeable.ProviderEx p) 
    { 
	Pending_req req = get_srv_req( id );
	
	if( req == null )
	    CfgClient.stderr( "AsynchronousContainer::onEvent, cannot find originator for req=" + id );
	else
	{
	    req.consumer.onAdded(o, req.folderId, req.req_id);
	    if( genc != null )
		genc.onAdded( o, req.folderId, req.req_id );
	}
    }

    /**
     * Ignores x and routes by the request id a.
     */
    public void onObjectAddedEx(CfgObject o, int x, long a, CfgClientExposeable.ProviderEx p) 
    { onObjectAdded( o, a, p ); }

    public void onObjectCount(int l, long a, CfgClientExposeable.Provider p)
    { 
    }

    public void onObjectDeleted(long id, CfgObjectType type, 
				long rid, CfgClientExposeable.ProviderEx p) 
    { 
	// Looks up by rid, the request id; the first argument is the deleted object's id and is not
	// used here.
	Pending_req req = get_srv_req( rid );

	if( req == null )
	    CfgClient.stderr( "AsynchronousContainer::onEvent, cannot find originator for req=" + rid );
	else
	{
	    req.consumer.onDeleted( req.obj_or_delta, req.req_id );
	    if( genc != null )
		genc.onDeleted( req.obj_or_delta, req.req_id );
	}
    }

    public void onObjectPermission(int l, long type, CfgClientExposeable.Provider p)
    { 
    }

    public void onObjectRetrieved(CfgObject cfb, long l, CfgClientExposeable.ProviderReader p)
    { 
    }

    public void onPasswordChanged(long id, CfgClientExposeable.Provider p)
    { 
    }

    public void onSchemaInfo(long id, CfgClientExposeable.Provider p)
    { 
    }

    public void onSchemafile (CfgEvent.SchemaFileNotification sch, long rid, CfgClientExposeable.ProviderEx p)
    { 
    }

    public void onXMLResult(String xml, long id, CfgClientExposeable.ProviderEx p)
    { 
    }

    /**
     * Takes from the head, so requests replay in the order they were abandoned; null on empty ends
     * the drain loops.
     */
    public final Pending_req pop_abd_req()
    {
	synchronized( abandoned_req )
	{
	    return abandoned_req.size() == 0 ? 
		null : ( Pending_req )abandoned_req.remove(0);
	}
    }

    public final void put_abd_req( Pending_req req )
    {
	synchronized( abandoned_req )
	{ abandoned_req.add( req ); }
    }

    /**
     * A later put with the same id replaces the earlier request.
     */
    public final void put_srv_req( long id, Pending_req req )
    {
	synchronized( srv_req )
	{ srv_req.put( new Long( id ), req ); }
    }

    /**
     * Forgets every in-flight request, so their later callbacks are only logged; abandoned_req is
     * left as is and genc is dropped.
     */
    protected void reset() 
    {
	CacheDebug.put( new StringBuffer()
			.append( "AsynchronousContainer: purging " )
			.append( srv_req.size() )
			.append( " requests upon reset()" )
			.toString() );

	synchronized( srv_req ) { srv_req.clear(); }

	genc = null;
    }
}
