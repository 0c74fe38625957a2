/*
 * Carries the values of one EmfBoundsRecord subtype made from a RecordHeader: a kind, a count and
 * an array of Point2 items, all set after construction. equals and hashCode both include the
 * superclass state and each field declared here.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.Point2;

public class ShortKeyedConsts extends EmfBoundsRecord
{

	private IntBounds kind;
	private long offset;
	private Point2[] items;
	
	public ShortKeyedConsts(RecordHeader header)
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
	 * The count is held in the field named offset, which equality and hashing also read.
	 */
	public final long getCount() {	
		return offset;
	}
	public final void setCount(long value) {
		offset = value;
	}
	
	public final Point2[] getItems() {	
		return items;
	}
	/**
	 * Stores the reference as given; the count is set separately, and nothing here ties the two
	 * together.
	 */
	public final void setItems(Point2[] value) {
		items = value;
	}
	
	protected final boolean equalsSame(ShortKeyedConsts other) {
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
		return equalsSame((ShortKeyedConsts)obj);
	}
	
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = (result * 397) ^ ((kind != null ? kind.hashCode() : 0));
		// Only the low 32 bits of the count reach the hash.
		result = (result * 397) ^ ((int) offset);
		result = (result * 397) ^ ((items != null ? com.aspose.slides.ms.System.SystemArray2.wrap(items).hashCode() : 0));
		return result;
	}
	
}
