package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry.Camera3D;
import com.aspose.slides.internal.geometry.CurveSegmenter;
import com.aspose.slides.internal.geometry.Matrix4x4;
import com.aspose.slides.internal.geometry.MeshBuilder2;
import com.aspose.slides.internal.geometry.StrokerBase;
import com.aspose.slides.internal.geometry.BorderLayout;
import com.aspose.slides.internal.geometry.TextureSampler;
import com.aspose.slides.internal.geometry.TriangleRasterizer;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.geometry2.Point3;
import com.aspose.slides.internal.geometry2.PresetCamera;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.Nullable;

/**
 * The base of the renderers that draw shapes and text through a 3-D camera: it reads the camera
 * and 3-D settings, builds the textures and models of the scene, and rasterizes the scene into a
 * bitmap that is drawn on the target renderer.
 * <p>
 * Model coordinates are those of the target renderer taken relative to the model centre with y
 * turned up (as the mesh builder's regions turn it), with z towards the viewer. Camera parameters
 * are {latitude, longitude, revolution, field of view}, all in degrees.
 */
abstract class Renderer3DBase {
    /**
     * The largest side of the scene bitmap, in pixels.
     */
    private static final int MAX_SCENE_SIZE = 4096;

    /**
     * Bevel profiles by bevel type (the position of the preset in alphabetical order, from 0): x
     * runs from the outer edge (0) to the inner edge (1) of the bevel, y from the face (0) to the
     * full bevel height (1). A flag marks a point the surface runs smoothly through.
     */
    static final Dictionary<Integer, BevelPair> bevelPresets = new Dictionary<Integer, BevelPair>();

    static {
        bevelPresets.addItem(8, curve(8, 8)); // relaxedInset
        bevelPresets.addItem(2, curve(2, 8)); // circle
        bevelPresets.addItem(10, corners(0, 0, 1, 1)); // slope
        bevelPresets.addItem(5, corners(0, 0, 0.5f, 1, 1, 1)); // cross
        bevelPresets.addItem(0, corners(0, 0, 1, 1)); // angle
        bevelPresets.addItem(11, curve(11, 8)); // softRound
        bevelPresets.addItem(3, curve(3, 8)); // convex
        bevelPresets.addItem(4, corners(0, 0, 0.25f, 0.75f, 1, 1)); // coolSlant
        bevelPresets.addItem(6, corners(0, 0, 0.3f, 1, 0.7f, 0.6f, 1, 1)); // divot
        bevelPresets.addItem(9, corners(0, 0, 0.25f, 1, 0.5f, 0.5f, 0.75f, 1, 1, 1)); // riblet
        bevelPresets.addItem(7, corners(0, 0, 0.2f, 1, 1, 1)); // hardEdge
        bevelPresets.addItem(1, corners(0, 0, 0.25f, 0.5f, 0.5f, 0.5f, 0.75f, 1, 1, 1)); // artDeco
    }

    /**
     * The resolution of the target in dots per inch.
     */
    private final float dpi;

    /**
     * The scene resolution in percent of the target resolution.
     */
    private final float quality;

    protected Renderer3DBase(float dpi, float quality) {
        this.dpi = dpi > 0 ? dpi : 72f;
        this.quality = quality > 0 ? quality : 100f;
    }

    /**
     * Pixels of the scene bitmap and of the textures per point.
     */
    protected final float getPixelScale() {
        return dpi / 72f * quality / 100f;
    }

    /**
     * The camera of the shape, or null when it has none.
     */
    static CameraBaseSettings getCameraSettings(GeometryShape shape) {
        return toCamera(shape.getThreeDFormat());
    }

    /**
     * The camera of the text of a frame, or null when it has none.
     */
    static CameraBaseSettings getCameraFromFrame(TextFrame textFrame) {
        return textFrame == null ? null : toCamera(textFrame.getTextFrameFormat().getThreeDFormat());
    }

    /**
     * A copy of the 3-D settings of the shape, or null when it has none.
     */
    static Shape3DBaseSettings getShape3DSettings(GeometryShape shape) {
        return toShape3D(shape.getThreeDFormat(), false);
    }

    /**
     * A copy of the 3-D settings of the text of a frame, unset ones included (the text then lies
     * flat on the shape's face), or null without a frame.
     */
    static Shape3DBaseSettings getShape3DFromFrame(TextFrame textFrame) {
        return textFrame == null ? null : toShape3D(textFrame.getTextFrameFormat().getThreeDFormat(), true);
    }

    private static CameraBaseSettings toCamera(IThreeDFormat format) {
        // -1 marks a camera that is not set
        if (format == null || format.getCamera() == null || format.getCamera().getCameraType() == -1)
            return null;
        ICamera camera = format.getCamera();
        return new CameraBaseSettings(camera.getCameraType(), camera.getRotation(), camera.getFieldOfViewAngle());
    }

    private static Shape3DBaseSettings toShape3D(IThreeDFormat format, boolean keepUnset) {
        if (format == null)
            return null;
        IShapeBevel top = toBevel(format.getBevelTop());
        IShapeBevel bottom = toBevel(format.getBevelBottom());
        Nullable<ArgbColor> color = new Nullable<ArgbColor>();
        IColorFormat extrusionColor = format.getExtrusionColor();
        // -1 marks a colour that is not defined
        if (extrusionColor != null && extrusionColor.getColorType() != -1)
            color = new Nullable<ArgbColor>(ArgbColor.fromArgb(extrusionColor.getColor().getRGB()));
        if (!keepUnset && top == null && bottom == null && format.getExtrusionHeight() == 0 && format.getDepth() == 0
                && !color.hasValue())
            return null;
        return new Shape3DBaseSettings(top, bottom, (float) format.getExtrusionHeight(), (float) format.getDepth(), color);
    }

    private static IShapeBevel toBevel(IShapeBevel bevel) {
        // -1 marks a bevel that is not defined
        if (bevel == null || bevel.getBevelType() == -1 || bevel.getWidth() <= 0 || bevel.getHeight() <= 0)
            return null;
        // an unset (NaN) width or height is the default of 6 pt, as the effective bevel reads it
        BevelEffectiveData effective = new BevelEffectiveData(false);
        effective.loadFrom((ShapeBevelState) bevel);
        ShapeBevelState sized = new ShapeBevelState(false);
        sized.copyFromEffective(effective);
        return sized;
    }

    /**
     * How the extruded model is coloured: 0 for no 3-D settings (or a flat shape without them), 1
     * for side walls coloured like the faces, 2 for side walls of the extrusion colour without
     * depth (only the bevels take it) and 3 for side walls of the extrusion colour.
     */
    static int getExtrusionMode(Shape3DBaseSettings settings, boolean flat) {
        if (settings == null)
            return flat ? 0 : 1;
        if (!settings.getExtrusionColor().hasValue())
            return 1;
        return settings.getExtrusionH() > 0 ? 3 : 2;
    }

    /**
     * The camera parameters {latitude, longitude, revolution, field of view} in degrees: the
     * rotation given, or else that of the preset, and the field of view given to a perspective
     * preset, or else that of the preset (an orthographic one uses none, whatever is given). Null
     * when the preset is unknown, or when a flat surface is seen from the front, unturned and
     * without perspective, as it then looks as it does without a camera.
     */
    static float[] computeCameraParams(int presetType, float[] rotation, float fov, boolean isFlat) {
        PresetCamera preset;
        try {
            preset = new PresetCamera(presetType);
        } catch (RuntimeException e) {
            // presets without a definition
            return null;
        }
        float[] result = new float[4];
        if (rotation != null && rotation.length >= 3) {
            result[0] = rotation[0];
            result[1] = rotation[1];
            result[2] = rotation[2];
        } else {
            // the preset holds longitude, latitude and revolution
            Point3 origin = preset.getOrigin();
            result[0] = (float) (origin.getY() / 60000.0);
            result[1] = (float) (origin.getX() / 60000.0);
            result[2] = (float) (origin.getZ() / 60000.0);
        }
        result[3] = fov > 0 && preset.getRotationX() > 0 ? fov : (float) preset.getRotationX();
        if (isFlat && result[3] == 0 && result[0] % 360 == 0 && result[1] % 360 == 0 && result[2] % 360 == 0)
            return null;
        return result;
    }

    /**
     * The view rotation of the camera parameters: the model turns by the opposite of the camera's
     * longitude (about y), latitude (about x) and revolution (about z), in that order, so that the
     * isometric presets look along a diagonal of the cube. As y is up, the turns about x and z take
     * the camera's angles unnegated (a latitude below 0 turns the top away).
     */
    static Matrix4x4 computeCameraMatrix(float[] cameraParams) {
        Matrix4x4 result = Matrix4x4.multiply(rotation(1, -cameraParams[1]), rotation(0, cameraParams[0]));
        return Matrix4x4.multiply(result, rotation(2, cameraParams[2]));
    }

    private static Matrix4x4 rotation(int axis, float degrees) {
        float c = (float) Math.cos(Math.toRadians(degrees));
        float s = (float) Math.sin(Math.toRadians(degrees));
        switch (axis) {
            case 0:
                return new Matrix4x4(1, 0, 0, 0, 0, c, s, 0, 0, -s, c, 0, 0, 0, 0, 1);
            case 1:
                return new Matrix4x4(c, 0, -s, 0, 0, 1, 0, 0, s, 0, c, 0, 0, 0, 0, 1);
            default:
                return new Matrix4x4(c, s, 0, 0, -s, c, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1);
        }
    }

    /**
     * A small texture of one colour.
     */
    final ArcPath createSolidTexture(int argb) {
        ArcPath texture = new ArcPath(4, 4);
        texture.clear(ArgbColor.fromArgb(argb));
        return texture;
    }

    /**
     * The path (moved by matrix when given) filled and outlined as a texture that covers the path's
     * bounds.
     */
    final ArcPath createPathTexture(BaseRenderer renderer, CompositeShape path, ShapeFillParams fill, LineStyler line,
            Matrix matrix) {
        CompositeShape shape = (CompositeShape) path.deepClone();
        if (matrix != null)
            shape.applyMatrix(matrix);
        FloatRectangle bounds = shape.getBounds().copy();
        float margin = line != null && line.isVisible() ? (float) line.getWidth() / 2f : 0f;
        float scale = Math.min(getPixelScale(),
                MAX_SCENE_SIZE / Math.max(bounds.getWidth() + 2 * margin, bounds.getHeight() + 2 * margin));
        int width = toPixels(bounds.getWidth() + 2 * margin, scale);
        int height = toPixels(bounds.getHeight() + 2 * margin, scale);
        ArcPath texture = new ArcPath(width, height);
        Chart3DStyle target = new Chart3DStyle(texture, width, height);
        try {
            target.setTransform(new Matrix(scale, 0, 0, scale, (margin - bounds.getX()) * scale, (margin - bounds.getY()) * scale));
            target.renderSegment(shape, line, fill);
        } finally {
            target.dispose();
        }
        return texture;
    }

    private static int toPixels(float size, float scale) {
        return Math.max(1, Math.min(MAX_SCENE_SIZE, (int) Math.ceil(size * scale)));
    }

    /**
     * How far an arrowhead reaches beyond the shape's frame (0, 0, size), half of it on each
     * axis: the model centre moves by the difference of the end and the begin arrowhead.
     */
    static Vector2 computeArrowOffset(CompositeShape arrowhead, byte arrowheadStyle, Vector2 shapeSize) {
        if (arrowhead == null || arrowheadStyle <= 0 || arrowhead.getPointCount() == 0)
            return new Vector2(0f, 0f);
        FloatRectangle bounds = arrowhead.getBounds();
        float x = Math.max(0f, bounds.getX() + bounds.getWidth() - shapeSize.getX()) + Math.max(0f, -bounds.getX());
        float y = Math.max(0f, bounds.getY() + bounds.getHeight() - shapeSize.getY()) + Math.max(0f, -bounds.getY());
        return new Vector2(x / 2f, y / 2f);
    }

    /**
     * True when the path has a single figure.
     */
    static boolean isSimpleShape(CompositeShape path) {
        byte[] types = path.getPointTypes();
        int figures = 0;
        for (byte type : types) {
            if ((type & 0x07) == 0)
                figures++;
        }
        return figures <= 1;
    }

    /**
     * One path per figure of the path, with its fill mode.
     */
    static List<CompositeShape> splitIntoPaths(CompositeShape path) {
        PointD[] points = path.getPathPoints();
        byte[] types = path.getPointTypes();
        List<CompositeShape> result = new List<CompositeShape>();
        int start = 0;
        for (int i = 1; i <= types.length; i++) {
            if (i == types.length || (types[i] & 0x07) == 0) {
                PointD[] figurePoints = new PointD[i - start];
                byte[] figureTypes = new byte[i - start];
                System.arraycopy(points, start, figurePoints, 0, i - start);
                System.arraycopy(types, start, figureTypes, 0, i - start);
                result.addItem(new CompositeShape(figurePoints, figureTypes, path.getFillMode()));
                start = i;
            }
        }
        return result;
    }

    /**
     * A flat rectangle model of bounds at depth z, its texture spanning it and mirrored as the
     * matrix mirrors. removeErrors is passed to the mesh builder.
     */
    static MeshBuilder2 createPlaneModel(Vector2 center, float z, FloatRectangle bounds, boolean removeErrors, Matrix matrix) {
        CompositeShape rectangle = new CompositeShape();
        rectangle.addRectangle(bounds);
        boolean flipX = false;
        boolean flipY = false;
        if (matrix != null) {
            // The matrix acts on model coordinates: from the centre, y up.
            Matrix model = new Matrix(1, 0, 0, -1, center.getX(), center.getY());
            model.multiply(matrix);
            model.multiply(new Matrix(1, 0, 0, -1, -center.getX(), center.getY()));
            rectangle.applyMatrix(model);
            float[] elements = matrix.getElements();
            flipX = elements[0] < 0;
            flipY = elements[3] < 0;
        }
        MeshBuilder2 model = new MeshBuilder2(rectangle, z, 0f, 2, 0, null, false, removeErrors,
                new Nullable<Vector2>(center.copy()));
        model.mapTextureCoords(new Vector2(flipX ? 1f : 0f, flipY ? 1f : 0f), new Vector2(flipX ? 0f : 1f, flipY ? 0f : 1f));
        return model;
    }

    /**
     * The elements of the shape drawn flat into a bitmap: fills (bit 1 of parts), the effects of
     * the shape (bit 2) and outlines (bit 4). bounds[0] receives the area the bitmap covers, which
     * is the elements' bounds grown by half of strokeWidth and by the reach of the effects.
     */
    final ArcPath buildExtrusionPath(BaseRenderer renderer, SlideRenderState state, GeometryShape shape,
            ShapeElement[] elements, ShapeFrame frame, IFillParamSource fillSource, Shape[] relatedShapes,
            float strokeWidth, byte parts, FloatRectangle[] bounds) {
        IEffectFormatEffectiveData effects = (parts & 2) != 0 ? EffectFormatEffectiveData.getCached((EffectFormatImpl) shape.getEffectFormat()) : null;
        float margin = strokeWidth / 2f;
        if (effects != null) {
            if (effects.getGlowEffect() != null)
                margin += (float) effects.getGlowEffect().getRadius();
            if (effects.getOuterShadowEffect() != null)
                margin += (float) (effects.getOuterShadowEffect().getDistance() + effects.getOuterShadowEffect().getBlurRadius());
        }
        FloatRectangle area = null;
        for (ShapeElement element : elements) {
            if (element.getShapeData().getPointCount() == 0)
                continue;
            FloatRectangle b = element.getShapeData().getBounds();
            area = area == null ? b.copy() : FloatRectangle.union(area, b);
        }
        if (area == null)
            area = new FloatRectangle(0, 0, frame.getWidth(), frame.getHeight());
        area = new FloatRectangle(area.getX() - margin, area.getY() - margin, area.getWidth() + 2 * margin,
                area.getHeight() + 2 * margin);
        bounds[0] = area.copy();

        float scale = Math.min(getPixelScale(), MAX_SCENE_SIZE / Math.max(area.getWidth(), area.getHeight()));
        int width = toPixels(area.getWidth(), scale);
        int height = toPixels(area.getHeight(), scale);
        ArcPath bitmap = new ArcPath(width, height);
        Chart3DStyle target = new Chart3DStyle(bitmap, width, height);
        try {
            target.setTransform(new Matrix(scale, 0, 0, scale, -area.getX() * scale, -area.getY() * scale));
            ShapeFillParams[] fillParams = new ShapeFillParams[6];
            for (ShapeElement element : elements) {
                CompositeShape path = element.getShapeData();
                if (path.getPointCount() == 0)
                    continue;
                LineStyler line = element.getStrokeSource() != 0
                        ? shape.computeStrokeParams(frame, target.getTransform(), path, relatedShapes, state) : null;
                ShapeFillParams fill = element.getFillSource() != 0
                        ? shape.computeFillParams(target, frame, path, fillParams, element.getFillSource(), fillSource, relatedShapes, state)
                        : null;
                if (effects != null) {
                    if (effects.getOuterShadowEffect() != null)
                        new OuterShadowRenderer(effects.getOuterShadowEffect()).draw(target, path, fill, line, frame);
                    if (effects.getGlowEffect() != null)
                        new GlowEffectRenderer(effects.getGlowEffect()).renderGlow(target, path, fill, line, frame);
                }
                if ((parts & 5) != 0)
                    target.renderSegment(path, (parts & 4) != 0 ? line : null, (parts & 1) != 0 ? fill : null);
            }
        } finally {
            target.dispose();
        }
        return bitmap;
    }

    /**
     * Rasterizes the elements seen through the view rotation and draws the picture on the
     * renderer, centred on center. halfSize holds the half extents of the scene in view space; a
     * field of view above 0 (cameraParams[3]) adds perspective. Mode 0 draws the textures unlit,
     * other modes light them.
     */
    final void renderScene(BaseRenderer renderer, GeometryShape shape, List<RenderElement> elements, Matrix4x4 view,
            Vector2 center, Vector3 halfSize, int mode, float[] cameraParams) {
        float hz = Math.max(1f, halfSize.getZ());
        float hx = Math.max(1f, halfSize.getX());
        float hy = Math.max(1f, halfSize.getY());
        float fov = cameraParams != null && cameraParams.length > 3 ? cameraParams[3] : 0f;
        float distance = 0f;
        if (fov > 0 && fov < 180) {
            // The eye stands where the larger half extent fills the field of view, in front of the
            // nearest point; the nearest points grow by distance / (distance - hz).
            distance = (float) (Math.max(hx, hy) / Math.tan(Math.toRadians(fov) / 2)) + hz;
            float grow = distance / (distance - hz);
            hx *= grow;
            hy *= grow;
        }
        float scale = getPixelScale();
        int width = toPixels(2 * hx, scale);
        int height = toPixels(2 * hy, scale);

        // Row vectors: x and y to -1..1 (y up), z to depth 0.5 (nearest) .. 1.5, clear of 0 below
        // which the rasterizer drops a face, w shrinks towards the eye for perspective. With
        // perspective z is w, the distance from the eye, as the rasterizer divides the texture
        // coordinates by z.
        float w = distance > 0 ? -1f / distance : 0;
        Matrix4x4 projection = new Matrix4x4(
                1f / hx, 0, 0, 0,
                0, 1f / hy, 0, 0,
                0, 0, distance > 0 ? w : -0.5f / hz, w,
                0, 0, 1, 1);
        CurveSegmenter transforms = new CurveSegmenter();
        transforms.setControl(Matrix4x4.identity());
        transforms.setStart(view.copy());
        transforms.setEnd(projection);
        transforms.setIndex(0);
        // The shader adds its lighting to the texture colour: without ambient and diffuse light
        // only the highlight of a light from the upper left front is added; mode 0 adds nothing.
        Camera3D light = Camera3D.CreateDefault();
        light.setPosition(new Vector3(0f, 0f, 0f));
        light.setTarget(new Vector3(0f, 0f, 0f));
        light.setLightDirection(mode == 0 ? new Vector3(0f, 0f, 0f) : new Vector3(0.3f, 0.3f, 0.3f));
        light.setRotation(mode == 0 ? new Vector3(0f, 0f, 0f) : new Vector3(1f, 1f, -1f).normalized());
        light.setFieldOfView(20f);

        TriangleRasterizer rasterizer = new TriangleRasterizer(width, height);
        rasterizer.fill(0);
        for (int i = 0; i < elements.size(); i++) {
            RenderElement element = elements.get_Item(i);
            if (element.getModel() == null)
                continue;
            ArcPath faces = element.getTexture1() != null ? element.getTexture1() : element.getTexture2();
            ArcPath sides = element.getTexture2() != null ? element.getTexture2() : element.getTexture1();
            if (faces == null)
                continue;
            // 2: clamp the texture at its edges
            StrokerBase faceShader = new BorderLayout(new TextureSampler(faces, 2), transforms, light, 2);
            StrokerBase sideShader = new BorderLayout(new TextureSampler(sides, 2), transforms, light, 4);
            rasterizer.rasterize(element.getModel(), faceShader, sideShader);
        }

        byte[] pixels = rasterizer.getPixels();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int y = 0, o = 0; y < height; y++) {
            for (int x = 0; x < width; x++, o += 4) {
                image.setRGB(x, y, (pixels[o + 3] & 0xFF) << 24 | (pixels[o + 2] & 0xFF) << 16 | (pixels[o + 1] & 0xFF) << 8
                        | (pixels[o] & 0xFF));
            }
        }
        ArcPath bitmap = ArcPath.fromBufferedImage(image);
        MemoryStream stream = new MemoryStream();
        try {
            bitmap.save(stream, ImageFormat.png());
            renderer.drawImageFit(new PPImage(stream.toArray()),
                    new FloatRectangle(center.getX() - hx, center.getY() - hy, 2 * hx, 2 * hy), new ImageOptions());
        } finally {
            stream.dispose();
            bitmap.dispose();
        }
    }

    private static BevelPair corners(float... xy) {
        Vector2[] points = new Vector2[xy.length / 2];
        for (int i = 0; i < points.length; i++)
            points[i] = new Vector2(xy[2 * i], xy[2 * i + 1]);
        return new BevelPair(points, new boolean[points.length]);
    }

    /**
     * A smooth profile of count + 1 points: relaxedInset (8) rises gently, circle (2) as a quarter
     * circle, softRound (11) as an S and convex (3) as a sine.
     */
    private static BevelPair curve(int type, int count) {
        Vector2[] points = new Vector2[count + 1];
        boolean[] flags = new boolean[count + 1];
        for (int i = 0; i <= count; i++) {
            float x = i / (float) count;
            float y;
            switch (type) {
                case 8:
                    y = 1 - (1 - x) * (1 - x);
                    break;
                case 2:
                    y = (float) Math.sqrt(1 - (1 - x) * (1 - x));
                    break;
                case 11:
                    y = (float) (1 - Math.cos(Math.PI * x)) / 2;
                    break;
                default:
                    y = (float) Math.sin(Math.PI / 2 * x);
                    break;
            }
            points[i] = new Vector2(x, y);
            flags[i] = i > 0 && i < count;
        }
        return new BevelPair(points, flags);
    }
}
