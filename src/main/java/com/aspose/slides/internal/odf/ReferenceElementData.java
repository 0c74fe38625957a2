/*
 * Models a reference entry: the optional attributes Id, Type and URI, an optional Transforms
 * child, a DigestMethod child and DigestValue text. parseElement reads the attributes, then fills
 * the children from the XML, and reset installs a default DigestMethod so that one always exists.
 * writeElement emits the attributes that are set, then Transforms if present, and always writes
 * DigestMethod and DigestValue. Code that builds a reference by hand creates its Transforms child
 * through the adder delegate, which allows only one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ReferenceElementData extends ElementBase3 {
    private String elementId;
    private String type;
    private String uri;
    private TransformsElementData transforms;
    private AlgorithmElementData2 digestMethod;
    private String digestValue;

    private TransformsElementData.TransformsProvider transformsAdder;
    private TransformsElementData.TransformsAppender transformsSetter;
    /**
     * Indexes 0 to 2 are child elements (Transforms, DigestMethod, DigestValue); indexes 3 to 5
     * are attributes (Id, Type, URI).
     */
    private static final AttributeNameTable referenceElementNames = new AttributeNameTable("Transforms", "DigestMethod",
            "DigestValue", "Id", "Type", "URI");

    /**
     * Initializes a new instance of the ReferenceElementData class based on given source
     * 
     * @param source
     *            source, from where new object will be initialized
     */
    public ReferenceElementData(XmlReader source) {
        parseFrom(source);
    }

    /**
     * Creates a new instance of the ReferenceElementData class
     */
    public ReferenceElementData() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // An empty AlgorithmElementData2 is put in place so that writeElement can call
        // digestMethod without a null check; a parsed DigestMethod child replaces it.
        digestMethod = new AlgorithmElementData2();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // Each get() call goes to addTransforms, so a second Transforms made through the delegate
        // throws.
        transformsAdder = new TransformsElementData.TransformsProvider() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ReferenceElementData.AddTransformsInternal()";
            }

            @Override
            public TransformsElementData get() {
                return addTransforms();
            }
        };
        // The setter overrides only getDelegateId and adds no behaviour of its own.
        transformsSetter = new TransformsElementData.TransformsAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ReferenceElementData.SetTransformsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_TransformsElementData)";
            }
        };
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
        // reader.skip() already moves to the next node, so emptyElement makes the loop re-test
        // that node rather than read past it.
        while ((emptyElement && !reader.isEof()) || reader.read()) {
            emptyElement = false;
            if ((reader.getNodeType() == XmlReader.END_ELEMENT)
                    && (StringHelper.equalsOrdinal(reader.getLocalName(), parentName))) {
                break;
            }
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (referenceElementNames.lookup(reader.getLocalName())) {
                case 0:
                    transforms = new TransformsElementData(reader);
                    break;
                case 1:
                    // Replaces the default DigestMethod that reset installed.
                    digestMethod = new AlgorithmElementData2(reader);
                    break;
                case 2:
                    // The digest text starts from the value at the start tag. The value of each
                    // following node is then appended until the reader reaches an end tag, which
                    // for plain text content is DigestValue's own.
                    digestValue = reader.getValue();
                    if (reader.isEmptyElement()) {
                        break;
                    }
                    while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                        reader.read();
                        digestValue = StringHelper.concat(digestValue, reader.getValue());
                    }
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
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean supported = true;
            // Each of the three attributes is matched by local name first; only when none matches
            // is the name from qualifiedName tried.
            switch (referenceElementNames.lookup(reader.getLocalName())) {
            case 3: {
                elementId = reader.getValue();
                break;
            }
            case 4: {
                type = reader.getValue();
                break;
            }
            case 5: {
                uri = reader.getValue();
                break;
            }
            default: {
                supported = false;
                break;
            }
            }
            // This second lookup has no default case, so an attribute that matches neither name
            // form is ignored.
            if (supported == false) {
                switch (referenceElementNames.lookup(qualifiedName(reader))) {
                case 3: {
                    elementId = reader.getValue();
                    break;
                }
                case 4: {
                    type = reader.getValue();
                    break;
                }
                case 5: {
                    uri = reader.getValue();
                    break;
                }
                }
            }
        }
        // Puts the reader back on the element node so that parseElement's isEmptyElement check and
        // its reads work from there.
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
        // All attributes are written before any child, as XML writers require, and each null
        // attribute is left out.
        writer.writeStartElement(prefix, name, null);
        if (elementId != null) {
            writer.writeUriAttribute("Id", elementId);
        }
        if (type != null) {
            writer.writeUriAttribute("Type", type);
        }
        if (uri != null) {
            writer.writeUriAttribute("URI", uri);
        }
        if (transforms != null) {
            transforms.writeElement("", writer, "Transforms");
        }
        // Unlike the optional parts above, DigestMethod and DigestValue are written every time,
        // using the default DigestMethod when none was parsed or set.
        digestMethod.writeElement("", writer, "DigestMethod");
        writeTextElement("", writer, "DigestValue", digestValue, false);
        writer.writeEndElement();
    }

    public final TransformsElementData.TransformsProvider getTransformsAdder() {
        return this.transformsAdder;
    }

    private TransformsElementData addTransforms() {
        // Calling the adder a second time throws instead of replacing the Transforms child that
        // already exists.
        if (transforms != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <transforms> element can be added.");
        }
        transforms = new TransformsElementData();
        return transforms;
    }

    /**
     * Setting null removes the Type attribute from the output; setUri with null does the same for
     * URI.
     */
    public final void setType(String value) {
        type = value;
    }

    public final String getUri() {
        return uri;
    }

    public final void setUri(String value) {
        uri = value;
    }

    public final TransformsElementData getTransforms() {
        return transforms;
    }

    public final AlgorithmElementData2 getDigestMethod() {
        return digestMethod;
    }

    public final String getDigestValue() {
        return digestValue;
    }

    public final void setDigestValue(String value) {
        digestValue = value;
    }

    /**
     * These delegate types let a parent element reach this one; addNew forwards to the abstract
     * create.
     */
    public static abstract class ReferenceSetter extends DelegateBase {

    }

    public static abstract class ReferenceAdder extends DelegateBase {
        public abstract ReferenceElementData create();

        public final ReferenceElementData addNew()
        {
            return create();
        }
    }

    /**
     * The Transforms slot as a list: its addNew creates the child through the adder and returns it.
     */
    public final TransformsElementData.TransformsProvider getTransformsList()
    {
        return transformsAdder;
    }
}
