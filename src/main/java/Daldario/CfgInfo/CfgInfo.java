/*
 * Entry point that builds a CfgInfo and flags it as started standalone.
 */
package Daldario.CfgInfo;

public class CfgInfo 
 {
   private boolean invokedStandalone = false;

  public static void main(String args[]) 
    {
      CfgInfo  cfgInfo = new CfgInfo();
      cfgInfo.invokedStandalone = true;
    }
 }
