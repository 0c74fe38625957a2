/*
 * Models an annotation element: a set of drawing, position and table attributes, three text
 * children (creator, date, date-string) and an ordered list of paragraph and list children.
 * Parsing first reads attributes, then walks child elements, storing the text children into fields
 * and "p"/"list" children into the list; unknown children are skipped. Writing emits only
 * attributes that differ from their unset value, then the text children, then the list, so output
 * order is fixed whatever the input order was. Unset means null for strings, -1 for the two
 * tri-state bytes, 0 for the anchor type and 4294967295 for the two unsigned numbers, all set by
 * reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class AnnotationElement extends ElementBase3
{
	/**
	 * -1 means absent; otherwise it holds parseTriState's result, written back as "true" only when
	 * it equals 1 and as "false" for any other value.
	 */
	private byte displayFlag;
	private String captionPointX;
	private String captionPointY;
	private String cornerRadius;
	private String x;
	private String y;
	private String width;
	private String height;
	/**
	 * An unsigned 32-bit value kept in a long; 4294967295, all 32 bits set, marks it as absent.
	 */
	private long zIndex;
	private String id;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	private String name;
	private String endCellAddress;
	private String endX;
	private String endY;
	private byte tableBackground;
	/**
	 * 0 counts as unset, so the attribute is written only when this is non-zero.
	 */
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String creator;
	private String date;
	private String dateString;
	/**
	 * The "p" and "list" children in the order they were parsed or added.
	 */
	private List<NamedValue> children;

	/**
	 * One table serves both purposes: entries 0 to 4 are unprefixed child element names and 5 to
	 * 28 are prefixed attribute names, and each switch handles only its own range, so an attribute
	 * literally named "creator" is ignored.
	 */
	private static final AttributeNameTable attributeIndex = new AttributeNameTable("creator", "date", "date-string", "p", "list",
		"office:display", "draw:caption-point-x", "draw:caption-point-y", "draw:corner-radius", "svg:x",
		"svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name",
		"draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform",
		"draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background",
		"text:anchor-type", "text:anchor-page-number", "draw:text-style-name");

	private NamedValue.Factory childFactory;

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Only the end tag with this local name ends the loop, so nested end tags are passed over.
		String elementGuard = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no children or end tag, so reading further would consume the
		// parent's content.
		if (reader.isEmptyElement())
		{
			return;
		}
		// Set after reader.skip(), which leaves the reader on the next node already; the next pass
		// then tests isEof instead of reading, so that node is still examined.
		boolean skipRead = false;
		// node type 1 is an element start, 15 an element end
		while (((skipRead && !reader.isEof()) || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementGuard)))
		{
			skipRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeIndex.lookup(reader.getLocalName()))
				{
					// readString collects the element's text; while the reader is not yet on an
					// end element, the loop reads on and appends further text, so all text up to
					// the first end tag ends up in creator.
					case 0:
						creator = reader.readString();
						if (reader.isEmptyElement())
						{
							break;
						}
						while (reader.getNodeType() != XmlReader.END_ELEMENT)
						{
							reader.read();
							creator = StringHelper.append(creator, reader.readString());
						}
						break;
					// Same text collection as creator, ending at the first end tag reached.
					case 1:
						date = reader.readString();
						if (reader.isEmptyElement())
						{
							break;
						}
						while (reader.getNodeType() != XmlReader.END_ELEMENT)
						{
							reader.read();
							date = StringHelper.append(date, reader.readString());
						}
						break;
					// Same text collection again, stored as the date-string value.
					case 2:
						dateString = reader.readString();
						if (reader.isEmptyElement())
						{
							break;
						}
						while (reader.getNodeType() != XmlReader.END_ELEMENT)
						{
							reader.read();
							dateString = StringHelper.append(dateString, reader.readString());
						}
						break;
					case 3:
						{
							// The paragraph's constructor reads its own subtree before it is added
							// to the list.
							ParagraphElement item = new ParagraphElement(reader);
							children.addItem(new NamedValue("p", item));
							break;
						}
					case 4:
						{
							ListElement item2 = new ListElement(reader);
							children.addItem(new NamedValue("list", item2));
							break;
						}
					default:
						// Unrecognised child elements are discarded together with their content.
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		// Visits each attribute once; the reader stays on attributes until moveToElement below.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no annotation data and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			// First tries the name as written, e.g. "svg:x"; a hit uses continue so the fallback
			// lookup below is not run.
			switch (attributeIndex.lookup(reader.getName()))
			{
				case 5:
					displayFlag = parseTriState(reader.getValue());
					continue;
				case 6:
					captionPointX = reader.getValue();
					continue;
				case 7:
					captionPointY = reader.getValue();
					continue;
				case 8:
					cornerRadius = reader.getValue();
					continue;
				case 9:
					x = reader.getValue();
					continue;
				case 10:
					y = reader.getValue();
					continue;
				case 11:
					width = reader.getValue();
					continue;
				case 12:
					height = reader.getValue();
					continue;
				case 13:
					// Masking keeps only the low 32 bits: "5" stays 5, "-1" becomes 4294967295 and
					// so reads as unset, and "4294967296" becomes 0.
					zIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					continue;
				case 14:
					id = reader.getValue();
					continue;
				case 15:
					layer = reader.getValue();
					continue;
				case 16:
					styleName = reader.getValue();
					continue;
				case 17:
					classNames = reader.getValue();
					continue;
				case 18:
					presentationStyleName = reader.getValue();
					continue;
				case 19:
					presentationClassNames = reader.getValue();
					continue;
				case 20:
					transform = reader.getValue();
					continue;
				case 21:
					name = reader.getValue();
					continue;
				case 22:
					endCellAddress = reader.getValue();
					continue;
				case 23:
					endX = reader.getValue();
					continue;
				case 24:
					endY = reader.getValue();
					continue;
				case 25:
					tableBackground = parseTriState(reader.getValue());
					continue;
				case 26:
					// A value that AnchorTypeConverter parses to 0 looks unset and is not written
					// back out.
					anchorType = AnchorTypeConverter.parse(reader.getValue());
					continue;
				case 27:
					anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					continue;
				case 28:
					textStyleName = reader.getValue();
					continue;
			}
			// Fallback for names not found as written: the name qualifiedName builds for the
			// attribute is looked up, and attributes matching neither lookup are ignored.
			switch (attributeIndex.lookup(qualifiedName(reader)))
			{
				case 5:
					displayFlag = parseTriState(reader.getValue());
					break;
				case 6:
					captionPointX = reader.getValue();
					break;
				case 7:
					captionPointY = reader.getValue();
					break;
				case 8:
					cornerRadius = reader.getValue();
					break;
				case 9:
					x = reader.getValue();
					break;
				case 10:
					y = reader.getValue();
					break;
				case 11:
					width = reader.getValue();
					break;
				case 12:
					height = reader.getValue();
					break;
				case 13:
					zIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					break;
				case 14:
					id = reader.getValue();
					break;
				case 15:
					layer = reader.getValue();
					break;
				case 16:
					styleName = reader.getValue();
					break;
				case 17:
					classNames = reader.getValue();
					break;
				case 18:
					presentationStyleName = reader.getValue();
					break;
				case 19:
					presentationClassNames = reader.getValue();
					break;
				case 20:
					transform = reader.getValue();
					break;
				case 21:
					name = reader.getValue();
					break;
				case 22:
					endCellAddress = reader.getValue();
					break;
				case 23:
					endX = reader.getValue();
					break;
				case 24:
					endY = reader.getValue();
					break;
				case 25:
					tableBackground = parseTriState(reader.getValue());
					break;
				case 26:
					anchorType = AnchorTypeConverter.parse(reader.getValue());
					break;
				case 27:
					anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					break;
				case 28:
					textStyleName = reader.getValue();
					break;
			}
		}
		// Moves back from the last attribute to the element node, which parseElement's
		// isEmptyElement check and its later reads depend on.
		reader.moveToElement();
	}

	public AnnotationElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public AnnotationElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		displayFlag = (byte)-1;
		// Same all-ones value that writeElement treats as absent; anchorPageNumber below uses it
		// too.
		zIndex = 4294967295L;
		tableBackground = (byte)-1;
		anchorType = 0;
		anchorPageNumber = 4294967295L;
		children = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		childFactory = new NamedValue.Factory()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfofficeooo_CT_AnnotationElementData.AddAnnotationInternal(System.String)";
			}

			@Override public NamedValue create(String name)
			{
				// Forwards to getOrAddChild, so each factory call appends a new empty child.
				return getOrAddChild(name);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String namespace, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(namespace, localName, null);
		// Attributes are written in this fixed order, each only when it holds a value other than
		// its unset one.
		if (displayFlag != (byte)-1)
		{
			writer.writeUriAttribute("office:display", (displayFlag == 1) ? "true" : "false");
		}
		if (captionPointX != null)
		{
			writer.writeUriAttribute("draw:caption-point-x", captionPointX);
		}
		if (captionPointY != null)
		{
			writer.writeUriAttribute("draw:caption-point-y", captionPointY);
		}
		if (cornerRadius != null)
		{
			writer.writeUriAttribute("draw:corner-radius", cornerRadius);
		}
		if (x != null)
		{
			writer.writeUriAttribute("svg:x", x);
		}
		if (y != null)
		{
			writer.writeUriAttribute("svg:y", y);
		}
		if (width != null)
		{
			writer.writeUriAttribute("svg:width", width);
		}
		if (height != null)
		{
			writer.writeUriAttribute("svg:height", height);
		}
		// The compare uses the low 32 bits, and uintToString writes the value as an unsigned
		// decimal, e.g. 7 becomes "7".
		if ((zIndex & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("draw:z-index", XmlValueConverter.uintToString(zIndex));
		}
		if (id != null)
		{
			writer.writeUriAttribute("draw:id", id);
		}
		if (layer != null)
		{
			writer.writeUriAttribute("draw:layer", layer);
		}
		if (styleName != null)
		{
			writer.writeUriAttribute("draw:style-name", styleName);
		}
		if (classNames != null)
		{
			writer.writeUriAttribute("draw:class-names", classNames);
		}
		if (presentationStyleName != null)
		{
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);
		}
		if (presentationClassNames != null)
		{
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);
		}
		if (transform != null)
		{
			writer.writeUriAttribute("draw:transform", transform);
		}
		if (name != null)
		{
			writer.writeUriAttribute("draw:name", name);
		}
		if (endCellAddress != null)
		{
			writer.writeUriAttribute("table:end-cell-address", endCellAddress);
		}
		if (endX != null)
		{
			writer.writeUriAttribute("table:end-x", endX);
		}
		if (endY != null)
		{
			writer.writeUriAttribute("table:end-y", endY);
		}
		if (tableBackground != (byte)-1)
		{
			writer.writeUriAttribute("table:table-background", (tableBackground == 1) ? "true" : "false");
		}
		if (anchorType != 0)
		{
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		}
		if ((anchorPageNumber & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("text:anchor-page-number", XmlValueConverter.uintToString(anchorPageNumber));
		}
		if (textStyleName != null)
		{
			writer.writeUriAttribute("draw:text-style-name", textStyleName);
		}
		// Text children come after every attribute and before the p/list children, under "dc" or
		// "meta" prefixes.
		if (creator != null)
		{
			writeTextElement("dc", writer, "creator", creator, false);
		}
		if (date != null)
		{
			writeTextElement("dc", writer, "date", date, false);
		}
		if (dateString != null)
		{
			writeTextElement("meta", writer, "date-string", dateString, false);
		}
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue child = (NamedValue)iterator.next();
				// Children are written under the "text" prefix using their stored names; a name
				// other than "p" or "list" produces nothing.
				switch (attributeIndex.lookup(child.getName()))
				{
					case 3:
						((ParagraphElement)child.getValue()).writeElement("text", writer, child.getName());
						break;
					case 4:
						((ListElement)child.getValue()).writeElement("text", writer, child.getName());
						break;
				}
			}
		}
		finally
		{
			// Runs even if a child write throws; the iterator is disposed only when it implements
			// IDisposable.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	private NamedValue getOrAddChild(String name)
	{
		NamedValue c = null;
		// Each call builds and appends a new empty child without searching existing ones, so
		// repeated calls give duplicates; names other than "p" and "list" throw.
		switch (attributeIndex.lookup(name))
		{
			case 3:
				c = new NamedValue("p", new ParagraphElement());
				break;
			case 4:
				c = new NamedValue("list", new ListElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
		}
		children.addItem(c);
		return c;
	}

	public final String getX()
	{
		return x;
	}

	/**
	 * Stored as given with no checks; null drops svg:x from the output.
	 */
	public final void setX(String value)
	{
		x = value;
	}

	public final String getY()
	{
		return y;
	}

	/**
	 * Null leaves svg:y out of the output; any other string is written unchanged.
	 */
	public final void setY(String value)
	{
		y = value;
	}

	public final String getCreator()
	{
		return creator;
	}

	/**
	 * Written as a dc:creator text element, and only when it is non-null.
	 */
	public final void setCreator(String value)
	{
		creator = value;
	}

	public final String getDate()
	{
		return date;
	}

	/**
	 * Written as a dc:date text element when non-null; the string is not parsed or validated.
	 */
	public final void setDate(String value)
	{
		date = value;
	}

	/**
	 * Appends a new "p" or "list" child and returns it.
	 */
	public final NamedValue.Factory getChildFactory()
	{
		// The field is assigned in initDelegates, so it is null until that has run.
		return childFactory;
	}

	public final NamedValue[] getChildren()
	{
		// Hands out the children through toArray, so callers get an array rather than the list
		// itself.
		return children.toArray(new NamedValue[0]);
	}

	public static abstract class ElementCreator extends Delegate
	{
	}

	/**
	 * Delegate type whose create returns an AnnotationElement.
	 */
	public static abstract class ChildFactory extends Delegate
	{
		public abstract AnnotationElement create();
	}
}
