/*
 * Writes and reads the package manifest of an OpenDocument presentation through a file-entry list
 * supplied at construction. Writing emits a root "/" entry with the presentation or template media
 * type, followed by each listed entry. Reading appends every file-entry element found in the XML
 * to the same list and then marks the element read-only.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.FileEntryElement;
import com.aspose.slides.internal.odf.ManifestElement;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

class OdpManifest extends OdpElementBase {
    private IGenericList<FileEntryElement> items;

    /**
     * The startWriting and finishWriting calls bracket the XML output, so the element is written
     * only between them.
     */
    public final void writeManifest(Presentation presentation, boolean isTemplate) {
        startWriting();

        ManifestElement manifestDoc = new com.aspose.slides.internal.odf.ManifestElement();

        FileEntryElement rootFile = manifestDoc.getFileEntryProvider().getFileEntry();
        rootFile.setMediaType(isTemplate ? "application/vnd.oasis.opendocument.presentation-template" : "application/vnd.oasis.opendocument.presentation");
        rootFile.setFullPath("/");

        // A null list still produces a manifest with just the root entry.
        if (items != null) {
            Iterator iterator = items.iterator();
            try {
                while (iterator.hasNext()) {
                    FileEntryElement entry = (FileEntryElement) iterator.next();
                    manifestDoc.getFileEntryAppender().appendFileEntry(entry);
                }
            } finally {
                // The iterator is disposed even if appending an entry throws.
                if (TypeCasts.isInstance(iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose();
            }
        }

        manifestDoc.writeElement("manifest", getXmlWriter(), "manifest");

        finishWriting();
    }

    public final void readManifest(Presentation presentation) {
        // Reading appends without a null check, so the list passed at construction must be
        // non-null.
        writeContent();

        while (getXmlReader().read()) {
            if (getXmlReader().getNodeType() == XmlReader.ELEMENT) {
                // Only elements named file-entry are collected, matched by local name at any
                // depth, and all other nodes are skipped.
                if ("file-entry".equals(getXmlReader().getLocalName())) {
                    FileEntryElement entry = new FileEntryElement(getXmlReader());
                    items.addItem(entry);
                }
            }
        }

        markReadOnly();
    }

    public OdpManifest(com.aspose.slides.internal.opc.PackageEntry pkgEntry, PresentationLoadContext loadCtx, IGenericList<FileEntryElement> items) {
        super(pkgEntry, loadCtx);
        this.items = items;
    }

    public OdpManifest(com.aspose.slides.internal.opc.PackageEntry pkgEntry, OdpSerializationContext serCtx, IGenericList<FileEntryElement> items)
    {
        super(pkgEntry, serCtx);
        this.items = items;
    }
}
