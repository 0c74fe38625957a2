/*
 * A single callback that takes an IWarningInfo and returns an int.
 */
package com.aspose.slides;

public interface IWarningCallback
{
	int warning(IWarningInfo warningInfo);
}
