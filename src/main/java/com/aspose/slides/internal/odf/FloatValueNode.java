/*
 * Holds one float that is read from and written back to the val attribute of an XML element.
 * Parsing reads the attributes first, accepting either a number ending in '%' or a whole number in
 * thousandths. It then walks past every child element until the matching end tag. Writing picks
 * the form by the writer's strictMode. getAmount and setAmount expose the value between the two
 * steps.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FloatValueNode extends ElementBase3 {
    /**
     * Stored in the units of the percentage form: "25%" and "25000" both give 25.0.
     */
    private float amount;
    /**
     * Its only entry is val, so indexOf yields 0 for val and nothing else; the same table is also
     * consulted for child element names.
     */
    private static final AttributeNameTable valAttr = new AttributeNameTable("val");

    @Override
    protected void parseElement(XmlReader reader) {
        // Taken before readAttributes moves among attributes, so the end-tag test compares against
        // this element's own name.
        String name = reader.getName();
        readAttributes(reader);
        // readAttributes has moved the reader back to the element, which this check needs; a
        // self-closing element has no children or end tag to walk.
        if (reader.isEmptyElement())
            return;

        boolean handled = false;
        while (true) {

            // After a skipped child (handled is true), the loop goes on without calling read() when
            // isEof() returns false. In every other case read() decides.
            if (!(handled && !reader.isEof() || reader.read()))
                break;

            if (!(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), name))) {
                handled = false;
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    // No case is listed, so every child element falls to default and is skipped
                    // with its content.
                    switch (valAttr.indexOf(reader.getName())) {

                        default:

                            reader.skip();
                            // skip() already leaves the reader on the following node; handled
                            // makes the next pass keep that node instead of reading past it.
                            handled = true;
                            break;
                    }
                }
            }
            else break;
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            switch (valAttr.indexOf(reader.getName())) {

                // Both forms give the same amount. For "40%" the '%' is cut and "40" is parsed as
                // a long, giving 40.0. For "40000" the text is parsed as an unsigned 32-bit
                // integer and divided by 1000, giving 40.0.
                case 0:

                    // A trailing '%' marks a plain percentage; otherwise the value is in thousandths.
                    amount = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                                     ? (float)XmlConvert.toInt64(StringHelper.substring(reader.getValue(), 0,
                                                                                          reader.getValue().length() -
                                                                                          1))
                                     : XmlConvert.toUInt32(reader.getValue()) / 1000.0F;
                    break;
                default:

                    handled = false;
                    break;
            }
            if (!handled) {
                // An attribute that getName() does not match is tried again by its local name and
                // parsed the same way.
                switch (valAttr.indexOf(qualifiedName(reader))) {

                    case 0:

                        amount = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                                         ? (float)XmlConvert.toInt64(StringHelper.substring(reader.getValue(), 0,
                                                                                              reader.getValue().length() -
                                                                                              1))
                                         : XmlConvert.toUInt32(reader.getValue()) / 1000.0F;
                        break;
                }
            }
        }
        reader.moveToElement();

    }

    public FloatValueNode(XmlReader reader) {
        parseFrom(reader);
    }

    public FloatValueNode() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // NaN is unequal even to itself, so a test for an unset amount needs Float.isNaN rather
        // than ==.
        amount = Float.NaN;

    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Strict mode writes the amount's XmlConvert text with '%' appended. Otherwise 40.0
        // becomes 40000.0, is rounded, converted by TypeCasts.toInt32 and written as the integer
        // 40000, which readAttributes divides back by 1000.
        if (writer.strictMode) {
            writer.writeUriAttribute("val", StringHelper.concat(XmlConvert.toString(amount), "%"));
        }
        else {
            writer.writeUriAttribute("val",
                                     XmlConvert.toString(TypeCasts.toInt32(SystemMath.round(amount * 1000.0F),
                                                                                  14)));
        }
        writer.writeEndElement();

    }

    public final float getAmount() {
        return amount;
    }

    public final void setAmount(float value) {
        amount = value;
    }

}
