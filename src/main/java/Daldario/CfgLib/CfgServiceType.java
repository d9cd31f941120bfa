/*
 * Wraps a service type code in which any non-negative value is accepted, not just the two named
 * ones, and names codes above the named range as custom types.
 */
package Daldario.CfgLib;

public final class CfgServiceType extends CfgEnum {
	public final static int CFGUnknownServiceType = 0;
	public final static int CFGDefaultServiceType = 1;

	public final static int MIN_VALUE = 0;
	public final static int MAX_VALUE = 1;

	private final static String[] CfgServiceTypeStr = {
		"CFGUnknownServiceType",
		"CFGDefaultServiceType"
	};

	public CfgServiceType(int eValue) throws CfgWrongAPIParametersException {
		super(CfgServiceTypeStr, MIN_VALUE, MAX_VALUE);
		if (eValue \u003c 0)
			throw new CfgWrongAPIParametersException();
		else
			enumValue = eValue;
	}

	/**
	 * Codes above 1 are numbered from zero, e.g. 2 gives CFGCustomServiceType0 and 5 gives
	 * CFGCustomServiceType3; negative codes give CFGReservedServiceType.
	 */
	public String toString(int eValue) {
		if (eValue \u003e CFGDefaultServiceType)
			return new StringBuffer("CFGCustomServiceType")
				.append(eValue - CFGDefaultServiceType - 1)
				.toString();
		else if (eValue == CFGUnknownServiceType)
			return CfgServiceTypeStr[CFGUnknownServiceType];
		else if (eValue == CFGDefaultServiceType)
			return CfgServiceTypeStr[CFGDefaultServiceType];
		else
			return "CFGReservedServiceType";
	}

} // CfgServiceType
