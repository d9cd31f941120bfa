package Daldario.CfgLib;

/**
 *		Public class <code>CfgSwitchType</code> -
 *      A type of a switch object.
 *
 *
 */
public final class CfgSwitchType extends CfgEnum {
					/**
					 *	no switch
					 */
			  		static final public int	CFGNoSwitch                   =  0 ;
					/**
					 *	Nortel Meridian MLS/MCS switch
					 */
			  		static final public int	CFGNortelMeridian             =  1 ;
					/**
					 *	Rockwell Spectrum ACD	 
					 */
			  		static final public int	CFGRockwellSpectrum           =  2 ;
					/**
					 *	Rockwell Galaxy ACD	 
					 */
			  		static final public int	CFGRockwellGalaxy             =  3 ;
					/**
					 *	Nortel DMS-100
					 */
			  		static final public int	CFGNortelDMS100               =  4 ;
					/**
					 *	Lucent DefinityG3 PBX with ASAI	 
					 */
			  		static final public int	CFGLucentDefinityG3           =  5 ;
					/**
					 *	Aspect Call Center	 
					 */
			  		static final public int	CFGAspectCallCenter           =  6 ;
					/**
					 *	Rolm 9751CBX ACD/PBX 
					 */
			  		static final public int	CFGRolm9751CBX                =  7 ;
					/**
					 *	Intecom IBX 80 PBX equipped with ASAI interface 
					 */
			  		static final public int	CFGIntecomIBX80               =  8 ;
					/**
					 *	Ericsson MD110 ACD/PBX
					 */
			  		static final public int	CFGEricssonMD110              =  9 ;
					/**
					 *	Lucent 5ESS switch with ASAI protocol
					 */
			  		static final public int	CFGLucent5ESS                 = 10 ;
					/**
					 *	Madge Alcatel SXX - sisda - OSD - OSM
					 */
			  		static final public int	CFGMadge                      = 11 ;
					/**
					 *	NEC Telecommunication systems
					 */
			  		static final public int	CFGNEC                        = 12 ;
					/**
					 *	Fujitsu Telecommunication systems
					 */
			  		static final public int	CFGFujitsu                    = 13 ;
					/**
					 *	Harris Voice Frame IP ACD switch
					 */
			  		static final public int	CFGHarrisVoiceFrame           = 14 ;
					/**
					 *	AltiGen Gateway 01X
					 */
			  		static final public int	CFGGateway01                  = 15 ;
					/**
					 *	Siemens Hicom 150
					 */
			  		static final public int	CFGSiemensHicom150            = 16 ;
					/**
					 *	Siemens Hicom 300
					 */
			  		static final public int	CFGSiemensHicom300            = 17 ;
					/**
					 *	Philips Sophois 3000 PBX/ACD
					 */
			  		static final public int	CFGPhilipsSophoiS3000         = 18 ;
					/**
					 *	Matra MC6500
					 */
			  		static final public int	CFGMatraMC6500                = 19 ;
					/**
					 *	Siemens Hicom 150h
					 */
			  		static final public int	CFGSiemensHicom150H           = 20 ;
					/**
					 *	Ericsson ACP 1000
					 */
			  		static final public int	CFGEricssonACP1000            = 21 ;
					/**
					 *	Siemens/GEC iSDX
					 */
			  		static final public int	CFGSiemensGECiSDX             = 22 ;
					/**
					 *	Alcatel A4400 DHSx. with interface Comprehend System v1
					 */
			  		static final public int	CFGAlcatelA4400DHS3           = 23 ;
					/**
					 *	CallControl has acquired connection with any switch
					 */
			  		static final public int	CFGGenericSwitch              = 24 ;
					/**
					 *	Delco ACD.
					 */
			  		static final public int	CFGDelcoACD                   = 25 ;
					/**
					 *	Hitachi CX 8000
					 */
			  		static final public int	CFGHitachiCX8000              = 26 ;
					/**
					 *	LG Starex
					 */
			  		static final public int	CFGLGStarex                   = 27 ;
					/**
					 *	Mitel SX 2000
					 */
			  		static final public int	CFGMitelSX2000                = 28 ;
					/**
					 *	Nortel Meridian Call Center ACD.
					 */
			  		static final public int	CFGNortelMeridianCallCenter   = 29 ;
					/**
					 *	Siemens Hicom 150e
					 */
			  		static final public int	CFGSiemensHicom150E           = 30 ;
					/**
					 *	Siemens RealtisDX
					 */
			  		static final public int	CFGSiemensRealtisDX           = 31 ;
					/**
					 *	Tadiran CORAL CT11. ASAI is used in IFCC protocol.
					 */
			  		static final public int	CFGTadiranCoral               = 32 ;
					/**
					 *	VoIP SoftMaster Call Processor Switch
					 */
			  		static final public int	CFGVoIPSMCPSwitch             = 33 ;
					/**
					 *	Interaction Interdaction Multimedia 
					 */
			  		static final public int	CFGVirtualSwitchIIF           = 34 ;
					/**
					 *	Internet Gateway IFC
					 */
			  		static final public int	CFGInternetGateway            = 35 ;
					/**
					 *	AT&T Transaction Switch
					 */
			  		static final public int	CFGATT800ICPGateway           = 36 ;
					/**
					 *	Sprint Site RP 
					 */
			  		static final public int	CFGSprintSiteRPGateway        = 37 ;
					/**
					 *	Bell Canada Advanced Telephony Fulfillment 
					 */
			  		static final public int	CFGBellCanadaATFGateway       = 38 ;
					/**
					 *	Alcatel Vitria Service Control Point Interface
					 */
			  		static final public int	CFGAlcatelSCPGateway          = 39 ;
					/**
					 *	Bell Atlantic Intelligent Service Control Point  Interface
					 */
			  		static final public int	CFGBellAtlanticISCPGateway    = 40 ;
					/**
					 *	Concert 800 Service
					 */
			  		static final public int	CFGConcert800Gateway          = 41 ;
					/**
					 *	Alcatel Telekom Service Control Point Interface 
					 */
			  		static final public int	CFGAlcatelDTAGSCPGateway      = 42 ;
					/**
					 *	KPN Network Gateway
					 */
			  		static final public int	CFGKPNNetworkGateway          = 43 ;
					/**
					 *	Alcatel Trusted Intelligence Service Control Point Interface 
					 */
			  		static final public int	CFGAlcatelTISCPGateway        = 44 ;
					/**
					 *	Alcatel British Telecom Service Control Point Interface 
					 */
			  		static final public int	CFGAlcatelBTSCPGateway        = 45 ;
					/**
					 *	3511 protocol interface
					 */
			  		static final public int	CFG3511ProtocolInterface      = 46 ;
					/**
					 *	Datavoice Dharma switch
					 */
			  		static final public int	CFGDatavoiceDharma            = 47 ;
					/**
					 *	Huawei CC08 switch
					 */
			  		static final public int	CFGHuaweiCC08                 = 48 ;
					/**
					 *	Lucent Index SDX switch
					 */
			  		static final public int	CFGLucentIndexSDX             = 49 ;
					/**
					 *	Siemens Hicom 300H switch
					 */
			  		static final public int	CFGSiemensHicom300H           = 50 ;
					/**
					 *	Siemens HiPath 4000 switch
					 */
			  		static final public int	CFGSiemensHiPath4000          = 51 ;
					/**
					 *	Alcatel A4200 switch
					 */
			  		static final public int	CFGAlcatelA4200               = 52 ;
					/**
					 *	Tenovis Integral 33 switch
					 */
			  		static final public int	CFGTenovisIntegral33          = 53 ;
					/**
					 *	Telera switch
					 */
			  		static final public int	CFGTelera                     = 54 ;
					/**
					 *	NGSN switch
					 */
			  		static final public int	CFGNGSN                       = 55 ;
					/**
					 *	General Specification switch
					 */
			  		static final public int	CFGGenSpec                    = 56 ;
					/**
					 *	Voice Portal switch
					 */
			  		static final public int	CFGVoicePortal                = 57 ;
					/**
					 *	KW Gateway switch
					 */
			  		static final public int	CFGKWGateway                  = 58 ;
					/**
					 *	Siemens Hicom 300 Real switch
					 */
			  		static final public int	CFGSiemensHicom300Real        = 59 ;
					/**
					 *	General Specification XML switch
					 */
			  		static final public int	CFGGenSpecXML                 = 60 ;
					/**
					 *	OPSI switch
					 */
			  		static final public int	CFGOPSI                       = 61 ;
					/**
					 *	Cisco CallManager switch
					 */
			  		static final public int	CFGCiscoCM                    = 62 ;
					/**
					 *	Multimedia switch
					 */
			  		static final public int	CFGMultimediaSwitch           = 63 ;
					/**
					 *	Verizon ISCP Gateway switch
					 */
			  		static final public int	CFGVerizonISCPGateway         = 64 ;
					/**
					 *	Alcatel 5020 OPSI switch
					 */
			  		static final public int	CFGAlcatel5020OPSI            = 65 ;
					/**
					 *	Avaya IP Office switch
					 */
			  		static final public int	CFGAvayaIPOffice              = 66 ;
					/**
					 *	MITEL MN3300 switch
					 */
			  		static final public int	CFGMitelMN3300                = 67 ;
					/**
					 *	Samsung IPPCX-IAP switch
					 */
			  		static final public int	CFGSamsungIPPCXIAP            = 68 ;
					/**
					 *	Siemens HiPath 3000 switch
					 */
			  		static final public int	CFGSiemensHiPath3000          = 69 ;
					/**
					 *	E-One Queue switch
					 */
			  		static final public int	CFGEOneQueue                  = 70 ;
					/**
					 *	Tenovis I55 switch
					 */
			  		static final public int	CFGTenovisI55                 = 71 ;
					/**
					 *	SIP Switch
					 */
			  		static final public int	CFGSIPSwitch                  = 72 ;

	static final public int MIN_VALUE = CFGNoSwitch;
	static final public int MAX_VALUE = CFGSIPSwitch;
	static private final String CfgSwitchTypeStr[] =
	{
		"CFGUnknownSwitchType",
		"CFGNortelMeridian",
		"CFGRockwellSpectrum",
		"CFGRockwellGalaxy",
		"CFGNortelDMS100",
		"CFGLucentDefinityG3",
		"CFGAspectCallCenter",
		"CFGRolm9751CBX",
		"CFGIntecomIBX80",
		"CFGEricssonMD110",
		"CFGLucent5ESS",
		"CFGMadge",
		"CFGNEC",
		"CFGFujitsu",
		"CFGTeltronics20-20",
		"CFGGateway01",
		"CFGSiemensHicom150",
		"CFGSiemensHicom300",
		"CFGPhilipsSophoiS3000",
		"CFGMatraMC6500",
		"CFGSiemensHicom150H",
		"CFGEricssonACP1000",
		"CFGSiemensGECiSDX",
		"CFGAlcatelA4400DHS3",
		"CFGGenericSwitch",
		"CFGDelcoACD",
		"CFGHitachiCX8000",
		"CFGLGStarex",
		"CFGMitelSX2000",
		"CFGNortelMeridianCallCenter",
		"CFGSiemensHicom150E",
		"CFGSiemensRealtisDX",
		"CFGTadiranCoral",
		"CFGVoIPSMCPSwitch",
		"CFGVirtualSwitchIIF",
		"CFGInternetGateway",
		"CFGATT800ICPGateway",
		"CFGSprintSiteRPGateway",
		"CFGBellCanadaATFGateway",
		"CFGAlcatelSCPGateway",
		"CFGBellAtlanticISCPGateway",
		"CFGConcert800Gateway",
		"CFGAlcatelDTAGSCPGateway",
		"CFGKPNNetworkGateway",
		"CFGAlcatelTISCPGateway",
		"CFGAlcatelBTSCPGateway",
		"CFG3511ProtocolInterface",
		"CFGDatavoiceDharma",
		"CFGHuaweiCC08",
		"CFGLucentIndexSDX",
		"CFGSiemensHicom300H",
		"CFGSiemensHiPath4000",
		"CFGAlcatelA4200",
		"CFGTenovisIntegral33",
		"CFGTelera",
		"CFGNGSN",
		"CFGGenSpec",
		"CFGVoicePortal",
		"CFGKWGateway",
		"CFGSiemensHicom300Real",
		"CFGGenSpecXML",
		"CFGOPSI",
		"CFGCiscoCM",
		"CFGMultimediaSwitch",
		"CFGVerizonISCPGateway",
		"CFGAlcatel5020OPSI",
		"CFGAvayaIPOffice",
		"CFGMitelMN3300",
		"CFGSamsungIPPCXIAP",
		"CFGSiemensHiPath3000",
		"CFGEOneQueue",
		"CFGTenovisI55",
		"CFGSIPSwitch",
	};
	public CfgSwitchType(int value) throws CfgWrongAPIParametersException
	{
		super(CfgSwitchTypeStr,MIN_VALUE,MAX_VALUE,value);
	}
}
