/*
 * Holds the values of one EmfBoundsRecord subtype built from a RecordHeader: a kind, an offset,
 * two float scales, a stamp and an array of GlyphRunInfo entries, all filled through setters after
 * construction. equals and hashCode fold in the superclass state as well as every field declared
 * here.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.emf.GlyphRunInfo;

public class ScaledShortKeyedEntries extends EmfBoundsRecord
{

	private IntBounds kind;
	private long offset;
	private float scaleX;
	private float scaleY;
	private long stamp;
	private GlyphRunInfo[] entries;
	
	public ScaledShortKeyedEntries(RecordHeader header)
	{
		// The header is handed to the superclass unchanged; the fields declared here stay null or
		// zero until their setters run.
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
		// Returns the stored array itself, not a copy, so changing its elements changes this
		// record.
		return entries;
	}
	public final void setEntries(GlyphRunInfo[] value) {
		entries = value;
	}
	
	/**
	 * equals calls this only with a non-null object of the same type; the floats are compared
	 * through FloatHelper and the array through ArrayComparer rather than by reference.
	 */
	protected final boolean equalsSame(ScaledShortKeyedEntries other) {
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
		if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf((Object)this)) return false;
		return equalsSame((ScaledShortKeyedEntries)obj);
	}
	
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = (result * 397) ^ ((kind != null ? kind.hashCode() : 0));
		// The cast keeps only the low 32 bits, so offsets 5 and 4294967301 contribute the same
		// value, which spreads hashes less but leaves equal records with equal hashes.
		result = (result * 397) ^ ((int) offset);
		result = (result * 397) ^ (com.aspose.slides.ms.System.FloatHelper.getHashCode(scaleX));
		result = (result * 397) ^ (com.aspose.slides.ms.System.FloatHelper.getHashCode(scaleY));
		result = (result * 397) ^ ((int) stamp);
		result = (result * 397) ^ ((entries != null ? com.aspose.slides.ms.System.SystemArray2.wrap(entries).hashCode() : 0));
		return result;
	}
	
}
