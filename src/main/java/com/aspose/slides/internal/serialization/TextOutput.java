package com.aspose.slides.internal.serialization;

import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.ms.System.IDisposable;

/**
 * The destination of a serializer: the text writer it writes to. An output taken from a
 * {@link WriterPool} goes back to it when disposed.
 */
public class TextOutput implements IDisposable {
    private final WriterPool pool;
    private RenderSettings writer;

    public TextOutput() {
        this(null);
    }

    TextOutput(WriterPool pool) {
        this.pool = pool;
    }

    /** The text writer the output goes to. */
    public RenderSettings getSettings() {
        return writer;
    }

    public void setWriter(RenderSettings value) {
        writer = value;
    }

    /** Drops the writer (which stays open) and returns the output to its pool. */
    public void dispose() {
        writer = null;
        if (pool != null) {
            pool.release(this);
        }
    }
}
