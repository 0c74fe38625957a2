/*
 * Reads an element holding a reference name and a reference format, keeps its character data, and
 * writes the same element back. parseElement reads attributes first, then walks child nodes up to
 * the end tag that matches the start tag's local name, skipping every child element and appending
 * text to content. The format is held as an int code from FieldTypeTable and turned back into a
 * name only on write; reset puts it at 0, and writeElement omits the attribute while it stays 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BibliographyReferenceElement extends ElementBase3 {
        
        private String refName;
        
        /**
         * Code from FieldTypeTable.parseTypeCode; 0 is the unset value, set by reset and never
         * written out.
         */
        private int referenceFormat;
        
        /**
         * Stays null when no text or whitespace node was read, and then writeElement writes no
         * body text.
         */
        private String content;
        
        @Override
        protected void parseElement(XmlReader reader) {
                String xmlPrefix = reader.getLocalName();
                
                readAttributes(reader);
                
                // A self-closing element has no end tag, so the child loop would run past it into
                // the following siblings.
                if (reader.isEmptyElement()) {
                        return;
                }
                
                // Set after skip(), which already leaves the reader on the node after the skipped
                // child; the loop then tests that node without calling read(), which would step
                // over it. For <r><x/>ab</r>, skip() on x lands on the text ab, and ab still
                // reaches content.
                boolean alreadyRead = false;
                
                // After skip() the reader already sits on the next node; stop at this element's end tag (15)
                while ((alreadyRead && !reader.isEof() || reader.read())
                                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), xmlPrefix))) {
                        alreadyRead = false;
                        
                        // 1: element start
                        if (reader.getNodeType() == XmlReader.ELEMENT) {
                                // The switch has only a default branch, so every child element is
                                // skipped whatever the lookup returns.
                                switch (attributeKeys.indexOf(reader.getLocalName())) {
                                        default:
                                                reader.skip();
                                                alreadyRead = true;
                                                continue;
                                }
                        }
                        
                        // 3: text, 13: whitespace, 14: significant whitespace
                        if (reader.getNodeType() != XmlReader.TEXT && reader.getNodeType() != XmlReader.WHITESPACE && reader.getNodeType() != XmlReader.SIGNIFICANT_WHITESPACE) {
                                continue;
                        }
                        // Text pieces are appended in document order, so text split by a skipped
                        // child, as in a<x/>b, ends up as ab.
                        this.content = StringHelper.concat(this.content, reader.getValue());
                }
        }
        
        private void readAttributes(XmlReader reader) {
                
                while (reader.moveToNextAttribute()) {
                        // Prefixed namespace declarations such as xmlns:text are not data
                        // attributes and are passed over.
                        if ("xmlns".equals(reader.getPrefix())) {
                                continue;
                        }
                        
                        boolean recognized = true;
                        
                        switch (attributeKeys.indexOf(reader.getName())) {
                                case 0:
                                        
                                        this.refName = reader.getValue();
                                        break;
                                case 1:
                                        
                                        this.referenceFormat = FieldTypeTable.parseTypeCode(reader.getValue());
                                        break;
                                default:
                                        recognized = false;
                                        break;
                        }
                        if (recognized == false) {
                                
                                // Second lookup, by the name qualifiedName builds, for attributes
                                // whose getName() matched no table entry; a miss here drops the
                                // attribute.
                                switch (attributeKeys.indexOf(qualifiedName(reader))) {
                                        case 0:
                                                
                                                this.refName = reader.getValue();
                                                break;
                                        case 1:
                                                
                                                this.referenceFormat = FieldTypeTable.parseTypeCode(reader.getValue());
                                                break;
                                        default:
                                                break;
                                }
                                
                        }
                }
                // Returns the reader from the last attribute to the element node, so
                // isEmptyElement and read() in parseElement act on the element.
                reader.moveToElement();
        }
        
        public BibliographyReferenceElement(XmlReader reader) {
                parseFrom(reader);
        }
        
        public BibliographyReferenceElement() {
                initDefaults();
        }
        
        @Override
        protected void reset() {
                
                this.referenceFormat = 0;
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
                
                if (this.refName!= null)
                        writer.writeUriAttribute("text:ref-name", this.refName);
                
                // A zero code leaves text:reference-format out; any other code is turned back into
                // its name with FieldTypeTable.toTypeName.
                if (this.referenceFormat!= 0)
                        writer.writeUriAttribute("text:reference-format", FieldTypeTable.toTypeName(this.referenceFormat));
                
                if (this.content!= null)
                        writer.writeString(this.content);
                
                writer.writeEndElement();
        }
        
        private static final AttributeNameTable attributeKeys = new AttributeNameTable("text:ref-name", "text:reference-format");
}
