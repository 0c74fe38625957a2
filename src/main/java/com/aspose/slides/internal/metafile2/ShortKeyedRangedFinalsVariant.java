/*
 * Keeps the values of one EmfBoundsRecord subtype made from a RecordHeader: a kind, a data offset,
 * a length, long indices and ShortPoint items, each supplied by a setter. Two instances are equal
 * only when the runtime type, the superclass fields and all fields declared here match, and
 * hashCode combines the same fields.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.ShortPoint;

public class ShortKeyedRangedFinalsVariant extends EmfBoundsRecord
{

	private IntBounds kind;
	private long offset;
	private long length;
	private long[] indices;
	private ShortPoint[] items;
	
	public ShortKeyedRangedFinalsVariant(RecordHeader header)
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
		indices = value;
	}
	
	public final ShortPoint[] getItems() {	
		// Returns the stored array itself, not a copy, so edits to it change this record.
		return items;
	}
	public final void setItems(ShortPoint[] value) {
		items = value;
	}
	
	protected final boolean equalsSame(ShortKeyedRangedFinalsVariant other) {
		// Short-circuits on the first mismatch, so the arrays are compared only when every scalar
		// field already matches.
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
		// Objects of another runtime type are rejected here, so the cast below only sees this
		// type.
		if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf((Object)this)) return false;
		return equalsSame((ShortKeyedRangedFinalsVariant)obj);
	}
	
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = (result * 397) ^ ((kind != null ? kind.hashCode() : 0));
		result = (result * 397) ^ ((int) offset);
		result = (result * 397) ^ ((int) length);
		// A null indices array adds 0, and multiplying by 397 at each step keeps the order of the
		// fields significant.
		result = (result * 397) ^ ((indices != null ? com.aspose.slides.ms.System.SystemArray2.wrap(indices).hashCode() : 0));
		result = (result * 397) ^ ((items != null ? com.aspose.slides.ms.System.SystemArray2.wrap(items).hashCode() : 0));
		return result;
	}
	
}
