/*
 * String value with a caller-chosen charset; Converter encodes wide strings using CHARSET[0].
 */
package Daldario.ComLib.XKV;

import java.io.UnsupportedEncodingException;

public class val_wchar
extends val_string {
	static final String[] CHARSET = {"UTF-16BE", "UnicodeBigUnmarked"};


	public val_wchar(String text, String charsetName)
	throws UnsupportedEncodingException {
		super(text, charsetName);
	}
}
