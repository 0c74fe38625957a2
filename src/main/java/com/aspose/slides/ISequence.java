/*
 * Animation effects for shapes: creates effects from type, subtype, preset class and trigger
 * codes, looks them up or removes them by shape, clears all, iterates typed effects and exposes a
 * trigger shape.
 */
package com.aspose.slides;

import java.util.Iterator;

public interface ISequence
{
	IEffect addEffect(IShape shape, int effectType, int effectSubtype, int presetClassType, int triggerType);
	void clear();
	int getCount();
	IEffect[] getEffectsByShape(IShape shape);
	IShape getTriggerShape();
	void removeByShape(IShape shape);
	Iterator<IEffect> iterator();
}
