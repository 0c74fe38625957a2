/*
 * Holds a table's property element: seven on/off attributes, plus at most one fill, one effect,
 * one table-style choice and one extension list. Each choice is stored as a name/value pair, and
 * the name records which alternative was picked. parseElement reads the attributes first, then
 * walks the child elements until the matching end tag, and writeElement writes everything back in
 * a fixed order. The factory objects built in initDelegates let other code create an empty fill,
 * effect or style slot by name, and each refuses a slot that is already set. elementIndex is
 * shared by every path: indices 0 to 10 name child elements and 11 to 17 name attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TableProperties extends ElementDataBase {
    private boolean rtl;
    private boolean firstRow;
    private boolean firstCol;
    private boolean lastRow;
    private boolean lastCol;
    private boolean bandRow;
    private boolean bandCol;
    /**
     * Chosen fill: the name is one of the first six elementIndex entries (noFill through grpFill)
     * and the value is the matching element object; null when no fill child was read or added.
     */
    private NamedValue fillProperties;
    /**
     * Chosen effect: either effectLst holding an EffectListParser or effectDag holding an
     * EffectContainer; null when absent.
     */
    private NamedValue effectProperties;
    /**
     * Either a tableStyle element holding a TableStyle3 or a tableStyleId holding a Guid;
     * writeElement picks the output form from the stored name.
     */
    private NamedValue tableStyle;
    private ExtensionList2 extLst;
    private NamedValue.Factory fillFactory;
    private NamedValue.Factory effectFactory;
    private NamedValue.Factory tableStyleFactory;
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;
    /**
     * Shared by parsing, adding and writing: each name's position is the case label used in every
     * switch, so inserting or reordering entries shifts all of them. Element and attribute names
     * share one table, which is why the attribute cases start at 11.
     */
    private static final AttributeNameTable elementIndex = new AttributeNameTable("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag", "tableStyle", "tableStyleId", "extLst", "rtl", "firstRow", "firstCol", "lastRow", "lastCol", "bandRow", "bandCol");

    @Override
    protected void parseElement(XmlReader reader) {
        // Kept so the loop stops at the end tag with this same local name, not at the end tag of a
        // nested child.
        String startName = reader.getLocalName();
        // Attributes must be read while the reader is on the start tag; parseAttributes moves back
        // to the element afterwards, so isEmptyElement below tests the element and not an
        // attribute.
        parseAttributes(reader);
        // A self-closing element has no children and no end tag, so reading further would consume
        // content that belongs to the parent.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after reader.skip(), which already leaves the reader on the next node; on the next
        // pass that node is examined instead of being lost to another read().
        boolean skipRead = false;
        while (true) {
            // Ends the loop when the stream runs out, either at end of file after a skip or when
            // read() returns false.
            if (!((skipRead && !reader.isEof()) || reader.read())) {
                return;
            } else if (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), startName)) {
                // node type 15 is the end tag, 1 a start tag
                skipRead = false;
                // Only start tags are dispatched; text, whitespace and the end tags of nested
                // children fall through.
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    // A later fill, effect or style child overwrites the earlier one, so the last
                    // occurrence in each group wins. Example: solidFill followed by gradFill
                    // leaves fillProperties named gradFill.
                    switch (elementIndex.indexOf(reader.getLocalName())) {
                        case 0:
                            fillProperties = new NamedValue("noFill", new DrawingMlNamespaceParser(reader));
                            break;
                        case 1:
                            fillProperties = new NamedValue("solidFill", new ColorChoice(reader));
                            break;
                        case 2:
                            fillProperties = new NamedValue("gradFill", new GradientFillProperties(reader));
                            break;
                        case 3:
                            fillProperties = new NamedValue("blipFill", new BlipFillPropertiesElementData(reader));
                            break;
                        case 4:
                            fillProperties = new NamedValue("pattFill", new PatternFill(reader));
                            break;
                        case 5:
                            fillProperties = new NamedValue("grpFill", new PlainElement3(reader));
                            break;
                        case 6:
                            effectProperties = new NamedValue("effectLst", new EffectListParser(reader));
                            break;
                        case 7:
                            effectProperties = new NamedValue("effectDag", new EffectContainer(reader));
                            break;
                        case 8:
                            tableStyle = new NamedValue("tableStyle", new TableStyle3(reader));
                            break;
                        case 9:
                            // The GUID of tableStyleId is carried as text content, so the reader
                            // steps onto the text node before taking its value.
                            reader.read();
                            tableStyle = new NamedValue("tableStyleId", new Guid(reader.getValue()));
                            break;
                        case 10:
                            extLst = new ExtensionList2(reader);
                            break;
                        // Unknown children are skipped with their whole subtree. This includes
                        // attribute names used as element names (index 11 and above).
                        default:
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

    /**
     * Sets the seven flags from attributes, trying the local name first and then qualifiedName;
     * any attribute matching neither leaves every field unchanged.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // An attribute whose name is exactly xmlns is passed over without any lookup.
            if (!"xmlns".equals(reader.getName())) {
                boolean isAttributeProcessed = true;
                // Only indices 11 to 17 count as attributes here. A local name that matches a
                // child element (0 to 10) or nothing at all falls to default and gets the second
                // lookup.
                switch (elementIndex.indexOf(reader.getLocalName())) {
                    case 11:
                        rtl = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 12:
                        firstRow = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 13:
                        firstCol = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 14:
                        lastRow = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 15:
                        lastCol = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 16:
                        bandRow = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 17:
                        bandCol = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    default:
                        isAttributeProcessed = false;
                        break;
                }
                // The second lookup uses the form returned by qualifiedName, so an attribute whose
                // local name did not match can still set a flag; no match changes nothing.
                if (!isAttributeProcessed) {
                    switch (elementIndex.indexOf(qualifiedName(reader))) {
                        case 11:
                            rtl = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                        case 12:
                            firstRow = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                        case 13:
                            firstCol = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                        case 14:
                            lastRow = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                        case 15:
                            lastCol = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                        case 16:
                            bandRow = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                        case 17:
                            bandCol = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which parseElement
        // relies on for its isEmptyElement check and its read loop.
        reader.moveToElement();
    }

    /**
     * Builds the object from the reader's current element through the inherited readFrom.
     */
    public TableProperties(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an object with no source element through the inherited initialize.
     */
    public TableProperties() {
        initialize();
    }

    /**
     * Sets only the seven flags to false; the fill, effect, style and extension slots are not
     * touched here.
     */
    @Override
    protected void resetFields() {
        this.rtl = false;
        this.firstRow = false;
        this.firstCol = false;
        this.lastRow = false;
        this.lastCol = false;
        this.bandRow = false;
        this.bandCol = false;
    }

    /**
     * Builds the factory and setter objects handed out by the getters. Each one pairs a fixed
     * identifier string with a call into the instance that created it, so every call acts on that
     * instance's slots.
     */
    @Override
    protected void initDelegates() {
        this.fillFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddFillPropertiesInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return TableProperties.this.addFillProperties(name);
            }
        };
        this.effectFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return TableProperties.this.addEffectProperties(name);
            }
        };
        this.tableStyleFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddTableStyleInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return TableProperties.this.addTableStyle(name);
            }
        };
        this.extLstFactory = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return TableProperties.this.addExtLst();
            }
        };
        // Replaces extLst directly with the given element cast to ExtensionList2, without the
        // once-only check that addExtLst applies.
        this.extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 element) {
                TableProperties.this.setExtLst(element);
            }
        };
    }

    @Override
    protected void initChildren() {
    }

    /**
     * Writes the attributes first, then the children in the order fill, effect, table style,
     * extension list. Children always use the a prefix, whatever filePrefix this element itself
     * uses.
     */
    @Override
    public void writeElement(String filePrefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(filePrefix, localName, null);
        // Each flag is written only when true, so each attribute appears as 1 or is left out
        // entirely.
        if (this.rtl) {
            writer.writeUriAttribute("rtl", this.rtl ? "1" : "0");
        }
        if (this.firstRow) {
            writer.writeUriAttribute("firstRow", this.firstRow ? "1" : "0");
        }
        if (this.firstCol) {
            writer.writeUriAttribute("firstCol", this.firstCol ? "1" : "0");
        }
        if (this.lastRow) {
            writer.writeUriAttribute("lastRow", this.lastRow ? "1" : "0");
        }
        if (this.lastCol) {
            writer.writeUriAttribute("lastCol", this.lastCol ? "1" : "0");
        }
        if (this.bandRow) {
            writer.writeUriAttribute("bandRow", this.bandRow ? "1" : "0");
        }
        if (this.bandCol) {
            writer.writeUriAttribute("bandCol", this.bandCol ? "1" : "0");
        }
        if (this.fillProperties != null) {
            // The stored name selects the cast and element type; a name outside indices 0 to 5
            // writes nothing for the fill.
            switch (elementIndex.indexOf(this.fillProperties.getName())) {
                case 0:
                    ((DrawingMlNamespaceParser) this.fillProperties.getValue()).writeElement("a", writer, this.fillProperties.getName());
                    break;
                case 1:
                    ((ColorChoice) this.fillProperties.getValue()).writeElement("a", writer, this.fillProperties.getName());
                    break;
                case 2:
                    ((GradientFillProperties) this.fillProperties.getValue()).writeElement("a", writer, this.fillProperties.getName());
                    break;
                case 3:
                    ((BlipFillPropertiesElementData) this.fillProperties.getValue()).writeElement("a", writer, this.fillProperties.getName());
                    break;
                case 4:
                    ((PatternFill) this.fillProperties.getValue()).writeElement("a", writer, this.fillProperties.getName());
                    break;
                case 5:
                    ((PlainElement3) this.fillProperties.getValue()).writeElement("a", writer, this.fillProperties.getName());
                    break;
            }
        }
        if (this.effectProperties != null) {
            // Only names at indices 6 and 7 are written; any other name produces no effect
            // element.
            switch (elementIndex.indexOf(this.effectProperties.getName())) {
                case 6:
                    ((EffectListParser) this.effectProperties.getValue()).writeElement("a", writer, this.effectProperties.getName());
                    break;
                case 7:
                    ((EffectContainer) this.effectProperties.getValue()).writeElement("a", writer, this.effectProperties.getName());
                    break;
            }
        }
        if (this.tableStyle != null) {
            switch (elementIndex.indexOf(this.tableStyle.getName())) {
                case 8:
                    ((TableStyle3) this.tableStyle.getValue()).writeElement("a", writer, this.tableStyle.getName());
                    break;
                case 9:
                    // The Guid is written as text content, upper-cased and wrapped in braces.
                    // Example: a string form of 1a2b3c4d-0000-0000-0000-00000000000f is written as
                    // {1A2B3C4D-0000-0000-0000-00000000000F}.
                    writeTextElement("a", writer, "tableStyleId", StringHelper.concat("{", StringHelper.toUpper(XmlValueConverter.guidToString(TypeCasts.checkNotNull(this.tableStyle.getValue(), Guid.class).getGuid())), "}"), false);
                    break;
            }
        }
        // The extension list is always written last, after every other child.
        if (this.extLst != null) {
            this.extLst.writeElement("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final ElementBase2.ElementSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    /**
     * Creates an empty extension list the first time it is called; while one exists, each further
     * call throws.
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

    public final NamedValue.Factory getEffectFactory() {
        return this.effectFactory;
    }

    /**
     * Creates an empty effectLst or effectDag object, chosen by name. Any other name throws, and
     * so does any call when an effect is already present, whether it was parsed or added.
     */
    private NamedValue addEffectProperties(String name) {
        if (this.effectProperties == null) {
            switch (elementIndex.indexOf(name)) {
                case 6:
                    this.effectProperties = new NamedValue("effectLst", new EffectListParser());
                    break;
                case 7:
                    this.effectProperties = new NamedValue("effectDag", new EffectContainer());
                    break;
                default:
                    throw new Exception(StringHelper.concat("Wrong element: ", name));
            }
            return this.effectProperties;
        }
        throw new Exception("EffectProperties already is initialized.");
    }

    public final NamedValue.Factory getFillFactory() {
        return this.fillFactory;
    }

    /**
     * Follows the same pattern for the six fill kinds: the name picks an empty element of the
     * matching type, an unknown name throws, and a second fill is refused. Example:
     * addFillProperties("pattFill") on an object with no fill stores and returns a pair named
     * pattFill holding a new PatternFill.
     */
    private NamedValue addFillProperties(String name) {
        if (this.fillProperties == null) {
            switch (elementIndex.indexOf(name)) {
                case 0:
                    this.fillProperties = new NamedValue("noFill", new DrawingMlNamespaceParser());
                    break;
                case 1:
                    this.fillProperties = new NamedValue("solidFill", new ColorChoice());
                    break;
                case 2:
                    this.fillProperties = new NamedValue("gradFill", new GradientFillProperties());
                    break;
                case 3:
                    this.fillProperties = new NamedValue("blipFill", new BlipFillPropertiesElementData());
                    break;
                case 4:
                    this.fillProperties = new NamedValue("pattFill", new PatternFill());
                    break;
                case 5:
                    this.fillProperties = new NamedValue("grpFill", new PlainElement3());
                    break;
                default:
                    throw new Exception(StringHelper.concat("Wrong element: ", name));
            }
            return this.fillProperties;
        }
        throw new Exception("FillProperties already is initialized.");
    }

    public final NamedValue.Factory getTableStyleFactory() {
        return this.tableStyleFactory;
    }

    /**
     * Creates a tableStyle pair holding a new TableStyle3, or a tableStyleId pair holding a Guid
     * from the no-argument constructor; refused when a style is already set.
     */
    private NamedValue addTableStyle(String name) {
        if (this.tableStyle == null) {
            switch (elementIndex.indexOf(name)) {
                case 8:
                    this.tableStyle = new NamedValue("tableStyle", new TableStyle3());
                    break;
                case 9:
                    this.tableStyle = new NamedValue("tableStyleId", new Guid());
                    break;
                default:
                    throw new Exception(StringHelper.concat("Wrong element: ", name));
            }
            return this.tableStyle;
        }
        throw new Exception("TableStyle already is initialized.");
    }

    public final boolean isRtl() {
        return this.rtl;
    }

    public final void setRtl(boolean value) {
        this.rtl = value;
    }

    public final boolean isFirstRow() {
        return this.firstRow;
    }

    public final void setFirstRow(boolean value) {
        this.firstRow = value;
    }

    public final boolean isFirstCol() {
        return this.firstCol;
    }

    public final void setFirstCol(boolean value) {
        this.firstCol = value;
    }

    public final boolean isLastRow() {
        return this.lastRow;
    }

    public final void setLastRow(boolean value) {
        this.lastRow = value;
    }

    public final boolean isLastCol() {
        return this.lastCol;
    }

    public final void setLastCol(boolean value) {
        this.lastCol = value;
    }

    public final boolean isBandRow() {
        return this.bandRow;
    }

    public final void setBandRow(boolean value) {
        this.bandRow = value;
    }

    public final boolean isBandCol() {
        return this.bandCol;
    }

    public final void setBandCol(boolean value) {
        this.bandCol = value;
    }

    public final NamedValue getFillProperties() {
        return this.fillProperties;
    }

    public final NamedValue getEffectProperties() {
        return this.effectProperties;
    }

    public final NamedValue getTableStyle() {
        return this.tableStyle;
    }

    /**
     * Replaces the style pair without checking its name or value type; writeElement only writes
     * the names tableStyle and tableStyleId, so a pair with any other name is not written.
     */
    public final void setTableStyle(NamedValue value) {
        this.tableStyle = value;
    }

    public final ElementBase2 getExtLst() {
        return this.extLst;
    }

    /**
     * Abstract delegate type with no members of its own.
     */
    public static abstract class TablePropertiesBase extends Delegate {
    }

    /**
     * Delegate type whose implementations return a TableProperties from create().
     */
    public static abstract class TablePropertiesFactory extends Delegate {
        public abstract TableProperties create();
    }
}
