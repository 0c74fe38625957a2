/*
 * Reads an element whose content is an optional index title template followed by bibliography
 * entry templates, and writes it back in that order. parseElement reads no attributes and walks
 * child nodes to the matching end tag, passing the reader to the constructor of the matching
 * element class for each recognised child. The entry list is created in reset, and writeElement
 * writes the title template, if any, then each entry in the order parsed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class BibliographySourceElement extends ElementBase3 {
        
        /**
         * Set from an index-title-template child; if several appear, each replaces the one before,
         * so the final one is kept.
         */
        private IndexTitleTemplateElement indexTitleTemplate;
        
        /**
         * Assigned only in reset, so both the addItem in parseElement and the iterator in
         * writeElement depend on reset having run first.
         */
        private List<OdfBibliographyEntryTemplate> bibliographyEntries;
        
        /**
         * These four objects each override only getDelegateId, returning a fixed identifier
         * string, and are set in initDelegates.
         */
        private IndexTitleTemplateElement.AddHandler indexTitleTemplateAdder;
        private IndexTitleTemplateElement.IndexTitleSetDelegate indexTitleTemplateSetter;
        private OdfBibliographyEntryTemplate.AddDelegate entryAdder;
        private OdfBibliographyEntryTemplate.SetDelegate entryAppender;
        
        @Override
        protected void parseElement(XmlReader reader) {
                String xmlPrefix = reader.getLocalName();
                
                readAttributes(reader);
                
                if (reader.isEmptyElement()) {
                        return;
                }
                
                boolean alreadyRead = false;
                
                // After skip() the reader already sits on the next node; stop at this element's end tag (15)
                while ((alreadyRead && !reader.isEof() || reader.read())
                                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), xmlPrefix))) {
                        alreadyRead = false;
                        
                        // 1: element start
                        if (reader.getNodeType() == XmlReader.ELEMENT) {
                                // Looked up by local name, so the prefix on the child tag does not
                                // matter: text:bibliography-entry-template matches position 1.
                                switch (templateKeys.indexOf(reader.getLocalName())) {
                                        case 0:
                                                this.indexTitleTemplate = new IndexTitleTemplateElement(reader);
                                                // Continues without setting alreadyRead, so the loop
                                                // calls read() next and moves on from wherever the
                                                // child's constructor left the reader.
                                                continue;
                                        case 1:
                                                OdfBibliographyEntryTemplate newEntryTemplate = new OdfBibliographyEntryTemplate(reader);
                                                // Entries keep their document order, which
                                                // writeElement reproduces.
                                                bibliographyEntries.addItem(newEntryTemplate);
                                                continue;
                                        default:
                                                // Children with other names are skipped whole; text
                                                // between children is not kept anywhere, as
                                                // non-element nodes just fall through to the next
                                                // read.
                                                reader.skip();
                                                alreadyRead = true;
                                                continue;
                                }
                        }
                }
        }
        
        /**
         * The element defines no attributes; any present are passed over, and the reader stays on
         * the element for the isEmptyElement check.
         */
        private void readAttributes(XmlReader reader) {
        }
        
        public BibliographySourceElement(XmlReader reader) {
                parseFrom(reader);
        }
        
        public BibliographySourceElement() {
                initDefaults();
        }
        
        @Override
        protected void reset() {
                
                this.bibliographyEntries = new List<>();
        }
        
        @Override
        protected void initDelegates() {
                
                this.indexTitleTemplateAdder = new IndexTitleTemplateElement.AddHandler() {
                        @Override
                        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographySourceElementData.AddIndexTitleTemplateInternal()"; }
                };
                
                this.indexTitleTemplateSetter = new IndexTitleTemplateElement.IndexTitleSetDelegate() {
                        @Override
                        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographySourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)"; }
                };
                
                this.entryAdder = new OdfBibliographyEntryTemplate.AddDelegate() {
                        @Override
                        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographySourceElementData.AddBibliographyEntryTemplateInternal()"; }
                };
                
                this.entryAppender = new OdfBibliographyEntryTemplate.SetDelegate() {
                        @Override
                        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographySourceElementData.AppendBibliographyEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographyEntryTemplateElementData)"; }
                };
        }
        
        @Override
        protected void createChildren() {
        }
        
        @Override
        public void writeElement(String xmlNamespace, UriMappingWriter writer, String xmlName) {
                writer.writeStartElement(xmlNamespace, xmlName, null);
                
                if (this.indexTitleTemplate!= null) {
                        // Written under the text prefix with a fixed tag name, whatever names the
                        // caller passes for this element.
                        this.indexTitleTemplate.writeElement("text", writer, "index-title-template");
                }
                
                Iterator<OdfBibliographyEntryTemplate> iterator = this.bibliographyEntries.iterator();
                try {
                        while (iterator.hasNext()) {
                                iterator.next().writeElement("text", writer, "bibliography-entry-template");
                        }
                } finally {
                        // Disposes the iterator when it implements IDisposable, in a finally block
                        // so that happens even if writing an entry throws.
                        if (TypeCasts.is(iterator, IDisposable.class)) {
                                ((IDisposable) iterator).dispose();
                        }
                }
                
                writer.writeEndElement();
        }
        
        private static final AttributeNameTable templateKeys = new AttributeNameTable("index-title-template", "bibliography-entry-template");
}
