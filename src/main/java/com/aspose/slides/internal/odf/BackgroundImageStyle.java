/*
 * Reads and writes one style element holding frame-like properties: height, margins, borders,
 * border line widths, padding, background colour, shadow and a dynamic-spacing flag, plus an
 * optional background image child and any other child elements. parseElement first reads the
 * attributes into fields through readStyleAttributes, then walks the child elements. A
 * background-image element goes to a BitmapFillElement, and every other element becomes an
 * AnyElement in children. writeElement emits the same data back, writing only attributes that are
 * set. reset must have run before parsing or writing, because it creates the children list both of
 * them use.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

import java.util.Iterator;

public class BackgroundImageStyle extends ElementBase3
{
	/**
	 * Each string field holds the attribute value exactly as read, with no unit parsing; null
	 * means absent, and the attribute is then not written.
	 */
	private String height;
	private String minHeight;
	private String marginLeft;
	private String marginRight;
	private String marginTop;
	private String marginBottom;
	private String margin;
	private String border;
	private String borderTop;
	private String borderBottom;
	private String borderLeft;
	private String borderRight;
	private String borderLineWidth;
	private String borderLineWidthTop;
	private String borderLineWidthBottom;
	private String borderLineWidthLeft;
	private String borderLineWidthRight;
	private String padding;
	private String paddingTop;
	private String paddingBottom;
	private String paddingLeft;
	private String paddingRight;
	private String backgroundColor;
	private String shadow;
	// -1 = not set, 1 = true, otherwise false
	private byte dynamicSpacing;
	/**
	 * Null when no background-image child was read, in which case writeElement writes no image
	 * element.
	 */
	private BitmapFillElement backgroundImage;
	/**
	 * Child elements other than background-image, kept in the order they were read and written
	 * back after the background image.
	 */
	private List<AnyElement> children;
	/**
	 * The delegate objects are created in initDelegates, and each returns a fixed identifier
	 * string from getDelegateId; only the appender does work, by adding to children.
	 */
	private BitmapFillElement.EndHandler addBackgroundImageDelegate;
	private BitmapFillElement.StartHandler setBackgroundImageDelegate;
	private ElementDataBase.ElementAdder addAnyElementDelegate;
	private AnyElement.AnyElementAppender appendAnyElementDelegate;

	public abstract static class AddBackgroundImageDelegate extends DelegateBase
	{
	}

	public abstract static class SetBackgroundImageDelegate extends DelegateBase
	{
	}

	/**
	 * Index 0 is the child element name looked up in parseElement; indices 1 to 25 map to fields
	 * through both switches in readStyleAttributes, so reordering the table means renumbering
	 * those cases.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
		"background-image", "svg:height", "fo:min-height", "fo:margin-left", "fo:margin-right", "fo:margin-top",
		"fo:margin-bottom", "fo:margin", "fo:border", "fo:border-top", "fo:border-bottom", "fo:border-left",
		"fo:border-right", "style:border-line-width", "style:border-line-width-top",
		"style:border-line-width-bottom", "style:border-line-width-left", "style:border-line-width-right",
		"fo:padding", "fo:padding-top", "fo:padding-bottom", "fo:padding-left", "fo:padding-right",
		"fo:background-color", "style:shadow", "style:dynamic-spacing");


	@Override protected void parseElement(XmlReader reader)
	{
		// The name is captured before the attributes are read so that the loop can recognise this
		// element's own end tag.
		String elementName = reader.getName();
		// Attributes are consumed before the child loop starts. If isEmptyElement() is then true, no
		// children are read and children keeps whatever it already held.
		readStyleAttributes(reader);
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
				// The same name table serves child elements, but only index 0 has a case, so a
				// child whose name matches an attribute entry still lands in default.
				switch(attributeNames.lookup(reader.getName()))
				{
					case 0:
					{
						{
							// Built directly from the reader at the child element; a later
							// background-image child replaces this one and nothing of the earlier
							// one is kept.
							backgroundImage = new BitmapFillElement(reader);
						}
						break;
					}
					default:
					{
						{
							AnyElement anyElement = new AnyElement(reader);
							// children must be non-null here, and in this class only reset assigns
							// it.
							children.addItem(anyElement);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Each attribute is matched first on getName() and then on attributeKey(reader). The two
	 * switches must map the same indices to the same fields. A repeated attribute overwrites the
	 * earlier value. xmlns declarations are skipped, and unknown names are dropped.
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
			// The first lookup uses the name as written, including its prefix; for example
			// fo:margin-top gives index 5 and sets marginTop.
			switch (attributeNames.lookup(reader.getName())){
			case 1:
				height = reader.getValue();
				break;
			case 2:
				minHeight = reader.getValue();
				break;
			case 3:
				marginLeft = reader.getValue();
				break;
			case 4:
				marginRight = reader.getValue();
				break;
			case 5:
				marginTop = reader.getValue();
				break;
			case 6:
				marginBottom = reader.getValue();
				break;
			case 7:
				margin = reader.getValue();
				break;
			case 8:
				border = reader.getValue();
				break;
			case 9:
				borderTop = reader.getValue();
				break;
			case 10:
				borderBottom = reader.getValue();
				break;
			case 11:
				borderLeft = reader.getValue();
				break;
			case 12:
				borderRight = reader.getValue();
				break;
			case 13:
				borderLineWidth = reader.getValue();
				break;
			case 14:
				borderLineWidthTop = reader.getValue();
				break;
			case 15:
				borderLineWidthBottom = reader.getValue();
				break;
			case 16:
				borderLineWidthLeft = reader.getValue();
				break;
			case 17:
				borderLineWidthRight = reader.getValue();
				break;
			case 18:
				padding = reader.getValue();
				break;
			case 19:
				paddingTop = reader.getValue();
				break;
			case 20:
				paddingBottom = reader.getValue();
				break;
			case 21:
				paddingLeft = reader.getValue();
				break;
			case 22:
				paddingRight = reader.getValue();
				break;
			case 23:
				backgroundColor = reader.getValue();
				break;
			case 24:
				shadow = reader.getValue();
				break;
			case 25:
				// The byte stored here is turned back into text by writeElement, where -1 is
				// skipped and 1 is written as true.
				dynamicSpacing = parseTriState(reader.getValue());
				break;
			default:
				processed = false; break;
			}

			// Only names the first lookup failed to match reach the second switch.
			if (processed)
			{
				continue;
			}

			// fall back to the alternative attribute key
			switch (attributeNames.lookup(qualifiedName(reader))){
			case 1:
				height = reader.getValue();
				break;
			case 2:
				minHeight = reader.getValue();
				break;
			case 3:
				marginLeft = reader.getValue();
				break;
			case 4:
				marginRight = reader.getValue();
				break;
			case 5:
				marginTop = reader.getValue();
				break;
			case 6:
				marginBottom = reader.getValue();
				break;
			case 7:
				margin = reader.getValue();
				break;
			case 8:
				border = reader.getValue();
				break;
			case 9:
				borderTop = reader.getValue();
				break;
			case 10:
				borderBottom = reader.getValue();
				break;
			case 11:
				borderLeft = reader.getValue();
				break;
			case 12:
				borderRight = reader.getValue();
				break;
			case 13:
				borderLineWidth = reader.getValue();
				break;
			case 14:
				borderLineWidthTop = reader.getValue();
				break;
			case 15:
				borderLineWidthBottom = reader.getValue();
				break;
			case 16:
				borderLineWidthLeft = reader.getValue();
				break;
			case 17:
				borderLineWidthRight = reader.getValue();
				break;
			case 18:
				padding = reader.getValue();
				break;
			case 19:
				paddingTop = reader.getValue();
				break;
			case 20:
				paddingBottom = reader.getValue();
				break;
			case 21:
				paddingLeft = reader.getValue();
				break;
			case 22:
				paddingRight = reader.getValue();
				break;
			case 23:
				backgroundColor = reader.getValue();
				break;
			case 24:
				shadow = reader.getValue();
				break;
			case 25:
				dynamicSpacing = parseTriState(reader.getValue());
				break;
			default:
				break;
			}

		}
		// Returns the reader from the last attribute to the element node, so the isEmptyElement
		// check and the child loop in parseElement start from the element itself.
		reader.moveToElement();
	}

	public BackgroundImageStyle(XmlReader reader)
	{
		parseFrom(reader);
	}

	public BackgroundImageStyle()
	{
		initDefaults();
	}

	@Override protected void reset()
	{
		// -1 marks dynamic spacing as unset so that writeElement leaves the attribute out.
		dynamicSpacing = -1;
		// Replacing the list drops any children added earlier; parseElement and writeElement both
		// dereference this list, so it has to exist before either runs.
		children = new List<AnyElement>();
	}

	@Override protected void initDelegates()
	{
		{
			addBackgroundImageDelegate = new BitmapFillElement.EndHandler() {
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData.AddBackgroundImageInternal()";
				}
			};
			setBackgroundImageDelegate = new BitmapFillElement.StartHandler() {
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData.SetBackgroundImageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_BackgroundImageElementData)";
				}
			};
			addAnyElementDelegate = new ElementDataBase.ElementAdder() {
				@Override
				public  String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData.AddAnyElementInternal()";
				}
			};
			appendAnyElementDelegate = new AnyElement.AnyElementAppender() {
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
				}

				@Override
				public void append(AnyElement anyElement)
				{
					{
						// The appender's only effect is adding to children, in the order append is
						// called.
						addChild(anyElement);
					}
				}

			};
		}
	}

	/**
	 * Empty because the children list comes from reset and its entries are added by parseElement
	 * or by the appender.
	 */
	@Override protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		// Attributes follow in a fixed order, each only when its field is set, then the background
		// image, then the other children.
		writer.writeStartElement(prefix, name, null);
		if (height != null)
		{
			writer.writeUriAttribute("svg:height", height);
		}
		if (minHeight != null)
		{
			writer.writeUriAttribute("fo:min-height", minHeight);
		}
		if (marginLeft != null)
		{
			writer.writeUriAttribute("fo:margin-left", marginLeft);
		}
		if (marginRight != null)
		{
			writer.writeUriAttribute("fo:margin-right", marginRight);
		}
		if (marginTop != null)
		{
			writer.writeUriAttribute("fo:margin-top", marginTop);
		}
		if (marginBottom != null)
		{
			writer.writeUriAttribute("fo:margin-bottom", marginBottom);
		}
		if (margin != null)
		{
			writer.writeUriAttribute("fo:margin", margin);
		}
		if (border != null)
		{
			writer.writeUriAttribute("fo:border", border);
		}
		if (borderTop != null)
		{
			writer.writeUriAttribute("fo:border-top", borderTop);
		}
		if (borderBottom != null)
		{
			writer.writeUriAttribute("fo:border-bottom", borderBottom);
		}
		if (borderLeft != null)
		{
			writer.writeUriAttribute("fo:border-left", borderLeft);
		}
		if (borderRight != null)
		{
			writer.writeUriAttribute("fo:border-right", borderRight);
		}
		if (borderLineWidth != null)
		{
			writer.writeUriAttribute("style:border-line-width", borderLineWidth);
		}
		if (borderLineWidthTop != null)
		{
			writer.writeUriAttribute("style:border-line-width-top", borderLineWidthTop);
		}
		if (borderLineWidthBottom != null)
		{
			writer.writeUriAttribute("style:border-line-width-bottom", borderLineWidthBottom);
		}
		if (borderLineWidthLeft != null)
		{
			writer.writeUriAttribute("style:border-line-width-left", borderLineWidthLeft);
		}
		if (borderLineWidthRight != null)
		{
			writer.writeUriAttribute("style:border-line-width-right", borderLineWidthRight);
		}
		if (padding != null)
		{
			writer.writeUriAttribute("fo:padding", padding);
		}
		if (paddingTop != null)
		{
			writer.writeUriAttribute("fo:padding-top", paddingTop);
		}
		if (paddingBottom != null)
		{
			writer.writeUriAttribute("fo:padding-bottom", paddingBottom);
		}
		if (paddingLeft != null)
		{
			writer.writeUriAttribute("fo:padding-left", paddingLeft);
		}
		if (paddingRight != null)
		{
			writer.writeUriAttribute("fo:padding-right", paddingRight);
		}
		if (backgroundColor != null)
		{
			writer.writeUriAttribute("fo:background-color", backgroundColor);
		}
		if (shadow != null)
		{
			writer.writeUriAttribute("style:shadow", shadow);
		}
		if (dynamicSpacing != -1)
		{
			// 1 is written as true, and any other set value, such as 0, is written as false.
			writer.writeUriAttribute("style:dynamic-spacing", dynamicSpacing == 1 ? "true" : "false");
		}
		if (backgroundImage != null)
		{
			// The image child is always written with the style prefix and the background-image
			// name, whatever prefix it was read with.
			backgroundImage.writeElement("style", writer, "background-image");
		}
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				AnyElement child = (AnyElement)iterator.next();
				// Each generic child is written with an empty prefix and an empty name, in list
				// order.
				child.writeElement("", writer, "");
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable; because this sits in
			// finally, it also runs when a child write throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Target of the appender delegate; it does not check for duplicates or null.
	 */
	private void addChild(AnyElement anyElement)
	{
		children.addItem(anyElement);
	}
}
