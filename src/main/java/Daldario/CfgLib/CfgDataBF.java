package Daldario.CfgLib;

/**
 * Abstract class CfgDataBF is an extension of CfgData whose
 * update and diff operations are completed by a batched
 * execution over its fields, performed by <code>batchExec</code>.
 */

public abstract class CfgDataBF extends CfgData implements BatchedFields {

	protected String paramString() {
		return null;
	}	
	
	public boolean update(CfgData obj) throws CfgIllegalCallException, 
												CfgWrongAPIParametersException, 
												CfgWrongItemException {
		boolean rc = false;
	
		try{
			rc = super.update(obj);
		}catch(CfgIllegalCallException err){
			throw new CfgInternalError();		
		}
		
		return batchExec(rc, obj,this,new cfgDtype.PerformUpdate());
	}
	
	public boolean diff(CfgData obj, CfgData dataDelta)throws CfgIllegalCallException, 
																CfgWrongAPIParametersException, 
																CfgWrongItemException {
		boolean rc = false;
		
		try{
			rc = super.diff(obj,dataDelta);
		}catch(CfgIllegalCallException err){
			throw new CfgInternalError();		
		}
		
		return batchExec(rc, obj, dataDelta, new cfgDtype.PerformDiff());
	}
	
	public abstract boolean batchExec(boolean rc, 
								CfgData obj, 
								CfgData dataDelta, 
								cfgDtype.Perform pfmconst)throws CfgIllegalCallException, 
																	  CfgWrongAPIParametersException, 
																	  CfgWrongItemException;

	
}
