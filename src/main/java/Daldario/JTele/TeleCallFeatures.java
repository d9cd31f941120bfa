/*
 * Interface for marking a call as reserved for dialing and querying that mark.
 */
package Daldario.JTele;

public interface TeleCallFeatures
	{
	void setReserveForDial( boolean bValue );
	boolean isReservedForDial();
	}
