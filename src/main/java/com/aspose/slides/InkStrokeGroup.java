package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * A named group of ink strokes with its nested groups, views, annotations and attributes; the
 * context and brush are given by reference.
 */
class InkStrokeGroup
{
    private String name;
    private String contextRef;
    private String brushRef;
    private final List<InkStrokeGroup> strokeGroups = new List<InkStrokeGroup>();
    private final List<InkStroke> strokes = new List<InkStroke>();
    private final List<InkPointSet> pointSets = new List<InkPointSet>();
    private final List<InkAnnotationData> annotations = new List<InkAnnotationData>();
    private final List<InkAttributes> attributes = new List<InkAttributes>();

    final String getName() { return name; }

    final void setName(String value) { name = value; }

    final String getContextRef() { return contextRef; }

    final void setContextRef(String value) { contextRef = value; }

    final String getBrushRef() { return brushRef; }

    final void setBrushRef(String value) { brushRef = value; }

    /**
     * The nested groups, in document order.
     */
    final List<InkStrokeGroup> getStrokeGroups() { return strokeGroups; }

    final List<InkStroke> getStrokes() { return strokes; }

    final List<InkPointSet> getPointSets() { return pointSets; }

    final List<InkAnnotationData> getAnnotations() { return annotations; }

    final List<InkAttributes> getAttributes() { return attributes; }
}
