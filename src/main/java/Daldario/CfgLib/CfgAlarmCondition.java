/*
 * Models an alarm condition configuration object and its delta form, and converts it to and from
 * the wire format used by CfgDataPacker and CfgDataUnpacker. diff fills a result object with only
 * the fields that differ from an older copy, and update merges such a delta back into an object.
 * pack and unpack write and read the same fields in the same order, with a second section of
 * deleted and changed lists for delta objects only. The nested CfgAlarmEvent holds the detect and
 * removal events and follows the same diff, update, pack and unpack pattern, so the outer methods
 * hand each event to it. The clearance script lists go on the wire only when the extended
 * algorithm value is 1 or more.
 */
package Daldario.CfgLib;

import java.util.Vector;

public class CfgAlarmCondition extends CfgObject
{
	public String description;
	public CfgAlarmCategory category;
	public CfgAlarmEvent alarmDetectEvent;
	public CfgAlarmEvent alarmRemovalEvent;
	public Long alarmDetectScriptDBID;
	public Long clearanceTimeout;
	/**
	 * unpack reads the elements of these script DBID vectors as Long; the deleted vectors are
	 * cloned, packed and read only for delta objects.
	 */
	public Vector reactionScriptDBIDs;
	public CfgFlag isMasked;
	public Vector deletedReactionScriptDBIDs;
	public Vector clearanceScriptDBIDs;
	public Vector deletedClearanceScriptDBIDs;

	public CfgAlarmCondition() {}

	/**
	 * The delta flag goes to CfgObject, and isDelta() later decides whether the deleted lists are
	 * cloned, packed and unpacked.
	 */
	public CfgAlarmCondition(boolean isDelta)
	{
		super(isDelta);
	}

	// Lazily resolved element class for the script DBID vectors
	static Class longClass;

	/**
	 * Turns a ClassNotFoundException into NoClassDefFoundError so unpack need not declare the
	 * checked exception; unpack calls it only while longClass is still null and reuses the cached
	 * class after that.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * The events and the DBID vectors are copied so the clone can change them without touching
	 * this object; Vector.clone copies the vector but shares its Long elements. Other fields keep
	 * whatever super.clone() gave them.
	 */
	public Object clone()
	{
		CfgAlarmCondition obj = (CfgAlarmCondition)super.clone();

		if (alarmDetectEvent != null)
			obj.alarmDetectEvent = (CfgAlarmEvent)alarmDetectEvent.clone();
		
		if (alarmRemovalEvent != null)
			obj.alarmRemovalEvent = (CfgAlarmEvent)alarmRemovalEvent.clone();
		
		if (reactionScriptDBIDs != null)
			obj.reactionScriptDBIDs = (Vector)reactionScriptDBIDs.clone();
		
		if (clearanceScriptDBIDs != null)
			obj.clearanceScriptDBIDs = (Vector)clearanceScriptDBIDs.clone();
		
		if (isDelta())
		{
			if (deletedReactionScriptDBIDs != null)
				obj.deletedReactionScriptDBIDs = (Vector)deletedReactionScriptDBIDs.clone();
			
			if (deletedClearanceScriptDBIDs != null)
				obj.deletedClearanceScriptDBIDs = (Vector)deletedClearanceScriptDBIDs.clone();
		}
		
		return obj;
	}

	/**
	 * Only fields that differ from oldObject are written into resObject, and the method returns
	 * true if any did. Unchanged reference fields become null and unchanged Long fields become 0,
	 * so leftovers from earlier use of resObject are overwritten. Each getResult read comes
	 * straight after its own diff call, so that order must stay.
	 */
	public boolean diff(CfgData oldObject, CfgData resObject)
		throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
	{
		boolean isDiffer = super.diff(oldObject, resObject);
		CfgAlarmCondition oldObj = (CfgAlarmCondition)oldObject;
		CfgAlarmCondition resObj = (CfgAlarmCondition)resObject;

		if (diff(description, oldObj.description))
		{
			resObj.description = (String)getResult(0);
			isDiffer = true;
		}
		else
			resObj.description = null;

		if (diff(category, oldObj.category))
		{
			resObj.category = (CfgAlarmCategory)getResult(0);
			isDiffer = true;
		}
		else
			resObj.category = null;

		// Events are compared only when both sides have one; a null event here with a non-null old
		// event throws, while a null old event leaves resObj's event untouched. The result event
		// is created on demand and set back to null if nothing in it changed.
		if (alarmDetectEvent != null && oldObj.alarmDetectEvent != null)
		{
			if (resObj.alarmDetectEvent == null)
				resObj.alarmDetectEvent = new CfgAlarmEvent();
			
			if (alarmDetectEvent.diff(oldObj.alarmDetectEvent, resObj.alarmDetectEvent))
				isDiffer = true;
			else
				resObj.alarmDetectEvent = null;
		}
		else if (oldObj.alarmDetectEvent != null)
			throw new CfgWrongAPIParametersException();

		if (alarmRemovalEvent != null && oldObj.alarmRemovalEvent != null)
		{
			if (resObj.alarmRemovalEvent == null)
				resObj.alarmRemovalEvent = new CfgAlarmEvent();
			
			if (alarmRemovalEvent.diff(oldObj.alarmRemovalEvent, resObj.alarmRemovalEvent))
				isDiffer = true;
			else
				resObj.alarmRemovalEvent = null;
		}
		else if (oldObj.alarmRemovalEvent != null)
			throw new CfgWrongAPIParametersException();

		if (diff(alarmDetectScriptDBID, oldObj.alarmDetectScriptDBID))
		{
			resObj.alarmDetectScriptDBID = new Long(((Long)getResult(0)).longValue());
			isDiffer = true;
		}
		else
			resObj.alarmDetectScriptDBID = new Long(0);

		if (diff(clearanceTimeout, oldObj.clearanceTimeout))
		{
			resObj.clearanceTimeout = new Long(((Long)getResult(0)).longValue());
			isDiffer = true;
		}
		else
			resObj.clearanceTimeout = new Long(0);
				
		// The vector diff gives two results, index 0 the vector to send and index 1 the DBIDs to
		// delete, and both are cleared together when nothing changed.
		if (diff(reactionScriptDBIDs, oldObj.reactionScriptDBIDs))
		{
			resObj.reactionScriptDBIDs = (Vector)getResult(0);
			resObj.deletedReactionScriptDBIDs = (Vector)getResult(1);
			isDiffer = true;
		}
		else
		{
			resObj.reactionScriptDBIDs = null;
			resObj.deletedReactionScriptDBIDs = null;
		}

		if (diff(isMasked, oldObj.isMasked))
		{
			resObj.isMasked = (CfgFlag)getResult(0);
			isDiffer = true;
		}
		else
			resObj.isMasked = null;
		
		if (diff(clearanceScriptDBIDs, oldObj.clearanceScriptDBIDs))
		{
			resObj.clearanceScriptDBIDs = (Vector)getResult(0);
			resObj.deletedClearanceScriptDBIDs = (Vector)getResult(1);
			isDiffer = true;
		}
		else
		{
			resObj.clearanceScriptDBIDs = null;
			resObj.deletedClearanceScriptDBIDs = null;
		}

		return isDiffer;
	}

	String getDataName()
	{
		return isDelta()? "CfgDeltaAlarmCondition" : "CfgAlarmCondition";
	}

	/**
	 * A new CfgObjectType with code 34 is built on each call; since the code is fixed, a
	 * constructor failure is turned into CfgInternalError.
	 */
	public CfgObjectType getObjectType()
	{
		try
		{
			return new CfgObjectType(34);
		}
		catch (CfgWrongAPIParametersException e)
		{
			throw new CfgInternalError();
		}
	}

	/**
	 * Fields are written in the exact order unpack reads them, so any change here needs the
	 * matching change in unpack. The first finishPack ends the main section; delta objects then
	 * add a second section with the deleted and changed lists and its own finish mark.
	 */
	void pack(CfgDataPacker messageData, CfgPackAlgmType algorithmType)
		throws CfgObjectPackingErrorException
	{
		super.pack(messageData, algorithmType);

		if (isDelta())
			messageData.packDataName("deltaAlarmCondition");

		messageData.pack("DBID", DBID);
		messageData.pack("name", name);
		messageData.pack("description", description);
		messageData.pack("category", category);
		messageData.pack("alarmDetectEvent", alarmDetectEvent, algorithmType);
		messageData.pack("alarmRemovalEvent", alarmRemovalEvent, algorithmType);
		messageData.pack("alarmDetectScriptDBID", alarmDetectScriptDBID);
		messageData.pack("clearanceTimeout", clearanceTimeout);
		messageData.pack("reactionScriptDBIDs", reactionScriptDBIDs, algorithmType);
		messageData.pack("isMasked", isMasked);
		messageData.pack("state", state);
		messageData.pack("userProperties", userProperties);

		// With an extended algorithm value of 0 this field is left out, and unpack, given the same
		// algorithm type, does not read it either.
		if(algorithmType.getExtAlg().getEnumValue() >= 1)
			messageData.pack("clearanceScriptDBIDs", clearanceScriptDBIDs, algorithmType);
		
		messageData.finishPack();
		
		if (isDelta())
		{
			messageData.pack("deletedReactionScriptDBIDs", deletedReactionScriptDBIDs, algorithmType);
			messageData.pack("deletedUserProperties", deletedUserProperties);
			messageData.pack("changedUserProperties", changedUserProperties);
			
			if(algorithmType.getExtAlg().getEnumValue() >= 1)
				messageData.pack("deletedClearanceScriptDBIDs", deletedClearanceScriptDBIDs, algorithmType);
			
			messageData.finishPack();
		}
	}

	/**
	 * The deleted vectors are printed whether or not the object is a delta.
	 */
	protected String paramString()
	{
		StringBuffer s = new StringBuffer(super.paramString());

		s.append(",description="); s.append(description);
		s.append(",category="); s.append(category);
		s.append(",alarmDetectEvent="); s.append(alarmDetectEvent);
		s.append(",alarmRemovalEvent="); s.append(alarmRemovalEvent);
		s.append(",alarmDetectScriptDBID="); s.append(alarmDetectScriptDBID);
		s.append(",clearanceTimeout="); s.append(clearanceTimeout);
		s.append(",reactionScriptDBIDs="); s.append(reactionScriptDBIDs);
		s.append(",deletedReactionScriptDBIDs="); s.append(deletedReactionScriptDBIDs);
		s.append(",isMasked="); s.append(isMasked);
		s.append(",clearanceScriptDBIDs="); s.append(clearanceScriptDBIDs);
		s.append(",deletedClearanceScriptDBIDs="); s.append(deletedClearanceScriptDBIDs);
		
		return s.toString();
	}

	/**
	 * Reads in the same order and with the same algorithm checks as pack. Any
	 * CfgWrongAPIParametersException raised while reading becomes
	 * CfgObjectUnpackingErrorException.
	 */
	void unpack(CfgDataUnpacker messageData, CfgPackAlgmType algorithmType)
		throws CfgObjectUnpackingErrorException
	{
		super.unpack(messageData, algorithmType);

		if (isDelta())
			messageData.skipDataName("deltaAlarmCondition");

		try
		{
			DBID = messageData.unpackLong("DBID");
			name = messageData.unpackString("name");
			description = messageData.unpackString("description");
			category = new CfgAlarmCategory(messageData.unpackInt("category"));
			// Each event is read into a fresh CfgAlarmEvent, an inner-class instance bound to this
			// condition.
			alarmDetectEvent = (CfgAlarmEvent)messageData.unpackCfgData("alarmDetectEvent", new CfgAlarmEvent(), algorithmType);
			alarmRemovalEvent = (CfgAlarmEvent)messageData.unpackCfgData("alarmRemovalEvent", new CfgAlarmEvent(), algorithmType);
			alarmDetectScriptDBID = messageData.unpackLong("alarmDetectScriptDBID");
			clearanceTimeout = messageData.unpackLong("clearanceTimeout");
			reactionScriptDBIDs = messageData.unpackVector("reactionScriptDBIDs", longClass != null ? longClass : (longClass = classForName("java.lang.Long")), algorithmType);
			isMasked = new CfgFlag(messageData.unpackInt("isMasked"));
			state = new CfgObjectState(messageData.unpackInt("state"));
			userProperties = messageData.unpackTKVList("userProperties");
			
			if(algorithmType.getExtAlg().getEnumValue() >= 1)
				clearanceScriptDBIDs = messageData.unpackVector("clearanceScriptDBIDs", longClass != null ? longClass : (longClass = classForName("java.lang.Long")), algorithmType);

			// Consumes the finish mark that ends the main section; delta objects then read their
			// second section up to its own mark.
			messageData.skipFinishMark();
			
			if (isDelta())
			{
				deletedReactionScriptDBIDs = messageData.unpackVector("deletedReactionScriptDBIDs", longClass != null ? longClass : (longClass = classForName("java.lang.Long")), algorithmType);
				deletedUserProperties = messageData.unpackTKVList("deletedUserProperties");
				changedUserProperties = messageData.unpackTKVList("changedUserProperties");

				if(algorithmType.getExtAlg().getEnumValue() >= 1)
					deletedClearanceScriptDBIDs = messageData.unpackVector("deletedClearanceScriptDBIDs", longClass != null ? longClass : (longClass = classForName("java.lang.Long")), algorithmType);
				
				messageData.skipFinishMark();
			}
				
		}
		catch (CfgWrongAPIParametersException e)
		{
			throw new CfgObjectUnpackingErrorException();
		}
	}

	/**
	 * Merges a delta into this object and returns true if anything changed; fields the helpers
	 * don't report as changed stay as they are. A delta event is applied only when this object
	 * already has one, otherwise CfgWrongAPIParametersException is thrown. The script vectors are
	 * merged with the delta's deleted lists, and null is passed for the fourth argument.
	 */
	public boolean update(CfgData updObject)
		throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
	{
		boolean isUpdate = super.update(updObject);
		CfgAlarmCondition updObj = (CfgAlarmCondition)updObject;

		if (update(description, updObj.description))
		{
			description = (String)getResult(0);
			isUpdate = true;
		}

		if (update(category, updObj.category))
		{
			category = (CfgAlarmCategory)getResult(0);
			isUpdate = true;
		}

		if (alarmDetectEvent != null && updObj.alarmDetectEvent != null)
		{
			if (alarmDetectEvent.update(updObj.alarmDetectEvent))
				isUpdate = true;
		}
		else if (updObj.alarmDetectEvent != null)
			throw new CfgWrongAPIParametersException();

		if (alarmRemovalEvent != null && updObj.alarmRemovalEvent != null)
		{
			if (alarmRemovalEvent.update(updObj.alarmRemovalEvent))
				isUpdate = true;
		}
		else if (updObj.alarmRemovalEvent != null)
			throw new CfgWrongAPIParametersException();

		if (update(alarmDetectScriptDBID, updObj.alarmDetectScriptDBID))
		{
			alarmDetectScriptDBID = (Long)getResult(0);
			isUpdate = true;
		}
		
		if (update(clearanceTimeout, updObj.clearanceTimeout))
		{
			clearanceTimeout = (Long)getResult(0);
			isUpdate = true;
		}
	 
		if (update(reactionScriptDBIDs, updObj.reactionScriptDBIDs, updObj.deletedReactionScriptDBIDs, null))
		{
			reactionScriptDBIDs = (Vector)getResult(0);
			isUpdate = true;
		}

		if (update(isMasked, updObj.isMasked))
		{
			isMasked = (CfgFlag)getResult(0);
			isUpdate = true;
		}

		if (update(clearanceScriptDBIDs, updObj.clearanceScriptDBIDs, updObj.deletedClearanceScriptDBIDs, null))
		{
			clearanceScriptDBIDs = (Vector)getResult(0);
			isUpdate = true;
		}

		return isUpdate;
	}
	 
	/**
	 * Because the class is not static, each instance belongs to an enclosing CfgAlarmCondition,
	 * which is why the outer methods can create one with a plain new.
	 */
	public class CfgAlarmEvent extends CfgData
	{
		public Long logEventID;
		public CfgSelectionMode selectionMode;
		public CfgAppType appType;
		public Long appDBID;

		/**
		 * No field is copied separately here, so the clone keeps whatever super.clone() gives it.
		 */
		public Object clone()
		{
			return super.clone();
		}

		/**
		 * Uses the same scheme as the outer diff: changed fields are copied to resObject,
		 * unchanged Long fields are set to 0 and other unchanged fields to null. Checked
		 * exceptions from super.diff are turned into CfgInternalError, so only
		 * CfgWrongAPIParametersException is declared.
		 */
		public boolean diff(CfgData oldObject, CfgData resObject)
			throws CfgWrongAPIParametersException
		{
			boolean isDiffer;

			try
			{
				isDiffer = super.diff(oldObject, resObject);
			}
			catch (CfgIllegalCallException e)
			{
				throw new CfgInternalError();
			}
			catch (CfgWrongItemException e)
			{
				throw new CfgInternalError();
			}

			if (diff(logEventID, ((CfgAlarmEvent)oldObject).logEventID))
			{
				((CfgAlarmEvent)resObject).logEventID = new Long(((Long)getResult(0)).longValue());
				isDiffer = true;
			}
			else
				((CfgAlarmEvent)resObject).logEventID = new Long(0);

			if (diff(selectionMode, ((CfgAlarmEvent)oldObject).selectionMode))
			{
				((CfgAlarmEvent)resObject).selectionMode = (CfgSelectionMode)getResult(0);
				isDiffer = true;
			}
			else
				((CfgAlarmEvent)resObject).selectionMode = null;
				
			if (diff(appType, ((CfgAlarmEvent)oldObject).appType))
			{
				((CfgAlarmEvent)resObject).appType = (CfgAppType)getResult(0);
				isDiffer = true;
			}
			else
				((CfgAlarmEvent)resObject).appType = null;
				
			if (diff(appDBID, ((CfgAlarmEvent)oldObject).appDBID))
			{
				((CfgAlarmEvent)resObject).appDBID = new Long(((Long)getResult(0)).longValue());
				isDiffer = true;
			}
			else
				((CfgAlarmEvent)resObject).appDBID = new Long(0);

			return isDiffer;
		}

		void pack(CfgDataPacker messageData, CfgPackAlgmType algorithmType)
			throws CfgObjectPackingErrorException
		{
			super.pack(messageData, algorithmType);
			messageData.pack("logEventID", logEventID);
			messageData.pack("selectionMode", selectionMode);
			messageData.pack("appType", appType);
			messageData.pack("appDBID", appDBID);
			messageData.finishPack();
		}

		/**
		 * Starts from an empty buffer rather than super.paramString(), so only the four event
		 * fields are shown.
		 */
		protected String paramString()
		{
			StringBuffer s = new StringBuffer();

			s.append("logEventID="); s.append(logEventID);
			s.append(",selectionMode="); s.append(selectionMode);
			s.append(",appType="); s.append(appType);
			s.append(",appDBID="); s.append(appDBID);
			
			return s.toString();
		}

		/**
		 * Reads the four fields in pack order, then the finish mark; any
		 * CfgWrongAPIParametersException becomes CfgObjectUnpackingErrorException.
		 */
		void unpack(CfgDataUnpacker messageData, CfgPackAlgmType algorithmType)
			throws CfgObjectUnpackingErrorException
		{
			super.unpack(messageData, algorithmType);

			try
			{
				logEventID = messageData.unpackLong("logEventID");
				selectionMode = new CfgSelectionMode(messageData.unpackInt("selectionMode"));
				appType = new CfgAppType(messageData.unpackInt("appType"));
				appDBID = messageData.unpackLong("appDBID");
				messageData.skipFinishMark();
			}
			catch (CfgWrongAPIParametersException e)
			{
				throw new CfgObjectUnpackingErrorException();
			}
		}

		/**
		 * Changed Long values are copied into new Long objects, and exceptions from super.update
		 * are wrapped the same way as in diff.
		 */
		public boolean update(CfgData updObject)
			throws CfgWrongAPIParametersException
		{
			boolean isUpdate;

			try
			{
				isUpdate = super.update(updObject);
			}
			catch (CfgIllegalCallException e)
			{
				throw new CfgInternalError();
			}
			catch (CfgWrongItemException e)
			{
				throw new CfgInternalError();
			}

			if (update(logEventID, ((CfgAlarmEvent)updObject).logEventID))
			{
				logEventID = new Long(((Long)getResult(0)).longValue());
				isUpdate = true;
			}
			
			if (update(selectionMode, ((CfgAlarmEvent)updObject).selectionMode))
			{
				selectionMode = (CfgSelectionMode)getResult(0);
				isUpdate = true;
			}
			
			if (update(appType, ((CfgAlarmEvent)updObject).appType))
			{
				appType = (CfgAppType)getResult(0);
				isUpdate = true;
			}
			
			if (update(appDBID, ((CfgAlarmEvent)updObject).appDBID))
			{
				appDBID = new Long(((Long)getResult(0)).longValue());
				isUpdate = true;
			}

			return isUpdate;
		}
	}
}
