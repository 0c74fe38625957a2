package com.aspose.slides.internal.geometry;

/**
 Represents a weighted triangulator.
 
 
*/
public final class WeightedTriangulator extends StrokerBase
{
    /**
     * Filled in updateState and used by buildResult.
     */
    private Matrix4x4 transform = new Matrix4x4();
    private float scaleX;
    private float scaleY;
    
    /**
     Initializes a new instance of the WeightedTriangulator class.
     
     @param fill The type of fill.
     @param state The layout state.
     @param camera The 3D camera.
     @param shadeType The type of shading.
     @param scaleX The first scale factor.
     @param scaleY The second scale factor.
    */
    public WeightedTriangulator(Fill fill, CurveSegmenter state, Camera3D camera, int shadeType, float scaleX, float scaleY)
    {
        super(fill, state, camera, shadeType);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
    
    /**
     Builds the result vertex representation.
     
     @param vertex The input vertex representation.
     @return The output vertex representation.
    */
    @Override
    public Output buildResult(Input vertex)
    {
        Output output = new Output();
        transform.transformVector4(vertex.point.copy()).copyTo(output.position);
        // The normal is rotated only, with no translation.
        camera.getRotation().transformPoint(vertex.normal.copy()).copyTo(output.normal);
        vertex.texCoord.copyTo(output.texCoord);
        camera.getRotation().projectPoint(vertex.point.copy()).copy();
        return output;
    }
    
    /**
     Builds the location vertex representation, scaled by a factor computed from the normal.
     
     @param vertex The output vertex representation.
     @return The location vertex representation.
    */
    @Override
    public Vector4 buildLocation(Output vertex)
    {
        Vector4 location = new Vector4();
        Vector4[] locations = { location };
        intersector.locate(vertex.texCoord.getX(), vertex.texCoord.getY(), locations);
        locations[0].copyTo(location);
        // The factor depends on the normal's z component, its dot product with +z.
        float scale = Intersector.computeScale(scaleX, scaleY, Vector3.dot(vertex.normal.copy(), new Vector3(0.0f, 0.0f, 1.0f)));
        // Only W is scaled; x, y and z keep the located values.
        location.setW(location.getW() * scale);
        return location;
    }
    
    /**
     Updates the state of the weighted triangulator.
    */
    @Override
    protected void updateState()
    {
        // Must run before buildResult so positions use the current camera.
        Matrix4x4.multiply(Matrix4x4.multiply(camera.getRotation(), camera.getPosition()), camera.getTarget()).copyTo(transform);
    }
}
