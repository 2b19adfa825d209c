// Stand-in for the troja library, which no registry serves: only what FastIntSet calls, kept in
// java.util's maps.
package jp.sf.l2j.troja;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps int keys boxed in a java.util HashMap, which shared() replaces with a ConcurrentHashMap
 * copy of the same entries; entrySet() builds a new set of entry wrappers on each call.
 */
public class FastIntObjectMap<V> implements IntObjectMap<V> {
  private Map<Integer, V> map = new HashMap<Integer, V>();
  
  /** Moves the entries into a map that several threads may use at once. */
  public FastIntObjectMap<V> shared() {
    map = new ConcurrentHashMap<Integer, V>(map);
    return this;
  }
  
  public V put(int key, V value) {
    return map.put(key, value);
  }
  
  public V putIfAbsent(int key, V value) {
    return map.putIfAbsent(key, value);
  }
  
  public V remove(int key) {
    return map.remove(key);
  }
  
  public boolean containsKey(int key) {
    return map.containsKey(key);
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
  
  public int[] keys() {
    return map.keySet().stream().mapToInt(Integer::intValue).toArray();
  }
  
  public IntIterator keySetIterator() {
    final Iterator<Integer> keys = map.keySet().iterator();
    return new IntIterator() {
      public boolean hasNext() {
        return keys.hasNext();
      }
      
      public int next() {
        return keys.next();
      }
    };
  }
  
  public Set<IntObjectMap.Entry<V>> entrySet() {
    Set<IntObjectMap.Entry<V>> entries = new HashSet<IntObjectMap.Entry<V>>();
    for (final Map.Entry<Integer, V> e : map.entrySet()) {
      entries.add(new IntObjectMap.Entry<V>() {
        public int getKey() {
          return e.getKey();
        }
        
        public V getValue() {
          return e.getValue();
        }
      });
    }
    return entries;
  }
  
  @Override
  public boolean equals(Object obj) {
    return obj instanceof FastIntObjectMap && map.equals(((FastIntObjectMap<?>) obj).map);
  }
  
  @Override
  public int hashCode() {
    return map.hashCode();
  }
}
