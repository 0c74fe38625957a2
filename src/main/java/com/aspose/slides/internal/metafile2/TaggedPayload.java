/*
 * Holds a tag and a byte payload for a FlagsRecord subtype built from a RecordHeader, with
 * equality and hashing over the superclass state plus both fields.
 */
package com.aspose.slides.internal.metafile2;

public class TaggedPayload extends FlagsRecord
{

	private long tag;
	private byte[] payload;
	
	public TaggedPayload(RecordHeader header)
	{
		super(header);
	}
	
	public final long getTag() {	
		return tag;
	}
	public final void setTag(long value) {
		tag = value;
	}
	
	public final byte[] getPayload() {	
		return payload;
	}
	public final void setPayload(byte[] value) {
		payload = value;
	}
	
	protected final boolean equalsSame(TaggedPayload other) {
		// Uses the superclass's fieldsEqual, then compares the tags with == and the bytes through
		// ArrayComparer.equalsBytes.
		return super.fieldsEqual(other)
			&& tag == other.tag
			&& com.aspose.slides.internal.collections.ArrayComparer.equalsBytes(payload, other.payload);
	};
	
	@Override
	public boolean equals(Object obj) {
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) return false;
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) return true;
		if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf((Object)this)) return false;
		return equalsSame((TaggedPayload)obj);
	}
	
	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Only the low 32 bits of the tag reach the hash; a null payload adds 0.
		result = (result * 397) ^ ((int) tag);
		result = (result * 397) ^ ((payload != null ? com.aspose.slides.ms.System.SystemArray2.wrap(payload).hashCode() : 0));
		return result;
	}
	
}
