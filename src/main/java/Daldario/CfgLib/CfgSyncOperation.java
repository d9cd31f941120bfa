/*
 * Turns the asynchronous request/response flow of a CfgSyncClient into blocking calls. Each
 * request method sends its request through a ProxyOperation adapter, gets back a request id, and
 * then waits on AwaitingConnData. The wait ends when cfgClientDispatchFunction, which receives
 * every incoming event, queues a response with that id or a server-disconnect event. Events with
 * request id 0 are kept in an aging list that callers drain with popEvent. The outcome of the
 * latest operation lives in shared fields (status, opResponse, obj, errorCode) and can be copied
 * into a per-thread OperationResponse. Each request method except open is synchronized, and an
 * open after close first waits up to two seconds for the server to confirm the disconnect.
 */
package Daldario.CfgLib;

import Daldario.CfgLib.util.TimingVector;
import Daldario.ComLib.TKV.TKVList;
import Daldario.ComLib.XKV.XKVList;

import java.net.ConnectException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/** 
  Synchronous wrapper around CfgSyncClient.
  Every object of this has an underlying CfgSyncClient, which does all the protocol related work behind the scene. **/

public class CfgSyncOperation implements CfgClientDispatchHandler
{
/**
 * Event type built from the value 11 in the static initializer; scanForResponse and the dispatcher
 * treat an event equal to it as the end of any pending wait. It stays null if its construction
 * throws.
 */
private static CfgEventType ServerDisconnectedET = null;

/**
 * Tracks a close() issued by this object, so that a later open() can wait until the disconnect
 * event for that same socket has been seen.
 */
private ManuallyClosed manuallyClosed = new ManuallyClosed();


/**
 * Holds the time and socket counter of the last manual close. close() calls set(), the dispatcher
 * calls reset() when a disconnect event arrives, and open() calls checkIfConfirmed().
 */
private class ManuallyClosed
{
/** Time to wait for confirmation of a manual closure, in milliseconds. **/
public long WaitMillis = 2000;

/**
 * Time of the last manual close in epoch milliseconds, or -1 when no close is waiting for
 * confirmation.
 */
private long at = -1;
/**
 * Socket counter recorded at close; reset() clears the state only when the disconnect it sees
 * carries this same counter.
 */
private int  sock = -1;

ManuallyClosed() { }

/**
 * Blocks for the rest of the WaitMillis window after the close, unless reset() notifies earlier.
 * Example: closed at 10000 ms, called at 10500 ms with WaitMillis 2000, so d is 500 and the wait
 * lasts about 1500 ms. When no close is pending (at is -1) or the window has already passed, it
 * returns at once; an interrupt just ends the wait early.
 */
protected void checkIfConfirmed() 
{
if (at != -1) {
  long d = System.currentTimeMillis() - at;
  if (d < WaitMillis) {
    try 
	{
	  // The elapsed time is measured again here rather than reusing d, so time spent between the
	  // check and taking the lock is not waited a second time.
	  synchronized (this) { wait(Math.abs(WaitMillis-(System.currentTimeMillis() - at))); }
	}
	catch (InterruptedException e) { }
  }
}
}

/**
 * Records a close; close() passes the client's socket counter, read right after the client was
 * closed.
 */
protected void set(int s)
{
at = System.currentTimeMillis();
sock = s;
}

protected void reset(int s)
{
// A disconnect for a different socket leaves the pending closure alone, so only the confirmation
// for the closed socket wakes a waiting open().
if (sock == s)
{
sock = -1; at = -1;
synchronized (this) { notify(); }
}
}

/** time when the closure was performed **/
protected long when() { return at; }

/** socket counter of the closed connection **/
protected int socket() { return sock; }
};


/**
 * Snapshot of one operation's outcome. populate() fills it at the end of each operation for the
 * thread that registered it with setResponseContainer.
 */
public final class OperationResponse
{
/** Status of last operation. **/
public int status = SCSuccess;

/** Status string. **/
public String status_str = null;

/** Error code. **/
public CfgErrorCode errorCode = null;

/** Response event received as the response. **/
public CfgEvent event = null;

/** Object affected by the response. **/
public CfgObject obj = null;

/**
 * Copies the outer object's current status, status text, response event, affected object and error
 * code. Those fields are shared by all threads, so the copy has to be taken before the next
 * operation overwrites them; the operations do this just before they return.
 */
void populate()
{
status = getStatus();
status_str = getStatusStr();
event = getResponseEvent();
obj = getAffectedObject();
errorCode = getErrorCode();
}

public String toString()
{
return new StringBuffer()
			 .append("[SyncOperResp: stat=")
			 .append(status)
			 .append("; statStr=")
			 .append(status_str)
			 .append(";event=")
			 .append(event)
			 .append("; obj=")
			 .append(obj)
			 .append("]").toString();
}
}


/**
 * list of unsolicited events that age out according to its policies
 */
private class AgingCfgEventsList extends TimingVector.CleanableVector
{

/**
 * some support inner class for aging events
 */
public class CfgAgedEvent extends TimingVector.TimestampedItem
{
/** the wrapped event */
protected CfgEvent ev;

/**
 * create an aged event instance
 * @param ev_ the event to wrap
 */
CfgAgedEvent(CfgEvent ev_) { ev = ev_; }
}

AgingCfgEventsList() { }

/**
 * Wraps the event in a timestamped item so the list's cleaning policies can age it out.
 */
protected void addEvent(CfgEvent e)
{
CfgAgedEvent ev = new CfgAgedEvent(e);
addElement(ev); // from the inherited structure
}

/**
 * Removes and returns the oldest event still held, or null when the list is empty.
 */
public CfgEvent popEvent()
{
CfgAgedEvent ev = (CfgAgedEvent)super.popHead();
return (ev == null) ? null : ev.ev;
}
}



/**
 * queue of responses and the request currently awaited
 */
private class AwaitingConnData
{
/**
 * Ten minutes (600000 ms): how long the policy added in the constructor keeps an unsolicited
 * event.
 */
private final long DefaultStorageTime = 600000;
/**
 * Request id the current operation waits for. -1 means nothing is awaited, so respond() wakes no
 * one.
 */
private long awaitingRequestId = -1;
/**
 * Responses to requests, in arrival order. It is guarded by its own monitor because the dispatcher
 * adds to it while the waiting thread removes from it.
 */
private Vector eventsQueue = new Vector();
/**
 * Events with request id 0, aged out by the policies attached to the list.
 */
private AgingCfgEventsList unsolicitedList = new AgingCfgEventsList();

/**
 * Installs the default ten-minute limit; callers can add policies with addPolicy or drop every
 * policy, this one included, with removeAllPolicies.
 */
public AwaitingConnData() { unsolicitedList.addPolicy(new TimingVector.TimeLimitPolicy(DefaultStorageTime)); }

/**
 * Routes an event by its request id. A nonzero id answers a request and joins eventsQueue. Id 0
 * marks it unsolicited, so it goes to the aging list, which is then purged of whatever its
 * policies mark obsolete. A null event is ignored.
 */
private void addEvent(CfgEvent e)
{
if (e != null) {
if (e.cfgRequestID != 0)
	synchronized (eventsQueue) { eventsQueue.addElement(e); }
else
	{
	unsolicitedList.addEvent(e);
	unsolicitedList.clearObsolete();
}
}
}

/**
 * Waits at most timeoutMsec, and only if no response is queued yet. The emptiness check and the
 * wait run under the monitor that respond() needs, so a signal sent after the check cannot slip in
 * before the wait begins. Object.wait(0) would wait without limit; callers pass at least 1 via
 * adjustTiming or CurrentConnectTimeout.
 */
private synchronized void await(int timeoutMsec)
{
if (eventsQueueIsEmpty())
	try 
	{
	this.wait(timeoutMsec);
    }
	catch (InterruptedException iex) { }
}

private boolean eventsQueueIsEmpty() { synchronized (eventsQueue) { return eventsQueue.isEmpty(); } }

/**
 * Removes and returns the oldest queued response, or null if the queue is empty.
 */
private CfgEvent extractHeadEvent()
{
CfgEvent ev = null;
synchronized (eventsQueue) { 
if (!eventsQueue.isEmpty()) 
	{
	ev = (CfgEvent)(eventsQueue.elementAt(0));
	eventsQueue.removeElementAt(0);
	}
}
return ev;
}

/**
 * Wakes the waiting thread whatever id it awaits; used for a server disconnect, which has to end
 * any wait.
 */
synchronized void forceRespond()
{
signal();
}

/**
 * Returns the oldest queued response without removing it, or null.
 */
private CfgEvent headEvent()
{
CfgEvent ev = null;
synchronized (eventsQueue) { 
if (!eventsQueue.isEmpty())
	ev = (CfgEvent)(eventsQueue.elementAt(0));
}
return ev;
}

/**
 * Clears the awaited id and drops every queued and unsolicited event, so a new connection does not
 * see events left over from the previous one.
 */
void initialize() { 
reset(); 
unsolicitedList.removeAllElements();
eventsQueue.removeAllElements();
}

void reset() 
{ 
awaitingRequestId = -1; 
}

/**
 * Wakes the waiting thread only when an operation is waiting and this id is the one it awaits;
 * other responses stay queued until a scan reaches them.
 */
synchronized void respond(int req_id) 
{
if (awaitingRequestId != -1)
if (awaitingRequestId == req_id) signal();
}

/**
 * Drains the queue from its head until it finds the awaited id or a disconnect event, and discards
 * the events it passes on the way. Example: with ids 5, 7, 9 queued while waiting for 7, 5 is
 * dropped, 7 is returned and 9 stays queued. Returns null when the queue empties without a match.
 */
private CfgEvent scanForResponse(long reqId)
{
CfgEvent ev = null, head;
while ((head = extractHeadEvent()) != null)
 if (head.cfgRequestID == reqId 
           || 
 (head.cfgEventType != null && (head.cfgEventType.equals(ServerDisconnectedET))))
 {
 ev = head; 
 break;
}
return ev;
}

/**
 * notify wakes only one thread that waits on this monitor.
 */
public synchronized void signal() { notify(); }

/**
 * Scans once; if nothing matches, it waits once and scans again, so a single wakeup or timeout
 * ends the wait. On failure it sets the outer status to SCTimeoutError. On success it stores the
 * event's object and error code in the outer fields. A reqId of -1 returns null and leaves the
 * status as it was.
 */
CfgEvent waitForResponse(long reqId, int timeoutMSec)
{
CfgEvent ev = null;

if (reqId != -1)
{
// Set before scanning, so a response arriving during or after the scan triggers respond()'s signal
// instead of being missed.
awaitingRequestId = reqId;

if ((ev = scanForResponse(reqId)) == null)
	{
	await(timeoutMSec);
	ev = scanForResponse(reqId);
}

if (ev == null) status = SCTimeoutError;
else
{
setAffectedObject(ev.cfgObject);
errorCode = ev.cfgErrorCode;
}
}

return ev;
}
}



/**
 * Adapters that give each CfgSyncClient request a common execute shape, so the oneStepOperation
 * overloads can send any request and get back its request id (-1 when sending fails). Each
 * concrete class casts its Object arguments to the types the client method takes, so an argument
 * of the wrong type fails with ClassCastException.
 */
protected class ProxyOperation
{

private
class CfgClientReferencee
{
protected CfgSyncClient cfgClient;
public CfgClientReferencee(CfgSyncClient cl) { cfgClient = cl; }
}


/** operation without parameters **/
public
abstract class VoidInput extends CfgClientReferencee
{
public VoidInput(CfgSyncClient cl) { super(cl); }
public abstract long execute() 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException;
}


/** operation without parameters **/
public
abstract class VoidInput1 extends CfgClientReferencee
{
public VoidInput1(CfgSyncClient cl) { super(cl); }
public abstract long execute() 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgCallNotSupportedException;
}



/** unary operation **/
public
abstract class Unary extends CfgClientReferencee
{
public Unary(CfgSyncClient cl) { super(cl); }
public abstract long execute(Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException;
}


/** unary operation **/
public
abstract class Unary1 extends CfgClientReferencee
{
public Unary1(CfgSyncClient cl) { super(cl); }
/**
 * The only shape that takes an array; restoreSession uses it as an out parameter, read back by the
 * matching oneStepOperation overload.
 */
public abstract long execute(long[] arglong) 
                 throws CfgNotConnectedException, CfgWrongAPIParametersException, Exception, ConnectException;
}


/** unary operation **/
public
abstract class Unary2 extends CfgClientReferencee
{
public Unary2(CfgSyncClient cl) { super(cl); }
public abstract long execute(Object data) 
                 throws CfgObjectPackingErrorException, CfgWrongAPIParametersException, CfgNotConnectedException, CfgCallNotSupportedException;
}


/** unary operation **/
public
abstract class Unary3 extends CfgClientReferencee
{
public Unary3(CfgSyncClient cl) { super(cl); }
public abstract long execute(Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgCallNotSupportedException;
}


/** binary operation **/
public	
abstract class Binary extends CfgClientReferencee
{
public Binary(CfgSyncClient cl) { super(cl); }
public abstract long execute(Object queryData, Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException;
}


/** ternary operation **/
private	
abstract class Ternary extends CfgClientReferencee
{
public Ternary(CfgSyncClient cl) { super(cl); }
public abstract long execute(Object queryData, Object wd1, Object wd2) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException;
}


/** ternary operation **/
private	
abstract class Ternary1 extends CfgClientReferencee
{
public Ternary1(CfgSyncClient cl) { super(cl); }
public abstract long execute(Object wd1, Object wd2, Object wd3) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgWrongAPIParametersException, CfgNotConnectedException;
}


/** pentuple operation **/
private	
abstract class Pentuple extends CfgClientReferencee
{
public Pentuple(CfgSyncClient cl) { super(cl); }
public abstract long execute(int wd1, int wd2, int wd3, Object data, int flags) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgCallNotSupportedException;
}


/** ternary operation **/
private	
abstract class Ternary2 extends CfgClientReferencee
{
public Ternary2(CfgSyncClient cl) { super(cl); }
public abstract long execute(int wd1, int wd2, int wd3) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgWrongAPIParametersException, CfgNotConnectedException;
}


/** ternary operation **/
private	
abstract class Ternary3 extends CfgClientReferencee
{
public Ternary3(CfgSyncClient cl) { super(cl); }
public abstract long execute(int wd1, int wd2, int wd3) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgCallNotSupportedException;
}


/** binary operation **/
private	
abstract class Binary1 extends CfgClientReferencee
{
public Binary1(CfgSyncClient cl) { super(cl); }
public abstract long execute(Object queryData, Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgWrongAPIParametersException;
}



public class AddObject extends Binary
{
public AddObject(CfgSyncClient cl) { super(cl); }
public long execute(Object queryData, Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException {
	// Casts the first argument to the object type and the second to the object to add.
	return cfgClient.addObject((CfgObjectType)queryData, (CfgObject)data); 
	}
}



public class AddObjectEx extends Ternary
{
public AddObjectEx(CfgSyncClient cl) { super(cl); }
public long execute(Object queryData, Object data, Object req) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException {
	// The request value arrives as a Long because addObjectEx boxes it to pass it as an Object.
	return cfgClient.addObjectEx((CfgObjectType)queryData, (CfgObject)data, (Long)req); 
	}
}



public class AuthenticateUser extends Binary1
{
public AuthenticateUser(CfgSyncClient cl) { super(cl); }
public long execute(Object queryData, Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgWrongAPIParametersException {
	return cfgClient.authenticateUser((String)queryData, (String)data); 
	}
}


public class ChangePassword extends Ternary1
{
public ChangePassword(CfgSyncClient cl) { super(cl); }
public long execute(Object queryData, Object wd1, Object wd2) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgWrongAPIParametersException, CfgCallNotSupportedException {
	// Passes the user name, current password and new password in that order.
	return cfgClient.changePassword((String)queryData, (String)wd1, (String)wd2); 
	}
}
	


public class ChangeObjectInfo extends Binary
{
public ChangeObjectInfo(CfgSyncClient cl) { super(cl); }
public long execute(Object queryData, Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException {
	return cfgClient.changeObjectInfo((CfgObjectType)queryData, (CfgObject)data); 
	}
}
	


public class ChangeSchema extends VoidInput1
{
public ChangeSchema(CfgSyncClient cl) { super(cl); }
public long execute() throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgCallNotSupportedException {
	return cfgClient.changeSchema(); 
	} 
}


public class DeleteObject extends Binary
{
public DeleteObject(CfgSyncClient cl) { super(cl); }
public long execute(Object queryData, Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException {
	// The database id arrives boxed as a Long from deleteObject.
	return cfgClient.deleteObject((CfgObjectType)queryData, (Long)data); 
	}
}


public class GetACL extends Binary
{
public GetACL(CfgSyncClient cl) { super(cl); }
public long execute(Object queryData, Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException { 
// The client's CfgWrongAPIParametersException is caught and replaced by -1, so
// oneStepOperationFinal reports it as SCSendingError instead of it being thrown.
long ret = -1;
try { ret = cfgClient.getACL((CfgID)queryData, (CfgACL)data);}
catch (CfgWrongAPIParametersException e) {}
	return ret; 
	}
}


public class RestoreSession extends Unary1
{
public RestoreSession(CfgSyncClient cl) { super(cl); }
/**
 * Hands the array to the client; the value left in arglong[0] afterwards is what the Unary1
 * overload waits on.
 */
public long execute(long[] arglong) 
                 throws CfgNotConnectedException, CfgWrongAPIParametersException, ConnectException, Exception { 
	return cfgClient.restoreSession(arglong); 
	}
}


public class SetACL extends Binary
{
public SetACL(CfgSyncClient cl) { super(cl); }
public long execute(Object queryData, Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException { 
// As in GetACL, a parameter exception from the client becomes the -1 sending-failure result.
long ret = -1;
try { ret = cfgClient.setACL((CfgACL)queryData, (Boolean)data);}
catch (CfgWrongAPIParametersException e) {}
	return ret; 
	}
}


public class GetObjectCount extends Binary
{
public GetObjectCount(CfgSyncClient cl) { super(cl); }
public long execute(Object queryData, Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException {
	return cfgClient.getObjectCount((CfgObjectType)queryData, (TKVList)data); 
	}
}
	


public class GetObjectPerm extends Binary
{
public GetObjectPerm(CfgSyncClient cl) { super(cl); }
public long execute(Object queryData, Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException { 
// A parameter exception from the client becomes -1 here, not an exception for the caller.
long ret = -1;
try { ret = cfgClient.getObjectPermissions((CfgID)queryData, (CfgID)data);}
catch (CfgWrongAPIParametersException e) {} 
	return ret; 
	}
}

public class GetLicensingInfo extends VoidInput
{
public GetLicensingInfo(CfgSyncClient cl) { super(cl); }
public long execute() 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException {
	return cfgClient.getLicensingInfo();
	}
}


public class GetConfServerDBID extends VoidInput
{
public GetConfServerDBID(CfgSyncClient cl) { super(cl); }
public long execute() 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException {
	return cfgClient.getConfServerDBID();
	}
}


public class GetConfServerBackupDBID extends VoidInput
{
public GetConfServerBackupDBID(CfgSyncClient cl) { super(cl); }
public long execute() 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException {
	return cfgClient.getConfServerBackupDBID();
	}
}


public class GetSchemaInfo extends VoidInput
{
public GetSchemaInfo(CfgSyncClient cl) { super(cl); }
public long execute() 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException {
	return cfgClient.getSchemaInfo();
	}
}

public class GetLocaleInfo extends Unary
{
public GetLocaleInfo(CfgSyncClient cl) { super(cl); }
public long execute(Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException {
	return cfgClient.getLocaleInfo((Long)data); 
	}
}


public class RegisterObjectType extends Binary {
public RegisterObjectType(CfgSyncClient cl) { super(cl); }
public long execute(Object queryData, Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException {
	// Starts at -1 so a caught CfgWrongAPIParametersException yields the sending-failure result.
	long ret = -1L;
	try {
	   ret = cfgClient.registerObjectType((CfgObjectType)queryData, (Long)data); 
	}
	catch (CfgWrongAPIParametersException e) {}
	return ret;
}
}
	


public class RegisterObjectTypeEx extends Unary2 {
public RegisterObjectTypeEx(CfgSyncClient cl) { super(cl); }
public long execute(Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgCallNotSupportedException, CfgWrongAPIParametersException {
	return cfgClient.registerObjectTypeEx((TKVList)data); 
}
}
	


public class RegisterReadAccess extends VoidInput {
public RegisterReadAccess(CfgSyncClient cl) { super(cl); }
public long execute() 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException {
	return cfgClient.registerReadAccess();
}
}


public class RegisterReadConfig extends VoidInput
{
public RegisterReadConfig(CfgSyncClient cl) { super(cl); }
public long execute() 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException {
	return cfgClient.registerReadConfig();
	}
}
	

public class RegisterReadLocale extends VoidInput1
{
public RegisterReadLocale(CfgSyncClient cl) { super(cl); }
public long execute() throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgCallNotSupportedException {
	return cfgClient.registerReadLocale(); 
	}
}
	

public class SetLocalePair extends Pentuple
{
public SetLocalePair(CfgSyncClient cl) { super(cl); }
public long execute(int wd1, int wd2, int wd3, Object data, int flags) throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgCallNotSupportedException {
	return cfgClient.setLocalePair(wd1, wd2, wd3, (String)data, flags); 
	}
}
	

public class RemoveLocalePair extends Ternary3
{
public RemoveLocalePair(CfgSyncClient cl) { super(cl); }
public long execute(int wd1, int wd2, int wd3) throws CfgObjectPackingErrorException, CfgCallNotSupportedException, CfgNotConnectedException {
	return cfgClient.removeLocalePair(wd1, wd2, wd3); 
	}
}
	

public class UnregisterObjectType extends Binary {
public UnregisterObjectType(CfgSyncClient cl) { super(cl); }
public long execute(Object queryData, Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException {
	// Same handling as RegisterObjectType: a parameter exception becomes -1.
	long ret = -1L;
	try {
	   ret = cfgClient.unregisterObjectType((CfgObjectType)queryData, (Long)data); 
	}
	catch (CfgWrongAPIParametersException e) {}
	return ret;
}
}
	


public class UnregisterObjectTypeEx extends Unary2 {
public UnregisterObjectTypeEx(CfgSyncClient cl) { super(cl); }
public long execute(Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgCallNotSupportedException, CfgWrongAPIParametersException {
	return cfgClient.unregisterObjectTypeEx((TKVList)data); 
}
}
	


public class UnregisterReadAccess extends VoidInput {
public UnregisterReadAccess(CfgSyncClient cl) { super(cl); }
public long execute() 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException {
	return cfgClient.unregisterReadAccess();
}
}
	


public class UnregisterReadConfig extends VoidInput
{
public UnregisterReadConfig(CfgSyncClient cl) { super(cl); }
public long execute() 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException {
	return cfgClient.unregisterReadConfig();
	}
}
	

public class UnregisterReadLocale extends VoidInput1
{
public UnregisterReadLocale(CfgSyncClient cl) { super(cl); }
public long execute() throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgCallNotSupportedException {
	return cfgClient.unregisterReadLocale(); 
	}
}
	
public class UpdateObjects extends Unary3 {
public UpdateObjects(CfgSyncClient cl) { super(cl); }
public long execute(Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgCallNotSupportedException {
	return cfgClient.updateObjects((String)data); 
            }
}
	


public class GetHistoryLog extends Unary
{
public GetHistoryLog(CfgSyncClient cl) { super(cl); }
public long execute(Object data) throws CfgObjectPackingErrorException, CfgNotConnectedException {
	return cfgClient.getHistoryLog((Long)data); 
	}
}


public class GetSchemaFile extends Unary3 {
public GetSchemaFile(CfgSyncClient cl) { super(cl); }
public long execute(Object data) 
                 throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgCallNotSupportedException {
	return cfgClient.getSchemaFile((String)data); 
            }
}
	

}




/**
 * Client created once in the static initializer. Each instance starts with it, but every
 * constructor replaces it with its own client that uses this object as dispatch handler. It stays
 * null if its creation throws.
 */
private static CfgSyncClient DefaultCfgSyncClient = null;

private CfgSyncClient cfgSyncClient = DefaultCfgSyncClient;


// msec
private int timeout;
/**
 * Floor for operation waits; the constructors copy it into timeout, which adjustTiming enforces.
 */
private static final int MinTimeout = 1;
/**
 * Ten minutes: the default wait for registration and open, also used when the configured value is
 * below 1.
 */
public static final int DefaultTimeout = 10 * 60 * 1000; 
/**
 * Wait used for the registration at construction and for opening; set from a system property at
 * class load or by SetConnectTimeoutMsec.
 */
private static int CurrentConnectTimeout = DefaultTimeout; 

// status
public static final int SCSuccess = 0;
/**
 * The status codes double as indexes into StatusErrorTypeStr, so a new code needs its string at
 * the same position.
 */
public static final int SCSendingError = 1;
public static final int SCTimeoutError = 2;
public static final int SCRuntimeError = 3;

private static final String[] StatusErrorTypeStr = {
		"SCNoError",
		"SCSendingError",
		"SCTimeoutError",
		"SCRuntimeError"
	};

/**
 * Status of the latest operation on this instance, shared by every thread that uses it.
 */
private int status = SCSuccess;

/**
 * Event that ended the latest wait: the response, an error or disconnect event, or null after a
 * timeout or sending failure.
 */
private CfgEvent opResponse = null;

/** Object affected by the response. **/
private CfgObject obj = null;

private CfgErrorCode errorCode;

/**
 * Maps each thread to the OperationResponse it registered; synchronized so one thread can register
 * while others look up.
 */
private final Map perThreadResponseContainers = Collections.synchronizedMap(new HashMap());

/**
 * Single waiting state for this connection; the dispatcher writes into it and the operations read
 * from it.
 */
private AwaitingConnData connectionData = new AwaitingConnData();

static { 
// A failure here is ignored, leaving ServerDisconnectedET null.
try { ServerDisconnectedET = new CfgEventType(11); }
catch (Exception ex) { 
}

try {
final String prop = "daldario.cfglib.sync.timeout";
// The property is read inside doPrivileged so code running under a security manager can still read
// it. The default given to getProperty is the current value, so an absent property keeps 600000.
final String propValue = (String)AccessController
                                    .doPrivileged(new PrivilegedAction() {
									   public Object run()	{
									     return System.getProperty(prop, String.valueOf(CurrentConnectTimeout));
									   }
                                    });
// Example: "30000" gives a 30-second wait; "0" or "-5" fall back to DefaultTimeout; a non-numeric
// value throws here, prints the warning and keeps the previous value.
CurrentConnectTimeout = (new Integer(propValue)).intValue();
if (CurrentConnectTimeout < MinTimeout) CurrentConnectTimeout = DefaultTimeout;
}
catch (Exception ex) {
System.err.println(new StringBuffer()
					 .append("Warning: exception caught reading system property '")
					 .append("daldario.cfglib.sync.timeout").append("' - ")
					 .append(ex.toString())
					 .append(", using default value ")
					 .append(CurrentConnectTimeout).toString()
					);
}

// A failure leaves DefaultCfgSyncClient null without any message.
try { DefaultCfgSyncClient = new CfgSyncClient(); }
catch (Exception ex) { }

}

/**
 * Outer instance that the prOper.new X(client) expressions need to build the adapters.
 */
private final ProxyOperation prOper = new ProxyOperation();
	

/** Creates and opens connection to the server. 
@param serverName server host name or address. 
@param portNo port number on which CS listens to client connections. 
@param applicationType client application type.
@param username   username. 
@param password   password. 
@param clientName client name. 
@param languageID user's language. 
@exception CfgWrongAPIParametersException 
@exception CfgInternalError 
@exception CfgNotConnectedException not connected. **/
public CfgSyncOperation
  (String serverName, int portNo, 
   CfgAppType applicationType,
   String username, String password, 
   String clientName, String languageID) 
                                                  throws
			                                      CfgWrongAPIParametersException, 
			                                      CfgInternalError,
											      Exception,
											      CfgNotConnectedException
{
// Passing this makes every incoming event arrive at cfgClientDispatchFunction.
cfgSyncClient = new CfgSyncClient( 
         serverName, portNo, 
         applicationType, 
         username, password, clientName, 
		 languageID, this
		);
// Raises the per-operation floor from 0 to 1 ms, so an operation timeout of 0 still gives a 1 ms
// wait rather than an unbounded Object.wait(0).
timeout = MinTimeout;
  // A register request id of -1 skips the wait and the constructor returns without error.
  // Otherwise it blocks up to CurrentConnectTimeout for the registration reply, and on a timeout
  // or error event it closes the client and throws.
  if (cfgSyncClient.getRegisterReqId() != -1L) {
  if (oneStepOperationFinal(cfgSyncClient.getRegisterReqId(), CurrentConnectTimeout, true) == -1) 
  {
  close();
  throw new CfgNotConnectedException(
		new StringBuffer()
			.append("CfgSyncOper: ")
			.append("Could not connect to CS at ")
			.append(serverName)
			.append(", port: ").append(portNo)
			.append(", timeout: ").append(timeout)
			.toString()
		);
}
}
}

/** Creates and opens connection to the server. 
@param exThrow passed to the underlying client; if false, a failed connection throws CfgNotConnectedException
@param serverName server host name or address. 
@param portNo port number on which CS listens to client connections. 
@param applicationType client application type.
@param username   username. 
@param password   password. 
@param clientName client name. 
@param languageID user's language. 
@exception CfgWrongAPIParametersException 
@exception CfgInternalError 
@exception CfgNotConnectedException not connected. **/
public CfgSyncOperation
  (String serverName, int portNo, 
   CfgAppType applicationType,
   String username, String password, 
   String clientName, String languageID,
   boolean exThrow) 
                                                  throws
			                                      CfgWrongAPIParametersException, 
			                                      CfgInternalError,
											      Exception,
											      CfgNotConnectedException
{
	// Same as the first constructor, except that exThrow is also passed to the client and decides
	// the failure path below.
	cfgSyncClient = new CfgSyncClient( 
         serverName, portNo, 
         applicationType, 
         username, password, clientName, 
		 languageID, this, exThrow
		);
	timeout = MinTimeout;
	if (cfgSyncClient.getRegisterReqId() != -1L) {
	if (oneStepOperationFinal(cfgSyncClient.getRegisterReqId(), CurrentConnectTimeout, true) == -1) 
	{
		close();
		// With exThrow true, a failed registration still closes the connection, but the
		// constructor returns normally and status holds the error.
		if (!exThrow)
		throw new CfgNotConnectedException(
  			  new StringBuffer()
			.append("CfgSyncOper: ")
			.append("Could not connect to CS at ")
			.append(serverName)
			.append(", port: ").append(portNo)
			.toString()
		);
}
}
}

/** Creates and opens connection to the server. 
@param serverName server host name(s). 
@param applicationType client application type.
@param username   username. 
@param password   password. 
@param clientName client name. 
@param languageID user's language. 
@exception CfgWrongAPIParametersException 
@exception CfgInternalError 
@exception CfgNotConnectedException not connected. **/
public CfgSyncOperation
  (String serverName, 
   CfgAppType applicationType,
   String username, String password, 
   String clientName, String languageID) 
                                                  throws
			                                      CfgWrongAPIParametersException, 
			                                      CfgInternalError,
											      Exception,
											      CfgNotConnectedException
{
// Passes only the server name, with no port, to the client.
cfgSyncClient = new CfgSyncClient( 
         serverName, applicationType, 
         username, password, clientName, 
		 languageID, this
		);
timeout = MinTimeout;
  if (cfgSyncClient.getRegisterReqId() != -1L) {
  if (oneStepOperationFinal(cfgSyncClient.getRegisterReqId(), CurrentConnectTimeout, true) == -1) 
  {
  close();
  throw new CfgNotConnectedException("CfgSyncOper: Could not connect to CS");
}
}
}

public static int GetConnectTimeoutMsec() { return CurrentConnectTimeout; }

/**
 * Zero or negative values are ignored, keeping the previous wait.
 */
public static void SetConnectTimeoutMsec(int msec) { if (msec > 0) CurrentConnectTimeout = msec; }

public 
synchronized long addObject(CfgObjectType type, CfgObject object, int msec) 
                                         throws
			                 CfgObjectPackingErrorException,
							 CfgNotConnectedException
{
// A fresh adapter is built on each call and bound to the current client.
return oneStepOperation(prOper.new AddObject(cfgSyncClient), type, object, msec);
}

public 
synchronized long addObjectEx(CfgObjectType type, CfgObject object, long req, int msec) 
                                         throws
			                 CfgObjectPackingErrorException,
							 CfgNotConnectedException
{
// The request value is boxed so the Ternary adapter can carry it as an Object.
return oneStepOperation(prOper.new AddObjectEx(cfgSyncClient), type, object, new Long(req), msec);
}


/**
 * Adds a policy to the unsolicited list; it takes effect at the next clearObsolete, which runs
 * after each new unsolicited event.
 */
public void addPolicy(TimingVector.CleaningPolicy policy) { connectionData.unsolicitedList.addPolicy(policy); }

/**
 * Example: with timeout 1, a requested 0 becomes 1, while 5000 stays 5000.
 */
private int adjustTiming(int msec) { return (msec < timeout) ? timeout : msec; }

public
synchronized long authenticateUser(String clientName, String keyString, int msec)
                throws 
			CfgObjectPackingErrorException, 
			CfgNotConnectedException, 
			CfgWrongAPIParametersException, 
			CfgCallNotSupportedException
{
return oneStepOperation(prOper.new AuthenticateUser(cfgSyncClient), clientName, keyString, msec);
}

/** obtain the time zone; delegates to CfgClient.calculateTimeZone
 * @return calculated time zone
 */
public
static
int calculateTimeZone(
	long date, 
	int minute, 
	String[] time_zones)
{
// Passes straight through to CfgClient; no connection is needed.
return CfgClient.calculateTimeZone(date, minute, time_zones);
}

/** 
  Dispatches events received from the server.
  Responses are queued for the awaiting operation, which is then signalled;
  events without a request id go to the list of unsolicited events.
  @param e event to dispatch**/
public
void cfgClientDispatchFunction(CfgEvent e)
{
// Not synchronized on this object, so it can queue a response while an operation holds the object
// lock and waits on connectionData.
try {

debugPrint(new StringBuffer()
         .append("event=").append(e)
         .toString()
         );

// Every event is queued. The listed cases differ only in their debug output, and every case except
// the disconnect then signals the waiter when the event's id is the one awaited.
switch (e.cfgEventType.getEnumValue())
{
case 0:
e.cfgErrorCode.getErrorType();
e.cfgErrorCode.getObjectType();
e.cfgErrorCode.getObjectProperty();
debugPrint(e.cfgErrorCode.toString());

connectionData.addEvent(e);
connectionData.respond(e.cfgRequestID);
break;

case 4:
debugPrint("Object Deleted");
connectionData.addEvent(e);
connectionData.respond(e.cfgRequestID);
break;

case 5:
debugPrint("Object Changed");
connectionData.addEvent(e);
connectionData.respond(e.cfgRequestID);
break;

case 12:
debugPrint(new StringBuffer().append("client registered, evnt:").append(e).toString());
connectionData.addEvent(e);
connectionData.respond(e.cfgRequestID);
break;

case 3:
case 23:
debugPrint("Object Added ");
connectionData.addEvent(e);
connectionData.respond(e.cfgRequestID);
break;

case 6:
debugPrint("CFGObjectInfo being retrieved");
connectionData.addEvent(e);
connectionData.respond(e.cfgRequestID);
break;

case 14:
debugPrint("CFGAccessInfo received");
connectionData.addEvent(e);
connectionData.respond(e.cfgRequestID);
break;

case 7:
connectionData.addEvent(e);
connectionData.respond(e.cfgRequestID);
break;

case 8:
debugPrint("CFGEndObjectList received");
connectionData.addEvent(e);
connectionData.respond(e.cfgRequestID);
break;

default:
connectionData.addEvent(e);

// A disconnect has to wake the waiter whatever id it awaits, and it confirms a pending manual
// close of the current socket; it then skips respond().
if (e.cfgEventType != null)
if (e.cfgEventType.equals(ServerDisconnectedET)) 
	{
	connectionData.forceRespond();
	manuallyClosed.reset(cfgSyncClient.getSocketCounter());
	break;
}

connectionData.respond(e.cfgRequestID);
}

}
catch (Exception ex) {
// Any exception, including one from an event with no type, is printed and swallowed, so event
// delivery continues.
CfgClient.stderr("CfgSyncOperation.dispatch: Exception: ", ex);
}
}

public 
synchronized long changeObjectInfo(CfgObjectType type, CfgObject object, int msec) 
                            throws
			    CfgObjectPackingErrorException, 
			    CfgNotConnectedException
{
return oneStepOperation(prOper.new ChangeObjectInfo(cfgSyncClient), type, object, msec);
}
 

/** 
Changes the password of a user.
@param userName user name
@param passwd current password
@param newPwd new password
@param timeoutMSec timeout - in milliseconds
**/
public 
synchronized long changePassword(String userName, String passwd, String newPwd, int timeoutMSec) 
                                          throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException,
							  CfgWrongAPIParametersException, 
							  CfgCallNotSupportedException
{
// Checks the client's schema protocol id against 360 before the request is built.
cfgSyncClient.checkSchemaProtocolID(360, "changePassword");
return oneStepOperation(prOper.new ChangePassword(cfgSyncClient), userName, passwd, newPwd, timeoutMSec);
}

/**
 * Called by both open methods, so a reopen waits for the server to confirm the previous close.
 */
protected
void checkManualClosureConfirmed() { manuallyClosed.checkIfConfirmed(); }

/** Closes the connection and remembers the manual closure. **/
public
void close() throws CfgWrongAPIParametersException, Exception
{
// The socket counter is read after closing; it is the value the dispatcher compares when the
// disconnect event arrives.
cfgSyncClient.close();
manuallyClosed.set(cfgSyncClient.getSocketCounter());
}

protected void debugPrint(String txt) 
{ 
	// The null check covers debug output before a constructor has assigned a client.
	if (cfgSyncClient != null)
		cfgSyncClient.debugPrint(new StringBuffer()
			.append("SyncOper:").append(txt).toString()
		);
}

public static void debugPrintOff() { CfgClient.debugPrintOff(); }

public static void debugPrintOn() { CfgClient.debugPrintOn(); }

public 
synchronized long deleteObject(CfgObjectType type, long itemDbID, int timeoutMSec) 
                throws
			    CfgObjectPackingErrorException, 
			    CfgNotConnectedException
{
// The database id is boxed as a Long for the Binary adapter.
return oneStepOperation(prOper.new DeleteObject(cfgSyncClient), type, new Long(itemDbID), timeoutMSec);
}

/** 
The method for ACL retrieval.
@param objectID ID of the object
@param rootCtx ACL to fill with the result
@param timeoutMSec timeout - in milliseconds
**/
public
synchronized
long getACL(CfgID objectID, CfgACL rootCtx, int timeoutMSec)
                                  throws
			                                       CfgObjectPackingErrorException, 
							                       CfgNotConnectedException,
												   CfgWrongAPIParametersException
{
// One-element array through which oneStepOperationFinal hands back the response event, so the ACL
// it carries can be copied.
CfgEvent[] evs = new CfgEvent[1];
long ret;

ret = oneStepOperation(prOper.new GetACL(cfgSyncClient), objectID, rootCtx, timeoutMSec, evs);

// Copies into the caller's ACL only on success with a response that carries an ACL; otherwise
// rootCtx keeps its previous contents.
if (ret >= 0)
if (evs[0] != null)
if (evs[0].cfgACL != null)
  {
  rootCtx.setAccControlSubj(evs[0].cfgACL.getAccControlSubj());
  rootCtx.setAces(evs[0].cfgACL.getAces());
}

return ret;
}


public CfgObject getAffectedObject() { return obj; }

protected final CfgConnectionInfo getCfgConnInfo() { return cfgSyncClient.getCfgConnInfo(); }

public long getClientId() { return cfgSyncClient.getClientId(); }

public 
synchronized long getConfServerBackupDBID(int timeoutMSec) 
                                          throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException
{
// Passes isIntOut false, so the result is the response's longValue, or 0 when it has none;
// getConfServerDBID reads intValue instead.
return oneStepOperation(prOper.new GetConfServerBackupDBID(cfgSyncClient), timeoutMSec, false);
}

public  
synchronized long getConfServerDBID(int timeoutMSec) 
                                          throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException
{
return oneStepOperation(prOper.new GetConfServerDBID(cfgSyncClient), timeoutMSec, true);
}

public CfgErrorCode getErrorCode() { return errorCode; }

public  
synchronized long getHistoryLog(long time_ms, int timeoutMSec) 
                                          throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException
{
return oneStepOperation(prOper.new GetHistoryLog(cfgSyncClient), new Long(time_ms), timeoutMSec);
}

public  
synchronized long getLicensingInfo(int timeoutMSec) 
                                          throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException
{
return oneStepOperation(prOper.new GetLicensingInfo(cfgSyncClient), timeoutMSec, true);
}

public  
synchronized long getLocaleInfo(long localeDBID, int timeoutMSec) 
                                          throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException
{
return oneStepOperation(prOper.new GetLocaleInfo(cfgSyncClient), new Long(localeDBID), timeoutMSec);
}

public int getLocalePairFlag(int objectId, int keyId, int flagId) throws CfgIllegalCallException 
{ return cfgSyncClient.getLocalePairFlag(objectId, keyId, flagId); }

public String getLocalePairName(int objectId, int keyId) throws CfgIllegalCallException 
{ return cfgSyncClient.getLocalePairName(objectId, keyId); }

public  
synchronized long getObjectCount(CfgObjectType type, TKVList keyval, int timeoutMSec) 
                                          throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException
{
return oneStepOperation(prOper.new GetObjectCount(cfgSyncClient), type, keyval, timeoutMSec);
}

/** 
The method for a series of objects retrieval.
@param type type of objects
@param filter filter for object searching
@param objs receives the retrieved objects
@param timeoutMSec timeout - in milliseconds
@return number of objects retrieved, -1 on failure
**/
public
synchronized
long getObjectInfo(CfgObjectType type, TKVList filter, 
			Vector objs,
			int timeoutMSec)
                                     throws
							  				   CfgNotConnectedException
{
// Empties objs first; the request id returned by the client is then used for every wait in the
// loop.
int msec = prepare(timeoutMSec, objs);

long ret = cfgSyncClient.getObjectInfo(type, filter, objs);

// -1 from the client means the request could not be sent.
if (ret == -1) status = SCSendingError; else
  {
  int evnt_no = 0;
  
  // Each pass waits for the next event of the same request; a timeout returns null and ends the
  // loop.
  while ((opResponse = connectionData.waitForResponse(ret, msec)) != null) {
  
  status = SCSuccess;
  
  // An error or disconnect event ends the list with failure; isError has already set status and
  // errorCode.
  if (isError(opResponse)) 
    {
    evnt_no = 0; break;
  }
  
  setAffectedObject(opResponse.cfgObject);
  errorCode = opResponse.cfgErrorCode;
  evnt_no ++;
  
  // end of object list
  if (opResponse.cfgEventType.getEnumValue() == 8) 
    {
    // The only success exit: the result becomes the number of objects collected. Example: three
    // object events followed by the end marker give 3.
    ret = objs.size(); break;
  }
  
  // An event with no object still counts toward evnt_no but adds nothing to the list.
  if (opResponse.cfgObject != null) objs.addElement(opResponse.cfgObject);
  
  // Clears the awaited id between events. The next waitForResponse sets it again, and events
  // queued in between are found by its first scan.
  connectionData.reset();
}
  
  // evnt_no is 0 after an error; opResponse is null after a timeout even if objects already
  // arrived. In both cases the partial list is discarded and -1 returned.
  if (evnt_no == 0 || opResponse == null) {
  ret = -1L;
  objs.removeAllElements();
}
}

OperationResponse resp = getResponseContainer();
if (resp != null) resp.populate();


return ret;
}


public  
synchronized long getObjectPermissions(CfgID objectID, CfgID userID, int timeoutMSec) 
                                      throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException,
							  CfgWrongAPIParametersException
{
return oneStepOperation(prOper.new GetObjectPerm(cfgSyncClient), objectID, userID, timeoutMSec);
}

public final CfgReconnectionAlg getReconnectAlgorithm() { return cfgSyncClient.getReconnectAlgorithm(); }

/**
 * Returns null when no thread has registered, and also for a thread that never called
 * setResponseContainer.
 */
public OperationResponse getResponseContainer() { return perThreadResponseContainers.isEmpty() ? null : (OperationResponse) perThreadResponseContainers.get(Thread.currentThread()); }

public CfgEvent getResponseEvent() { return opResponse; }

public 
synchronized long getSchemaFile(String fileNm, int timeoutMSec) 
                          throws
			                  CfgNotConnectedException,
							  CfgCallNotSupportedException,
							  CfgObjectPackingErrorException
{
return oneStepOperation(prOper.new GetSchemaFile(cfgSyncClient), fileNm, timeoutMSec);
}

public 
synchronized long getSchemaInfo(int timeoutMSec) 
                                          throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException
{
return oneStepOperation(prOper.new GetSchemaInfo(cfgSyncClient), timeoutMSec, true);
}

protected final  CfgLibSchema getSchemaInt() { return cfgSyncClient.getSchemaInt(); }

public final CfgStruct.CfgServerVersion getServerVersion() { return cfgSyncClient.getServerVersion(); }

public final int getStatus() { return status; }

/**
 * Indexes the table by status, so status has to stay within 0..3.
 */
public String getStatusStr() { return StatusErrorTypeStr[status]; }

protected final long getUnsolicitedEvtNumber() { return cfgSyncClient.getUnsolicitedEvtNumber(); }

/**
 * Any exception from the client counts as not alive.
 */
public boolean isAlive() 
{ 
boolean result = false;

try { result = cfgSyncClient.isAlive(); } catch (Exception ex) {}

return result;
}

/** an error event or a server disconnection counts as an error **/
private boolean isError(CfgEvent e)
{
// Enum value 0, or 11, the value ServerDisconnectedET is built from.
boolean error =  (((e.cfgEventType.getEnumValue() == 0)) 
           || 
           (e.cfgEventType.getEnumValue() == 11));
if (error)
{
status = SCRuntimeError;
errorCode = e.cfgErrorCode;
opResponse = e;
}
    return error;
}


/**
 * Every overload follows the same three steps: prepare clears the previous outcome and fixes the
 * wait, the adapter sends the request, and oneStepOperationFinal waits and turns the response into
 * a number. prepare comes first so a stale awaited id or status cannot leak into this operation.
 */
private long oneStepOperation(ProxyOperation.Binary1 proxyOp, Object queryItem, Object data, int timeoutMSec) 
throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException,
							  CfgWrongAPIParametersException
{
int msec = prepare(timeoutMSec);

long ret = proxyOp.execute(queryItem, data);

return oneStepOperationFinal(ret, msec, true);
}


private long oneStepOperation(ProxyOperation.Binary proxyOp, Object queryItem, Object data, int timeoutMSec) 
throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException
{
int msec = prepare(timeoutMSec);

long ret = proxyOp.execute(queryItem, data);

return oneStepOperationFinal(ret, msec, true);
}


/**
 * Variant that also returns the response event through evs.
 */
private long oneStepOperation(ProxyOperation.Binary proxyOp, Object queryItem, Object data, int timeoutMSec, CfgEvent[] evs) 
throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException
{
int msec = prepare(timeoutMSec);

long ret = proxyOp.execute(queryItem, data);

return oneStepOperationFinal(ret, msec, true, evs);
}


private long oneStepOperation(ProxyOperation.Pentuple proxyOp, 
int w1, 
int w2, 
int w3, 
String data, 
int flags,
int timeoutMSec) 
throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException,
							  CfgCallNotSupportedException
{
int msec = prepare(timeoutMSec);

long ret = proxyOp.execute(w1, w2, w3, data, flags);

return oneStepOperationFinal(ret, msec, true);
}

private long oneStepOperation(ProxyOperation.Ternary1 proxyOp, Object queryItem, Object wd1, Object wd2, int timeoutMSec) 
throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException,
							  CfgWrongAPIParametersException,
							  CfgCallNotSupportedException
{
int msec = prepare(timeoutMSec);

long ret = proxyOp.execute(queryItem, wd1, wd2);

return oneStepOperationFinal(ret, msec, true);
}

private long oneStepOperation(ProxyOperation.Ternary3 proxyOp, int w1, int w2, int w3, int timeoutMSec) 
throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException,
							  CfgCallNotSupportedException
{
int msec = prepare(timeoutMSec);

long ret = proxyOp.execute(w1, w2, w3);

return oneStepOperationFinal(ret, msec, true);
}

private long oneStepOperation(ProxyOperation.Ternary proxyOp, Object queryItem, Object wd1, Object wd2, int timeoutMSec) 
throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException
{
	int msec = prepare(timeoutMSec);
	
	long ret = proxyOp.execute(queryItem, wd1, wd2);
	
	return oneStepOperationFinal(ret, msec, true);
}

/**
 * The value in args[0] after execute replaces the adapter's return value and becomes the id that
 * is waited for; a null or empty array keeps the returned value.
 */
private long oneStepOperation(ProxyOperation.Unary1 proxyOp, int timeoutMSec, boolean isIntOut, long[] args) 
throws
		CfgNotConnectedException,
		CfgWrongAPIParametersException, 
		Exception,
		ConnectException
{
	int msec = prepare(timeoutMSec);
	
	long ret = proxyOp.execute(args);
	if (args != null)
		if (args.length > 0) ret = args[0];
	
	return oneStepOperationFinal(ret, msec, isIntOut);
}

private long oneStepOperation(ProxyOperation.Unary2 proxyOp, Object queryItem, int timeoutMSec) 
throws
			                  CfgObjectPackingErrorException, 
							  CfgWrongAPIParametersException,
							  CfgCallNotSupportedException,
							  CfgNotConnectedException
{
	int msec = prepare(timeoutMSec);
	
	long ret = proxyOp.execute(queryItem);
	
	return oneStepOperationFinal(ret, msec, true);
}

private long oneStepOperation(ProxyOperation.Unary3 proxyOp, Object queryItem, int timeoutMSec) 
throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException,
							  CfgCallNotSupportedException
{
	int msec = prepare(timeoutMSec);
	
	long ret = proxyOp.execute(queryItem);
	
	return oneStepOperationFinal(ret, msec, true);
}

private long oneStepOperation(ProxyOperation.Unary proxyOp, Object data, int timeoutMSec) 
throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException
{
int msec = prepare(timeoutMSec);

long ret = proxyOp.execute(data);

return oneStepOperationFinal(ret, msec, true);
}

private long oneStepOperation(ProxyOperation.VoidInput proxyOp, int timeoutMSec, boolean isIntOut) 
throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException
{
int msec = prepare(timeoutMSec);

long ret = proxyOp.execute();

return oneStepOperationFinal(ret, msec, isIntOut);
}

private long oneStepOperation(ProxyOperation.VoidInput1 proxyOp, int timeoutMSec, boolean isIntOut) 
throws
			                  CfgObjectPackingErrorException, 
							  CfgNotConnectedException,
							  CfgCallNotSupportedException
{
	int msec = prepare(timeoutMSec);
	
	long ret = proxyOp.execute();
	
	return oneStepOperationFinal(ret, msec, isIntOut);
}

private long oneStepOperationFinal(long retTmp, int msec, boolean isIntOut)
{
return oneStepOperationFinal(retTmp, msec, isIntOut, null);
}

/**
 * Turns a request id into the operation result. -1 means the request was never sent: status
 * becomes SCSendingError, the previous response and object are cleared, and there is no wait.
 * Otherwise it waits up to msec. A timeout or error event gives -1; any other response gives its
 * intValue when isIntOut is set, else its longValue, or 0 when that is absent.
 */
private long oneStepOperationFinal(long retTmp, int msec, boolean isIntOut, CfgEvent[] evs)
{
	long ret = retTmp;
	
	if (ret == -1) 
	{
		status = SCSendingError;
		resetAffectedObjects();
		return ret;
	}
	
    opResponse = connectionData.waitForResponse(ret, msec);

    ret = (opResponse == null || isError(opResponse)) ? -1 : (isIntOut ? opResponse.intValue : opResponse.longValue != null ? 
		opResponse.longValue.longValue () : 0);
	
	// Hands the response (null on timeout) back to callers such as getACL that need the whole
	// event.
	if (evs != null) if (evs.length > 0) evs[0] = opResponse;

	// Fills the calling thread's registered container, if any, with this outcome.
	OperationResponse resp = getResponseContainer();
	if (resp != null) resp.populate();

	return ret;
}

/** 
Method for opening connection to the server.
@exception CfgNotConnectedException **/
public
void open() throws Exception, CfgNotConnectedException
{
	// Order matters: wait for the previous close to be confirmed, then drop leftover events, then
	// open, so no stale response or disconnect ends the new open's wait.
	checkManualClosureConfirmed();
	connectionData.initialize();
	openSync(cfgSyncClient.openEx());
}

/** 
Method for opening connection with possible destination change.
@param servName server host name or address.
@param portNo port number on which CS listens to client connections.
@exception CfgWrongAPIParametersException **/
public
void open(String servName, int portNo) throws CfgWrongAPIParametersException, Exception, CfgNotConnectedException
{
	checkManualClosureConfirmed();
	connectionData.initialize();
	openSync(cfgSyncClient.openEx(servName, portNo));
}

/**
 * -1 means the open request itself failed. Otherwise it waits CurrentConnectTimeout for the reply
 * and closes the client if none or an error arrives; both failures throw. The client is closed
 * directly, so no manual closure is recorded and the next open does not wait for one.
 */
private void openSync(long openReqId) 
throws			CfgWrongAPIParametersException, 
							Exception, CfgNotConnectedException
{
	if (openReqId != -1) {
    if (oneStepOperationFinal(openReqId, CurrentConnectTimeout, true) == -1) {
    cfgSyncClient.close();
    throw new CfgNotConnectedException("CfgSyncOper: Cannot open CSS");
    }
  } else 
    throw new CfgNotConnectedException("CfgSyncOper: Cannot open CS");
}

/**
 * Returns the oldest unsolicited event still kept, or null.
 */
public CfgEvent popEvent() { return connectionData.unsolicitedList.popEvent(); }

/**
 * Resets the client's and this object's error state, marks the operation successful until told
 * otherwise, and forgets any awaited id; returns the wait raised to the floor.
 */
private int prepare(int msec) 
{
cfgSyncClient.resetErrorCode();
errorCode = null;
status = SCSuccess;
connectionData.reset();
return adjustTiming(msec);
}

/**
 * Also empties the caller's vector, so results of a previous call cannot mix with the new ones.
 */
private int prepare(int msec, Vector vec)
{
if (vec != null) vec.removeAllElements();
return prepare(msec);
}

public static final XKVList reconfigConnParams(CfgConnInfo ci) { return CfgClient.reconfigConnParams(ci); }

public
synchronized
long registerObjectType(CfgObjectType type, long ID, int timeoutMSec)
                 throws
			CfgWrongAPIParametersException, 
			CfgObjectPackingErrorException, 
		 	CfgNotConnectedException
{
// The client checks the type before the request is built.
cfgSyncClient.checkBeforeRegisterUnregister4Notif(type);
return oneStepOperation(prOper.new RegisterObjectType(cfgSyncClient), type, new Long(ID), timeoutMSec);
}

/** Registers for notifications on the given object types. 
@param typeIDs object types and IDs to register.
@return -1 if request failed.*/
public
synchronized
long registerObjectTypeEx(TKVList typeIDs, int timeoutMSec)
                 throws
			CfgWrongAPIParametersException, 
			CfgObjectPackingErrorException, 
			CfgNotConnectedException, 
			CfgCallNotSupportedException
{
cfgSyncClient.checkSchemaProtocolID(360, "registerObjectTypeEx");
return oneStepOperation(prOper.new RegisterObjectTypeEx(cfgSyncClient), typeIDs, timeoutMSec);
}

/** Client calls this function to obtain read access. 
@param timeoutMSec timeout - in milliseconds
@return -1 if request failed.*/
public
synchronized
long registerReadAccess(int timeoutMSec) 
  throws
				      CfgObjectPackingErrorException, 
					  CfgNotConnectedException
{
return oneStepOperation(prOper.new RegisterReadAccess(cfgSyncClient), timeoutMSec, true);
}

/** Client calls this function to obtain read access. 
@param timeoutMSec timeout - in milliseconds
@return -1 if request failed.*/
public
synchronized
long registerReadConfig(int timeoutMSec) 
  throws
				      CfgObjectPackingErrorException, 
					  CfgNotConnectedException
{
return oneStepOperation(prOper.new RegisterReadConfig(cfgSyncClient), timeoutMSec, true);
}

/** Client calls this function to obtain read access. 
@param timeoutMSec timeout - in milliseconds
@return -1 if request failed.*/
public
synchronized
long registerReadLocale(int timeoutMSec) 
  throws         
	CfgNotConnectedException,
	CfgCallNotSupportedException,
				      CfgObjectPackingErrorException 
{
return oneStepOperation(prOper.new RegisterReadLocale(cfgSyncClient), timeoutMSec, false);
}

/** Removes all policies from connectionData.unsolicitedList. **/
public void removeAllPolicies() { connectionData.unsolicitedList.removeAllPolicies(); }

public
synchronized
long removeLocalePair(int objectId, int keyId, int flagId, int timeoutMSec) 
  throws         
	CfgNotConnectedException,
	CfgCallNotSupportedException,
				      CfgObjectPackingErrorException 
{
return oneStepOperation(prOper.new RemoveLocalePair(cfgSyncClient), objectId, keyId, flagId, timeoutMSec);
}

private void resetAffectedObject() { setAffectedObject(null); }

private void resetAffectedObjects() { opResponse = null; setAffectedObject(null); }

final
public synchronized long restoreSession(int timeoutMs) 
throws			
						CfgNotConnectedException,
						CfgWrongAPIParametersException, 
						ConnectException,
						Exception
{
// Only a dead connection is restored; a live one returns 0 at once without sending anything.
// Leftover events are dropped first so none of them is taken for the restore's reply.
if (!isAlive()) 
{
connectionData.initialize();
// The one-element array receives the id that the wait then uses.
return oneStepOperation(prOper.new RestoreSession(cfgSyncClient), timeoutMs, true, new long[1]);
}
return 0;
}

public
synchronized
long setACL(CfgACL acl, boolean atomic, int timeoutMSec)
                                  throws
			                                       CfgObjectPackingErrorException, 
							                       CfgNotConnectedException,
												   CfgWrongAPIParametersException
{
return oneStepOperation(prOper.new SetACL(cfgSyncClient), acl, new Boolean(atomic), timeoutMSec);
}

private void setAffectedObject(CfgObject o) { obj = o; }
/** 
Method for server locale value change for a given key
@param objectId object ID
@param keyId key ID
@param flagId flag ID
@param data value
@param flags flags
@param timeoutMSec timeout - in milliseconds
**/
public
synchronized
long setLocalePair(int objectId, int keyId, int flagId, String data, int flags, int timeoutMSec) 
  throws         
	CfgNotConnectedException,
				      CfgObjectPackingErrorException, 
					  CfgCallNotSupportedException
{
return oneStepOperation(prOper.new SetLocalePair(cfgSyncClient), objectId, keyId, flagId, data, flags, timeoutMSec);
}


/** sets the [per-thread] container object, where operation results will be saved **/
public void setResponseContainer(OperationResponse resp) { perThreadResponseContainers.put(Thread.currentThread(), resp); }

public
synchronized
long unregisterObjectType(CfgObjectType type, long ID, int timeoutMSec)
                 throws
			CfgWrongAPIParametersException, 
			CfgObjectPackingErrorException, 
		 	CfgNotConnectedException
{
cfgSyncClient.checkBeforeRegisterUnregister4Notif(type);
return oneStepOperation(prOper.new UnregisterObjectType(cfgSyncClient), type, new Long(ID), timeoutMSec);
}

/** Unregisters notifications on the given object types. 
@param typeIDs object types and IDs to unregister.
@return -1 if request failed.*/
public
synchronized
long unregisterObjectTypeEx(TKVList typeIDs, int timeoutMSec)
                 throws
			CfgWrongAPIParametersException, 
			CfgObjectPackingErrorException, 
			CfgNotConnectedException, 
			CfgCallNotSupportedException
{
cfgSyncClient.checkSchemaProtocolID(360, "unregisterObjectTypeEx");
return oneStepOperation(prOper.new UnregisterObjectTypeEx(cfgSyncClient), typeIDs, timeoutMSec);
}

/** Client calls this function to give up read access. 
@param timeoutMSec timeout - in milliseconds
@return -1 if request failed.*/
public
synchronized
long unregisterReadAccess(int timeoutMSec) 
  throws
				      CfgObjectPackingErrorException, 
					  CfgNotConnectedException
{
return oneStepOperation(prOper.new UnregisterReadAccess(cfgSyncClient), timeoutMSec, true);
}

/** Client calls this function to give up read access. 
@param timeoutMSec timeout - in milliseconds
@return -1 if request failed.*/
public
synchronized
long unregisterReadConfig(int timeoutMSec) 
  throws
				      CfgObjectPackingErrorException, 
					  CfgNotConnectedException
{
return oneStepOperation(prOper.new UnregisterReadConfig(cfgSyncClient), timeoutMSec, true);
}

/** Client calls this function to give up read access. 
@param timeoutMSec timeout - in milliseconds
@return -1 if request failed.*/
public
synchronized
long unregisterReadLocale(int timeoutMSec) 
  throws
	CfgNotConnectedException,
	CfgCallNotSupportedException,
				      CfgObjectPackingErrorException 
{
return oneStepOperation(prOper.new UnregisterReadLocale(cfgSyncClient), timeoutMSec, false);
}

/** 
Method for updating objects
@param urls update data passed to the server
@param timeoutMSec timeout - in milliseconds
@return -1 if request failed.
**/
public
synchronized
long updateObjects(String urls, int timeoutMSec) 
                      throws         
	                                  CfgNotConnectedException,
				                      CfgObjectPackingErrorException, 
					                  CfgCallNotSupportedException
{
return oneStepOperation(prOper.new UpdateObjects(cfgSyncClient), urls, timeoutMSec);
}

public static void verboseOn() { CfgClient.verboseOn(); }

}/*EOC*/
