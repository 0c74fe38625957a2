/*
 * Models an object element that carries an optional Id attribute and at most one each of three
 * child elements: Manifest, SignatureProperties and QualifyingProperties. parseElement reads the
 * attributes, then hands each recognised child to its own class, which parses from the reader's
 * current position; unknown children are skipped. Code that builds the element by hand reaches the
 * children through three adder delegates, and each adder throws if its child already exists.
 * writeElement emits only the parts that are set, always in the order Id, Manifest,
 * SignatureProperties, QualifyingProperties.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ObjectElementData extends ElementBase3 {
    private String elementId;
    private ManifestElementData manifest;
    private SignaturePropertiesElementData signatureProperties;
    private SignedPropertiesElement qualifyingProperties;
    private ManifestElementData.ManifestAdder manifestAdder;
    private ManifestElementData.ManifestSetter manifestSetter;
    private SignaturePropertiesElementData.SignaturePropertiesFactory signaturePropertiesAdder;
    private SignaturePropertiesElementData.SignaturePropertyAppender signaturePropertiesSetter;
    private SignedPropertiesElement.SignedPropertiesFactory qualifyingPropertiesAdder;
    private SignedPropertiesElement.SetSignedPropertiesDelegate qualifyingPropertiesSetter;

    /**
     * Indexes 0 to 2 name the child elements and are used while parsing children; index 3, Id, is
     * the only attribute.
     */
    private static final AttributeNameTable objectNames = new AttributeNameTable("Manifest", "SignatureProperties",
            "QualifyingProperties", "Id");

    /**
     * Initializes a new instance of the ObjectElementData class based on given source
     * 
     * @param source
     *            source, from where new object will be initialized
     */
    public ObjectElementData(XmlReader source) {
        parseFrom(source);
    }

    /**
     * Creates a new instance of the ObjectElementData class
     */
    public ObjectElementData() {
        initDefaults();
    }

    /**
     * This element has no list to create, so reset leaves the children as they are.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // Each create() call goes to addManifest, so a second Manifest made through the delegate
        // throws.
        manifestAdder = new ManifestElementData.ManifestAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ObjectElementData.AddManifestInternal()";
            }

            @Override
            public ManifestElementData create() {
                return addManifest();
            }
        };
        // Each of the three setters overrides only getDelegateId and adds no behaviour of its own.
        manifestSetter = new ManifestElementData.ManifestSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ObjectElementData.SetManifestInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ManifestElementData)";
            }
        };
        // Routes create() to addSignatureProperties, which allows only one such child.
        signaturePropertiesAdder = new SignaturePropertiesElementData.SignaturePropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ObjectElementData.AddSignaturePropertiesInternal()";
            }

            @Override
            public SignaturePropertiesElementData create() {
                return addSignatureProperties();
            }
        };
        signaturePropertiesSetter = new SignaturePropertiesElementData.SignaturePropertyAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ObjectElementData.SetSignaturePropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignaturePropertiesElementData)";
            }
        };
        // Routes create() to addQualifyingProperties, which allows only one such child.
        qualifyingPropertiesAdder = new SignedPropertiesElement.SignedPropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ObjectElementData.AddQualifyingPropertiesInternal()";
            }

            @Override
            public SignedPropertiesElement create() {
                return addQualifyingProperties();
            }
        };
        qualifyingPropertiesSetter = new SignedPropertiesElement.SetSignedPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ObjectElementData.SetQualifyingPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_QualifyingPropertiesElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Implements parsing of XML element.
     * 
     * @param reader
     *            reader, which contains XML data
     */
    @Override
    protected void parseElement(XmlReader reader) {
        boolean emptyElement = false;
        String parentName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After reader.skip() the reader already rests on the following node, so emptyElement
        // makes the next pass examine it without calling read().
        while ((emptyElement && !reader.isEof()) || reader.read()) {
            emptyElement = false;
            if ((reader.getNodeType() == XmlReader.END_ELEMENT)
                    && (StringHelper.equalsOrdinal(reader.getLocalName(), parentName))) {
                break;
            }
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // A repeated child of a known name replaces the earlier one during parsing; the
                // one-child check exists only in the add methods.
                switch (objectNames.lookup(reader.getLocalName())) {
                case 0:
                    manifest = new ManifestElementData(reader);
                    break;
                case 1:
                    signatureProperties = new SignaturePropertiesElementData(reader);
                    break;
                case 2:
                    qualifyingProperties = new SignedPropertiesElement(reader);
                    break;
                default:
                    reader.skip();
                    emptyElement = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not attributes of the object.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean supported = true;
            // Id is matched by local name first and, failing that, by the name from qualifiedName;
            // any other attribute is dropped.
            switch (objectNames.lookup(reader.getLocalName())) {
            case 3: {
                elementId = reader.getValue();
                break;
            }
            default: {
                supported = false;
                break;
            }
            }
            if (supported == false) {
                switch (objectNames.lookup(qualifiedName(reader))) {
                case 3: {
                    elementId = reader.getValue();
                    break;
                }
                default: {
                    break;
                }
                }
            }
        }
        // Brings the reader back from the attributes to the element node, which parseElement needs
        // for its isEmptyElement test and its reads.
        reader.moveToElement();
    }

    /**
     * Writes XML element by provided writer with specified name and namespace prefix.
     * 
     * @param prefix
     *            prefix of the element namespace
     * @param writer
     *            writer, which will be used for XML writing
     * @param name
     *            local name of the element
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        // The given prefix is used only for this element; each child is written with an empty
        // prefix under a fixed name.
        writer.writeStartElement(prefix, name, null);
        // The attribute is written before any child element, and a null Id leaves the attribute
        // out.
        if (elementId != null) {
            writer.writeUriAttribute("Id", elementId);
        }
        if (manifest != null) {
            manifest.writeElement("", writer, "Manifest");
        }
        if (signatureProperties != null) {
            signatureProperties.writeElement("", writer, "SignatureProperties");
        }
        if (qualifyingProperties != null) {
            qualifyingProperties.writeElement("", writer, "QualifyingProperties");
        }
        writer.writeEndElement();
    }

    public final ManifestElementData.ManifestAdder getManifestAdder() {
        return this.manifestAdder;
    }

    private ManifestElementData addManifest() {
        // Calling the Manifest adder a second time throws instead of replacing the existing child.
        if (manifest != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <manifest> element can be added.");
        }
        manifest = new ManifestElementData();
        return manifest;
    }

    public final SignaturePropertiesElementData.SignaturePropertiesFactory getSignaturePropertiesAdder() {
        return this.signaturePropertiesAdder;
    }

    private SignaturePropertiesElementData addSignatureProperties() {
        // Same one-child rule for SignatureProperties: a second add throws.
        if (signatureProperties != null) {
            throw new com.aspose.slides.exceptions.Exception(
                    "Only one <signatureProperties> element can be added.");
        }
        signatureProperties = new SignaturePropertiesElementData();
        return signatureProperties;
    }

    public final SignedPropertiesElement.SignedPropertiesFactory getQualifyingPropertiesAdder() {
        return this.qualifyingPropertiesAdder;
    }

    private SignedPropertiesElement addQualifyingProperties() {
        // Same one-child rule for QualifyingProperties: a second add throws.
        if (qualifyingProperties != null) {
            throw new com.aspose.slides.exceptions.Exception(
                    "Only one <qualifyingProperties> element can be added.");
        }
        qualifyingProperties = new SignedPropertiesElement();
        return qualifyingProperties;
    }

    public final String getElementId() {
        return elementId;
    }

    /**
     * Setting null leaves the Id attribute out of the next writeElement.
     */
    public final void setElementId(String value) {
        elementId = value;
    }

    public final ManifestElementData getManifest() {
        return manifest;
    }

    public final SignaturePropertiesElementData getSignatureProperties() {
        return signatureProperties;
    }

    /**
     * These delegate types let a parent element reach this one; addNew forwards to the abstract
     * create.
     */
    public static abstract class ObjectSetter extends DelegateBase {

    }

    public static abstract class ObjectAdder extends DelegateBase {
        public abstract ObjectElementData create();

        public final ObjectElementData addNew()
        {
            return create();
        }
    }

    /**
     * The SignatureProperties slot as a list: its addNew creates the child through the adder and returns it.
     */
    public final SignaturePropertiesElementData.SignaturePropertiesFactory getSignaturePropertiesList()
    {
        // Returns the same delegate object as getSignaturePropertiesAdder.
        return signaturePropertiesAdder;
    }

    /**
     * The Manifest slot as a list: its addNew creates the child through the adder and returns it.
     */
    public final ManifestElementData.ManifestAdder getManifestList()
    {
        // Returns the same delegate object as getManifestAdder.
        return manifestAdder;
    }

    /**
     * The QualifyingProperties slot as a list: its addNew creates the child through the adder and returns it.
     */
    public final SignedPropertiesElement.SignedPropertiesFactory getQualifyingPropertiesList()
    {
        // Returns the same delegate object as getQualifyingPropertiesAdder.
        return qualifyingPropertiesAdder;
    }
}
