/*
 * Describes a brush record that carries a single rectangle; the brush id comes from BrushRecord
 * and the compression bit from the record flags. Size, text, equality and hashing are all built
 * from the rectangle and the brush id.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.emfplus.RectData;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class EmfPlusRectRecord extends BrushRecord {
	private RectData rectData;

	public EmfPlusRectRecord() {
		setType((short) 16398);
	}

	public EmfPlusRectRecord(EmfRecord record) {
		super(record);
	}

	public final boolean isCompressedFlag() {
		return isFlagSet(14);
	}

	public final RectData getRectData() {
		return rectData;
	}

	public final void setRectData(RectData value) {
		rectData = value;
	}

	@Override
	public int getSize() {
		// 4 bytes come before the rectangle data, and rectData must be set before this is called;
		// a 16-byte rectangle gives 20.
		return 4 + rectData.getSize();
	}

	@Override
	public String toString()

	{
		return StringHelper.format("{0}, RectData: {1}", super.toString(), rectData);
	}

	protected final boolean equalsContent(EmfPlusRectRecord other)

	{
		// Only the brush id and the rectangle are compared; the compression flag and the other
		// header fields are not.
		return getBrushId() == other.getBrushId() && ObjectUtil.areEqual(rectData, other.rectData);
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
		return equalsContent((EmfPlusRectRecord) obj);
	}

	@Override
	public int hashCode() {
		return getBrushId() * 397 ^ ((rectData != null) ? rectData.hashCode() : 0);
	}

}
