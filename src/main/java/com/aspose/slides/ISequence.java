package com.aspose.slides;

import java.util.Iterator;

public interface ISequence
{
	void clear();
	int getCount();
	IEffect[] getEffectsByShape(IShape shape);
	IShape getTriggerShape();
	void removeByShape(IShape shape);
	Iterator<IEffect> iterator();
}
