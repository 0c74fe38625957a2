/*
 * Transition value with one int direction code.
 */
package com.aspose.slides;

public interface ISideDirectionTransition
{
	int getDirection();
}
