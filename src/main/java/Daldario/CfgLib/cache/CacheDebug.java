/*
 * Static debug printer for the cache package: messages go to standard output with a "===" prefix
 * only when debugging is on and the message's level passes the threshold. A static initializer
 * reads the level from a system property and, for a value above DISABLED and at most MAX, turns
 * debugging on at that level; any exception, such as a non-numeric value, leaves it off.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgClient.PrintLevel;
import Daldario.CfgLib.CfgObject;

import java.security.AccessController;
import java.security.PrivilegedAction;

public final class CacheDebug
{
    protected static boolean _DEBUG;

    private static PrintLevel level = PrintLevel.ALL;

    static
    {
	_DEBUG = false;
	try
	{
	    // Reading the property through a privileged action runs the read with this class's
	    // permissions under a security manager.
	    PrivilegedAction action
		= new PrivilegedAction()
		    {
			public Object run()
			{
			    return System.getProperty
				( "daldario.cfglib.cache.debug.level", 
				  new Integer( PrintLevel.DISABLED.level ).
				  toString() );
			}
		    };
	    String prop = ( String )AccessController.doPrivileged( action );
	    {
		int level = Integer.parseInt( prop );
		if( level > PrintLevel.DISABLED.level &&
		    level <= PrintLevel.MAX.level )
		    verboseLevel( PrintLevel.LEVEL[level] );
	    }
	}
	catch( Exception e )
	{ }
    }

    public static final void off()
    { _DEBUG = false; }

    public static final void on()
    { _DEBUG = true; }

    public static final void verboseLevel( PrintLevel lvl )
    { 
	if( lvl != null )
	{
	    on();
	    level = lvl;
	}
    }

    /**
     * With level ALL every message passes, even one with a null level; otherwise a message needs a
     * non-null level that exceeds the threshold, so put(msg) prints only at ALL.
     */
    private static final boolean enabled( PrintLevel l )
    {
        return 
	    _DEBUG && 
	    ( level == PrintLevel.ALL ||
	      ( l != null && l.exceeds( level ) ) );
    }

    public static final void put( String msg )
    { put( msg, null ); }

    public static final void put( String msg, PrintLevel l )
    {
	if( enabled( l ) )
            System.out.println( "===" + msg );
    }

    /**
     * Returns a placeholder when disabled, so callers can build messages without hashing the
     * object.
     */
    final static String hex( Object obj )
    { return enabled( null ) ?
	  Integer.toHexString( obj.hashCode() ) : "0x0"; }

    public static final String obj( CfgObject obj )
    {
	return enabled( null ) ?
	    new StringBuffer()
	    .append( "[otyp=" )
	    .append( obj.getObjectType() )
	    .append( ", odbid=" )
	    .append( obj.DBID )
	    .append( ", onam=" )
	    .append( obj.name )
	    .append( "]" )
	    .toString() : "";
    }
}
