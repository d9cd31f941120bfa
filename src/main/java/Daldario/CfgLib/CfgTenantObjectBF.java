/*
 * Routes diff and update of tenant objects with batched fields through one abstract batchExec. The
 * inherited CfgTenantObject step runs first, and its result is passed in as the starting changed
 * flag.
 */
package Daldario.CfgLib;

/**
 *
 *  CfgTenantObjectBF class
 *
 *  <p>This is an abstract class to support the specifics of tenant Configuration Objects with batched fields.
 *
 *  @see BatchedFields
 **/

public abstract class CfgTenantObjectBF extends CfgTenantObject implements BatchedFields
{
    public CfgTenantObjectBF()
    {
        super();
    }

    public CfgTenantObjectBF(boolean isDelta)
    {
        super(isDelta);
    }

    protected CfgTenantObjectBF(boolean isDelta, String objName, String deltaObjName)
    {
        super(isDelta, objName, deltaObjName);
    }

    /**
     * Receives the earlier result, two objects and a cfgDtype operation. For diff they are the new
     * object and the delta; for update they are the delta and this object.
     */
    public abstract boolean batchExec(boolean changed, CfgData cfgObjectArg1, CfgData cfgObjectArg2, cfgDtype.Perform perform)
    throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException;

    public boolean diff(CfgData newCfgObject, CfgData deltaCfgObject) throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
    {
        return batchExec(super.diff(newCfgObject, deltaCfgObject), (CfgData)newCfgObject, (CfgData)deltaCfgObject, new cfgDtype.PerformDiff());
    }

    public boolean update(CfgData deltaCfgObject) throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
    {
        // Here the delta comes first and the object being updated second, the reverse role order
        // from diff.
        return batchExec(super.update(deltaCfgObject), (CfgData)deltaCfgObject, (CfgData)this, new cfgDtype.PerformUpdate());
    }
}
