/*
 * Holds a tenant configuration object made of a description and a list of objective rows, and
 * turns it into and back from the named-field stream of CfgDataPacker and CfgDataUnpacker. pack
 * and unpack walk the same fields in the same order. For a delta object, a second section follows
 * the first finish mark and carries the deleted and changed rows and the user properties.
 * batchExec pairs each field here with the matching field of another object and passes each pair
 * to a Perform callback that can write into a delta object. The nested record class uses the same
 * pattern for a single row.
 */
package Daldario.CfgLib;

import java.util.Vector;

/**
 * This Class represents &quot;CfgObjectiveTable&quot;  . 
 * This class is used to create, read, delete or update Objective Tables. Objective Tables are used to set objectives (Servcie Level) 
 * for agent interactions. 
 * @see Daldario.CfgLib.CfgTenantObjectBF
 */
public class CfgObjectiveTable extends CfgTenantObjectBF
{
	/**
	 * Cache for the nested record class, filled on first use in unpack through classForName and
	 * then reused as the element class for all three record vectors.
	 */
	static Class cfgObjectiveTableRecordClass = null;
	/** Optional. */
	public String description;
	/** An Objective Table can have zero or more Objective Rows. */
	public Vector objectiveRecords;

	/** Objective records changed in a delta. */
	public Vector changedObjectiveRecords;
	/** Objective records removed in a delta. */
	public Vector deletedObjectiveRecords;

	public CfgObjectiveTable()
	{
	}
	
	public CfgObjectiveTable(boolean isDelta)
	{
		super(isDelta);
	}
	
	public CfgObjectType getObjectType()
	{
		try
		{
			// Any CfgWrongAPIParametersException from this fixed type code is rethrown unchecked
			// as CfgInternalError, so callers of getObjectType need not handle a checked
			// exception.
			return new CfgObjectType(37);
		}
		catch(CfgWrongAPIParametersException e)
		{
			throw new CfgInternalError();
		}
	}

	String getDataName()
	{
		// Delta and full objects report different data names, so the reader can tell which layout
		// follows.
		return isDelta() ? "CfgDeltaObjectiveTable" : "CfgObjectiveTable";
	}

	void pack(CfgDataPacker packer, CfgPackAlgmType alg_type) throws CfgObjectPackingErrorException
	{
		// The base class writes its part first and the delta tag comes before the fields; unpack
		// must read them in exactly this order, or every later field is read under the wrong name.
		super.pack(packer, alg_type);
		if(isDelta())
		{
			packer.packDataName("deltaObjectiveTable");
		}
		packer.pack("DBID",DBID);
		packer.pack("tenantDBID",tenantDBID);
		packer.pack("name",name);
		packer.pack("description",description);
		packer.pack("objectiveRecords", objectiveRecords, alg_type);
		packer.pack("state",state);
		packer.pack("userProperties",userProperties);
		packer.finishPack();
		if(isDelta())
		{
			packer.pack("deletedObjectiveRecords",deletedObjectiveRecords, alg_type);
			packer.pack("changedObjectiveRecords",changedObjectiveRecords, alg_type);
			packer.pack("deletedUserProperties",deletedUserProperties);
			packer.pack("changedUserProperties",changedUserProperties);
			// Closes the delta-only section; unpack reads it only when isDelta() is true, so both
			// sides must agree on the delta flag.
			packer.finishPack();
		}
	}

	protected String paramString()
	{
		return	super.paramString()+
				",description="+description+
				",objectiveRecords="+objectiveRecords;
	}

	void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType alg_type) throws CfgObjectUnpackingErrorException
	{
		super.unpack(unpacker, alg_type);
		if(isDelta())
		{
			unpacker.skipDataName("deltaObjectiveTable");
		}
		try
		{
			DBID = unpacker.unpackLong("DBID");
			tenantDBID = unpacker.unpackLong("tenantDBID");
			name = unpacker.unpackString("name");
			description = unpacker.unpackString("description");
			// The ternary loads the record class only while the cache is null; later calls reuse
			// the stored class.
			objectiveRecords = unpacker.unpackVector("objectiveRecords", CfgObjectiveTable.cfgObjectiveTableRecordClass==null ? CfgObjectiveTable.cfgObjectiveTableRecordClass = CfgObjectiveTable.classForName("Daldario.CfgLib.CfgObjectiveTable$CfgObjectiveTableRecord"):CfgObjectiveTable.cfgObjectiveTableRecordClass , alg_type);
			state = new CfgObjectState(unpacker.unpackInt("state"));
			userProperties = unpacker.unpackTKVList("userProperties");
			unpacker.skipFinishMark();
			if(isDelta())
			{
				deletedObjectiveRecords = unpacker.unpackVector("deletedObjectiveRecords", CfgObjectiveTable.cfgObjectiveTableRecordClass==null ? CfgObjectiveTable.cfgObjectiveTableRecordClass = CfgObjectiveTable.classForName("Daldario.CfgLib.CfgObjectiveTable$CfgObjectiveTableRecord"):CfgObjectiveTable.cfgObjectiveTableRecordClass , alg_type);
				changedObjectiveRecords = unpacker.unpackVector("changedObjectiveRecords", CfgObjectiveTable.cfgObjectiveTableRecordClass==null ? CfgObjectiveTable.cfgObjectiveTableRecordClass = CfgObjectiveTable.classForName("Daldario.CfgLib.CfgObjectiveTable$CfgObjectiveTableRecord"):CfgObjectiveTable.cfgObjectiveTableRecordClass , alg_type);
				deletedUserProperties = unpacker.unpackTKVList("deletedUserProperties");
				changedUserProperties = unpacker.unpackTKVList("changedUserProperties");
				unpacker.skipFinishMark();
			}
		}
		catch(CfgWrongAPIParametersException e)
		{
			// The original exception is dropped, so callers see only a generic unpacking error.
			throw new CfgObjectUnpackingErrorException();
		}
	}

	/**
	 * Each DiffUpd entry holds this object's value, the value from cfg_data and a setter that
	 * writes into cfg_delta. The result is true when need_exec came in true or when any p.methodOn
	 * call returns true. For example, with need_exec false and calls returning false and then
	 * true, the result is true. Only description and objectiveRecords are compared here.
	 */
	public boolean batchExec(
			boolean need_exec
			,CfgData cfg_data
			,CfgData cfg_delta
			,cfgDtype.Perform p
			) throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
	{
		final CfgObjectiveTable self = (CfgObjectiveTable)cfg_data;
		final CfgObjectiveTable delta = (CfgObjectiveTable)cfg_delta;
		
		cfgDtype.DiffUpd
		u[] =
		{
			new cfgDtype.jstr(description,self.description,this)
			{
				void set(String v) { delta.description = v; }
			}
			,new cfgDtype.jVect(objectiveRecords,self.objectiveRecords,self.deletedObjectiveRecords,self.changedObjectiveRecords,this)
			{
				void set(Vector v) { delta.objectiveRecords= v; }
				void set_del(Vector kv) { delta.deletedObjectiveRecords= kv; }
				void set_chng(Vector v) { delta.changedObjectiveRecords = v; }
			}
		};
		// No early exit, so every updater runs even after one has already reported a change.
		for(int i = 0; i < u.length; i++)
		{
			if(p.methodOn(u[i]))
				need_exec = true;
		}

		return need_exec;
	}

	public Object clone()
	{
		CfgObjectiveTable o = (CfgObjectiveTable) super.clone();
		
		// The object returned by super.clone is given its own Vector of cloned rows, so edits to
		// the copy's rows leave the original's rows unchanged; an element of another type throws
		// ClassCastException.
		if(objectiveRecords != null)
		{
			o.objectiveRecords = new Vector();
			for(int i = 0; i < objectiveRecords.size(); i++)
				o.objectiveRecords.addElement(((CfgObjectiveTableRecord) objectiveRecords.elementAt(i)).clone());
		}

		return o;
	}
	
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException e)
		{
			// Turns the checked lookup failure into an Error, so classForName can be used inside
			// the expressions in unpack.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * One objective row, keyed by three optional Long ids and carrying two int values; it is
	 * packed as one element of the table's record vectors.
	 */
	public final static class CfgObjectiveTableRecord extends CfgDataBF
	{
		/** For all Objective records usage of <i>mediaTypeDBID</i>, <i>serviceTypeDBID</i> and <i>customerSegmentDBID</i>
		should be using mutually exclusive values. I.e. every property can have only one objective record with
		this definition of the property.	
		*/
		public Long mediaTypeDBID;
		public Long serviceTypeDBID;
		public Long customerSegmentDBID;
		/** Optional */
		public int objectiveThreshold;
		/** Optional */
		public int objectiveDelta;

		/**
		 * Works like the table's batchExec, but over all five row fields, and returns true if any
		 * callback reports a change.
		 */
		public boolean batchExec(
				boolean need_exec
				,CfgData cfg_data
				,CfgData cfg_delta
				,cfgDtype.Perform p
				) throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
		{
			final CfgObjectiveTableRecord self = (CfgObjectiveTableRecord)cfg_data;
			final CfgObjectiveTableRecord delta = (CfgObjectiveTableRecord)cfg_delta;
			
			cfgDtype.DiffUpd
			u[] =
			{
				new cfgDtype.jLong(mediaTypeDBID, self.mediaTypeDBID, this)
				{
					void set(Long v) { delta.mediaTypeDBID = v; }
				}
				,new cfgDtype.jLong(serviceTypeDBID, self.serviceTypeDBID, this)
				{	
					void set(Long v) { delta.serviceTypeDBID = v; }
				}
				,new cfgDtype.jLong(customerSegmentDBID, self.customerSegmentDBID, this)
				{	
					void set(Long v) { delta.customerSegmentDBID = v; }
				}
				,new cfgDtype.jint(objectiveThreshold, self.objectiveThreshold, this)
				{
					void set(int v) { delta.objectiveThreshold = v; }
				}
				,new cfgDtype.jint(objectiveDelta, self.objectiveDelta, this)
				{
					void set(int v) { delta.objectiveDelta = v; }
				}
			};
			for(int i = 0; i < u.length; i++)
			{
				if(p.methodOn(u[i]))
					need_exec = true;
			}

			return need_exec;
		}

		protected String paramString()
		{
			return	
					  "mediaTypeDBID=" + mediaTypeDBID
					+ ",serviceTypeDBID=" + serviceTypeDBID
					+ ",customerSegmentDBID=" + customerSegmentDBID
					+ ",objectiveThreshold=" + objectiveThreshold
					+ ",objectiveDelta=" + objectiveDelta;
		}
	
		void pack(CfgDataPacker packer, CfgPackAlgmType alg_type) throws CfgObjectPackingErrorException
		{
			super.pack(packer, alg_type);
	
			packer.pack("mediaTypeDBID", mediaTypeDBID);
			packer.pack("serviceTypeDBID", serviceTypeDBID);
			packer.pack("customerSegmentDBID", customerSegmentDBID);
			packer.pack("objectiveThreshold", objectiveThreshold);
			packer.pack("objectiveDelta", objectiveDelta);
	
			// Each row ends with its own finish mark, which unpack consumes with skipFinishMark.
			packer.finishPack();
		}
	
		/**
		 * Fields are read in the same order pack writes them; a Long id may come back null, while
		 * the ints always get a value.
		 */
		void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType alg_type) throws CfgObjectUnpackingErrorException
		{
			super.unpack(unpacker, alg_type);
	
			mediaTypeDBID = unpacker.unpackLong("mediaTypeDBID");
			serviceTypeDBID = unpacker.unpackLong("serviceTypeDBID");
			customerSegmentDBID = unpacker.unpackLong("customerSegmentDBID");
			objectiveThreshold = unpacker.unpackInt("objectiveThreshold");
			objectiveDelta = unpacker.unpackInt("objectiveDelta");

			unpacker.skipFinishMark();
		}
	}
}
