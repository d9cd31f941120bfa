/*
 * Copies entries like its parent, but for byte values calls the inherited five-argument onBinary
 * with the flag set to true.
 */
package com.seldetia.platform.commons.collections.runtime.processor;

public class TruncateOutputFilter extends CopyOutputFilter {
	public void onBinary(StringBuffer buffer, String key, byte[] value, TKVPrinterContext context) {
		onBinary(buffer, key, value, context, true);
	}
}
