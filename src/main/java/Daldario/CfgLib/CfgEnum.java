/*
 * Base for integer-backed enumeration types: subclasses pass a name table and min/max bounds to a
 * constructor, and each instance holds one int value. A static initializer reads a system property
 * once per class load to decide whether values above the maximum are kept or replaced by the
 * minimum. Equality and hashing use the stored value, and toString maps it to a name.
 */
package Daldario.CfgLib;

import java.security.AccessController;
import java.security.PrivilegedAction;

public abstract class CfgEnum implements Cloneable
{
    /**
     * Stays -1 unless a constructor or subclass assigns it; the no-argument and three-argument
     * constructors leave it unset.
     */
    int enumValue = -1;
    private static boolean acceptGtMAX = true;
    /** the name of property for setting acceptsValuesGtMAX(...) */
    public final static String SysPropName_AcceptGtMAXValue = "daldario.cfglib.enum.gtmaxval";
    private String EnumName[];
    private int minVal, maxVal;

    static
    {
        try
        {
            final String acceptGmtProp = ((String)AccessController.doPrivileged
                (
                 new PrivilegedAction()
                  {
                      public Object run()
                      {
                          return System.getProperty(
                                                    SysPropName_AcceptGtMAXValue,
                                                    (acceptGtMAX) ? "1" : "0"
                                                   );
                      }
                  }
                          )
                  );

            // Any nonzero integer enables acceptance, so "0" disables it; a non-numeric property
            // throws, is swallowed, and the default true remains.
            acceptGtMAX = (new Integer(acceptGmtProp)).intValue() != 0;
        }
        catch (Exception ex)
        {
        }
    }


    CfgEnum() {}

    CfgEnum(String[] EnumName, int minVal, int maxVal)
    {
        this.EnumName = EnumName;
        this.minVal = minVal;
        this.maxVal = maxVal;
    }

    CfgEnum(String[] EnumName, int minVal, int maxVal, int enumValue)
      throws CfgWrongAPIParametersException
    {
        this.EnumName = EnumName;
        this.minVal = minVal;
        this.maxVal = maxVal;

        if (enumValue < minVal)
            throw new CfgWrongAPIParametersException();

        // With bounds 0..1 and value 5, the stored value is 0 when acceptance is off and 5 when
        // on; values below the minimum always throw.
        if (enumValue > maxVal && !acceptGtMAX)
            this.enumValue = this.minVal;
        else
            this.enumValue = enumValue;
    }

    public final static boolean acceptsValuesGtMAX()
    {
        return acceptGtMAX;
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            throw new CfgInternalError();
        }
    }
    /**
     * Compares values only, so instances of different subclasses with equal values match here but
     * not in equals(Object).
     */
    public final boolean equals(CfgEnum ce)
    {
        return (ce == null) ? false : (ce.enumValue == this.enumValue);
    }
    public boolean equals(Object enm)
    {
        return (enm == null || enm.getClass() != this.getClass()) ? false : (((CfgEnum)enm).getEnumValue() == this.enumValue);
    }
    public int hashCode()
    {
        return enumValue;
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public String toString()
    {
        return toString(enumValue);
    }
    public String toString(int encode_value)
    {
        // Indexes the name array by the raw value, so each name must sit at the index equal to its
        // value; out-of-range values give an empty string.
        return (encode_value < minVal || encode_value > maxVal) ? "" : EnumName[encode_value];
    }
}
