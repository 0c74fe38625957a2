/*
 * Models a guide element with name and fmla attributes, both kept as raw strings. Parsing reads
 * the two attributes and skips every child element. Writing emits the element with the same two
 * attributes. GeomGuideList creates these both while parsing and through its item creator.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormulaRef extends ElementBase3
{
    private String name;
    private String fmla;

    /**
     * Index 0 is name and 1 is fmla; both switches in readAttributes depend on this order.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeIndex = new com.aspose.slides.internal.xmlnames.AttributeNameTable("name", "fmla");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        int attrsStage = 0;
        // After skip() has moved the reader, the flag makes the next pass look at the current node
        // instead of reading past it.
        while ((attrsStage != 0 && !reader.isEof()) || reader.read())
        {
            attrsStage = 0;
            // node type 1 is an element, 15 an end element
            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), startName)) 
                    break;

                continue;
            }
        
            // No child element is kept: the switch has only a default, so every child subtree is
            // skipped.
            switch (attributeIndex.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    attrsStage = 1;
                    break;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations with the xmlns prefix are not data attributes and are passed
            // over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean procSuccess = true;
            switch (attributeIndex.indexOf(reader.getName()))
            {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    fmla = reader.getValue();
                    break;
                default:
                    procSuccess = false;
                    break;
            }

            // When the reader's name matches neither key, the key from qualifiedName(reader) is
            // tried; a name matching neither way is ignored and leaves the fields unchanged.
            if (!procSuccess)
            {
                switch (attributeIndex.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        name = reader.getValue();
                        break;
                    case 1:
                        fmla = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element, so the isEmptyElement check
        // in parseElement tests the element.
        reader.moveToElement();
    }

    public FormulaRef(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public FormulaRef() {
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
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String ns) {
        // The third argument is used as the element's local name, and no namespace URI is passed.
        writer.writeStartElement(prefix, ns, null);
        writer.writeUriAttribute("name", name);
        writer.writeUriAttribute("fmla", fmla);
        writer.writeEndElement();
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final String getFmla() {
        return fmla;
    }

    public final void setFmla(String value) {
        fmla = value;
    }

    public static abstract class FormulaRefAppender extends com.aspose.slides.ms.System.Delegate 
    {
    }

    /**
     * GeomGuideList implements create() to append a new FormulaRef to its list and return it.
     */
    public static abstract class FormulaRefCreator extends com.aspose.slides.ms.System.Delegate 
    {
        public abstract FormulaRef create();
    }
}
