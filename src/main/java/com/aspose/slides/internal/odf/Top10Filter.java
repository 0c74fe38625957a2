/*
 * Reads and writes a leaf filter element with top and percent flags and two doubles, val and
 * filterVal; child elements are skipped with their subtrees. reset sets top to true, percent to
 * false and both doubles to NaN. writeElement writes top only when it is false, percent only when
 * it is true and filterVal only when it is a number, but writes val every time, NaN included.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class Top10Filter extends ElementBase3 {
    private boolean top;
    private boolean percent;
    private double val;
    private double filterVal;
    /**
     * The four names are all attributes; indexes 0 to 3 follow the switch cases below.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("top", "percent", "val",
            "filterVal");

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // node type 15 is an end element, 1 is an element
        while ((skipped && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(),
                    elementName)) {
                break;
            }
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // No case exists, so every child subtree is skipped and skipped keeps the node
                // after it from being passed over by read().
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0: {
                    top = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 1: {
                    percent = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 2: {
                    // Both doubles go through the base class's parseDouble, and a later occurrence
                    // of the same attribute overwrites an earlier one.
                    val = parseDouble(reader.getValue());
                    break;
                }
                case 3: {
                    filterVal = parseDouble(reader.getValue());
                    break;
                }
                default:
                    handled = false;
                    break;
            }
            if (handled) {
                continue;
            }
            // Reached only for attributes whose name as written matched none of the four cases.
            switch (attributeNames.indexOf(qualifiedName(reader))) {
                case 0: {
                    top = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 1: {
                    percent = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 2: {
                    val = parseDouble(reader.getValue());
                    break;
                }
                case 3: {
                    filterVal = parseDouble(reader.getValue());
                    break;
                }
            }
        }

        // Returns the reader to the element so the caller's isEmptyElement check applies to the
        // element.
        reader.moveToElement();
    }

    public Top10Filter(XmlReader reader) {
        parseFrom(reader);
    }

    public Top10Filter() {
        initDefaults();
    }

    @Override
    protected void reset() {
        top = true;
        percent = false;
        // NaN marks both doubles as unset; the filterVal check on write uses DoubleHelper.isNaN
        // because NaN never equals itself.
        val = Double.NaN;
        filterVal = Double.NaN;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String attrName) {
        writer.writeStartElement(ns, attrName, null);

        // Only the non-default false is written, so the value here is always "0".
        if (!top) {
            writer.writeUriAttribute("top", top ? "1" : "0");
        }

        // Only the non-default true is written, so the value here is always "1".
        if (percent) {
            writer.writeUriAttribute("percent", percent ? "1" : "0");
        }

        // val has no unset check, so an element that never received val is written with NaN
        // formatted by doubleToString.
        writer.writeUriAttribute("val", XmlValueConverter.doubleToString(val));
        if (!DoubleHelper.isNaN(filterVal)) {
            writer.writeUriAttribute("filterVal", XmlValueConverter.doubleToString(filterVal));
        }

        writer.writeEndElement();

    }
}
