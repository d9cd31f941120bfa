/*
 * Declares an empty package-private class with no fields or methods.
 */
package Daldario.CfgLib;

class CfgClient$1_4
{
}
