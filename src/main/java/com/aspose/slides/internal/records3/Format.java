/*
 * Bundles text and drawing formatting as a Node2: numeric settings for size, colour, alignment,
 * spacing, indent, tabs, margin and opacity, plus references to a Fill, a Code used as border, a
 * Shadow, an Outline and a TransformMatrix stored as font. It only holds state; Segment in this
 * package keeps one as its style. Each value is written on its own with no cross-checks, so the
 * order of setter calls does not matter.
 */
package com.aspose.slides.internal.records3;

public class Format extends Node2 {
    private com.aspose.slides.internal.emfplus.TransformMatrix font;

    public final com.aspose.slides.internal.emfplus.TransformMatrix getFont() {
        return this.font;
    }

    public final void setFont(com.aspose.slides.internal.emfplus.TransformMatrix value) {
        this.font = value;
    }

    private int size;

    public final int getSize() {
        return this.size;
    }

    public final void setSize(int value) {
        this.size = value;
    }

    /**
     * Color is kept as a raw int; no channel packing or range is enforced here.
     */
    private int color;

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int value) {
        this.color = value;
    }

    private int align;

    public final int getAlign() {
        return this.align;
    }

    public final void setAlign(int value) {
        this.align = value;
    }

    private float spacing;

    public final float getSpacing() {
        return this.spacing;
    }

    public final void setSpacing(float value) {
        this.spacing = value;
    }

    private int indent;

    public final int getIndent() {
        return this.indent;
    }

    public final void setIndent(int value) {
        this.indent = value;
    }

    private int tabs;

    public final int getTabs() {
        return this.tabs;
    }

    public final void setTabs(int value) {
        this.tabs = value;
    }

    private float margin;

    public final float getMargin() {
        return this.margin;
    }

    public final void setMargin(float value) {
        this.margin = value;
    }

    /**
     * Fill, border, shadow and outline are kept by reference, so one object passed to several
     * Format instances is shared, and a change to it shows in all of them.
     */
    private Fill fill;

    public final Fill getFill() {
        return this.fill;
    }

    public final void setFill(Fill value) {
        this.fill = value;
    }

    private int opacity;

    public final int getOpacity() {
        return this.opacity;
    }

    public final void setOpacity(int value) {
        this.opacity = value;
    }

    private Code border;

    public final Code getBorder() {
        return this.border;
    }

    public final void setBorder(Code value) {
        this.border = value;
    }

    private Shadow shadow;

    public final Shadow getShadow() {
        return this.shadow;
    }

    public final void setShadow(Shadow value) {
        this.shadow = value;
    }

    private Outline outline;

    public final Outline getOutline() {
        return this.outline;
    }

    public final void setOutline(Outline value) {
        this.outline = value;
    }

}
