/*
 * Base for positioned layout elements: each keeps a location, a name, a label, an id and a parent
 * shape, and each subclass reports its extent through measure.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.StringHelper;

public abstract class LayoutElement extends Node2 {

    private String name2;
    private PointD bounds = PointD.Empty.copy();
    private boolean visible = true;
    private String label = StringHelper.EMPTY;

    private ShapeNode parent2 = null;
    private boolean hasParent = false;
    private String elementId;


    protected LayoutElement(PointD location, String name) {
        location.copyTo(this.bounds);
        this.name2 = name;
    }

    protected LayoutElement() {
    }

    /**
     * Returns the stored location point itself, not a copy, so a caller that changes it moves the
     * element.
     */
    public final PointD getBounds() {
        return this.bounds;
    }

    /**
     * Sets this element's location from value: value's coordinates are copied into the element's
     * own point.
     */
    public final void copyBoundsTo(PointD value) {
        value.copyTo(this.bounds);
    }

    public abstract FloatRectangle measure();

    public final String getName2() {
        return this.name2;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    /**
     * Id of the source node this element collects text for; null until setElementId.
     */
    public final String getId() {
        return this.elementId;
    }

    public final void setElementId(String value) {
        this.elementId = value;
    }

    public final ShapeNode getParent2() {
        return this.parent2;
    }

    public final void setParent(ShapeNode parent) {
        this.parent2 = parent;
        // hasParent is kept in step with the parent field, so passing null clears both.
        this.hasParent = this.parent2 != null;
    }
}
