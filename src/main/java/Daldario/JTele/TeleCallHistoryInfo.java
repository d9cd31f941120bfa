/*
 * Extends the call history record with getters and setters for the first and last transfer's
 * originating DN and home location.
 */
package Daldario.JTele;

import Daldario.TLib.TCallHistoryInfo;

	public class TeleCallHistoryInfo extends TCallHistoryInfo
	{
	public TeleCallHistoryInfo()
	{
	}
	/**
	 * Copies the four string references from info into this object's transfer fields; a null info
	 * leaves them as the superclass constructor set them.
	 */
	TeleCallHistoryInfo( TCallHistoryInfo info )
		{
		if ( null != info )
			{
			this.FirstTransfer.OrigDN = info.FirstTransfer.OrigDN;
			this.FirstTransfer.HomeLocation = info.FirstTransfer.HomeLocation;
			this.LastTransfer.OrigDN = info.LastTransfer.OrigDN;
			this.LastTransfer.HomeLocation = info.LastTransfer.HomeLocation;
			} //endif
		} //constructor		
		
	public String getFirstTransferOrigDN(){ return this.FirstTransfer.OrigDN; }
	public String getLastTransferOrigDN(){ return this.LastTransfer.OrigDN; }
	public String getFirstTransferHomeLocation(){ return this.FirstTransfer.HomeLocation; }
	public String getLastTransferHomeLocation(){ return this.LastTransfer.HomeLocation; }
	
	/**
	 * Setters write straight into the inherited transfer objects, so the superclass's view of
	 * those fields changes as well.
	 */
	public void setFirstTransferOrigDN(String s){ this.FirstTransfer.OrigDN=s; }
	public void setLastTransferOrigDN( String s){ this.LastTransfer.OrigDN=s; }
	public void setFirstTransferHomeLocation(String s){ this.FirstTransfer.HomeLocation=s; }
	public void setLastTransferHomeLocation(String s){ this.LastTransfer.HomeLocation=s; }
	}
