/*
 * Reads an attribute-only element with a text value r, a signed integer i and four boolean flags
 * s, l, t and a; any child element is skipped. writeElement always writes r, writes i only when it
 * is nonzero, and writes each flag only when it is true. reset clears i and the flags but leaves r
 * untouched.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class StyleFlagsElement extends ElementBase3 {
    /**
     * Stored exactly as read, with no conversion. reset does not clear it, yet writeElement writes
     * it unconditionally.
     */
    private String rText;
    /**
     * A signed int parsed with parseInt, unlike the masked unsigned longs in IdRangeElement; 0 is
     * the default and is omitted on write.
     */
    private int iIndex;
    private boolean sFlag;
    private boolean lFlag;
    private boolean tFlag;
    private boolean aFlag;
    /**
     * The names map to indices 0–5 in the order r, i, s, l, t, a, and both attribute switches
     * depend on that order.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("r", "i", "s", "l", "t", "a");

    @Override
    protected void parseElement(XmlReader reader) {
        String end = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;
        // set after skipping an unknown child, when the reader already stands on the next node
        boolean flag = false;
        // After skip() the reader already stands on the next node, so read() is bypassed for that
        // iteration.
        while (flag && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), end))
                break;

            flag = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Only a default branch exists, so every child element is skipped together with
                // its subtree.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean flag = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    // The raw string is kept, so any value, including an empty one, is stored as
                    // it is.
                    rText = reader.getValue();
                    break;
                case 1:
                    iIndex = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 2:
                    sFlag = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 3:
                    lFlag = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 4:
                    tFlag = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 5:
                    aFlag = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    flag = false;
                    break;
            }
            if (!flag) {
                // Retries an attribute that did not match by plain name with qualifiedName;
                // attributes matched by neither lookup are ignored.
                switch (attributeNames.indexOf(this.qualifiedName(reader))) {
                    case 0:
                        rText = reader.getValue();
                        break;
                    case 1:
                        iIndex = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 2:
                        sFlag = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 3:
                        lFlag = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 4:
                        tFlag = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 5:
                        aFlag = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                }
            }
        }

        // Puts the reader back on the element node so parseElement's isEmptyElement check refers
        // to the element.
        reader.moveToElement();
    }

    public StyleFlagsElement(XmlReader reader) {
        this.parseFrom(reader);
    }

    public StyleFlagsElement() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        // Clears i and the four flags to their omitted-on-write defaults; rText keeps whatever
        // value it had.
        iIndex = 0;
        sFlag = false;
        lFlag = false;
        tFlag = false;
        aFlag = false;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter out, String elementName) {
        out.writeStartElement(nsPrefix, elementName, null);
        // Unlike the other attributes, r is written every time, with no default check.
        out.writeUriAttribute("r", rText);
        if (iIndex != 0)
            out.writeUriAttribute("i", XmlValueConverter.intToString(iIndex));
        // Each flag is written only when true, so the ternaries always produce "1".
        if (sFlag)
            out.writeUriAttribute("s", sFlag ? "1" : "0");
        if (lFlag)
            out.writeUriAttribute("l", lFlag ? "1" : "0");
        if (tFlag)
            out.writeUriAttribute("t", tFlag ? "1" : "0");
        if (aFlag)
            out.writeUriAttribute("a", aFlag ? "1" : "0");
        out.writeEndElement();
    }

    public static abstract class SetDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }
}
