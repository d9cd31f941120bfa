/*
 * Configures the inherited CfgClient with server host, port, application identity and user
 * credentials at construction. Each configuration event later handed to cfgClientDispatchFunction
 * is forwarded to the CfgInfoDesktopConfiguration container through its advise method. The
 * container field is the only state linking the two, and it stays null when none was supplied.
 */
package Daldario.CfgInfo;

import Daldario.CfgLib.CfgAppType;
import Daldario.CfgLib.CfgClient;
import Daldario.CfgLib.CfgEvent;

    /**
     * class based on CfgClient designed as wrapper for CfgClient;
     * received configuration events are passed on to the
     * desktop configuration container.
     * @see Daldario.CfgLib.CfgClient
     */

    public class CfgInfoClient extends CfgClient
    {
     private CfgInfoDesktopConfiguration     container = null ;

      public CfgInfoClient(CfgInfoDesktopConfiguration     containerReference,
                                      String           serverName,
                                      int              serverPort,
                                      CfgAppType       appType,
                                      String           appName,
                                      String           appPassword,
                                      String           userName,
                                      String           userPassword)
        throws    Exception
      {
           super.setHostName    (serverName);
           super.setPort        (serverPort);
           super.setAppType     (appType);
           super.setAppName     (appName);
           super.setAppPassword (appPassword);
           super.setUserName    (userName);
           super.setUserPassword(userPassword);

           // A null reference fails instanceof, so container remains null and dispatched events
           // are dropped.
           if ( containerReference instanceof CfgInfoDesktopConfiguration )
             {
               container = containerReference;
             }
       }

     public void cfgClientDispatchFunction(CfgEvent cfgEvent)
       {
         if ( null != ( container ) )
           {
             // A NoSuchMethodError thrown by advise is caught and discarded, so dispatch still
             // returns normally.
             try 
               { 
                 container.advise(cfgEvent); 
               } 
             catch ( java.lang.NoSuchMethodError e ) {} 
           }
       }
    }
