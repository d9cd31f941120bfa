/*
 * Abstract serializable base exposing a public shallow clone through Object.clone.
 */
package Daldario.ComLib.XKV;

import java.io.Serializable;

public abstract class val implements Cloneable, Serializable
	{
	public	Object clone()
    {
        try {
            return super.clone();
          } catch (CloneNotSupportedException e) {
              // Callers get null, not an exception.
              return null;
          }
	}
}
