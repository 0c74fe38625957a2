/*
 * Reads and writes an element whose content is a single val attribute holding a 32-bit unsigned
 * integer. The value is kept in a long so the full range 0 to 4294967295 fits. parseAttributes
 * masks the parsed number to 32 bits, child elements are skipped, and writeElement formats the
 * value back with uintToString.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class UnsignedIntParser extends ElementBase3 {
    /**
     * Zero until val is read or setValue is called. setValue stores the given long as it is, while
     * parsing masks it to 32 bits.
     */
    private long value;
    @Override
    protected void parseElement(XmlReader reader)
    {
        String endTag = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // set after skip(), which already leaves the reader on the next node
        boolean flag = false;
        while ((flag && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), endTag))
                break;

            flag = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                String keyName = reader.getLocalName();
                // No case matches, so each child element is skipped and the loop resumes on the
                // node after it.
                switch (VAL_KEYS.indexOf(keyName))
                {
                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            String keyName = reader.getPrefix();
            if ("xmlns".equals(keyName))
                continue;

            // match the full attribute name first, then the local name
            boolean flag = false;
            // flag is set only in the default branch, so the second lookup runs just for
            // attributes the full name did not match.
            switch (VAL_KEYS.indexOf(reader.getName()))
            {
                case 0:
                    // The mask keeps the low 32 bits of the parsed long, so a parsed -1 becomes
                    // 4294967295 and 4294967296 becomes 0.
                    this.value = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;

                default:
                    flag = true;
                    break;
            }

            if (flag)
                switch (VAL_KEYS.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        this.value = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
        }

        // Returns the reader from the last attribute to the element, so the isEmptyElement check
        // in parseElement tests the element node.
        reader.moveToElement();
    }

    public UnsignedIntParser(XmlReader reader) {
        parseFrom(reader);
    }

    public UnsignedIntParser() {
        initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    private static final AttributeNameTable VAL_KEYS = new AttributeNameTable("val");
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
        // val is always written, including when it is zero.
        writer.writeUriAttribute("val", XmlValueConverter.uintToString(this.value));
        writer.writeEndElement();
    }

    public final long getValue() {
        return value;
    }

    public final void setValue(long value) {
        this.value = value;
    }

    public static abstract class Holder extends Delegate
    {
    }


    public static abstract class Setter extends Delegate
    {
    }


    public static abstract class Adder extends Delegate
    {
        public abstract UnsignedIntParser create();
    }


}
