/*
 * Wraps an integer code for an enumerator object type and turns codes into display names. The
 * constructor itself rejects only negative codes. toString(int) sorts any code into one of five
 * bands: negative, zero, reserved 1 to 0x64, named 0x65 to 0x6f, and custom above 0x6f.
 */
package Daldario.CfgLib;

public final class CfgEnumeratorObjectType extends CfgEnum
{
    public static final int CFGUnknownEnumeratorType = 0;
    public static final int CFGEnumeratorMediaType = 0x65;
    public static final int CFGEnumeratorServiceType = 0x66;
    public static final int CFGEnumeratorCustomerSegment = 0x67;
    public static final int CFGEnumeratorIVRTextToSpeechUsed = 0x68;
    public static final int CFGEnumeratorIVRSpeechRecognitionUsed = 0x69;
    public static final int CFGEnumeratorIVRApplicationName = 0x6a;
    public static final int CFGEnumeratorIVRTechnicalResult = 0x6b;
    public static final int CFGEnumeratorIVRTechnicalResultReason = 0x6c;
    public static final int CFGEnumeratorCaseID = 0x6d;
    public static final int CFGEnumeratorBusinessResult = 0x6e;
    public static final int CFGEnumeratorRootInteractionID = 0x6f;

    public static final int MIN_VALUE = CFGUnknownEnumeratorType;
    public static final int MAX_VALUE = CFGEnumeratorRootInteractionID;

    private static final String CfgEnumeratorObjectTypeStr[] = {
        "CFGUnknownEnumeratorType",
        "CFGEnumeratorMediaType",
        "CFGEnumeratorServiceType",
        "CFGEnumeratorCustomerSegment",
        "CFGEnumeratorIVRTextToSpeechUsed",
        "CFGEnumeratorIVRSpeechRecognitionUsed",
        "CFGEnumeratorIVRApplicationName",
        "CFGEnumeratorIVRTechnicalResult",
        "CFGEnumeratorIVRTechnicalResultReason",
        "CFGEnumeratorCaseID",
        "CFGEnumeratorBusinessResult",
        "CFGEnumeratorRootInteractionID"
    };

    public CfgEnumeratorObjectType(int encode_value) throws CfgWrongAPIParametersException
    {
        super(CfgEnumeratorObjectTypeStr,MIN_VALUE,MAX_VALUE);

        if (encode_value < 0)
            throw new CfgWrongAPIParametersException();

        enumValue = encode_value;
    }

    public String toString(int ev)
    {
        if (ev < 0)
            return "DisallowedEnumeratorType";

        // Codes 1 to 0x64 share one reserved name and are never looked up in the table.
        if (ev > 0 && ev < 0x65)
            return "CFGEnumeratorReservedType";

        // The number is appended in decimal, so 0x70 yields CFGEnumeratorCustomType112.
        if (ev > 0x6f)
            return new StringBuffer("CFGEnumeratorCustomType").append(ev).toString();

        if (ev == 0)
            return CfgEnumeratorObjectTypeStr[ev];

        // values 0x65..0x6f follow the unknown type in the name table
        ev = ev - 0x65;
        // For example, 0x6a gives 5 and then 6, the index of CFGEnumeratorIVRApplicationName.
        ev++;

        return CfgEnumeratorObjectTypeStr[ev];
    }
}
