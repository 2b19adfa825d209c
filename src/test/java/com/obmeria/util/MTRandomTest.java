/*
 * Checks that repeated getInstance() calls return one MTRandom, whose getSecureRandom() returns
 * the same Random each time.
 */
package com.obmeria.util;

import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Test;

public class MTRandomTest
{
	@Test
	public void oneSharedSource()
	{
		assertSame(MTRandom.getInstance(), MTRandom.getInstance());
		Random random = MTRandom.getInstance().getSecureRandom();
		assertSame(random, MTRandom.getInstance().getSecureRandom());
	}
}
