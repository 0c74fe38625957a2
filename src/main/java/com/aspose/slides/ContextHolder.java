package com.aspose.slides;

/**
 * Holds the metered licence state of the process. Mode 1 means a metered licence is in force; no
 * metered licence can be set in this build, so the mode stays 0 and callers take the unlicensed
 * path. The checks below fail with IllegalStateException while no metered licence is in force.
 */
final class ContextHolder
{
	private static final ContextHolder instance = new ContextHolder();

	/**
	 * 0: no metered licence, 1: a metered licence is in force.
	 */
	private static volatile int mode = 0;

	private ContextHolder()
	{
	}

	static ContextHolder getInstance()
	{
		return instance;
	}

	static ContextHolder getCurrent()
	{
		return instance;
	}

	static ContextHolder ensureContext()
	{
		return instance;
	}

	/**
	 * The metered mode; the other getters below read the same value.
	 */
	static int getState()
	{
		return mode;
	}

	static int getDepth()
	{
		return mode;
	}

	static int getActiveCount()
	{
		return mode;
	}

	/**
	 * Usage is collected only while a metered licence is in force (non-zero).
	 */
	static int getTrackingState()
	{
		return mode;
	}

	/**
	 * Checks that the metered licence is still in force.
	 */
	void activate()
	{
		if (mode != 1)
			throw new IllegalStateException("No metered licence is set.");
	}

	void flush()
	{
		activate();
	}

	void refresh()
	{
		activate();
	}

	void reset()
	{
		activate();
	}

	void ping()
	{
		activate();
	}

	/**
	 * Takes the collected usage out of UsageMonitor. With no metered licence there is nothing to
	 * report it to, so it is dropped.
	 */
	void flushUsage()
	{
		UsageMonitor monitor = UsageMonitor.getInstance();
		monitor.drainAmount();
		monitor.drainCount();
	}
}
