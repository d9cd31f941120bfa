/*
 * Renders a KeyValueCollection as text by passing it to a TKVFilterSet, either into a caller's
 * StringBuffer or as a returned string. A process-wide default printer is built lazily from
 * TKVFilterSet.DEFAULT_FILTERS and can be replaced. Both static accessors synchronize on the
 * class, so lazy creation and replacement can't interleave.
 */
package com.seldetia.platform.commons.collections.processor;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.runtime.processor.TKVFilterSet;

public class TKVPrinter {
    /**
     * Option key and filter names exposed as public constants; nothing in this class reads them.
     */
    public static final String DEF_FILTER_OPTION = "default-filter-type";
    public static final String COPY_FILTER_NAME = "copy";
    public static final String ENCRYPT_FILTER_NAME = "encrypt";
    public static final String HIDE_FILTER_NAME = "hide";
    public static final String SKIP_FILTER_NAME = "skip";
    public static final String TRUNCATE_FILTER_NAME = "truncate";

    private static TKVPrinter defaultPrinter;

    private TKVFilterSet filters;

    private TKVPrinter(TKVFilterSet filters) {
        this.filters = filters;
    }

    public TKVPrinter(KeyValueCollection options, KeyValueCollection data) {
        filters = new TKVFilterSet(options, data);
    }

    /**
     * The instance is created on the first call only; later calls return that same printer until
     * setDefaultPrinter replaces it.
     */
    public static synchronized TKVPrinter getDefaultPrinter() {
        if (defaultPrinter == null) {
            defaultPrinter = new TKVPrinter(TKVFilterSet.DEFAULT_FILTERS);
        }
        return defaultPrinter;
    }

    public static synchronized void setDefaultPrinter(TKVPrinter printer) {
        if (printer == null) {
            throw new NullPointerException("printer cant be null");
        }
        defaultPrinter = printer;
    }

    public String toString(KeyValueCollection data) {
        // Passes null in place of a buffer and converts whatever filterList returns into the
        // result string.
        return filters.filterList(null, data).toString();
    }

    public void appendValue(StringBuffer buffer, KeyValueCollection data) {
        filters.filterList(buffer, data);
    }
}
