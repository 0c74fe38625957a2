/*
 * Reveal transition settings: a long direction code and a through-black flag.
 */
package com.aspose.slides;

public interface IRevealTransition
{
	long getDirection();
	boolean getThroughBlack();
}
