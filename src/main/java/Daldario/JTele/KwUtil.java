package Daldario.JTele;

import Daldario.TLib.TEvent;
import Daldario.TLib.kwextp.KWMessage;

/**
	Provides access to Key-Value stacks
*/
public abstract class KwUtil {
	/**
	Helper: gets KW Message embedded in T-Event, or null on error
	@param anEvent TEvent which is supposed to have KW Message inside UserData
	@return KW Message embedded in TEvent.UserData
	*/
	public static KWMessage getKwMessage (final TEvent anEvent) {
		KWMessage reply = null;
		try {
			reply = KWMessage.deserialize(anEvent.UserData);
		}
		catch (final Exception ex) {
			// not a KW message: null is returned
		}
		return reply;
	}
}
