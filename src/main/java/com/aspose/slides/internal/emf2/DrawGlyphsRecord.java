/*
 * Holds a glyph drawing record: brush id, driver-string option flags, glyph count, glyph codes and
 * their positions, an optional string form, a matrix-present marker and a transform. The object id
 * and color marker are not stored as fields; each call reads them from the header flags. All
 * stored values are filled through setters. equals, hashCode and toString each walk the same
 * stored fields, so all three must change together when a field is added.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.emfplus.FloatPoint;
import com.aspose.slides.internal.emfplus.TransformMatrix;
import com.aspose.slides.internal.guids.DriverStringOptions;
import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class DrawGlyphsRecord extends EmfRecord
{
	public DrawGlyphsRecord(EmfRecord e)
	{
		super(e);
	}

	/**
	 * Reads the low byte of the header flags; nothing separate is stored for the object id.
	 */
	public final byte getObjectId()
	{
		return getFlagsLowByte();
	}

	private int brushId;
	public final int getBrushId()
	{
		return brushId;
	}

	public final void setBrushId(int value)
	{
		brushId = value;
	}

	private long driverStringOptionsFlags;
	public final long getDriverStringOptionsFlags()
	{
		return driverStringOptionsFlags;
	}

	public final void setDriverStringOptionsFlags(long value)
	{
		driverStringOptionsFlags = value;
	}

	/**
	 * The count is set on its own. No setter here checks it against the lengths of the glyphs or
	 * glyphPos arrays.
	 */
	private int glyphCount;
	public final int getGlyphCount()
	{
		return glyphCount;
	}

	public final void setGlyphCount(int value)
	{
		glyphCount = value;
	}

	private FloatPoint[] glyphPos;
	public final FloatPoint[] getGlyphPos()
	{
		return glyphPos;
	}

	public final void setGlyphPos(FloatPoint[] value)
	{
		glyphPos = value;
	}

	private short[] glyphs;
	public final short[] getGlyphs()
	{
		return glyphs;
	}

	public final void setGlyphs(short[] value)
	{
		glyphs = value;
	}

	private String glyphsString;
	public final String getGlyphsString()
	{
		return glyphsString;
	}

	public final void setGlyphsString(String value)
	{
		glyphsString = value;
	}

	public final boolean isColor()
	{
		return isFlagSet(15);
	}

	private long matrixPresent;
	public final long getMatrixPresent()
	{
		return matrixPresent;
	}

	public final void setMatrixPresent(long value)
	{
		matrixPresent = value;
	}

	private TransformMatrix transformMatrix;
	public final TransformMatrix getTransformMatrix()
	{
		return transformMatrix;
	}

	public final void setTransformMatrix(TransformMatrix value)
	{
		transformMatrix = value;
	}

	@Override
	public String toString()
	{
		// The option flags are printed by name through EnumFormatter with the DriverStringOptions
		// type, not as a raw number.
		return StringHelper.format("{0}, ObjectId: {1}, BrushId: {2}, DriverStringOptionsFlags: {3}, GlyphCount: {4}, GlyphPos: {5}, Glyphs: {6}, GlyphsString: {7}, IsColor: {8}, MatrixPresent: {9}, TransformMatrix: {10}", super.toString(), getObjectId(), getBrushId(), EnumFormatter.formatEnum(DriverStringOptions.class, getDriverStringOptionsFlags()), getGlyphCount(), getGlyphPos(), getGlyphs(), getGlyphsString(), isColor(), getMatrixPresent(), getTransformMatrix());
	}

	protected final boolean equalsFields(DrawGlyphsRecord obj)
	{
		// The header flags, and with them the object id and color marker, are left out of this
		// comparison. Arrays are compared through ArrayComparer and the string is compared
		// ordinally.
		return brushId == obj.brushId && driverStringOptionsFlags == obj.driverStringOptionsFlags && glyphCount == obj.glyphCount && ArrayComparer.arraysEqual(glyphPos, obj.glyphPos) && ArrayComparer.shortArraysEqual(glyphs, obj.glyphs) && matrixPresent == obj.matrixPresent && ObjectUtil.areEqual(transformMatrix, obj.transformMatrix) && StringHelper.equalsOrdinal(getGlyphsString(), obj.getGlyphsString());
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
		return equalsFields((DrawGlyphsRecord)obj);
	}
	@Override
	public int hashCode()
	{
		// Each stored field is folded in by multiplying by 397 and then XOR-ing. The long fields
		// contribute only their low 32 bits through the int cast, and null references contribute
		// 0.
		return ((((((((brushId * 397) ^ (int)driverStringOptionsFlags) * 397) ^ glyphCount) * 397 ^ (glyphPos != null ? SystemArray2.wrap(glyphPos).hashCode() : 0)) * 397 ^ (glyphs != null ? SystemArray2.wrap(glyphs).hashCode() : 0)) * 397 ^ (int)matrixPresent) * 397 ^ (transformMatrix != null ? transformMatrix.hashCode() : 0)) * 397 ^ (getGlyphsString() != null ? getGlyphsString().hashCode() : 0);
	}
}
