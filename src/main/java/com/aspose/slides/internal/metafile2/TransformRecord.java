package com.aspose.slides.internal.metafile2;

/**
 * Base class for records that carry a transform matrix.
 
*/
public abstract class TransformRecord extends RecordHeader
{
	/**
	 * Stays null until setXform runs. hashCode counts a null matrix as 0.
	 */
	private com.aspose.slides.internal.emf.Matrix xform;

	public final com.aspose.slides.internal.emf.Matrix getXform()
	{
		return xform;
	}

	public final void setXform(com.aspose.slides.internal.emf.Matrix value)
	{
		xform = value;
	}

	protected TransformRecord(RecordHeader header)
	{
		super(header);
	}

	public String toString()
	{
		return com.aspose.slides.ms.System.StringHelper.format("{0}, Xform: {1}", super.toString(), xform);
	}

	/**
     * Equality comparison implementation
     
*/
	protected final boolean equalsFields(TransformRecord other)
	{
		// Subclasses chain to this method before comparing their own fields.
		return super.equalsFields(other) && com.aspose.slides.ms.System.ObjectUtil.areEqual(xform, other.xform);
	}

	/**
     * Returns a value that indicates whether this instance is equal to a
     * specified other object.
     * 
     * @param obj An object to compare with this instance.
     * @return true if obj equals the type and value of this instance; otherwise, false.
     
*/
	public boolean equals(Object obj)
	{
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
		{
			return false;
		}

		if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
		{
			return true;
		}

		// Runtime types are compared exactly, so two different subclasses holding equal matrices
		// are never equal, even though this abstract base defines equals.
		if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
		{
			return false;
		}

		return equalsFields((TransformRecord)obj);
	}

	/**
     * Computes hash code for current object
     * @return Int representing hash value
     
*/
	public int hashCode()
	{
		int result = super.hashCode();
		result = result * 397 ^ (xform != null ? xform.hashCode() : 0);

		return result;
	}
}
