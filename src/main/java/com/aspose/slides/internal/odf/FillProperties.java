/*
 * Holds at most one fill child, a pattern fill or a gradient fill, stored as a NamedValue that
 * pairs the element name with the built object. parseElement builds a PatternFillElement or
 * GradientFill from the reader for the two known child names and skips any other child. A later
 * fill child replaces an earlier one. createFill, reached through the factory set up in
 * initDelegates, builds an empty fill by name and refuses once a fill is present. writeElement
 * writes the stored fill under the name it was stored with.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FillProperties extends ElementBase3 {
    /**
     * The stored name selects the cast in writeElement. A null here means no fill.
     */
    private NamedValue fillChoice;
    private NamedValue.Factory fillChoiceFactory;
    /**
     * Index 0 is patternFill and index 1 is gradientFill in every switch of this class.
     */
    private static final AttributeNameTable fillTypeNames =
            new AttributeNameTable("patternFill", "gradientFill");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip() the reader already stands on the next node, so the next pass does not
        // call read(). The loop ends at this element's end tag or at end of input.
        boolean skipped = false;
        // node type 15 is an end element, 1 a start element
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), localName))) {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                int nodeName = fillTypeNames.indexOf(reader.getLocalName());
                switch (nodeName) {
                    case 0: {
                        // The child constructor reads the whole child from the reader. continue
                        // leaves skipped false, so the loop reads on from where that constructor
                        // stopped.
                        fillChoice = new NamedValue("patternFill", new PatternFillElement(reader));
                        continue;
                    }
                    case 1: {
                        fillChoice = new NamedValue("gradientFill", new GradientFill(reader));
                        continue;
                    }
                    default: {
                        // The flag tells the loop condition that skip() has already moved the
                        // reader.
                        reader.skip();
                        skipped = true;
                        continue;
                    }
                }
            }
        }
    }


    /**
     * This element has no attributes that are kept, so nothing is read and the reader is never
     * moved off the element.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    public FillProperties(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public FillProperties() {
        initDefaults();
    }

    public abstract static class FillDelegate extends com.aspose.slides.ms.System.DelegateBase {
    }

    public abstract static class FillAppender extends com.aspose.slides.ms.System.DelegateBase {
    }

    public abstract static class FillChoiceFactory extends com.aspose.slides.ms.System.DelegateBase {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // Exposes createFill through a delegate, so a fill can be built by element name from
        // outside.
        fillChoiceFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId()

            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillElementData.AddFillPropertiesInternal(System.String)";
            }

            @Override
            public NamedValue create(String s) {
                return createFill(s);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (fillChoice != null) {
            // The name is looked up again to pick the cast matching the object created under that
            // name.
            int name = fillTypeNames.indexOf(fillChoice.getName());

            switch (name) {
                case 0: {
                    ((PatternFillElement) fillChoice.getValue()).writeElement("ssml", writer, fillChoice.getName());
                    break;
                }
                case 1: {
                    ((GradientFill) fillChoice.getValue()).writeElement("ssml", writer, fillChoice.getName());
                    break;
                }
            }
        }

        writer.writeEndElement();
    }

    /**
     * Throws when a fill is already present, so an existing fill is never replaced, and throws
     * with the name in the message for an unknown name. Example: on an empty object,
     * createFill("gradientFill") stores an empty GradientFill under gradientFill and returns that
     * pair. A second call then throws.
     */
    private NamedValue createFill(String elementName) {
        if (fillChoice != null) {
            throw new com.aspose.slides.exceptions.Exception("FillProperties already is initialized.");
        }

        int name = fillTypeNames.indexOf(elementName);
        switch (name) {
            case 0: {
                fillChoice = new NamedValue("patternFill", new PatternFillElement());
                break;
            }
            case 1: {
                fillChoice = new NamedValue("gradientFill", new GradientFill());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", elementName));
            }
        }

        return fillChoice;
    }
}
