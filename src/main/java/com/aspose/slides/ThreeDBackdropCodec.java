/*
 * Writing stores nothing from a 3-D backdrop; it only warns, at level 2, through the write context
 * when the normal or up vector has a nonzero component.
 */
package com.aspose.slides;

/** @exclude */
class ThreeDBackdropCodec
{

	static void readBackdrop(IBackdrop3DScene backdrop, com.aspose.slides.internal.ole2.PropertyContainer properties, com.aspose.slides.internal.ole2.PropertyContainer context)
	{
	}

	static void writeBackdrop(IBackdrop3DScene backdrop, com.aspose.slides.internal.ole2.PropertyContainer properties, com.aspose.slides.internal.ole2.PropertyContainer context, SlideWriteContext ctx)
	{
		backdrop.getAnchorPoint();
		float[] v1 = backdrop.getNormalVector();
		float[] v2 = backdrop.getUpVector();

		// Returns with no warning only when all six components are zero; an up vector of (0,1,0)
		// alone reaches the warning.
		if (v1[0] == 0 && v1[1] == 0 && v1[2] == 0 &&
			v2[0] == 0 && v2[1] == 0 && v2[2] == 0)
			return;

		ctx.warn("Serialization of the Backdrop3DScene is not imlemented yet.", 2);
	}
}
