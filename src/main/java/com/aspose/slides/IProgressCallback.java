/*
 * Callback receiving progress as a double value through reporting.
 */
package com.aspose.slides;

public interface IProgressCallback
{
	void reporting(double value);
}
