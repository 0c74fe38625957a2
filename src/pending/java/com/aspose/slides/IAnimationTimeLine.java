package com.aspose.slides;

public interface IAnimationTimeLine
{
	Object getInteractiveSequences();
	ISequence getMainSequence();
	Object getTextAnimationCollection();
}
