/*
 * Tracks a nesting level and writes matching indentation into a buffer; increase and decrease
 * return the new level.
 */
package com.seldetia.platform.commons.collections.runtime.processor;

public interface TKVIndenter {
	int increaseIndent();

	int decreaseIndent();

	void appendIndent(StringBuffer buffer);
}
