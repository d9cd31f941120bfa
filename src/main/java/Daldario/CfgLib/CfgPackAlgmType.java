package Daldario.CfgLib;

/**
 * Base protocol packing algorithms
 */
@SuppressWarnings("serial")
public final class CfgPackAlgmType extends CfgEnum {
	public static final int CFGPackAlgm1 = 0;
	public static final int CFGPackAlgm2 = 1;
	public static final int CFGPackAlgm3 = 2;
	public static final int CFGPackAlgm4 = 3;

	public static final int CFGLIB_PROTOCOL_LOCALE = 99;
	public static final int CFGLIB_PROTOCOL_LOCALENEW = 100;
	public static final int CFGLIB_PROTOCOL_AUTO = 327;
	public static final int CFGLIB_PROTOCOL_354 = 354;
	public static final int CFGLIB_PROTOCOL_360 = 360;
	public static final int CFGLIB_PROTOCOL_361 = 361;
	public static final int CFGLIB_PROTOCOL_362 = 362;
	public static final int CFGLIB_PROTOCOL_363 = 363;
	public static final int CFGLIB_PROTOCOL_ID = CFGLIB_PROTOCOL_363;

	private CfgExPackAlgType ext_alg = new CfgExPackAlgType();

	public static final int MIN_VALUE =0;
	public static final int MAX_VALUE =3;

	private static final String[] CfgPackAlgmTypeStr = { "CFGPackAlgm1",
			"CFGPackAlgm2",
			"CFGPackAlgm3",
			"CFGPackAlgm4"
	};

	/**
	 * Create CfgPackAlgmType object from enum value
	 * @param enumValue
	 * @throws CfgWrongAPIParametersException if enumValue is not legal
	 */
	public CfgPackAlgmType(int enumValue) throws CfgWrongAPIParametersException {
		super(CfgPackAlgmTypeStr, MIN_VALUE, MAX_VALUE);
		if (enumValue < MIN_VALUE || enumValue > MAX_VALUE)
			throw new CfgWrongAPIParametersException();
		this.enumValue = enumValue;
	}

	/**
	 * Create CfgPackAlgmType object from enum value and pack algorithm details
	 * @param enumValue
	 * @param ext_alg
	 * @throws CfgWrongAPIParametersException if enumValue is not legal or ext_alg is null
	 */
	public CfgPackAlgmType(int enumValue, CfgExPackAlgType ext_alg)
			throws CfgWrongAPIParametersException {
		super(CfgPackAlgmTypeStr, MIN_VALUE, MAX_VALUE);
		if (enumValue < MIN_VALUE || enumValue > MAX_VALUE || ext_alg == null)
			throw new CfgWrongAPIParametersException();
		this.enumValue = enumValue;
		this.ext_alg = ext_alg;
	}

	/**
	 * @return CfgExPackAlgType / extended pack algorithm information
	 */
	public CfgExPackAlgType getExtAlg() {
		return ext_alg;
	}

	/**
	 * Set extended pack algorithm information
	 * @param ext_alg
	 */
	public void setExtAlg(CfgExPackAlgType ext_alg) {
		this.ext_alg = ext_alg == null ? new CfgExPackAlgType() : ext_alg;
	}

	public String toString(int value) {
		return value < MIN_VALUE || value > MAX_VALUE ? ""
				: CfgPackAlgmTypeStr[value] + ",ext_alg=" + ext_alg;
	}

	static final class CfgExPackAlgType extends CfgEnum {
		public static final int CFGNoExPackAlgm = 0;
		/** CfgProtocol 5.1.3.60 version */
		public static final int CFGExPackAlgm70 = 1;
		/** CfgProtocol 5.1.3.61 version */
		public static final int CFGExPackAlgm70r1 = 2;
		/** CfgProtocol 5.1.3.62 version */
		public static final int CFGExPackAlgm70r2 = 3;
		/** Pack Algorithm algm71r0 */
		public static final int CFGExPackAlgm71r0 = 4;
		
		public static final int MIN_VALUE =0;
		public static final int MAX_VALUE =4;

		private static final String[] EnumS = { "CFGNoExPackAlgm",
				"CFGExPackAlgm70",
				"CFGExPackAlgm70r1",
				"CFGExPackAlgm70r2",
				"CFGExPackAlgm71r0"
		};

		private static final String[] ExProtocolS = { "", "CfgProtocol 5.1.3.60",
				"CfgProtocol 5.1.3.61", "CfgProtocol 5.1.3.62",
				"CfgProtocol 5.1.3.63" };

		/**
		 * @param ExPackAlgm as a enum value
		 * @return String representation for extended packing algorithm
		 */
		public static String exProtocolString(int ExPackAlgm) {
			return ExPackAlgm < MIN_VALUE || ExPackAlgm > MAX_VALUE? "" : ExProtocolS[ExPackAlgm];
		}

		CfgExPackAlgType() {
			super(EnumS, MIN_VALUE, MAX_VALUE);
			enumValue = 0;
		}

		CfgExPackAlgType(int enumValue) throws CfgWrongAPIParametersException {
			super(EnumS, MIN_VALUE, MAX_VALUE);
			if (enumValue < MIN_VALUE || enumValue > MAX_VALUE)
				throw new CfgWrongAPIParametersException(
						"CfgPackAlgType.CfgExPackAlgType.CfgExPackAlgType: wrong enum value");
			this.enumValue = enumValue;
		}

		public String toString(int value) {
			return value < MIN_VALUE || value > MAX_VALUE ? "unknown" :
					  EnumS[value] + "[" + ExProtocolS[value] + "]";

		}
	}

}
