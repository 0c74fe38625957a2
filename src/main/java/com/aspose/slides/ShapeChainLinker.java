/*
 * Temporarily replaces a renderer's bounds and restores them afterwards, unwrapping a
 * HyperlinkPortionRenderer to its target while the swap lasts. linkShape and restoreLink act on a
 * caller-held one-element array. relinkShape and unlinkShape act on the chart style of the
 * ChartAxisModel given to the constructor. pendingState keeps the saved bounds and linkedShape
 * keeps the wrapper, so each link call must be undone by its partner on the same instance.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.elements.ShapeNode;

class ShapeChainLinker {

    ShapeChainLinker(ChartAxisModel shape) {
        this.shapeContext = shape;
    }

    /**
     * Leaves shapeContext null, so relinkShape and unlinkShape cannot be used with this instance.
     */
    ShapeChainLinker() {
    }

    final void linkShape(BaseRenderer[] shape, FloatRectangle box) {
        if (TypeCasts.isInstance2(shape[0], HyperlinkPortionRenderer.class)) {
            this.linkedShape = (HyperlinkPortionRenderer)shape[0];
            // The slot is rewritten, so the caller works on the target until restoreLink puts the
            // wrapper back.
            shape[0] = linkedShape.getTarget();
        }
        shape[0].getBounds().copyTo(this.pendingState);
        shape[0].setBounds(box.copy());
    }

    final void relinkShape(FloatRectangle boundsRect) {
        FloatRectangle box = new FloatRectangle(boundsRect.getX(), boundsRect.getY(), boundsRect.getWidth(),
            boundsRect.getHeight());

        if (TypeCasts.isInstance2(shapeContext.getChartStyle(), HyperlinkPortionRenderer.class)) {
            this.linkedShape = (HyperlinkPortionRenderer)shapeContext.getChartStyle();
            this.shapeContext.setChartStyle(linkedShape.getTarget());
            // When a wrapper was unwrapped, the box first passes through the target's transform
            // before it becomes the new bounds.
            shapeContext.getChartStyle().getTransform().transformRect(box.copy()).copyTo(box);
        }
        this.shapeContext.getChartStyle().getBounds().copyTo(this.pendingState);
        this.shapeContext.getChartStyle().setBounds(box.copy());
    }

    final void restoreLink(BaseRenderer[] shape) {
        if (linkedShape != null) {
            ShapeNode rootNode = TypeCasts.cast(shape[0], HyperlinkPortionRenderer.class).getNode();
            // With a wrapper, the current node is copied into the wrapper's node, and the saved
            // bounds are not reapplied.
            linkedShape.getNode().assign(rootNode);
            shape[0] = linkedShape;
        } else
            shape[0].setBounds(pendingState.copy());
    }

    final void unlinkShape() {
        if (linkedShape != null) {
            ShapeNode rootNode = TypeCasts.cast(this.shapeContext.getChartStyle(),
                HyperlinkPortionRenderer.class).getNode();
            linkedShape.getNode().assign(rootNode);
            this.shapeContext.setChartStyle(linkedShape);
        } else
            this.shapeContext.getChartStyle().setBounds(pendingState.copy());
    }

    private ChartAxisModel shapeContext;
    private com.aspose.slides.internal.drawing2.FloatRectangle pendingState
        = new com.aspose.slides.internal.drawing2.FloatRectangle();
    private HyperlinkPortionRenderer linkedShape;
}
