/*
 * Groups two nested data structures that this code only unpacks and never packs: a server's
 * version details and its host identification. Each structure's constructor fills zero or empty
 * values. Each also supplies a data name, a text form, and an unpack that reads its fields in a
 * fixed order after the base header and then skips the finish mark. Neither reports an object
 * type.
 */
package Daldario.CfgLib;

public class CfgStruct
{
    /**
     * The fields default to zero and the empty string, so an instance that has not been unpacked
     * prints as zeros and blanks.
     */
    public static class CfgServerVersion extends CfgData
    {
        int majorVersion;
        int minorVersion;
        int buildNumber;
        int buildIndex;
        String szVersion;
        int structureVersion;

        protected CfgServerVersion()
        {
            majorVersion = 0;
            minorVersion = 0;
            buildNumber = 0;
            buildIndex = 0;
            szVersion = "";
            structureVersion = 0;
        }

        String getDataName()
        {
            return "serverVersion";
        }

        public CfgObjectType getObjectType()
        {
            // Returns null because this structure has no configuration object type.
            return null;
        }

        public String paramString()
        {
            return (new StringBuffer("majorVersion=")).append(majorVersion).append(",minorVersion=").append(minorVersion).append(",buildNumber=").append(buildNumber).append(",buildIndex=").append(buildIndex).append(",szVersion=").append(szVersion).append(",structureVersion=").append(structureVersion).toString();
        }

        /**
         * The field order must match the order in which the incoming data was packed, since each
         * unpack call reads the next named field.
         */
        void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType headerPackType)
            throws CfgObjectUnpackingErrorException
        {
            super.unpack(unpacker, headerPackType);
            majorVersion = unpacker.unpackInt("majorVersion");
            minorVersion = unpacker.unpackInt("minorVersion");
            buildNumber = unpacker.unpackInt("buildNumber");
            buildIndex = unpacker.unpackInt("buildIndex");
            szVersion = unpacker.unpackString("szVersion");
            structureVersion = unpacker.unpackInt("structureVersion");
            unpacker.skipFinishMark();
        }
    }

    public static class CfgServerHostID extends CfgData
    {
        String hostName;
        String hostAddress;
        String hostPort;

        /**
         * The strings start empty rather than null, so paramString prints blanks before unpack
         * runs.
         */
        protected CfgServerHostID()
        {
            hostName = "";
            hostAddress = "";
            hostPort = "";
        }

        String getDataName()
        {
            return "serverHostID";
        }

        public CfgObjectType getObjectType()
        {
            return null;
        }

        public String paramString()
        {
            return (new StringBuffer("hostName=")).append(hostName).append(",hostAddress=").append(hostAddress).append(",hostPort=").append(hostPort).toString();
        }

        void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType headerPackType)
            throws CfgObjectUnpackingErrorException
        {
            // The port is read as a string, the same way as the name and address.
            super.unpack(unpacker, headerPackType);
            hostName = unpacker.unpackString("hostName");
            hostAddress = unpacker.unpackString("hostAddress");
            hostPort = unpacker.unpackString("hostPort");
            unpacker.skipFinishMark();
        }
    }
}
