/*
 * Drops entries entirely. Every callback is empty, so an entry handled here adds nothing to the
 * buffer, not even its key or indentation, unlike the hide filter, which keeps the key.
 */
package com.seldetia.platform.commons.collections.runtime.processor;

import com.seldetia.platform.commons.collections.KeyValueCollection;

public class SkipOutputFilter implements TKVOutputFilter {

	public void onString(StringBuffer buffer, String key, String value, TKVPrinterContext context) {
	}

	public void onBinary(StringBuffer buffer, String key, byte[] value, TKVPrinterContext context) {
	}

	public void onInteger(StringBuffer buffer, String key, int value, TKVPrinterContext context) {
	}

	public void onList(StringBuffer buffer, String key, KeyValueCollection value, TKVPrinterContext context) {
	}

	public void onUnknown(StringBuffer buffer, String key, TKVPrinterContext context) {
	}

}
