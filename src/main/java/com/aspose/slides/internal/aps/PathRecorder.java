/*
 * Collects layout segments that carry a marker during a layout walk, then swaps each for a new
 * ShapeNode keyed by the marker rebased to the segment's bounds. setStyle and resetStyle track the
 * current style node, and recordSegment queues (style, segment, replacement) triples. flushPending
 * applies each triple by removing the segment from that style node and adding the replacement.
 */
package com.aspose.slides.internal.aps;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.LayoutVisitor;
import com.aspose.slides.internal.elements.Box;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class PathRecorder extends LayoutVisitor {
    /**
     * Current style node; null until setStyle runs and again after resetStyle, which ignores its
     * argument.
     */
    private ShapeNode style = null;

    private List<NodeContainer[]> pending = new List<NodeContainer[]>();

    @Override
    public void flushPending(Box container) {
        Iterator iterator = pending.iterator();
        try {
            while (iterator.hasNext()) {
                final NodeContainer[] tuple = (NodeContainer[]) iterator.next();
                tuple[0].removeChild(tuple[1]);
                tuple[0].addChild(tuple[2]);
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Clearing after the pass means each queued swap is applied only once.
        pending.clear();
    }

    @Override
    public void setStyle(ShapeNode spec) {
        style = spec;
    }

    @Override
    public void resetStyle(ShapeNode spec) {
        style = null;
    }

    @Override
    public void recordSegment(TextLine segment) {
        // A segment without a marker stays in place, and nothing is queued for it.
        if (segment.getMarker() != null) {
            final ShapeNode key = new ShapeNode();
            FloatRectangle bounding = LineLayout.toBounds(segment).copy();
            key.setKey(LineLayout.rebase(segment.getMarker(), bounding.copy()));

            pending.addItem(new NodeContainer[] { style, segment, key });
        }
    }
}
