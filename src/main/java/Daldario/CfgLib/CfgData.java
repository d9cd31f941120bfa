/*
 * Provides the shared comparison and merge logic for configuration data objects. The diff
 * overloads compare an older and a newer value of one field type, and the update overloads compute
 * the value that results from applying a change. Each returns whether something differs or changes
 * and leaves its computed value or values in the object's results vector, which getResult reads
 * back, so a caller must read them before the next diff or update on the same object. Nested calls
 * reuse that vector, so the list and vector forms keep partial results in locals and write results
 * only at the end. The vector forms call each element's own diff or update, and use EqualsGuard to
 * switch an element's eq_keys_only flag during contains lookups.
 */
package Daldario.CfgLib;

import Daldario.ComLib.TKV.TKVList;
import Daldario.ComLib.TKV.TKVPair;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

/**
 *  Base class for all Configuration Layer Enviroment classes.
 */
 
public abstract class CfgData implements Cloneable {

/**
 *  This method converts Java byte array data into Java short array data.
 *
 *  Java byte is signed, so a plain cast turns byte values above 127 into
 *  negative numbers. The returned short array holds each byte as an
 *  unsigned value in range 0..255.<p>
 *
 *  Method can be called with null or zero length array. In that case 
 *  a zero length array is returned.<p>
 *
 *  This method is reentrant - it can be called from many threads simultanuosly,
 *  synchronized is <B>not</B> used in this call.
 *
 * @param binByteData binary vector byte array (i.e. can be null...).
 *
 * @return binary vector converted into Java Short array.
 *
 */

    public static final short[] binaryUnsignedData(byte[] binByteData)
    {
	// Allocates a short array exactly as long as the input, or length zero for null, so the
	// three-argument form never reallocates; infoLength is null, so no length is reported.
	return binaryUnsignedData(binByteData,
				  new short[(binByteData == null) ? 0
					    : binByteData.length], null);
    }

/**
 *  This method converts Java byte array data into Java short array data.
 *
 *  Java byte is signed, so a plain cast turns byte values above 127 into
 *  negative numbers. The returned short array holds each byte as an
 *  unsigned value in range 0..255.<p>
 * 
 *  Method can be called with null or zero length array. In that case 
 *  returned value of infoLength parameter is set to zero.<p>
 *
 *  This method is reentrant - it can be called from many threads simultanuosly,
 *  synchronized is <B>not</B> used in this call.
 *
 * @param binByteData binary vector byte array (i.e. can be null...) 
 *
 * @param binShortData where to store Short array data - if it is null or
 *               shorter than required, a new array is allocated and returned.
 *
 * @param infoLength info int array which will get length of data which were 
 *        set in binShortData array
 *
 * @return binary vector converted into Java Short array.
 *
 */

    public static final short[] binaryUnsignedData(byte[] binByteData,
						   short[] binShortData,
						   int[] infoLength)
    {
	// Null and empty input both give dataLen 0, so the loop below never touches binByteData when
	// it is null.
	int dataLen =
	    (( binByteData == null ) || ( binByteData.length == 0))
		? 0 : binByteData.length;

	// Only the first slot of infoLength is written; a null or empty array is ignored.
	if ( (infoLength != null) && (infoLength.length > 0) )
	    infoLength[0] = dataLen;

	// A caller-supplied array that is long enough is reused and returned; slots past dataLen keep
	// their old contents, so infoLength[0] is the only guide to how many are valid.
	if ( (binShortData == null) || (binShortData.length < dataLen) )
	    binShortData = new short[dataLen];

	// Widening to int sign-extends, and masking with 0xFF keeps the low eight bits: byte -1
	// becomes int -1 and then 255, while byte 127 stays 127.
	for (int i = 0; i < dataLen ; i++ )
	    binShortData[i] = (short)(((int)binByteData[i]) & 0xFF);

	return binShortData;
    }

    public Object clone()
    {
	CfgData retVal;

	try
	    {
		// The class implements Cloneable, so Object.clone does not throw here; the catch only
		// satisfies the checked exception.
		retVal = (CfgData)super.clone();

		// Each copy gets its own results vector; without this the copy and the original would
		// share one, and a diff or update on either would overwrite the other's results.
		retVal.results = new Vector();
	    }catch(CloneNotSupportedException cnse)
	    {
		throw(new CfgInternalError());
	    };

	return(retVal);
    }
    
    /**
     * Returns a new vector holding each element's clone() result in the same order, or null for a
     * null input. Every element must be a CfgData, because each one is cast and cloned.
     */
    public static final Vector deepCloneCfgVector(Vector original)
    {
	if (original == null) return null;

	Vector retVal = new Vector(original.size());

	for (int i =0; i < original.size(); i++)
	    {
		retVal.add(((CfgData)original.elementAt(i)).clone());
	    };

	return retVal;
    }

    /**
     * When the values differ, records the newer value unless it is zero, in which case it records
     * the older: diff(5,7) leaves 7 and diff(5,0) leaves 5, while diff(4,4) returns false and
     * leaves results empty.
     */
    boolean diff(int oldVal1,int oldVal2)
    {
	boolean retVal=false;
	
	results.removeAllElements();

	if ( oldVal1 != oldVal2 )
	    {
		retVal=true;
	    
		if ( oldVal2 != 0 )
		    results.addElement(new Integer(oldVal2));
		else
		    results.addElement(new Integer(oldVal1));
	    }
	
	return retVal;
	
    }
    
    /**
     * Same rule as the int form, for long values, recording a Long.
     */
    boolean diff(long oldVal1,long oldVal2)
    {
	boolean retVal=false;
	
	results.removeAllElements();

	if ( oldVal1 != oldVal2 )
	    {
		retVal=true;
	    
		if ( oldVal2 != 0 )
		    results.addElement(new Long(oldVal2));
		else
		    results.addElement(new Long(oldVal1));
	    }
	
	return retVal;
	
    }

    /**
     * In this class it only validates its arguments. Both must be non-null, distinct from this
     * object and of exactly this object's runtime class, otherwise CfgWrongAPIParametersException
     * is thrown; it then reports no difference and leaves results untouched. The Vector diff calls
     * it on each matched element.
     */
    public boolean diff(CfgData oldVal1,CfgData oldVal2) throws
           CfgIllegalCallException,CfgWrongAPIParametersException,
           CfgWrongItemException

    {
	if (
	     ( oldVal1 == null ) ||
	     ( oldVal2 == null ) ||
             ( oldVal1 == this ) ||
	     ( oldVal2 == this ) ||
	     ( oldVal1.getClass() != this.getClass() ) ||
	     ( oldVal2.getClass() != this.getClass() )
	   )
	    throw(new CfgWrongAPIParametersException());
	
	boolean retVal=false;

	return retVal;
	
    }

    /**
     * Null and an enum whose value is 0 count as the same, so (null, value 0) is no difference
     * while (null, value 3) is. A clone of the newer enum is recorded when it is non-null and
     * non-zero, else a clone of the older: (value 3, value 0) records the value-3 enum. Two enums
     * of different classes give CfgInternalError.
     */
    boolean diff(CfgEnum oldVal1,CfgEnum oldVal2)
    {
	boolean retVal=false;

	if ( (oldVal1 != null) && (oldVal2 != null) &&
	     (oldVal1.getClass() != oldVal2.getClass()) )
	    throw(new CfgInternalError());

	results.removeAllElements();
	
	if ( ( (oldVal1 == null) && (oldVal2 != null) && (oldVal2.getEnumValue() != 0) ) ||
	     ( (oldVal1 != null) && (oldVal1.getEnumValue() != 0) && (oldVal2 == null) ) ||
	     ( (oldVal1 != null) && (oldVal2 != null) && !oldVal1.equals(oldVal2) ) 	  )
	    {
		retVal=true;
	    
		if ( (oldVal2 != null) &&
                     ( oldVal2.getEnumValue() != 0 ) )
		    results.addElement(oldVal2.clone());
		else
		    results.addElement(oldVal1.clone());
	    }
	
	return retVal;
	
    }

    /**
     * Compares two-level key-value lists whose outer pairs hold inner lists, and leaves exactly
     * three entries in results, each null when empty. Entry 0 holds outer entries of newestList
     * absent from oldList, plus inner pairs of newestList that are absent from oldList or typed
     * differently there. Entry 1 holds the same comparison from oldList's side. Entry 2 holds
     * inner pairs present in both with the same type but a different value. Returns true if any
     * entry is non-null.
     */
    protected boolean diff(TKVList oldList, TKVList newestList)
    {
	boolean retVal=false;

	TKVList oldButMoreThanNewest = null;

	if ( newestList != null )
	    {
		if ( oldList != null )
		    {
			// Each TKVListNextPair loop is preceded by TKVListInitScanLoop on the same list, so
			// the scan starts at that list's first pair.
			newestList.TKVListInitScanLoop();

			TKVPair tkvpNewest = null;

			while ( (tkvpNewest = newestList.TKVListNextPair())!=null )
			    {   
				TKVPair tkvpOld =null;

				boolean OK = true;

				// Any exception from the lookup is taken to mean the outer key is absent from
				// oldList.
				try
				    {
					tkvpOld = oldList.TKVListGetPair(tkvpNewest.TKVListKey());
				    }catch(Exception e)
				    {
					OK = false;
				    };


				if (OK) 
				    {
					TKVList oldButMoreThanNewestList = null;
					
					tkvpNewest.TKVListListValue().TKVListInitScanLoop();

					TKVPair tkvpNewestList = null;

					while ( (tkvpNewestList = tkvpNewest.TKVListListValue().TKVListNextPair())!=null )
					    {
						TKVPair tkvpOldList = null;

						boolean OK2 = true;

						try
						    {
							// A pair missing from the old inner list, or one whose type code
							// differs, goes into the per-key list, so a type change is reported
							// here and not among the changed values.
							tkvpOldList = tkvpOld.TKVListListValue().TKVListGetPair(tkvpNewestList.TKVListKey());
							
							if ( tkvpOldList.TKVListType() != tkvpNewestList.TKVListType() )
							    {
								OK2 = false;
							    }
						    }
						catch(Exception e)
						    {
							OK2 = false;
						    };


						if ( !OK2 )
						    {
							if ( oldButMoreThanNewestList == null )
							    oldButMoreThanNewestList = new TKVList();

							oldButMoreThanNewestList.TKVListAddPair(tkvpNewestList);
						    }
					    }
					
					if ( oldButMoreThanNewestList != null )
					    {
						if ( oldButMoreThanNewest == null )
						    oldButMoreThanNewest = new TKVList();
						
						oldButMoreThanNewest.TKVListAddList(tkvpNewest.TKVListKey(),
										    oldButMoreThanNewestList);
					    }
				    }
				else
				    {
					// When the outer key is absent from oldList, its whole inner list is recorded.
					if ( oldButMoreThanNewest == null )
					    oldButMoreThanNewest = new TKVList();
					    
					oldButMoreThanNewest.TKVListAddList(tkvpNewest.TKVListKey(),
									    tkvpNewest.TKVListListValue());
				    }
			    }
		    }
		else
		    {
			// With no old list, every newest entry counts as added, so a copy of newestList is
			// recorded.
			oldButMoreThanNewest = (TKVList)newestList.clone();
		    }
	    }

	if ( oldButMoreThanNewest != null )
	    retVal = true;

	TKVList oldButLessThanNewest = null;


	// Same pass from oldList's side, filling oldButLessThanNewest.
	if ( oldList != null )
	    {
		if ( newestList != null )
		    {
			oldList.TKVListInitScanLoop();

			TKVPair tkvpOld = null;

			while ( (tkvpOld = oldList.TKVListNextPair())!=null )
			    {   
				TKVPair tkvpNewest = null;

				boolean OK = true;

				try
				    {
					tkvpNewest = newestList.TKVListGetPair(tkvpOld.TKVListKey());
				    }catch(Exception e)
				    {
					OK = false;
				    };


				if (OK) 
				    {
					TKVList oldButLessThanNewestList = null;

					tkvpOld.TKVListListValue().TKVListInitScanLoop();

					TKVPair tkvpOldList = null;

					while ( (tkvpOldList = tkvpOld.TKVListListValue().TKVListNextPair())!=null )
					    {
						TKVPair tkvpNewestList = null;

						boolean OK2 = true;

						try
						    {
							tkvpNewestList = tkvpNewest.TKVListListValue().TKVListGetPair(tkvpOldList.TKVListKey());
							
							if ( tkvpNewestList.TKVListType() != tkvpOldList.TKVListType() )
							    {
								OK2 = false;
							    }
						    }
						catch(Exception e)
						    {
							OK2 = false;
						    };

						
						if ( !OK2 )
						    {
							if ( oldButLessThanNewestList == null )
							    oldButLessThanNewestList = new TKVList();

							oldButLessThanNewestList.TKVListAddPair(tkvpOldList);
						    }
					    }

					if ( oldButLessThanNewestList != null )
					    {
						if (  oldButLessThanNewest == null )
						    oldButLessThanNewest = new TKVList();
						
						oldButLessThanNewest.TKVListAddList(tkvpOld.TKVListKey(),
										    oldButLessThanNewestList);
					    }
				    }
				else
				    {
					if (  oldButLessThanNewest == null )
					    oldButLessThanNewest = new TKVList();

					oldButLessThanNewest.TKVListAddList(tkvpOld.TKVListKey(),
									    tkvpOld.TKVListListValue());
				    }

			    }
		    }
		else
		    {
			// With no newest list, every old entry is recorded.
			oldButLessThanNewest = (TKVList)oldList.clone();
		    }
	    }

	if ( oldButLessThanNewest != null )
	    retVal = true;

	TKVList differentTKVList = null;
	
	if ( (newestList != null) &&
	     (oldList != null) )
	    {
		newestList.TKVListInitScanLoop();

		TKVPair tkvpNewest = null;

		while ((tkvpNewest = newestList.TKVListNextPair()) != null)
		    {
			TKVPair tkvpOld = null;

			boolean OK = true;

			try
			    {
				tkvpOld = oldList.TKVListGetPair(tkvpNewest.TKVListKey());
			    }catch(Exception e)
			    {
				OK = false;
			    };

			// Outer keys missing on either side were already recorded by the passes above.
			if ( !OK )
			    continue;

			TKVList differentList = null;

			tkvpNewest.TKVListListValue().TKVListInitScanLoop();

			TKVPair tkvpNewestList =null;
			
			while ( (tkvpNewestList = tkvpNewest.TKVListListValue().TKVListNextPair()) != null )
			    {
				TKVPair tkvpOldList = null;

				boolean OK2 = true;

				try
				    {
					tkvpOldList = tkvpOld.TKVListListValue().TKVListGetPair(tkvpNewestList.TKVListKey());

					if ( tkvpOldList.TKVListType() != tkvpNewestList.TKVListType() )
					    {
						OK2 = false;
					    }
				    }catch(Exception e)
				    {
					OK2 = false;
				    };
				
				if (OK2)
				    {
					// Only pairs with equal type codes reach diff(TKVPair), which requires them.
					// That call overwrites results, and getResult(0) then holds a new pair
					// carrying the chosen value.
					if (diff(tkvpOldList,
						 tkvpNewestList))
					    {
						if ( differentList == null )
						    differentList = new TKVList();

						differentList.TKVListAddPair((TKVPair)getResult(0));
					    }
				    }
			    }

			if ( differentList != null )
			    {
				if ( differentTKVList == null )
				    differentTKVList = new TKVList();

				differentTKVList.TKVListAddList(tkvpNewest.TKVListKey(),differentList);
			    }
		    }

	    }

	if ( differentTKVList != null )
	    retVal =true;

	// The three lists are kept in locals and written only here because the nested diff(TKVPair)
	// calls clear results repeatedly.
	results.removeAllElements();

	results.addElement(oldButMoreThanNewest);
	results.addElement(oldButLessThanNewest);
	results.addElement(differentTKVList);

	return retVal;
    }

    /**
     * Both pairs must be non-null and share a type code, otherwise CfgInternalError is thrown. On
     * a difference, results holds one new pair with oldVal2's key and the value chosen by the
     * matching scalar diff; for binary values it holds the newer bytes. Type codes other than 0, 1
     * and 2 never report a difference.
     */
    boolean diff(TKVPair oldVal1,TKVPair oldVal2)
    {
	boolean retVal=false;

	if (
	    ( oldVal1 == null ) ||
	    ( oldVal2 == null ) ||
	    ( oldVal1.TKVListType() != oldVal2.TKVListType() )
	    )
	    throw(new CfgInternalError());

	results.removeAllElements();

	switch(oldVal1.TKVListType())
	    {
	    case 0 : // string value
		{
		    if ( diff(oldVal1.TKVListStringValue(),
			      oldVal2.TKVListStringValue()) )
			{
			    String str = (String)getResult(0);

			    try
				{
				    TKVPair tkvp = new TKVPair(oldVal2.TKVListKey(),str);

				    // The scalar diff left its raw value in results; here it is replaced by the
				    // pair.
				    results.removeAllElements();

				    results.addElement(tkvp);

				    retVal = true;
				}catch(Exception e)
				{
				};
			}

		    break;
		}
	    case 1 : // integer value
		{
		    // Because diff(int,int) keeps the older value when the newer is zero, pairs holding 5
		    // and 0 yield a pair holding 5.
		    if ( diff(oldVal1.TKVListIntValue(),
			      oldVal2.TKVListIntValue()) )
			{
			    int i = ((Integer)getResult(0)).intValue();

			    try
				{
				    TKVPair tkvp = new TKVPair(oldVal2.TKVListKey(),i);

				    results.removeAllElements();

				    results.addElement(tkvp);

				    retVal = true;
				}catch(Exception e)
				{
				};
			}
		    break;
		}
	    case 2 : // binary value
		{
		    // Arrays.equals compares contents and treats two null arrays as equal.
		    if ( !Arrays.equals(oldVal1.TKVListBinaryValue(),
				       oldVal2.TKVListBinaryValue()) )
			{
			    try
				{
				    TKVPair tkvp = new TKVPair(oldVal2.TKVListKey(),oldVal2.TKVListBinaryValue());

				    results.removeAllElements();

				    results.addElement(tkvp);

				    retVal = true;
				}catch(Exception e)
				{
				};
			}
		    break;
		}
	    default :
		{
		    break;
		}
	    }

	return retVal;
	
    }

    /**
     * A null on one side differs from any non-null value. The newer value is recorded when it is
     * non-null and non-zero, else the older, with null read as 0: (5, null) records 5, (null, 7)
     * records 7 and (null, 0) records 0.
     */
    boolean diff(Long oldVal1,Long oldVal2)
    {
	boolean retVal=false;
	
	results.removeAllElements();

	if ( ((oldVal1 != null) && (oldVal2 == null))
	     || ((oldVal1 != null) && (oldVal2 != null) &&
		 !oldVal1.equals(oldVal2))
	     || ((oldVal1 == null) && (oldVal2 != null)) )
	    {
		retVal=true;
	    
		if ( (oldVal2 != null) && (oldVal2.longValue() != 0) )
		    results.addElement(new Long(oldVal2.longValue()));
		else
		    results.addElement(new Long((oldVal1 != null) ? oldVal1.longValue() : 0));
	    }
	
	return retVal;
	
    }

    /**
     * Equal strings, or two nulls, give no difference; otherwise the newer string is recorded, or
     * an empty String when the newer one is null.
     */
    boolean diff(String oldVal1,String oldVal2)
    {
	boolean retVal=false;
	
	results.removeAllElements();
	
	if ( ((oldVal1 != null) && (oldVal2 == null))
	     || ((oldVal1 != null) && (oldVal2 != null) &&
		 !oldVal1.equals(oldVal2))
	     || ((oldVal1 == null) && (oldVal2 != null)) )
	    {
		retVal=true;
		
		if ( oldVal2 != null )
		    results.addElement(new String(oldVal2));
		else
		    results.addElement(new String(""));
	    }
	
	return retVal;	
    }

    /**
     * Null dates are read as time 0, so a null and a Date at time 0 compare equal; otherwise the
     * long rule applies, and the chosen time is turned back into a Date.
     */
    boolean diff(Date oldVal1,Date oldVal2)
    {
	boolean retVal=false;

	if ( diff (((oldVal1 != null) ? oldVal1.getTime() : 0L),
		   ((oldVal2 != null) ? oldVal2.getTime() : 0L)) )
	    {
		Date d = new Date(((Long)getResult(0)).longValue());

		// Replaces the Long left by diff(long,long).
		results.removeAllElements();
		
		results.addElement(d);

		retVal = true;
	    }
	
	return retVal;
	
    }

    /**
     * Compares two vectors of CfgData or Long elements and leaves exactly three entries in
     * results, each null when empty. Entry 0 holds copies of oldVal2vector elements not found in
     * oldVal1vector, and entry 1 describes oldVal1vector elements not found in oldVal2vector.
     * Entry 2 holds clones of oldVal2vector elements that match an old element by
     * updateCriteriaEquals and that the old element's diff reports as different. Null elements are
     * skipped.
     */
    boolean diff(Vector oldVal1vector,Vector oldVal2vector)
	  throws CfgWrongItemException
    {
	boolean retVal = false;

	// One guard serves both loops and holds at most one element's flag at a time.
	EqualsGuard equalsCond = new EqualsGuard();

	results.removeAllElements();

	Vector insertVector = null;

	if ( (oldVal2vector != null) && !oldVal2vector.isEmpty() )
	    {
		for (int i=0; i < oldVal2vector.size(); i++)
		    {
			Object val2 = oldVal2vector.elementAt(i);
			
			boolean notInOldVector = false;

			try
			    {
				// acquire sets eq_keys_only on val2 and returns true. Vector.contains calls
				// val2.equals on each element, so the flag is set while those comparisons run. A
				// null oldVal1vector makes every non-null element new.
				notInOldVector = (val2 != null) &&
		                        ( (oldVal1vector == null) ||
					  (equalsCond.acquire(val2) &&
					!oldVal1vector.contains(val2)) );

			    }catch(Exception e)
			    {
				// The flag is cleared before the exception is mapped, so the element is not left
				// with eq_keys_only set.
				equalsCond.release();
				
				throw(new CfgWrongItemException());
			    };

			equalsCond.release();

			if ( notInOldVector )
			    {
				if ( insertVector == null )
				    insertVector = new Vector();

				// Inserted elements are cloned CfgData or new Long copies; any other element type
				// gives CfgWrongItemException.
				if ( val2 instanceof CfgData )
				    {
					insertVector.addElement(((CfgData)val2).clone());
				    }
				else if ( val2 instanceof Long )
				    {
					insertVector.addElement(new Long(((Long)val2).longValue()));
				    }
				else
				    throw(new CfgWrongItemException());
			    }
		    }
	    }

	results.addElement(insertVector);

	if ( insertVector != null ) retVal = true;



	Vector deleteVector = null;

	if ( (oldVal1vector != null) && !oldVal1vector.isEmpty() )
	    {
		for (int i=0; i < oldVal1vector.size(); i++)
		    {
			Object val1 = oldVal1vector.elementAt(i);
			
			boolean notInOldVector =false;

			try
			    {
				notInOldVector = (val1 != null) && 
			           ( (oldVal2vector == null) ||
				     (equalsCond.acquire(val1) && !oldVal2vector.contains(val1)) );

			    }catch(Exception e)
			    {
				equalsCond.release();
				
				throw(new CfgWrongItemException());
			    };

			equalsCond.release();

			if ( notInOldVector )
			    {
				if ( deleteVector == null )
				    deleteVector = new Vector();

				// A deleted CfgItem is represented by its deleteCriteria() result rather than by
				// the element itself.
				if ( val1 instanceof CfgItem )
				    {
					deleteVector.addElement(((CfgItem)val1).deleteCriteria());
				    }
				else if ( val1 instanceof Long )
				    {
					deleteVector.addElement(new Long(((Long)val1).longValue()));
				    }
				else
				    throw(new CfgWrongItemException());
			    }
		    }
	    }

	results.addElement(deleteVector);

	if ( deleteVector != null ) retVal = true;

	// differentVector ( for CfgItem class only).
	Vector differentVector = null;


	// Only the first old element's type is checked here; a non-CfgData or non-CfgItem element met
	// later causes a ClassCastException, which is mapped to CfgWrongItemException below.
	if ( (oldVal1vector != null) && !oldVal1vector.isEmpty() &&
	     (oldVal1vector.elementAt(0) instanceof CfgData) &&
	     (oldVal2vector != null) && !oldVal2vector.isEmpty() )
	{
	    try {
		    for (int i=0; i < oldVal2vector.size(); i++)
		    {
			CfgData val2 = (CfgData)oldVal2vector.elementAt(i);
			
			if (val2 != null)
			{
			    for (int j=0; j < oldVal1vector.size(); j++)
			    {
				CfgData val1 = (CfgData)oldVal1vector.elementAt(j);
				
				// Every pair with matching update criteria is compared, so one new element can be
				// compared against several old ones.
				if ( val1 != null &&
				     ((CfgItem)val1).updateCriteriaEquals(val2) )
				{
				    // val1.diff writes val1's own results, not this object's. The fresh clone of
				    // val2 is the second argument and is kept only when that diff reports a
				    // difference.
				    CfgData retCfgData = (CfgData)val2.clone();

				    if ( val1.diff(val2, retCfgData) )
				    {
					if ( differentVector == null )
					{
					    differentVector = new Vector();
					}

					differentVector.addElement(retCfgData);
				    }
				}
			    }
			}
		    }
		} catch (ClassCastException e) 
	    {
		throw(new CfgWrongItemException());
	    } catch (CfgIllegalCallException e) 
	    {
		throw(new CfgWrongItemException());
	    } catch (CfgWrongAPIParametersException e) 
	    {
		throw(new CfgWrongItemException());
	    }
	}

	results.addElement(differentVector);

	if ( differentVector != null ) retVal = true;
	
	return retVal;	
    }
    
    /**
     * Returns entry which of the last call's results. Vector.elementAt throws
     * ArrayIndexOutOfBoundsException when there is no such entry, as after a scalar diff that
     * returned false.
     */
    Object getResult(int which)
    {
	return results.elementAt(which);
    }

    /**
     * In this class it only rejects a null packing type with CfgInternalError and writes nothing.
     */
    void pack(CfgDataPacker packer, CfgPackAlgmType packingType) 
	 throws CfgObjectPackingErrorException
    {
        if ( packingType == null )
           throw(new CfgInternalError());
    }

    /**
     * Supplies the text that toString places between square brackets after the class name.
     */
    protected abstract String paramString();

    /**
     * Reached through EqualsGuard, which sets the flag for a contains lookup and clears it
     * afterwards.
     */
    private void setCfgItemEqualsBehavior(boolean newBehavior)
    {
	eq_keys_only = newBehavior;
    }

    public String toString() 
    {

        return getClass().getName() + "[" + paramString() + "]";
    }

    /**
     * In this class it only rejects a null packing type with CfgInternalError and reads nothing.
     */
    void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType packingType) 
	 throws CfgObjectUnpackingErrorException
    {
        if ( packingType == null )
           throw(new CfgInternalError());
    }

    /**
     * A zero newer value requests no change: update(5,0) and update(5,5) return false with results
     * empty, while update(5,7) records 7.
     */
    boolean update(int oldVal1,int oldVal2)
    {  
	boolean retVal=false;
	
	results.removeAllElements();

	if ( oldVal2 != 0 && oldVal1 != oldVal2 )
	    {
		retVal=true;
		
		if ( oldVal1 != oldVal2 )
		    results.addElement(new Integer(oldVal2));
		else
		    results.addElement(new Integer(0));
	    }
	
	return retVal;
    }
    
    /**
     * Long counterpart of the int form, with the same zero rule.
     */
    boolean update(long oldVal1,long oldVal2)
    {
	boolean retVal=false;
	
	results.removeAllElements();

	if ( oldVal2 != 0 && oldVal1 != oldVal2 )
	    {
		retVal=true;
		
		if ( oldVal1 != oldVal2 )
		    results.addElement(new Long(oldVal2));
		else
		    results.addElement(new Long(0));
	    }
	
	return retVal;
	
    }

    /**
     * Applies the same argument checks as diff(CfgData,CfgData); in this class it then reports no
     * change and leaves results untouched. The Vector update calls it on each element matched by
     * update criteria.
     */
    public boolean update(CfgData oldVal1) throws 
           CfgIllegalCallException,CfgWrongAPIParametersException,
           CfgWrongItemException
    {

	if (
	     ( oldVal1 == null ) ||
             ( oldVal1 == this ) ||
	     ( oldVal1.getClass() != this.getClass() )
	   )
	    throw(new CfgWrongAPIParametersException());
	
	boolean retVal = false;

	return retVal;

    }

    /**
     * A null or zero newer enum requests no change. With a null current value, a clone of the
     * newer one is recorded; with an equal current value, nothing is recorded.
     */
    boolean update(CfgEnum oldVal1,CfgEnum oldVal2)
    {  
	boolean retVal=false;
	
	results.removeAllElements();

        if (
	     ( oldVal2 != null ) &&
	     ( oldVal2.getEnumValue() != 0 )
	   )
	    {
		retVal=true;

		if ( oldVal1 == null )
		{
		   results.addElement(oldVal2.clone());
		}
		else if ( oldVal1.equals(oldVal2) )
		{
		   retVal = false;
		}
		else
		{
		    try {
			    // Otherwise a new instance of the current value's class is built through its
			    // public int constructor, passing the newer enum's value. A class without such a
			    // constructor, or a constructor that fails, ends in CfgInternalError.
			    Class[] constr_params_array = new Class[] {int.class};
			    Constructor constr = oldVal1.getClass().
			                         getConstructor(constr_params_array);

			    try {
				    Object[] init_vector = new Object[] {new Integer(oldVal2.getEnumValue())};
					

				    results.addElement(constr.newInstance(init_vector));
				} 
				catch (InstantiationException ie)
		            {
			        throw(new CfgInternalError());
			    }
			    catch (IllegalAccessException iae)
	    		    {
			        throw(new CfgInternalError());
			    }
			    catch (IllegalArgumentException iae)
	    		    {
			        throw(new CfgInternalError());
				}
			    catch (InvocationTargetException ite)
	    		    {
			        throw(new CfgInternalError());
			    }

		        } 
		        catch (NoSuchMethodException nsme)
	    	        {
		            throw(new CfgInternalError());
			}
		        catch (SecurityException se)
	    	        {
		            throw(new CfgInternalError());
			}
		    
		}
	    }
	
	return retVal;
    }
        
	
    /**
     * Works on a clone of oldVal1 and applies deletions from oldVal3, then replacements from
     * oldVal4, then additions from oldVal2. When anything changed, results holds the new list as
     * its only entry; otherwise results stays empty.
     */
    boolean update(TKVList oldVal1,TKVList oldVal2,TKVList oldVal3,TKVList oldVal4)
    {
	results.removeAllElements();

	TKVList newTKVList = null;

	if ( oldVal1 != null )
	    {
		newTKVList = (TKVList)oldVal1.clone();
	    }

	boolean anyChange = false;

	if ( (newTKVList != null) && !newTKVList.isEmpty() &&
	     (oldVal3 != null) )
	    {
		if ( !oldVal3.isEmpty() )
		    {
			oldVal3.TKVListInitScanLoop();

			TKVPair tkvpOldVal3 = null;
				    
			while ( (tkvpOldVal3 = oldVal3.TKVListNextPair()) != null )
			    {
				TKVPair tkvpNewTKVList = null;

				boolean OK = true;

				try
				    {
					tkvpNewTKVList = newTKVList.TKVListGetPair(tkvpOldVal3.TKVListKey());
				    }catch(Exception e)
				    {
					OK = false;
				    };


				if ( OK )
				    {
					// An outer entry in oldVal3 with an empty inner list deletes the whole outer
					// entry; otherwise each listed inner key is deleted.
					if ( tkvpOldVal3.TKVListListValue().length() == 0 )
					    {
						newTKVList.TKVListDeletePair(tkvpNewTKVList.TKVListKey());

						anyChange = true;

					    }
				        else
					    {
						tkvpOldVal3.TKVListListValue().TKVListInitScanLoop();

						TKVPair tkvpOldVal3Value = null;
				    
						while ( (tkvpOldVal3Value = tkvpOldVal3.TKVListListValue().TKVListNextPair()) != null )
						    {
							// A return of 1 counts as a removed pair. Once the inner list is
							// empty, its outer entry is removed too and the scan of this entry
							// stops.
							if ( tkvpNewTKVList.TKVListListValue().TKVListDeletePair(tkvpOldVal3Value.TKVListKey()) ==
							     1 )
							    {
								anyChange = true;

								if ( tkvpNewTKVList.TKVListListValue().isEmpty() )
								    {
									newTKVList.TKVListDeletePair(tkvpNewTKVList.TKVListKey());

									break;
								    }
							    }
						    }
					    }
				    }
			    }
		    }
		else
		    {
			// A non-null but empty deletion list clears the whole current list.
			newTKVList.TKVListDeleteAll();
			anyChange = true;
		    }
	    }

	// Runs on the list left after deletions, so a list emptied there receives no replacements.
	if ( (newTKVList != null) && !newTKVList.isEmpty() &&
	     (oldVal4 != null) && !oldVal4.isEmpty() )
	    {
		oldVal4.TKVListInitScanLoop();

		TKVPair tkvpOldVal4 = null;
				    
		while ( (tkvpOldVal4 = oldVal4.TKVListNextPair()) != null )
		    {
			TKVPair tkvpNewTKVList = null;

			boolean OK = true;

			try
			    {
				tkvpNewTKVList = newTKVList.TKVListGetPair(tkvpOldVal4.TKVListKey());
			    }catch(Exception e)
			    {
				OK = false;
			    };

			if ( OK )
			    {
				tkvpOldVal4.TKVListListValue().TKVListInitScanLoop();

				TKVPair tkvpOldVal4Value = null;
				    
				while ( (tkvpOldVal4Value = tkvpOldVal4.TKVListListValue().TKVListNextPair()) != null )
				    {
					TKVPair tkvpNewTKVListValue = null;

					boolean OK2= true;

					try
					    {
						tkvpNewTKVListValue = tkvpNewTKVList.TKVListListValue().TKVListGetPair(tkvpOldVal4Value.TKVListKey());
					    }catch(Exception e)
					    {
						OK2 = false;
					    };

					if ( OK2 )
					    {
						// Replacement only touches inner keys that already exist; other keys in
						// oldVal4 are ignored.
						tkvpNewTKVList.TKVListListValue().TKVListDeletePair(tkvpOldVal4Value.TKVListKey());

					        // An integer value equal to the current one is stored as zero.
						if ( (tkvpOldVal4Value.TKVListType()==1) &&
						     (tkvpNewTKVListValue.TKVListType()==1) &&
						     (tkvpOldVal4Value.TKVListIntValue()==tkvpNewTKVListValue.TKVListIntValue()) )
						    {
							tkvpNewTKVList.TKVListListValue().TKVListAddInt(tkvpOldVal4Value.TKVListKey(),0);
						    }
						else
						    tkvpNewTKVList.TKVListListValue().TKVListAddPair(tkvpOldVal4Value);
					
						anyChange = true;
					    }
				    }
			    }
		    }
	    }



	// Additions keep existing inner pairs, so a key already present is not overwritten, and a
	// missing outer key adds its whole inner list. Because deletions ran first, an outer key that
	// was deleted and also appears in oldVal2 ends up holding oldVal2's inner list.
	if ( (oldVal2 != null) && !oldVal2.isEmpty() )
	    {
		if ( (newTKVList != null) && !newTKVList.isEmpty() )
		    {
			oldVal2.TKVListInitScanLoop();

			TKVPair tkvpOldVal2 = null;
				    
			while ( (tkvpOldVal2 = oldVal2.TKVListNextPair()) != null )
			    {
				TKVPair tkvpNewTKVList = null;

				boolean OK = true;

				try
				    {
					tkvpNewTKVList = newTKVList.TKVListGetPair(tkvpOldVal2.TKVListKey());
				    }catch(Exception e)
				    {
					OK = false;
				    };

				if ( OK )
				    {
					tkvpOldVal2.TKVListListValue().TKVListInitScanLoop();

					TKVPair tkvpOldVal2Value = null;
				    
					while ( (tkvpOldVal2Value = tkvpOldVal2.TKVListListValue().TKVListNextPair()) != null )
					    {
						boolean OK2 = true;

						try
						    {
							tkvpNewTKVList.TKVListListValue().TKVListGetPair(tkvpOldVal2Value.TKVListKey());
						    }catch(Exception e)
						    {
							OK2 = false;
						    };

						if ( !OK2 )
						    {
							tkvpNewTKVList.TKVListListValue().TKVListAddPair(tkvpOldVal2Value);
					
							anyChange = true;
						    }
					    }
				    }
				else
				    {
					newTKVList.TKVListAddList(tkvpOldVal2.TKVListKey(),
								  tkvpOldVal2.TKVListListValue());

					anyChange = true;
				    }
			    }
		    }
		else
		    {
			// With no current entries left, a copy of oldVal2 becomes the new list.
			newTKVList = (TKVList)oldVal2.clone();

			anyChange = true;
		    }
	    }

        if ( anyChange )
	    {
		results.addElement(newTKVList);
	    }

	return anyChange;
    }

    /**
     * Reports no change and leaves results as they were.
     */
    boolean update(TKVPair oldVal1,TKVPair oldVal2)
    {
	return false;
    }
    
    /**
     * A null or zero newer value requests no change: (null,7) and (5,7) record 7, while (5,5),
     * (5,0) and (5,null) return false.
     */
    boolean update(Long oldVal1,Long oldVal2)
    {  
	boolean retVal=false;
	
	results.removeAllElements();

	if ( (oldVal2 != null) && (oldVal2.longValue() != 0) && ((oldVal1 == null) || (oldVal1.longValue() != oldVal2.longValue())) )
	    {
		retVal=true;
		
		if ( (oldVal1 == null) || (oldVal1.longValue() != oldVal2.longValue()) )
		    results.addElement(new Long(oldVal2.longValue()));
		else
		    results.addElement(new Long(0));
	    }
	
	return retVal;
	
    }

    /**
     * A null newer string requests no change; any non-null string that differs from the current
     * one is recorded.
     */
    boolean update(String oldVal1,String oldVal2)
    {  
	boolean retVal=false;
	
	results.removeAllElements();
	
	if ( (oldVal2 != null) && ((oldVal1 == null) || !oldVal1.equals(oldVal2)) )
	    {
		retVal=true;
		results.addElement(new String(oldVal2));
	    }
	
	return retVal;	
    }

    /**
     * Null dates are read as time 0, and update(long,long) treats 0 as no change, so a null newer
     * date, or one at time 0, never produces an update.
     */
    boolean update(Date oldVal1,Date oldVal2)
    {
	boolean retVal=false;

	if ( update (((oldVal1 != null) ? oldVal1.getTime() : 0L),
		   ((oldVal2 != null) ? oldVal2.getTime() : 0L)) )
	    {
		Date d = new Date(((Long)getResult(0)).longValue());

		results.removeAllElements();
		
		results.addElement(d);

		retVal = true;
	    }
	
	return retVal;
	
    }

    /**
     * Applies deletions from oldVal3vector, in-place updates from oldVal4vector and additions from
     * oldVal2vector, in that order, to a copy of oldVal1vector. When anything changed, results
     * holds the new vector, which is null if every element was deleted and nothing was added;
     * otherwise results stays empty.
     */
    boolean update(Vector oldVal1vector,Vector oldVal2vector,
	                         Vector oldVal3vector,Vector oldVal4vector)
	  throws CfgWrongItemException
    {
	results.removeAllElements();

	Vector newVector = null;

	if ( oldVal1vector != null )
	    {
		// Vector.clone copies references only, so the elements are the same objects as in
		// oldVal1vector, and the updates below act on those objects.
		newVector = (Vector)oldVal1vector.clone();
	    }

	boolean anyChange = false;

	if ( (newVector != null) && !newVector.isEmpty() &&
	     (oldVal3vector != null) && !oldVal3vector.isEmpty()  )
	    {
		for (int i=0; i < oldVal3vector.size() ; i++)
		{
		    Object val3 = oldVal3vector.elementAt(i);
		    
		    if ( val3  != null )
		    {
			for (int j=0; j < newVector.size() ; j++)
			{
			    Object val = newVector.elementAt(j);

			    if ( val != null )
			    {
				boolean canDelete = false;

				// Each deletion entry removes at most one element, the first match. CfgItems are
				// matched by deleteCriteriaEquals and Longs by equals; any other element type
				// gives CfgWrongItemException.
				if ( val instanceof CfgItem )
				{  
				    canDelete = (new Boolean(((CfgItem)val).
						    deleteCriteriaEquals(val3))).
						    booleanValue(); 
				}
				else if ( val instanceof Long )
				{
				    canDelete = (new Boolean(val.equals(val3))).
					         booleanValue();
				}
				else
				    throw(new CfgWrongItemException());

				if ( canDelete )
				{
				    newVector.removeElementAt(j);
				    anyChange = true;
				    break;
				}
			    }
			}

			// Once the copy is empty it becomes null and the remaining deletions are skipped; with
			// current [5] and deletions [5], the result is null.
			if ( newVector.isEmpty() )
			{
			    newVector = null;
			    break;
			}
		    }
		}
	} 

	if ( (newVector != null) && !newVector.isEmpty() &&
	     (oldVal4vector != null) && !oldVal4vector.isEmpty() )
	    {
		try {
			 for (int i=0; i < oldVal4vector.size() ; i++)
			 {
			    CfgData val4 = (CfgData)oldVal4vector.elementAt(i);
			    
			    if ( val4  != null )
			    {
				for (int j=0; j < newVector.size() ; j++)
				{
				    CfgData val = (CfgData)newVector.elementAt(j);

				    // Every element matching by updateCriteriaEquals receives val.update(val4). A
				    // non-CfgItem element, or failing argument checks in update, ends in
				    // CfgWrongItemException.
				    if ( val != null &&
					 ((CfgItem)val).updateCriteriaEquals(val4) )
				    {
					if ( val.update(val4) )
					{
					    anyChange = true;
					}
				    }
				}
			    }
			}
		} catch (ClassCastException e) 
	    {
		throw(new CfgWrongItemException());
	    } catch (CfgIllegalCallException e) 
	    {
		throw(new CfgWrongItemException());
	    } catch (CfgWrongAPIParametersException e) 
	    {
		throw(new CfgWrongItemException());
	    }
	} 


	// Added elements are cloned or copied and appended after the existing ones; a non-empty
	// addition vector counts as a change even if all its entries are null.
	if ( oldVal2vector != null && !oldVal2vector.isEmpty() )
	    {
		if ( newVector == null )
		    newVector = new Vector();

		for (int i=0; i < oldVal2vector.size() ; i++)
		{
		    Object val2 = oldVal2vector.elementAt(i);

		    if ( val2 != null )
		    {
			if ( val2 instanceof CfgData )
			{
			    newVector.addElement(((CfgData)val2).clone());
			}
			else if ( val2 instanceof Long )
			{
			    newVector.addElement(new Long(((Long)val2).longValue()));
			}
			else
			    throw(new CfgWrongItemException());
		    }
		}

		anyChange = true;
	    }

	if ( anyChange )
	    {
		results.addElement(newVector);
	    }

	return anyChange;
    }
    

    /**
     * Holds at most one CfgData whose eq_keys_only flag it has set. acquire first releases any
     * previous owner, and release clears the flag and forgets the owner.
     */
    private static class EqualsGuard extends Object
    {
	private CfgData owner = null;

	EqualsGuard()
	{
	    super();
	}

        private final boolean acquire(Object o)
	{
	    release();

	    if ( (o != null) && (o instanceof CfgData) )
	    {
		owner = (CfgData)o;
		owner.setCfgItemEqualsBehavior(true);
	    }

	    // Always true, so acquire can sit inside the boolean expressions of the Vector diff.
	    return true;
	}

	/**
	 * Clears a flag that is still held when the guard is collected.
	 */
	protected final void finalize() throws Throwable
	{
	    release();
	    super.finalize();
	}

	private final void release()
	{
	    if ( owner != null )
	    {
		owner.setCfgItemEqualsBehavior(false);
		owner = null;
	    }
	}

    }

    /**
     * Holds the output of the last diff or update on this object. The forms that compute a value
     * clear it before writing, so it holds only one call's output.
     */
    Vector results = new Vector(); 
    /**
     * Set only through setCfgItemEqualsBehavior, and clone copies its current value.
     */
    protected boolean eq_keys_only=false;
}
