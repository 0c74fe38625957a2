/*
 * Converts between the Ink model and the direct children of an InkML ink root. Reading walks the
 * root's named elements in document order and maps each name through tagNames to a case. Each case
 * builds a matching model object with that kind's converter and appends it to one of the Ink's
 * lists. Writing does the reverse and emits each list as a run of named elements on the root. Both
 * directions rely on the same tag strings, so the table, the switch cases and the names written
 * must stay in step.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class InkDocumentSerializer {
    /**
     * Position in this table is the case number in readInkChildren: definitions is 0 and
     * annotationXML is 6. Inserting or reordering a name shifts every later case and sends
     * elements to the wrong converter.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable tagNames
            = new com.aspose.slides.internal.xmlnames.AttributeNameTable("definitions", "context", "trace",
            "traceGroup", "traceView", "annotation", "annotationXML");

    /**
     * Each child yields one new model object, appended in document order, so two trace children
     * give two strokes in the order they appear. A null root leaves the ink unchanged.
     */
    public static void readInkChildren(Ink ink, com.aspose.slides.internal.odf.InkmlRootParser obj) {
        if (obj == null) return;
        for (com.aspose.slides.internal.odf.NamedValue value : obj.getElements()) {
            switch (tagNames.indexOf(value.getName())) {
                case 0: { // definitions
                    // A definitions block becomes an InkTrace, and InkTraceContentSerializer reads
                    // its own children.
                    InkTrace trace = new InkTrace();
                    InkTraceContentSerializer.readTraceContent(ink, trace, com.aspose.slides.internal.xmlnames.TypeCasts.cast(value.getValue(), com.aspose.slides.internal.odf.InkDefinitionsElement.class));
                    ink.getTraces().addItem(trace);
                    break;
                }
                case 1: { // context
                    // A top-level context element throws here, so one in the input stops the whole
                    // read of this ink.
                    throw new NotImplementedException("context");
                }
                case 2: { // trace
                    // The stroke receives the owning ink at construction, before
                    // TraceElementConverter fills it.
                    InkStroke trace = new InkStroke(ink);
                    TraceElementConverter.readTraceElement(ink, trace, com.aspose.slides.internal.xmlnames.TypeCasts.cast(value.getValue(), com.aspose.slides.internal.odf.TraceElement.class));
                    ink.getStrokes().addItem(trace);
                    break;
                }
                case 3: { // traceGroup
                    InkStrokeGroup strokeGroup = new InkStrokeGroup();
                    ShapeConverter.readShape(ink, strokeGroup, com.aspose.slides.internal.xmlnames.TypeCasts.cast(value.getValue(), com.aspose.slides.internal.odf.TraceGroup.class));
                    ink.getStrokeGroups().addItem(strokeGroup);
                    break;
                }
                case 4: { // traceView
                    InkPointSet view = new InkPointSet();
                    SpanConverter.readTraceView(ink, view, com.aspose.slides.internal.xmlnames.TypeCasts.cast(value.getValue(), com.aspose.slides.internal.odf.TraceView.class));
                    ink.getPointSets().addItem(view);
                    break;
                }
                case 5: { // annotation
                    InkAnnotationData annotation = new InkAnnotationData();
                    LayerConverter.readAnnotation(ink, annotation, com.aspose.slides.internal.xmlnames.TypeCasts.cast(value.getValue(), com.aspose.slides.internal.odf.AnnotationElement2.class));
                    // Annotation data is kept in the samples list, and writeInkChildren reads it
                    // back from there as annotation elements.
                    ink.getSamples().addItem(annotation);
                    break;
                }
                case 6: { // annotationXML
                    InkAttributes annotation = new InkAttributes();
                    InkDataMapper.readInk(ink, annotation, com.aspose.slides.internal.xmlnames.TypeCasts.cast(value.getValue(), com.aspose.slides.internal.odf.AnnotationXmlElement.class));
                    // annotationXML content lives in the brush-path list and is written back from
                    // that list.
                    ink.getBrushPaths().addItem(annotation);
                    break;
                }
                // Any name outside the table gives an index beyond 0–6 and throws, so unknown
                // children are not silently dropped.
                default: throw new NotImplementedException();
            }
        }
    }

    /**
     * Output is grouped by kind in a fixed order: definitions, context, trace, traceGroup,
     * traceView, annotation, annotationXML. An ink read as trace, traceGroup, trace is written
     * with both traces first. Empty lists write nothing.
     */
    public static void writeInkChildren(Ink ink, com.aspose.slides.internal.odf.InkmlRootParser root, PptxMediaExporter context) {
        // The size check only avoids creating an iterator for an empty list; an empty list adds no
        // elements either way.
        if (ink.getTraces().size() > 0) {
            Iterator iterator = ink.getTraces().iterator();
            try {
                while (iterator.hasNext()) {
                    InkTrace trace = (InkTrace) iterator.next();
                    com.aspose.slides.internal.odf.InkDefinitionsElement defs = new com.aspose.slides.internal.odf.InkDefinitionsElement();
                    InkTraceContentSerializer.writeTraceContent(root, trace, defs);
                    // Each trace gets its own fresh definitions element, so three traces produce
                    // three definitions siblings rather than one combined block.
                    root.addElement(new com.aspose.slides.internal.odf.NamedValue("definitions", defs));
                }
            } finally {
                // The iterator is disposed in finally when it implements IDisposable, so it is
                // released even if a converter throws partway through the list.
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        // Context comes from one properties object rather than a list, so it is written at most
        // once and only when not null.
        if (ink.getInkProperties() != null) {
            com.aspose.slides.internal.odf.InkContextElement ctx = new com.aspose.slides.internal.odf.InkContextElement();
            ContextConverter.writeContext(ink.getInkProperties(), ctx);
            root.addElement(new com.aspose.slides.internal.odf.NamedValue("context", ctx));
        }

        if (ink.getStrokes().size() > 0) {
            Iterator iterator = ink.getStrokes().iterator();
            try {
                while (iterator.hasNext()) {
                    InkStroke stroke = (InkStroke) iterator.next();
                    com.aspose.slides.internal.odf.TraceElement element = new com.aspose.slides.internal.odf.TraceElement();
                    TraceElementConverter.writeTraceElement(stroke, element);
                    root.addElement(new com.aspose.slides.internal.odf.NamedValue("trace", element));
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        if (ink.getStrokeGroups().size() > 0) {
            Iterator iterator = ink.getStrokeGroups().iterator();
            try {
                while (iterator.hasNext()) {
                    InkStrokeGroup group = (InkStrokeGroup) iterator.next();
                    com.aspose.slides.internal.odf.TraceGroup shape = new com.aspose.slides.internal.odf.TraceGroup();
                    ShapeConverter.writeShape(group, shape);
                    root.addElement(new com.aspose.slides.internal.odf.NamedValue("traceGroup", shape));
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        if (ink.getPointSets().size() > 0) {
            Iterator iterator = ink.getPointSets().iterator();
            try {
                while (iterator.hasNext()) {
                    InkPointSet pointSet = (InkPointSet) iterator.next();
                    com.aspose.slides.internal.odf.TraceView view = new com.aspose.slides.internal.odf.TraceView();
                    SpanConverter.writeTraceView(pointSet, view);
                    root.addElement(new com.aspose.slides.internal.odf.NamedValue("traceView", view));
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        if (ink.getSamples().size() > 0) {
            Iterator iterator = ink.getSamples().iterator();
            try {
                while (iterator.hasNext()) {
                    InkAnnotationData annotation = (InkAnnotationData) iterator.next();
                    com.aspose.slides.internal.odf.AnnotationElement2 element2 = new com.aspose.slides.internal.odf.AnnotationElement2();
                    LayerConverter.writeAnnotation(annotation, element2);
                    // Each annotation is written under the tag that readInkChildren maps back into
                    // the samples list.
                    root.addElement(new com.aspose.slides.internal.odf.NamedValue("annotation", element2));
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        if (ink.getBrushPaths().size() > 0) {
            Iterator iterator = ink.getBrushPaths().iterator();
            try {
                while (iterator.hasNext()) {
                    InkAttributes attributes = (InkAttributes) iterator.next();
                    com.aspose.slides.internal.odf.AnnotationXmlElement element2 = new com.aspose.slides.internal.odf.AnnotationXmlElement();
                    InkDataMapper.writeInk(attributes, element2);
                    root.addElement(new com.aspose.slides.internal.odf.NamedValue("annotationXML", element2));
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }
}
