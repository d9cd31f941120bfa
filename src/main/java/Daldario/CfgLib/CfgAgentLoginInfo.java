package Daldario.CfgLib;

public class CfgAgentLoginInfo extends CfgData implements CfgItem
{
    public Long agentLoginDBID;
    public int  wrapupTime;

    /**
     * Returns the identifier by which this <code>CfgAgentLoginInfo</code>
     * object is matched for deletion.
     */
    public Object deleteCriteria() { return this.agentLoginDBID; }

    /**
     * By <code>deleteCriteriaEquals(deletedObject)</code> you can compare a
     * <code>deletedObject</code> object with <code>this</code> <code>CfgAgentLoginInfo</code>
     * object.
     *
     * @return <code>true</code> if <code>this</code> <code>CfgAgentLoginInfo</code> object can be
	 * 		   deleted by <code>deletedObject</code>.
     */
    public boolean deleteCriteriaEquals( Object deletedObject ) {
	if ( deletedObject == null )
	    return false;

	if ( !( deletedObject instanceof Long ) )
	    return false;

	return ((Long)deletedObject).equals( agentLoginDBID );
    }

	/**
     * Generates a delta (<code>res</code>) between this object and
     * an object passed in as a parameter
     *
     * @param o2 an object being compared
     * @param res the delta, empty by default, generated
     * @return <code>true</code> if delta is not empty, or <code>false</code> otherwise.
     */
	public boolean diff(CfgData o2, CfgData res)
        	throws CfgWrongAPIParametersException {
		boolean _diff = false;
		try { 
			_diff = super.diff(o2, res);
		} catch (CfgIllegalCallException e1) {
		   throw new CfgInternalError(); // should never happen;
		} catch (CfgWrongItemException e1) {
		   throw new CfgInternalError(); // should never happen;
		}
		((CfgAgentLoginInfo)res).agentLoginDBID = agentLoginDBID;
		if (diff(wrapupTime, ((CfgAgentLoginInfo) o2).wrapupTime)) {
			((CfgAgentLoginInfo)res).wrapupTime = (Integer) getResult(0);
			_diff = true;
		} else {
		    ((CfgAgentLoginInfo)res).wrapupTime = 0;
		}
		return _diff;
	}

    public boolean equals(Object ent) {
	return  ent != null &&
		ent instanceof CfgAgentLoginInfo &&
		agentLoginDBID != null &&
		agentLoginDBID.equals( ((CfgAgentLoginInfo)ent).agentLoginDBID ) &&
		(
		 eq_keys_only ||
		 ((CfgAgentLoginInfo)ent).eq_keys_only || (
	     wrapupTime == ((CfgAgentLoginInfo)ent).wrapupTime)
	     )
		;
    }

	void pack(CfgDataPacker packer, CfgPackAlgmType at)
		throws CfgObjectPackingErrorException {
		super.pack(packer, at);
			packer.pack((String)"agentLoginDBID", agentLoginDBID);
			packer.pack((String)"wrapupTime", wrapupTime);
		packer.finishPack();
    }

    protected String paramString() {
	return 
	  "agentLoginDBID=" +  agentLoginDBID +
	  ",wrapupTime=" +  wrapupTime;
    }

	void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType at)
		throws CfgObjectUnpackingErrorException {
			super.unpack(unpacker, at);
			agentLoginDBID = unpacker.unpackLong((String)"agentLoginDBID");
			wrapupTime = unpacker.unpackInt((String)"wrapupTime");
            unpacker.skipFinishMark();
    }
    
    /**
     * Updates the attributes of this object from <code>dataobj</code>.
     *
     * @return <code>true</code> if any attribute was changed
     */
    public boolean update(CfgData dataobj)
	throws CfgWrongAPIParametersException
    {
		boolean _update = false;
		try { 
			_update = super.update(dataobj);
		} catch (CfgIllegalCallException e1) {
		   throw new CfgInternalError(); // should never happen;
		} catch (CfgWrongItemException e1) {
		   throw new CfgInternalError(); // should never happen;
		}
		if (update(wrapupTime, ((CfgAgentLoginInfo)dataobj).wrapupTime)) {
			wrapupTime = (Integer) getResult(0);
			_update = true;
		}
		return _update;
    }
    
    /**
     * Tells whether <code>compareWith</code> is the item that corresponds to
     * <code>this</code> object when updating.
     *
     * @return <code>true</code> if and only if <code>compareWith</code> and <code>this</code> contain
     *         the same agent login DBID
     */
    public boolean updateCriteriaEquals( Object compareWith )
    {
	return
	    compareWith != null &&
	    compareWith instanceof CfgAgentLoginInfo &&
	    agentLoginDBID != null &&
	    agentLoginDBID.equals( ( (CfgAgentLoginInfo)compareWith ).agentLoginDBID )
	    ;
    }
}
