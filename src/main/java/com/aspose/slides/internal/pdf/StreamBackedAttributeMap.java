/*
 * Pairs a stream's attribute dictionary with its raw bytes and decodes those bytes through the
 * chain of filters named by the Filter entry. The first getFilteredStream call copies the source
 * into memory and runs each filter in order on the previous output. It records each FilterResult
 * and keeps the final decoded bytes in outputStream, which later calls reuse. Each call hands back
 * a new MemoryStream copy, so readers never move or dispose the cached output. dispose releases
 * that cache, after which getFilteredStream decodes again.
 */
package com.aspose.slides.internal.pdf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.filters.FilterRegistry;
import com.aspose.slides.internal.filters.FilterResult;
import com.aspose.slides.internal.filters.StreamFilter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.streams.StreamCopier;
import com.aspose.slides.internal.util.StreamUtils;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

public class StreamBackedAttributeMap extends AttributeMap implements IDisposable {
    /**
     * Holds the filter results in chain order, filled on the first decode; getLastFilter reads
     * from its end.
     */
    private final List<FilterResult> filters;
    /**
     * This class never disposes the source; decoding always reads from an in-memory copy of it.
     */
    private final ByteStream sourceStream;
    /**
     * Latest decoded output; it is null before the first decode and after dispose.
     */
    private ByteStream outputStream;

    public StreamBackedAttributeMap(AttributeMap attributes, ByteStream stream) {
        super(attributes);

        Debug.assertTrue(attributes != null);
        Debug.assertTrue(stream != null);

        sourceStream = stream;
        filters = new List<FilterResult>();
    }

    public ByteStream getFilteredStream() {
        if (outputStream == null) {
            List<FilterResult> allFilters = buildFilters();
            filters.addRange(allFilters);
        }

        Debug.assertTrue(outputStream != null);

        // Each call returns a fresh copy of the cached output, read in 2 KiB chunks.
        ByteStream result = new MemoryStream();

        outputStream.seek(0, 0);
        StreamUtils.copy(outputStream, result, 2 * 1024);

        return result;
    }

    public PdfObject getFilterAttribute() {
        return getRaw(PdfName.filterKey());
    }

    /**
     * Starts from a plain copy of the source, so with no Filter entry the cached output holds the
     * undecoded bytes. A single name builds one filter and a list builds one per element; any
     * other Filter value throws IOException.
     */
    private List<FilterResult> buildFilters() {
        outputStream = new MemoryStream();

        sourceStream.seek(0, 0);
        StreamCopier.copy(sourceStream, outputStream);

        PdfObject filterAttribute = getFilterAttribute();

        List<FilterResult> result = new List<FilterResult>();

        if (filterAttribute != null) {
            if (TypeCasts.isInstance2(filterAttribute, PdfName.class)) {
                result.addItem(createFilter((PdfName) filterAttribute, 0));
            } else if (TypeCasts.isInstance2(filterAttribute, ValueList.class)) {
                List<FilterResult> allFilters = buildFiltersFrom((ValueList) filterAttribute);
                result.addRange(allFilters);
            } else {
                throw new IOException(StringHelper.format("Unknown filter type is encountered: {0}", filterAttribute));
            }
        }

        return result;
    }

    /**
     * Each list element is cast to PdfName as stored, without following references, and its
     * position is passed on as the filter index. An element of another type throws
     * ClassCastException.
     */
    private List<FilterResult> buildFiltersFrom(ValueList filterAttribute) {
        List<FilterResult> allFilters = new List<FilterResult>();

        for (int i = 0; i < filterAttribute.size(); ++i) {
            allFilters.addItem(createFilter((PdfName) filterAttribute.tryGet(i), i));
        }

        return allFilters;
    }

    private FilterResult createFilter(PdfName filterName, int index) {
        Debug.assertTrue(filterName != null);

        FilterResult result;
        // A new registry is created for each filter and maps the name to a StreamFilter. decode
        // receives this map and the filter's position in the chain.
        StreamFilter filter = new FilterRegistry().getFilter(filterName);

        // Each filter decodes the earlier output rewound to its start, and that output is then
        // disposed and replaced.
        ByteStream input = sourceStream;
        if (outputStream != null) {
            input = outputStream;
        }
        outputStream = new MemoryStream();

        input.seek(0, 0);
        result = filter.decode(input, outputStream, this, index);
        if (input != sourceStream) {
            input.dispose();
        }

        return result;
    }

    public final FilterResult getLastFilter() {
        // Gives FilterResult.empty() before the first decode, or when the Filter entry is missing.
        if (filters.size() < 1) {
            return FilterResult.empty();
        }

        return filters.get_Item(filters.size() - 1);
    }

    /**
     * Clearing the field makes repeated calls do nothing after the first.
     */
    public final void dispose() {
        if (outputStream != null) {
            outputStream.dispose();
            outputStream = null;
        }
    }
}
