package Daldario.CfgLib;

/**
 * This class represents the enumeration type CfgObjectProperty.
 */
public final class CfgObjectProperty extends CfgEnum {
	/**
	 * Name or address is not specified.
	 */
	public static final int CFGNoProperty = 0;

	/**
	 * (wchar_t *) A short name of the object.
	 */
	public static final int CFGAbbr = 1;

	/**
	 * (wchar_t *) Accesss code.
	 */
	public static final int CFGAccessCode = 2;

	/**
	 * (CfgDBIDList) List of Added Agent DBIDs (Change Set).
	 */
	public static final int CFGAddedAgentDBIDs = 3;

	/**
	 * (CfgDBIDList) List of Added Place DBIDs (Change Set).
	 */
	public static final int CFGAddedPlaceDBIDs = 4;

	/**
	 * (CfgAddress) For the User Info Object.
	 */
	public static final int CFGAddress = 5;

	/**
	 * (wchar_t *) Address line (floor, suite).
	 */
	public static final int CFGAddressLine1 = 6;

	/**
	 * (wchar_t *) Address line (street number, name).
	 */
	public static final int CFGAddressLine2 = 7;

	/**
	 * (wchar_t *) Address line (company).
	 */
	public static final int CFGAddressLine3 = 8;

	/**
	 * (wchar_t *) Address line (town).
	 */
	public static final int CFGAddressLine4 = 9;

	/**
	 * (wchar_t *) Address line (ZIP or postal code).
	 */
	public static final int CFGAddressLine5 = 10;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGAgentDBIDs = 11;

	/**
	 * (CfgAgentInfo) Agent's info data structure .
	 */
	public static final int CFGAgentInfo = 12;

	/**
	 * (CfgDBID) DBID of the agent-login.
	 */
	public static final int CFGAgentLoginDBID = 13;

	/**
	 * (CfgAgentLoginList)
	 */
	public static final int CFGAgentLogins = 14;

	/**
	 * (int) Rank priority of an Application in the group
	 */
	public static final int CFGAppRank = 15;

	/**
	 * (CfgAppRanksList)
	 */
	public static final int CFGAppRanks = 16;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGAppServerDBIDs = 17;

	/**
	 * (CfgPermissions)
	 */
	public static final int CFGAppServicePermissions = 18;

	/**
	 * (char *) Type name for application.
	 */
	public static final int CFGAppType = 19;

	/**
	 * (CfgDBIDList)List of Assigned Tenant DBIDs with (work-group) permission.
	 */
	public static final int CFGAssignedTenantDBIDs = 20;

	/**
	 * (CfgAssociation) Type of association and list of associated IDs of agents
	 * or classmates.
	 */
	public static final int CFGAssociation = 21;

	/**
	 * (CfgDBID) DBID of the backup server for this T-Server.
	 */
	public static final int CFGBackupServerDBID = 22;

	/**
	 * (wchar_t *) The person's date of birth.
	 */
	public static final int CFGBirthdate = 23;

	/**
	 * (CfgAgentLoginList) List of agent-login objects.
	 */
	public static final int CFGChangedAgentLogins = 24;

	/**
	 * (CfgAppRanksList)
	 */
	public static final int CFGChangedAppRanks = 25;

	/**
	 * (CfgPermissions) Changes in virtual(service) application permissions of
	 * ImpactedRoles.
	 */
	public static final int CFGChangedAppServicePermissions = 26;

	/**
	 * (CfgOptList) List of Options that have been added or changed (Change
	 * Set).
	 */
	public static final int CFGChangedOptions = 27;

	/**
	 * (CfgAppServices)
	 */
	public static final int CFGChangedServiceInfo = 28;

	/**
	 * (CfgStringList) (Change Set).
	 */
	public static final int CFGChangedSkillLevels = 29;

	/**
	 * (wchar_t *) Chargeable Number.
	 */
	public static final int CFGChargeableNumber = 30;

	/**
	 * (wchar_t *) Code for this action code.
	 */
	public static final int CFGCode = 31;

	/**
	 * (wchar_t *)
	 */
	public static final int CFGComment = 32;

	/**
	 * (CfgDBID) DBID of the Person this Place is contact point of.
	 */
	public static final int CFGContactPersonDBID = 33;

	/**
	 * (CfgDBID) DBID of the entity of interest.
	 */
	public static final int CFGDBID = 34;

	/**
	 * (CfgDBIDList) List of deleted agent DBIDs (Change set).
	 */
	public static final int CFGDeletedAgentDBIDs = 35;

	/**
	 * (CfgDBIDList) List of deleted agents.
	 */
	public static final int CFGDeletedAgentLoginDBIDs = 36;

	/**
	 * (int)
	 */
	public static final int CFGDeletedAppRanks = 37;

	/**
	 * (CfgDBIDList)List of deleted Application DBIDs with role permission (Set
	 * of Change).
	 */
	public static final int CFGDeletedAppServerDBIDs = 38;

	/**
	 * (CfgPermissions)
	 **/
	public static final int CFGDeletedAppServicePermissions = 39;

	/**
	 * (CfgDBIDList)List of deleted Assigned Tenant DBIDs of the role (Set of
	 * Change).
	 */
	public static final int CFGDeletedAssignedTenantDBIDs = 40;

	/**
	 * (CfgDBIDList) Deleted DBIDs of destinations for the DN.
	 */
	public static final int CFGDeletedDestDNDBIDs = 41;

	/**
	 * (CfgDBIDList) List of deleted DN DBIDs (Change set).
	 */
	public static final int CFGDeletedDNDBIDs = 42;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGDeletedManagerDBIDs = 43;

	/**
	 * (CfgOptionList)
	 */
	public static final int CFGDeletedOptions = 44;

	/**
	 * (CfgDBIDList) List of deleted place DBIDs (Change set).
	 */
	public static final int CFGDeletedPlaceDBIDs = 45;

	/**
	 * (CfgDBIDList) List of deleted DNs (Change set).
	 */
	public static final int CFGDeletedRouteDNDBIDs = 46;

	/**
	 * (CfgDBIDList) List of deleted service DBIDs.
	 */
	public static final int CFGDeletedServiceDBIDs = 47;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGDeletedSkillDBIDs = 48;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGDeletedSubcodes = 49;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGDeletedSwitchAccessCodes = 50;

	/**
	 * (CfgDBIDList) List of deleted Tenant DBIDs (Change Set).
	 */
	public static final int CFGDeletedTenantDBIDs = 51;

	/**
	 * (CfgActionCode) A deltaObj of a CfgActionCode
	 */
	public static final int CFGDeltaActionCode = 52;

	/**
	 * (CfgAgentInfo) A deltaObj of a CfgAgentInfo
	 */
	public static final int CFGDeltaAgentInfo = 53;

	/**
	 * (CfgApplication) A deltaObj of a CfgApplication
	 */
	public static final int CFGDeltaApplication = 54;

	/**
	 * (CfgDN) A deltaObj of a CfgDN
	 */
	public static final int CFGDeltaDN = 55;

	/**
	 * (CfgGroup) A deltaObj of a CfgGroup
	 */
	public static final int CFGDeltaGroup = 56;

	/**
	 * (CfgGroupInfo) A deltaObj of a CfgGroupInfo
	 */
	public static final int CFGDeltaGroupInfo = 57;

	/**
	 * (CfgPerson) A deltaObj of a CfgPerson
	 */
	public static final int CFGDeltaPerson = 58;

	/**
	 * (CfgPlace) A deltaObj of a CfgPlace
	 */
	public static final int CFGDeltaPlace = 59;

	/**
	 * (CfgService) A deltaObj of a CfgService
	 */
	public static final int CFGDeltaService = 60;

	/**
	 * (CfgSwitch) A deltaObj of a CfgSwitch
	 */
	public static final int CFGDeltaSwitch = 61;

	/**
	 * (CfgTenant) A deltaObj of a CfgTenant
	 */
	public static final int CFGDeltaTenant = 62;

	/**
	 * (CfgDBIDList) List of destination DBIDs for the DN.
	 */
	public static final int CFGDestDNDBIDs = 63;

	/**
	 * (CfgDBIDList) List of DN DBIDs.
	 */
	public static final int CFGDNDBIDs = 64;

	/**
	 * (wchar_t *) Login ID of this DN that required by T-Server to register a
	 * DN.
	 */
	public static final int CFGDNLoginID = 65;

	/**
	 * (wchar_t *) The person's ID in the human resources department.
	 */
	public static final int CFGEmployeeID = 66;

	/**
	 * (wchar_t *) A fax number that is internal to the organization.
	 */
	public static final int CFGFax = 67;

	/**
	 * (wchar_t *) The person's first name.
	 */
	public static final int CFGFirstName = 68;

	/**
	 * (CfgGroupInfo) An entity that describes a group.
	 */
	public static final int CFGGroupInfo = 69;

	/**
	 * (CfgPlace) The identifier of a Place associated with this object.
	 */
	public static final int CFGHome = 70;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGHostDBID = 71;

	/**
	 * (CfgHWID) A reference to MAC Address of the host.
	 */
	public static final int CFGHWID = 72;

	/**
	 * (CfgIndex) This field can be used by the client to differentiate entries
	 * of the same kind, when other filter criteria are not enough.
	 */
	public static final int CFGIndex = 73;

	/**
	 * (wchar_t *) The host's IP address.
	 */
	public static final int CFGIPaddress = 74;

	/**
	 * (CfgFlag) Flag which indicates if the person is a (Super Administrator).
	 */
	public static final int CFGIsAdmin = 75;

	/**
	 * (CfgFlag)
	 */
	public static final int CFGIsAgent = 76;

	/**
	 * (CfgFlag)
	 */
	public static final int CFGIsChargeable = 77;

	/**
	 * (CfgFlag)
	 */
	public static final int CFGIsServer = 78;

	/**
	 * (CfgFlag)
	 */
	public static final int CFGIsServiceProvider = 79;

	/**
	 * (CfgFlag) The boolean flag. (Status) of Tenant (Multi-Tenant/Single
	 * Tenant, Default: True).
	 */
	public static final int CFGIsSuperTenant = 80;

	/**
	 * (wchar_t *) The person's last name.
	 */
	public static final int CFGLastName = 81;


	/**
	 * (CfgAgentLevel)
	 */
	public static final int CFGLevel = 82;

	/**
	 * (CFGDNType)
	 */
	public static final int CFGLinkType = 83;

	/**
	 * (CfgAccessCode) Login data structure.
	 */
	public static final int CFGLoginCode = 84;

	/**
	 * (CfgFlag) Indicator that the access code designated by the loginCode is
	 * defined for this login-ID.
	 */
	public static final int CFGLoginFlag = 85;

	/**
	 * (CfgDBIDList)List of Manager DBIDs with (work-group) permission for the
	 * Role.
	 */
	public static final int CFGManagerDBIDs = 86;

	/**
	 * (wchar_t *) A mobile number that is in the organization's infrastructure.
	 */
	public static final int CFGMobile = 87;

	/**
	 * (wchar_t *) A modem number that is in the organization's infrastructure.
	 */
	public static final int CFGModem = 88;

	/**
	 * (wchar_t *)
	 */
	public static final int CFGName = 89;

	/**
	 * (wchar_t *)
	 **/
	public static final int CFGNumber = 90;

	/**
	 * (wchar_t *) An office number.
	 */
	public static final int CFGOffice = 91;

	/**
	 * (CfgOptList) Object options.
	 */
	public static final int CFGOptions = 92;

	/**
	 * (wchar_t *) OS name and service Pack.
	 */
	public static final int CFGOSinfo = 93;

	/**
	 * (wchar_t *) OS required to support the operation of Configuration
	 * Manager.
	 */
	public static final int CFGOStype = 94;

	/**
	 * (wchar_t *) OS Version.
	 */
	public static final int CFGOSversion = 95;

	/**
	 * (wchar_t *) A pager number that is in the organization's infrastructure.
	 */
	public static final int CFGPager = 96;

	/**
	 * (wchar_t *)
	 */
	public static final int CFGPassword = 97;

	/**
	 * (CfgDBID) The CfgStruct bitmask of object properties.
	 */
	public static final int CFGPermissionMask = 98;

	/**
	 * (CfgPhones)
	 */
	public static final int CFGPhones = 99;

	/**
	 * (wchar_t *) The person's comment.
	 */
	public static final int CFGPhonesComment = 100;

	/**
	 * (CfgSwitch) The switch where this DN is located.
	 */
	public static final int CFGPhysSwitchDBID = 101;

	/**
	 * (CfgDBID) To which place should be associated with to this DN.
	 */
	public static final int CFGPlaceDBID = 102;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGPlaceDBIDs = 103;

	/**
	 * (wchar_t *) The port for MCR network transactions.
	 */
	public static final int CFGPort = 104;

	/**
	 * (CfgDBID) The DBID of the Person to which this Place is assigned.
	 */
	public static final int CFGProviderPersonDBID = 105;

	/**
	 * (CfgDBIDList) List of DN DBIDs.
	 */
	public static final int CFGRouteDNDBIDs = 106;

	/**
	 * (CfgAppServer) Connection parameters to other Applications in addition to
	 * or instead of the ones in CfgConnection.
	 */
	public static final int CFGServerInfo = 107;

	/**
	 * (CfgDBID) The DBID of the service.
	 */
	public static final int CFGServiceDBID = 108;

	/**
	 * (CfgAppServerInfo) Service info.
	 */
	public static final int CFGServiceInfo = 109;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGSkillDBID = 110;

	/**
	 * (CfgStringList) Skill-level pairs.
	 */
	public static final int CFGSkillLevels = 111;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGSubcodes = 112;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGSwitchAccessCodes = 113;

	/**
	 * (CfgDBID) DBID of the switch.
	 */
	public static final int CFGSwitchDBID = 114;

	/**
	 * (CfgDBID) A single tenant for DN.
	 */
	public static final int CFGTenantDBID = 115;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGTenantDBIDs = 116;

	/**
	 * (CfgDBID) The identifier of a Person this Agent Info is associated with.
	 */
	public static final int CFGTenantPersonDBID = 117;

	/**
	 * (wchar_t *) An integer that specifies the number of milliseconds
	 * Configuration Server allows for the application response.
	 */
	public static final int CFGTimeout = 118;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGTServerDBID = 119;


	/**
	 * (CfgDNType)
	 */
	public static final int CFGType = 120;

	/**
	 * (wchar_t *)
	 */
	public static final int CFGUserName = 121;

	/**
	 * (wchar_t *)
	 */
	public static final int CFGVersion = 122;

	/**
	 * (int)
	 */
	public static final int CFGWrapupTime = 123;

	/**
	 * (wchar_t *)
	 */
	public static final int CFGDNRange = 124;

	/**
	 * (Boolean)
	 */
	public static final int CFGRegisterAll = 125;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGAddedDNs = 126;

	/**
	 * (wchar_t *)
	 */
	public static final int CFGAlias = 127;

	/**
	 * (int)
	 */
	public static final int CFGAttempts = 128;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGCapacityTableDBID = 129;

	/**
	 * (CfgStatIntervalList)
	 */
	public static final int CFGChangedStatIntervals = 130;

	/**
	 * (CfgOptionList)
	 */
	public static final int CFGChangedUserProperties = 131;

	/**
	 * (char *)
	 */
	public static final int CFGDay = 132;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGDeletedStatDayDBIDs = 133;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGDeletedStatIntervals = 134;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGDeletedUserProperties = 135;

	/**
	 * (CfgAgentLogin)
	 */
	public static final int CFGDeltaAgentLogin = 136;

	/**
	 * (CfgDeltaHost)
	 */
	public static final int CFGDeltaHost = 137;

	/**
	 * (CfgDeltaPhysicalSwitch)
	 */
	public static final int CFGDeltaPhysicalSwitch = 138;

	/**
	 * (CfgDeltaScript)
	 */
	public static final int CFGDeltaScript = 139;

	/**
	 * (CfgDeltaSkill)
	 */
	public static final int CFGDeltaSkill = 140;

	/**
	 * (CfgDeltaStatDay)
	 */
	public static final int CFGDeltaStatDay = 141;

	/**
	 * (CfgDeltaStatTable)
	 */
	public static final int CFGDeltaStatTable = 142;

	/**
	 * (CfgDeltaTransaction)
	 */
	public static final int CFGDeltaTransaction = 143;

	/**
	 * (wchar_t *)
	 */
	public static final int CFGDescription = 144;

	/**
	 * (wchar_t *)
	 */
	public static final int CFGEndTime = 145;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGGroupDBID = 146;

	/**
	 * (wchar_t *)
	 */
	public static final int CFGIntervalLength = 147;

	/**
	 * (wchar_t *)
	 */
	public static final int CFGIsDayOfWeek = 148;

	/**
	 * (int)
	 */
	public static final int CFGMaxValue = 149;

	/**
	 * (int)
	 */
	public static final int CFGMinValue = 150;

	/**
	 * (CfgTarget)
	 */
	public static final int CFGOverride = 151;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGQuotaTableDBID = 152;

	/**
	 * (int)
	 */
	public static final int CFGRecordPeriod = 153;

	/**
	 * (CfgRouteType)
	 */
	public static final int CFGRouteType = 154;

	/**
	 * (wchar_t *)
	 */
	public static final int CFGStartTime = 155;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGStatDayDBIDs = 156;

	/**
	 * (CfgFlag)
	 */
	public static final int CFGState = 157;

	/**
	 * (CfgStatIntervalList)
	 */
	public static final int CFGStatIntervals = 158;

	/**
	 * (int)
	 */
	public static final int CFGTargetValue = 159;


	/**
	 * (CfgTrunks)
	 */
	public static final int CFGTrunks = 160;

	/**
	 * (CfgOptionList)
	 */
	public static final int CFGUserProperties = 161;

	/**
	 * (CfgDBID) The identifier of a Application Prototype of which an object is
	 * a part.
	 */
	public static final int CFGAppPrototypeDBID = 162;

	/**
	 * (CfgDeltaAppPrototype)
	 */
	public static final int CFGDeltaAppPrototype = 163;

	/**
	 * (CfgDBIDList) List of DN DBIDs.
	 */
	public static final int CFGDNs = 164;

	/**
	 * (CfgDBIDList) List of changed DNs (change set).
	 */
	public static final int CFGChangedDNs = 165;

	/**
	 * (CfgTarget)
	 */
	public static final int CFGTargetType = 166;

	/**
	 * (CfgTarget)
	 */
	public static final int CFGDnSource = 167;

	/**
	 * (CfgTarget)
	 */
	public static final int CFGDestinationSource = 168;

	/**
	 * (CfgTarget)
	 */
	public static final int CFGLocationSource = 169;

	/**
	 * (CfgTarget)
	 */
	public static final int CFGDnisSource = 170;

	/**
	 * (CfgTarget)
	 */
	public static final int CFGReasonSource = 171;

	/**
	 * (CfgTarget)
	 */
	public static final int CFGExtensionSource = 172;

	/**
	 * (CfgFlag)
	 */
	public static final int CFGUseOverride = 173;

	/**
	 * (CfgDNSwitchSpecificType)
	 */
	public static final int CFGSwitchSpecificType = 174;

	/**
	 * (CfgDBIDList) List of the group member DBIDs that might be of any object
	 * type.
	 */
	public static final int CFGMemberIDs = 175;

	/**
	 * (CfgAccessGroup)
	 */
	public static final int CFGDeltaAccessGroup = 176;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGDeletedMemberIDs = 177;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGAddedMemberIDs = 178;

	/**
	 * (int)
	 */
	public static final int CFGAccessMask = 179;

	/**
	 * (int)
	 */
	public static final int CFGCount = 180;

	/**
	 * (char *)
	 */
	public static final int CFGAccount = 181;

	/**
	 * (char *)
	 */
	public static final int CFGOwnerID = 182;

	/**
	 * (CfgFolder)
	 */
	public static final int CFGDeltaFolder = 183;

	/**
	 * (CfgAccessNumberGroup)
	 */
	public static final int CFGAccessNumbers = 184;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGDeletedAccessNumbers = 185;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGLADANSwitchDBID = 186;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGLADANNumber = 187;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGLDDANSwitchDBID = 188;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGLDDANNumber = 189;

	/**
	 * (char *)
	 */
	public static final int CFGDate = 190;

	/**
	 * (int)
	 */
	public static final int CFGLength = 191;

	/**
	 * (CfgFieldType)
	 */
	public static final int CFGFieldType = 192;

	/**
	 * (char *)
	 */
	public static final int CFGDefaultValue = 193;

	/**
	 * (CFGFlag)
	 */
	public static final int CFGIsPrimaryKey = 194;

	/**
	 * (CFGFlag)
	 */
	public static final int CFGIsUnique = 195;

	/**
	 * (CFGFlag)
	 */
	public static final int CFGIsNullable = 196;

	/**
	 * (CfgField)
	 */
	public static final int CFGDeltaField = 197;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGFieldDBIDs = 198;

	/**
	 * (CfgFormat)
	 */
	public static final int CFGDeltaFormat = 199;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGDeletedFieldDBIDs = 200;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGDbAccessDBID = 201;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGFormatDBID = 202;

	/**
	 * (char *)
	 */
	public static final int CFGDbTableName = 203;

	/**
	 * (CfgDeltaTableAccess)
	 */
	public static final int CFGDeltaTableAccess = 204;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGTableAccessDBID = 205;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGFilterDBID = 206;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGTreatmentDBIDs = 207;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGLogTableAccessDBID = 208;

	/**
	 * (time_t)
	 */
	public static final int CFGTimeFrom = 209;

	/**
	 * (time_t)
	 */
	public static final int CFGTimeUntil = 210;

	/**
	 * (int)
	 */
	public static final int CFGMaxAttempts = 211;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGScriptDBID = 212;

	/**
	 * (CfgDeltaCallingList)
	 */
	public static final int CFGDeltaCallingList = 213;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGDeletedTreatmentDBIDs = 214;


	/**
	 * (CfgDBIDList) List of Calling List DBIDs in the Campaign Group.
	 */
	public static final int CFGCallingLists = 215;

	/**
	 * (CfgDBIDList) List of changed Campaign Group DBIDs in Campaign Group
	 * object.
	 */
	public static final int CFGCampaignGroups = 216;

	/**
	 * (CfgDeltaCampaign) .
	 */
	public static final int CFGDeltaCampaign = 217;

	/**
	 * (CfgDBIDList) List of deleted Calling List DBIDs in the Campaign Group
	 * object.
	 */
	public static final int CFGDeletedCallingListDBIDs = 218;

	/**
	 * (CfgDBIDList) List of changed Calling List DBIDs in the Campaign Group
	 * object.
	 */
	public static final int CFGChangedCallingLists = 219;

	/**
	 * (CfgDBIDList) List of deleted Campaign Group DBIDs in the Campaign
	 * object.
	 */
	public static final int CFGDeletedCampaignGroupDBIDs = 220;

	/**
	 * (CfgDBIDList) List of changed Campaign Group DBIDs in the Campaign Group
	 * object.
	 */
	public static final int CFGChangedCampaignGroups = 221;

	/**
	 * (CFGCallResult) .
	 */
	public static final int CFGCallResult = 222;

	/**
	 * (int) Record action code.
	 */
	public static final int CFGRecActionCode = 223;

	/**
	 * (char *) Date and Time.
	 */
	public static final int CFGDateTime = 224;

	/**
	 * (int) Cycle Attempts.
	 */
	public static final int CFGCycleAttempt = 225;

	/**
	 * (char *) Interval.
	 */
	public static final int CFGInterval = 226;

	/**
	 * (int) Increment.
	 */
	public static final int CFGIncrement = 227;

	/**
	 * (int) Call Action Code.
	 */
	public static final int CFGCallActionCode = 228;

	/**
	 * (CfgDBID) Destination DN DBID.
	 */
	public static final int CFGDestDNDBID = 229;

	/**
	 * (CfgDeltaTreatment) A deltaObj of CfgTreatment.
	 */
	public static final int CFGDeltaTreatment = 230;

	/**
	 * (CfgDeltaFilter) A deltaObj of CfgFilter.
	 */
	public static final int CFGDeltaFilter = 231;

	/**
	 * (int) Time Zone Offset.
	 */
	public static final int CFGOffset = 232;

	/**
	 * (CFGFlag)
	 */
	public static final int CFGIsDSTObserved = 233;

	/**
	 * (char*)
	 */
	public static final int CFGDSTStartDate = 234;

	/**
	 * (char*)
	 */
	public static final int CFGDSTStopDate = 235;

	/**
	 * (char*)
	 */
	public static final int CFGNameNetscape = 236;

	/**
	 * (char*)
	 */
	public static final int CFGNameMSExplorer = 237;

	/**
	 * (CfgDeltaTimeZone) A deltaObj of CfgTimeZone.
	 */
	public static final int CFGDeltaTimeZone = 238;

	/**
	 * (CfgFlag) Is TZ Cachable?
	 */
	public static final int CFGIsCachable = 239;

	/**
	 * (int) Update Timeout.
	 */
	public static final int CFGUpdateTimeout = 240;

	/**
	 * (CfgDBID) Access Number Group LA CLI.
	 */
	public static final int CFGLACLICallingListDBID = 241;

	/**
	 * (int) Access Number Group La CLI share.
	 */
	public static final int CFGLACLIShare = 242;

	/**
	 * (CfgFlag) Access Number Group LA CLI IsActive.
	 */
	public static final int CFGLACLIIsActive = 243;

	/**
	 * (CfgDBID) Access Number Group LC CLI.
	 */
	public static final int CFGLCCLICallingListDBID = 244;

	/**
	 * (int) Access Number Group Lc CLI share.
	 */
	public static final int CFGLCCLIShare = 245;

	/**
	 * (CfgFlag) Access Number Group LC CLI IsActive.
	 */
	public static final int CFGLCCLIIsActive = 246;

	/**
	 * (CfgDBID) LA-CGI Group DBID.
	 */
	public static final int CFGLACGIGroupDBID = 247;

	/**
	 * (int) GroupType.
	 */
	public static final int CFGLACGIGroupType = 248;

	/**
	 * (char *) Group Description.
	 */
	public static final int CFGLACGIDescription = 249;

	/**
	 * (CfgDBID) Dialer.
	 */
	public static final int CFGLACGIDialerDBID = 250;

	/**
	 * (CfgDBID) Stat. Server.
	 */
	public static final int CFGLACGIStatServerDBID = 251;

	/**
	 * (CfgFlag) Is this group active?
	 */
	public static final int CFGLACGIIsActive = 252;

	/**
	 * (int) Dial Mode.
	 */
	public static final int CFGLACGIDialMode = 253;

	/**
	 * (CfgDBID) Origination DN DBID.
	 */
	public static final int CFGLACGIOrigDNDBID = 254;

	/**
	 * (int) No. of channels.
	 */
	public static final int CFGLACGINumOfChannels = 255;

	/**
	 * (int) Operating mode.
	 */
	public static final int CFGLACGIOperationMode = 256;

	/**
	 * (int) Minimum recording buffer size.
	 */
	public static final int CFGLACGIMinRecBuffSize = 257;

	/**
	 * (int) Optimum recording buffer size.
	 */
	public static final int CFGLACGIOptRecBuffSize = 258;

	/**
	 * (int) Optimization method.
	 */
	public static final int CFGLACGIOptMethod = 259;

	/**
	 * (int) Optimization method value.
	 */
	public static final int CFGLACGIOptMethodValue = 260;

	/**
	 * (CfgDBID) Script DBID.
	 */
	public static final int CFGLACGIScriptDBID = 261;

	/**
	 * (CfgDBID) LC-CGI Group DBID.
	 */
	public static final int CFGLCCGIGroupDBID = 262;

	/**
	 * (int) GroupType.
	 */
	public static final int CFGLCCGIGroupType = 263;

	/**
	 * (char *) Group Description.
	 */
	public static final int CFGLCCGIDescription = 264;

	/**
	 * (CfgDBID) Dialer DBID.
	 */
	public static final int CFGLCCGIDialerDBID = 265;

	/**
	 * (CfgDBID) Stat. Server.
	 */
	public static final int CFGLCCGIStatServerDBID = 266;

	/**
	 * (CfgFlag) Is this group active?
	 */
	public static final int CFGLCCGIIsActive = 267;

	/**
	 * (int) Dial Mode.
	 */
	public static final int CFGLCCGIDialMode = 268;

	/**
	 * (CfgDBID) Origination DN DBID.
	 */
	public static final int CFGLCCGIOrigDNDBID = 269;

	/**
	 * (int) No. of Channels.
	 */
	public static final int CFGLCCGINumOfChannels = 270;

	/**
	 * (int) Operating mode.
	 */
	public static final int CFGLCCGIOperationMode = 271;

	/**
	 * (int) Minimum recording buffer size.
	 */
	public static final int CFGLCCGIMinRecBuffSize = 272;

	/**
	 * (int) Optimum recording buffer size.
	 */
	public static final int CFGLCCGIOptRecBuffSize = 273;

	/**
	 * (int) Optimization method.
	 */
	public static final int CFGLCCGIOptMethod = 274;

	/**
	 * (int) Optimization method value.
	 */
	public static final int CFGLCCGIOptMethodValue = 275;

	/**
	 * (CfgDBID) Script DBID.
	 */
	public static final int CFGLCCGIScriptDBID = 276;

	/**
	 * (CfgDeltaVoicePrompt).
	 */
	public static final int CFGDeltaVoicePrompt = 277;

	/**
	 * (CfgFlexibleProperties) List of user-defined key-value pairs
	 */
	public static final int CFGFlexibleProperties = 278;

	/**
	 * (CfgDBIDList) List of deleted user-defined key-value pairs
	 */
	public static final int CFGDeletedFlexibleProperties = 279;

	/**
	 * (CfgFlexibleProperties) List of changed user-defined key-value pairs
	 */
	public static final int CFGChangedFlexibleProperties = 280;

	/**
	 * (char*) Absolute path to application working directory
	 */
	public static final int CFGWorkDirectory = 281;

	/**
	 * (char*) The application command-line argument
	 **/
	public static final int CFGCommandLine = 282;

	/**
	 * (CfgFlag) Defines if Management Layer should restart server if the
	 * application fail
	 */
	public static final int CFGAutoRestart = 283;

	/**
	 * (int) Defines a time period during which Management Layer must wait the
	 * application to start
	 */
	public static final int CFGStartupTimeout = 284;

	/**
	 * (int) Defines a time period during which Management Layer must wait the
	 * application to stop
	 */
	public static final int CFGShutdownTimeout = 285;

	/**
	 * (char *) The port for Management Layer network transactions.
	 */
	public static final int CFGLCAPort = 286;

	/**
	 * (CfgDBID) The DBID of the Solution Template
	 */
	public static final int CFGSolutionTemplateDBID = 287;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGComponents = 288;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGSCSDBID = 289;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGAssignedTenantDBID = 290;

	/**
	 * (char*) Defines the name of solution type relevant for Solution Template
	 */
	public static final int CFGSolutionType = 291;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGDeletedComponents = 292;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGChangedComponents = 293;

	/**
	 * (char*)
	 */
	public static final int CFGLogEventID = 294;

	/**
	 * (char*) Criteria for searching a Solution Template DBID
	 */
	public static final int CFGSelectionMode = 295;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGAppDBID = 296;
	/**
	 * (CfgDeltaSolutionTemplate)
	 */
	public static final int CFGDeltaSolutionTemplate = 297;


	/**
	 * (char *)
	 */
	public static final int CFGCategory = 298;

	public static final int CFGAlarmDetectEvent = 299;

	public static final int CFGAlarmRemovalEvent = 300;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGAlarmDetectScriptDBID = 301;

	/**
	 * (int)
	 */
	public static final int CFGClearanceTimeout = 302;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGReactionScriptDBIDs = 303;

	/**
	 * (int)
	 */
	public static final int CFGIsMasked = 304;

	/**
	 * (DeltaAlarmCondition)
	 */
	public static final int CFGDeltaAlarmCondition = 305;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGDeletedReactionScriptDBIDs = 306;

	public static final int CFGPortNumber = 307;

	public static final int CFGIVRType = 308;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGDNDBID = 309;

	/**
	 * (DeltaIVRPort)
	 */
	public static final int CFGDeltaIVRPort = 310;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGPortDBIDs = 311;

	/**
	 * (CfgDBID)
	 */
	public static final int CFGIVRServerDBID = 312;

	/**
	 * (DeltaIVR)
	 */
	public static final int CFGDeltaIVR = 313;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGDeletedPortDBIDs = 314;

	public static final int CFGAppVersion = 315;

	/**
	 * (int) The startup order in a group during solution start-up
	 */
	public static final int CFGStartupPriority = 316;

	/**
	 * (CfgFlag) Indicator whether application is required for starting solution
	 */
	public static final int CFGIsOptional = 317;

	/**
	 * (CfgDBIDList) List of DBIDs to be passed to configuration object
	 */
	public static final int CFGObjectIDs = 318;

	/**
	 * (CfgDBIDList) List of deleted object DBIDs.
	 */
	public static final int CFGDeletedObjectIDs = 319;

	/**
	 * Max Object Property
	 */
	public static final int CFGMaxObjectProperty = 320;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaItemID = 321;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaItemStyle = 322;

	/**
	 * (String)
	 */
	public static final int CFGSchemaItemName = 323;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaItemRefID = 324;

	/**
	 * (Integer)
	 */
	public static final int CFGSyntaxID = 325;

	/**
	 * (Integer)
	 */
	public static final int CFGAttrID = 326;

	/**
	 * (Integer)
	 */
	public static final int CFGClassAttrs = 327;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaItemsNumber = 328;

	/**
	 * (Integer)
	 */
	public static final int CFGMsgEventType = 329;

	/**
	 * (Integer)
	 */
	public static final int CFGMsgParamList = 330;

	/**
	 * (Integer)
	 */
	public static final int CFGEnumPairs = 331;

	/**
	 * (String)
	 */
	public static final int CFGPropDefaultValue = 332;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaProtocolID = 333;

	/**
	 * (String)
	 */
	public static final int CFGSchemaProtocolName = 334;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaErrorPackCode = 335;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaPackCodeSet = 336;

	/**
	 * (long)
	 */
	public static final int CFGSchemaServerVersion = 337;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaServerHostID = 338;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaSyntaxTable = 339;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaAttrTable = 340;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaClassTable = 341;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaDeltaTable = 342;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaStructTable = 343;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaMsgAttrTable = 344;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaMsgTable = 345;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaBriefTable = 346;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaEnumTable = 347;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaErrorTable = 348;

	/**
	 * (CfgDBID) The DBID of the SWitch
	 */
	public static final int CFGFromSwitchDBID = 349;


	/**
	 * (Integer)
	 */
	public static final int CFGMemberDBID = 350;

	/**
	 * (Integer)
	 */
	public static final int CFGMemberCSID = 351;

	/**
	 * (CfgDBIDList)
	 */
	public static final int CFGPersonDBID = 352;

	/**
	 * (Integer)
	 */
	public static final int CFGMemberType = 353;

	/**
	 * (Integer)
	 */
	public static final int CFGSwitchType = 354;

	/**
	 * (Integer)
	 */
	public static final int CFGDnGroupType = 355;

	/**
	 * (Integer)
	 */
	public static final int CFGChargeType = 356;

	/**
	 * (Integer)
	 */
	public static final int CFGHostType = 357;

	/**
	 * (Integer)
	 */
	public static final int CFGScriptType = 358;

	/**
	 * (Integer)
	 */
	public static final int CFGActionCodeType = 359;

	/**
	 * (Integer)
	 */
	public static final int CFGActionCodeDBID = 360;

	/**
	 * (Integer)
	 */
	public static final int CFGIntervalCount = 361;

	/**
	 * (Integer)
	 */
	public static final int CFGStatValue1 = 362;

	/**
	 * (Integer)
	 */
	public static final int CFGStatValue2 = 363;

	/**
	 * (Integer)
	 */
	public static final int CFGStatValue3 = 364;

	/**
	 * (Integer)
	 */
	public static final int CFGStatValue4 = 365;

	/**
	 * (Integer)
	 */
	public static final int CFGStatDayDBID = 366;

	/**
	 * (String)
	 */
	public static final int CFGTableType = 367;

	/**
	 * (Integer)
	 */
	public static final int CFGObjectType = 368;

	/**
	 * (String)
	 */
	public static final int CFGCSID = 369;

	/**
	 * (Integer)
	 */
	public static final int CFGCampaignDBID = 370;

	/**
	 * (Integer)
	 */
	public static final int CFGDataType = 371;

	/**
	 * (Integer)
	 */
	public static final int CFGAlarmConditionDBID = 372;

	/**
	 * (Integer)
	 */
	public static final int CFGObjectDBID = 373;

	/**
	 * (Integer)
	 */
	public static final int CFGTransactionType = 374;

	/**
	 * (Integer)
	 */
	public static final int CFGCountACE = 375;

	/**
	 * (Integer)
	 */
	public static final int CFGACEArray = 376;

	/**
	 * (Integer)
	 */
	public static final int CFGAccessID = 377;

	/**
	 * (Integer)
	 */
	public static final int CFGObjectID = 378;

	/**
	 * (String)
	 */
	public static final int CFGTenantName = 379;

	/**
	 * (Integer)
	 */
	public static final int CFGDeletedDNsDBIDs = 380;

	/**
	 * (String)
	 */
	public static final int CFGHostName = 381;

	/**
	 * (String)
	 */
	public static final int CFGHostAddress = 382;

	/**
	 * (Integer)
	 */
	public static final int CFGMajorVersion = 383;

	/**
	 * (Integer)
	 */
	public static final int CFGMinorVersion = 384;

	/**
	 * (Integer)
	 */
	public static final int CFGBuildNumber = 385;

	/**
	 * (Integer)
	 */
	public static final int CFGBuildIndex = 386;

	/**
	 * (Integer)
	 */
	public static final int CFGStructureVersion = 387;

	/**
	 * (Integer)
	 */
	public static final int CFGErrorClass = 388;

	/**
	 * (Integer)
	 */
	public static final int CFGErrorLevel = 389;

	/**
	 * (Integer)
	 */
	public static final int CFGRedundancyType = 390;

	/**
	 * (Integer)
	 */
	public static final int CFGIsPrimary = 391;

	/**
	 * (Integer)
	 */
	public static final int CFGAppServerDBID = 392;

	/**
	 * (Integer)
	 */
	public static final int CFGConnProtocol = 393;

	/**
	 * (Integer)
	 */
	public static final int CFGTimoutLocal = 394;

	/**
	 * (Integer)
	 */
	public static final int CFGTimoutRemote = 395;

	/**
	 * (Integer)
	 */
	public static final int CFGTraceMode = 396;

	/**
	 * (Integer)
	 **/
	public static final int CFGChangedAppServerDBIDs = 397;

	/**
	 * (Integer)
	 */
	public static final int CFGSchemaFilterTable = 398;

	/**
	 * (Integer)
	 */
	public static final int CFGLinkClassID = 399;

	/**
	 * (Integer)
	 */
	public static final int CFGLinkAttrID = 400;

	/**
	 * (Integer)
	 */
	public static final int CFGParentID = 401;

	/**
	 * (Integer)
	 */
	public static final int CFGErrorLogID = 402;

	/**
	 * (Integer)
	 */
	public static final int CFGComponentDefs = 403;

	/**
	 * (Integer)
	 */
	public static final int CFGStartupType = 404;

	/**
	 * (Integer)
	 */
	public static final int CFGCommandLineArguments = 405;

	/**
	 * (Integer)
	 */
	public static final int CFGStatTableType = 406;

	/**
	 * (Integer)
	 */
	public static final int CFGIVRDBID = 407;

	/**
	 * (Integer)
	 */
	public static final int CFGCapacityRuleDBID = 408;

	/**
	 * (Integer)
	 */
	public static final int CFGDefaultCapacityRuleDBID = 409;

	/**
	 * (Integer)
	 */
	public static final int CFGDeletedComponentDefinitions = 410;

	/**
	 * (Integer)
	 */
	public static final int CFGChangedComponentDefinitions = 411;

	/**
	 * (Integer)
	 */
	public static final int CFGAccessGroupTypeProp = 412;

	/**
	 * (Integer)
	 */
	public static final int CFGEnumeratorDBID = 413;

	/**
	 * (Integer)
	 */
	public static final int CFGIsDefault = 414;

	/**
	 * (Integer)
	 */
	public static final int CFGObjectiveRecords = 415;

	/**
	 * (Integer)
	 */
	public static final int CFGMediaTypeDBID = 416;

	/**
	 * (Integer)
	 */
	public static final int CFGServiceTypeDBID = 417;

	/**
	 * (Integer)
	 */
	public static final int CFGCustomerSegmentDBID = 418;

	/**
	 * (Integer)
	 */
	public static final int CFGObjectiveThreshold = 419;

	/**
	 * (Integer)
	 */
	public static final int CFGObjectiveDelta = 420;

	/**
	 * (Integer)
	 */
	public static final int CFGDeltaEnumerator = 421;

	/**
	 * (Integer)
	 */
	public static final int CFGDeltaEnumeratorValue = 422;

	/**
	 * (Integer)
	 */
	public static final int CFGDeltaObjectiveTable = 423;

	/**
	 * (Integer)
	 */
	public static final int CFGDeletedObjectiveRecords = 424;

	/**
	 * (Integer)
	 */
	public static final int CFGChangedObjectiveRecords = 425;

	/**
	 * (Integer)
	 */
	public static final int CFGClearanceScriptDBIDs = 426;

	/**
	 * (Integer)
	 */
	public static final int CFGDeletedClearanceScriptDBIDs = 427;

	/**
	 * MIN_VALUE
	 **/
	public static final int MIN_VALUE = 0;

	/**
	 * MAX_VALUE
	 **/
	public static final int MAX_VALUE = 427;

	/**
	 * OUT_OF_RANGE
	 **/
	public static final int OUT_OF_RANGE = Integer.MAX_VALUE;

	/**
	 * Accessor methods.
	 * <p>
	 * Returns the text form of the given value.
	 *
	 * @param value value of the parameter.
	 * @return String value of the parameter in text format.
	 */
	public String toString(int value) {

		if (value == Integer.MAX_VALUE) {
			return "valueOutOfRange";
		}

		if (value < CfgObjectProperty.MIN_VALUE || value > CfgObjectProperty.MAX_VALUE) {
			return "";
		}

		return CfgObjectPropertyStr[value];
	}

	/**
	 * Constructor
	 *
	 * @param value value to init
	 * @throws CfgWrongAPIParametersException if value is outside allowable values
	 */
	public CfgObjectProperty(int value) throws CfgWrongAPIParametersException {
		if (value < CfgObjectProperty.MIN_VALUE || value > CfgObjectProperty.MAX_VALUE) {
			throw (new CfgWrongAPIParametersException());
		}

		this.enumValue = value;
	}

	/**
	 * Constructor
	 */
	protected CfgObjectProperty() {
		this.enumValue = CfgObjectProperty.OUT_OF_RANGE;
	}

	/**
	 * An array holding the textual values for the constants.
	 **/
	private static final String[] CfgObjectPropertyStr = {"none", "abbr", "accessCode", "addedAgentDBIDs",
			"addedPlaceDBIDs", "address", "addressLine1", "addressLine2", "addressLine3", "addressLine4", "addressLine5",
			"agentDBIDs", "agentInfo", "agentLoginDBID", "agentLogins", "appRank", "appRanks", "appServerDBIDs",
			"appServicePermissions", "appType", "assignedTenantDBIDs", "association", "backupServerDBID", "birthdate",
			"changedAgentLogins", "changedAppRanks", "changedAppServicePermissions", "changedOptions",
			"changedServiceInfo", "changedSkillLevels", "chargeableNumber", "code", "comment", "contactPersonDBID",
			"DBID", "deletedAgentDBIDs", "deletedAgentLoginDBIDs", "deletedAppRanks", "deletedAppServerDBIDs",
			"deletedAppServicePermissions", "deletedAssignedTenantDBIDs", "deletedDestDNDBIDs", "deletedDNDBIDs",
			"deletedManagerDBIDs", "deletedOptions", "deletedPlaceDBIDs", "deletedRouteDNDBIDs", "deletedServiceDBIDs",
			"deletedSkillDBIDs", "deletedSubcodes", "deletedSwitchAccessCodes", "deletedTenantDBIDs", "deltaActionCode",
			"deltaAgentInfo", "deltaApplication", "deltaDN", "deltaGroup", "deltaGroupInfo", "deltaPerson",
			"deltaPlace", "deltaService", "deltaSwitch", "deltaTenant", "destDNDBIDs", "DNDBIDs", "DNLoginID",
			"employeeID", "fax", "firstName", "groupInfo", "home", "hostDBID", "HWID", "index", "IPaddress", "isAdmin",
			"isAgent", "isChargeable", "isServer", "isServiceProvider", "isSuperTenant", "lastName", "level",
			"linkType", "loginCode", "loginFlag", "managerDBIDs", "mobile", "modem", "name", "number", "office",
			"options", "OSinfo", "OStype", "OSversion", "pager", "password", "permissionMask", "phones", "phonesComment",
			"physSwitchDBID", "placeDBID", "placeDBIDs", "port", "providerPersonDBID", "routeDNDBIDs", "serverInfo",
			"serviceDBID", "serviceInfo", "skillDBID", "skillLevels", "subcodes", "switchAccessCodes", "switchDBID",
			"tenantDBID", "tenantDBIDs", "tenantPersonDBID", "timeout", "TServerDBID", "type", "userName", "version",
			"wrapupTime", "DNRange", "registerAll", "addedDNs", "alias", "attempts", "capacityTableDBID",
			"changedStatIntervals", "changedUserProperties", "day", "deletedStatDayDBIDs", "deletedStatIntervals",
			"deletedUserProperties", "deltaAgentLogin", "deltaHost", "deltaPhysicalSwitch", "deltaScript", "deltaSkill",
			"deltaStatDay", "deltaStatTable", "deltaTransaction", "description", "endTime", "groupDBID", "intervalLength",
			"isDayOfWeek", "maxValue", "minValue", "override", "quotaTableDBID", "recordPeriod", "routeType",
			"startTime", "statDayDBIDs", "state", "statIntervals", "targetValue", "trunks", "userProperties",
			"appPrototypeDBID", "deltaAppPrototype", "DNs", "changedDNs", "targetType", "dnSource", "destinationSource",
			"locationSource", "dnisSource", "reasonSource", "extensionSource", "useOverride", "switchSpecificType",
			"memberIDs", "deltaAccessGroup", "deletedMemberIDs", "addedMemberIDs", "accessMask", "count", "account",
			"ownerID", "deltaFolder", "accessNumbers", "deletedAccessNumbers", "LADANSwitchDBID", "LADANNumber",
			"LDDANSwitchDBID", "LDDANNumber", "date", "length", "fieldType", "defaultValue", "isPrimaryKey", "isUnique",
			"isNullable", "deltaField", "fieldDBIDs", "deltaFormat", "deletedFieldDBIDs", "dbAccessDBID", "formatDBID",
			"dbTableName", "deltaTableAccess", "tableAccessDBID", "filterDBID", "treatmentDBIDs", "logTableAccessDBID",
			"timeFrom", "timeUntil", "maxAttempts", "scriptDBID", "deltaCallingList", "deletedTreatmentDBIDs",
			"callingLists", "campaignGroups", "deltaCampaign", "deletedCallingListDBIDs", "changedCallingLists",
			"deletedCampaignGroupDBIDs", "changedCampaignGroups", "callResult", "recActionCode", "dateTime",
			"cycleAttempt", "interval", "increment", "callActionCode", "destDNDBID", "deltaTreatment", "deltaFilter",
			"offset", "isDSTObserved", "DSTStartDate", "DSTStopDate", "nameNetscape", "nameMSExplorer", "deltaTimeZone",
			"isCachable", "updateTimeout", "LACLICallingListDBID", "LACLIShare", "LACLIIsActive",
			"LCCLICallingListDBID", "LCCLIShare", "LCCLIIsActive", "LACGIGroupDBID", "LACGIGroupType",
			"LACGIDescription", "LACGIDialerDBID", "LACGIStatServerDBID", "LACGIIsActive", "LACGIDialMode",
			"LACGIOrigDNDBID", "LACGINumOfChannels", "LACGIOperationMode", "LACGIMinRecBuffSize", "LACGIOptRecBuffSize",
			"LACGIOptMethod", "LACGIOptMethodValue", "LACGIScriptDBID", "LCCGIGroupDBID", "LCCGIGroupType",
			"LCCGIDescription", "LCCGIDialerDBID", "LCCGIStatServerDBID", "LCCGIIsActive", "LCCGIDialMode",
			"LCCGIOrigDNDBID", "LCCGINumOfChannels", "LCCGIOperationMode", "LCCGIMinRecBuffSize", "LCCGIOptRecBuffSize",
			"LCCGIOptMethod", "LCCGIOptMethodValue", "LCCGIScriptDBID", "deltaVoicePrompt", "flexibleProperties",
			"deletedFlexibleProperties", "changedFlexibleProperties", "workDirectory", "commandLine", "autoRestart",
			"startupTimeout", "shutdownTimeout", "LCAPort", "solutionTemplateDBID", "components", "SCSDBID",
			"assignedTenantDBID", "solutionType", "deletedComponents", "changedComponents", "logEventID", "useAppType",
			"appDBID", "deltaSolutionTemplate", "category", "alarmDetectEvent", "alarmRemovalEvent",
			"alarmDetectScriptDBID", "clearanceTimeout", "reactionScriptDBIDs", "isMasked", "deltaAlarmCondition",
			"deletedReactionScriptDBIDs", "portNumber", "IVRType", "DNDBID", "deltaIVRPort", "portDBIDs", "IVRServerDBID",
			"deltaIVR", "deletedPortDBIDs", "appVersion", "ordinalNumber", "isOptional", "objectIDs", "deletedObjectIDs",
			"maxObjectProperty", "schemaItemID", "schemaItemStyle", "schemaItemName", "schemaItemRefID", "syntaxID",
			"attrID", "classAttrs", "schemaItemsNumber", "msgEventType", "msgParamList", "enumPairs", "propDefaultValue",
			"schemaProtocolID", "schemaProtocolName", "schemaErrorPackCode", "schemaPackCodeSet", "schemaServerVersion",
			"schemaServerHostID", "schemaSyntaxTable", "schemaAttrTable", "schemaClassTable", "SchemaDeltaTable",
			"SchemaStructTable", "SchemaMsgAttrTable", "SchemaMsgTable", "SchemaBriefTable", "SchemaEnumTable",
			"SchemaErrorTable", "fromSwitchDBID", "memberDBID", "memberCSID", "personDBID", "memberType", "switchType",
			"dnGroupType", "chargeType", "hostType", "scriptType", "actionCodeType", "actionCodeDBID", "intervalCount",
			"statValue1", "statValue2", "statValue3", "statValue4", "statDayDBID", "tableType", "objectType", "CSID",
			"campaignDBID", "dataType", "alarmConditionDBID", "objectDBID", "transactionType", "countACE", "ACEArray",
			"accessID", "objectID", "tenantName", "deletedDNsDBIDs", "hostName", "hostAddress", "majorVersion",
			"minorVersion", "buildNumber", "buildIndex", "structureVersion", "errorClass", "errorLevel",
			"redundancyType", "isPrimary", "appServerDBID", "connProtocol", "timoutLocal", "timoutRemote", "traceMode",
			"changedAppServerDBIDs", "schemaFilterTable", "linkClassID", "linkAttrID", "parentID", "errorLogID",
			"componentDefs", "startupType", "commandLineArguments", "statTableType", "IVRDBID", "capacityRuleDBID",
			"defaultCapacityRuleDBID", "deletedComponentDefinitions", "changedComponentDefinitions",
			"accessGroupTypeProp", "enumeratorDBID", "isDefault", "objectiveRecords", "mediaTypeDBID", "serviceTypeDBID",
			"customerSegmentDBID", "objectiveThreshold", "objectiveDelta", "deltaEnumerator", "deltaEnumeratorValue",
			"deltaObjectiveTable", "deletedObjectiveRecords", "changedObjectiveRecords", "clearanceScriptDBIDs",
			"deletedClearanceScriptDBIDs",};
}
