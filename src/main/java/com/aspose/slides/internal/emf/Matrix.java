package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Six transform elements held as floats. Equality and hashing cover all six, so two instances are
 * equal only when every element matches.
 */
public class Matrix extends EmfObject {
	/**
	 Matrix element M11.
	*/
	private float m11;
	public final float getM11()
	{
		return this.m11;
	}
	/**
	 Matrix element M11.
	*/
	public final void setM11(float value)
	{
		this.m11 = value;
	}

	/**
	 Matrix element M12.
	*/
	private float m12;
	public final float getM12()
	{
		return this.m12;
	}
	/**
	 Matrix element M12.
	*/
	public final void setM12(float value)
	{
		this.m12 = value;
	}

	/**
	 Matrix element M21.
	*/
	private float m21;
	public final float getM21()
	{
		return this.m21;
	}
	/**
	 Matrix element M21.
	*/
	public final void setM21(float value)
	{
		this.m21 = value;
	}

	/**
	 Matrix element M22.
	*/
	private float m22;
	public final float getM22()
	{
		return this.m22;
	}
	/**
	 Matrix element M22.
	*/
	public final void setM22(float value)
	{
		this.m22 = value;
	}

	/**
	 Matrix element Dx.
	*/
	private float dx;
	public final float getDx()
	{
		return this.dx;
	}
	/**
	 Matrix element Dx.
	*/
	public final void setDx(float value)
	{
		this.dx = value;
	}

	/**
	 Matrix element Dy.
	*/
	private float dy;
	public final float getDy()
	{
		return this.dy;
	}
	/**
	 Matrix element Dy.
	*/
	public final void setDy(float value)
	{
		this.dy = value;
	}
	
	/**
	 Returns the String representation of this <see cref="Matrix"/>.
	 
	 @return The String representation of this <see cref="Matrix"/>.
	*/
	@Override
	public String toString()
	{
		return StringHelper.format("[M11: {0}, M12: {1}, M21: {2}, M22: {3}, Dx: {4}, Dy: {5}]", this.m11, this.m12, this.m21, this.m22, this.dx, this.dy);
	}

	protected final boolean isSameAs(Matrix other)
	{
		// Every element is compared with FloatHelper.equals. equals and hashCode must cover the
		// same fields, so a new element has to be added to both.
		return FloatHelper.equals(this.m11, other.m11)
			&& FloatHelper.equals(this.m12, other.m12)
			&& FloatHelper.equals(this.m21, other.m21)
			&& FloatHelper.equals(this.m22, other.m22)
			&& FloatHelper.equals(this.dx, other.dx)
			&& FloatHelper.equals(this.dy, other.dy);
	}

	/**
	 Determines whether the specified object is equal to this one.
	 
	 @return true if the objects are equal
	*/
	@Override
	public boolean equals(Object obj)
	{
			if (ObjectUtil.areSame(null, obj))
				return false;

			if (ObjectUtil.areSame(this, obj))
				return true;

			// Runtime types must match exactly rather than pass instanceof. A subclass instance is
			// never equal to a plain Matrix, which keeps equals symmetric.
			if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
				return false;

			return isSameAs((Matrix)obj);
	}
	
	/**
	 Gets current hash code
	 
	 @return hash code
	*/
	@Override
	public int hashCode()
	{
		// Each step multiplies the running value by 397 and XORs in the next element, and int
		// overflow wraps. Element order matters, so swapping M12 and M21 usually changes the hash.
		int hashCode = FloatHelper.hashCode2(this.m11);
		hashCode = (hashCode * 397) ^ FloatHelper.hashCode2(this.m12);
		hashCode = (hashCode * 397) ^ FloatHelper.hashCode2(this.m21);
		hashCode = (hashCode * 397) ^ FloatHelper.hashCode2(this.m22);
		hashCode = (hashCode * 397) ^ FloatHelper.hashCode2(this.dx);
		hashCode = (hashCode * 397) ^ FloatHelper.hashCode2(this.dy);
		return hashCode;
	}

	public final com.aspose.slides.internal.drawing2d.Matrix toFloatMatrix()
	{
		// Arguments go in the order M11, M12, M21, M22, Dx, Dy. They are primitive copies, so
		// later setter calls on this object do not affect the returned matrix.
		return new com.aspose.slides.internal.drawing2d.Matrix(this.m11, this.m12, this.m21, this.m22, this.dx, this.dy);
	}
}
