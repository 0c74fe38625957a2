/*
 * Reads an element whose only data is a text:name attribute and writes it back as an element
 * carrying just that attribute. parseElement reads the attribute, then walks to the matching end
 * tag, skipping every child element and ignoring text, so the element's content is not kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NamedStyleElement extends ElementBase3 {
        
        /**
         * Value of text:name from either lookup in readAttributes; null when the attribute is
         * absent.
         */
        private String name;
        
        @Override
        protected void parseElement(XmlReader reader) {
                // Local name of the start tag; the loop stops at the first end tag with this local
                // name.
                String xmlPrefix = reader.getLocalName();
                
                readAttributes(reader);
                
                // A self-closing element has no end tag, so the child loop would run past it.
                if (reader.isEmptyElement()) {
                        return;
                }
                
                // Set when skip() has already moved the reader to the next node, so the loop tests
                // that node rather than calling read() and stepping over it.
                boolean alreadyRead = false;
                
                // After skip() the reader already sits on the next node; stop at this element's end tag (15)
                while ((alreadyRead && !reader.isEof() || reader.read())
                                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), xmlPrefix))) {
                        alreadyRead = false;
                        
                        // 1: element start
                        if (reader.getNodeType() == XmlReader.ELEMENT) {
                                // Only a default branch exists, so every child element is skipped.
                                switch (attributeKeys.indexOf(reader.getLocalName())) {
                                        default:
                                                reader.skip();
                                                alreadyRead = true;
                                                continue;
                                }
                        }
                }
        }
        
        private void readAttributes(XmlReader reader) {
                
                while (reader.moveToNextAttribute()) {
                        // Prefixed namespace declarations such as xmlns:text are not looked up.
                        if ("xmlns".equals(reader.getPrefix())) {
                                continue;
                        }
                        
                        boolean recognized = true;
                        
                        switch (attributeKeys.indexOf(reader.getName())) {
                                case 0:
                                        
                                        this.name = reader.getValue();
                                        break;
                                default:
                                        recognized = false;
                                        break;
                        }
                        if (recognized == false) {
                                
                                // Fallback by the name qualifiedName builds, for attributes whose
                                // getName() did not match text:name; a second miss drops the
                                // attribute.
                                switch (attributeKeys.indexOf(qualifiedName(reader))) {
                                        case 0:
                                                
                                                this.name = reader.getValue();
                                                break;
                                        default:
                                                break;
                                }
                                
                        }
                }
                // Puts the reader back on the element so isEmptyElement in parseElement refers to
                // the element, not its last attribute.
                reader.moveToElement();
        }
        
        public NamedStyleElement(XmlReader reader) {
                parseFrom(reader);
        }
        
        public NamedStyleElement() {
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
        public void writeElement(String xmlNamespace, UriMappingWriter writer, String xmlName) {
                writer.writeStartElement(xmlNamespace, xmlName, null);
                
                // text:name is written on every call, without the null check the bibliography
                // classes use for their optional attributes.
                writer.writeUriAttribute("text:name", this.name);
                
                writer.writeEndElement();
        }
        
        private static final AttributeNameTable attributeKeys = new AttributeNameTable("text:name");
}
