/*
 * Exposes an animation's build type as a plain int.
 */
package com.aspose.slides;

public interface ITextAnimation
{
	int getBuildType();
}
