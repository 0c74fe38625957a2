/*
 * Holds the values of one EmfBoundsRecord subtype built from a RecordHeader: a kind, a count and
 * an array of ShortPoint items, filled in by setters. equals and hashCode cover the superclass
 * state plus every field declared here, in the same order.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.ShortPoint;

public class ShortKeyedFinals extends EmfBoundsRecord
{

	private IntBounds kind;
	private long offset;
	private ShortPoint[] items;
	
	public ShortKeyedFinals(RecordHeader header)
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
	 * Reads the field named offset; setCount writes that same field.
	 */
	public final long getCount() {	
		return offset;
	}
	public final void setCount(long value) {
		offset = value;
	}
	
	public final ShortPoint[] getItems() {	
		// Hands back the stored array, not a copy.
		return items;
	}
	public final void setItems(ShortPoint[] value) {
		items = value;
	}
	
	protected final boolean equalsSame(ShortKeyedFinals other) {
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
		return equalsSame((ShortKeyedFinals)obj);
	}
	
	@Override
	public int hashCode() {
		// Seeds with the superclass hash; each later step is result*397 XOR the field's hash, and
		// a null kind or null items adds 0.
		int result = super.hashCode();
		result = (result * 397) ^ ((kind != null ? kind.hashCode() : 0));
		result = (result * 397) ^ ((int) offset);
		result = (result * 397) ^ ((items != null ? com.aspose.slides.ms.System.SystemArray2.wrap(items).hashCode() : 0));
		return result;
	}
	
}
