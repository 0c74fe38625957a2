package com.aspose.slides.internal.geometry;

/**
 * Every Vector3 getter and setter passes the value through Copy(). Keep that pattern for new
 * members so that no field is handed out, or stored, as the caller's own reference.
 */
public class Camera3D implements com.aspose.slides.ms.System.DeepCloneable, Cloneable {
	private Vector3 position = new Vector3();
	private Vector3 target = new Vector3();
	private Vector3 rotation = new Vector3();
	private Vector3 lightDirection = new Vector3();
	private float fieldOfView;
	private Vector3 offset = new Vector3();

	public final Vector3 getPosition() {
		return position.Copy();
	}

	public final void setPosition(Vector3 value) {
		position = value.Copy();
	}

	public final Vector3 getTarget() {
		return target.Copy();
	}

	public final void setTarget(Vector3 value) {
		target = value.Copy();
	}

	public final Vector3 getRotation() {
		return rotation.Copy();
	}

	public final void setRotation(Vector3 value) {
		rotation = value.Copy();
	}

	public final Vector3 getLightDirection() {
		return lightDirection.Copy();
	}

	public final void setLightDirection(Vector3 value) {
		lightDirection = value.Copy();
	}

	public final float getFieldOfView() {
		return fieldOfView;
	}

	public final void setFieldOfView(float value) {
		fieldOfView = value;
	}


	/**
	 * The light direction, as getRotation gives it.
	 */
	public final Vector3 getControl() {
		return getRotation();
	}

	/**
	 * The light direction, as getRotation gives it.
	 */
	public final Vector3 getDirection() {
		return getRotation();
	}

	/**
	 * The ambient light colour, as getPosition gives it.
	 */
	public final Vector3 getStart() {
		return getPosition();
	}

	/**
	 * The diffuse light colour, as getTarget gives it.
	 */
	public final Vector3 getEnd() {
		return getTarget();
	}

	/**
	 * The diffuse light colour, as getTarget gives it.
	 */
	public final Vector3 getNormal() {
		return getTarget();
	}

	/**
	 * The specular light colour, as getLightDirection gives it.
	 */
	public final Vector3 getIndex() {
		return getLightDirection();
	}

	/**
	 * The specular light colour, as getLightDirection gives it.
	 */
	public final Vector3 getTangent() {
		return getLightDirection();
	}

	/**
	 * The specular exponent, as getFieldOfView gives it.
	 */
	public final float cloneInternal() {
		return getFieldOfView();
	}

	/**
	 * The specular exponent, as getFieldOfView gives it.
	 */
	public final float getLength() {
		return getFieldOfView();
	}

	public final void setOffset(Vector3 value) {
		offset = value.Copy();
	}

	/**
	 * Normalizes the stored rotation and returns this, so calls can be chained.
	 */
	public final Camera3D InvertRotation() {
		setRotation(getRotation().normalized().Copy());
		return this;
	}

	public static Camera3D CreateDefault() {
		Camera3D camera = new Camera3D();
		camera.setPosition(new Vector3(0.1f, 0.1f, 0.1f));
		camera.setTarget(new Vector3(1f, 1f, 1f));
		// The default rotation is stored already normalized.
		camera.setRotation((new Vector3(-1f, -3f, -2f)).normalized().Copy());
		camera.setLightDirection(new Vector3(1f, 1f, 1f));
		camera.setFieldOfView(45.0f);
		camera.setOffset(new Vector3(0f, 0f, 0f));


		return camera;
	}

	@Override
	public final Object deepClone() {
		return cloneObject();
	}

	/**
	 * Object.clone copies the fields one by one. The class implements Cloneable, so the catch is
	 * not reached through this class itself.
	 */
	protected Object cloneObject() {
		try {
			return clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
