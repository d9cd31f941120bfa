package Daldario.JTele;

  /**
   * InterruptFlag enum,
   * corresponds to EInterruptFlag tlib enum and EINTERRUPT_* set of constants.
   * Enums may be correctly processed as switches, and use == operator
   */

public class TeleInterruptFlag extends TeleEnum {

    public static final int _Uninterruptable = 1;

    /**
     * Uninterruptable returns the call unchanged to its owner/reseller after destination is not found in the interflow server's routing table
     */
    public static final TeleInterruptFlag Uninterruptable = new TeleInterruptFlag(_Uninterruptable);

    public static final int _Interruptable = 2;

    /**
     * Interruptable sends the call back to the interflow server for processing by the built-in default reseller if the destination is not found in the routing table
     */
    public static final TeleInterruptFlag Interruptable = new TeleInterruptFlag(_Interruptable);

    private TeleInterruptFlag(int nEnumValue)
    {
        m_nEnumValue = nEnumValue;
    }

    public boolean equals(Object object)
    {
       if (object ==null || ! (object instanceof TeleInterruptFlag))
       {
    return false;
       }
       return ( ((TeleInterruptFlag)object)).getEnumValue() ==m_nEnumValue;
    }

    public String toString(int nValue)
    {
        switch (nValue)
        {
        case _Interruptable:
            return "Interruptable";

        case _Uninterruptable:
            return "Uninterruptable";

        default:
            return "Unknown TeleInterruptFlag # " + (new Integer(nValue)).toString();
        }
    }

    public static final TeleInterruptFlag fromInt(int nVal)
                                        throws TeleTypeException
    {
        switch (nVal)
        {
        case _Interruptable:
            return Interruptable;

        case _Uninterruptable:
            return Uninterruptable;
        }

        throw new TeleTypeException(
                    new TeleExceptionType(TeleExceptionType.WrongTeleObjectType),
                            "Illegal TeleInterruptFlag");
    }
}
