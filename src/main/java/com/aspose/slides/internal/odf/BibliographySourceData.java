/*
 * Holds the attributes of a bibliography source element, one per field, plus its character data,
 * and writes them back in a fixed order. parseElement calls readAttributes, which maps each
 * attribute name to a position in the static attributeKeys table and stores the value in the field
 * for that position; it then walks child nodes to the matching end tag, skipping child elements
 * and appending text to content. The bibliography type is the only value held as an int, converted
 * through BibliographyTypes in both directions, and writeElement emits it on every call while each
 * string attribute is written only when non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BibliographySourceData extends ElementBase3 {
        
        /**
         * Int code from BibliographyTypes.toIndex; reset sets it to 0, and writeElement converts
         * it back with BibliographyTypes.toName even when no type attribute was read.
         */
        private int bibliographyType;
        
        /**
         * Raw value of text:identifier, table position 1; null means the attribute was absent, and
         * then nothing is written for it.
         */
        private String identifier;
        
        /**
         * This and the string fields below through issn each take one attribute verbatim, with no
         * trimming, parsing or validation, and stay null when the attribute is missing. Their
         * declaration order matches positions 2 to 31 of attributeKeys and the order in which
         * writeElement writes them.
         */
        private String address;
        
        private String annote;
        
        private String author;
        
        private String booktitle;
        
        private String chapter;
        
        private String edition;
        
        private String editor;
        
        private String howpublished;
        
        private String institution;
        
        private String journal;
        
        /**
         * Kept as text, so whatever form the month takes in the input is written back exactly as
         * read.
         */
        private String month;
        
        private String note;
        
        /**
         * Stored as a string, so the value is never converted to a number and is written back
         * character for character.
         */
        private String number;
        
        private String organizations;
        
        private String pages;
        
        private String publisher;
        
        private String school;
        
        private String series;
        
        private String title;
        
        /**
         * Maps to the hyphenated text:report-type attribute, position 21 in the table, although
         * the field name has no hyphen.
         */
        private String reportType;
        
        private String volume;
        
        private String year;
        
        private String url;
        
        /**
         * custom1 to custom5 take table positions 25 to 29 in order, so text:custom3 lands in
         * custom3 through index 27.
         */
        private String custom1;
        
        private String custom2;
        
        private String custom3;
        
        private String custom4;
        
        private String custom5;
        
        /**
         * isbn and issn close the table at positions 30 and 31; a new attribute appended to the
         * table after them needs a case 32 in both switches and a write in writeElement.
         */
        private String isbn;
        
        private String issn;
        
        /**
         * Concatenation of the text and whitespace nodes that sit outside child elements, since
         * each child element is skipped as a whole; stays null when there are none, and
         * writeElement then writes no text.
         */
        private String content;
        
        @Override
        protected void parseElement(XmlReader reader) {
                // Local name of the start tag, kept because the reader moves on; the loop ends at
                // the first end tag with this local name, which cannot come from a skipped child
                // because skip() consumes that child's own end tag.
                String xmlPrefix = reader.getLocalName();
                
                // Attributes are read while the reader still sits on the start tag; readAttributes
                // ends with moveToElement so the empty-element test below sees the element again.
                readAttributes(reader);
                
                // For a self-closing element there is no end tag to find, so the attributes are
                // all there is to read.
                if (reader.isEmptyElement()) {
                        return;
                }
                
                // True when skip() has already advanced the reader. The loop condition then
                // accepts the current node if the reader is not at end of file, and falls back to
                // read() otherwise, which returns false at the end and stops the loop.
                boolean alreadyRead = false;
                
                // After skip() the reader already sits on the next node; stop at this element's end tag (15)
                while ((alreadyRead && !reader.isEof() || reader.read())
                                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), xmlPrefix))) {
                        // Cleared on each pass so that only a skip() in this pass makes the next
                        // test reuse the current node.
                        alreadyRead = false;
                        
                        // 1: element start
                        if (reader.getNodeType() == XmlReader.ELEMENT) {
                                // Only the default branch exists, so every child element is
                                // skipped; the lookup in attributeKeys does not change the
                                // outcome.
                                switch (attributeKeys.indexOf(reader.getLocalName())) {
                                        default:
                                                // skip() moves past the whole child, its descendants
                                                // and end tag included, onto the next sibling or the
                                                // parent's end tag, so the flag must be set before
                                                // continuing.
                                                reader.skip();
                                                alreadyRead = true;
                                                continue;
                                }
                        }
                        
                        // 3: text, 13: whitespace, 14: significant whitespace
                        if (reader.getNodeType() != XmlReader.TEXT && reader.getNodeType() != XmlReader.WHITESPACE && reader.getNodeType() != XmlReader.SIGNIFICANT_WHITESPACE) {
                                // CDATA sections, comments and processing instructions fail the
                                // node-type test and are dropped without touching content.
                                continue;
                        }
                        // Appends in document order; for <s>a<x/>b</s> content becomes ab, the
                        // skipped x adding nothing.
                        this.content = StringHelper.concat(this.content, reader.getValue());
                }
        }
        
        /**
         * Walks every attribute of the current start tag once. Each attribute gets up to two
         * lookups in attributeKeys: first by getName(), the name as the reader reports it, then,
         * if that finds no case, by qualifiedName(reader). The position found picks the field, so
         * the case numbers here must match the order of names in attributeKeys.
         */
        private void readAttributes(XmlReader reader) {
                
                while (reader.moveToNextAttribute()) {
                        // Prefixed namespace declarations such as xmlns:text are skipped so they
                        // are never looked up as data attributes.
                        if ("xmlns".equals(reader.getPrefix())) {
                                continue;
                        }
                        
                        // Starts true and is cleared only by the default branch, which marks the
                        // attribute for the second lookup.
                        boolean recognized = true;
                        
                        // Example: an attribute reported as text:author sits at position 4, so
                        // case 4 stores its value in author; a name absent from the table reaches
                        // default.
                        switch (attributeKeys.indexOf(reader.getName())) {
                                case 0:
                                        
                                        // The only attribute converted on read; every other case
                                        // copies the value unchanged.
                                        this.bibliographyType = BibliographyTypes.toIndex(reader.getValue());
                                        break;
                                case 1:
                                        
                                        this.identifier = reader.getValue();
                                        break;
                                case 2:
                                        
                                        this.address = reader.getValue();
                                        break;
                                case 3:
                                        
                                        this.annote = reader.getValue();
                                        break;
                                case 4:
                                        
                                        this.author = reader.getValue();
                                        break;
                                case 5:
                                        
                                        this.booktitle = reader.getValue();
                                        break;
                                case 6:
                                        
                                        this.chapter = reader.getValue();
                                        break;
                                case 7:
                                        
                                        this.edition = reader.getValue();
                                        break;
                                case 8:
                                        
                                        this.editor = reader.getValue();
                                        break;
                                case 9:
                                        
                                        this.howpublished = reader.getValue();
                                        break;
                                case 10:
                                        
                                        this.institution = reader.getValue();
                                        break;
                                case 11:
                                        
                                        this.journal = reader.getValue();
                                        break;
                                case 12:
                                        
                                        this.month = reader.getValue();
                                        break;
                                case 13:
                                        
                                        this.note = reader.getValue();
                                        break;
                                case 14:
                                        
                                        this.number = reader.getValue();
                                        break;
                                case 15:
                                        
                                        this.organizations = reader.getValue();
                                        break;
                                case 16:
                                        
                                        this.pages = reader.getValue();
                                        break;
                                case 17:
                                        
                                        this.publisher = reader.getValue();
                                        break;
                                case 18:
                                        
                                        this.school = reader.getValue();
                                        break;
                                case 19:
                                        
                                        this.series = reader.getValue();
                                        break;
                                case 20:
                                        
                                        this.title = reader.getValue();
                                        break;
                                case 21:
                                        
                                        this.reportType = reader.getValue();
                                        break;
                                case 22:
                                        
                                        this.volume = reader.getValue();
                                        break;
                                case 23:
                                        
                                        this.year = reader.getValue();
                                        break;
                                case 24:
                                        
                                        this.url = reader.getValue();
                                        break;
                                case 25:
                                        
                                        this.custom1 = reader.getValue();
                                        break;
                                case 26:
                                        
                                        this.custom2 = reader.getValue();
                                        break;
                                case 27:
                                        
                                        this.custom3 = reader.getValue();
                                        break;
                                case 28:
                                        
                                        this.custom4 = reader.getValue();
                                        break;
                                case 29:
                                        
                                        this.custom5 = reader.getValue();
                                        break;
                                case 30:
                                        
                                        // text:isbn and text:issn at 30 and 31 are the last
                                        // positions, so the highest case in either switch is 31.
                                        this.isbn = reader.getValue();
                                        break;
                                case 31:
                                        
                                        this.issn = reader.getValue();
                                        break;
                                default:
                                        // Flags the attribute for the fallback lookup below
                                        // instead of dropping it at once.
                                        recognized = false;
                                        break;
                        }
                        // Fallback for names that getName() did not match, using the name built by
                        // qualifiedName(reader). It repeats the same 32 case numbers, so both
                        // switches have to change together when a field is added.
                        if (recognized == false) {
                                
                                // Same position-to-field mapping as the first switch: case 4 here
                                // also fills author.
                                switch (attributeKeys.indexOf(qualifiedName(reader))) {
                                        case 0:
                                                
                                                this.bibliographyType = BibliographyTypes.toIndex(reader.getValue());
                                                break;
                                        case 1:
                                                
                                                this.identifier = reader.getValue();
                                                break;
                                        case 2:
                                                
                                                this.address = reader.getValue();
                                                break;
                                        case 3:
                                                
                                                this.annote = reader.getValue();
                                                break;
                                        case 4:
                                                
                                                this.author = reader.getValue();
                                                break;
                                        case 5:
                                                
                                                this.booktitle = reader.getValue();
                                                break;
                                        case 6:
                                                
                                                this.chapter = reader.getValue();
                                                break;
                                        case 7:
                                                
                                                this.edition = reader.getValue();
                                                break;
                                        case 8:
                                                
                                                this.editor = reader.getValue();
                                                break;
                                        case 9:
                                                
                                                this.howpublished = reader.getValue();
                                                break;
                                        case 10:
                                                
                                                this.institution = reader.getValue();
                                                break;
                                        case 11:
                                                
                                                this.journal = reader.getValue();
                                                break;
                                        case 12:
                                                
                                                this.month = reader.getValue();
                                                break;
                                        case 13:
                                                
                                                this.note = reader.getValue();
                                                break;
                                        case 14:
                                                
                                                this.number = reader.getValue();
                                                break;
                                        case 15:
                                                
                                                this.organizations = reader.getValue();
                                                break;
                                        case 16:
                                                
                                                this.pages = reader.getValue();
                                                break;
                                        case 17:
                                                
                                                this.publisher = reader.getValue();
                                                break;
                                        case 18:
                                                
                                                this.school = reader.getValue();
                                                break;
                                        case 19:
                                                
                                                this.series = reader.getValue();
                                                break;
                                        case 20:
                                                
                                                this.title = reader.getValue();
                                                break;
                                        case 21:
                                                
                                                this.reportType = reader.getValue();
                                                break;
                                        case 22:
                                                
                                                this.volume = reader.getValue();
                                                break;
                                        case 23:
                                                
                                                this.year = reader.getValue();
                                                break;
                                        case 24:
                                                
                                                this.url = reader.getValue();
                                                break;
                                        case 25:
                                                
                                                this.custom1 = reader.getValue();
                                                break;
                                        case 26:
                                                
                                                this.custom2 = reader.getValue();
                                                break;
                                        case 27:
                                                
                                                this.custom3 = reader.getValue();
                                                break;
                                        case 28:
                                                
                                                this.custom4 = reader.getValue();
                                                break;
                                        case 29:
                                                
                                                this.custom5 = reader.getValue();
                                                break;
                                        case 30:
                                                
                                                this.isbn = reader.getValue();
                                                break;
                                        case 31:
                                                
                                                this.issn = reader.getValue();
                                                break;
                                        default:
                                                // An attribute missed by both lookups is ignored and
                                                // leaves no trace in the element.
                                                break;
                                }
                                
                        }
                }
                // Moves the reader from the last attribute back to the element node; without it
                // isEmptyElement and read() in parseElement would act on an attribute.
                reader.moveToElement();
        }
        
        /**
         * Builds from a reader positioned on the element, through the inherited parseFrom.
         */
        public BibliographySourceData(XmlReader reader) {
                parseFrom(reader);
        }
        
        /**
         * Builds an empty element through the inherited initDefaults.
         */
        public BibliographySourceData() {
                initDefaults();
        }
        
        @Override
        protected void reset() {
                
                // Only bibliographyType is reset; the string fields and content are not touched
                // here.
                this.bibliographyType = 0;
        }
        
        @Override
        protected void initDelegates() {
                
        }
        
        /**
         * No child objects are built; child elements in the input are skipped, not kept.
         */
        @Override
        protected void createChildren() {
        }
        
        /**
         * The caller chooses the namespace and element name, so the same data can be written under
         * any tag; attributes follow in table order, then text.
         */
        @Override
        public void writeElement(String xmlNamespace, UriMappingWriter writer, String xmlName) {
                writer.writeStartElement(xmlNamespace, xmlName, null);
                
                // Written unconditionally, with whatever name BibliographyTypes.toName returns for
                // the stored code, including code 0 after reset when no type was read.
                writer.writeUriAttribute("text:bibliography-type", BibliographyTypes.toName(this.bibliographyType));
                
                // From here on each string attribute is written only when its field is non-null;
                // an attribute present but empty in the input is still a non-null string, so it is
                // written back, empty.
                if (this.identifier!= null)
                        writer.writeUriAttribute("text:identifier", this.identifier);
                
                if (this.address!= null)
                        writer.writeUriAttribute("text:address", this.address);
                
                if (this.annote!= null)
                        writer.writeUriAttribute("text:annote", this.annote);
                
                if (this.author!= null)
                        writer.writeUriAttribute("text:author", this.author);
                
                if (this.booktitle!= null)
                        writer.writeUriAttribute("text:booktitle", this.booktitle);
                
                if (this.chapter!= null)
                        writer.writeUriAttribute("text:chapter", this.chapter);
                
                if (this.edition!= null)
                        writer.writeUriAttribute("text:edition", this.edition);
                
                if (this.editor!= null)
                        writer.writeUriAttribute("text:editor", this.editor);
                
                if (this.howpublished!= null)
                        writer.writeUriAttribute("text:howpublished", this.howpublished);
                
                if (this.institution!= null)
                        writer.writeUriAttribute("text:institution", this.institution);
                
                if (this.journal!= null)
                        writer.writeUriAttribute("text:journal", this.journal);
                
                if (this.month!= null)
                        writer.writeUriAttribute("text:month", this.month);
                
                if (this.note!= null)
                        writer.writeUriAttribute("text:note", this.note);
                
                if (this.number!= null)
                        writer.writeUriAttribute("text:number", this.number);
                
                if (this.organizations!= null)
                        writer.writeUriAttribute("text:organizations", this.organizations);
                
                if (this.pages!= null)
                        writer.writeUriAttribute("text:pages", this.pages);
                
                if (this.publisher!= null)
                        writer.writeUriAttribute("text:publisher", this.publisher);
                
                if (this.school!= null)
                        writer.writeUriAttribute("text:school", this.school);
                
                if (this.series!= null)
                        writer.writeUriAttribute("text:series", this.series);
                
                if (this.title!= null)
                        writer.writeUriAttribute("text:title", this.title);
                
                // The field reportType goes out under the hyphenated name text:report-type.
                if (this.reportType!= null)
                        writer.writeUriAttribute("text:report-type", this.reportType);
                
                if (this.volume!= null)
                        writer.writeUriAttribute("text:volume", this.volume);
                
                if (this.year!= null)
                        writer.writeUriAttribute("text:year", this.year);
                
                if (this.url!= null)
                        writer.writeUriAttribute("text:url", this.url);
                
                if (this.custom1!= null)
                        writer.writeUriAttribute("text:custom1", this.custom1);
                
                if (this.custom2!= null)
                        writer.writeUriAttribute("text:custom2", this.custom2);
                
                if (this.custom3!= null)
                        writer.writeUriAttribute("text:custom3", this.custom3);
                
                if (this.custom4!= null)
                        writer.writeUriAttribute("text:custom4", this.custom4);
                
                if (this.custom5!= null)
                        writer.writeUriAttribute("text:custom5", this.custom5);
                
                if (this.isbn!= null)
                        writer.writeUriAttribute("text:isbn", this.isbn);
                
                if (this.issn!= null)
                        writer.writeUriAttribute("text:issn", this.issn);
                
                // Text is written after all attributes, since attributes have to precede content
                // inside the start tag.
                if (this.content!= null)
                        writer.writeString(this.content);
                
                writer.writeEndElement();
        }
        
        /**
         * Names use the text: prefix, so the first lookup in readAttributes matches attributes
         * whose reported name carries exactly that prefix. The order is the contract for both
         * switches: position 0 is the type and 1 to 31 the string fields, counted for example as
         * text:year at 23 and text:url at 24.
         */
        private static final AttributeNameTable attributeKeys = new AttributeNameTable("text:bibliography-type", "text:identifier", "text:address", "text:annote", "text:author", "text:booktitle", "text:chapter", "text:edition", "text:editor", "text:howpublished", "text:institution", "text:journal", "text:month", "text:note", "text:number", "text:organizations", "text:pages", "text:publisher", "text:school", "text:series", "text:title", "text:report-type", "text:volume", "text:year", "text:url", "text:custom1", "text:custom2", "text:custom3", "text:custom4", "text:custom5", "text:isbn", "text:issn");
}
