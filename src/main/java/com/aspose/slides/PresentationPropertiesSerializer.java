package com.aspose.slides;

import com.aspose.slides.internal.odf.PresentationProperties;
import com.aspose.slides.internal.odf.ShowPropertiesParser;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads and writes the presentation properties part (presProps.xml). The model keeps the slide
 * show settings (loop, timings, narration, pen colour) and no print or web settings, so the
 * presentationPr element is written with its showPr child alone.
 */
class PresentationPropertiesSerializer extends ChartParserBase
{
	public PresentationPropertiesSerializer(PackageItem part, PptxMediaExporter exporter)
	{
		super(part, exporter);
	}

	PresentationPropertiesSerializer(PackageItem part, PresentationLoadState loadState)
	{
		super(part, loadState);
	}

	final void readPresentationProperties(IPresentation presentation)
	{
		Presentation pres = (Presentation) presentation;
		beginRead();
		try
		{
			while (getReader().read())
			{
				// Node type 1 is an element.
				if (getReader().getNodeType() == XmlReader.ELEMENT && "presentationPr".equals(getReader().getLocalName()))
				{
					ShowPropertiesParser show = new PresentationProperties(getReader()).getShowPr();
					if (show != null)
					{
						PresentationSettingsData settings = pres.getPresentationSettings();
						settings.setLoop(show.getLoop());
						settings.setUseTimings(show.getUseTimings());
						settings.setNarrationShown(show.getShowNarration());
						if (show.getPenClr() != null)
						{
							ColorFormatImpl penColor = new ColorFormatImpl(pres);
							ColorApplier.applyColor(penColor, show.getPenClr());
							settings.setPenColor(penColor.getColor().getRGB());
						}
					}
					return;
				}
			}
		}
		finally
		{
			endRead();
		}
	}

	final void writePresentationProperties(IPresentation presentation)
	{
		Presentation pres = (Presentation) presentation;
		PresentationSettingsData settings = pres.getPresentationSettings();
		PresentationProperties element = new PresentationProperties();
		ShowPropertiesParser show = new ShowPropertiesParser();
		show.setLoop(settings.isLoop());
		show.setUseTimings(settings.isUseTimings());
		show.setShowNarration(settings.isNarrationShown());
		// A pen colour of 0 is none set: the element is left out.
		if (settings.getPenColor() != 0)
		{
			ColorFormatImpl penColor = new ColorFormatImpl(pres);
			penColor.setColor(new java.awt.Color(settings.getPenColor(), true));
			ColorApplier.applyColorValue(penColor, show.getPenClrFactory().create());
		}
		element.setShowPr(show);
		beginWrite();
		element.writeElement(null, getWriter(), "presentationPr");
		endWrite();
	}
}
