package Daldario.JTele;

/**
 * This class define the TKVlist types. Each of which can be one of the following:
 * <ul>
 * <li>KVTypeString
 * <li>KVTypeInt
 * <li>KVTypeBinary
 * <li>KVTypeList
 * </ul>
 */
public class TeleTKVType extends TeleEnum
{ 
    public final static int KVTypeString = 0;
    public final static int KVTypeInt = 1;
    public final static int KVTypeBinary = 2;
    public final static int KVTypeList = 3;
    public final static int MIN_VALUE= 0;
    public final static int MAX_VALUE = 3;
    /** Public constractor - only used for constants. User cannot create a non defined type.
     * @param EnumValue defined for a valid TeleKVListType.
     */
    public TeleTKVType(int EnumValue) throws IndexOutOfBoundsException
    {
        if ((EnumValue >= MIN_VALUE) &&
            (EnumValue <= MAX_VALUE) )
            m_nEnumValue=EnumValue;
        else
            throw new IndexOutOfBoundsException();
    }

    public String toString(int EnumValue)
    {
        String str = null;
        
        switch (EnumValue)
        {
            case KVTypeString:
                str="KVTypeString";
                break;
                
            case KVTypeInt:
                str="KVTypeInt";
                break;
                
            case KVTypeBinary:
                str="KVTypeBinary";
                break;
                
            case KVTypeList:
                str="KVTypeList";
                break;

            default :
                str="";
                break;    
        }

        return str;
    }
}
