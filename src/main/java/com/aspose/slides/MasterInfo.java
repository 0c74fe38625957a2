package com.aspose.slides;

import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;

/**
 * Handler of the background shape of a binary (PPT) slide: the shape's properties describe the
 * slide's background, which BackgroundHelper applies to it.
 */
class MasterInfo extends SlideComponentWrapper
{
    MasterInfo(ShapeRecordContext shape)
    {
        super(shape);
    }

    /**
     * The property container of the background shape; null when the shape has none.
     */
    final OleDocumentSummaryProperty getSummaryProperty()
    {
        return getDrawingSpec();
    }

    /**
     * The loader of the slide the background belongs to.
     */
    final SlideLoader getSlideNode()
    {
        return getPresentationContext();
    }

    final BackgroundImpl getBackground()
    {
        return (BackgroundImpl) getPresentationContext().getSlide().getBackground();
    }
}
