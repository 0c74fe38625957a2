package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.pdf.AttributeMap;

/**
 * What one decode filter of a stream leaves behind: the stream dictionary it decoded with, so the
 * last filter of a chain tells which attributes (such as /Filter) the decoded data still carries.
 */
public class FilterResult {
    private static final FilterResult EMPTY = new FilterResult(new AttributeMap());

    private final AttributeMap attributes;

    public FilterResult(AttributeMap attributes) {
        this.attributes = attributes;
    }

    /**
     * The result of no filter at all: an empty dictionary.
     */
    public static FilterResult empty() {
        return EMPTY;
    }

    public final AttributeMap getAttributes() {
        return attributes;
    }
}
