package Daldario.JTele;

public final class TeleXRouteType extends TeleEnum
{
    public static final int _XRouteTypeRoute=0;
    public static final int _XRouteTypeDirect=1;
    public static final int _XRouteTypeDirectWToken=2;

    public static final TeleXRouteType XRouteTypeRoute = new TeleXRouteType(_XRouteTypeRoute);
    public static final TeleXRouteType XRouteTypeDirect = new TeleXRouteType(_XRouteTypeDirect);
    public static final TeleXRouteType XRouteTypeDirectWToken = new TeleXRouteType(_XRouteTypeDirectWToken);
    
    private TeleXRouteType( int EnumValue )
    {
        super();
        
        this.m_nEnumValue = EnumValue;
    }

    /** Compares two values.
     * @param obj Object to compare
     */
    public boolean equals( Object obj ) 
    {
         return Boolean.valueOf ( ( obj != null ) &&
        ( obj instanceof TeleXRouteType ) &&
        ( ((TeleXRouteType) obj).getEnumValue() == m_nEnumValue ) );
    }

    /**
     *builds <code>String</code> representation of value
     * 
     * @param EnumValue the enumerated value whose name representation is
     * to be built
     * @return the <code>String</code> representation of <code>EnumValue</code>
     */
    public  String toString(int EnumValue)
    {
        switch(EnumValue)
        {
            case _XRouteTypeRoute:
                return "XRouteTypeRoute";

            case _XRouteTypeDirect:
                return "XRouteTypeDirect";

                
            case _XRouteTypeDirectWToken:
                return "XRouteTypeDirectWToken";

            default:
                return "Illegal TeleXRouteType";
        }
    }
    
    /**
     * a static instantiator that converts from int to <code>Object</code>.
     * 
     * @param anInt integer value
     * @return the integer value converted
     * @throws TeleTypeException if the int is out of bounds
     */
    public static final TeleXRouteType fromInt( int anInt )
        throws TeleTypeException
    {
        switch(anInt)
        {
            case _XRouteTypeRoute:
               return XRouteTypeRoute;
               
            case _XRouteTypeDirect:
               return  XRouteTypeDirect;
            case _XRouteTypeDirectWToken:
               return XRouteTypeDirectWToken;
               
            default :
                throw new TeleTypeException(new TeleExceptionType(2),"Illegal TeleXRouteType");
        }            
    }
}
