/*
 * Holds the eleven optional child parts of a SpreadsheetML stylesheet element, listed in
 * childNames, and converts them between XML and objects. Parsing walks the element's direct
 * children, builds each known part from the reader by matching its local name against childNames,
 * and skips any other child. Writing emits the parts in that same fixed order and leaves out any
 * that are null. Parts can also arrive through the public setters or through delegate objects
 * built in initDelegates, which forward to this instance's add and set methods. Outside parsing,
 * numFmts and cellXfs can only be created through add methods that refuse a second instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Each part field starts null and stays null until parsing, an add method or a setter fills it, so
 * null means the part is absent.
 */
public class StylesheetElement extends ElementBase3
{

    /**
     * The no-argument constructor runs the base class's initDefaults; the reader constructor
     * further down runs parseFrom instead.
     */
    public StylesheetElement()
    {
        initDefaults();
    }

    /**
     * The eleven fields below are the only state shared by parsing, writing, the setters and the
     * getters. Each holds at most one instance of its part.
     */
    private NumFmts numFmts;
    private FontsElementData fonts;
    private FillsElement fills;
    private BordersElement borders;
    private CellStyleXfs cellStyleXfs;
    private CellXfs cellXfs;
    private CellStyles cellStyles;
    private DxfsElement dxfs;
    private TableStyles tableStyles;
    private ColorsElement colors;
    private ExtensionList extLst;

    /**
     * Overridden as a no-op, so reset leaves all eleven parts exactly as they are.
     */
    @Override
    protected void reset()
    {

    }

    /**
     * Fills every add and set delegate field. Each delegate returns a fixed identifier string from
     * getDelegateId. Where a delegate also overrides create, invoke, visit or apply, that method
     * calls this instance's matching add or set method, so the delegate changes this object's
     * state and not a copy.
     */
    @Override
    protected void initDelegates()
    {
        // create goes through addNumFmts, so a second create on this delegate, or a create after
        // numFmts was parsed, throws instead of replacing the part.
        addNumFmtsDelegate = new NumFmts.CreateDelegate()
        {
            @Override
            public NumFmts create()
            {
                return addNumFmts();
            }

            @Override
            public String getDelegateId()
            {
                // The identifier names the add method and the element data type it belongs to.
                // Every other delegate in this method follows the same pattern.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddNumFmtsInternal()";
            }
        };

        // Only an identifier is supplied here. This class has no setter for numFmts, so that part
        // changes only through addNumFmts or parsing.
        setNumFmtsDelegate = new NumFmts.AppendNumFmtDelegate()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetNumFmtsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_NumFmtsElementData)";
            }
        };

        addFontsDelegate = new FontsElementData.AddFontsDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddFontsInternal()";
            }
        };

        // invoke hands the given object to setFonts, which replaces any fonts already held.
        // Passing null drops the part from later output.
        setFontsDelegate = new FontsElementData.SetFontsDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetFontsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FontsElementData)";
            }

            @Override
            public void invoke(FontsElementData fonts) {
                setFonts(fonts);
            }
        };

        addFillsDelegate = new FillsElement.FillsCallback()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddFillsInternal()";
            }
        };

        // visit forwards to setFills with the same replace-without-check behaviour as the other
        // set delegates.
        setFillsDelegate = new FillsElement.FillsVisitor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetFillsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillsElementData)";
            }

            @Override
            public void visit(FillsElement fills) {
                setFills(fills);
            }
        };

        addBordersDelegate = new BordersElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddBordersInternal()";
            }
        };

        setBordersDelegate = new BordersElement.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetBordersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BordersElementData)";
            }

            @Override
            public void invoke(BordersElement borders) {
                setBorders(borders);
            }
        };

        addCellStyleXfsDelegate = new CellStyleXfs.XfFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddCellStyleXfsInternal()";
            }
        };

        setCellStyleXfsDelegate = new CellStyleXfs.XfAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetCellStyleXfsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStyleXfsElementData)";
            }

            @Override
            public void apply(CellStyleXfs cellStyleXfs) {
                setCellStyleXfs(cellStyleXfs);
            }
        };

        // create routes to addCellXfs, so at most one cellXfs can be created through this
        // delegate.
        addCellXfsDelegate = new CellXfs.CellXfsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddCellXfsInternal()";
            }

            @Override
            public CellXfs create() {
                return addCellXfs();
            }
        };

        // Only an identifier is supplied. No cellXfs setter exists in this class, so cellXfs is
        // filled only by addCellXfs or by parsing.
        setCellXfsDelegate = new CellXfs.CellXfsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetCellXfsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellXfsElementData)";
            }
        };

        addCellStylesDelegate = new CellStyles.CellStyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddCellStylesInternal()";
            }
        };

        setCellStylesDelegate = new CellStyles.CellStyleAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetCellStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStylesElementData)";
            }

            @Override
            public void apply(CellStyles cellStyles) {
                setCellStyles(cellStyles);
            }
        };

        addDxfsDelegate = new DxfsElement.ItemAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddDxfsInternal()";
            }
        };

        setDxfsDelegate = new DxfsElement.ItemAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetDxfsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfsElementData)";
            }

            @Override
            public void apply(DxfsElement dxfs) {
                setDxfs(dxfs);
            }
        };

        addTableStylesDelegate = new TableStyles.AddTableStylesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddTableStylesInternal()";
            }
        };

        setTableStylesDelegate = new TableStyles.AppendTableStylesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetTableStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableStylesElementData)";
            }

            @Override
            public void apply(TableStyles tableStyles) {
                setTableStyles(tableStyles);
            }
        };

        addColorsDelegate = new ColorsElement.ColorsAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddColorsInternal()";
            }
        };

        setColorsDelegate = new ColorsElement.ColorsSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorsElementData)";
            }

            @Override
            public void invoke(ColorsElement colors) {
                setColors(colors);
            }
        };

        addExtLstDelegate = new ExtensionList.ItemAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddExtLstInternal()";
            }
        };

        setExtLstDelegate = new ExtensionList.ItemAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionList extLst) {
                setExtLst(extLst);
            }
        };
    }

    /**
     * Left empty, so no part object is created up front. Every part begins as null until parsing
     * or a caller supplies it.
     */
    @Override
    protected void createChildren()
    {

    }

    /**
     * The element and all its children are always written with the ssml prefix in the
     * SpreadsheetML main namespace, whatever prefix is passed in. Only localName is taken from the
     * caller.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement("ssml", localName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

        // Parts are written in the order of childNames, and null parts are skipped. For example,
        // with only fonts and cellXfs set, the output is the start tag, then fonts, then cellXfs,
        // then the end tag.
        if (numFmts != null)
            numFmts.writeElement("ssml", writer, "numFmts");
        if (fonts != null)
            fonts.writeElement("ssml", writer, "fonts");
        if (fills != null)
            fills.writeElement("ssml", writer, "fills");
        if (borders != null)
            borders.writeElement("ssml", writer, "borders");
        if (cellStyleXfs != null)
            cellStyleXfs.writeElement("ssml", writer, "cellStyleXfs");
        if (cellXfs != null)
            cellXfs.writeElement("ssml", writer, "cellXfs");
        if (cellStyles != null)
            cellStyles.writeElement("ssml", writer, "cellStyles");
        if (dxfs != null)
            dxfs.writeElement("ssml", writer, "dxfs");
        if (tableStyles != null)
            tableStyles.writeElement("ssml", writer, "tableStyles");
        if (colors != null)
            colors.writeElement("ssml", writer, "colors");
        if (extLst != null)
            extLst.writeElement("ssml", writer, "extLst");

        // The end tag is written even when every part is null, which gives an element with no
        // children.
        writer.writeEndElement();
    }

    /**
     * Exposed through getAddNumFmtsDelegate so outside code can create the part while the
     * once-only check still applies.
     */
    private NumFmts.CreateDelegate addNumFmtsDelegate;

    public final NumFmts.CreateDelegate getAddNumFmtsDelegate() {
        return addNumFmtsDelegate;
    }

    /**
     * Refuses a second instance so an existing numFmts, including one filled by parsing, is never
     * silently dropped. The first call stores and returns a fresh object, and any later call
     * throws.
     */
    private NumFmts addNumFmts()
    {
        if (numFmts != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <numFmts> element can be added.");

        numFmts = new NumFmts();
        return numFmts;
    }

    private NumFmts.AppendNumFmtDelegate setNumFmtsDelegate;

    private FontsElementData.AddFontsDelegate addFontsDelegate;

    private FontsElementData.SetFontsDelegate setFontsDelegate;

    public final FontsElementData.SetFontsDelegate getSetFontsDelegate() {
        return setFontsDelegate;
    }

    /**
     * Like the other setters below, this replaces any existing value without checks.
     * Passing null clears the part, so writeXml then omits it.
     */
    public final void setFonts(FontsElementData fonts)
    {
        this.fonts = fonts;
    }

    private FillsElement.FillsCallback addFillsDelegate;

    private FillsElement.FillsVisitor setFillsDelegate;

    public final FillsElement.FillsVisitor getSetFillsDelegate() {
        return setFillsDelegate;
    }

    public final void setFills(FillsElement fills)
    {
        this.fills = fills;
    }

    private BordersElement.AddDelegate addBordersDelegate;

    private BordersElement.AppendDelegate setBordersDelegate;

    public final BordersElement.AppendDelegate getSetBordersDelegate() {
        return setBordersDelegate;
    }

    public final void setBorders(BordersElement borders)
    {
        this.borders = borders;
    }

    private CellStyleXfs.XfFactory addCellStyleXfsDelegate;

    private CellStyleXfs.XfAppender setCellStyleXfsDelegate;


    public final CellStyleXfs.XfAppender getSetCellStyleXfsDelegate() {
        return setCellStyleXfsDelegate;
    }

    public final void setCellStyleXfs(CellStyleXfs cellStyleXfs)
    {
        this.cellStyleXfs = cellStyleXfs;
    }

    private CellXfs.CellXfsFactory addCellXfsDelegate;

    public final CellXfs.CellXfsFactory getAddCellXfsDelegate() {
        return addCellXfsDelegate;
    }

    /**
     * Same guard as addNumFmts: the first call stores and returns a new CellXfs, and a later call
     * throws, also when parsing has already filled cellXfs.
     */
    private CellXfs addCellXfs()
    {
        if (cellXfs != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <cellXfs> element can be added.");

        cellXfs = new CellXfs();
        return cellXfs;
    }

    private CellXfs.CellXfsSetter setCellXfsDelegate;

    private CellStyles.CellStyleFactory addCellStylesDelegate;

    private CellStyles.CellStyleAppender setCellStylesDelegate;

    public final CellStyles.CellStyleAppender getSetCellStylesDelegate() {
        return setCellStylesDelegate;
    }

    public final void setCellStyles(CellStyles cellStyles)
    {
        this.cellStyles = cellStyles;
    }

    private DxfsElement.ItemAdder addDxfsDelegate;

    private DxfsElement.ItemAppender setDxfsDelegate;

    public final DxfsElement.ItemAppender getSetDxfsDelegate() {
        return setDxfsDelegate;
    }

    public final void setDxfs(DxfsElement dxfs)
    {
        this.dxfs = dxfs;
    }

    private TableStyles.AddTableStylesDelegate addTableStylesDelegate;

    private TableStyles.AppendTableStylesDelegate setTableStylesDelegate;

    public final TableStyles.AppendTableStylesDelegate getSetTableStylesDelegate() {
        return setTableStylesDelegate;
    }

    public final void setTableStyles(TableStyles tableStyles)
    {
        this.tableStyles = tableStyles;
    }

    private ColorsElement.ColorsAddDelegate addColorsDelegate;

    private ColorsElement.ColorsSetDelegate setColorsDelegate;


    public final ColorsElement.ColorsSetDelegate getSetColorsDelegate() {
        return setColorsDelegate;
    }

    public final void setColors(ColorsElement colors)
    {
        this.colors = colors;
    }

    private ExtensionList.ItemAdder addExtLstDelegate;

    public final ExtensionList.ItemAppender getSetExtLstDelegate() {
        return setExtLstDelegate;
    }

    private ExtensionList.ItemAppender setExtLstDelegate;

    public final void setExtLst(ExtensionList extLst)
    {
        this.extLst = extLst;
    }

    /**
     * The getters return the held reference itself, or null when the part is absent. Changes made
     * through a returned object therefore show up in the next writeElement.
     */
    public final NumFmts getNumFmts() {
        return this.numFmts;
    }
    public final FontsElementData getFonts() {
        return this.fonts;
    }
    public final FillsElement getFills() {
        return this.fills;
    }
    public final BordersElement getBorders() {
        return this.borders;
    }
    public final CellStyleXfs getCellStyleXfs() {
        return this.cellStyleXfs;
    }
    public final CellXfs getCellXfs() {
        return this.cellXfs;
    }
    public final CellStyles getCellStyles() {
        return this.cellStyles;
    }
    public final DxfsElement getDxfs() {
        return this.dxfs;
    }
    public final TableStyles getTableStyles() {
        return this.tableStyles;
    }
    public final ColorsElement getColors() {
        return this.colors;
    }
    public final ExtensionList getExtLst() {
        return this.extLst;
    }

    /**
     * Reads the element's direct children until the end tag whose local name matches the start
     * tag.
     */
    @Override
    protected void parseElement(XmlReader reader) {
        // The root name is kept because the loop stops only at an end element with this same local
        // name.
        final String rootName = reader.getLocalName();

        // readAttributes is empty, so any attributes on the stylesheet element are dropped.
        readAttributes(reader);

        // An empty element has no children and no separate end tag. Reading on would walk into the
        // following siblings, so the method returns at once.
        if (reader.isEmptyElement())
            return;

        // Set after reader.skip, which already leaves the reader on the next node. Calling read
        // again would pass over that node unseen.
        boolean skipElementRead = false;

        // after a skip the reader already stands on the next node; node type 15 is an end element
        while ((skipElementRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), rootName)))
        {
            // The flag is cleared at once so that only the node right after a skip avoids the
            // extra read.
            skipElementRead = false;

            // node type 1 is a start element
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The case numbers are positions in childNames. Reordering that list without
                // renumbering these cases would store parts in the wrong fields.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        // Parsing assigns the field directly, so a repeated numFmts child replaces
                        // the earlier one without the exception addNumFmts would throw. The same
                        // holds for every case below.
                        this.numFmts = new NumFmts(reader);
                        break;
                    }

                    case 1:
                    {
                        this.fonts = new FontsElementData(reader);
                        break;
                    }

                    case 2:
                    {
                        this.fills = new FillsElement(reader);
                        break;
                    }

                    case 3:
                    {
                        this.borders = new BordersElement(reader);
                        break;
                    }

                    case 4:
                    {
                        this.cellStyleXfs = new CellStyleXfs(reader);
                        break;
                    }

                    case 5:
                    {
                        this.cellXfs = new CellXfs(reader);
                        break;
                    }

                    case 6:
                    {
                        this.cellStyles = new CellStyles(reader);
                        break;
                    }

                    case 7:
                    {
                        this.dxfs = new DxfsElement(reader);
                        break;
                    }

                    case 8:
                    {
                        this.tableStyles = new TableStyles(reader);
                        break;
                    }

                    case 9:
                    {
                        this.colors = new ColorsElement(reader);
                        break;
                    }

                    case 10:
                    {
                        this.extLst = new ExtensionList(reader);
                        break;
                    }

                    // Text, whitespace and other non-element nodes never reach this switch. Only
                    // element names that no case matches land here. For example, with children
                    // fonts, an unknown element and fills in that order, fonts is parsed, the
                    // unknown element is skipped, and fills is parsed without an extra read.
                    default:
                    {
                        // Skipping consumes the unknown element together with its content, so its
                        // own children are not mistaken for stylesheet parts.
                        reader.skip();
                        skipElementRead = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Name order fixes both the case numbers in parseElement and, by matching, the output order in
     * writeElement: numFmts is 0 and extLst is 10.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable("numFmts", "fonts", "fills", "borders", "cellStyleXfs", "cellXfs", "cellStyles", "dxfs", "tableStyles", "colors", "extLst");

    /**
     * Reads nothing, so parsing keeps no attribute state for this element.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Hands the reader to the base class's parseFrom instead of running initDefaults, as the
     * no-argument constructor does.
     */
    public StylesheetElement(XmlReader reader)
    {
        parseFrom(reader);
    }


}
