/*
 * Same grow and radius getters as IBlur, without extending it.
 */
package com.aspose.slides;

public interface IBlurEffectiveData
{
	boolean getGrow();
	double getRadius();
}
