/*
 * Reads and writes a font reference element made of three parts: an idx attribute held as a byte,
 * at most one color child stored as a NamedValue of element name and color object, and an optional
 * styleClr child. parseElement takes idx through readAttributes, then walks the children,
 * replacing color whenever a known color element appears and keeping styleClr apart. Code that
 * builds the element uses colorFactory, whose create(name) calls createColor and refuses a second
 * color. writeElement always emits idx, then the color if present, then styleClr under the "cs"
 * prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FontColorParser extends ElementBase3 {


    /**
     * Read from the idx attribute through IndexConverter.parse and written back through
     * IndexConverter.format.
     */
    private byte index;
    private NamedValue color;
    /**
     * The cs:styleClr child of a chart style font reference, kept apart from the color.
     */
    private StyleColorElementData styleColor;
    /**
     * Delegate returned by getColorFactory; its create(name) forwards to createColor.
     */
    private NamedValue.Factory colorFactory;

    public final NamedValue.Factory getColorFactory() {
        return this.colorFactory;
    }

    /**
     * Builds an empty color object for the given element name and stores it as the single color.
     * For example, "schemeClr" maps to index 4 and a new SchemeColor. Any name outside the first
     * six entries throws, including "idx", whose index 6 has no case here.
     */
    private NamedValue createColor(String name) {
        // This one-color check covers code-built elements only; parseElement assigns color
        // directly and so keeps the last color child it reads.
        if (color != null) {
            throw new Exception("Color already is initialized.");
        }
        switch (FontColorParser.colorNames.indexOf(name)) {
            case 0:
                color = new NamedValue("scrgbClr", new RgbColorData());
                break;
            case 1:
                color = new NamedValue("srgbClr", new SrgbColor());
                break;
            case 2:
                color = new NamedValue("hslClr", new HslColorElement());
                break;
            case 3:
                color = new NamedValue("sysClr", new SysColor());
                break;
            case 4:
                color = new NamedValue("schemeClr", new SchemeColor());
                break;
            case 5:
                color = new NamedValue("prstClr", new ColorTransformList());
                break;
            default:
                throw new Exception(StringHelper.concat4("Wrong element: ", name));
        }
        return color;
    }


    public final byte getIndex() {
        return this.index;
    }

    public final void setIndex(byte value) {
        this.index = value;
    }


    public final StyleColorElementData getStyleColor() {
        return styleColor;
    }

    public final NamedValue getColor() {
        return this.color;
    }

    public final void setColor(NamedValue value) {
        this.color = value;
    }

	/**
	 * The first six entries name the color child elements in the order every switch below uses;
	 * "idx" at index 6 is matched only when reading attributes.
	 */
	private static final AttributeNameTable colorNames = new AttributeNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "idx");

    @Override
    protected void parseElement(XmlReader reader) {
        String parentName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean abandoned = false;
        while ((abandoned && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), parentName))) {
            abandoned = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // An element named idx also yields index 6, which has no case, so it goes to the
                // default and is skipped like any unknown child.
                switch (FontColorParser.colorNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        color = new NamedValue("scrgbClr", new RgbColorData(reader));
                        break;
                    case 1:
                        color = new NamedValue("srgbClr", new SrgbColor(reader));
                        break;
                    case 2:
                        color = new NamedValue("hslClr", new HslColorElement(reader));
                        break;
                    case 3:
                        color = new NamedValue("sysClr", new SysColor(reader));
                        break;
                    case 4:
                        color = new NamedValue("schemeClr", new SchemeColor(reader));
                        break;
                    case 5:
                        color = new NamedValue("prstClr", new ColorTransformList(reader));
                        break;
                    default:
                        // styleClr is not in the table, so it is matched by name here; the break
                        // leaves abandoned false because the reader was handed to
                        // StyleColorElementData rather than skipped.
                        if (StringHelper.equalsOrdinal(reader.getLocalName(), "styleClr")) {
                            styleColor = new StyleColorElementData(reader);
                            break;
                        }
                        reader.skip();
                        abandoned = true;
                        break;
                }	// switch
            }
        }	// while
    }

    private void readAttributes(XmlReader reader) {
        // Namespace declarations are passed over. Each other attribute is looked up first by
        // reader.getName() and, on a miss, by the name qualifiedName builds, so idx is found
        // either way.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean flag = true;
            switch (FontColorParser.colorNames.indexOf(reader.getName()))
            {
                case 6:
                    index = IndexConverter.parse(reader.getValue());
                    break;
                default:
                    flag = false;
                    break;
            }	// switch
            if (flag) {
                continue;
            }
            switch (FontColorParser.colorNames.indexOf(qualifiedName(reader)))
            {
                case 6:
                    index = IndexConverter.parse(reader.getValue());
                    break;
            }	// switch
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check in parseElement applies to the element itself.
        reader.moveToElement();
    }

    public FontColorParser(XmlReader reader) {
        parseFrom(reader);
    }

    public FontColorParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        this.colorFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontReferenceElementData.AddColorInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return createColor(name);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        // The namespace URI is passed with the start tag only when the writer does not already
        // resolve it to the "a" prefix; otherwise null is passed.
        if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
            writer.writeStartElement(prefix, localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
        } else {
            writer.writeStartElement(prefix, localName, null);
        }
        // idx is written even if never set, in which case the byte field still holds its default
        // of 0.
        writer.writeUriAttribute("idx", IndexConverter.format(this.index));
        if (color != null) {
            // A color given through setColor under a name outside the six color names matches no
            // case and is not written.
            switch (FontColorParser.colorNames.indexOf(color.getName()))
            {
                case 0:
                    ((RgbColorData)color.getValue()).writeElement("a", writer, color.getName());
                    break;
                case 1:
                    ((SrgbColor)color.getValue()).writeElement("a", writer, color.getName());
                    break;
                case 2:
                    ((HslColorElement)color.getValue()).writeElement("a", writer, color.getName());
                    break;
                case 3:
                    ((SysColor)color.getValue()).writeElement("a", writer, color.getName());
                    break;
                case 4:
                    ((SchemeColor)color.getValue()).writeElement("a", writer, color.getName());
                    break;
                case 5:
                    ((ColorTransformList)color.getValue()).writeElement("a", writer, color.getName());
                    break;
            }	// switch
        }
        if (styleColor != null) {
            styleColor.writeElement("cs", writer, "styleClr");
        }
        writer.writeEndElement();
    }
}
