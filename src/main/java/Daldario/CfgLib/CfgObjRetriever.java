package Daldario.CfgLib;

import Daldario.CfgLib.cache.CfgResultListener;
import Daldario.ComLib.TKV.TKVList;

/**
 * This interface defines a method to retrieve configuration objects by object type and filter.
 */
public interface CfgObjRetriever
{
  /**
   * Requests a configuration object; the result is delivered to the callback.
   *
   * @param objType_ type of the desired object
   * @param filterVal_ filter identifying the desired object
   * @param ecb_ application implemented callback that will be called to receive response
   * @return long
   */
  public long getObject(final CfgObjectType objType_, final TKVList filterVal_, final CfgResultListener ecb_);
}
