/*
 * Reads and writes a DrawingML table style list: readAttributes parses the def attribute into a
 * Guid, parseElement appends each tblStyle child to a list, and writeElement writes def and then
 * the styles in list order under the a prefix. reset and setDefaultStyle write into the existing
 * Guid field object through copyTo rather than assigning a new one, and getDefaultStyle returns
 * that same object. addTblStyle, reached through the adder delegate, appends a new empty style.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableStyleListElementData extends ElementBase3
{
	@Override
	protected void parseElement(XmlReader reader)
	{
		String closingElement = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// set after an unknown element was skipped, so the reader is already on the next node
		boolean isEmpty = false;
		while ((isEmpty && !reader.isEof()) ||
			reader.read())
		{
			isEmpty = false;
			if (reader.getNodeType() ==
				XmlReader.ELEMENT)
			{
				// Only index 0 is a child element name; an element named def, or any other name,
				// is skipped with its subtree.
				switch (elementNames.indexOf(reader.getName()))
				{
					case 0:
						TableStyle3 tableStyle = new TableStyle3(reader);
						styles.addItem(tableStyle);
						break;
					default:
						reader.skip();
						isEmpty = true;
						break;
				}
			}
			else if (reader.getNodeType() ==
				XmlReader.END_ELEMENT &&
				StringHelper.areEqual(reader.getName(), closingElement))
			{
				break;
			}
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean isParsed = true;
			// def is index 1 of the shared table; it is tried by getName first and by
			// qualifiedName second, and a later def overwrites an earlier one.
			switch (elementNames.indexOf(reader.getName()))
			{
				case 1:
					// Parsing assigns a new Guid object, so a Guid obtained earlier from
					// getDefaultStyle no longer tracks this element after a def attribute is read.
					defaultStyle = new Guid(reader.getValue());
					break;
				default:
					isParsed = false;
					break;
			}
			if (!isParsed)
			{
				switch (elementNames.indexOf(qualifiedName(reader)))				{
					case 1:
						defaultStyle = new Guid(reader.getValue());
						break;
					default:
						break;
				}
			}
		}
		reader.moveToElement();
	}
	
	public TableStyleListElementData(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	public TableStyleListElementData()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		// Writes the empty Guid into the existing field object rather than assigning a new
		// reference.
		Guid.EMPTY.copyTo(defaultStyle);
		styles = new List<TableStyle3>();
	}
	
	@Override
	protected void initDelegates()
	{
		addTblStyleDelegate = new TableStyle3.ElementAdder()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableStyleListElementData.AddTblStyleInternal()";
			}

            @Override
            public TableStyle3 create()
			{
				return addTblStyle();
            }
        };
		appendTblStyleDelegate = new TableStyle3.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableStyleListElementData.AppendTblStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData)";
			}
		};
	}
	
	@Override
	protected void createChildren(){}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement("a", localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		// def is written on every call, even for an empty Guid; the text from XmlConvert.toString
		// is upper-cased and wrapped in braces, so text ab-12 would become {AB-12}.
		writer.writeUriAttribute("def", StringHelper.concat("{", StringHelper.toUpper(XmlConvert.toString(defaultStyle.copy())), "}"));
		Iterator styleIterator = styles.iterator();
		try
		{
			while (styleIterator.hasNext())
			{
				((TableStyle3) styleIterator.next()).writeElement("a", writer, "tblStyle");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(styleIterator, IDisposable.class))
			{
				((IDisposable) styleIterator).dispose();
			}
		}
		writer.writeEndElement();
	}
	
	public final TableStyle3.ElementAdder getAddTblStyleDelegate()
	{
		return this.addTblStyleDelegate;
	}
	
	/**
	 * Appends with no limit; styles are written in the order they sit in the list.
	 */
	private TableStyle3 addTblStyle()
	{
		TableStyle3 style = new TableStyle3();
		styles.addItem(style);
		return style;
	}
	
	public final Guid getDefaultStyle()
	{
		return this.defaultStyle;
	}
	
	/**
	 * value must not be null, since copyTo is called on it; it is written into the existing field
	 * object, so the field reference does not change.
	 */
	public final void setDefaultStyle(com.aspose.slides.ms.System.Guid value)
	{
		value.copyTo(this.defaultStyle);
	}
	
	private Guid defaultStyle = new Guid();
	
	private List<TableStyle3> styles;
	
	private TableStyle3.ElementAdder addTblStyleDelegate;

	private TableStyle3.ElementSetter appendTblStyleDelegate;
	
	public final TableStyle3[] getTblStyles()
	{
		return styles.toArray(new TableStyle3[0]);
	}
	
	/**
	 * Holds one element name at index 0 and one attribute name at index 1; both switches rely on
	 * these positions.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable(
		new String[] {
			"tblStyle",
			"def",
	});
}
