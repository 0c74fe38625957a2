/*
 * Handles an operator whose first operand names a resource object; the name is resolved through
 * the resources on top of the shared stack and dispatched by the object's type. A FormImage is
 * processed as nested content: its Matrix entry is composed into the current transformation matrix
 * and its own resources are pushed. The next operator source then runs over its stream, and the
 * CTM is restored afterwards. A RasterImage instead gets a rotation angle, bounds and mirror flags
 * derived from the CTM, which are handed with the name to the text builder's drawString.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.codecs.FormImage;
import com.aspose.slides.internal.codecs.RasterImage;
import com.aspose.slides.internal.codecs.ColorSpaceWrapper;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.StreamBackedAttributeMap;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.pdfcontent.ContentHandler;
import com.aspose.slides.internal.pdfcontent.MatrixHelper;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.OperatorSource;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.internal.pdfobjects.FontResources;
import com.aspose.slides.internal.pdfobjects.PdfRectangle;
import com.aspose.slides.internal.builders.PathBuilder;
import com.aspose.slides.internal.builders.TextBuilder;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class GradientOperator implements OperatorHandler {
    private final OperatorRegistry registry;
    private final Stack<FontResources> stack;
    private final ContentHandler state;
    private final TextBuilder matrix;
    private final PathBuilder transform;
    /**
     * Receives a form's stream for nested processing while the pushed resources and the composed
     * CTM are in effect.
     */
    private final OperatorSource next;

    public GradientOperator(OperatorRegistry registryArg, Stack<FontResources> stackArg, ContentHandler rendererArg,
                            TextBuilder matrixArg, PathBuilder engineArg, OperatorSource nextArg) {
        registry = registryArg;
        stack = stackArg;
        state = rendererArg;
        matrix = matrixArg;
        transform = engineArg;
        next = nextArg;
    }

    @Override
    public final void execute(Operator op, List<PdfObject> args) {
        // The first operand is cast to a name without a check; resources of any type other than
        // the two below are ignored.
        PdfName name = (PdfName) args.get_Item(0);
        ColorSpaceWrapper encoding = stack.peek().getEncoding(name);
        if (TypeCasts.isInstanceOf(encoding, RasterImage.class)) {
            drawRotatedText(name, TypeCasts.as(encoding, RasterImage.class));
        } else if (TypeCasts.isInstanceOf(encoding, FormImage.class)) {
            applyTransformOperand(TypeCasts.as(encoding, FormImage.class));
        }
    }

    private void applyTransformOperand(FormImage input) {
        StreamBackedAttributeMap streamMap = input.getArrayObject();
        PdfObject temp = streamMap.getRaw(PdfName.getMatrix());
        Matrix trans = MatrixHelper.getRectangleFromPath(temp);
        Matrix savedCtm = null;
        // Without a Matrix entry the CTM is left as it is, and nothing needs restoring afterwards.
        if (trans != null) {
            ParserState state = registry.getState();
            // A copy is kept because the state's CTM is replaced below and must be put back after
            // the form's content has run.
            savedCtm = state.getCtm().copy();
            trans.multiplyInOrder(state.getCtm(), 1);
            state.setCtm(trans);
            registry.setState(state);
        }

        temp = streamMap.getRaw(PdfName.getRect());
        ValueList rect;
        if ((rect = TypeCasts.as(temp, ValueList.class)) != null) {
            PdfRectangle rectangle = new PdfRectangle(rect);
            float left = rectangle.getLeft();
            float bot = rectangle.getBottom();
            float right = rectangle.getRight();
            float top = rectangle.getTop();
            PointD pt1 = MatrixHelper.transformPoint(left, bot, registry.getState().getCtm()).toPointD();
            PointD pt2 = MatrixHelper.transformPoint(right, bot, registry.getState().getCtm()).toPointD();
            PointD pt3 = MatrixHelper.transformPoint(right, top, registry.getState().getCtm()).toPointD();
            PointD pt4 = MatrixHelper.transformPoint(left, top, registry.getState().getCtm()).toPointD();

            CompositeShape path = new CompositeShape();
            PointD[] pointds = {new PointD(pt1.getX(), pt1.getY()), new PointD(pt2.getX(), pt2.getY()),
                    new PointD(pt3.getX(), pt3.getY()), new PointD(pt4.getX(), pt4.getY())};
            path.setPoints(pointds);
            path.close();
        }

        // Pushing the form's own resources makes nested operators, which read the top of the
        // stack, resolve names against them; the pop afterwards brings back the enclosing
        // resources.
        FontResources fontResources = input.getForm();
        if (fontResources != null) {
            stack.push(fontResources);
            next.processOperators(streamMap);
            stack.pop();
        } else {
            next.processOperators(streamMap);
        }

        // Restoring from the saved copy undoes the composition, so operators after this one see
        // the CTM they had before.
        if (savedCtm != null) {
            ParserState restored = registry.getState();
            restored.setCtm(savedCtm);
            registry.setState(restored);
        }
    }

    private void drawRotatedText(PdfName name, RasterImage input) {
        Matrix ctm = registry.getState().getCtm();
        float scaleX = MatrixHelper.getScaleX(ctm);
        float scaleY = MatrixHelper.getScaleY(ctm);
        float[] elements = ctm.toArray();

        // Rotation angle of the CTM; the signs of its elements pick the quadrant.
        float angle = (float) SystemMath.acos(elements[0] / scaleX);
        // The branches are tested in order and the first match wins; a CTM with negative scales on
        // both axes is fixed at π, that is 180 degrees. When scaleX equals elements[0], acos(1)
        // gives 0, and with elements[1] and elements[2] both 0 no branch changes it.
        if (elements[1] < 0 && elements[2] > 0) {
            angle = -angle;
        } else if (scaleX < 0 && scaleY < 0) {
            angle = 3.1415927F;
        } else if (elements[0] < 0 && elements[1] > 0 && elements[2] > 0) {
            angle -= 3.1415927F;
        } else if (elements[0] < 0 && elements[1] < 0 && elements[2] < 0) {
            angle = 3.1415927F - angle;
        } else if (elements[3] < 0 && elements[1] > 0 && elements[2] > 0) {
            angle -= 3.1415927F;
        } else if (elements[3] < 0 && elements[1] < 0 && elements[2] < 0) {
            angle = 3.1415927F - angle;
        }

        Matrix temp = ctm.copy();
        // The copy is scaled by the content handler's line width and then maps the centre of the
        // unit square, (0.5, 0.5). That point becomes the pivot for the rotation below.
        temp.multiplyInOrder(MatrixHelper.createScaleMatrix(state.getLineWidth()), 1);
        PointD[] point = {new PointD(0.5f, 0.5f)};
        temp.transformPoints(point);

        // The radian angle is converted to degrees for the rotation around that pivot.
        temp.rotateAroundInOrder((float) (angle * 180 / 3.141592653589793), point[0].toPointD().toPointD(), 1);

        // Transforming (0,1) and (1,0) gives two opposite corners of the image's unit square in
        // device space.
        PointD[] points = {new PointD(0f, 1f), new PointD(1f, 0f)};
        temp.transformPoints(points);
        // A flag is set when the transformed (1,0) has a smaller x, or a smaller y, than the
        // transformed (0,1), which tells drawString to mirror along that axis.
        boolean mirrorHorizontally = points[1].getX() < points[0].getX();
        boolean mirrorVertically = points[1].getY() < points[0].getY();

        // The box takes the smaller coordinates as its origin and the absolute differences as its
        // size. For example, corners (10, 40) and (30, 20) give origin (10, 20) and size 20 by 20.
        float x = SystemMath.min(points[1].getX(), points[0].getX());
        float y = SystemMath.min(points[1].getY(), points[0].getY());
        PointD pos = new PointD(x, y);
        float width = SystemMath.abs(points[1].getX() - points[0].getX());
        float height = SystemMath.abs(points[1].getY() - points[0].getY());
        SizeF size = new SizeF(width, height);

        FloatRectangle rect = new FloatRectangle(pos.toPointD(), size.copy());

        // The rotation handed on is the negated angle, in degrees.
        float rotation = (float) (-angle * 180 / 3.141592653589793);
        String text = name.getValue();
        matrix.drawString(text, input, rect.copy(), rotation, transform.getOptions(), mirrorHorizontally, mirrorVertically);
    }
}
