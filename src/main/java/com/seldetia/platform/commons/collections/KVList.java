/*
 * An abstract ordered list of key/value pairs that allows repeated keys, where each pair is built
 * by the subclass and holds a string, UTF-16 string, int or byte-array value. The typed add
 * methods create a pair through createPair, set its value and append it to the storage. The typed
 * getters return the value of the first pair whose key matches. The Collection methods hand off to
 * the storage's collection view, and add first passes its argument to the subclass's throwNotPair.
 * Cloning replaces the storage with a copy in which every pair is cloned.
 */
package com.seldetia.platform.commons.collections;

import java.io.Serializable;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Vector;

public abstract class KVList
  implements Cloneable, Serializable, Collection
{
  /**
   * Transient, so default serialization leaves the pair list out of the stream.
   */
  protected transient PairList storage = new VectorPairListImpl();

  public void addBinary(String key, byte[] value) {
    // The key is not checked against existing pairs, so adding "k" twice keeps both pairs in
    // insertion order.
    Pair pair = createPair(key);
    pair.setBinaryValue(value);
    this.storage.add(pair);
  }

  public void addInt(String key, int value) {
    Pair pair = createPair(key);
    pair.setIntValue(value);
    this.storage.add(pair);
  }

  public void addInt(String key, Integer value) {
    Pair pair = createPair(key);
    pair.setIntValue(value);
    this.storage.add(pair);
  }

  public void addString(String key, String value) {
    Pair pair = createPair(key);
    pair.setStringValue(value);
    this.storage.add(pair);
  }

  public void addUTFString(String key, String value) {
    Pair pair = createPair(key);
    pair.setUTF16Value(value);
    this.storage.add(pair);
  }

  public void addObject(String key, Object value)
    throws IllegalArgumentException
  {
    // The type check comes before createPair, so an unsupported value such as a Long throws
    // without adding anything to the list.
    if ((!(value instanceof String)) && (!(value instanceof Integer)) && (!(value instanceof byte[]))) {
      throw new IllegalArgumentException("unsupported value type");
    }
    Pair pair = createPair(key);

    // A String always goes through setStringValue here; addObject never takes the UTF-16 path that
    // addUTFString uses.
    if ((value instanceof String))
      pair.setStringValue((String)value);
    else if ((value instanceof Integer))
      pair.setIntValue((Integer)value);
    else {
      pair.setBinaryValue((byte[])value);
    }
    this.storage.add(pair);
  }

  public byte[] getBinary(String key) {
    // findPair returns the earliest pair with this key, so with repeated keys only the first value
    // is read; a missing key yields null.
    Pair pair = this.storage.findPair(key);
    return pair == null ? null : pair.getBinaryValue();
  }

  public Integer getInt(String key) {
    Pair pair = this.storage.findPair(key);
    return pair == null ? null : pair.getIntValue();
  }

  public String getString(String key) {
    Pair pair = this.storage.findPair(key);
    return pair == null ? null : pair.getStringValue();
  }

  public void clear() {
    this.storage.clear();
  }

  public int length() {
    return this.storage.length();
  }

  public boolean isEmpty() {
    return this.storage.isEmpty();
  }

  public Enumeration getEnumeration() {
    return this.storage.getEnumeration();
  }

  /**
   * Enumerates only the pairs whose key equals the argument, in list order.
   */
  public Enumeration getEnumeration(String key) {
    return getPairEnumeration(key);
  }

  public Object clone() throws CloneNotSupportedException {
    // super.clone copies the storage reference as is, so it must be replaced; otherwise the clone
    // and the original would share and modify the same list.
    KVList clone = (KVList)super.clone();
    clone.storage = ((PairList)this.storage.clone());
    return clone;
  }

  public boolean equals(Object obj) {
    KVList kvList = null;
    if ((obj instanceof KVList)) {
      kvList = (KVList)obj;
      // With the default storage this compares the backing Vectors element by element, so the same
      // pairs in a different order are not equal.
      return this.storage.equals(kvList.storage);
    }
    return false;
  }

  public String toString() {
    return new StringBuffer().append(super.toString()).append(": ").append(this.storage.toString()).toString();
  }

  public int size() {
    return this.storage.length();
  }

  public Object[] toArray() {
    return this.storage.asCollection().toArray();
  }

  public Object[] toArray(Object[] a) {
    return this.storage.asCollection().toArray(a);
  }

  public boolean add(Object o) {
    // throwNotPair is expected to reject non-Pair arguments; if it returns for one, the cast below
    // throws ClassCastException.
    throwNotPair(o);
    this.storage.add((Pair)o);
    return true;
  }

  public boolean contains(Object o) {
    return this.storage.asCollection().contains(o);
  }

  public boolean remove(Object o) {
    // Removes by object equality through the collection view, unlike removePair, which matches by
    // key.
    return this.storage.asCollection().remove(o);
  }

  public boolean addAll(Collection c) {
    // Each add either returns true or throws, so the result is true unless an exception stops the
    // loop, and elements added before the failure stay in the list.
    boolean result = true;
    Iterator i = c.iterator();
    while (i.hasNext()) {
      result &= add(i.next());
    }
    return result;
  }

  public boolean containsAll(Collection c) {
    return this.storage.asCollection().containsAll(c);
  }

  public boolean removeAll(Collection c) {
    return this.storage.asCollection().removeAll(c);
  }

  public boolean retainAll(Collection c) {
    return this.storage.asCollection().retainAll(c);
  }

  public Iterator iterator() {
    return this.storage.asCollection().iterator();
  }

  protected abstract Pair createPair(Object key);

  protected Enumeration getPairEnumeration(Object key)
  {
    return this.storage.getPairEnumeration(key);
  }

  protected Pair removePair(Object key) {
    return this.storage.remove(key);
  }

  protected abstract void throwNotPair(Object obj);

  private static class VectorPairListImpl
    implements KVList.PairList
  {
    private Vector elements;

    public VectorPairListImpl()
    {
      this.elements = new Vector();
    }

    public void add(Pair pair) {
      this.elements.addElement(pair);
    }

    /**
     * A linear scan that stops at the first match; every stored pair needs a non-null key, because
     * key.equals is called on it.
     */
    public Pair findPair(Object key) {
      int numEl = this.elements.size();
      for (int i = 0; i < numEl; i++) {
        Pair tmp = (Pair)this.elements.elementAt(i);
        if (tmp.key.equals(key)) {
          return tmp;
        }
      }
      return null;
    }

    public Pair remove(Object key) {
      int numEl = this.elements.size();
      for (int i = 0; i < numEl; i++) {
        Pair tmp = (Pair)this.elements.elementAt(i);
        if (tmp.key.equals(key)) {
          this.elements.removeElementAt(i);
          return tmp;
        }
      }
      return null;
    }

    /**
     * An index outside 0 to length()-1 makes Vector throw ArrayIndexOutOfBoundsException.
     */
    public Pair remove(int index) {
      Pair tmp = (Pair)this.elements.elementAt(index);
      this.elements.removeElementAt(index);
      return tmp;
    }

    public void clear() {
      this.elements.clear();
    }

    public Enumeration getEnumeration() {
      return this.elements.elements();
    }

    public Enumeration getPairEnumeration(Object key) {
      return new PairEnumeration(key);
    }

    public Object clone() throws CloneNotSupportedException {
      // Cloning the Vector copies only the references, so each slot is then overwritten with a
      // clone of its pair, and the two lists share no Pair objects.
      VectorPairListImpl clone = (VectorPairListImpl)super.clone();
      clone.elements = ((Vector)this.elements.clone());
      int numEl = this.elements.size();
      for (int i = 0; i < numEl; i++) {
        Pair tmp = (Pair)this.elements.elementAt(i);
        clone.elements.setElementAt(tmp.clone(), i);
      }
      return clone;
    }

    public boolean equals(Object obj) {
      VectorPairListImpl vec = null;
      if ((obj instanceof VectorPairListImpl)) {
        vec = (VectorPairListImpl)obj;
        return this.elements.equals(vec.elements);
      }
      return false;
    }

    /**
     * Placement is decided by oldPair's key, not its identity: with keys [a, b] and oldPair keyed
     * b, i is 1 and equals numEl-1, so the new pair is appended, giving [a, b, new]. Returns false
     * and adds nothing when no key matches.
     */
    public boolean addAfter(Pair pair, Pair oldPair) {
      int numEl = this.elements.size();
      for (int i = 0; i < numEl; i++) {
        Pair tmp = (Pair)this.elements.elementAt(i);
        if (tmp.key.equals(oldPair.key)) {
          if (i + 1 == numEl)
            this.elements.addElement(pair);
          else {
            this.elements.insertElementAt(pair, i + 1);
          }
          return true;
        }
      }

      return false;
    }

    public boolean addBefore(Pair pair, Pair oldPair) {
      int numEl = this.elements.size();
      for (int i = 0; i < numEl; i++) {
        Pair tmp = (Pair)this.elements.elementAt(i);
        if (tmp.key.equals(oldPair.key)) {
          // Inserting at the match's index moves the matched pair and those after it one place
          // right.
          this.elements.insertElementAt(pair, i);
          return true;
        }
      }

      return false;
    }

    public int length() {
      return this.elements.size();
    }

    public boolean isEmpty() {
      return this.elements.isEmpty();
    }

    public void insert(Pair pair, int index) {
      this.elements.insertElementAt(pair, index);
    }

    public Pair get(int index) {
      return (Pair)this.elements.elementAt(index);
    }

    /**
     * Returns the live Vector, so changes made through the KVList Collection methods act directly
     * on this list.
     */
    public Collection asCollection() {
      return this.elements;
    }

    public String toString() {
      return this.elements.toString();
    }

    private class PairEnumeration
      implements Enumeration
    {
      private Object key;
      private int currIndex = 0;
      /**
       * Holds the list size taken at creation, so pairs appended after the enumeration is made are
       * not visited.
       */
      private int size;

      public PairEnumeration(Object key)
      {
        this.key = key;
        this.size = KVList.VectorPairListImpl.this.elements.size();
      }

      public boolean hasMoreElements() {
        // Moves currIndex forward to the next matching pair without consuming it, so repeated
        // calls are harmless. For keys [a, b, a] and key a: true at index 0; after nextElement,
        // currIndex is 1, the next call skips b and stops at 2.
        while (this.currIndex < this.size) {
          Pair tmp = (Pair)KVList.VectorPairListImpl.this.elements.get(this.currIndex);
          if (tmp.key.equals(this.key)) {
            return true;
          }
          this.currIndex += 1;
        }
        return false;
      }

      public Object nextElement() {
        while (this.currIndex < this.size) {
          // The post-increment moves currIndex past the returned pair, so the next search starts
          // after it.
          Pair tmp = (Pair)KVList.VectorPairListImpl.this.elements.get(this.currIndex++);
          if (tmp.key.equals(this.key)) {
            return tmp;
          }
        }
        throw new NoSuchElementException("no more elements in list");
      }
    }
  }

  /**
   * The storage contract that KVList relies on, with lookup, removal and positional insertion by
   * key or index. Implementations must also be cloneable, because KVList.clone copies its storage.
   */
  public static abstract interface PairList
    extends Cloneable
  {
    public abstract void add(Pair pair);

    public abstract Pair findPair(Object key);

    public abstract Pair remove(Object key);

    public abstract Pair remove(int index);

    public abstract void clear();

    public abstract Object clone()
      throws CloneNotSupportedException;

    public abstract Enumeration getEnumeration();

    public abstract Enumeration getPairEnumeration(Object key);

    public abstract boolean addAfter(Pair pair, Pair oldPair);

    public abstract boolean addBefore(Pair pair, Pair oldPair);

    public abstract int length();

    public abstract boolean isEmpty();

    public abstract void insert(Pair pair, int index);

    public abstract Pair get(int index);

    public abstract Collection asCollection();
  }
}
