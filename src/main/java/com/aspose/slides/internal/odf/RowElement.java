/*
 * Parses a row element, reading twelve attributes into fields and its c and extLst children into a
 * cell list and one extension list, then writes them back. readAttributes runs first and returns
 * the reader to the element, after which parseElement reads the children. reset sets the defaults
 * that writeElement treats as absent: all ones for the row index, 0 for style, NaN for height and
 * false for the flags. As a result, only values that differ from these defaults are written. Cells
 * can also be added empty through the delegate returned by getCellAdder.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class RowElement extends ElementBase3
{
	/**
	 * Unsigned 32-bit value kept in a long; 0xffffffff, the reset default, means no r attribute.
	 */
	private long rowIndex;
	public final long getRowIndex()
	{
		return this.rowIndex;
	}
	public final void setRowIndex(long value)
	{
		this.rowIndex = value;
	}

	private String spans;
	private long style;
	private boolean customFormat;
	/**
	 * NaN, set by reset, means no ht attribute was read.
	 */
	private double height;
	public final boolean getHidden()
	{
		return this.hidden;
	}
	public final void setHidden(boolean value)
	{
		this.hidden = value;
	}
	private boolean hidden;
	private boolean customHeight;
	/**
	 * Held as a signed byte and written only when nonzero.
	 */
	private byte outlineLevel;
	private boolean collapsed;
	private boolean thickTop;
	private boolean thickBot;
	private boolean ph;
	private List<CellElement> cells;
	private ExtensionList extList;
	private CellElement.CellElementFactory cellAdder;
	private CellElement.CellElementHandler cellAppender;
	private ExtensionList.ItemAdder extListAdder;
	private ExtensionList.ItemAppender extListSetter;

	@Override
	protected void parseElement(XmlReader input)
	{
		boolean skipped = false;
		String parentName = input.getLocalName();
		readAttributes(input);
		if (input.isEmptyElement())
		{
			return;
		}
		// after a skipped element the reader already stands on the next node
		while ((skipped && !input.isEof()) || input.read())
		{
			skipped = false;
			if (input.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(input.getLocalName(), parentName))
			{
				break;
			}
			if (input.getNodeType() == XmlReader.ELEMENT)
			{
				// Child names share NAMES with the attribute names, so only indexes 0 and 1 are
				// children; a child element named like an attribute, such as r, lands in default
				// and is skipped.
				switch (NAMES.indexOf(input.getLocalName()))
				{
					case 0:
						{
							CellElement child = new CellElement(input);
							cells.addItem(child);
							break;
						}
					case 1:
						// A second extLst child replaces the first.
						extList = new ExtensionList(input);
						break;
					default:
						skipped = true;
						input.skip();
						break;
				}
			}
		}
	}

	/**
	 * Indexes 0 and 1 are child element names and 2 to 13 attribute names; both readAttributes and
	 * parseElement depend on these positions.
	 */
	private static final AttributeNameTable NAMES = new AttributeNameTable("c", "extLst", "r", "spans", "s", "customFormat", "ht", "hidden", "customHeight", "outlineLevel", "collapsed", "thickTop", "thickBot", "ph");

	private void readAttributes(XmlReader input)
	{
		while (input.moveToNextAttribute())
		{
			// skip namespace declarations
			if ("xmlns".equals(input.getName()))
			{
				continue;
			}
			boolean processed = true;
			// Case numbers start at 2 because 0 and 1 are child names, so an attribute called c or
			// extLst falls to default here too.
			switch (NAMES.indexOf(input.getLocalName()))
			{
				case 2:
					// The mask keeps the low 32 bits as an unsigned value: 4294967296 becomes 0,
					// and 4294967295 equals the absent marker, so it would not be written back.
					this.rowIndex = XmlValueConverter.parseLong(input.getValue()) & 0xffffffffL;
					break;
				case 3:
					this.spans = input.getValue();
					break;
				case 4:
					this.style = XmlValueConverter.parseLong(input.getValue()) & 0xffffffffL;
					break;
				case 5:
					this.customFormat = XmlValueConverter.parseBoolean(input.getValue());
					break;
				case 6:
					this.height = parseDouble(input.getValue());
					break;
				case 7:
					this.hidden = XmlValueConverter.parseBoolean(input.getValue());
					break;
				case 8:
					this.customHeight = XmlValueConverter.parseBoolean(input.getValue());
					break;
				case 9:
					this.outlineLevel = XmlValueConverter.parseByte(input.getValue());
					break;
				case 10:
					this.collapsed = XmlValueConverter.parseBoolean(input.getValue());
					break;
				case 11:
					this.thickTop = XmlValueConverter.parseBoolean(input.getValue());
					break;
				case 12:
					this.thickBot = XmlValueConverter.parseBoolean(input.getValue());
					break;
				case 13:
					this.ph = XmlValueConverter.parseBoolean(input.getValue());
					break;
				default:
					processed = false;
					break;
			}
			if (!processed)
			{
				// retry with the attribute name as resolved by the base class
				switch (NAMES.indexOf(qualifiedName(input)))
				{
					case 2:
						this.rowIndex = XmlValueConverter.parseLong(input.getValue()) & 0xffffffffL;
						break;
					case 3:
						this.spans = input.getValue();
						break;
					case 4:
						this.style = XmlValueConverter.parseLong(input.getValue()) & 0xffffffffL;
						break;
					case 5:
						this.customFormat = XmlValueConverter.parseBoolean(input.getValue());
						break;
					case 6:
						this.height = parseDouble(input.getValue());
						break;
					case 7:
						this.hidden = XmlValueConverter.parseBoolean(input.getValue());
						break;
					case 8:
						this.customHeight = XmlValueConverter.parseBoolean(input.getValue());
						break;
					case 9:
						this.outlineLevel = XmlValueConverter.parseByte(input.getValue());
						break;
					case 10:
						this.collapsed = XmlValueConverter.parseBoolean(input.getValue());
						break;
					case 11:
						this.thickTop = XmlValueConverter.parseBoolean(input.getValue());
						break;
					case 12:
						this.thickBot = XmlValueConverter.parseBoolean(input.getValue());
						break;
					case 13:
						this.ph = XmlValueConverter.parseBoolean(input.getValue());
						break;
					default:
						break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, which parseElement
		// needs before it checks isEmptyElement and reads children.
		input.moveToElement();
	}


	public RowElement(XmlReader input)
	{
		this.parseFrom(input);
	}
	public RowElement()
	{
		this.initDefaults();
	}

	@Override
	protected void reset()
	{
		// These defaults double as the markers writeElement uses to omit attributes; spans and
		// extList are not reset here.
		this.rowIndex = 0xffffffffL;
		this.style = 0;
		this.customFormat = false;
		this.height = Double.NaN;
		this.hidden = false;
		this.customHeight = false;
		this.outlineLevel = 0;
		this.collapsed = false;
		this.thickTop = false;
		this.thickBot = false;
		this.ph = false;
		this.cells = new List<CellElement>();
	}

	@Override
	protected void initDelegates()
	{
		this.cellAdder = new CellElement.CellElementFactory()
		{
			@Override
			public CellElement create()
			{
				// Creates an empty cell through addCell; it is already in cells when the caller
				// fills it.
				return RowElement.this.addCell();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData.AddCInternal()";
			}
		}
		;
		this.cellAppender = new CellElement.CellElementHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData.AppendCInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellElementData)";
			}
		}
		;
		this.extListAdder = new ExtensionList.ItemAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData.AddExtLstInternal()";
			}
		}
		;
		this.extListSetter = new ExtensionList.ItemAppender()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionList arg)
			{
				// Stores the supplied extension list, replacing any parsed one.
				setExtList(arg);
			}
		}
		;
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(final String xmlns, final UriMappingWriter output, final String localName)
	{
		output.writeStartElement(xmlns, localName, null);
		// The row index is written only when its low 32 bits differ from the all-ones marker; for
		// rowIndex 5 this writes r="5".
		if ((rowIndex & 0xffffffffL) != 0xffffffffL)
		{
			output.writeUriAttribute("r", XmlValueConverter.uintToString(this.rowIndex));
		}
		if (spans != null)
		{
			output.writeUriAttribute("spans", this.spans);
		}
		if (this.style != 0)
		{
			output.writeUriAttribute("s", XmlValueConverter.uintToString(this.style));
		}
		// Flags are written as "1" only when true; false is left out, matching the false default
		// from reset.
		if (this.customFormat)
		{
			output.writeUriAttribute("customFormat", (this.customFormat ? "1" : "0"));
		}
		// A NaN height from reset means absent; a height of 15.0 would be written through
		// doubleToString.
		if (!DoubleHelper.isNaN(this.height))
		{
			output.writeUriAttribute("ht", XmlValueConverter.doubleToString(this.height));
		}
		if (this.hidden)
		{
			output.writeUriAttribute("hidden", (this.hidden ? "1" : "0"));
		}
		if (this.customHeight)
		{
			output.writeUriAttribute("customHeight", (this.customHeight ? "1" : "0"));
		}
		// The mask only reads the byte as unsigned, so any nonzero level is written.
		if ((outlineLevel & 0xff) != 0)
		{
			output.writeUriAttribute("outlineLevel", XmlValueConverter.byteToString(this.outlineLevel));
		}
		if (this.collapsed)
		{
			output.writeUriAttribute("collapsed", (this.collapsed ? "1" : "0"));
		}
		if (this.thickTop)
		{
			output.writeUriAttribute("thickTop", (this.thickTop ? "1" : "0"));
		}
		if (this.thickBot)
		{
			output.writeUriAttribute("thickBot", (this.thickBot ? "1" : "0"));
		}
		if (this.ph)
		{
			output.writeUriAttribute("ph", (this.ph ? "1" : "0"));
		}
		// Cells follow all attributes in list order, then the extension list; the iterator is
		// disposed in finally when it implements IDisposable.
		Iterator iterator = this.cells.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((CellElement) iterator.next()).writeElement("ssml", output, "c");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		if (this.extList != null)
		{
			this.extList.writeElement("ssml", output, "extLst");
		}
		output.writeEndElement();
	}

	/**
	 * Exposes the delegate whose create appends a new empty cell to this row.
	 */
	public final CellElement.CellElementFactory getCellAdder()
	{
		return this.cellAdder;
	}

	/**
	 * The new cell goes to the end, after any parsed cells.
	 */
	private CellElement addCell()
	{
		CellElement cell = new CellElement();
		this.cells.addItem(cell);
		return cell;
	}

	private void setExtList(ExtensionList extList)
	{
		this.extList = extList;
	}

	/**
	 * Returns the cells as an array, in list order.
	 */
	public final CellElement[] getCells()
	{
		return this.cells.toArray(new CellElement[0]);
	}

	public static abstract class ElementFactory extends com.aspose.slides.ms.System.Delegate
	{
		/**
		 * Factory delegate type that produces a RowElement.
		 */
		public abstract RowElement create();
	}

	public static abstract class ElementAppender extends com.aspose.slides.ms.System.Delegate
	{
	}
}
