package Daldario.CfgLib;

public final class CfgCustomerSegmentType extends CfgEnum {

	/**
	 * The type of the customer segment is not reported.
	 */
	public final static int CFGUnknownCustomerSegment = 0;

	/**
	 * The customer segment is the default segment.
	 */
	public final static int CFGDefaultCustomerSegment = 1;

	/**
	 * The minimum enumerated value for <b>CfgCustomerSegmentType</b>.
	 */
	public final static int MIN_VALUE = CFGUnknownCustomerSegment;

	/**
	 * The maximum enumerated value for <b>CfgCustomerSegmentType</b>.
	 */
	public final static int MAX_VALUE = CFGDefaultCustomerSegment;

	private final static String[] CfgCustomerSegmentStr = { "CFGUnknownCustomerSegmentType",
			"CFGDefaultCustomerSegmentType" };

	/**
	 * Initializes the CfgCustomerSegmentType instance.
	 * <p>
	 * 
	 * To create the instance of CfgCustomerSegmentType with the predefined
	 * values, use the following constants
	 * <code>CfgCustomerSegmentType.CFGUnknownCustomerSegment</code>, and
	 * <code>CfgCustomerSegmentType.CFGDefaultCustomerSegment</code>.
	 * <p>
	 * Values greater than <code>CfgCustomerSegmentType.MAX_VALUE</code> are
	 * treated as custom types.
	 * <p>
	 * You can extract the string value of a custom type, for example,
	 * <code>CFGCustomCustomerSegmentType1</code>, by applying the
	 * <code>toString()</code> method to the custom type.
	 * 
	 * @param enumValue
	 *            the type of the customer segment. This parameter accepts all
	 *            predefined values for this enumeration and any greater
	 *            user value; negative values are rejected.
	 * @throws CfgWrongAPIParametersException
	 *             an invalid parameter is passed to the constructor.
	 * 
	 * @see #toString()
	 */

	public CfgCustomerSegmentType(int enumValue) throws CfgWrongAPIParametersException {
		super(CfgCustomerSegmentStr, 0, 1);
		if (enumValue < 0)
			throw new CfgWrongAPIParametersException();

		this.enumValue = enumValue;
	}

	/**
	 * Prepares a String for a given CfgCustomerSegmentType value.
	 * 
	 * @param enumValue
	 *            the code for this CfgCustomerSegmentType value.
	 * @return a String for this CfgCustomerSegmentType value. If the enumValue
	 *         value is out of this CfgCustomerSegmentType range, it prepares a
	 *         String in the following format:
	 *         <code>CFGReservedCustomerSegmentType</code> If enumValue set to
	 *         <code>MAX_VALUE + 1 + <i>n</i></code>, it prepares a String in the
	 *         following format: <code>CFGCustomCustomerSegmentType<i>n</i></code>
	 * 
	 */
	public String toString(int enumValue) {
		if (enumValue > MAX_VALUE)
			return (new StringBuffer("CFGCustomCustomerSegmentType").append(enumValue - MAX_VALUE - 1).toString());

		if (enumValue == 0)
			return (CfgCustomerSegmentStr[0]);

		if (enumValue == 1)
			return (CfgCustomerSegmentStr[1]);
		else
			return "CFGReservedCustomerSegmentType";
	}

}
