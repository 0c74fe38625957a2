package com.aspose.slides;

/**
 * Helpers over shape collections.
 */
class ShapeCollectionHelper
{
    /**
     * Makes target hold copies of the shapes of source, in source order: the shapes target had
     * are removed first. A collection cannot be synchronized with itself, since clearing it would
     * lose the source.
     */
    static void syncShapes(IShapeCollection target, IShapeCollection source)
    {
        if (target == source)
        {
            throw new IllegalArgumentException("A shape collection cannot be synchronized with itself.");
        }

        target.clear();
        for (int i = 0; i < source.size(); i++)
        {
            target.addClone(source.get_Item(i));
        }
    }
}
