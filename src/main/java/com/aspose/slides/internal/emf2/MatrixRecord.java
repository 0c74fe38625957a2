/*
 * Holds a record whose payload is a single transform matrix. Equality and hashing cover both the
 * inherited header and the matrix. getSize reports a fixed payload length that does not depend on
 * the matrix object.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.emfplus.TransformMatrix;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class MatrixRecord extends EmfRecord
{
	private TransformMatrix matrixData;
	public final TransformMatrix getMatrixData()
	{
		return matrixData;
	}

	public final void setMatrixData(TransformMatrix value)
	{
		matrixData = value;
	}
	public MatrixRecord()
	{
		setType((short)16426);
	}

	public MatrixRecord(EmfRecord e)
	{
		super(e);
	}

	protected final boolean equalsFields(MatrixRecord obj)
	{
		// The header is checked first, so two records with the same matrix but different headers
		// are unequal.
		return super.isHeaderEqual(obj) && ObjectUtil.areEqual(getMatrixData(), obj.getMatrixData());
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
		return equalsFields((MatrixRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// The header hash is multiplied by 397 and XOR-ed with the matrix hash, or with 0 when no
		// matrix is set.
		return super.hashCode() * 397 ^ (getMatrixData() != null ? getMatrixData().hashCode() : 0);
	}

	@Override
	public String toString()
	{
		return StringHelper.format("{0}, MatrixData: {1}", super.toString(), getMatrixData());
	}
	@Override
	public int getSize()
	{
		// Six four-byte values give 6 × (32 / 8) = 24 bytes.
		return 6 * (Integer.SIZE / Byte.SIZE);
	}
}
