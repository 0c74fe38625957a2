/*
 * Read-only blur settings: a grow flag and a double radius.
 */
package com.aspose.slides;

public interface IBlur
{
	boolean getGrow();
	double getRadius();
}
