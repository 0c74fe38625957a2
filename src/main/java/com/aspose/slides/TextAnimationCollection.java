package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/** The text builds of a slide, in the order of its build list. */
public class TextAnimationCollection implements IGenericEnumerable<ITextAnimation>
{
	private final List<ITextAnimation> items = new List<ITextAnimation>();

	public final int getCount()
	{
		return items.size();
	}

	/** Appends and returns a new text animation. */
	final TextAnimation add()
	{
		TextAnimation animation = new TextAnimation();
		items.addItem(animation);
		return animation;
	}

	final void addTextAnimation(TextAnimation animation)
	{
		items.addItem(animation);
	}

	public final IGenericEnumerator<ITextAnimation> iterator()
	{
		return items.iterator();
	}
}
