/*
 * Adds a dispatch_function callback taking a TEvent to DispatchHandler.
 */
package Daldario.TLib;

import Daldario.ComLib.Pack.DispatchHandler;

public interface TServerDispatchHandler extends DispatchHandler {
    void dispatch_function(TEvent evt);
}
