/*
 * Stores a rotation angle record whose post-multiplied option is bit 13 of the record flags.
 * Equality combines the inherited header check with the angle, and the body is a single 4-byte
 * float.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class EmfPlusRotation extends EmfRecord {
	private float angle;

	public EmfPlusRotation() {
		setType((short) 16431);
	}

	public EmfPlusRotation(EmfRecord record) {
		super(record);
	}

	public final boolean isPostMultiplied()

	{
		return isFlagSet(13);
	}

	public final float getAngle() {
		return angle;
	}

	public final void setAngle(float value) {
		angle = value;
	}

	protected final boolean equalsContent(EmfPlusRotation other)

	{
		// The angle is compared with FloatHelper.equals and hashed with FloatHelper.hashCode2, so
		// equals and hashCode use matching float helpers.
		return super.isHeaderEqual(other) && FloatHelper.equals(getAngle(), other.getAngle());
	}

	@Override
	public boolean equals(Object obj)

	{
		if (ObjectUtil.areSame(null, obj))
			return false;
		if (ObjectUtil.areSame(this, obj))
			return true;
		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
			return false;
		return equalsContent((EmfPlusRotation) obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode() * 397 ^ FloatHelper.hashCode2(getAngle());
	}

	@Override
	public String toString()

	{
		return StringHelper.format("{0}, PostMultipledMatrix: {1}, Angle: {2}", super.toString(), isPostMultiplied(),
				getAngle());
	}

	@Override
	public int getBodySize() {
		// The only body field is the float angle, which takes 4 bytes.
		return 4;
	}

}
