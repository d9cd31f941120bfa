/*
 * Builds one TKVList holding each value kind, then checks that scanning, packing and unpacking,
 * and cloning keep its contents, and that deleting a pair shrinks it.
 */
package Daldario.ComLib.Pack;

import Daldario.ComLib.TKV.TKVList;
import Daldario.ComLib.TKV.TKVPair;

import junit.framework.TestCase;

public class TKVlist_Test extends TestCase {
    public TKVlist_Test() {
    }

    /**
     * JUnit 3 uses this name to choose which test method the instance runs.
     */
    public TKVlist_Test(String name) {
        super(name);
    }

    // build, read, iterate, delete; a deep copy; wire round trip of every value kind
    public void testListCopyAndWire() throws Exception {
        TKVList inner = new TKVList();
        inner.TKVListAddString("city", "Oslo");
        TKVList l = new TKVList();
        l.TKVListAddString("name", "Ann");
        l.TKVListAddInt("age", -42);
        l.TKVListAddBinary("bin", new byte[] {0, 1, (byte)0xFF});
        l.TKVListAddList("addr", inner);
        l.TKVListAddUTF16BEString("wide", "\u00c5se \u4e2d");
        assertEquals(5, l.length());
        assertEquals(-42, l.TKVListGetIntValue("age"));

        l.TKVListInitScanLoop();
        StringBuffer keys = new StringBuffer();
        for (TKVPair p = l.TKVListNextPair(); p != null; p = l.TKVListNextPair())
            keys.append(p.TKVListKey()).append(p.TKVListType());
        // Pairs come back in insertion order, with type codes 0 to 4 for string, int, binary, list
        // and UTF-16BE.
        assertEquals("name0age1bin2addr3wide4", keys.toString());

        byte[] packed = l.pack_kv_list();
        // The first two bytes hold the packed length big-endian, so bytes 0x01 0x2C would mean
        // 300.
        assertEquals(packed.length, ((packed[0] & 0xFF) << 8) | (packed[1] & 0xFF));
        TKVList back = new TKVList(packed);
        assertEquals(l, back);
        assertEquals("\u00c5se \u4e2d", back.TKVListGetUTF16BEValue("wide"));
        assertEquals("Oslo", back.TKVListGetListValue("addr").TKVListGetStringValue("city"));

        TKVList copy = (TKVList)l.clone();
        assertEquals(l, copy);
        // Changing the copy's nested list and byte array must leave the original's unchanged, as
        // the next two asserts check.
        copy.TKVListGetListValue("addr").TKVListAddInt("zip", 1);
        copy.TKVListGetBinaryValue("bin")[0] = 9;
        assertEquals(1, l.TKVListGetListValue("addr").length());
        assertEquals(0, l.TKVListGetBinaryValue("bin")[0]);

        assertEquals(TKVList.KVResultSuccessful, l.TKVListDeletePair("name"));
        assertEquals(TKVList.KVResultNotFound, l.TKVListDeletePair("name"));
        assertEquals(4, l.length());
    }
}
