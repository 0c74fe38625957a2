package com.aspose.slides;

import java.util.Iterator;

public interface ISequence
{
	void clear();
	int getCount();
	IEffect[] getEffectsByShape(IVideoFrame videoFrame);
	Object getTriggerShape();
	Iterator<IEffect> iterator();
}
