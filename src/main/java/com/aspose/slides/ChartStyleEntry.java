package com.aspose.slides;

/**
 * One entry of a chart style part (for example the style of the data labels or of the value
 * axis): its text format, shape format, style references (line, fill, effect and font with their
 * colors) and the style color index of each reference (-2 none, -1 auto).
 */
class ChartStyleEntry implements PresentationParent {
    private final ChartStyleState owner;
    private final ChartTextFormat textFormat;
    private final ShapeFormat format;
    private final ShapeStyle styleElement;
    private final ColorIndexHolder lineColorHolder = new ColorIndexHolder();
    private final ColorIndexHolder fillColorHolder = new ColorIndexHolder();
    private final ColorIndexHolder effectColorHolder = new ColorIndexHolder();
    private final ColorIndexHolder fontColorHolder = new ColorIndexHolder();

    ChartStyleEntry(ChartStyleState owner) {
        this.owner = owner;
        this.textFormat = new ChartTextFormat(this);
        this.format = new ShapeFormat(this);
        this.styleElement = new ShapeStyle(this);
    }

    /** The chart whose style this is. */
    @Override
    public final PresentationParent getParent_Immediate() {
        return owner.getChart();
    }

    /** The style state this entry belongs to. */
    final ChartStyleState getStyleContext() {
        return owner;
    }

    final ChartTextFormat getTextFormat() {
        return textFormat;
    }

    final ShapeFormat getFormat() {
        return format;
    }

    final ShapeStyle getStyleElement() {
        return styleElement;
    }

    final ColorIndexHolder getLineColorHolder() {
        return lineColorHolder;
    }

    final ColorIndexHolder getFillColorHolder() {
        return fillColorHolder;
    }

    final ColorIndexHolder getEffectColorHolder() {
        return effectColorHolder;
    }

    final ColorIndexHolder getFontColorHolder() {
        return fontColorHolder;
    }

    /** A style color index; -2 while no style color is given. */
    static final class ColorIndexHolder {
        private int value = -2;

        final void setValue(int value) {
            this.value = value;
        }

        final int getValue() {
            return value;
        }

        /** True while no style color is given (-2). */
        final boolean isNone() {
            return value == -2;
        }

        /** True for the automatic color (-1), which is the placeholder color itself. */
        final boolean isOverridden() {
            return value == -1;
        }

        /** The style color index. */
        final int getColorIndex() {
            return value;
        }
    }
}
