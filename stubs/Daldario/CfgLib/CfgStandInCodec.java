package Daldario.CfgLib;

import Daldario.ComLib.Pack.PackedMsgLib;
import Daldario.ComLib.TKV.TKVList;

import java.util.Hashtable;

/**
 *  Gives the Configuration Server stand-in (stubs.cfgserver) CfgClient's own encoding of objects,
 *  filters and attributes, which is package-private, so that both ends speak the same by construction.
 **/
public final class CfgStandInCodec
{
    private CfgStandInCodec() { }

    public static String packObject(CfgObject o) throws CfgObjectPackingErrorException
    {
        return CfgClient.packObject(o);
    }

    public static CfgObject unpackObject(int type, String text, boolean isDelta) throws Exception
    {
        return CfgClient.unpackObject(type, text, isDelta);
    }

    public static String packFilter(TKVList filter) throws CfgObjectPackingErrorException
    {
        return CfgClient.packFilter(filter);
    }

    public static TKVList unpackFilter(String text) throws CfgObjectUnpackingErrorException
    {
        return CfgClient.unpackFilter(text);
    }

    public static Hashtable attributes(PackedMsgLib m)
    {
        return CfgClient.attributes(m);
    }

    public static int intAttr(Hashtable a, int attrId, int def)
    {
        return CfgClient.intAttr(a, attrId, def);
    }

    public static String strAttr(Hashtable a, int attrId)
    {
        return CfgClient.strAttr(a, attrId);
    }

    /** The error code of the first layout: type, object type, property. */
    public static int errorCode(int errorType, int objectType, int property)
    {
        return errorType << 16 | objectType << 8 | property;
    }
}
