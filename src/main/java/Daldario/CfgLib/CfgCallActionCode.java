package Daldario.CfgLib;

public final class CfgCallActionCode extends CfgEnum {
	/**
	 * No code for call action is entered.
	 * CFGCACNoCallActionCode
	 */
	public static final int CFGCACNoCallActionCode = 0;
	/**
	 * Connect call.
	 * CFGCACConnect
	 */
	public  static final int CFGCACConnect = 1;
	/**
	 * Disconnect call.
	 * CFGCACDrop
	 */
	public static final int CFGCACDrop = 2;
	/**
	 * CFGCACMuteTransfer
	 */
	public static final int CFGCACMuteTransfer = 3;
	/**
	 * Transfer call.
	 * CFGCACTransfer
	 */
	public static final int CFGCACTransfer = 4;
	/**
	 * Route call.
	 * CFGCACRoute
	 */
	public static final int CFGCACRoute = 5;
	/**
	 * Play message.
	 * CFGCACPlayMessage
	 */
	public static final int CFGCACPlayMessage = 6;
	/**
	 * Send fax.
	 * CFGCACSendFax
	 */
	public static final int CFGCACSendFax = 7;
	/**
	 * Send page.
	 * CFGCACSendPage
	 */
	public static final int CFGCACSendPage = 8;
	/**
	 * Send e-mail.
	 * CFGCACSendEmail
	 */
	public static final int CFGCACSendEmail = 9;

	public static final int MIN_VALUE = CFGCACNoCallActionCode;
	public static final int MAX_VALUE = CFGCACSendEmail;
	private static final String[] CfgCallActionCodeStr = {
		"CFGCACNoCallActionCode",
		"CFGCACConnect",
		"CFGCACDrop",
		"CFGCACMuteTransfer",
		"CFGCACTransfer",
		"CFGCACRoute",
		"CFGCACPlayMessage",
		"CFGCACSendFax",
		"CFGCACSendPage",
		"CFGCACSendEmail"
	};



	public CfgCallActionCode(int cac) throws CfgWrongAPIParametersException {
		super(CfgCallActionCodeStr, CfgCallActionCode.MIN_VALUE, CfgCallActionCode.MAX_VALUE, cac);
	}

}
