/*
 * Wraps a long as an XKV value in the public field i.
 */
package Daldario.ComLib.XKV;

public class val_long
extends val {
	public long i;


	protected val_long(long number) {
		this.i = number;
	}
}
