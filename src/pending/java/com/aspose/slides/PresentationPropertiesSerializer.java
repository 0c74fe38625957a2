package com.aspose.slides;

import com.aspose.slides.internal.odf.PresentationProperties;
import com.aspose.slides.internal.opc.PackageItem;

/**
 * Writes the presentation properties part (presProps.xml). The model keeps no show, print or web
 * settings, so the presentationPr element is written without children.
 */
class PresentationPropertiesSerializer extends ChartParserBase
{
	public PresentationPropertiesSerializer(PackageItem part, PptxMediaExporter exporter)
	{
		super(part, exporter);
	}

	final void writePresentationProperties(IPresentation presentation)
	{
		beginWrite();
		new PresentationProperties().writeElement(null, getWriter(), "presentationPr");
		endWrite();
	}
}
