/*
 * Records one EmfBoundsRecord subtype's values from a RecordHeader: a kind, a count and a
 * ShortPoint array, each assigned through a setter. Two instances are equal only when their
 * runtime types, superclass fields and the fields declared here all match, and hashCode folds in
 * the same values.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.ShortPoint;

public class ShortKeyedFinalsVariant extends EmfBoundsRecord
{

	private IntBounds kind;
	private long offset;
	private ShortPoint[] items;
	
	public ShortKeyedFinalsVariant(RecordHeader header)
	{
		super(header);
	}
	
	public final IntBounds getKind() {	
		return kind;
	}
	public final void setKind(IntBounds value) {
		kind = value;
	}
	
	/**
	 * The value comes from the field named offset, which is what equalsSame and hashCode compare.
	 */
	public final long getCount() {	
		return offset;
	}
	public final void setCount(long value) {
		offset = value;
	}
	
	public final ShortPoint[] getItems() {	
		return items;
	}
	public final void setItems(ShortPoint[] value) {
		items = value;
	}
	
	protected final boolean equalsSame(ShortKeyedFinalsVariant other) {
		return super.equalsFields(other)
			&& com.aspose.slides.ms.System.ObjectUtil.areEqual(kind, other.kind)
			&& offset == other.offset
			&& com.aspose.slides.internal.collections.ArrayComparer.equalsElements(items, other.items);
	};
	
	@Override
	public boolean equals(Object obj) {
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) return false;
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) return true;
		// This check runs before the cast, so the cast only sees objects of the same type.
		if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf((Object)this)) return false;
		return equalsSame((ShortKeyedFinalsVariant)obj);
	}
	
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = (result * 397) ^ ((kind != null ? kind.hashCode() : 0));
		// Only the low 32 bits of the count enter the hash, so 4294967301 adds the same value as
		// 5.
		result = (result * 397) ^ ((int) offset);
		result = (result * 397) ^ ((items != null ? com.aspose.slides.ms.System.SystemArray2.wrap(items).hashCode() : 0));
		return result;
	}
	
}
