/*
 * Holds one EmfBoundsRecord subtype's values built from a RecordHeader: a kind, a data offset, a
 * length, an array of long indices and an array of ShortPoint items, all filled through setters.
 * Equality needs the same runtime type and equal superclass fields before it compares the fields
 * declared here, and hashCode mixes them in the same order.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.ShortPoint;

public class ShortKeyedRangedFinals extends EmfBoundsRecord
{

	private IntBounds kind;
	private long offset;
	private long length;
	private long[] indices;
	private ShortPoint[] items;
	
	public ShortKeyedRangedFinals(RecordHeader header)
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
	/**
	 * Stores the caller's array as is; the length field is set independently.
	 */
	public final void setIndices(long[] value) {
		indices = value;
	}
	
	public final ShortPoint[] getItems() {	
		return items;
	}
	public final void setItems(ShortPoint[] value) {
		items = value;
	}
	
	/**
	 * Called from equals only once the null and type checks pass; the arrays are compared through
	 * ArrayComparer rather than by identity.
	 */
	protected final boolean equalsSame(ShortKeyedRangedFinals other) {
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
		return equalsSame((ShortKeyedRangedFinals)obj);
	}
	
	@Override
	public int hashCode() {
		// Each field is folded in as result*397 XOR its hash, and the int multiplication wraps on
		// overflow.
		int result = super.hashCode();
		result = (result * 397) ^ ((kind != null ? kind.hashCode() : 0));
		result = (result * 397) ^ ((int) offset);
		// The cast keeps the low 32 bits, so lengths 5 and 4294967301 add the same value.
		result = (result * 397) ^ ((int) length);
		result = (result * 397) ^ ((indices != null ? com.aspose.slides.ms.System.SystemArray2.wrap(indices).hashCode() : 0));
		result = (result * 397) ^ ((items != null ? com.aspose.slides.ms.System.SystemArray2.wrap(items).hashCode() : 0));
		return result;
	}
	
}
