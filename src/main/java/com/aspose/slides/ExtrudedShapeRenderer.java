/*
 * Turns a shape's 2D outline paths into a 3D extruded scene and hands it to renderScene.
 * buildExtrudedModel first reads the camera and 3D settings, dropping bevels that are too small.
 * It then turns each non-empty path into a RenderElement that carries a face texture, a side
 * texture and one or more flipped outline paths. Next it builds a mesh per element with shared
 * bevel caps, grows a symmetric camera-space extent from each mesh's bounds, and adds a flat plane
 * for glow, shadow or reflection effects. The result is false only when there are no paths, no
 * camera settings or no camera parameters.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry.Matrix4x4;
import com.aspose.slides.internal.geometry.Intersector;
import com.aspose.slides.internal.geometry.LineCaps;
import com.aspose.slides.internal.geometry.MeshBuilder2;
import com.aspose.slides.internal.geometry.MeshTriangulator;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class ExtrudedShapeRenderer extends Renderer3DBase
{
    public ExtrudedShapeRenderer(float dpiX)
    {
        super(dpiX, 100);
    }

    /**
     * Any bevel whose width or height is below one unit is discarded before meshing.
     */
    private static final Vector2 MinBevelSize = new Vector2(1f, 1f);
    /**
     * Only shapes below this limit on both axes lose all bevels: a shape 10 wide and 5 tall keeps
     * its bevels because only its height is below the limit.
     */
    private static final Vector2 SmallShapeLimit = new Vector2(8f, 8f);

    public final boolean buildExtrudedModel(BaseRenderer r, SlideRenderState state, GeometryShape shape,
                                            ShapeElement[] paths, ShapeFrame frame,
                                            com.aspose.slides.IFillParamSource specialFillSource, Shape[] relatedShapes)
    {
        if (paths.length == 0)
            return false;

        CameraBaseSettings camera = getCameraSettings(shape);
        if (camera == null)
            return false;

        Shape3DBaseSettings shape3D = getShape3DSettings(shape);
        boolean isFlatSurface = true;
        if (shape3D != null)
        {
            // Bevels are cleared on the settings object itself, so every later getFrontBevel and
            // getBackBevel read in this method sees the reduced set.
            if (shape.getWidth() < SmallShapeLimit.getX() && shape.getHeight() < SmallShapeLimit.getY())
            {
                shape3D.setFrontBevel(null);
                shape3D.setBackBevel(null);
            }
            else
            {
                if (shape3D.getFrontBevel() != null &&
                    (shape3D.getFrontBevel().getWidth() < MinBevelSize.getX() || shape3D.getFrontBevel().getHeight() < MinBevelSize.getY()))
                    shape3D.setFrontBevel(null);

                if (shape3D.getBackBevel() != null &&
                    (shape3D.getBackBevel().getWidth() < MinBevelSize.getX() || shape3D.getBackBevel().getHeight() < MinBevelSize.getY()))
                    shape3D.setBackBevel(null);
            }

            // A missing front bevel marks the front face as flat, and this feeds the camera
            // parameter computation.
            isFlatSurface = shape3D.getFrontBevel() == null;
        }

        float[] cameraParams = computeCameraParams(camera.getPresetType(), camera.getRotation(), camera.getFov(), isFlatSurface);
        if (cameraParams == null)
            return false;

        float extrusionSize = 0;
        float shift3D = 0;
        if (shape3D != null)
        {
            extrusionSize = shape3D.getExtrusionH();
            shift3D = shape3D.getZ();
        }

        // With no 3D settings the extrusion colour is an empty Nullable, so no element gets a
        // solid side colour.
        Nullable extrusionColor = (shape3D != null ? shape3D.getExtrusionColor() : new Nullable<>()).copy();
        int extrusionMode = getExtrusionMode(shape3D, false);
        // The extrusion colour reaches the mesh builder only in extrusion modes 2 and 3, but when
        // it is set it still picks the side textures below in every mode.
        boolean useExtrusionColor = Nullable.notEquals(extrusionColor, null) && (extrusionMode == 2 || extrusionMode == 3);
        Matrix4x4 cameraMatrix = computeCameraMatrix(cameraParams).copy();
        // Six slots shared by every computeFillParams call in the loop.
        ShapeFillParams[] fillStyles = new ShapeFillParams[6];
        // surfaceScaling and shapeShiftAmount are filled only by stroke-only elements, and the
        // last such element's arrow shift wins.
        float surfaceScaling = 1;
        Vector2 shapeShiftAmount = new Vector2(0, 0);
        // Mirrors about the frame centre on each flipped axis: with centre x 50, a point at x 10
        // maps to -10 + 100 = 90, while unflipped axes keep the identity.
        Matrix flipMatrix = new Matrix(frame.getFlipH() == 1 ? -1 : 1, 0, 0, frame.getFlipV() == 1 ? -1 : 1, frame.getFlipH() == 1 ? frame.getCenterX() * 2 : 0, frame.getFlipV() == 1 ? frame.getCenterY() * 2 : 0);
        List<RenderElement> list = new List<RenderElement>();
        for (ShapeElement element : paths)
        {

            if (element.getShapeData().getPointCount() == 0)
                continue;

            RenderElement pathInfo = new RenderElement();
            LineStyler lineStyle = shape.computeStrokeParams(frame, r.getTransform(), element.getShapeData(), relatedShapes, state);

            boolean fillExists = false;
            if (element.getFillSource() != 0)
            {
                ShapeFillParams fillParams = shape.computeFillParams(r, frame, element.getShapeData(), fillStyles, element.getFillSource(),
                    specialFillSource, relatedShapes, state);

                // Fill types 0 and -1 count as no fill, so the element then has a face texture
                // only if its stroke supplies one.
                if (fillParams != null && fillParams.getFillType() != 0 &&
                    fillParams.getFillType() != -1)
                {
                    // A visible outline wider than one unit is baked into the fill texture;
                    // otherwise fill type 1 becomes one solid colour and any other type becomes a
                    // path texture.
                    if (fillParams.getFillType() != 0 && element.getStrokeSource() != 0 && lineStyle != null && lineStyle.isVisible() &&
                        lineStyle.getWidth() > 1)
                        pathInfo.setTexture1(createPathTexture(r, element.getShapeData(), fillParams, lineStyle, flipMatrix));
                    else
                        pathInfo.setTexture1(fillParams.getFillType() != 1 ? createPathTexture(r, element.getShapeData(), fillParams, null, flipMatrix) : createSolidTexture(fillParams.getForeColor().toArgb()));

                    fillExists = true;
                }
            }

            // The side texture is the extrusion colour when one is set; otherwise it reuses the
            // face texture, which may still be null here.
            pathInfo.setTexture2(Nullable.notEquals(extrusionColor, null) ? createSolidTexture(((ArgbColor) extrusionColor.getValue()).toArgb()) : pathInfo.getTexture1());

            if (element.getStrokeSource() != 0 && lineStyle != null && lineStyle.isVisible() && lineStyle.getFormatState() != null &&
                lineStyle.getFormatState().getFillType() != 0 &&
                lineStyle.getFormatState().getFillType() != -1)
            {
                // With an extrusion colour the sides are already coloured, so the stroke only
                // fills in a missing face texture.
                if (Nullable.notEquals(extrusionColor, null))
                {
                    if (pathInfo.getTexture1() == null)
                    {
                        if (lineStyle.getFormatState().getFillType() != 1)
                        {
                            // Dash style 0 is set on the pen before it shapes the outline copy
                            // that bounds the stroke texture.
                            Pen pen = lineStyle.toPen();
                            pen.setDashStyle(0);
                            CompositeShape outlinePath = (CompositeShape) element.getShapeData().deepClone();
                            outlinePath.applyPen(pen);
                            pathInfo.setTexture1(createPathTexture(r, outlinePath, lineStyle.getFormatState(), null, flipMatrix));
                        }
                        else
                        {
                            pathInfo.setTexture1(createSolidTexture(lineStyle.getFillFormat().toArgb()));
                        }
                    }
                }
                else
                {
                    // Without an extrusion colour the stroke colours the sides, and it also
                    // colours the face when no fill produced a texture.
                    if (lineStyle.getFormatState().getFillType() != 1)
                    {
                        Pen pen = lineStyle.toPen();
                        pen.setDashStyle(0);
                        CompositeShape outlinePath = (CompositeShape) element.getShapeData().deepClone();
                        outlinePath.applyPen(pen);
                        pathInfo.setTexture2(createPathTexture(r, outlinePath, lineStyle.getFormatState(), null, flipMatrix));
                    }
                    else
                    {
                        pathInfo.setTexture2(createSolidTexture(lineStyle.getFillFormat().toArgb()));
                    }

                    if (pathInfo.getTexture1() == null)
                        pathInfo.setTexture1(pathInfo.getTexture2());
                }
            }

            // Elements with neither texture are dropped, so a path with no fill and no visible
            // stroke adds nothing to the scene.
            if (pathInfo.getTexture1() != null || pathInfo.getTexture2() != null)
            {
                CompositeShape basePath = (CompositeShape) element.getShapeData().deepClone();
                // The flip is applied to the geometry itself, so the mesh coordinates built later
                // are already mirrored.
                basePath.applyMatrix(flipMatrix);

                pathInfo.setProcessedPaths(new List<CompositeShape>());
                pathInfo.getProcessedPaths().addItem(basePath);
                // Bit 0x04 is always set; 0x02 is added for filled paths here and for stroke-only
                // paths below.
                pathInfo.setMeshTypeMask(0x04 | (fillExists ? 0x02 : 0x00));
                pathInfo.setNormalSmoothingMode(0);
                // A path with no fill but with a line width or arrowheads has the pen applied, and
                // that stroked result is meshed in place of the raw outline.
                if (!fillExists && lineStyle != null && (lineStyle.getWidth() > 0 || lineStyle.getBeginArrowheadStyle() > 0 || lineStyle.getEndArrowheadStyle() > 0))
                {
                    Pen pen = lineStyle.toPen();
                    // The dash style is reset only when the extrusion has depth.
                    if (extrusionSize != 0)
                        pen.setDashStyle(0);

                    // Simplicity is tested before the pen is applied to the path.
                    boolean isSimple = isSimpleShape(basePath);
                    basePath.applyPen(pen);

                    FloatRectangle bounds = basePath.getBounds().copy();
                    // The value grows to the smaller side of the stroked bounds: bounds 40 by 12
                    // raise it from 1 to 12.
                    surfaceScaling = SystemMath.max(surfaceScaling, SystemMath.min(bounds.getWidth(), bounds.getHeight()));
                    pathInfo.setRemovePathErrors(true);
                    pathInfo.setMeshTypeMask(pathInfo.getMeshTypeMask() | 0x02);
                    pathInfo.setNormalSmoothingMode(1);

                    Vector2 shapeSize = new Vector2(frame.getWidth(), frame.getHeight());
                    Vector2 beginArrowOffset = computeArrowOffset(lineStyle.getBeginArrowhead(), lineStyle.getBeginArrowheadStyle(), shapeSize.copy()).copy();
                    Vector2 endArrowOffset = computeArrowOffset(lineStyle.getEndArrowhead(), lineStyle.getEndArrowheadStyle(), shapeSize.copy()).copy();
                    // The shift is the end offset minus the begin offset, so a begin offset of
                    // (2,0) and an end offset of (6,0) give (4,0).
                    Vector2.subtract(endArrowOffset, beginArrowOffset).copyTo(shapeShiftAmount);
                    // A non-simple stroked path is split into several paths, which are all meshed
                    // into one model below.
                    if (!isSimple)
                        pathInfo.setProcessedPaths(splitIntoPaths(basePath));
                }

                list.addItem(pathInfo);
            }
        }

        // When nothing is drawable the call still counts as handled and returns true without
        // rendering.
        if (list.size() == 0)
            return true;

        // Starts as half the frame size plus the extrusion depth; each model's camera-space bounds
        // can only enlarge it.
        Vector3 max3D = new Vector3(frame.getBounds().getWidth() / 2, frame.getBounds().getHeight() / 2, extrusionSize);
        Vector2 modelCenter = new Vector2(frame.getCenterX(), frame.getCenterY());
        // The arrow shift moves the model centre only when there is a single element, mirrored on
        // flipped axes: a shift of (4,0) with a horizontal flip moves the centre by -4.
        if (list.size() == 1)
        {
            if (frame.getFlipH() == 1)
                shapeShiftAmount.setX(-shapeShiftAmount.getX());
            if (frame.getFlipV() == 1)
                shapeShiftAmount.setY(-shapeShiftAmount.getY());

            Vector2.add(modelCenter, shapeShiftAmount).copyTo(modelCenter);
        }

        MeshTriangulator frontTriangulator = null;
        MeshTriangulator backTriangulator = null;

        // A bevel becomes a cap only if its type is found in bevelPresets; an unknown type leaves
        // that side without a cap.
        if (shape3D.getFrontBevel() != null)
        {
            BevelPair[] bevelData = new BevelPair[1];
            boolean hasBevel = bevelPresets.tryGetValue(shape3D.getFrontBevel().getBevelType(), bevelData);
            BevelPair bevelPoints = bevelData[0];
            if (hasBevel)
                frontTriangulator = new MeshTriangulator((float)shape3D.getFrontBevel().getWidth(), (float)shape3D.getFrontBevel().getHeight(), bevelPoints.getPoints(), bevelPoints.getFlags());
        }

        if (shape3D.getBackBevel() != null)
        {
            BevelPair[] bevelData = new BevelPair[1];
            boolean hasBevel = bevelPresets.tryGetValue(shape3D.getBackBevel().getBevelType(), bevelData);
            BevelPair bevelPoints = bevelData[0];
            if (hasBevel)
                backTriangulator = new MeshTriangulator((float)shape3D.getBackBevel().getWidth(), (float)shape3D.getBackBevel().getHeight(), bevelPoints.getPoints(), bevelPoints.getFlags());
        }

        // One LineCaps instance is shared by every element's mesh, and it is null when neither
        // side has a cap.
        LineCaps bevels = frontTriangulator != null || backTriangulator != null ? new LineCaps(frontTriangulator, backTriangulator) : null;

        Iterator iterator = list.iterator();
        try
        {
            while (iterator.hasNext())
            {
                RenderElement element = (RenderElement) iterator.next();
                // The first processed path creates the model, and each further path is added to it
                // with the same depth, mask, caps and centre.
                element.setModel(new MeshBuilder2(element.getProcessedPaths().get_Item(0), shift3D, extrusionSize, element.getMeshTypeMask(), element.getNormalSmoothingMode(), bevels, useExtrusionColor, element.getRemovePathErrors(), new Nullable<Vector2>(modelCenter.copy())));
                for (int i = 1; i < element.getProcessedPaths().size(); i++)
                    element.getModel().buildFromPath(element.getProcessedPaths().get_Item(i), shift3D, extrusionSize, element.getMeshTypeMask(), element
                        .getNormalSmoothingMode(), bevels, useExtrusionColor, element.getRemovePathErrors(), new Nullable<>(modelCenter.copy()));

                // Models built from several paths get their texture coordinates remapped to the
                // unit square.
                if (element.getProcessedPaths().size() > 1)
                    element.getModel().mapTextureCoords(new Vector2(0.0f, 0.0f), new Vector2(1.0f, 1.0f));

                Vector3 min3D = new Vector3(), max3D2 = new Vector3();
                Vector3[] outMin = {min3D}, outMax = {max3D2};
                // Bounds are taken in camera space and come back through one-element arrays.
                element.getModel().computeBounds(cameraMatrix.copy(), outMin, outMax);
                outMin[0].copyTo(min3D);
                outMax[0].copyTo(max3D2);

                // Keeping the largest absolute coordinate makes the extent symmetric about the
                // centre: a min x of -120, a max x of 80 and a current value of 100 give 120.
                max3D.setX(Intersector.maxOfThree(max3D.getX(), SystemMath.abs(min3D.getX()), SystemMath.abs(max3D2.getX())));
                max3D.setY(Intersector.maxOfThree(max3D.getY(), SystemMath.abs(min3D.getY()), SystemMath.abs(max3D2.getY())));
                max3D.setZ(Intersector.maxOfThree(max3D.getZ(), SystemMath.abs(min3D.getZ()), SystemMath.abs(max3D2.getZ())));
            }
        }
        finally
        {
            // The iterator is disposed when its type supports it, even if mesh building throws.
            if (TypeCasts.canCast(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        IEffectFormatEffectiveData effect2D = shape.getEffectFormat().getEffective();
        // Any glow, outer shadow or reflection effect adds a flat silhouette plane to the scene.
        if (effect2D != null && (effect2D.getGlowEffect() != null || effect2D.getOuterShadowEffect() != null || effect2D.getReflectionEffect() != null))
        {
            FloatRectangle bounds = new FloatRectangle();
            FloatRectangle[] outBounds = {bounds};
            // The silhouette's bounds come back through outBounds and size the plane below.
            ArcPath shadowPath = buildExtrusionPath(r, state, shape, paths, frame, specialFillSource, relatedShapes, surfaceScaling, (byte) 2, outBounds);
            outBounds[0].copyTo(bounds);
            RenderElement pathInfo = new RenderElement();
            pathInfo.setTexture1(shadowPath);
            pathInfo.setTexture2(shadowPath);

            //Preparing some vars for matrix
            Matrix tempFlipMatrix = new Matrix(frame.getFlipH() == 1 ? -1 : 1, 0, 0, frame.getFlipV() == 1 ? -1 : 1, frame.getFlipH() == 1 ? -shapeShiftAmount.getX() * 2 : 0, frame.getFlipV() == 1 ? shapeShiftAmount.getY() * 2 : 0);
            // The plane is offset from the shape's z by the extrusion depth and by any front bevel
            // height: z 0, depth 20 and bevel height 5 give -25.
            float shadowShift = shift3D - shape3D.getExtrusionH();
            if (shape3D.getFrontBevel() != null)
                shadowShift -= (float)shape3D.getFrontBevel().getHeight();
            pathInfo.setModel(createPlaneModel(modelCenter.copy(), shadowShift, bounds.copy(), false, tempFlipMatrix));


            Vector3 min3D = new Vector3(), max3D2 = new Vector3();
            Vector3[] outMin = {min3D}, outMax = {max3D2};
            pathInfo.getModel().computeBounds(cameraMatrix.copy(), outMin, outMax);
            outMin[0].copyTo(min3D);
            outMax[0].copyTo(max3D2);

            // The plane's bounds enlarge the extent in the same way the meshes' bounds do.
            max3D.setX(Intersector.maxOfThree(max3D.getX(), SystemMath.abs(min3D.getX()), SystemMath.abs(max3D2.getX())));
            max3D.setY(Intersector.maxOfThree(max3D.getY(), SystemMath.abs(min3D.getY()), SystemMath.abs(max3D2.getY())));
            max3D.setZ(Intersector.maxOfThree(max3D.getZ(), SystemMath.abs(min3D.getZ()), SystemMath.abs(max3D2.getZ())));

            list.addItem(pathInfo);
        }

        // The list holds the meshed elements, followed by the effect plane when one was added.
        renderScene(r, shape, list, cameraMatrix.copy(), modelCenter.copy(), max3D.copy(), extrusionMode, cameraParams);
        return true;
    }
}
