/*
 * Presentation component that also reports the slide it belongs to.
 */
package com.aspose.slides;

public interface ISlideComponent extends IPresentationComponent
{
	IBaseSlide getSlide();
}
