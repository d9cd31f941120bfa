/*
 * Mutable time stamp held as a seconds field and a useconds field, both starting at zero, that can
 * be cloned and serialized.
 */
package Daldario.TLib;

import java.io.Serializable;

public class TTimeStamp implements Cloneable, Serializable
{
	public int seconds   = 0;
	public int useconds = 0;
	public TTimeStamp()
    {
	  }
	
	/**
	 * Copies both int fields; returns null instead of throwing if cloning fails.
	 */
	public Object clone()
    {
        try
        {
            return (TTimeStamp) super.clone();
        }
        catch (Exception ex)
        {
            return null;
        }			
    }
}
