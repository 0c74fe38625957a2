/*
 * Transition value exposing one direction code, stored as a long.
 */
package com.aspose.slides;

public interface IOrientationTransition
{
	long getDirection();
}
