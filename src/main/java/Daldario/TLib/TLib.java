/*
 * Keeps a process-wide standby mode, hot by default and reset to hot by each constructor, which
 * isHS tests; main prints version text when run with the single argument -version, case ignored.
 */
package Daldario.TLib;

public class TLib {
    private boolean invokedStandalone = false; /* Whether was invoked from command line */
    public static final int STANDBY_MODE_NOBACKUP = 0;
    public static final int STANDBY_MODE_HOT = 1;

    /**
     * Static, so one value is shared by every caller and instance.
     */
    public static int standbyMode = STANDBY_MODE_HOT;

    private static boolean _tlibrary_debug = true;

    public TLib() {
        this.standbyMode = TLib.STANDBY_MODE_HOT;
    }

    public static void setStandbyMode(int mode) {
        standbyMode = mode;
    }

    public static int getStandbyMode() {
        return standbyMode;
    }

    public static boolean isHS() {
        return standbyMode == TLib.STANDBY_MODE_HOT;
    }

    public static void main(String[] args) {
        // Invoked from command line
        ((TLib)new TLib()).invokedStandalone = true;

        // Any other arguments make main do nothing.
        if (1 == args.length && args[0].equalsIgnoreCase("-version")) {
            printVersion();
        }
    }

    private static void printVersion() {
        System.out.println("Acme Contact Systems Corp.");
        System.out.println("Java Interface: package Daldario.TLib, Version 6.5.x");
    }
}
