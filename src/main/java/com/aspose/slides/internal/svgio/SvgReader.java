/*
 * Parses SVG text with the StAX stream reader and builds the tree in one pass. Each start tag
 * yields an element from the factory, which is filled with namespace declarations and attributes,
 * attached to the element on top of a stack of open elements, and then pushed. Each end tag pops
 * the stack, and character data goes to the element on top. A stream error is rethrown as
 * SvgLoadException with its message.
 */
package com.aspose.slides.internal.svgio;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.cssstyle.SvgTextNode;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svg3.SvgDocument;
import com.aspose.slides.internal.svg3.SvgElementFactory;
import com.aspose.slides.internal.svg3.SvgLoadException;
import java.io.StringReader;
import java.util.ArrayDeque;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads SVG markup into an element tree. Each element becomes the class the element factory
 * gives for its name; its attributes keep their prefixed names ("xlink:href", "xml:space") and
 * namespace declarations are kept as attributes. Character data becomes rawText children. No DTD
 * or external entity is loaded.
 */
public final class SvgReader
{
	private SvgReader()
	{
	}

	public static SvgDocument read(String text)
	{
		if (text == null)
		{
			throw new ArgumentException("text");
		}

		XMLInputFactory factory = XMLInputFactory.newInstance();
		// With DTD support and external entities off, the parser loads nothing beyond the given
		// text; coalescing joins adjacent character data into one event, so a run of text becomes
		// one text node instead of several.
		factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);

		SvgDocument document = new SvgDocument();
		// Elements whose end tag has not yet been read; the top is the parent of whatever comes
		// next.
		ArrayDeque<CssStyleElement> open = new ArrayDeque<CssStyleElement>();
		try
		{
			XMLStreamReader reader = factory.createXMLStreamReader(new StringReader(text));
			try
			{
				while (reader.hasNext())
				{
					switch (reader.next())
					{
						case XMLStreamReader.START_ELEMENT:
						{
							CssStyleElement element = SvgElementFactory.create(reader.getLocalName());
							// StAX reports namespace declarations apart from attributes, so they
							// are copied back: the default one as "xmlns" and a prefixed one as
							// "xmlns:prefix", with a null URI stored as "".
							for (int i = 0; i < reader.getNamespaceCount(); i++)
							{
								String prefix = reader.getNamespacePrefix(i);
								String uri = reader.getNamespaceURI(i);
								element.attributes.setAttribute(
									prefix == null || prefix.length() == 0 ? "xmlns" : "xmlns:" + prefix,
									uri == null ? "" : uri);
							}
							for (int i = 0; i < reader.getAttributeCount(); i++)
							{
								String prefix = reader.getAttributePrefix(i);
								String name = reader.getAttributeLocalName(i);
								element.attributes.setAttribute(
									prefix == null || prefix.length() == 0 ? name : prefix + ":" + name,
									reader.getAttributeValue(i));
							}
							// An element with no open parent is top-level; only the first one
							// becomes the root, so the root is never replaced once it is set.
							if (open.isEmpty())
							{
								if (document.root == null)
									document.root = element;
							}
							else
							{
								open.peek().addChild(element);
							}
							open.push(element);
							break;
						}
						case XMLStreamReader.END_ELEMENT:
							// Each pop matches the push of its start tag, because the parser
							// reports end tags only in nesting order.
							open.pop();
							break;
						case XMLStreamReader.CHARACTERS:
						case XMLStreamReader.CDATA:
						case XMLStreamReader.SPACE:
						{
							// Text outside the root element is not part of the tree.
							if (!open.isEmpty() && reader.getTextLength() > 0)
							{
								open.peek().addChild(new SvgTextNode(reader.getText()));
							}
							break;
						}
						default:
							break;
					}
				}
			}
			finally
			{
				// Closing in finally releases the reader even when parsing throws.
				reader.close();
			}
		}
		catch (XMLStreamException e)
		{
			throw new SvgLoadException(e.getMessage());
		}
		return document;
	}
}
