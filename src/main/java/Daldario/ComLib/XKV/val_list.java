/*
 * Wraps an XKVList value, and clone also clones the list rather than sharing it.
 */
package Daldario.ComLib.XKV;

public class val_list
extends val {
	public XKVList l;


	protected val_list(XKVList list) {
		this.l = list;
	}


	public Object clone() {
		val_list clone = (val_list) super.clone();
		clone.l = ((XKVList) this.l.clone());
		return clone;
	}
}
