package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

class SlideContext {
    private com.aspose.slides.internal.packaging.PackagePart handler;
    private BaseSlideData baseSlideData;
    private PresentationHandler parts;
    /**
     * Ids start at 1, so nextId returns 0 only after the counter wraps.
     */
    private long nextShapeId = 1;
    /**
     * Ids of shapes
     */
    private final Dictionary<IShape, Long> shapeIds;

    private com.aspose.slides.internal.packaging.PackagePart targetSlide;

    private Dictionary<ISlideComponent, Integer> componentIndexes;
    private List<String> usedNames = new List<String>();

    SlideContext(final IBaseSlide baseSlide, final PresentationHandler parts, final com.aspose.slides.internal.packaging.PackagePart slide) {
        this.parts = parts;
        this.handler = slide;
        baseSlideData = ((BaseSlide) baseSlide).getSlideData();
        shapeIds = new Dictionary<IShape, Long>();
        componentIndexes = new Dictionary<ISlideComponent, Integer>();
    }

    public final PresentationHandler getHandler() {
        return parts;
    }

    public final com.aspose.slides.internal.packaging.PackagePart getSlide() {
        return handler;
    }

    public final com.aspose.slides.internal.packaging.PartCollection getSlideParts() {
        return handler.getPartCollection();
    }

    /**
     * Returns the current value and then advances the counter.
     */
    final long nextId() {
        return nextShapeId++;
    }

    final void registerShapeId(final IShape shape, final long id) {
        shapeIds.addItem(shape, id);
        // Compares as unsigned 32-bit values, so the next id always exceeds any registered id. For
        // example, registering 7 while next is 3 makes next 8, and registering 0xFFFFFFFF wraps
        // next to 0.
        if (((nextShapeId) & 0xFFFFFFFFL) <= ((id) & 0xFFFFFFFFL)) {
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
     * The index comes from the PresentationHandler's counter, not from this context, and is
     * recorded against the component.
     */
    final int assignComponentIndex(final ISlideComponent key) {
        final int current = getHandler().nextComponentIndex();
        componentIndexes.addItem(key, current);
        return current;
    }

    final com.aspose.slides.internal.packaging.PackagePart getSlideTarget() {
        return targetSlide;
    }

    final void setSlideTarget(com.aspose.slides.internal.packaging.PackagePart value) {
        targetSlide = value;
    }

    final List<String> getUsedNames() {
        return usedNames;
    }

}
