/*
 * Defines the media kinds as a closed set of int codes, each paired with one shared TeleMediaType
 * instance built when the class loads. fromInt turns a raw code into its instance and rejects
 * unknown codes with a TeleTypeException. toString(int) turns a code into its display name, and
 * equals compares instances by their stored code. The int constants and the instance constants
 * must stay in step, since both switches list every one of them case by case.
 */
package Daldario.JTele;

public final class TeleMediaType extends TeleEnum
{

    /**
     * <code>_TMediaVoice</code> specifies voice support.
     */
    public static final int _TMediaVoice = 0;
    /**
     * <code>_TMediaVoIP</code> specifies VoIP support.
     */
    public static final int _TMediaVoIP = 1;
    /**
     * <code>_TMediaEMail</code> specifies e-mail support.
     */
    public static final int _TMediaEMail = 2;
    /**
     * <code>_TMediaVMail</code> specifies voice-mail support.
     */
    public static final int _TMediaVMail = 3;
    /**
     * <code>_TMediaSMail</code> specifies "snail-mail" support.
     */
    public static final int _TMediaSMail = 4;
    /**
     * <code>_TMediaChat</code> specifies chat support.
     */
    public static final int _TMediaChat = 5;
    /**
     * <code>_TMediaVideo</code> specifies video support.
     */
    public static final int _TMediaVideo = 6;
    /**
     * <code>_TMediaCobrowsing</code> specifies Cobrowsing support.
     */
    public static final int _TMediaCobrowsing = 7;
    /**
     * <code>_TMediaWhiteboard</code> specifies Whiteboard support.
     */
    public static final int _TMediaWhiteboard = 8;
    /**
     * <code>_TMediaAppSharing</code> specifies AppSharing support.
     */
    public static final int _TMediaAppSharing = 9;
    /**
     * Codes 0 to 11 run without gaps, but no code from 12 to 99 is defined, so both switches send
     * those codes to their default branch.
     */
    public static final int _TMediaWebForm = 10;
    public static final int _TMediaWorkItem = 11;
    /**
     * Custom0 sits apart at 100: fromInt(100) returns TMediaCustom0, while fromInt(12) throws.
     */
    public static final int _TMediaCustom0 = 100;


    /**
     * Private, so the only instances are the static constants at the bottom of the class; the code
     * is stored in the field inherited from TeleEnum.
     */
    private TeleMediaType(int nEnumValue)
    {
        m_nEnumValue = nEnumValue;
    }

    /**
     * Two instances are equal only when the other object is a TeleMediaType holding the same code.
     * TMediaVoIP (1) therefore never equals MergeForConference (1), even though both hold the
     * number 1.
     */
    public boolean equals(Object other)
    {
        return (other != null && (other instanceof TeleMediaType)
                && ((TeleMediaType)other).getEnumValue() == m_nEnumValue);
    }

    /**
     * Names the code passed in, not the code of this instance. An undefined code such as 50 yields
     * the text "Illegal TeleMediaType" rather than an exception.
     */
    public String toString(int nValue)
    {
        switch (nValue)
        {
            case _TMediaVoice:
                return "TMediaVoice";
            case _TMediaVoIP:
                return "TMediaVoIP";
            case _TMediaEMail:
                return "TMediaEMail";
            case _TMediaVMail:
                return "TMediaVMail";
            case _TMediaSMail:
                return "TMediaSMail";
            case _TMediaChat:
                return "TMediaChat";
            case _TMediaVideo:
                return "TMediaVideo";
            case _TMediaCobrowsing:
                return "TMediaCobrowsing";
            case _TMediaWhiteboard:
                return "TMediaWhiteboard";
            case _TMediaAppSharing:
                return "TMediaAppSharing";
            case _TMediaWebForm:
                return "TMediaWebForm";
            case _TMediaWorkItem:
                return "TMediaWorkItem";
            case _TMediaCustom0:
                return "TMediaCustom0";
            default:
                return "Illegal TeleMediaType";
        }
    }

    /**
     * Returns the shared instance for a code, so results can be compared with == against the
     * constants. Any code outside 0 to 11 and 100 raises TeleTypeException with exception type 2
     * and the same text as toString's default branch.
     */
    public static final TeleMediaType fromInt(int nValue) throws TeleTypeException
    {
        switch (nValue)
        {
            case _TMediaVoice:
                return TMediaVoice;
            case _TMediaVoIP:
                return TMediaVoIP;
            case _TMediaEMail:
                return TMediaEMail;
            case _TMediaVMail:
                return TMediaVMail;
            case _TMediaSMail:
                return TMediaSMail;
            case _TMediaChat:
                return TMediaChat;
            case _TMediaVideo:
                return TMediaVideo;
            case _TMediaCobrowsing:
                return TMediaCobrowsing;
            case _TMediaWhiteboard:
                return TMediaWhiteboard;
            case _TMediaAppSharing:
                return TMediaAppSharing;
            case _TMediaWebForm:
                return TMediaWebForm;
            case _TMediaWorkItem:
                return TMediaWorkItem;
            case _TMediaCustom0:
                return TMediaCustom0;
            default:
                throw new TeleTypeException(new TeleExceptionType(2), "Illegal TeleMediaType");
        }
    }

    /**
     * Each constant is created once, at class load, through the private constructor. Adding a
     * media kind needs a new code, a constant here and a case in both switches.
     */
    public static final TeleMediaType TMediaVoice = new TeleMediaType(_TMediaVoice);
    
    public static final TeleMediaType TMediaVoIP = new TeleMediaType(_TMediaVoIP);
    
    public static final TeleMediaType TMediaEMail = new TeleMediaType(_TMediaEMail);
    
    public static final TeleMediaType TMediaVMail = new TeleMediaType(_TMediaVMail);
    
    public static final TeleMediaType TMediaSMail = new TeleMediaType(_TMediaSMail);
    
    public static final TeleMediaType TMediaChat = new TeleMediaType(_TMediaChat);
    
    public static final TeleMediaType TMediaVideo = new TeleMediaType(_TMediaVideo);
    
    public static final TeleMediaType TMediaCobrowsing = new TeleMediaType(_TMediaCobrowsing);
    
    public static final TeleMediaType TMediaWhiteboard = new TeleMediaType(_TMediaWhiteboard);
    
    public static final TeleMediaType TMediaAppSharing = new TeleMediaType(_TMediaAppSharing);
 
    public static final TeleMediaType TMediaWebForm = new TeleMediaType(_TMediaWebForm);
    
    public static final TeleMediaType TMediaWorkItem = new TeleMediaType(_TMediaWorkItem);
    
    public static final TeleMediaType TMediaCustom0 = new TeleMediaType(_TMediaCustom0);
 
}
