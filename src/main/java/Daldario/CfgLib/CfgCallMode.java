/*
 * Two-value enum for call mode, CFGSync as 0 and CFGAsync as 1, whose constructor hands the name
 * table and the bounds 0 to 1 to CfgEnum with the given int.
 */
package Daldario.CfgLib;

public final class CfgCallMode extends CfgEnum {
        public static final int CFGSync = 0;
        public static final int CFGAsync = 1;
        public static final int MIN_VALUE = 0;
        public static final int MAX_VALUE = 1;
        private static final String[] CfgCallModeStr = {
                "CFGSync",
                "CFGAsync"
        };
		
        public CfgCallMode(int cm) throws CfgWrongAPIParametersException {
                super(CfgCallModeStr, CfgCallMode.MIN_VALUE, CfgCallMode.MAX_VALUE, cm);
        }

}
