/*
 * Holds the fields shared by every configuration object (database identifier, name, state and user
 * properties) and carries them through the clone, diff, update, pack and unpack steps that start
 * in CfgData. Each instance is either a full object or a delta. diff compares this full object
 * with a newer one and writes the differences into a delta, and update applies a delta back onto a
 * full object; both check the modes before touching any field. getCfgObjectClass maps a numeric
 * object type to its concrete class. It loads each class by name on first use and keeps it in a
 * static field. The data name chosen at construction is packed after the base data and skipped at
 * the same point when unpacking.
 */
package Daldario.CfgLib;

import Daldario.ComLib.TKV.TKVList;

/**
 *
 *  CfgObject class
 *
 *  <p>This is an abstract class to support Configuration Object specifics.
 **/

public abstract class CfgObject extends CfgData
{

/**
 *  The <code>isDelta</code> field is the deltamode flag.
 **/
    public final boolean isDelta;

/**
 *  Contains the object's database identifier.
 **/
    public Long        DBID;

/**
 *  Contains the object's name.
 **/
    public String      name;

/**
 *  Contains the object's state.
 **/
    public CfgObjectState state;

/**
 *  Contains the object's user properties.
 **/
    public TKVList     userProperties;

/**
 *  Contains the object's deleted user properties.
 *
 *  @see #isDelta
 *  @see Daldario.ComLib.TKV.TKVList
 **/
    public TKVList     deletedUserProperties;

/**
 *  Contains the object's changed user properties.
 *
 *  @see #isDelta
 *  @see Daldario.ComLib.TKV.TKVList
 **/
    public TKVList     changedUserProperties;

    // Data name written and checked when the object is packed or unpacked
    private String Obj_name = "NoObject";

    // Lazily resolved classes of the concrete configuration objects
    static Class class$Daldario$CfgLib$CfgSwitch;
    static Class class$Daldario$CfgLib$CfgDN;
    static Class class$Daldario$CfgLib$CfgPerson;
    static Class class$Daldario$CfgLib$CfgPlace;
    static Class class$Daldario$CfgLib$CfgAgentGroup;
    static Class class$Daldario$CfgLib$CfgPlaceGroup;
    static Class class$Daldario$CfgLib$CfgTenant;
    static Class class$Daldario$CfgLib$CfgService;
    static Class class$Daldario$CfgLib$CfgApplication;
    static Class class$Daldario$CfgLib$CfgHost;
    static Class class$Daldario$CfgLib$CfgPhysicalSwitch;
    static Class class$Daldario$CfgLib$CfgScript;
    static Class class$Daldario$CfgLib$CfgSkill;
    static Class class$Daldario$CfgLib$CfgActionCode;
    static Class class$Daldario$CfgLib$CfgAgentLogin;
    static Class class$Daldario$CfgLib$CfgTransaction;
    static Class class$Daldario$CfgLib$CfgDNGroup;
    static Class class$Daldario$CfgLib$CfgStatDay;
    static Class class$Daldario$CfgLib$CfgStatTable;
    static Class class$Daldario$CfgLib$CfgAppPrototype;
    static Class class$Daldario$CfgLib$CfgAccessGroup;
    static Class class$Daldario$CfgLib$CfgFolder;
    static Class class$Daldario$CfgLib$CfgField;
    static Class class$Daldario$CfgLib$CfgFormat;
    static Class class$Daldario$CfgLib$CfgTableAccess;
    static Class class$Daldario$CfgLib$CfgCallingList;
    static Class class$Daldario$CfgLib$CfgCampaign;
    static Class class$Daldario$CfgLib$CfgTreatment;
    static Class class$Daldario$CfgLib$CfgFilter;
    static Class class$Daldario$CfgLib$CfgTimeZone;
    static Class class$Daldario$CfgLib$CfgVoicePrompt;
    static Class class$Daldario$CfgLib$CfgIVRPort;
    static Class class$Daldario$CfgLib$CfgIVR;
    static Class class$Daldario$CfgLib$CfgAlarmCondition;
    static Class class$Daldario$CfgLib$CfgEnumerator;
    static Class class$Daldario$CfgLib$CfgEnumeratorValue;
    /**
     * Cases 1 through 37 of getCfgObjectClass use these fields one each, in the order they are
     * declared here.
     */
    static Class class$Daldario$CfgLib$CfgObjectiveTable;

/**
 *  This constructor creates an empty <code>CfgObject</code> instance with the <code>CFGEnabled</code> state
 *  (the default deltamode is assumed).
 **/
    public CfgObject()
    {
        // The no-argument form always builds a full object, never a delta.
        super();

        isDelta = false;

        // CfgObjectState may reject its value by throwing CfgWrongAPIParametersException.
        try
        {
            state = new CfgObjectState(CfgObjectState.CFGEnabled);
        }
        catch(CfgWrongAPIParametersException e)
        {
            // The error is only reported and construction goes on with state left null, which is
            // why clone checks state for null.
            CfgClient.stderr(e);
        }
    }

/**
 *  This constructor creates an empty <code>CfgObject</code> instance with the <code>CFGEnabled</code> state,
 *  or with the <code>CFGNoObjectState</code> state in deltamode.
 *
 *  @param isDelta        the deltamode.
 **/
    public CfgObject(boolean isDelta)
    {
        super();

        this.isDelta = isDelta;

        try
        {
            // A delta starts in CFGNoObjectState instead of CFGEnabled, so a new delta does not
            // begin enabled.
            state = new CfgObjectState(!isDelta ? CfgObjectState.CFGEnabled : CfgObjectState.CFGNoObjectState);
        }
        catch(CfgWrongAPIParametersException e)
        {
            CfgClient.stderr(e);
        }
    }

    /**
     * Chooses the data name by mode: deltaObjName for a delta and objName for a full object, with
     * NoDeltaObject or NoObject used when the chosen argument is null. For example, isDelta true
     * with a null deltaObjName gives NoDeltaObject, and the objName argument is then ignored.
     */
    protected CfgObject(boolean isDelta, String objName, String deltaObjName)
    {
        // Delegating first sets isDelta and the initial state, so the mode is fixed before the
        // name is chosen.
        this(isDelta);

        if(isDelta)
        {
            Obj_name = deltaObjName != null ? deltaObjName : "NoDeltaObject";
        }
        else
        {
            Obj_name = objName != null ? objName : "NoObject";
        }
    }

    // Loads a class by name, turning a missing class into an error
    static Class class$(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // A missing class is raised as the unchecked NoClassDefFoundError, so
            // getCfgObjectClass declares no checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Starts from the CfgData copy and then gives the clone its own name string, state and
     * userProperties, so later changes to one object do not reach the other through these fields.
     * DBID is left as the base copy set it.
     */
    public Object clone()
    {
        CfgObject cfgObject = (CfgObject)super.clone();
        if(name != null)
        {
            cfgObject.name = new String(name);
        }
        if(state != null)
        {
            cfgObject.state = (CfgObjectState)state.clone();
        }
        if(userProperties != null)
        {
            cfgObject.userProperties = (TKVList)userProperties.clone();
        }
        // The deleted and changed property lists are copied only for a delta; for a full object
        // they keep whatever the base copy gave them.
        if(isDelta())
        {
            if(deletedUserProperties != null)
            {
                cfgObject.deletedUserProperties = (TKVList)deletedUserProperties.clone();
            }
            if(changedUserProperties != null)
            {
                cfgObject.changedUserProperties = (TKVList)changedUserProperties.clone();
            }
        }
        return cfgObject;
    }

    /**
     * Fills deltaCfgObject with the changes from this full object to newCfgObject and returns true
     * if the base step or any field reports a change. The base diff runs before the mode checks
     * below.
     */
    public boolean diff(CfgData newCfgObject, CfgData deltaCfgObject) throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
    {
        boolean changed = super.diff(newCfgObject, deltaCfgObject);
        // Only a full object may be the source and only a delta the target. A call on a delta
        // throws CfgIllegalCallException, and a full object passed as target throws
        // CfgWrongAPIParametersException.
        if(isDelta())
        {
            throw new CfgIllegalCallException();
        }
        if(!((CfgObject)deltaCfgObject).isDelta())
        {
            throw new CfgWrongAPIParametersException();
        }
        // The delta must name the object it describes, so a null DBID is rejected. Otherwise the
        // delta receives a new Long holding the same number.
        if(DBID == null)
        {
            throw new CfgWrongAPIParametersException();
        }
        ((CfgObject)deltaCfgObject).DBID = new Long(DBID.longValue());
        // A changed name is copied into the delta from getResult(0). An unchanged name is set to
        // null, so a null field in the delta means no change to that field.
        if(diff(name, ((CfgObject)newCfgObject).name))
        {
            ((CfgObject)deltaCfgObject).name = (String)getResult(0);
            changed = true;
        }
        else
        {
            ((CfgObject)deltaCfgObject).name = null;
        }
        // State follows the same rule as name: the delta takes getResult(0) on a change and null
        // otherwise.
        if(diff(state, ((CfgObject)newCfgObject).state))
        {
            ((CfgObject)deltaCfgObject).state = (CfgObjectState)getResult(0);
            changed = true;
        }
        else
        {
            ((CfgObject)deltaCfgObject).state = null;
        }
        // User properties produce three results: index 0 goes to userProperties, 1 to
        // deletedUserProperties and 2 to changedUserProperties. When nothing changed, all three
        // are cleared in the delta.
        if(diff(userProperties, ((CfgObject)newCfgObject).userProperties))
        {
            ((CfgObject)deltaCfgObject).userProperties = (TKVList)getResult(0);
            ((CfgObject)deltaCfgObject).deletedUserProperties = (TKVList)getResult(1);
            ((CfgObject)deltaCfgObject).changedUserProperties = (TKVList)getResult(2);
            changed = true;
        }
        else
        {
            ((CfgObject)deltaCfgObject).userProperties = null;
            ((CfgObject)deltaCfgObject).deletedUserProperties = null;
            ((CfgObject)deltaCfgObject).changedUserProperties = null;
        }
        return changed;
    }

    /**
     * Returns the concrete class for an enum value from 1 to 37. Each case returns its cached
     * field if it is set; on the first request it loads the class by name and stores it in that
     * field.
     */
    public static Class getCfgObjectClass(CfgObjectType objectType)
    {
        // Stays null when no case matches, so a value such as 0 or 38 returns null and does not
        // throw.
        Class objectClass = null;

        // A null objectType fails here with NullPointerException.
        switch(objectType.getEnumValue())
        {
        case 1:
            objectClass = (class$Daldario$CfgLib$CfgSwitch != null) ? class$Daldario$CfgLib$CfgSwitch : (class$Daldario$CfgLib$CfgSwitch = class$("Daldario.CfgLib.CfgSwitch"));
            break;
        case 2:
            objectClass = (class$Daldario$CfgLib$CfgDN != null) ? class$Daldario$CfgLib$CfgDN : (class$Daldario$CfgLib$CfgDN = class$("Daldario.CfgLib.CfgDN"));
            break;
        case 3:
            objectClass = (class$Daldario$CfgLib$CfgPerson != null) ? class$Daldario$CfgLib$CfgPerson : (class$Daldario$CfgLib$CfgPerson = class$("Daldario.CfgLib.CfgPerson"));
            break;
        case 4:
            objectClass = (class$Daldario$CfgLib$CfgPlace != null) ? class$Daldario$CfgLib$CfgPlace : (class$Daldario$CfgLib$CfgPlace = class$("Daldario.CfgLib.CfgPlace"));
            break;
        case 5:
            objectClass = (class$Daldario$CfgLib$CfgAgentGroup != null) ? class$Daldario$CfgLib$CfgAgentGroup : (class$Daldario$CfgLib$CfgAgentGroup = class$("Daldario.CfgLib.CfgAgentGroup"));
            break;
        case 6:
            objectClass = (class$Daldario$CfgLib$CfgPlaceGroup != null) ? class$Daldario$CfgLib$CfgPlaceGroup : (class$Daldario$CfgLib$CfgPlaceGroup = class$("Daldario.CfgLib.CfgPlaceGroup"));
            break;
        case 7:
            objectClass = (class$Daldario$CfgLib$CfgTenant != null) ? class$Daldario$CfgLib$CfgTenant : (class$Daldario$CfgLib$CfgTenant = class$("Daldario.CfgLib.CfgTenant"));
            break;
        case 8:
            objectClass = (class$Daldario$CfgLib$CfgService != null) ? class$Daldario$CfgLib$CfgService : (class$Daldario$CfgLib$CfgService = class$("Daldario.CfgLib.CfgService"));
            break;
        case 9:
            objectClass = (class$Daldario$CfgLib$CfgApplication != null) ? class$Daldario$CfgLib$CfgApplication : (class$Daldario$CfgLib$CfgApplication = class$("Daldario.CfgLib.CfgApplication"));
            break;
        case 10:
            objectClass = (class$Daldario$CfgLib$CfgHost != null) ? class$Daldario$CfgLib$CfgHost : (class$Daldario$CfgLib$CfgHost = class$("Daldario.CfgLib.CfgHost"));
            break;
        case 11:
            objectClass = (class$Daldario$CfgLib$CfgPhysicalSwitch != null) ? class$Daldario$CfgLib$CfgPhysicalSwitch : (class$Daldario$CfgLib$CfgPhysicalSwitch = class$("Daldario.CfgLib.CfgPhysicalSwitch"));
            break;
        case 12:
            objectClass = (class$Daldario$CfgLib$CfgScript != null) ? class$Daldario$CfgLib$CfgScript : (class$Daldario$CfgLib$CfgScript = class$("Daldario.CfgLib.CfgScript"));
            break;
        case 13:
            objectClass = (class$Daldario$CfgLib$CfgSkill != null) ? class$Daldario$CfgLib$CfgSkill : (class$Daldario$CfgLib$CfgSkill = class$("Daldario.CfgLib.CfgSkill"));
            break;
        case 14:
            objectClass = (class$Daldario$CfgLib$CfgActionCode != null) ? class$Daldario$CfgLib$CfgActionCode : (class$Daldario$CfgLib$CfgActionCode = class$("Daldario.CfgLib.CfgActionCode"));
            break;
        case 15:
            objectClass = (class$Daldario$CfgLib$CfgAgentLogin != null) ? class$Daldario$CfgLib$CfgAgentLogin : (class$Daldario$CfgLib$CfgAgentLogin = class$("Daldario.CfgLib.CfgAgentLogin"));
            break;
        case 16:
            objectClass = (class$Daldario$CfgLib$CfgTransaction != null) ? class$Daldario$CfgLib$CfgTransaction : (class$Daldario$CfgLib$CfgTransaction = class$("Daldario.CfgLib.CfgTransaction"));
            break;
        case 17:
            objectClass = (class$Daldario$CfgLib$CfgDNGroup != null) ? class$Daldario$CfgLib$CfgDNGroup : (class$Daldario$CfgLib$CfgDNGroup = class$("Daldario.CfgLib.CfgDNGroup"));
            break;
        case 18:
            objectClass = (class$Daldario$CfgLib$CfgStatDay != null) ? class$Daldario$CfgLib$CfgStatDay : (class$Daldario$CfgLib$CfgStatDay = class$("Daldario.CfgLib.CfgStatDay"));
            break;
        case 19:
            objectClass = (class$Daldario$CfgLib$CfgStatTable != null) ? class$Daldario$CfgLib$CfgStatTable : (class$Daldario$CfgLib$CfgStatTable = class$("Daldario.CfgLib.CfgStatTable"));
            break;
        case 20:
            objectClass = (class$Daldario$CfgLib$CfgAppPrototype != null) ? class$Daldario$CfgLib$CfgAppPrototype : (class$Daldario$CfgLib$CfgAppPrototype = class$("Daldario.CfgLib.CfgAppPrototype"));
            break;
        case 21:
            objectClass = (class$Daldario$CfgLib$CfgAccessGroup != null) ? class$Daldario$CfgLib$CfgAccessGroup : (class$Daldario$CfgLib$CfgAccessGroup = class$("Daldario.CfgLib.CfgAccessGroup"));
            break;
        case 22:
            objectClass = (class$Daldario$CfgLib$CfgFolder != null) ? class$Daldario$CfgLib$CfgFolder : (class$Daldario$CfgLib$CfgFolder = class$("Daldario.CfgLib.CfgFolder"));
            break;
        case 23:
            objectClass = (class$Daldario$CfgLib$CfgField != null) ? class$Daldario$CfgLib$CfgField : (class$Daldario$CfgLib$CfgField = class$("Daldario.CfgLib.CfgField"));
            break;
        case 24:
            objectClass = (class$Daldario$CfgLib$CfgFormat != null) ? class$Daldario$CfgLib$CfgFormat : (class$Daldario$CfgLib$CfgFormat = class$("Daldario.CfgLib.CfgFormat"));
            break;
        case 25:
            objectClass = (class$Daldario$CfgLib$CfgTableAccess != null) ? class$Daldario$CfgLib$CfgTableAccess : (class$Daldario$CfgLib$CfgTableAccess = class$("Daldario.CfgLib.CfgTableAccess"));
            break;
        case 26:
            objectClass = (class$Daldario$CfgLib$CfgCallingList != null) ? class$Daldario$CfgLib$CfgCallingList : (class$Daldario$CfgLib$CfgCallingList = class$("Daldario.CfgLib.CfgCallingList"));
            break;
        case 27:
            objectClass = (class$Daldario$CfgLib$CfgCampaign != null) ? class$Daldario$CfgLib$CfgCampaign : (class$Daldario$CfgLib$CfgCampaign = class$("Daldario.CfgLib.CfgCampaign"));
            break;
        case 28:
            objectClass = (class$Daldario$CfgLib$CfgTreatment != null) ? class$Daldario$CfgLib$CfgTreatment : (class$Daldario$CfgLib$CfgTreatment = class$("Daldario.CfgLib.CfgTreatment"));
            break;
        case 29:
            objectClass = (class$Daldario$CfgLib$CfgFilter != null) ? class$Daldario$CfgLib$CfgFilter : (class$Daldario$CfgLib$CfgFilter = class$("Daldario.CfgLib.CfgFilter"));
            break;
        case 30:
            objectClass = (class$Daldario$CfgLib$CfgTimeZone != null) ? class$Daldario$CfgLib$CfgTimeZone : (class$Daldario$CfgLib$CfgTimeZone = class$("Daldario.CfgLib.CfgTimeZone"));
            break;
        case 31:
            objectClass = (class$Daldario$CfgLib$CfgVoicePrompt != null) ? class$Daldario$CfgLib$CfgVoicePrompt : (class$Daldario$CfgLib$CfgVoicePrompt = class$("Daldario.CfgLib.CfgVoicePrompt"));
            break;
        case 32:
            objectClass = (class$Daldario$CfgLib$CfgIVRPort != null) ? class$Daldario$CfgLib$CfgIVRPort : (class$Daldario$CfgLib$CfgIVRPort = class$("Daldario.CfgLib.CfgIVRPort"));
            break;
        case 33:
            objectClass = (class$Daldario$CfgLib$CfgIVR != null) ? class$Daldario$CfgLib$CfgIVR : (class$Daldario$CfgLib$CfgIVR = class$("Daldario.CfgLib.CfgIVR"));
            break;
        case 34:
            objectClass = (class$Daldario$CfgLib$CfgAlarmCondition != null) ? class$Daldario$CfgLib$CfgAlarmCondition : (class$Daldario$CfgLib$CfgAlarmCondition = class$("Daldario.CfgLib.CfgAlarmCondition"));
            break;
        case 35:
            objectClass = (class$Daldario$CfgLib$CfgEnumerator != null) ? class$Daldario$CfgLib$CfgEnumerator : (class$Daldario$CfgLib$CfgEnumerator = class$("Daldario.CfgLib.CfgEnumerator"));
            break;
        case 36:
            objectClass = (class$Daldario$CfgLib$CfgEnumeratorValue != null) ? class$Daldario$CfgLib$CfgEnumeratorValue : (class$Daldario$CfgLib$CfgEnumeratorValue = class$("Daldario.CfgLib.CfgEnumeratorValue"));
            break;
        case 37:
            objectClass = (class$Daldario$CfgLib$CfgObjectiveTable != null) ? class$Daldario$CfgLib$CfgObjectiveTable : (class$Daldario$CfgLib$CfgObjectiveTable = class$("Daldario.CfgLib.CfgObjectiveTable"));
            break;
        }

        return objectClass;
    }

    /**
     * Returns the name chosen at construction. The two public constructors never change it, so
     * objects built with them, deltas included, pack under NoObject.
     */
    String getDataName()
    {
        return Obj_name;
    }

    /**
     * Each concrete subclass supplies its own type.
     */
    public abstract CfgObjectType getObjectType();

    public boolean isDelta()
    {
        return isDelta;
    }

    /**
     * The base data is packed first and the data name after it; unpack must skip the name at the
     * same point.
     */
    void pack(CfgDataPacker dataPacker, CfgPackAlgmType packAlgm) throws CfgObjectPackingErrorException
    {
        super.pack(dataPacker, packAlgm);
        dataPacker.packDataName(getDataName());
    }

    /**
     * Lists every field of this class, with null fields shown as null.
     */
    protected String paramString()
    {
        return "isDelta=" + isDelta + ",DBID=" + DBID + ",name=" + name + ",state=" + state +
               ",userProperties=" + userProperties + ",deletedUserProperties=" + deletedUserProperties + ",changedUserProperties=" + changedUserProperties;
    }

    /**
     * Mirrors pack by reading the base data and then skipping the data name, so the packing and
     * unpacking objects need the same data name.
     */
    void unpack(CfgDataUnpacker dataUnpacker, CfgPackAlgmType packAlgm) throws CfgObjectUnpackingErrorException
    {
        super.unpack(dataUnpacker, packAlgm);
        dataUnpacker.skipDataName(getDataName());
    }

    /**
     * Applies a delta to this full object and returns true if the base step or any field reports a
     * change. The mode checks match diff, and the base update again runs first.
     */
    public boolean update(CfgData deltaCfgObject) throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
    {
        boolean changed = super.update(deltaCfgObject);
        if(isDelta())
        {
            throw new CfgIllegalCallException();
        }
        if(!((CfgObject)deltaCfgObject).isDelta())
        {
            throw new CfgWrongAPIParametersException();
        }
        // A field is replaced with getResult(0) only when its helper reports a change; otherwise
        // the current value stays.
        if(update(name, ((CfgObject)deltaCfgObject).name))
        {
            name = (String)getResult(0);
            changed = true;
        }
        if(update(state, ((CfgObject)deltaCfgObject).state))
        {
            state = (CfgObjectState)getResult(0);
            changed = true;
        }
        // The delta's three property lists go in together and a single list comes back as
        // getResult(0). DBID is never changed by update.
        if(update(userProperties, ((CfgObject)deltaCfgObject).userProperties, ((CfgObject)deltaCfgObject).deletedUserProperties, ((CfgObject)deltaCfgObject).changedUserProperties))
        {
            userProperties = (TKVList)getResult(0);
            changed = true;
        }
        return changed;
    }
}
