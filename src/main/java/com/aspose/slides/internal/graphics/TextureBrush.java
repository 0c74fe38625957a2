package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;

/**
 * Brush backed by a SolidBrush made from one ArgbColor. Pen creates one when built from a color or
 * given one through setImage.
 */
public final class TextureBrush extends Brush
{
	private SolidBrush nativeBrush;

	public TextureBrush(ArgbColor image)
	{
		this.nativeBrush = new SolidBrush(image.copy());
	}

	/**
	 * Used only by deepClone, which assigns nativeBrush straight after.
	 */
	private TextureBrush()
	{
	}

	public final ArgbColor getImage()
	{
		return nativeBrush.getData();
	}

	@Override
	public TransformablePaint getNative()
	{
		return this.nativeBrush;
	}

	/**
	 * Creates a deep copy of the current instance.
	 * @return object TextureBrush
	 */
	@Override
	public Object deepClone()
	{
		com.aspose.slides.internal.graphics.TextureBrush clone = new com.aspose.slides.internal.graphics.TextureBrush();
		// The clone holds the SolidBrush returned by deepClone, not this instance's reference.
		clone.nativeBrush = (SolidBrush) this.nativeBrush.deepClone();
		return clone;
	}

	/**
	 * Releases the resources used by the current instance.
	 */
	@Override
	public void dispose()
	{
		this.nativeBrush.dispose();
	}

	private boolean sameBrush(com.aspose.slides.internal.graphics.TextureBrush that)
	{
		return ObjectUtil.areEqual(this.nativeBrush, that.nativeBrush);
	}

	/**
	 * Compares the current instance with another object of the same type.
	 *
	 * @param obj An object to compare with this instance.
	 * @return
	 * <b>true</b> if the current instance is equal to the specified object;
	 * <b>false</b> otherwise.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj))
			return false;
		if (ObjectUtil.areSame(this, obj))
			return true;
		// TextureBrush is final, so only exact TextureBrush instances pass.
		if (!TypeCasts.isInstance2(obj, com.aspose.slides.internal.graphics.TextureBrush.class))
			return false;
		com.aspose.slides.internal.graphics.TextureBrush other = (com.aspose.slides.internal.graphics.TextureBrush) obj;
		return sameBrush(other);
	}

	/**
	 * Gets the hash code for the current instance.
	 *
	 * @return Hash code.
	 */
	@Override
	public int hashCode()
	{
		// Hashes only nativeBrush, matching equals. A null brush gives 0.
		return this.nativeBrush != null ? this.nativeBrush.hashCode() : 0;
	}
}
