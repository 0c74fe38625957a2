/*
 * Holds one column layout: a column count, an optional gap, an optional separator and an ordered
 * list of column entries. Parsing reads the two attributes first, then walks the children,
 * building a ColumnSeparator for a column-sep element and appending a ParagraphIndentElement for
 * each column element; all other children are skipped. A single name table serves both passes,
 * with indices 0 and 1 for child elements and 2 and 3 for attributes. writeElement emits the
 * attributes, then the separator, then the columns in list order, each under the style prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Columns extends ElementBase3 
{

	private long columnCount;

	private String columnGap;

	private ColumnSeparator columnSep;

	/**
	 * Created by reset; parseElement appends to it, so it must exist before the first column is
	 * added.
	 */
	private List<ParagraphIndentElement> columns;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		String name = xr.getLocalName();
		readAttributes(xr);
		if (xr.isEmptyElement())
		{
			return;
		}
		// Walk the children until the matching end element (node type 15); node type 1 is an element start.
		boolean flag = false;
		// After skip() the reader already sits on the next node, so flag makes the next test
		// bypass read() once instead of stepping past that node.
		while ((flag && !xr.isEof() || xr.read()) && (xr.getNodeType() != XmlReader.END_ELEMENT || !(com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xr.getLocalName(), name))))
		{
			flag = false;
			if (xr.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}
			switch (Columns.attributeNames.indexOf(xr.getLocalName()))
			{
				case 0:
				{
					// A second column-sep child replaces the first, so only the last one is kept
					// and written.
					this.columnSep = new ColumnSeparator(xr);
					break;
				}
				case 1:
				{
					ParagraphIndentElement element = new ParagraphIndentElement(xr);
					// Columns keep document order, which writeElement reproduces.
					this.columns.addItem(element);
					break;
				}
				default:
				{
					xr.skip();
					flag = true;
					break;
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		while (xr.moveToNextAttribute())
		{
			if ("xmlns".equals(xr.getPrefix()))
			{
				continue;
			}
			boolean flag = true;
			switch (Columns.attributeNames.indexOf(xr.getName()))
			{
				case 2:
				{
					// The mask keeps the low 32 bits as an unsigned value; for example "-1" parses
					// to -1 and is stored as 4294967295.
					this.columnCount = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xr.getValue()) & 0xffffffffL;
					break;
				}
				case 3:
				{
					this.columnGap = xr.getValue();
					break;
				}
				default:
				{
					flag = false;
					break;
				}
			}
			if (flag)
			{
				continue;
			}
			// Retry the lookup with the name resolved by the base class.
			switch (Columns.attributeNames.indexOf(qualifiedName(xr)))
			{
				case 2:
				{
					this.columnCount = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xr.getValue()) & 0xffffffffL;
					break;
				}
				case 3:
				{
					this.columnGap = xr.getValue();
					break;
				}
			}
		}
		// Moves the reader back from the last attribute to the element, so the empty-element test
		// and child walk in parseElement see the element.
		xr.moveToElement();
	}

	public Columns(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{ parseFrom(xr); }

	public Columns()
	{ initDefaults(); }

	@Override
	protected void reset()
	{
		// Only the list is set here; reset leaves columnCount, columnGap and columnSep untouched.
		this.columns = new List<ParagraphIndentElement>();
	}

	private ColumnSeparator.AddColumnSepDelegate addColumnSepDelegate;

	private ColumnSeparator.SetColumnSepDelegate setColumnSepDelegate;

	private ParagraphIndentElement.AddColumnDelegate addColumnDelegate;

	private ParagraphIndentElement.AppendColumnDelegate appendColumnDelegate;

	@Override
	protected void initDelegates()
	{
		this.addColumnSepDelegate = new ColumnSeparator.AddColumnSepDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnsElementData.AddColumnSepInternal()";
			}
		};
		this.setColumnSepDelegate = new ColumnSeparator.SetColumnSepDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnsElementData.SetColumnSepInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnSepElementData)";
			}
		};
		this.addColumnDelegate = new ParagraphIndentElement.AddColumnDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnsElementData.AddColumnInternal()";
			}
		};
		this.appendColumnDelegate = new ParagraphIndentElement.AppendColumnDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnsElementData.AppendColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("column-sep", "column", "fo:column-count", "fo:column-gap");

	@Override
	public void writeElement(String prefix, UriMappingWriter sw, String name)
	{
		sw.writeStartElement(prefix, name, null);
		// The count is written even when it is 0, while the gap appears only if one was read.
		sw.writeUriAttribute("fo:column-count", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(this.columnCount));
		if (this.columnGap != null)
		{
			sw.writeUriAttribute("fo:column-gap", this.columnGap);
		}
		// Both attributes are written before any child element, because attributes can only be
		// added while the start tag is still open.
		if (this.columnSep != null)
		{
			this.columnSep.writeElement("style", sw, "column-sep");
		}
		Iterator iterator = this.columns.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((ParagraphIndentElement) iterator.next()).writeElement("style", sw, "column");
			}
		}
		finally
		{
			// Disposal sits in finally so an iterator that implements IDisposable is released even
			// if writing a column throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		sw.writeEndElement();
	}
}
