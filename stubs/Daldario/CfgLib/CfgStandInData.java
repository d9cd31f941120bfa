package Daldario.CfgLib;

/**
 *  Gives the Configuration Server stand-in (stubs.cfgserver) CfgClient's own packing of the data that
 *  is no object (access control lists), which is package-private, so that both ends speak the same.
 **/
public final class CfgStandInData
{
    private CfgStandInData() { }

    public static String packACL(CfgACL acl) throws CfgObjectPackingErrorException
    {
        return CfgClient.packData("acl", acl);
    }

    public static CfgACL unpackACL(String text) throws CfgObjectUnpackingErrorException
    {
        CfgACL acl = new CfgACL();
        CfgClient.unpackData("acl", text, acl);
        return acl;
    }
}
