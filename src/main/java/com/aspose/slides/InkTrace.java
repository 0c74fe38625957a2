/*
 * Gathers what one ink definitions block declares and draws into eleven lists, each created with
 * the instance and owned by it. The getters return these same live lists, so callers fill and read
 * them in place, since there are no setters. Elements of the other ink classes name each other
 * only by id strings, such as a group's contextRef and brushRef or a view's traceDataRef, and
 * nothing here links those ids to list entries.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * One definitions block of an ink document: the brushes, canvases, contexts, sources, channel
 * formats and mappings it declares, and the strokes, groups and views drawn with them.
 */
class InkTrace
{
    /**
     * The block's brushes are kept as StrokeProperties entries.
     */
    private final List<StrokeProperties> brushes = new List<StrokeProperties>();
    private final List<InkCanvasData> canvases = new List<InkCanvasData>();
    private final List<InkCanvasTransformData> canvasTransforms = new List<InkCanvasTransformData>();
    private final List<InkContextData> contexts = new List<InkContextData>();
    private final List<InkSourceData> inkSources = new List<InkSourceData>();
    private final List<InkMappingData> mappings = new List<InkMappingData>();
    private final List<InkMetadata> timestamps = new List<InkMetadata>();
    /**
     * Strokes drawn directly in the block; each InkStrokeGroup keeps its own separate stroke list.
     */
    private final List<InkStroke> traceElements = new List<InkStroke>();
    private final List<ChannelSet> traceFormats = new List<ChannelSet>();
    private final List<InkStrokeGroup> traceGroups = new List<InkStrokeGroup>();
    /**
     * Views declared at block level; each group has its own point-set list as well.
     */
    private final List<InkPointSet> traceViews = new List<InkPointSet>();

    final List<StrokeProperties> getBrushes() { return brushes; }

    final List<InkCanvasData> getCanvases() { return canvases; }

    final List<InkCanvasTransformData> getCanvasTransforms() { return canvasTransforms; }

    final List<InkContextData> getContexts() { return contexts; }

    final List<InkSourceData> getInkSources() { return inkSources; }

    final List<InkMappingData> getMappings() { return mappings; }

    final List<InkMetadata> getTimestamps() { return timestamps; }

    final List<InkStroke> getTraceElements() { return traceElements; }

    final List<ChannelSet> getTraceFormats() { return traceFormats; }

    final List<InkStrokeGroup> getTraceGroups() { return traceGroups; }

    final List<InkPointSet> getTraceViews() { return traceViews; }
}
