/*
 * Parses and writes a subtotal rule: one group-by field number attribute plus a list of
 * subtotal-field children. parseElement reads the attribute first. For each subtotal-field child
 * it builds a SubtotalField from the same reader, which consumes that child, and appends it to
 * subtotalFields; other children are skipped. The list must have been created by reset before
 * parsing adds to it. writeElement emits the attribute followed by the fields in the order they
 * were read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class SubtotalRule extends ElementBase3 {
    private long groupByFieldNumber;
    private List<SubtotalField> subtotalFields;
    private SubtotalField.SubtotalFieldAdder addFieldDelegate;
    private SubtotalField.SubtotalFieldAppender appendFieldDelegate;
    /**
     * The table mixes one child local name (index 0) with one attribute name (index 1).
     * parseElement acts only on index 0, and readAttributes acts only on index 1.
     */
    private final static AttributeNameTable attributeNames = new AttributeNameTable("subtotal-field", "table:group-by-field-number");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // A skipped element has already moved the reader forward, so no read is needed then
        while (((skipped && !xmlReader.isEof()) || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getLocalName(), localName))) {
            skipped = false;
            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                    case 0: {
                        SubtotalField subtotalField;
                        // SubtotalField's parseElement stops on the child's closing node, or on
                        // the child itself when it is self-closing. skipped therefore stays false,
                        // and the loop's read() steps past that node.
                        subtotalField = new SubtotalField(xmlReader);
                        subtotalFields.addItem(subtotalField);
                        break;
                    }
                    default:
                        xmlReader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            switch (attributeNames.indexOf(xmlReader.getName())) {
                case 1: {
                    // Masked to 32 bits like SubtotalField's field number, so "-1" is stored as
                    // 4294967295.
                    groupByFieldNumber = XmlValueConverter.parseLong(xmlReader.getValue()) & 4294967295L;
                    break;
                }
                default:
                    matched = false;
                    break;
            }
            if (matched) {
                continue;
            }
            // Retry the lookup with the name as normalized by the base class
            switch (attributeNames.indexOf(qualifiedName(xmlReader))) {
                case 1: {
                    groupByFieldNumber = XmlValueConverter.parseLong(xmlReader.getValue()) & 4294967295L;
                    break;
                }
            }
        }
        xmlReader.moveToElement();
    }

    public SubtotalRule(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public SubtotalRule() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // The list is created here rather than at its declaration. parseElement calls addItem on
        // it, so parsing needs reset to have run first.
        subtotalFields = new List<SubtotalField>();
    }

    @Override
    protected void initDelegates() {
        // Each anonymous subclass overrides only getDelegateId, which returns a fixed identifier
        // string. No other behaviour is attached here.
        addFieldDelegate = new SubtotalField.SubtotalFieldAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRuleElementData.AddSubtotalFieldInternal()";
            }
        };
        appendFieldDelegate = new SubtotalField.SubtotalFieldAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRuleElementData.AppendSubtotalFieldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalFieldElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String encodingPrefix, UriMappingWriter uriMappingWriter, String localName) {
        uriMappingWriter.writeStartElement(encodingPrefix, localName, null);
        // The group-by attribute is written even when it is 0, unlike the zero-skipping in
        // CellRangeAddress.
        uriMappingWriter.writeUriAttribute("table:group-by-field-number", XmlValueConverter.uintToString(groupByFieldNumber));
        // Each child is written under the table prefix with the local name subtotal-field, the
        // same local name parseElement recognises. A parsed rule therefore writes back the same
        // fields in the same order.
        Iterator<SubtotalField> iterator = subtotalFields.iterator();
        try {
            while (iterator.hasNext()) {
                SubtotalField subtotalField;
                subtotalField = iterator.next();
                subtotalField.writeElement("table", uriMappingWriter, "subtotal-field");
            }
        } finally {
            // The iterator is disposed when it is IDisposable, and because this is a finally block
            // that happens even if a child write throws.
            if (TypeCasts.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class)) {
                ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
            }
        }
        uriMappingWriter.writeEndElement();
    }

    public static abstract class SubtotalRuleAppender extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class SubtotalRuleAdder extends com.aspose.slides.ms.System.Delegate {
    }
}
