package com.aspose.slides;

/**
 * Copies an ink trace view between InkPointSet and the traceView element: the id, the referenced
 * trace data and the from and to bounds.
 */
class SpanConverter {
    /**
     * A null element leaves the point set untouched.
     */
    public static void readTraceView(Ink ink, InkPointSet pointSet, com.aspose.slides.internal.odf.TraceView element) {
        if (element == null)
            return;
        pointSet.setId(element.getXmlId());
        pointSet.setTraceDataRef(element.getTraceDataRef());
        pointSet.setFrom(element.getFrom());
        pointSet.setTo(element.getTo());
    }

    public static void writeTraceView(InkPointSet pointSet, com.aspose.slides.internal.odf.TraceView element) {
        element.setXmlId(pointSet.getId());
        element.setTraceDataRef(pointSet.getTraceDataRef());
        element.setFrom(pointSet.getFrom());
        element.setTo(pointSet.getTo());
    }
}
