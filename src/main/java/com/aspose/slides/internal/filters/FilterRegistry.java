/*
 * Maps PDF filter names to the filter objects that decode them, so a caller can fetch the decoder
 * for each name in a stream's filter chain. The constructor builds one instance per filter kind
 * and registers it under a name and usually an alias. Both names return the same object, so any
 * state that object keeps is shared between them. getFilter is the only lookup, and it rejects
 * names that were never registered.
 */
package com.aspose.slides.internal.filters;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.ms.System.StringHelper;

public class FilterRegistry {

    /**
     * The filters field is initialized before this body runs, even though it is declared below, so
     * the addItem calls here always have a dictionary to fill.
     */
    public FilterRegistry() {
        // Initialize filters
        FlateDecodeFilter flateDecodeFilter = new FlateDecodeFilter();
        new AsciiHexFilter();
        RunLengthFilter runLengthFilter = new RunLengthFilter();
        LzwFilter lzwFilter = new LzwFilter();
        Ascii85Filter ascii85Filter = new Ascii85Filter();
        DctFilter dctFilter = new DctFilter();
        JbigFilter jbigFilter = new JbigFilter();
        CcittFaxFilter ccittFaxFilter = new CcittFaxFilter();
        AsciiHexFilter pngFilter = new AsciiHexFilter();
        RunLengthDecoder runLengthDecoder = new RunLengthDecoder();

        // Register filters
        filters.addItem(PdfName.flateName(), flateDecodeFilter);
        filters.addItem(PdfName.flateAlias(), flateDecodeFilter);
        filters.addItem(PdfName.pngName(), pngFilter);
        filters.addItem(PdfName.pngAlias(), pngFilter);
        filters.addItem(PdfName.runLengthName(), runLengthFilter);
        filters.addItem(PdfName.runLengthAlias(), runLengthFilter);
        filters.addItem(PdfName.lzwName(), lzwFilter);
        filters.addItem(PdfName.lzwAlias(), lzwFilter);
        filters.addItem(PdfName.ascii85Name(), ascii85Filter);
        filters.addItem(PdfName.ascii85Alias(), ascii85Filter);
        filters.addItem(PdfName.dctName(), dctFilter);
        filters.addItem(PdfName.dctAlias(), dctFilter);
        filters.addItem(PdfName.jbigName(), jbigFilter);
        filters.addItem(PdfName.jbigAlias(), jbigFilter);
        filters.addItem(PdfName.ccittFaxName(), ccittFaxFilter);
        // CCF is the inline-image abbreviation of CCITTFaxDecode.
        filters.addItem(PdfName.pngExtraAlias(), ccittFaxFilter);
        filters.addItem(PdfName.runLengthDecoderName(), runLengthDecoder);
    }
    private final IGenericDictionary<PdfName, StreamFilter> filters = new Dictionary<PdfName, StreamFilter>();

    /**
     * An unregistered name throws the library's IOException naming the filter. Otherwise the
     * single shared instance registered for it is returned; for example, the flate name and its
     * alias both yield the same FlateDecodeFilter.
     */
    public final StreamFilter getFilter(PdfName filterName) {
        if (!filters.containsKey(filterName)) {
            String message = StringHelper.format("Unknown stream filter is encountered: {0}", filterName);
            throw new IOException(message);
        }
        return filters.get_Item(filterName);
    }
}
