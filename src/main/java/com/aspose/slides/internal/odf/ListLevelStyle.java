/*
 * Reads and writes one list-level style element: text alignment, label spacing and width, font
 * name, size, vertical placement and any child elements. parseElement reads attributes through
 * readStyleAttributes, converting alignment, vertical relation and vertical position to int codes
 * and keeping the rest as strings, then stores every child element as an AnyElement. writeElement
 * writes back each attribute that is set, turning codes into text through the same converters, and
 * then the children. The setters let callers change values before writing. reset must have run
 * first, because it creates the children list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

import java.util.Iterator;

public class ListLevelStyle extends ElementBase3
{
	// 0 means not set for the int-valued fields
	private int textAlign;
	/**
	 * Length and name values are kept as raw strings; null means the attribute is left out when
	 * writing.
	 */
	private String spaceBefore;
	private String minLabelWidth;
	private String minLabelDistance;
	private String fontName;
	private String width;
	private String height;
	private int verticalRel;
	private int verticalPos;
	private String y;
	private List<AnyElement> children;
	private ElementDataBase.ElementAdder addAnyElementDelegate;
	private AnyElement.AnyElementAppender appendAnyElementDelegate;

	public abstract static class ListLevelFactory extends DelegateBase
	{
		public abstract ListLevelStyle create();

	}

	public abstract static class ListLevelDelegate extends DelegateBase
	{
	}


	/**
	 * Indices 0 to 9 map directly onto the fields in both switches of readStyleAttributes; no
	 * index is used for child elements.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
		"fo:text-align", "text:space-before", "text:min-label-width", "text:min-label-distance", "style:font-name",
		"fo:width", "fo:height", "style:vertical-rel", "style:vertical-pos", "svg:y");

	@Override protected void parseElement(XmlReader reader)
	{
		// Captured before the attributes are read so that the loop can stop at this element's own
		// end tag.
		String elementName = reader.getName();
		readStyleAttributes(reader);
		// After moveToElement in readStyleAttributes, this asks about the element and not about
		// its last attribute; a self-closing element has no children to read.
		if (reader.isEmptyElement())
		{
			return;
		}

		// read child nodes until the end tag of this element
		for (boolean skip = false; (skip && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT ||
			!StringHelper.areEqual(reader.getName(), elementName)); skip = false)
		{
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Only a default case exists, so every child element, whatever its name, becomes
				// an AnyElement in document order.
				switch(attributeNames.lookup(reader.getName()))
				{
					default:
					{
						{
							AnyElement anyElement = new AnyElement(reader);
							children.addItem(anyElement);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Matches on getName() first, then on attributeKey(reader). Both switches must keep the same
	 * index-to-field mapping, which follows the table's order from 0 to 9. A later duplicate
	 * attribute wins. Unrecognised attributes are dropped.
	 */
	private void readStyleAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean processed = true;
			// For example, text:min-label-width gives index 2 and sets minLabelWidth without
			// conversion.
			switch (attributeNames.lookup(reader.getName())){
			case 0:
				textAlign = TextAlignConverter.parse(reader.getValue());
				break;
			case 1:
				spaceBefore = reader.getValue();
				break;
			case 2:
				minLabelWidth = reader.getValue();
				break;
			case 3:
				minLabelDistance = reader.getValue();
				break;
			case 4:
				fontName = reader.getValue();
				break;
			case 5:
				width = reader.getValue();
				break;
			case 6:
				height = reader.getValue();
				break;
			case 7:
				// The value is converted to an int code here and converted back to text by
				// formatFamily in writeElement.
				verticalRel = StyleFamilyNames.parseFamily(reader.getValue());
				break;
			case 8:
				verticalPos = VerticalPosConverter.parse(reader.getValue());
				break;
			case 9:
				y = reader.getValue();
				break;
			default:
				processed = false; break;
			}

			if (processed)
			{
				continue;
			}

			// fall back to the alternative attribute key
			switch (attributeNames.lookup(qualifiedName(reader))){
			case 0:
				textAlign = TextAlignConverter.parse(reader.getValue());
				break;
			case 1:
				spaceBefore = reader.getValue();
				break;
			case 2:
				minLabelWidth = reader.getValue();
				break;
			case 3:
				minLabelDistance = reader.getValue();
				break;
			case 4:
				fontName = reader.getValue();
				break;
			case 5:
				width = reader.getValue();
				break;
			case 6:
				height = reader.getValue();
				break;
			case 7:
				verticalRel = StyleFamilyNames.parseFamily(reader.getValue());
				break;
			case 8:
				verticalPos = VerticalPosConverter.parse(reader.getValue());
				break;
			case 9:
				y = reader.getValue();
				break;
			default:
				break;
			}

		}
		// Moves back from the last attribute to the element node before parseElement continues.
		reader.moveToElement();
	}

	public ListLevelStyle(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ListLevelStyle()
	{
		initDefaults();
	}

	@Override protected void reset()
	{
		// 0 is the not-set code, so after reset none of the three converted attributes is written.
		textAlign = 0;
		verticalRel = 0;
		verticalPos = 0;
		// parseElement and writeElement both use this list, so it must exist before either of them
		// runs.
		children = new List<AnyElement>();
	}

	@Override protected void initDelegates()
	{
		{
			addAnyElementDelegate = new ElementDataBase.ElementAdder() {
					@Override
					public  String getDelegateId()
					{
						return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData.AddAnyElementInternal()";
					}
				};
			appendAnyElementDelegate = new AnyElement.AnyElementAppender() {
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
				}

				@Override
				public void append(AnyElement anyElement)
				{
					{
						// Appending keeps the call order and performs no duplicate or null check.
						addChild(anyElement);
					}
				}

			};
		}
	}

	@Override protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Any code equal to 0, whether it comes from reset or from a converter, is treated as
		// unset and not written.
		if (textAlign != 0)
		{
			writer.writeUriAttribute("fo:text-align", TextAlignConverter.format(textAlign));
		}
		if (spaceBefore != null)
		{
			writer.writeUriAttribute("text:space-before", spaceBefore);
		}
		if (minLabelWidth != null)
		{
			writer.writeUriAttribute("text:min-label-width", minLabelWidth);
		}
		if (minLabelDistance != null)
		{
			writer.writeUriAttribute("text:min-label-distance", minLabelDistance);
		}
		if (fontName != null)
		{
			writer.writeUriAttribute("style:font-name", fontName);
		}
		if (width != null)
		{
			writer.writeUriAttribute("fo:width", width);
		}
		if (height != null)
		{
			writer.writeUriAttribute("fo:height", height);
		}
		if (verticalRel != 0)
		{
			writer.writeUriAttribute("style:vertical-rel", StyleFamilyNames.formatFamily(verticalRel));
		}
		if (verticalPos != 0)
		{
			writer.writeUriAttribute("style:vertical-pos", VerticalPosConverter.format(verticalPos));
		}
		if (y != null)
		{
			writer.writeUriAttribute("svg:y", y);
		}
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				AnyElement child = (AnyElement)iterator.next();
				// Children follow all attributes, in list order, each written with an empty prefix
				// and an empty name.
				child.writeElement("", writer, "");
			}
		}
		finally
		{
			// Disposal runs in finally, so it also happens when a child write throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	private void addChild(AnyElement anyElement)
	{
		children.addItem(anyElement);
	}

	public final String getSpaceBefore()
	{
		return spaceBefore;
	}
	/**
	 * Passing null removes text:space-before from the written element; the value is not checked.
	 */
	public final void setSpaceBefore(String value)
	{
		spaceBefore = value;
	}
	public final String getMinLabelWidth()
	{
		return minLabelWidth;
	}
	public final void setMinLabelWidth(String value)
	{
		minLabelWidth = value;
	}
	public final String getWidth()
	{
		return width;
	}
	public final void setWidth(String value)
	{
		width = value;
	}
	public final void setHeight(String value)
	{
		height = value;
	}
	/**
	 * Passing 0 makes writeElement omit vertical-rel, and any other value is formatted by
	 * StyleFamilyNames.formatFamily.
	 */
	public final void setVerticalRel(int value)
	{
		verticalRel = value;
	}
	/**
	 * Passing 0 makes writeElement omit vertical-pos, and any other value is formatted by
	 * VerticalPosConverter.
	 */
	public final void setVerticalPos(int value)
	{
		verticalPos = value;
	}
}
