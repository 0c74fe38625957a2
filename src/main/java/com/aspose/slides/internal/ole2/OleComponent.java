package com.aspose.slides.internal.ole2;

/**
 * A bitmap picture record (MS-ODRAW OfficeArtBlipDIB, 0xF01F): the 16-byte id of the picture (two
 * ids when the header instance is odd), one tag byte, then the picture data. The tag byte holds the
 * pattern code of a pattern fill picture.
 */
public class OleComponent extends ExObjRef implements IPatternCustomizable
{
	public OleComponent(RecordGroup parent)
	{
		setParent(parent);
	}

	private int idLength()
	{
		return (getInstance() & 1) != 0 ? 32 : 16;
	}

	/** The body with room for the id(s) and the tag byte, the body as read when it has it. */
	private byte[] fixedPart()
	{
		byte[] body = getData();
		byte[] fixed = new byte[idLength() + 1];
		System.arraycopy(body, 0, fixed, 0, Math.min(fixed.length, body.length));
		return fixed;
	}

	/** Replaces the picture data after the id(s) and the tag byte. */
	public final void setData(byte[] value)
	{
		byte[] fixed = fixedPart();
		byte[] body = new byte[fixed.length + value.length];
		System.arraycopy(fixed, 0, body, 0, fixed.length);
		System.arraycopy(value, 0, body, fixed.length, value.length);
		replaceData(body);
	}

	/** Replaces the (first) 16-byte id of the picture. */
	public final void setGuid(byte[] value)
	{
		byte[] body = getData().length < idLength() + 1 ? fixedPart() : getData().clone();
		System.arraycopy(value, 0, body, 0, Math.min(16, value.length));
		replaceData(body);
	}

	/** Writes the pattern code into the tag byte after the id(s). */
	@Override
	public final void setPatternCode(byte value)
	{
		byte[] body = getData().length < idLength() + 1 ? fixedPart() : getData().clone();
		body[idLength()] = value;
		replaceData(body);
	}
}
