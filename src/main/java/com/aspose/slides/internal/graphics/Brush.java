package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.ms.System.DeepCloneable;
import com.aspose.slides.ms.System.IDisposable;

/**
 * A brush of this drawing model; getNative gives the paint that fills with it.
 */
public abstract class Brush implements IDisposable, DeepCloneable
{
	/**
	 * The paint the brush fills with.
	 */
	public abstract TransformablePaint getNative();

	public abstract Object deepClone();

	public abstract void dispose();
}
