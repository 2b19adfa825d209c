/*
 * Stores a set of ints as the keys of a FastIntObjectMap, with one shared marker object as every
 * value, so membership is key presence. Single adds and removes, and the bulk adds and removes
 * over arrays, boxed collections or IntIterators, report a change by checking the map's returned
 * old value against null. Equality and hash code come from the backing map.
 */
package com.obmeria.gameserver.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

import jp.sf.l2j.troja.FastIntObjectMap;
import jp.sf.l2j.troja.IntIterator;
import jp.sf.l2j.troja.IntObjectMap;

public class FastIntSet {
  private FastIntObjectMap<Object> map = new FastIntObjectMap<Object>();
  
  /**
   * The change checks against null rely on this stored value never being null.
   */
  private static final Object VALUE = Boolean.TRUE;
  
  public FastIntSet() {}
  
  /**
   * Calls the map's shared() and returns this, so it can be chained straight after the
   * constructor.
   */
  public FastIntSet shared() {
    map.shared();
    return this;
  }
  
  /**
   * Unlike add, leaves an existing entry as it is; returns true only when the value was not
   * already a member.
   */
  public boolean putIfAbsent(int value) {
    return map.putIfAbsent(value, VALUE) == null;
  }
  
  /**
   * Adds value to set
   *
   * @param value
   * @return a boolean indicating if the value was added.  If
   * add returns true, then size was increased by 1 otherwise
   * size is unchanged.
   */
  public boolean add(int value) {
    return map.put(value, VALUE) == null;
  }
  
  public boolean remove(int value) {
    return map.remove(value) != null;
  }
  
  public boolean contains(int value) {
    return map.containsKey(value);
  }
  
  public void clear() {
    map.clear();
  }
  
  public int size() {
    return map.size();
  }
  
  public boolean isEmpty() {
    return map.isEmpty();
  }
  
  public IntIterator iterator() {
    return map.keySetIterator();
  }
  
  public Set<IntObjectMap.Entry<Object>> entrySet() {
    return map.entrySet();
  }
  
  public int[] toArray() {
    return map.keys();
  }
  
  /**
   * A too-short array gets a fresh copy of the keys instead; otherwise keys fill the front of a
   * and later slots keep their contents, e.g. three members in a length-five array leave a[3] and
   * a[4] unchanged.
   */
  public int[] toArray(int[] a) {
    if (a.length < map.size())
      return Arrays.copyOf(map.keys(), map.size());
    
    System.arraycopy(map.keys(), 0, a, 0, map.size());
    return a;
  }
  
  public boolean containsAll(int[] c) {
    for (int o : c) {
      if (!map.containsKey(o)) {
        return false;
      }
    }
    return true;
  }
  
  @SuppressWarnings("boxing")
  public boolean containsAll(Collection<Integer> c) {
    for (int o : c) {
      if (!map.containsKey(o)) {
        return false;
      }
    }
    return true;
  }
  
  public boolean containsAll(IntIterator c) {
    while (c.hasNext()) {
      if (!map.containsKey(c.next())) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * The |= keeps the loop running after the first success; adding [1, 2] to {1} returns true.
   */
  public boolean addAll(int[] c) {
    boolean modified = false;
    for (int o : c)
      modified |= map.put(o, VALUE) == null;
    return modified;
  }
  
  @SuppressWarnings("boxing")
  public boolean addAll(Collection<Integer> c) {
    boolean modified = false;
    for (int o : c)
      modified |= map.put(o, VALUE) == null;
    return modified;
  }
  
  public boolean addAll(IntIterator c) {
    boolean modified = false;
    while (c.hasNext())
      modified |= map.put(c.next(), VALUE) == null;
    return modified;
  }
  
  public boolean removeAll(int[] c) {
    boolean modified = false;
    for (int o : c)
      modified |= map.remove(o) != null;
    return modified;
  }
  
  @SuppressWarnings("boxing")
  public boolean removeAll(Collection<Integer> c) {
    boolean modified = false;
    for (int o : c)
      modified |= map.remove(o) != null;
    return modified;
  }
  
  /**
   * Consumes the iterator, leaving it exhausted.
   */
  public boolean removeAll(IntIterator c) {
    boolean modified = false;
    while (c.hasNext())
      modified |= map.remove(c.next()) != null;
    return modified;
  }
  
  @Override
  public boolean equals(Object obj) {
    return obj instanceof FastIntSet && map.equals(((FastIntSet) obj).map);
  }
  
  @Override
  public int hashCode() {
    return map.hashCode();
  }
}
