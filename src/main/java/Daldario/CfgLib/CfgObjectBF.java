/*
 * Adds batched field handling to configuration objects. diff and update first run CfgObject's
 * shared-field step, then pass its changed flag to batchExec together with an operation object
 * that selects diff or update work.
 */
package Daldario.CfgLib;

/**
 *
 *  CfgObjectBF class
 *
 *  <p>This is an abstract class to support Configuration Object specifics.
 *
 *  @see BatchedFields
 **/

public abstract class CfgObjectBF extends CfgObject implements BatchedFields
{
    public CfgObjectBF()
    {
        super();
    }

    public CfgObjectBF(boolean isDelta)
    {
        super(isDelta);
    }

    protected CfgObjectBF(boolean isDelta, String objName, String deltaObjName)
    {
        super(isDelta, objName, deltaObjName);
    }

    /**
     * Receives the changed flag from CfgObject's step, and its return value becomes the result of
     * diff or update.
     */
    public abstract boolean batchExec(boolean changed, CfgData cfgObjectArg1, CfgData cfgObjectArg2, cfgDtype.Perform perform)
    throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException;

    public boolean diff(CfgData newCfgObject, CfgData deltaCfgObject) throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
    {
        return batchExec(super.diff(newCfgObject, deltaCfgObject), (CfgData)newCfgObject, (CfgData)deltaCfgObject, new cfgDtype.PerformDiff());
    }

    public boolean update(CfgData deltaCfgObject) throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
    {
        // For update the delta is passed first and this object second, while diff passes the new
        // object and then the delta.
        return batchExec(super.update(deltaCfgObject), (CfgData)deltaCfgObject, (CfgData)this, new cfgDtype.PerformUpdate());
    }
}
