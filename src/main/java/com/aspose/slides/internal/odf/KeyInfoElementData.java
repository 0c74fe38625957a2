/*
 * Models a key-information element with an optional Id attribute, an optional KeyName text child
 * and an optional X509Data child. parseElement reads the attributes first, then walks the children
 * until it reaches its own end tag: it gathers the KeyName text and hands X509Data to that
 * element's own parser. writeElement emits only the parts that are not null, in the order Id,
 * KeyName, X509Data. Code that builds the element by hand gets its X509Data child through the
 * adder delegate, which refuses to add a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class KeyInfoElementData extends ElementBase3 {
    private String elementId;
    private String keyName;
    private X509DataElement x509Data;
    private X509DataElement.Adder x509DataAdder;
    private X509DataElement.Setter x509DataSetter;

    /**
     * The switch cases follow the positions in this table: KeyName is 0 and X509Data is 1, matched
     * against child elements; Id is 2, matched against attributes.
     */
    private static final AttributeNameTable keyInfoNames = new AttributeNameTable("KeyName", "X509Data", "Id");

    /**
     * Initializes a new instance of the KeyInfoElementData class based on given source
     * 
     * @param source
     *            source, from where new object will be initialized
     */
    public KeyInfoElementData(XmlReader source) {
        parseFrom(source);
    }

    /**
     * Creates a new instance of the KeyInfoElementData class
     */
    public KeyInfoElementData() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // Each create() call on this delegate goes to addX509Data, so delegate callers are held to
        // the one-child rule as well.
        x509DataAdder = new X509DataElement.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_DigestValueElementData.AddX509DataInternal()";
            }

            @Override
            public X509DataElement create() {
                return addX509Data();
            }
        };
        // The setter overrides only getDelegateId and adds no behaviour of its own.
        x509DataSetter = new X509DataElement.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_DigestValueElementData.SetX509DataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_X509DataElementData)";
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
        // After reader.skip() the reader is already on the next node, so emptyElement makes the
        // loop re-examine that node instead of reading past it.
        while ((emptyElement && !reader.isEof()) || reader.read()) {
            emptyElement = false;
            if ((reader.getNodeType() == XmlReader.END_ELEMENT)
                    && (StringHelper.equalsOrdinal(reader.getLocalName(), parentName))) {
                break;
            }
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (keyInfoNames.lookup(reader.getLocalName())) {
                case 0:
                    // The KeyName text starts from the reader's value at the start tag. The value
                    // of each following node is then appended until the reader reaches an end tag;
                    // for a plain text child that end tag is KeyName's own.
                    keyName = reader.getValue();
                    if (reader.isEmptyElement()) {
                        break;
                    }
                    while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                        reader.read();
                        keyName = StringHelper.concat(keyName, reader.getValue());
                    }
                    break;
                case 1:
                    // During parsing, a second X509Data child replaces the first one; only
                    // addX509Data enforces a single child.
                    x509Data = new X509DataElement(reader);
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
            // Attributes with the xmlns prefix are namespace declarations, not element data, so
            // they are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean supported = true;
            // The attribute's local name is tried first. If it is not Id, the name from
            // qualifiedName is tried, so either form can set elementId.
            switch (keyInfoNames.lookup(reader.getLocalName())) {
            case 2: {
                elementId = reader.getValue();
                break;
            }
            default: {
                supported = false;
                break;
            }
            }
            if (supported == false) {
                switch (keyInfoNames.lookup(qualifiedName(reader))) {
                case 2: {
                    elementId = reader.getValue();
                    break;
                }
                default: {
                    break;
                }
                }
            }
        }
        // Moves the reader back from the last attribute to the element itself, so parseElement's
        // isEmptyElement check and its reads start from the element node.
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
        // The given prefix applies only to this element; KeyName and X509Data are written with an
        // empty prefix.
        writer.writeStartElement(prefix, name, null);
        // The attribute has to be written before any child element, so Id comes first; each null
        // part is left out entirely.
        if (elementId != null) {
            writer.writeUriAttribute("Id", elementId);
        }
        if (keyName != null) {
            writeTextElement("", writer, "KeyName", keyName, false);
        }
        if (x509Data != null) {
            x509Data.writeElement("", writer, "X509Data");
        }
        writer.writeEndElement();
    }

    public final X509DataElement.Adder getX509DataAdder() {
        return this.x509DataAdder;
    }

    private X509DataElement addX509Data() {
        if (x509Data != null) {
            // Calling the adder a second time throws instead of replacing the X509Data child that
            // is already there.
            throw new com.aspose.slides.exceptions.Exception("Only one <x509Data> element can be added.");
        }
        x509Data = new X509DataElement();
        return x509Data;
    }

    public final X509DataElement getX509Data() {
        return x509Data;
    }

    /**
     * These delegate types let a parent element reach this one; addNew simply forwards to the
     * abstract create.
     */
    public static abstract class KeyInfoSetter extends DelegateBase {

    }

    public static abstract class KeyInfoAdder extends DelegateBase {
        public abstract KeyInfoElementData create();

        public final KeyInfoElementData addNew()
        {
            return create();
        }
    }

    /**
     * The X509DataElem slot as a list: its addNew creates the child through the adder and returns it.
     */
    public final X509DataElement.Adder getX509DataElements()
    {
        return x509DataAdder;
    }
}
