package com.aspose.slides.internal.font2;

/**
 * The environment font programs run in; it hands each program the log its errors go to.
 */
public final class PsRuntime
{
	private static final PsRuntime CURRENT = new PsRuntime();

	private final Logging logging = new Logging();

	private PsRuntime()
	{
	}

	public static PsRuntime getCurrent()
	{
		return CURRENT;
	}

	public Logging getLogging()
	{
		return logging;
	}

	/** Makes the error logs of font programs. */
	public static final class Logging
	{
		public ErrorLog createLog()
		{
			return new ErrorLog();
		}
	}
}
