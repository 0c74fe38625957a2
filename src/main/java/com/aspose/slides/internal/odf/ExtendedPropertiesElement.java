/*
 * Reads and writes the extended-properties part of a presentation package. parseElement walks the
 * child elements once, mapping each local name through propertyNames to a field, and writeElement
 * emits those fields back in a fixed order under the extended-properties namespace. After reset,
 * string fields hold "", the tri-state byte fields hold -1 and totalTime holds 4294967295, and
 * writeElement writes each of these only when it differs from that value, while Company and the
 * five counts are always written. The heading-pair and title vectors are either built from the
 * reader while parsing or created once through the factories made in initDelegates. Pages, Words,
 * Characters, Lines, CharactersWithSpaces, HLinks, DigSig and DocSecurity are recognised but
 * skipped, so they never reach the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ExtendedPropertiesElement extends ElementBase3 {
    private String template;
    private String manager;
    private String company;
    private String presentationFormat;
    /**
     * The five counts get no value in reset, so a new instance holds 0 for each, and writeElement
     * writes them even when they are zero.
     */
    private int paragraphs;
    private int slides;
    private int notes;
    /**
     * Holds an unsigned 32-bit value widened to a long; 4294967295, with all 32 bits set, marks it
     * as absent.
     */
    private long totalTime;
    private int hiddenSlides;
    private int mmClips;
    /**
     * Tri-state flag: -1 after reset means absent and is not written, 1 is written as "1", and any
     * other value as "0". linksUpToDate, sharedDoc and hyperlinksChanged follow the same rule.
     */
    private byte scaleCrop;
    private VectorListPropertyHandler headingPairs;
    private VectorPropertyHandler titlesOfParts;
    private byte linksUpToDate;
    private byte sharedDoc;
    private String hyperlinkBase;
    private byte hyperlinksChanged;
    private String application;
    private String appVersion;
    /**
     * initDelegates builds these four objects. The two providers route create() to
     * createHeadingPairs or createTitlesOfParts, and the two setter tokens carry only a delegate
     * id.
     */
    private VectorListPropertyHandler.Factory headingPairsProvider;
    private VectorListPropertyHandler.Token headingPairsSetter;
    private VectorPropertyHandler.Factory titlesOfPartsProvider;
    private VectorPropertyHandler.Token titlesOfPartsSetter;
    /**
     * A name's position in this table is its case number in parseElement's switch, so inserting or
     * reordering a name shifts every case after it; for example, Slides is index 9 and
     * HeadingPairs is 15.
     */
    private static final AttributeNameTable propertyNames = new AttributeNameTable("Template", "Manager", "Company", "Pages", "Words", "Characters", "PresentationFormat", "Lines", "Paragraphs", "Slides", "Notes", "TotalTime", "HiddenSlides", "MMClips", "ScaleCrop", "HeadingPairs", "TitlesOfParts", "LinksUpToDate", "CharactersWithSpaces", "SharedDoc", "HyperlinkBase", "HLinks", "HyperlinksChanged", "DigSig", "Application", "AppVersion", "DocSecurity");

    @Override
    protected void parseElement(XmlReader reader) {
        // Captured before anything else moves the reader, so the loop stops only at the end tag
        // with this same local name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag to wait for, so every field keeps its
        // current value.
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so no read is needed.
        boolean andContinue = false;

        // The loop also ends when read() returns false, which covers running out of input before
        // the matching end tag.
        while ((andContinue && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            andContinue = false;

            // Only element nodes are dispatched; text, whitespace and comments between properties
            // are passed over.
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Any index without a case falls to the default branch, which skips the element.
                switch (propertyNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // Text is taken with readString, and while the reader has not reached an
                        // end tag each further node's string is appended, so text split across
                        // several nodes is joined into one value. Manager, Company,
                        // PresentationFormat, HyperlinkBase, Application and AppVersion use the
                        // same steps.
                        template = reader.readString();
                        if (reader.isEmptyElement()) {
                            // Returns to the loop head with andContinue still false, so the next
                            // node is read normally.
                            continue;
                        }

                        while(reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            template = StringHelper.concat(template, reader.readString());
                        }
                        break;
                    case 1:
                        manager = reader.readString();
                        if (reader.isEmptyElement()) {
                            continue;
                        }

                        while(reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            manager = StringHelper.concat(manager, reader.readString());
                        }
                        break;
                    case 2:
                        company = reader.readString();
                        if (reader.isEmptyElement()) {
                            continue;
                        }

                        while(reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            company = StringHelper.concat(company, reader.readString());
                        }
                        break;
                    case 3:
                        // Pages, Words and Characters are not stored, so they are lost when the
                        // element is written again.
                        reader.skip();
                        andContinue = true;
                        break;
                    case 4:
                        reader.skip();
                        andContinue = true;
                        break;
                    case 5:
                        reader.skip();
                        andContinue = true;
                        break;
                    case 6:
                        presentationFormat = reader.readString();
                        if (reader.isEmptyElement()) {
                            continue;
                        }

                        while(reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            presentationFormat = StringHelper.concat(presentationFormat, reader.readString());
                        }
                        break;
                    case 7:
                        reader.skip();
                        andContinue = true;
                        break;
                    case 8:
                        // Moves onto the text node and parses it as an int. The outer loop later
                        // meets this property's end tag and passes over it, because its name
                        // differs from elementName.
                        reader.read();
                        paragraphs = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 9:
                        reader.read();
                        slides = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 10:
                        reader.read();
                        notes = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 11:
                        reader.read();
                        // The mask keeps the low 32 bits, so "-1" becomes 4294967295, the absent
                        // marker, while "3600" stays 3600.
                        totalTime = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                    case 12:
                        reader.read();
                        hiddenSlides = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 13:
                        reader.read();
                        mmClips = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 14:
                        reader.read();
                        // writeElement reads the stored byte as follows: 1 means true, -1 means
                        // absent and anything else means false.
                        scaleCrop = parseTriState(reader.getValue());
                        break;
                    case 15:
                        // The handler is built from the reader positioned on the <HeadingPairs>
                        // start tag, and writeElement writes back whatever it holds.
                        headingPairs = new VectorListPropertyHandler(reader);
                        break;
                    case 16:
                        titlesOfParts = new VectorPropertyHandler(reader);
                        break;
                    case 17:
                        reader.read();
                        linksUpToDate = parseTriState(reader.getValue());
                        break;
                    case 18:
                        reader.skip();
                        andContinue = true;
                        break;
                    case 19:
                        reader.read();
                        sharedDoc = parseTriState(reader.getValue());
                        break;
                    case 20:
                        hyperlinkBase = reader.readString();
                        if (reader.isEmptyElement()) {
                            continue;
                        }

                        while(reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            hyperlinkBase = StringHelper.concat(hyperlinkBase, reader.readString());
                        }
                        break;
                    case 21:
                        // HLinks is skipped, like CharactersWithSpaces before it and DigSig and
                        // DocSecurity after it, so none of them is kept in this object.
                        reader.skip();
                        andContinue = true;
                        break;
                    case 22:
                        reader.read();
                        hyperlinksChanged = parseTriState(reader.getValue());
                        break;
                    case 23:
                        reader.skip();
                        andContinue = true;
                        break;
                    case 24:
                        application = reader.readString();
                        if (reader.isEmptyElement()) {
                            continue;
                        }

                        while(reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            application = StringHelper.concat(application, reader.readString());
                        }
                        break;
                    case 25:
                        appVersion = reader.readString();
                        if (reader.isEmptyElement()) {
                            continue;
                        }

                        while(reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            appVersion = StringHelper.concat(appVersion, reader.readString());
                        }
                        break;
                    case 26:
                        reader.skip();
                        andContinue = true;
                        break;
                    default:
                        // Names outside the table, such as extension elements, are skipped
                        // together with their whole subtree.
                        reader.skip();
                        andContinue = true;
                }
            }
        }

    }

    /**
     * Reads no attributes, so the reader stays on the element node, where parseElement's
     * empty-element check expects it.
     */
    private void readAttributes(XmlReader reader) {
    }

    public ExtendedPropertiesElement(XmlReader reader) {
        parseFrom(reader);
    }

    public ExtendedPropertiesElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Sets the absent markers that writeElement tests. The counts, headingPairs and
        // titlesOfParts are left as they are.
        template = "";
        manager = "";
        company = "";
        presentationFormat = "";
        totalTime = 4294967295L;
        scaleCrop = -1;
        linksUpToDate = -1;
        sharedDoc = -1;
        hyperlinkBase = "";
        hyperlinksChanged = -1;
        application = "";
        appVersion = "";
    }

    @Override
    protected void initDelegates() {
        // Each provider's create() calls the matching create method below. The first call creates
        // and stores the vector, and any later call throws.
        headingPairsProvider = new VectorListPropertyHandler.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ExtendedPropertiesElementData.AddHeadingPairsInternal()";
            }

            @Override
            public VectorListPropertyHandler create() {
                return createHeadingPairs();
            }
        };
        headingPairsSetter = new VectorListPropertyHandler.Token() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ExtendedPropertiesElementData.SetHeadingPairsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.prext_CT_VectorVariantElementData)";
            }
        };
        titlesOfPartsProvider = new VectorPropertyHandler.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ExtendedPropertiesElementData.AddTitlesOfPartsInternal()";
            }

            @Override
            public VectorPropertyHandler create() {
                return createTitlesOfParts();
            }
        };
        titlesOfPartsSetter = new VectorPropertyHandler.Token() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ExtendedPropertiesElementData.SetTitlesOfPartsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.prext_CT_VectorLpstrElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        // The empty prefix makes the extended-properties namespace the default namespace for the
        // property children.
        writer.writeStartElement("", localName, "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties");
        // The vt prefix is declared only when no enclosing scope already binds the docPropsVTypes
        // namespace, which avoids a second declaration of the same binding.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes") == null) {
            writer.writeAttribute("xmlns", "vt", null, "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");
        }

        if (!"".equals(template)) {
            writeTextElement("", writer, "Template", template, false);
        }

        if (!"".equals(manager)) {
            writeTextElement("", writer, "Manager", manager, false);
        }

        // Company is written even when it is "", unlike the other string properties.
        writeTextElement("", writer, "Company", company, false);
        if (!"".equals(presentationFormat)) {
            writeTextElement("", writer, "PresentationFormat", presentationFormat, false);
        }

        // Paragraphs, Slides, Notes, HiddenSlides and MMClips are always written; a count never
        // set comes out as "0".
        writeTextElement("", writer, "Paragraphs", XmlValueConverter.intToString(paragraphs), false);
        writeTextElement("", writer, "Slides", XmlValueConverter.intToString(slides), false);
        writeTextElement("", writer, "Notes", XmlValueConverter.intToString(notes), false);
        // Only the low 32 bits are compared, so 4294967295 is omitted, as is 0x1FFFFFFFF set
        // through setTotalTime, while 120 is written as "120".
        if ((totalTime & 4294967295L) != 4294967295L) {
            writeTextElement("", writer, "TotalTime", XmlValueConverter.uintToString(totalTime), false);
        }

        writeTextElement("", writer, "HiddenSlides", XmlValueConverter.intToString(hiddenSlides), false);
        writeTextElement("", writer, "MMClips", XmlValueConverter.intToString(mmClips), false);
        if (scaleCrop != -1) {
            // 1 is written as "1", and any other value except -1, such as 0 or 2, is written as
            // "0".
            writeTextElement("", writer, "ScaleCrop", scaleCrop == 1 ? "1" : "0", false);
        }

        // The vectors are written after the scalar counts and before the link flags, in this fixed
        // order.
        if (headingPairs != null) {
            headingPairs.writeElement("", writer, "HeadingPairs");
        }

        if (titlesOfParts != null) {
            titlesOfParts.writeElement("", writer, "TitlesOfParts");
        }

        if (linksUpToDate != -1) {
            writeTextElement("", writer, "LinksUpToDate", linksUpToDate == 1 ? "1" : "0", false);
        }

        if (sharedDoc != -1) {
            writeTextElement("", writer, "SharedDoc", sharedDoc == 1 ? "1" : "0", false);
        }

        if (!"".equals(hyperlinkBase)) {
            writeTextElement("", writer, "HyperlinkBase", hyperlinkBase, false);
        }

        if (hyperlinksChanged != -1) {
            writeTextElement("", writer, "HyperlinksChanged", hyperlinksChanged == 1 ? "1" : "0", false);
        }

        if (!"".equals(application)) {
            writeTextElement("", writer, "Application", application, false);
        }

        if (!"".equals(appVersion)) {
            writeTextElement("", writer, "AppVersion", appVersion, false);
        }

        writer.writeEndElement();
    }

    public final VectorListPropertyHandler.Factory getHeadingPairsProvider() {
        return headingPairsProvider;
    }

    private VectorListPropertyHandler createHeadingPairs() {
        if (headingPairs != null) {
            // A second request for the vector throws, including when the vector was already parsed
            // from XML, so each instance holds at most one.
            throw new com.aspose.slides.exceptions.Exception("Only one <headingPairs> element can be added.");
        } else {
            headingPairs = new VectorListPropertyHandler();
            return headingPairs;
        }
    }

    public final VectorPropertyHandler.Factory getTitlesOfPartsProvider() {
        return titlesOfPartsProvider;
    }

    private VectorPropertyHandler createTitlesOfParts() {
        if (titlesOfParts != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <titlesOfParts> element can be added.");
        } else {
            titlesOfParts = new VectorPropertyHandler();
            return titlesOfParts;
        }
    }

    public final String getTemplate() {
        return template;
    }

    public final void setTemplate(String template) {
        this.template = template;
    }

    public final String getManager() {
        return manager;
    }

    public final void setManager(String manager) {
        this.manager = manager;
    }

    public final String getCompany() {
        return company;
    }

    public final void setCompany(String company) {
        this.company = company;
    }

    public final String getPresentationFormat() {
        return presentationFormat;
    }

    public final void setPresentationFormat(String presentationFormat) {
        this.presentationFormat = presentationFormat;
    }

    /**
     * The counts have setters but no getters in this class.
     */
    public final void setParagraphs(int paragraphs) {
        this.paragraphs = paragraphs;
    }

    public final void setSlides(int slides) {
        this.slides = slides;
    }

    public final void setNotes(int notes) {
        this.notes = notes;
    }

    public final long getTotalTime() {
        return totalTime;
    }

    public final void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public final void setHiddenSlides(int hiddenSlides) {
        this.hiddenSlides = hiddenSlides;
    }

    public final void setMmClips(int mmClips) {
        this.mmClips = mmClips;
    }

    public final byte getScaleCrop() {
        return scaleCrop;
    }

    public final void setScaleCrop(byte scaleCrop) {
        this.scaleCrop = scaleCrop;
    }

    public final byte getLinksUpToDate() {
        return linksUpToDate;
    }

    public final void setLinksUpToDate(byte linksUpToDate) {
        this.linksUpToDate = linksUpToDate;
    }

    public final byte getSharedDoc() {
        return sharedDoc;
    }

    public final void setSharedDoc(byte sharedDoc) {
        this.sharedDoc = sharedDoc;
    }

    public final String getHyperlinkBase() {
        return hyperlinkBase;
    }

    public final void setHyperlinkBase(String hyperlinkBase) {
        this.hyperlinkBase = hyperlinkBase;
    }

    public final void setHyperlinksChanged(byte hyperlinksChanged) {
        this.hyperlinksChanged = hyperlinksChanged;
    }

    public final String getApplication() {
        return application;
    }

    public final void setApplication(String application) {
        this.application = application;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
