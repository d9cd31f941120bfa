/*
 * Checked exception whose constructors are package-private, so only this package can create it.
 */
package Daldario.ComLib.XKV;

public class XKVErrorException
extends Exception {
	XKVErrorException() {
	}


	XKVErrorException(String s) {
		super(s);
	}
}
