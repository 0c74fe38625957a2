/*
 * Holds the normal-view settings as plain fields with no range checks: two bar states, the
 * single-view, snap and outline-icon flags, and one RestoredProperties object each for the left
 * and top panes. The pane objects are created once and handed out by their getters, so callers
 * change them in place rather than replacing them. Two setters take Object and unbox it to
 * boolean.
 */
package com.aspose.slides;

/**
 * The normal view: the state of its two splitter bars, the sizes the side and top panes return to,
 * and its display options. Spec defaults: outline icons shown, panes auto-adjusted.
 */
final class NormalViewProperties implements INormalViewProperties {
    /**
     * The size a pane returns to when restored, and whether it adjusts with the window.
     */
    static final class RestoredProperties implements INormalViewRestoredProperties {
        /**
         * Auto-adjust starts on and the dimension size at 0 until set.
         */
        private boolean autoAdjust = true;
        private float dimensionSize;

        @Override
        public final boolean getAutoAdjust() {
            return autoAdjust;
        }

        @Override
        public final void setAutoAdjust(boolean value) {
            autoAdjust = value;
        }

        @Override
        public final float getDimensionSize() {
            return dimensionSize;
        }

        @Override
        public final void setDimensionSize(float value) {
            dimensionSize = value;
        }
    }

    private int horizontalBarState;
    private int verticalBarState;
    private boolean preferSingleView;
    /**
     * showOutlineIcons starts true, the other flags start false, and both bar states start at 0.
     */
    private boolean showOutlineIcons = true;
    private boolean snapVerticalSplitter;
    /**
     * Final, so getRestoredLeft and getRestoredTop return the same instance on every call.
     */
    private final RestoredProperties restoredLeft = new RestoredProperties();
    private final RestoredProperties restoredTop = new RestoredProperties();

    @Override
    public final int getHorizontalBarState() {
        return horizontalBarState;
    }

    @Override
    public final void setHorizontalBarState(int value) {
        horizontalBarState = value;
    }

    @Override
    public final int getVerticalBarState() {
        return verticalBarState;
    }

    @Override
    public final void setVerticalBarState(int value) {
        verticalBarState = value;
    }

    @Override
    public final boolean getPreferSingleView() {
        return preferSingleView;
    }

    @Override
    public final void setPreferSingleView(Object value) {
        // The cast unboxes value, so null throws a NullPointerException and a non-Boolean a
        // ClassCastException, leaving the field unchanged.
        preferSingleView = (Boolean) value;
    }

    @Override
    public final boolean getShowOutlineIcons() {
        return showOutlineIcons;
    }

    @Override
    public final void setShowOutlineIcons(boolean value) {
        showOutlineIcons = value;
    }

    @Override
    public final boolean getSnapVerticalSplitter() {
        return snapVerticalSplitter;
    }

    @Override
    public final void setSnapVerticalSplitter(Object value) {
        // Same unboxing as setPreferSingleView: null or a non-Boolean throws.
        snapVerticalSplitter = (Boolean) value;
    }

    @Override
    public final INormalViewRestoredProperties getRestoredLeft() {
        return restoredLeft;
    }

    @Override
    public final INormalViewRestoredProperties getRestoredTop() {
        return restoredTop;
    }
}
