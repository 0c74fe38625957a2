/*
 * Reads and writes a pattern fill holding a pattern type attribute and optional foreground and
 * background color child elements. parseElement reads the patternType attribute, then builds a
 * ColorElement2 from each fgColor or bgColor child and skips any other child. writeElement writes
 * the pattern type when it is nonzero, followed by each color that is present. initDelegates
 * creates four delegate objects whose only shown behaviour is returning a fixed identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PatternFillElement extends ElementBase3 {
    private int patternType;

    /**
     * Child colors; each is null until a matching child element is parsed, and a null color is not
     * written.
     */
    private ColorElement2 fgColorElement;

    private ColorElement2 bgColorElement;

    private ColorElement2.AddColorDelegate addFgColorDelegate;

    private ColorElement2.ColorDelegate setFgColorDelegate;

    private ColorElement2.AddColorDelegate addBgColorDelegate;

    private ColorElement2.ColorDelegate setBgColorDelegate;

    /**
     * Entries 0 and 1 are matched against child element names and entry 2 against attribute names,
     * so the one table is shared by both lookups.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_NAMES = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "fgColor", "bgColor", "patternType");

    @Override
    protected void parseElement(XmlReader firstArgument) {
        String localName = firstArgument.getLocalName();
        readAttributes(firstArgument);
        if (firstArgument.isEmptyElement()) {
            return;
        }
        // After skip() the reader already stands on the next node
        boolean readNext = false;
        do {
            if ((!readNext || firstArgument.isEof()) && !firstArgument.read()) {
                break;
            }
            readNext = false;
            switch (firstArgument.getNodeType()) {
                case XmlReader.ELEMENT:
                    int elementIndex = ATTRIBUTE_NAMES.indexOf(firstArgument.getLocalName());
                    switch (elementIndex) {
                        case 0:
                            // The ColorElement2 constructor parses from the reader's current
                            // child; readNext stays false, so the next pass calls read(). A second
                            // fgColor child replaces the first.
                            fgColorElement = new ColorElement2(firstArgument);
                            break;
                        case 1:
                            bgColorElement = new ColorElement2(firstArgument);
                            break;
                        default:
                            firstArgument.skip();
                            readNext = true;
                    }
                    break;
                case XmlReader.END_ELEMENT:
                    if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(firstArgument.getLocalName(), localName)) {
                        return;
                    }
            }
        } while (true);
    }

    private void readAttributes(XmlReader firstArgument) {
        int attributeIndex;
        while (firstArgument.moveToNextAttribute()) {
            if ("xmlns".equals(firstArgument.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // Only entry 2 is an attribute here; fgColor or bgColor used as attribute names fall
            // to default, then match neither switch and are ignored.
            switch ((attributeIndex = ATTRIBUTE_NAMES.indexOf(firstArgument.getName()))) {
                case 2:
                    patternType = PatternTypeValues.parse((firstArgument.getValue()));
                    break;
                default:
                    handled = false;
            }
            if (!handled) {
                // Retry with the prefixed attribute name
                attributeIndex = ATTRIBUTE_NAMES.indexOf(qualifiedName(firstArgument));
                switch (attributeIndex) {
                    case 2:
                        patternType = PatternTypeValues.parse((firstArgument.getValue()));
                        break;
                }
            }
        }
        firstArgument.moveToElement();
    }

    public PatternFillElement(XmlReader firstArgument) {
        parseFrom(firstArgument);
    }

    public PatternFillElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // 0 is also the value writeElement leaves out; the colors are not cleared here.
        patternType = 0;
    }

    @Override
    protected void initDelegates() {
        // Each delegate is an anonymous subclass that overrides only getDelegateId.
        addFgColorDelegate = new ColorElement2.AddColorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PatternFillElementData.AddFgColorInternal()";
            }
        };
        setFgColorDelegate = new ColorElement2.ColorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PatternFillElementData.SetFgColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
            }
        };
        addBgColorDelegate = new ColorElement2.AddColorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PatternFillElementData.AddBgColorInternal()";
            }
        };
        setBgColorDelegate = new ColorElement2.ColorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PatternFillElementData.SetBgColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String uri, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(uri, elementName, null);
        // The attribute is written first and the color children after it, because attributes
        // belong to the start tag and must precede child content; fgColor is written before
        // bgColor.
        if (patternType != 0) {
            writer.writeUriAttribute("patternType", PatternTypeValues.format(patternType));
        }
        if (fgColorElement != null) {
            // Both colors are written with the "ssml" namespace argument and fixed element names.
            fgColorElement.writeElement("ssml", writer, "fgColor");
        }
        if (bgColorElement != null) {
            bgColorElement.writeElement("ssml", writer, "bgColor");
        }
        writer.writeEndElement();
    }
}
