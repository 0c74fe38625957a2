/*
 * Holds calculation iteration settings: a status code from IterationStatus, an unsigned step count
 * and a maximum difference. reset() sets the defaults of disable, 100 steps and 0.001.
 * writeElement leaves out each attribute equal to its default, so default settings produce an
 * element with no attributes. Parsing reads the three attributes and skips any children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class Iteration extends ElementBase3 {
    private int status;
    private long steps;
    private double maximumDifference;

    /**
     * Obtained by parsing "disable" through IterationStatus; reset() and writeElement compare
     * status against it.
     */
    public static final int DISABLE;

    static {
        DISABLE = IterationStatus.parseStatus("disable");
    }


    @Override
    protected void parseElement(XmlReader reader) {
        // Captured before readAttributes moves to the attributes; it marks the end tag that stops
        // the loop.
        String selfName = reader.getName();
        readAttributes(reader);
        boolean skipRead = false;
        if (reader.isEmptyElement())
            return;
        // After reader.skip() the next node is already current, so skipRead avoids a read() that
        // would pass over it.
        while (skipRead && !reader.isEof() || reader.read())
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), selfName))
                break;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            switch (attributeNames.indexOf(reader.getName()))
            {
                default:
                    reader.skip();
                    skipRead = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) continue;

            boolean defaultAttr = false;
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    status = IterationStatus.parseStatus(reader.getValue());
                    break;

                case 1:
                    // Keeps the low 32 bits unsigned; for example, "-1" is stored as 4294967295.
                    steps = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;

                case 2:
                    maximumDifference = parseDouble(reader.getValue());
                    break;

                default:
                    defaultAttr = true;
            }

            // not matched by its own name: retry with the name given by peekName
            if (defaultAttr) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        status = IterationStatus.parseStatus(reader.getValue());
                        break;

                    case 1:
                        steps = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;

                    case 2:
                        maximumDifference = parseDouble(reader.getValue());
                        break;

                    default:
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public Iteration(XmlReader reader) {
        parseFrom(reader);
    }

    public Iteration() { 
        initDefaults(); 
    }

    @Override
    protected void reset() {
        status = DISABLE;
        // 0x64 is 100 steps.
        steps = 0x00000064;
        maximumDifference = 0.001;
    }
    @Override
    protected void initDelegates() {
        
    }
    @Override
    protected void createChildren() {
        
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String tag)
    {
        writer.writeStartElement(prefix, tag, null);

        if(status != DISABLE)
        {
            writer.writeUriAttribute("table:status", IterationStatus.formatStatus(status));
        }
        // Compares the low 32 bits with 100, so a parsed "100" is not written back.
        if((steps & 0xffffffffL) != 0x00000064)
        {
            writer.writeUriAttribute("table:steps", XmlValueConverter.uintToString(steps));
        }
        // This is an exact double comparison: a parsed value that converts to the same double as
        // 0.001 is omitted, and any other value is written.
        if(maximumDifference != 0.001)
        {
            writer.writeUriAttribute("table:maximum-difference", XmlValueConverter.doubleToString(maximumDifference));
        }
        
        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames;

    static {
        // Order fixes the case numbers: 0 status, 1 steps, 2 maximum difference.
        attributeNames = new AttributeNameTable("table:status", "table:steps", "table:maximum-difference");
    }

    public static abstract class Setter  extends com.aspose.slides.ms.System.Delegate  {}
    public static abstract class Adder  extends com.aspose.slides.ms.System.Delegate  {}
}
