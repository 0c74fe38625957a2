package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.compoundfile.CompoundDocument;
import com.aspose.slides.internal.compoundfile.GrowableByteBuffer;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.MemoryStream;

/**
 * Record type 4086, the only record of the "Current User" stream. Body: size (4, always 20),
 * header token (4), offset of the newest edit in the document stream (4), length of the user name
 * (2), file version (2, 0x03F4), major and minor version (1 each, 3 and 0), unused (2), the user
 * name in 8-bit characters, release version (4, 8), and the user name again in UTF-16 when the body
 * holds it.
 */
public class CurrentUserAtom extends RecordAtom
{
	/** Header token of a file that is not encrypted. */
	private static final long PLAIN_TOKEN = 0xE391C05FL;

	private long size = 20;
	private long headerToken = PLAIN_TOKEN;
	private long currentEditOffset;
	private int docFileVersion = 0x03F4;
	private int majorVersion = 3;
	private int minorVersion;
	private int unused;
	private String name = "";
	private long releaseVersion = 8;
	private boolean hasUnicodeName = true;

	public CurrentUserAtom()
	{
		super(null);
		getHeader().setType(4086);
	}

	/**
	 * Reads the atom from the "Current User" stream of doc.
	 */
	public static CurrentUserAtom read(CompoundDocument doc)
	{
		GrowableByteBuffer stream = (GrowableByteBuffer)doc.getRoot().findChild("Current User");
		if (stream == null)
		{
			throw new com.aspose.slides.exceptions.Exception("The \"Current User\" stream is missing.");
		}
		CurrentUserAtom atom = new CurrentUserAtom();
		atom.read(new BinaryReader(new MemoryStream(stream.toByteArray())));
		return atom;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		long length = getHeader().getLength() & 0xffFFffFFL;
		size = reader.readUInt32();
		headerToken = reader.readUInt32();
		currentEditOffset = reader.readUInt32();
		int nameLength = reader.readUInt16();
		docFileVersion = reader.readUInt16();
		majorVersion = reader.readByte() & 0xff;
		minorVersion = reader.readByte() & 0xff;
		unused = reader.readUInt16();
		byte[] ansi = reader.readBytesUpTo(nameLength);
		char[] chars = new char[ansi.length];
		for (int i = 0; i < ansi.length; i++)
		{
			chars[i] = (char)(ansi[i] & 0xff);
		}
		name = new String(chars);
		long read = 20 + nameLength;
		releaseVersion = read + 4 <= length ? reader.readUInt32() : 0L;
		read += 4;
		hasUnicodeName = read + 2L * nameLength <= length && nameLength > 0;
		if (hasUnicodeName)
		{
			byte[] unicode = reader.readBytesUpTo(2 * nameLength);
			char[] wide = new char[nameLength];
			for (int i = 0; i < nameLength; i++)
			{
				wide[i] = (char)((unicode[2 * i] & 0xff) | (unicode[2 * i + 1] & 0xff) << 8);
			}
			name = new String(wide);
		}
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(size & 0xffFFffFFL);
		writer.writeUInt32(headerToken & 0xffFFffFFL);
		writer.writeUInt32(currentEditOffset & 0xffFFffFFL);
		writer.writeUInt16(name.length());
		writer.writeUInt16(docFileVersion);
		writer.writeByte((byte)majorVersion);
		writer.writeByte((byte)minorVersion);
		writer.writeUInt16(unused);
		for (int i = 0; i < name.length(); i++)
		{
			writer.writeByte((byte)name.charAt(i));
		}
		writer.writeUInt32(releaseVersion & 0xffFFffFFL);
		if (hasUnicodeName)
		{
			for (int i = 0; i < name.length(); i++)
			{
				writer.writeUInt16(name.charAt(i));
			}
		}
	}

	@Override
	public int getSize()
	{
		return 24 + name.length() + (hasUnicodeName ? 2 * name.length() : 0);
	}

	/** Offset of the newest UserEditAtom in the document stream. */
	public final long getCurrentEditOffset()
	{
		return currentEditOffset;
	}

	public final void setCurrentEditOffset(long value)
	{
		currentEditOffset = value;
	}

	public final void setName(String value)
	{
		name = value == null ? "" : value;
		hasUnicodeName = name.length() > 0;
	}

	/** The name of the user who saved the document last. */
	public final String getUserName()
	{
		return name;
	}
}
