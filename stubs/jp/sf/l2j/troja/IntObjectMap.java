// Stand-in for the troja library, which no registry serves: only what FastIntSet calls.
package jp.sf.l2j.troja;

public interface IntObjectMap<V> {
  interface Entry<V> {
    int getKey();
    
    V getValue();
  }
}
