/*
 * Maps treatment codes 0 to 18 to one shared TeleTreatmentType object each, so callers can pass
 * typed values yet still switch on the int codes. The private constructor means the static object
 * constants are the only instances that exist. fromInt turns a code back into its matching
 * constant and rejects any other code with TeleTypeException. equals compares only the stored
 * code, and toString(int) names whatever code it is given. The int constants, the object constants
 * and the cases of both switches must stay in step whenever a code is added.
 */
package Daldario.JTele;

/**
 * Defines type of treatment.
 *<pre>
 * _TreatmentUnknown=0
 * _TreatmentIVR=1
 * _TreatmentMusic=2
 * _TreatmentRingBack=3
 * _TreatmentSilence=4
 * _TreatmentBusy=5
 * _TreatmentCollectDigits=6
 * _TreatmentPlayAnnouncement=7 - Play Announcement
 * _TreatmentPlayAnnouncementAndDigits=8
 * _TreatmentVerifyDigits=9
 * _TreatmentRecordUserAnnouncement=10
 * _TreatmentDeleteUserAnnouncement=11
 * _TreatmentCancelCall=12
 * _TreatmentPlayApplication=13
 * _TreatmentSetDefaultRoute=14
 * _TreatmentTextToSpeech=15
 * _TreatmentTextToSpeechAndDigits=16
 * _TreatmentFastBusy=17
 * _TreatmentRAN=18
 * </pre>
 * Available Constants for use:
 * <pre>
 * TreatmentUnknown
 * TreatmentIVR
 * TreatmentMusic
 * TreatmentRingBack
 * TreatmentSilence
 * TreatmentBusy
 * TreatmentCollectDigits
 * TreatmentPlayAnnouncement - Play Announcement
 * TreatmentPlayAnnouncementAndDigits
 * TreatmentVerifyDigits
 * TreatmentRecordUserAnnouncement
 * TreatmentDeleteUserAnnouncement
 * TreatmentCancelCall
 * TreatmentPlayApplication
 * TreatmentSetDefaultRoute
 * TreatmentTextToSpeech
 * TreatmentTextToSpeechAndDigits
 * TreatmentFastBusy
 * TreatmentRAN
 * </pre>
 * 
 */
public final class TeleTreatmentType extends TeleEnum
{
    // Constant for use in switches
    public static final int _TreatmentUnknown=0;
    /**
     * Codes run without gaps from 0 to 18. Each one needs a matching object constant below and a
     * case in both toString(int) and fromInt; a code left out of either switch falls to that
     * switch's default branch.
     */
    public static final int _TreatmentIVR=1;
    public static final int _TreatmentMusic=2;
    public static final int _TreatmentRingBack=3;
    public static final int _TreatmentSilence=4;
    public static final int _TreatmentBusy=5;
    public static final int _TreatmentCollectDigits=6;
    public static final int _TreatmentPlayAnnouncement=7;
    public static final int _TreatmentPlayAnnouncementAndDigits=8;
    public static final int _TreatmentVerifyDigits=9;
    public static final int _TreatmentRecordUserAnnouncement=10;
    public static final int _TreatmentDeleteUserAnnouncement=11;
    public static final int _TreatmentCancelCall=12;
    public static final int _TreatmentPlayApplication=13;
    public static final int _TreatmentSetDefaultRoute=14;
    public static final int _TreatmentTextToSpeech=15;
    public static final int _TreatmentTextToSpeechAndDigits=16;
    public static final int _TreatmentFastBusy=17;
    public static final int _TreatmentRAN=18;
    
    // Constants
    public static final TeleTreatmentType    TreatmentUnknown = new TeleTreatmentType(_TreatmentUnknown);
    /**
     * Each object is built once when the class is initialised and is then reused by fromInt. For
     * example, fromInt(1) returns this same TreatmentIVR instance, so == gives the right answer
     * for values taken from these constants or from fromInt.
     */
    public static final TeleTreatmentType    TreatmentIVR = new TeleTreatmentType(_TreatmentIVR);
    public static final TeleTreatmentType    TreatmentMusic = new TeleTreatmentType(_TreatmentMusic);
    public static final TeleTreatmentType    TreatmentRingBack = new TeleTreatmentType(_TreatmentRingBack);
    public static final TeleTreatmentType    TreatmentSilence = new TeleTreatmentType(_TreatmentSilence);
    public static final TeleTreatmentType    TreatmentBusy = new TeleTreatmentType(_TreatmentBusy);
    public static final TeleTreatmentType    TreatmentCollectDigits = new TeleTreatmentType(_TreatmentCollectDigits);
    public static final TeleTreatmentType    TreatmentPlayAnnouncement = new TeleTreatmentType(_TreatmentPlayAnnouncement);
    public static final TeleTreatmentType    TreatmentPlayAnnouncementAndDigits = new TeleTreatmentType(_TreatmentPlayAnnouncementAndDigits);
    public static final TeleTreatmentType    TreatmentVerifyDigits = new TeleTreatmentType(_TreatmentVerifyDigits);
    public static final TeleTreatmentType    TreatmentRecordUserAnnouncement = new TeleTreatmentType(_TreatmentRecordUserAnnouncement);
    public static final TeleTreatmentType    TreatmentDeleteUserAnnouncement = new TeleTreatmentType(_TreatmentDeleteUserAnnouncement);
    public static final TeleTreatmentType    TreatmentCancelCall = new TeleTreatmentType(_TreatmentCancelCall);
    public static final TeleTreatmentType    TreatmentPlayApplication = new TeleTreatmentType(_TreatmentPlayApplication);
    public static final TeleTreatmentType    TreatmentSetDefaultRoute = new TeleTreatmentType(_TreatmentSetDefaultRoute);
    public static final TeleTreatmentType    TreatmentTextToSpeech = new TeleTreatmentType(_TreatmentTextToSpeech);
    public static final TeleTreatmentType    TreatmentTextToSpeechAndDigits = new TeleTreatmentType(_TreatmentTextToSpeechAndDigits);
    public static final TeleTreatmentType    TreatmentFastBusy = new TeleTreatmentType(_TreatmentFastBusy);
    public static final TeleTreatmentType    TreatmentRAN = new TeleTreatmentType(_TreatmentRAN);

    /**
     * Constructor 
     * 
     * @param EnumValue TeleTreatmentType value
     */
    private TeleTreatmentType( int EnumValue )
    {
        super();
        
        // After TeleEnum's no-argument constructor runs, the code is written straight into the
        // inherited m_nEnumValue field, which equals compares against.
        this.m_nEnumValue = EnumValue;
    }

    /** Compares two values.
     * @param obj Object to compare
     */
    public boolean equals( Object obj ) 
    {
         // Null, and objects of any other class, give false before the cast is reached. Otherwise
         // two instances are equal when their codes match, so any two objects holding 5 are equal.
         // The Boolean from valueOf is unboxed back to the primitive return type.
         return Boolean.valueOf ( ( obj != null ) &&
        ( obj instanceof TeleTreatmentType ) &&
        ( ((TeleTreatmentType) obj).getEnumValue() == m_nEnumValue ) );
    }

    /**
     *builds <code>String</code> representation of value
     * 
     * @param EnumValue the enumerated value whose name representation is
     * to be built
     * @return the <code>String</code> representation of <code>EnumValue</code>
     */
    public  String toString(int EnumValue)
    {
        // Formats the argument, not this object's own code, so TreatmentMusic.toString(7) returns
        // "TreatmentPlayAnnouncement". The no-argument toString is not overridden here.
        switch(EnumValue)
        {
            case _TreatmentUnknown:
                return "TreatmentUnknown";

            case _TreatmentIVR:
                return "TreatmentIVR";

            case _TreatmentMusic:
                return "TreatmentMusic";

            case _TreatmentRingBack:
                return "TreatmentRingBack";

            case _TreatmentSilence:
                return "TreatmentSilence";

            case _TreatmentBusy:
                return "TreatmentBusy";

            case _TreatmentCollectDigits:
                return "TreatmentCollectDigits";

            case _TreatmentPlayAnnouncement:
                return "TreatmentPlayAnnouncement";

            case _TreatmentPlayAnnouncementAndDigits:
                return "TreatmentPlayAnnouncementAndDigits";

            case _TreatmentVerifyDigits:
                return "TreatmentVerifyDigits";

            case _TreatmentRecordUserAnnouncement:
                return "TreatmentRecordUserAnnouncement";

            case _TreatmentDeleteUserAnnouncement:
                return "TreatmentDeleteUserAnnouncement";

            case _TreatmentCancelCall:
                return "TreatmentCancelCall";

            case _TreatmentPlayApplication:
                return "TreatmentPlayApplication";

            case _TreatmentSetDefaultRoute:
                return "TreatmentSetDefaultRoute";

            case _TreatmentTextToSpeech:
                return "TreatmentTextToSpeech";

            case _TreatmentTextToSpeechAndDigits:
                return "TreatmentTextToSpeechAndDigits";

            case _TreatmentFastBusy:
                return "TreatmentFastBusy";

            case _TreatmentRAN:
                return "TreatmentRAN";

            // Codes outside 0 to 18, such as -1 or 19, get this text rather than an exception,
            // unlike fromInt.
            default:
                return "Illegal TeleTreatmentType";
        }
    }
    
    /**
     * a static instantiator that converts from int to <code>Object</code>.
     * 
     * @param anInt integer value
     * @return the integer value converted
     * @throws TeleTypeException if the int is out of bounds
     */
    public static final TeleTreatmentType fromInt( int anInt )
    	throws TeleTypeException
    {
        // Returns the shared constant rather than a new object, so repeated calls with the same
        // code give the same instance.
        switch(anInt)
        {
            case _TreatmentUnknown:
               // Code 0 is an accepted value that maps to TreatmentUnknown, so an unknown
               // treatment is reported by this constant and not by the exception.
               return TreatmentUnknown;
               
            case _TreatmentIVR:
               return TreatmentIVR;

            case _TreatmentMusic:
               return TreatmentMusic;

            case _TreatmentRingBack:
               return TreatmentRingBack;

            case _TreatmentSilence:
               return TreatmentSilence;

            case _TreatmentBusy:
               return TreatmentBusy;

            case _TreatmentCollectDigits:
               return TreatmentCollectDigits;

            case _TreatmentPlayAnnouncement:
               return TreatmentPlayAnnouncement;

            case _TreatmentPlayAnnouncementAndDigits:
               return TreatmentPlayAnnouncementAndDigits;

            case _TreatmentVerifyDigits:
               return TreatmentVerifyDigits;

            case _TreatmentRecordUserAnnouncement:
               return TreatmentRecordUserAnnouncement;

            case _TreatmentDeleteUserAnnouncement:
               return TreatmentDeleteUserAnnouncement;

            case _TreatmentCancelCall:
               return TreatmentCancelCall;

            case _TreatmentPlayApplication:
               return TreatmentPlayApplication;

            case _TreatmentSetDefaultRoute:
               return TreatmentSetDefaultRoute;

            case _TreatmentTextToSpeech:
               return TreatmentTextToSpeech;

            case _TreatmentTextToSpeechAndDigits:
               return TreatmentTextToSpeechAndDigits;

            case _TreatmentFastBusy:
               return TreatmentFastBusy;

            case _TreatmentRAN:
               return TreatmentRAN;

            default :
                // Any code outside 0 to 18 ends here. The exception carries a TeleExceptionType
                // built from 2 and the same message text that toString(int) returns for such
                // codes.
                throw new TeleTypeException(new TeleExceptionType(2),"Illegal TeleTreatmentType");
        }
    }    
}
