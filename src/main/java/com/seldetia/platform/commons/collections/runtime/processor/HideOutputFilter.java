/*
 * Replaces every value with a fixed marker so that only the key shows, whatever the value's type;
 * all five callbacks route through one helper.
 */
package com.seldetia.platform.commons.collections.runtime.processor;

import com.seldetia.platform.commons.collections.KeyValueCollection;

public class HideOutputFilter extends AbstractOutputFilter {

	public void onString(StringBuffer buffer, String key, String value, TKVPrinterContext context) {
		appendSuppresed(buffer, key, context);
	}

	public void onBinary(StringBuffer buffer, String key, byte[] value, TKVPrinterContext context) {
		appendSuppresed(buffer, key, context);
	}

	public void onInteger(StringBuffer buffer, String key, int value, TKVPrinterContext context) {
		appendSuppresed(buffer, key, context);
	}

	public void onList(StringBuffer buffer, String key, KeyValueCollection value, TKVPrinterContext context) {
		appendSuppresed(buffer, key, context);
	}

	public void onUnknown(StringBuffer buffer, String key, TKVPrinterContext context) {
		appendSuppresed(buffer, key, context);
	}

	/**
	 * Closes the bracket that appendKey opened. With the default TabIndenter at level 1, key pwd
	 * yields a newline, one tab, then 'pwd' [output supressed].
	 */
	private void appendSuppresed(StringBuffer buffer, String key, TKVPrinterContext context) {
		appendKey(buffer, key, context);
		buffer.append("output supressed]");
	}
}
