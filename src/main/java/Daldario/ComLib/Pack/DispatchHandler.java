/*
 * Declares an empty interface with no methods, so implementing types only gain the marker type.
 */
package Daldario.ComLib.Pack;

public interface DispatchHandler
{
}
