/*
 * Reads and writes a single custom filter condition made of an operator and a value.
 * readAttributes parses the operator through FilterOperator and keeps the value text, and any
 * child element is skipped. writeElement writes the operator only when it differs from equal and
 * the value only when present. Because reset makes equal the default, an element without an
 * operator attribute reads as equal.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CustomFilter extends ElementBase3 {

    /**
     * The integer code FilterOperator gives for equal; it serves both as the default and as the
     * test for leaving the attribute out.
     */
    public static final int operatorEqual = FilterOperator.parse("equal");

    /**
     * A code from FilterOperator.parse, turned back into text with FilterOperator.format when
     * written.
     */
    private int operator;
    private String value;

    @Override
    protected void parseElement(XmlReader xmlr) {
        String elName = xmlr.getLocalName();
        readAttributes(xmlr);
        if (xmlr.isEmptyElement()) {
            return;
        }
        boolean complete = false;
        while ((complete && !xmlr.isEof()) || xmlr.read()) {
            complete = false;
            int constantNodeType = xmlr.getNodeType();
            if (constantNodeType == 15 && StringHelper.equalsOrdinal(xmlr.getLocalName(), elName)) {
                break;
            }
            if (constantNodeType == 1) {
                // Only a default branch exists, so every child element is skipped.
                switch (customFilterAttributeNames.indexOf(xmlr.getLocalName())) {

                    default:
                        xmlr.skip();
                        complete = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlr) {
        while (xmlr.moveToNextAttribute()) {
            if ("xmlns".equals(xmlr.getPrefix())) {
                continue;
            }
            boolean readed = true;
            // Attribute names map to 0 for operator and 1 for val; any other name goes to the
            // second lookup.
            switch (customFilterAttributeNames.indexOf(xmlr.getName())) {

                case 0:
                    this.operator = FilterOperator.parse(xmlr.getValue());
                    break;
                case 1:
                    this.value = xmlr.getValue();
                    break;
                default:
                    readed = false;
                    break;
            }
            if (!readed) {
                // Retries with the name from qualifiedName when the raw name matched nothing;
                // names that fail both lookups are ignored.
                String ns = qualifiedName(xmlr);
                switch (customFilterAttributeNames.indexOf(ns)) {
                    case 0:
                        this.operator = FilterOperator.parse(xmlr.getValue());
                        break;
                    case 1:
                        this.value = xmlr.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns to the element node so the isEmptyElement check in parseElement tests the
        // element.
        xmlr.moveToElement();
    }

    public CustomFilter(XmlReader xmlr) {
        parseFrom(xmlr);
    }

    public CustomFilter() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // An absent operator means equal, the same value the writer drops, so equal round-trips as
        // no attribute.
        this.operator = operatorEqual;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter xmlw, String elName) {
        xmlw.writeStartElement(nsPrefix, elName, null);
        // An operator read as equal, or never read, is written as no attribute; any other code is
        // written as its formatted text.
        if (this.operator != operatorEqual) {
            xmlw.writeUriAttribute("operator", FilterOperator.format(this.operator));
        }
        if (this.value != null) {
            xmlw.writeUriAttribute("val", this.value);
        }
        xmlw.writeEndElement();
    }

    private static final AttributeNameTable customFilterAttributeNames = new AttributeNameTable("operator", "val");

    public static abstract class AppendCustomFilterDelegate extends DelegateBase {
    }

    public static abstract class AddCustomFilterDelegate extends DelegateBase {
    }

}
