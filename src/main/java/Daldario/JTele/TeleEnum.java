package Daldario.JTele;

import java.io.Serializable;

// This class defines the parent class for the other Enum classes
public abstract class TeleEnum implements Serializable {

    public abstract String toString(int k);

    public String toString()
    {
        return this.toString(m_nEnumValue);
    }

    public boolean equals(Object o)
    {
			return (( o != null )
			&& (o instanceof TeleEnum )
			&& ((TeleEnum)o).getEnumValue() == this.m_nEnumValue ) ;
    }

    public int getEnumValue()
    {
        return m_nEnumValue;
    }

    int m_nEnumValue = -1; // store enum value

} // class TeleEnum
