/*
 * Reads and writes a horizontal position element made of a relativeFrom attribute and at most one
 * stored posOffset child holding an integer. parseElement takes the attribute through
 * parseAttributes and then scans the children; the text of posOffset becomes a NamedValue, and
 * writeElement turns that value back into text. The posOffsetDelegate factory gives a second way
 * to fill the child, through createChild, which refuses to create another child once
 * posOffsetElement is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.StringSwitchMap;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PosHElementData extends ElementBase3 {
    private int relativeFrom;
    private NamedValue posOffsetElement;
    private NamedValue.Factory posOffsetDelegate;
    /**
     * Indexes 0 and 1 are child element names and 2 is the only attribute name; the same indexes
     * are used in parsing, in writing and in createChild.
     */
    private static final StringSwitchMap ALLOWED_ELEMENT_NAMES = new StringSwitchMap("align", "posOffset", "relativeFrom");

    @Override
    protected void parseElement(XmlReader reader) {
        String name = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean topLevel = false;
        // reader.skip() already leaves the reader on the next node, so topLevel suppresses the
        // read that would otherwise pass over that node.
        while (topLevel && !reader.isEof() || reader.read()) {
            topLevel = false;
            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name))
                break;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (ALLOWED_ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        reader.read();
                        break;
                    case 1:
                        // Steps from the start tag onto its text node so that getValue returns the
                        // number; for a posOffset whose text is -12700, the stored value is the
                        // int -12700.
                        reader.read();
                        posOffsetElement = new NamedValue("posOffset", Int32Helper.parse(reader.getValue()));
                        break;
                    default:
                        reader.skip();
                        topLevel = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean alreadyKnownAttribute = true;
            // relativeFrom is stored as the integer code returned by RelativeFromValues.parse.
            switch (ALLOWED_ELEMENT_NAMES.indexOf(reader.getName())) {
                case 2:
                    relativeFrom = RelativeFromValues.parse(reader.getValue());
                    break;
                default:
                    alreadyKnownAttribute = false;
                    break;
            }
            if (alreadyKnownAttribute) {
                continue;
            }
            // fall back to a second lookup of the attribute name
            switch (ALLOWED_ELEMENT_NAMES.indexOf(qualifiedName(reader))) {
                case 2:
                    relativeFrom = RelativeFromValues.parse(reader.getValue());
                    break;
            }
        }
        // Returns the reader to the element node before the empty-element check and the child
        // loop.
        reader.moveToElement();
    }

    public PosHElementData(XmlReader reader) {
        parseFrom(reader);
    }

    public PosHElementData() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // relativeFrom starts at code 0. writeElement always writes it, formatted from this code,
        // even when no attribute was read.
        relativeFrom = 0;
    }

    @Override
    protected void initDelegates() {
        // create forwards to createChild, so children added through this factory follow its
        // one-child rule.
        posOffsetDelegate = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_PosHElementData.AddPosHInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return createChild(name);
            }
        };
    }

    /**
     * No child is created up front; posOffsetElement stays null until it is parsed or created, and
     * writeElement then leaves it out.
     */
    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        writer.writeUriAttribute("relativeFrom", RelativeFromValues.format(relativeFrom));
        if (posOffsetElement != null) {
            // The child is written only when its name resolves to posOffset. Its boxed value is
            // unboxed to an int and formatted, so a stored 914400 becomes the text 914400 of a wp
            // posOffset element.
            switch (ALLOWED_ELEMENT_NAMES.indexOf(posOffsetElement.getName())) {
                case 1:
                    writeTextElement("wp", writer, "posOffset",
                            XmlConvert.formatInt32(TypeCasts.unbox(posOffsetElement.getValue(), int.class).intValue()), false);
                    break;
                default:
                    break;
            }
        }
        writer.writeEndElement();
    }

    /**
     * Creates the single child named by name. posOffset gets a new NamedValue holding the default
     * that TypeCasts.createDefaultOrNull gives for int. align returns posOffsetElement, which is
     * null at that point because the guard would otherwise have thrown. Any other name throws.
     * Once posOffset exists, every later call throws, whatever the name.
     */
    private NamedValue createChild(String name) {
        if (posOffsetElement != null) {
            throw new com.aspose.slides.exceptions.Exception("PosH already is initialized.");
        }
        switch (ALLOWED_ELEMENT_NAMES.indexOf(name)) {
            case 0:
                break;
            case 1:
                posOffsetElement = new NamedValue("posOffset", (Integer) TypeCasts.createDefaultOrNull(int.class));
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }
        return posOffsetElement;
    }
}
