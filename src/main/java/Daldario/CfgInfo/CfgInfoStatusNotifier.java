/*
 * Interface whose single advise method takes a CfgEvent and reports a boolean.
 */
package Daldario.CfgInfo;

import Daldario.CfgLib.CfgEvent;

public interface CfgInfoStatusNotifier {
	public boolean advise(CfgEvent evt); 
}
