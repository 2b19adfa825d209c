// Stand-in for the troja library, which no registry serves: only what FastIntSet calls.
package jp.sf.l2j.troja;

public interface IntIterator {
  boolean hasNext();
  
  int next();
}
