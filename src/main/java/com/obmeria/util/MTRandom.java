/*
 * Lazily creates one shared java.util.Random per class loader and hands the same object to every
 * caller.
 */
package com.obmeria.util;

import java.util.Random;

public class MTRandom
{
	private Random _random;

	private MTRandom()
	{
		_random = new Random();
	}

	public Random getSecureRandom()
	{
		return _random;
	}

	public static final MTRandom getInstance()
	{
		return SingletonHolder._instance;
	}

	/**
	 * The JVM initializes this class once, on the first getInstance call, so exactly one instance
	 * is built.
	 */
	private static class SingletonHolder
	{
		protected static final MTRandom _instance = new MTRandom();
	}
}
