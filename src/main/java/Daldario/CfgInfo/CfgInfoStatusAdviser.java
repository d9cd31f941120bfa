/*
 * Interface with paired advise and unAdvise calls, each taking a CfgInfoBasicObject.
 */
package Daldario.CfgInfo;

public interface CfgInfoStatusAdviser {
	public void advise(CfgInfoBasicObject obj); 
	public void unAdvise(CfgInfoBasicObject obj); 
}
