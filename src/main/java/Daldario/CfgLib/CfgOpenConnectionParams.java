package Daldario.CfgLib;

/**
 * This class represents <code>CfgOpenConnectionParams</code> object. It contains all data, that uses to open connection to
 * Configuration Server. It's data fields are:
 * <ul>
 *  	<li>host name</li>
 *  	<li>port</li>
 *  	<li>application type</li>
 * 		<li>application name</li>
 * 		<li>application password</li>
 * 		<li>user name</li>
 * 		<li>user password</li>
 * </ul>
 */
public class CfgOpenConnectionParams implements Cloneable
{
    /**
     * Defaults are empty strings, port 0 and a null app type, as kept by the no-argument
     * constructor.
     */
    private String				host = "";
    private int					port = 0;
    private CfgAppType			at = null;
    private String        		app_name = "";
    private String				app_pass = "";
    private String				uname = "";
    private String				upass = "";

    /** Initializes an empty CfgOpenConnectionParams object. */
    public CfgOpenConnectionParams()
    {
    }

	/**
	 * Initializes a CfgOpenConnectionParams objectusing CfgConnectionInfo object.
	 * 
	 * @param conn_info		<code>CfgConnectionInfo</code> object to clone.
	 */
	public CfgOpenConnectionParams(CfgConnectionInfo conn_info)
	{
		// A null conn_info leaves the defaults in place: empty strings, port 0 and a null app
		// type.
		if(conn_info != null)
		{
			host = conn_info.host;
			port = conn_info.port;
			// Only the app type is cloned, because the strings are immutable and can be shared.
			// When conn_info is not null, its appType must not be null, or this line throws a
			// NullPointerException.
			at = (CfgAppType) conn_info.appType.clone();
			app_name = conn_info.appName;
			app_pass = conn_info.appPassword;
			uname = conn_info.userName;
			upass = conn_info.userPassword;
		}
	}

    /**
     * Initializes a CfgOpenConnectionParams object with the specified parameters.
     * 
     * @param host
     * 				A string object, that contains a host name.
     * @param port
     * 				An integer value, that contains a port number.
     * @param at
     * 				A <code>CfgAppType</code> object, that contains an application type.
     * @param app_name
     * 				A string object, that contains an application name.
     * @param app_pass
     * 				A string object, that contains an application password.
     * @param uname
     * 				A string object, that contains a user name.
     * @param upass
     * 				A string object, that contains a user password.
     */
    public CfgOpenConnectionParams(
    		String host,
    		int port,
    		CfgAppType at,
    		String app_name,
    		String app_pass,
    		String uname,
    		String upass)
    {
        this.host = host;
        this.port = port;
        // The app type is stored by reference, so later changes to the caller's object show
        // through here. Any string may be null; streq and toString accept null.
        this.at = at;
        this.app_name = app_name;
        this.app_pass = app_pass;
        this.uname = uname;
        this.upass = upass;
    }

    /**
     * Returns an application name, that is contained in CfgOpenConnectionParams.
     * 
     * @return
     * 			A string object, that contains an application name.
     */
    public String getAppName()
    {
        return app_name;
    }

    /**
     * Returns an application password, that is contained in CfgOpenConnectionParams.
     * 
     * @return
     * 			A string object, that contains an application password.
     */
    public String getAppPass()
    {
        return app_pass;
    }

    /**
     * Returns an application type, that is contained in CfgOpenConnectionParams.
     * 
     * @return
     * 			A <code>CfgAppType</code> object that contains an application type.
     */
    public CfgAppType getAppType()
    {
        return at;
    }

    /**
     * Returns a host name, that is contained in CfgOpenConnectionParams.
     * 
     * @return
     * 			A string object, that contains a host name.
     */
    public String getHost()
    {
        return host;
    }

    /**
     * Returns a port, that is contained in CfgOpenConnectionParams.
     * 
     * @return
     * 			An integer value, that contains a port.
     */
    public int getPort()
    {
        return port;
    }

    /**
     * Returns a user name, that is contained in CfgOpenConnectionParams.
     * 
     * @return
     * 			A string object, that contains a user name.
     */
    public String getUserName()
    {
        return uname;
    }

    /**
     * Returns a user password, that is contained in CfgOpenConnectionParams.
     * 
     * @return
     * 			A string object, that contains a user password.
     */
    public String getUserPass()
    {
        return upass;
    }

    /**
     * Sets a new application name, that is contined in CfgOpenConnectionParams.
     * 
     * @param app_name
     * 			A string object, that contains a new application name.
     */
    public void setAppName(String app_name)
    {
        this.app_name = app_name;
    }

    /**
     * Sets a new application password, that is contined in CfgOpenConnectionParams.
     * 
     * @param app_pass
     * 			A string object, that contains a new application password.
     */
    public void setAppPass(String app_pass)
    {
        this.app_pass = app_pass;
    }

    /**
     * Sets a new application type, that is contined in CfgOpenConnectionParams.
     * 
     * @param at
     * 				A <code>CfgAppType</code> object, that contains a new application type.
     */
    public void setAppType(CfgAppType at)
    {
        this.at = at;
    }

    /**
     * Sets a new host name, that is contined in CfgOpenConnectionParams.
     * 
     * @param host
     * 				A string object, that contains a new host name.
     */
    public void setHost(String host)
    {
        this.host = host;
    }

    /**
     * Sets a new port, that is contained in CfgOpenConnectionParams.
     * 
     * @param port
     * 			A int value, that contains a new port.
     */
    public void setPort(int port)
    {
        this.port = port;
    }

    /**
     * Sets a new user name, that is contouned in CfgOpenConnectionParams.
     * 
     * @param uname
     * 			A string object, that contains a new user name.
     */
    public void setUserName(String uname)
    {
        this.uname = uname;
    }

    /**
     * Sets a new user password, that is contained in CfgOpenConnectionParams.
     * 
     * @param upass
     * 			A string object, that contains a new user password.
     */
    public void setUserPass(String upass)
    {
        this.upass = upass;
    }
    
	/**
	 * Returns CfgOpenConnectionParams object.
	 */  
	public Object clone()
	{
		try
		{
			// This is a shallow copy. The clone and the original share the same CfgAppType object.
			return super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			// This class implements Cloneable, so this branch is not expected to run. If it does,
			// the result is an empty object, not a copy.
			return new CfgOpenConnectionParams();
		}
	}

    /**
     * Compares the CfgOpenConnectionParams object with the specified CfgOpenConnectionParams object.
     * 
     * @param ocp	A <code>CfgOpenConnectionParams</code> object to compare.
     * @return		A boolean value, that indentifies equality of CfgOpenConnectionParams objects.
     */
    public boolean equals(CfgOpenConnectionParams ocp)
    {
        // The app type is not compared, so two objects that differ only in app type are equal.
        // This method takes a CfgOpenConnectionParams, not an Object, so it overloads
        // equals(Object) and does not override it. ocp must not be null.
        if(
        		streq(host, ocp.host) &&
        		streq(app_name, ocp.app_name) &&
        		streq(app_pass, ocp.app_pass) &&
        		streq(uname, ocp.uname) &&
        		streq(upass, ocp.upass) &&
        		port == ocp.port)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public static final boolean streq(String str1, String str2)
    {
        // Two nulls are equal, and null is never equal to a non-null string. The == test also
        // covers the same instance.
        return str1 == str2 || str1 != null && str2 != null && str1.equals(str2);
    }

    /**
     * Sets a new user name and user password, that is contined in CfgOpenConnectionParams.
     * 
     * @param nm		A string object, that contains a new user name.
     * @param pass		A string object, that contains a new user password.
     */
    public void setUNameUPass(String nm, String pass)
    {
    	setUserName(nm);
    	setUserPass(pass);
    }

    /**
     * Sets a new application name and application password, that is contined in CfgOpenConnectionParams.
     * 
     * @param nm		A string object, that contains a new application name.
     * @param pass		A string object, that contains a new application password.
     */
    public void setANameAPass(String nm, String pass)
    {
    	setAppName(nm);
    	setAppPass(pass);
    }

	public String toString()
	{
		// Both passwords are always written as **** so they stay out of logs. A null field prints
		// as "null", and the app type uses its own toString.
		return 	"[" +
				"host=" + host + ",\n"+
				"port=" + Integer.toString(port) + ",\n"+
				"appType=" + at + ",\n"+
				"appName=" + app_name + ",\n"+
				"app_pass=****,\n"+
				"userName=" + uname + ",\n"+
				"userPass=****]\n";
	}
}
