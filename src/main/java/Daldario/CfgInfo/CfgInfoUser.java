package Daldario.CfgInfo;

import Daldario.CfgLib.CfgEvent;
import Daldario.CfgLib.CfgNotConnectedException;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgPerson;
import Daldario.ComLib.TKV.TKVList;

/**
 *  CfgInfoUser based on CfgUser (Person) represents part of info about person from ConfServ
 */
public class CfgInfoUser extends CfgInfoBasicObject {
/******************************************************************
 * 																			*
 *			Public section		*
 *																			*
 ******************************************************************/
	/**
	 * Constructs CfgInfoUser instance
	 */
	public CfgInfoUser() {
		super(CfgObjectType.CFGPerson); // person object
	}

	/**
	 * Sets user's name.
	 * @see Daldario.CfgLib.CfgPerson#name
	 */
	public void setUserName(String name) {
		this.name = name; 
	}	
	public String getUserName() {
		return this.name;
	}
	
	public void setUserPassword(String password) {
		this.password = password; 
	}	
	public String getUserPassword() {
		return this.password;
	}	
	/**
	 * @return String - User's firstname specified in Configuration DB.
	 * @see Daldario.CfgLib.CfgPerson#firstName
	 */
	public String getFirstName() {
		return this.firstName;
	}
	
	/**
	 * @return String - User's lastName specified in Configuration DB.
	 * @see Daldario.CfgLib.CfgPerson#lastName
	 */
	public String getLastName() {
		return this.lastName;
	}
	
	/**
	 * @return String - User's employeeID specified in Configuration DB.
	 * @see Daldario.CfgLib.CfgPerson#employeeID
	 */
	public String getEmployeeID() {
		return this.employeeID;
	}

	/**
	 * @return true  if User is specified as Agent in Configuration DB.
	 */
	public boolean isAgent() {
		return this.isAgent;
	}
	
	/**
	 * Actually process callback event. User can be gotten from ConfServ 
	 * asynchronously. That's why we need to handle configuration events.  
	 * @param event
	 */
	public boolean advise(CfgEvent event) {
		// Always returns true, even for event types that are ignored.
		switch (event.cfgObjectType.getEnumValue()) {
		case CfgObjectType.CFGPerson: // person object
			processPersonInfo(event);
			break;
		// Skill and agent-login events reach agent info only after it has been created by a person
		// event.
		case CfgObjectType.CFGSkill:
		case CfgObjectType.CFGAgentLogin: // place-related objects
			processPlaceInfo(event);
			break;
		default:
			break;
		}
		return true;
	}
	
	/**
	 * Callback method used to notify Agent's status source 
	 * when an error happened
	 */
	public void onErrorNotify(){
		// Errors from agent info are ignored, so this user stays not ready.
		return;
	}
	
	/**
	 * Callback method for overriding in subclasses.
	 * Called when Agent's status source has notified 	
	 * that *it* has become ready.
	 */
	public void onReadyNotify(CfgInfoBasicObject readyObj){
		// Readiness of the agent info is what makes an agent user ready.
		this.setObjectReady();
		this.notifyUpLinkOnReady(this);
	}
	
	/**
	 * Refreshes User info from remote server (ConfServ).
	 */
	public void refresh() {
		this.setObjectNotReady();
	
		if( null == this.getCfgInfoSource() ) {
			notifyUpLinkOnError();
			return;
		}

		TKVList opts = new TKVList();
		if( null == opts ) {
			notifyUpLinkOnError();
			return;		
		}
		// The query is by user name, so setUserName must be called before refresh.
		opts.TKVListAddString("user_name", this.getUserName());		
		opts.TKVListAddInt("state", 1);
		
		Long reqID;
		try {
			reqID = new Long(getCfgInfoSource().getObjectInfo(this.getObjectType(), opts, null));
			CfgInfoDesktopConfiguration.requestTable.put(reqID, this);
		} catch (CfgNotConnectedException e) {
			notifyUpLinkOnError();
			return;
		}
	}
	
	protected void processPersonInfo(CfgEvent e) {
		// Only enum value 2 marks the person as an agent; every other value means not an agent.
		if (2 == 
				((CfgPerson)e.cfgObject).isAgent.getEnumValue()) 
		{
			this.isAgent = true;
		} else {
			this.isAgent = false;
		}
		firstName	 = ((CfgPerson)e.cfgObject).firstName;
		lastName	 = ((CfgPerson)e.cfgObject).lastName;
		employeeID = ((CfgPerson)e.cfgObject).employeeID;
		dbID			 = e.cfgObject.DBID;

		if (	(isAgent()) &&
				(null != ((CfgPerson)e.cfgObject).agentInfo)	
		){
			// Readiness is deferred: the agent info reports back through onReadyNotify. Its uplink
			// and source are set before it is initialised and refreshed.
			this.agentInfo = new CfgInfoAgent();
			this.agentInfo.advise(this);
			this.agentInfo.setCfgInfoSource(this.getCfgInfoSource());
			this.agentInfo.initializeFromEvent(e);
			this.agentInfo.refresh();
		} else {
			// Non-agents, and agents without agentInfo, become ready immediately.
			this.setObjectReady();
			this.notifyUpLinkOnReady(this);
		}
	}
	
	protected void processPlaceInfo(CfgEvent e) {
		if (null != this.agentInfo) {
			this.agentInfo.advise(e);
		}
	}
	
	public CfgInfoAgent getAgentInfo() { return this.agentInfo; }
	/*
	 * 	Updates container with information
	 * 	from CfgPerson delta events.
	 */
	protected void initFromDelta(CfgPerson delta) {
		if (null == delta)
			return;
		// Objects that are not deltas are ignored entirely.
		if (!delta.isDelta) {
			return;
		}
		// A null field in the delta means unchanged.
		if (delta.name != null ) {
			this.setUserName(delta.name); 
		}
		if (delta.password != null ) {
			this.setUserPassword(delta.password); 
		}
		if (null != delta.firstName)
			firstName = delta.firstName;
		if (null != delta.lastName)
			lastName = delta.lastName;
		if (null != delta.employeeID)
			employeeID = delta.employeeID;
		// An agent delta is applied only if agent info already exists; otherwise it is dropped.
		if (null != delta.agentInfo && this.getAgentInfo() != null) {
			this.getAgentInfo().initFromDelta(delta.agentInfo);
		}	
	}
	
	/**
	 * @return User's DBID
	 */
	public Long getDBID(){
		// Null until a person event has been processed.
		return this.dbID;
	}
	
/******************************************************************
 * 																			*
 *			Private section																*
 *																			*
 ******************************************************************/
	private Long dbID = null; 
	private String name = null;
	private String password = null;
	private String firstName = null;
	private String lastName = null;
	private String employeeID = null;
	private boolean isAgent = false;
	private CfgInfoAgent agentInfo = null;
}
