/*
 * Holds a track number and a time for one time node, read from and written to the "track" and
 * "time" attributes. time is an unsigned 32-bit value held in a long: parsed values are masked to
 * the low 32 bits, and only a nonzero value is written. Any child content is skipped when parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TimeNodeElementData extends ElementBase3 {
    public TimeNodeElementData() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Only time is reset. track keeps its current value, which is 0 for a new object by Java
        // field defaults.
        time = 0L;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String defaultNS, UriMappingWriter writer, String localName) {
        writer.writeStartElement(defaultNS, localName, null);

        // track is written on every call, including 0, using the byte-to-text conversion.
        writer.writeUriAttribute("track", XmlValueConverter.byteToString(track));
        // For example, time 5 writes time="5", while 4294967296 has all low 32 bits zero and is
        // omitted like 0.
        if ((time & 0xFFFFFFFFL) != 0)
            writer.writeUriAttribute("time", XmlValueConverter.uintToString(time));

        writer.writeEndElement();
    }

    public TimeNodeElementData(XmlReader reader) {
        parseFrom(reader);
    }

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean contentFound = false;
        while ((contentFound && !reader.isEof()) || reader.read()) {
            contentFound = false;

            switch (reader.getNodeType()) {
                case XmlReader.END_ELEMENT:
                    if (StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                        return;
                    break;
                case XmlReader.ELEMENT:
                    // The switch has no cases, so every child element is skipped whole.
                    switch (attributeNames.getIndex(reader.getLocalName())) {
                        default:
                            reader.skip();
                            contentFound = true;
                            break;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName()))
                continue;

            boolean parsed = true;
            switch (attributeNames.getIndex(reader.getLocalName())) {
                case 0:
                    track = XmlValueConverter.parseByte(reader.getValue());
                    break;
                case 1:
                    // The mask keeps the low 32 bits as an unsigned value, so "4294967297" becomes
                    // 1 and "-1" becomes 4294967295.
                    time = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (!parsed)
                switch (attributeNames.getIndex(qualifiedName(reader))) {
                    case 0:
                        track = XmlValueConverter.parseByte(reader.getValue());
                        break;
                    case 1:
                        time = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    default:
                        break;
                }
        }

        // Returns the reader from the attributes to the element so parseElement continues on the
        // element node.
        reader.moveToElement();
    }

    public final byte getTrack() {
        return track;
    }

    public final void setTrack(byte value) {
        track = value;
    }

    public final long getTime() {
        return time;
    }

    /**
     * The value is stored unmasked; only its low 32 bits decide whether writeElement emits time.
     */
    public final void setTime(long value) {
        time = value;
    }

    private byte track;
    private long time;

    /**
     * Index 0 is "track" and index 1 is "time" in both matching passes of readAttributes.
     */
    private final static AttributeNameTable attributeNames = new AttributeNameTable("track", "time");
}
