/*
 * Holds a signature setup block as sixteen optional text values, one per known child element, read
 * from XML and written back. parseElement maps each child element name through elementNames to a
 * field and gathers that element's text, skipping unknown children. The setters are the other way
 * to fill fields. writeElement emits one text child for each non-null field in table order, so a
 * field left null produces no element. The class has no child objects or collections, so reset,
 * initDelegates and createChildren have nothing to do.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignatureSetupParser extends ElementBase3 {
    /**
     * Written back as an xmlns attribute when non-null.
     */
    private String namespace;

    /**
     * This and the fifteen fields below hold raw element text, each null until read or set; none
     * is parsed or checked.
     */
    private String setupId;

    private String signatureText;

    private String signatureImage;

    private String signatureComments;

    private String windowsVersion;

    private String officeVersion;

    private String applicationVersion;

    private String monitors;

    /**
     * Kept as the text read; it is never converted to a number.
     */
    private String horizontalResolution;

    private String verticalResolution;

    private String colorDepth;

    private String signatureProviderId;

    private String signatureProviderUrl;

    private String signatureProviderDetails;

    private String signatureType;

    private String manifestHashAlgorithm;

    /**
     * Indices 0 to 15 name the child elements in the order writeElement emits them; index 16 is
     * only looked for among attributes.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides
            .internal.xmlnames.AttributeNameTable("SetupID", "SignatureText", "SignatureImage", "SignatureComments",
            "WindowsVersion", "OfficeVersion", "ApplicationVersion", "Monitors", "HorizontalResolution",
            "VerticalResolution", "ColorDepth", "SignatureProviderId", "SignatureProviderUrl",
            "SignatureProviderDetails", "SignatureType", "ManifestHashAlgorithm", "xmlns");

    /**
     Reads XML content.
     
     @param reader The XML reader.
    */
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Remembered so the outer loop stops only at this element's own end tag.
        String rootName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children, and reading on would take nodes from the parent.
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
            // Non-element nodes at this level, such as whitespace between children, are ignored.
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (elementNames.indexOf(reader.getName())) {
                    // Worked example used by every case below: for a SetupID child holding abc,
                    // the field starts with the element node's value, the loop reads the text node
                    // and appends abc, then reads the end tag and appends its value, and stops;
                    // the outer read then moves past that end tag.
                    case 0: {
                        setupId = reader.getValue();
                        // A self-closing child has no end tag of its own, so without this break
                        // the loop below would read on into the nodes that follow.
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        // Text spread over several nodes is joined in reading order.
                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            setupId = StringHelper.concat6(setupId, reader.getValue());
                        }
                        break;
                    }
                    case 1: {
                        // A second SignatureText child starts over from its own value, so the last
                        // one wins rather than being joined.
                        signatureText = reader.getValue();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            signatureText = StringHelper.concat6(signatureText, reader.getValue());
                        }
                        break;
                    }
                    case 2: {
                        // The image content is kept as the element's raw text, with no decoding.
                        signatureImage = reader.getValue();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            signatureImage = StringHelper.concat6(signatureImage, reader.getValue());
                        }
                        break;
                    }
                    case 3: {
                        // Same gathering as SetupID; only the last SignatureComments child is
                        // kept.
                        signatureComments = reader.getValue();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            signatureComments = StringHelper.concat6(signatureComments, reader.getValue());
                        }
                        break;
                    }
                    case 4: {
                        // Index 4; the version text is stored exactly as read.
                        windowsVersion = reader.getValue();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            windowsVersion = StringHelper.concat6(windowsVersion, reader.getValue());
                        }
                        break;
                    }
                    case 5: {
                        // Index 5; stored as read, with no format check.
                        officeVersion = reader.getValue();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            officeVersion = StringHelper.concat6(officeVersion, reader.getValue());
                        }
                        break;
                    }
                    case 6: {
                        // Index 6; same gathering as above.
                        applicationVersion = reader.getValue();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            applicationVersion = StringHelper.concat6(applicationVersion, reader.getValue());
                        }
                        break;
                    }
                    case 7: {
                        // Kept as text; no monitor count is parsed from it.
                        monitors = reader.getValue();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            monitors = StringHelper.concat6(monitors, reader.getValue());
                        }
                        break;
                    }
                    case 8: {
                        // Index 8; the resolution stays a string.
                        horizontalResolution = reader.getValue();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            horizontalResolution = StringHelper.concat6(horizontalResolution, reader.getValue());
                        }
                        break;
                    }
                    case 9: {
                        // Index 9; same as the horizontal case.
                        verticalResolution = reader.getValue();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            verticalResolution = StringHelper.concat6(verticalResolution, reader.getValue());
                        }
                        break;
                    }
                    case 10: {
                        // Index 10; the depth stays a string, with no range check.
                        colorDepth = reader.getValue();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            colorDepth = StringHelper.concat6(colorDepth, reader.getValue());
                        }
                        break;
                    }
                    case 11: {
                        // Index 11; the provider identifier is kept as plain text.
                        signatureProviderId = reader.getValue();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            signatureProviderId = StringHelper.concat6(signatureProviderId, reader.getValue());
                        }
                        break;
                    }
                    case 12: {
                        // Index 12; the text is stored without any URI check.
                        signatureProviderUrl = reader.getValue();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            signatureProviderUrl = StringHelper.concat6(signatureProviderUrl, reader.getValue
                                    ());
                        }
                        break;
                    }
                    case 13: {
                        // Index 13; the provider details are stored as read.
                        signatureProviderDetails = reader.getValue();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            signatureProviderDetails = StringHelper.concat6(signatureProviderDetails, reader
                                    .getValue());
                        }
                        break;
                    }
                    case 14: {
                        // Index 14; any text is accepted as the type.
                        signatureType = reader.getValue();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            signatureType = StringHelper.concat6(signatureType, reader.getValue());
                        }
                        break;
                    }
                    case 15: {
                        // Index 15, the last child index; the algorithm name is not checked.
                        manifestHashAlgorithm = reader.getValue();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            manifestHashAlgorithm = StringHelper.concat6(manifestHashAlgorithm, reader.getValue
                                    ());
                        }
                        break;
                    }
                    default: {
                        // Skips the unknown child and its subtree; the flag stops the loop
                        // condition from calling read again.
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
            // A plain xmlns declaration is passed over here before any table lookup.
            if ("xmlns".equals(reader.getName())) {
                continue;
            }
            isProcessed = true;
            // Only index 16 is handled; an attribute named like a child element, indices 0 to 15,
            // falls to default on both lookups and is ignored.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 16: {
                    namespace = reader.getValue();
                    break;
                }
                default: {
                    isProcessed = false;
                    break;
                }
            }
            if (!isProcessed) {
                switch (elementNames.indexOf(qualifiedName(reader))) {
                    case 16: {
                        namespace = reader.getValue();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        // Returns the reader to the element so parseElement's empty check and reads start there.
        reader.moveToElement();
    }

    /**
     Initializes a new instance of the object by reading data from the specified XML reader.
     
     @param reader The XML reader.
    */
    public SignatureSetupParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    /**
     Initializes a new instance of the object with default values.
    */
    public SignatureSetupParser() {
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

    /**
     Writes the element as XML.
     
     @param prefix The namespace prefix of the element.
     @param writer XML data writer.
     @param localName Local name of element.
    */
    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String
            localName) {
        // Uses the caller's prefix with no namespace URI; namespace, if set, goes out as a plain
        // xmlns attribute.
        writer.writeStartElement(prefix, localName, null);
        if (namespace != null) {
            writer.writeUriAttribute("xmlns", namespace);
        }

        // Each child is written only when non-null and always with an empty prefix; the order from
        // SetupID to ManifestHashAlgorithm is fixed, whatever order the input had.
        if (setupId != null) {
            writeTextElement("", writer, "SetupID", setupId, false);
        }

        if (signatureText != null) {
            writeTextElement("", writer, "SignatureText", signatureText, false);
        }

        if (signatureImage != null) {
            writeTextElement("", writer, "SignatureImage", signatureImage, false);
        }

        if (signatureComments != null) {
            writeTextElement("", writer, "SignatureComments", signatureComments, false);
        }

        // Version strings are written exactly as stored.
        if (windowsVersion != null) {
            writeTextElement("", writer, "WindowsVersion", windowsVersion, false);
        }

        if (officeVersion != null) {
            writeTextElement("", writer, "OfficeVersion", officeVersion, false);
        }

        if (applicationVersion != null) {
            writeTextElement("", writer, "ApplicationVersion", applicationVersion, false);
        }

        if (monitors != null) {
            writeTextElement("", writer, "Monitors", monitors, false);
        }

        // Resolutions and ColorDepth are written back as the same text they were read as.
        if (horizontalResolution != null) {
            writeTextElement("", writer, "HorizontalResolution", horizontalResolution, false);
        }

        if (verticalResolution != null) {
            writeTextElement("", writer, "VerticalResolution", verticalResolution, false);
        }

        if (colorDepth != null) {
            writeTextElement("", writer, "ColorDepth", colorDepth, false);
        }

        if (signatureProviderId != null) {
            writeTextElement("", writer, "SignatureProviderId", signatureProviderId, false);
        }

        // The URL is written as ordinary element text.
        if (signatureProviderUrl != null) {
            writeTextElement("", writer, "SignatureProviderUrl", signatureProviderUrl, false);
        }

        if (signatureProviderDetails != null) {
            writeTextElement("", writer, "SignatureProviderDetails", signatureProviderDetails, false);
        }

        if (signatureType != null) {
            writeTextElement("", writer, "SignatureType", signatureType, false);
        }

        // ManifestHashAlgorithm is always the last child when present.
        if (manifestHashAlgorithm != null) {
            writeTextElement("", writer, "ManifestHashAlgorithm", manifestHashAlgorithm, false);
        }

        // Closes the element opened with the caller's prefix.
        writer.writeEndElement();
    }

    /**
     Sets the value of the xmlns attribute.
    */
    public final void setNamespace(String value) {
        namespace = value;
    }

    /**
     Sets the SetupID element text.
    */
    public final void setSetupId(String value) {
        // Passing null removes SetupID from the output, because writeElement skips null fields.
        setupId = value;
    }

    /**
     Sets the SignatureText element text.
    */
    public final void setSignatureText(String value) {
        // Replaces any text read earlier; the new value is written unchanged.
        signatureText = value;
    }

    /**
     Sets the SignatureImage element text.
    */
    public final void setSignatureImage(String value) {
        // The value is stored as given; no encoding or decoding happens here.
        signatureImage = value;
    }

    /**
     The signer's comments regarding the digital signature.
    */
    public final String getSignatureComments() {
        // The only getter in the class; the other fields can be set from outside but not read.
        return signatureComments;
    }

    /**
     The signer's comments regarding the digital signature.
    */
    public final void setSignatureComments(String value) {
        // Null drops the SignatureComments element from the output.
        signatureComments = value;
    }

    /**
     The version of the Windows operating system.
    */
    public final void setWindowsVersion(String value) {
        // Overwrites the parsed value; no format is enforced.
        windowsVersion = value;
    }

    /**
     The version of the Microsoft Office suite.
    */
    public final void setOfficeVersion(String value) {
        officeVersion = value;
    }

    /**
     Sets the ApplicationVersion element text.
    */
    public final void setApplicationVersion(String value) {
        // Null drops ApplicationVersion from the output.
        applicationVersion = value;
    }

    /**
     Sets the Monitors element text.
    */
    public final void setMonitors(String value) {
        monitors = value;
    }

    /**
     Sets the HorizontalResolution element text.
    */
    public final void setHorizontalResolution(String value) {
        // Any text is accepted; nothing checks that it is numeric.
        horizontalResolution = value;
    }

    /**
     Sets the VerticalResolution element text.
    */
    public final void setVerticalResolution(String value) {
        verticalResolution = value;
    }

    /**
     Sets the ColorDepth element text.
    */
    public final void setColorDepth(String value) {
        colorDepth = value;
    }

    /**
     Sets the SignatureProviderId element text.
    */
    public final void setSignatureProviderId(String value) {
        // Null drops SignatureProviderId from the output.
        signatureProviderId = value;
    }

    /**
     Sets the SignatureProviderUrl element text.
    */
    public final void setSignatureProviderUrl(String value) {
        signatureProviderUrl = value;
    }

    /**
     Sets the SignatureProviderDetails element text.
    */
    public final void setSignatureProviderDetails(String value) {
        signatureProviderDetails = value;
    }

    /**
     The signature type of the digital signature.
    */
    public final void setSignatureType(String value) {
        // Overwrites the parsed value; any string is accepted.
        signatureType = value;
    }

    /**
     Sets the ManifestHashAlgorithm element text.
    */
    public final void setManifestHashAlgorithm(String value) {
        // Null drops ManifestHashAlgorithm, the last written child.
        manifestHashAlgorithm = value;
    }

    public abstract static class SetupFactoryBase extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     A callback type that creates a SignatureSetupParser.
    */
    public abstract static class SetupFactory extends com.aspose.slides.ms.System.Delegate {

        /**
         * Supplied by each concrete callback; addNew relies on it.
         */
        public abstract SignatureSetupParser create();

        public final SignatureSetupParser addNew()
        {
            // Adds no logic of its own: whatever create returns, null included, is passed straight
            // back.
            return create();
        }
    }

}
