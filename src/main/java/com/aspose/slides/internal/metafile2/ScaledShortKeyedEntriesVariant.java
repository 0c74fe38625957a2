/*
 * Stores the values of one EmfBoundsRecord subtype created from a RecordHeader: a kind, an offset,
 * scaleX and scaleY, a stamp and GlyphRunInfo entries, each set after construction. Equality
 * requires the same runtime type and matching superclass fields before the fields declared here
 * are compared, and hashing mixes them in the same order.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.emf.GlyphRunInfo;

public class ScaledShortKeyedEntriesVariant extends EmfBoundsRecord
{

	private IntBounds kind;
	private long offset;
	private float scaleX;
	private float scaleY;
	private long stamp;
	private GlyphRunInfo[] entries;
	
	public ScaledShortKeyedEntriesVariant(RecordHeader header)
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
	
	public final float getScaleX() {	
		return scaleX;
	}
	public final void setScaleX(float value) {
		scaleX = value;
	}
	
	public final float getScaleY() {	
		return scaleY;
	}
	public final void setScaleY(float value) {
		scaleY = value;
	}
	
	public final long getStamp() {	
		return stamp;
	}
	public final void setStamp(long value) {
		stamp = value;
	}
	
	public final GlyphRunInfo[] getEntries() {	
		return entries;
	}
	public final void setEntries(GlyphRunInfo[] value) {
		// Keeps the caller's array reference, so later edits to that array show up in this record.
		entries = value;
	}
	
	protected final boolean equalsSame(ScaledShortKeyedEntriesVariant other) {
		return super.equalsFields(other)
			&& com.aspose.slides.ms.System.ObjectUtil.areEqual(kind, other.kind)
			&& offset == other.offset
			&& com.aspose.slides.ms.System.FloatHelper.equals(scaleX, other.scaleX)
			&& com.aspose.slides.ms.System.FloatHelper.equals(scaleY, other.scaleY)
			&& stamp == other.stamp
			&& com.aspose.slides.internal.collections.ArrayComparer.equalsElements(entries, other.entries);
	};
	
	@Override
	public boolean equals(Object obj) {
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) return false;
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) return true;
		// Records of different runtime types are unequal here even when every field matches.
		if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf((Object)this)) return false;
		return equalsSame((ScaledShortKeyedEntriesVariant)obj);
	}
	
	@Override
	public int hashCode() {
		// Each step computes result*397 XOR the field's hash, with silent int wraparound; for
		// example, a superclass hash of 1 and a null kind give 397, and then offset 5 gives 157609
		// XOR 5 = 157612.
		int result = super.hashCode();
		result = (result * 397) ^ ((kind != null ? kind.hashCode() : 0));
		result = (result * 397) ^ ((int) offset);
		result = (result * 397) ^ (com.aspose.slides.ms.System.FloatHelper.getHashCode(scaleX));
		result = (result * 397) ^ (com.aspose.slides.ms.System.FloatHelper.getHashCode(scaleY));
		result = (result * 397) ^ ((int) stamp);
		// A null array contributes 0, the same as a null kind above.
		result = (result * 397) ^ ((entries != null ? com.aspose.slides.ms.System.SystemArray2.wrap(entries).hashCode() : 0));
		return result;
	}
	
}
