/*
 * Reads and writes one spreadsheet cell element: its r, s, t, cm, vm and ph attributes and its f,
 * v, is and extLst children. Parsing runs readAttributes first. It then walks the child nodes
 * until the element's own end tag, hands f, is and extLst to the child types' reader constructors,
 * collects v as text and skips anything else. writeElement emits each attribute only when it
 * differs from the default that reset sets, then writes the children that are present in a fixed
 * order. The handler fields wrap the private setters as delegates, and getFormulaSetHandler
 * exposes the formula one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CellElement extends ElementBase3
{
    public static abstract class CellElementHandler extends Delegate
    {
    }

    public static abstract class CellElementFactory extends Delegate
    {
        public abstract CellElement create();
    }

    private String cellRef;
    /**
     * Unsigned 32-bit style index held in a long; parsing masks it to the low 32 bits, and writing
     * omits it when those bits are zero.
     */
    private long style;
    /**
     * Value-type code from ValueTypeConverter4; it is written only when it differs from
     * defaultType.
     */
    private byte type;
    private long cellMetadata;
    private long valueMetadata;
    private boolean showPhonetic;
    private CellFormula formula;
    /**
     * Text of the v child, joined from every piece of text read inside it; null when the cell has
     * no v child.
     */
    private String value;
    private RichTextElement inlineString;
    private ExtensionList extLst;
    /**
     * Delegate wrappers built in initDelegates; only setFormulaHandler and setExtLstHandler
     * override apply, forwarding to the private setters.
     */
    private CellFormula.CellFormulaAddHandler addFormulaHandler;
    private CellFormula.CellFormulaAppendHandler setFormulaHandler;
    private RichTextElement.RichTextAdder addInlineStringHandler;
    private RichTextElement.RichTextItem setInlineStringHandler;
    private ExtensionList.ItemAdder addExtLstHandler;
    private ExtensionList.ItemAppender setExtLstHandler;

    /**
     * Type code for "n"; a cell whose t attribute parses to this is written back without t, so
     * t="n" on input is dropped on output.
     */
    public static final byte defaultType = ValueTypeConverter4.parseValueType("n");

    @Override
    protected void parseElement(XmlReader reader)
    {
        boolean continueLoop;
        // Local name of the start tag, kept so the loop can recognise this element's own end tag.
        String str = reader.getLocalName();
        readAttributes(reader);
        // A self-closing cell has only attributes, so every child field stays as it was.
        if (reader.isEmptyElement())
        {
            return;
        }
        continueLoop = false;
        // after skip() the reader already stands on the next node, so no read() is needed then
        while (continueLoop && !reader.isEof() || reader.read())
        {
            // The walk ends at this element's end tag; read returning false at the end of input
            // also ends it.
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                StringHelper.equalsOrdinal(reader.getLocalName(), str))
            {
                break;
            }
            continueLoop = false;
            // Text, whitespace and other non-element nodes at this level are passed over.
            switch (reader.getNodeType())
            {
                case XmlReader.ELEMENT:
                    // Indexes 0 to 3 of the shared name table are the child elements; an attribute
                    // name found here, such as r, falls to the default and is skipped.
                    switch (childNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            // The child constructor parses from the reader positioned on the f
                            // start tag.
                            formula = new CellFormula(reader);
                            break;
                        case 1:
                            // readString gathers the text of v; unless v was empty, the loop below
                            // keeps reading and appending until it stands on an end tag, so pieces
                            // such as "12" then "34" give "1234".
                            value = reader.readString();
                            if (reader.isEmptyElement())
                                break;
                            while (reader.getNodeType() != XmlReader.END_ELEMENT)
                            {
                                reader.read();
                                value = StringHelper.concat(value, reader.readString());
                            }
                            break;
                        case 2:
                            inlineString = new RichTextElement(reader);
                            break;
                        case 3:
                            extLst = new ExtensionList(reader);
                            break;
                        default:
                            // Unknown children, including their whole subtree, are dropped and not
                            // kept for writing.
                            continueLoop = true;
                            reader.skip();
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Walks every attribute of the current element, skipping namespace declarations, and stores
     * those at table indexes 4 to 9; all others are ignored. Each name is looked up first as
     * written and, when that misses, through qualifiedName, so either form can match. At the end
     * the reader moves back to the element, so parseElement can test isEmptyElement and read on
     * from the start tag.
     */
    private void readAttributes(final XmlReader reader)
    {
        boolean parsed;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            parsed = true;
            switch (childNames.indexOf(reader.getName()))
            {
                case 4:
                    cellRef = reader.getValue();
                    break;
                case 5:
                    // The mask keeps the value in the unsigned 32-bit range; a parse result of -1
                    // would become 4294967295.
                    style = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                case 6:
                    type = ValueTypeConverter4.parseValueType(reader.getValue());
                    break;
                case 7:
                    cellMetadata = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                case 8:
                    valueMetadata = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                case 9:
                    showPhonetic = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }
            if (!parsed)
            {
                // Second lookup with the name from qualifiedName; a miss here leaves the attribute
                // unused.
                switch (childNames.indexOf(qualifiedName(reader)))
                {
                    case 4:
                        cellRef = reader.getValue();
                        break;
                    case 5:
                        style = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                    case 6:
                        type = ValueTypeConverter4.parseValueType(reader.getValue());
                        break;
                    case 7:
                        cellMetadata = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                    case 8:
                        valueMetadata = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                    case 9:
                        showPhonetic = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    /**
     * Builds the cell from the element the reader stands on, through the base parseFrom.
     */
    public CellElement(final XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Builds a cell without reading input, through the base initDefaults.
     */
    public CellElement()
    {
        initDefaults();
    }

    /**
     * Sets each numeric and boolean attribute to the value that writeElement treats as the
     * default, so a reset cell writes none of them; cellRef and the children are left as they are.
     */
    @Override
    protected void reset()
    {
        style = (long) 0;
        type = defaultType;
        cellMetadata = (long) 0;
        valueMetadata = (long) 0;
        showPhonetic = false;
    }

    /**
     * Each handler reports a fixed identifier string through getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        addFormulaHandler = new CellFormula.CellFormulaAddHandler()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellElementData.AddFInternal()";
            }
        };
        setFormulaHandler = new CellFormula.CellFormulaAppendHandler()
        {
            @Override
            public void apply(CellFormula formula)
            {
                CellElement.this.setFormula(formula);
            }

            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellElementData.SetFInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellFormulaElementData)";
            }
        };
        addInlineStringHandler = new RichTextElement.RichTextAdder()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellElementData.AddIsInternal()";
            }
        };
        setInlineStringHandler = new RichTextElement.RichTextItem()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellElementData.SetIsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData)";
            }
        };
        addExtLstHandler = new ExtensionList.ItemAdder()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellElementData.AddExtLstInternal()";
            }
        };
        setExtLstHandler = new ExtensionList.ItemAppender()
        {
            @Override
            public void apply(ExtensionList list)
            {
                CellElement.this.setExtLst(list);
            }

            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Creates nothing, so each child field stays null until parsing or a setter fills it.
     */
    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        // All attributes must be written before any child element, so the f, v, is and extLst
        // children come after the attribute block.
        writer.writeStartElement(prefix, localName, null);
        if (cellRef != null)
        {
            writer.writeUriAttribute("r", cellRef);
        }
        // Only the low 32 bits count: a style of 0x100000000 is treated as zero and not written,
        // while 3 gives s="3".
        if ((style & 0xffffffffL) != 0L)
        {
            writer.writeUriAttribute("s", XmlValueConverter.uintToString(style));
        }
        if (type != defaultType)
        {
            writer.writeUriAttribute("t", ValueTypeConverter4.formatValueType(type));
        }
        if ((cellMetadata & 0xffffffffL) != 0L)
        {
            writer.writeUriAttribute("cm", XmlValueConverter.uintToString(cellMetadata));
        }
        if ((valueMetadata & 0xffffffffL) != 0L)
        {
            writer.writeUriAttribute("vm", XmlValueConverter.uintToString(valueMetadata));
        }
        // ph is written only when true, so its value is always "1".
        if (showPhonetic)
        {
            writer.writeUriAttribute("ph", showPhonetic ? "1" : "0");
        }
        if (formula != null)
        {
            // Children go out under the "ssml" prefix whatever prefix this element was given, in
            // the order f, v, is, extLst.
            formula.writeElement("ssml", writer, "f");
        }
        if (value != null)
        {
            writeTextElement("ssml", writer, "v", value, true);
        }
        if (inlineString != null)
        {
            inlineString.writeElement("ssml", writer, "is");
        }
        if (extLst != null)
        {
            extLst.writeElement("ssml", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * Returns the delegate whose apply replaces this cell's formula.
     */
    public final CellFormula.CellFormulaAppendHandler getFormulaSetHandler()
    {
        return setFormulaHandler;
    }

    private void setFormula(CellFormula value)
    {
        formula = value;
    }

    private void setExtLst(ExtensionList value)
    {
        extLst = value;
    }

    /**
     * One table serves both lookups: indexes 0 to 3 are child element names and 4 to 9 are
     * attribute names, matching the case labels in parseElement and readAttributes, so the order
     * must not change.
     */
    private static final AttributeNameTable childNames = new
        AttributeNameTable(
        "f",
        "v",
        "is",
        "extLst",
        "r",
        "s",
        "t",
        "cm",
        "vm",
        "ph");

    public final String getCellRef()
    {
        return cellRef;
    }

    public final void setCellRef(String value)
    {
        cellRef = value;
    }

    public final long getStyle()
    {
        return style;
    }

    /**
     * Stored as given; only writeElement masks it to 32 bits.
     */
    public final void setStyle(long value)
    {
        style = value;
    }

    public final byte getType()
    {
        return type;
    }

    /**
     * Setting defaultType makes writeElement omit the t attribute.
     */
    public final void setType(byte value)
    {
        type = value;
    }

    public final CellFormula getFormula()
    {
        return formula;
    }

    public final String getValue()
    {
        return value;
    }

    /**
     * Null removes the v child from the output.
     */
    public final void setValue(String value)
    {
        this.value = value;
    }
}
