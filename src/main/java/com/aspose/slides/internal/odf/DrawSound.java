/*
 * Reads and writes an element that carries draw:shape-id and draw:color attributes and an optional
 * sound child. Parsing stores the two attributes as raw strings, turns a child named "sound" into
 * a MediaPlayElement and skips every other child. writeElement emits both attributes and then that
 * child as presentation:sound. One keys table serves both steps: index 0 holds the child element
 * name and indexes 1 and 2 hold the attribute names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class DrawSound extends ElementBase3 {
    private String shapeId;
    private String color;
    private MediaPlayElement sound;
    private MediaPlayElement.EndHandler addSound;
    private MediaPlayElement.StartHandler setSound;

    /**
     * The case numbers in parseElement and readAttributes depend on this order: 0 is only ever
     * matched against child element names, and 1 and 2 only against attribute names.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable keys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("sound", "draw:shape-id", "draw:color");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The name is captured before the reader moves to any attribute, and the loop below stops
        // at an end tag whose name matches it by ordinal comparison.
        String closeTagName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean readSkipped = false;

        // After skip() the reader already stands on the node after the skipped subtree, so read()
        // is called again only if that skip reached end of file, where read() fails and ends the
        // loop.
        while ((readSkipped == true && !reader.isEof() || reader.read()) &&
                !(reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), closeTagName))) {
            readSkipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT /* XmlNodeType.Element */) {
                switch (keys.indexOf(reader.getName())) {
                    case 0:
                        // The MediaPlayElement constructor consumes the child; readSkipped stays
                        // false, so the next pass calls read() as usual.
                        sound = new MediaPlayElement(reader);
                        break;
                    default:
                        reader.skip();
                        readSkipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean handled = true;

        while (reader.moveToNextAttribute() == true) {
            // Namespace declarations are passed over and never reach the name lookups.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            handled = true;
            switch (keys.indexOf(reader.getName())) {
                case 1:
                    shapeId = reader.getValue();
                    break;
                case 2:
                    color = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled) {
                // An attribute whose reader name is not in the table is tried again under
                // qualifiedName(reader); a name that misses both lookups is ignored.
                switch (keys.indexOf(qualifiedName(reader))) {
                    case 1:
                        shapeId = reader.getValue();
                        break;
                    case 2:
                        color = reader.getValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element after the last attribute, which parseElement needs
        // before it calls isEmptyElement.
        reader.moveToElement();
    }

    public DrawSound(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public DrawSound() {
        this.initDefaults();
    }

    @Override
    protected void reset() { }

    @Override
    protected void initDelegates() {
        // Each handler holds nothing but the fixed id string that its getDelegateId returns.
        this.addSound = new MediaPlayElement.EndHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_DimElementData.AddSoundInternal()";
            }
        };
        this.setSound = new MediaPlayElement.StartHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_DimElementData.SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
            }
        };
    }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Both attributes are written whatever was parsed, unlike the sound child below.
        writer.writeUriAttribute("draw:shape-id", shapeId);
        writer.writeUriAttribute("draw:color", color);
        // The child is written only when one was parsed or assigned.
        if (sound != null) {
            sound.writeElement("presentation", writer, "sound");
        }

        writer.writeEndElement();
    }
}
