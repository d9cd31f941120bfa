package Daldario.CfgLib;

import Daldario.ComLib.TKV.TKVList;

import java.util.Vector;

/**
  Instances of this class represent application configuration objects,
 which define properties that belong to applications or application
 backup servers.
 */

public class CfgApplication extends CfgAppBase {
	// Type declaration(s)

	/**
	  An embedded class that represents the server properties of an
	 application, which are required for client-server communications.
	 */
	public class CfgServer extends CfgData {
		/**
		  A DBID of the host on which this server resides. A mandatory
		 attribute.
		 */
		public Long hostDBID = new Long(0L);

		/**
		  A Port on which this server is listening for connections.
		 */
		public String port = "";

		/**
		  A DBID of a backup server that serves as a back up on the
		 current server. This value is mandatory. If a server has no
		 backup server, this value is set to 0.
		 */
		public Long backupServerDBID = new Long(0L);

		/**
		  A Time, in seconds, after which an absent client is considered
		 disconnected.
		 */
		public int timeout = 0;

		/**
		  A number of connect attempts to the server, when it fails, by
		 the server's client. A mandatory attribute.
		 */
		public int attempts = 0;

		public Object clone() {
			// Long is immutable, so the DBID fields can be shared with the clone. Only the port
			// string is copied.
			CfgServer clone = (CfgServer) super.clone();
			if (port != null) {
				clone.port = new String(port);
			}
			clone.hostDBID = hostDBID;
			clone.backupServerDBID = backupServerDBID;
			clone.timeout = timeout;
			clone.attempts = attempts;
			return clone;
		}

		public boolean diff (CfgData NewData, CfgData delta)
			throws CfgWrongAPIParametersException {
			boolean IsChanged = false;
			// As in update, the two superclass exceptions this signature does not declare become
			// CfgInternalError.
			try {IsChanged = super.diff(NewData, delta);}
			catch (CfgIllegalCallException e) {throw new CfgInternalError();}
			catch (CfgWrongItemException e) {throw new CfgInternalError();}
			// In the server delta, an unchanged DBID, timeout or attempts value becomes 0 and an
			// unchanged port becomes null. A real change to 0 therefore looks the same as no
			// change in these fields.
			if (diff(hostDBID, ((CfgServer) NewData).hostDBID)) {
				((CfgServer) delta).hostDBID = new Long(((Long) getResult(0)).longValue());
				IsChanged = true;
			} else {
				((CfgServer) delta).hostDBID = new Long(0);
			}
			if (diff(port, ((CfgServer) NewData).port)) {
				((CfgServer) delta).port = (String) getResult(0);
				IsChanged = true;
			} else {
				((CfgServer) delta).port = null;
			}
			if (diff(backupServerDBID, ((CfgServer) NewData).backupServerDBID)) {
				((CfgServer) delta).backupServerDBID = new Long(((Long) getResult(0)).longValue());
				IsChanged = true;
			} else {
				((CfgServer) delta).backupServerDBID = new Long(0);
			}
			if (diff(timeout, ((CfgServer) NewData).timeout)) {
				((CfgServer) delta).timeout = ((Integer) getResult(0)).intValue();
				IsChanged = true;
			} else {
				((CfgServer) delta).timeout = 0;
			}
			if (diff(attempts, ((CfgServer) NewData).attempts)) {
				((CfgServer) delta).attempts = ((Integer) getResult(0)).intValue();
				IsChanged = true;
			} else {
				((CfgServer) delta).attempts = 0;
			}
			return IsChanged;
		}

		void pack (CfgDataPacker packer, CfgPackAlgmType Id)
			throws CfgObjectPackingErrorException {
			// The server is written as a nested record with its own finish mark. Unpack reads the
			// same five fields in the same order before skipping that mark.
			super.pack(packer, Id);
			packer.pack("hostDBID", hostDBID);
			packer.pack("port", port);
			packer.pack("backupServerDBID", backupServerDBID);
			packer.pack("timeout", timeout);
			packer.pack("attempts", attempts);
			packer.finishPack();
		}

		protected String paramString() {
			StringBuffer sb = new StringBuffer();
			sb.append("hostDBID=" + hostDBID).
			   append(",port=" + port).
			   append(",backupServerDBID=" + backupServerDBID).
			   append(",timeout=" + timeout).
			   append(",attempts=" + attempts);
			return sb.toString();
		}

		void unpack (CfgDataUnpacker unpacker, CfgPackAlgmType Id)
			throws CfgObjectUnpackingErrorException {
			super.unpack(unpacker, Id);
			hostDBID = unpacker.unpackLong("hostDBID");
			port = unpacker.unpackString("port");
			backupServerDBID = unpacker.unpackLong("backupServerDBID");
			timeout = unpacker.unpackInt("timeout");
			attempts = unpacker.unpackInt("attempts");
			unpacker.skipFinishMark();
		}

		public boolean update (CfgData NewData) 
			throws CfgWrongAPIParametersException {
			boolean IsChanged = false;
			// The superclass may throw CfgIllegalCallException or CfgWrongItemException, which
			// this method does not declare. Both are rethrown as the unchecked CfgInternalError.
			try {IsChanged = super.update(NewData);}
			catch (CfgIllegalCallException e) {throw new CfgInternalError();}
			catch (CfgWrongItemException e) {throw new CfgInternalError();}
			if (update(hostDBID, ((CfgServer) NewData).hostDBID)) {
				hostDBID = new Long(((Long) getResult(0)).longValue());
				IsChanged = true;
			}
			if (update(port, ((CfgServer) NewData).port)) {
				port = (String) getResult(0);
				IsChanged = true;
			}
			if (update(backupServerDBID, 
					    ((CfgServer) NewData).backupServerDBID)) {
				backupServerDBID = new Long(((Long) getResult(0)).longValue());
				IsChanged = true;
			}
			if (update(timeout, ((CfgServer) NewData).timeout)) {
				timeout = ((Integer) getResult(0)).intValue();
				IsChanged = true;
			}
			if (update(attempts, ((CfgServer) NewData).attempts)) {
				attempts = ((Integer) getResult(0)).intValue();
				IsChanged = true;
			}
			return IsChanged;
		}
	}
	// Static field(s)

	/**
	  Class constant used in unpacking vectors.
	 */
	static Class cfgConnInfoClass;

	/**
	  Class constant used in unpacking vectors.
	 */
	static Class longClass;

	// Data field(s)

	/**
	  A password that this application uses to login to other applications.
	 */
	public String password;

	/**
	  A list of server connections (generally, server backups) that this
	 application uses.
	 */
	public Vector appServerDBIDs;

	/**
	  For delta configuration objects only: a list of server connections
	 that have been deleted from the configuration. Note that this property
	 makes sense only for client applications.
	 */
	public Vector deletedAppServerDBIDs;
	
	/**
	 * For delta configuration objects only: a list of server connections
	 * that have changed.
	 */
	public Vector changedAppServerDBIDs;

	/**
	  A list of DBIDs of tenants for which this application is to write
	 log events.
	 */
	public Vector tenantDBIDs;

	/**
	  For delta configuration objects only: a list of DBIDs of tenants
	 that have been removed from the configuration.
	 */
	public Vector deletedTenantDBIDs;

	/**
	  If CFGTrue, then the application is a server. A mandatory attribute.
	 For non-server applications, this value is set to CFGFalse.
	 */
	public CfgFlag isServer;

	/**
	  The server connection parameters, if the value of the isServer
	 property is CFGTrue; otherwise, these parameters are irrelevant.
	 */
	public CfgServer serverInfo;

	/**
	  A DBID of the application prototype configuration object on which
	 this application is based. This value is mandatory. If the
	 application is not based on a prototype, this value is set to 0.
	 */
	public Long appPrototypeDBID;

	/**
	  Set by the server instead of direct calculation appPrototypeDBID-based
	 list of options. If it is the same as application's list of options
	 (options attribute), set to NULL.
	 */
	public TKVList flexibleProperties;

	/**
	  For delta configuration objects only: a list of sections from the
	 flexibleProperties property that have been deleted from the
	 application.
	 */
	public TKVList deletedFlexibleProperties;

	/**
	  For delta configuration objects only: a list of options related to
	 this application that are new or have changed vales.
	 */
	public TKVList changedFlexibleProperties;

	/**
	  The working directory for this application.
	 */
	public String workDirectory;

	/**
	  A full path to the application execution file.
	 */
	public String commandLine;

	/**
	  A list of arguments to be passed to the application on its command
	 line.
	 */
	public String commandLineArguments;

	/**
	  The autoRestart property specifies whether Solution Control Server
	 should automatically restart the application when it fails.
	 */
	public CfgFlag autoRestart;

	/**
	  The timeout (in seconds) that Solution Control Server waits for the
	 application to start up.
	 */
	public Long startupTimeout;

	/**
	  The timeout (in seconds) that Solution Control Server waits for the
	 application to shut down.
	 */
	public Long shutdownTimeout;
	
	/**
	 * A startup type value and determines how the Solution Control Server 
	 * starts the application when it actually begins running on a host.
	 */
	public CfgStartupType startupType;
	
	/**
	 * A HA type value and determines the application redundancy type.
	 */
	public CfgHAType redundancyType;
	
	/**
	 * Defines the application redundancy role.
	 */
	public CfgFlag isPrimary;

	// Constructor(s)

	/**
	  Constructs an object without filling any data fields. This is the
	 default constructor that constructs the derived class objects.
	 */
	public CfgApplication () {
		super();
		try {
			// isServer starts as CfgFlag(0), so a new object never has a null isServer. Any
			// exception from the flag constructor is ignored.
			isServer = new CfgFlag(0);
		} catch (Exception e) {}
		// Never happens
	}

	/**
	  Constructs an object without filling any data fields.
	 @see Daldario.CfgLib.CfgData#CfgData(boolean) 
	 @param isDelta If true, constructs a delta object; if false,
			constructs an ordinary configuration object
	 */
	public CfgApplication (boolean isDelta) {
		super(isDelta);
		try {
			isServer = new CfgFlag(0);
		} catch (Exception e) {}
		// Never happens
	}

	// Method(s)

	/**
	  Converts string name of class into Class object.
	 @param className String representation of class
	 @return Class object associated with className argument
	 */
	static Class classForName (String className) {
		// ClassNotFoundException is turned into the unchecked NoClassDefFoundError, so the lookup
		// can sit inside the expressions that lazily fill longClass and cfgConnInfoClass.
		try {return Class.forName(className);}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Lists, strings, flags and enum values are copied one by one. appPrototypeDBID and the two
	 * timeouts are not reassigned here and keep what super.clone() produced.
	 */
	public Object clone () {
		CfgApplication clone = (CfgApplication) super.clone();
		if (password != null)
			clone.password = new String(password);
		if (appServerDBIDs != null) {
			clone.appServerDBIDs = new Vector();
			// Every element is cast to CfgConnInfo, so this list must hold only CfgConnInfo
			// objects or cloning throws ClassCastException.
			for (int i = 0; i < appServerDBIDs.size(); i++)
				clone.appServerDBIDs.addElement(((CfgConnInfo)
					appServerDBIDs.elementAt(i)).clone());
		}
		if (tenantDBIDs != null) {
			clone.tenantDBIDs = new Vector();
			for (int i = 0; i < tenantDBIDs.size(); i++)
				clone.tenantDBIDs.addElement(new Long(((Long)
					tenantDBIDs.elementAt(i)).longValue()));
		}
		if (isServer != null)
			clone.isServer = (CfgFlag) isServer.clone();
		if (serverInfo != null)
			clone.serverInfo = (CfgServer) serverInfo.clone();
		if (flexibleProperties != null)
			clone.flexibleProperties = (TKVList) flexibleProperties.clone();
		if (workDirectory != null)
			clone.workDirectory = new String(workDirectory);
		if (commandLine != null)
			clone.commandLine = new String(commandLine);
		if (commandLineArguments != null)
			clone.commandLineArguments = new String(commandLineArguments);
		if (autoRestart != null)
			clone.autoRestart = (CfgFlag) autoRestart.clone();
		if (startupType != null)
			clone.startupType = (CfgStartupType) startupType.clone();
		if (redundancyType != null)
			clone.redundancyType = (CfgHAType) redundancyType.clone();
		if (isPrimary != null)
			clone.isPrimary = (CfgFlag) isPrimary.clone();
		// The deleted and changed lists are copied only for delta objects. On an ordinary object
		// they stay as super.clone() left them.
		if (isDelta()) {
			if (deletedAppServerDBIDs != null) {
				clone.deletedAppServerDBIDs = new Vector();
				for (int i = 0; i < deletedAppServerDBIDs.size(); i++) {
					Object deleted = deletedAppServerDBIDs.elementAt(i);
					// Deleted entries may be CfgConnInfo objects or other values. Only CfgConnInfo
					// entries are cloned, and any others are shared with the clone.
					clone.deletedAppServerDBIDs.addElement(deleted instanceof CfgConnInfo ?
						((CfgConnInfo) deleted).clone() : deleted);
				}
			}
			if (deletedTenantDBIDs != null) {
				clone.deletedTenantDBIDs = new Vector();
				for (int i = 0; i < deletedTenantDBIDs.size(); i++)
					clone.deletedTenantDBIDs.addElement(new Long(((Long)
						deletedTenantDBIDs.elementAt(i)).longValue()));
			}
			if (deletedFlexibleProperties != null)
				clone.deletedFlexibleProperties =
					(TKVList) deletedFlexibleProperties.clone();
			if (changedFlexibleProperties != null)
				clone.changedFlexibleProperties =
					(TKVList) changedFlexibleProperties.clone();
			// Unlike the deleted list, every changed entry must be a CfgConnInfo.
			if (changedAppServerDBIDs != null) {
				clone.changedAppServerDBIDs = new Vector();
				for (int i = 0; i < changedAppServerDBIDs.size(); i++)
					clone.changedAppServerDBIDs.addElement(((CfgConnInfo)
						changedAppServerDBIDs.elementAt(i)).clone());
			}
		}
		return clone;
	}

	public boolean diff (CfgData NewData, CfgData delta)
		throws CfgIllegalCallException, CfgWrongAPIParametersException,
				CfgWrongItemException {
		boolean IsChanged = super.diff(NewData, delta);
		
		// Object-valued fields that did not change are set to null in the delta. Any non-null
		// value there therefore marks a change.
		if (diff(password, ((CfgApplication) NewData).password)) {
			((CfgApplication) delta).password = (String) getResult(0);
			IsChanged = true;
		} else {
			((CfgApplication) delta).password = null;
		}
		// For list fields, getResult(0) is stored as the list itself and getResult(1) as its
		// deleted list. For flexibleProperties, getResult(2) fills the changed list as well.
		// Unchanged lists leave all of these null in the delta.
		if (diff(appServerDBIDs, ((CfgApplication) NewData).appServerDBIDs)) {
			((CfgApplication) delta).appServerDBIDs =
				(Vector) getResult(0);
			((CfgApplication) delta).deletedAppServerDBIDs =
				(Vector) getResult(1);
			IsChanged = true;
		} else {
			((CfgApplication) delta).appServerDBIDs = null;
			((CfgApplication) delta).deletedAppServerDBIDs = null;
		}
		if (diff(tenantDBIDs, ((CfgApplication) NewData).tenantDBIDs)) {
			((CfgApplication) delta).tenantDBIDs = (Vector) getResult(0);
			((CfgApplication) delta).deletedTenantDBIDs = (Vector) getResult(1);
			IsChanged = true;
		} else {
			((CfgApplication) delta).tenantDBIDs = null;
			((CfgApplication) delta).deletedTenantDBIDs = null;
		}
		if (diff(isServer, ((CfgApplication) NewData).isServer)) {
			((CfgApplication) delta).isServer = (CfgFlag) getResult(0);
			IsChanged = true;
		} else {
			((CfgApplication) delta).isServer = null;
		}
		// Server info is diffed field by field into delta.serverInfo, which is created on demand
		// and reset to null when nothing changed. If only NewData has server info, there is
		// nothing to diff against and the call fails. If only this object has it, delta.serverInfo
		// is left as it was.
		if (serverInfo != null && ((CfgApplication) NewData).serverInfo != null) {
			if (((CfgApplication) delta).serverInfo == null)
				((CfgApplication) delta).serverInfo = new CfgServer();
			if (serverInfo.diff(((CfgApplication) NewData).serverInfo,
					((CfgApplication) delta).serverInfo)) {
				IsChanged = true;
			} else
				((CfgApplication) delta).serverInfo = null;
		} else if (((CfgApplication) NewData).serverInfo != null) {
			throw new CfgWrongAPIParametersException();
		}
		// Unchanged numeric fields are set to 0 rather than null. So in a delta, 0 in
		// appPrototypeDBID or either timeout means the value did not change.
		if (diff(appPrototypeDBID, ((CfgApplication) NewData).appPrototypeDBID)) {
			((CfgApplication) delta).appPrototypeDBID =
				new Long(((Long) getResult(0)).longValue());
			IsChanged = true;
		} else {
			((CfgApplication) delta).appPrototypeDBID = new Long(0);
		}
		if (diff(flexibleProperties, ((CfgApplication) NewData).flexibleProperties)) {
			((CfgApplication) delta).flexibleProperties = (TKVList) getResult(0);
			((CfgApplication) delta).deletedFlexibleProperties =
				(TKVList) getResult(1);
			((CfgApplication) delta).changedFlexibleProperties =
				(TKVList) getResult(2);
			IsChanged = true;
		} else {
			((CfgApplication) delta).flexibleProperties = null;
			((CfgApplication) delta).deletedFlexibleProperties = null;
			((CfgApplication) delta).changedFlexibleProperties = null;
		}
		if (diff(workDirectory, ((CfgApplication) NewData).workDirectory)) {
			((CfgApplication) delta).workDirectory = (String) getResult(0);
			IsChanged = true;
		} else
			((CfgApplication) delta).workDirectory = null;
		if (diff(commandLine, ((CfgApplication) NewData).commandLine)) {
			((CfgApplication) delta).commandLine = (String) getResult(0);
			IsChanged = true;
		} else
			((CfgApplication) delta).commandLine = null;
		if (diff(commandLineArguments, ((CfgApplication) NewData).commandLineArguments)) {
			((CfgApplication) delta).commandLineArguments = (String) getResult(0);
			IsChanged = true;
		} else
			((CfgApplication) delta).commandLineArguments = null;
		if (diff(autoRestart, ((CfgApplication) NewData).autoRestart)) {
			((CfgApplication) delta).autoRestart = (CfgFlag) getResult(0);
			IsChanged = true;
		} else
			((CfgApplication) delta).autoRestart = null;
		if (diff(startupTimeout, ((CfgApplication) NewData).startupTimeout)) {
			((CfgApplication) delta).startupTimeout = 
				new Long(((Long) getResult(0)).longValue());
			IsChanged = true;
		} else {
			((CfgApplication) delta).startupTimeout = new Long(0);
		}
		if (diff(shutdownTimeout, ((CfgApplication) NewData).shutdownTimeout)) {
			((CfgApplication) delta).shutdownTimeout = 
				new Long(((Long) getResult(0)).longValue());
			IsChanged = true;
		} else {
			((CfgApplication) delta).shutdownTimeout = new Long(0);
		}
		if (diff(startupType, ((CfgApplication) NewData).startupType)) {
			((CfgApplication) delta).startupType = (CfgStartupType) getResult(0);
			IsChanged = true;
		} else
			((CfgApplication) delta).startupType = null;
		if (diff(redundancyType, ((CfgApplication) NewData).redundancyType)) {
			((CfgApplication) delta).redundancyType = (CfgHAType) getResult(0);
			IsChanged = true;
		} else
			((CfgApplication) delta).redundancyType = null;
			if (diff(isPrimary, ((CfgApplication) NewData).isPrimary)) {
				((CfgApplication) delta).isPrimary = (CfgFlag) getResult(0);
				IsChanged = true;
			} else
				((CfgApplication) delta).isPrimary = null;

		return IsChanged;
	}

	/**
	 * Delta and ordinary objects report different data names.
	 */
	String getDataName() {
		return isDelta()?"CfgDeltaApplication":"CfgApplication";
	}

	public CfgObjectType getObjectType () {
		// A CfgWrongAPIParametersException from the constructor becomes CfgInternalError, since
		// this method declares no checked exceptions.
		try {return new CfgObjectType(9);}
		catch (CfgWrongAPIParametersException e) {
			throw new CfgInternalError();
		}
	}

	public void pack (CfgDataPacker packer, CfgPackAlgmType Id)
		throws CfgObjectPackingErrorException {
		super.pack(packer, Id);
		// Delta objects are marked with their own data name before the fields, and unpack skips
		// that same name before reading.
		if (isDelta())
			packer.packDataName("deltaApplication");
		// The fields here must match unpack one for one and in the same order, including the pack
		// type conditions. A field added or moved on one side only puts the two out of step.
		packer.pack("DBID", DBID);
		packer.pack("name", name);
		packer.pack("password", password);
		packer.pack("type", type);
		packer.pack("version", version);
		// For pack types 0, 1 and 2 each server connection is written as a bare Long DBID, not as
		// a CfgConnInfo. Unpack rebuilds each CfgConnInfo from that DBID alone, so no other
		// connection data survives these types.
		if (Id.getEnumValue() == 0 ||
			Id.getEnumValue() == 1 ||
			Id.getEnumValue() == 2) {
			// These pack types carry only the server DBIDs
			Vector serverDBIDs = null;
			if (appServerDBIDs != null) {
				serverDBIDs = new Vector();
				for (int i = 0; i < appServerDBIDs.size(); i++)
					serverDBIDs.addElement(new Long(((CfgConnInfo)
						appServerDBIDs.elementAt(i)).appServerDBID.intValue()));
			}
			packer.pack("appServerDBIDs", serverDBIDs, Id);
			// serverDBIDs is a local vector of new Long objects, so clearing it leaves
			// appServerDBIDs untouched.
			if (serverDBIDs != null)
				serverDBIDs.removeAllElements();
		} else {
			packer.pack("appServerDBIDs", appServerDBIDs, Id);
		}
		packer.pack("tenantDBIDs", tenantDBIDs, Id);
		packer.pack("isServer", isServer);
		packer.pack("serverInfo", serverInfo, Id);
		packer.pack("options", options);
		packer.pack("state", state);
		packer.pack("userProperties", userProperties);
		packer.pack("appPrototypeDBID", appPrototypeDBID);
		// Types 0 and 1 stop after appPrototypeDBID, type 2 adds only flexibleProperties, and
		// every other type carries the full set. Unpack uses the same cut-offs, so fields past the
		// cut-off keep whatever value the receiving object already had.
		if (Id.getEnumValue() != 0 &&
			Id.getEnumValue() != 1) {
			packer.pack("flexibleProperties", flexibleProperties);
			if (Id.getEnumValue() != 2) {
				packer.pack("workDirectory", workDirectory);
				packer.pack("commandLine", commandLine);
				packer.pack("autoRestart", autoRestart);
				packer.pack("startupTimeout", startupTimeout);
				packer.pack("shutdownTimeout", shutdownTimeout);
				packer.pack("redundancyType", redundancyType);
				packer.pack("isPrimary", isPrimary);
				packer.pack("startupType", startupType);
				packer.pack("commandLineArguments", commandLineArguments);
			}
		}
		// The base record ends here. A delta then carries a second record with the deleted and
		// changed lists, closed by its own finish mark.
		packer.finishPack();
		if (isDelta()) {
			Vector serverDBIDs = null;
			if (deletedAppServerDBIDs != null) {
				serverDBIDs = new Vector();
				for (int i = 0; i < deletedAppServerDBIDs.size(); i++) {
					Object deleted = deletedAppServerDBIDs.elementAt(i);
					// deletedAppServerDBIDs may hold CfgConnInfo objects (as built by unpack) or
					// whatever diff stored. A CfgConnInfo is written as its appServerDBID alone,
					// and any other element is written as it is.
					serverDBIDs.addElement(deleted instanceof CfgConnInfo ?
						((CfgConnInfo) deleted).appServerDBID : deleted);
				}
			}
			packer.pack("deletedAppServerDBIDs", serverDBIDs, Id);
			packer.pack("deletedTenantDBIDs", deletedTenantDBIDs, Id);
			packer.pack("deletedOptions", deletedOptions);
			packer.pack("changedOptions", changedOptions);
			packer.pack("deletedUserProperties", deletedUserProperties);
			packer.pack("changedUserProperties", changedUserProperties);
			if (Id.getEnumValue() != 0 &&
				Id.getEnumValue() != 1) {
				packer.pack("deletedFlexibleProperties", deletedFlexibleProperties);
				packer.pack("changedFlexibleProperties", changedFlexibleProperties);
				if (Id.getEnumValue() != 2) {
					// changedAppServerDBIDs travels only with the full pack types. Diff never
					// fills it, so it is set only by unpack or by the caller.
					packer.pack("changedAppServerDBIDs", changedAppServerDBIDs, Id);
				}					
			}
			packer.finishPack();
		}
	}

	protected String paramString() {
		StringBuffer sb = new StringBuffer(String.valueOf(super.paramString()));
		sb.append(",password=" + password).
		   append(",appServerDBIDs=" + appServerDBIDs).
		   append(",deletedAppServerDBIDs=" + deletedAppServerDBIDs).
		   append(",tenantDBIDs=" + tenantDBIDs).
		   append(",deletedTenantDBIDs=" + deletedTenantDBIDs).
		   append(",isServer=" + isServer).
		   append(",serverInfo=" + serverInfo).
		   append(",appPrototypeDBID=" + appPrototypeDBID).
		   append(",flexibleProperties=" + flexibleProperties).
		   append(",workDirectory=" + workDirectory).
		   append(",commandLine=" + commandLine).
		   append(",commandLineArguments=" + commandLineArguments).
		   append(",autoRestart=" + autoRestart).
		   append(",startupTimeout=" + startupTimeout).
		   append(",shutdownTimeout=" + shutdownTimeout).
		   append(",startupType=" + startupType).
		   append(",redundancyType=" + redundancyType).
		   append(",isPrimary=" + isPrimary);
		return sb.toString();
	}



	public void unpack (CfgDataUnpacker unpacker, CfgPackAlgmType Id)
		throws CfgObjectUnpackingErrorException {
		super.unpack(unpacker, Id);
		if (isDelta())
			unpacker.skipDataName("deltaApplication");
		try {
			DBID = unpacker.unpackLong("DBID");
			// String fields are read as the unpacker returns them. Unlike the Long fields in diff
			// and update, they are not copied.
			name = unpacker.unpackString("name");
			password = unpacker.unpackString("password");
			type = new CfgAppType(unpacker.unpackInt("type"));
			version = unpacker.unpackString("version");
			if (Id.getEnumValue() == 0 ||
				Id.getEnumValue() == 1 ||
				Id.getEnumValue() == 2) {
				// For types 0 to 2 the record holds Long DBIDs, and each one is wrapped in a
				// CfgConnInfo. This keeps appServerDBIDs made up of CfgConnInfo elements, which
				// clone and pack cast to. The Class constants are looked up on first use and
				// cached in the static fields.
				Vector serverDBIDs = unpacker.unpackVector("appServerDBIDs",
					longClass != null ? longClass :
					(longClass = classForName("java.lang.Long")), Id);
				if (serverDBIDs != null) {
					appServerDBIDs = new Vector();
					for (int i = 0; i < serverDBIDs.size(); i++)
						appServerDBIDs.addElement(new CfgConnInfo(
							(Long) serverDBIDs.elementAt(i)));
				}
			} else {
				appServerDBIDs = unpacker.unpackVector("appServerDBIDs",
					cfgConnInfoClass != null ? cfgConnInfoClass :
					(cfgConnInfoClass = classForName("Daldario.CfgLib.CfgConnInfo")), Id);
			}
			tenantDBIDs = unpacker.unpackVector("tenantDBIDs",
				longClass != null ? longClass :
				(longClass = classForName("java.lang.Long")), Id);
			isServer = new CfgFlag(unpacker.unpackInt("isServer"));
			serverInfo = (CfgServer) unpacker.unpackCfgData("serverInfo",
				new CfgServer(), Id);
			options = unpacker.unpackTKVList("options");
			state = new CfgObjectState(unpacker.unpackInt("state"));
			userProperties = unpacker.unpackTKVList("userProperties");
			appPrototypeDBID = unpacker.unpackLong("appPrototypeDBID");
			if (Id.getEnumValue() != 0 &&
				Id.getEnumValue() != 1) {
				flexibleProperties = unpacker.unpackTKVList("flexibleProperties");
				if (Id.getEnumValue() != 2) {
					workDirectory = unpacker.unpackString("workDirectory");
					commandLine = unpacker.unpackString("commandLine");
					autoRestart = new CfgFlag(unpacker.unpackInt("autoRestart"));
					startupTimeout = unpacker.unpackLong("startupTimeout");
					shutdownTimeout = unpacker.unpackLong("shutdownTimeout");
					redundancyType = new CfgHAType(unpacker.unpackInt("redundancyType"));
					isPrimary = new CfgFlag(unpacker.unpackInt("isPrimary"));
					startupType = new CfgStartupType(unpacker.unpackInt("startupType"));
					commandLineArguments = unpacker.unpackString("commandLineArguments");
				}
			}
			unpacker.skipFinishMark();
			if (isDelta()) {
				Vector serverDBIDs = unpacker.unpackVector("deletedAppServerDBIDs",
					longClass != null ? longClass :
					(longClass = classForName("java.lang.Long")), Id);
				// An empty deleted list is treated like a missing one. deletedAppServerDBIDs is
				// then not assigned and keeps its previous value, which is null on a fresh object.
				if (serverDBIDs != null && !serverDBIDs.isEmpty()) {
					deletedAppServerDBIDs = new Vector();
					for (int i = 0; i < serverDBIDs.size(); i++)
						deletedAppServerDBIDs.addElement(new CfgConnInfo(
							(Long) serverDBIDs.elementAt(i)));
				}
				deletedTenantDBIDs = unpacker.unpackVector("deletedTenantDBIDs",
					longClass != null ? longClass :
					(longClass = classForName("java.lang.Long")), Id);
				deletedOptions = unpacker.unpackTKVList("deletedOptions");
				changedOptions = unpacker.unpackTKVList("changedOptions");
				deletedUserProperties =
					unpacker.unpackTKVList("deletedUserProperties");
				changedUserProperties =
					unpacker.unpackTKVList("changedUserProperties");
				if (Id.getEnumValue() != 0 &&
					Id.getEnumValue() != 1) {
					deletedFlexibleProperties =
						unpacker.unpackTKVList("deletedFlexibleProperties");
					changedFlexibleProperties =
						unpacker.unpackTKVList("changedFlexibleProperties");
					if (Id.getEnumValue() != 2) {
						changedAppServerDBIDs = unpacker.unpackVector("changedAppServerDBIDs", 
							cfgConnInfoClass != null ? cfgConnInfoClass :
							(cfgConnInfoClass = classForName("Daldario.CfgLib.CfgConnInfo")), Id);			
					}
				}
				unpacker.skipFinishMark();
			}
		} catch (CfgWrongAPIParametersException e) {
			// A CfgWrongAPIParametersException raised while building flag and enum values from
			// unpacked integers is reported as an unpacking error instead.
			throw new CfgObjectUnpackingErrorException();
		}
	}

	public boolean update (CfgData NewData) 
			throws CfgIllegalCallException, CfgWrongAPIParametersException,
				CfgWrongItemException {
		boolean IsChanged = super.update(NewData);
		// Each field is replaced only when update reports a change. IsChanged then stays true once
		// any field, including those in the superclass, has changed.
		if (update(password, ((CfgApplication) NewData).password)) {
			password = (String) getResult(0);
			IsChanged = true;
		}
		// The delta's list, its deleted list and its changed list are passed together. tenantDBIDs
		// has no changed list, so null is passed in its place.
		if (update(appServerDBIDs, ((CfgApplication) NewData).appServerDBIDs, 
				((CfgApplication) NewData).deletedAppServerDBIDs, 
					((CfgApplication) NewData).changedAppServerDBIDs)) {
			appServerDBIDs = (Vector) getResult(0);
			IsChanged = true;
		}
		if (update(tenantDBIDs, ((CfgApplication) NewData).tenantDBIDs,
				((CfgApplication) NewData).deletedTenantDBIDs, null)) {
			tenantDBIDs = (Vector) getResult(0);
			IsChanged = true;
		}
		if (update(isServer, ((CfgApplication) NewData).isServer)) {
			isServer = (CfgFlag) getResult(0);
			IsChanged = true;
		}
		// The same rule as in diff applies. Server info from NewData can only be merged into
		// existing server info, and the nested update changes serverInfo in place.
		if (serverInfo != null && ((CfgApplication) NewData).serverInfo != null) {
			if (serverInfo.update(((CfgApplication) NewData).serverInfo))
				IsChanged = true;
		} else if (((CfgApplication) NewData).serverInfo != null) {
			throw new CfgWrongAPIParametersException();
		}
		if (update(appPrototypeDBID, ((CfgApplication) NewData).appPrototypeDBID)) {
			appPrototypeDBID =
				new Long(((Long) getResult(0)).longValue());
			IsChanged = true;
		}
		if (update(flexibleProperties, ((CfgApplication) NewData).flexibleProperties,
				((CfgApplication) NewData).deletedFlexibleProperties,
				((CfgApplication) NewData).changedFlexibleProperties)) {
			flexibleProperties = (TKVList) getResult(0);
			IsChanged = true;
		}
		if (update(workDirectory, ((CfgApplication) NewData).workDirectory)) {
			workDirectory = (String) getResult(0);
			IsChanged = true;
		}
		if (update(commandLine, ((CfgApplication) NewData).commandLine)) {
			commandLine = (String) getResult(0);
			IsChanged = true;
		}
		if (update(commandLineArguments, ((CfgApplication) NewData).commandLineArguments)) {
			commandLineArguments = (String) getResult(0);
			IsChanged = true;
		}
		if (update(autoRestart, ((CfgApplication) NewData).autoRestart)) {
			autoRestart = (CfgFlag) getResult(0);
			IsChanged = true;
		}
		if (update(startupTimeout, ((CfgApplication) NewData).startupTimeout)) {
			startupTimeout = 
				new Long(((Long) getResult(0)).longValue());
			IsChanged = true;
		}
		if (update(shutdownTimeout, ((CfgApplication) NewData).shutdownTimeout)) {
			shutdownTimeout = 
				new Long(((Long) getResult(0)).longValue());
			IsChanged = true;
		}
		if (update(startupType, ((CfgApplication) NewData).startupType)) {
			startupType = (CfgStartupType) getResult(0);
			IsChanged = true;
		}
		if (update(redundancyType, ((CfgApplication) NewData).redundancyType)) {
			redundancyType = (CfgHAType) getResult(0);
			IsChanged = true;
		}
		if (update(isPrimary, ((CfgApplication) NewData).isPrimary)) {
			isPrimary = (CfgFlag) getResult(0);
			IsChanged = true;
		}
		return IsChanged;
	}
}
