package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgWrongAPIParametersException;

/**
 * Subscription for read access notifications instead of the notifications
 * of an object type (kept under CFGNoObject, tenant 0).
 */
class CfgSessionReadAccNotifSubscription extends CfgSessionNotificationSubscription {
	private static final CfgObjectType No_object = noObject();

	private static CfgObjectType noObject() {
		try {
			return new CfgObjectType(0);
		} catch (CfgWrongAPIParametersException e) {
			throw new IllegalStateException(e.toString());
		}
	}

	CfgSessionReadAccNotifSubscription(CfgSessionErrorListener error_listener) {
		super(No_object, 0, error_listener);
	}

	public boolean match(CfgSessionNotificationSubscription o) {
		return o instanceof CfgSessionReadAccNotifSubscription;
	}

	public String toString() {
		return "[read_access]";
	}
}
