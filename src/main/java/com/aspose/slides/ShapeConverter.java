/*
 * Converts between the parsed trace group tree and the InkStrokeGroup model, in both directions.
 * Nested groups are handled by recursion. readShape copies the group's id, context and brush
 * references. It then builds one model child per element of each child array and hands each
 * element to TraceElementConverter, SpanConverter, LayerConverter or InkDataMapper. writeShape
 * mirrors this: it creates a fresh element for each model child and appends it through the group's
 * append delegates. Recursion depth follows how deeply groups are nested.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ShapeConverter {
    public static void readShape(Ink ink, InkStrokeGroup strokeGroup, com.aspose.slides.internal.odf.TraceGroup shape) {
        // A null shape leaves strokeGroup unchanged.
        if (shape == null)
            return;
        strokeGroup.setName(shape.getXmlId());
        strokeGroup.setContextRef(shape.getContextRef());
        strokeGroup.setBrushRef(shape.getBrushRef());
        // A null or zero-length array adds nothing. Each nested group is read recursively and
        // added only after its whole subtree is filled. So two nested groups holding one trace
        // each give two child groups with one InkStroke each.
        if (shape.getTraceGroups() != null && shape.getTraceGroups().length > 0) {
            for (com.aspose.slides.internal.odf.TraceGroup element : shape.getTraceGroups()) {
                InkStrokeGroup group = new InkStrokeGroup();
                readShape(ink, group, element);
                strokeGroup.getStrokeGroups().addItem(group);
            }
        }
        if (shape.getTraces() != null && shape.getTraces().length > 0) {
            for (com.aspose.slides.internal.odf.TraceElement element : shape.getTraces()) {
                // Each stroke is constructed with the ink, which is also passed to every child
                // reader.
                InkStroke stroke = new InkStroke(ink);
                TraceElementConverter.readTraceElement(ink, stroke, element);
                strokeGroup.getStrokes().addItem(stroke);
            }
        }
        // Trace views become point sets.
        if (shape.getTraceViews() != null && shape.getTraceViews().length > 0) {
            for (com.aspose.slides.internal.odf.TraceView element : shape.getTraceViews()) {
                InkPointSet pointSet = new InkPointSet();
                SpanConverter.readTraceView(ink, pointSet, element);
                strokeGroup.getPointSets().addItem(pointSet);
            }
        }
        // Annotation elements go to the annotations collection, and annotation XML elements go to
        // the attributes collection.
        if (shape.getAnnotations() != null && shape.getAnnotations().length > 0) {
            for (com.aspose.slides.internal.odf.AnnotationElement2 element : shape.getAnnotations()) {
                InkAnnotationData data = new InkAnnotationData();
                LayerConverter.readAnnotation(ink, data, element);
                strokeGroup.getAnnotations().addItem(data);
            }
        }
        if (shape.getAnnotationXmls() != null && shape.getAnnotationXmls().length > 0) {
            for (com.aspose.slides.internal.odf.AnnotationXmlElement element : shape.getAnnotationXmls()) {
                InkAttributes attribute = new InkAttributes();
                InkDataMapper.readInk(ink, attribute, element);
                strokeGroup.getAttributes().addItem(attribute);
            }
        }
    }

    public static void writeShape(InkStrokeGroup strokeGroup, com.aspose.slides.internal.odf.TraceGroup shape) {
        // The id and both references are copied even when they are null.
        shape.setXmlId(strokeGroup.getName());
        shape.setContextRef(strokeGroup.getContextRef());
        shape.setBrushRef(strokeGroup.getBrushRef());
        // Children are appended by kind in a fixed order: annotations, annotation XML, traces,
        // nested groups, then views. This differs from the order readShape reads them in.
        if (strokeGroup.getAnnotations() != null && strokeGroup.getAnnotations().size() > 0) {
            Iterator iterator = strokeGroup.getAnnotations().iterator();
            try {
                while (iterator.hasNext()) {
                    InkAnnotationData data = (InkAnnotationData) iterator.next();
                    com.aspose.slides.internal.odf.AnnotationElement2 element = new com.aspose.slides.internal.odf.AnnotationElement2();
                    LayerConverter.writeAnnotation(data, element);
                    shape.getAppendAnnotationDelegate().append(element);
                }
            } finally {
                // The iterator is disposed when it implements IDisposable, even if a child writer
                // throws.
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        if (strokeGroup.getAttributes() != null && strokeGroup.getAttributes().size() > 0) {
            Iterator iterator = strokeGroup.getAttributes().iterator();
            try {
                while (iterator.hasNext()) {
                    InkAttributes attribute = (InkAttributes) iterator.next();
                    com.aspose.slides.internal.odf.AnnotationXmlElement element = new com.aspose.slides.internal.odf.AnnotationXmlElement();
                    InkDataMapper.writeInk(attribute, element);
                    shape.getAppendAnnotationXmlDelegate().append(element);
                }
            } finally {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        if (strokeGroup.getStrokes() != null && strokeGroup.getStrokes().size() > 0) {
            Iterator iterator = strokeGroup.getStrokes().iterator();
            try {
                while (iterator.hasNext()) {
                    InkStroke stroke = (InkStroke) iterator.next();
                    com.aspose.slides.internal.odf.TraceElement trace = new com.aspose.slides.internal.odf.TraceElement();
                    TraceElementConverter.writeTraceElement(stroke, trace);
                    shape.getAppendTraceDelegate().append(trace);
                }
            } finally {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        if (strokeGroup.getStrokeGroups() != null && strokeGroup.getStrokeGroups().size() > 0) {
            Iterator iterator = strokeGroup.getStrokeGroups().iterator();
            try {
                while (iterator.hasNext()) {
                    InkStrokeGroup group = (InkStrokeGroup) iterator.next();
                    com.aspose.slides.internal.odf.TraceGroup traceGroup = new com.aspose.slides.internal.odf.TraceGroup();
                    // The whole subtree is written before the nested group is appended to its
                    // parent.
                    writeShape(group, traceGroup);
                    shape.getAppendTraceGroupDelegate().append(traceGroup);
                }
            } finally {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        // Point sets are written last, as trace views.
        if (strokeGroup.getPointSets() != null && strokeGroup.getPointSets().size() > 0) {
            Iterator iterator = strokeGroup.getPointSets().iterator();
            try {
                while (iterator.hasNext()) {
                    InkPointSet pointSet = (InkPointSet) iterator.next();
                    com.aspose.slides.internal.odf.TraceView traceView = new com.aspose.slides.internal.odf.TraceView();
                    SpanConverter.writeTraceView(pointSet, traceView);
                    shape.getAppendTraceViewDelegate().append(traceView);
                }
            } finally {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }
}
