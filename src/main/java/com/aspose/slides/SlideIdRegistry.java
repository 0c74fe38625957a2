package com.aspose.slides;

/**
 * Keeps the shape ids of a slide unique after a load: a shape left without an id (0) gets the
 * slide's next free id.
 */
final class SlideIdRegistry
{
    /** Gives every shape of the slide's tree, group members included, whose id is 0 a new id. */
    final void renumberAll(BaseSlide slide)
    {
        renumber(slide.getShapes(), slide);
    }

    private static void renumber(IShapeCollection shapes, BaseSlide slide)
    {
        for (int i = 0; i < shapes.size(); i++)
        {
            Shape shape = (Shape) shapes.get_Item(i);
            if (shape.getShapeId() == 0)
                shape.setId(slide.getCurrentShapeId());
            if (shape instanceof GroupShape)
                renumber(((GroupShape) shape).getShapes(), slide);
        }
    }
}
