package Daldario.CfgLib;

/**
 *
 *  CfgTenantObject class
 *
 *  <p>This is an abstract class to support the specifics of Configuration Objects owned by a tenant.
 *  Each subclass packs and unpacks <code>tenantDBID</code> at its own place.
 **/

public abstract class CfgTenantObject extends CfgObject
{

/**
 *  Contains the database identifier of the tenant owning the object.
 **/
    public Long        tenantDBID;

    public CfgTenantObject()
    {
        super();
    }

    public CfgTenantObject(boolean isDelta)
    {
        super(isDelta);
    }

    protected CfgTenantObject(boolean isDelta, String objName, String deltaObjName)
    {
        super(isDelta, objName, deltaObjName);
    }

    public boolean diff(CfgData newCfgObject, CfgData deltaCfgObject) throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
    {
        boolean changed = super.diff(newCfgObject, deltaCfgObject);
        if(diff(tenantDBID, ((CfgTenantObject)newCfgObject).tenantDBID))
        {
            ((CfgTenantObject)deltaCfgObject).tenantDBID = (Long)getResult(0);
            changed = true;
        }
        else
        {
            ((CfgTenantObject)deltaCfgObject).tenantDBID = null;
        }
        return changed;
    }

    protected String paramString()
    {
        return super.paramString() + ",tenantDBID=" + tenantDBID;
    }

    public boolean update(CfgData deltaCfgObject) throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
    {
        boolean changed = super.update(deltaCfgObject);
        if(update(tenantDBID, ((CfgTenantObject)deltaCfgObject).tenantDBID))
        {
            tenantDBID = (Long)getResult(0);
            changed = true;
        }
        return changed;
    }
}
