package Daldario.CfgLib;

/** 
 * The CfgDataType class is used in Configuration 
 * Server method calls to define the type of configuration data.
 *
 */
public final class CfgDataType extends CfgEnum {

    /** 
     * No type defined.
     */
	public final static int CFGDTNoDataType = 0;

    /** 
     * Integer type.
     */
	public final static int CFGDTInt = 1;

    /** 
     * Float type.
     */
	public final static int CFGDTFloat = 2;

    /** 
     * Fixed-length string type.
     */
	public final static int CFGDTChar = 3;

    /** 
     * Variable-length string type.
     */
	public final static int CFGDTVarChar = 4;

    /** 
     * Date and time type.
     */
	public final static int CFGDTDateTime = 5;

    /** 
     * This value can help determine minimum valid value of enumeration,
     * which is used for validation when creating a new CfgDataType object.
     */

	public static final int MIN_VALUE=0;
    /** 
     * This value can help determine maximum valid value of enumeration,
     * which is used for validation when creating a new CfgDataType object.
     */
	public static final int MAX_VALUE=5;
	
	// "private" name of this enumeration
	private final static String CfgDataTypeStr[] = { 
														"CFGDTNoDataType", 
														"CFGDTInt", 
														"CFGDTFloat", 
														"CFGDTChar", 
														"CFGDTVarChar", 
														"CFGDTDateTime"
														};

	/**
	 * Created an CfgDataType instance with the supplied value.
	 * @param dataTypeValue Specifies underlying int value for this enumeration.  
	 * @exception CfgWrongAPIParametersException Thrown when invalid <code>dataTypeValue</code> is supplied
	 * to this constructor.
	 */     
	public CfgDataType(int dataTypeValue) throws CfgWrongAPIParametersException {
		if ( (dataTypeValue<MIN_VALUE) || (dataTypeValue>MAX_VALUE) )
			throw new CfgWrongAPIParametersException();

		enumValue = dataTypeValue;
	}

	/** 
     * Returns the name of enumeration for the specified int value or an 
     * empty string if an invalid int value is passed.
     *
     * @param cfgEnumValue int value whose name in an Daldario string enumeration 
     * is returned. This value is used to get the appropriate name 
     * from an array of names.
     * @return The name of enumeration for the specified int value or an 
     * empty string if an invalid int value is passed.
     */
	public String toString(int cfgEnumValue) {
		return ( (cfgEnumValue>=MIN_VALUE) && (cfgEnumValue<=MAX_VALUE) ) ? CfgDataTypeStr[cfgEnumValue] : "";
	}

} // end of CfgDataType class
