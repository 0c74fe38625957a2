/*
 * Copies entries of the device context's current path into a palette record's entries, but only
 * when both hold the same number of entries. On a mismatch it logs an error and changes nothing.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.imaging.PathData;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPaletteRecord;

public class PaletteUpdater extends Operation {
    @Override
    public void execute(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        PathData palette = ((WmfPaletteRecord) node).getPaletteData();
        // With no current path the record is ignored entirely.
        if (deviceContext.getCurrentPath() != null) {
            // The record's count is masked to 16 bits, so it compares as unsigned. A stored -2
            // counts as 65534.
            if ((palette.getCount() & '\uffff') != deviceContext.getCurrentPath().getCount()) {
                Debug.writeError("palette.NumberOfEntries != currentPalette.NumberOfEntries");
                return;
            }

            for (int i = 0; i < deviceContext.getCurrentPath().getPoints().length; i++) {
                // Only entries whose type byte has its lowest bit set are copied. A type of 3 is
                // copied, while a type of 2 is skipped.
                if ((deviceContext.getCurrentPath().getTypes()[i] & 255 & 1) > 0) {
                    palette.getPoints()[i].getPaletteObject().setPaletteObject(deviceContext.getCurrentPath().getPoints()[i]);
                }
            }


        }
    }
}
