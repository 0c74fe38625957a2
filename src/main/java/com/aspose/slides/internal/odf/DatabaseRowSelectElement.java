/*
 * Reads and writes a database row-select element. readAttributes fills the table name, table type,
 * database name, condition and row number from the start tag; parseElement then walks the children
 * and keeps a connection-resource child. writeElement writes the same data back and leaves out
 * optional parts that hold their unset value. One static name table serves both the child lookup
 * (index 0) and the attribute lookups (indexes 1 to 5), and reset supplies the unset values that
 * writeElement tests against.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Mirrors {@code CT_TextDatabaseRowSelectAttlistElementData}.
 */
public class DatabaseRowSelectElement extends ElementBase3 {
    private String tableName;

    private int tableType;

    private String databaseName;

    private String condition;

    /**
     * Holds an unsigned 32-bit value in a long; reset sets 4294967295 here as the unset marker.
     */
    private long rowNumber;

    private HrefElement connectionResource;

    private HrefElement.HrefWriterDelegate addResourceDelegate;

    private HrefElement.HrefParserDelegate setResourceDelegate;

    /**
     * The switch cases use these positions directly: index 0 is matched against child local names,
     * and indexes 1 to 5 against attribute names.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("connection-resource", "text:table-name","text:table-type","text:database-name","text:condition","text:row-number");

    @Override
    protected void parseElement(XmlReader reader) {
        // Captured before readAttributes moves the cursor onto the attributes, so the loop can
        // stop at the end tag with the same local name.
        String endName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so running the loop would go on reading into the
        // content that follows it.
        if (reader.isEmptyElement()) return;
        boolean proceeded = false;
        // after skip() the reader already sits on the next node, so it is not read again
        while ((proceeded && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endName))) {
            proceeded = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // The child's constructor parses from the current node; a second
                    // connection-resource child replaces the first.
                    connectionResource = new HrefElement(reader);
                    break;
                default:
                    reader.skip();
                    proceeded = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean handled = true;
            // The name as written is tried first; only if it matches none of indexes 1 to 5 is the
            // name from qualifiedName tried against the same table.
            switch (attributeNames.indexOf(reader.getName())) {
            case 1:
                tableName = reader.getValue();
                break;

            case 2:
                tableType = TableTypeCodec.parseTableType(reader.getValue());
                break;

            case 3:
                databaseName = reader.getValue();
                break;

            case 4:
                condition = reader.getValue();
                break;

            case 5:
                // The mask keeps the low 32 bits, so the stored value lies in 0..4294967295; for
                // example, "42" stays 42.
                rowNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                break;

            default:
                handled = false;
                break;
            }

            if (!handled) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                case 1:
                    tableName = reader.getValue();
                    break;
                case 2:
                    tableType = TableTypeCodec.parseTableType(reader.getValue());
                    break;
                case 3:
                    databaseName = reader.getValue();
                    break;
                case 4:
                    condition = reader.getValue();
                    break;
                case 5:
                    rowNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                    break;
                default:
                    break;
                }
            }
        }
        // Returns the cursor from the last attribute to the element node, so isEmptyElement and
        // the later reads act on the element itself.
        reader.moveToElement();
    }

    public DatabaseRowSelectElement(XmlReader reader) {
        parseFrom(reader);
    }

    public DatabaseRowSelectElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Table type 0 and row number 4294967295 are the values writeElement treats as unset; the
        // string fields are not touched here.
        tableType = 0;
        rowNumber = 0xFFFFFFFFl;
    }

    @Override
    protected void initDelegates() {
        // Each delegate overrides only getDelegateId and returns a fixed identifier string.
        addResourceDelegate = new HrefElement.HrefWriterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextDatabaseRowSelectAttlistElementData.AddConnectionResourceInternal()";
            }
        };
        setResourceDelegate = new HrefElement.HrefParserDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextDatabaseRowSelectAttlistElementData.SetConnectionResourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ConnectionResourceElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter writer, final String localName) {
        writer.writeStartElement(nsPrefix, localName, null);
        // Written without a check, unlike the attributes after it, which are left out when they
        // are null or unset.
        writer.writeUriAttribute("text:table-name", tableName);
        if ( tableType != 0 ) writer.writeUriAttribute("text:table-type", TableTypeCodec.formatTableType(tableType));
        if ( databaseName != null ) writer.writeUriAttribute("text:database-name", databaseName);
        if ( condition != null ) writer.writeUriAttribute("text:condition", condition);
        // A row number equal to 4294967295 matches the unset marker, so it is not written even
        // when it came from the input.
        if ( ((rowNumber & 0xFFFFFFFFl) != 0xFFFFFFFFl) ) writer.writeUriAttribute("text:row-number", XmlValueConverter.uintToString(rowNumber));
        if ( connectionResource != null ) {
            // The child goes after all attributes and is written with the prefix "form" and the
            // local name "connection-resource".
            connectionResource.writeElement("form", writer, "connection-resource");
        }
        writer.writeEndElement();
    }
}
