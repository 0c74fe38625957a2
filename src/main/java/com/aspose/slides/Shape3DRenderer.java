/*
 * Draws a shape with 3D camera settings as a single flat plane. First it reads the camera and 3D
 * settings, then scans the shape elements to find the widest visible stroke and any arrowhead
 * offset. Next it builds an extrusion path, wraps it in a plane model, widens the model extents by
 * the projected bounds, and hands one RenderElement to renderScene. isFlatExtrusion separately
 * reports whether the 3D settings carry neither bevels nor extrusion height.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.geometry.Intersector;
import com.aspose.slides.internal.geometry.Matrix4x4;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.SystemMath;

class Shape3DRenderer extends Renderer3DBase {
    public Shape3DRenderer(float f) {
        super(f, 100.0F);
    }

    /**
     * Returns false without drawing when there are no elements, no camera settings or no camera
     * parameters; otherwise it returns true after renderScene. The slide render state's transform
     * is set to the shape's own width and height before the element scan.
     */
    public final boolean renderExtrudedShape(BaseRenderer renderer, SlideRenderState slideRenderState,
            GeometryShape geometryShape, ShapeElement[] shapeElementArr, ShapeFrame shapeFrame,
            IFillParamSource fillParamSource, Shape[] shapeArr) {
        if (shapeElementArr.length == 0)
            return false;

        CameraBaseSettings cameraBaseSettings = getCameraSettings(geometryShape);
        if (cameraBaseSettings == null)
            return false;

        float[] fArr = computeCameraParams(cameraBaseSettings.getPresetType(), cameraBaseSettings.getRotation(),
                cameraBaseSettings.getFov(), true);
        if (fArr == null)
            return false;

        Shape3DBaseSettings shape3DBaseSettings = getShape3DSettings(geometryShape);
        // Stays 0 when the shape has no 3D settings, and getExtrusionMode then receives null.
        float z = 0;
        if (shape3DBaseSettings != null)
            z = shape3DBaseSettings.getZ();

        int i = getExtrusionMode(shape3DBaseSettings, true);
        Matrix4x4 projectionMatrix = computeCameraMatrix(fArr).copy();

        slideRenderState.setTransformState(new FloatRectangle(0, 0, geometryShape.getWidth(), geometryShape.getHeight()));
        // One six-slot array is passed to every element's computeFillParams call.
        ShapeFillParams[] fillParamsArr = new ShapeFillParams[6];
        // Counts only elements with a nonzero stroke source that end up valid through a real fill
        // or a visible stroke. An element that has a fill but no stroke source is never counted.
        int num = 0;
        // Starts at 1 and only grows, to the widest visible stroke or an arrowhead frame side,
        // before being passed to buildExtrusionPath.
        float num2 = 1.0F;
        Vector2 vector2;

        // Arrowhead offset, which stays (0,0) unless an outline-only element with arrowheads sets
        // it.
        vector2 = new Vector2(0.0F);

        for (ShapeElement shapeElement : shapeElementArr) {
            boolean isValid = false;

            // Elements without points are skipped and neither counted nor measured.
            if (shapeElement.getShapeData().getPointCount() == 0) {
                continue;
            }
            if (shapeElement.getFillSource() != 0) {
                ShapeFillParams shapeFillParams = geometryShape.computeFillParams(renderer, shapeFrame,
                        shapeElement.getShapeData(), fillParamsArr, shapeElement.getFillSource(), fillParamSource, shapeArr,
                        slideRenderState);

                // A fill counts only when its type is neither 0 nor -1.
                isValid = (shapeFillParams != null && shapeFillParams.getFillType() != 0
                        && shapeFillParams.getFillType() != -1);
            }

            if (shapeElement.getStrokeSource() != 0) {
                LineStyler line = geometryShape.computeStrokeParams(shapeFrame, renderer.getTransform(),
                        shapeElement.getShapeData(), shapeArr, slideRenderState);

                if (line != null && line.isVisible() && line.getFormatState() != null
                        && line.getFormatState().getFillType() != 0 && line.getFormatState().getFillType() != -1) {
                    num2 = SystemMath.max(num2, (float) line.getWidth());
                    // An outline-only element with arrowheads: widen by the arrowheads and record their offset
                    if (!isValid && (line.getBeginArrowheadStyle() > 0 || line.getEndArrowheadStyle() > 0)) {
                        Pen pen = line.toPen();
                        // The pen is applied to a deep clone, leaving the element's own shape data
                        // as it was.
                        CompositeShape compositeShape2 = (CompositeShape) shapeElement.getShapeData().deepClone();
                        compositeShape2.applyPen(pen);
                        FloatRectangle frame = compositeShape2.getFrame().copy();
                        // Takes the shorter side of the widened frame; a 40 by 6 frame raises a
                        // width of 2 to 6.
                        num2 = SystemMath.max(num2, SystemMath.min(frame.getWidth(), frame.getHeight()));
                        Vector2 shapeSize = new Vector2(shapeFrame.getWidth(), shapeFrame.getHeight());
                        // The offset is end minus begin, and each qualifying element overwrites
                        // it, so the last one wins.
                        Vector2 vector22 = computeArrowOffset(line.getBeginArrowhead(), line.getBeginArrowheadStyle(),
                                shapeSize.copy()).copy();
                        Vector2.subtract(
                                computeArrowOffset(line.getEndArrowhead(), line.getEndArrowheadStyle(), shapeSize.copy())
                                        .copy(),
                                vector22).copyTo(vector2);
                    }

                    isValid = true;
                }
                num += isValid ? 1 : 0;
            }
        }

        FloatRectangle tmpClipRect = new FloatRectangle();
        // The one-slot array receives the clip rectangle from buildExtrusionPath, and its entry is
        // then copied back into tmpClipRect.
        FloatRectangle[] clipRects = new FloatRectangle[] { tmpClipRect };
        byte b = 7;
        ArcPath arcPath = buildExtrusionPath(renderer, slideRenderState, geometryShape, shapeElementArr, shapeFrame,
                fillParamSource, shapeArr, num2, b, clipRects);
        clipRects[0].copyTo(tmpClipRect);
        // Starts as the frame's half width and half height with zero depth.
        Vector3 model_size = new Vector3(shapeFrame.getRect().getWidth() / 2.0F,
                shapeFrame.getRect().getHeight() / 2.0F, 0.0F);
        // Holds the frame center, which becomes the model origin for createPlaneModel and
        // renderScene.
        Vector2 surfColor = new Vector2(shapeFrame.getCenterX(), shapeFrame.getCenterY());
        // With a single counted element, shift the center by the arrowhead offset
        if (num == 1) {
            if (shapeFrame.getFlipH() == 1)
                vector2.setX(-vector2.getX());
            if (shapeFrame.getFlipV() == 1)
                vector2.setY(-vector2.getY());
            Vector2.add(surfColor, vector2).copyTo(surfColor);
        } else {
            vector2 = new Vector2(0.0F);
        }

        RenderElement renderElement = new RenderElement();
        renderElement.setTexture1(arcPath);
        renderElement.setTexture2(arcPath);

        // Builds the texture matrix: each flipped axis scales by -1 and translates by twice the
        // offset. For example, an offset x of 4 with flipH set is already -4 here, so num5 is
        // -4*2*-1=8; with no flip the translation is 0.
        float num3 = (shapeFrame.getFlipH() == 1) ? -1.0F : 1.0F;
        float num4 = (shapeFrame.getFlipV() == 1) ? -1.0F : 1.0F;
        float num5 = (shapeFrame.getFlipH() == 1) ? (vector2.getX() * 2.0F * -1.0F) : 0.0F;
        float num6 = (shapeFrame.getFlipV() == 1) ? (vector2.getY() * 2.0F) : 0.0F;
        Matrix texMatrix = new Matrix(num3, 0.0F, 0.0F, num4, num5, num6);

        renderElement.setModel(createPlaneModel(surfColor.copy(), z, tmpClipRect.copy(), true, texMatrix));
        Vector3 vector31 = new Vector3();
        Vector3 vector32 = new Vector3();
        Vector3[] vectorArr = new Vector3[] { vector31 }, vectorArr2 = new Vector3[] { vector32 };
        // Fills one slot in each array with a projected bound point, and both points are copied
        // back into vector31 and vector32.
        renderElement.getModel().computeBounds(projectionMatrix.copy(), vectorArr, vectorArr2);
        vectorArr[0].copyTo(vector31);
        vectorArr2[0].copyTo(vector32);

        // Merge each half extent with the absolute projected coordinates of both points, x here
        // and y and z below.
        model_size.setX(Intersector.combine(model_size.getX(), SystemMath.abs(vector31.getX()),
                SystemMath.abs(vector32.getX())));
        model_size.setY(Intersector.combine(model_size.getY(), SystemMath.abs(vector31.getY()),
                SystemMath.abs(vector32.getY())));
        model_size.setZ(Intersector.combine(model_size.getZ(), SystemMath.abs(vector31.getZ()),
                SystemMath.abs(vector32.getZ())));

        // The scene gets a one-element list holding the plane.
        List list = new List();
        list.addItem(renderElement);
        renderScene(renderer, geometryShape, list, projectionMatrix.copy(), surfColor.copy(), model_size.copy(), i,
                fArr);

        return true;
    }

    /**
     * Treats a shape with no 3D settings as flat. Float.MIN_VALUE is the smallest positive float,
     * so the test holds only for an extrusion height of exactly zero; a NaN height fails it.
     */
    public static boolean isFlatExtrusion(GeometryShape geomShape) {
        Shape3DBaseSettings shape3DBaseSettings = getShape3DSettings(geomShape);
        if (shape3DBaseSettings == null)
            return true;

        return shape3DBaseSettings.getFrontBevel() == null && shape3DBaseSettings.getBackBevel() == null
                && SystemMath.abs(shape3DBaseSettings.getExtrusionH()) < Float.MIN_VALUE;
    }
}
