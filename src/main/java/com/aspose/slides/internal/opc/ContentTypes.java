/*
 * Reads and rebuilds the package's content-types part, which maps part names and file extensions
 * to MIME types. On load, readContentTypes finds that part among the package parts and walks its
 * Types element. readOverride assigns explicit types by part name, and readDefault fills the parts
 * that are still untyped by extension; both use the shared attribute table. On save,
 * writeContentTypes derives one Default per extension when every part with that extension agrees
 * on the type. It writes an Override for each part whose type differs and stores the XML as a new
 * content-types part.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.PeekableReader;
import com.aspose.slides.internal.markup.XmlDocumentHelper;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;

import java.util.Iterator;

/**
 * Wraps [Content_Types].xml file, which is part of OPC
 * package. Reads the content after package is opened,
 * adding content types to the parts. Reconstructs
 * [Content_Types].xml before package is saved.
 */

class ContentTypes {
    /**
     * The switch statements below depend on these positions: 0 is PartName, 1 is ContentType and 2
     * is Extension. Reordering the arguments would change which attribute each case reads.
     */
    private static final AttributeNameTable attributeNames
            = new AttributeNameTable(
            "PartName", "ContentType", "Extension");

    /**
     * Reads [Content_Types].xml from OPC package and assigns content types
     * to the package parts.
     *
     * @param packageParts The parts of package, keyed by part name.
     */
    public static void readContentTypes(
            SortedList<String, com.aspose.slides.internal.opc.PackageItem>
                    packageParts) {
        // This one-element array acts as tryGetValue's out parameter, and the null check below
        // treats a null in element 0 as a missing part.
        PackageItem[] contentTypesPart = {null};
        packageParts.tryGetValue("/[Content_Types].xml", contentTypesPart);

        if (contentTypesPart[0] == null) {
            throw new PackagingException(
                    "Can't find part \"/[Content_Types].xml\".");
        }

        PackageItem contentTypes = contentTypesPart[0];

        MemoryStream contentTypesStream = contentTypes.getStream();
        // A part entry without a stream is reported here as a packaging error instead of failing
        // later inside the reader.
        if (contentTypesStream == null) {
            throw new PackagingException(
                    StringHelper.concat("contentTypesStream is null when reading \"",
                            "/[Content_Types].xml",
                            "\" relationships part"));
        }

        try {
            // Reads the file.
            SeriesGroupElement defaultRoot = new SeriesGroupElement();

            // The reader is set up from a SeriesGroupElement's schema, prefixes and MIME type,
            // which is the same type given to this part once parsing ends.
            XmlReader xmlReader = XmlDocumentHelper.createWriter(
                    new PeekableReader(contentTypesStream, true),
                    defaultRoot.getSchemaSet(), defaultRoot.getNamespacePrefixes(),
                    defaultRoot.getMimeType(), defaultRoot.injectsRelationshipAttributes());

            // Nodes are skipped until a Types element in the content-types namespace is reached.
            // If more than one such element appeared, each would be processed.
            while (xmlReader.read()) {
                // Looks for the Types root element.
                if (xmlReader.getNodeType() == XmlReader.ELEMENT
                        && "http://schemas.openxmlformats.org/package/2006/content-types"
                        .equals(xmlReader.getNamespaceURI())
                        && "Types".equals(xmlReader.getLocalName())) {
                    // Loops through all items.
                    while (xmlReader.read()) {
                        // Exits loop at the end of the Types element.
                        if (xmlReader.getNodeType() == XmlReader.END_ELEMENT
                                && "Types".equals(xmlReader.getLocalName())) {
                            break;
                        }

                        // Each node is offered to both readers, and each one acts only on its own
                        // element name. Overrides set a type unconditionally, while Defaults touch
                        // only untyped parts, so an Override wins whether it comes before or after
                        // a matching Default.
                        readOverride(xmlReader, packageParts);
                        readDefault(xmlReader, packageParts);
                    }
                }
            }
        } catch (RuntimeException exception) {
            // Any runtime failure while parsing, including one raised while resolving a type in
            // ContentTypeRegistry, is wrapped together with the part name.
            throw new PackagingException(
                    StringHelper.concat("Error reading \"", "/[Content_Types].xml",
                            "\" relationships part"), exception);
        }

        // This is set after parsing, so it replaces any type that a Default for ".xml" gave this
        // part in the loop above.
        contentTypes.setContentType(new SeriesGroupElement());
        contentTypes.setReadOnly(true);
        // The package has read it, so the loader does not keep it as an unread part to write back.
        contentTypes.setProcessed(true);
    }

    /**
     * Reads <code>Override</code> element of [Content_Types].xml and
     * modifies related parts.
     *
     * @param xmlReader Reader positioned on the current node.
     * @param packageParts Original package parts.
     */
    private static void readOverride(XmlReader xmlReader,
                                     SortedList<String, PackageItem> packageParts) {
        if (xmlReader.getNodeType() == XmlReader.ELEMENT
                && "Override".equals(xmlReader.getLocalName())) {
            // Both values start as null, so an Override missing either attribute has no effect.
            String partName = null;
            String contentType = null;
            // Reading all attributes.
            while (xmlReader.moveToNextAttribute()) {
                // Matches the attribute name.
                switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        partName = xmlReader.getValue();
                        break;
                    case 1:
                        contentType = xmlReader.getValue();
                        break;
                }
            }

            // Overrides are skipped silently when they name a part that is not a key of
            // packageParts or lack an attribute.
            if (partName != null && contentType != null
                    && packageParts.containsKey(partName)) {
                PackageItem part = packageParts.get_Item(partName);
                part.setContentType(ContentTypeRegistry.getPart(contentType));
            }

            // Moves the reader back from the attributes to the element, so that readDefault and
            // the next read start from the element node.
            xmlReader.moveToElement();
        }
    }

    /**
     * Reads <code>Default</code> element of [Content_Types].xml and applies
     * contained content type to all related parts without specific type
     * loaded.
     *
     * @param xmlReader Reader positioned on the current node.
     * @param packageParts Original package parts.
     */
    private static void readDefault(XmlReader xmlReader,
                                    SortedList<String, PackageItem> packageParts) {
        if (xmlReader.getNodeType() == XmlReader.ELEMENT
                && "Default".equals(xmlReader.getLocalName())) {
            String extension = null;
            String contentType = null;
            // Reading all attributes.
            while (xmlReader.moveToNextAttribute()) {
                // Matches the attribute name.
                switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                    case 2:
                        // Both the extension and the part names are lower-cased, so matching
                        // ignores case: Extension "XML" and part "/a/B.Xml" both compare as
                        // ".xml".
                        extension = StringHelper.toLowerInvariant(xmlReader.getValue());
                        break;
                    case 1:
                        contentType = xmlReader.getValue();
                        break;
                }
            }

            if (extension != null && contentType != null) {
                // The dot is kept so the suffix matches a whole extension: "xml" becomes ".xml",
                // which does not match "/a.docxml".
                String suffix = StringHelper.concat(".", extension);
                String defaultContentType = contentType;

                Iterator iterator = packageParts.getValues().iterator();
                try {
                    while (iterator.hasNext()) {
                        PackageItem item = (PackageItem) iterator.next();
                        // Parts that already have a type, whether from an Override or an earlier
                        // Default, are left unchanged.
                        if (item.getContentType() == null) {
                            String partName = StringHelper.toLowerInvariant(item.getPartName());
                            // Checks if its extension matches default type.
                            if (StringHelper.endsWith(partName, suffix)) {
                                // Setups part type.
                                item.setContentType(ContentTypeRegistry.getPart(defaultContentType));
                            }
                        }
                    }
                } finally {
                    if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }

            // Returns the reader to the element node, as readOverride does.
            xmlReader.moveToElement();
        }
    }

    /**
     * Builds [Content_Types].xml based on package parts data.
     *
     * @param opcPackage Package whose parts are described.
     */
    public static void writeContentTypes(final OpcPackage2 opcPackage) {
        // The whole XML is built in memory and its bytes are copied into the new part at the end;
        // the finally block disposes this buffer even if writing fails.
        MemoryStream contentTypesStream = new MemoryStream();

        try {
            XmlTextWriter xmlWriter =
                    new XmlTextWriter(contentTypesStream,
                            Encoding2.getDefault());
            xmlWriter.setIndentation(4);
            // The package's isIndented setting selects indented output; when it is on, the
            // four-space indentation set above applies.
            xmlWriter.setFormatting(
                    opcPackage.isIndented() ? 1 : 0);
            xmlWriter.writeStartDocument(true);
            xmlWriter.writeStartElement("Types");
            xmlWriter.writeAttributeString("xmlns",
                    "http://schemas.openxmlformats.org/package/2006/content-types");

            // Keys are lower-case extensions that keep their leading dot. Each value is the shared
            // MIME type, or the empty-string marker once two parts with that extension disagree.
            Dictionary<String, String> defaults =
                    new
                            Dictionary<String, String>();

            for (PackageItem item : opcPackage.getParts()) {
                String partName = item.getPartName();
                int dotIndex = StringHelper.lastIndexOf(partName, '.');

                // Parts without a dot get no Default entry, and the override loop compares them
                // with "application/xml". The search covers the whole path, so "/dir.v2/file"
                // yields ".v2/file".
                if (dotIndex < 0) {
                    continue;
                }

                // Taking the substring from the dot keeps the dot: "/a/B.PNG" gives ".png".
                String extension
                        = StringHelper.toLowerInvariant(StringHelper.substring(partName,
                        dotIndex));

                String[] defaultTypeRef = {null};
                boolean isNewExtension
                        = !defaults.tryGetValue(extension, defaultTypeRef);
                String defaultType = defaultTypeRef[0];

                if (isNewExtension) {
                    // Default was not added yet.
                    defaults.set_Item(extension, item.getContentType().getMimeType());
                } else if (!"".equals(defaultType)) {
                    // The default is dropped if another part with this extension
                    // has a different type.
                    if (!StringHelper.equalsOrdinal(defaultType,
                            item.getContentType().getMimeType())) {
                        // "" means content type is not unique for this extension.
                        defaults.set_Item(extension, "");
                    }
                }
            }

            // Writes the defaults; an extension without a unique type is
            // written only for ".xml", as "application/xml".
            Iterator iterator = defaults.iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair defaultPair = (KeyValuePair) iterator.next();
                    String content = (String) defaultPair.getValue();
                    String extension = StringHelper.toLowerInvariant((String) defaultPair.getKey());
                    // Stored keys keep the dot, so substring(1) writes "png" for ".png".
                    if (!"".equals(content)) {
                        xmlWriter.writeStartElement("Default");
                        xmlWriter.writeAttributeString("Extension",
                                StringHelper.substring((String) defaultPair.getKey(), 1));
                        xmlWriter.writeAttributeString("ContentType", content);
                        xmlWriter.writeEndElement();
                    } else if (".xml".equals(extension)) {
                        xmlWriter.writeStartElement("Default");
                        xmlWriter.writeAttributeString("Extension",
                                StringHelper.substring((String) defaultPair.getKey(), 1));
                        xmlWriter.writeAttributeString("ContentType", "application/xml");
                        xmlWriter.writeEndElement();
                    }
                }
            } finally {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            // Writes an override for every part whose type differs from its default.
            for (PackageItem item : opcPackage.getParts()) {
                String partName = item.getPartName();

                String itemType;

                int dotIndex = StringHelper.lastIndexOf(partName, '.');

                // A part with no extension gets an Override unless its type is exactly
                // "application/xml".
                if (dotIndex < 0) {
                    itemType = "application/xml";
                } else {
                    String extension
                            = StringHelper.toLowerInvariant(StringHelper.substring(partName,
                            dotIndex));

                    // For a conflicting extension this returns the marker. The marker differs from
                    // any non-empty MIME type, so every part with that extension is written as an
                    // Override.
                    itemType = defaults.get_Item(extension);
                }

                // The comparison is ordinal, so MIME types that differ only in letter case still
                // produce an Override.
                if (!StringHelper.equalsOrdinal(itemType,
                        item.getContentType().getMimeType())) {
                    xmlWriter.writeStartElement("Override");
                    xmlWriter.writeAttributeString("PartName", partName);
                    xmlWriter.writeAttributeString("ContentType",
                            item.getContentType().getMimeType());
                    xmlWriter.writeEndElement();
                }
            }

            xmlWriter.writeEndElement();
            xmlWriter.writeEndDocument();
            xmlWriter.flush();

            // The new part gets the SeriesGroupElement type, the same type that readContentTypes
            // assigns after loading.
            PackageItem contentTypes =
                    opcPackage.createPart("/[Content_Types].xml", null, new SeriesGroupElement());
            // toArray takes the buffered bytes before the finally block disposes the stream.
            contentTypes.setData(contentTypesStream.toArray());
        } finally {
            if (contentTypesStream != null)
                contentTypesStream.dispose();
        }
    }
}
