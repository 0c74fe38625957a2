/*
 * Wraps the internal pdf PdfDocument model. open parses a stream with PdfParser, while the public
 * constructor builds an empty document whose trailer holds a catalog with version 1.4 and a pages
 * node with no kids and a count of zero. Accessors read the trailer's root and info dictionaries,
 * and the catalog wrapper is created lazily and cached.
 */
package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.LongValue;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.pdfparse.PdfParser;
import com.aspose.slides.ms.System.IDisposable;

/**
 Represents PDF document. From user viewpoint consists of pages.
 */
public class PdfDocument implements IDisposable {
    private final com.aspose.slides.internal.pdf.PdfDocument root;
    private PageContentList catalog;

    /**
     * Returns null when there is no root or trailer, and a missing root dictionary still yields an
     * empty PageContentList. A null result is not cached, so later calls check again.
     */
    public final PageContentList getCatalog() {
        if (catalog == null) {
            if (root != null && root.getTrailer() != null) {
                AttributeMap rootDict = (AttributeMap) root.getTrailer().getRaw(PdfName.rootKey());
                if (rootDict != null) {
                    catalog = new PageContentList(this, rootDict);
                } else {
                    catalog = new PageContentList(this);
                }
            }
        }

        return catalog;
    }

    /**
     * Builds a new wrapper on every call, or returns null when the trailer has no info dictionary.
     */
    public final PdfTextEntry getInfo() {
        if (root != null && root.getTrailer() != null) {
            AttributeMap infoDict = (AttributeMap) root.getTrailer().getRaw(PdfName.infoKey());
            if (infoDict != null) {
                return new PdfTextEntry(infoDict);
            }
        }

        return null;
    }

    /**
     * Counts the catalog's items, or returns 0 when no catalog can be built.
     */
    public final int getPageCount() {
        return getCatalog() != null ? getCatalog().getItems().size() : 0;
    }

    public PdfDocument() {
        root = new com.aspose.slides.internal.pdf.PdfDocument();

        root.setTrailer(new AttributeMap());

        AttributeMap catalogDict = new AttributeMap();
        root.getTrailer().putOrRemove(PdfName.rootKey(), catalogDict);

        catalogDict.putOrRemove(PdfName.typeKey(), PdfName.catalogValue());
        catalogDict.putOrRemove(PdfName.versionKey(), PdfName.intern("1.4"));

        AttributeMap pagesDict = new AttributeMap();

        catalogDict.putOrRemove(PdfName.pagesKey(), pagesDict);
        pagesDict.putOrRemove(PdfName.typeKey(), PdfName.pagesKey());

        ValueList kids = new ValueList();
        pagesDict.putOrRemove(PdfName.kidsKey(), kids);
        pagesDict.putOrRemove(PdfName.countKey(), LongValue.zero());
    }

    private PdfDocument(com.aspose.slides.internal.pdf.PdfDocument root) {
        this.root = root;
    }

    public static PdfDocument open(ByteStream stream) {
        com.aspose.slides.internal.pdf.PdfDocument result = new PdfParser(stream).parseDocument();
        return new PdfDocument(result);
    }

    public final com.aspose.slides.internal.pdf.PdfDocument getRoot() {
        return root;
    }

    @Override
    public final void dispose() {
        // A modified root is left undisposed; only an unchanged root is disposed.
        if (root.isModified()) {
            return;
        }

        root.dispose();
    }
}
