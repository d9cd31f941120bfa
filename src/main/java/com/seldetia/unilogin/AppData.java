package com.seldetia.unilogin;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.Properties;
import java.util.Set;

/** <p>Title: AppData</p>
 * <p>Description: Implements basic hosts, users and applications data</p>
 */
class AppData {

        private static final String HOST_STORE = "hosts.conf";
        private static final String APP_STORE = "hostStore.conf";

        private static final String USER_NAME_KEY = "UserName";
        private static final String APP_NAME_KEY = "AppName";

        private Properties hostStore = null;
        private Properties appStore = null;

        private static AppData ourInstance = new AppData();

        public static AppData getInstance() {
                return ourInstance;
        }

        /** Storage for hosts/ports provided by user */
        public Properties getHostStore () {
                if (hostStore == null) hostStore = initHostsTable();
                return hostStore;
        }

        /** Storage for apps provided by user */
        public Properties getAppStore () {
                if (appStore == null) appStore = initAppTable ();
                return appStore;
        }

        /**
         * Init a table from its related file name. A new instance of
         * <code>java.util.Properties</code> is always created; if the file can
         * not be located or the access to the file is prohibited it stays empty.
         */
        static private Properties initTable (Properties rProps, String sFileName)
        {
                // Start with an empty table; it is used as is if the storage
                // file is missing or can not be read
                rProps = new Properties ();

                try {
                        FileInputStream rFis= null;
                        try {
                                rFis = new FileInputStream (sFileName);
                        } finally {
                                if (rFis != null) {
                                        // file is present, should be used as data source
                                        rProps.load (rFis);

                                        rFis.close ();
                                }
                        }
                } catch (Exception rEx) {
                        // problems with the file are ignored - an empty table
                        // will be used as the data source
                }

                return rProps;
        }

        /**
         * Initialize the hosts table
         */
        private Properties initHostsTable () {return initTable (hostStore, HOST_STORE);}

        /**
         * Initialize the apps table
         */
        private Properties initAppTable () {return initTable (appStore, APP_STORE);}

        /**
         * Obtain the hosts from the storage
         * @return rHosts an array
         */
        public Object[] getHosts () {

                Object[] rHosts = null;

                Set rHostsSet = getHostStore ().keySet ();
                if (rHostsSet != null)
                rHosts = rHostsSet.toArray ();

                return rHosts;
        }

        /**
         * Obtain the ports from the storage
         * @return rPorts an array
         */
        public Object[] getPorts () {

                Object[] rPorts = null;

                Collection rPortsColl = getHostStore ().values ();
                if (rPortsColl != null)
                rPorts = rPortsColl.toArray ();

                return rPorts;
        }

        /**
         * Setup a host in the storage
         * @param sHost0 input host to set
         * @param sPort0 input port to set
         */
        public void setHost (String sHost0, String sPort0) {
                if (sHost0 != null && !"".equalsIgnoreCase (sHost0.trim ()) &&
                    sPort0 != null && !"".equalsIgnoreCase (sPort0.trim ())) {

                        getHostStore ().setProperty (sHost0, sPort0);
                }
        }

        /**
         * Obtain port for the host provided in the storage
         * @param sHost0 input host to seek port for
         * @return target port
         */
        public String getPort (String sHost0) {

                String sPort = null;

                if (sHost0 != null && !"".equalsIgnoreCase (sHost0.trim ()))
                        sPort = getHostStore ().getProperty (sHost0);

                return sPort;
        }

        /**
         * Obtain an application name in the storage
         * @return sApp an app name
         */
        public String getApp () {

                String sApp = getAppStore ().getProperty(APP_NAME_KEY);
                if (sApp == null) sApp = "";

                return sApp;
        }

        /**
         * Setup an application name in the storage
         * @param sApp0 input app name
         */
        public void setApp (String sApp0) {
                if (sApp0 != null && !"".equalsIgnoreCase (sApp0.trim ()))
                        getAppStore ().setProperty (APP_NAME_KEY, sApp0);
        }

        /** Obtain the recent user from the storage
         * @return sUser an user name
         */
        public String getUser () {

                String sUser = getAppStore().getProperty(USER_NAME_KEY);
                if (sUser == null) sUser = "";

                return sUser;
        }

        /** Setup a recent user in the storage
         * @param sUser0 input user name
         */
        public void setUser (String sUser0) {
                if (sUser0 != null && !"".equalsIgnoreCase (sUser0.trim ()))
                        getAppStore ().setProperty (USER_NAME_KEY, sUser0);
        }

        /**
         * Store the Properties content to the file with the given name.
         * Any problem with the file is ignored.
         */
        static private void updateData (Properties rProps, String sFileName) {
                FileOutputStream rFos = null;
                try {
                        rFos = new FileOutputStream (sFileName);
                } catch (Exception rEx) {return;} // no update in case of any troubles
                finally {
                        try {
                                rProps.store (rFos, null);

                                rFos.close ();
                        } catch (Exception rEx1) {}
                }
        }

        /**
         * Perform host data storage update.
         */
        public void updateHostData () {updateData (getHostStore (), HOST_STORE);}

        /**
         * Perform application data storage update.
         */
        public void updateAppData () {updateData (getAppStore (), APP_STORE);}
}
