/*
 * Keeps the values of one EmfBoundsRecord subtype created from a RecordHeader: a kind, a data
 * offset and a Point2 array, each supplied through a setter. Equality needs the same runtime type,
 * equal superclass fields and equal values here, and hashCode combines the same values.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.Point2;

public class ShortKeyedConstsOnly extends EmfBoundsRecord
{

	private IntBounds kind;
	private long offset;
	private Point2[] items;
	
	public ShortKeyedConstsOnly(RecordHeader header)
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
	
	public final Point2[] getItems() {	
		return items;
	}
	public final void setItems(Point2[] value) {
		items = value;
	}
	
	/**
	 * Reached from equals only after the null and type checks; the items array is compared through
	 * ArrayComparer, not by reference.
	 */
	protected final boolean equalsSame(ShortKeyedConstsOnly other) {
		return super.equalsFields(other)
			&& com.aspose.slides.ms.System.ObjectUtil.areEqual(kind, other.kind)
			&& offset == other.offset
			&& com.aspose.slides.internal.collections.ArrayComparer.equalsElements(items, other.items);
	};
	
	@Override
	public boolean equals(Object obj) {
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) return false;
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) return true;
		if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf((Object)this)) return false;
		return equalsSame((ShortKeyedConstsOnly)obj);
	}
	
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = (result * 397) ^ ((kind != null ? kind.hashCode() : 0));
		// The cast keeps the low 32 bits, so offsets 5 and 4294967301 hash alike yet still compare
		// unequal.
		result = (result * 397) ^ ((int) offset);
		result = (result * 397) ^ ((items != null ? com.aspose.slides.ms.System.SystemArray2.wrap(items).hashCode() : 0));
		return result;
	}
	
}
