/*
 * Checked exception pairing a message with an integer exType; the constants 1 to 5 name the
 * failure kinds it may carry.
 */
package Daldario.TLib;

public class TServerEx extends Exception {
    public int exType; /*  exception type */

    /* exception types */
    public static final int OpNotSupported = 1;
    public static final int InvalidArgs = 2;
    public static final int ConnectionErr = 3;
    public static final int PackErr = 4;
    public static final int TKVListErr = 5;

    public TServerEx(int exType, String exMessages) {
        super(exMessages);
        this.exType = exType;
    }
}
