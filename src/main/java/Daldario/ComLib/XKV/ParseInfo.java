/*
 * Holds a parse step's result: the end offset, plus either a value type or a nested list.
 */
package Daldario.ComLib.XKV;

class ParseInfo {
	int ptrEnd;
	int valueType;
	XKVList list;
	Object value;


	public ParseInfo(int ptrEnd, int valueType) {
		this.ptrEnd = ptrEnd;
		this.valueType = valueType;
	}


	public ParseInfo(int ptrEnd, XKVList list) {
		this.ptrEnd = ptrEnd;
		this.list = list;
	}
}
