/*
 * Renders an image carried in a data chunk through an image resampler whose source bitmap is the
 * device context's current font object. When the first element of the canvas transform is
 * non-zero, that transform is replaced by a pure scale mapping the decoded image's size onto the
 * bitmap's size. The decoded image is disposed in a finally block, whether or not drawing
 * succeeds.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.chunks.ChunkBuffer;
import com.aspose.slides.internal.resampling.ImageResampler;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;

public class ImageScaler extends RasterOpHandler {
    @Override
    public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        ChunkBuffer dataPayload = (ChunkBuffer) node;
        RasterImageSaver src = RasterImageSaver.fromStream(new MemoryStream(dataPayload.toByteArray()));

        try {
            ImageResampler modifier = ImageResampler.create(src);
            modifier.setSourceBitmap(deviceContext.getCurrentFont());
            if (canvas.getTransform().toArray()[0] != 0.0F) {
                // Example: a bitmap of 800x600 and an image of 400x300 give a scale of 2 on each
                // axis, with no translation.
                Matrix transform = new Matrix((float) deviceContext.getCurrentFont().getWidth() / src.getWidth(), 0.0F, 0.0F, (float) deviceContext.getCurrentFont().getHeight() / src.getHeight(), 0.0F, 0.0F);
                canvas.setTransform(transform);
            }

            modifier.applyTo(canvas);
        } finally {
            if (src != null) {
                src.dispose();
            }
        }
    }
}
