/*
 * Holds an insertion cut-off as an id string and an integer position. Parsing reads those two
 * attributes and skips any child element. Writing always emits both attributes, since reset() sets
 * no defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class InsertionCutOffElementData extends ElementBase3 {
    private String id;
    private int position;



    @Override
    protected void parseElement(XmlReader reader) {
        // Taken before the attribute walk; the loop ends on the end tag with this name.
        String selfName = reader.getName();
        readAttributes(reader);
        boolean skipRead = false;
        if (reader.isEmptyElement())
            return;
        // skipRead prevents a read() straight after reader.skip(), which has already moved the
        // reader forward.
        while (skipRead && !reader.isEof() || reader.read())
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), selfName))
                break;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            switch (attributeNames.indexOf(reader.getName()))
            {
                default:
                    reader.skip();
                    skipRead = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) continue;

            boolean defaultAttr = false;
            // If the local name matches neither prefixed entry, the retry below tries the
            // qualified name.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    id = reader.getValue();
                    break;

                case 1:
                    position = XmlValueConverter.parseInt(reader.getValue());
                    break;

                default:
                    defaultAttr = true;
            }

            // not matched by its own name: retry with the name given by peekName
            if (defaultAttr) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        id = reader.getValue();
                        break;

                    case 1:
                        position = XmlValueConverter.parseInt(reader.getValue());
                        break;

                    default:
                        break;
                }
            }
        }
        // Leaves the reader on the element so the empty-element test in parseElement sees it.
        reader.moveToElement();
    }

    public InsertionCutOffElementData(XmlReader reader) {
        parseFrom(reader);
    }

    public InsertionCutOffElementData() { 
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
    public void writeElement(String prefix, UriMappingWriter writer, String tag)
    {
        writer.writeStartElement(prefix, tag, null);

        writer.writeUriAttribute("table:id", id);
        // Position is written even when it is 0.
        writer.writeUriAttribute("table:position", XmlValueConverter.intToString(position));
    
        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames;

    static {
        // The order gives case 0 to id and case 1 to position.
        attributeNames = new AttributeNameTable("table:id", "table:position");
    }

}
