/*
 * Declares asynchronous add, change and remove of configuration objects, where each call returns a
 * long token and results arrive later on a Consumer. A Provider carries out the same three
 * operations against a given modifiable cache, while the outer methods take a folder id or name.
 * Persistent-transaction settings can be read, set and released.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgErrorCode;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgWrongAPIParametersException;

public interface CfgAsynchronousContainer
{
//request providers	
	interface Consumer
	{

		/**
		 * Outcome callbacks identify the request by the recipient token; onFailed instead passes
		 * the failed transaction id and the error code.
		 */
		void onAbandoned(CfgObject cfg_object, long recipient_token);
	
		void onAdded(CfgObject object, Long id, long recipient_token);
	
		void onChanged(CfgObject object, long recipient_token);
	
		void onDeleted(CfgObject object, long recipient_token);
	
		void onFailed(CfgObject object, long failed_tran_id, CfgErrorCode error);
	}
	
	interface Provider
	{
		/**
		 * Each Provider call receives the consumer to notify and the cache it acts on, and may
		 * reject its arguments with CfgWrongAPIParametersException.
		 */
		long asyncAddObject(CfgObject new_object, Consumer consumer, Long folder_id,
			CfgModifiableCache container, boolean store_cfg_object) throws CfgWrongAPIParametersException;
	
		long asyncChangeObject(CfgObject object, Consumer consumer, 
			CfgModifiableCache container, boolean store_cfg_object) throws CfgWrongAPIParametersException;
	
		long asyncRemoveObject(CfgObject object, Consumer consumer, 
			CfgModifiableCache container, boolean store_cfg_object) throws CfgWrongAPIParametersException;
	}
	
	static final int AC_OBJ_PENDING_MOD = -3;
	static final int AC_PENDING_LIST = -4;
	
	long asyncAddObject(CfgObject cfg_object, Long folder_id,
		Consumer consumer, boolean store_stages_of_modified_objects)
		throws CfgWrongAPIParametersException;
	
	long asyncAddObject(CfgObject cfg_object, String folder_name,
		Consumer consumer, boolean store_stages_of_modified_objects)
		throws CfgWrongAPIParametersException;
	
	long asyncChangeObject(CfgObject cfg_object, Consumer consumer, 
		boolean strict_modification) throws CfgWrongAPIParametersException;
	
	boolean asyncPersistentTransactions();
	
	boolean asyncPersistentTransactions(boolean persist_pending_transactions);
	
	long asyncRemoveObject(CfgObject cfg_object, Consumer consumer, boolean persist_transaction)
		throws CfgWrongAPIParametersException;
	
	void releasePersistent();
}
