/*
 * An effect with a target shape, timing, behaviors, and int codes for its type, subtype and preset
 * class.
 */
package com.aspose.slides;

public interface IEffect
{
	IBehaviorCollection getBehaviors();
	int getPresetClassType();
	int getSubtype();
	IShape getTargetShape();
	ITiming getTiming();
	int getType();
}
