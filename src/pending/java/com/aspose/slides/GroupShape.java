package com.aspose.slides;

/**
 * A shape holding other shapes; a slide's shape tree is one too (it then lies in no collection).
 */
public class GroupShape extends Shape implements IGroupShape
{
    /**
     * The child shapes.
     */
    final ShapeCollection shapeCollection;

    GroupShape()
    {
        this(null);
    }

    GroupShape(PresentationParent parent)
    {
        super(parent, new GroupShapeLock());
        shapeCollection = new ShapeCollection(this);
    }

    @Override
    public final IShapeCollection getShapes()
    {
        return shapeCollection;
    }

    final ShapeCollection getShapeCollection()
    {
        return shapeCollection;
    }

    /**
     * The group's version includes the versions of its children.
     */
    @Override
    public long getVersion()
    {
        long v = super.getVersion();
        for (IShape child : shapeCollection)
        {
            v = (v + (((Shape) child).getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        }
        return v;
    }

    @Override
    void render(BaseRenderer context, SlideRenderState slideState, InterruptionToken token)
    {
        if (getHidden())
            return;
        for (IShape child : shapeCollection)
        {
            ((Shape) child).render(context, slideState, token);
        }
    }
}
