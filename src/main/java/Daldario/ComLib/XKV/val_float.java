/*
 * Wraps a double as an XKV value in the public field f.
 */
package Daldario.ComLib.XKV;

public class val_float
extends val {
	public double f;


	protected val_float(double value) {
		this.f = value;
	}
}
