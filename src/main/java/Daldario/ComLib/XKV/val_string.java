/*
 * Holds a string value together with the charset used to encode it. The text is round-tripped
 * through that charset on construction and on clone, so characters the charset cannot encode are
 * replaced. getLength and serialize then use the same charset to size and write the encoded bytes.
 */
package Daldario.ComLib.XKV;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class val_string
extends val {
	public String s;
	private String m_strCharsetName = null;


	public String getString() {
		return this.s;
	}


	public void setString(String str) {
		this.s = str;
	}


	protected val_string(String text) {
		try {
			this.m_strCharsetName = DEFAULT_CHARSET;
			// The round trip makes s hold exactly what the charset can represent, which is what
			// serialize will later write.
			this.s = new String(text.getBytes(this.m_strCharsetName), this.m_strCharsetName);
		} catch (UnsupportedEncodingException e) {
			throw new Error(e.getMessage());
		}
	}


	public val_string(String text, String charsetName)
	throws UnsupportedEncodingException {
		// A null charsetName falls back to the platform default charset.
		this.m_strCharsetName = (charsetName == null ? DEFAULT_CHARSET : charsetName);
		this.s = new String(text.getBytes(this.m_strCharsetName), this.m_strCharsetName);
	}


	/**
	 * Assigned by the static initializer below, which runs after this initializer in textual
	 * order.
	 */
	static String DEFAULT_CHARSET = null;


	public Object clone() {
		val_string clone = (val_string) super.clone();
		try {
			// If the charset name is unsupported, the clone is discarded and null is returned.
			clone.s = new String(this.s.getBytes(getCharsetName()), getCharsetName());
			clone.m_strCharsetName = new String(getCharsetName());
		} catch (UnsupportedEncodingException e) {
			clone = null;
		}
		return clone;
	}


	static {
		// An InputStreamReader built without a charset uses the platform default, and getEncoding
		// reports that charset's name.
		byte[] byteArr = new byte[127];
		InputStream inStream = new ByteArrayInputStream(byteArr);
		InputStreamReader reader = new InputStreamReader(inStream);
		DEFAULT_CHARSET = reader.getEncoding();
	}


	String getCharsetName() {
		return this.m_strCharsetName;
	}


	/**
	 * Counts encoded bytes rather than characters; for example, "é" in UTF-8 gives 2.
	 */
	int getLength()
	throws UnsupportedEncodingException {
		byte[] buf = null;
		buf = this.s.getBytes(getCharsetName());
		return buf.length;
	}


	void serialize(byte[] buf, int offset, int length)
	throws UnsupportedEncodingException {
		byte[] tmpbuf = null;
		tmpbuf = this.s.getBytes(getCharsetName());
		// Copies length bytes from the start of the encoded text. Length must not exceed
		// getLength() and buf must have room from offset, or arraycopy throws
		// IndexOutOfBoundsException.
		System.arraycopy(tmpbuf, 0, buf, offset, length - 0);
	}


	public boolean equals(Object obj) {
		boolean result = false;
		if (obj == this) {
			result = true;
		} else if ((obj instanceof val_string)) {
			val_string kvstring = (val_string) obj;
			// Equal only when both the text and the charset name match, so the same text held
			// under two charsets compares unequal.
			if ((kvstring.s.equals(this.s)) && (kvstring.getCharsetName().equals(this.m_strCharsetName))) {
				result = true;
			}
		}
		return result;
	}
}
