/*
 * Holds an external data reference: a relationship id from the r:id attribute and an optional
 * autoUpdate child that holds a boolean. parseElement reads the attribute, builds autoUpdate from
 * a matching child and skips other children. writeElement declares the relationships namespace if
 * it is needed, then writes r:id and then the child. Outside code can add the child through
 * autoUpdateCreator, which allows only one, while autoUpdateSetter replaces it without that check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExternalDataElement extends ElementBase3 {
    /**
     * Set from the r:id attribute or setRelId; reset leaves it unchanged.
     */
    private String relId;
    /**
     * Null until a child is parsed, created or set; writeElement writes it only when it is
     * present.
     */
    private BooleanElementData autoUpdate;
    private BooleanElementData.VaryColorsFactory autoUpdateCreator;
    private BooleanElementData.BooleanSetter autoUpdateSetter;

    /**
     * Index 0 matches the autoUpdate child element and index 1 the r:id attribute; one table
     * serves both lookups.
     */
    private static final AttributeNameTable attrKeys = new AttributeNameTable("autoUpdate", "r:id");

    @Override
    protected void parseElement(XmlReader reader) {
        String localName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean processed = false;
        // read child nodes until the end tag (node type 15) of this element
        while ((processed && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), localName))
                break;
            processed = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The lookup uses the full element name: autoUpdate (index 0) becomes a
                // BooleanElementData, and anything else, an element named r:id included, is
                // skipped.
                switch (attrKeys.lookup(reader.getName())) {
                    case 0:
                        autoUpdate = new BooleanElementData(reader);
                        break;
                    default:
                        reader.skip();
                        processed = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean processed = false;
            // A bare local name such as id can never equal r:id, so for that attribute the match
            // comes from the qualifiedName pass below. Example: for r:id="rId3" this pass finds
            // nothing and the second pass sets relId to rId3. An attribute named autoUpdate
            // matches index 0 here and is ignored.
            switch (attrKeys.lookup(reader.getLocalName())) {
                case 1:
                    processed = true;
                    relId = reader.getValue();
                    break;
            }
            if (!processed) {
                switch (attrKeys.lookup(qualifiedName(reader))) {
                    case 1:
                        relId = reader.getValue();
                        break;
                }
            }
        }
        // Moves the reader back to the element node before parseElement checks isEmptyElement and
        // reads children.
        reader.moveToElement();
    }

    public ExternalDataElement(XmlReader reader) {
        this.parseFrom(reader);
    }

    public ExternalDataElement() {
        initDefaults();
    }

    /**
     * Nothing is restored: relId and autoUpdate keep what they held, and both start as null on a
     * new object.
     */
    @Override
    protected void reset() { }

    @Override
    protected void initDelegates() {
        // create hands out the child through createAutoUpdate, so the single-child check applies
        // to it.
        autoUpdateCreator = new BooleanElementData.VaryColorsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ExternalDataElementData.AddAutoUpdateInternal()";
            }

            @Override
            public BooleanElementData create() {
                ExternalDataElement owo = ExternalDataElement.this;
                return owo.createAutoUpdate();
            }
        };
        // apply goes straight to setAutoUpdate and can replace an existing child.
        autoUpdateSetter = new BooleanElementData.BooleanSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ExternalDataElementData.SetAutoUpdateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(BooleanElementData boolVal) {
                ExternalDataElement owo = ExternalDataElement.this;
                owo.setAutoUpdate(boolVal);
            }
        };
    }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The xmlns:r declaration is added only when lookupPrefix finds no prefix for the
        // relationships namespace, so no duplicate declaration is written.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        // r:id is written before the optional child because attributes have to come before any
        // child content.
        writer.writeUriAttribute("r:id", relId);
        if (autoUpdate != null) {
            autoUpdate.writeElement("c", writer, "autoUpdate");
        }
        writer.writeEndElement();
    }

    public final BooleanElementData.VaryColorsFactory getAutoUpdateCreator() {
        return autoUpdateCreator;
    }

    public final String getRelId() {
        return relId;
    }

    public final void setRelId(String relId) {
        this.relId = relId;
    }

    public final BooleanElementData getAutoUpdate() {
        return autoUpdate;
    }

    /**
     * Private and reached only through autoUpdateSetter, which has no one-child check.
     */
    private void setAutoUpdate(BooleanElementData autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    private BooleanElementData createAutoUpdate() {
        // A child that already exists, whether parsed, created or set, makes this throw rather
        // than be replaced.
        if (autoUpdate != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <autoUpdate> element can be added.");
        autoUpdate = new BooleanElementData();
        return autoUpdate;
    }

    /**
     * Creator returns a new ExternalDataElement; Callback's apply receives an existing one.
     */
    public static abstract class Creator extends DelegateBase {
        public abstract ExternalDataElement create();
    }
    public static abstract class Callback extends DelegateBase {
        public abstract void apply(ExternalDataElement owner);
    }
}
