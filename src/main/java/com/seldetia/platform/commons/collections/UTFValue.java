/*
 * Wraps a non-null String so it can be held as a value of its own type; XKVPair stores one in
 * place of a plain String when its utf flag is set.
 */
package com.seldetia.platform.commons.collections;

import java.io.Serializable;

class UTFValue implements Cloneable, Serializable
    {
    protected String value;

    public String getValue()
        {
        return value;
        }

    /**
     * Rejecting null here means value is never null, so equals and toString need no null check.
     */
    public UTFValue (String val)
        {
        if (val == null)
            {
            throw new NullPointerException("no null values allowed");
            }
        value = val;
        }

    public boolean equals(Object obj)
        {
        if (obj instanceof UTFValue)
            {
            UTFValue p = (UTFValue)obj;
            return value.equals(p.value);
            }
        else
            return false;
        }

    /**
     * Shallow copy; the clone shares the same String, which is immutable.
     */
    public Object clone() throws CloneNotSupportedException
        {
        return super.clone();
        }

    public String toString()
        {
        return value;
        }

    }
