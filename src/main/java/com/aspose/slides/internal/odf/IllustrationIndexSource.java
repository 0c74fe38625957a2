/*
 * Holds the settings part of an illustration index (scope, tab stop mode, caption use, caption
 * sequence name and format) together with an optional title template and entry template.
 * parseElement converts attribute strings through IndexScopeConverter, XmlValueConverter and
 * CaptionSequenceFormatConverter, and builds each template from its child element. writeElement
 * writes an attribute only when it differs from the value reset assigns, so defaults read back are
 * not written out again. initDelegates only fills four fields with objects whose sole method
 * returns a fixed identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class IllustrationIndexSource extends ElementBase3 {
    /**
     * Stores the int produced by IndexScopeConverter.parse; DOCUMENT_SCOPE is the value treated as
     * default.
     */
    private int scope;
    private boolean relativeTabStop;
    private boolean useCaption;
    private String captionSequenceName;
    /**
     * 0 is the default; writeElement drops the attribute while the field still holds 0.
     */
    private int captionSequenceFormat;
    private IndexTitleTemplateElement indexTitleTemplate;
    private IndexEntries entryTemplate;

    private void readAttributes(XmlReader reader) {
        for(; reader.moveToNextAttribute(); ) {
            if ("xmlns".equals(reader.getLocalName()))
                continue;
            boolean recognized = true;
            // Indices 0 and 1 of the table name the two child elements, so attribute cases begin
            // at 2; "text:use-caption" is index 4 and sets useCaption.
            switch(attributeNames.lookup(reader.getName())) {
                case 2:
                    // Both lookup passes convert the same way, so a scope given under either name
                    // form is stored identically.
                    scope = IndexScopeConverter.parse(reader.getValue());
                    break;
                case 3:
                    relativeTabStop = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 4:
                    useCaption = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 5:
                    captionSequenceName = reader.getValue();
                    break;
                case 6:
                    captionSequenceFormat = CaptionSequenceFormatConverter.parse(reader.getValue());
                    break;
                default:
                    recognized = false;
            }
            if (!recognized) {
                switch(attributeNames.lookup(qualifiedName(reader))) {
                    case 2:
                        scope = IndexScopeConverter.parse(reader.getValue());
                        break;
                    case 3:
                        relativeTabStop = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 4:
                        useCaption = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 5:
                        captionSequenceName = reader.getValue();
                        break;
                    case 6:
                        captionSequenceFormat = CaptionSequenceFormatConverter.parse(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public IllustrationIndexSource(XmlReader reader) {
        parseFrom(reader);
    }

    public IllustrationIndexSource() {
        initDefaults();
    }

    @Override protected void parseElement(XmlReader reader) {
        String startName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean wasEndElement = false;
        // wasEndElement is set only by the skip branch, because skip() has already advanced to the
        // next node; after a template constructor returns, read() moves on as usual.
        while (wasEndElement && !reader.isEof() || reader.read())
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                    StringHelper.equalsOrdinal(reader.getName(), startName)) {
                break;
            }
            wasEndElement = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // A recognised child element replaces the template field; a second occurrence
                // overwrites the first.
                switch(attributeNames.lookup(reader.getName())) {
                    case 0:
                        indexTitleTemplate = new IndexTitleTemplateElement(reader);
                        break;
                    case 1:
                        entryTemplate = new IndexEntries(reader);
                        break;
                    default:
                        reader.skip();
                        wasEndElement = true;
                        break;
                }
            }
        }
    }

    @Override protected void reset() {
        // These values match the defaults that writeElement omits: scope is DOCUMENT_SCOPE, both
        // flags are true and the format is 0, so an object left at its defaults writes no
        // attributes.
        scope = DOCUMENT_SCOPE;
        relativeTabStop= true;
        useCaption = true;
        captionSequenceFormat = 0;
    }

    /**
     * The add handlers and setters created in initDelegates are stored here and in the two fields
     * declared after that method.
     */
    private IndexTitleTemplateElement.AddHandler titleTemplateDelegate;
    private IndexTitleTemplateElement.IndexTitleSetDelegate titleTemplateSetter;

    @Override
    protected void initDelegates() {
        // Each anonymous object overrides only getDelegateId, which returns a constant string
        // naming an add or set operation for one of the two templates.
        titleTemplateDelegate = new IndexTitleTemplateElement.AddHandler() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IllustrationIndexSourceElementData.AddIndexTitleTemplateInternal()";
            }
        };
        titleTemplateSetter = new IndexTitleTemplateElement.IndexTitleSetDelegate() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IllustrationIndexSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
            }
        };
        entryTemplateDelegate = new IndexEntries.EntryResolver() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IllustrationIndexSourceElementData.AddIllustrationIndexEntryTemplateInternal()";
            }
        };
        entryTemplateSetter = new IndexEntries.EntryHandle() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IllustrationIndexSourceElementData.SetIllustrationIndexEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextIllustrationIndexEntryContentElementData)";
            }
        };
    }

    private IndexEntries.EntryResolver entryTemplateDelegate;
    private IndexEntries.EntryHandle entryTemplateSetter;

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String localName) {
        writer.writeStartElement(ns, localName, null);
        // Scope is written only when it differs from DOCUMENT_SCOPE, and it is formatted back
        // through the same converter that parsed it.
        if (scope != DOCUMENT_SCOPE)
            writer.writeUriAttribute("text:index-scope", IndexScopeConverter.format(scope));
        // Only the false case reaches the writer, so the conditional expression always yields
        // "false" here; the same holds for use-caption below.
        if (!relativeTabStop)
            writer.writeUriAttribute("text:relative-tab-stop-position", relativeTabStop ? "true" : "false");
        if (!useCaption)
            writer.writeUriAttribute("text:use-caption", useCaption ? "true" : "false");
        if (captionSequenceName != null)
            writer.writeUriAttribute("text:caption-sequence-name", captionSequenceName);
        if (captionSequenceFormat != 0)
            writer.writeUriAttribute("text:caption-sequence-format", CaptionSequenceFormatConverter.format(captionSequenceFormat));
        // Templates are written only when present, since createChildren leaves both fields null.
        if (indexTitleTemplate != null)
            indexTitleTemplate.writeElement("text", writer, "index-title-template");
        if (entryTemplate != null)
            entryTemplate.writeElement("text", writer, "illustration-index-entry-template");
        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable( "index-title-template", "illustration-index-entry-template", "text:index-scope", "text:relative-tab-stop-position", "text:use-caption", "text:caption-sequence-name", "text:caption-sequence-format" );

    /**
     * The int the converter returns for "document", computed once when the class loads and shared
     * by reset and writeElement.
     */
    public static final int DOCUMENT_SCOPE = IndexScopeConverter.parse("document");
}
