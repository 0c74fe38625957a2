/*
 * Holds a record whose flags word packs an object index in its low 15 bits and a separate marker
 * in bit 15. It also carries an array of IntRectangle values set by the caller. Equality and
 * hashing combine the inherited header with that array.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

public class ObjectArrayRecord extends EmfRecord
{
	public ObjectArrayRecord(EmfRecord e)
	{
		super(e);
	}

	public final boolean hasExtendedFlag()
	{
		// Bit 15 of the flags, just above the 15-bit object index mask below.
		return (getFlags() & 0x8000) > 0;
	}

	/** 
	 Low 15 bits of the flags.
	 
	*/
	public final short getObjectIndex()
	{
		// For flags 0x8005 this gives index 5, and hasExtendedFlag reports true for the same
		// value.
		return (short)(getFlags() & 0x7FFF);
	}

	private IntRectangle[] pathPoints;
	public final IntRectangle[] getPathPoints()
	{
		return pathPoints;
	}

	public final void setPathPoints(IntRectangle[] value)
	{
		pathPoints = value;
	}

	protected final boolean equalsFields(ObjectArrayRecord obj)
	{
		// The header is compared first, then the array through ArrayComparer.
		return super.isHeaderEqual(obj) && ArrayComparer.arraysEqual(getPathPoints(), obj.getPathPoints());
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj))
		{
			return false;
		}
		if (ObjectUtil.areSame(this, obj))
		{
			return true;
		}
		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
		{
			return false;
		}
		return equalsFields((ObjectArrayRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// A null array contributes 0. Otherwise the wrapped array's hash is mixed with the header
		// hash by multiplying by 397 and XOR-ing.
		return super.hashCode() * 397 ^ (getPathPoints() != null ? SystemArray2.wrap(getPathPoints()).hashCode() : 0);
	}
}
