/*
 * Maps the library's integer error codes to short human-readable messages. The named int constants
 * define each code. A static initializer fills the shared Hashtable Tbl once, at class
 * initialization, with Integer keys and String messages. ErrcodeToString is the single lookup
 * path: it returns a fixed sentinel text for -1, the stored message for a known key, and a fixed
 * fallback text for anything else. Several names share one value, such as the *_START markers and
 * the CSTA alias families, so one table entry answers for all of them, while some defined codes
 * get no entry and resolve to the fallback.
 */
package Daldario.TLib;

import java.util.Hashtable;

/**
 * Every field is a public static final int set from a literal, so each is a compile-time constant.
 * Classes that reference one get the number copied in when they are compiled, so changing a value
 * here reaches them only after they are rebuilt. The class holds no instance state, and every
 * member is static, so nothing needs an instance.
 */
public class TlibErr
{
  /**
   * Codes 40 to 43 form the first contiguous run. The next defined value is 50, so 44 through 49
   * have no name and no Tbl entry. ErrcodeToString(44), for example, falls through to "ERROR CODE
   * UNKNOWN".
   */
  static public final int TERR_NOMORE_LICENSE	                     =    40;
  /**
   * Value 41, stored as "DN is not registered". TERR_MUST_REGISTER (229) and TERR_REG_NOT_SET
   * (217) are separate keys with their own texts, so a registration failure can arrive under any
   * of these numbers, and a test for one does not match the others.
   */
  static public final int TERR_NOT_REGISTERED	                     =    41;
  /**
   * Value 42. Its text reports that another client already holds the resource.
   * TERR_RES_ACQ_ANOTHER (202) is a different number whose text reports the same kind of conflict
   * for an application, and the two are never merged by the lookup.
   */
  static public final int TERR_RESOURCE_SEIZED	                     =    42;
  /**
   * Value 43, the last of the first run. Its text says the object is already in the requested
   * state. TERR_SET_TARG_STATE (186) and TERR_ASAI_AGT_STATE (623) word similar conditions but are
   * distinct keys.
   */
  static public final int TERR_IN_SAME_STATE	                     =    43;
  /**
   * Value 50 maps to "Unspecified error", TERR_UNKNOWN (100) maps to "Unknown cause", and
   * TERR_ASAI_UNSPECIFIED (642) maps to "Unspecified". These are three keys, so code testing for a
   * generic failure by number has to name each one it means to catch.
   */
  static public final int TERR_UNKNOWN_ERROR	                     =    50;
  /**
   * Value 51, text "Unsupported operation". TERR_OP_NOT_CUR_SUP (258), TERR_API_NOT_SUP (269) and
   * TERR_API_NOT_SUP_MM (273) carry related texts under other numbers.
   */
  static public final int TERR_UNSUP_OPER	                         =    51;
  /**
   * Value 52 maps to "Internal error", and so do TERR_INTERNAL_ERR (218) and TERR_INTC_INTERNAL
   * (850). ErrcodeToString returns the identical string for all three, so only the integer tells
   * them apart.
   */
  static public final int TERR_INTERNAL	                             =    52;
  /**
   * Value 53, text "Invalid attribute". It is a general attribute check, unrelated to the
   * message-element codes 541 to 549.
   */
  static public final int TERR_INVALID_ATTR                          =    53;
  /**
   * Value 54, stored as "Switch not connected". The link-status codes such as TERR_LINK_DOWN (109)
   * and TERR_AML_DOWN (207) are separate keys with their own texts.
   */
  static public final int TERR_NO_SWITCH                             =    54;
  /**
   * Value 55 reports an incorrect protocol version. TERR_EXR_WRONG_PROTOCOL_VERSION (1003) is a
   * separate key with separate text for the routing protocol.
   */
  static public final int TERR_PROTO_VERS                            =    55;
  /**
   * Value 56, text "Invalid connection id". The CSTA-named connection identifier codes 1152 and
   * 1162 are other numbers for comparable conditions, and each has its own wording.
   */
  static public final int TERR_INV_CONNID                            =    56;
  /**
   * Value 57 maps to "Timeout", and so does TERR_GFA_TIMEOUT (1801). The returned string cannot
   * distinguish them. TERR_POLL_TIMEOUT (120), TERR_NO_RESULT_TMOUT (225) and TERR_TIMEOUT_PRF_OP
   * (236) carry different texts.
   */
  static public final int TERR_TIMEOUT                               =    57;
  /**
   * Value 58 maps to "Out of service". TERR_OUT_OF_SRVCE (528) has a near-identical name but is a
   * different number whose text refers to a position, so check the spelling when referencing
   * either one.
   */
  static public final int TERR_OUT_OF_SERVICE                        =    58;
  /**
   * Value 59. Its text says the DN is not configured, unlike TERR_NOT_REGISTERED (41), which
   * reports a configured DN that is not registered.
   */
  static public final int TERR_NOT_CONFIGURED                        =    59;
  /**
   * Value 60, text "Invalid Calling Tn". There is no incomplete-calling-Tn name; the only
   * incomplete Tn code is the called-side TERR_INCM_CALD_TN (73).
   */
  static public final int TERR_INV_CALL_TN                           =    60;
  /**
   * Value 61 closes the run that began at 50. Numbering resumes at 70, leaving 62 through 69
   * unnamed, and lookups of those values return the fallback text.
   */
  static public final int TERR_INV_CALL_DN                           =    61;
  /**
   * Value 70 opens a run that continues without holes to 99. The INCM names map to texts beginning
   * "Incomplete", and CALL versus CALD in the names separates the calling and called sides.
   */
  static public final int TERR_INCM_CALL_DN                          =    70;
  /**
   * Value 71, "Invalid Called Dn". It differs by one letter in its name from TERR_INV_CALL_DN
   * (61), the calling-side code.
   */
  static public final int TERR_INV_CALD_DN                           =    71;
  static public final int TERR_INCM_CALD_DN                          =    72;
  /**
   * Value 73, "Incomplete Called Tn", the only Tn code on the called side.
   */
  static public final int TERR_INCM_CALD_TN                          =    73;
  /**
   * Values 74 and 75 report an invalid manner on the origination and destination sides
   * respectively. TERR_INV_MANNER (170) is a third, unsided key.
   */
  static public final int TERR_INV_ORIG_MANN                         =    74;
  static public final int TERR_INV_DEST_MANN                         =    75;
  /**
   * Value 76, stored as "Invalid Origination User Type".
   */
  static public final int TERR_INV_ORIG_UTYPE                        =    76;
  /**
   * Value 77, "Invalid Customer Number". TERR_INV_CUST_NUM (167), TERR_INV_CUSTOM_NUM (406) and
   * TERR_INV_CUST_SPEC (274) hold near-identical texts, so the number, not the message, shows
   * which check produced the error.
   */
  static public final int TERR_INVLD_CSTM_NUM                        =    77;
  /**
   * Value 78, "System Or Db Error". TERR_INTC_DB_ERROR (811) is a separate key reporting a
   * potential database error.
   */
  static public final int TERR_SYS_OR_DB_ERR                         =    78;
  /**
   * Values 79 through 89 are origination-side failures. Every one of their texts begins with
   * "Origination" or ends with it ("Unable To Disconnect Origination"), except TERR_ON_HOOK (82),
   * which reads "Is On Hook".
   */
  static public final int TERR_ORIG_PTY_BSY                          =    79;
  static public final int TERR_ORIG_RSR_BLK                          =    80;
  static public final int TERR_ORIG_SET_MTN                          =    81;
  /**
   * Value 82 is the one code in the 79 to 89 origination group whose text does not mention
   * origination.
   */
  static public final int TERR_ON_HOOK                               =    82;
  /**
   * Value 83, "Origination Dn Busy". The unsided TERR_DN_BUSY (231) maps to "DN is busy", a
   * different key.
   */
  static public final int TERR_ORIG_DN_BUSY                          =    83;
  static public final int TERR_ORIG_RING                             =    84;
  /**
   * Value 85, "Unable To Disconnect Origination".
   */
  static public final int TERR_UNABL_DISC_ORIG                       =    85;
  static public final int TERR_ORIG_ACCS_BLK                         =    86;
  /**
   * Value 87, whose text reports the origination on permanent hold. TERR_PARTY_ON_HOLD (471) is a
   * separate held-call code.
   */
  static public final int TERR_ORIG_IN_PHOLD                         =    87;
  static public final int TERR_ORIG_SYS_ERR                          =    88;
  /**
   * Value 89, "Origination End", the last of the origination group.
   */
  static public final int TERR_ORIG_END                              =    89;
  /**
   * Value 90, "Origination Party In Acd". The name ends the ORIG prefix series here; 91 switches
   * to the terminating and destination side.
   */
  static public final int TERR_ORIG_PTY_IN_ACD                       =    90;
  /**
   * Value 91 starts the destination-side counterparts, which run from 91 to 95. Its text is
   * "Terminating Party Busy".
   */
  static public final int TERR_TERM_PTY_BUSY                         =    91;
  static public final int TERR_DEST_RSR_BLK                          =    92;
  /**
   * Value 93, "Destination Invalid State". The unsided TERR_INV_CALL_STATE (496) and
   * TERR_INVALID_STATE (565) are other keys.
   */
  static public final int TERR_DEST_INV_STATE                        =    93;
  static public final int TERR_DEST_ACCS_BLK                         =    94;
  static public final int TERR_DEST_SYS_ERR                          =    95;
  /**
   * Value 96. Despite the TRN suffix, its stored text is "Cannot Complete Conference". The
   * transfer-completion text belongs to TERR_CANT_CMPL_TRN (98), and COML and CMPL differ by one
   * letter, so go by the number and the table, not the name.
   */
  static public final int TERR_CANT_COML_TRN                         =    96;
  /**
   * Value 97, "Cannot Initiate Transfer". Together with 98 it forms the transfer pair whose texts
   * mention transfer.
   */
  static public final int TERR_CANT_INIT_TRN                         =    97;
  /**
   * Value 98, "Cannot Complete Transfer". Compare 96 just above, which has a similar name but
   * conference text.
   */
  static public final int TERR_CANT_CMPL_TRN                         =    98;
  /**
   * Value 99, the last code before 100. Its text reports that the original call cannot be
   * retrieved. TERR_UNSUCC_RETRV (171) is a later key with similar meaning.
   */
  static public final int TERR_CANT_RTR_ORG                          =    99;
  /**
   * Value 100 begins a run that increases by one per name up to TERR_LHT_TAB_FULL (390), with no
   * holes. Its own text is "Unknown cause", which differs from the fallback "ERROR CODE UNKNOWN"
   * that ErrcodeToString returns for values absent from Tbl.
   */
  static public final int TERR_UNKNOWN                               =   100;
  /**
   * Value 101, a bad association id. TERR_BAD_AFF_ASSOC (106) is the affected-association variant.
   */
  static public final int TERR_BAD_ASSOC_ID                          =   101;
  /**
   * Value 102, "Bad message type". TERR_INV_MESSG_TYPE (404), TERR_INV_MSG_TYPE (541) and
   * TERR_INTC_INVALID_MSG_TYPE (804) word the same check under other numbers.
   */
  static public final int TERR_MSG_TYPE                              =   102;
  /**
   * Values 103 through 108 cover malformed messages: an unexpected element, a message outside the
   * registered service, a missing element, a bad affected association, a bad length and a bad
   * sequence number.
   */
  static public final int TERR_UNEXP_ELEMENT                         =   103;
  /**
   * Value 104. Its text ties the message to the registered service, so it reports a message type
   * the registration does not cover.
   */
  static public final int TERR_MSG_NOT_PART                          =   104;
  /**
   * Value 105, "Information element missing". TERR_MISSING_ELEM (546) is the later key for a
   * missing mandatory message element.
   */
  static public final int TERR_ELEM_MISSING                          =   105;
  static public final int TERR_BAD_AFF_ASSOC                         =   106;
  /**
   * Value 107, "Bad message length". TERR_INV_MESSG_LEN (401) and the length pair 547/548 are
   * other keys for length problems.
   */
  static public final int TERR_BAD_MSG_LENGTH                        =   107;
  /**
   * Value 108, "Bad sequence number". TERR_MSG_OUT_OF_SEQ (112) concerns message order, not a
   * numeric sequence field.
   */
  static public final int TERR_BAD_SEQ_NUMBER                        =   108;
  /**
   * Value 109. Its text covers both a down link and a bad link being specified, so the code alone
   * does not say which of the two applied.
   */
  static public final int TERR_LINK_DOWN                             =   109;
  /**
   * Value 110. Its text reports a request already in progress. The play and record in-progress
   * codes 292 and 294 are narrower.
   */
  static public final int TERR_REQ_IN_PROGRESS                       =   110;
  /**
   * Value 111, "Too many outstanding requests". TERR_CSTA_SUBRES_OUTST_LIMIT_EXC (1183) is the
   * CSTA-named key for an outstanding request limit.
   */
  static public final int TERR_TOO_MANY_REQ                          =   111;
  /**
   * Value 112. Its stored text gives an ordering example: a voice file opened before logging on to
   * a mailbox. This is the library's generic out-of-order signal, beside the specific "must call X
   * first" codes.
   */
  static public final int TERR_MSG_OUT_OF_SEQ                        =   112;
  /**
   * Values 113 and 114 report a full association table and a full application table.
   * TERR_DN_TAB_FULL (124), TERR_RES_TAB_FULL (208) and the pair 389/390 report other full tables.
   */
  static public final int TERR_ASSOC_TAB_FULL                        =   113;
  static public final int TERR_APPL_TAB_FULL                         =   114;
  /**
   * Value 115, "Application already exists".
   */
  static public final int TERR_APPL_EXISTS                           =   115;
  /**
   * Value 116, a bad switch machine name. TERR_MACH_NAME_EXIST (131) is the already-exists
   * counterpart, and TERR_BAD_HOST_NAME (117) is the host-side check.
   */
  static public final int TERR_BAD_MACH_NAME                         =   116;
  static public final int TERR_BAD_HOST_NAME                         =   117;
  /**
   * Value 118, "Requested service unavailable". TERR_SRV_NOT_AVAIL (221) and
   * TERR_CSTA_SYSRES_SERV_BUSY (1171) are separate keys.
   */
  static public final int TERR_SERV_UNAVAIL                          =   118;
  /**
   * Value 119, "Bad password". TERR_INV_PASSWD (259), TERR_DMS_INV_PASSWD (753),
   * TERR_ASAI_INC_PASWD (622) and TERR_SOFT_AGENT_PSWD_DOESNT_MATCH (1705) are other keys for
   * password failures, each with its own text.
   */
  static public final int TERR_BAD_PASSWD                            =   119;
  /**
   * Value 120, "Polling timeout". TERR_POLLTMR_OF_RNG (210) instead reports a poll timer value out
   * of range.
   */
  static public final int TERR_POLL_TIMEOUT                          =   120;
  static public final int TERR_BAD_MAIL_NAME                         =   121;
  /**
   * Value 122. Its text says not all DNs could be registered, so a partial registration still
   * reports this single code.
   */
  static public final int TERR_CANT_REG_DNS                          =   122;
  /**
   * Values 123 through 128 cover DN registration: no such DN, full DN table, already registered,
   * customer not registered, cannot remove, and bad DN type.
   */
  static public final int TERR_DN_NOT_EXIST                          =   123;
  static public final int TERR_DN_TAB_FULL                           =   124;
  /**
   * Value 125, "DN already registered".
   */
  static public final int TERR_DN_ALRDY_REG                          =   125;
  /**
   * Value 126. Its text states an ordering rule: the customer number has to be registered before
   * any DN can be registered under it.
   */
  static public final int TERR_CUST_REG                              =   126;
  static public final int TERR_CANT_REMOVE_DN                        =   127;
  static public final int TERR_BAD_DN_TYPE                           =   128;
  /**
   * Value 129, a missing link process. It opens the link administration codes, which run from 130
   * to 147.
   */
  static public final int TERR_PROC_NOT_EXIST                        =   129;
  /**
   * Value 130 reports a link id that already exists. TERR_BAD_LINK_ID (132) is the invalid-id
   * counterpart.
   */
  static public final int TERR_LINK_ID_EXIST                         =   130;
  /**
   * Value 131 covers two duplicate cases in one code: the machine name or the host id already
   * exists.
   */
  static public final int TERR_MACH_NAME_EXIST                       =   131;
  /**
   * Value 132, "Bad link ID". TERR_LINK_DOWN (109) also mentions a bad link, so both numbers can
   * describe a wrong link.
   */
  static public final int TERR_BAD_LINK_ID                           =   132;
  /**
   * Values 133 and 134 report that the link is already in the requested state, established or
   * disabled. These are state echoes rather than failures of the link itself.
   */
  static public final int TERR_LINK_ALRDY_EST                        =   133;
  static public final int TERR_LINK_ALRDY_DIS                        =   134;
  /**
   * Value 135 reports a failure opening the configuration file. TERR_NO_LH_CONF (257) is the
   * separate case of a missing configuration file.
   */
  static public final int TERR_OPEN_CONF_FILE                        =   135;
  /**
   * Values 136 through 138 report failed link configure, enable and disable commands.
   * TERR_LNK_CMD_FAILED (142) is the case where a reconfiguration of the associated link caused
   * the failure.
   */
  static public final int TERR_LINK_CONF_FAIL                        =   136;
  static public final int TERR_LINK_ENBL_FAIL                        =   137;
  static public final int TERR_LINK_DIS_FAIL                         =   138;
  /**
   * Value 139, "Link command not supported".
   */
  static public final int TERR_LNK_CMD_NOT_SUP                       =   139;
  static public final int TERR_LNK_STS_REQ                           =   140;
  static public final int TERR_LNK_CONF_LARGE                        =   141;
  /**
   * Value 142. Its text attributes the failure to a reconfiguration of the associated link, unlike
   * the plain command failures 136 to 138.
   */
  static public final int TERR_LNK_CMD_FAILED                        =   142;
  /**
   * Values 143 and 144 report trace already enabled and already disabled, the same state-echo
   * pattern as 133/134, 148/149 and 150/151.
   */
  static public final int TERR_TRACE_ALRDY_EN                        =   143;
  static public final int TERR_TRACE_ALRDY_DIS                       =   144;
  /**
   * Value 145. Its text reports a link failure because a required software option is not equipped.
   * TERR_OPT209_NOT_EQTP (201) and TERR_NOT_EQTP_FTR (215) are the other not-equipped keys.
   */
  static public final int TERR_SFW_NOT_EQIPD                         =   145;
  static public final int TERR_ID_MISMATCH                           =   146;
  /**
   * Value 147, "No link responding".
   */
  static public final int TERR_NO_LINK_RESPND                        =   147;
  /**
   * Values 148 and 149 report a facility already enabled or already disabled.
   */
  static public final int TERR_FCL_ALRDY_ENB                         =   148;
  static public final int TERR_FCL_ALRDY_DIS                         =   149;
  /**
   * Values 150 and 151 report messages already set or already cleared.
   */
  static public final int TERR_MSG_ALRDY_SET                         =   150;
  static public final int TERR_MSG_ALRDY_CLR                         =   151;
  /**
   * Value 152 covers failure to open, write or close the recording file, all under one number.
   */
  static public final int TERR_UNABL_REC_FILE                        =   152;
  static public final int TERR_BAD_AFFCT_MSG                         =   153;
  static public final int TERR_CANT_CLR_ALL                          =   154;
  /**
   * Value 155. Its text attributes the inactive account to an expired time-out.
   */
  static public final int TERR_ACCNT_INACT                           =   155;
  /**
   * Values 156 and 157 report an administrator shutdown and a system error of the mail system.
   */
  static public final int TERR_ADMIN_SHUTDOWN                        =   156;
  static public final int TERR_SYSTEM_ERR                            =   157;
  /**
   * Value 158. Its text names a 15-second answer window. Nothing in this class measures or
   * enforces that period; it only appears in the message.
   */
  static public final int TERR_VCHAN_NOT_ANS                         =   158;
  /**
   * Value 159, "Too many bad login attempts". TERR_LOGON_TR_EXCEED (214) and TERR_MNY_FAILD_MLOG
   * (268) report similar limits under other keys.
   */
  static public final int TERR_MANY_BAD_LOGIN                        =   159;
  /**
   * Codes 160 to 162 encode the flow-control level as the value minus 159: 160 gives level 1, 161
   * gives level 2 and 162 gives level 3, matching their texts. TERR_FLOW_CTL_CLR (163) then
   * reports the condition cleared.
   */
  static public final int TERR_FLOW_CTL_1                            =   160;
  static public final int TERR_FLOW_CTL_2                            =   161;
  static public final int TERR_FLOW_CTL_3                            =   162;
  /**
   * Value 163. It reports the flow-control condition cleared, so not every code here signals a
   * failure.
   */
  static public final int TERR_FLOW_CTL_CLR                          =   163;
  static public final int TERR_BAD_SYSTEM_CMD                        =   164;
  static public final int TERR_ACCESS_RESTICT                        =   165;
  /**
   * Value 166, "Resource unavailable". TERR_DMS_RSRC_UNAVAIL (754) stores exactly the same text,
   * so the two look identical through ErrcodeToString.
   */
  static public final int TERR_RES_UNAVAIL                           =   166;
  /**
   * Value 167, "Invalid customer number". TERR_INV_CUSTOM_NUM (406) stores the identical text, and
   * TERR_INVLD_CSTM_NUM (77) differs only in capitalisation.
   */
  static public final int TERR_INV_CUST_NUM                          =   167;
  /**
   * Value 168, "Invalid origination address". TERR_DMS_INV_ORIG_ADDR (723) stores the identical
   * text under another key.
   */
  static public final int TERR_INV_ORIG_ADDR                         =   168;
  static public final int TERR_INV_DEST_REQ                          =   169;
  static public final int TERR_INV_MANNER                            =   170;
  /**
   * Values 171 through 176 report unsuccessful retrieve, transfer, conference, answer and release.
   * Value 176 instead refers the reader to a Connection Status IE.
   */
  static public final int TERR_UNSUCC_RETRV                          =   171;
  static public final int TERR_UNSUCC_TRANSFER                       =   172;
  static public final int TERR_UNSUCC_CONFER                         =   173;
  static public final int TERR_UNSUCC_ANSWER                         =   174;
  static public final int TERR_UNSUCC_RELEASE                        =   175;
  /**
   * Value 176. Its text carries no reason of its own and points to a Connection Status IE, so the
   * detail has to come from elsewhere in the event.
   */
  static public final int TERR_UNSUCC_REFER                          =   176;
  /**
   * Values 177 and 178 report an invalid target DN and a target DN that is not AST.
   */
  static public final int TERR_TARG_DN_INV                           =   177;
  static public final int TERR_TARG_DN_NOT_AST                       =   178;
  /**
   * Values 179 through 181 report a feature that could not be invoked, that is not configured on
   * the set, or that is outside its valid range.
   */
  static public final int TERR_FTR_NOT_INVOK                         =   179;
  static public final int TERR_FTR_NOT_CFG                           =   180;
  static public final int TERR_FTR_OUT_OF_RNG                        =   181;
  /**
   * Values 182 and 183 report a target that is not an ACD agent and a target that is a Virtual
   * Agent.
   */
  static public final int TERR_TARG_NOT_AGENT                        =   182;
  static public final int TERR_TARG_VIRT_AGENT                       =   183;
  static public final int TERR_MAINT_BUSY                            =   184;
  /**
   * Values 185 and 186 report a set in the wrong state and a set already in the target state. The
   * latter is another state echo.
   */
  static public final int TERR_SET_WRONG_STATE                       =   185;
  static public final int TERR_SET_TARG_STATE                        =   186;
  /**
   * Value 187. Its text states the rule that NRDY/RDY requests are refused while the ACD set is
   * logged out.
   */
  static public final int TERR_ACD_LOGOFF                            =   187;
  static public final int TERR_CUST_NRDY                             =   188;
  /**
   * Values 189 through 193 report an information element (feature, DN, agent id, CFW DN) that is
   * missing or invalid. TERR_AGENT_ID_INV (192) is the case where the agent id itself is invalid.
   */
  static public final int TERR_FTR_IE_INV                            =   189;
  static public final int TERR_DN_IE_INV                             =   190;
  static public final int TERR_AGENT_ID_IE_INV                       =   191;
  static public final int TERR_AGENT_ID_INV                          =   192;
  /**
   * Values 193 through 196 concern call forward: a bad CFW DN IE, a forward DN too long, an
   * invalid forward DN, and a user currently invoking call forward.
   */
  static public final int TERR_CFW_DN_IE_INV                         =   193;
  /**
   * Value 194 reports a call-forward DN that is too long. The NEC-named "too long" codes 1616 to
   * 1620 cover other length limits.
   */
  static public final int TERR_CFW_TOO_LONG                          =   194;
  static public final int TERR_CFW_DN_INV                            =   195;
  static public final int TERR_INVOKE_CFW                            =   196;
  /**
   * Value 197. Its text restricts MSB/MSI on 500/2500 sets, as do the texts of 198 to 200, which
   * concern those set types.
   */
  static public final int TERR_MSB_NOT_SUPP                          =   197;
  /**
   * The two names beginning with a digit, 198 and 199, report an agent set that already changed
   * status and one that is being rung.
   */
  static public final int TERR_5ACD_STATUS                           =   198;
  static public final int TERR_5ACD_RUNG                             =   199;
  static public final int TERR_MANUAL_LOGIN                          =   200;
  /**
   * Value 201. Its text says a server option is not equipped.
   */
  static public final int TERR_OPT209_NOT_EQTP                       =   201;
  /**
   * Values 202 and 203 separate who holds the resource: 202 means another application acquired it,
   * and 203 means the same application already did. TERR_ALRDY_ACQUIRED (267) is a third, unsided
   * key.
   */
  static public final int TERR_RES_ACQ_ANOTHER                       =   202;
  /**
   * Value 203. An acquire that repeats on the same resource surfaces here rather than as a
   * success.
   */
  static public final int TERR_RES_ALRDY_ACQ                         =   203;
  static public final int TERR_RES_NOT_RELEASD                       =   204;
  /**
   * Value 205. Its text reports that not every requested resource could be acquired, so a partial
   * acquire maps to this one code.
   */
  static public final int TERR_CANT_ACQ_ALL                          =   205;
  static public final int TERR_RES_TYPE_UNKNWN                       =   206;
  /**
   * Value 207. Its text reports the link as down. TERR_LINK_DOWN (109) is a separate key.
   */
  static public final int TERR_AML_DOWN                              =   207;
  static public final int TERR_RES_TAB_FULL                          =   208;
  static public final int TERR_CDN_NOT_CNG                           =   209;
  /**
   * Value 210 reports a poll timer value out of range, a parameter check. TERR_POLL_TIMEOUT (120)
   * is the runtime expiry.
   */
  static public final int TERR_POLLTMR_OF_RNG                        =   210;
  static public final int TERR_RES_ID_LNG_LONG                       =   211;
  /**
   * Values 212 through 214 report a device disabled by administration, no response to an operation
   * request, and logon tries exceeded.
   */
  static public final int TERR_ADMIN_DEV_DIS                         =   212;
  static public final int TERR_NO_RSP_OPER_REQ                       =   213;
  static public final int TERR_LOGON_TR_EXCEED                       =   214;
  /**
   * Value 215. Its text says the switch software release is not equipped for the feature.
   */
  static public final int TERR_NOT_EQTP_FTR                          =   215;
  /**
   * Value 216, a resource not acquired by the application. TERR_NOT_ACQRD_CDN (411) is the
   * CDN-specific key.
   */
  static public final int TERR_RES_NOT_ACQ                           =   216;
  static public final int TERR_REG_NOT_SET                           =   217;
  /**
   * Value 218 shares the text "Internal error" with TERR_INTERNAL (52) and TERR_INTC_INTERNAL
   * (850).
   */
  static public final int TERR_INTERNAL_ERR                          =   218;
  /**
   * Values 219 through 226 are generic call-level failures: a bad resource id, no internal
   * resource, service or device unavailable, a bad parameter, result states, and local memory
   * exhaustion.
   */
  static public final int TERR_BAD_RES_ID                            =   219;
  static public final int TERR_NO_RES_AVAIL                          =   220;
  static public final int TERR_SRV_NOT_AVAIL                         =   221;
  static public final int TERR_DEV_NOT_AVAIL                         =   222;
  /**
   * Value 223, "Bad parameter passed to function". TERR_DMS_INV_PARAM (746) and
   * TERR_MCI_HDW_TS_BAD_PARAM (1233) are further parameter keys; the last has no table entry.
   */
  static public final int TERR_BAD_PARAM                             =   223;
  /**
   * Value 224 says no result is available yet, while 225 says the command timed out. The texts
   * separate a pending result from an expired one.
   */
  static public final int TERR_NO_RESULT_AVAIL                       =   224;
  /**
   * Value 225. Its text combines "no result" with a timeout, distinct from TERR_TIMEOUT (57).
   */
  static public final int TERR_NO_RESULT_TMOUT                       =   225;
  static public final int TERR_OUT_OF_MEM                            =   226;
  static public final int TERR_INV_APPL_CLASS                        =   227;
  /**
   * Value 228. Its text states the ordering rule that this command is refused before an Acquire
   * has been done.
   */
  static public final int TERR_INV_CMD_BFR_ACQ                       =   228;
  /**
   * Values 229 and 230 are ordering rules: register first, or deregister first, before the
   * attempted operation.
   */
  static public final int TERR_MUST_REGISTER                         =   229;
  /**
   * Value 230 is the mirror of 229. It reports that a prior registration has to be removed first.
   */
  static public final int TERR_MUST_DEREGIST                         =   230;
  /**
   * Values 231 through 237 report call outcomes: busy DN, no answer, rejected, failed connection
   * attempt, collision, a timeout performing the operation, and a disconnected call.
   */
  static public final int TERR_DN_BUSY                               =   231;
  static public final int TERR_DN_NO_ANSWER                          =   232;
  static public final int TERR_CALL_REJECTED                         =   233;
  static public final int TERR_CONN_ATMPT_FAIL                       =   234;
  /**
   * Value 235, "Call resulted in collision".
   */
  static public final int TERR_CALL_COLLISION                        =   235;
  static public final int TERR_TIMEOUT_PRF_OP                        =   236;
  static public final int TERR_DISCON_CALL                           =   237;
  /**
   * Value 238. Its text reports that a message could not be sent because no queue space was left.
   */
  static public final int TERR_NO_QUEUE_SPACE                        =   238;
  static public final int TERR_INV_PROC_TYPE                         =   239;
  static public final int TERR_SERR_ACCS_APIQ                        =   240;
  static public final int TERR_SERR_ACCS_EVQ                         =   241;
  /**
   * Values 242 and 243 concern the monitor process: a monitor function already installed, and a
   * client that is not the monitor.
   */
  static public final int TERR_MON_FUNC_INS                          =   242;
  static public final int TERR_CLNT_NOT_MON                          =   243;
  /**
   * Value 244. Its text says the API cannot be used because of a wrong access-layer version.
   * TERR_PROTO_VERS (55) is the protocol-level counterpart.
   */
  static public final int TERR_WRONG_ACCS_VER                        =   244;
  static public final int TERR_ACCS_SMFR                             =   245;
  /**
   * Values 246 through 251 report process-spawning problems: no file at the path, fork failure,
   * link manager already dead, a spawn that did not happen, a dead child, and a slow shutdown.
   */
  static public final int TERR_NO_FILE                               =   246;
  static public final int TERR_CANT_FORK                             =   247;
  static public final int TERR_LNK_MNGR_DEAD                         =   248;
  static public final int TERR_NOT_SPWN_LPM                          =   249;
  static public final int TERR_DEAD_CHLD                             =   250;
  static public final int TERR_LMT_TOO_LONG                          =   251;
  /**
   * Values 252 and 253 both report an LH not synchronized with MM. They differ only in whether the
   * command failed (252) or succeeded (253), so 253 is not a failure of the command.
   */
  static public final int TERR_LH_MM_CMD_FAILED                      =   252;
  /**
   * Value 253. Despite being in this table, its text reports the command as succeeded.
   */
  static public final int TERR_LH_MM_CMD_SCCD                        =   253;
  static public final int TERR_LH_NOT_SYNCH                          =   254;
  static public final int TERR_UNEXPCTD_VAL                          =   255;
  static public final int TERR_MON_RESTRITC                          =   256;
  static public final int TERR_NO_LH_CONF                            =   257;
  static public final int TERR_OP_NOT_CUR_SUP                        =   258;
  /**
   * Value 259, "Invalid Password". TERR_BAD_PASSWD (119) stores "Bad password" under a different
   * key.
   */
  static public final int TERR_INV_PASSWD                            =   259;
  static public final int TERR_NO_MM_ACCS                            =   260;
  static public final int TERR_SERVER_FULL                           =   261;
  static public final int TERR_DISK_SPACE                            =   262;
  /**
   * Value 263. Its text makes a prior logon a precondition of the command. TERR_CANT_ISSUE_CMD
   * (275) is the reverse case: a command refused while logged in.
   */
  static public final int TERR_MUST_BE_LOGD                          =   263;
  static public final int TERR_ACNT_ACCS_DEND                        =   264;
  static public final int TERR_COMMAND_FAILED                        =   265;
  static public final int TERR_INV_ACCNT_TYPE                        =   266;
  /**
   * Value 267, "Already Acquired". Compare TERR_RES_ALRDY_ACQ (203) and TERR_APPL_ACK_ENS (276).
   */
  static public final int TERR_ALRDY_ACQUIRED                        =   267;
  /**
   * Value 268 reports too many failed m_Logon attempts, the API-level counterpart of 159 and 214.
   */
  static public final int TERR_MNY_FAILD_MLOG                        =   268;
  static public final int TERR_API_NOT_SUP                           =   269;
  static public final int TERR_BAD_USER_ID                           =   270;
  /**
   * Value 271. Its stored text spells out that 0 and 1 are the only valid flag values.
   */
  static public final int TERR_INV_FLAG                              =   271;
  /**
   * Value 272. Its text is a warning that the account is logged on elsewhere, rather than a hard
   * failure. TERR_OLD_PASSWD_LOG (369) combines that condition with an old password.
   */
  static public final int TERR_WARN_LOGGED                           =   272;
  static public final int TERR_API_NOT_SUP_MM                        =   273;
  static public final int TERR_INV_CUST_SPEC                         =   274;
  static public final int TERR_CANT_ISSUE_CMD                        =   275;
  static public final int TERR_APPL_ACK_ENS                          =   276;
  static public final int TERR_BE_ENS_APPL                           =   277;
  static public final int TERR_NOT_AVAIL_OPT                         =   278;
  /**
   * Value 279. Its text reports that the maximum number of acquire requests has been reached.
   */
  static public final int TERR_ACQ_LIMIT_RCH                         =   279;
  static public final int TERR_SESS_RELEASED                         =   280;
  static public final int TERR_NO_CONNECTION                         =   281;
  /**
   * Values 282 through 287 concern voice channels: none available, play and record position
   * errors, an invalid direction parameter, a channel already in use, and no channel acquired.
   */
  static public final int TERR_NO_VCHAN_AVAIL                        =   282;
  static public final int TERR_INV_PLAY_POS                          =   283;
  static public final int TERR_INV_RECORD_POS                        =   284;
  static public final int TERR_INV_DIRECTION                         =   285;
  static public final int TERR_VCHAN_IN_USE                          =   286;
  static public final int TERR_NO_VCHAN_ACQ                          =   287;
  static public final int TERR_NO_INC_CALL_ANS                       =   288;
  /**
   * Value 289. Its text makes m_AddOnCall a required earlier call. The other "must call first"
   * codes are 321, 329, 347 and 375.
   */
  static public final int TERR_ADDONCALL_FIRST                       =   289;
  static public final int TERR_CHAN_ALRDY_ACPT                       =   290;
  static public final int TERR_OTHER_TEL_OPER                        =   291;
  /**
   * Values 292 and 294 report a play or a record command already in progress. TERR_OTHER_TEL_OPER
   * (291) is the catch-all for another telephony operation.
   */
  static public final int TERR_PLAY_CMD_IN_PRG                       =   292;
  /**
   * Value 293, "Invalid command sequence". TERR_MSG_OUT_OF_SEQ (112) is the message-level
   * counterpart.
   */
  static public final int TERR_INV_CMD_SEQ                           =   293;
  static public final int TERR_REC_CMD_IN_PRG                        =   294;
  static public final int TERR_VOICE_OPER_FLR                        =   295;
  static public final int TERR_NO_VOICE_SEG                          =   296;
  /**
   * Values 297 and 298 report end states of voice handling: the end of a segment, and stopping
   * because of too much silence. They are stop reasons rather than faults in the request.
   */
  static public final int TERR_AT_END_VSEG                           =   297;
  /**
   * Value 298. Its text gives silence as the reason the operation ended.
   */
  static public final int TERR_TOO_MUCH_SLNCE                        =   298;
  static public final int TERR_RECORD_LIMIT                          =   299;
  static public final int TERR_BAD_NUM_OF_SEGS                       =   300;
  static public final int TERR_SEG_QUEUE_FULL                        =   301;
  static public final int TERR_INV_DTMF_STRING                       =   302;
  /**
   * Value 303. Its text limits the context parameter to SOUND or SILENCE.
   */
  static public final int TERR_BAD_CONTEXT                           =   303;
  /**
   * Value 304. Its text caps the duration at five minutes. The limit lives only in the message;
   * nothing here checks it.
   */
  static public final int TERR_BAD_DURATION                          =   304;
  static public final int TERR_NO_PREV_DETECT                        =   305;
  static public final int TERR_SND_DETECT_PRGR                       =   306;
  /**
   * Value 307. Its text makes installing an event handler a precondition.
   */
  static public final int TERR_INST_EV_HANDLR                        =   307;
  static public final int TERR_NO_SUCH_ENTRY                         =   308;
  static public final int TERR_UNABLE_ACCS_CAB                       =   309;
  static public final int TERR_INV_FILE_HND                          =   310;
  static public final int TERR_UNASGN_FILE_HND                       =   311;
  static public final int TERR_INV_COMMIT_FLAG                       =   312;
  /**
   * Values 313 and 315 report reaching the beginning and the end of a file, boundary conditions
   * rather than I/O errors.
   */
  static public final int TERR_BEGN_OF_FILE                          =   313;
  /**
   * Value 314 reports a Read file that cannot be opened in Write mode.
   */
  static public final int TERR_CANT_OPEN_RD                          =   314;
  /**
   * Value 315. TERR_AT_END_VSEG (297) is the segment-level analogue of this end-of-file code.
   */
  static public final int TERR_END_OF_FILE                           =   315;
  static public final int TERR_FILE_ALRDY_OPEN                       =   316;
  static public final int TERR_RONLY_FILE                            =   317;
  static public final int TERR_CMD_RONLY_FILE                        =   318;
  static public final int TERR_INV_FNAME_FMT                         =   319;
  static public final int TERR_FILE_NUM_LIMIT                        =   320;
  /**
   * Value 321. Its text makes m_FilePattern a required earlier call.
   */
  static public final int TERR_MFILEPTRN_FST                         =   321;
  static public final int TERR_FILE_NOT_EXIST                        =   322;
  static public final int TERR_INV_NEW_FLAG                          =   323;
  static public final int TERR_INV_FILE_ACCSS                        =   324;
  static public final int TERR_INV_DEL_PARM                          =   325;
  static public final int TERR_INV_FILE_CMD                          =   326;
  static public final int TERR_SEG_NOT_FOUND                         =   327;
  static public final int TERR_INV_FLD_LENGTH                        =   328;
  /**
   * Value 329. Its text makes m_SegPattern a required earlier call.
   */
  static public final int TERR_SEGPATTRN_FST                         =   329;
  static public final int TERR_INV_SCRIPT_LNG                        =   330;
  /**
   * Value 331. Its text requires a script retrieve command to be issued first.
   */
  static public final int TERR_ISS_SCR_RTR                           =   331;
  static public final int TERR_NO_VOICE_SEG_FL                       =   332;
  static public final int TERR_TOO_MANY_SEG                          =   333;
  static public final int TERR_SCRPT_TOO_LONG                        =   334;
  static public final int TERR_SEGS_LIMIT                            =   335;
  static public final int TERR_BAD_VSEG_FTYPE                        =   336;
  static public final int TERR_INV_LANG                              =   337;
  static public final int TERR_INV_SEG_EDT_POS                       =   338;
  static public final int TERR_INV_SEG_EDT_OPR                       =   339;
  static public final int TERR_INV_AMOUNT                            =   340;
  static public final int TERR_NOT_MSG_FILE                          =   341;
  static public final int TERR_INV_RECEIVER                          =   342;
  static public final int TERR_MSG_RECPTS_LIM                        =   343;
  static public final int TERR_INV_SUBJ_STR                          =   344;
  /**
   * Value 345, "Cannot send an empty message". TERR_NEED_RCVRS (350) covers the recipient side: at
   * least one receiver is needed.
   */
  static public final int TERR_CANT_SEND_EMPT                        =   345;
  static public final int TERR_CALLSND_RCVD_MSG                      =   346;
  /**
   * Value 347. Its text makes m_AddrPattern a required earlier call.
   */
  static public final int TERR_MADDPATTERN_FST                       =   347;
  static public final int TERR_CANT_RPLY                             =   348;
  static public final int TERR_CANT_FRWD                             =   349;
  /**
   * Value 350. Its text sets a minimum of one receiver. TERR_MSG_RECPTS_LIM (343) is the upper
   * bound on recipients.
   */
  static public final int TERR_NEED_RCVRS                            =   350;
  static public final int TERR_MULT_NAMES                            =   351;
  static public final int TERR_CANT_SEND_INC                         =   352;
  static public final int TERR_DELAY_DLVRY                           =   353;
  static public final int TERR_RMT_SITE                              =   354;
  static public final int TERR_OPER_INVALID                          =   355;
  static public final int TERR_CANT_RPLY_ALL                         =   356;
  static public final int TERR_CANT_RPLY_AMIS                        =   357;
  static public final int TERR_NOT_FND_LIST                          =   358;
  static public final int TERR_INV_PDL                               =   359;
  /**
   * Value 360. Its text reports exceeding the maximum entries in a PDL list.
   */
  static public final int TERR_PDL_LIMIT                             =   360;
  static public final int TERR_UNACCS_USER_PRF                       =   361;
  static public final int TERR_ADMIN_ACCS_ONLY                       =   362;
  static public final int TERR_INV_BOX_NUMBER                        =   363;
  static public final int TERR_INV_LAST_NAME                         =   364;
  static public final int TERR_INV_FST_NAME                          =   365;
  static public final int TERR_INV_LIST_NUM                          =   366;
  /**
   * Values 367 through 370 concern passwords: too short, invalid greeting type in between, an old
   * password with a logon elsewhere, and an old password reused.
   */
  static public final int TERR_SHORT_PASSWD                          =   367;
  static public final int TERR_INV_GRT_TYPE                          =   368;
  /**
   * Value 369 joins two conditions in one text: an old password and a logon elsewhere.
   */
  static public final int TERR_OLD_PASSWD_LOG                        =   369;
  static public final int TERR_OLD_PASSWD                            =   370;
  static public final int TERR_PERS_VRF_OPEN                         =   371;
  static public final int TERR_GRTN_ALRDY_OPEN                       =   372;
  static public final int TERR_NON_NUMERIC                           =   373;
  static public final int TERR_NO_MATCH_BOX                          =   374;
  /**
   * Value 375. Its text makes m_PDLPattern a required earlier call.
   */
  static public final int TERR_MPDLPATTERN_FST                       =   375;
  static public final int TERR_NOT_PDL_FILE                          =   376;
  static public final int TERR_INV_EXT_MSG_TYP                       =   377;
  /**
   * Value 378. Its text requires the HiLev flag to be set before the API is invoked.
   */
  static public final int TERR_HILEV_BFRE_API                        =   378;
  static public final int TERR_INV_DIGIT                             =   379;
  /**
   * Values 380 and 381 report an inter-digit timeout and a key buffer overflow during digit
   * collection.
   */
  static public final int TERR_DIG_TIMEOUT                           =   380;
  /**
   * Value 381, "Key Buffer overflow occurred".
   */
  static public final int TERR_KBUF_OVRFLOW                          =   381;
  static public final int TERR_API_INTRPTD                           =   382;
  static public final int TERR_INV_ITM                               =   383;
  static public final int TERR_INV_PLAYTYPE                          =   384;
  static public final int TERR_NO_PLAYEND                            =   385;
  static public final int TERR_INV_DIR_NUM                           =   386;
  static public final int TERR_INV_ANSWER_FLAG                       =   387;
  static public final int TERR_DN_RESTR_PRF                          =   388;
  static public final int TERR_LH_TAB_FULL                           =   389;
  /**
   * Value 390 ends the run that started at 100. The next value is 400, so 391 through 399 are
   * unnamed and fall to the fallback text.
   */
  static public final int TERR_LHT_TAB_FULL                          =   390;
  /**
   * Value 400 opens a run that goes without holes to 418. Its text is "Invalid priority".
   * TERR_BAD_CALL_PRIO (498) is a separate range check on call priority.
   */
  static public final int TERR_INV_PRIO                              =   400;
  static public final int TERR_INV_MESSG_LEN                         =   401;
  static public final int TERR_INV_ROUTE_ADDR                        =   402;
  static public final int TERR_INV_APPL_TYPE                         =   403;
  static public final int TERR_INV_MESSG_TYPE                        =   404;
  static public final int TERR_INV_MESSG_REFID                       =   405;
  /**
   * Value 406, "Invalid customer number". This is the same text as TERR_INV_CUST_NUM (167).
   */
  static public final int TERR_INV_CUSTOM_NUM                        =   406;
  static public final int TERR_UNAVL_CALL_REG                        =   407;
  static public final int TERR_INV_CALL_REFID                        =   408;
  static public final int TERR_CALL_PRSNT                            =   409;
  static public final int TERR_INAPPR_TRTM                           =   410;
  /**
   * Value 411. Its text says the application has not acquired the CDN, the CDN-specific form of
   * TERR_RES_NOT_ACQ (216).
   */
  static public final int TERR_NOT_ACQRD_CDN                         =   411;
  static public final int TERR_INV_SUBTYPE                           =   412;
  static public final int TERR_INV_MUSIC_ROUTE                       =   413;
  static public final int TERR_MUSIC_CONN_BLKD                       =   414;
  /**
   * Value 415, "Invalid Destination DN". TERR_DEST_DN_INV (497) and TERR_ISCC_BAD_DESTINATION_DN
   * (1021) both store "Destination DN is invalid" under other keys.
   */
  static public final int TERR_INV_DEST_DN                           =   415;
  static public final int TERR_INV_TONE_TREAT                        =   416;
  /**
   * Value 417. Its text reports a destination DN equal to the originating CDN, a self-routing
   * case.
   */
  static public final int TERR_DN_MATCHES_CDN                        =   417;
  /**
   * Value 418 ends the 400 to 418 run. Values 419 through 449 are unnamed.
   */
  static public final int TERR_TONE_CONN_BLKD                        =   418;
  /**
   * Value 450 opens a run without holes to 463. Its text says an off-net number cannot be dialed.
   */
  static public final int TERR_OFFNET_NUMBER                         =   450;
  static public final int TERR_INVALID_RPR                           =   451;
  /**
   * Value 452, "All Trunks Busy". The GLX-named 1308, 1330 and 1342 report the same condition with
   * their own wording.
   */
  static public final int TERR_ALL_TRUNKS_BUSY                       =   452;
  /**
   * Value 453 reports a call terminated during routing. TERR_GLX_PD_CALL_TERMINATED (1311) and
   * TERR_GLX_D_CALL_TERMINATED_DURING_ROUTING (1333) store matching text.
   */
  static public final int TERR_CALL_TRMTED                           =   453;
  static public final int TERR_NO_AVL_LINE_KEYS                      =   454;
  /**
   * Value 455. Its text matches TERR_LWN_INVALID (478) word for word: "Logical Workstation Number
   * is invalid".
   */
  static public final int TERR_LWP_INVALID                           =   455;
  /**
   * Value 456, "Position DN is invalid". TERR_INVLD_POSIT_DN (476) stores the identical text.
   */
  static public final int TERR_POS_DN_INVALID                        =   456;
  static public final int TERR_INOPER_DTMF_SNDR                      =   457;
  static public final int TERR_DISALLW_OUTDIAL                       =   458;
  static public final int TERR_TARG_INVALID                          =   459;
  static public final int TERR_CANT_INIT_DIAL                        =   460;
  /**
   * Value 461, "Transaction Link not activated". TERR_NOT_ACT_AGENT (479) and
   * TERR_TL_NOT_ACTIV_PORT (564) narrow the same condition to an agent or a port.
   */
  static public final int TERR_TL_NOT_ACTIVTD                        =   461;
  static public final int TERR_NO_ANS_DTCT                           =   462;
  /**
   * Value 463, the last of the 450 run. TERR_INV_CALL_DEV (524) stores a longer version of this
   * text that adds that the host supplied the value.
   */
  static public final int TERR_INV_CALLING_DEV                       =   463;
  /**
   * Value 470 opens a run without holes to 516. Its codes concern parties, positions, transfers
   * and routing outcomes.
   */
  static public final int TERR_PARTY_NOT_ON_CALL                     =   470;
  static public final int TERR_PARTY_ON_HOLD                         =   471;
  static public final int TERR_CANT_CLR_SUPERVS                      =   472;
  static public final int TERR_CONSOLE_IN_MENU                       =   473;
  static public final int TERR_HEADSET_UNPLGD                        =   474;
  static public final int TERR_RELSE_ZIPFLASH                        =   475;
  /**
   * Value 476 shares its text with TERR_POS_DN_INVALID (456).
   */
  static public final int TERR_INVLD_POSIT_DN                        =   476;
  /**
   * Value 477, "Call ID is invalid". TERR_INV_CALL_ID (714) and TERR_INTC_INVALID_CALL_ID (819)
   * both store "Invalid Call ID".
   */
  static public final int TERR_CALL_ID_INVALID                       =   477;
  /**
   * Value 478 shares its text with TERR_LWP_INVALID (455).
   */
  static public final int TERR_LWN_INVALID                           =   478;
  static public final int TERR_NOT_ACT_AGENT                         =   479;
  static public final int TERR_PORT_ID_INVALID                       =   480;
  static public final int TERR_NOT_SIGNED_AGENT                      =   481;
  static public final int TERR_NOT_TRUNK_CALL                        =   482;
  static public final int TERR_SUPRV_BARG_CONSL                      =   483;
  /**
   * Value 484. Its text states that blind transfer of an emergency call is prohibited.
   */
  static public final int TERR_BLIND_TRANSFR                         =   484;
  static public final int TERR_TARG_ID_INVALID                       =   485;
  /**
   * Value 486. Its text is identical to TERR_INV_POSTN_STATE (493), so through ErrcodeToString the
   * two are indistinguishable.
   */
  static public final int TERR_INV_FOR_TRNSFR                        =   486;
  static public final int TERR_TARGET_BARGED_IN                      =   487;
  static public final int TERR_TARGET_NOT_PRSNT                      =   488;
  static public final int TERR_ONLY_ONE_CALL                         =   489;
  static public final int TERR_TRNSFR_NOT_ALLWD                      =   490;
  static public final int TERR_NO_LAST_HELD                          =   491;
  static public final int TERR_EMERGNCY_STATUS                       =   492;
  /**
   * Value 493. It has the same text as 486. TERR_POS_INV_FOR_TRNSFR (523) has a close variant.
   */
  static public final int TERR_INV_POSTN_STATE                       =   493;
  static public final int TERR_NOT_ASSOC_POSTN                       =   494;
  static public final int TERR_HOST_ROUTE_INV                        =   495;
  /**
   * Value 496, "Call in invalid state". TERR_CTL_INV_CALL_STATE (1712) adds "for this operation".
   */
  static public final int TERR_INV_CALL_STATE                        =   496;
  /**
   * Value 497 stores the same text as TERR_ISCC_BAD_DESTINATION_DN (1021).
   */
  static public final int TERR_DEST_DN_INV                           =   497;
  /**
   * Values 498 through 500 are range checks: call priority, intercept class and origin
   * announcement id, each "out of range".
   */
  static public final int TERR_BAD_CALL_PRIO                         =   498;
  static public final int TERR_BAD_INTERCPT                          =   499;
  static public final int TERR_BAD_ORIG_ANN                          =   500;
  static public final int TERR_INV_APPL_ID                           =   501;
  static public final int TERR_TOO_MORE_DEST                         =   502;
  static public final int TERR_NETWORK_FAILED                        =   503;
  static public final int TERR_NETWORK_REJECTED                      =   504;
  static public final int TERR_NOT_STRTED_QUEUE                      =   505;
  static public final int TERR_RECVD_INV_STATE                       =   506;
  static public final int TERR_CALL_TRM_SYS_RCVRY                    =   507;
  static public final int TERR_TRUNK_RLSD_SYS_PBL                    =   508;
  static public final int TERR_TRUNK_RLSD_END                        =   509;
  /**
   * Values 510 through 512 report a busy tone, a reorder tone and a ring timeout. TERR_GLX_PD_BUSY
   * (1312), TERR_GLX_PD_REORDER (1313) and TERR_GLX_PD_RING_TIMEOUT (1314) are the GLX-named
   * equivalents.
   */
  static public final int TERR_BUSY_TONE_DETCTD                      =   510;
  static public final int TERR_REORDER_TONE                          =   511;
  static public final int TERR_RING_TIMEOUT                          =   512;
  static public final int TERR_NO_ACTVTY_TRUNK                       =   513;
  static public final int TERR_ANS_DET_INOPER                        =   514;
  static public final int TERR_APPL_DN_INVALID                       =   515;
  /**
   * Value 516 ends the 470 run. 517 has no name, so ErrcodeToString(517) returns the fallback
   * text.
   */
  static public final int TERR_APPL_DN_UNASSOC                       =   516;
  /**
   * Value 518 resumes after the single unnamed value 517, starting a run without holes to 570.
   */
  static public final int TERR_SIT_DETECTED                          =   518;
  /**
   * Value 519, "Answering machine detected". TERR_ASAI_ANSWERING_MACHINE (655) stores the same
   * text. TERR_GLX_PD_TRUNK_ABANDONED (1320) stores it with different capitalisation.
   */
  static public final int TERR_ANS_MACH_DETCTD                       =   519;
  static public final int TERR_POS_INV_FOR_DIAL                      =   520;
  static public final int TERR_LINK_KEYS_USED                        =   521;
  static public final int TERR_REQ_POS_DN_INV                        =   522;
  /**
   * Value 523. Its text is close to, but not the same as, 486 and 493.
   */
  static public final int TERR_POS_INV_FOR_TRNSFR                    =   523;
  static public final int TERR_INV_CALL_DEV                          =   524;
  static public final int TERR_CONS_NOT_VALID                        =   525;
  /**
   * Values 526 and 527 report an invalid sign-in number and one already active at another console.
   * TERR_GLX_SI_SIGN_IN_NUMBER_INVALID (1361) and TERR_GLX_SI_SIGN_IN_NUMBER_ALREADY_ACTIVE (1362)
   * mirror them.
   */
  static public final int TERR_INV_SIGN_IN                           =   526;
  static public final int TERR_ALRDY_SIGN_IN                         =   527;
  static public final int TERR_OUT_OF_SRVCE                          =   528;
  static public final int TERR_VACANT_POS                            =   529;
  static public final int TERR_INVALID_GROUP                         =   530;
  static public final int TERR_INV_SIGN_IN_NUM                       =   531;
  static public final int TERR_AGENT_GRP_INV                         =   532;
  static public final int TERR_BARGED_IN                             =   533;
  static public final int TERR_CANT_SET_SUPRVS                       =   534;
  static public final int TERR_DIR_NUM_INV                           =   535;
  static public final int TERR_2GRPS_SPCFD                           =   536;
  static public final int TERR_CANT_SIGN_IN                          =   537;
  static public final int TERR_POSTN_IN_MENU                         =   538;
  static public final int TERR_ASSOC_WITH_VRU                        =   539;
  /**
   * Value 540. Despite SIGN_IN in the name, its text concerns a sign-out reason sent for an agent
   * not provisioned for it.
   */
  static public final int TERR_BAD_SIGN_IN_RSN                       =   540;
  /**
   * Values 541 through 549 report message format faults: type, timing, element id, element order,
   * element value, a missing element, two length mismatches, and other format problems.
   */
  static public final int TERR_INV_MSG_TYPE                          =   541;
  static public final int TERR_MSG_INV_NOW                           =   542;
  static public final int TERR_INV_MSG_ELEM_ID                       =   543;
  static public final int TERR_INV_ELEM_ORDER                        =   544;
  static public final int TERR_INV_ELEM_VAL                          =   545;
  static public final int TERR_MISSING_ELEM                          =   546;
  /**
   * Value 547 reports a declared element length greater than the bytes delivered, and 548 a length
   * less than the unprocessed bytes. Together they cover both directions of a length mismatch.
   */
  static public final int TERR_INV_ME_LENGTH_GT                      =   547;
  static public final int TERR_INV_ME_LENGTH_LT                      =   548;
  static public final int TERR_OTHER_INV_FRMT                        =   549;
  static public final int TERR_ALRDY_SIGN_IN_HERE                    =   550;
  static public final int TERR_ALRDY_SIGN_OUT_HERE                   =   551;
  /**
   * Value 552. Its text states the ordering rule that an ACCEPT has to be sent before routing an
   * overflow call to a port.
   */
  static public final int TERR_ROUTE_BFR_ACCEPT                      =   552;
  static public final int TERR_BAD_ORIG_LWN                          =   553;
  static public final int TERR_BAD_ORIG_POS                          =   554;
  static public final int TERR_BAD_ROUTE_ATTEMPT                     =   555;
  static public final int TERR_REQ_IGNORED                           =   556;
  static public final int TERR_REQ_FAILED                            =   557;
  static public final int TERR_PRIOR_ROUTE_PEND                      =   558;
  static public final int TERR_HOOKF_STATE                           =   559;
  static public final int TERR_ACD_BUSY                              =   560;
  static public final int TERR_CALL_EST_PEND                         =   561;
  static public final int TERR_TERMINATING_PORT                      =   562;
  static public final int TERR_NO_CALL                               =   563;
  static public final int TERR_TL_NOT_ACTIV_PORT                     =   564;
  /**
   * Value 565, "Invalid state". TERR_INTC_INV_STATE (824) stores the identical text.
   */
  static public final int TERR_INVALID_STATE                         =   565;
  static public final int TERR_BAD_DEVICE_STATE                      =   566;
  static public final int TERR_FAXMODEM_DTCTD                        =   567;
  /**
   * Value 568. Its table entry is put earlier in the static block than the entry for 550; the
   * order of puts does not affect lookups.
   */
  static public final int TERR_NO_PSEUDO_PORT                        =   568;
  static public final int TERR_MAX_CALL_PERS                         =   569;
  /**
   * Value 570 ends the run from 518. Values 571 through 599 are unnamed.
   */
  static public final int TERR_INCRRT_USAGE_LWN_PRFX                 =   570;
  /**
   * TERR_ASAI_START and TERR_ASAI_INVLDNUM both equal 600, so ErrcodeToString(TERR_ASAI_START)
   * returns the INVLDNUM text. The start marker has no text of its own.
   */
  static public final int TERR_ASAI_START                            =   600;
  /**
   * Value 600 begins the ASAI run, which goes without holes to 656. Its text is about an invalid
   * origination or destination address.
   */
  static public final int TERR_ASAI_INVLDNUM                         =   600;
  static public final int TERR_ASAI_PROTERR                          =   601;
  static public final int TERR_ASAI_RESUNAVL                         =   602;
  static public final int TERR_ASAI_FACUNSUB                         =   603;
  static public final int TERR_ASAI_SER_UNIMP                        =   604;
  static public final int TERR_ASAI_MAND_INFO                        =   605;
  /**
   * Value 606. Its text reports a parameter value that is not allowed or not defined.
   * TERR_ASAI_BAD_IE (627) reports an unknown element instead.
   */
  static public final int TERR_ASAI_INVLDIE                          =   606;
  /**
   * Value 607. Its text says another adjunct is already monitoring the domain or call.
   */
  static public final int TERR_ASAI_SERV_UNAVIL                      =   607;
  static public final int TERR_ASAI_CALLID_TERM                      =   608;
  static public final int TERR_ASAI_INCOM_ST                         =   609;
  static public final int TERR_ASAI_INVALID_CRV                      =   610;
  static public final int TERR_ASAI_INCOM_OPT                        =   611;
  static public final int TERR_ASAI_REC_TIMER                        =   612;
  static public final int TERR_ASAI_NOLOGIN                          =   613;
  static public final int TERR_ASAI_NOSPLIT_MEM                      =   614;
  static public final int TERR_ASAI_USER_BUSY                        =   615;
  static public final int TERR_ASAI_NOUSE_RESP                       =   616;
  static public final int TERR_ASAI_PERM_DENIED                      =   617;
  static public final int TERR_ASAI_CLUST_TERM                       =   618;
  static public final int TERR_ASAI_OUT_OF_SERV                      =   619;
  static public final int TERR_ASAI_INCS_AGT_ST                      =   620;
  /**
   * Value 621. Its text reports that the agent is logged into the maximum number of splits.
   */
  static public final int TERR_ASAI_MAXLOGIN                         =   621;
  static public final int TERR_ASAI_INC_PASWD                        =   622;
  /**
   * Value 623 reports a request for a state the agent is already in, the ASAI counterpart of
   * TERR_IN_SAME_STATE (43).
   */
  static public final int TERR_ASAI_AGT_STATE                        =   623;
  static public final int TERR_ASAI_BAD_ADMIN                        =   624;
  /**
   * Value 625. Its text reports normal termination with the call routed successfully, so a value
   * found in this table is not always a failure.
   */
  static public final int TERR_ASAI_NORMAL                           =   625;
  static public final int TERR_ASAI_NETCONJ                          =   626;
  static public final int TERR_ASAI_BAD_IE                           =   627;
  static public final int TERR_ASAI_QUEFULL                          =   628;
  static public final int TERR_ASAI_REORDER_DENIAL                   =   629;
  static public final int TERR_ASAI_ADMIN_PROGRESS                   =   630;
  static public final int TERR_ASAI_FEATURE_REJECTED                 =   631;
  static public final int TERR_ASAI_UNASSIGNED_NUM                   =   632;
  static public final int TERR_ASAI_CALL_REJECTED                    =   633;
  static public final int TERR_ASAI_NUM_CHANGED                      =   634;
  static public final int TERR_ASAI_NORMAL_UNSPECIF                  =   635;
  static public final int TERR_ASAI_NO_CIRCUIT                       =   636;
  static public final int TERR_ASAI_TEMP_FAILURE                     =   637;
  static public final int TERR_ASAI_BEARER_CAP_UNAVAIL               =   638;
  static public final int TERR_ASAI_INCOMPAT_DESTINATION             =   639;
  /**
   * Value 640. Its text marks it as kept for backward compatibility.
   */
  static public final int TERR_ASAI_INVALID_MESSAGE                  =   640;
  static public final int TERR_ASAI_NON_EXIST_MESSAGE                =   641;
  /**
   * Value 642, "Unspecified". It is one of several generic keys, with 50, 100 and 1199.
   */
  static public final int TERR_ASAI_UNSPECIFIED                      =   642;
  static public final int TERR_ASAI_NO_ANSWER                        =   643;
  static public final int TERR_ASAI_NO_TRUNKS                        =   644;
  static public final int TERR_ASAI_NO_CLASSIFIERS                   =   645;
  static public final int TERR_ASAI_REDIRECT                         =   646;
  static public final int TERR_ASAI_NETWORK_OUT_OF_ORDER             =   647;
  /**
   * Value 648. Its text says the switch returned a value that is not defined.
   */
  static public final int TERR_ASAI_CAUSE_UNKNOWN                    =   648;
  static public final int TERR_ASAI_OUT_CALL_BARRED                  =   649;
  static public final int TERR_ASAI_REMAINS_IN_Q                     =   650;
  static public final int TERR_ASAI_BEARER_SVC_NOT_IMPL              =   651;
  /**
   * Values 652 and 653 report answers inferred from an internal timer and from detected voice
   * energy.
   */
  static public final int TERR_ASAI_TIMED_ANSWER                     =   652;
  static public final int TERR_ASAI_VOICE_ENERGY_ANSWER              =   653;
  static public final int TERR_ASAI_NO_TONE_CHANNEL                  =   654;
  /**
   * Value 655 shares its text with TERR_ANS_MACH_DETCTD (519).
   */
  static public final int TERR_ASAI_ANSWERING_MACHINE                =   655;
  /**
   * Value 656 ends the ASAI run. Values 657 through 699 are unnamed.
   */
  static public final int TERR_ASAI_FACILITY_REJECTED                =   656;
  /**
   * TERR_DMS_START and TERR_INV_LOGIN_REQ are both 700, so the start marker resolves to "Invalid
   * login request".
   */
  static public final int TERR_DMS_START                             =   700;
  /**
   * Value 700 begins the DMS run. It continues without holes to 738, skips 739, and resumes from
   * 740 to 763.
   */
  static public final int TERR_INV_LOGIN_REQ	                     =   700;
  static public final int TERR_INV_LOGOUT_REQ	                     =   701;
  static public final int TERR_INV_READY_REQ	                     =   702;
  static public final int TERR_INV_NOT_RDY_REQ	                     =   703;
  static public final int TERR_INV_MAKE_CALL	                     =   704;
  static public final int TERR_INV_ROUTE_REQ	                     =   705;
  static public final int TERR_INV_MUTE_TRSFR	                     =   706;
  static public final int TERR_INV_INIT_CONF	                     =   707;
  static public final int TERR_INV_INIT_TRSFR	                     =   708;
  static public final int TERR_INV_CMPL_CONF	                     =   709;
  static public final int TERR_INV_CMPL_TRSFR	                     =   710;
  static public final int TERR_INV_RETR_REQ	                         =   711;
  /**
   * Value 712, "Invalid control DN".
   */
  static public final int TERR_INV_CNTL_DN	                         =   712;
  static public final int TERR_CANT_CONVERT	                         =   713;
  /**
   * Value 714, "Invalid Call ID". It is the same text as TERR_INTC_INVALID_CALL_ID (819).
   */
  static public final int TERR_INV_CALL_ID	                         =   714;
  static public final int TERR_DMS_NOT_ALLOWED	                     =   715;
  static public final int TERR_DMS_NOT_IDLE	                         =   716;
  /**
   * Value 717, "Agent not logged in". TERR_DMS_AGNT_NOT_LOGIN (755) stores the identical text.
   */
  static public final int TERR_DMS_NOT_LOGGED_IN	                 =   717;
  static public final int TERR_DMS_ORIG_TIME_OUT	                 =   718;
  static public final int TERR_DMS_MAKECALL_RCRS	                 =   719;
  static public final int TERR_DMS_MISS_ORIG_ADDR	                 =   720;
  static public final int TERR_DMS_MISS_DEST_ADDR	                 =   721;
  static public final int TERR_DMS_MISS_CALL_TYPE	                 =   722;
  static public final int TERR_DMS_INV_ORIG_ADDR	                 =   723;
  static public final int TERR_DMS_INV_DEST_ADDR	                 =   724;
  static public final int TERR_DMS_INV_CALL_TYPE	                 =   725;
  static public final int TERR_DMS_INV_AUTHCODE	                     =   726;
  static public final int TERR_DMS_INV_ACCTCODE	                     =   727;
  /**
   * For values 728 and 729 the stored text is the constant's own name, so ErrcodeToString returns
   * the identifier string itself.
   */
  static public final int TERR_DMS_AUTH_OP_NSUBSCR	                 =   728;
  static public final int TERR_DMS_ACCT_OP_NSUBSCR	                 =   729;
  static public final int TERR_DMS_OPER_ABORTED	                     =   730;
  static public final int TERR_DMS_MISMATCH_STATE	                 =   731;
  static public final int TERR_DMS_UNEXP_ACCT	                     =   732;
  static public final int TERR_DMS_ILL_OPERATION	                 =   733;
  static public final int TERR_DMS_INV_ASSOC_DN	                     =   734;
  static public final int TERR_DMS_ASSOC_OTH_SESS	                 =   735;
  static public final int TERR_DMS_MAX_NO_OF_LINES	                 =   736;
  /**
   * Values 737 and 738 also store their own constant names as their text.
   */
  static public final int TERR_DMS_NO_RESOURCES	                     =   737;
  /**
   * Value 738 ends the first DMS run. 739 is unnamed and returns the fallback text.
   */
  static public final int TERR_DMS_MISSING_ASSOC_DN	               =   738;
  /**
   * Value 740 resumes the DMS codes after the single gap at 739.
   */
  static public final int TERR_DMS_ALREADY_IN_SET	                 =   740;
  static public final int TERR_DMS_NOT_IN_SET	                     =   741;
  static public final int TERR_DMS_INV_DN	                         =   742;
  static public final int TERR_DMS_UNKNOWN_DN	                     =   743;
  static public final int TERR_DMS_INV_FILTER	                     =   744;
  static public final int TERR_DMS_MIS_PARAM	                     =   745;
  /**
   * Values 745 through 747 report a missing parameter, an invalid parameter and invalid parameter
   * content.
   */
  static public final int TERR_DMS_INV_PARAM	                     =   746;
  static public final int TERR_DMS_INV_CONTENT	                     =   747;
  static public final int TERR_DMS_INV_LINE_CONF	                 =   748;
  /**
   * Value 749, "Agent already logged in". TERR_SOFT_AGENT_ALREADY_LOGGED_IN (1706) is a separate
   * key with similar text.
   */
  static public final int TERR_DMS_ALRDY_LOGIN	                     =   749;
  static public final int TERR_DMS_LOGID_IN_USE	                     =   750;
  static public final int TERR_DMS_POS_ALRD_LOGIN	                 =   751;
  static public final int TERR_DMS_INV_SET_STATE	                 =   752;
  static public final int TERR_DMS_INV_PASSWD	                     =   753;
  /**
   * Value 754, "Resource unavailable". This is the same text as TERR_RES_UNAVAIL (166).
   */
  static public final int TERR_DMS_RSRC_UNAVAIL	                     =   754;
  /**
   * Value 755 shares its text with TERR_DMS_NOT_LOGGED_IN (717).
   */
  static public final int TERR_DMS_AGNT_NOT_LOGIN	                 =   755;
  static public final int TERR_DMS_AGNT_LOG_PEND	                 =   756;
  static public final int TERR_DMS_INV_POS_STATE	                 =   757;
  static public final int TERR_DMS_AGNT_READY	                     =   758;
  static public final int TERR_DMS_AGNT_NOT_RDY	                     =   759;
  static public final int TERR_DMS_SUPERV_OVERRIDE	                 =   760;
  static public final int TERR_DMS_INV_RECON_CALL	                 =   761;
  static public final int TERR_DMS_INV_DEL_FROM_CONF	             =   762;
  /**
   * Value 763 ends the DMS codes. Values 764 through 799 are unnamed.
   */
  static public final int TERR_DMS_AGENT_POSITION_BUSY	             =   763;
  /**
   * TERR_INTECOM_START equals TERR_INTC_INVALID_LINE_ID (800), so the marker resolves to "Invalid
   * Line ID".
   */
  static public final int TERR_INTECOM_START                         =   800;
  /**
   * Value 800 begins a run without holes to 826. After a gap from 827 to 849, the group ends with
   * TERR_INTC_INTERNAL at 850.
   */
  static public final int TERR_INTC_INVALID_LINE_ID	                 =   800;
  static public final int TERR_INTC_INVALID_TRUNK_ID	             =   801;
  static public final int TERR_INTC_INVALID_DIGIT_STRING	         =   802;
  static public final int TERR_INTC_INVALID_OAI_VALUE	             =   803;
  static public final int TERR_INTC_INVALID_MSG_TYPE	             =   804;
  static public final int TERR_INTC_INVALID_MSG_ATTRIB	             =   805;
  static public final int TERR_INTC_ARC_ORIGIN_NOT_AVAIL	         =   806;
  static public final int TERR_INTC_NOT_ARC_ORIGIN_CALL	             =   807;
  static public final int TERR_INTC_ORIGIN_COS_DENIES_ARC_CALLS	     =   808;
  static public final int TERR_INTC_INVALID_TERMINAL_TYPE	         =   809;
  static public final int TERR_INTC_FEATURE_NOT_AVAILABLE	         =   810;
  static public final int TERR_INTC_DB_ERROR	                     =   811;
  static public final int TERR_INTC_BUSY_IXL_TRUNKS	                 =   812;
  static public final int TERR_INTC_ROUTE_TIMEOUT	                 =   813;
  static public final int TERR_INTC_INVALID_DEST_ID	                 =   814;
  static public final int TERR_INTC_INVALID_PORT_ID	                 =   815;
  static public final int TERR_INTC_INVALID_STATE_COND	             =   816;
  static public final int TERR_INTC_INVALID_AGENT_PASSWORD	         =   817;
  static public final int TERR_INTC_INVALID_AGENT_ID	             =   818;
  /**
   * Value 819 stores the same text as TERR_INV_CALL_ID (714).
   */
  static public final int TERR_INTC_INVALID_CALL_ID	                 =   819;
  static public final int TERR_INTC_INVALID_TIMER_VALUE	             =   820;
  static public final int TERR_INTC_LACK_SYS_RESOURCE	             =   821;
  static public final int TERR_INTC_NO_IDLE_CALL_FACILITY	         =   822;
  static public final int TERR_INTC_BAD_DEST_DIGITS	                 =   823;
  /**
   * Value 824, "Invalid state", the same text as TERR_INVALID_STATE (565).
   */
  static public final int TERR_INTC_INV_STATE	                     =   824;
  static public final int TERR_INTC_BAD_ADDR_TYPE	                 =   825;
  /**
   * Value 826 ends the contiguous INTC run.
   */
  static public final int TERR_INTC_BAD_ADDR_INFO_TYPE	             =   826;
  /**
   * Value 850 stands apart from the 800 to 826 run. Its text is the shared "Internal error".
   */
  static public final int TERR_INTC_INTERNAL	                     =   850;
  /**
   * Value 900 has no table entry, so ErrcodeToString(900) returns the fallback text. The ASPECT
   * codes proper start at 910.
   */
  static public final int TERR_ASPECT_START                          =   900;
  /**
   * Values 910 through 917 are contiguous ASPECT codes. They are followed by a single code at 970
   * and the end marker at 999.
   */
  static public final int TERR_ASPECT_NEGATIVE_ACKNOWLEDGEMENT       =   910;
  static public final int TERR_ASPECT_INVALID_EQUIPMENT              =   911;
  static public final int TERR_ASPECT_INVALID_TELESET_STATE          =   912;
  static public final int TERR_ASPECT_INVALID_CCT                    =   913;
  static public final int TERR_ASPECT_INVALID_DIALING_PATTERN        =   914;
  static public final int TERR_ASPECT_INVALID_MODE                   =   915;
  static public final int TERR_ASPECT_INVALID_ORIGINATION            =   916;
  static public final int TERR_ASPECT_INVALID_ROUTE                  =   917;
  /**
   * Value 970 is the only ASPECT code between 918 and 998.
   */
  static public final int TERR_ASPECT_INVALID_REASON_CODE            =   970;
  /**
   * Value 999 marks the end of the ASPECT span and, like 900, has no table entry.
   */
  static public final int TERR_ASPECT_END                            =   999;
/*
 * External routing errors
*/
  static public final int TERR_EXR_START                          =1000;
  /**
   * Value 1000 is shared by TERR_EXR_START (above), this name and TERR_ISCC_START, so all three
   * resolve to this code's text. The EXR run is contiguous from 1000 to 1012.
   */
  static public final int TERR_EXR_NO_SUCH_SERVER                 =1000;
  /**
   * Value 1001 is shared with TERR_ISCC_LOCATION_IS_DISCONNECTED, whose lookup returns this code's
   * text, "Remote server is disconnected".
   */
  static public final int TERR_EXR_REMOTE_SERVER_DISCONNECTED     =1001;
  static public final int TERR_EXR_REMOTE_SERVER_ERROR            =1002;
  static public final int TERR_EXR_WRONG_PROTOCOL_VERSION         =1003;
  /**
   * Value 1004 is shared with TERR_ISCC_REMOTE_LINK_IS_DISCONNECTED.
   */
  static public final int TERR_EXR_REMOTE_LINK_DISCONNECTED       =1004;
  /**
   * Value 1005 is shared with TERR_ISCC_FEATURE_IS_NOT_ENABLED. The ISCC name therefore returns
   * this EXR code's not-initiated text.
   */
  static public final int TERR_EXR_FEATURE_NOT_INITED             =1005;
  static public final int TERR_EXR_NO_FREE_CDNS                   =1006;
  static public final int TERR_EXR_NO_ACCESS_NUMBER               =1007;
  /**
   * Value 1008 is shared with TERR_ISCC_TCS_FEATURE_NOT_INITIATED.
   */
  static public final int TERR_EXR_TCS_FEATURE_NOT_INITIATED      =1008;
  static public final int TERR_EXR_BAD_ROUTE_TYPE                 =1009;
  static public final int TERR_EXR_BAD_REQUEST                    =1010;
  static public final int TERR_EXR_NO_PRIMARY_ON_LOCATION         =1011;
  /**
   * Value 1012 ends the EXR run and is shared with TERR_ISCC_BAD_LOCATION_SPECIFIED. The ISCC
   * codes continue from 1013.
   */
  static public final int TERR_EXR_BAD_LOCATION_SPECIFIED         =1012;

/* ISCC errors */

  static public final int TERR_ISCC_START                         =1000;
  /**
   * TERR_ISCC_START, just above, is 1000. Both it and this name reuse EXR values, so lookups give
   * the EXR text: ErrcodeToString(1001) returns "Remote server is disconnected" for either name.
   */
  static public final int TERR_ISCC_LOCATION_IS_DISCONNECTED      =1001;
  /**
   * Reuses 1004, so its lookup returns the EXR remote-link text.
   */
  static public final int TERR_ISCC_REMOTE_LINK_IS_DISCONNECTED   =1004;
  /**
   * Reuses 1005, so its lookup returns the EXR feature-not-initiated text rather than any wording
   * about "enabled".
   */
  static public final int TERR_ISCC_FEATURE_IS_NOT_ENABLED        =1005;
  /**
   * Reuses 1012, resolving to "Location is bad or missing".
   */
  static public final int TERR_ISCC_BAD_LOCATION_SPECIFIED        =1012;
  /**
   * Value 1008 is listed after 1012 in source order. It reuses the EXR TCS code and its text.
   */
  static public final int TERR_ISCC_TCS_FEATURE_NOT_INITIATED     =1008;
  /**
   * Value 1013 is the first value new to the ISCC names. From here up to 1021 each ISCC code has
   * its own table entry.
   */
  static public final int TERR_ISCC_TRANSACTION_TIME_EXPIRED      =1013;
  static public final int TERR_ISCC_ACCS_RESOURCE_NOT_CONFIGURED  =1014;
  static public final int TERR_ISCC_ACCS_RESOURCE_NOT_REGISTERED  =1015;
  static public final int TERR_ISCC_CLIENT_NOT_AUTHORIZED         =1016;
  static public final int TERR_ISCC_BAD_XACTION_TYPE              =1017;
  static public final int TERR_ISCC_BAD_XACTION_DATA              =1018;
  static public final int TERR_ISCC_BAD_LOCATION_QUERY_REQUEST    =1019;
  static public final int TERR_ISCC_BAD_ORIGIN_LOCATION           =1020;
  /**
   * Value 1021 ends the ISCC codes. Its text, "Destination DN is invalid", equals that of
   * TERR_DEST_DN_INV (497).
   */
  static public final int TERR_ISCC_BAD_DESTINATION_DN            =1021;

  /*  CSTA errors  */

  static public final int TERR_CSTA_START                         =1100;
  /**
   * TERR_CSTA_START, just above, equals this code, 1100. The CSTA span is grouped by tens: 1100 to
   * 1102, 1110 to 1117, 1120 to 1122, 1130 to 1134, 1140 to 1158, 1160 to 1168, 1170 to 1177, 1180
   * to 1183, 1185 to 1186, 1190 to 1194, and 1199.
   */
  static public final int TERR_CSTA_RO_GEN_UNREC_ADPU             =1100;
  static public final int TERR_CSTA_RO_GEN_MISTYP_ADPU            =1101;
  static public final int TERR_CSTA_RO_GEN_BAD_STR_ADPU           =1102;
  /**
   * Values 1110 through 1117 are the invocation-level group.
   */
  static public final int TERR_CSTA_RO_INV_DUPLICATE              =1110;
  static public final int TERR_CSTA_RO_INV_UNREC_OP               =1111;
  static public final int TERR_CSTA_RO_INV_MISTYP_ARG             =1112;
  static public final int TERR_CSTA_RO_INV_RES_LIMIT              =1113;
  static public final int TERR_CSTA_RO_INV_INITR_RELEASING        =1114;
  static public final int TERR_CSTA_RO_INV_UNREC_LINK_ID          =1115;
  static public final int TERR_CSTA_RO_INV_LINK_RESP_UNEXP        =1116;
  static public final int TERR_CSTA_RO_INV_UNEXP_CHILD_OP         =1117;
  /**
   * Values 1120 through 1122 are the result-level group. 1120 and 1130 both store "Unrecognized
   * invocation", so the text alone does not show which group reported it.
   */
  static public final int TERR_CSTA_RO_RES_UNREC_INVOK            =1120;
  static public final int TERR_CSTA_RO_RES_RESP_UNEXP             =1121;
  static public final int TERR_CSTA_RO_RES_MISTYP_RES             =1122;
  /**
   * Values 1130 through 1134 are the error-response group.
   */
  static public final int TERR_CSTA_RO_ERR_UNREC_INVOK            =1130;
  static public final int TERR_CSTA_RO_ERR_RESP_UNEXP             =1131;
  static public final int TERR_CSTA_RO_ERR_UNREC_ERROR            =1132;
  static public final int TERR_CSTA_RO_ERR_UNEXP_ERROR            =1133;
  static public final int TERR_CSTA_RO_ERR_MISTYP_PARAM           =1134;
  /**
   * Value 1140 is the generic operation error. Values 1140 through 1158 are aliased one for one,
   * in the same order, by the TERR_EOP_* names below.
   */
  static public final int TERR_CSTA_OPER_GENERIC                  =1140;
  static public final int TERR_CSTA_OPER_REQ_INCOMPAT             =1141;
  static public final int TERR_CSTA_OPER_OUT_OF_RANGE             =1142;
  static public final int TERR_CSTA_OPER_OBJ_NOT_KNOWN            =1143;
  static public final int TERR_CSTA_OPER_INV_CALLING              =1144;
  static public final int TERR_CSTA_OPER_INV_CALLED               =1145;
  static public final int TERR_CSTA_OPER_INV_FORWARDING           =1146;
  static public final int TERR_CSTA_OPER_PRIV_VIOL_SPECIFIED      =1147;
  static public final int TERR_CSTA_OPER_PRIV_VIOL_CALLED         =1148;
  static public final int TERR_CSTA_OPER_PRIV_VIOL_CALLING        =1149;
  /**
   * Value 1150, "Invalid call identifier". It is aliased by TERR_EOP_INVALIDCSTACALLIDENTIFIER.
   */
  static public final int TERR_CSTA_OPER_INV_CALL_ID              =1150;
  static public final int TERR_CSTA_OPER_INV_DEV_ID               =1151;
  static public final int TERR_CSTA_OPER_INV_CONN_ID              =1152;
  static public final int TERR_CSTA_OPER_INV_DEST                 =1153;
  static public final int TERR_CSTA_OPER_INV_FEATURE              =1154;
  static public final int TERR_CSTA_OPER_INV_ALLOC_STATE          =1155;
  static public final int TERR_CSTA_OPER_INV_XREF_ID              =1156;
  static public final int TERR_CSTA_OPER_INV_OBJ_TYP              =1157;
  static public final int TERR_CSTA_OPER_SEC_VIOL                 =1158;
  /**
   * Value 1160 is the generic state incompatibility. 1160 through 1168 are aliased by the
   * TERR_EST_* names.
   */
  static public final int TERR_CSTA_INCOMP_GENERIC                =1160;
  static public final int TERR_CSTA_INCOMP_INCORR_STATE           =1161;
  /**
   * Value 1162, "Invalid connection ID", which differs from 1152, "Invalid connection identifier",
   * only in wording.
   */
  static public final int TERR_CSTA_INCOMP_INV_CONN_ID            =1162;
  static public final int TERR_CSTA_INCOMP_NO_ACT_CALL            =1163;
  static public final int TERR_CSTA_INCOMP_NO_HELD_CALL           =1164;
  static public final int TERR_CSTA_INCOMP_NO_CALL_TO_CLEAR       =1165;
  static public final int TERR_CSTA_INCOMP_NO_CONN_TO_CLEAR       =1166;
  static public final int TERR_CSTA_INCOMP_NO_CALL_TO_ANSW        =1167;
  static public final int TERR_CSTA_INCOMP_NO_CALL_TO_COMPL       =1168;
  /**
   * Value 1170 is the generic system-resource code. 1170 through 1177 are aliased by the
   * TERR_ESY_* names.
   */
  static public final int TERR_CSTA_SYSRES_GENERIC                =1170;
  static public final int TERR_CSTA_SYSRES_SERV_BUSY              =1171;
  static public final int TERR_CSTA_SYSRES_RES_BUSY               =1172;
  static public final int TERR_CSTA_SYSRES_RES_OUT_OF_SERV        =1173;
  static public final int TERR_CSTA_SYSRES_NET_BUSY               =1174;
  static public final int TERR_CSTA_SYSRES_NET_OUT_OF_SERV        =1175;
  static public final int TERR_CSTA_SYSRES_MON_LIMIT_EXC          =1176;
  static public final int TERR_CSTA_SYSRES_CONF_LIMIT_EXC         =1177;
  /**
   * Value 1180 is the generic subscribed-resource code. 1180 through 1183 are aliased by the
   * TERR_ESU_* names.
   */
  static public final int TERR_CSTA_SUBRES_GENERIC                =1180;
  static public final int TERR_CSTA_SUBRES_MON_LIMIT_EXC          =1181;
  static public final int TERR_CSTA_SUBRES_TRUNK_LIMIT_EXC        =1182;
  static public final int TERR_CSTA_SUBRES_OUTST_LIMIT_EXC        =1183;
  /**
   * Value 1185 is the generic performance code. 1185 and 1186 are aliased by the TERR_EPE_* names.
   */
  static public final int TERR_CSTA_PERF_GENERIC                  =1185;
  static public final int TERR_CSTA_PERF_LIMIT_EXC                =1186;
  /**
   * Values 1190 through 1194 have no table entries, so ErrcodeToString(1191) returns "ERROR CODE
   * UNKNOWN". The same holds for their TERR_ESE_* aliases.
   */
  static public final int TERR_CSTA_SECUR_UNSPECIFIED             =1190;
  static public final int TERR_CSTA_SECUR_SEQ_NUM_VIOL            =1191;
  static public final int TERR_CSTA_SECUR_TIME_STAMP_VIOL         =1192;
  static public final int TERR_CSTA_SECUR_PAC_VIOL                =1193;
  static public final int TERR_CSTA_SECUR_SEAL_VIOL               =1194;
  /**
   * Value 1199, "Unspecified CSTA error". It is the value of TERR_CSTA_END and of every *_VOID
   * alias below, so all of them resolve to this text.
   */
  static public final int TERR_CSTA_UNSPECIFIED                   =1199;
/*
  TLIB CSTA-compliant errors names
*/

  static public final int TERR_ERI_VOID                           =1199;
  /**
   * TERR_ERI_VOID, just above, is 1199. The ERI names give the base value of each CSTA class: 1140
   * operations, 1160 state, 1170 system resource, 1180 subscribed resource, 1185 performance and
   * 1190 security.
   */
  static public final int TERR_ERI_OPERATIONS                     =1140;
  static public final int TERR_ERI_STATEINCOMPATIBILITY           =1160;
  static public final int TERR_ERI_SYSTEMRESOURCEAVAILABILITY     =1170;
  static public final int TERR_ERI_SUBSCRIBEDRESOURCEAVAILABILITY =1180;
  static public final int TERR_ERI_PERFORMANCEMANAGEMENT          =1185;
  static public final int TERR_ERI_SECURITY                       =1190;
  /**
   * Value 1199 again, so TERR_ERI_UNSPECIFIED and TERR_ERI_VOID are the same code.
   */
  static public final int TERR_ERI_UNSPECIFIED                    =1199;
  /**
   * Each alias family begins with a *_VOID name equal to 1199, followed by names equal to the
   * matching TERR_CSTA_* values. Changing a CSTA value without its alias would split a pair that
   * currently compares equal.
   */
  static public final int TERR_EOP_VOID                           =1199;
  /**
   * Value 1140, the same as TERR_CSTA_OPER_GENERIC and TERR_ERI_OPERATIONS.
   */
  static public final int TERR_EOP_GENERIC                        =1140;
  static public final int TERR_EOP_REQUESTINCOMPATIBLEWITHOBJECT  =1141;
  static public final int TERR_EOP_VALUEOUTOFRANGE                =1142;
  static public final int TERR_EOP_OBJECTNOTKNOWN                 =1143;
  static public final int TERR_EOP_INVALIDCALLINGDEVICE           =1144;
  static public final int TERR_EOP_INVALIDCALLEDDEVICE            =1145;
  static public final int TERR_EOP_INVALIDFORWARDINGDESTINATION   =1146;
  static public final int TERR_EOP_PRIVILEGEVIOLATIONDEVICE       =1147;
  static public final int TERR_EOP_PRIVILEGEVIOLATIONCALLEDDEVICE =1148;
  static public final int TERR_EOP_PRIVILEGEVIOLATIONCALLINGDEVICE=1149;
  static public final int TERR_EOP_INVALIDCSTACALLIDENTIFIER      =1150;
  static public final int TERR_EOP_INVALIDCSTADEVICEIDENTIFIER    =1151;
  static public final int TERR_EOP_INVALIDCSTACONNECTIONIDENTIFIER=1152;
  static public final int TERR_EOP_INVALIDDESTINATION             =1153;
  static public final int TERR_EOP_INVALIDFEATURE                 =1154;
  static public final int TERR_EOP_INVALIDALLOCATIONSTATE         =1155;
  static public final int TERR_EOP_INVALIDCROSSREFID              =1156;
  static public final int TERR_EOP_INVALIDOBJECTTYPE              =1157;
  static public final int TERR_EOP_SECURITYVIOLATION              =1158;
  /**
   * TERR_EST_* maps onto 1160 through 1168, the TERR_CSTA_INCOMP_* values, in order.
   */
  static public final int TERR_EST_VOID                           =1199;
  /**
   * Value 1160, the same as TERR_CSTA_INCOMP_GENERIC and TERR_ERI_STATEINCOMPATIBILITY.
   */
  static public final int TERR_EST_GENERIC                        =1160;
  static public final int TERR_EST_INVALIDOBJECTSTATE             =1161;
  static public final int TERR_EST_INVALIDCONNECTIONID            =1162;
  static public final int TERR_EST_NOACTIVECALL                   =1163;
  static public final int TERR_EST_NOHELDCALL                     =1164;
  static public final int TERR_EST_NOCALLTOCLEAR                  =1165;
  static public final int TERR_EST_NOCONNECTIONTOCLEAR            =1166;
  static public final int TERR_EST_NOCALLTOANSWER                 =1167;
  static public final int TERR_EST_NOCALLTOCOMPLETE               =1168;
  /**
   * TERR_ESY_* maps onto 1170 through 1177, the TERR_CSTA_SYSRES_* values.
   */
  static public final int TERR_ESY_VOID                           =1199;
  static public final int TERR_ESY_GENERIC                        =1170;
  static public final int TERR_ESY_SERVICEBUSY                    =1171;
  static public final int TERR_ESY_RESOURCEBUSY                   =1172;
  static public final int TERR_ESY_RESOURCEOUTOFSERVICE           =1173;
  static public final int TERR_ESY_NETWORKBUSY                    =1174;
  static public final int TERR_ESY_NETWORKOUTOFSERVICE            =1175;
  static public final int TERR_ESY_MONITORLIMITEXCEEDED           =1176;
  static public final int TERR_ESY_CONFERENCELIMITEXCEEDED        =1177;
  /**
   * TERR_ESU_* maps onto 1180 through 1183, the TERR_CSTA_SUBRES_* values.
   */
  static public final int TERR_ESU_VOID                           =1199;
  static public final int TERR_ESU_GENERIC                        =1180;
  static public final int TERR_ESU_OBJECTMONITORLIMITEXCEEDED     =1181;
  static public final int TERR_ESU_EXTERNALTRUNKLIMITEXCEEDED     =1182;
  static public final int TERR_ESU_OUTSTANDINGREQUESTLIMITEXCEEDED=1183;
  /**
   * TERR_EPE_* maps onto 1185 and 1186, the TERR_CSTA_PERF_* values.
   */
  static public final int TERR_EPE_VOID                           =1199;
  static public final int TERR_EPE_GENERIC                        =1185;
  static public final int TERR_EPE_PERFORMANCELIMITEXCEEDED       =1186;
  /**
   * The ESE family has no *_VOID name. It starts at 1190, the value of TERR_ERI_SECURITY, and like
   * the TERR_CSTA_SECUR_* values it has no table text.
   */
  static public final int TERR_ESE_UNSPECIFIED                    =1190;
  static public final int TERR_ESE_SEQUENCENUMBERVIOLATED         =1191;
  static public final int TERR_ESE_TIMESTAMPVIOLATED              =1192;
  static public final int TERR_ESE_PACVIOLATED                    =1193;
  static public final int TERR_ESE_SEALVIOLATED                   =1194;
  /**
   * Value 1199 closes the CSTA span and shares its text with TERR_CSTA_UNSPECIFIED.
   */
  static public final int TERR_CSTA_END                           =1199;

/*
 * TLIB CTI errors names
*/

  static public final int TERR_MCI_START                          =1200;
  /**
   * TERR_MCI_START, just above, equals this code, 1200. Numbering then runs one by one through the
   * park, unpark and state codes to 1228, and on through the HDW groups to TERR_ABSOLUTE_MAX at
   * 1284.
   */
  static public final int TERR_MCI_PARK_NOCALLID                  =1200;
  static public final int TERR_MCI_PM_NOT_AVAIL                   =1201;
  /**
   * Values 1202 through 1205 report a bad park request: first without details, then with invalid
   * data, unexpected input or a missing parameter.
   */
  static public final int TERR_MCI_PARK_BADREQ                    =1202;
  static public final int TERR_MCI_PARK_BADREQ_INVALDATA          =1203;
  static public final int TERR_MCI_PARK_BADREQ_UNEXPINPUT         =1204;
  static public final int TERR_MCI_PARK_BADREQ_MISSINGPARAM       =1205;
  /**
   * Values 1206 through 1209 report a well-formed park request that was rejected, first without
   * details and then for three kinds of overused resources.
   */
  static public final int TERR_MCI_PARK_REJECT                    =1206;
  static public final int TERR_MCI_PARK_REJECT_CORPRES            =1207;
  static public final int TERR_MCI_PARK_REJECT_800RES             =1208;
  static public final int TERR_MCI_PARK_REJECT_PPRES              =1209;
  /**
   * Values 1210 through 1213 report a badly formatted unpark request, in the same
   * general-then-specific pattern as the park codes.
   */
  static public final int TERR_MCI_UNPARK_BADREQ                  =1210;
  static public final int TERR_MCI_UNPARK_BADREQ_DESTLABEL        =1211;
  static public final int TERR_MCI_UNPARK_BADREQ_UNEXPINPUT       =1212;
  static public final int TERR_MCI_UNPARK_BADREQ_MISSINGPARAM     =1213;
  /**
   * Values 1214 through 1216 report a rejected unpark: without details, destination busy, and no
   * answer at the destination.
   */
  static public final int TERR_MCI_UNPARK_REJECTED                =1214;
  static public final int TERR_MCI_UNPARK_REJECTED_DESTBUSY       =1215;
  static public final int TERR_MCI_UNPARK_REJECTED_DESTNOANS      =1216;
  /**
   * Values 1217 through 1219 report park failures on the customer extension, on the VM extension,
   * and a call that was never parked.
   */
  static public final int TERR_MCI_PARK_FAILED_CUSTEXT            =1217;
  static public final int TERR_MCI_PARK_FAILED_VMEXT              =1218;
  static public final int TERR_MCI_PARK_FAILED_NEVERPARKED        =1219;
  /**
   * Value 1220 is the general incompatible-state code. 1221 to 1223 refine it for route and 1224
   * to 1227 for park.
   */
  static public final int TERR_MCI_INCOMP_STATE                   =1220;
  static public final int TERR_MCI_INCOMP_STATE_ROUTE             =1221;
  static public final int TERR_MCI_INCOMP_STATE_ROUTE_NOCALL      =1222;
  static public final int TERR_MCI_INCOMP_STATE_ROUTE_ROUTING     =1223;
  /**
   * Value 1224 opens the park sub-block. Its stored text says "Route already in progress for Park
   * (general)".
   */
  static public final int TERR_MCI_INCOMP_STATE_PARK              =1224;
  static public final int TERR_MCI_INCOMP_STATE_PARK_NOCALL       =1225;
  static public final int TERR_MCI_INCOMP_STATE_PARK_PARKED       =1226;
  static public final int TERR_MCI_INCOMP_STATE_PARK_UNPARKING    =1227;
  /**
   * Value 1228 reports an internal park error. It is the last MCI code that has a table entry.
   */
  static public final int TERR_MCI_PARK_INTERR                    =1228;

/*
 * TLIB Media Partner HDW TimeServer errors names
*/

  static public final int TERR_MCI_HDW_TS_BAD_MCICONST            =1229;
  /**
   * Values 1229 through 1243, starting with TERR_MCI_HDW_TS_BAD_MCICONST just above, have no table
   * entries, so each resolves to the fallback text.
   */
  static public final int TERR_MCI_HDW_TS_BAD_KEYNUM              =1230;
  static public final int TERR_MCI_HDW_TS_BAD_CHECKSUM            =1231;
  static public final int TERR_MCI_HDW_TS_BAD_SESSID              =1232;
  static public final int TERR_MCI_HDW_TS_BAD_PARAM               =1233;
  static public final int TERR_MCI_HDW_TS_BAD_MESS_TYPE           =1234;
  static public final int TERR_MCI_HDW_TS_UNEXP_MESSAGE           =1235;
  static public final int TERR_MCI_HDW_TS_UDP_READ_ERROR          =1236;
  static public final int TERR_MCI_HDW_TS_COM_ASN_DECODE_ERROR    =1237;
  static public final int TERR_MCI_HDW_TS_APPL_ASN_DECODE_ERROR   =1238;
  static public final int TERR_MCI_HDW_TS_APPL_UNEXP_MESSAGE      =1239;
  static public final int TERR_MCI_HDW_TS_INPUT_FROM_UNKN_HOST    =1240;
  static public final int TERR_MCI_HDW_TS_BAD_CONTTYPE            =1241;
  static public final int TERR_MCI_HDW_TS_NOCONTENT               =1242;
  /**
   * Value 1243, the MAX_ERRNO of the TS group. It is a plain code value and has no table entry.
   */
  static public final int TERR_MCI_HDW_TS_MAX_ERRNO               =1243;

/*
 * TLIB Media Partner HDW TimeService permament mode errors names
*/

  static public final int TERR_MCI_HDW_TSPM_CONNECT_FAILED        =1244;
  /**
   * Each TSPM name here equals its TS counterpart plus 16: TS_BAD_MCICONST 1229 becomes 1245, and
   * TS_MAX_ERRNO 1243 becomes 1259. The extra TSPM_CONNECT_FAILED takes 1244. None of these values
   * has a table entry.
   */
  static public final int TERR_MCI_HDW_TSPM_BAD_MCICONST          =1245;
  static public final int TERR_MCI_HDW_TSPM_BAD_KEYNUM            =1246;
  static public final int TERR_MCI_HDW_TSPM_BAD_CHECKSUM          =1247;
  static public final int TERR_MCI_HDW_TSPM_BAD_SESSID            =1248;
  static public final int TERR_MCI_HDW_TSPM_BAD_PARAM             =1249;
  static public final int TERR_MCI_HDW_TSPM_BAD_MESS_TYPE         =1250;
  static public final int TERR_MCI_HDW_TSPM_UNEXP_MESSAGE         =1251;
  static public final int TERR_MCI_HDW_TSPM_UDP_READ_ERROR        =1252;
  static public final int TERR_MCI_HDW_TSPM_COM_ASN_DECODE_ERROR  =1253;
  static public final int TERR_MCI_HDW_TSPM_APPL_ASN_DECODE_ERROR =1254;
  static public final int TERR_MCI_HDW_TSPM_APPL_UNEXP_MESSAGE    =1255;
  static public final int TERR_MCI_HDW_TSPM_INPUT_FROM_UNKN_HOST  =1256;
  static public final int TERR_MCI_HDW_TSPM_BAD_CONTTYPE          =1257;
  static public final int TERR_MCI_HDW_TSPM_NOCONTENT             =1258;
  /**
   * Value 1259 ends the TSPM group. The GWY group follows at 1260.
   */
  static public final int TERR_MCI_HDW_TSPM_MAX_ERRNO             =1259;
  /**
   * Values 1260 through 1267 are the GWY group, ending in its MAX_ERRNO. None has a table entry.
   */
  static public final int TERR_MCI_HDW_GWY_UNDEFINED              =1260;
  static public final int TERR_MCI_HDW_GWY_UNRECMSG               =1261;
  static public final int TERR_MCI_HDW_GWY_UNEXPREQSEQ            =1262;
  static public final int TERR_MCI_HDW_GWY_UNKNSVCID              =1263;
  static public final int TERR_MCI_HDW_GWY_UNSUPCONTENT           =1264;
  static public final int TERR_MCI_HDW_GWY_CONTENTABS             =1265;
  static public final int TERR_MCI_HDW_GWY_PROTERROR              =1266;
  /**
   * Value 1267, the GWY MAX_ERRNO. The PM group follows at 1268.
   */
  static public final int TERR_MCI_HDW_GWY_MAX_ERRNO              =1267;
  /**
   * Values 1268 through 1273 are the PM group, ending in its MAX_ERRNO. None has a table entry.
   */
  static public final int TERR_MCI_HDW_PM_UNDEFINED               =1268;
  static public final int TERR_MCI_HDW_PM_UNEXPSEQ                =1269;
  static public final int TERR_MCI_HDW_PM_UNSUPMSGTYPE            =1270;
  static public final int TERR_MCI_HDW_PM_NOWINDOW                =1271;
  static public final int TERR_MCI_HDW_PM_BADMSG                  =1272;
  /**
   * Value 1273 ends the PM group.
   */
  static public final int TERR_MCI_HDW_PM_MAX_ERRNO               =1273;

/*
 * TLIB Media Partner CTI errors names
*/

  static public final int TERR_MCI_HDW_TS_RSP_ERR_UKNOWN          =1274;
  /**
   * TERR_MCI_HDW_TS_RSP_ERR_UKNOWN, just above, is 1274. The RSP_ERR codes run from 1274 to 1279
   * and the RSP_RJCT codes from 1280 to 1283, each closed by its own *_MAX value. None of them has
   * a table entry.
   */
  static public final int TERR_MCI_HDW_TS_RSP_ERR_DIAL_NO         =1275;
  static public final int TERR_MCI_HDW_TS_RSP_ERR_UNEXP_INPUT_DATA=1276;
  static public final int TERR_MCI_HDW_TS_RSP_ERR_MISSING_PARAM   =1277;
  static public final int TERR_MCI_HDW_TS_RSP_ERR_UNEXP_PARAM     =1278;
  /**
   * Value 1279 closes the RSP_ERR codes.
   */
  static public final int TERR_MCI_HDW_TS_RSP_ERR_MAX             =1279;
  /**
   * Values 1280 through 1282 are the RSP_RJCT codes, closed by 1283.
   */
  static public final int TERR_MCI_HDW_TS_RSP_RJCT_BAD_STRUCT_MSG =1280;
  static public final int TERR_MCI_HDW_TS_RSP_RJCT_MISTYPED_PARAM =1281;
  static public final int TERR_MCI_HDW_TS_RSP_RJCT_RES_LIMIT      =1282;
  /**
   * Value 1283 closes the RSP_RJCT codes.
   */
  static public final int TERR_MCI_HDW_TS_RSP_RJCT_MAX            =1283;
  /**
   * Value 1284. ErrcodeToString does not consult it, and values defined later, such as
   * TERR_GFA_ABORT (1808), still resolve through Tbl.
   */
  static public final int TERR_ABSOLUTE_MAX                       =1284;

  /**
   * Value 1300 has no table entry and returns the fallback text. The GLX groups start at 1301, and
   * from there the values are contiguous up to 1417.
   */
  static public final int TERR_GLX_START                          =1300;

/*
 * TLIB GLX PD errors  names
*/

  static public final int TERR_GLX_PD_FIRST                       =1301;
  /**
   * TERR_GLX_PD_FIRST, just above, is 1301, and the PD group ends at 1322. Every value strictly
   * between FIRST and LAST belongs to the PD names, so a range test can classify a code by group.
   */
  static public final int TERR_GLX_PD_GATE_ID_INVALID             =1302;
  /**
   * Value 1303, "Undocumented". In this group the UNKNOWN name sits second; in most other GLX
   * groups it sits just before LAST.
   */
  static public final int TERR_GLX_PD_UNKNOWN                     =1303;
  static public final int TERR_GLX_PD_GATE_QUEUE_LIMIT            =1304;
  static public final int TERR_GLX_PD_WRONG_TIME_TO_DIAL_NUMBER   =1305;
  static public final int TERR_GLX_PD_INVALID_NUMBER              =1306;
  static public final int TERR_GLX_PD_CLASS_TOO_LOW               =1307;
  /**
   * Value 1308, "All trunks busy encountered", the same text as TERR_GLX_D_ALL_TRUNKS_BUSY (1330).
   */
  static public final int TERR_GLX_PD_ALL_TRUNKS_BUSY             =1308;
  static public final int TERR_GLX_PD_TERMINATED_SWITCHOVER       =1309;
  static public final int TERR_GLX_PD_TRUNK_RELEASED              =1310;
  static public final int TERR_GLX_PD_CALL_TERMINATED             =1311;
  static public final int TERR_GLX_PD_BUSY                        =1312;
  static public final int TERR_GLX_PD_REORDER                     =1313;
  static public final int TERR_GLX_PD_RING_TIMEOUT                =1314;
  static public final int TERR_GLX_PD_TELCO_RECORDING             =1315;
  static public final int TERR_GLX_PD_ANSWER_DETECTOR_INOPERABLE  =1316;
  static public final int TERR_GLX_PD_ANSWER_DETECTOR_NOT_AVAILABLE   =1317;
  static public final int TERR_GLX_PD_NO_BIN                      =1318;
  static public final int TERR_GLX_PD_NO_NULL_TERMINATOR          =1319;
  /**
   * Value 1320. Despite TRUNK_ABANDONED in the name, its stored text is "Answering Machine
   * Detected".
   */
  static public final int TERR_GLX_PD_TRUNK_ABANDONED             =1320;
  /**
   * Value 1321. Its text is "Success", so finding a code in Tbl does not by itself mean an error.
   */
  static public final int TERR_GLX_PD_SUCCESS                     =1321;
  /**
   * Value 1322, the PD upper marker. It has a table entry, as every GLX FIRST and LAST name here
   * does.
   */
  static public final int TERR_GLX_PD_LAST                        =1322;

/*
 * TLIB GLX D errors  names
*/

  static public final int TERR_GLX_D_FIRST                        =1323;
  /**
   * TERR_GLX_D_FIRST, just above, is 1323. The D group runs to 1340, and this code, 1324, stores
   * "Position ID is invalid". That same text is stored by 1353, 1359, 1374 and 1379.
   */
  static public final int TERR_GLX_D_POSITION_ID_INVALID          =1324;
  static public final int TERR_GLX_D_POSITION_ID_INVALID_CONDITION   =1325;
  static public final int TERR_GLX_D_AGENT_NOT_SIGNED_IN          =1326;
  static public final int TERR_GLX_D_WRONG_TIME_TO_DIAL_NUMBER    =1327;
  static public final int TERR_GLX_D_INVALID_NUMBER               =1328;
  static public final int TERR_GLX_D_INVALID_POSITION_CLASS_OF_SERVICE  =1329;
  static public final int TERR_GLX_D_ALL_TRUNKS_BUSY              =1330;
  static public final int TERR_GLX_D_SWITCHOVER_IN_PROCESS        =1331;
  static public final int TERR_GLX_D_DIAL_KEY_IS_NOT_AVAILABLE    =1332;
  static public final int TERR_GLX_D_CALL_TERMINATED_DURING_ROUTING   =1333;
  static public final int TERR_GLX_D_INVALID_CALL_SEQUENCE_NUMBER =1334;
  static public final int TERR_GLX_D_UNABLE_TO_COMPLETE_OUTDIAL_CALL  =1335;
  static public final int TERR_GLX_D_POSITION_HAS_MORE_THAN_ONE_CALL  =1336;
  /**
   * Value 1337, "No bin", the same text as 1318 and 1370.
   */
  static public final int TERR_GLX_D_NO_BIN                       =1337;
  static public final int TERR_GLX_D_NO_NULL_TERMINATOR           =1338;
  /**
   * Value 1339, "Undocumented".
   */
  static public final int TERR_GLX_D_UNKNOWN                      =1339;
  /**
   * Value 1340 closes the D group.
   */
  static public final int TERR_GLX_D_LAST                         =1340;

/*
 * TLIB GLX DFT errors  names
*/

  static public final int TERR_GLX_DFT_FIRST                      =1341;
  /**
   * TERR_GLX_DFT_FIRST, just above, is 1341. The DFT group runs to 1351.
   */
  static public final int TERR_GLX_DFT_ALL_TRUNKS_BUSY            =1342;
  static public final int TERR_GLX_DFT_INVALID_NUMBER             =1343;
  static public final int TERR_GLX_DFT_WRONG_TIME_TO_DIAL_NUMBER  =1344;
  static public final int TERR_GLX_DFT_INVALID_CALL_SEQUENCE_NUMBER   =1345;
  static public final int TERR_GLX_DFT_SUBSCRIBER_RELEASED_FROM_AN_INBOUND_TRUNK   =1346;
  static public final int TERR_GLX_DFT_FACILITY_CODE_IS_INVALID   =1347;
  static public final int TERR_GLX_DFT_TRUNK_FAILURE              =1348;
  static public final int TERR_GLX_DFT_POSITION_ID_INVALID_CONDITION    =1349;
  /**
   * Value 1350 is the DFT UNKNOWN code.
   */
  static public final int TERR_GLX_DFT_UNKNOWN                    =1350;
  /**
   * Value 1351 closes the DFT group.
   */
  static public final int TERR_GLX_DFT_LAST                       =1351;

/*
 * TLIB GLX T errors names
*/

  static public final int TERR_GLX_T_FIRST                        =1352;
  /**
   * TERR_GLX_T_FIRST, just above, is 1352, and the T group runs to 1357. The wider spacing before
   * the values that follow does not change them.
   */
  static public final int TERR_GLX_T_POSITION_ID_INVALID          =1353;
  /**
   * Values 1354 and 1355 report a position that is not on a call and a position holding a call.
   */
  static public final int TERR_GLX_T_POSITION_ID_IS_NOT_ON_CALL   =    1354;
  static public final int TERR_GLX_T_POSITION_HAS_CALL_ON_HOLD    =    1355;
  static public final int TERR_GLX_T_UNKNOWN                      =    1356;
  /**
   * Value 1357 closes the T group.
   */
  static public final int TERR_GLX_T_LAST                         =    1357;


/*
 *TLIB GLX SI errors names
*/

  static public final int TERR_GLX_SI_FIRST                        =    1358;
  /**
   * TERR_GLX_SI_FIRST, just above, is 1358. The SI group runs to 1372 and covers sign-in refusals.
   */
  static public final int TERR_GLX_SI_POSITION_ID_INVALID          =    1359;
  static public final int TERR_GLX_SI_POSITION_ID_INVALID_CONDITION   =    1360;
  static public final int TERR_GLX_SI_SIGN_IN_NUMBER_INVALID      =    1361;
  /**
   * Value 1362 reports a sign-in number already active at another console, the GLX counterpart of
   * TERR_ALRDY_SIGN_IN (527).
   */
  static public final int TERR_GLX_SI_SIGN_IN_NUMBER_ALREADY_ACTIVE   =    1362;
  static public final int TERR_GLX_SI_POSITION_OUT_OF_SERVICE     =    1363;
  static public final int TERR_GLX_SI_POSITION_SET_BUSY           =    1364;
  static public final int TERR_GLX_SI_POSITION_WITHOUT_HEADSET    =    1365;
  static public final int TERR_GLX_SI_SWITCHOVER_IN_PROCESS       =    1366;
  static public final int TERR_GLX_SI_INFORMATION_GROUP_INVALID   =    1367;
  static public final int TERR_GLX_SI_INVALID_SUPERVISOR_ID       =    1368;
  static public final int TERR_GLX_SI_INVALID_GATE_NUMBER         =    1369;
  static public final int TERR_GLX_SI_NO_BIN                      =    1370;
  static public final int TERR_GLX_SI_UNKNOWN                     =    1371;
  /**
   * Value 1372 closes the SI group.
   */
  static public final int TERR_GLX_SI_LAST                        =    1372;


/*
 *  TLIB GLX SO errors  names
*/

  static public final int TERR_GLX_SO_FIRST                       =    1373;
  /**
   * TERR_GLX_SO_FIRST, just above, is 1373. The SO group has two codes before TERR_GLX_SO_UNKNOWN
   * (1376).
   */
  static public final int TERR_GLX_SO_POSITION_ID_INVALID         =    1374;
  static public final int TERR_GLX_SO_CONSOLE_INVALID_CONDITION   =    1375;
  static public final int TERR_GLX_SO_UNKNOWN                     =    1376;
  /**
   * Value 1377 closes the SO group.
   */
  static public final int TERR_GLX_SO_LAST                        =    1377;

/*
 * TLIB GLX MAA errors  names
*/

  static public final int TERR_GLX_MAA_FIRST                      =    1378;
  /**
   * TERR_GLX_MAA_FIRST, just above, is 1378. The MAA group runs to 1388.
   */
  static public final int TERR_GLX_MAA_POSITION_ID_INVALID        =    1379;
  static public final int TERR_GLX_MAA_AGENT_IN_DIALING_STATE     =    1380;
  static public final int TERR_GLX_MAA_AGENT_NOT_SIGNED_IN        =    1381;
  static public final int TERR_GLX_MAA_SUPERVISOR_PRIORITY        =    1382;
  static public final int TERR_GLX_MAA_POSITION_OUT_OF_SERVICE    =    1383;
  static public final int TERR_GLX_MAA_POSITION_SET_BUSY          =    1384;
  static public final int TERR_GLX_MAA_POSITION_VACANT            =    1385;
  static public final int TERR_GLX_MAA_SWITCHOVER_IN_PROCESS      =    1386;
  static public final int TERR_GLX_MAA_UNKNOWN                    =    1387;
  /**
   * Value 1388 closes the MAA group.
   */
  static public final int TERR_GLX_MAA_LAST                       =    1388;

/*
 * TLIB GLX MAU errors  names
*/

  static public final int TERR_GLX_MAU_FIRST                      =    1389;
  /**
   * TERR_GLX_MAU_FIRST, just above, is 1389. The MAU group has one specific code and its UNKNOWN
   * before LAST at 1392. After it come single codes from 1393 to 1397, which are all stored in
   * Tbl.
   */
  static public final int TERR_GLX_MAU_POSITION_ID_INVALID        =    1390;
  static public final int TERR_GLX_MAU_UNKNOWN                    =    1391;
  /**
   * Value 1392 closes the MAU group.
   */
  static public final int TERR_GLX_MAU_LAST                       =    1392;

/*
 * TLIB GLX D_UNCOMPLETED_CALL error
 */

  static public final int TERR_GLX_D_UNCOMPLETED_CALL             =    1393;

/*
 * TLIB GLX D_NOWHERE_TO_CALL error
 */

  static public final int TERR_GLX_D_NOWHERE_TO_CALL              =    1394;

/*
 * TLIB GLX PD_NOWHERE_TO_CALL error
 */

  static public final int TERR_GLX_PD_NOWHERE_TO_CALL             =    1395;

/*
 * TLIB GLX TR_CAN_NOT_FIND_CALL error
 */

  static public final int TERR_GLX_TR_CAN_NOT_FIND_CALL           =    1396;

/*
 * TLIB GLX RT_CAN_NOT_FIND_CALL error
 */

  static public final int TERR_GLX_RT_CAN_NOT_FIND_CALL           =    1397;

/*
 * TLIB GLX DTMF errors  names
*/

  static public final int TERR_GLX_DTMF_FIRST                     =    1398;
  /**
   * TERR_GLX_DTMF_FIRST, just above, is 1398. Here UNKNOWN comes first, at 1399, and the specific
   * codes follow up to 1404.
   */
  static public final int TERR_GLX_DTMF_UNKNOWN                   =    1399;
  static public final int TERR_GLX_DTMF_MF_SENDER_EQUIP_FAIL      =    1400;
  static public final int TERR_GLX_DTMF_TNDB_INVALID_STATE        =    1401;
  static public final int TERR_GLX_DTMF_AGENT_TERMINATED_DIALING  =    1402;
  static public final int TERR_GLX_DTMF_NO_FREE_STORAGE           =    1403;
  static public final int TERR_GLX_DTMF_NO_NULL_TERMINATOR        =    1404;
  /**
   * Value 1405 closes the DTMF group. The single codes 1406 through 1408 follow, each with a table
   * entry.
   */
  static public final int TERR_GLX_DTMF_LAST                      =    1405;

/*
 * TLIB GLX TR_ABORTED error
 */

  static public final int TERR_GLX_TR_ABORTED                     =    1406;

/*
 * TLIB GLX GENERAL_SYSTEM_ERROR error
 */

  static public final int TERR_GLX_GENERAL_SYSTEM_ERROR           =    1407;

/*
 * TLIB GLX INVALID_AGENT error
 */

  static public final int TERR_GLX_INVALID_AGENT                  =    1408;

/*
 * TLIB GLX NR errors  names
*/

  static public final int TERR_GLX_NR_FIRST                       =    1409;
  /**
   * TERR_GLX_NR_FIRST, just above, is 1409. The NR group runs to 1417, and none of its values has
   * a table entry, so each returns the fallback text.
   */
  static public final int TERR_GLX_NR_POSITION_ID_INVALID         =    1410;
  static public final int TERR_GLX_NR_REQUEST_CODE_INVALID        =    1411;
  static public final int TERR_GLX_NR_INVALID_STATE               =    1412;
  static public final int TERR_GLX_NR_INVALID_TYPE                =    1413;
  static public final int TERR_GLX_NR_INVALID_SEQUENCE_NUMBER     =    1414;
  static public final int TERR_GLX_NR_INVALID_PORT_ID             =    1415;
  static public final int TERR_GLX_NR_UNKNOWN                     =    1416;
  /**
   * Value 1417 is the highest GLX value. Values 1418 through 1599 are unnamed.
   */
  static public final int TERR_GLX_NR_LAST                        =    1417;

/*
 * TLIB NEC START
*/
  static public final int TERR_NEC_START                          =    1600;
  /**
   * TERR_NEC_START, just above, is 1600. It and every NEC code up to 1623 have no table entries,
   * so each resolves to "ERROR CODE UNKNOWN".
   */
  static public final int TERR_NEC_CLIENTERROR                    =    1601;
  static public final int TERR_NEC_SWITCH_ERROR                   =    1602;
  static public final int TERR_NEC_NOCALL                         =    1603;
  static public final int TERR_NEC_DN_NOT_REGISTERED              =    1604;
  static public final int TERR_NEC_INVALIDPARTY                   =    1605;
  static public final int TERR_NEC_INVALIDPARTYSTATE              =    1606;
  static public final int TERR_NEC_INVALIDSEQUENCE                =    1607;
  static public final int TERR_NEC_INVALIDFIELD                   =    1608;
  static public final int TERR_NEC_INTERNALERROR                  =    1609;
  static public final int TERR_NEC_LOGONINUSE                     =    1610;
  static public final int TERR_NEC_LOGONUNKNOWN                   =    1611;
  static public final int TERR_NEC_POSITIONLOGGED                 =    1612;
  static public final int TERR_NEC_LOGONINVALID                   =    1613;
  /**
   * Value 1614 is the NEC unknown-error code.
   */
  static public final int TERR_NEC_UNKNOWN_ERROR                  =    1614;
  static public final int TERR_NEC_CALL_IN_ROUTING_STATE          =    1615;
  static public final int TERR_NEC_LOGIN_TOO_LONG                 =    1616;
  static public final int TERR_NEC_DN_TOO_LONG                    =    1617;
  static public final int TERR_NEC_TRANSFER_NUMBER_TOO_LONG       =    1618;
  static public final int TERR_NEC_ROUTE_NUMBER_TOO_LONG          =    1619;
  static public final int TERR_NEC_DESTINATION_NUMBER_TOO_LONG    =    1620;
  static public final int TERR_NEC_DESTINATION_NOT_ANSWERED        =    1621;
  static public final int TERR_NEC_CALL_TO_UNKNOWN_QUEUE           =    1622;
  /**
   * Value 1623 ends the NEC codes.
   */
  static public final int TERR_NEC_DN_WITHOUT_PILOT                =    1623;

/*
 * TLIB IR agent errors
 */

  static public final int TERR_AGENT_ALREADY_RESERVED             =    1700;

/*
 * TLIB Softphone agent errors
 */

  static public final int TERR_SOFT_AGENT_WRONG_ID                =    1703;
  /**
   * TERR_SOFT_AGENT_WRONG_ID, just above, is 1703. The agent codes 1703 through 1707 each have a
   * table entry, as does TERR_AGENT_ALREADY_RESERVED at 1700. Values 1701 and 1702 are unnamed.
   */
  static public final int TERR_SOFT_AGENT_ID_IN_USE               =    1704;
  static public final int TERR_SOFT_AGENT_PSWD_DOESNT_MATCH       =    1705;
  /**
   * Value 1706, "Agent is already logged in". TERR_DMS_ALRDY_LOGIN (749) is the DMS counterpart.
   */
  static public final int TERR_SOFT_AGENT_ALREADY_LOGGED_IN       =    1706;
  /**
   * Value 1707 is the not-logged-in counterpart of 1706.
   */
  static public final int TERR_SOFT_AGENT_NOT_LOGGED_IN           =    1707;

/*
 * TLIB CTL errors names START
 */

  static public final int TERR_CTL_START                          =    1710;
  /**
   * TERR_CTL_START, just above, equals this code, 1710, so the start marker resolves to the
   * preview call-rejected text.
   */
  static public final int TERR_CTL_CALL_REJECTED                  =    1710;
  static public final int TERR_CTL_CALL_EXPIRED                   =    1711;
  /**
   * Value 1712, "Invalid call state for this operation", the last CTL code.
   */
  static public final int TERR_CTL_INV_CALL_STATE                 =    1712;

/*
 * TLIB GFA errors  names START
 */

  static public final int TERR_GFA_START = 1800;
  /**
   * TERR_GFA_START, just above, is 1800 and has no table entry. The codes from 1801 to 1808 each
   * have one.
   */
  static public final int TERR_GFA_TIMEOUT = 1801;
  static public final int TERR_GFA_IPTIMEOUT = 1802;
  static public final int TERR_GFA_FAILURE = 1803;
  static public final int TERR_GFA_CHANNELS_BUSY = 1804;
  static public final int TERR_GFA_RESOURCE_NOT_AVAILABLE = 1805;
  /**
   * Values 1806 and 1807 report a treatment that was canceled or abandoned.
   */
  static public final int TERR_GFA_CANCELED = 1806;
  static public final int TERR_GFA_ABANDONED = 1807;
  /**
   * Value 1808 is the highest code defined in this class.
   */
  static public final int TERR_GFA_ABORT = 1808;

/*
* This is the storage of error messages.
* Kept in a hashtable with integral keys.
* A corresponding string is in the value part.
*/
  static Hashtable Tbl =  new Hashtable();

  static {
          // The declaration and field initializer of Tbl come textually before this static block.
          // Java runs static initializers in source order, so the table exists before the first
          // put; a simple-name use of Tbl above its declaration would be an illegal forward
          // reference. Tbl is a raw Hashtable with package access and is not final, so other
          // classes in the same package can read or change it. Within this class it is written
          // only here.
          Tbl.put(new Integer(TERR_NOMORE_LICENSE), "No More Licenses");
          Tbl.put(new Integer(TERR_NOT_REGISTERED), "DN is not registered");
          Tbl.put(new Integer(TERR_RESOURCE_SEIZED),
            "Resource is already seized by another client");
          Tbl.put(new Integer(TERR_IN_SAME_STATE),
            "Object is already in requested state.");
          // Each key is a fresh Integer object. Hashtable matches keys by equals and hashCode,
          // which for Integer depend only on the int value, so a later lookup built from another
          // Integer with the same value finds the entry.
          Tbl.put(new Integer(TERR_UNKNOWN_ERROR), "Unspecified error");
          // The put order does not follow numeric order, since 52 is put before 51. Lookups depend
          // only on the key, and put order would matter only where two puts share a key, in which
          // case the later value replaces the earlier one.
          Tbl.put(new Integer(TERR_INTERNAL), "Internal error");
          Tbl.put(new Integer(TERR_UNSUP_OPER), "Unsupported operation");
          Tbl.put(new Integer(TERR_INVALID_ATTR), "Invalid attribute");
          Tbl.put(new Integer(TERR_NO_SWITCH), "Switch not connected");
          Tbl.put(new Integer(TERR_PROTO_VERS),
            "Incorrect protocol version");
          Tbl.put(new Integer(TERR_INV_CONNID), "Invalid connection id");
          Tbl.put(new Integer(TERR_TIMEOUT), "Timeout");
          Tbl.put(new Integer(TERR_OUT_OF_SERVICE), "Out of service");
          // The text for 59 is attached here. ErrcodeToString returns it verbatim, so any wording
          // change is visible to every caller that displays the message.
          Tbl.put(new Integer(TERR_NOT_CONFIGURED),
            "DN is not configured in CME");
          Tbl.put(new Integer(TERR_INV_CALL_TN), "Invalid Calling Tn");
          Tbl.put(new Integer(TERR_INV_CALL_DN), "Invalid Calling Dn");
          Tbl.put(new Integer(TERR_INCM_CALL_DN),
            "Incomplete Calling Dn");
          Tbl.put(new Integer(TERR_INV_CALD_DN), "Invalid Called Dn");
          Tbl.put(new Integer(TERR_INCM_CALD_DN),
            "Incomplete Called Dn");
          Tbl.put(new Integer(TERR_INCM_CALD_TN),
            "Incomplete Called Tn");
          Tbl.put(new Integer(TERR_INV_ORIG_MANN),
            "Invalid Origination Manner");
          Tbl.put(new Integer(TERR_INV_DEST_MANN),
            "Invalid Destination Manner");
          Tbl.put(new Integer(TERR_INV_ORIG_UTYPE),
            "Invalid Origination User Type");
          Tbl.put(new Integer(TERR_INVLD_CSTM_NUM),
            "Invalid Customer Number");
          Tbl.put(new Integer(TERR_SYS_OR_DB_ERR),
            "System Or Db Error");
          Tbl.put(new Integer(TERR_ORIG_PTY_BSY),
            "Origination Party Busy");
          Tbl.put(new Integer(TERR_ORIG_RSR_BLK),
            "Origination Resource Blocking");
          Tbl.put(new Integer(TERR_ORIG_SET_MTN),
            "Origination Set Mainten Busy");
          Tbl.put(new Integer(TERR_ON_HOOK), "Is On Hook");
          Tbl.put(new Integer(TERR_ORIG_DN_BUSY),
            "Origination Dn Busy");
          Tbl.put(new Integer(TERR_ORIG_RING), "Origination Ringing");
          Tbl.put(new Integer(TERR_UNABL_DISC_ORIG),
            "Unable To Disconnect Origination");
          Tbl.put(new Integer(TERR_ORIG_ACCS_BLK),
            "Origination Access Blocking");
          Tbl.put(new Integer(TERR_ORIG_IN_PHOLD),
            "Origination On Permanent Hold");
          Tbl.put(new Integer(TERR_ORIG_SYS_ERR),
            "Origination System Error");
          Tbl.put(new Integer(TERR_ORIG_END), "Origination End");
          Tbl.put(new Integer(TERR_ORIG_PTY_IN_ACD),
            "Origination Party In Acd");
          Tbl.put(new Integer(TERR_TERM_PTY_BUSY),
            "Terminating Party Busy");
          Tbl.put(new Integer(TERR_DEST_RSR_BLK),
            "Destination Resource Blocking");
          Tbl.put(new Integer(TERR_DEST_INV_STATE),
            "Destination Invalid State");
          Tbl.put(new Integer(TERR_DEST_ACCS_BLK),
            "Destination Access Blocking");
          Tbl.put(new Integer(TERR_DEST_SYS_ERR),
            "Destination System Error");
          Tbl.put(new Integer(TERR_CANT_COML_TRN),
            "Cannot Complete Conference");
          Tbl.put(new Integer(TERR_CANT_INIT_TRN),
            "Cannot Initiate Transfer");
          Tbl.put(new Integer(TERR_CANT_CMPL_TRN),
            "Cannot Complete Transfer");
          Tbl.put(new Integer(TERR_CANT_RTR_ORG),
            "Cannot Retrieve Original Call");
          // The text for 100 is "Unknown cause", which is not the same string as the "ERROR CODE
          // UNKNOWN" fallback. A caller cannot detect an unmapped code by checking for the word
          // "Unknown".
          Tbl.put(new Integer(TERR_UNKNOWN), "Unknown cause");
          Tbl.put(new Integer(TERR_BAD_ASSOC_ID), "Bad associon ID");
          Tbl.put(new Integer(TERR_MSG_TYPE), "Bad message type");
          Tbl.put(new Integer(TERR_UNEXP_ELEMENT),
            "Unexpected information element");
          Tbl.put(new Integer(TERR_MSG_NOT_PART),
            "Message not part of registered service");
          Tbl.put(new Integer(TERR_ELEM_MISSING),
            "Information element missing");
          Tbl.put(new Integer(TERR_BAD_AFF_ASSOC),
            "Bad affected association ID");
          Tbl.put(new Integer(TERR_BAD_MSG_LENGTH),
            "Bad message length");
          Tbl.put(new Integer(TERR_BAD_SEQ_NUMBER),
            "Bad sequence number");
          Tbl.put(new Integer(TERR_LINK_DOWN),
            "Link down or bad link specified");
          Tbl.put(new Integer(TERR_REQ_IN_PROGRESS),
            "Request already in progress");
          Tbl.put(new Integer(TERR_TOO_MANY_REQ),
            "Too many outstanding requests");
          // This stored text is longer than most and includes an example in parentheses.
          Tbl.put(new Integer(TERR_MSG_OUT_OF_SEQ),
            "Message out of sequence (e.g. application tries to open a voice file before sending a message to logon mailbox)");
          Tbl.put(new Integer(TERR_ASSOC_TAB_FULL),
            "Association table is full");
          Tbl.put(new Integer(TERR_APPL_TAB_FULL),
            "Application table is full");
          Tbl.put(new Integer(TERR_APPL_EXISTS),
            "Application already exists");
          Tbl.put(new Integer(TERR_BAD_MACH_NAME),
            "Bad Meridian 1 machine name");
          Tbl.put(new Integer(TERR_BAD_HOST_NAME),
            "Bad host machine name");
          Tbl.put(new Integer(TERR_SERV_UNAVAIL),
            "Requested service unavailable");
          Tbl.put(new Integer(TERR_BAD_PASSWD), "Bad password");
          Tbl.put(new Integer(TERR_POLL_TIMEOUT), "Polling timeout");
          Tbl.put(new Integer(TERR_BAD_MAIL_NAME),
            "Bad Meridian Mail Name");
          Tbl.put(new Integer(TERR_CANT_REG_DNS),
            "Cannot register all DN's");
          Tbl.put(new Integer(TERR_DN_NOT_EXIST),
            "DN for association does not exist");
          Tbl.put(new Integer(TERR_DN_TAB_FULL), "DN table is full");
          Tbl.put(new Integer(TERR_DN_ALRDY_REG),
            "DN already registered");
          Tbl.put(new Integer(TERR_CUST_REG),
            "Customer number must be registered to register a DN(s)");
          Tbl.put(new Integer(TERR_CANT_REMOVE_DN),
            "Cannot remove DN");
          Tbl.put(new Integer(TERR_BAD_DN_TYPE),
            "Bad DN type for DN registration");
          Tbl.put(new Integer(TERR_PROC_NOT_EXIST),
            "Link process does not exist");
          Tbl.put(new Integer(TERR_LINK_ID_EXIST),
            "Link ID already exists");
          Tbl.put(new Integer(TERR_MACH_NAME_EXIST),
            "Meridian 1 machine name or Host ID already exists");
          Tbl.put(new Integer(TERR_BAD_LINK_ID), "Bad link ID");
          Tbl.put(new Integer(TERR_LINK_ALRDY_EST),
            "Link already established");
          Tbl.put(new Integer(TERR_LINK_ALRDY_DIS),
            "Link already disabled");
          Tbl.put(new Integer(TERR_OPEN_CONF_FILE),
            "Error in opening configuration file");
          Tbl.put(new Integer(TERR_LINK_CONF_FAIL),
            "Link configuration failed");
          Tbl.put(new Integer(TERR_LINK_ENBL_FAIL),
            "Enable link command failed");
          Tbl.put(new Integer(TERR_LINK_DIS_FAIL),
            "Disable link command failed");
          Tbl.put(new Integer(TERR_LNK_CMD_NOT_SUP),
            "Link command not supported");
          Tbl.put(new Integer(TERR_LNK_STS_REQ),
            "Link statistics request failed");
          Tbl.put(new Integer(TERR_LNK_CONF_LARGE),
            "Link configuration information is too large");
          Tbl.put(new Integer(TERR_LNK_CMD_FAILED),
            "Link command failed due to reconfiguration of associated link");
          Tbl.put(new Integer(TERR_TRACE_ALRDY_EN),
            "Trace already enabled");
          Tbl.put(new Integer(TERR_TRACE_ALRDY_DIS),
            "Trace already disabled");
          Tbl.put(new Integer(TERR_SFW_NOT_EQIPD),
            "Link to Meridian 1 failed because required software option not equipped");
          Tbl.put(new Integer(TERR_ID_MISMATCH),
            "Link to Meridian 1 failed due to Meridian 1 ID mismatch");
          Tbl.put(new Integer(TERR_NO_LINK_RESPND),
            "No link responding");
          Tbl.put(new Integer(TERR_FCL_ALRDY_ENB),
            "Facility already enabled");
          Tbl.put(new Integer(TERR_FCL_ALRDY_DIS),
            "Facility already disabled");
          Tbl.put(new Integer(TERR_MSG_ALRDY_SET),
            "Message(s) already set");
          Tbl.put(new Integer(TERR_MSG_ALRDY_CLR),
            "Message(s) already cleared");
          Tbl.put(new Integer(TERR_UNABL_REC_FILE),
            "Unable to open/write/ close recording file");
          Tbl.put(new Integer(TERR_BAD_AFFCT_MSG),
            "Bad affected message");
          Tbl.put(new Integer(TERR_CANT_CLR_ALL),
            "Cannot clear all (filter), monitor), or record)");
          Tbl.put(new Integer(TERR_ACCNT_INACT),
            "Account inactive (time-out expired)");
          Tbl.put(new Integer(TERR_ADMIN_SHUTDOWN),
            "Meridian Mail shutdown by administrator");
          Tbl.put(new Integer(TERR_SYSTEM_ERR),
            "Meridian Mail system error");
          // The 15-second figure here is only part of the text. No timer in this class uses it.
          Tbl.put(new Integer(TERR_VCHAN_NOT_ANS),
            "Incoming Voice Channel not answered in 15 seconds");
          Tbl.put(new Integer(TERR_MANY_BAD_LOGIN),
            "Too many bad login attempts");
          Tbl.put(new Integer(TERR_FLOW_CTL_1),
            "Flow control - level 1");
          Tbl.put(new Integer(TERR_FLOW_CTL_2),
            "Flow control - level 2");
          Tbl.put(new Integer(TERR_FLOW_CTL_3),
            "Flow control - level 3");
          Tbl.put(new Integer(TERR_FLOW_CTL_CLR),
            "Flow control condition cleared");
          Tbl.put(new Integer(TERR_BAD_SYSTEM_CMD),
            "Bad system command");
          Tbl.put(new Integer(TERR_ACCESS_RESTICT),
            "Access restricted");
          Tbl.put(new Integer(TERR_RES_UNAVAIL), "Resource unavailable");
          Tbl.put(new Integer(TERR_INV_CUST_NUM),
            "Invalid customer number");
          Tbl.put(new Integer(TERR_INV_ORIG_ADDR),
            "Invalid origination address");
          Tbl.put(new Integer(TERR_INV_DEST_REQ),
            "Invalid destination request");
          Tbl.put(new Integer(TERR_INV_MANNER), "Invalid manner");
          Tbl.put(new Integer(TERR_UNSUCC_RETRV),
            "Unsuccessful retrieve original");
          Tbl.put(new Integer(TERR_UNSUCC_TRANSFER),
            "Unsuccessful transfer");
          Tbl.put(new Integer(TERR_UNSUCC_CONFER),
            "Unsuccessful conference");
          Tbl.put(new Integer(TERR_UNSUCC_ANSWER),
            "Unsuccessful answer request");
          Tbl.put(new Integer(TERR_UNSUCC_RELEASE),
            "Unsuccessful release request");
          Tbl.put(new Integer(TERR_UNSUCC_REFER),
            "Refer to Connection Status IE for information");
          Tbl.put(new Integer(TERR_TARG_DN_INV), "Target DN Invalid");
          Tbl.put(new Integer(TERR_TARG_DN_NOT_AST),
            "Target DN not AST");
          Tbl.put(new Integer(TERR_FTR_NOT_INVOK),
            "Feature could not be invoked");
          Tbl.put(new Integer(TERR_FTR_NOT_CFG),
            "Feature not configured to set");
          Tbl.put(new Integer(TERR_FTR_OUT_OF_RNG),
            "Requested feature out of valid range");
          Tbl.put(new Integer(TERR_TARG_NOT_AGENT),
            "Target set not ACD agent");
          Tbl.put(new Integer(TERR_TARG_VIRT_AGENT),
            "Target set is a Virtual Agent");
          Tbl.put(new Integer(TERR_MAINT_BUSY),
            "Set is maintenance busy");
          Tbl.put(new Integer(TERR_SET_WRONG_STATE),
            "Set is in wrong state for invocation");
          Tbl.put(new Integer(TERR_SET_TARG_STATE),
            "Set is in target state");
          Tbl.put(new Integer(TERR_ACD_LOGOFF),
            "No NRDY/RDY while ACD set is logged out");
          Tbl.put(new Integer(TERR_CUST_NRDY),
            "Package C customer can't use NRDY with IDN call");
          Tbl.put(new Integer(TERR_FTR_IE_INV),
            "Feature IE is missing or invalid");
          Tbl.put(new Integer(TERR_DN_IE_INV),
            "DN IE is missing or invalid");
          Tbl.put(new Integer(TERR_AGENT_ID_IE_INV),
            "Agent ID IE is missing or invalid");
          Tbl.put(new Integer(TERR_AGENT_ID_INV),
            "Agent ID is invalid");
          Tbl.put(new Integer(TERR_CFW_DN_IE_INV),
            "CFW DN IE is invalid");
          Tbl.put(new Integer(TERR_CFW_TOO_LONG),
            "The Call Forward DN is too long");
          Tbl.put(new Integer(TERR_CFW_DN_INV),
            "The call Forward DN is invalid");
          Tbl.put(new Integer(TERR_INVOKE_CFW),
            "User is invoking Call Forward");
          Tbl.put(new Integer(TERR_MSB_NOT_SUPP),
            "MSB/MSI not supported for 500/2500 sets");
          Tbl.put(new Integer(TERR_5ACD_STATUS),
            "500/2500 ACD agent already changed status");
          Tbl.put(new Integer(TERR_5ACD_RUNG),
            "500/2500 ACD agent set is being rung");
          Tbl.put(new Integer(TERR_MANUAL_LOGIN),
            "User is manually loggin in 500/2500 ACD set");
          Tbl.put(new Integer(TERR_OPT209_NOT_EQTP),
            "Meridian Link Server Option 209 is not equipped");
          Tbl.put(new Integer(TERR_RES_ACQ_ANOTHER),
            "The resource is already acquired by another application");
          Tbl.put(new Integer(TERR_RES_ALRDY_ACQ),
            "The resource is already acquired by this application");
          Tbl.put(new Integer(TERR_RES_NOT_RELEASD),
            "The resource is not released");
          Tbl.put(new Integer(TERR_CANT_ACQ_ALL),
            "The application can't acquire all the resource");
          Tbl.put(new Integer(TERR_RES_TYPE_UNKNWN),
            "The resource type is unknown");
          Tbl.put(new Integer(TERR_AML_DOWN), "The AML is down");
          Tbl.put(new Integer(TERR_RES_TAB_FULL),
            "The resource table is full");
          Tbl.put(new Integer(TERR_CDN_NOT_CNG),
            "The CDN is not configured or to operate on controlled mode");
          Tbl.put(new Integer(TERR_POLLTMR_OF_RNG),
            "The Poll timer is out of range");
          Tbl.put(new Integer(TERR_RES_ID_LNG_LONG),
            "The resource ID length is too long");
          Tbl.put(new Integer(TERR_ADMIN_DEV_DIS),
            "Device disabled by administration");
          Tbl.put(new Integer(TERR_NO_RSP_OPER_REQ),
            "No response to operation request");
          Tbl.put(new Integer(TERR_LOGON_TR_EXCEED),
            "Logon tries exceeded");
          Tbl.put(new Integer(TERR_NOT_EQTP_FTR),
            "This release of the Meridian 1 software is not equipped to operate this feature");
          Tbl.put(new Integer(TERR_RES_NOT_ACQ),
            "The resource is not acquired by the application");
          Tbl.put(new Integer(TERR_REG_NOT_SET),
            "Registration not set up for request");
          // This entry, for 218, has the same string as the entry for 52 above.
          Tbl.put(new Integer(TERR_INTERNAL_ERR), "Internal error");
          Tbl.put(new Integer(TERR_BAD_RES_ID), "Bad resource ID");
          Tbl.put(new Integer(TERR_NO_RES_AVAIL),
            "No internal resource available");
          Tbl.put(new Integer(TERR_SRV_NOT_AVAIL),
            "Service not available on device");
          Tbl.put(new Integer(TERR_DEV_NOT_AVAIL),
            "Device not available");
          Tbl.put(new Integer(TERR_BAD_PARAM),
            "Bad parameter passed to function");
          Tbl.put(new Integer(TERR_NO_RESULT_AVAIL),
            "No result available yet");
          Tbl.put(new Integer(TERR_NO_RESULT_TMOUT),
            "No result - command timed out");
          Tbl.put(new Integer(TERR_OUT_OF_MEM),
            "Out of memory (local)");
          Tbl.put(new Integer(TERR_INV_APPL_CLASS),
            "Invalid application class");
          // The backquote and apostrophe around Acquire are part of the literal and come back
          // unchanged from ErrcodeToString.
          Tbl.put(new Integer(TERR_INV_CMD_BFR_ACQ),
            "Command invalid before `Acquire'");
          Tbl.put(new Integer(TERR_MUST_REGISTER),
            "Must register first");
          Tbl.put(new Integer(TERR_MUST_DEREGIST),
            "Must deregister first");
          Tbl.put(new Integer(TERR_DN_BUSY), "DN is busy");
          Tbl.put(new Integer(TERR_DN_NO_ANSWER),
            "No answer at DN");
          Tbl.put(new Integer(TERR_CALL_REJECTED),
            "Call has been rejected");
          Tbl.put(new Integer(TERR_CONN_ATMPT_FAIL),
            "Call connection attempt has failed");
          Tbl.put(new Integer(TERR_CALL_COLLISION),
            "Call resulted in collision");
          Tbl.put(new Integer(TERR_TIMEOUT_PRF_OP),
            "Timeout performing operation");
          Tbl.put(new Integer(TERR_DISCON_CALL),
            "Call has disconnected");
          Tbl.put(new Integer(TERR_NO_QUEUE_SPACE),
            "Msg send failed:  no queue space");
          Tbl.put(new Integer(TERR_INV_PROC_TYPE),
            "Invalid process type");
          Tbl.put(new Integer(TERR_SERR_ACCS_APIQ),
            "System error accessing API queue");
          Tbl.put(new Integer(TERR_SERR_ACCS_EVQ),
            "System error accessing Event queue");
          Tbl.put(new Integer(TERR_MON_FUNC_INS),
            "Monitor function already installed");
          Tbl.put(new Integer(TERR_CLNT_NOT_MON),
            "Client is not the monitor process");
          Tbl.put(new Integer(TERR_WRONG_ACCS_VER),
            "API not usable:  wrong ACCESS ver.");
          Tbl.put(new Integer(TERR_ACCS_SMFR),
            "Could not access/open a semaphore");
          Tbl.put(new Integer(TERR_NO_FILE),
            "No file at path specified");
          Tbl.put(new Integer(TERR_CANT_FORK),
            "Couldn't fork process at path");
          Tbl.put(new Integer(TERR_LNK_MNGR_DEAD),
            "Link Manager was already dead");
          Tbl.put(new Integer(TERR_NOT_SPWN_LPM),
            "Did not spawn LMP via m_Startlink");
          Tbl.put(new Integer(TERR_DEAD_CHLD),
            "Caller had dead child beesides LMP");
          Tbl.put(new Integer(TERR_LMT_TOO_LONG),
            "LMP took too long to die");
          Tbl.put(new Integer(TERR_LH_MM_CMD_FAILED),
            "LH not synch with MM cmmd failed");
          Tbl.put(new Integer(TERR_LH_MM_CMD_SCCD),
            "LH not synch with MM cmmd succeeded");
          Tbl.put(new Integer(TERR_LH_NOT_SYNCH),
            "LH not synchronized with MM");
          Tbl.put(new Integer(TERR_UNEXPCTD_VAL),
            "LH returneed an enexpected value");
          Tbl.put(new Integer(TERR_MON_RESTRITC),
            "API is restricted from monitor");
          Tbl.put(new Integer(TERR_NO_LH_CONF),
            "No LH configuration file found");
          Tbl.put(new Integer(TERR_OP_NOT_CUR_SUP),
            "Operation not currently supported");
          // The entry for 259 differs from the entry for 119 ("Bad password") only in wording.
          // Both keys are present.
          Tbl.put(new Integer(TERR_INV_PASSWD), "Invalid Password");
          Tbl.put(new Integer(TERR_NO_MM_ACCS),
            "No MM ACCESS Toolkit available");
          Tbl.put(new Integer(TERR_SERVER_FULL),
            "No free blocks), server is full");
          Tbl.put(new Integer(TERR_DISK_SPACE),
            "No free disk space in User Cabinet");
          Tbl.put(new Integer(TERR_MUST_BE_LOGD),
            "Must be logged on to use this command");
          Tbl.put(new Integer(TERR_ACNT_ACCS_DEND),
            "Access to account denied");
          Tbl.put(new Integer(TERR_COMMAND_FAILED),
            "Command Failed), check SEER console");
          Tbl.put(new Integer(TERR_INV_ACCNT_TYPE),
            "Invalid account type");
          Tbl.put(new Integer(TERR_ALRDY_ACQUIRED),
            "Already Acquired");
          Tbl.put(new Integer(TERR_MNY_FAILD_MLOG),
            "Too many failed m_Logon attempts");
          Tbl.put(new Integer(TERR_API_NOT_SUP),
            "API function is not supported");
          Tbl.put(new Integer(TERR_BAD_USER_ID),
            "Bad user id or mailbox number");
          // The message states the valid flag range, 0 or 1.
          Tbl.put(new Integer(TERR_INV_FLAG),
            "Invalid flag (0 or 1 are valid)");
          Tbl.put(new Integer(TERR_WARN_LOGGED),
            "Warning: Logged on elsewhere");
          Tbl.put(new Integer(TERR_API_NOT_SUP_MM),
            "API being used not supported by MM");
          Tbl.put(new Integer(TERR_INV_CUST_SPEC),
            "Invalid customer number specified");
          Tbl.put(new Integer(TERR_CANT_ISSUE_CMD),
            "Can't issue command while logged in");
          Tbl.put(new Integer(TERR_APPL_ACK_ENS),
            "An Appl has already acquired ENS");
          Tbl.put(new Integer(TERR_BE_ENS_APPL),
            "Must be ENS Appl to invoke APINS");
          Tbl.put(new Integer(TERR_NOT_AVAIL_OPT),
            "Option not availabele to customer");
          Tbl.put(new Integer(TERR_ACQ_LIMIT_RCH),
            "Max. # of acquire requests reached");
          Tbl.put(new Integer(TERR_SESS_RELEASED),
            "Session already released by system");
          Tbl.put(new Integer(TERR_NO_CONNECTION),
            "No connection has been established");
          Tbl.put(new Integer(TERR_NO_VCHAN_AVAIL),
            "No voice channel available");
          Tbl.put(new Integer(TERR_INV_PLAY_POS),
            "Invalid play position");
          Tbl.put(new Integer(TERR_INV_RECORD_POS),
            "Invalid recording position");
          Tbl.put(new Integer(TERR_INV_DIRECTION),
            "Invalid direction (parameter)");
          Tbl.put(new Integer(TERR_VCHAN_IN_USE),
            "Voice channel already in use");
          Tbl.put(new Integer(TERR_NO_VCHAN_ACQ),
            "No voice channel has been acquired");
          Tbl.put(new Integer(TERR_NO_INC_CALL_ANS),
            "No incoming call to answer");
          Tbl.put(new Integer(TERR_ADDONCALL_FIRST),
            "Must call m_AddOnCall first");
          Tbl.put(new Integer(TERR_CHAN_ALRDY_ACPT),
            "Channel already accepting calls");
          Tbl.put(new Integer(TERR_OTHER_TEL_OPER),
            "Other telephony operation in prog");
          Tbl.put(new Integer(TERR_PLAY_CMD_IN_PRG),
            "Play command already in progress");
          Tbl.put(new Integer(TERR_INV_CMD_SEQ),
            "Invalid command sequence");
          Tbl.put(new Integer(TERR_REC_CMD_IN_PRG),
            "Record command already in progress");
          Tbl.put(new Integer(TERR_VOICE_OPER_FLR),
            "Voice operation failure");
          Tbl.put(new Integer(TERR_NO_VOICE_SEG),
            "No voice to segment to play");
          Tbl.put(new Integer(TERR_AT_END_VSEG),
            "At end of voice segment");
          Tbl.put(new Integer(TERR_TOO_MUCH_SLNCE),
            "Ended because too much silence");
          Tbl.put(new Integer(TERR_RECORD_LIMIT),
            "recording limit has been reached");
          Tbl.put(new Integer(TERR_BAD_NUM_OF_SEGS),
            "Bad number of segments specified");
          Tbl.put(new Integer(TERR_SEG_QUEUE_FULL),
            "Segment play queue is full");
          Tbl.put(new Integer(TERR_INV_DTMF_STRING),
            "Invalid DTMF string");
          Tbl.put(new Integer(TERR_BAD_CONTEXT),
            "Context must be SOUND/SILENCE");
          // The duration limit stated here exists only in the message text.
          Tbl.put(new Integer(TERR_BAD_DURATION),
            "Duration must be <= 5 Mins.");
          Tbl.put(new Integer(TERR_NO_PREV_DETECT),
            "No Previous Detect in progress");
          Tbl.put(new Integer(TERR_SND_DETECT_PRGR),
            "Sound Detect already in progress");
          Tbl.put(new Integer(TERR_INST_EV_HANDLR),
            "Must install event handler first");
          Tbl.put(new Integer(TERR_NO_SUCH_ENTRY),
            "No such entry found in directory");
          Tbl.put(new Integer(TERR_UNABLE_ACCS_CAB),
            "Unable to access user's cabinet");
          Tbl.put(new Integer(TERR_INV_FILE_HND),
            "Invalid file handle passed to cmd");
          Tbl.put(new Integer(TERR_UNASGN_FILE_HND),
            "Unassigned file handle");
          Tbl.put(new Integer(TERR_INV_COMMIT_FLAG),
            "Invalid commit flag (parameter)");
          Tbl.put(new Integer(TERR_BEGN_OF_FILE),
            "Reached the beginning of file");
          Tbl.put(new Integer(TERR_CANT_OPEN_RD),
            "Can't open Read file in Write mode");
          Tbl.put(new Integer(TERR_END_OF_FILE),
            "Reached the end of file");
          Tbl.put(new Integer(TERR_FILE_ALRDY_OPEN),
            "File is already open");
          Tbl.put(new Integer(TERR_RONLY_FILE),
            "Read-only file: Not commited");
          Tbl.put(new Integer(TERR_CMD_RONLY_FILE),
            "Can't do command on Read-only file");
          Tbl.put(new Integer(TERR_INV_FNAME_FMT),
            "Invalid filename format");
          Tbl.put(new Integer(TERR_FILE_NUM_LIMIT),
            "Maximum open file limit reached");
          Tbl.put(new Integer(TERR_MFILEPTRN_FST),
            "Must call m_FilePattern first");
          Tbl.put(new Integer(TERR_FILE_NOT_EXIST),
            "File does not exist");
          Tbl.put(new Integer(TERR_INV_NEW_FLAG),
            "Invalid new flag passed");
          Tbl.put(new Integer(TERR_INV_FILE_ACCSS),
            "Invalid file access mode used");
          Tbl.put(new Integer(TERR_INV_DEL_PARM),
            "Invalid delete parameter");
          Tbl.put(new Integer(TERR_INV_FILE_CMD),
            "Command invalid on this file type");
          Tbl.put(new Integer(TERR_SEG_NOT_FOUND),
            "Segment ID not found on file");
          Tbl.put(new Integer(TERR_INV_FLD_LENGTH),
            "Invalid length on field");
          Tbl.put(new Integer(TERR_SEGPATTRN_FST),
            "Must call m_SegPattern first");
          Tbl.put(new Integer(TERR_INV_SCRIPT_LNG),
            "Invalid script length field");
          Tbl.put(new Integer(TERR_ISS_SCR_RTR),
            "Issue script retrieve cmd first");
          Tbl.put(new Integer(TERR_NO_VOICE_SEG_FL),
            "No voice segments in the file");
          Tbl.put(new Integer(TERR_TOO_MANY_SEG),
            "Too many open seg. files for play");
          Tbl.put(new Integer(TERR_SCRPT_TOO_LONG),
            "Script for voice segment too long");
          Tbl.put(new Integer(TERR_SEGS_LIMIT),
            "Reached max # segs allowed in file");
          Tbl.put(new Integer(TERR_BAD_VSEG_FTYPE),
            "Bad voice segment file type");
          Tbl.put(new Integer(TERR_INV_LANG),
            "Invalid language specified");
          Tbl.put(new Integer(TERR_INV_SEG_EDT_POS),
            "Invalid segment editing position");
          Tbl.put(new Integer(TERR_INV_SEG_EDT_OPR),
            "Invalid segment editing operator");
          Tbl.put(new Integer(TERR_INV_AMOUNT),
            "Invalid amount specified");
          Tbl.put(new Integer(TERR_NOT_MSG_FILE),
            "File is not a message file");
          Tbl.put(new Integer(TERR_INV_RECEIVER),
            "Invalid receiver in address list");
          Tbl.put(new Integer(TERR_MSG_RECPTS_LIM),
            "Exceeded max. # of msg recipients");
          Tbl.put(new Integer(TERR_INV_SUBJ_STR),
            "Invalid subject string");
          Tbl.put(new Integer(TERR_CANT_SEND_EMPT),
            "Cannot send an empty message");
          Tbl.put(new Integer(TERR_CALLSND_RCVD_MSG),
            "CallSender/Reply only on recvd msgs");
          Tbl.put(new Integer(TERR_MADDPATTERN_FST),
            "Must call m_AddrPattern first");
          Tbl.put(new Integer(TERR_CANT_RPLY),
            "Cannot reply to external message");
          Tbl.put(new Integer(TERR_CANT_FRWD),
            "Cannot forward a private message");
          Tbl.put(new Integer(TERR_NEED_RCVRS),
            "Need 1 or more receivers to send");
          Tbl.put(new Integer(TERR_MULT_NAMES),
            "Multiple names matched), specify");
          Tbl.put(new Integer(TERR_CANT_SEND_INC),
            "Cannot send an incoming message");
          Tbl.put(new Integer(TERR_DELAY_DLVRY),
            "Delay delivery time too long");
          Tbl.put(new Integer(TERR_RMT_SITE),
            "Remote site not recognized");
          Tbl.put(new Integer(TERR_OPER_INVALID),
            "Operations invalid on system msgs");
          Tbl.put(new Integer(TERR_CANT_RPLY_ALL),
            "Cannot Reply All to Broadcast msg");
          Tbl.put(new Integer(TERR_CANT_RPLY_AMIS),
            "Cannot reply all on AMIS message");
          Tbl.put(new Integer(TERR_NOT_FND_LIST),
            "List number not found");
          Tbl.put(new Integer(TERR_INV_PDL),
            "Invalid PDL list number");
          Tbl.put(new Integer(TERR_PDL_LIMIT),
            "Exceeded max. # of entries in PDL");
          Tbl.put(new Integer(TERR_UNACCS_USER_PRF),
            "Unable to access user profile");
          Tbl.put(new Integer(TERR_ADMIN_ACCS_ONLY),
            "Resticted to admin access only");
          Tbl.put(new Integer(TERR_INV_BOX_NUMBER),
            "Invalid box number");
          Tbl.put(new Integer(TERR_INV_LAST_NAME),
            "Invalid last name");
          Tbl.put(new Integer(TERR_INV_FST_NAME),
            "Invalid first name");
          Tbl.put(new Integer(TERR_INV_LIST_NUM),
            "Invalid list number");
          Tbl.put(new Integer(TERR_SHORT_PASSWD),
            "Password too short");
          Tbl.put(new Integer(TERR_INV_GRT_TYPE),
            "Invalid greeting type");
          Tbl.put(new Integer(TERR_OLD_PASSWD_LOG),
            "Old password & logged on elsewhere");
          Tbl.put(new Integer(TERR_OLD_PASSWD),
            "Old passwords cannot be reused");
          Tbl.put(new Integer(TERR_PERS_VRF_OPEN),
            "Personal Verification already open");
          Tbl.put(new Integer(TERR_GRTN_ALRDY_OPEN),
            "Greeting already open");
          Tbl.put(new Integer(TERR_NON_NUMERIC),
            "Non-numeric in numeric field");
          Tbl.put(new Integer(TERR_NO_MATCH_BOX),
            "No matching box address in PDL");
          Tbl.put(new Integer(TERR_MPDLPATTERN_FST),
            "Must call m_PDLPattern first");
          Tbl.put(new Integer(TERR_NOT_PDL_FILE),
            "Not a PDL file");
          Tbl.put(new Integer(TERR_INV_EXT_MSG_TYP),
            "Invalid external message type");
          Tbl.put(new Integer(TERR_HILEV_BFRE_API),
            "Set HiLev flag before invoking API");
          Tbl.put(new Integer(TERR_INV_DIGIT),
            "Invalid digit in ExitDigits");
          Tbl.put(new Integer(TERR_DIG_TIMEOUT),
            "Inter Digit Timeout occurred");
          Tbl.put(new Integer(TERR_KBUF_OVRFLOW),
            "Key Buffer overflow occurred");
          Tbl.put(new Integer(TERR_API_INTRPTD),
            "API interupted MM event");
          Tbl.put(new Integer(TERR_INV_ITM),
            "ItemToPlay in invalid format");
          Tbl.put(new Integer(TERR_INV_PLAYTYPE),
            "InvalidPlayType specified");
          Tbl.put(new Integer(TERR_NO_PLAYEND),
            "PLAYEND event not received");
          Tbl.put(new Integer(TERR_INV_DIR_NUM),
            "Invalid Directory Number passed");
          Tbl.put(new Integer(TERR_INV_ANSWER_FLAG),
            "Invalid answer flag");
          Tbl.put(new Integer(TERR_DN_RESTR_PRF),
            "DN has a restricted prefix");
          Tbl.put(new Integer(TERR_LH_TAB_FULL),
            "LH register Table full");
          Tbl.put(new Integer(TERR_LHT_TAB_FULL),
            "LH Trans Table full");
          // The entries for the 400 to 418 run begin here.
          Tbl.put(new Integer(TERR_INV_PRIO), "Invalid priority");
          Tbl.put(new Integer(TERR_INV_MESSG_LEN),
            "Invalid message length");
          Tbl.put(new Integer(TERR_INV_ROUTE_ADDR),
            "Invalid route address");
          Tbl.put(new Integer(TERR_INV_APPL_TYPE),
            "Invalid application type");
          Tbl.put(new Integer(TERR_INV_MESSG_TYPE),
            "Invalid message type");
          Tbl.put(new Integer(TERR_INV_MESSG_REFID),
            "Invalid message reference ID");
          // The entry for 406 has the same text as the entry for 167.
          Tbl.put(new Integer(TERR_INV_CUSTOM_NUM),
            "Invalid customer number");
          Tbl.put(new Integer(TERR_UNAVL_CALL_REG),
            "Can't obtain call register");
          Tbl.put(new Integer(TERR_INV_CALL_REFID),
            "Invalid call reference ID");
          Tbl.put(new Integer(TERR_CALL_PRSNT),
            "Call being presented), request rejected");
          Tbl.put(new Integer(TERR_INAPPR_TRTM),
            "Inappropriate first treatment), call in default");
          Tbl.put(new Integer(TERR_NOT_ACQRD_CDN),
            "Application has not acquired the CDN");
          Tbl.put(new Integer(TERR_INV_SUBTYPE), "Invalid subtype");
          Tbl.put(new Integer(TERR_INV_MUSIC_ROUTE),
            "Invalid music route or destination");
          Tbl.put(new Integer(TERR_MUSIC_CONN_BLKD),
            "Music connection blocked");
          Tbl.put(new Integer(TERR_INV_DEST_DN),
            "Invalid Destination DN");
          Tbl.put(new Integer(TERR_INV_TONE_TREAT),
            "Invalid Tone Treatment");
          Tbl.put(new Integer(TERR_DN_MATCHES_CDN),
            "Destination DN is the originating CDN");
          Tbl.put(new Integer(TERR_TONE_CONN_BLKD),
            "Tone Connection Blocked");
          // The entries for the 450 to 463 run begin here.
          Tbl.put(new Integer(TERR_OFFNET_NUMBER),
            "Off-net number cannot be dialed");
          Tbl.put(new Integer(TERR_INVALID_RPR),
            "Invalid Routing Privilige Level");
          Tbl.put(new Integer(TERR_ALL_TRUNKS_BUSY),
            "All Trunks Busy");
          Tbl.put(new Integer(TERR_CALL_TRMTED),
            "Call was terminated during routing");
          Tbl.put(new Integer(TERR_NO_AVL_LINE_KEYS),
            "No available Line keys");
          Tbl.put(new Integer(TERR_LWP_INVALID),
            "Logical Workstation Number is invalid");
          Tbl.put(new Integer(TERR_POS_DN_INVALID),
            "Position DN is invalid");
          Tbl.put(new Integer(TERR_INOPER_DTMF_SNDR),
            "DTMF sender has become inoperate during the call");
          Tbl.put(new Integer(TERR_DISALLW_OUTDIAL),
            "COS disallows outdial");
          Tbl.put(new Integer(TERR_TARG_INVALID),
            "Target Party Identifier is invalid");
          Tbl.put(new Integer(TERR_CANT_INIT_DIAL),
            "Position is not in valid state to initiate a dial");
          Tbl.put(new Integer(TERR_TL_NOT_ACTIVTD),
            "Transaction Link not activated");
          Tbl.put(new Integer(TERR_NO_ANS_DTCT),
            "No answer detector are available");
          Tbl.put(new Integer(TERR_INV_CALLING_DEV),
            "Invalid Calling Device or Application ID");
          // The entries for the 470 to 516 run begin here.
          Tbl.put(new Integer(TERR_PARTY_NOT_ON_CALL),
            "Party is not currently on call");
          Tbl.put(new Integer(TERR_PARTY_ON_HOLD),
            "Party to be released has a call on hold");
          Tbl.put(new Integer(TERR_CANT_CLR_SUPERVS),
            "Barged-in supervisor can't be cleared by an agent");
          Tbl.put(new Integer(TERR_CONSOLE_IN_MENU),
            "Console is in menu mode");
          Tbl.put(new Integer(TERR_HEADSET_UNPLGD),
            "Headset unplugged");
          Tbl.put(new Integer(TERR_RELSE_ZIPFLASH),
            "Attempted to release during zip/flash");
          // The entry for 476 has the same text as the entry for 456.
          Tbl.put(new Integer(TERR_INVLD_POSIT_DN),
            "Position DN is invalid");
          Tbl.put(new Integer(TERR_CALL_ID_INVALID),
            "Call ID is invalid");
          Tbl.put(new Integer(TERR_LWN_INVALID),
            "Logical Workstation Number is invalid");
          Tbl.put(new Integer(TERR_NOT_ACT_AGENT),
            "Transaction Link not activated for indicated agent");
          Tbl.put(new Integer(TERR_PORT_ID_INVALID),
            "Port ID is invalid");
          Tbl.put(new Integer(TERR_NOT_SIGNED_AGENT),
            "Destination agent is not signed in");
          Tbl.put(new Integer(TERR_NOT_TRUNK_CALL),
            "Call to be transfered is not a trunk call");
          Tbl.put(new Integer(TERR_SUPRV_BARG_CONSL),
            "There is a supervisor barged in at the requesting console");
          Tbl.put(new Integer(TERR_BLIND_TRANSFR),
            "Blind transfer of an emergency call is prohibited");
          Tbl.put(new Integer(TERR_TARG_ID_INVALID),
            "Target Identifier is invalid");
          Tbl.put(new Integer(TERR_INV_FOR_TRNSFR),
            "Position is not in a valid state to initiate transfer");
          Tbl.put(new Integer(TERR_TARGET_BARGED_IN),
            "Target parties have a supervisor barged in");
          Tbl.put(new Integer(TERR_TARGET_NOT_PRSNT),
            "Target party is not present");
          Tbl.put(new Integer(TERR_ONLY_ONE_CALL),
            "There is only one call at the console");
          Tbl.put(new Integer(TERR_TRNSFR_NOT_ALLWD),
            "Transfer is not allowed");
          Tbl.put(new Integer(TERR_NO_LAST_HELD),
            "No last held call");
          Tbl.put(new Integer(TERR_EMERGNCY_STATUS),
            "Both parties have emergency status");
          Tbl.put(new Integer(TERR_INV_POSTN_STATE),
            "Position is not in a valid state to initiate transfer");
          Tbl.put(new Integer(TERR_NOT_ASSOC_POSTN),
            "Position or LWN is not associated with ACD console");
          Tbl.put(new Integer(TERR_HOST_ROUTE_INV),
            "Host Route is invalid");
          Tbl.put(new Integer(TERR_INV_CALL_STATE),
            "Call in invalid state");
          Tbl.put(new Integer(TERR_DEST_DN_INV),
            "Destination DN is invalid");
          Tbl.put(new Integer(TERR_BAD_CALL_PRIO),
            "Call Priority is out of range");
          Tbl.put(new Integer(TERR_BAD_INTERCPT),
            "Intercept Class is out of range");
          Tbl.put(new Integer(TERR_BAD_ORIG_ANN),
            "Origin Announcement ID is out of range");
          Tbl.put(new Integer(TERR_INV_APPL_ID),
            "Application ID is invalid");
          Tbl.put(new Integer(TERR_TOO_MORE_DEST),
            "Host specified more then one destination");
          Tbl.put(new Integer(TERR_NETWORK_FAILED),
            "Network failed to respond to request");
          Tbl.put(new Integer(TERR_NETWORK_REJECTED),
            "Network rejected the request");
          Tbl.put(new Integer(TERR_NOT_STRTED_QUEUE),
            "Trunk does not support netwotk quering");
          Tbl.put(new Integer(TERR_RECVD_INV_STATE),
            "Request received in an invalid state");
          Tbl.put(new Integer(TERR_CALL_TRM_SYS_RCVRY),
            "Call was terminated due to a system recovery");
          Tbl.put(new Integer(TERR_TRUNK_RLSD_SYS_PBL),
            "Trunk was released due to system problem");
          Tbl.put(new Integer(TERR_TRUNK_RLSD_END),
            "Trunk was released due to distant end");
          Tbl.put(new Integer(TERR_BUSY_TONE_DETCTD),
            "Busy tone was detected");
          Tbl.put(new Integer(TERR_REORDER_TONE),
            "Reorder tone was detected");
          Tbl.put(new Integer(TERR_RING_TIMEOUT),
            "Ring timeout was occurred");
          Tbl.put(new Integer(TERR_NO_ACTVTY_TRUNK),
            "Trunk No Activity detected");
          Tbl.put(new Integer(TERR_ANS_DET_INOPER),
            "Answer detector has become inoperable during the call");
          Tbl.put(new Integer(TERR_APPL_DN_INVALID),
            "The application's DN is invalid");
          Tbl.put(new Integer(TERR_APPL_DN_UNASSOC),
            "The application's DN is not associated with an application");
          // The entries resume at 518. 517 has no name and no entry.
          Tbl.put(new Integer(TERR_SIT_DETECTED), "SIT was detected");
          Tbl.put(new Integer(TERR_ANS_MACH_DETCTD),
            "Answering machine detected");
          Tbl.put(new Integer(TERR_POS_INV_FOR_DIAL),
            "Position is not a valid state to initiate a dial request");
          Tbl.put(new Integer(TERR_LINK_KEYS_USED),
            "Link's keys on the agent's console are all being used");
          Tbl.put(new Integer(TERR_REQ_POS_DN_INV),
            "Requesting position's DN is invalid");
          Tbl.put(new Integer(TERR_POS_INV_FOR_TRNSFR),
            "Position is not a valid state to initiate a transfer");
          Tbl.put(new Integer(TERR_INV_CALL_DEV),
            "Invalid Calling Device or Application ID was provided by the host");
          Tbl.put(new Integer(TERR_CONS_NOT_VALID),
            "Console is not in a valid condition");
          Tbl.put(new Integer(TERR_INV_SIGN_IN),
            "Invalid sign-in number");
          Tbl.put(new Integer(TERR_ALRDY_SIGN_IN),
            "Sign-in number is already active at another console");
          Tbl.put(new Integer(TERR_OUT_OF_SRVCE),
            "Position is out of service");
          Tbl.put(new Integer(TERR_VACANT_POS),
            "Position is vacant");
          Tbl.put(new Integer(TERR_INVALID_GROUP),
            "Information group is invalid");
          Tbl.put(new Integer(TERR_INV_SIGN_IN_NUM),
            "Sign-in number is invalid");
          Tbl.put(new Integer(TERR_AGENT_GRP_INV),
            "Group number is invalid");
          Tbl.put(new Integer(TERR_BARGED_IN),
            "Supervisor is currently barged in to the agent's console");
          Tbl.put(new Integer(TERR_CANT_SET_SUPRVS),
            "Supervisor's position cannot be set to this state");
          Tbl.put(new Integer(TERR_DIR_NUM_INV),
            "Directory number is invalid");
          Tbl.put(new Integer(TERR_2GRPS_SPCFD),
            "Two primary or two secondary agent groups specified");
          Tbl.put(new Integer(TERR_CANT_SIGN_IN),
            "Supervisor signing-in can't sign in to agent group(s)");
          Tbl.put(new Integer(TERR_POSTN_IN_MENU),
            "Position is in a menu");
          Tbl.put(new Integer(TERR_ASSOC_WITH_VRU),
            "LWN or Position DN is associated with a VRU");
          Tbl.put(new Integer(TERR_BAD_SIGN_IN_RSN),
            "Sign-out reason received for agent not provisioned with that option");
          Tbl.put(new Integer(TERR_INV_MSG_TYPE),
            "Invalid Message Type");
          Tbl.put(new Integer(TERR_MSG_INV_NOW),
            "Message type not valid at this time");
          Tbl.put(new Integer(TERR_INV_MSG_ELEM_ID),
            "Invalid message element identifier");
          Tbl.put(new Integer(TERR_INV_ELEM_ORDER),
            "Invalid order of message elements");
          Tbl.put(new Integer(TERR_INV_ELEM_VAL),
            "Invalid value within a message element");
          Tbl.put(new Integer(TERR_MISSING_ELEM),
            "Missing mandatory message element");
          Tbl.put(new Integer(TERR_INV_ME_LENGTH_GT),
            "Indicated length of last ME is greater than number of bytes delivered");
          Tbl.put(new Integer(TERR_INV_ME_LENGTH_LT),
            "Indicated length of last ME is less than number of unprocessed bytes");
          Tbl.put(new Integer(TERR_OTHER_INV_FRMT),
            "Other invalid format");
          // The entries for 568 to 570 are put before those for 550 to 567. Hashtable lookup
          // ignores insertion order.
          Tbl.put(new Integer(TERR_NO_PSEUDO_PORT),
            "No available pseudoports");
          Tbl.put(new Integer(TERR_MAX_CALL_PERS),
            "Maximum number of calls/second was exceeded");
          Tbl.put(new Integer(TERR_INCRRT_USAGE_LWN_PRFX),
            "Incorrect usage of LWN prefix.");
          // The entries for 550 to 567 follow here, after 568 to 570.
          Tbl.put(new Integer(TERR_ALRDY_SIGN_IN_HERE),
            "The position already has an agent or supervisor signed-in");
          Tbl.put(new Integer(TERR_ALRDY_SIGN_OUT_HERE),
            "The console position is already signed-out");
          Tbl.put(new Integer(TERR_ROUTE_BFR_ACCEPT),
            "The host attempted to route an overflow in call to a port before an ACCEPT was sent");
          Tbl.put(new Integer(TERR_BAD_ORIG_LWN),
            "The Originating LWN is invalid");
          Tbl.put(new Integer(TERR_BAD_ORIG_POS),
            "The Originating Position's DN is invalid");
          Tbl.put(new Integer(TERR_BAD_ROUTE_ATTEMPT),
            "An invalid routing attempt was made");
          Tbl.put(new Integer(TERR_REQ_IGNORED),
            "A request to perform a Network Transfer was ignored");
          Tbl.put(new Integer(TERR_REQ_FAILED),
            "A request to perform an action has failed because of lack of resources");
          Tbl.put(new Integer(TERR_PRIOR_ROUTE_PEND),
            "Prior Route Pending");
          Tbl.put(new Integer(TERR_HOOKF_STATE),
            "Call is in a Hookflash State");
          Tbl.put(new Integer(TERR_ACD_BUSY), "The ACD is busy sending");
          Tbl.put(new Integer(TERR_CALL_EST_PEND),
            "Call Established Pending");
          Tbl.put(new Integer(TERR_TERMINATING_PORT),
            "Terminating Port Error");
          Tbl.put(new Integer(TERR_NO_CALL),
            "No call to reroute");
          Tbl.put(new Integer(TERR_TL_NOT_ACTIV_PORT),
            "Transaction link not activated for indicated port");
          Tbl.put(new Integer(TERR_INVALID_STATE),
            "Invalid state");
          Tbl.put(new Integer(TERR_BAD_DEVICE_STATE),
            "The device is in an invalid state");
          // This entry, for 567, is the last one below 600 that is put. The DMS entries follow.
          Tbl.put(new Integer(TERR_FAXMODEM_DTCTD),
            "Fax/modem was detected");

          // The DMS entries from 700 to 763 begin here. The start marker 700 resolves through the
          // first of them.
          Tbl.put(new Integer(TERR_INV_LOGIN_REQ),
            "Invalid login request");
          Tbl.put(new Integer(TERR_INV_LOGOUT_REQ),
            "Invalid logout request");
          Tbl.put(new Integer(TERR_INV_READY_REQ),
            "Invalid ready request");
          Tbl.put(new Integer(TERR_INV_NOT_RDY_REQ),
            "Invalid not ready request");
          Tbl.put(new Integer(TERR_INV_MAKE_CALL),
            "Invalid make call request");
          Tbl.put(new Integer(TERR_INV_ROUTE_REQ),
            "Invalid route call request");
          Tbl.put(new Integer(TERR_INV_MUTE_TRSFR),
            "Invalid mute transfer request");
          Tbl.put(new Integer(TERR_INV_INIT_CONF),
            "Invalid initiate conference request");
          Tbl.put(new Integer(TERR_INV_INIT_TRSFR),
            "Invalid initiate transfer request");
          Tbl.put(new Integer(TERR_INV_CMPL_CONF),
            "Invalid complete conference request");
          Tbl.put(new Integer(TERR_INV_CMPL_TRSFR),
            "Invalid complete transfer request");
          Tbl.put(new Integer(TERR_INV_RETR_REQ),
            "Invalid retrieve original request");
          Tbl.put(new Integer(TERR_INV_CNTL_DN),
            "Invalid control DN");
          Tbl.put(new Integer(TERR_CANT_CONVERT),
            "Can't convert to position id");
          Tbl.put(new Integer(TERR_INV_CALL_ID), "Invalid Call ID");
          Tbl.put(new Integer(TERR_DMS_NOT_ALLOWED),
            "Operation not allowed");
          Tbl.put(new Integer(TERR_DMS_NOT_IDLE), "Not idle");
          Tbl.put(new Integer(TERR_DMS_NOT_LOGGED_IN),
            "Agent not logged in");
          Tbl.put(new Integer(TERR_DMS_ORIG_TIME_OUT),
            "Origination timed out");
          Tbl.put(new Integer(TERR_DMS_MAKECALL_RCRS),
            "MakeCall resources unavalable");
          Tbl.put(new Integer(TERR_DMS_MISS_ORIG_ADDR),
            "Missing origination address");
          Tbl.put(new Integer(TERR_DMS_MISS_DEST_ADDR),
            "Missing destination address");
          Tbl.put(new Integer(TERR_DMS_MISS_CALL_TYPE),
            "Missing MakeCall type");
          Tbl.put(new Integer(TERR_DMS_INV_ORIG_ADDR),
            "Invalid origination address");
          Tbl.put(new Integer(TERR_DMS_INV_DEST_ADDR),
            "Invalid destination address");
          Tbl.put(new Integer(TERR_DMS_INV_CALL_TYPE),
            "Invalid MakeCall type");
          Tbl.put(new Integer(TERR_DMS_INV_AUTHCODE),
            "Invalid AuthCode");
          Tbl.put(new Integer(TERR_DMS_INV_ACCTCODE),
            "Invalid AcctCode");
          // For 728 and 729, and later for 737 and 738, the stored message is the constant's own
          // name.
          Tbl.put(new Integer(TERR_DMS_AUTH_OP_NSUBSCR),
            "TERR_DMS_AUTH_OP_NSUBSCR");
          Tbl.put(new Integer(TERR_DMS_ACCT_OP_NSUBSCR),
            "TERR_DMS_ACCT_OP_NSUBSCR");
          Tbl.put(new Integer(TERR_DMS_OPER_ABORTED),
            "MakeCall aborted");
          Tbl.put(new Integer(TERR_DMS_MISMATCH_STATE),
            "MakeCall mismatch state");
          Tbl.put(new Integer(TERR_DMS_UNEXP_ACCT),
            "Unexpected AcctCode");
          Tbl.put(new Integer(TERR_DMS_ILL_OPERATION),
            "Operation not specified");
          Tbl.put(new Integer(TERR_DMS_INV_ASSOC_DN),
            "Invalid AssociatedDN");
          Tbl.put(new Integer(TERR_DMS_ASSOC_OTH_SESS),
            "AssociatedDN already associated with another session");
          Tbl.put(new Integer(TERR_DMS_MAX_NO_OF_LINES),
            "Maximum number of DN has been reached");
          // The value for 737 is again the constant name.
          Tbl.put(new Integer(TERR_DMS_NO_RESOURCES),
            "TERR_DMS_NO_RESOURCES");
          Tbl.put(new Integer(TERR_DMS_MISSING_ASSOC_DN),
            "TERR_DMS_MISSING_ASSOC_DN");
          Tbl.put(new Integer(TERR_DMS_ALREADY_IN_SET),
            "AssociatedDN already in set");
          Tbl.put(new Integer(TERR_DMS_NOT_IN_SET),
            "AssociatedDN not in set");
          Tbl.put(new Integer(TERR_DMS_INV_DN), "Invalid DN");
          Tbl.put(new Integer(TERR_DMS_UNKNOWN_DN), "Unknown DN");
          Tbl.put(new Integer(TERR_DMS_INV_FILTER), "Invalid filter");
          Tbl.put(new Integer(TERR_DMS_MIS_PARAM), "Missing parameter");
          Tbl.put(new Integer(TERR_DMS_INV_PARAM), "Invalid parameter");
          Tbl.put(new Integer(TERR_DMS_INV_CONTENT),
            "Invalid parameter content");
          Tbl.put(new Integer(TERR_DMS_INV_LINE_CONF),
            "Invalid line configuration");
          Tbl.put(new Integer(TERR_DMS_ALRDY_LOGIN),
            "Agent already logged in");
          Tbl.put(new Integer(TERR_DMS_LOGID_IN_USE),
            "Login ID in use elsewhere");
          Tbl.put(new Integer(TERR_DMS_POS_ALRD_LOGIN),
            "Position already logged in");
          Tbl.put(new Integer(TERR_DMS_INV_SET_STATE),
            "Invalid set state");
          Tbl.put(new Integer(TERR_DMS_INV_PASSWD),
            "Password mismatch");
          Tbl.put(new Integer(TERR_DMS_RSRC_UNAVAIL),
            "Resource unavailable");
          Tbl.put(new Integer(TERR_DMS_AGNT_NOT_LOGIN),
            "Agent not logged in");
          Tbl.put(new Integer(TERR_DMS_AGNT_LOG_PEND),
            "Agent logout pending");
          Tbl.put(new Integer(TERR_DMS_INV_POS_STATE),
            "Invalid agent position state");
          Tbl.put(new Integer(TERR_DMS_AGNT_READY),
            "Agent presently ready");
          Tbl.put(new Integer(TERR_DMS_AGNT_NOT_RDY),
            "Agent presently not ready");
          Tbl.put(new Integer(TERR_DMS_SUPERV_OVERRIDE),
            "Supervisor override");
          Tbl.put(new Integer(TERR_DMS_INV_RECON_CALL),
            "Invalid call reconnect request");
          Tbl.put(new Integer(TERR_DMS_INV_DEL_FROM_CONF),
            "Invalid TDeleteFromConference request");
          Tbl.put(new Integer(TERR_DMS_AGENT_POSITION_BUSY),
            "Agent position is busy");
          // The ASPECT entries cover 910 to 917 and 970. The markers 900 and 999 get no entry.
          Tbl.put(new Integer(TERR_ASPECT_NEGATIVE_ACKNOWLEDGEMENT),
            "Negative acknowledgement");
          Tbl.put(new Integer(TERR_ASPECT_INVALID_EQUIPMENT),
            "Invalid equipment");
          Tbl.put(new Integer(TERR_ASPECT_INVALID_TELESET_STATE),
            "Invalid teleset state");
          Tbl.put(new Integer(TERR_ASPECT_INVALID_CCT),
            "Invalid CCT");
          Tbl.put(new Integer(TERR_ASPECT_INVALID_DIALING_PATTERN),
            "Invalid outbound dialing pattern");
          Tbl.put(new Integer(TERR_ASPECT_INVALID_MODE),
            "Invalid mode");
          Tbl.put(new Integer(TERR_ASPECT_INVALID_ORIGINATION),
            "Invalid origination");
          Tbl.put(new Integer(TERR_ASPECT_INVALID_ROUTE),
            "Invalid route");
          Tbl.put(new Integer(TERR_ASPECT_INVALID_REASON_CODE),
            "Invalid reason code");

          // The EXR entries cover 1000 to 1012. The ISCC names that reuse those values get their
          // text from here.
          Tbl.put(new Integer(TERR_EXR_NO_SUCH_SERVER),
            "Bad or missing server location name");
          Tbl.put(
            new Integer(TERR_EXR_REMOTE_SERVER_DISCONNECTED),
            "Remote server is disconnected");
          Tbl.put(new Integer(TERR_EXR_REMOTE_SERVER_ERROR),
            "Remote server has not processed request");
          Tbl.put(
            new Integer(TERR_EXR_WRONG_PROTOCOL_VERSION),
            "Wrong extrouting protocol version");
          Tbl.put(new Integer(TERR_EXR_REMOTE_LINK_DISCONNECTED),
            "Remote link is disconnected");
          Tbl.put(new Integer(TERR_EXR_FEATURE_NOT_INITED),
            "Extrouter feature is not initiated");
          Tbl.put(new Integer(TERR_EXR_NO_FREE_CDNS),
            "No more available route points on the remote switch");
          Tbl.put(new Integer(TERR_EXR_NO_ACCESS_NUMBER),
            "No access phone number found");
          Tbl.put(new Integer(TERR_EXR_TCS_FEATURE_NOT_INITIATED),
            "TCS feature is not initiated");
          Tbl.put(new Integer(TERR_EXR_BAD_ROUTE_TYPE),
            "Bad xroute type is specified");
          Tbl.put(new Integer(TERR_EXR_BAD_REQUEST),
            "Invalid condition for the xrequest");
          Tbl.put(new Integer(TERR_EXR_NO_PRIMARY_ON_LOCATION),
            "No one primary server was found on location ");
          Tbl.put(new Integer(TERR_EXR_BAD_LOCATION_SPECIFIED),
            "Location is bad or missing");
          // The ISCC entries cover only the values new to ISCC, 1013 to 1021.
          Tbl.put(
            new Integer(TERR_ISCC_TRANSACTION_TIME_EXPIRED),
            "Requested transaction time is expired");
          Tbl.put(
            new Integer(TERR_ISCC_ACCS_RESOURCE_NOT_CONFIGURED),
            "No configured access resources are found");
          Tbl.put(
            new Integer(TERR_ISCC_ACCS_RESOURCE_NOT_REGISTERED),
            "No registered access resources are found");
          Tbl.put(new Integer(TERR_ISCC_CLIENT_NOT_AUTHORIZED),
            "Client is not authorized");
          Tbl.put(new Integer(TERR_ISCC_BAD_XACTION_TYPE),
            "Bad transaction type is specified");
          Tbl.put(new Integer(TERR_ISCC_BAD_XACTION_DATA),
            "Bad or missing transaction specific data");
          Tbl.put(
            new Integer(TERR_ISCC_BAD_LOCATION_QUERY_REQUEST),
            "Bad location query request specified");
          Tbl.put(new Integer(TERR_ISCC_BAD_ORIGIN_LOCATION),
            "Bad origin location is specified");
          // This text for 1021 is identical to the entry for 497.
          Tbl.put(new Integer(TERR_ISCC_BAD_DESTINATION_DN),
            "Destination DN is invalid");

          // The CSTA entries cover the RO, OPER, INCOMP, SYSRES, SUBRES and PERF codes, plus 1199.
          // No entry is put for 1190 to 1194.
          Tbl.put(new Integer(TERR_CSTA_RO_GEN_UNREC_ADPU),
            "Unrecognized APDU");
          Tbl.put(new Integer(TERR_CSTA_RO_GEN_MISTYP_ADPU),
            "Mistyped APDU");
          Tbl.put(new Integer(TERR_CSTA_RO_GEN_BAD_STR_ADPU),
            "Badly structured APDU");
          Tbl.put(new Integer(TERR_CSTA_RO_INV_DUPLICATE),
            "Duplicate invocation");
          Tbl.put(new Integer(TERR_CSTA_RO_INV_UNREC_OP),
            "Unrecognized operation");
          Tbl.put(new Integer(TERR_CSTA_RO_INV_MISTYP_ARG),
            "Mistyped argument");
          Tbl.put(new Integer(TERR_CSTA_RO_INV_RES_LIMIT),
            "Resource limitation");
          Tbl.put(new Integer(TERR_CSTA_RO_INV_INITR_RELEASING),
            "Initiator releasing");
          Tbl.put(new Integer(TERR_CSTA_RO_INV_UNREC_LINK_ID),
            "Unrecognized linked ID");
          Tbl.put(new Integer(TERR_CSTA_RO_INV_LINK_RESP_UNEXP),
            "Linked response unexpected");
          Tbl.put(new Integer(TERR_CSTA_RO_INV_UNEXP_CHILD_OP),
            "Unexpected child operation");
          Tbl.put(new Integer(TERR_CSTA_RO_RES_UNREC_INVOK),
            "Unrecognized invocation");
          Tbl.put(new Integer(TERR_CSTA_RO_RES_RESP_UNEXP),
            "Result response unexpected");
          Tbl.put(new Integer(TERR_CSTA_RO_RES_MISTYP_RES),
            "Mistyped result");
          // The entry for 1130 repeats the text of the entry for 1120.
          Tbl.put(new Integer(TERR_CSTA_RO_ERR_UNREC_INVOK),
            "Unrecognized invocation");
          Tbl.put(new Integer(TERR_CSTA_RO_ERR_RESP_UNEXP),
            "Error response unexpected");
          Tbl.put(new Integer(TERR_CSTA_RO_ERR_UNREC_ERROR),
            "Unrecognized error");
          Tbl.put(new Integer(TERR_CSTA_RO_ERR_UNEXP_ERROR),
            "Unexpected error");
          Tbl.put(new Integer(TERR_CSTA_RO_ERR_MISTYP_PARAM),
            "Mistyped parameter");
          Tbl.put(new Integer(TERR_CSTA_OPER_GENERIC),
            "Generic operation error");
          Tbl.put(new Integer(TERR_CSTA_OPER_REQ_INCOMPAT),
            "Request incompatible with object");
          Tbl.put(new Integer(TERR_CSTA_OPER_OUT_OF_RANGE),
            "Value out of range");
          Tbl.put(new Integer(TERR_CSTA_OPER_OBJ_NOT_KNOWN),
            "Object not known");
          Tbl.put(new Integer(TERR_CSTA_OPER_INV_CALLING),
            "Invalid calling device");
          Tbl.put(new Integer(TERR_CSTA_OPER_INV_CALLED),
            "Invalid called device");
          Tbl.put(new Integer(TERR_CSTA_OPER_INV_FORWARDING),
            "Invalid forwarding device");
          Tbl.put(new Integer(TERR_CSTA_OPER_PRIV_VIOL_SPECIFIED),
            "Privilege violation on specified device");
          Tbl.put(new Integer(TERR_CSTA_OPER_PRIV_VIOL_CALLED),
            "Privilege violation on called device");
          Tbl.put(new Integer(TERR_CSTA_OPER_PRIV_VIOL_CALLING),
            "Privilege violation on calling device");
          Tbl.put(new Integer(TERR_CSTA_OPER_INV_CALL_ID),
            "Invalid call identifier");
          Tbl.put(new Integer(TERR_CSTA_OPER_INV_DEV_ID),
            "Invalid device identifier");
          Tbl.put(new Integer(TERR_CSTA_OPER_INV_CONN_ID),
            "Invalid connection identifier");
          Tbl.put(new Integer(TERR_CSTA_OPER_INV_DEST),
            "Invalid destination");
          Tbl.put(new Integer(TERR_CSTA_OPER_INV_FEATURE),
            "Invalid feature");
          Tbl.put(new Integer(TERR_CSTA_OPER_INV_ALLOC_STATE),
            "Invalid allocation state");
          Tbl.put(new Integer(TERR_CSTA_OPER_INV_XREF_ID),
            "Invalid cross-reference ID");
          Tbl.put(new Integer(TERR_CSTA_OPER_INV_OBJ_TYP),
            "Invalid object type");
          Tbl.put(new Integer(TERR_CSTA_OPER_SEC_VIOL),
            "Security violation");
          Tbl.put(new Integer(TERR_CSTA_INCOMP_GENERIC),
            "Generic state incompatibility error");
          Tbl.put(new Integer(TERR_CSTA_INCOMP_INCORR_STATE),
            "Incorrect object state");
          Tbl.put(new Integer(TERR_CSTA_INCOMP_INV_CONN_ID),
            "Invalid connection ID");
          Tbl.put(new Integer(TERR_CSTA_INCOMP_NO_ACT_CALL),
            "No active call");
          Tbl.put(new Integer(TERR_CSTA_INCOMP_NO_HELD_CALL),
            "No held call");
          Tbl.put(new Integer(TERR_CSTA_INCOMP_NO_CALL_TO_CLEAR),
            "No call to clear");
          Tbl.put(new Integer(TERR_CSTA_INCOMP_NO_CONN_TO_CLEAR),
            "No connection to clear");
          Tbl.put(new Integer(TERR_CSTA_INCOMP_NO_CALL_TO_ANSW),
            "No call to answer");
          Tbl.put(new Integer(TERR_CSTA_INCOMP_NO_CALL_TO_COMPL),
            "No call to complete");
          Tbl.put(new Integer(TERR_CSTA_SYSRES_GENERIC),
            "Generic system resource availability error");
          Tbl.put(new Integer(TERR_CSTA_SYSRES_SERV_BUSY),
            "Service busy");
          Tbl.put(new Integer(TERR_CSTA_SYSRES_RES_BUSY),
            "Resource busy");
          Tbl.put(new Integer(TERR_CSTA_SYSRES_RES_OUT_OF_SERV),
            "Resource out of service");
          Tbl.put(new Integer(TERR_CSTA_SYSRES_NET_BUSY),
            "Network busy");
          Tbl.put(new Integer(TERR_CSTA_SYSRES_NET_OUT_OF_SERV),
            "Network out of service");
          Tbl.put(new Integer(TERR_CSTA_SYSRES_MON_LIMIT_EXC),
            "Overall monitor limit exceeded");
          Tbl.put(new Integer(TERR_CSTA_SYSRES_CONF_LIMIT_EXC),
            "Conference member limit exceeded");
          Tbl.put(new Integer(TERR_CSTA_SUBRES_GENERIC),
            "Generic subscribe resource availability error");
          Tbl.put(new Integer(TERR_CSTA_SUBRES_MON_LIMIT_EXC),
            "Object monitor limit exceeded");
          Tbl.put(new Integer(TERR_CSTA_SUBRES_TRUNK_LIMIT_EXC),
            "External trunk limit exceeded");
          Tbl.put(new Integer(TERR_CSTA_SUBRES_OUTST_LIMIT_EXC),
            "Outstanding request limit exceeded");
          Tbl.put(new Integer(TERR_CSTA_PERF_GENERIC),
            "Generic performance management error");
          Tbl.put(new Integer(TERR_CSTA_PERF_LIMIT_EXC),
            "Performance limit exceeded");
          // 1199 is put under TERR_CSTA_UNSPECIFIED. TERR_CSTA_END and every *_VOID alias share
          // that key and therefore this text.
          Tbl.put(new Integer(TERR_CSTA_UNSPECIFIED),
            "Unspecified CSTA error");

          // The MCI entries cover 1200 to 1228. No entries are put for the HDW codes 1229 to 1284.
          Tbl.put(new Integer(TERR_MCI_PARK_NOCALLID),
            "Call has arrived from RDG w/o callid. PM requires callid");
          Tbl.put(new Integer(TERR_MCI_PM_NOT_AVAIL),
            "No PM available");
          Tbl.put(new Integer(TERR_MCI_PARK_BADREQ),
            "Park request failed (no details)");
          Tbl.put(new Integer(TERR_MCI_PARK_BADREQ_INVALDATA),
            "Park request failed (invalid data)");
          Tbl.put(new Integer(TERR_MCI_PARK_BADREQ_UNEXPINPUT),
            "Park request failed (unexpected input)");
          Tbl.put(new Integer(TERR_MCI_PARK_BADREQ_MISSINGPARAM),
            "Park request failed (missing parameter)");
          Tbl.put(new Integer(TERR_MCI_PARK_REJECT),
            "Parking request: format OK), but request rejected (no details)");
          Tbl.put(new Integer(TERR_MCI_PARK_REJECT_CORPRES),
            "Parking request rejected (corp resources overused)");
          Tbl.put(new Integer(TERR_MCI_PARK_REJECT_800RES),
            "Parking request rejected (8xx resources overused)");
          Tbl.put(new Integer(TERR_MCI_PARK_REJECT_PPRES),
            "Parking request rejected (PP res overused)");
          Tbl.put(new Integer(TERR_MCI_UNPARK_BADREQ),
            "Unpark request badly formatted (no details)");
          Tbl.put(new Integer(TERR_MCI_UNPARK_BADREQ_DESTLABEL),
            "Unpark request badly formatted (invalid destlabel)");
          Tbl.put(new Integer(TERR_MCI_UNPARK_BADREQ_UNEXPINPUT),
            "Unpark request badly formatted (unexpected input)");
          Tbl.put(new Integer(TERR_MCI_UNPARK_BADREQ_MISSINGPARAM),
            "Unpark request badly formatted\t(parameter missing)");
          Tbl.put(new Integer(TERR_MCI_UNPARK_REJECTED),
            "Unpark request badly formatted: format OK), but request rejected (no details)");
          Tbl.put(new Integer(TERR_MCI_UNPARK_REJECTED_DESTBUSY),
            "Unpark request rejected (destination busy)");
          Tbl.put(new Integer(TERR_MCI_UNPARK_REJECTED_DESTNOANS),
            "Unpark request rejected (destination: no answer)");
          Tbl.put(new Integer(TERR_MCI_PARK_FAILED_CUSTEXT),
            "Customer extension failed");
          Tbl.put(new Integer(TERR_MCI_PARK_FAILED_VMEXT),
            "VM extension failed");
          Tbl.put(new Integer(TERR_MCI_PARK_FAILED_NEVERPARKED),
            "Call was never parked");
          Tbl.put(new Integer(TERR_MCI_INCOMP_STATE),
            "Call in incompatible state (general)");
          Tbl.put(new Integer(TERR_MCI_INCOMP_STATE_ROUTE),
            "Call in incompatible state for Route (general)");
          Tbl.put(new Integer(TERR_MCI_INCOMP_STATE_ROUTE_NOCALL),
            "Route: no call");
          Tbl.put(new Integer(TERR_MCI_INCOMP_STATE_ROUTE_ROUTING),
            "Route already in progress");
          Tbl.put(new Integer(TERR_MCI_INCOMP_STATE_PARK),
            "Route already in progress for Park (general)");
          Tbl.put(new Integer(TERR_MCI_INCOMP_STATE_PARK_NOCALL),
            "Park: no call");
          Tbl.put(new Integer(TERR_MCI_INCOMP_STATE_PARK_PARKED),
            "Already parked");
          Tbl.put(new Integer(TERR_MCI_INCOMP_STATE_PARK_UNPARKING),
            "Unparking in progress");
          Tbl.put(new Integer(TERR_MCI_PARK_INTERR),
            "Park: internal error");

          // The GLX FIRST and LAST markers, the singles 1393 to 1397, and TERR_GLX_TR_ABORTED are
          // stored with the empty literal. That value is a non-null String, so ErrcodeToString
          // returns it instead of the fallback, and an empty result cannot be taken to mean an
          // unmapped code.
          Tbl.put(new Integer(TERR_GLX_PD_FIRST), "");
          Tbl.put(new Integer(TERR_GLX_PD_GATE_ID_INVALID),
            "Gate ID invalid");
          // The entry for 1303 is the first of several "Undocumented" texts. The wording varies
          // slightly between GLX groups.
          Tbl.put(new Integer(TERR_GLX_PD_UNKNOWN), "Undocumented");
          Tbl.put(new Integer(TERR_GLX_PD_GATE_QUEUE_LIMIT),
            "Gate queue limit is reached");
          Tbl.put(new Integer(TERR_GLX_PD_WRONG_TIME_TO_DIAL_NUMBER),
            "Off-net number could not be dialed at this time");
          Tbl.put(new Integer(TERR_GLX_PD_INVALID_NUMBER),
            "Off-net number invalid");
          Tbl.put(new Integer(TERR_GLX_PD_CLASS_TOO_LOW),
            "Class-of-service assigned to answer detectors too low");
          Tbl.put(new Integer(TERR_GLX_PD_ALL_TRUNKS_BUSY),
            "All trunks busy encountered");
          Tbl.put(new Integer(TERR_GLX_PD_TERMINATED_SWITCHOVER),
            "Call terminated due to switchover");
          Tbl.put(new Integer(TERR_GLX_PD_TRUNK_RELEASED),
            "Trunk was released");
          Tbl.put(new Integer(TERR_GLX_PD_CALL_TERMINATED),
            "Call terminated during routing");
          Tbl.put(new Integer(TERR_GLX_PD_BUSY),
            "Busy tone detected");
          Tbl.put(new Integer(TERR_GLX_PD_REORDER),
            "Reorder tone detected");
          Tbl.put(new Integer(TERR_GLX_PD_RING_TIMEOUT),
            "Ring timeout has occurred");
          Tbl.put(new Integer(TERR_GLX_PD_TELCO_RECORDING),
            "Telco recording encountered");
          Tbl.put(new Integer(TERR_GLX_PD_ANSWER_DETECTOR_INOPERABLE),
            "Answer detector inoperable");
          Tbl.put(new Integer(TERR_GLX_PD_ANSWER_DETECTOR_NOT_AVAILABLE),
            "No answer detectors available");
          Tbl.put(new Integer(TERR_GLX_PD_NO_BIN), "No bin");
          Tbl.put(new Integer(TERR_GLX_PD_NO_NULL_TERMINATOR),
            "No NULL Terminator at end of digits");
          // The entry for 1320 stores answering-machine text under the TRUNK_ABANDONED name.
          Tbl.put(new Integer(TERR_GLX_PD_TRUNK_ABANDONED),
            "Answering Machine Detected");
          // A success text is stored under 1321.
          Tbl.put(new Integer(TERR_GLX_PD_SUCCESS), "Success");
          // The upper PD marker is stored like the lower one, with the empty literal.
          Tbl.put(new Integer(TERR_GLX_PD_LAST), "");
          Tbl.put(new Integer(TERR_GLX_D_FIRST), "");
          Tbl.put(new Integer(TERR_GLX_D_POSITION_ID_INVALID),
            "Position ID is invalid");
          Tbl.put(new Integer(TERR_GLX_D_POSITION_ID_INVALID_CONDITION),
            "Position is not in a valid condition to initiate dial request");
          Tbl.put(new Integer(TERR_GLX_D_AGENT_NOT_SIGNED_IN),
            "Agent not signed in");
          Tbl.put(new Integer(TERR_GLX_D_WRONG_TIME_TO_DIAL_NUMBER),
            "Off-net number could not be dialed at this time");
          Tbl.put(new Integer(TERR_GLX_D_INVALID_NUMBER),
            "Off-net number is not valid");
          Tbl.put(new Integer(TERR_GLX_D_INVALID_POSITION_CLASS_OF_SERVICE),
            "Position class-of-service is not valid");
          Tbl.put(new Integer(TERR_GLX_D_ALL_TRUNKS_BUSY),
            "All trunks busy encountered");
          Tbl.put(new Integer(TERR_GLX_D_SWITCHOVER_IN_PROCESS),
            "Switchover in process");
          Tbl.put(new Integer(TERR_GLX_D_DIAL_KEY_IS_NOT_AVAILABLE),
            "Dial key is not available");
          Tbl.put(new Integer(TERR_GLX_D_CALL_TERMINATED_DURING_ROUTING),
            "Call terminated during routing");
          Tbl.put(new Integer(TERR_GLX_D_INVALID_CALL_SEQUENCE_NUMBER),
            "Invalid call sequence number was encountered");
          Tbl.put(new Integer(TERR_GLX_D_UNABLE_TO_COMPLETE_OUTDIAL_CALL),
            "Unable to complete outdial call");
          Tbl.put(new Integer(TERR_GLX_D_POSITION_HAS_MORE_THAN_ONE_CALL),
            "Position has more than one call");
          Tbl.put(new Integer(TERR_GLX_D_NO_BIN), "No bin");
          Tbl.put(new Integer(TERR_GLX_D_NO_NULL_TERMINATOR),
            "No NULL Terminator at end of digits");
          Tbl.put(new Integer(TERR_GLX_D_UNKNOWN), "Undocumented");
          Tbl.put(new Integer(TERR_GLX_D_LAST), "");
          Tbl.put(new Integer(TERR_GLX_DFT_FIRST), "");
          Tbl.put(new Integer(TERR_GLX_DFT_ALL_TRUNKS_BUSY),
            "An All Trunks Busy condition was encounterd");
          Tbl.put(new Integer(TERR_GLX_DFT_INVALID_NUMBER),
            "The off-net number is invalid");
          Tbl.put(new Integer(TERR_GLX_DFT_WRONG_TIME_TO_DIAL_NUMBER),
            "The off-net number could not be dialed at this time");
          Tbl.put(new Integer(TERR_GLX_DFT_INVALID_CALL_SEQUENCE_NUMBER),
            "Invalid call sequence number");
          Tbl.put(new Integer(TERR_GLX_DFT_SUBSCRIBER_RELEASED_FROM_AN_INBOUND_TRUNK),
            "Subscriber released from an inbound trunk assosiated with the call sequence number");
          Tbl.put(new Integer(TERR_GLX_DFT_FACILITY_CODE_IS_INVALID),
            "The facility code is invalid");
          Tbl.put(new Integer(TERR_GLX_DFT_TRUNK_FAILURE),
            "Trunk or switch module aborted during routing");
          Tbl.put(new Integer(TERR_GLX_DFT_POSITION_ID_INVALID_CONDITION),
            "Trunk is not in a valid state to initiate a dial request");
          Tbl.put(new Integer(TERR_GLX_DFT_UNKNOWN), "Undocumended");
          Tbl.put(new Integer(TERR_GLX_DFT_LAST), "");
          Tbl.put(new Integer(TERR_GLX_T_FIRST), "");
          Tbl.put(new Integer(TERR_GLX_T_POSITION_ID_INVALID),
            "Position ID is invalid");
          Tbl.put(new Integer(TERR_GLX_T_POSITION_ID_IS_NOT_ON_CALL),
            "Position is not currently on a call");
          Tbl.put(new Integer(TERR_GLX_T_POSITION_HAS_CALL_ON_HOLD),
            "Position has a call on hold");
          Tbl.put(new Integer(TERR_GLX_T_UNKNOWN), "Undocumented");
          Tbl.put(new Integer(TERR_GLX_T_LAST), "");
          Tbl.put(new Integer(TERR_GLX_SI_FIRST), "");
          Tbl.put(new Integer(TERR_GLX_SI_POSITION_ID_INVALID),
            "Position ID is invalid");
          Tbl.put(new Integer(TERR_GLX_SI_POSITION_ID_INVALID_CONDITION),
            "Position is not in a valid condition to allow the agent to sign in");
          Tbl.put(new Integer(TERR_GLX_SI_SIGN_IN_NUMBER_INVALID),
            "Invalid Sign-In Number");
          Tbl.put(new Integer(TERR_GLX_SI_SIGN_IN_NUMBER_ALREADY_ACTIVE),
            "Position Sign-In Number is already active at another console");
          Tbl.put(new Integer(TERR_GLX_SI_POSITION_OUT_OF_SERVICE),
            "Position is out-of-service");
          Tbl.put(new Integer(TERR_GLX_SI_POSITION_SET_BUSY),
            "Position is set busy");
          Tbl.put(new Integer(TERR_GLX_SI_POSITION_WITHOUT_HEADSET),
            "Position is vacant; headset is not plugged into the console");
          Tbl.put(new Integer(TERR_GLX_SI_SWITCHOVER_IN_PROCESS),
            "Switchover in process");
          Tbl.put(new Integer(TERR_GLX_SI_INFORMATION_GROUP_INVALID),
            "Position information group is invalid");
          Tbl.put(new Integer(TERR_GLX_SI_INVALID_SUPERVISOR_ID),
            "Position supervisor ID is invalid");
          Tbl.put(new Integer(TERR_GLX_SI_INVALID_GATE_NUMBER),
            "Gate number is invalid");
          Tbl.put(new Integer(TERR_GLX_SI_NO_BIN), "No bin");
          Tbl.put(new Integer(TERR_GLX_SI_UNKNOWN), "Undocumented");
          Tbl.put(new Integer(TERR_GLX_SI_LAST), "");
          Tbl.put(new Integer(TERR_GLX_SO_FIRST), "");
          Tbl.put(new Integer(TERR_GLX_SO_POSITION_ID_INVALID),
            "Position ID is invalid");
          Tbl.put(new Integer(TERR_GLX_SO_CONSOLE_INVALID_CONDITION),
            "Console is not in a valid condition to allow agent to sign out");
          Tbl.put(new Integer(TERR_GLX_SO_UNKNOWN), "Undocumented");
          Tbl.put(new Integer(TERR_GLX_SO_LAST), "");
          Tbl.put(new Integer(TERR_GLX_MAA_FIRST), "");
          Tbl.put(new Integer(TERR_GLX_MAA_POSITION_ID_INVALID),
            "Position ID is invalid");
          Tbl.put(new Integer(TERR_GLX_MAA_AGENT_IN_DIALING_STATE),
            "Agent in dialing state");
          Tbl.put(new Integer(TERR_GLX_MAA_AGENT_NOT_SIGNED_IN),
            "Agent not signed in");
          Tbl.put(new Integer(TERR_GLX_MAA_SUPERVISOR_PRIORITY),
            "Supervisor priority or camp on");
          Tbl.put(new Integer(TERR_GLX_MAA_POSITION_OUT_OF_SERVICE),
            "Agent position out-of-service");
          Tbl.put(new Integer(TERR_GLX_MAA_POSITION_SET_BUSY),
            "Agent position set busy");
          Tbl.put(new Integer(TERR_GLX_MAA_POSITION_VACANT),
            "Agent position is vacant");
          Tbl.put(new Integer(TERR_GLX_MAA_SWITCHOVER_IN_PROCESS),
            "Switchover in process");
          Tbl.put(new Integer(TERR_GLX_MAA_UNKNOWN), "Undocumented");
          Tbl.put(new Integer(TERR_GLX_MAA_LAST), "");
          Tbl.put(new Integer(TERR_GLX_MAU_FIRST), "");
          Tbl.put(new Integer(TERR_GLX_MAU_POSITION_ID_INVALID),
            "Position ID is invalid");
          Tbl.put(new Integer(TERR_GLX_MAU_UNKNOWN), "Undocumented");
          Tbl.put(new Integer(TERR_GLX_MAU_LAST), "");
          // The five single GLX codes 1393 to 1397 are stored here, each with the empty literal.
          Tbl.put(new Integer(TERR_GLX_D_UNCOMPLETED_CALL), "");
          Tbl.put(new Integer(TERR_GLX_D_NOWHERE_TO_CALL), "");
          Tbl.put(new Integer(TERR_GLX_PD_NOWHERE_TO_CALL), "");
          Tbl.put(new Integer(TERR_GLX_TR_CAN_NOT_FIND_CALL), "");
          Tbl.put(new Integer(TERR_GLX_RT_CAN_NOT_FIND_CALL), "");
          Tbl.put(new Integer(TERR_GLX_DTMF_FIRST), "");
          Tbl.put(new Integer(TERR_GLX_DTMF_UNKNOWN), "Undocumended");
          Tbl.put(new Integer(TERR_GLX_DTMF_MF_SENDER_EQUIP_FAIL),
            "Bad MF Sender equipment");
          Tbl.put(new Integer(TERR_GLX_DTMF_TNDB_INVALID_STATE),
            "TNDB Event occured in an invalid state");
          Tbl.put(new Integer(TERR_GLX_DTMF_AGENT_TERMINATED_DIALING),
            "Agent terminating dialing");
          Tbl.put(new Integer(TERR_GLX_DTMF_NO_FREE_STORAGE),
            "No free storage");
          Tbl.put(new Integer(TERR_GLX_DTMF_NO_NULL_TERMINATOR),
            "No NULL Terminator at end of digits");
          Tbl.put(new Integer(TERR_GLX_DTMF_LAST), "");
          // The entry for 1406 is stored with the empty literal. The entries for 1407 and 1408
          // that follow carry text.
          Tbl.put(new Integer(TERR_GLX_TR_ABORTED), "");
          Tbl.put(new Integer(TERR_GLX_GENERAL_SYSTEM_ERROR),
            "General system error");
          // This entry, for 1408, is the last GLX entry. No entry is put for the NR group, 1409 to
          // 1417.
          Tbl.put(new Integer(TERR_GLX_INVALID_AGENT), "Invalid agent");

          // The ASAI entries come after the GLX block even though their numbers are lower. Since
          // the keys do not collide, this placement does not change any lookup.
          Tbl.put(new Integer(TERR_ASAI_INVLDNUM),
            "Invalid origination or destination address");
          Tbl.put(new Integer(TERR_ASAI_PROTERR),
            "Capability sequence has been violated), or underlying protocol error has been detected");
          Tbl.put(new Integer(TERR_ASAI_RESUNAVL),
            "Resources to fulfill service are not available");
          Tbl.put(new Integer(TERR_ASAI_FACUNSUB),
            "Capability is implemented but not subscribed to by requester");
          Tbl.put(new Integer(TERR_ASAI_SER_UNIMP),
            "Noncompatible options selected");
          Tbl.put(new Integer(TERR_ASAI_MAND_INFO),
            "One of the required parameters is missing");
          Tbl.put(new Integer(TERR_ASAI_INVLDIE),
            "Value specified in parameter is not allowed or defined");
          Tbl.put(new Integer(TERR_ASAI_SERV_UNAVIL),
            "Domain or call is being monitored by another adjunct");
          Tbl.put(new Integer(TERR_ASAI_CALLID_TERM),
            "Call is no longer in active state");
          Tbl.put(new Integer(TERR_ASAI_INCOM_ST),
            "Message not compatible with call state");
          Tbl.put(new Integer(TERR_ASAI_INVALID_CRV),
            "Invalid call identifier used or call does not exist");
          Tbl.put(new Integer(TERR_ASAI_INCOM_OPT),
            "Incompatible options used to establish the call");
          Tbl.put(new Integer(TERR_ASAI_REC_TIMER),
            "Timer expired");
          Tbl.put(new Integer(TERR_ASAI_NOLOGIN),
            "Agent not logged in to split");
          Tbl.put(new Integer(TERR_ASAI_NOSPLIT_MEM),
            "Agent not member of specified split or split number specified incorrectly");
          Tbl.put(new Integer(TERR_ASAI_USER_BUSY),
            "User busy");
          Tbl.put(new Integer(TERR_ASAI_NOUSE_RESP),
            "Origination address does not respond to service");
          Tbl.put(new Integer(TERR_ASAI_PERM_DENIED),
            "Permission checks for service have failed");
          Tbl.put(new Integer(TERR_ASAI_CLUST_TERM),
            "Association terminated because service is not active");
          Tbl.put(new Integer(TERR_ASAI_OUT_OF_SERV),
            "Domain has been removed by administration");
          Tbl.put(new Integer(TERR_ASAI_INCS_AGT_ST),
            "Agent not in compatible state");
          Tbl.put(new Integer(TERR_ASAI_MAXLOGIN),
            "Agent logged into the maximum number of splits");
          Tbl.put(new Integer(TERR_ASAI_INC_PASWD),
            "Invalid login password");
          Tbl.put(new Integer(TERR_ASAI_AGT_STATE),
            "Request to put agent in same state s/he already in");
          Tbl.put(new Integer(TERR_ASAI_BAD_ADMIN),
            "ACD not provisioned or optioned");
          // The entry for 625 reports a normal, successful routing.
          Tbl.put(new Integer(TERR_ASAI_NORMAL),
            "Normal termination; call routed successfully");
          Tbl.put(new Integer(TERR_ASAI_NETCONJ),
            "Association terminated because of network congestion");
          Tbl.put(new Integer(TERR_ASAI_BAD_IE),
            "Unknown information element detected");
          Tbl.put(new Integer(TERR_ASAI_QUEFULL),
            "Queue is full");
          Tbl.put(new Integer(TERR_ASAI_REORDER_DENIAL),
            "Reorder/denial");
          Tbl.put(new Integer(TERR_ASAI_ADMIN_PROGRESS),
            "Administration is in progress; request cannot be serviced");
          Tbl.put(new Integer(TERR_ASAI_FEATURE_REJECTED),
            "The switch has rejected a request from the adjunct");
          Tbl.put(new Integer(TERR_ASAI_UNASSIGNED_NUM),
            "Unassigned number");
          Tbl.put(new Integer(TERR_ASAI_CALL_REJECTED),
            "Call rejected");
          Tbl.put(new Integer(TERR_ASAI_NUM_CHANGED),
            "Number changed");
          Tbl.put(new Integer(TERR_ASAI_NORMAL_UNSPECIF),
            "Normal), unspecified");
          Tbl.put(new Integer(TERR_ASAI_NO_CIRCUIT),
            "No circuit or channel available");
          Tbl.put(new Integer(TERR_ASAI_TEMP_FAILURE),
            "Temporary failure");
          Tbl.put(new Integer(TERR_ASAI_BEARER_CAP_UNAVAIL),
            "Bearer capability not presently available");
          Tbl.put(new Integer(TERR_ASAI_INCOMPAT_DESTINATION),
            "Incompatible destination");
          Tbl.put(new Integer(TERR_ASAI_INVALID_MESSAGE),
            "Invalid message), unspecified (backward compatibility)");
          Tbl.put(new Integer(TERR_ASAI_NON_EXIST_MESSAGE),
            "Message nonexistent/not implemented");
          Tbl.put(new Integer(TERR_ASAI_UNSPECIFIED),
            "Unspecified");
          Tbl.put(new Integer(TERR_ASAI_NO_ANSWER), "No answer");
          Tbl.put(new Integer(TERR_ASAI_NO_TRUNKS),
            "Trunks not available");
          Tbl.put(new Integer(TERR_ASAI_NO_CLASSIFIERS),
            "Classifiers not available");
          Tbl.put(new Integer(TERR_ASAI_REDIRECT), "Redirected");
          Tbl.put(new Integer(TERR_ASAI_NETWORK_OUT_OF_ORDER),
            "Network out of order");
          Tbl.put(new Integer(TERR_ASAI_CAUSE_UNKNOWN),
            "Undefined value returned from switch");
          Tbl.put(new Integer(TERR_ASAI_OUT_CALL_BARRED),
            "Outgoing call has been barred");
          Tbl.put(new Integer(TERR_ASAI_REMAINS_IN_Q),
            "Call remains in queue");
          Tbl.put(new Integer(TERR_ASAI_BEARER_SVC_NOT_IMPL),
            "Bearer service not implemented");
          Tbl.put(new Integer(TERR_ASAI_TIMED_ANSWER),
            "Assumed answer based on internal timer");
          Tbl.put(new Integer(TERR_ASAI_VOICE_ENERGY_ANSWER),
            "Voice energy detected by switch");
          Tbl.put(new Integer(TERR_ASAI_NO_TONE_CHANNEL),
            "Channel/tone does not exist (no tone connected to the special call)");
          Tbl.put(new Integer(TERR_ASAI_ANSWERING_MACHINE),
            "Answering machine detected");
          Tbl.put(new Integer(TERR_ASAI_FACILITY_REJECTED),
            "Facility rejected");
          // The INTC entries cover 800 to 826 and 850.
          Tbl.put(new Integer(TERR_INTC_INVALID_LINE_ID),
            "Invalid Line ID");
          Tbl.put(new Integer(TERR_INTC_INVALID_TRUNK_ID),
            "Invalid Trunk ID");
          Tbl.put(new Integer(TERR_INTC_INVALID_DIGIT_STRING),
            "Invalid Digits String");
          Tbl.put(new Integer(TERR_INTC_INVALID_OAI_VALUE),
            "Invalid OAI value");
          Tbl.put(new Integer(TERR_INTC_INVALID_MSG_TYPE),
            "Invalid message type");
          Tbl.put(new Integer(TERR_INTC_INVALID_MSG_ATTRIB),
            "Invalid message attribute");
          Tbl.put(new Integer(TERR_INTC_ARC_ORIGIN_NOT_AVAIL),
            "ARC origination not available");
          Tbl.put(new Integer(TERR_INTC_NOT_ARC_ORIGIN_CALL),
            "ARC not origination call");
          Tbl.put(
            new Integer(TERR_INTC_ORIGIN_COS_DENIES_ARC_CALLS),
            "Original COS denies ARC calls");
          Tbl.put(new Integer(TERR_INTC_INVALID_TERMINAL_TYPE),
            "Invalid terminal type");
          Tbl.put(new Integer(TERR_INTC_FEATURE_NOT_AVAILABLE),
            "Feature is not available");
          Tbl.put(new Integer(TERR_INTC_DB_ERROR),
            "Potential Database Error");
          Tbl.put(new Integer(TERR_INTC_BUSY_IXL_TRUNKS),
            "All IXL Trunks Busy");
          Tbl.put(new Integer(TERR_INTC_ROUTE_TIMEOUT),
            "Route Period Expired");
          Tbl.put(new Integer(TERR_INTC_INVALID_DEST_ID),
            "Invalid Destination ID");
          Tbl.put(new Integer(TERR_INTC_INVALID_PORT_ID),
            "Invalid Port ID");
          Tbl.put(new Integer(TERR_INTC_INVALID_STATE_COND),
            "Condition Or State Are Not Proper For Feature Operation");
          Tbl.put(
            new Integer(TERR_INTC_INVALID_AGENT_PASSWORD),
            "Invalid ACD Agent's Password");
          Tbl.put(new Integer(TERR_INTC_INVALID_AGENT_ID),
            "Invalid Agent's ID");
          Tbl.put(new Integer(TERR_INTC_INVALID_CALL_ID),
            "Invalid Call ID");
          Tbl.put(new Integer(TERR_INTC_INVALID_TIMER_VALUE),
            "Invalid Timer Value");
          Tbl.put(new Integer(TERR_INTC_LACK_SYS_RESOURCE),
            "Lack Of System Resource");
          Tbl.put(new Integer(TERR_INTC_NO_IDLE_CALL_FACILITY),
            "No Idle Call Origination Facility");
          Tbl.put(new Integer(TERR_INTC_BAD_DEST_DIGITS),
            "Bad destination digits");
          Tbl.put(new Integer(TERR_INTC_INV_STATE),
            "Invalid state");
          Tbl.put(new Integer(TERR_INTC_BAD_ADDR_TYPE),
            "Bad address type");
          Tbl.put(new Integer(TERR_INTC_BAD_ADDR_INFO_TYPE),
            "Bad address info type");
          // The entry for 850 is the third key holding "Internal error".
          Tbl.put(new Integer(TERR_INTC_INTERNAL), "Internal error");

          // The entry for 1700 is put here, followed by the soft-agent codes 1703 to 1707.
          Tbl.put(new Integer(TERR_AGENT_ALREADY_RESERVED),
            "This agent is already reserved by some other server");
          Tbl.put(new Integer(TERR_SOFT_AGENT_WRONG_ID),
            "Incorrect AgentID for SoftLogin");
          Tbl.put(new Integer(TERR_SOFT_AGENT_ID_IN_USE),
            "AgentID is already in use");
          Tbl.put(new Integer(TERR_SOFT_AGENT_PSWD_DOESNT_MATCH),
            "Password doesn't match");
          Tbl.put(new Integer(TERR_SOFT_AGENT_ALREADY_LOGGED_IN),
            "Agent is already logged in");
          Tbl.put(new Integer(TERR_SOFT_AGENT_NOT_LOGGED_IN),
            "Agent is not logged in");
          // The CTL entries cover 1710 to 1712.
          Tbl.put(new Integer(TERR_CTL_CALL_REJECTED),
            "Preview interaction: Call has been rejected");
          Tbl.put(new Integer(TERR_CTL_CALL_EXPIRED),
            "Preview interaction: Call has been expired");
          Tbl.put(new Integer(TERR_CTL_INV_CALL_STATE),
            "Invalid call state for this operation");

          // The GFA entries cover 1801 to 1808. The entry for 1801 repeats the "Timeout" text of
          // 57.
          Tbl.put(new Integer(TERR_GFA_TIMEOUT),              "Timeout");
          Tbl.put(new Integer(TERR_GFA_IPTIMEOUT),            "IP Timeout");
          Tbl.put(new Integer(TERR_GFA_FAILURE),              "Failure");
          Tbl.put(new Integer(TERR_GFA_CHANNELS_BUSY),        "Channels busy");
          Tbl.put(new Integer(TERR_GFA_RESOURCE_NOT_AVAILABLE),  "Resource not available");
          Tbl.put(new Integer(TERR_GFA_CANCELED),             "Treatment canceled");
          Tbl.put(new Integer(TERR_GFA_ABANDONED),            "Treatment abandoned");
          // This is the last put. After the static block finishes, this class never changes Tbl
          // again.
          Tbl.put(new Integer(TERR_GFA_ABORT),                "Abort");
  }

  /**
   * Resolves a numeric code to display text in three steps: the -1 sentinel, then a Tbl lookup,
   * then a fixed fallback. Worked examples: ErrcodeToString(57) returns "Timeout";
   * ErrcodeToString(1199) returns "Unspecified CSTA error"; ErrcodeToString(1191) and
   * ErrcodeToString(0) both return "ERROR CODE UNKNOWN". The method never returns null. Hashtable
   * methods are synchronized, so concurrent calls take turns on the table's lock.
   */
  public static String ErrcodeToString(int ec)
  {
    // -1 is tested before the table lookup, so this text is returned for -1 whatever Tbl holds. No
    // constant in this class has that value.
    if (ec == -1)
      return "NO ERROR CODE IN THIS TEVENT";

    // Tbl.get returns Object because Tbl is a raw Hashtable, hence the cast. Every value put by
    // this class is a String literal, so the cast holds for all entries made here. A missing key
    // yields null instead of throwing.
    String s = (String) Tbl.get(new Integer(ec) );
    // A stored text is returned as is, including the empty literal stored for some GLX codes.
    if ( s != null)
        return s;

    // The fallback covers gaps between code blocks, negative values other than -1, and named codes
    // that have no put, such as the NEC, GLX NR and MCI HDW values.
    return "ERROR CODE UNKNOWN";
  }
}
