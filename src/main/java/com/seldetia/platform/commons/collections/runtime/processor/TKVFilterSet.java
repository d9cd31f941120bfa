/*
 * Renders a key-value collection as text, choosing an output filter for each pair by its key and
 * dispatching on the value's type. The options collection names a default filter, and the
 * filter-data collection maps keys to filter names. Filter instances are created lazily and
 * shared, so keys that name the same kind use one instance. The context is created with this set
 * and handed to every filter call, which lets list filters recurse into filterList.
 */
package com.seldetia.platform.commons.collections.runtime.processor;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;
import com.seldetia.platform.commons.collections.ValueType;
import com.seldetia.platform.commons.collections.processor.TKVPrinter;

import java.util.HashMap;
import java.util.Map;

public class TKVFilterSet {
	/**
	 * Built with no options or data, so every key falls back to whatever default filter the
	 * context starts with.
	 */
	public static TKVFilterSet DEFAULT_FILTERS = new TKVFilterSet();

	private Map<String, TKVOutputFilter> filters = new HashMap<String, TKVOutputFilter>();
	private TKVPrinterContext context = new TKVPrinterContext(this);

	private TKVOutputFilter copyFilter;
	private TKVOutputFilter truncateFilter;
	private TKVOutputFilter hideFilter;
	private TKVOutputFilter skipFilter;

	private TKVFilterSet() {

	}

	public TKVFilterSet(KeyValueCollection options, KeyValueCollection filterData) {
		parseOptions(options);
		parseData(filterData);
	}

	private void parseData(KeyValueCollection filterData) {
		if (filterData == null) {
			return;
		}
		for (Object o : filterData) { KeyValuePair pair = (KeyValuePair)o;
			// Only string values are read, each one a filter name. Names that match no filter are
			// dropped and the key falls back to the default. For a repeated key, the last entry
			// wins.
			if (ValueType.STRING != pair.getValueType()) {
				continue;
			}
			String key = pair.getStringKey();
			TKVOutputFilter filter = createFilter(pair.getStringValue());
			if (filter != null) {
				filters.put(key, filter);
			}
		}

	}

	private void parseOptions(KeyValueCollection options) {
		if (options == null) {
			return;
		}
		// If the option is absent or names no known filter, the context keeps its existing
		// default.
		String defaultFilterName = options.getString(TKVPrinter.DEF_FILTER_OPTION);
		TKVOutputFilter filter = createFilter(defaultFilterName);
		if (filter != null) {
			context.setDefaultFilter(filter);
		}
	}

	/**
	 * Matching is exact and case-sensitive through equals. Both null and unrecognised names give
	 * null, which callers treat as "no filter".
	 */
	private TKVOutputFilter createFilter(String filterName) {
		if (filterName == null) {
			return null;
		}
		TKVOutputFilter ret = null;
		if (TKVPrinter.COPY_FILTER_NAME.equals(filterName)) {
			ret = getCopyFilter();
		} else if (TKVPrinter.TRUNCATE_FILTER_NAME.equals(filterName)) {
			ret = getTruncateFilter();
		} else if (TKVPrinter.HIDE_FILTER_NAME.equals(filterName)) {
			ret = getHideFilter();
		} else if (TKVPrinter.ENCRYPT_FILTER_NAME.equals(filterName)) {
			ret = getEncryptFilter();
		} else if (TKVPrinter.SKIP_FILTER_NAME.equals(filterName)) {
			ret = getSkipFilter();
		}
		return ret;
	}

	/**
	 * Created on first use and then reused for every key that names the copy filter.
	 */
	private TKVOutputFilter getCopyFilter() {
		if (copyFilter == null) {
			copyFilter = new CopyOutputFilter();
		}
		return copyFilter;
	}

	private TKVOutputFilter getTruncateFilter() {
		if (truncateFilter == null) {
			truncateFilter = new TruncateOutputFilter();
		}
		return truncateFilter;
	}

	private TKVOutputFilter getHideFilter() {
		if (hideFilter == null) {
			hideFilter = new HideOutputFilter();
		}
		return hideFilter;
	}

	// No encrypting filter is available; pairs configured with it have their output suppressed.
	private TKVOutputFilter getEncryptFilter() {
		return getHideFilter();
	}

	private TKVOutputFilter getSkipFilter() {
		if (skipFilter == null) {
			skipFilter = new SkipOutputFilter();
		}
		return skipFilter;
	}

	private void filterPair(StringBuffer buffer, KeyValuePair pair) {
		String key = pair.getStringKey();
		TKVOutputFilter filter = getFilter(key);
		ValueType valueType = pair.getValueType();
		// Wide strings share the string path. A null string value is still passed on, but null
		// int, binary or list values write nothing at all, not even the key.
		if (valueType == ValueType.STRING || valueType == ValueType.WIDE_STRING) {
			filter.onString(buffer, key, pair.getStringValue(), context);
		} else if (valueType == ValueType.INT) {
			Integer intV = pair.getIntValue();
			if (intV != null) {
				filter.onInteger(buffer, key, intV, context);
			}
		} else if (valueType == ValueType.BINARY) {
            byte[] binary = pair.getBinaryValue();
			if (binary != null) {
				filter.onBinary(buffer, key, binary, context);
			}
		} else if (valueType == ValueType.TKV_LIST) {
            KeyValueCollection collection = pair.getTKVValue();
			if (collection != null) {
				filter.onList(buffer, key, collection, context);
			}
		} else {
			// Any other value type gets only the key and an unknown marker.
			filter.onUnknown(buffer, key, context);
		}
	}

	/**
	 * A per-key entry overrides the default. For example, if the data maps "pwd" to the hide
	 * filter name, "pwd" is hidden while other keys use the default.
	 */
	private TKVOutputFilter getFilter(String key) {
		TKVOutputFilter ret = filters.get(key);
		if (ret == null) {
			ret = context.getDefaultFilter();
		}
		return ret;
	}

	/**
	 * A null buffer is replaced by a new one, and the buffer written to is returned. A null
	 * collection yields "KVList: null". No separators are added between pairs here.
	 */
	public StringBuffer filterList(StringBuffer buffer, KeyValueCollection kvPairs) {
		if (buffer == null) {
			buffer = new StringBuffer();
		}
		buffer.append("KVList: ");
		if (kvPairs == null) {
			buffer.append("null");
		} else {
			for (Object o : kvPairs) { KeyValuePair pair = (KeyValuePair)o;
				filterPair(buffer, pair);
			}
		}
		return buffer;
	}

}
