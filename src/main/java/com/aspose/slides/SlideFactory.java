/*
 * Builds a blank slide for the presentation's slide collection with the default layout assigned.
 * The slide is visible, its group frame has zero bounds, and its shape tree gets a fresh effect
 * format with empty name and alternative text.
 */
package com.aspose.slides;

class SlideFactory {

	static Slide newSlide(Presentation presentation)
	{
		ISlideCollection coll = presentation.getSlides();
		
		// The cast assumes getSlides returns a SlideCollection; any other implementation throws
		// ClassCastException.
		Slide slide = new Slide((SlideCollection)coll);
        ILayoutSlide sysLayoutSlide = presentation.getLayoutProvider().getDefaultLayoutSlide();
        
        slide.setLayoutSlide(sysLayoutSlide);
        
		slide.setHidden(false);
		slide.shapeTree.getGroupFrame().setBounds(0.0,0.0,0.0,0.0);
		slide.shapeTree.getGroupFrame().setBoundingRect(new com.aspose.slides.internal.drawing2.FloatRectangle(0.0F,0.0F,0.0F,0.0F));
		slide.shapeTree.setEffectFormat(new EffectFormatImpl(slide.shapeTree));
		slide.shapeTree.setAlternativeText("");
		slide.shapeTree.setName("");
		
		return slide;
	}

}
