/*
 * Finds the first child of an element whose document root has a "uri" attribute equal, by ordinal
 * comparison, to the given URI. When no child matches, a new child comes from the element's child
 * factory, and its part name is set to markup for an empty p:ext element carrying that URI.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlAttribute;

public class ExtensionLocator
{
	public static ExtensionData getOrCreateExtension(ElementBase2 data, String uri)
	{
		ExtensionData result = findExtension(data, uri);

		if (result == null)
		{
			result = (ExtensionData)data.getChildFactory().invoke();
			result.setPartName(StringHelper.format("<p:ext uri=\"{0}\" xmlns:p=\"{1}\" xmlns:p15=\"{2}\"></p:ext>", uri, "http://schemas.openxmlformats.org/presentationml/2006/main", "http://schemas.microsoft.com/office/powerpoint/2012/main"));

		}

		return result;
	}

	private static ExtensionData findExtension(ElementBase2 data, String uri)
	{
		if (data == null)
		{
			return null;
		}

		for (ShapeFillSource child : data.getChildren())
		{
			// A child whose root has no uri attribute is passed over rather than causing a
			// failure.
			XmlAttribute attribute = child.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
			if (attribute != null && StringHelper.equalsOrdinal(attribute.getValue(), uri))
			{
				return (ExtensionData)child;
			}
		}

		return null;
	}
}
