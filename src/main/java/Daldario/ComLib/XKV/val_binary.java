/*
 * Holds a byte-array value and copies the array on construction and on clone, so neither shares it
 * with its source.
 */
package Daldario.ComLib.XKV;

public class val_binary
extends val {
	public byte[] b;
	private val_binary self;
	private val_binary other;


	protected val_binary(byte[] value) {
		this.b = ((byte[]) value.clone());
	}


	public Object clone() {
		val_binary clone = (val_binary) super.clone();
		clone.b = ((byte[]) this.b.clone());
		return clone;
	}
}
