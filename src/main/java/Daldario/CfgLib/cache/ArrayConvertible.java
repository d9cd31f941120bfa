/*
 * Package-private contract for types that can produce their contents as an Object array, with or
 * without an array argument.
 */
package Daldario.CfgLib.cache;

interface ArrayConvertible {
	public Object[] toArray();
	public Object[] toArray(Object a[]);
}
