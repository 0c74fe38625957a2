/*
 * Holds three optional string attributes, namespaceUri, name and url, read from one element and
 * written back only when set. readAttributes tries each attribute's local name first and falls
 * back to its qualifiedName. parseElement skips every child element. reset sets nothing, so a new
 * object keeps all three fields null and writes a bare element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SmartTagType extends ElementBase3
{
	public abstract static
	class SmartTagTypeHandler extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public abstract static
	class SmartTagTypeFactory extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	private String namespaceUri;
	/**
	 * parseElement has a local variable also called name, which is why the attribute code uses
	 * this.name.
	 */
	private String name;
	private String url;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		// This local holds the element's tag name, not the name attribute.
		String name = r.getLocalName();
		readAttributes(r);
		if (r.isEmptyElement()) return;
		// a skipped element already leaves the reader on the following node
		for (boolean skipped = false; skipped && !r.isEof() || r.read();)
		{
			if (r.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(r.getLocalName(), name))
				break;
			skipped = false;
			switch (r.getNodeType())
			{
				case XmlReader.ELEMENT:
				{
					// With only a default branch, every child element is skipped, and skipped
					// stops the header from reading past the node skip() left.
					switch (attributeNames.indexOf(r.getLocalName()))
					{
						default:
						{
							r.skip();
							skipped = true;
							break;
						}
					}
					break;
				}
				default:
					break;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		while (r.moveToNextAttribute())
		{
			// Any attribute whose full name is exactly xmlns is passed over before lookup.
			if ("xmlns".equals(r.getName())) continue;
			// Cleared when the local name is not in the table, which triggers a second lookup by
			// qualifiedName. A name that misses both lookups is dropped.
			boolean isPrefixed = true;
			switch (attributeNames.indexOf(r.getLocalName()))
			{
				case 0:
				{
					namespaceUri = r.getValue();
					break;
				}
				case 1:
				{
					this.name = r.getValue();
					break;
				}
				case 2:
				{
					url = r.getValue();
					break;
				}
				default:
				{
					isPrefixed = false;
					break;
				}
			}
			if (!isPrefixed)
				switch (attributeNames.indexOf(qualifiedName(r)))
				{
					case 0:
					{
						namespaceUri = r.getValue();
						break;
					}
					case 1:
					{
						this.name = r.getValue();
						break;
					}
					case 2:
					{
						url = r.getValue();
						break;
					}
				}
		}
		// Returns the reader to the element node so parseElement continues from the element rather
		// than from an attribute.
		r.moveToElement();
	}

	public SmartTagType(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		parseFrom(r);
	}

	public SmartTagType()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String ns, UriMappingWriter w, String name)
	{
		w.writeStartElement(ns, name, null);
		// Null means the attribute was never read, so it is left out. An empty string is still
		// written.
		if (namespaceUri != null)
			w.writeUriAttribute("namespaceUri", namespaceUri);
		if (this.name != null)
			w.writeUriAttribute("name", this.name);
		if (url != null)
			w.writeUriAttribute("url", url);
		w.writeEndElement();
	}

	/**
	 * Table positions are the case labels: namespaceUri is 0, name is 1 and url is 2.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable
			(
					new String[]
							{
									"namespaceUri",
									"name",
									"url"
							}
			);
}
