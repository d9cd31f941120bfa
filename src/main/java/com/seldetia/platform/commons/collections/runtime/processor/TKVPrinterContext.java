/*
 * Holds per-print settings: the indenter, the fallback filter and the required filter set. The
 * indenter and default filter start as a TabIndenter and a CopyOutputFilter and can be swapped.
 */
package com.seldetia.platform.commons.collections.runtime.processor;

public class TKVPrinterContext {
	private TKVIndenter indenter = new TabIndenter();
	private TKVOutputFilter defaultFilter = new CopyOutputFilter();
	private TKVFilterSet filterSet;

    public TKVPrinterContext(TKVFilterSet filterSet) {
		if (filterSet == null) {
			throw new NullPointerException("filter set shouldn't be null");
		}
		this.filterSet = filterSet;
	}

	public TKVOutputFilter getDefaultFilter() {
		return defaultFilter;
	}

	public void setDefaultFilter(TKVOutputFilter defaultFilter) {
		this.defaultFilter = defaultFilter;
	}

	public TKVIndenter getIndenter() {
		return indenter;
	}

	/**
	 * Null is accepted; appendKey then writes keys with no newline or indentation.
	 */
	public void setIndenter(TKVIndenter indenter) {
		this.indenter = indenter;
	}

	public TKVFilterSet getFilterSet() {
		return filterSet;
	}
}
