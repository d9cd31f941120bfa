/*
 * Represents a subscription to configuration notifications for one object type and tenant, and
 * receives the result of the request that sets it up. Successful results and retrieved objects are
 * ignored, while a failed request is reported to the optional error listener. Two subscriptions
 * count as equal when their object types have the same enum value and their tenant ids are equal.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgErrorCode;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;

public class CfgSessionNotificationSubscription implements CfgReqResultReceiver {
	private CfgObjectType objectType = null;
	
	long tenantId = 0;
	
	private CfgSessionErrorListener error_listener;
	
	public CfgSessionNotificationSubscription(CfgObjectType ot, long tenantId, CfgSessionErrorListener error_listener) {
		// Keeps a clone of the caller's type rather than the given instance, so a null ot fails
		// here with a NullPointerException.
		objectType = (CfgObjectType) ot.clone();
		this.tenantId = tenantId;
		this.error_listener = error_listener;
	}
	/**
	 * Returns the object type the notification is subscribed to.
	 * @return object type
	 */
	public final CfgObjectType getObjectType() {
		return objectType;
	}
	
	final long getTenantId() {
		return tenantId;
	}
	
	final CfgSessionErrorListener getErrorListener() {
		return error_listener;
	}
	
	/**
	 * Only the type's enum value and the tenant id are compared, so subscriptions with different
	 * error listeners still match. A null argument never matches.
	 */
	public boolean match(CfgSessionNotificationSubscription o) {
		if(o != null ) {
			return o.getObjectType().getEnumValue() == this.getObjectType().getEnumValue() &&
					o.getTenantId() == this.getTenantId();
		}
		return false;
	}
	
	public void onObjectRetrieved(CfgObject obj, CfgSession session) {
	}
	public boolean onRequestFailed(CfgSession session, CfgErrorCode code) {
		// Passes the failure code, the session and this subscription to the listener when one is
		// set. True is returned whether or not a listener exists.
		if(this.getErrorListener() != null) this.getErrorListener().onSubscriptionFailed(code, session, this);
		return true;
	}
	public void onRequestSucceeded(CfgSession session) {
	}
	public boolean equals(Object o) {
		// Delegates to match, so any non-subscription argument is unequal.
		return (o instanceof CfgSessionNotificationSubscription) ? match((CfgSessionNotificationSubscription)o) : false;
	}
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[object_type=");
		sb.append( objectType == null ? "unknown" : objectType.toString());
		sb.append(" tenant_dbid=");
		sb.append(tenantId);
		sb.append("]");
		return sb.toString();
	}
}
