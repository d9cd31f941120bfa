package Daldario.CfgLib;

/**
 * A class represents <code>CfgOptimizationMethod</code> type. It's constants are:
 * <ul>
 * 		<li><code>CFGOMNoOptimizationMethod</code> - Optimization Method is not specified</li>
 * 		<li><code>CFGOMBusyFactor</code> - Overdial Rate calculated based on an Agent's Busy Factor</li>
 * 		<li><code>CFGOMOverdialRate</code> - Overdial Rate used as is</li>
 * 		<li><code>CFGOMWaitTime</code> - Overdial Rate including an average Wait Time</li>
 * </ul>
 *
 * @see CfgOperationMode
 */
public final class CfgOptimizationMethod extends CfgEnum
{
	/**
	 * Optimization Method is not specified.
	 */
	public static final int CFGOMNoOptimizationMethod = 0;
	/**
	 * Overdial Rate calculated based on an Agent's Busy Factor.
	 */
	public static final int CFGOMBusyFactor = 1;
	/**
	 * Overdial Rate used as is.
	 */
	public static final int CFGOMOverdialRate = 2;
	/**
	 * Overdial Rate including an average Wait Time.
	 */
	public static final int CFGOMWaitTime = 3;
	
	/**
	 * CfgOptimizationMethod lower bound
	 */
	public static final int MIN_VALUE = CFGOMNoOptimizationMethod;
	
	/**
	 * CfgOptimizationMethod upper bound
	 */
	public static final int MAX_VALUE = CFGOMWaitTime;
	
	/**
	 * Initializes a CfgOptimizationMethod object with the specified value.
	 *
	 * @param method
	 *				An integer value, that identifies a CfgOptimizationMethod type.
	 *
	 * @throws CfgWrongAPIParametersException
	 *				Throws if value is illegal.
	 */
	public CfgOptimizationMethod(int method) throws CfgWrongAPIParametersException
	{
		if(method >= MIN_VALUE && method <= MAX_VALUE)
		{
			enumValue = method;
		}
		else
		{
			throw new CfgWrongAPIParametersException();
		}
	}
	
	private static final String[] CfgOptimizationMethodStr =
	{
		"CFGOMNoOptimizationMethod","CFGOMBusyFactor","CFGOMOverdialRate","CFGOMWaitTime"
	};
	
	public String toString(int index)
	{
		return index >= MIN_VALUE && index <=MAX_VALUE ? CfgOptimizationMethodStr[index] : "";
	}
}
