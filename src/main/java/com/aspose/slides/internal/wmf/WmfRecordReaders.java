package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.LocationRecord;
import com.aspose.slides.internal.wmfrecords.ShiftRecord;
import com.aspose.slides.internal.wmfrecords.TranslateRecord;
import com.aspose.slides.internal.wmfrecords.WmfDeleteObjectRecord;
import com.aspose.slides.internal.wmfrecords.WmfExtentRecord;
import com.aspose.slides.internal.wmfrecords.WmfObjectIndexRecord;
import com.aspose.slides.internal.wmfrecords.WmfPointContext;
import com.aspose.slides.internal.wmfrecords.WmfPointRecord;
import com.aspose.slides.internal.wmfrecords.WmfRestoreDcRecord;
import com.aspose.slides.internal.wmfrecords.WmfSelectObjectRecord;
import com.aspose.slides.internal.wmfrecords.WmfWindowOffsetRecord;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a WMF record function (MS-WMF RecordType) to the reader that fills that record's parameters.
 * Each reader builds the record class that the renderer (RecordRenderers) and the writer
 * (WmfRecordWriters) for that function cast to; functions without a reader keep the bare header.
 * The nested readers follow the MS-WMF field order, in which Y comes before X.
 */
public final class WmfRecordReaders
{
	private static final Map<Integer, RecordReader> READERS = new HashMap<Integer, RecordReader>();

	static
	{
		READERS.put(0x0102, new SetBkModeHandler());         // META_SETBKMODE
		READERS.put(0x0103, new SetMapModeHandler());        // META_SETMAPMODE
		READERS.put(0x0104, new SetRop2Handler());           // META_SETROP2
		READERS.put(0x0106, new SetPolyFillModeHandler());   // META_SETPOLYFILLMODE
		READERS.put(0x0107, new SetStretchBltModeHandler()); // META_SETSTRETCHBLTMODE
		READERS.put(0x0108, new SetTextCharExtraHandler());  // META_SETTEXTCHAREXTRA
		READERS.put(0x0149, new SetLayoutHandler());         // META_SETLAYOUT
		READERS.put(0x0201, new SetBkColorHandler());        // META_SETBKCOLOR
		READERS.put(0x0214, new MoveToHandler());            // META_MOVETO
		WmfSizeHandler size = new WmfSizeHandler();
		READERS.put(0x020C, size);                           // META_SETWINDOWEXT
		READERS.put(0x020E, size);                           // META_SETVIEWPORTEXT
		READERS.put(0x0A32, new ExtTextOutHandler());        // META_EXTTEXTOUT
		READERS.put(0x0127, new RestoreDcReader());          // META_RESTOREDC
		READERS.put(0x012C, new ObjectIndexReader());        // META_SELECTCLIPREGION
		READERS.put(0x012D, new SelectObjectReader());       // META_SELECTOBJECT
		READERS.put(0x01F0, new DeleteObjectReader());       // META_DELETEOBJECT
		READERS.put(0x020D, new LocationReader());           // META_SETVIEWPORTORG
		READERS.put(0x020F, new WindowOffsetReader());       // META_OFFSETWINDOWORG
		READERS.put(0x0211, new ShiftReader());              // META_OFFSETVIEWPORTORG
		READERS.put(0x0220, new TranslateReader());          // META_OFFSETCLIPRGN
		READERS.put(0x0213, new LineToReader());             // META_LINETO
		READERS.put(0x0410, new ScaleWindowExtReader());     // META_SCALEWINDOWEXT
		READERS.put(0x0412, new ScaleViewportExtReader());   // META_SCALEVIEWPORTEXT
	}

	private WmfRecordReaders()
	{
	}

	/**
	 * Returns the reader for the record function type, or null when the record keeps only its
	 * header.
	 */
	public static RecordReader getReader(int type)
	{
		return READERS.get(type & 0xFFFF);
	}

	/** nSavedDC: a signed 16-bit saved state, relative when negative. */
	private static final class RestoreDcReader extends RecordReader
	{
		@Override
		public boolean read(InputNode[] data, ByteStream stream)
		{
			WmfRestoreDcRecord record = new WmfRestoreDcRecord(data[0]);
			record.setSavedState(new BinaryReader(stream).readShort());
			data[0] = record;
			return true;
		}
	}

	/** The 16-bit index of a region in the object table. */
	private static final class ObjectIndexReader extends RecordReader
	{
		@Override
		public boolean read(InputNode[] data, ByteStream stream)
		{
			WmfObjectIndexRecord record = new WmfObjectIndexRecord(data[0]);
			record.setObjectIndex(new BinaryReader(stream).readShort());
			data[0] = record;
			return true;
		}
	}

	private static final class SelectObjectReader extends RecordReader
	{
		@Override
		public boolean read(InputNode[] data, ByteStream stream)
		{
			WmfSelectObjectRecord record = new WmfSelectObjectRecord(data[0]);
			record.setObjectIndex(new BinaryReader(stream).readShort());
			data[0] = record;
			return true;
		}
	}

	private static final class DeleteObjectReader extends RecordReader
	{
		@Override
		public boolean read(InputNode[] data, ByteStream stream)
		{
			WmfDeleteObjectRecord record = new WmfDeleteObjectRecord(data[0]);
			record.setObjectIndex(new BinaryReader(stream).readShort());
			data[0] = record;
			return true;
		}
	}

	/** Y, then X. */
	private static final class LocationReader extends RecordReader
	{
		@Override
		public boolean read(InputNode[] data, ByteStream stream)
		{
			LocationRecord record = new LocationRecord(data[0]);
			BinaryReader reader = new BinaryReader(stream);
			record.setY(reader.readShort());
			record.setX(reader.readShort());
			data[0] = record;
			return true;
		}
	}

	/** Y, then X. */
	private static final class LineToReader extends RecordReader
	{
		@Override
		public boolean read(InputNode[] data, ByteStream stream)
		{
			WmfPointRecord record = new WmfPointRecord(data[0]);
			BinaryReader reader = new BinaryReader(stream);
			record.setY(reader.readShort());
			record.setX(reader.readShort());
			data[0] = record;
			return true;
		}
	}

	/** YOffset, then XOffset. */
	private static void readOffsets(TranslateRecord record, ByteStream stream)
	{
		BinaryReader reader = new BinaryReader(stream);
		record.setDy(reader.readShort());
		record.setDx(reader.readShort());
	}

	private static final class WindowOffsetReader extends RecordReader
	{
		@Override
		public boolean read(InputNode[] data, ByteStream stream)
		{
			WmfWindowOffsetRecord record = new WmfWindowOffsetRecord(data[0]);
			readOffsets(record, stream);
			data[0] = record;
			return true;
		}
	}

	private static final class ShiftReader extends RecordReader
	{
		@Override
		public boolean read(InputNode[] data, ByteStream stream)
		{
			ShiftRecord record = new ShiftRecord(data[0]);
			readOffsets(record, stream);
			data[0] = record;
			return true;
		}
	}

	private static final class TranslateReader extends RecordReader
	{
		@Override
		public boolean read(InputNode[] data, ByteStream stream)
		{
			TranslateRecord record = new TranslateRecord(data[0]);
			readOffsets(record, stream);
			data[0] = record;
			return true;
		}
	}

	/**
	 * yDenom, yNum, xDenom, xNum: ScaleHandler scales the width by ExtentHeight / ExtentWidth and the
	 * height by ExtentY / ExtentX.
	 */
	private static final class ScaleWindowExtReader extends RecordReader
	{
		@Override
		public boolean read(InputNode[] data, ByteStream stream)
		{
			WmfExtentRecord record = new WmfExtentRecord(data[0]);
			BinaryReader reader = new BinaryReader(stream);
			record.setExtentX(reader.readShort());
			record.setExtentY(reader.readShort());
			record.setExtentWidth(reader.readShort());
			record.setExtentHeight(reader.readShort());
			data[0] = record;
			return true;
		}
	}

	/** yDenom, yNum, xDenom, xNum. */
	private static final class ScaleViewportExtReader extends RecordReader
	{
		@Override
		public boolean read(InputNode[] data, ByteStream stream)
		{
			WmfPointContext record = new WmfPointContext(data[0]);
			BinaryReader reader = new BinaryReader(stream);
			record.setDenominatorY(reader.readShort());
			record.setNumeratorY(reader.readShort());
			record.setDenominatorX(reader.readShort());
			record.setNumeratorX(reader.readShort());
			data[0] = record;
			return true;
		}
	}
}
