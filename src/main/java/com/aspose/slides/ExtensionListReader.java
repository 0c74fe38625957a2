package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionListParser;
import com.aspose.slides.internal.odf.PresentationElementData;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Keeps the extension list of the presentation element, so that the extensions (among them the
 * sections) are at hand when the slides have been loaded and are written back on saving.
 */
class ExtensionListReader extends ChartParserBase
{
	private static final String PRESENTATIONML_NAMESPACE = "http://schemas.openxmlformats.org/presentationml/2006/main";

	ExtensionListReader(PackageItem part, PresentationLoadState loadState)
	{
		super(part, loadState);
	}

	final void read(IPresentation presentation)
	{
		beginRead();
		try
		{
			while (getReader().read())
			{
				// Node type 1 is an element.
				if (getReader().getNodeType() == XmlReader.ELEMENT
						&& PRESENTATIONML_NAMESPACE.equals(getReader().getNamespaceURI())
						&& "presentation".equals(getReader().getLocalName()))
				{
					PresentationElementData element = new PresentationElementData(getReader());
					((Presentation) presentation).getPresentationData().setExtList((ExtensionListParser) element.getExtensionList());
					return;
				}
			}
		}
		finally
		{
			endRead();
		}
	}
}
