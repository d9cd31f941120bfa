package Daldario.CfgLib;

/**
 *
 *  CfgTenantObjectBFnoVect class
 *
 *  <p>This is an abstract class for tenant Configuration Objects whose batched fields hold no vectors.
 *
 *  @see CfgTenantObjectBF
 **/

public abstract class CfgTenantObjectBFnoVect extends CfgTenantObjectBF
{
    protected CfgTenantObjectBFnoVect(boolean isDelta, String objName, String deltaObjName)
    {
        super(isDelta, objName, deltaObjName);
    }
}
