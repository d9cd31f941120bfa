/*
 * Defines CfgMediaType, a CfgEnum subclass for media values starting at 100. The fixed kinds run
 * from 100 to 118 and have names. Values from 1000 upward are custom kinds named by their offset
 * from 1000. The constructor and toString handle both ranges themselves rather than relying only
 * on the CfgEnum bounds.
 */
package Daldario.CfgLib;

/**
 * Media type enumeration.
 */
public final class CfgMediaType
extends CfgEnum
{
	public static final int CFGMediaVoice          = 100;
	public static final int CFGMediaVoIP           = 101;
	public static final int CFGMediaEMail          = 102;
	public static final int CFGMediaVMail          = 103;
	public static final int CFGMediaSMail          = 104;
	public static final int CFGMediaChat           = 105;
	public static final int CFGMediaVideo          = 106;
	public static final int CFGMediaCobrowsing     = 107;
	public static final int CFGMediaWhiteboard     = 108;
	public static final int CFGMediaAppSharing     = 109;
	public static final int CFGMediaWebForm        = 110;
	public static final int CFGMediaWorkItem       = 111;
	public static final int CFGMediaCallback       = 112;
	public static final int CFGMediaFax            = 113;
	public static final int CFGMediaIMChat         = 114;
	public static final int CFGMediaBusinessEvent  = 115;
	public static final int CFGMediaAlert          = 116;
	public static final int CFGMediaSMS            = 117;
    public static final int CFGMediaDefault        = 118;
    /**
     * Lies outside MIN_VALUE..MAX_VALUE and marks the start of the custom range used by toString.
     */
    public static final int CFGMediaCustom0        = 1000;

	public static final int MIN_VALUE = 100;
	public static final int MAX_VALUE = 118;

	/**
	 * The index is the value minus 100, so CFGMediaSMS = 117 is at index 17.
	 */
	private static final String[] CfgMediaTypeStr = {
            "CFGMediaVoice",
            "CFGMediaVoIP",
            "CFGMediaEMail",
            "CFGMediaVMail",
            "CFGMediaSMail",
            "CFGMediaChat",
            "CFGMediaVideo",
            "CFGMediaCobrowsing",
            "CFGMediaWhiteboard",
            "CFGMediaAppSharing",
            "CFGMediaWebForm",
            "CFGMediaWorkItem",
            "CFGMediaCallback",
            "CFGMediaFax",
            "CFGMediaIMChat",
            "CFGMediaBusinessEvent",
            "CFGMediaAlert",
            "CFGMediaSMS",
            "CFGMediaDefault"
    };


	public
    CfgMediaType(
        int nValue
    )
        throws CfgWrongAPIParametersException
    {
		// The value is not passed to CfgEnum here, so the bounds check below is the only one made
		// for nValue.
		super( CfgMediaTypeStr, MIN_VALUE, MAX_VALUE );

		// Only the lower bound is checked: 99 throws, while 118, 500 and 1000 are all stored.
		if( nValue >= MIN_VALUE ) {
            this.enumValue = nValue;
        } else {
            throw new CfgWrongAPIParametersException();
        } // fi
	}  // end of CfgMediaType( int )




	public String
    toString(
        int nValue
    ) {
		// Custom values are tested first. For example, 1003 gives "CFGMediaCustom3" and 105 gives
		// index 5, "CFGMediaChat". Values such as 200 or 50 give "CFGMediaReserved".
		return ( nValue >= CFGMediaCustom0
                        ? new StringBuffer("CFGMediaCustom")
                              .append( nValue - CFGMediaCustom0 )
                              .toString()
                        : ( nValue >= MIN_VALUE &&
                            nValue <= MAX_VALUE
                                ? CfgMediaTypeStr[ nValue - MIN_VALUE ]
                                : "CFGMediaReserved"
                          )
               );
	}
}
