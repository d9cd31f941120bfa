package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgErrorCode;

public interface CfgSessionErrorListener {
	void onSessionError(CfgErrorCode error, CfgSession sender);

	/** the registration of the session on the server has failed */
	void onRegistrationFailed(CfgErrorCode error, CfgSession sender);

	/** the server has registered the session with a warning */
	void onRegistrationWarning(CfgErrorCode error, CfgSession sender);

	/**
	 * on subscription failed
	 * 
	 * @param error
	 *            reason
	 * @param sender
	 *            sender of subscription
	 * @param csns
	 *            object which has been attempted to subscribe
	 */
	void onSubscriptionFailed(CfgErrorCode error, CfgSession sender,
			CfgSessionNotificationSubscription csns);
}
