/*
 * Models an element holding an unsigned outline level and an ordered list of IndexSourceStyle
 * children. Parsing reads the outline level from the attributes, then walks the element's content,
 * building an IndexSourceStyle from the reader for each child whose name looks up to entry 0 and
 * skipping every other element subtree. reset creates the list that parsing appends to; without it
 * indexSourceStyles stays null. writeElement reverses the parse, writing the outline level and
 * then each stored child under the text prefix, in the order the children were read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class IndexSourceStyles extends ElementBase3
{
	/**
	 * Holds an unsigned 32-bit value in a long; parsing keeps only the low 32 bits, and it stays 0
	 * when the attribute is absent.
	 */
	private long outlineLevel;

	private List<IndexSourceStyle> indexSourceStyles;

	private com.aspose.slides.internal.odf.IndexSourceStyle.AddIndexSourceStyleDelegate addDelegate;

	private com.aspose.slides.internal.odf.IndexSourceStyle.AppendIndexSourceStyleDelegate appendDelegate;

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean recognized = true;

			switch (attributeNames.lookup(reader.getName()))
			{
				// Masking keeps the low 32 bits: "7" stays 7, while "-1" becomes 4294967295, which
				// uintToString later writes back unchanged.
				case 1:
					// stored as an unsigned 32-bit value
					outlineLevel = XmlValueConverter.parseLong(reader
						.getValue()) & 0xffffffffL;
					break;
				default:
					recognized = false;
					break;
			}

			// fall back to the attribute's local name
			if (!recognized)
			{
				switch (attributeNames.lookup(qualifiedName(reader)))
				{
					case 1:
						outlineLevel = XmlValueConverter.parseLong(reader
							.getValue()) & 0xffffffffL;
						break;
					default:
						break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String name = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean alreadyAtNextNode = false;

		while ((alreadyAtNextNode && !reader.isEof()) 
			|| reader.read())
		{
			alreadyAtNextNode = false;

			// 15 is the end element node of this element
			if (reader.getNodeType() == XmlReader.END_ELEMENT 
				&& StringHelper.equalsOrdinal(reader.getName(), name))
			{
				break;
			}

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.lookup(reader.getName()))
				{
					case 0:
					{
						// The child reads its own attributes and content from the shared reader;
						// continue without the flag lets the next read() move past where the child
						// stopped.
						IndexSourceStyle e = new IndexSourceStyle(reader);
						indexSourceStyles.addItem(e);
						continue;
					}
					default:
					{
						// Any element other than the table's entry 0 is dropped whole, its subtree
						// included.
						reader.skip();
						alreadyAtNextNode = true;
						continue;
					}
				}
			}
		}
	}

	@Override
	protected void reset()
	{
		// A fresh empty list, so children from an earlier parse are not kept.
		indexSourceStyles = new List<IndexSourceStyle>();
	}

	@Override
	protected void initDelegates()
	{
		// Each anonymous subclass only supplies its identifier string through getDelegateId; in
		// the code here the two objects are just stored in fields.
		addDelegate = new IndexSourceStyle.AddIndexSourceStyleDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStylesElementData.AddIndexSourceStyleInternal()";
			}
		};

		appendDelegate = new IndexSourceStyle.AppendIndexSourceStyleDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStylesElementData.AppendIndexSourceStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStyleElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	private static final AttributeNameTable attributeNames = new AttributeNameTable(
		"index-source-style", "text:outline-level");

	public IndexSourceStyles(XmlReader reader)
	{
		parseFrom(reader);
	}

	public IndexSourceStyles()
	{
		initDefaults();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Written on every call, so an element parsed without the attribute gains
		// text:outline-level="0".
		writer.writeUriAttribute("text:outline-level", XmlValueConverter
			.uintToString(outlineLevel));
		Iterator iterator = indexSourceStyles.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((IndexSourceStyle) iterator.next()).writeElement("text", writer, "index-source-style");
			}
		}
		finally
		{
			// Runs even when writing a child throws, so an iterator that holds resources is
			// released either way.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public static abstract class AppendIndexSourceStylesDelegate extends Delegate
	{
	}

	public static abstract class AddIndexSourceStylesDelegate extends Delegate
	{
	}

	public static abstract class AddIndexSourceStyleDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class AppendIndexSourceStyleDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
