/*
 * Maps an element with two attributes, a boolean embed and a show value converted through
 * IntLookup, to fields and back. readAttributes matches each attribute by local name first and
 * falls back to qualifiedName. parseElement skips every child element. writeElement leaves out any
 * attribute that still holds its default, which is false for embed and the value IntLookup gives
 * for "all" for show.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShowEmbedOptions extends ElementBase3
{
	public abstract static
	class ShowEmbedHandler extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract void handle(ShowEmbedOptions element);
	}

	public abstract static
	class ShowEmbedFactory extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	private boolean embed;
	private int show;
	/**
	 * Computed once, so reset and writeElement compare against the same value.
	 */
	public static final int defaultShow = IntLookup.parse("all");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		String name = r.getLocalName();
		readAttributes(r);
		// An element with no content needs no child loop once its attributes are read.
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
					// This switch has only a default branch, so every child element is skipped
					// whatever its name.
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
		// Visits attributes one at a time and passes over any attribute whose full name is exactly
		// xmlns.
		while (r.moveToNextAttribute())
		{
			if ("xmlns".equals(r.getName())) continue;
			// Stays true only if the local name is found in the table; otherwise a second lookup
			// by qualifiedName runs, and a name that misses both is ignored.
			boolean isPrefixed = true;
			switch (attributeNames.indexOf(r.getLocalName()))
			{
				case 0:
				{
					embed = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(r.getValue());
					break;
				}
				case 1:
				{
					// A repeated attribute overwrites the earlier value, so the last one wins.
					show = IntLookup.parse(r.getValue());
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
						embed = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(r.getValue());
						break;
					}
					case 1:
					{
						show = IntLookup.parse(r.getValue());
						break;
					}
				}
		}
		// Moves the reader back from the last attribute to the element node, so parseElement's
		// empty check and read loop start from the element.
		r.moveToElement();
	}

	public ShowEmbedOptions(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		parseFrom(r);
	}

	public ShowEmbedOptions()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// These defaults match what writeElement leaves out, so a fresh object writes a bare
		// element.
		embed = false;
		show = defaultShow;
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
		// embed is written only when true, so false is left as the default.
		if (embed)
			w.writeUriAttribute("embed", embed ? "1" : "0");
		// For example, a show parsed from "all" equals defaultShow and is not written.
		if (show != defaultShow)
			w.writeUriAttribute("show", IntLookup.format(show));
		w.writeEndElement();
	}

	/**
	 * The table positions are the case labels in readAttributes: embed is 0 and show is 1.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable
			(
					new String[]
							{
									"embed",
									"show"
							}
			);
}
