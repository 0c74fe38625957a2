/*
 * Reads and writes one XML element made of an unsigned idx attribute, an optional pos attribute
 * and up to six optional children: numFmt, spPr, txPr, visibility, separator text and extLst. The
 * reader constructor hands the reader to parseFrom. parseElement reads the attributes first, then
 * walks child nodes until this element's own end tag; it builds each known child from the same
 * reader and skips the rest. writeElement emits the same structure in a fixed child order.
 * Delegate objects built in initDelegates let outside code create or replace children through the
 * private add and set methods.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DataLabel extends ElementBase3 {
    /**
     * Unsigned 32-bit value kept in a long; it is always written as the idx attribute and stays 0
     * if never parsed or set.
     */
    private long index;
    /**
     * Alignment code from parseAlignment; 0 means absent, which reset restores and writeElement
     * treats as no pos attribute.
     */
    private int position;
    /**
     * Each child field below stays null until it is read, added or set, and a null child is left
     * out of the output.
     */
    private FormatCodeParser numFmt;
    private ShapePropertiesData shapeProperties;
    private TextBody textProperties;
    private DataLabelVisibilities visibility;
    private java.lang.String separator;
    private ExtensionListElement2 extensionList;

    /**
     * Filled by initDelegates; each delegate forwards to a private add or set method of this same
     * instance.
     */
    private FormatCodeParser.FormatCodeAccessor numFmtAdder;
    private FormatCodeParser.FormatCodeSetter numFmtSetter;
    private ShapePropertiesData.Factory shapePropertiesAdder;
    private ShapePropertiesData.Setter shapePropertiesSetter;
    private TextBody.TextBodyFactory textPropertiesAdder;
    private TextBody.TextBodySetter textPropertiesSetter;
    private DataLabelVisibilities.DataLabelVisibilitiesFactory visibilityAdder;
    private DataLabelVisibilities.DataLabelVisibilitiesSetter visibilitySetter;
    private ExtensionListElement2.Adder extensionListAdder;
    private ExtensionListElement2.Setter extensionListSetter;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Kept so the loop stops only at the end tag carrying this element's own local name.
        java.lang.String parserName = reader.getLocalName();
        // Attributes must be read while the reader still stands on the start tag, before any
        // read() call moves past it.
        readAttributes(reader);
        // A self-closing tag has no children and no end tag to wait for.
        if (reader.isEmptyElement()) return;
        boolean isComplexContent = false;
        // after a skipped element the reader already stands on the next node
        while ((isComplexContent && !reader.isEof() || reader.read()))
        {
            // Only an end tag with this element's local name ends the walk; other end tags fall
            // through to the ELEMENT check below and are passed over.
            if (reader.getNodeType() == XmlReader.END_ELEMENT
                    && StringHelper.equalsOrdinal(reader.getLocalName(), parserName))
                break;
            isComplexContent = false;
            if (reader.getNodeType() != XmlReader.ELEMENT) continue;
            // childNames holds element names at 0 to 5 and attribute names at 6 and 7. A child
            // element called idx or pos therefore gets 6 or 7, matches no case here and is
            // skipped.
            switch (childNames.indexOf(reader.getLocalName())) {

                case 0:
                    // Each child is built from the shared reader while it stands on that child's
                    // start tag; a repeated child simply replaces the earlier field value.
                    numFmt = new FormatCodeParser(reader);
                    break;

                case 1:
                    shapeProperties = new ShapePropertiesData(reader);
                    break;

                case 2:
                    textProperties = new TextBody(reader);
                    break;

                case 3:
                    visibility = new DataLabelVisibilities(reader);
                    break;

                case 4:
                    // Separator text is gathered in pieces: after each read() another readString
                    // result is appended. This goes on until the reader stands on an end tag, so
                    // text split over several nodes ends up joined.
                    separator = reader.readString();
                    // continue skips the gathering loop for a self-closing separator and resumes
                    // the outer loop, which then calls read() because the flag is false.
                    if (reader.isEmptyElement()) continue;
                    do {
                        if (reader.getNodeType() == XmlReader.END_ELEMENT)
                            break;
                        reader.read();
                        separator = StringHelper.concat6(separator, reader.readString());
                    } while (true);
                    // This break leaves the switch; the do-while was already left by its own break
                    // on the end tag.
                    break;

                case 5:
                    extensionList = new ExtensionListElement2(reader);
                    break;

                default:
                    // Unknown child elements are dropped here, so they do not survive a read
                    // followed by writeElement.
                    isComplexContent = true;
                    reader.skip();
                    break;
            }


        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Set true per attribute and cleared in the default case; true means the name as written
        // matched, so the qualified-name lookup is skipped.
        boolean hasAttribute = false;
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carrying the xmlns prefix are not data and are ignored.
            if ("xmlns".equals(reader.getPrefix())) continue;
            hasAttribute = true;
            switch (childNames.indexOf(reader.getName())) {

                case 6:
                    // The mask keeps the low 32 bits: "-1" is stored as 4294967295, and
                    // "4294967296" becomes 0.
                    index = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;

                case 7:
                    position = TextAlignmentTypes.parseAlignment(reader.getValue());
                    break;

                default:
                    hasAttribute = false;
                    break;
            }
            if (hasAttribute) continue;
            // Fallback lookup on qualifiedName(reader) for names that did not match as written; an
            // attribute matching neither lookup is ignored.
            switch (childNames.indexOf(qualifiedName(reader))) {

                case 6:
                    index = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;

                case 7:
                    position = TextAlignmentTypes.parseAlignment(reader.getValue());
                    break;
            }

        }
        // Moves the reader back from the last attribute to the element node so the child walk
        // starts from the start tag.
        reader.moveToElement();
    }

    /**
     * One table serves both element and attribute lookups, and its order fixes the case numbers in
     * all three switches.
     */
    private final static AttributeNameTable childNames;

    public DataLabel(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Creates an instance with no children, to be filled through the setters or the delegates
     * before writing.
     */
    public DataLabel()
    {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Only position is cleared here; index and the child fields are not touched.
        position = 0;
    }

    @Override
    protected void initDelegates() {
        // create forwards to addNumFmt, so calling it twice on the same instance throws.
        numFmtAdder = new FormatCodeParser.FormatCodeAccessor() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.AddNumFmtInternal()";
            }
            @Override
            public FormatCodeParser create() {
                return addNumFmt();
            }
        };
        numFmtSetter = new FormatCodeParser.FormatCodeSetter() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumberFormatElementData)";
            }
        };
        shapePropertiesAdder = new ShapePropertiesData.Factory() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.AddSpPrInternal()";
            }

            @Override
            public ShapePropertiesData create() {
                return addShapeProperties();
            }
        };
        // apply forwards to setShapeProperties, which replaces any current value without the
        // duplicate check that the adder applies.
        shapePropertiesSetter = new ShapePropertiesData.Setter() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapePropertiesData shapeProperties) {
                setShapeProperties(shapeProperties);
            }
        };
        textPropertiesAdder = new TextBody.TextBodyFactory() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.AddTxPrInternal()";
            }

            @Override
            public TextBody create() {
                return addTextProperties();
            }
        };
        textPropertiesSetter = new TextBody.TextBodySetter() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBody textProperties) {
                setTextProperties(textProperties);
            }
        };
        visibilityAdder = new DataLabelVisibilities.DataLabelVisibilitiesFactory() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.AddVisibilityInternal()";
            }

            @Override
            public DataLabelVisibilities create() {
                return addVisibility();
            }
        };
        visibilitySetter = new DataLabelVisibilities.DataLabelVisibilitiesSetter() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.SetVisibilityInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelVisibilitiesElementData)";
            }
        };
        extensionListAdder = new ExtensionListElement2.Adder() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.AddExtLstInternal()";
            }
        };
        extensionListSetter = new ExtensionListElement2.Setter() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
            // Forwards to setExtensionList, which replaces the current extLst with the given
            // value, null included.
            @Override
            public void apply(ExtensionListElement2 value) {
                setExtensionList(value);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(java.lang.String elementNamespace, UriMappingWriter writer, java.lang.String elementName) {
        writer.writeStartElement(elementNamespace, elementName, null);
        // idx is written even when it is 0, unlike pos below.
        writer.writeUriAttribute("idx", XmlValueConverter.uintToString(index));
        if (position != 0)
            writer.writeUriAttribute("pos", TextAlignmentTypes.formatAlignment(position));
        // Children are written in this fixed order with the cx prefix, whatever elementNamespace
        // the element itself uses.
        if (numFmt != null)
            numFmt.writeElement("cx", writer, "numFmt");
        if (shapeProperties != null)
            shapeProperties.writeElement("cx", writer, "spPr");
        if (textProperties != null)
            textProperties.writeElement("cx", writer, "txPr");
        if (visibility != null)
            visibility.writeElement("cx", writer, "visibility");
        // Only null is checked, so an empty separator string still produces a separator element.
        if (separator != null)
            writeTextElement("cx", writer, "separator", separator, false);
        if (extensionList != null)
            extensionList.writeElement("cx", writer, "extLst");
        writer.writeEndElement();
    }

    public final FormatCodeParser.FormatCodeAccessor getNumFmtAdder(){ //<numFmt>
        return numFmtAdder;
    }

    private FormatCodeParser addNumFmt(){ //<numFmt>
        // Adding never replaces: a second call while numFmt is set throws, whereas parsing simply
        // overwrites the field.
        if (numFmt != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <numFmt> element can be added."); //Only one <numFmt> element can be added.
        numFmt = new FormatCodeParser();

        return numFmt;
    }

    public final ShapePropertiesData.Factory getShapePropertiesAdder(){ //<spPr>
        return shapePropertiesAdder;
    }

    private ShapePropertiesData addShapeProperties(){ //<spPr>
        if (shapeProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added."); //Only one <spPr> element can be added.
        shapeProperties = new ShapePropertiesData();

        return shapeProperties;
    }

    /**
     * Unlike addShapeProperties, this replaces the current value and accepts null, which drops
     * spPr from the output.
     */
    private void setShapeProperties(ShapePropertiesData props){ //<spPr>
        shapeProperties = props;
    }

    public final TextBody.TextBodyFactory getTextPropertiesAdder(){ //<txPr>
        return textPropertiesAdder;
    }

    private TextBody addTextProperties(){ //<txPr>
        if (textProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added."); //Only one <txPr> element can be added.
        textProperties = new TextBody();

        return textProperties;
    }

    private void setTextProperties(TextBody textProperties1){ //<txPr>
        textProperties = textProperties1;
    }

    public final DataLabelVisibilities.DataLabelVisibilitiesFactory getVisibilityAdder(){ //<visibility>
        return visibilityAdder;
    }

    private DataLabelVisibilities addVisibility(){ //<visibility>
        if (visibility != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <visibility> element can be added."); //Only one <visibility> element can be added.
        visibility = new DataLabelVisibilities();

        return visibility;
    }

    public final ExtensionListElement2.Setter getExtensionListSetter(){ //<extLst>
        return extensionListSetter;
    }

    private void setExtensionList(ExtensionListElement2 props){ //<extLst>
        extensionList = props;
    }

    public final long getIndex() {
        return index;
    }

    /**
     * No range check here, while parsing keeps values within 0 to 4294967295 and the writer
     * formats them as unsigned.
     */
    public final void setIndex(long value) {
        index = value;
    }

    public final int getPosition() {
        return position;
    }

    /**
     * Setting 0 removes the pos attribute from the output.
     */
    public final void setPosition(int value) {
        position = value;
    }

    public final FormatCodeParser getNumFmt() { //<numFmt>
        return numFmt;
    }

    public final ShapePropertiesData getShapeProperties() { //<spPr>
        return shapeProperties;
    }

    public final TextBody getTextProperties() { //<txPr>
        return textProperties;
    }

    public final DataLabelVisibilities getVisibility() { //<visibility>
        return visibility;
    }

    public final java.lang.String getSeparator() { //<separator>
        return separator;
    }

    /**
     * null drops the separator element; an empty string keeps it.
     */
    public final void setSeparator(java.lang.String separator) { //<separator>
        this.separator = separator;
    }

    public final ExtensionListElement2 getExtensionList() { //<extLst>
        return extensionList;
    }

    static {
        // Inserting or reordering a name here shifts the case numbers that parseElement and
        // readAttributes rely on.
        childNames = new AttributeNameTable(
                "numFmt", "spPr", "txPr", "visibility", "separator", "extLst", "idx", "pos");
    }


    /**
     * Delegate type whose create returns a DataLabel instance.
     */
    public static abstract class DataLabelFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract DataLabel create();
    }

    /**
     * Delegate type with no members of its own here.
     */
    public static abstract class DataLabelSetter  extends com.aspose.slides.ms.System.Delegate {
    }
}
