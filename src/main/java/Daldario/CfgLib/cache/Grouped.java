/*
 * Single-method interface whose implementers report an int through groupedUnder.
 */
package Daldario.CfgLib.cache;

interface Grouped {
	int groupedUnder();
}
