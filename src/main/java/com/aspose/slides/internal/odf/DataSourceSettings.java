/*
 * Holds the five string attributes of a data-source settings element: name, source name, object
 * name, user name and password. They are filled through the parseElement override, reached from
 * the reader constructor's parseFrom call, and written back by writeElement. No child element is
 * kept: readAttributes fills the fields, and the parse loop skips everything else up to the
 * element's end tag. reset assigns nothing, so every field starts as null until its attribute is
 * read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataSourceSettings extends ElementBase3 {
    private String name;
    private String sourceName;
    private String objectName;
    private String userName;
    private String password;
    /**
     * The index order here is the case order in both readAttributes switches. Values are stored
     * exactly as the reader returns them, with no parsing.
     */
    private final static AttributeNameTable attributeNames = new AttributeNameTable("table:name", "table:source-name", "table:object-name", "table:user-name", "table:password");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no end tag, so without this early return the walk below would
        // run into the parent's nodes.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // A skipped element has already moved the reader forward, so no read is needed then
        while (((skipped && !xmlReader.isEof()) || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getLocalName(), localName))) {
            skipped = false;
            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
                // With only a default branch, every child element is dropped together with its
                // subtree.
                switch (attributeNames.indexOf(xmlReader.getLocalName())) {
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
            // The attribute is first looked up by its prefixed name as written. On a miss, matched
            // turns false and the second switch tries again.
            switch (attributeNames.indexOf(xmlReader.getName())) {
                case 0: {
                    name = xmlReader.getValue();
                    break;
                }
                case 1: {
                    sourceName = xmlReader.getValue();
                    break;
                }
                case 2: {
                    objectName = xmlReader.getValue();
                    break;
                }
                case 3: {
                    userName = xmlReader.getValue();
                    break;
                }
                case 4: {
                    password = xmlReader.getValue();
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
                case 0: {
                    name = xmlReader.getValue();
                    break;
                }
                case 1: {
                    sourceName = xmlReader.getValue();
                    break;
                }
                case 2: {
                    objectName = xmlReader.getValue();
                    break;
                }
                case 3: {
                    userName = xmlReader.getValue();
                    break;
                }
                case 4: {
                    password = xmlReader.getValue();
                    break;
                }
            }
        }
        // Moves back from the attribute to the element, so that the caller's isEmptyElement check
        // describes the element itself.
        xmlReader.moveToElement();
    }

    public DataSourceSettings(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public DataSourceSettings() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String encodingPrefix, UriMappingWriter uriMappingWriter, String localName) {
        // The three name attributes are passed to writeUriAttribute whatever their value, null
        // included. User name and password are written only when non-null, so an input without
        // them is written without them, while an empty-string value is non-null and is written
        // back.
        uriMappingWriter.writeStartElement(encodingPrefix, localName, null);
        uriMappingWriter.writeUriAttribute("table:name", name);
        uriMappingWriter.writeUriAttribute("table:source-name", sourceName);
        uriMappingWriter.writeUriAttribute("table:object-name", objectName);
        if (userName != null) {
            uriMappingWriter.writeUriAttribute("table:user-name", userName);
        }
        if (password != null) {
            uriMappingWriter.writeUriAttribute("table:password", password);
        }
        uriMappingWriter.writeEndElement();
    }
}
