/*
 * Represents an axis title that sits under its axis in the parent chain and reaches the chart,
 * slide and presentation by walking up from that axis. Every position and size call passes
 * straight to an ElementLayoutHolder built once in the constructor. The override text frame and
 * the chart text format are created on first use and reused afterwards. The constructor must store
 * the axis before anything else, because the layout holder is built from getChart(), which
 * searches upward from the axis.
 */
package com.aspose.slides;

/**
 * Title of one axis. Its position comes from its own ChartLayoutable, and its text can be replaced
 * through a separate text frame. Its immediate parent is the axis.
 */
class AxisTitle implements IChartTitle, ILayoutable, IOverridableText, PresentationParent {
    private Axis axis;
    private Chart chart;
    private ElementLayoutHolder layout;
    private TextFrame textFrame;
    private IFormat format;
    private boolean visible;
    private boolean overlay;
    private ChartTextFormat textFormat;

    AxisTitle(Axis parentAxis) {
       axis = parentAxis;
        // Runs after axis is assigned, because getChart() searches upward from axis and needs it
        // set first.
        layout = new ElementLayoutHolder(getChart());
        format = new ShapeFormat(this);
    }

    ElementLayoutHolder getLayout() {
        return layout;
    }

    @Override
    public PresentationParent getParent_Immediate() {
        return axis;
    }

    @Override
    public IChart getChart() {
        // The lookup result is kept only when it is non-null, so while no Chart ancestor is found
        // every call searches again.
        if (chart == null) {
            Chart[] node = new Chart[] { chart };
            ParentLookup.findAncestor(Chart.class, axis, node);
            chart = node[0];
        }
        return chart;
    }

    @Override
    public IBaseSlide getSlide() {
        return getChart() != null ? getChart().getSlide() : null;
    }

    @Override
    public IPresentation getPresentation() {
        return getChart() != null ? getChart().getPresentation() : null;
    }

    @Override
    public float getX() {
        return getLayout().getX();
    }

    @Override
    public void setX(float value) {
        getLayout().setX(value);
    }

    @Override
    public float getY() {
        return getLayout().getY();
    }

    @Override
    public void setY(float value) {
        getLayout().setY(value);
    }

    @Override
    public float getWidth() {
        return getLayout().getWidth();
    }

    @Override
    public void setWidth(float value) {
        getLayout().setWidth(value);
    }

    @Override
    public float getHeight() {
        return getLayout().getHeight();
    }

    @Override
    public void setHeight(float value) {
        getLayout().setHeight(value);
    }

    @Override
    public float getRight() {
        return getLayout().getRight();
    }

    @Override
    public float getBottom() {
        return getLayout().getBottom();
    }

    public ITextFrame addTextFrameForOverriding(String text) {
        // The frame is made once and later calls reuse it, so the same object is returned each
        // time with all its paragraphs replaced by the new plain text.
        if (textFrame == null) {
            textFrame = new TextFrame(this);
        }

        ((ParagraphCollection) textFrame.getParagraphs()).setPlainText(text);
        return textFrame;
    }

    public ITextFrame getTextFrameForOverriding() {
        return textFrame;
    }

    public final IChartTextFormat getTextFormat() {
        if (this.textFormat == null) {
            this.textFormat = new ChartTextFormat(this);
         }

        return this.textFormat;
    }

    public IFormat getFormat() {
        return format;
    }

    /** Whether the title may overlap the plot area. */
    public boolean getOverlay() {
        // Defaults to false, as does visible, since the constructor sets neither.
        return overlay;
    }

    public void setOverlay(boolean value) {
        overlay = value;
    }

    boolean isVisible() {
        return visible;
    }

    void setVisible(boolean visible) {
        this.visible = visible;
    }

    Axis getAxis() {
        return axis;
    }
}
