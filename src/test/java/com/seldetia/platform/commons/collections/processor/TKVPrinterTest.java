/*
 * Checks TKVPrinter's per-key filters on one collection. copy prints the value, hide prints a
 * suppressed marker, skip leaves the key out and truncate cuts a long binary value.
 * DEF_FILTER_OPTION given as the default option applies a filter to keys that have none of their
 * own.
 */
package com.seldetia.platform.commons.collections.processor;

import static org.junit.Assert.*;

import com.seldetia.platform.commons.collections.KeyValueCollection;

import org.junit.Test;

public class TKVPrinterTest {

    @Test
    public void filtersPerKey() {
        KeyValueCollection data = new KeyValueCollection();
        data.addString("name", "Ann");
        data.addString("pin", "1234");
        data.addInt("secret", 7);
        // The 300 zero bytes are cut by truncate, and the printer reports 44 bytes left, so 300 -
        // 44 = 256 bytes are printed before the cut.
        data.addBinary("blob", new byte[300]);
        KeyValueCollection filters = new KeyValueCollection();
        filters.addString("pin", "hide");
        filters.addString("secret", "skip");
        filters.addString("blob", "truncate");
        filters.addString("name", "copy");
        String out = new TKVPrinter(null, filters).toString(data);

        assertTrue(out, out.startsWith("KVList: "));
        assertTrue(out, out.contains("'name' [str] = \"Ann\""));
        assertTrue(out, out.contains("'pin' [output supressed]"));
        assertFalse(out, out.contains("1234"));
        // skip drops the key as well as the value, so even the name "secret" is absent.
        assertFalse(out, out.contains("secret"));
        assertTrue(out, out.contains("[output truncated, total 44 bytes left]"));

        // With no per-key filters and hide as the default, the name value "Ann" is hidden too.
        KeyValueCollection options = new KeyValueCollection();
        options.addString(TKVPrinter.DEF_FILTER_OPTION, "hide");
        assertFalse(new TKVPrinter(options, null).toString(data).contains("Ann"));
    }
}
