package Daldario.JTele;

import Daldario.ComLib.TKV.TKVList;
import Daldario.ComLib.TKV.TKVPair;

/**
 * This class is the KV pair. It includes a key of type String and value that can be:
 * <ul>
 * <li>TKVPair.KVTypeString
 * <li>TKVPair.KVTypeInt
 * <li>TKVPair.KVTypeBinary
 * <li>TKVPair.KVTypeList
 * </ul>
 *The correct value type is inforced by using different constractors.
 */
public class TeleTKVPair extends TKVPair
{
    public static final TeleTKVType     KVTypeString = new TeleTKVType(TeleTKVType.KVTypeString);
    public static final TeleTKVType     KVTypeInt = new TeleTKVType(TeleTKVType.KVTypeInt);
    public static final TeleTKVType     KVTypeBinary  = new TeleTKVType(TeleTKVType.KVTypeBinary);
    public static final TeleTKVType     KVTypeList  = new TeleTKVType(TeleTKVType.KVTypeList);
    
    /** Get a copy of an already def TKVPair. If the pair is tree, all sub KeyValue pairs are aslo copied. 
     */
   public TeleTKVPair(TKVPair pairArg)   
    {
        this("", 0);

        if (null != pairArg)
        {
            key = new String (((TKVPair)pairArg).TKVListKey());
               switch(pairArg.TKVListType())
            {
                case TeleTKVType.KVTypeString:
                    value = new TeleValString(pairArg.TKVListStringValue());
                    break;
                case TeleTKVType.KVTypeInt:
                    value = new TeleValInt(pairArg.TKVListIntValue());
                    break;
                case TeleTKVType.KVTypeBinary:
                    value = new TeleValBinary(pairArg.TKVListBinaryValue());
                    break;
                case TeleTKVType.KVTypeList:
                    value = new TeleValList(new TeleTKVList(pairArg.TKVListListValue()));
                    break;
               }
        }                                          
    }

       

   /** Construct a TeleTKVPair an set a String value type.
   * @param key The new TeleTKVPair key.
   * @param strValue The new TeleTKVPair String value.
   */
    public TeleTKVPair(String key, String strValue)
    {
        super(key, strValue);
    }

    /** Construct a TeleTKVPair and set an Integer value type.
     * @param key The new TeleTKVPair key.
     * @param intValue The integer value for the new TeleTKVPair.
     */
    public TeleTKVPair(String key, int intValue)
    {
        super(key, intValue);
    }

    /** Construct a TeleTKVPair and set a binary value type.
     * @param key The new TeleTKVPair key.
     * @param binValue The new TeleTKVPair binary value.
     */    
    public TeleTKVPair(String key, byte[] binValue)
    {
        super(key, binValue);
    }

    /** Construct a TeleTKVPair and set a list value type.
     * @param key The new TeleTKVPair key.
     * @param listValue The list value for the new TeleTKVPair.
     */    
    public TeleTKVPair(String key, TeleTKVList listValue)
    {
        super(key, listValue);
    }
//////////////////////////////////////////////////////
    /** This method get the value type.
     * @return The TeleTKVType for this pair.
     */
    public TeleTKVType getType()
    {
        return new TeleTKVType(super.TKVListType());
    }

    /** This method return the key of this pair.
     * @return The pair key.
     */
    public String       getKey()
    {
        return TKVListKey();
    }

    /** This method return a String value.
     * @return The pair string value.
     */
    public String       getStringValue()
    {
        return TKVListStringValue();
    }

    /** This method return an Integer value.
     * @return The pair integer value.
     */
    public long         getNumValue()
    {
        return TKVListIntValue();
    }

    /** This method return a TeleTKVList.
     * @return The pair TeleTKVList value.
     */
    public TeleTKVList  getListValue()
    {
        TKVList localList=TKVListListValue();
        
        if (!(localList instanceof TeleTKVList))
            localList= new TeleTKVList(localList);

        return (TeleTKVList)localList;
    }

    /** This method get a byte array.
     * @return The pair binary value.
     */
    public byte[]       getBinaryValue()
    {
        return TKVListBinaryValue();
    }
}
