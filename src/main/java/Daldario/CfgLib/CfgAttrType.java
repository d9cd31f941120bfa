/*
 * Defines the attribute types as int constants 0 to 60, each paired with the name at the same
 * position of CfgAttrTypeStr. The only constructor passes that table, the bounds MIN_VALUE and
 * MAX_VALUE and the given int to CfgEnum. Unlike CfgAppType there is no name-to-value map, so
 * values can be built from numbers only.
 */
package Daldario.CfgLib;

public final class CfgAttrType extends CfgEnum {
	/**
	 * Each constant is also an index into CfgAttrTypeStr, so a new attribute needs the next free
	 * number, a table entry at that same position, and MAX_VALUE raised to match.
	 */
	public static final int IATRCFG_ERRORCODE = 0;
	public static final int SATRCFG_PROTOCOL = 1;
	public static final int IATRCFG_REQUESTID = 2;
	public static final int SATRCFG_USERNAME = 3;
	public static final int SATRCFG_USERPASS = 4;
	public static final int SATRCFG_APPNAME = 5;
	public static final int SATRCFG_APPPASS = 6;
	public static final int SATRCFG_RECORD = 7;
	public static final int SATRCFG_ERRORMSG = 8;
	public static final int SATRCFG_OBJECT = 9;
	public static final int IATRCFG_OBJECTTYPE = 10;
	public static final int IATRCFG_TENANTID = 11;
	public static final int IATRCFG_DBID = 12;
	public static final int IATRCFG_APPTYPE = 13;
	public static final int IATRCFG_COUNT = 14;
	public static final int BATRCFG_FILTER = 15;
	public static final int IATRCFG_OBJECTCOUNT = 16;
	public static final int SATRCFG_ID = 17;
	public static final int SATRCFG_APPID = 18;
	public static final int SATRCFG_ACCOUNTID = 19;
	public static final int IATRCFG_ISRECURSIVE = 20;
	public static final int IATRCFG_UNSOLEVENTNUM = 21;
	public static final int IATRCFG_SESSIONNUMBER = 22;
	public static final int IATRCFG_OPERATIONALMODE = 23;
	public static final int SATRCFG_ACL = 24;
	public static final int IATRCFG_MAX_DBID = 25;
	public static final int IATRCFG_TIMESTAMP = 26;
	public static final int SATRCFG_SCHEMAINFO = 27;
	public static final int IATRCFG_FOLDERDBID = 28;
	public static final int IATRCFG_OBJPERMISSIONS = 29;
	public static final int BATRCFG_EXTOBJECT = 30;
	public static final int IATRCFG_LCID = 31;
	public static final int IATRCFG_FILTERRESULT = 32;
	public static final int IATRCFG_LICENSEINFO = 33;
	public static final int IATRCFG_CFGSERVERDBID = 34;
	public static final int IATRCFG_BACKUPCFGSERVERDBID = 35;
	public static final int IATRCFG_EXTERNALAUTH = 36;
	public static final int SATRCFG_SCHEMAFILENAME = 37;
	public static final int SATRCFG_SCHEMAFILECONTENT = 38;
	public static final int SATRCFG_SCHEMAVERSION = 39;
	public static final int SATRCFG_FORMAT = 40;
	public static final int SATRCFG_PROTOCOLEX = 41;
	public static final int SATRCFG_CLIENTDATA = 42;
	public static final int BATRCFG_SUBSCRIPTION = 43;
	public static final int SATRCFG_LOCALESETS = 44;
	public static final int SATRCFG_DESCRIPTION = 45;

	public static final int SATRCFG_NEWPASS = 46;
	public static final int IATRCFG_OBJECTFORMAT = 47;
	public static final int IATRCFG_CRYPTPASSW = 48;
	public static final int SATRCFG_XPATHEXPR = 49;

	public static final int IATRCFG_TOTALCOUNT = 50;

	public static final int SATRCFG_OBJECTPATH = 51;

	public static final int IATRCFG_HISTORYLOG = 52;
	public static final int IATRCFG_LOCALEOPER = 53;
	public static final int IATRCFG_ENUMID = 54;
	public static final int IATRCFG_PAIRID = 55;
	public static final int SATRCFG_PAIRNAME = 56;
	public static final int IATRCFG_PAIRFLAG = 57;
	public static final int SATRCFG_XMLDATA = 58;
	public static final int SATRCFG_XMLRESULT = 59;
	public static final int IATRCFG_SCHEMAFILESIZE = 60;

	/**
	 * These bounds go to CfgEnum with every value; MAX_VALUE equals the highest constant, 60, and
	 * the table must keep an entry for each index up to it.
	 */
	public static final int MIN_VALUE = 0;
	public static final int MAX_VALUE = 60;
	/**
	 * Position i holds the name of value i, so entry order must follow the constants exactly. The
	 * comma after the last entry is allowed in a Java array initializer and adds no element.
	 */
	private static final String[] CfgAttrTypeStr = {
		"IATRCFG_ERRORCODE",
		"SATRCFG_PROTOCOL",
		"IATRCFG_REQUESTID",
		"SATRCFG_USERNAME",
		"SATRCFG_USERPASS",
		"SATRCFG_APPNAME",
		"SATRCFG_APPPASS",
		"SATRCFG_RECORD",
		"SATRCFG_ERRORMSG",
		"SATRCFG_OBJECT",
		"IATRCFG_OBJECTTYPE",
		"IATRCFG_TENANTID",
		"IATRCFG_DBID",
		"IATRCFG_APPTYPE",
		"IATRCFG_COUNT",
		"BATRCFG_FILTER",
		"IATRCFG_OBJECTCOUNT",
		"SATRCFG_ID",
		"SATRCFG_APPID",
		"SATRCFG_ACCOUNTID",
		"IATRCFG_ISRECURSIVE",
		"IATRCFG_UNSOLEVENTNUM",
		"IATRCFG_SESSIONNUMBER",
		"IATRCFG_OPERATIONALMODE",
		"SATRCFG_ACL",
		"IATRCFG_MAX_DBID",
		"IATRCFG_TIMESTAMP",
		"SATRCFG_SCHEMAINFO",
		"IATRCFG_FOLDERDBID",
		"IATRCFG_OBJPERMISSIONS",
		"BATRCFG_EXTOBJECT",
		"IATRCFG_LCID",
		"IATRCFG_FILTERRESULT",
		"IATRCFG_LICENSEINFO",
		"IATRCFG_CFGSERVERDBID",
		"IATRCFG_BACKUPCFGSERVERDBID",
		"IATRCFG_EXTERNALAUTH",
		"SATRCFG_SCHEMAFILENAME",
		"SATRCFG_SCHEMAFILECONTENT",
		"SATRCFG_SCHEMAVERSION",
		"SATRCFG_FORMAT",
		"SATRCFG_PROTOCOLEX",
		"SATRCFG_CLIENTDATA",
		"BATRCFG_SUBSCRIPTION",
		"SATRCFG_LOCALESETS",
		"SATRCFG_DESCRIPTION",

		"SATRCFG_NEWPASS",
		"IATRCFG_OBJECTFORMAT",
		"IATRCFG_CRYPTPASSW",
		"SATRCFG_XPATHEXPR",
		"IATRCFG_TOTALCOUNT",
		"SATRCFG_OBJECTPATH",
		"IATRCFG_HISTORYLOG",
		"IATRCFG_LOCALEOPER",
		"IATRCFG_ENUMID",
		"IATRCFG_PAIRID",
		"SATRCFG_PAIRNAME",
		"IATRCFG_PAIRFLAG",
		"SATRCFG_XMLDATA",
		"SATRCFG_XMLRESULT",
		"IATRCFG_SCHEMAFILESIZE",
	};
	/**
	 * Pass-through to CfgEnum with the table and bounds; for example new
	 * CfgAttrType(CfgAttrType.IATRCFG_DBID) carries value 12, whose table entry is "IATRCFG_DBID".
	 * The declared CfgWrongAPIParametersException comes from that CfgEnum call.
	 */
	public CfgAttrType(int at) throws CfgWrongAPIParametersException {
		super(CfgAttrTypeStr, CfgAttrType.MIN_VALUE, CfgAttrType.MAX_VALUE, at);
	}
}
