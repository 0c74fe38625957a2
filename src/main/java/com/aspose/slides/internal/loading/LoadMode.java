package com.aspose.slides.internal.loading;

/**
 * How a package is loaded (the loadMode argument of the package load methods).
 */
public final class LoadMode
{
	private LoadMode()
	{
	}

	/**
	 * Every part is read.
	 */
	public static final int DEFAULT = 0;
}
