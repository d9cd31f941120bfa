/*
 * A fixed set of shared value-kind instances, each holding its name; equality compares those names
 * and toString returns the name.
 */
package com.seldetia.platform.commons.collections;

public class ValueType
    {
    /**
     * TKVXmlSerializer compares these with ==, so a match there depends on holding the very
     * instance stored here, not just one with an equal name.
     */
    public static ValueType BINARY      = new ValueType("BINARY");
    public static ValueType FLOAT       = new ValueType("FLOAT");
    public static ValueType INT         = new ValueType("INT");
    public static ValueType LONG        = new ValueType("LONG");
    public static ValueType STRING      = new ValueType("STRING");
    public static ValueType TKV_LIST    = new ValueType("TKV_LIST");
    public static ValueType WIDE_STRING = new ValueType("WIDE_STRING");
    public static ValueType XKV_LIST     = new ValueType("XKV_LIST");

    private String type;

    /**
     * Private, so instances come only from the constants declared above.
     */
    private ValueType(String type)
        {
        this.type = type;
        }

    public boolean equals(Object o)
        {
        if (o instanceof ValueType)
            {
            return type.equals(((ValueType)o).type);
            }
        else
            {
            return false;
            }
        }

    public String toString()
        {
        return type;
        }
    }
