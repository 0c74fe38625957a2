package com.aspose.slides;

/**
 * What the formatting of a geometry shape is drawn from, as the PPT metro-blob reader tests it
 * (an inference from that reader's use): the shape's own formats alone, or a shape style (the
 * style element of the shape's XML) behind them.
 */
final class ShapeStyleInfo
{
    private final GeometryShape shape;

    ShapeStyleInfo(GeometryShape shape)
    {
        this.shape = shape;
    }

    /**
     * The source of the shape's formatting.
     */
    final Source getSource()
    {
        return new Source();
    }

    /**
     * The source of the formatting, read from the shape each time it is asked.
     */
    final class Source
    {
        /**
         * Inference: 1 when the shape has a shape style (style references into the theme) of its
         * own, so its formats can be reset to them; 0 when only its own formats apply.
         */
        final int getType()
        {
            return shape.getShapeStyle() != null ? 1 : 0;
        }
    }
}
