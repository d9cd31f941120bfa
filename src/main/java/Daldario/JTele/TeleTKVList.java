package Daldario.JTele;

import Daldario.ComLib.TKV.Converter;
import Daldario.ComLib.TKV.TKVList;
import Daldario.ComLib.TKV.TKVPair;

import com.seldetia.platform.commons.collections.KeyValuePair;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This class inherites from TKVList and add:
 * <ul>
 * <li>A check on pairs to be added to the TKVList.
 * <li>Tele typed exceptions (TeleTKVListException).
 * <li>Class used for passing KVPairs to T-Server and reciving from it.
 * </ul>
 */
public class TeleTKVList extends TKVList
                           implements Serializable
{
    /** Initializes an empty empty TeleTKVList Class.
     */
    public TeleTKVList()
    {
        super();
    }

     /** Get a copy of an already defined TKVList.
      * If the KVList is tree, all sub KeyValue pairs are aslo copied.
      * @param list The TKVList to be copied.
      */
    public TeleTKVList(TKVList list)
    {
        if (null != list)
        {
            TeleTKVList         sublist = null;
            TKVPair sPair = null;
            list.TKVListInitScanLoop();
            
            while ( (sPair = list.TKVListNextPair()) != null)
            {  //Get all pairs in the TKVlist     
                TKVListAddPair(new TeleTKVPair(sPair));
            }
        }
    }

    /** This constract a TeleKVList from a byte array.
     * @param buf Buffer containing the KVList data.
     */
    public TeleTKVList(byte[] buf)
        throws TeleTKVListException
    {
        try
        {   // try to add the binary KVList it has to be in TKVList load format
            super.unpack_kv_list(buf, 0); 
        }
        catch(Exception e) {throw new TeleTKVListException(e.getMessage());}
    }

    /** This method get the number of TKVPairs in the TKVList.
     * @return The number of pairs in the TeleTKVList.
     */
    public int getCount()
    {
        return length();
    }

    /** Check if the TeleTKVList is empty.
     * @return true if the TeleTKVList is empty; false otherwise.
     */
    public boolean empty()
    {
        return isEmpty();
    }

    /** Add pair to the begining of the TeleTKVList.
     * @param pair TeleTKVPair to be added
     * @throws TeleTKVListException if the pair is not valid
     */
    public void addHead(TeleTKVPair pair)
    throws TeleTKVListException
    {
        if ( !(pair instanceof TeleTKVPair))
            throw new TeleTKVListException(new TeleExceptionType(2), null);

        if (!isTKVPairValid(pair))
            throw new TeleTKVListException(new TeleExceptionType(3), "TeleTKVPair not valid...");

        Converter.insertPairAt(this, pair, 0);
    }   
    
    /** Add pair to the end of the TeleTKVList
     * @param pair TeleTKVPair to be added
     * @throws TeleTKVListException if the pair is not valid
     */  
    public void addTail(TeleTKVPair pair)
    throws TeleTKVListException
    {
        if ( !(pair instanceof TeleTKVPair))
            throw new TeleTKVListException(new TeleExceptionType(2), null);

        if (!isTKVPairValid(pair))
            throw new TeleTKVListException(new TeleExceptionType(3), "TeleTKVPair not valid...");

        TKVListAddPair(pair);
    }   
    
    /** Add pair to the TeleTKVList in the specified index.
     * @param pair TeleTKVPair to be added
     * @param index of the new pair
     * @throws TeleTKVListException if the pair is not valid
     */  
    public void insert(int index, TeleTKVPair pair)
    throws TeleTKVListException
    {
        if ( !(pair instanceof TeleTKVPair))
            throw new TeleTKVListException(new TeleExceptionType(2), null);

        if (!isTKVPairValid(pair))
            throw new TeleTKVListException(new TeleExceptionType(3), "TeleTKVPair not valid...");

        Converter.insertPairAt(this, pair, index);
    }    

    /** Get a TeleKPair from the TeleTKVList.
     * @param index where the pair is expected to be found. 
     */
    public TeleTKVPair get(int index)
    {
        TKVPair pair = Converter.getPair(this, index);
        
        if (!(pair instanceof TeleTKVPair))
            pair = new TeleTKVPair(pair);

        return (TeleTKVPair) pair;
    }

    /** Get a TeleKPair and removed it from the TeleTKVList.
     * @param index where the pair is expected to be found.
     * @return The TKVPair that was removed.
     */   
    public TeleTKVPair remove(int index)
    {
        TKVPair pair = Converter.getPair(this, index);
           
        if (!(pair instanceof TeleTKVPair))
            pair = new TeleTKVPair(pair);

        Converter.removePair(this, index);
           
        return (TeleTKVPair) pair;           
    }

    /** Delete a TeleTKVPair from the TeleTKVList.
     * @param index where the pair is expected to be found. 
     */    
    public void delete(int index)
    {
        Converter.removePair(this, index);
    }   
   
    private boolean isTKVPairValid(TeleTKVPair pair)
    {
        boolean rc = false;

        if (null != pair)
        {
            switch(((TKVPair)pair).TKVListType())
            {
                case TeleTKVType.KVTypeString:
                    if ( (pair.TKVListKey() !=null) &&
                            (pair.TKVListStringValue() != null))
                        rc = true;
                    break;
                case TeleTKVType.KVTypeInt:
                    if ((pair.TKVListKey() != null))
                        rc = true;
                    break;
                case TeleTKVType.KVTypeBinary:
                    if ((pair.TKVListKey() != null) &&
                            (pair.TKVListBinaryValue() != null))
                        rc = true;
                    break;
                case TeleTKVType.KVTypeList:
                    if ((pair.TKVListKey() != null) &&
                            (pair.TKVListListValue() != null))
                        rc = true;
                    break;
                default:
                    break;
            }
        }   
        return rc;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    /** Print content of the TeleKVList using a user supplied TeleCustomOutput 
     * instance.
     * @param output Used by the application to define how to format the output 
     * and where.
     * @param title will be printed before the content.
     */
    public void printTeleTKVList(TeleCustomOutput output, String title)
    {
        if (null == output)
            return;

        output.println(title);
        
        // use a recursion function that will scan the TKVList
        printList(output, 0);
    }
    
    private void printList(TeleCustomOutput output, int indention)
    {
        Enumeration sEnum = Converter.oldToNew(this).getEnumeration();
                    
        while(sEnum.hasMoreElements())
        {        
            TKVPair pairLocal = Converter.newToOld((KeyValuePair) sEnum.nextElement());

            String sIndention = "";
            String sIndentionUnit =  "               ";
            
            for (int i=0; i<indention; i++)
                sIndention += sIndentionUnit;
            output.println(sIndention+sIndentionUnit+"Key = "+pairLocal.TKVListKey());
            switch (pairLocal.TKVListType())
            {
                case TeleTKVType.KVTypeString:
                {
                    output.println(sIndention+sIndentionUnit+"Type = String ");
                    output.println(sIndention+sIndentionUnit+"Value = "+pairLocal.TKVListStringValue());
                    break;
                }
                case TeleTKVType.KVTypeInt:
                {
                    output.println(sIndention+sIndentionUnit+"Type = Int");
                    output.println(sIndention+sIndentionUnit+"Value = "+pairLocal.TKVListIntValue());
                    break;
                }
                case TeleTKVType.KVTypeBinary:
                {
                    byte buf[]=pairLocal.TKVListBinaryValue();
                    
                    output.println(sIndention+sIndentionUnit+"Type = Binary");
                    output.print(sIndention+sIndentionUnit+"Value = ");
                    for (int i = 0; i<buf.length; i++)
                    {
                        String s = Integer.toString( (int)buf[i], 16);
                        output.print(s + " ");
                    }
                    output.println();
                    break;
                }
                case TeleTKVType.KVTypeList:
                {
                    output.println(sIndention+sIndentionUnit+"Type = List: ");
                    new TeleTKVList(pairLocal.TKVListListValue()).printList(output, indention+1);
                    output.println();
                    break;
                }
                default:
                {   // do nothing
                }
            }
        }
    }
    ///////////////////////////////////////////////////////////////////////////
}
