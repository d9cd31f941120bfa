/*
 * Converts between the TKVList/TKVPair types and the KeyValueCollection/KeyValuePair types, and
 * reads or edits a TKVList's pairs by index. Pair conversion dispatches on the type tag in each
 * direction and calls itself to convert nested lists. The index methods reach the protected
 * storage of the collection held in list.list through a small subclass. They convert each pair at
 * that boundary, so the storage only ever receives and returns KeyValuePair objects.
 */
package Daldario.ComLib.TKV;

import com.seldetia.platform.commons.collections.KVList;
import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;
import com.seldetia.platform.commons.collections.ValueType;

import java.io.UnsupportedEncodingException;

public class Converter
{
    public static TKVList newToOld(KeyValueCollection list)
    {
        return new TKVList(list);
    }
    
    public static KeyValueCollection oldToNew(TKVList list)
    {
        return list.getNewList();
    }
    
    public static KeyValuePair oldToNew(TKVPair pair)
    {
        KeyValuePair res = new KeyValuePair(pair.TKVListKey());
        // A type tag that matches no case is not an error here: the result keeps only its key and
        // gets no value.
        switch (pair.TKVListType())
        {
            case TKVPair.KVTypeString:
                res.setStringValue(pair.TKVListStringValue());
                break;
            case TKVPair.KVTypeUTF16BE:
                res.setUTF16Value(pair.TKVListUTF16BEValue());
                break;
            case TKVPair.KVTypeInt:
                res.setIntValue(pair.TKVListIntValue());
                break;
            case TKVPair.KVTypeBinary:
                res.setBinaryValue(pair.TKVListBinaryValue());
                break;
            case TKVPair.KVTypeList:
                // Nested lists go through the TKVList overload, which takes the list's new-style
                // collection.
                res.setTKVValue(oldToNew(pair.TKVListListValue()));
                break;
        }
        return res;
    }
    
    public static TKVPair newToOld(KeyValuePair pair)
    {
        TKVPair res = null;
        String key = pair.getStringKey();
        ValueType type = pair.getValueType();
        
        // Types are tested in turn. Any ValueType not listed raises an Error, so the method never
        // returns null.
        if (type.equals(ValueType.STRING))
        {
            res = new TKVPair(key, pair.getStringValue());
        }
        else
        if (type.equals(ValueType.INT))
        {
            res = new TKVPair(key, pair.getIntValue().intValue());
        }
        else
        if (type.equals(ValueType.BINARY))
        {
            res = new TKVPair(key, pair.getBinaryValue());
        }
        else
        if (type.equals(ValueType.TKV_LIST))
        {
            res = new TKVPair(key, newToOld(pair.getTKVValue()));
        }
        else
        if (type.equals(ValueType.WIDE_STRING))
        {
            try
            {
                // Wide strings are rebuilt with the first charset in val_wchar.CHARSET. An
                // unsupported charset is turned into an Error, because this method declares no
                // checked exception.
                res = new TKVPair(key, pair.getStringValue(), val_wchar.CHARSET[0]);
            }
            catch (UnsupportedEncodingException e)
            {
                throw new Error (e.getMessage());
            }
        }
        else
        {
            throw new Error ("unknown pair type");
        }
        
        return res;
    }
    
    public static void insertPairAt(TKVList list, TKVPair pair, int index)
    {
        KVList.PairList pl = getStorage(list);
        // The pair is converted first, so only KeyValuePair objects go into the storage. How the
        // index is handled is up to PairList.insert.
        pl.insert(oldToNew(pair), index);
    }
    
    public static TKVPair getPair(TKVList list, int index)
    {
        // The stored element is cast back to KeyValuePair and converted into a newly built
        // TKVPair.
        return newToOld((KeyValuePair)getStorage(list).get(index));
    }
    
    public static TKVPair removePair(TKVList list, int index)
    {
        // Returns the removed pair in its converted form.
        return newToOld((KeyValuePair)getStorage(list).remove(index));
    }
    
    private static KVList.PairList getStorage(TKVList list)
    {
        // A fresh wrapper is built around list.list on every call. It is only used to read the
        // protected storage field.
        TKVWrapper w = new TKVWrapper(list.list);
        return w.getStorage();
    }
    
    // Gives access to the protected pair storage of a collection
    private static class TKVWrapper extends KeyValueCollection
    {
        public TKVWrapper(KeyValueCollection c)
        {
            super(c);
        }
        
        public KVList.PairList getStorage()
        {
            return storage;
        }
    }  
}
