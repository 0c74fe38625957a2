/*
 * Converts between an InkTrace, the model of one InkML definitions block, and that block's named
 * children. Reading dispatches each child by name through tagNames to a per-kind converter, which
 * also receives the owning ink. The converter fills a new model object, which is appended to the
 * matching list on the trace. Writing walks the trace's lists in a fixed order and appends one
 * named element per item to the definitions element. InkDocumentSerializer calls each method once
 * per definitions block.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class InkTraceContentSerializer {
    /**
     * Table order fixes the case numbers below, from brush at 0 to traceView at 10. This
     * alphabetical order differs from the order writeTraceContent emits, so moving a name here
     * changes only how elements are read.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable tagNames
            = new com.aspose.slides.internal.xmlnames.AttributeNameTable("brush", "canvas", "canvasTransform",
            "context", "inkSource", "mapping", "timestamp", "trace", "traceFormat", "traceGroup", "traceView");

    /**
     * Each child adds exactly one item to one list, in document order. For example, a block
     * holding brush, brush, trace leaves two brushes and one trace element on the trace. A null
     * block leaves the trace untouched.
     */
    public static void readTraceContent(Ink ink, InkTrace trace, com.aspose.slides.internal.odf.InkDefinitionsElement obj) {
        if (obj == null) return;
        for (com.aspose.slides.internal.odf.NamedValue value : obj.getItems()) {
            switch (tagNames.indexOf(value.getName())) {
                case 0: { // brush
                    StrokeProperties brush = new StrokeProperties();
                    // Each read converter takes the ink as well as the new object, while the write
                    // converters take only the model object and the element.
                    BrushConverter.readBrush(ink, brush, com.aspose.slides.internal.xmlnames.TypeCasts.cast(value.getValue(), com.aspose.slides.internal.odf.BrushElement.class));
                    trace.getBrushes().addItem(brush);
                    break;
                }
                case 1: { // canvas
                    InkCanvasData canvasData = new InkCanvasData();
                    CanvasConverter.readCanvas(ink, canvasData, com.aspose.slides.internal.xmlnames.TypeCasts.cast(value.getValue(), com.aspose.slides.internal.odf.CanvasElement.class));
                    trace.getCanvases().addItem(canvasData);
                    break;
                }
                case 2: { // canvasTransform
                    InkCanvasTransformData transformData = new InkCanvasTransformData();
                    // canvasTransform content is cast to MappingElement, the type
                    // writeTraceContent creates for it, not to ChannelMappingElement, which is
                    // used for mapping.
                    TransformConverter.readCanvasTransform(ink, transformData, com.aspose.slides.internal.xmlnames.TypeCasts.cast(value.getValue(), com.aspose.slides.internal.odf.MappingElement.class));
                    trace.getCanvasTransforms().addItem(transformData);
                    break;
                }
                // Unlike a top-level context in InkDocumentSerializer, a context inside
                // definitions is read and kept.
                case 3: { // context
                    InkContextData contextData = new InkContextData();
                    ContextConverter.readContext(ink, contextData, com.aspose.slides.internal.xmlnames.TypeCasts.cast(value.getValue(), com.aspose.slides.internal.odf.InkContextElement.class));
                    trace.getContexts().addItem(contextData);
                    break;
                }
                case 4: { // inkSource
                    InkSourceData sourceData = new InkSourceData();
                    InkPropertyConverter.readPropertyList(ink, sourceData, com.aspose.slides.internal.xmlnames.TypeCasts.cast(value.getValue(), com.aspose.slides.internal.odf.InkSourceElement.class));
                    trace.getInkSources().addItem(sourceData);
                    break;
                }
                case 5: { // mapping
                    InkMappingData mappingData = new InkMappingData();
                    MappingConverter.readMapping(ink, mappingData, com.aspose.slides.internal.xmlnames.TypeCasts.cast(value.getValue(), com.aspose.slides.internal.odf.ChannelMappingElement.class));
                    trace.getMappings().addItem(mappingData);
                    break;
                }
                case 6: { // timestamp
                    InkMetadata metadata = new InkMetadata();
                    // timestamp children become InkMetadata entries through TimestampConverter.
                    TimestampConverter.readTimestamp(ink, metadata, com.aspose.slides.internal.xmlnames.TypeCasts.cast(value.getValue(), com.aspose.slides.internal.odf.TimeElement.class));
                    trace.getTimestamps().addItem(metadata);
                    break;
                }
                // A nested trace goes to traceElements, a list separate from the ink's top-level
                // strokes.
                case 7: { // trace
                    InkStroke stroke = new InkStroke(ink);
                    TraceElementConverter.readTraceElement(ink, stroke, com.aspose.slides.internal.xmlnames.TypeCasts.cast(value.getValue(), com.aspose.slides.internal.odf.TraceElement.class));
                    trace.getTraceElements().addItem(stroke);
                    break;
                }
                case 8: { // traceFormat
                    ChannelSet channelSet = new ChannelSet();
                    // traceFormat builds a ChannelSet through GroupConverter.readTree; writing
                    // uses writeTree into a TraceFormat element.
                    GroupConverter.readTree(ink, channelSet, com.aspose.slides.internal.xmlnames.TypeCasts.cast(value.getValue(), com.aspose.slides.internal.odf.TraceFormat.class));
                    trace.getTraceFormats().addItem(channelSet);
                    break;
                }
                case 9: { // traceGroup
                    InkStrokeGroup strokeGroup = new InkStrokeGroup();
                    ShapeConverter.readShape(ink, strokeGroup, com.aspose.slides.internal.xmlnames.TypeCasts.cast(value.getValue(), com.aspose.slides.internal.odf.TraceGroup.class));
                    trace.getTraceGroups().addItem(strokeGroup);
                    break;
                }
                case 10: { // traceView
                    InkPointSet pointSet = new InkPointSet();
                    SpanConverter.readTraceView(ink, pointSet, com.aspose.slides.internal.xmlnames.TypeCasts.cast(value.getValue(), com.aspose.slides.internal.odf.TraceView.class));
                    trace.getTraceViews().addItem(pointSet);
                    break;
                }
                // A name outside the table reaches this default and throws; the exception
                // propagates out through readInkChildren.
                default: throw new NotImplementedException();
            }
        }
    }

    /**
     * Output order is fixed: canvas, canvasTransform, context, brush, inkSource, mapping,
     * timestamp, trace, traceGroup, traceFormat, traceView. A block read as brush then canvas is
     * therefore written with canvas first. Only settings receives output, and empty lists add
     * nothing.
     */
    public static void writeTraceContent(com.aspose.slides.internal.odf.InkmlRootParser root, InkTrace trace, com.aspose.slides.internal.odf.InkDefinitionsElement settings) {
        // Every section follows one pattern: skip an empty list, create a fresh element per item,
        // let the converter fill it, then append it under the tag name that readTraceContent maps
        // back to the same list.
        if (trace.getCanvases().size() > 0) {
            Iterator iterator = trace.getCanvases().iterator();
            try {
                while (iterator.hasNext()) {
                    InkCanvasData data = (InkCanvasData) iterator.next();
                    com.aspose.slides.internal.odf.CanvasElement element = new com.aspose.slides.internal.odf.CanvasElement();
                    CanvasConverter.writeCanvas(data, element);
                    // The name canvas must match table index 1, so that reading the block again
                    // puts this item back in getCanvases.
                    settings.addItem(new com.aspose.slides.internal.odf.NamedValue("canvas", element));
                }
            } finally {
                // Disposal in finally releases an IDisposable iterator even when a converter
                // throws partway through the list.
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        if (trace.getCanvasTransforms().size() > 0) {
            Iterator iterator = trace.getCanvasTransforms().iterator();
            try {
                while (iterator.hasNext()) {
                    InkCanvasTransformData data = (InkCanvasTransformData) iterator.next();
                    com.aspose.slides.internal.odf.MappingElement element = new com.aspose.slides.internal.odf.MappingElement();
                    TransformConverter.writeCanvasTransform(data, element);
                    // Written under canvasTransform, not mapping, so it is read back into canvas
                    // transforms rather than mappings.
                    settings.addItem(new com.aspose.slides.internal.odf.NamedValue("canvasTransform", element));
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        if (trace.getContexts().size() > 0) {
            Iterator iterator = trace.getContexts().iterator();
            try {
                while (iterator.hasNext()) {
                    InkContextData data = (InkContextData) iterator.next();
                    com.aspose.slides.internal.odf.InkContextElement element = new com.aspose.slides.internal.odf.InkContextElement();
                    ContextConverter.writeContext(data, element);
                    // Each context item becomes its own context element.
                    settings.addItem(new com.aspose.slides.internal.odf.NamedValue("context", element));
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        if (trace.getBrushes().size() > 0) {
            Iterator iterator = trace.getBrushes().iterator();
            try {
                while (iterator.hasNext()) {
                    StrokeProperties data = (StrokeProperties) iterator.next();
                    com.aspose.slides.internal.odf.BrushElement element = new com.aspose.slides.internal.odf.BrushElement();
                    BrushConverter.writeBrush(data, element);
                    // Brushes come fourth here even though brush is index 0 in the table; output
                    // order does not follow the table.
                    settings.addItem(new com.aspose.slides.internal.odf.NamedValue("brush", element));
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        if (trace.getInkSources().size() > 0) {
            Iterator iterator = trace.getInkSources().iterator();
            try {
                while (iterator.hasNext()) {
                    InkSourceData data = (InkSourceData) iterator.next();
                    com.aspose.slides.internal.odf.InkSourceElement element = new com.aspose.slides.internal.odf.InkSourceElement();
                    InkPropertyConverter.writePropertyList(data, element);
                    // The inkSource tag pairs with InkPropertyConverter in both directions:
                    // writePropertyList here and readPropertyList on read.
                    settings.addItem(new com.aspose.slides.internal.odf.NamedValue("inkSource", element));
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        if (trace.getMappings().size() > 0) {
            Iterator iterator = trace.getMappings().iterator();
            try {
                while (iterator.hasNext()) {
                    InkMappingData data = (InkMappingData) iterator.next();
                    com.aspose.slides.internal.odf.ChannelMappingElement element = new com.aspose.slides.internal.odf.ChannelMappingElement();
                    MappingConverter.writeMapping(data, element);
                    // Mappings use ChannelMappingElement, which is distinct from the
                    // MappingElement used for canvas transforms above.
                    settings.addItem(new com.aspose.slides.internal.odf.NamedValue("mapping", element));
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        if (trace.getTimestamps().size() > 0) {
            Iterator iterator = trace.getTimestamps().iterator();
            try {
                while (iterator.hasNext()) {
                    InkMetadata data = (InkMetadata) iterator.next();
                    com.aspose.slides.internal.odf.TimeElement element = new com.aspose.slides.internal.odf.TimeElement();
                    TimestampConverter.writeTimestamp(data, element);
                    // Timestamps precede trace elements in output, so a timestamp that followed a
                    // trace in the source moves ahead of it on write.
                    settings.addItem(new com.aspose.slides.internal.odf.NamedValue("timestamp", element));
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        if (trace.getTraceElements().size() > 0) {
            Iterator iterator = trace.getTraceElements().iterator();
            try {
                while (iterator.hasNext()) {
                    InkStroke data = (InkStroke) iterator.next();
                    com.aspose.slides.internal.odf.TraceElement element = new com.aspose.slides.internal.odf.TraceElement();
                    TraceElementConverter.writeTraceElement(data, element);
                    // Nested traces are written inside this definitions block, not as top-level
                    // trace elements of the ink root.
                    settings.addItem(new com.aspose.slides.internal.odf.NamedValue("trace", element));
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        if (trace.getTraceGroups().size() > 0) {
            Iterator iterator = trace.getTraceGroups().iterator();
            try {
                while (iterator.hasNext()) {
                    InkStrokeGroup data = (InkStrokeGroup) iterator.next();
                    com.aspose.slides.internal.odf.TraceGroup element = new com.aspose.slides.internal.odf.TraceGroup();
                    ShapeConverter.writeShape(data, element);
                    // traceGroup is written before traceFormat, the reverse of their table
                    // positions 9 and 8.
                    settings.addItem(new com.aspose.slides.internal.odf.NamedValue("traceGroup", element));
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        if (trace.getTraceFormats().size() > 0) {
            Iterator iterator = trace.getTraceFormats().iterator();
            try {
                while (iterator.hasNext()) {
                    ChannelSet data = (ChannelSet) iterator.next();
                    com.aspose.slides.internal.odf.TraceFormat element = new com.aspose.slides.internal.odf.TraceFormat();
                    GroupConverter.writeTree(data, element);
                    settings.addItem(new com.aspose.slides.internal.odf.NamedValue("traceFormat", element));
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        if (trace.getTraceViews().size() > 0) {
            Iterator iterator = trace.getTraceViews().iterator();
            try {
                while (iterator.hasNext()) {
                    InkPointSet data = (InkPointSet) iterator.next();
                    com.aspose.slides.internal.odf.TraceView view = new com.aspose.slides.internal.odf.TraceView();
                    SpanConverter.writeTraceView(data, view);
                    // traceView is the last section, so a definitions element ends with its views
                    // whenever it has any.
                    settings.addItem(new com.aspose.slides.internal.odf.NamedValue("traceView", view));
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }
}
