/*
 * Holds the values of one EmfBoundsRecord subtype made from a RecordHeader: a kind, a count, a
 * length, an array of long indices and an array of Point2 items, all set after construction.
 * Equality checks the runtime type, then the superclass fields, then each field declared here in
 * declaration order, stopping at the first mismatch; hashCode mixes the same fields in the same
 * order.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.Point2;

public class ShortKeyedRangedConsts extends EmfBoundsRecord
{

	private IntBounds kind;
	private long offset;
	private long length;
	private long[] indices;
	private Point2[] items;
	
	public ShortKeyedRangedConsts(RecordHeader header)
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
	 * Backed by the field named offset, which setCount also writes.
	 */
	public final long getCount() {	
		return offset;
	}
	public final void setCount(long value) {
		offset = value;
	}
	
	public final long getLength() {	
		return length;
	}
	public final void setLength(long value) {
		length = value;
	}
	
	/**
	 * Returns the stored array itself; nothing here relates its size to the length or count
	 * values.
	 */
	public final long[] getIndices() {	
		return indices;
	}
	public final void setIndices(long[] value) {
		indices = value;
	}
	
	public final Point2[] getItems() {	
		return items;
	}
	public final void setItems(Point2[] value) {
		items = value;
	}
	
	/**
	 * The indices go through ArrayComparer.equalsLongs and the items through equalsElements, so
	 * neither array is compared by reference.
	 */
	protected final boolean equalsSame(ShortKeyedRangedConsts other) {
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
		return equalsSame((ShortKeyedRangedConsts)obj);
	}
	
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = (result * 397) ^ ((kind != null ? kind.hashCode() : 0));
		result = (result * 397) ^ ((int) offset);
		// length is cast the same way as offset, so only its low 32 bits count.
		result = (result * 397) ^ ((int) length);
		result = (result * 397) ^ ((indices != null ? com.aspose.slides.ms.System.SystemArray2.wrap(indices).hashCode() : 0));
		result = (result * 397) ^ ((items != null ? com.aspose.slides.ms.System.SystemArray2.wrap(items).hashCode() : 0));
		return result;
	}
	
}
