package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

/**
 * Line and effect format of chart lines (gridlines, series lines, drop lines, high-low lines),
 * with the extension list of their shape properties kept for writing back.
 */
class ChartLinesFormat implements IChartLinesFormat, PresentationParent {
    private final PresentationParent parent;
    private final LineFormatImpl line;
    private final EffectFormatImpl effect;
    private final ExtensionListHolder extensions = new ExtensionListHolder();

    ChartLinesFormat(PresentationParent parent) {
        this.parent = parent;
        this.line = new LineFormatImpl(this);
        this.effect = new EffectFormatImpl(this);
    }

    @Override
    public final ILineFormat getLine() {
        return line;
    }

    @Override
    public final IEffectFormat getEffect() {
        return effect;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    final ExtensionListHolder getExtensions() {
        return extensions;
    }

    final ExtensionListHolder getNativeLines() {
        return extensions;
    }

    /** The extension list element read with the lines. */
    static final class ExtensionListHolder {
        private ElementBase2 extLst;

        final void setExtLst(ElementBase2 value) {
            extLst = value;
        }

        final ElementBase2 get() {
            return extLst;
        }

        final ElementBase2 getNativeElement() {
            return extLst;
        }
    }
}
