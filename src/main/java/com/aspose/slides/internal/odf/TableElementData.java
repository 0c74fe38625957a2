/*
 * Reads and writes a DrawingML table: parseElement keeps the last tblPr and tblGrid it meets and
 * appends every tr to a row list, and writeElement writes tblPr when present, then tblGrid, then
 * each row, under the a prefix. reset creates the row list and createChildren creates an empty
 * grid; writeElement writes tblGrid with no null check, so it needs that grid or a parsed one. The
 * factory delegates route creation to addTblPr, which allows one table-properties child, and to
 * addTr, which appends rows without limit.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

import java.util.Iterator;

public class TableElementData extends ElementBase3
{
	@Override
	protected void parseElement(XmlReader reader)
	{
		String closingElement = reader.getName();
		readAttributes(reader);
		// No attributes are read, so the reader is still on the start tag; a self-closing table
		// leaves rows empty and tblGrid as it was before parsing.
		if (reader.isEmptyElement())
		{
			return;
		}
		// set after an unknown element was skipped, so the reader is already on the next node
		boolean isEmpty = false;
		// Skip leaves the reader on the next node, so read is not called: for <tr/><x/><tr/>,
		// skipping x lands on the second tr, which the next pass handles instead of stepping over
		// it.
		while ((isEmpty && !reader.isEof()) ||
			reader.read())
		{
			isEmpty = false;
			if (reader.getNodeType() ==
				XmlReader.ELEMENT)
			{
				// Case numbers follow elementNames: 0 is tblPr, 1 is tblGrid, 2 is tr; any other
				// child is skipped with its subtree.
				switch (elementNames.indexOf(reader.getName()))
				{
					case 0:
						// A repeated tblPr or tblGrid replaces the earlier one; the one-instance
						// check in addTblPr does not run on this path.
						tblPr = new TableProperties(reader);
						break;
					case 1:
						tblGrid = new TableGridElementData(reader);
						break;
					case 2:
						TableRow trRow = new TableRow(reader);
						rows.addItem(trRow);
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
	
	/**
	 * Empty, so attributes on the table element are ignored and the reader never leaves the
	 * element node before the isEmptyElement check.
	 */
	private void readAttributes(XmlReader reader)
	{}
	
	/**
	 * The reader must be on the table's start tag, since parseElement takes the closing name from
	 * it.
	 */
	public TableElementData(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	public TableElementData()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		rows = new List<TableRow>();
	}
	
	@Override
	protected void initDelegates()
	{
		addTblPrDelegate = new TableProperties.TablePropertiesFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableElementData.AddTblPrInternal()";
			}

            @Override
            public TableProperties create() {
				return addTblPr();
            }
        };
		setTblPrDelegate = new TableProperties.TablePropertiesBase() {
			@Override
			public String getDelegateId(){
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableElementData.SetTblPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData)";
			}
		};
		addTrDelegate = new TableRow.TableRowFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableElementData.AddTrInternal()";
            }

            @Override
            public TableRow create() {
                return addTr();
            }
        };
		appendTrDelegate = new TableRow.TableRowBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableElementData.AppendTrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData)";
			}
		};
	}
	
	/**
	 * writeElement dereferences tblGrid directly, so this default grid, or one set by parsing,
	 * must be in place before writing.
	 */
	@Override
	protected void createChildren()
	{
		tblGrid = new TableGridElementData();
	}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement("a", localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
		// The r, m, w, wp and a14 prefixes are each declared only when the writer has no binding
		// for their namespace yet, so content below can use them without redeclaring.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null)
		{
			writer.writeAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
		}
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null)
		{
			writer.writeAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		}
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null)
		{
			writer.writeAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
		}
		if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null)
		{
			writer.writeAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
		}
		if (tblPr != null)
		{
			tblPr.writeElement("a", writer, "tblPr");
		}
		tblGrid.writeElement("a", writer, "tblGrid");
		Iterator rowIterator = rows.iterator();
		try
		{
			while (rowIterator.hasNext())
			{
				((TableRow) rowIterator.next()).writeElement("a", writer, "tr");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(rowIterator, IDisposable.class))
			{
				((IDisposable) rowIterator).dispose();
			}
		}
		writer.writeEndElement();
	}
	
	public final TableProperties.TablePropertiesFactory getAddTblPrDelegate()
	{
		return this.addTblPrDelegate;
	}
	
	/**
	 * Throws once tblPr exists, whether from an earlier call or from parsing, so the factory
	 * returned by getAddTblPrDelegate succeeds at most once per element.
	 */
	private TableProperties addTblPr()
	{
		if (tblPr != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <tblPr> element can be added.");
		}
		tblPr = new TableProperties();
		return tblPr;
	}
	
	public final TableRow.TableRowFactory getAddTrDelegate()
	{
		return this.addTrDelegate;
	}
	
	/**
	 * Appends with no limit; each call adds one more tr, written after the rows already in the
	 * list.
	 */
	private TableRow addTr()
	{
		TableRow tr = new TableRow();
		rows.addItem(tr);
		return tr;
	}
	
	public final TableProperties getTblPr()
	{
		return tblPr;
	}
	
	public final TableGridElementData getTblGrid()
	{
		return tblGrid;
	}
	
	private TableProperties tblPr;

	private TableGridElementData tblGrid;

	private List<TableRow> rows;

	private TableProperties.TablePropertiesFactory addTblPrDelegate;

	private TableProperties.TablePropertiesBase setTblPrDelegate;

	private TableRow.TableRowFactory addTrDelegate;

	private TableRow.TableRowBase appendTrDelegate;

	/**
	 * Returns the rows in list order, and an empty array when there are none.
	 */
	public final TableRow[] getTrs()
	{
		return rows.toArray(new TableRow[0]);
	}
	
	/**
	 * parseElement's case numbers depend on these positions.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable(
		new String[] {
			"tblPr",
			"tblGrid",
			"tr",
	});
	
	/**
	 * Subclasses supply create to build a TableElementData through a DelegateBase object.
	 */
	public abstract static class ElementFactory extends DelegateBase
	{
		public abstract TableElementData create();
	}
}
