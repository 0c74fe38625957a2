/*
 * Reads and writes an element carrying three optional on/off attributes, seriesName, categoryName
 * and value, each held as a byte where -1 marks it absent. Attribute values go through
 * parseTriState and are stored as returned; child elements are skipped. writeElement emits only
 * the flags that are not -1.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataLabelVisibilities extends ElementBase3 {
    /**
     * reset sets -1, which writeElement treats as absent; a parsed value is whatever parseTriState
     * returns.
     */
    private byte seriesNameFlag;//0|1
    private byte categoryNameFlag;//0|1
    private byte valueFlag;//0|1

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        java.lang.String parserName = reader.getLocalName();
        // Attributes are read while the reader still stands on the start tag.
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean isComplexContent = false;
        // after a skipped element the reader already stands on the next node
        while ((isComplexContent && !reader.isEof() || reader.read()))
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT
                    && StringHelper.equalsOrdinal(reader.getLocalName(), parserName))
                break;
            isComplexContent = false;
            if (reader.getNodeType() != XmlReader.ELEMENT) continue;
            // No child elements are recognised, so all of them are skipped and not written back.
            switch (childNames.indexOf(reader.getLocalName())) {

                default:
                    isComplexContent = true;
                    reader.skip();
                    break;
            }


        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean hasAttribute = false;
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over and do not touch any flag.
            if ("xmlns".equals(reader.getPrefix())) continue;
            hasAttribute = true;
            switch (childNames.indexOf(reader.getName())) {

                case 0:
                    // The result of parseTriState is stored without further checks.
                    seriesNameFlag = parseTriState(reader.getValue());
                    break;

                case 1:
                    categoryNameFlag = parseTriState(reader.getValue());
                    break;

                case 2:
                    valueFlag = parseTriState(reader.getValue());
                    break;

                default:
                    hasAttribute = false;
                    break;
            }
            if (hasAttribute) continue;
            // Fallback on qualifiedName(reader) for names that did not match as written; anything
            // else is ignored.
            switch (childNames.indexOf(qualifiedName(reader))) {

                case 0:
                    seriesNameFlag = parseTriState(reader.getValue());
                    break;

                case 1:
                    categoryNameFlag = parseTriState(reader.getValue());
                    break;

                case 2:
                    valueFlag = parseTriState(reader.getValue());
                    break;
            }

        }
        reader.moveToElement();
    }

    private final static AttributeNameTable childNames;

    public DataLabelVisibilities(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public DataLabelVisibilities() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // -1 marks each flag absent, so a freshly reset instance writes an element with no
        // attributes.
        seriesNameFlag = -1;
        categoryNameFlag = -1;
        valueFlag = -1;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(java.lang.String elementNamespace, UriMappingWriter writer, java.lang.String elementName) {
        writer.writeStartElement(elementNamespace, elementName, null);
        if (seriesNameFlag != -1)
            writer.writeUriAttribute("seriesName", seriesNameFlag == 1 ? "1" : "0");
        if (categoryNameFlag != -1)
            writer.writeUriAttribute("categoryName", categoryNameFlag == 1 ? "1" : "0");
        if (valueFlag != -1)
            writer.writeUriAttribute("value", valueFlag == 1 ? "1" : "0");
        writer.writeEndElement();
    }

    /**
     * Returns -1 when the attribute was absent or never set.
     */
    public final byte getSeriesNameFlag() {
        return seriesNameFlag; //0|1
    }

    /**
     * No range check: -1 drops the attribute, 1 writes "1" and any other value writes "0".
     */
    public final void setSeriesNameFlag(byte value) {
        seriesNameFlag = value; //0|1
    }

    public final byte getCategoryNameFlag() {
        return categoryNameFlag; //0|1
    }

    public final void setCategoryNameFlag(byte value) {
        categoryNameFlag = value; //0|1
    }

    public final byte getValueFlag() {
        return valueFlag; //0|1
    }

    public final void setValueFlag(byte value) {
        valueFlag = value; //0|1
    }

    static {
        // Positions 0, 1 and 2 match the case numbers in both attribute switches, so the order
        // must not change.
        childNames = new AttributeNameTable(
                "seriesName", "categoryName", "value");
    }


    /**
     * Delegate type whose create returns a DataLabelVisibilities instance.
     */
    public static abstract class DataLabelVisibilitiesFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract DataLabelVisibilities create();
    }

    /**
     * Delegate type with no members of its own here.
     */
    public static abstract class DataLabelVisibilitiesSetter  extends com.aspose.slides.ms.System.Delegate {
    }
}
