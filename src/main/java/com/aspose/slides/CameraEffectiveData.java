/*
 * Holds the resolved camera settings (type, field-of-view angle, zoom and rotation) as a value
 * that can be reset, copied, compared and filled from a CameraImpl. The unset state is type -1,
 * NaN angle and zoom, and a zeroed rotation. loadFrom takes the camera's four values only when the
 * camera's type is set, so a camera with type -1 leaves them as they were. The styled-colour and
 * font hooks of the base class do nothing here.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

class CameraEffectiveData extends BaseEffectiveData implements ICameraEffectiveData
{
	EquatableValue<Integer> cameraType = new EquatableValue<Integer>();
	EquatableValue<Float> fieldOfViewAngle = new EquatableValue<Float>();
	EquatableValue<Float> zoom = new EquatableValue<Float>();
	float[] rotation;
	
	CameraEffectiveData()
	{
		init();
	}
	
	/**
	 * Replaces the field initializers' values with the unset markers: NaN for both floats, -1 for
	 * the type, and a zeroed three-angle array.
	 */
	private void init()
	{
		this.fieldOfViewAngle = new EquatableValue<Float>(Float.NaN);
		
		this.zoom = new EquatableValue<Float>(Float.NaN);
		
		this.cameraType = new EquatableValue<Integer>(-1);
		this.rotation = new float[]{0,0,0};
	}

	@Override
	void reset()
	{
		this.fieldOfViewAngle.setValue(Float.NaN);
		this.zoom.setValue(Float.NaN);
		this.cameraType.setValue(-1);
		// Rotation can be null after copyFrom or loadFrom from a camera without rotation. Only an
		// existing array is zeroed, and a null stays null.
		if (this.rotation != null)
		{
			this.rotation[0] = 0; 
			this.rotation[1] = 0; 
			this.rotation[2] = 0; 
		}
	}

	/** Gets the camera preset type; -1 means no type is specified. */
	@Override
	public final int getCameraType() {
		return this.cameraType.getValue().intValue();
	}
	
	/** Gets the field of view angle of the camera. */
	@Override
	public final float getFieldOfViewAngle() {
		return this.fieldOfViewAngle.getValue().floatValue();
	}
	
	/** Gets the zoom of the camera. */
	@Override
	public final float getZoom() {
		return this.zoom.getValue().floatValue();
	}
	
	/** Returns a copy of the rotation angles (latitude, longitude, revolution), or null. */
	@Override
	public final float[] getRotation() { 
		return rotation != null ? TypeCasts.castTo(SystemArray2.wrap(rotation).deepClone(), float[].class) : null; 
	}	
	
	
	void copyFrom(CameraEffectiveData source)
	{
		Debug.assertTrue(source != null);
		this.cameraType.copyValueFrom(source.cameraType.copy());
		this.fieldOfViewAngle.copyValueFrom(source.fieldOfViewAngle.copy());
		this.zoom.copyValueFrom(source.zoom.copy());
		// The array is copied, not shared with source, so zeroing it in place through reset
		// affects only this object.
		this.rotation = source.rotation != null ? source.rotation.clone() : null;
	}
	
	void loadFrom(CameraImpl camera)
	{
		super.loadFrom(camera);
		if (camera.getCameraType() != -1)
		{
			this.cameraType.setValueIfChanged(camera, camera.getCameraType());
			this.fieldOfViewAngle.setValueIfChanged(camera, camera.getFieldOfViewAngle());
			this.zoom.setValueIfChanged(camera, camera.getZoom());
			// CameraImpl.getRotation already returns a clone or null, so this object owns the
			// array it stores.
			this.rotation = camera.getRotation();
		}
	}

	@Override
	void resolveStyledColors(IBaseSlide slide,
			FormatColorPair fillFormatColor) {
	}
	
	@Override
	void resolveFontDatas(IBaseSlide slide) {
	}
	
	boolean isEqualTo(CameraEffectiveData obj)
	{
		if(obj == null)
			return false;
		
		// All four parts must match: the rotation arrays, the type values, and the angle and zoom,
		// which are compared as copies of their wrapped values.
		return ExceptionLogger.areFloatArraysEqual(rotation, obj.rotation) &&
				EquatableValue.areValuesEqual(cameraType, obj.cameraType) &&
				ExceptionLogger.areBoxedEqual(fieldOfViewAngle.copy(), obj.fieldOfViewAngle.copy()) &&
				ExceptionLogger.areBoxedEqual(zoom.copy(), obj.zoom.copy());
	}

	@Override
	boolean isEqualTo(BaseEffectiveData util) {
		return isEqualTo((CameraEffectiveData)util);
	}

	@Override
	void loadFrom(Object obj)
	{
		loadFrom((CameraImpl)obj);
	}

	@Override
	void copyFrom(BaseEffectiveData data)
	{
		copyFrom((CameraEffectiveData)data);
	}
}
