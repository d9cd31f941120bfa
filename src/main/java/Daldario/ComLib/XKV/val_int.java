/*
 * Wraps an int as an XKV value in the public field i.
 */
package Daldario.ComLib.XKV;

public class val_int
extends val {
	public int i;


	protected val_int(int number) {
		this.i = number;
	}
}
