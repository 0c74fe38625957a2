/*
 * Finds an extension among a parser's children by the uri attribute on each child's document
 * element, and offers a variant that creates one when none matches. Matching is an exact string
 * comparison, and the first match in getChildren order wins.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;

public class ExtensionLookup
{
	public static com.aspose.slides.ms.System.Xml.XmlDocument findExtDocument(ElementBase2 parser, String uri)
	{
		if (parser == null)
			return null;
		ShapeFillSource[] children = parser.getChildren();
		for(ShapeFillSource child : children)
		{
			com.aspose.slides.ms.System.Xml.XmlAttribute atr = child.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
			if (atr != null && StringHelper.areEqual(atr.getValue(), uri))
				return child.getDocument();
		}
		return null;
	}
	public static ExtensionData findExtension(ElementBase2 parser, String uri)
	{
		if (parser == null)
			return null;
		ShapeFillSource[] children = parser.getChildren();
		for(ShapeFillSource child : children)
		{
			com.aspose.slides.ms.System.Xml.XmlAttribute atr = child.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
			if (atr != null && StringHelper.areEqual(atr.getValue(), uri))
				return (ExtensionData)child;
		}
		return null;
	}
	public static ShapeFillSource getOrCreateExtension(ElementBase2 parser, String uri)
	{
		ShapeFillSource ext = findExtension(parser, uri);
		if (ext == null)
		{
			// Unlike the finders, this needs a non-null parser; for the list parsers the factory
			// appends the new child to their items, and its markup is an empty p:ext element that
			// carries the requested uri.
			ext = parser.getChildFactory().invoke();
			ext.setPartName(StringHelper.concat("<p:ext uri=\"", uri, "\" xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"></p:ext>"));
		}
		return ext;
	}
}
