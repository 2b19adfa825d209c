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
		for (int i = 0; i < 100; i++)
		{
			int n = random.nextInt(10);
			assertTrue(n >= 0 && n < 10);
		}
	}
}
