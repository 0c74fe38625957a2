package com.aspose.slides;

import com.aspose.slides.internal.odf.FrameElement2;

/**
 * Where the text of an ODP frame takes its inherited paragraph properties from: the frame's
 * presentation style (whose parent, such as "...-outline1", carries the outline levels).
 */
final class PropertiesProviderContext
{
	private final FrameElement2 frame;

	PropertiesProviderContext(FrameElement2 frame)
	{
		this.frame = frame;
	}

	/**
	 * The name of the frame's presentation style (presentation:style-name).
	 */
	final String getStyleId()
	{
		return frame.getPresentationStyleName();
	}
}
