/*
 * Declares an empty package-private class, visible only within this package.
 */
package Daldario.CfgLib;

class CfgClientClosure
{
}
