/*
 * Fills a shared FastIntSet with a repeated literal and two random values, then prints its size,
 * two membership checks and its elements.
 */
import com.obmeria.gameserver.util.FastIntSet;
import com.obmeria.util.MTRandom;
import java.util.Arrays;
import java.util.Random;

public class Example {
  public static void main(String[] args) {
    FastIntSet ids = new FastIntSet().shared();
    Random random = MTRandom.getInstance().getSecureRandom();
    ids.addAll(new int[] {7, 42, 7});
    // nextInt(1000) gives 0 to 999, so each added value lies in 1000 to 1999, and two equal draws
    // leave size 3 instead of 4.
    ids.add(1000 + random.nextInt(1000));
    ids.add(1000 + random.nextInt(1000));
    System.out.println("size: " + ids.size());
    System.out.println("contains 42: " + ids.contains(42) + ", contains 8: " + ids.contains(8));
    System.out.println("toArray: " + Arrays.toString(ids.toArray()));
  }
}
