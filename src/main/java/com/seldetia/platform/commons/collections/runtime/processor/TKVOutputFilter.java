/*
 * Callbacks by value type, each appending one entry's rendering to the shared buffer. onUnknown
 * receives no value, and the context supplies the indenter and default filter.
 */
package com.seldetia.platform.commons.collections.runtime.processor;

import com.seldetia.platform.commons.collections.KeyValueCollection;

public interface TKVOutputFilter {
	void onString(StringBuffer buffer, String key, String value, TKVPrinterContext context);

	void onBinary(StringBuffer buffer, String key, byte[] value, TKVPrinterContext context);

	void onInteger(StringBuffer buffer, String key, int value, TKVPrinterContext context);

	void onList(StringBuffer buffer, String key, KeyValueCollection value, TKVPrinterContext context);

	void onUnknown(StringBuffer buffer, String key, TKVPrinterContext context);
}
