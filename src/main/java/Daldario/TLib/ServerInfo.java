/*
 * Holds one server's address, credentials, status and role within a Cluster, and keeps roles
 * consistent across the cluster's servers. set_role walks cluster.v, where each element is a
 * TServerListenThreadExt carrying its ServerInfo in si. Making one server primary demotes every
 * other primary to backup and marks it as a former primary. Any other role clears that mark on
 * backups. getFlags packs the current and previous role into one int, and the decode methods turn
 * codes into names.
 */
package Daldario.TLib;

import Daldario.ComLib.CLSocket;
import Daldario.ComLib.XKV.XKVList;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

public class ServerInfo 
{
   String srv_name; 
   String appl_name; 
   String appl_passwd; 
   TServerDispatchHandler dispatchHandler;
   String host; 
   int port;
   private Cluster cluster;

   int srv_role = SRV_ROLE_UNKNOWN;
   /**
    * Only set_role changes this; it is set to primary only on a server demoted from primary.
    */
   int srv_prev_role = SRV_ROLE_UNKNOWN;
   CLSocket socket;
   long sync_timer; 
   public static final int SRV_ROLE_UNKNOWN = 0;
   public static final int SRV_ROLE_PRIMARY = 1;
   public static final int SRV_ROLE_BACKUP = 2;
   public static final int SRV_ROLE_1ST_SERVER = 4;

   int status;
   public static final int SRV_DISCONNECTED = 0;
   /**
    * Status codes are the matching role times 100: connected is 100 and warm standby is 200.
    */
   public static final int SRV_CONNECTED = SRV_ROLE_PRIMARY *100;
   public static final int SRV_WARM_STANDBY = SRV_ROLE_BACKUP *  100;
   public static final int SRV_HOT_STANDBY = 300;

   int rattempt;

   int states;
   public static final int LINK_CONNECTED = 1;

   public static final int SRV_FD_INIT = -5;

   XKVList proto_param;


   ServerInfo(Cluster cl, CLSocket newSocket)
   {
      socket = newSocket;
      cluster = cl;
      // The remaining reconnect count starts from the cluster-wide static setting.
      rattempt = Cluster.reconnect_attempts;
   }
   ServerInfo(Cluster cl)
   {
      cluster = cl;
      rattempt = Cluster.reconnect_attempts;
   }

   public String getHost()
   {return host;}

   public int getPort()
   {return port;}

   // kept as a resolved address: Cluster.find_by_location compares addresses
   public void setHost(String h)
   {
      host = h;
      try {
         host = InetAddress.getByName(h).getHostAddress();
      } catch (UnknownHostException e) {} // keep the given name
   }

   public void setPort(int p)
   {port = p;}

   public int set_role(int new_role)
   {
      srv_role = new_role;
      // The caller's own previous role is always reset, so only other servers carry a
      // former-primary mark.
      srv_prev_role = SRV_ROLE_UNKNOWN;

      Vector servers = cluster.v;

      if(srv_role == SRV_ROLE_PRIMARY) {
         for(int i=0; i < servers.size(); i++){
            ServerInfo si = ((TServerListenThreadExt)servers.elementAt(i)).si;
            // Servers are compared by identity, so this server is skipped even if another entry
            // equals it by value.
            if( (this != si) && (si.srv_role == SRV_ROLE_PRIMARY) ){
               si.srv_role = SRV_ROLE_BACKUP;
               si.srv_prev_role = SRV_ROLE_PRIMARY;
            }
         }
         // Primary returns SRV_ROLE_PRIMARY; every other role falls through and returns
         // SRV_FD_INIT (-5).
         return SRV_ROLE_PRIMARY;
      }

      for(int i=0; i < servers.size(); i++){
         ServerInfo si = ((TServerListenThreadExt)servers.elementAt(i)).si;
         // Former primaries keep the backup role but lose the previous-primary mark.
         if( (this != si) && (si.srv_role == SRV_ROLE_BACKUP) && 
                             (si.srv_prev_role == SRV_ROLE_PRIMARY) ){
            si.srv_role = SRV_ROLE_BACKUP;
            si.srv_prev_role = SRV_ROLE_UNKNOWN;
         }
      }
      return SRV_FD_INIT;
   }

   public int getFlags()
   {
      // The current role sits in the low byte and the previous role in bits 8 and up. For example,
      // a backup demoted from primary gives 2 | (1 << 8) = 258.
      return srv_role | (srv_prev_role << 8);
   }

   public static  String decodeServerRole(int role)
   {
      switch(role){
      case SRV_ROLE_PRIMARY:
           return "SRV_ROLE_PRIMARY";
      case SRV_ROLE_BACKUP:
           return "SRV_ROLE_BACKUP";
      case SRV_ROLE_1ST_SERVER:
           return "SRV_ROLE_1ST_SERVER";
      default:
           // Any unlisted value, including SRV_ROLE_UNKNOWN itself, maps here.
           return "SRV_ROLE_UNKNOWN";
      }
   }

   public  static String decodeStatus(int status)
   {
      switch(status){
      case SRV_CONNECTED:
           return "SRV_CONNECTED";
      case SRV_WARM_STANDBY:
           return "SRV_WARM_STANDBY";
      case SRV_HOT_STANDBY:
           return "SRV_HOT_STANDBY";
      default:
           // SRV_DISCONNECTED and any unrecognised code both land here.
           return "SRV_DISCONNECTED";
      }
   }
}
