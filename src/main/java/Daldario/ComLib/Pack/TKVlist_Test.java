package Daldario.ComLib.Pack;

import junit.framework.TestCase;

public class TKVlist_Test extends TestCase {
    public TKVlist_Test() {
    }

    public TKVlist_Test(String name) {
        super(name);
    }

}
