/*
 * readContext fills an InkContextData from a parsed context element. For each part the element
 * has, it builds a new ChannelSet, InkSourceData or InkMetadata and passes it to GroupConverter,
 * InkPropertyConverter or TimestampConverter. writeContext runs the same three converters the
 * other way into new elements. A part absent on read is not cleared, so a reused context keeps its
 * earlier value.
 */
package com.aspose.slides;

/**
 * Copies an ink context between InkContextData and the context element: the id, the context's own
 * trace format, its ink source and its timestamp.
 */
class ContextConverter {
    /**
     * A null element leaves the context untouched.
     */
    public static void readContext(Ink ink, InkContextData context, com.aspose.slides.internal.odf.InkContextElement element) {
        if (element == null)
            return;
        // The id is copied even when it is null; only the three sub-parts are guarded.
        context.setId(element.getXmlId());
        if (element.getTraceFormat() != null) {
            ChannelSet channelSet = new ChannelSet();
            GroupConverter.readTree(ink, channelSet, element.getTraceFormat());
            context.setChannelSet(channelSet);
        }
        if (element.getInkSource() != null) {
            InkSourceData source = new InkSourceData();
            InkPropertyConverter.readPropertyList(ink, source, element.getInkSource());
            context.setSource(source);
        }
        if (element.getTimestamp() != null) {
            InkMetadata timestamp = new InkMetadata();
            TimestampConverter.readTimestamp(ink, timestamp, element.getTimestamp());
            context.setTimestamp(timestamp);
        }
    }

    /**
     * Each part is written only when the context has it.
     */
    public static void writeContext(InkContextData context, com.aspose.slides.internal.odf.InkContextElement element) {
        // Unlike readContext, there is no null check here, so a null element throws.
        element.setXmlId(context.getId());
        if (context.getChannelSet() != null) {
            com.aspose.slides.internal.odf.TraceFormat traceFormat = new com.aspose.slides.internal.odf.TraceFormat();
            GroupConverter.writeTree(context.getChannelSet(), traceFormat);
            // The trace format is appended through its delegate, while the source and timestamp
            // are set through invoke.
            element.getSetTraceFormatDelegate().append(traceFormat);
        }
        if (context.getSource() != null) {
            com.aspose.slides.internal.odf.InkSourceElement source = new com.aspose.slides.internal.odf.InkSourceElement();
            InkPropertyConverter.writePropertyList(context.getSource(), source);
            element.getSetInkSourceDelegate().invoke(source);
        }
        if (context.getTimestamp() != null) {
            com.aspose.slides.internal.odf.TimeElement timestamp = new com.aspose.slides.internal.odf.TimeElement();
            TimestampConverter.writeTimestamp(context.getTimestamp(), timestamp);
            element.getSetTimestampDelegate().invoke(timestamp);
        }
    }
}
