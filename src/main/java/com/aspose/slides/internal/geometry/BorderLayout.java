/*
 * Shades geometry in two passes that share the transform and eyePosition fields. measure projects
 * each input position, moves its direction into world space with the segmenter's control matrix,
 * copies texture coordinates, and stores the unit vector toward the eye. arrange samples a color
 * at those coordinates and adds lighting and highlight terms built from curve's vectors.
 * resetState fills both fields, so measure depends on it having run.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.SystemMath;

public final class BorderLayout extends StrokerBase {
    private Matrix4x4 transform;
    private Vector3 eyePosition;

    public BorderLayout(Fill point, CurveSegmenter curvePoint, Camera3D graphicsPath, int b) {
        super(point, curvePoint, graphicsPath, b);
        transform = new Matrix4x4();
        eyePosition = new Vector3();
    }

    @Override
    public StrokerBase.Output measure(StrokerBase.Input input) {
        StrokerBase.Output output = new StrokerBase.Output();
        // transform is the product that resetState builds from the control, start and end
        // matrices.
        Vector4 projected = transform.transformVector4(input.position.copy());
        projected.copyTo(output.position);
        segmenter.getControl().transformNormal(input.direction.copy()).copyTo(output.normal);
        input.texCoord.copyTo(output.texCoord);
        Vector3 worldPosition = segmenter.getControl().transformPoint(input.position.copy()).copy();
        // The tangent slot carries the unit vector from the world position to the eye, which
        // arrange uses for the highlight.
        Vector3.subtract(eyePosition, worldPosition).normalized().copyTo(output.tangent);
        return output;
    }

    @Override
    public Vector4 arrange(StrokerBase.Output output) {
        Vector4 color = new Vector4();
        // The one-element array lets sample write its color back.
        Vector4[] colorRef = new Vector4[]{color};
        intersector.sample(output.texCoord.getX(), output.texCoord.getY(), colorRef);
        colorRef[0].copyTo(color);
        Vector3 toLight = Vector3.negate(curve.getControl()).copy();
        float f = Intersector.max(Vector3.dot(output.normal.copy(), toLight.copy()));
        Vector3 lighting = curve.getStart().copy();
        Vector3 highlight = new Vector3(0.0F);
        // Lighting gains the diffuse term and a highlight only when f is positive; otherwise
        // lighting stays at curve's start vector and highlight stays zero.
        if (f > 0.0F) {
            Vector3.add(lighting, Vector3.multiply(curve.getEnd(), f)).copyTo(lighting);
            Intersector.normalize(lighting.copy()).copyTo(lighting);
            // Reflect the light direction about the normal for the highlight term.
            Vector3 reflection = Vector3.subtract(Vector3.multiply(2.0F * f, output.normal), toLight).normalized().copy();
            float specularFactor = (float) SystemMath.pow(Intersector.max(Vector3.dot(reflection.copy(), output.tangent.copy())), curve.cloneInternal());
            Vector3.multiply(curve.getIndex(), specularFactor).copyTo(highlight);
        }
        // The three terms are summed, not multiplied.
        return Vector4.addVector3(Vector4.add(color, lighting), highlight).copy();
    }

    @Override
    protected void resetState() {
        Matrix4x4.multiply(Matrix4x4.multiply(segmenter.getControl(), segmenter.getStart()), segmenter.getEnd()).copyTo(transform);
        // For a start matrix that only translates by (0,0,-5), the inverse translates by (0,0,5),
        // giving that eye position.
        segmenter.getStart().invert().getTranslation().copyTo(eyePosition);
    }
}
