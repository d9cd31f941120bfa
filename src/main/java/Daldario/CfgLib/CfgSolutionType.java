/*
 * Enumerates solution types as int codes 0 to 16, each paired by index with a display name in
 * CfgSolutionTypeStr. The name table and the MIN_VALUE to MAX_VALUE range are passed to CfgEnum
 * together with the value whenever an instance is built.
 */
package Daldario.CfgLib;

public final class CfgSolutionType extends CfgEnum
{
	public final static int CFGSTNoSolutionType = 0;
	public final static int CFGSTDefaultSolutionType = 1;
	public final static int CFGSTIntegratedScreenPop = 2;
	public final static int CFGSTEnterpriseRouting = 3;
	public final static int CFGSTNetworkRouting = 4;
	public final static int CFGSTOutboundDialing = 5;
	public final static int CFGSTWorkforceManagement = 6;
	public final static int CFGSTVoiceSelfService = 7;
	public final static int CFGSTInternetContactCenter = 8;
	public final static int CFGSTWorkflowRouting = 9;
	public final static int CFGSTInformationAnalysis = 10;
	public final static int CFGSTKnowledgeWorker = 11;
	public final static int CFGSTBranchOffice = 12;
	public final static int CFGSTFramework = 13;
	public final static int CFGSTExpressEdition = 14;
	public final static int CFGSTMultiChannelRouting = 15;
	public final static int CFGSTDesktopNETServerSolution = 16;

	public CfgSolutionType(int type)
		throws CfgWrongAPIParametersException
	{
		super(CfgSolutionTypeStr, MIN_VALUE, MAX_VALUE, type);
	}

	/**
	 * MAX_VALUE follows the last constant. A new code must move it and append a name to the table,
	 * which keeps exactly one entry per code, in order.
	 */
	public final static int MIN_VALUE = CFGSTNoSolutionType;
	public final static int MAX_VALUE = CFGSTDesktopNETServerSolution;
	/** CfgSolutionType options in string */
	private static final String[] CfgSolutionTypeStr = {
		"Unknown Solution Type",
		"Default Solution Type",
		"Integrated Screen Pop",
		"Enterprise Routing",
		"Network Routing",
		"Outbound Dialing",
		"Workforce Management",
		"Voice Self Service",
		"Internet Contact Center",
		"Workflow Routing",
		"Information Analysis",
		"Knowledge Worker",
		"Branch Office",
		"Framework",
		"Express Edition",
		"Multi-Channel Routing",
		"Desktop .NET Server Solution"};
}
