package com.aspose.slides;

/**
 * An ink canvas: the space strokes are drawn in, with its channels given directly or by reference
 * to a trace format.
 */
class InkCanvasData
{
    private String id;
    private String traceFormatRef;
    private ChannelSet traceFormat;

    final String getId() { return id; }

    final void setId(String value) { id = value; }

    /**
     * The id of the trace format the canvas uses, or null when it has its own.
     */
    final String getTraceFormatRef() { return traceFormatRef; }

    final void setTraceFormatRef(String value) { traceFormatRef = value; }

    final ChannelSet getTraceFormat() { return traceFormat; }

    final void setTraceFormat(ChannelSet value) { traceFormat = value; }
}
