package com.aspose.slides.internal.wmfwriting;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ModeRecord;
import com.aspose.slides.internal.wmfrecords.PointRecord;
import com.aspose.slides.internal.wmfrecords.WmfBkColorRecord;
import com.aspose.slides.internal.wmfrecords.WmfObjectIndexRecord;
import com.aspose.slides.internal.wmfrecords.WmfRectRecord;
import com.aspose.slides.internal.wmfrecords.WmfRestoreDcRecord;
import com.aspose.slides.internal.wmfrecords.WmfSetMapModeRecord;
import com.aspose.slides.internal.wmfrecords.WmfSizeRecord;

import java.util.HashMap;
import java.util.Map;

/**
 * The record writers by WMF record function (MS-WMF RecordType). A function without a writer gives
 * null, and WmfWriter stops with an error for it.
 */
public final class WmfRecordWriters {
	/** The size in words of a record header, which the optional trailing fields follow. */
	private static final int HEADER_WORDS = 3;

	private static final Map<Integer, WmfRecordWriter> WRITERS = new HashMap<Integer, WmfRecordWriter>();

	static {
		WmfRecordWriter empty = new EmptyWriter();
		WRITERS.put(0x0000, empty); // META_EOF
		WRITERS.put(0x001E, empty); // META_SAVEDC
		WRITERS.put(0x0035, empty); // META_REALIZEPALETTE
		WmfRecordWriter mode = new ModeWriter();
		WRITERS.put(0x0102, mode); // META_SETBKMODE
		WRITERS.put(0x0104, mode); // META_SETROP2
		WRITERS.put(0x0106, mode); // META_SETPOLYFILLMODE
		WRITERS.put(0x0107, mode); // META_SETSTRETCHBLTMODE
		WRITERS.put(0x0103, new MapModeWriter()); // META_SETMAPMODE
		WRITERS.put(0x0201, new BkColorWriter()); // META_SETBKCOLOR
		WmfRecordWriter point = new PointWriter();
		WRITERS.put(0x0214, point); // META_MOVETO
		WRITERS.put(0x020D, point); // META_SETVIEWPORTORG
		WmfRecordWriter size = new SizeWriter();
		WRITERS.put(0x020C, size); // META_SETWINDOWEXT
		WRITERS.put(0x020E, size); // META_SETVIEWPORTEXT
		WmfRecordWriter objectIndex = new ObjectIndexWriter();
		WRITERS.put(0x012D, objectIndex); // META_SELECTOBJECT
		WRITERS.put(0x01F0, objectIndex); // META_DELETEOBJECT
		WRITERS.put(0x0127, new RestoreDcWriter()); // META_RESTOREDC
		WmfRecordWriter rect = new RectWriter();
		WRITERS.put(0x041B, rect); // META_RECTANGLE
		WRITERS.put(0x0418, rect); // META_ELLIPSE
	}

	private WmfRecordWriters() {
	}

	/**
	 * The writer for the record function type, or null when there is none.
	 */
	public static WmfRecordWriter getWriter(int type) {
		return WRITERS.get(type & 0xFFFF);
	}

	/** Records with no fields after the header. */
	private static final class EmptyWriter extends WmfRecordWriter {
		@Override
		public void write(InputNode record, ByteStream stream) {
			// The header alone makes the record; WmfWriter pads to the declared size.
		}
	}

	/** A 16-bit mode and, when the record is long enough, the 16-bit reserved word. */
	private static final class ModeWriter extends WmfRecordWriter {
		@Override
		public void write(InputNode record, ByteStream stream) {
			ModeRecord mode = (ModeRecord) record;
			BinaryWriter writer = new BinaryWriter(stream);
			writer.writeUInt16(mode.getMode());
			if ((record.getSizeInWords() & 0xFFFFFFFFL) > HEADER_WORDS + 1) {
				writer.writeShort(mode.getReserved());
			}
		}
	}

	private static final class MapModeWriter extends WmfRecordWriter {
		@Override
		public void write(InputNode record, ByteStream stream) {
			new BinaryWriter(stream).writeUInt16(((WmfSetMapModeRecord) record).getMapMode());
		}
	}

	/** The color word and, when the record is long enough, the second word. */
	private static final class BkColorWriter extends WmfRecordWriter {
		@Override
		public void write(InputNode record, ByteStream stream) {
			WmfBkColorRecord color = (WmfBkColorRecord) record;
			BinaryWriter writer = new BinaryWriter(stream);
			writer.writeUInt16(color.getColor());
			if ((record.getSizeInWords() & 0xFFFFFFFFL) > HEADER_WORDS + 1) {
				writer.writeShort(color.getReserved());
			}
		}
	}

	private static final class PointWriter extends WmfRecordWriter {
		@Override
		public void write(InputNode record, ByteStream stream) {
			PointRecord point = (PointRecord) record;
			BinaryWriter writer = new BinaryWriter(stream);
			writer.writeShort(point.getX());
			writer.writeShort(point.getY());
		}
	}

	private static final class SizeWriter extends WmfRecordWriter {
		@Override
		public void write(InputNode record, ByteStream stream) {
			WmfSizeRecord size = (WmfSizeRecord) record;
			BinaryWriter writer = new BinaryWriter(stream);
			writer.writeShort(size.getWidth());
			writer.writeShort(size.getHeight());
		}
	}

	private static final class ObjectIndexWriter extends WmfRecordWriter {
		@Override
		public void write(InputNode record, ByteStream stream) {
			new BinaryWriter(stream).writeShort(((WmfObjectIndexRecord) record).getObjectIndex());
		}
	}

	private static final class RestoreDcWriter extends WmfRecordWriter {
		@Override
		public void write(InputNode record, ByteStream stream) {
			new BinaryWriter(stream).writeShort(((WmfRestoreDcRecord) record).getSavedState());
		}
	}

	private static final class RectWriter extends WmfRecordWriter {
		@Override
		public void write(InputNode record, ByteStream stream) {
			WmfRectRecord rect = (WmfRectRecord) record;
			BinaryWriter writer = new BinaryWriter(stream);
			writer.writeShort(rect.getLeft());
			writer.writeShort(rect.getTop());
			writer.writeShort(rect.getRight());
			writer.writeShort(rect.getBottom());
		}
	}
}
