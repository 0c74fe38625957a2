package com.aspose.slides.internal.ole2;

/**
 * A persisted record of the "PowerPoint Document" stream that is written as it is, outside the
 * encryption of the stream (the encryption session container): it has a persist id, and a flag that
 * tells the encryptor whether its bytes are to be encrypted with the other persisted records.
 */
public abstract class NativeData extends Node2 implements PersistableRecord
{
	private long persistId;
	private boolean encrypted = true;

	protected NativeData()
	{
	}

	public final long getPersistId()
	{
		return persistId;
	}

	public final void setPersistId(long value)
	{
		persistId = value & 0xffFFffFFL;
	}

	/** False when the record stays plain in an encrypted document stream. */
	public final boolean isEncrypted()
	{
		return encrypted;
	}

	public final void setEncrypted(boolean value)
	{
		encrypted = value;
	}
}
