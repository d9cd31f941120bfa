/*
 * Shared key prefix for output filters: indentation when an indenter is set, then the quoted key
 * and an opening bracket that subclasses must close.
 */
package com.seldetia.platform.commons.collections.runtime.processor;

public abstract class AbstractOutputFilter implements TKVOutputFilter {
	protected void appendKey(StringBuffer buffer, String key, TKVPrinterContext context) {
		TKVIndenter indenter = context.getIndenter();
		if (indenter != null) {
			indenter.appendIndent(buffer);
		}
		buffer.append('\'').append(key).append("' [");
	}
}
