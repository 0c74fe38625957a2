/*
 * Holds the cell range address of a categories element and moves it between XML and a field.
 * parseElement reads the only recognised attribute, table:cell-range-address, through
 * readAttributes, then skips every child element up to the matching end tag. writeElement writes
 * the address back only when it is non-null. ChartElement2 subclasses the two nested delegate
 * types.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
///             Categories element.
///         </summary>
public class CategoriesElement extends ElementBase3 {
    /**
     * Text of table:cell-range-address as read, unparsed; while it is null, writeElement omits the
     * attribute.
     */
    private String cellRangeAddress;
    private static final AttributeNameTable attributeTable = new AttributeNameTable("table:cell-range-address");

    /// <summary>
    ///             Reads Element from XML stream.
    ///         </summary>
    /// <param name="reader">XML reader.</param>
    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // flag set after skip keeps the loop from calling read again, since skip already left the
        // reader on the next node.
        boolean flag = false;
        do {
            while (flag && !reader.isEof() || reader.read()) {
                if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                        com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                    // Ends at the end tag whose local name equals elementName.
                    break;
                }

                flag = false;
                if (reader.getNodeType() != XmlReader.ELEMENT) {
                    continue;
                }

                // Only the default branch exists, so every child subtree is skipped.
                switch (attributeTable.lookup(reader.getLocalName())) {

                    default: {
                        reader.skip();
                        flag = true;
                        break;
                    }
                }
            }
            break;
        }
        while (true);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean flag = true;
            // Case 0 is the only entry in attributeTable. Any other name falls through to the
            // second lookup through qualifiedName and is ignored if that also fails.
            switch (attributeTable.lookup(reader.getName())) {
                //table
                case 0: {
                    cellRangeAddress = reader.getValue();
                    break;
                }
                default: {
                    flag = false;
                    break;
                }
            }

            if (!flag) {
                switch (attributeTable.lookup(qualifiedName(reader))) {
                    case 0: {
                        cellRangeAddress = reader.getValue();
                        continue;
                    }
                }
            }
        }

        // Moves back from the attributes to the element node before parseElement checks
        // isEmptyElement.
        reader.moveToElement();
    }

    public CategoriesElement(XmlReader reader) {
        parseFrom(reader);
    }

    public CategoriesElement() {
        initDefaults();
    }

    /**
     * Nothing is reset here, so cellRangeAddress keeps whatever value it already has.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    /// <summary>
    ///             Write Element to XML stream.
    ///         </summary>
    /// <param name="namespace">Namespace.</param>
    /// <param name="writer">XML writer.</param>
    /// <param name="local">Local element name.</param>
    @Override
    public void writeElement(String namespace, UriMappingWriter writer, String local) {
        writer.writeStartElement(namespace, local, null);
        if (cellRangeAddress != null) {
            writer.writeUriAttribute("table:cell-range-address", cellRangeAddress);
        }

        writer.writeEndElement();
    }

    /**
     * An empty delegate type; ChartElement2 subclasses it anonymously to attach a fixed id.
     */
    public static abstract class CategoriesSetter extends Delegate {
    }

    public static abstract class CategoriesAdder extends Delegate {
    }
}
