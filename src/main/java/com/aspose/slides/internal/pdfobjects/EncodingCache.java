package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.internal.codecs.ColorSpaceWrapper;
import com.aspose.slides.internal.pdf.PdfObject;

/**
 * Font encodings already resolved, keyed by the /Encoding entry they came from, so resources
 * that share an encoding object build it once.
 */
public class EncodingCache {
    private final java.util.Map<PdfObject, ColorSpaceWrapper> entries = new java.util.HashMap<PdfObject, ColorSpaceWrapper>();

    /**
     * The encoding stored for the key, or null.
     */
    public final synchronized ColorSpaceWrapper get(PdfObject key) {
        return entries.get(key);
    }

    public final synchronized void put(PdfObject key, ColorSpaceWrapper value) {
        entries.put(key, value);
    }
}
