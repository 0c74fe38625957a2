package com.aspose.slides.internal.binary;

import com.aspose.slides.Collections.Generic.List;

/**
 * A slide's binary animation build list: its entries in order.
 */
public final class BuildListEntry
{
	private final List<OleShapeEntry> items = new List<OleShapeEntry>();

	public List<OleShapeEntry> getItems()
	{
		return items;
	}

	/**
	 * The entries as a new array.
	 */
	public OleShapeEntry[] getShapes()
	{
		return items.toArray(new OleShapeEntry[0]);
	}

	/**
	 * The build list as the record a slide's "___PPT10" tag keeps (type 11010). Each entry becomes
	 * a container of its build atom (11011: build type 1 chart, 2 diagram, 3 paragraphs; build id;
	 * shape id; two expanded flags) and its kind's atom: paragraphs (11016 with 11017: build type,
	 * level, animate-background and reverse flags, delay), chart (11012 with 11013: build type,
	 * animate-background flag) or diagram (11014 with 11015: build level).
	 */
	public com.aspose.slides.internal.ole2.ContainerNode toRecord()
	{
		com.aspose.slides.internal.ole2.ContainerNode list = new com.aspose.slides.internal.ole2.ContainerNode(11010);
		for (int i = 0; i < items.size(); i++)
		{
			OleShapeEntry entry = items.get_Item(i);
			int containerType;
			int buildType;
			Atom kind;
			if (entry instanceof OleBuildInfo)
			{
				OleBuildInfo.BuildData data = ((OleBuildInfo)entry).getBuildData();
				containerType = 11016;
				buildType = 3;
				kind = new Atom(11017, 16);
				kind.putInt(0, (int)data.getType());
				kind.putInt(4, (int)data.getLevel());
				kind.data[8] = data.getFlags();
				kind.data[9] = data.getReverse();
			}
			else if (entry instanceof OleChartInfo)
			{
				containerType = 11012;
				buildType = 1;
				kind = new Atom(11013, 8);
				kind.putInt(0, (int)((OleChartInfo)entry).getBuildData().getType());
			}
			else
			{
				containerType = 11014;
				buildType = 2;
				kind = new Atom(11015, 4);
				kind.putInt(0, (int)((OleDiagramInfo)entry).getBuildData().getDiagramLevel());
			}
			Atom build = new Atom(11011, 16);
			build.putInt(0, buildType);
			build.putInt(4, entry.getShapeRef().getBuild());
			build.putInt(8, (int)entry.getShapeRef().getId());

			com.aspose.slides.internal.ole2.ContainerNode container = new com.aspose.slides.internal.ole2.ContainerNode(containerType);
			container.getChildren().addItem(build);
			container.getChildren().addItem(kind);
			list.getChildren().addItem(container);
		}
		return list;
	}

	/**
	 * The build list of the body of a record of type 11010 (see toRecord); entries of other kinds
	 * are skipped.
	 */
	public static BuildListEntry fromRecordBody(byte[] body)
	{
		BuildListEntry list = new BuildListEntry();
		int offset = 0;
		while (offset + 8 <= body.length)
		{
			int containerType = readUInt16(body, offset + 2);
			int end = (int)Math.min(body.length, offset + 8 + (readInt32(body, offset + 4) & 0xFFFFFFFFL));
			long shapeId = 0;
			int buildId = 0;
			OleShapeEntry entry = null;
			int child = offset + 8;
			while (child + 8 <= end)
			{
				int type = readUInt16(body, child + 2);
				int data = child + 8;
				int length = (int)Math.min(end - data, readInt32(body, child + 4) & 0xFFFFFFFFL);
				OleShapeEntry.ShapeRef ref = new OleShapeEntry.ShapeRef(shapeId, buildId);
				if (type == 11011 && length >= 12)
				{
					buildId = readInt32(body, data + 4);
					shapeId = readInt32(body, data + 8) & 0xFFFFFFFFL;
				}
				else if (type == 11017 && length >= 10 && containerType == 11016)
				{
					entry = new OleBuildInfo(ref, new OleBuildInfo.BuildData(readInt32(body, data),
							body[data + 8], readInt32(body, data + 4), body[data + 9]));
				}
				else if (type == 11013 && length >= 4 && containerType == 11012)
				{
					entry = new OleChartInfo(ref, new OleChartInfo.BuildData(readInt32(body, data)));
				}
				else if (type == 11015 && length >= 4 && containerType == 11014)
				{
					entry = new OleDiagramInfo(ref, new OleDiagramInfo.BuildData(readInt32(body, data)));
				}
				child = data + length;
			}
			if (entry != null)
			{
				list.items.addItem(entry);
			}
			offset = end;
		}
		return list;
	}

	private static int readUInt16(byte[] data, int offset)
	{
		return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8;
	}

	private static int readInt32(byte[] data, int offset)
	{
		return readUInt16(data, offset) | readUInt16(data, offset + 2) << 16;
	}

	/** An atom (version 0) whose body is a fixed number of little-endian bytes. */
	private static final class Atom extends com.aspose.slides.internal.ole2.Node2
	{
		private byte[] data;

		Atom(int recordType, int size)
		{
			getHeader().setType(recordType);
			data = new byte[size];
		}

		void putInt(int offset, int value)
		{
			for (int i = 0; i < 4; i++)
			{
				data[offset + i] = (byte)(value >>> (8 * i));
			}
		}

		@Override
		protected void readData(com.aspose.slides.internal.io2.BinaryReader reader)
		{
			data = reader.readBytesUpTo(getHeader().getLength());
		}

		@Override
		public void writeData(com.aspose.slides.internal.io2.BinaryWriter writer)
		{
			writer.write(data);
		}

		@Override
		public int getSize()
		{
			return data.length;
		}
	}
}
