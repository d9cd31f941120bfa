/*
 * Represents call status as a bit set: each named constant is one bit from 1 to 0x200, and 0 means
 * unknown. An instance may hold any combination within 0 to 0x3FF. equals treats any overlap of
 * bits as a match, and toString(int) lists the name of every set bit on its own line.
 */
package Daldario.JTele;

public final class TeleCallStatus extends TeleEnum {
 /**
  * Package-private and range checked, so code in this package can build combined statuses; for
  * example 0x12 is RINGING plus ESTABLISHED, while -1 or 0x400 throws.
  */
 TeleCallStatus(int nEnum) throws IndexOutOfBoundsException {
 	if ( !( MIN_VALUE <= nEnum && nEnum <= MAX_VALUE ) )
 		throw new IndexOutOfBoundsException();
	m_nEnumValue = nEnum;
 }

@Override
public boolean equals(Object obj) {
	// A status of 0x12 equals ESTABLISHED because 0x12 & 0x10 is nonzero. The bit test accepts any
	// TeleEnum subclass, not only TeleCallStatus. UNKNOWN, at 0, shares no bits, so it matches
	// only an exact 0, and null falls through to false.
	if (obj != null
		&& (obj instanceof TeleCallStatus)
		&& ((TeleCallStatus)obj).getEnumValue() == m_nEnumValue )
		return true;
	// any shared status bit counts as a match
	if ( obj instanceof TeleEnum && ( 0 < (((TeleEnum)obj).getEnumValue() & m_nEnumValue ) ) )
		return true;
	return false;
}
static final int tcsUNKNOWN = 0;												
static final int tcsERROR = 1;												
static final int tcsRINGING = 2;												
static final int tcsDIALING = 4;												
static final int tcsDESTINATIONBUSY = 8;												
static final int tcsESTABLISHED = 0x10;									
static final int tcsTRANSFERED = 0x20;											
static final int tcsCONFERENCED = 0x40;										
static final int tcsHELD = 0x80;											
static final int tcsDIGITSCOLLECTED = 0x100;								
static final int tcsATTACHEDDATACHANGED = 0x200;							

static final int MIN_VALUE = 0;
/**
 * 0x3FF has all ten flag bits set, from tcsERROR through tcsATTACHEDDATACHANGED.
 */
static final int MAX_VALUE = 0x3FF;//1023


public final static  TeleCallStatus UNKNOWN = new TeleCallStatus(tcsUNKNOWN);
public final static  TeleCallStatus ERROR = new TeleCallStatus(tcsERROR);
public final static  TeleCallStatus RINGING = new TeleCallStatus(tcsRINGING);
public final static  TeleCallStatus DIALING = new TeleCallStatus(tcsDIALING);
public final static  TeleCallStatus DESTINATIONBUSY = new TeleCallStatus(tcsDESTINATIONBUSY);
public final static  TeleCallStatus ESTABLISHED = new TeleCallStatus(tcsESTABLISHED);
public final static  TeleCallStatus TRANSFERED = new TeleCallStatus(tcsTRANSFERED);
public final static  TeleCallStatus CONFERENCED = new TeleCallStatus(tcsCONFERENCED);
public final static  TeleCallStatus HELD = new TeleCallStatus(tcsHELD);
public final static  TeleCallStatus DIGITSCOLLECTED = new TeleCallStatus(tcsDIGITSCOLLECTED);
public final static  TeleCallStatus ATTACHEDDATACHANGED = new TeleCallStatus(tcsATTACHEDDATACHANGED);


	/**
	 * Checks UNKNOWN by exact value, then tests each flag bit in turn; 0x12 gives
	 * "RINGING\nESTABLISHED\n" and 0 gives "UNKNOWN\n", and every name ends with a newline.
	 */
	public String toString( int enumValue )
		{
		String sResult = "";
		if ( tcsUNKNOWN == enumValue )	sResult+="UNKNOWN\n";
		if ( ( tcsERROR 				 & enumValue ) > 0) sResult+="ERROR\n";
		if ( ( tcsRINGING 			     & enumValue ) > 0) sResult+="RINGING\n";
		if ( ( tcsDIALING				 & enumValue ) > 0) sResult+="DIALING\n";
		if ( ( tcsDESTINATIONBUSY		 & enumValue ) > 0) sResult+="DESTINATIONBUSY\n";
		if ( ( tcsESTABLISHED			 & enumValue ) > 0) sResult+="ESTABLISHED\n";
		if ( ( tcsTRANSFERED			 & enumValue ) > 0) sResult+="TRANSFERED\n";
		if ( ( tcsCONFERENCED			 & enumValue ) > 0) sResult+="CONFERENCED\n";
		if ( ( tcsHELD					 & enumValue ) > 0) sResult+="HELD\n";
		if ( ( tcsDIGITSCOLLECTED		 & enumValue ) > 0) sResult+="DIGITSCOLLECTED\n";
		if ( ( tcsATTACHEDDATACHANGED	 & enumValue ) > 0) sResult+="ATTACHEDDATACHANGED\n";
		return sResult;
		}
}
