/*
 * Holds an agent group: the inherited group data plus a vector of agent DBIDs as Long, with delta
 * support for added and removed members. pack writes the data name, a group-info marker, the
 * CfgGroup fields and then the member lists under one finish mark, and unpack reads the same
 * sequence. diff and update route the member vectors through inherited helpers that return results
 * in getResult slots.
 */
package Daldario.CfgLib;

import java.util.Vector;

public class CfgAgentGroup extends CfgGroup
{
    public Vector  agentDBIDs;
    public Vector  deletedAgentDBIDs;	// delta options only

/**
 * Class for java.lang.Long, resolved lazily on the first unpack and then reused by all three
 * vector reads.
 */
static Class longClass;
static Class loadClass(String className) {
	try { return Class.forName(className); }
	catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
}

    public CfgAgentGroup() {
        super();
    }

// constructor used to generate CfgAgentGroup delta
public CfgAgentGroup(boolean is_delta) { super(is_delta); }

// fills res with the attributes that differ between this object and o2
	public boolean diff(CfgData o2, CfgData res)
        	throws CfgIllegalCallException, CfgWrongAPIParametersException,
		CfgWrongItemException {
	boolean _diff = super.diff(o2, res);

	// Slot 0 holds the DBIDs for agentDBIDs and slot 1 those for deletedAgentDBIDs; with no
	// difference both are cleared to null.
	if (diff(agentDBIDs, ((CfgAgentGroup) o2).agentDBIDs)) {
		((CfgAgentGroup)res).agentDBIDs = (Vector) getResult(0);
		((CfgAgentGroup)res).deletedAgentDBIDs = (Vector) getResult(1);
		_diff = true;
	} else {
	    ((CfgAgentGroup)res).agentDBIDs = null;
	    ((CfgAgentGroup)res).deletedAgentDBIDs = null;
	}
	return _diff;
    }

	public Object clone() {
	CfgAgentGroup ret = (CfgAgentGroup) super.clone();
	if (agentDBIDs != null) {
	    ret.agentDBIDs = new Vector();
	    for(int i = 0; i < agentDBIDs.size(); i++) {
			// Each Long is rebuilt, so the clone's vector holds new element objects rather than
			// this group's.
			ret.agentDBIDs.addElement(
				new Long(((Long)agentDBIDs.elementAt(i)).longValue())
			);
	    }
	}
	// Removed members are copied only for a delta.
	if (isDelta() && deletedAgentDBIDs != null) {
	    ret.deletedAgentDBIDs = new Vector();
	    for(int i = 0; i < deletedAgentDBIDs.size(); i++) {
			ret.deletedAgentDBIDs.addElement(
				new Long(((Long)deletedAgentDBIDs.elementAt(i)).longValue())
			);
	    }
	}
	return ret;
    }

    String getDataName() {
	return this.isDelta() ?
	    "CfgDeltaAgentGroup" :
	    "CfgAgentGroup";
    }

    public CfgObjectType getObjectType() {
        try {
            return new CfgObjectType(5);
        } catch (CfgWrongAPIParametersException e) {
            throw new CfgInternalError(); // should never happen;
        }
    }

	void pack(CfgDataPacker packer, CfgPackAlgmType at)
		throws CfgObjectPackingErrorException {
		// The data name and group-info marker are written before super.pack here, so unpack must
		// skip them at the same point.
		packer.packDataName(getDataName());
		packer.packDataName(isDelta() ? "deltaGroupInfo" : "groupInfo");
		super.pack(packer, at);
			// In a delta, agentDBIDs is sent under the key addedAgentDBIDs, after the deleted
			// list; unpack reads them back in that order.
			if (this.isDelta()) {
				packer.pack((String)"deletedAgentDBIDs", deletedAgentDBIDs, at);
				packer.pack((String)"addedAgentDBIDs", agentDBIDs, at);
			} else {
				packer.pack((String)"agentDBIDs", agentDBIDs, at);
			}
		packer.finishPack();
    }

    protected String paramString() {
	return super.paramString() +
	  ",agentDBIDs=" +  agentDBIDs +
	  ",deletedAgentDBIDs=" +  deletedAgentDBIDs;
    }

	void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType at)
		throws CfgObjectUnpackingErrorException {
			unpacker.skipDataName(getDataName());
			unpacker.skipDataName(isDelta() ? "deltaGroupInfo" : "groupInfo");
			super.unpack(unpacker, at);
			if (this.isDelta()) {
				deletedAgentDBIDs = unpacker.unpackVector((String)"deletedAgentDBIDs",
					longClass != null
						? longClass
						: (longClass = loadClass("java.lang.Long")),
					at);
				agentDBIDs = unpacker.unpackVector((String)"addedAgentDBIDs",
					longClass != null
						? longClass
						: (longClass = loadClass("java.lang.Long")),
					at);
			} else {
				agentDBIDs = unpacker.unpackVector((String)"agentDBIDs",
					longClass != null
						? longClass
						: (longClass = loadClass("java.lang.Long")),
					at);
			}
            unpacker.skipFinishMark();
    }
    
    /**
     * Updates the attributes of this object from <code>dataobj</code>.
     *
     * @return <code>true</code> if any attribute was changed
     */
    public boolean update(CfgData dataobj)
	throws CfgIllegalCallException, CfgWrongAPIParametersException,
	       CfgWrongItemException
    {
		boolean _update = super.update(dataobj);
		// Merges in the other group's added and deleted DBIDs and keeps only the merged list from
		// slot 0.
		if (update(agentDBIDs, ((CfgAgentGroup)dataobj).agentDBIDs, ((CfgAgentGroup)dataobj).deletedAgentDBIDs, null)) {
			agentDBIDs = (Vector) getResult(0);
			_update = true;
		}
		return _update;
    }
    
}
