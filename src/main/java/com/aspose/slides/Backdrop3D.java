/*
 * Stores the three vectors of a 3D backdrop plane (normal, anchor point and up vector) and hands
 * each out as a new three-element float array. Setters build a fresh vector from the first three
 * elements of the given array, normalizing the normal and up vectors but keeping the anchor point
 * as given. Every setter and copyFrom increments a version counter, so holders can compare
 * getVersion values to notice a change. The enclosing presentation component is looked up from the
 * parent on demand and cached.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.Vector3;

class Backdrop3D implements IBackdrop3DScene, IVersionedComponent
{

    private Vector3 normalVector;
    private Vector3 anchorPoint;
    private Vector3 upVector;
    private PresentationParent parent;
    private long version;
    /**
     * Shared instance made by the private constructor: it has no parent and all three vectors
     * start at zero.
     */
    static final Backdrop3D defaultInstance = new Backdrop3D();
    Backdrop3D(PresentationParent parent)
    {
        this.parent = parent;
        normalVector = new Vector3(0f, 0f, 0f);
        anchorPoint = new Vector3(0f, 0f, 0f);
        upVector = new Vector3(0f, 0f, 0f);
    }
    private Backdrop3D()
    {
        normalVector = new Vector3(0f, 0f, 0f);
        anchorPoint = new Vector3(0f, 0f, 0f);
        upVector = new Vector3(0f, 0f, 0f);
    }
    @Override
    public final float[] getNormalVector()
    {
        return new float[] { normalVector.x, normalVector.y, normalVector.z };
    }
    @Override
    public final void setNormalVector(float[] value)
    {
        // The array needs at least three elements; any beyond the third are ignored.
        normalVector = new Vector3(value[0], value[1], value[2]);
        normalVector.normalize();
        incrementVersion();
    }
    @Override
    public final float[] getAnchorPoint()
    {
        return new float[] { anchorPoint.x, anchorPoint.y, anchorPoint.z };
    }
    @Override
    public final void setAnchorPoint(float[] value)
    {
        anchorPoint = new Vector3(value[0], value[1], value[2]);
        incrementVersion();
    }
    @Override
    public final float[] getUpVector()
    {
        return new float[] { upVector.x, upVector.y, upVector.z };
    }
    @Override
    public final void setUpVector(float[] value)
    {
        upVector = new Vector3(value[0], value[1], value[2]);
        upVector.normalize();
        incrementVersion();
    }
    final void copyFrom(IBackdrop3DScene backdrop)
    {
        // Values are copied without normalizing again, so the normal and up vectors keep whatever
        // length the source reports.
        anchorPoint = new Vector3(backdrop.getAnchorPoint()[0], backdrop.getAnchorPoint()[1], backdrop.getAnchorPoint()[2]);
        normalVector = new Vector3(backdrop.getNormalVector()[0], backdrop.getNormalVector()[1], backdrop.getNormalVector()[2]);
        upVector = new Vector3(backdrop.getUpVector()[0], backdrop.getUpVector()[1], backdrop.getUpVector()[2]);
        // A single version step covers all three copied vectors.
        incrementVersion();
    }

    @Override
    public final long getVersion()
    {
        return version;
    }
    private void incrementVersion()
    {
        version += 1;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    private IPresentationComponent parentComponent;

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The result is cached only when non-null; a null lookup result makes every later call
        // search again.
        if(parentComponent == null){
            IPresentationComponent[] lookupResult = new IPresentationComponent[]{parentComponent};
            ParentLookup.findAncestor(IPresentationComponent.class,parent,lookupResult);
            parentComponent = lookupResult[0];
        }
        return parentComponent;
    }
}
