package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The view properties of a presentation as read from its package: the viewPr element, kept to be
 * written back, and the order and collapse state of the slides in the outline view.
 */
class ViewPropertiesState
{
	private com.aspose.slides.internal.odf.ViewPropertiesElementData viewProperties;
	private Dictionary<IBaseSlide, Boolean> slidesOrder;

	final com.aspose.slides.internal.odf.ViewPropertiesElementData getViewProperties()
	{
		return viewProperties;
	}

	final void setViewProperties(com.aspose.slides.internal.odf.ViewPropertiesElementData value)
	{
		viewProperties = value;
	}

	/**
	 * Whether each slide listed in the outline view is collapsed; null when the outline view
	 * lists no slide.
	 */
	final Dictionary<IBaseSlide, Boolean> getSlidesOrder()
	{
		return slidesOrder;
	}

	final void setSlidesOrder(Dictionary<IBaseSlide, Boolean> value)
	{
		slidesOrder = value;
	}
}
