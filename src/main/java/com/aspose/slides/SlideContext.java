/*
 * Tracks per-slide state while a slide is exported to a PPTX package. It holds the slide's package
 * item and relationships, a shape-id map, component indexes, a target package item and a list of
 * used names. Shape ids come from a counter that starts at 1 and that registerShapeId keeps above
 * each registered id.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

class SlideContext {
    /**
     * Despite its name this holds the slide's package item, returned by getSlide, while getHandler
     * returns the PptxMediaExporter held in parts.
     */
    private com.aspose.slides.internal.opc.PackageItem handler;
    private SlideInfo baseSlideData;
    private PptxMediaExporter parts;
    private long nextShapeId = 1;
    /**
     * Ids of shapes
     */
    private final Dictionary<IShape, Long> shapeIds;

    private com.aspose.slides.internal.opc.PackageItem targetSlide;

    private Dictionary<ISlideComponent, Integer> componentIndexes;
    private List<String> usedNames = new List<String>();

    SlideContext(final IBaseSlide baseSlide, final PptxMediaExporter parts, final com.aspose.slides.internal.opc.PackageItem slide) {
        this.parts = parts;
        this.handler = slide;
        baseSlideData = ((BaseSlide) baseSlide).getSlideInfo();
        shapeIds = new Dictionary<IShape, Long>();
        componentIndexes = new Dictionary<ISlideComponent, Integer>();
    }

    public final PptxMediaExporter getHandler() {
        return parts;
    }

    public final com.aspose.slides.internal.opc.PackageItem getSlide() {
        return handler;
    }

    public final com.aspose.slides.internal.opc.RelationshipCollection getSlideParts() {
        return handler.getRelationships();
    }

    /**
     * Returns the current value and then increments it, so the first call gives 1 and the next
     * gives 2.
     */
    final long nextId() {
        return nextShapeId++;
    }

    final void registerShapeId(final IShape shape, final long id) {
        shapeIds.addItem(shape, id);
        // Both sides are compared as unsigned 32-bit values. With a counter of 3, registering id 7
        // moves it to 8, while registering id 2 leaves it at 3. Later nextId calls therefore never
        // return an id at or below a registered one.
        if (((nextShapeId) & 0xFFFFFFFFL) <= ((id) & 0xFFFFFFFFL)) {
            // The mask wraps at 32 bits, so registering 0xFFFFFFFF resets the counter to 0.
            nextShapeId = (((id) & 0xFFFFFFFFL) + (1L)) & 0xFFFFFFFFL;
        }
    }

    final Dictionary<IShape, Long> getShapeIds() {
        return shapeIds;
    }

    final Dictionary<ISlideComponent, Integer> getComponentIndexes() {
        return componentIndexes;
    }

    /**
     * The index comes from the PptxMediaExporter's counter, not from this context, and is
     * recorded against the component.
     */
    final int assignComponentIndex(final ISlideComponent key) {
        // The exporter's counter is shared beyond this slide context, so indexes grow across every
        // context that uses the same exporter.
        final int current = getHandler().nextComponentIndex();
        componentIndexes.addItem(key, current);
        return current;
    }

    final com.aspose.slides.internal.opc.PackageItem getSlideTarget() {
        return targetSlide;
    }

    final void setSlideTarget(com.aspose.slides.internal.opc.PackageItem value) {
        targetSlide = value;
    }

    final List<String> getUsedNames() {
        return usedNames;
    }

}
