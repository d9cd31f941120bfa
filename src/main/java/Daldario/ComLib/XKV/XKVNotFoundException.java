/*
 * Checked exception type that can only be constructed inside this package.
 */
package Daldario.ComLib.XKV;

public class XKVNotFoundException
extends Exception {
	XKVNotFoundException() {
	}


	XKVNotFoundException(String s) {
		super(s);
	}
}
