/*
 * Options exposing an int conformance code and a warning callback.
 */
package com.aspose.slides;

public interface IPptxOptions
{
	int getConformance();
	IWarningCallback getWarningCallback();
}
