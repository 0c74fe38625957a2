/*
 * Stroker stage that transforms vertices by a cached projection·view·world matrix and shades them
 * from the fill color and the current segment. processVertex reads both cached fields, so they
 * reflect the camera as of the last updateTransform call.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.SystemMath;

public final class LineStroker extends StrokerBase {
    private Matrix4x4 transform = new Matrix4x4();
    private Vector3 offset = new Vector3();
    private float width;
    private float miterLimit;

    public LineStroker(Fill fill, CurveSegmenter segmenter, Camera3D writer, int alignment, float width, float miterLimit) {
        super(fill, segmenter, writer, alignment);
        this.width = width;
        this.miterLimit = miterLimit;
    }

    @Override
    public Output processVertex(Input input) {
        Output output = new Output();
        transform.transformVector4(input.position.copy()).copyTo(output.position);
        camera.getProjection().transformPoint(input.normal.copy()).copyTo(output.normal);
        input.texCoord.copyTo(output.texCoord);
        Vector3 projected = camera.getProjection().projectPoint(input.position.copy()).copy();
        // extra holds the unit direction from the projected point toward the camera position.
        // shade uses it to choose the tangent shift's sign.
        Vector3.subtract(offset, projected).normalized().copyTo(output.extra);
        return output;
    }

    @Override
    public Vector4 shade(Output output) {
        Vector4 color = new Vector4();
        Vector4[] colors = { color };
        fill.apply(output.texCoord.getX(), output.texCoord.getY(), colors);
        // apply may fill the given instance or put a new one in the slot. Copying back covers
        // both.
        colors[0].copyTo(color);
        Vector3 direction = Vector3.negate(segment.getDirection()).copy();
        float nDot = Intersector.sign(Vector3.dot(output.normal.copy(), direction.copy()));
        float clamped = Intersector.clamp(width, miterLimit, Vector3.dot(output.normal.copy(), (new Vector3(0, 0, 1.0f))));
        Vector3 basePosition = segment.getPosition().copy();
        Vector3 shift = new Vector3(0);
        if (nDot > 0) {
            Vector3.add(basePosition, Vector3.multiply(segment.getNormal(), nDot)).copyTo(basePosition);
            Intersector.normalize(basePosition.copy()).copyTo(basePosition);
            Vector3 mixed = Vector3.subtract(Vector3.multiply(2.0f * nDot, output.normal), direction).normalized().copy();
            Vector3.multiply(segment.getTangent(), (float) SystemMath.pow(Intersector.sign(Vector3.dot(mixed.copy(), output.extra.copy())), segment.getLength())).copyTo(shift);
        }

        // The color is scaled by basePosition and shifted, then its W is replaced by the clamped
        // value.
        Vector4 result = Vector4.addVector3(Vector4.multiplyByVector3(color, basePosition), shift).copy();
        result.setW(clamped);
        return result;
    }

    @Override
    protected void updateTransform() {
        // Multiplies in the order projection, view, world. offset is the translation of the
        // inverse view, which is the camera position in world space.
        Matrix4x4.multiply(Matrix4x4.multiply(camera.getProjection(), camera.getView()), camera.getWorld()).copyTo(transform);
        camera.getView().invert().getTranslation().copyTo(offset);
    }
}
