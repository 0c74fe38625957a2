/*
 * Exposes three read-only views of animation: the interactive sequence collection, the main
 * sequence and an enumerable of text animations.
 */
package com.aspose.slides;

public interface IAnimationTimeLine
{
	ISequenceCollection getInteractiveSequences();
	ISequence getMainSequence();
	com.aspose.slides.Collections.Generic.IGenericEnumerable<ITextAnimation> getTextAnimationCollection();
}
