/*
 * Holds an image object's data: a stream Guid, a length, a raw byte payload and a data type. Two
 * setters enforce rules by throwing ArgumentOutOfRangeException: the reserved value must be zero,
 * and the Guid must be known to KnownGuidRegistry. Equality and hashing include the inherited
 * header through isHeaderEqual and super.hashCode, along with every field.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.guids.KnownGuidRegistry;
import com.aspose.slides.internal.emfplus.DataBase;
import com.aspose.slides.internal.guid.Guid;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

public class EmfPlusImageData extends EmfObjectBase {
	/**
	 * Starts as a new Guid and is never replaced; setStream writes the incoming value into this
	 * instance through copyTo.
	 */
	private Guid stream = new Guid();
	private long length;
	private byte[] payload;
	private DataBase dataType;

	public EmfPlusImageData(EmfRecord record) {
		super(record);
	}

	@Override
	public short getReserved() {
		return super.getReserved();
	}

	@Override
	public void setReserved(short value) {
		// Only zero is accepted, and any other value throws before the base value changes.
		if (value != 0)
			throw new ArgumentOutOfRangeException("value");
		super.setReserved(value);
	}

	public final Guid getStream() {
		return stream;
	}

	public final void setStream(Guid value) {
		// The Guid is checked by its string form, and an unknown one throws and leaves stream
		// unchanged.
		if (!KnownGuidRegistry.isKnownGuid(value.toString()))
			throw new ArgumentOutOfRangeException("value");
		value.copyTo(stream);
	}

	public final long getLength() {
		return length;
	}

	public final void setLength(long value) {
		length = value;
	}

	public final byte[] getPayload() {
		return payload;
	}

	public final void setPayload(byte[] value) {
		payload = value;
	}

	public final DataBase getDataType() {
		return dataType;
	}

	public final void setDataType(DataBase value) {
		dataType = value;
	}

	protected final boolean equalsContent(EmfPlusImageData other)

	{
		// The payload is compared element by element through ArrayComparer, and length is compared
		// as stored rather than taken from the payload.
		return super.isHeaderEqual(other) && stream.isEqualTo(other.stream.copy()) && getLength() == other.getLength()
				&& ArrayComparer.areEqual(getPayload(), other.getPayload())
				&& ObjectUtil.areEqual(getDataType(), other.getDataType());
	}

	@Override
	public boolean equals(Object obj)

	{
		if (ObjectUtil.areSame(null, obj))
			return false;
		if (ObjectUtil.areSame(this, obj))
			return true;
		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
			return false;
		return equalsContent((EmfPlusImageData) obj);
	}

	@Override
	public int hashCode() {
		// A null payload or a null data type adds 0 to the hash.
		return (((((super.hashCode() * 397) ^ stream.hashCode()) * 397) ^ (int) getLength()) * 397
				^ ((getPayload() != null) ? ((SystemArray2.wrap(getPayload())).hashCode()) : 0)) * 397
				^ ((getDataType() != null) ? getDataType().hashCode() : 0);
	}

}
