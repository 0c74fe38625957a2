/*
 * Computes the bounding rectangle of a node tree by visiting it and joining each visited element's
 * rectangle into one running result. Shapes, collections and lines push their transform matrix
 * onto a stack on entry and pop it on exit, and each rectangle passes through the top matrix
 * before it is joined. Lines also push half their pen width, which shifts every rectangle
 * collected beneath them. measure resets this state, starts the visit and returns the result.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class LayoutWalker extends LayoutVisitor {

    private CurveSolver helper;
    private FloatRectangle currentPosition = new FloatRectangle();
    private Stack<Float> offsetStack = new Stack<Float>();
    private boolean started;
    private Stack<Matrix> segmentStack = new Stack<Matrix>();

    @Override
    public void visitBoxStart(Box box) {

    }

    @Override
    public void visitBoxEnd(Box box) {

    }

    @Override
    public void visitCase(ShapeNode shape) {
        this.pushSegment(shape);
    }

    /**
     * A null segment is replaced by a new Matrix, so every push still has a matching pop. When a
     * matrix is already on the stack, the pushed entry is a child of the owner's matrix linked to
     * the top entry, so nested owners build on their ancestors' transforms.
     */
    private void pushSegment(SegmentOwner shape) {
        Matrix seg = shape.getSegment();
        if (seg == null) {
            seg = new Matrix();

        }
        if (segmentStack.size() > 0) {
            // make a set local to current seg set
            Matrix parent = segmentStack.peek();
            Matrix child = seg.createChild();
            child.linkTo(parent, 1);
            seg = child;
            segmentStack.push(seg);
        } else {
            // set a global set
            segmentStack.push(seg);
        }
    }

    @Override
    public void visitCaseEnd(ShapeNode shape) {
        this.popSegment();
    }

    private void popSegment() {
        segmentStack.pop();
    }

    @Override
    public void visitVoid(ShapeCollection shape) {
        this.pushSegment(shape);
        // The collection's bounding box is taken inside its own segment, which is pushed only for
        // this call.
        this.accumulate(shape.getBoundingBox().copy());
        this.popSegment();
    }

    @Override
    public void visitLine(TextLine line) {
        this.pushSegment(line);
        if (line.getFormat() != null) {
            // Half the pen width becomes the offset for every rectangle under this line; for
            // example, a 3-point pen gives 1.5. A line without a pen pushes 0, so visitLineEnd can
            // always pop.
            this.offsetStack.push(line.getFormat().getWidth() / 2.0f);
        } else {
            this.offsetStack.push(0.0f);
        }
    }

    @Override
    public void visitLineEnd(TextLine line) {
        this.offsetStack.pop();
        this.popSegment();
    }

    @Override
    public void visitRunStart(GlyphWriter path) {
    }

    @Override
    public void visitRunEnd(GlyphWriter path) {
    }

    @Override
    public void visitPoints(PolylineElement polyline) {
        // Each point becomes a zero-size rectangle joined to the result. The iterator is disposed
        // in the finally block if it implements IDisposable.
        Iterator iterator = polyline.getPoints().iterator();
        try {
            while (iterator.hasNext()) {
                this.visitPoint(((PointD) iterator.next()).copy());
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    public void visitCurve(LayoutBoxes curve) {
        this.accumulate(this.getHelper().getBounds(curve).copy());
    }

    @Override
    public void visitFinal(Path path) {
        this.accumulate(path.getBounds().copy());
    }

    @Override
    public void visitRun(TextRun run) {
        this.accumulate(run.measure().copy());
    }

    @Override
    public void visitChar(ScalarElement scalar) {
        this.accumulate(scalar.measure().copy());
    }

    @Override
    public void visitElse(TextBlock block) {
        this.accumulate(block.measure().copy());

    }

    @Override
    public void visitNative(NativeElement element) {
        this.accumulate(element.measure().copy());
    }

    @Override
    public void visitByte(TextElement element) {
        this.accumulate(element.measure().copy());
    }

    @Override
    public boolean canVisit(ObjectElement element) {
        return true;
    }

    public final FloatRectangle measure(Node2 node) {
        // prepare
        FloatRectangle.empty.copyTo(this.currentPosition);
        this.started = false;
        if (null == node) {
            return FloatRectangle.empty;
        }
        node.accept(this);
        return this.currentPosition;
    }

    // offset applied
    private void accumulate(FloatRectangle position) {
        // imports coords into local layout.
        if (this.offsetStack.size() > 0) {
            // Only the top offset applies, the one from the innermost line. It shifts the
            // rectangle by the same amount in x and in y.
            float val = this.offsetStack.peek().floatValue();
            FloatRectangle.offsetCopy(position.copy(), val, val).copyTo(position);
        }
        if (this.segmentStack.size() > 0) {
            this.segmentStack.peek().transform(position.copy()).copyTo(position);
        }
        // The first rectangle replaces the empty start instead of being joined to it, so the
        // result covers only the visited elements.
        if (this.started) {
            FloatRectangle.union(this.currentPosition.copy(), position.copy()).copyTo(this.currentPosition);
        } else {
            position.copyTo(this.currentPosition);
            this.started = true;
        }
    }

    private void visitPoint(PointD point) {
        FloatRectangle target = new FloatRectangle(point.copy(), SizeF.Empty.copy());
        this.accumulate(target);
    }

    private CurveSolver getHelper() {
        if (this.helper == null) {
            this.helper = new CurveSolver();
        }
        return this.helper;
    }
}
