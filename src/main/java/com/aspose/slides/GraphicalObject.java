package com.aspose.slides;

/**
 * Base of the shapes that live in a graphic frame (chart, table, ink and the other frames). The
 * frame's own data object is given by the subclass at construction and handed back unchanged by
 * getBacking and createSlideFrame, so a subclass may cast it back to its own data type.
 */
public class GraphicalObject extends Shape implements IGraphicalObject, PresentationParent
{
    private final PresentationParent parentImmediate;
    private final ShapeLockTarget backing;
    private final ShapeProperties properties = new ShapeProperties();

    GraphicalObject(PresentationParent parentImmediate)
    {
        this(parentImmediate, new ShapeLockTarget());
    }

    GraphicalObject(PresentationParent parentImmediate, ShapeLockTarget backing)
    {
        super(parentImmediate, new GraphicalObjectLock());
        this.parentImmediate = parentImmediate;
        this.backing = backing;
    }

    /**
     * The object directly above this frame (its shape collection).
     */
    public PresentationParent getParent_Immediate()
    {
        return parentImmediate;
    }

    /**
     * The PPTX extension lists of the frame, kept for writing back.
     */
    final ShapeProperties getProperties()
    {
        return properties;
    }

    /**
     * The frame's data object, as given at construction.
     */
    ShapeLockTarget getBacking()
    {
        return backing;
    }

    /**
     * The frame's data object, as given at construction.
     */
    ShapeLockTarget createSlideFrame()
    {
        return backing;
    }

    /**
     * The frame's data object where it is a shape record, else null.
     */
    ShapeRecord getTableBacking()
    {
        return backing instanceof ShapeRecord ? (ShapeRecord) backing : null;
    }

    /**
     * The frame's data object where it is a shape record, else null.
     */
    ShapeRecord createShapeBounds()
    {
        return getTableBacking();
    }

    /**
     * The lock of this frame: the shape's lock object.
     */
    @Override
    public GraphicalObjectLock getGraphicalObjectLock()
    {
        return (GraphicalObjectLock) getShapeLock();
    }
}
