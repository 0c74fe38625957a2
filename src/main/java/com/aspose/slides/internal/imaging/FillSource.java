/*
 * Describes a fill by a kind code, a palette entry and an index, and createBrush turns these into
 * a paint object for drawing.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2d.DibBrush;
import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * Fill source
 */
public class FillSource extends com.aspose.slides.internal.emf.EmfObject {
    /**
     * Fill type
     */
    private int kind;

    public final int getKind() {
        return kind;
    }

    public final void setKind(int value) {
        kind = value;
    }

    /**
     * Fill color
     */
    private PaletteEntry source;

    public final PaletteEntry getSource() {
        return source;
    }

    public final void setSource(PaletteEntry value) {
        source = value;
    }

    /**
     * Fill index
     */
    private int index;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }

    /**
     * Creates corresponding brush object
     */
    public final com.aspose.slides.internal.drawing2.TransformablePaint createBrush() {
        // Kind 1 yields null, meaning no brush. Kind 2 yields a DibBrush built from the index and
        // the source color. Kind 0 yields a solid brush of the source color. Any other kind yields
        // a solid brush of the default ArgbColor. Kinds 0 and 2 need a non-null source.
        switch (this.kind) {
            case 1:
                return null;
            case 2:
                // The index is masked to 16 bits, so -1 becomes 65535.
                return new DibBrush((this.getIndex() & 0xFFFF), this.getSource().toColor().cloneValue());
            case 0:
                return new com.aspose.slides.internal.drawing2.SolidBrush(this.getSource().toColor().cloneValue());
            default:
                return new com.aspose.slides.internal.drawing2.SolidBrush(ArgbColor.getDefault().cloneValue());
        }
    }
}
