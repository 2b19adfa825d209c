/*
 * Checks FastIntSet's single-value and bulk add, remove and contains, its array and entry
 * read-out, equality by members, and concurrent insertion after shared(). Each test builds its own
 * set, so no state carries between tests. Most assertions rest on the boolean results: true only
 * when the set changed, or, for containsAll, when every value is present.
 */
package com.obmeria.gameserver.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import jp.sf.l2j.troja.IntObjectMap;
import org.junit.Test;

public class FastIntSetTest {
  /**
   * Builds a fresh, non-shared set through addAll, so repeated arguments collapse into one member.
   */
  private static FastIntSet of(int... values) {
    FastIntSet set = new FastIntSet();
    set.addAll(values);
    return set;
  }
  
  @Test
  public void singleValues() {
    FastIntSet set = new FastIntSet();
    assertTrue(set.isEmpty());
    assertTrue(set.add(1));
    assertFalse(set.add(1));
    assertTrue(set.putIfAbsent(2));
    assertFalse(set.putIfAbsent(2));
    assertTrue(set.contains(2));
    assertFalse(set.contains(3));
    assertEquals(2, set.size());
    assertTrue(set.remove(1));
    assertFalse(set.remove(1));
    assertFalse(set.isEmpty());
    set.clear();
    assertTrue(set.isEmpty());
  }
  
  @Test
  public void bulk() {
    FastIntSet set = new FastIntSet();
    // The duplicate 2 still gives true because 1 and 2 are new; the list form then adds nothing
    // and gives false.
    assertTrue(set.addAll(new int[] {1, 2, 2}));
    assertFalse(set.addAll(Arrays.asList(1, 2)));
    assertTrue(set.addAll(of(3).iterator()));
    assertEquals(3, set.size());
    assertTrue(set.containsAll(new int[] {1, 3}));
    assertFalse(set.containsAll(Arrays.asList(1, 4)));
    assertTrue(set.containsAll(of(2, 3).iterator()));
    // removeAll reports true if any value went: {1,1} drops 1, {1,5} finds neither, and {2,9}
    // drops 2, leaving only 3.
    assertTrue(set.removeAll(new int[] {1, 1}));
    assertFalse(set.removeAll(Arrays.asList(1, 5)));
    assertTrue(set.removeAll(of(2, 9).iterator()));
    assertArrayEquals(new int[] {3}, set.toArray());
  }
  
  @Test
  public void readOut() {
    FastIntSet set = of(5, 7);
    int[] keys = set.toArray();
    // A one-slot array cannot hold two keys, so a new array comes back, in the same order as
    // toArray().
    assertArrayEquals(keys, set.toArray(new int[1]));
    int[] big = {0, 0, 9};
    // An array with room is filled in place and returned as is; slots past the set's size keep
    // their old value, so the 9 survives.
    assertSame(big, set.toArray(big));
    assertArrayEquals(new int[] {keys[0], keys[1], 9}, big);
    // Sorting first keeps the check independent of the order toArray returns.
    Arrays.sort(keys);
    assertArrayEquals(new int[] {5, 7}, keys);
    FastIntSet copy = new FastIntSet();
    for (IntObjectMap.Entry<Object> e : set.entrySet())
      copy.add(e.getKey());
    assertEquals(set, copy);
  }
  
  @Test
  public void equalsByMembers() {
    // b is shared and filled in a different order, so equality and hashCode are compared across
    // both modes and insertion orders.
    FastIntSet a = of(1, 2), b = new FastIntSet().shared();
    b.add(2);
    b.putIfAbsent(1);
    assertEquals(a, b);
    assertEquals(a.hashCode(), b.hashCode());
    b.add(3);
    assertNotEquals(a, b);
  }
  
  @Test
  public void sharedAddsEachValueOnce() throws Exception {
    final FastIntSet set = new FastIntSet();
    // shared() returns the same instance, so the tasks below use the object that set refers to.
    assertSame(set, set.shared());
    // Each of the four tasks tries 0 to 9999; every value must report true exactly once across all
    // threads, so the summed count and the size both equal 10000.
    Callable<Integer> task = () -> {
      int added = 0;
      for (int i = 0; i < 10000; i++)
        if (set.putIfAbsent(i))
          added++;
      return added;
    };
    ExecutorService pool = Executors.newFixedThreadPool(4);
    int total = 0;
    for (Future<Integer> f : pool.invokeAll(Collections.nCopies(4, task)))
      total += f.get();
    pool.shutdown();
    assertEquals(10000, total);
    assertEquals(10000, set.size());
  }
}
