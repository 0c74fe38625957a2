package com.aspose.slides;

public interface IAnimationTimeLine
{
	ISequenceCollection getInteractiveSequences();
	ISequence getMainSequence();
	Object getTextAnimationCollection();
}
