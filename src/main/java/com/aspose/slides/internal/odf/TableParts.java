/*
 * Reads and writes a container element that holds an optional unsigned 32-bit count attribute and
 * a list of tablePart children, each parsed into a RelationshipIdElement. parseElement reads the
 * attributes through parseAttributes, then walks the child nodes until this element's end tag,
 * building one RelationshipIdElement per tablePart and skipping any other subtree. writeElement
 * emits count only when it differs from the 4294967295 sentinel set in reset, then writes the
 * children in list order. The list is shared state created by reset, and both parseElement and
 * addTablePart expect reset to have run first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class TableParts extends ElementBase3 {
    private long count;
    private List<RelationshipIdElement> tableParts;
    private RelationshipIdElement.AddDelegate addTablePartDelegate;
    private RelationshipIdElement.SetDelegate appendTablePartDelegate;
    /**
     * One lookup table serves both child element names and attribute names: index 0 is the
     * tablePart child and index 1 is the count attribute.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("tablePart", "count");

    @Override
    protected void parseElement(XmlReader reader) {
        // The name is captured before attribute parsing moves the reader, so the loop can stop at
        // this element's own end tag.
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        // An empty element such as <x count="2"/> has no children and no end tag, so reading on
        // would consume sibling nodes.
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
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // The child constructor consumes the whole tablePart subtree before this
                        // loop continues.
                        RelationshipIdElement tablePart = new RelationshipIdElement(reader);
                        tableParts.addItem(tablePart);
                        break;
                    }
                    default:
                        reader.skip();
                        skipped = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        // Each attribute is matched first by its name as written, and only on a miss by the name
        // qualifiedName builds; attributes with the xmlns prefix are passed over.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 1: {
                    // Only the low 32 bits are kept, so the value stays in unsigned range: "-1"
                    // parses to -1 and masks to 4294967295, the unset sentinel, so it is later
                    // left out on write, while "4294967296" masks to 0.
                    count = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                }
                default:
                    handled = false;
                    break;
            }
            if (handled) {
                continue;
            }
            switch (attributeNames.indexOf(qualifiedName(reader))) {
                case 1: {
                    count = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                }
            }
        }

        // Returning to the element node makes the caller's isEmptyElement check apply to the
        // element rather than to its last attribute.
        reader.moveToElement();
    }

    public TableParts(XmlReader reader) {
        parseFrom(reader);
    }

    public TableParts() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // 4294967295 is the largest unsigned 32-bit value and marks count as absent for
        // writeElement.
        count = 4294967295L;
        tableParts = new List<RelationshipIdElement>();
    }

    @Override
    protected void initDelegates() {
        // create appends a new empty RelationshipIdElement through addTablePart and returns it, so
        // the caller can fill in the part that was just added.
        addTablePartDelegate =
                new RelationshipIdElement.AddDelegate() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" + ".sml_CT_"
                                + "TablePartsElementData" + "." + "AddTablePartInternal" + "(" + ")";
                    }

                    @Override
                    public RelationshipIdElement create() {
                        return addTablePart();
                    }
                };
        appendTablePartDelegate =
                new RelationshipIdElement.SetDelegate() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" + ".sml_CT_"
                                + "TablePartsElementData" + "." + "AppendTablePartInternal" + "(Aspose.Slides" +
                                ".PptxSerialization" + ".PartParser.XmlParser" + ".sml_CT_" + "TablePartElementData" +
                                ")";
                    }
                };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String attrName) {
        // The element name comes from attrName, while each child is written with the ssml prefix
        // and local name tablePart, whatever ns was passed.
        writer.writeStartElement(ns, attrName, null);

        if ((count & 0xffffffffL) != 4294967295L) {
            writer.writeUriAttribute("count", XmlValueConverter.uintToString(count));
        }

        Iterator iterator = tableParts.iterator();
        try {
            while (iterator.hasNext()) {
                ((RelationshipIdElement) iterator.next()).writeElement("ssml", writer, "tablePart");
            }
        } finally {
            // Runs even if writing a child throws, so a disposable iterator is always released.
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public final RelationshipIdElement.AddDelegate getAddTablePartDelegate() {
        return addTablePartDelegate;
    }

    /**
     * Appends to the same list that parsing fills, so added parts are written after any parsed
     * ones.
     */
    private RelationshipIdElement addTablePart() {
        RelationshipIdElement tablePart = new RelationshipIdElement();
        tableParts.addItem(tablePart);
        return tablePart;
    }

    public final RelationshipIdElement[] getTablePartArray() {
        return tableParts.toArray(new RelationshipIdElement[0]);
    }

    public static abstract class AddTablePartDelegate extends Delegate {
        public abstract TableParts createTablePart();
    }

    public static abstract class AppendTablePartDelegate extends Delegate {
    }
}
