/*
 * Reads a signature element, with its Id attribute and its SignedInfo, SignatureValue, KeyInfo and
 * Object children, and writes it back in that fixed order. parseElement sends each child name
 * through elementNames: the first three fill single fields, so a repeated one replaces the earlier
 * value, while each Object is appended to objects. The adders built in initDelegates let outside
 * code create the KeyInfo or a new Object through createKeyInfo and createObject. writeElement
 * writes SignedInfo and SignatureValue with no null check, so both must be set by then;
 * createChildren supplies empty ones.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SignatureElementParser extends ElementBase3 {
    private String signatureId;

    private SignedInfoElementData signedInfo;

    private SignatureValueElementData signatureValue;

    private KeyInfoElementData keyInfo;

    /**
     * Kept in document order; writeElement emits them last, in this order.
     */
    private List<ObjectElementData> objects;

    private KeyInfoElementData.KeyInfoAdder keyInfoFactory;

    private KeyInfoElementData.KeyInfoSetter keyInfoSetter;

    private ObjectElementData.ObjectAdder objectFactory;

    private ObjectElementData.ObjectSetter objectAppender;

    /**
     * Indices 0 to 3 are child element names; index 4, Id, is only looked for among attributes.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides
            .internal.xmlnames.AttributeNameTable("SignedInfo", "SignatureValue", "KeyInfo", "Object", "Id");

    /**
     Reads XML content.
     
     @param reader The XML reader.
    */
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Used to recognise this element's own end tag and stop there.
        String rootName = reader.getName();
        readAttributes(reader);
        // An empty element has no children, so the fields keep their current values.
        if (reader.isEmptyElement()) {
            return;
        }
        int skipped = 0;
        // After a skipped element the reader already stands on the next node, so read() is not called again.
        while ((skipped != 0 && !reader.isEof()) || reader.read()) {
            skipped = 0;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), rootName)) {
                break;
            }
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (elementNames.indexOf(reader.getName())) {
                    case 0: {
                        // A repeated SignedInfo, SignatureValue or KeyInfo replaces the earlier
                        // one; only the last read is kept.
                        signedInfo = new SignedInfoElementData(reader);
                        break;
                    }
                    case 1: {
                        signatureValue = new SignatureValueElementData(reader);
                        break;
                    }
                    case 2: {
                        keyInfo = new KeyInfoElementData(reader);
                        break;
                    }
                    case 3: {
                        ObjectElementData _object;
                        _object = new ObjectElementData(reader);
                        // Objects accumulate, so every Object child is kept.
                        objects.addItem(_object);
                        break;
                    }
                    default: {
                        // Unknown children, including an element named Id (index 4, which no case
                        // takes), are skipped with their whole subtree.
                        reader.skip();
                        skipped = 1;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean isProcessed;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) {
                continue;
            }
            isProcessed = true;
            // Example: an Id attribute has local name Id, index 4, so its value becomes
            // signatureId; any other attribute is tried again by qualified name and otherwise
            // ignored.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 4: {
                    signatureId = reader.getValue();
                    break;
                }
                default: {
                    isProcessed = false;
                    break;
                }
            }
            if (!isProcessed) {
                switch (elementNames.indexOf(qualifiedName(reader))) {
                    case 4: {
                        signatureId = reader.getValue();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        // Returns the reader to the element so the empty check and child reads in parseElement
        // start from it.
        reader.moveToElement();
    }

    /**
     Initializes a new instance of the object by reading data from the specified XML reader.
     
     @param reader The XML reader.
    */
    public SignatureElementParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    /**
     Initializes a new instance of the object with default values.
    */
    public SignatureElementParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // objects is assigned only here, so reset must run before parsing or createObject use it.
        objects = new List<ObjectElementData>();
    }

    @Override
    protected void initDelegates() {
        // create goes through createKeyInfo, so it shares that method's limit of one KeyInfo.
        keyInfoFactory = new KeyInfoElementData.KeyInfoAdder() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignatureElementData.AddKeyInfoInternal()";
            }

            @Override
            public KeyInfoElementData create() {
                KeyInfoElementData result = createKeyInfo();
                return result;
            }
        };
        keyInfoSetter = new KeyInfoElementData.KeyInfoSetter() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignatureElementData.SetKeyInfoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_DigestValueElementData)";
            }
        };
        objectFactory = new ObjectElementData.ObjectAdder() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignatureElementData.AddObjectInternal()";
            }

            @Override
            public ObjectElementData create() {
                ObjectElementData result = createObject();
                return result;
            }
        };
        objectAppender = new ObjectElementData.ObjectSetter() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignatureElementData.AppendObjectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ObjectElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
        // Empty defaults give writeElement the two children it writes unconditionally.
        signedInfo = new SignedInfoElementData();
        signatureValue = new SignatureValueElementData();
    }

    /**
     Writes the element as XML.
     
     @param prefix The namespace prefix (not used; the element is written in the default namespace).
     @param writer XML data writer.
     @param localName Local name of element.
    */
    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String
            localName) {
        // Written with an empty prefix in the default namespace, so the prefix argument has no
        // effect.
        writer.writeStartElement("", localName, "http://www.w3.org/2000/09/xmldsig#");
        // Each extra namespace is declared only when the writer has no prefix for it yet, so an
        // enclosing declaration is not repeated.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/package/2006/digital-signature") == null) {
            writer.writeAttribute("xmlns", "mdssi", null, "http://schemas.openxmlformats.org/package/2006/digital-signature");
        }

        if (writer.lookupPrefix("http://uri.etsi.org/01903/v1.3.2#") == null) {
            writer.writeAttribute("xmlns", "xd", null, "http://uri.etsi.org/01903/v1.3.2#");
        }

        if (signatureId != null) {
            writer.writeUriAttribute("Id", signatureId);
        }

        // Output order is fixed: SignedInfo, SignatureValue, KeyInfo if present, then each Object,
        // whatever order the input had.
        signedInfo.writeElement("", writer, "SignedInfo");
        signatureValue.writeElement("", writer, "SignatureValue");
        if (keyInfo != null) {
            keyInfo.writeElement("", writer, "KeyInfo");
        }

        {
            Iterator iterator = objects.iterator();
            try {
                while (iterator.hasNext()) {
                    ObjectElementData _object = (ObjectElementData) iterator.next();
                    _object.writeElement("", writer, "Object");
                }
            } finally {
                // Runs even if an Object's write throws; the iterator is disposed only when it
                // implements IDisposable.
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(iterator,
                        IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        writer.writeEndElement();
    }

    public final KeyInfoElementData.KeyInfoAdder getKeyInfoFactory() {
        return keyInfoFactory;
    }

    private KeyInfoElementData createKeyInfo() {
        // The first call creates and stores KeyInfo; any later call throws, also when the existing
        // KeyInfo came from parsing.
        if (keyInfo != null) {
            throw new com.aspose.slides.exceptions.Exception(
                    "Only one <keyInfo> element can be added.");
        }
        keyInfo = new KeyInfoElementData();
        return keyInfo;
    }

    public final ObjectElementData.ObjectAdder getObjectFactory() {
        return objectFactory;
    }

    private ObjectElementData createObject() {
        // Each call appends a new empty Object and returns it for the caller to fill.
        ObjectElementData _object = new ObjectElementData();
        objects.addItem(_object);
        return _object;
    }

    /**
     Sets the Id attribute of the Signature element.
    */
    public final void setSignatureId(String value) {
        signatureId = value;
    }

    /**
     This element carries the information that is signed.
    */
    public final SignedInfoElementData getSignedInfo() {
        return signedInfo;
    }

    /**
     An element used to include the base-64 encoded signature value.
    */
    public final SignatureValueElementData getSignatureValue() {
        return signatureValue;
    }

    /**
     [Optional] An element used to include information about what key was used to sign.
    */
    public final KeyInfoElementData getKeyInfo() {
        return keyInfo;
    }

    /**
     The Object elements of the signature.
    */
    public final ObjectElementData[] getObjects() {
        ObjectElementData[] array = new ObjectElementData[0];
        return objects.toArray(array);
    }

    /**
     * The Object slot as a list: its addNew creates the child through the adder and returns it.
     */
    public final ObjectElementData.ObjectAdder getObjectList()
    {
        // Returns the same adder instance as getObjectFactory.
        return objectFactory;
    }

    /**
     * The KeyInfoElem slot as a list: its addNew creates the child through the adder and returns it.
     */
    public final KeyInfoElementData.KeyInfoAdder getKeyInfoElements()
    {
        // Returns the same adder instance as getKeyInfoFactory, so it is also limited to one
        // KeyInfo.
        return keyInfoFactory;
    }
}
