package com.aspose.slides;

/**
 * An ink canvas transform: the mapping from a context's coordinates to the canvas, and whether it
 * can be inverted.
 */
class InkCanvasTransformData
{
    private String id;
    private boolean invertible;
    private InkMappingData mapping;

    final String getId() { return id; }

    final void setId(String value) { id = value; }

    final boolean isInvertible() { return invertible; }

    final void setInvertible(boolean value) { invertible = value; }

    final InkMappingData getMapping() { return mapping; }

    final void setMapping(InkMappingData value) { mapping = value; }
}
