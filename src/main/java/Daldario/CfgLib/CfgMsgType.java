/*
 * Defines the integer codes for the message types of the Configuration client as public int
 * constants numbered 0 through 93, and pairs each code with its printable name in a private string
 * table. The constants are plain compile-time values that callers can compare or switch on without
 * creating an object. Only the constructor ties them together: it hands the name table, the lowest
 * and highest code, and one chosen code to CfgEnum. The code values, the order of names in the
 * table and MAX_VALUE have to stay in step, because nothing in this class checks that they match.
 */
package Daldario.CfgLib;

/**
 * This class defines numeric codes for all possible types of messages used by
 * Configuration client.
 */
public final class CfgMsgType extends CfgEnum
{
    /**
     * Codes run from 0 upward with no gaps or repeats, so each constant's value is also the index
     * of its name in CfgMsgTypeStr; renumbering one constant without moving its table entry pairs
     * it with the wrong name.
     */
    public static final int MSGCFG_NONE                    =  0;
    public static final int MSGCFG_UNKNOWN                 =  1;
    public static final int MSGCFG_ERROR                   =  2;
    /**
     * Codes 3 through 11 carry imperative names such as CLIENTREGISTER and ADDOBJECT, and codes 12
     * through 19 carry past-tense names such as OBJECTADDED and CLIENTREGISTERED; they are still
     * separate integers with no link between them in this class.
     */
    public static final int MSGCFG_CLIENTREGISTER          =  3;
    public static final int MSGCFG_DISCONNECTED            =  4;
    public static final int MSGCFG_UNREGISTEROBJECTTYPE    =  5;
    public static final int MSGCFG_REGISTEROBJECTTYPE      =  6;
    public static final int MSGCFG_ADDOBJECT               =  7;
    public static final int MSGCFG_CHANGEOBJECT            =  8;
    public static final int MSGCFG_DELETEOBJECT            =  9;
    public static final int MSGCFG_GETOBJECTINFO           =  10;
    public static final int MSGCFG_GETOBJECTCOUNT          =  11;
    public static final int MSGCFG_OBJECTTYPEUNREGISTERED =  12;
    public static final int MSGCFG_OBJECTTYPEREGISTERED   =  13;
    public static final int MSGCFG_OBJECTADDED            =  14;
    public static final int MSGCFG_OBJECTCHANGED          =  15;
    public static final int MSGCFG_OBJECTDELETED          =  16;
    public static final int MSGCFG_OBJECTINFO             =  17;
    public static final int MSGCFG_OBJECTCOUNT            =  18;
    public static final int MSGCFG_CLIENTREGISTERED        =  19;
    /**
     * From here the numbering keeps going one by one, and names often appear in GET-then-result
     * pairs such as 24 and 25 or 28 and 29, with each member of a pair holding its own value.
     */
    public static final int MSGCFG_ENDOBJECTSLIST         =  20;
    public static final int MSGCFG_DBDISCONNECTED         =  21;
    public static final int MSGCFG_DBCONNECTED            =  22;
    public static final int MSGCFG_READSERVER             =  23;
    public static final int MSGCFG_GETACCESSINFO          =  24;
    public static final int MSGCFG_ACCESSINFO             =  25;
    public static final int MSGCFG_CHANGEACCESS           =  26;
    public static final int MSGCFG_ACCESSCHANGED          =  27;
    public static final int MSGCFG_GETBRIEFINFO           =  28;
    public static final int MSGCFG_BRIEFINFO              =  29;
    public static final int MSGCFG_GETACCOUNTINFO         =  30;
    public static final int MSGCFG_ACCOUNTINFO            =  31;
    public static final int MSGCFG_CHANGEACCOUNT          =  32;
    public static final int MSGCFG_ACCOUNTCHANGED         =  33;
    public static final int MSGCFG_GETACLBRIEFINFO        =  34;
    public static final int MSGCFG_ACLBRIEFINFO           =  35;
    public static final int MSGCFG_SETOPERATIONALMODE     =  36;
    public static final int MSGCFG_OPERATIONALMODESET     =  37;
    public static final int MSGCFG_GETOPERATIONALMODE     =  38;
    public static final int MSGCFG_OPERATIONALMODE        =  39;
    public static final int MSGCFG_RESTORESESSION         =  40;
    public static final int MSGCFG_GETHISTORYLOG          =  41;
    public static final int MSGCFG_ENDHISTORYLOG          =  42;
    public static final int MSGCFG_GETSCHEMAINFO          =  43;
    public static final int MSGCFG_SCHEMAINFO             =  44;
    public static final int MSGCFG_ADDOBJECTTOFOLDER     =  45;
    public static final int MSGCFG_OBJECTADDEDTOFOLDER   =  46;
    public static final int MSGCFG_GETOBJPERMISSIONS     =  47;
    public static final int MSGCFG_OBJPERMISSIONS        =  48;
    public static final int MSGCFG_GETEXTOBJECTINFO      =  49;
    public static final int MSGCFG_EXTOBJECTINFO         =  50;
    public static final int MSGCFG_REGISTERREADCONFIG    =  51;
    public static final int MSGCFG_UNREGISTERREADCONFIG  =  52;
    public static final int MSGCFG_READCONFIGREGISTERED  =  53;
    public static final int MSGCFG_READCONFIGUNREGISTERED=  54;
    public static final int MSGCFG_READCONFIGURATION     =  55;
    public static final int MSGCFG_FILTEROBJECT          =  56;
    public static final int MSGCFG_FILTEROBJECTRESULT    =  57;
    public static final int MSGCFG_GETLOCALEINFO         =  58;
    public static final int MSGCFG_LOCALEINFO            =  59;
    public static final int MSGCFG_GETLICENSEINFO        =  60;
    public static final int MSGCFG_LICENSEINFO           =  61;

    /**
     * The blank line above only groups the source; this block continues at 62, directly after 61,
     * so the table has no gap here either.
     */
    public static final int MSGCFG_REGISTERREADACCESS    =  62;
    public static final int MSGCFG_UNREGISTERREADACCESS  =  63;
    public static final int MSGCFG_READACCESSREGISTERED  =  64;
    public static final int MSGCFG_READACCESSUNREGISTERED=  65;
    public static final int MSGCFG_READACCESS            =  66;

    /**
     * Codes 67 through 72 keep the same consecutive run, and each has a matching entry in the
     * table's separately grouped section.
     */
    public static final int MSGCFG_READCFGSERVERAPP      =  67;
    public static final int MSGCFG_CFGSERVERAPPREAD      =  68;
    public static final int MSGCFG_AUTHENTICATE          =  69;
    public static final int MSGCFG_AUTHENTICATED         =  70;
    public static final int MSGCFG_GETSCHEMAFILE         =  71;
    public static final int MSGCFG_SCHEMAFILE            =  72;
    /**
     * Codes 73, 74 and 75 are separate values from 17, 14 and 15 even though their names repeat
     * those words with a trailing 2, so a comparison against one never matches the other.
     */
    public static final int MSGCFG_OBJECTINFO2           =  73;
    public static final int MSGCFG_OBJECTADDED2          =  74;
    public static final int MSGCFG_OBJECTCHANGED2        =  75;
    public static final int MSGCFG_CLIENTINFO            =  76;
    /**
     * The EX suffix marks codes 77 and 78 as values distinct from 5 and 6, and the same holds for
     * 83 against 10.
     */
    public static final int MSGCFG_UNREGISTEROBJECTTYPEEX=  77;
    public static final int MSGCFG_REGISTEROBJECTTYPEEX  =  78;
    public static final int MSGCFG_GETLOCALESETS         =  79;
    public static final int MSGCFG_LOCALESETS            =  80;
    public static final int MSGCFG_CHANGEPASSWORD        =  81;
    public static final int MSGCFG_PASSWORDCHANGED       =  82;
    public static final int MSGCFG_GETOBJECTINFOEX       =  83;
    public static final int MSGCFG_CHANGELOCALE          =  84;
    public static final int MSGCFG_LOCALECHANGED         =  85;
    public static final int MSGCFG_REGISTERREADLOCALE    =  86;
    public static final int MSGCFG_UNREGISTERREADLOCALE  =  87;
    public static final int MSGCFG_READLOCALEREGISTERED  =  88;
    public static final int MSGCFG_READLOCALEUNREGISTERED=  89;
    public static final int MSGCFG_UPDATEOBJECTS         =  90;
    public static final int MSGCFG_OBJECTSUPDATED        =  91;
    public static final int MSGCFG_CHANGESCHEMA          =  92;
    /**
     * This is the highest code; a new code must take 94, get its name appended at the end of the
     * table, and become the new MAX_VALUE, or it falls outside the bounds given to CfgEnum.
     */
    public static final int MSGCFG_SCHEMACHANGED         =  93;

    /**
     * Lower bound handed to CfgEnum; it is 0, so there are no unused slots at the front of the
     * name table.
     */
    public static final int MIN_VALUE = MSGCFG_NONE;
    /**
     * Upper bound handed to CfgEnum, derived from the last constant instead of a literal, so it
     * follows that constant if it is renumbered; the inclusive range 0..93 spans 94 codes, which
     * is exactly the number of strings in the table.
     */
    public static final int MAX_VALUE = MSGCFG_SCHEMACHANGED;

    /**
     * Name table indexed by code value: with MIN_VALUE at 0, code 17 sits at index 17 and reads
     * "MSGCFG_OBJECTINFO", and code 93 at the last index reads "MSGCFG_SCHEMACHANGED"; the
     * trailing numeric comments on each entry record the intended index and must be kept accurate
     * when entries move.
     */
    private static final String CfgMsgTypeStr [] =
    {
        "MSGCFG_NONE",   // 0
        "MSGCFG_UNKNOWN",  // 1
        "MSGCFG_ERROR",  // 2
        "MSGCFG_CLIENTREGISTER",   //  3
        "MSGCFG_DISCONNECTED",  // 4
        "MSGCFG_UNREGISTEROBJECTTYPE",  // 5
        "MSGCFG_REGISTEROBJECTTYPE",  // 6
        "MSGCFG_ADDOBJECT",  // 7
        "MSGCFG_CHANGEOBJECT",  // 8
        "MSGCFG_DELETEOBJECT", //  9
        "MSGCFG_GETOBJECTINFO",  // 10
        "MSGCFG_GETOBJECTCOUNT", // 11
        "MSGCFG_OBJECTTYPEUNREGISTERED",  // 12
        "MSGCFG_OBJECTTYPEREGISTERED", // 13
        "MSGCFG_OBJECTADDED",  // 14
        "MSGCFG_OBJECTCHANGED",  // 15
        "MSGCFG_OBJECTDELETED",  // 16
        "MSGCFG_OBJECTINFO", // 17
        "MSGCFG_OBJECTCOUNT",  // 18
        "MSGCFG_CLIENTREGISTERED",    // 19
        "MSGCFG_ENDOBJECTSLIST",   // 20
        "MSGCFG_DBDISCONNECTED", // 21
        "MSGCFG_DBCONNECTED", // 22
        "MSGCFG_READSERVER",  // 23
        "MSGCFG_GETACCESSINFO",  // 24
        "MSGCFG_ACCESSINFO", // 25
        "MSGCFG_CHANGEACCESS",  // 26
        "MSGCFG_ACCESSCHANGED", // 27
        "MSGCFG_GETBRIEFINFO",  // 28
        "MSGCFG_BRIEFINFO", // 29
        "MSGCFG_GETACCOUNTINFO",  // 30
        "MSGCFG_ACCOUNTINFO", // 31
        "MSGCFG_CHANGEACCOUNT",  // 32
        "MSGCFG_ACCOUNTCHANGED", // 33
        "MSGCFG_GETACLBRIEFINFO",  // 34
        "MSGCFG_ACLBRIEFINFO", // 35
        "MSGCFG_SETOPERATIONALMODE",  // 36
        "MSGCFG_OPERATIONALMODESET", // 37
        "MSGCFG_GETOPERATIONALMODE",  // 38
        "MSGCFG_OPERATIONALMODE", // 39
        "MSGCFG_RESTORESESSION",  // 40
        "MSGCFG_GETHISTORYLOG",// 41
        "MSGCFG_ENDHISTORYLOG",// 42
        "MSGCFG_GETSCHEMAINFO",  // 43
        "MSGCFG_SCHEMAINFO", // 44
        "MSGCFG_ADDOBJECTTOFOLDER", // 45
        "MSGCFG_OBJECTADDEDTOFOLDER", // 46
        "MSGCFG_GETOBJPERMISSIONS",  // 47
        "MSGCFG_OBJPERMISSIONS", // 48
        "MSGCFG_GETEXTOBJECTINFO",  // 49
        "MSGCFG_EXTOBJECTINFO", // 50
        "MSGCFG_REGISTERREADCONFIG", // 51
        "MSGCFG_UNREGISTERREADCONFIG", // 52
        "MSGCFG_READCONFIGREGISTERED", // 53
        "MSGCFG_READCONFIGUNREGISTERED", // 54
        "MSGCFG_READCONFIGURATION",  //  55
        "MSGCFG_FILTEROBJECT",  // 56
        "MSGCFG_FILTEROBJECTRESULT", // 57
        "MSGCFG_GETLOCALEINFO", // 58
        "MSGCFG_LOCALEINFO", // 59
        "MSGCFG_GETLICENSEINFO",// 60
        "MSGCFG_LICENSEINFO", //61

        "MSGCFG_REGISTERREADACCESS", //62
        "MSGCFG_UNREGISTERREADACCESS", //  63
        "MSGCFG_READACCESSREGISTERED", //  64
        "MSGCFG_READACCESSUNREGISTERED", // 65
        "MSGCFG_READACCESS",             // 66

        "MSGCFG_READCFGSERVERAPP",  // 67
        "MSGCFG_CFGSERVERAPPREAD",  // 68

        "MSGCFG_AUTHENTICATE",      // 69
        "MSGCFG_AUTHENTICATED",     // 70

        "MSGCFG_GETSCHEMAFILE",      // 71
        "MSGCFG_SCHEMAFILE",        // 72
        "MSGCFG_OBJECTINFO2",       // 73
        "MSGCFG_OBJECTADDED2",      // 74
        "MSGCFG_OBJECTCHANGED2",    // 75
        "MSGCFG_CLIENTINFO",        // 76
        "MSGCFG_UNREGISTEROBJECTTYPEEX", // 77
        "MSGCFG_REGISTEROBJECTTYPEEX",   // 78
        "MSGCFG_GETLOCALESETS",          // 79
        "MSGCFG_LOCALESETS",             // 80
        "MSGCFG_CHANGEPASSWORD",         // 81
        "MSGCFG_PASSWORDCHANGED",        // 82
        "MSGCFG_GETOBJECTINFOEX",        // 83
        "MSGCFG_CHANGELOCALE",           // 84
        "MSGCFG_LOCALECHANGED",          // 85
        "MSGCFG_REGISTERREADLOCALE",     // 86
        "MSGCFG_UNREGISTERREADLOCALE",   // 87
        "MSGCFG_READLOCALEREGISTERED",   // 88
        "MSGCFG_READLOCALEUNREGISTERED",  // 89
        "MSGCFG_UPDATEOBJECTS",           // 90
        "MSGCFG_OBJECTSUPDATED",          // 91
        "MSGCFG_CHANGESCHEMA",            // 92
        "MSGCFG_SCHEMACHANGED"            // 93
    };

    /**
     * constructor
     *
     * @param nVal_ int
     * @throws CfgWrongAPIParametersException if the value is not accepted
     */
    public CfgMsgType(int nVal_) throws CfgWrongAPIParametersException
    {
        // The only work here is passing the shared name table, the bounds 0 and 93 and the
        // caller's code to CfgEnum, which holds whatever state an instance has; a code such as -1
        // or 94 lies outside the bounds given, and the declared CfgWrongAPIParametersException is
        // how a rejected value leaves this constructor.
        super(CfgMsgTypeStr, MIN_VALUE, MAX_VALUE, nVal_);
    }
}
