/*
 * Stores the values of one EmfBoundsRecord subtype created from a RecordHeader: a kind, a data
 * offset, a length, long indices and Point2 items, each assigned by a setter. equals accepts only
 * a non-null object of the same runtime type, then compares the superclass fields and every field
 * declared here, and hashCode combines the same fields.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.Point2;

public class ShortKeyedRangedConstsVariant extends EmfBoundsRecord
{

	private IntBounds kind;
	private long offset;
	private long length;
	private long[] indices;
	private Point2[] items;
	
	public ShortKeyedRangedConstsVariant(RecordHeader header)
	{
		super(header);
	}
	
	public final IntBounds getKind() {	
		return kind;
	}
	public final void setKind(IntBounds value) {
		kind = value;
	}
	
	public final long getDataOffset() {	
		return offset;
	}
	public final void setDataOffset(long value) {
		offset = value;
	}
	
	public final long getLength() {	
		return length;
	}
	public final void setLength(long value) {
		length = value;
	}
	
	public final long[] getIndices() {	
		return indices;
	}
	public final void setIndices(long[] value) {
		// Keeps the array reference, so later edits by the caller change this record.
		indices = value;
	}
	
	public final Point2[] getItems() {	
		return items;
	}
	public final void setItems(Point2[] value) {
		items = value;
	}
	
	/**
	 * Short-circuits at the first unequal part, starting with the superclass fields.
	 */
	protected final boolean equalsSame(ShortKeyedRangedConstsVariant other) {
		return super.equalsFields(other)
			&& com.aspose.slides.ms.System.ObjectUtil.areEqual(kind, other.kind)
			&& offset == other.offset
			&& length == other.length
			&& com.aspose.slides.internal.collections.ArrayComparer.equalsLongs(indices, other.indices)
			&& com.aspose.slides.internal.collections.ArrayComparer.equalsElements(items, other.items);
	};
	
	@Override
	public boolean equals(Object obj) {
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) return false;
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) return true;
		if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf((Object)this)) return false;
		return equalsSame((ShortKeyedRangedConstsVariant)obj);
	}
	
	@Override
	public int hashCode() {
		// With a superclass hash of 1, a null kind, offset 5 and length 0, the steps give 397,
		// then 157612, then 157612*397 XOR 0 = 62571964.
		int result = super.hashCode();
		result = (result * 397) ^ ((kind != null ? kind.hashCode() : 0));
		result = (result * 397) ^ ((int) offset);
		result = (result * 397) ^ ((int) length);
		// A null indices array or a null items array contributes 0.
		result = (result * 397) ^ ((indices != null ? com.aspose.slides.ms.System.SystemArray2.wrap(indices).hashCode() : 0));
		result = (result * 397) ^ ((items != null ? com.aspose.slides.ms.System.SystemArray2.wrap(items).hashCode() : 0));
		return result;
	}
	
}
