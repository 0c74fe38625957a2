package com.aspose.slides.internal.geometry;

/**
 * Base of the shaders the triangle rasterizer draws with. A shader turns each input vertex into a
 * transformed output vertex and each interpolated output vertex into a colour, using a fill for
 * the texture, the transform matrices (projection = control, view = start, world = end, culling in
 * the index) and a light.
 * <p>
 * Subclasses name the three steps differently; each overrides one name of each group and the
 * other names call it: buildResult, processVertex or measure for the vertex step; buildLocation,
 * shade or arrange for the colour step; updateState, updateTransform or resetState for the step
 * that caches the matrices before drawing.
 */
public abstract class StrokerBase {
    /**
     * A vertex as it comes from a mesh. point is position and direction is normal under the
     * names some shaders read: each pair shares one instance, so values are written with copyTo.
     */
    public static class Input {
        public Vector3 position = new Vector3();
        public Vector3 point = position;
        public Vector3 normal = new Vector3();
        public Vector3 direction = normal;
        public Vector3 extra = new Vector3();
        public Vector2 texCoord = new Vector2();
    }

    /**
     * A vertex after the vertex step: clip-space position and the values interpolated across
     * the triangle. extra is tangent (the direction towards the eye) under the name some shaders
     * use: both share one instance.
     */
    public static class Output {
        public Vector4 position = new Vector4();
        public Vector3 normal = new Vector3();
        public Vector3 tangent = new Vector3();
        public Vector3 extra = tangent;
        public Vector2 texCoord = new Vector2();

        public final void copyTo(Output target) {
            position.copyTo(target.position);
            normal.copyTo(target.normal);
            tangent.copyTo(target.tangent);
            texCoord.copyTo(target.texCoord);
        }

        public final Output copy() {
            Output result = new Output();
            copyTo(result);
            return result;
        }
    }

    /** The texture. */
    protected final Fill fill;
    /** The texture, as fill holds it. */
    protected final Fill intersector;
    /** The transform matrices. */
    protected final CurveSegmenter camera;
    /** The transform matrices, as camera holds them. */
    protected final CurveSegmenter segmenter;
    /** The light. */
    protected final Camera3D segment;
    /** The light, as segment holds it. */
    protected final Camera3D curve;
    private final int mask;

    /**
     * @param mask the mesh kinds this shader draws: a mesh is drawn when its kind shares a bit
     *             with the mask (2 caps, 4 side walls)
     */
    protected StrokerBase(Fill fill, CurveSegmenter transforms, Camera3D light, int mask) {
        this.fill = fill;
        this.intersector = fill;
        this.camera = transforms;
        this.segmenter = transforms;
        this.segment = light;
        this.curve = light;
        this.mask = mask;
    }

    public final int getMask() {
        return mask;
    }

    /**
     * The transform matrices; the index is the culling mode (1 and 2 drop the faces of one
     * winding each).
     */
    public final CurveSegmenter getLayout() {
        return camera;
    }

    /**
     * Caches the matrices and prepares the fill; called once before any triangle is drawn.
     */
    public void begin() {
        updateState();
        if (fill != null) {
            fill.begin();
        }
    }

    /**
     * Releases what begin prepared in the fill; called once after the last triangle.
     */
    public void end() {
        if (fill != null) {
            fill.end();
        }
    }

    public Output buildResult(Input vertex) {
        return processVertex(vertex);
    }

    public Output processVertex(Input input) {
        return measure(input);
    }

    public Output measure(Input input) {
        return buildResult(input);
    }

    public Vector4 buildLocation(Output vertex) {
        return shade(vertex);
    }

    public Vector4 shade(Output output) {
        return arrange(output);
    }

    public Vector4 arrange(Output output) {
        return buildLocation(output);
    }

    protected void updateState() {
        updateTransform();
    }

    protected void updateTransform() {
        resetState();
    }

    protected void resetState() {
        updateState();
    }
}
