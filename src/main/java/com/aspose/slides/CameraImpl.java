/*
 * Mutable camera of a 3D scene: preset type, field-of-view angle, zoom and an optional three-angle
 * rotation. Every setter and bulk copy bumps a version counter exposed through getVersion. Setting
 * the type also marks the state tracker as preserved. The parent component is found lazily by
 * walking up from the immediate parent and is cached once found. DEFAULT is an unset instance
 * whose values seed the constructor that takes a tracker.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;

class CameraImpl implements ICamera, IVersionedComponent{

	private float fieldOfViewAngle;
	private float zoom;
	private int cameraType;
	private float[] rotation = null;
	private final CameraStateTracker componentRef;
	
	private PresentationParent parent;
	private IPresentationComponent parentComponent;
	private long version;
	/**
	 * Unset camera (type -1, NaN angle and zoom, no rotation).
	 */
	static final CameraImpl DEFAULT = new CameraImpl();
	
	
	/**
	 * Starts unset by copying DEFAULT's values. It uses the given tracker instead of creating its
	 * own, and DEFAULT's getRotation yields null.
	 */
	CameraImpl(PresentationParent parent,CameraStateTracker ref)
	{
		this.parent = parent;
		this.fieldOfViewAngle  = DEFAULT.getFieldOfViewAngle();
		this.zoom  = DEFAULT.getZoom();
		this.cameraType  = DEFAULT.getCameraType();
		this.rotation  = DEFAULT.getRotation();
		this.componentRef = ref;
	}
	/**
	 * An unset camera under parent, with a tracker of its own.
	 */
	CameraImpl(PresentationParent parent)
	{
		this();
		this.parent = parent;
	}

	CameraImpl()
	{
		this.fieldOfViewAngle  =  Float.NaN;
		this.zoom  =  Float.NaN;
		this.cameraType  =  -1;
		this.rotation  =  null;
		this.componentRef = new CameraStateTracker(this) ;
	}
	
	/** Gets the camera preset type; -1 means no type is specified. */
	@Override
	public final int getCameraType() {
		return cameraType;
	}

	/** Sets the camera preset type. */
	@Override
	public final void setCameraType(int value) {
		this.cameraType = value;
		// Only a type change marks the tracker as preserved. The angle, zoom and rotation setters
		// only bump the version.
		getComponentRef().setPreserved(true);
		incrementVersion();
	}

	/** Gets the field of view angle of the camera. */
	@Override
	public final float getFieldOfViewAngle() {
		return fieldOfViewAngle;
	}

	@Override
	public final void setFieldOfViewAngle(float value) {
		this.fieldOfViewAngle = value;
		incrementVersion();
	}

	/** Gets the zoom of the camera. */
	@Override
	public final float getZoom() {
		return zoom;
	}

	@Override
	public final void setZoom(float value) {
		this.zoom = value;
		incrementVersion();
	}
	
	/** Sets rotation of 3D scene; a NaN in any angle clears the rotation. */
	@Override
	public final void setRotation(float latitude, float longitude, float revolution) {
		// A NaN in any argument makes the sum NaN. For example, (10, NaN, 0) sums to NaN and drops
		// the array.
		if (FloatHelper.isNaN(latitude + longitude + revolution))
		{
				this.rotation = null;
		}
		else
		{
			// The existing array is reused. Clones handed out by getRotation are unaffected, but
			// an array obtained from getRotationInternal sees the new values.
			if(this.rotation == null)
			{
				this.rotation = new float[3];
			}
			this.rotation[0] = latitude;
			this.rotation[1] = longitude;
			this.rotation[2] = revolution;
			
		}
		incrementVersion();
	}
	
	/** Returns a copy of the rotation angles (latitude, longitude, revolution), or null. */
	@Override
	public final float[] getRotation() {
		
		return rotation != null ? rotation.clone() : null;
	}
	
	final CameraStateTracker getComponentRef()
	{
		return componentRef;
	}
	
	/**
	 * Returns the live array, so writes through it change this camera without bumping the version.
	 */
	final float[] getRotationInternal()
	{
		return rotation;
	}
	
	
	final void copyFrom(ICamera source)
	{
		// Fields are assigned directly except the type. The type goes through setCameraType, which
		// marks the tracker preserved and bumps the version, so together with the final increment
		// each copy raises the version by two.
		this.rotation = source.getRotation();
		this.setCameraType(source.getCameraType());
		this.fieldOfViewAngle = source.getFieldOfViewAngle();
		this.zoom = source.getZoom();
		incrementVersion();
	}
	/**
	 * Follows the same steps as copyFrom for resolved effective data, with the same two version
	 * bumps and the tracker marked preserved.
	 */
	final void loadFrom(ICameraEffectiveData effectiveCamera)
	{
		this.rotation = effectiveCamera.getRotation();
		this.setCameraType(effectiveCamera.getCameraType());
		this.fieldOfViewAngle = effectiveCamera.getFieldOfViewAngle();
		this.zoom = effectiveCamera.getZoom();
		incrementVersion();
	}

	
	@Override
	public final long getVersion() {
		return version;
	}
	private void incrementVersion()
	{
		++version;
	}
	
	@Override
	public final PresentationParent getParent_Immediate() {
		return parent;
	}
	@Override
	public final IPresentationComponent getParent_IPresentationComponent() {

		// The one-element array carries the result out of findAncestor. A found component is
		// cached, while a null result leads to a fresh lookup on the next call.
		if (parentComponent == null) {
			IPresentationComponent[] par = new IPresentationComponent[1] ;
			par[0] = parentComponent ;
			ParentLookup.<IPresentationComponent>findAncestor(IPresentationComponent.class,parent, par);
			parentComponent = par[0] ;
		}
		return parentComponent;

	}

	@Override
	public boolean equals(Object obj) {
		// Objects that are not cameras fall back to Object.equals, which is identity.
		ICamera castedObj = TypeCasts.asType(obj, ICamera.class);
		
		if (castedObj == null)
			return super.equals(obj);

		float[] objRotation;
		
		// A CameraImpl hands over its array without a copy; any other ICamera through getRotation.
		if (TypeCasts.isInstance2(castedObj, CameraImpl.class))
			objRotation = ((CameraImpl) castedObj).getRotationInternal();
		else
			objRotation = castedObj.getRotation();

        // Rotation presence must match: null against non-null is unequal, and two nulls skip the
        // element loop.
        if ((this.rotation == null && objRotation != null) ||
			(this.rotation != null && objRotation == null))
		{
			return false;
		}
		
		if(this.rotation != null && objRotation != null)
		{
		    if (this.rotation.length != objRotation.length)
                return false;

			for (int i = 0; i < this.rotation.length; i++)
			{
				if (this.rotation[i] != objRotation[i])
					return false;
            }	
        }
         
		// Angle, zoom and type are compared exactly with ==, with no tolerance.
		return (this.fieldOfViewAngle == castedObj.getFieldOfViewAngle()
          && this.zoom == castedObj.getZoom()
          && this.cameraType == castedObj.getCameraType());
	}	

	@Override
	public int hashCode() {
		// Every instance returns the same constant, so the hash agrees with equals whatever the
		// field values.
		return 23456;
	}
}
