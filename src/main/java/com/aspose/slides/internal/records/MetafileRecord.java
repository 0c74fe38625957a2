package com.aspose.slides.internal.records;

import com.aspose.slides.internal.exceptions.WmfFormatException;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.rendering.Renderer;

import java.io.IOException;

/**
 * Base of the enhanced metafile records: an 8-byte header (32-bit type, 32-bit size in bytes)
 * and the parameters, which read takes from the record's data. A record that changes what is
 * drawn overrides render; the others only change the device context while they are read.
 */
public abstract class MetafileRecord {
    /**
     * The record type, such as 81 for EMR_STRETCHDIBITS.
     */
    public abstract int getType();

    /**
     * Reads the parameters, which start at pos (just after the 8-byte header) and fill length
     * bytes of data.
     */
    public abstract void read(byte[] data, int pos, int length) throws WmfFormatException, IOException;

    /**
     * Draws the record with renderer in the state of context; tag identifies the record being
     * played. The base draws nothing.
     */
    protected void render(Renderer renderer, WmfDeviceContext context, int tag) throws WmfFormatException {
    }
}
