package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * One record of the PPT/OfficeArt binary format: an 8-byte header (4-bit version, 12-bit
 * instance, 16-bit type, 32-bit body length, little-endian) followed by the body that
 * subclasses read and write.
 */
public abstract class Node2
{
	/**
	 * The 8-byte record header.
	 */
	public static final class Header
	{
		private int version;
		private int instance;
		private int type;
		private int length;

		public final int /*get*/getVersion()
		{
			return version;
		}

		public final void /*set*/setVersion(int value)
		{
			version = value & 0xF;
		}

		public final int /*get*/getInstance()
		{
			return instance;
		}

		public final void /*set*/setInstance(int value)
		{
			instance = value & 0xFFF;
		}

		public final int /*get*/getType()
		{
			return type;
		}

		public final void /*set*/setType(int value)
		{
			type = value & 0xFFFF;
		}

		/**
		 * Body length in bytes, without the 8 header bytes.
		 */
		public final int /*get*/getLength()
		{
			return length;
		}

		public final void /*set*/setLength(int value)
		{
			length = value;
		}

		/** True for an atom: any version but 0xF, which marks a container. */
		public final boolean isLeaf()
		{
			return version != 0xF;
		}

		/** True when other has the same version, instance and type (the length is not compared). */
		public final boolean isSameAs(Header other)
		{
			return other != null && version == other.version && instance == other.instance && type == other.type;
		}

		public final void read(BinaryReader reader)
		{
			int versionAndInstance = reader.readUInt16();
			version = versionAndInstance & 0xF;
			instance = versionAndInstance >>> 4;
			type = reader.readUInt16();
			length = (int)reader.readUInt32();
		}

		public final void write(BinaryWriter writer)
		{
			writer.writeUInt16((instance << 4) | version);
			writer.writeUInt16(type);
			writer.writeUInt32(length & 0xffFFffFFL);
		}
	}

	private final Header header = new Header();

	protected Node2()
	{
	}

	public final Header /*get*/getHeader()
	{
		return header;
	}

	public final int /*get*/getInstance()
	{
		return header.getInstance();
	}

	public final int /*get*/getRecordType()
	{
		return header.getType();
	}

	/**
	 * Reads the header, then the body.
	 */
	public final void read(BinaryReader reader)
	{
		header.read(reader);
		readData(reader);
	}

	/**
	 * Takes version, instance, type and length from a header read on its own, moves the stream to
	 * the body (header offset + 8) and reads it.
	 */
	public final void readRecord(BinaryReader reader, RecordReader recordHeader)
	{
		header.setVersion(recordHeader.getVersion());
		header.setInstance(recordHeader.getInstance());
		header.setType(recordHeader.getType());
		header.setLength(recordHeader.getLength());
		reader.getBaseStream().setPosition(recordHeader.getOffset() + 8);
		readData(reader);
	}

	/**
	 * Writes the header, then the body. The length is taken from getSize before the header is
	 * written, so a getSize that updates the header (e.g. its instance) takes effect.
	 */
	public final void write(BinaryWriter writer)
	{
		header.setLength(getSize());
		header.write(writer);
		writeData(writer);
	}

	/**
	 * Reads the body; the header has been read already.
	 */
	protected abstract void readData(BinaryReader reader);

	public abstract void writeData(BinaryWriter writer);

	/**
	 * Body length in bytes, without the header.
	 */
	public abstract int getSize();
}
