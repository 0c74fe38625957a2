/*
 * Applies an OpenDocument-style manifest to a set of package entries that has already been
 * collected. It finds the manifest entry, parses its XML, and for each file-entry element copies
 * the media type onto the matching entry and sets that entry's encrypted flag. Entries are matched
 * by full path with a leading slash added, and entries the manifest does not name are left
 * unchanged. Parse failures surface as PackagingException; on success the manifest entry itself is
 * marked loaded.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.bounds.SchemaSet;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.io2.PeekableReader;
import com.aspose.slides.internal.markup.XmlDocumentHelper;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

class ManifestReader {
    /**
     * Stays null in this class and is passed to the reader factory as its schema set.
     */
    private static SchemaSet schemaSet = null;

    static final String MANIFEST_PATH = new MutableString("/META-INF/manifest.xml").toString();
    /**
     * The index of each name drives the attribute switch below: 0 sets the content type, 1 the
     * path and 2 the encrypted flag.
     */
    private static final AttributeNameTable attributeNames =
            new AttributeNameTable("media-type", "full-path", "size");

    public static void readManifest(SortedList<String, PackageEntry> entries) {
        PackageEntry[] tempOut_manifestEntry = {null};
        entries.tryGetValue(MANIFEST_PATH, tempOut_manifestEntry);
        PackageEntry manifestEntry = tempOut_manifestEntry[0];
        // A missing manifest entry or stream raises PackagingException instead of returning.
        if (manifestEntry == null) {
            throw new PackagingException(StringHelper.concat4("Can't find part \"", MANIFEST_PATH, "\"."));
        }
        // Set before parsing, so the manifest keeps the text/xml type even if parsing later
        // throws.
        manifestEntry.setContentType("text/xml");

        MemoryStream manifestStream = manifestEntry.getStream();
        if (manifestStream == null) {
            throw new PackagingException(
                    StringHelper.concat4("manifestStream is null when reading \"", MANIFEST_PATH,
                            "\" relationships part"));
        }

        try {
            XmlReader reader =
                    XmlDocumentHelper.createWriter(new PeekableReader(manifestStream, true), schemaSet, null, null, false);
            while (reader.read()) {
                // Only elements inside a manifest element in the OpenDocument manifest namespace
                // are examined. Anything outside it is skipped.
                if ((reader.getNodeType() == XmlReader.ELEMENT) && "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0".equals(
                        reader.getNamespaceURI()) && "manifest".equals(reader.getLocalName())) {
                    // Read until the closing manifest element.
                    while (reader.read() && ((reader.getNodeType() != XmlReader.END_ELEMENT) ||
                            !"manifest".equals(reader.getLocalName())))
                    {
                        if ((reader.getNodeType() == XmlReader.ELEMENT) && "file-entry".equals(reader.getLocalName())) {
                            String contentType = null;
                            String path = null;
                            boolean encrypted = false;

                            // Walks every attribute of the file-entry. An index outside 0 to 2
                            // matches no case and leaves the locals unchanged.
                            while (reader.moveToNextAttribute()) {
                                switch (attributeNames.indexOf(reader.getLocalName())) {
                                    case 0:
                                        contentType = reader.getValue();
                                        break;
                                    case 1:
                                        // A full-path of Pictures/a.wmf becomes /Pictures/a.wmf,
                                        // so it can be compared ordinally with the entry names
                                        // below.
                                        path = StringHelper.concatObjects('/', reader.getValue());
                                        break;
                                    case 2:
                                        // Only the presence of this attribute counts; its value is
                                        // never read.
                                        encrypted = true;
                                        break;
                                }
                            }

                            // Returns from the attributes to the element itself, so the namespace
                            // and emptiness checks below apply to file-entry.
                            reader.moveToElement();
                            // The encryption-data element is the file-entry's first child.
                            String entryNamespace = reader.getNamespaceURI();
                            // An empty file-entry has no child, so no read happens. Otherwise this
                            // read consumes the first child, and the outer loop carries on from
                            // that node.
                            boolean isNodeValid = !reader.isEmptyElement() && reader.read()
                                    && reader.isElement("encryption-data", entryNamespace);
                            PackageEntry entry = null;

                            // Linear scan with case-sensitive ordinal comparison. The first entry
                            // whose name equals the path wins.
                            Iterator iterator = entries.getValues().iterator();
                            try {
                                while (iterator.hasNext()) {
                                    PackageEntry e = (PackageEntry) iterator.next();
                                    if (StringHelper.equalsOrdinal(e.getName(), path)) {
                                        entry = e;
                                        break;
                                    }
                                }
                            } finally {
                                if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                                    ((IDisposable) iterator).dispose();
                                }
                            }

                            if (entry != null) {
                                // A missing media-type attribute leaves contentType null, which
                                // also takes this branch. An empty media type falls back to
                                // image/x-wmf for paths ending in .wmf in any case (for example
                                // .WMF). Any other path keeps its existing type.
                                if (!"".equals(contentType)) {
                                    entry.setContentType(contentType);
                                } else if (StringHelper.equalsOrdinal(StringHelper.toLower(Path.getExtension(path)),
                                        ".wmf")) {
                                    entry.setContentType("image/x-wmf");
                                }

                                // True only when the size attribute was present and the first
                                // child is encryption-data. For example, size with no child gives
                                // false.
                                entry.setEncrypted(encrypted & isNodeValid);
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException x) {
            // Any runtime failure while parsing is rewrapped as PackagingException with the cause
            // attached.
            throw new PackagingException(
                    StringHelper.concat4("Error reading \"", MANIFEST_PATH, "\" relationships part"), x);
        }

        // Reached only when parsing finished without throwing.
        manifestEntry.setLoaded(true);
    }
}
