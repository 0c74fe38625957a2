/*
 * Reads and writes one glue-point element. parseElement reads its draw:id, svg:x, svg:y and
 * draw:align attributes into fields and then skips every child node, because the child switch has
 * only a default branch. writeElement emits the same values back as a start element with
 * attributes and no children. Both constructors go through base-class entry points: parseFrom when
 * a reader is given, initDefaults for an empty point.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class GluePointElement extends ElementBase3
{
    /**
     * Unsigned 32-bit id held in a long. Parsing masks it, so it stays in 0..4294967295.
     */
    private long id;

    private String x;

    private String y;

    /**
     * Alignment code from AlignmentValues. 0 is the reset value, and it makes writeElement leave
     * draw:align out.
     */
    private int alignType;

    /**
     * Qualified attribute names are looked up by position: 0 id, 1 x, 2 y, 3 align. The case
     * numbers in parseAttributes must match this order.
     */
    private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable(new String[]
        {
            "draw:id", "svg:x", "svg:y", "draw:align"
        });

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();

        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // after a skip the reader already stands on the next node, so no read is needed
        boolean skipped = false;
        // Stops at end of input, or at the end tag whose local name equals the one recorded on
        // entry.
        while (((skipped && !reader.isEof()) || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        // Walks every attribute of the current element. The moveToElement call at the end returns
        // the reader to the element so parseElement can test isEmptyElement.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean handled = true;

            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                case 0:
                    // The mask keeps the low 32 bits, so a parsed 4294967297 becomes 1 and -1
                    // becomes 4294967295.
                    id = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    x = reader.getValue();
                    break;
                case 2:
                    y = reader.getValue();
                    break;
                case 3:
                    alignType = AlignmentValues.parseAlignment(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            // unknown qualified name: retry with the name resolved by the base class
            if (!handled)
            {
                switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        id = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 1:
                        x = reader.getValue();
                        break;
                    case 2:
                        y = reader.getValue();
                        break;
                    case 3:
                        alignType = AlignmentValues.parseAlignment(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public GluePointElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public GluePointElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        alignType = 0;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        writer.writeUriAttribute("draw:id", XmlValueConverter.uintToString(id));
        writer.writeUriAttribute("svg:x", x);
        writer.writeUriAttribute("svg:y", y);
        if (alignType != 0)
        {
            writer.writeUriAttribute("draw:align", AlignmentValues.formatAlignment(alignType));
        }
        writer.writeEndElement();
    }

    public static abstract class GluePointAppendDelegate extends DelegateBase
    {
    }

    public static abstract class GluePointAddDelegate extends DelegateBase
    {
    }
}
