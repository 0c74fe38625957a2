/*
 * Reads, holds and writes one table cell style element with up to three optional children: a
 * border (tcBdr), a themeable fill that is either fill or fillRef, and a cell3D element.
 * parseElement fills the fields from an XmlReader, while the add and set methods fill them through
 * delegate objects handed out by the getters. writeElement emits whatever is set. Child names are
 * matched by their position in the shared styleKeys table, so the switch cases in parsing, adding
 * and writing all depend on that table's order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellStyleElement2 extends ElementBase3 {

    public abstract static class CellStyleSetDelegate extends Delegate {
    }

    public abstract static class CellStyleGetDelegate extends Delegate {
        public abstract CellStyleElement2 getOwner();
    }

    private TableCellBorderStyle tcBorder;
    /**
     * Holds either the fill or the fillRef child, tagged with its element name; that name later
     * picks the cast used when writing.
     */
    private NamedValue themeableFillStyle;
    private Cell3DElement cell3D;

    /**
     * Delegates built in initDelegates; each carries a fixed identifier string and, where it
     * overrides a factory or setter method, forwards to the matching private method below.
     */
    private TableCellBorderStyle.Provider tcBorderGetDelegate;
    private TableCellBorderStyle.Reference tcBorderSetDelegate;
    private NamedValue.Factory themeableFillGetDelegate;
    private ElementDataBase.ElementAdder cell3DAddDelegate;
    private ElementDataBase.ElementSetter cell3DSetDelegate;

    @Override
    protected void parseElement(XmlReader reader) {
        // The start element's local name is kept so the loop stops at this element's own end tag,
        // not at a nested child's end tag.
        String startElementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children, so reading further would consume nodes that
        // belong to the parent.
        if (reader.isEmptyElement()) {
            return;
        }

        // When isNext is set and the reader is not at EOF, the loop condition examines the current
        // node instead of calling read(), which would pass over it. At EOF, read() is called
        // anyway and ends the loop if it returns false.
        boolean isNext = false;
        while (((isNext && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equals(reader.getLocalName(), startElementName))) {
            isNext = false;

            // Only element nodes are dispatched; other nodes are passed over by the next read().
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Index in styleKeys: 0 tcBdr, 1 fill, 2 fillRef, 3 cell3D
                switch (styleKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        tcBorder = new TableCellBorderStyle(reader);
                        break;
                    // This branch and the default set isNext, so the node the reader sits on
                    // afterwards is examined without another read; the other branches read once
                    // more before looking.
                    case 3:
                        cell3D = new Cell3DElement(reader);
                        isNext = true;
                        break;
                    // fill and fillRef share one field, so if both appear the one read last is
                    // kept, whereas addThemeableFill rejects a second call.
                    case 1:
                        themeableFillStyle = new NamedValue("fill", new FillProperties2(reader));
                        break;
                    case 2:
                        themeableFillStyle = new NamedValue("fillRef", new BackgroundRefElement(reader));
                        break;
                    // A child whose name is not in styleKeys is skipped whole, so its contents
                    // never reach these fields.
                    default:
                        reader.skip();
                        isNext = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public CellStyleElement2(XmlReader element) {
        parseFrom(element);
    }

    public CellStyleElement2() {
        initDefaults();
    }

    @Override
    protected void reset() {

    }

    @Override
    protected void initDelegates() {
        tcBorderGetDelegate = new TableCellBorderStyle.Provider() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData.AddTcBdrInternal()";
            }

            @Override
            public TableCellBorderStyle create() {
                return addTcBorder();
            }
        };

        tcBorderSetDelegate = new TableCellBorderStyle.Reference() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData.SetTcBdrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData)";
            }

        };

        themeableFillGetDelegate = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData.AddThemeableFillStyleInternal(System.String)";
            }

            @Override
            public NamedValue create(String key) {
                return addThemeableFill(key);
            }
        };

        cell3DAddDelegate = new ElementDataBase.ElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData.AddCell3DInternal()";
            }
        };

        cell3DSetDelegate = new ElementDataBase.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData.SetCell3DInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }

            @Override
            public void setElement(ElementDataBase value) {
                setCell3D(value);
            }
        };
    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String uri, UriMappingWriter writer, String name) {
        // Children are written in a fixed order (tcBdr, then the fill choice, then cell3D),
        // whatever order they were read in, each with the prefix a.
        writer.writeStartElement(uri, name, null);

        if (tcBorder != null) {
            tcBorder.writeElement("a", writer, "tcBdr");
        }

        if (themeableFillStyle != null) {
            // The stored name picks the cast: fill writes a FillProperties2, fillRef writes a
            // BackgroundRefElement, and any other name writes nothing.
            switch (styleKeys.indexOf(themeableFillStyle.getName())) {
                case 1:
                    ((FillProperties2) themeableFillStyle.getValue()).writeElement("a", writer,
                            themeableFillStyle.getName());
                    break;
                case 2:
                    ((BackgroundRefElement) themeableFillStyle.getValue()).writeElement("a", writer,
                            themeableFillStyle.getName());
                    break;
            }
        }

        if (cell3D != null) {
            cell3D.writeElement("a", writer, "cell3D");
        }

        writer.writeEndElement();
    }

    public final TableCellBorderStyle.Provider getTcBorderGetDelegate() {
        return tcBorderGetDelegate;
    }

    /**
     * Creates an empty border child for the provider delegate; a second call throws, so at most
     * one tcBdr is built this way.
     */
    private TableCellBorderStyle addTcBorder() {
        if (tcBorder != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <tcBdr> element can be added.");
        }

        tcBorder = new TableCellBorderStyle();
        return tcBorder;
    }

    public final ElementDataBase.ElementSetter getCell3DSetDelegate() {
        return cell3DSetDelegate;
    }

    /**
     * Casts without a check, so the setter delegate must be given a Cell3DElement or a
     * ClassCastException follows.
     */
    private void setCell3D(ElementDataBase elementData) {
        cell3D = (Cell3DElement) elementData;
    }

    public final NamedValue.Factory getThemeableFillGetDelegate() {
        return themeableFillGetDelegate;
    }

    /**
     * Creates the empty fill child named by key; for example, key fillRef is at index 2 and yields
     * a NamedValue holding a new BackgroundRefElement. A key other than fill or fillRef throws,
     * and so does any call once a fill is already set.
     */
    private NamedValue addThemeableFill(String key) {
        if (themeableFillStyle != null) {
            throw new com.aspose.slides.exceptions.Exception("ThemeableFillStyle already is initialized.");
        }

        switch (styleKeys.indexOf(key)) {
            case 1:
                themeableFillStyle = new NamedValue("fill", new FillProperties2());
                break;
            case 2:
                themeableFillStyle = new NamedValue("fillRef", new BackgroundRefElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", key));
        }

        return themeableFillStyle;
    }

    public final TableCellBorderStyle getTcBorder() {
        return tcBorder;
    }

    public final NamedValue getThemeableFill() {
        return themeableFillStyle;
    }

    public final Cell3DElement getCell3D() {
        return cell3D;
    }

    /**
     * The switch cases above rely on these positions 0 to 3, so inserting or reordering names
     * changes which branch each child takes.
     */
    private static final AttributeNameTable styleKeys = new AttributeNameTable("tcBdr",
            "fill",
            "fillRef",
            "cell3D");
}
