package Daldario.CfgLib;

/**
 * Interface indicates that a class should implement the batchExec method
 */
interface BatchedFields {
    /**
     * Executes batch operation on the CfgData instance
     */
    boolean batchExec(boolean accepted, CfgData originCopy, CfgData outDelta, cfgDtype.Perform perform)
            throws CfgIllegalCallException, CfgWrongAPIParametersException,
            CfgWrongItemException;

}
