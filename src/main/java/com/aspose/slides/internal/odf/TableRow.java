/*
 * Holds one table row: its height, its ordered cells and an optional extension list. parseElement
 * reads the h attribute, then appends every tc child as a cell in document order and keeps the
 * last extLst. writeElement writes the height, the cells in list order and the extension list.
 * Height is kept in points and converted to and from the file's EMU integer at 12700 per point.
 * addCell, reached through the object returned by getCellFactory, appends empty cells to the same
 * list the parser fills.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class TableRow extends ElementDataBase {
    /**
     * Row height in points; NaN until an h attribute is read or setHeight is called.
     */
    private double height;
    /**
     * Cells in arrival order; parsing and addCell both append to the end, and neither removes
     * cells.
     */
    private List<TableCellData2> cells;
    private ExtensionList2 extLst;
    private TableCellData2.Getter cellFactory;
    private TableCellData2.Setter cellAppender;
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;
    /**
     * Each name's position is its case label below: 0 and 1 are children, 2 is the height
     * attribute.
     */
    private static final AttributeNameTable elementIndex = new AttributeNameTable("tc", "extLst", "h");

    @Override
    protected void parseElement(XmlReader reader) {
        // Lets the loop stop at this row's own end tag rather than at the end tag of a nested
        // cell.
        String startName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipRead = false;
        while (true) {
            // The loop ends at end of stream, or when a skip has already reached end of file.
            if (!((skipRead && !reader.isEof()) || reader.read())) {
                return;
            } else if (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), startName)) {
                // node type 15 is the end tag, 1 a start tag
                skipRead = false;
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    TableCellData2 tc;
                    // Every tc child adds a new cell, so repeated cells are all kept; a repeated
                    // extLst replaces the earlier one.
                    switch (elementIndex.indexOf(reader.getLocalName())) {
                        case 0:
                            tc = new TableCellData2(reader);
                            this.cells.addItem(tc);
                            break;
                        case 1:
                            this.extLst = new ExtensionList2(reader);
                            break;
                        default:
                            // skip() already leaves the reader on the following node, so the flag
                            // stops the next pass from calling read() again.
                            reader.skip();
                            skipRead = true;
                            break;
                    }
                }
            } else {
                return;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getName())) {
                boolean isAttributeProcessed = true;
                switch (elementIndex.indexOf(reader.getLocalName())) {
                    case 2:
                        // EMUs to points
                        this.height = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0d;
                        break;
                    default:
                        isAttributeProcessed = false;
                        break;
                }
                if (!isAttributeProcessed) {
                    // A fallback lookup on the qualified name, so an h attribute that the
                    // local-name lookup missed is still read.
                    switch (elementIndex.indexOf(qualifiedName(reader))) {
                        case 2:
                            this.height = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0d;
                            break;
                    }
                }
            }
        }
        reader.moveToElement();
    }

    public TableRow(XmlReader reader) {
        readFrom(reader);
    }

    public TableRow() {
        initialize();
    }

    @Override
    protected void resetFields() {
        // cells must exist before parsing, because parseElement and addCell append to it; NaN
        // marks a height that was never given.
        this.height = Double.NaN;
        this.cells = new List();
    }

    @Override
    protected void initDelegates() {
        this.cellFactory = new TableCellData2.Getter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData.AddTcInternal()";
            }

            @Override
            public TableCellData2 get() {
                return TableRow.this.addCell();
            }
        };
        this.cellAppender = new TableCellData2.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData.AppendTcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData)";
            }
        };
        this.extLstFactory = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return TableRow.this.addExtLst();
            }
        };
        this.extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 element) {
                TableRow.this.setExtLst(element);
            }
        };
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeElement(String filePrefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(filePrefix, localName, null);
        // Unlike optional attributes elsewhere, h is always written. Points are converted back to
        // EMUs and rounded to a whole number; for example, 29.2 points gives 370840.
        writer.writeUriAttribute("h", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(this.height * 12700.0d), 14)));
        // Cells are written in list order; the finally block disposes the iterator when it is
        // disposable, even if writing a cell throws.
        Iterator iterator = this.cells.iterator();
        try {
            while (iterator.hasNext()) {
                ((TableCellData2) iterator.next()).writeElement("a", writer, "tc");
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        if (this.extLst != null) {
            this.extLst.writeElement("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final TableCellData2.Getter getCellFactory() {
        return this.cellFactory;
    }

    /**
     * Appends a new empty cell at the end of the row and returns it so the caller can fill it in;
     * there is no limit on the count.
     */
    private TableCellData2 addCell() {
        TableCellData2 cell = new TableCellData2();
        this.cells.addItem(cell);
        return cell;
    }

    public final ElementBase2.ElementSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    /**
     * Creates an empty extension list on the first call; while one exists, each further call
     * throws.
     */
    private ElementBase2 addExtLst() {
        if (this.extLst == null) {
            this.extLst = new ExtensionList2();
            return this.extLst;
        }
        throw new Exception("Only one <extLst> element can be added.");
    }

    private void setExtLst(ElementBase2 element) {
        this.extLst = (ExtensionList2) element;
    }

    public final double getHeight() {
        return this.height;
    }

    public final void setHeight(double value) {
        this.height = value;
    }

    /**
     * Returns the cells as an array in row order; the array is empty when the row has no cells.
     */
    public final TableCellData2[] getCells() {
        return this.cells.toArray(new TableCellData2[0]);
    }

    public final ElementBase2 getExtLst() {
        return this.extLst;
    }

    public static abstract class TableRowBase extends Delegate {
    }

    /**
     * Delegate type whose implementations return a TableRow from create().
     */
    public static abstract class TableRowFactory extends Delegate {
        public abstract TableRow create();
    }
}
