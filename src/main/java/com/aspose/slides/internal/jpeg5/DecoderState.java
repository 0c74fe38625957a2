/*
 * Holds the state a scan decoder works on: the processing options, a component index and the JPEG
 * frame. Subclasses read the fields directly. The frame must be set before decoding, since
 * JpegScanDecoder2 reaches everything through getFrame().
 */
package com.aspose.slides.internal.jpeg5;

import com.aspose.slides.internal.codec.JpegFrame;
import com.aspose.slides.internal.io3.ProcessingOptions;

public abstract class DecoderState {
    protected ProcessingOptions context;
    protected int componentIndex;
    protected JpegFrame frame;

    public final ProcessingOptions getOptions() {
        return context;
    }

    public final void setOptions(ProcessingOptions value) {
        context = value;
    }

    public final JpegFrame getFrame() {
        return frame;
    }

    public final void setFrame(JpegFrame value) {
        frame = value;
    }

    public final int getComponentIndex() {
        return componentIndex;
    }

    public final void setComponentIndex(int value) {
        componentIndex = value;
    }
}
