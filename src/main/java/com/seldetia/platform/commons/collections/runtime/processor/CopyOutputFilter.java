/*
 * Writes each pair's full value into the buffer as text. Every method first calls appendKey, then
 * adds a type tag, the text "] = " and the value. Nested lists are passed back to the context's
 * filter set, with indentation raised around the nested output.
 */
package com.seldetia.platform.commons.collections.runtime.processor;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.util.Hex;

public class CopyOutputFilter extends AbstractOutputFilter {

	public void onString(StringBuffer buffer, String key, String value, TKVPrinterContext context) {
		appendKey(buffer, key, context);
		// The value goes between double quotes exactly as given, and a null value is written as
		// the text null.
		buffer.append("str").append("] = ").append('\"').append(value).append('\"');
	}

	public void onBinary(StringBuffer buffer, String key, byte[] value, TKVPrinterContext context) {
		// The public form always passes writeBinary as false, while the protected overload lets a
		// subclass choose the flag.
		onBinary(buffer, key, value, context, false);
	}

	public void onInteger(StringBuffer buffer, String key, int value, TKVPrinterContext context) {
		appendKey(buffer, key, context);
		buffer.append("int").append("] = ").append(value);
	}

	public void onList(StringBuffer buffer, String key, KeyValueCollection value, TKVPrinterContext context) {
		appendKey(buffer, key, context);
		buffer.append("bstr] = ");
		TKVIndenter indenter = context.getIndenter();
		// The indenter is optional. Increase and decrease are paired around the nested call, so
		// the depth afterwards matches the depth before.
		if (indenter != null) {
			indenter.increaseIndent();
		}
		// Recurses through the same filter set, so nested pairs also get their per-key filters and
		// the "KVList: " prefix.
		context.getFilterSet().filterList(buffer, value);
		if (indenter != null) {
			indenter.decreaseIndent();
		}
	}

	public void onUnknown(StringBuffer buffer, String key, TKVPrinterContext context) {
		appendKey(buffer, key, context);
		// No value is written for unrecognised types, only the key and tag.
		buffer.append("unknown]");
	}

	protected void onBinary(StringBuffer buffer, String key, byte[] value, TKVPrinterContext context, boolean writeBinary) {
		appendKey(buffer, key, context);
		buffer.append("bstr").append("] = ");
		Hex.appendBytesStr(buffer, value, writeBinary);
	}

}
