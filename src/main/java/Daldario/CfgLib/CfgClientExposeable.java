package Daldario.CfgLib;

import Daldario.ComLib.TKV.TKVList;

public abstract class CfgClientExposeable
{
    
    public static interface Provider extends Daldario.CfgLib.CfgClientExposeable.ProviderReader
    {
        
        /**
            Performs a request to change user's access permissions to the specified object.
        */
        public abstract long setACL(Daldario.CfgLib.CfgClientExposeable.Consumer c, Daldario.CfgLib.CfgACL acl, boolean fromTruncate)
            throws Daldario.CfgLib.CfgNotConnectedException, Daldario.CfgLib.CfgWrongAPIParametersException;
                
        /**
            Retrieves the rules and roles that control access to a specified configuration object.
        */
        public abstract long getACL(Daldario.CfgLib.CfgClientExposeable.Consumer c, Daldario.CfgLib.CfgID partialAcl, Daldario.CfgLib.CfgACL result)
            throws Daldario.CfgLib.CfgNotConnectedException, Daldario.CfgLib.CfgWrongAPIParametersException;
                
        /**
            Authenticates user private credentials such as password.
        */
        public abstract long authenticateUser(Daldario.CfgLib.CfgClientExposeable.Consumer c, String user, String pwd)
            throws Daldario.CfgLib.CfgNotConnectedException, Daldario.CfgLib.CfgWrongAPIParametersException, 
                Daldario.CfgLib.CfgCallNotSupportedException;                

        /**
            Changes a user's password.
        */
        public abstract long changePassword(Daldario.CfgLib.CfgClientExposeable.Consumer c, String user, String oldPwd, String newPwd)
            throws Daldario.CfgLib.CfgNotConnectedException, Daldario.CfgLib.CfgWrongAPIParametersException, 
                Daldario.CfgLib.CfgCallNotSupportedException;        

        /**
            Gets number of objects using specified partial information.
        */
        public abstract long getObjectCount(Daldario.CfgLib.CfgClientExposeable.Consumer c, Daldario.CfgLib.CfgObjectType objType, TKVList objIDs)
            throws Daldario.CfgLib.CfgNotConnectedException;
 
                    
        /**
            Gets a object access right. 
        */
        public abstract long getObjectPermissions(Daldario.CfgLib.CfgClientExposeable.Consumer c, Daldario.CfgLib.CfgID objId, Daldario.CfgLib.CfgID userId)
            throws Daldario.CfgLib.CfgNotConnectedException, Daldario.CfgLib.CfgWrongAPIParametersException;


        
        /**
            Requests DBID of the primary Configuration Server.
        */
        public abstract long getConfServerDBID(Daldario.CfgLib.CfgClientExposeable.Consumer c)
            throws Daldario.CfgLib.CfgNotConnectedException;         


        /**
            Requests DBID of the backup Configuration Server.
        */
        public abstract long getConfServerBackupDBID(Daldario.CfgLib.CfgClientExposeable.Consumer c)
            throws Daldario.CfgLib.CfgNotConnectedException;        
       
        /**
            Requests schema information.
        */
        public abstract long getSchemaInfo(Daldario.CfgLib.CfgClientExposeable.Consumer c)
            throws Daldario.CfgLib.CfgNotConnectedException;
            

        /**
            Returns properties of the specified locale.
        */
        public abstract long getLocaleInfo(Daldario.CfgLib.CfgClientExposeable.Consumer c, long localeDBID)
            throws Daldario.CfgLib.CfgNotConnectedException;
            

        /**
            Returns properties of licensed objects.
        */
        public abstract long getLicensingInfo(Daldario.CfgLib.CfgClientExposeable.Consumer c)
            throws Daldario.CfgLib.CfgNotConnectedException;
          

        public abstract CfgErrorCode getErrorCode();
        
        
        public abstract CfgStruct.CfgServerVersion getServerVersion();
        
        public abstract CfgLibSchema getCurrentSchema();
        
        public abstract void resetErrorCode();
        

         /**
            Gets locale pair name.
        */
        public abstract String getLocalePairName(int localeId, int languageId) throws CfgIllegalCallException;  
    }

         
    public static interface ProviderEx extends Daldario.CfgLib.CfgClientExposeable.Provider
    {
        /**
            Adds a new object to the configuration database.
        */
        public abstract long addObject(Daldario.CfgLib.CfgClientExposeable.Consumer c, Daldario.CfgLib.CfgObjectType objType, Daldario.CfgLib.CfgObject objInfo)
            throws Daldario.CfgLib.CfgObjectPackingErrorException, Daldario.CfgLib.CfgNotConnectedException;

                     
        /**
            Adds a new object to the configuration database.
        */
        public abstract long addObjectEx(Daldario.CfgLib.CfgClientExposeable.Consumer c, Daldario.CfgLib.CfgObjectType objType, Daldario.CfgLib.CfgObject objInfo, long accessFlags)
            throws Daldario.CfgLib.CfgObjectPackingErrorException, Daldario.CfgLib.CfgNotConnectedException;
              
                            
        /**
            Changes the options specified in the given object.
        */
        public abstract long changeObjectInfo(Daldario.CfgLib.CfgClientExposeable.Consumer c, Daldario.CfgLib.CfgObjectType objType, Daldario.CfgLib.CfgObject objInfo)
            throws Daldario.CfgLib.CfgObjectPackingErrorException, Daldario.CfgLib.CfgNotConnectedException;
                         

        /**
            Removes the specified object from the configuration database.
        */
        public abstract long deleteObject(Daldario.CfgLib.CfgClientExposeable.Consumer c, Daldario.CfgLib.CfgObjectType objType, long objectDBID)
            throws Daldario.CfgLib.CfgNotConnectedException;
                        

        /**
            Sets or changes a locale.
        */
        public abstract long setLocalePair(Daldario.CfgLib.CfgClientExposeable.Consumer c, int localeId1, int languageId2, int localeId, String pairName, int optionFlags)
            throws Daldario.CfgLib.CfgNotConnectedException, Daldario.CfgLib.CfgCallNotSupportedException;


        /**
            Remove specified locale.
        */
        public abstract long removeLocalePair(Daldario.CfgLib.CfgClientExposeable.Consumer c, int localeId1, int languageId2, int optionFlags)
            throws Daldario.CfgLib.CfgNotConnectedException, Daldario.CfgLib.CfgCallNotSupportedException;

        
        /**
            Requests current schema file.
        */
        public abstract long getSchemaFile(Daldario.CfgLib.CfgClientExposeable.Consumer c, String passwd)
            throws Daldario.CfgLib.CfgNotConnectedException, Daldario.CfgLib.CfgCallNotSupportedException;
            
        /**
            Performs a request to perform xml parsing.
        */
        public abstract long updateObjects(Daldario.CfgLib.CfgClientExposeable.Consumer c, String xmlText)
            throws Daldario.CfgLib.CfgNotConnectedException, Daldario.CfgLib.CfgCallNotSupportedException;
    
    }
        
    public static interface ProviderReader
    {
        public static final long RC_RLISTNER_NULL = -2;
        
        /**
            Retrieves the configuration object specified by the given partial information.
        */
        public abstract long getObjectInfo(Daldario.CfgLib.CfgClientExposeable.Consumer c, Daldario.CfgLib.CfgObjectType objType, TKVList objIDs)
            throws Daldario.CfgLib.CfgNotConnectedException;
              
    }
     
    public static interface Consumer
    {
        /**
            Notification callback that provides a notification "objectRetrieved".
        */
        public abstract void onObjectRetrieved(Daldario.CfgLib.CfgObject object, long requestId, Daldario.CfgLib.CfgClientExposeable.ProviderReader provider);
           
        /**
            Notification callback that provides a notification "objectCount".
        */
        public abstract void onObjectCount(int count, long requestId, Provider provider);
        
        /**
            Notification callback that provides a notification "objectAdded".
        */
        public abstract void onObjectAdded(Daldario.CfgLib.CfgObject object, long requestId, ProviderEx provider);

        /**
            Notification callback that provides a notification "objectAdded".
        */
        public abstract void onObjectAddedEx(Daldario.CfgLib.CfgObject object, int flags, long requestId, ProviderEx provider);        
                    
                    
        /**
            Notification callback that provides a notification "infoChanged".
        */
        public abstract void onInfoChanged(long requestId, Daldario.CfgLib.CfgClientExposeable.ProviderEx provider);
        
        /**
            Notification callback that provides a notification "deleteObject".
        */
        public abstract void onObjectDeleted(long deletedId, Daldario.CfgLib.CfgObjectType objType, long requestId, Daldario.CfgLib.CfgClientExposeable.ProviderEx provider);
            

        /**
            Provides a callback notification "accessInfo".
        */
        public abstract void onAccessInfo(Daldario.CfgLib.CfgACL acl, long requestId, Daldario.CfgLib.CfgClientExposeable.Provider caller);

        
         /**
            Provides a callback notification "accessChanged".
        */
        public abstract void onAccessChanged(boolean isTruncated, long requestId, Daldario.CfgLib.CfgClientExposeable.Provider caller);

        
        /**
            Notifies client that a request has failed.
        */
        public abstract void onFailed(Daldario.CfgLib.CfgErrorCode errorCode, long requestId, Daldario.CfgLib.CfgClientExposeable.Provider caller);

                   
        /**
            Provides a callback notification "objectPermission".
        */
        public abstract void onObjectPermission(int accessFlags, long requestId, Daldario.CfgLib.CfgClientExposeable.Provider caller);

        
        /**
            Provides a callback notification "onXMLResult".
        */
        public abstract void onXMLResult(String xml, long requestId, Daldario.CfgLib.CfgClientExposeable.ProviderEx caller);
        
        
        /**
            Notifies client application that current operation has been interrupted because
            connection with Config Server has been broken.  
        */
        public abstract void onAbandonedAtDisconnect(long requestId, Daldario.CfgLib.CfgClientExposeable.ProviderReader caller);
            
        /**
            Provides callback notification "onEndObjectList".
        */ 
        public abstract void onEndObjectList(long requestId, Daldario.CfgLib.CfgClientExposeable.ProviderReader caller);

        
        /**
            Provides callback notification "onAuthenticated".
        */ 
        public abstract void onAuthenticated(String passwd, long requestId, Daldario.CfgLib.CfgClientExposeable.Provider caller);
                       
        
        /**
            Provides callback notification "onLicenceInfo".
        */ 
        public abstract void onLicenseInfo(int count, long requestId, Daldario.CfgLib.CfgClientExposeable.Provider caller);
         
        
        /**
            Provides callback notification "onSchemaInfo".
        */ 
        public abstract void onSchemaInfo(long requestId, Daldario.CfgLib.CfgClientExposeable.Provider provider);
            
            
        /**
            Provides callback notification "onPasswordChanged".
        */
        public abstract void onPasswordChanged(long requestId, Daldario.CfgLib.CfgClientExposeable.Provider provider);
           
           
        /**
            Provides callback notification "onConfservInfo".
        */ 
        public abstract void onConfservInfo(int value, int value1, long requestId, Daldario.CfgLib.CfgClientExposeable.Provider provider);
                
        /**
            Provides callback notification "onLocaleInfo".
        */  
        public abstract void onLocaleInfo(int value, long requestId, Daldario.CfgLib.CfgClientExposeable.Provider provider);


        /**
            Provides callback notification "onLocaleChanged".
        */  
        public abstract void onLocaleChanged(Daldario.CfgLib.CfgLibSchema.CfgLibEnumPairNotification notification, long requestId, Daldario.CfgLib.CfgClientExposeable.ProviderEx provider);
           
           
        public abstract void onSchemafile(Daldario.CfgLib.CfgEvent.SchemaFileNotification notification, long requestId, Daldario.CfgLib.CfgClientExposeable.ProviderEx provider);
    }    
}
