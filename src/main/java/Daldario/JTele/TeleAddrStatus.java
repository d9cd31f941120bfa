/*
 * Holds an address status as a bit mask in which each named status owns one bit, so a single int
 * can carry several at once, with zero meaning unknown. Code in this package can build combined
 * masks through the constructor, which accepts any value from 0 to 0x3FFFF. toString(int) spells
 * out every set bit, and equals treats two statuses as equal when they share any bit.
 */
package Daldario.JTele;

public final class TeleAddrStatus extends TeleEnum
{

	/**
	 * Each flag is a distinct power of two from 0x1 to 0x20000, so flags can be OR-ed together; 0
	 * is the case with no bits set.
	 */
	final static int tasUNKNOWN		  		= 0x00000,
		tasERROR				        		= 0x00001,
		tasREGISTERED			    		= 0x00002,
		tasRINGING								= 0x00004,
		tasDIALING				    		= 0x00008,
		tasDESTINATIONBUSY					= 0x00010,
		tasESTABLISHED         				= 0x00020,
		tasTRANSFERED							= 0x00040,
		tasCONFERENCED                  		= 0x00080,
		tasHELD			   				 		= 0x00100,
		tasLOGGEDIN                     		= 0x00200,
		tasREADY 				        		= 0x00400,
		tasDNDON								= 0x00800,
		tasMBOXLOGIN							= 0x01000,
		tasVFOPENED								= 0x02000,
		tasVFENDPLAY            				= 0x04000,
		tasDIGITSCOLLECTED      				= 0x08000,
		tasCALLFORWARDSET						= 0x10000,
		tasATTACHEDDATACHANGED 				= 0x20000;


	/**
	 * MAX_VALUE is every flag bit set at once: 0x20000*2-1 = 0x3FFFF, i.e. 262143.
	 */
	final static int MIN_VALUE = tasUNKNOWN, 	MAX_VALUE = tasATTACHEDDATACHANGED*2-1;
	public final static	TeleAddrStatus UNKNOWN = new TeleAddrStatus( tasUNKNOWN);
	public final static TeleAddrStatus ERROR = new TeleAddrStatus( tasERROR);
	public final static TeleAddrStatus REGISTERED = new TeleAddrStatus( tasREGISTERED);
	public final static TeleAddrStatus RINGING = new TeleAddrStatus( tasRINGING);
	public final static TeleAddrStatus DIALING = new TeleAddrStatus( tasDIALING);
	public final static TeleAddrStatus DESTINATIONBUSY = new TeleAddrStatus( tasDESTINATIONBUSY);
	public final static TeleAddrStatus ESTABLISHED = new TeleAddrStatus( tasESTABLISHED);
	public final static TeleAddrStatus TRANSFERED = new TeleAddrStatus( tasTRANSFERED);
	public final static TeleAddrStatus CONFERENCED = new TeleAddrStatus( tasCONFERENCED);
	public final static TeleAddrStatus HELD = new TeleAddrStatus( tasHELD);
	public final static TeleAddrStatus LOGGEDIN = new TeleAddrStatus( tasLOGGEDIN);
	public final static TeleAddrStatus READY = new TeleAddrStatus(tasREADY);
	public final static TeleAddrStatus DNDON = new TeleAddrStatus( tasDNDON);
	public final static TeleAddrStatus MBOXLOGIN = new TeleAddrStatus( tasMBOXLOGIN);
	public final static TeleAddrStatus VFOPENED = new TeleAddrStatus( tasVFOPENED);
	public final static TeleAddrStatus VFENDPLAY = new TeleAddrStatus( tasVFENDPLAY);
	public final static TeleAddrStatus DIGITSCOLLECTED = new TeleAddrStatus(  tasDIGITSCOLLECTED);
	public final static TeleAddrStatus CALLFORWARDSET = new TeleAddrStatus( tasCALLFORWARDSET);
	public final static TeleAddrStatus ATTACHEDDATACHANGED = new TeleAddrStatus( tasATTACHEDDATACHANGED);

	/**
	 * Package-private and range-checked: for example 0x00420 (ESTABLISHED plus READY) is accepted,
	 * while -1 or 0x40000 throws IndexOutOfBoundsException, so no instance holds a bit above the
	 * highest flag.
	 */
	TeleAddrStatus(int nEnumValue) throws IndexOutOfBoundsException
	{

		if( nEnumValue >= MIN_VALUE && nEnumValue <= MAX_VALUE)
		{
			m_nEnumValue = nEnumValue;
		}
		else
		{
			throw new IndexOutOfBoundsException();
		}
	}



	@Override
	public String toString( int a_ulStatus)
	{
		// Builds one line per set flag in ascending bit order, so 0x00420 gives
		// "ESTABLISHED\nREADY\n". Only 0 yields "UNKNOWN\n", and bits outside the flags add
		// nothing, so 0x40000 gives an empty string.
		String sStatus = "";

		if( a_ulStatus== tasUNKNOWN)	sStatus += "UNKNOWN\n";

		if( (a_ulStatus & tasERROR) > 0 )	sStatus += "ERROR\n";
		if((a_ulStatus & tasREGISTERED) > 0) 		sStatus += "REGISTERED\n";
		if((a_ulStatus & tasRINGING) > 0) 			sStatus += "RINGING\n";
		if((a_ulStatus & tasDIALING) > 0) 			sStatus += "DIALING\n";
		if((a_ulStatus & tasDESTINATIONBUSY) > 0) 	sStatus += "DESTINATIONBUSY\n";
		if((a_ulStatus & tasESTABLISHED) > 0) 		sStatus += "ESTABLISHED\n";
		if((a_ulStatus & tasTRANSFERED) > 0) 		sStatus += "TRANSFERED\n";
		if((a_ulStatus & tasCONFERENCED) > 0) 		sStatus += "CONFERENCED\n";
		if((a_ulStatus & tasHELD) > 0) 				sStatus += "HELD\n";
		if((a_ulStatus & tasLOGGEDIN) > 0) 			sStatus += "LOGGEDIN\n";
		if((a_ulStatus & tasREADY) > 0) 			sStatus += "READY\n";
		if((a_ulStatus & tasDNDON) > 0) 			sStatus += "DNDON\n";
		if((a_ulStatus & tasMBOXLOGIN) > 0) 		sStatus += "MBOXLOGIN\n";
		if((a_ulStatus & tasVFOPENED) > 0) 			sStatus += "VFOPENED\n";
		if((a_ulStatus & tasVFENDPLAY) > 0) 		sStatus += "VFENDPLAY\n";
		if((a_ulStatus & tasDIGITSCOLLECTED) > 0) 	sStatus += "DIGITSCOLLECTED\n";
		if((a_ulStatus & tasCALLFORWARDSET) > 0) 	sStatus += "CALLFORWARDSET\n";
		if((a_ulStatus & tasATTACHEDDATACHANGED) > 0) 	sStatus += "ATTACHEDDATACHANGED\n";

		return sStatus;
	}

	// also matches any enum value sharing a status bit
	@Override
	public  boolean equals(java.lang.Object obj) {
		// The exact value match is tested first so that UNKNOWN (0) can still equal another zero
		// status, because the bit test below never fires for 0. For example, RINGING (0x4) equals
		// a status of 0x24 through the shared 0x4 bit.
		if ( obj != null && obj instanceof TeleAddrStatus && ((TeleEnum)obj).getEnumValue()==m_nEnumValue)
		{
			return true;
		}else if (obj instanceof TeleEnum && ( ((TeleEnum)obj).getEnumValue() & m_nEnumValue) > 0){
			return true;
		}

		return false;
	}
}
