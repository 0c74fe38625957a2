/*
 * Supplies the per-vertex hooks of StrokerBase. updateState rebuilds one matrix from the camera,
 * and buildResult transforms each input point by whatever matrix the last updateState stored while
 * passing its texture coordinate through. buildLocation asks the intersector for a location at
 * that texture coordinate.
 */
package com.aspose.slides.internal.geometry;

public final class DelaunayTriangulator extends StrokerBase
{
    private Matrix4x4 transform = new Matrix4x4();

    public DelaunayTriangulator(Fill fill, CurveSegmenter state, Camera3D camera,
                                int shadeType)
    {
        super(fill, state, camera, shadeType);
    }

    @Override
    public Output buildResult(Input vertex)
    {
        Output result = new Output();
        transform.transformVector4(vertex.point.copy()).copyTo(
            result.position);
        vertex.texCoord.copyTo(result.texCoord);
        camera.getRotation()
            .projectPoint(vertex.point.copy()).copy();
        return result;
    }

    @Override
    public Vector4 buildLocation(Output vertex)
    {
        Vector4 location = new Vector4();
        // locate writes through a one-element array, so the result is copied back from slot 0 in
        // case locate replaced the element rather than filling it.
        Vector4[] locations = { location };
        intersector.locate(vertex.texCoord.getX(), vertex.texCoord.getY(),
            locations);
        locations[0].copyTo(location);
        return location;
    }

    @Override
    protected void updateState()
    {
        // The camera's rotation is multiplied by its position, then by its target; matrix products
        // depend on order, so reordering changes the transform.
        Matrix4x4.multiply(Matrix4x4.multiply(camera.getRotation(),
            camera.getPosition()), camera.getTarget()).copyTo(transform);
    }
}
