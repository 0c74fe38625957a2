package com.aspose.slides.internal.emf;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class VariationData extends EmfObject {
	/**
	 Set to 0x08007664.
	*/
	public final long getSignature()
	{
		// The signature is a constant and is never stored, so this getter returns the same value
		// whatever was set.
		return 134248036L;//0x08007664;
	}
	/**
	 Set to 0x08007664.
	*/
	public final void setSignature(long value)
	{
		// Only the low 32 bits are compared, so a long whose low 32 bits match is accepted. An
		// accepted value is then discarded.
		if ((value & 0xFFFFFFFFL/*to uint*/) != 134248036L) //0x08007664
			throw new ArgumentOutOfRangeException("value", "Signature must be set to 0x08007664.");
	}

	private long numAxes;
	/**
	 A 32-bit unsigned integer that specifies the number of entries in the <see cref="Values"/> array.
	*/
	public final long getNumAxes()
	{
		return this.numAxes;
	}
	/**
	 A 32-bit unsigned integer that specifies the number of entries in the <see cref="Values"/> array.
	*/
	public final void setNumAxes(long value)
	{
		this.numAxes = value;
	}

	/**
	 An array that contains variation data values. The number of entries in the array must match the number of entries in the <see cref="NumAxes"/> field.
	*/
	private int[] values;

	public final int[] getValues()
	{
		return this.values;
	}

	public final void setValues(int[] value)
	{
		this.values = value;
	}
	/**
	 Returns the String representation of this <see cref="VariationData"/>.
 
	 @return The String representation of this <see cref="VariationData"/>.
	*/
	@Override
	public String toString()
	{
		return StringHelper.format(
			"Signature: {0}, NumAxes: {1}, Values: {2}",
			this.getSignature(),
			this.getNumAxes(),
			this.getValues());
	}
	protected final boolean isSameAs(VariationData other)
	{
		// The constant signature plays no part in equality. numAxes and the contents of values are
		// compared separately.
		return this.numAxes == other.numAxes
			&& ArrayComparer.intElementsEqual(this.values, other.values);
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

				if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
					return false;

				return isSameAs((VariationData)obj);
	}

	/**
	 Gets current hash code
	 
	 @return hash code
	*/
	@Override
	public int hashCode()
	{
		// The cast keeps the low 32 bits of numAxes. Operator precedence makes this (numAxes *
		// 397) ^ valuesHash, and a null array contributes 0.
		return (int)this.numAxes * 397 ^ (this.values != null ? SystemArray2.wrap(this.values).hashCode() : 0);
	}
}
