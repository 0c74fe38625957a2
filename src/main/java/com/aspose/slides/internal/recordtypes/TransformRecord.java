package com.aspose.slides.internal.recordtypes;

import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emfplus.TransformMatrix;

/**
 * An EMF+ record that carries a transform matrix, such as the one that sets the world transform.
 */
public class TransformRecord extends EmfRecord
{
	private TransformMatrix transform;

	/**
	 * Initializes a new instance from the header fields of baseRecord.
	 */
	public TransformRecord(EmfRecord baseRecord)
	{
		super(baseRecord);
	}

	public final TransformMatrix getTransform()
	{
		return transform;
	}

	public final void setTransform(TransformMatrix value)
	{
		transform = value;
	}
}
