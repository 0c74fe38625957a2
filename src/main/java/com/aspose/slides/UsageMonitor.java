/*
 * A single shared instance accumulates a pending amount and a pending count, each under its own
 * lock. The add methods do nothing while the ContextHolder tracking state is 0. Otherwise they add
 * the value and, when allowed, may start a FlushThread that calls flushUsage on the ContextHolder
 * instance. The drain methods read a total and zero it under the same lock used for adding.
 */
package com.aspose.slides;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class UsageMonitor
{
	private static UsageMonitor instance = new UsageMonitor();

	private double pendingAmount = 0;

	private long pendingCount = 0;

	private Lock countLock = new ReentrantLock();

	private Lock amountLock = new ReentrantLock();

	private long lastFlushTime = 0;

	private Lock timeLock = new ReentrantLock();

	private final double AMOUNT_THRESHOLD = 100.0;

	private final long COUNT_THRESHOLD = 30;

	private final long MIN_INTERVAL_MS = 5000;

	/**
	 * 12 * 60 * 60 * 1000 is 43,200,000 ms, which fits in int arithmetic before widening to long.
	 */
	private final long MAX_INTERVAL_MS = 12 * 60 * 60 * 1000;

	long sentinelTime = -1;
	int flags = 0;
	Lock flushLock = new ReentrantLock();
	long startTime = -1;
	Lock stateLock = new ReentrantLock();

	// eliminate default constructor
	private UsageMonitor() {}

	public static UsageMonitor getInstance()
	{
		return instance;
	}

	private long getLastFlushTime()
	{
		timeLock.lock();
		try
		{
			return lastFlushTime;
		}
		finally
		{
			timeLock.unlock();
		}
	}

	private void setLastFlushTime(long value)
	{
		timeLock.lock();
		try
		{
			lastFlushTime = value;
		}
		finally
		{
			timeLock.unlock();
		}
	}

	void addAmount(double amount)
	{
		addAmountAndMaybeFlush(amount, true);
	}

	void addAmountAndMaybeFlush(double amount, boolean allowFlush)
	{
		if (ContextHolder.getTrackingState() == 0)
			return;

		double totalAmount = 0;
		amountLock.lock();
		try
		{
			pendingAmount += amount;
			// The total is read under the lock, so the threshold test sees the sum that includes
			// this addition.
			totalAmount = pendingAmount;
		}
		finally
		{
			amountLock.unlock();
		}
		boolean shouldFlush = false;
		if (allowFlush)
		{
			long now = System.currentTimeMillis();
			long lastFlush = getLastFlushTime();
			// lastFlushTime starts at 0, so the first call that is allowed to flush always exceeds
			// twelve hours and flushes.
			if ((now - lastFlush) > MAX_INTERVAL_MS)
			{
				shouldFlush = true;
			}
			else if ((now - lastFlush) > MIN_INTERVAL_MS && totalAmount > AMOUNT_THRESHOLD)
			{
				shouldFlush = true;
			}
			if (shouldFlush)
			{
				// The flush runs on a new thread so the caller does not wait; the flush time is
				// recorded only after the thread starts.
				new FlushThread().start();
				long now2 = System.currentTimeMillis();
				setLastFlushTime(now2);
			}
		}
	}

	void addCount(long count)
	{
		addCountAndMaybeFlush(count, true);
	}

	void addCountAndMaybeFlush(long count, boolean allowFlush)
	{
		if (ContextHolder.getTrackingState() == 0)
			return;

		long totalCount = 0;
		countLock.lock();
		try
		{
			pendingCount += count;
			totalCount = pendingCount;
		}
		finally
		{
			countLock.unlock();
		}
		boolean shouldFlush = false;
		if (allowFlush)
		{
			long now = System.currentTimeMillis();
			long lastFlush = getLastFlushTime();
			if ((now - lastFlush) > MAX_INTERVAL_MS)
			{
				shouldFlush = true;
			}
			else if ((now - lastFlush) > MIN_INTERVAL_MS && totalCount > COUNT_THRESHOLD)
			{
				// Example: 6 s after the last flush, a total of 31 flushes, but 30 does not.
				shouldFlush = true;
			}
			if (shouldFlush)
			{
				new FlushThread().start();
				long now2 = System.currentTimeMillis();
				setLastFlushTime(now2);
			}
		}
	}

	double drainAmount()
	{
		double result = 0;
		amountLock.lock();
		try
		{
			// Reading and zeroing happen under one lock hold, so an addition cannot land between
			// the read and the reset.
			result = pendingAmount;
			pendingAmount = 0;
		}
		finally
		{
			amountLock.unlock();
		}
		return result;
	}

	long drainCount()
	{
		long result = 0;
		countLock.lock();
		try
		{
			result = pendingCount;
			pendingCount = 0;
		}
		finally
		{
			countLock.unlock();
		}
		return result;
	}

	private class FlushThread extends Thread
	{
		@Override
		public void run()
		{
			// When getInstance returns null, the thread ends without flushing.
			ContextHolder ctx = ContextHolder.getInstance();
			if (ctx != null)
				ctx.flushUsage();
		}
	}
}
