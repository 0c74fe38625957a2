package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Converts a legacy diagram for the binary writer: the diagram's drawing group is written as a
 * group shape, each of its shapes converted under it.
 */
class DiagramShapeHandler extends GroupShapeConverter
{
    private final LegacyDiagram diagram;

    DiagramShapeHandler(LegacyDiagram diagram, GroupShapeConverter parent)
    {
        super(diagram.getGroupShape(), parent);
        this.diagram = diagram;
    }

    /**
     * Converts the shapes in collection order; each adds itself under this converter.
     */
    final void addGroupShapes(IShapeCollection shapes)
    {
        for (int i = 0; i < shapes.size(); i++)
        {
            addShape(shapes.get_Item(i));
        }
    }

    /**
     * The legacy diagram being converted.
     */
    final LegacyDiagram getOwner()
    {
        return diagram;
    }

    /**
     * The converters of the diagram's shapes, in the order they were added.
     */
    final List<ShapeEffectHolder> getChildShapes()
    {
        return getGroupItems();
    }
}
