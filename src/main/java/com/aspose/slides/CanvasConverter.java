package com.aspose.slides;

/**
 * Copies an ink canvas between InkCanvasData and the canvas element: the id, the trace format
 * reference and the canvas's own trace format.
 */
class CanvasConverter {
    /**
     * A null element leaves the canvas untouched.
     */
    public static void readCanvas(Ink ink, InkCanvasData canvas, com.aspose.slides.internal.odf.CanvasElement element) {
        if (element == null)
            return;
        canvas.setId(element.getXmlId());
        canvas.setTraceFormatRef(element.getTraceFormatRef());
        if (element.getTraceFormat() != null) {
            ChannelSet traceFormat = new ChannelSet();
            GroupConverter.readTree(ink, traceFormat, element.getTraceFormat());
            canvas.setTraceFormat(traceFormat);
        }
    }

    public static void writeCanvas(InkCanvasData canvas, com.aspose.slides.internal.odf.CanvasElement element) {
        element.setXmlId(canvas.getId());
        element.setTraceFormatRef(canvas.getTraceFormatRef());
        if (canvas.getTraceFormat() != null) {
            com.aspose.slides.internal.odf.TraceFormat traceFormat = new com.aspose.slides.internal.odf.TraceFormat();
            GroupConverter.writeTree(canvas.getTraceFormat(), traceFormat);
            element.getSetTraceFormatDelegate().append(traceFormat);
        }
    }
}
