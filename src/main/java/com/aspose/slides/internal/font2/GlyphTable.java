/*
 * Rebuilds a glyph table and its offset table from three separate byte streams: glyph records,
 * push values and instruction bytes. build reads the requested number of glyphs, choosing the
 * reader for each by the sign of its leading 16-bit count, and pulls push values and instruction
 * bytes from their own readers as it goes. All three streams must end exactly where the last glyph
 * does. It then picks 16-bit or 32-bit offsets, writes every glyph padded to 4 bytes, writes one
 * offset per glyph plus an end offset, and gathers bound and metric extremes using the GlyphSource
 * for side bearings and advances.
 */
package com.aspose.slides.internal.font2;

import static com.aspose.slides.ms.System.SystemArray2.asGenericList;
import static com.aspose.slides.ms.System.SystemArray2.wrap;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.SystemArray2;

public class GlyphTable {

	/**
	 * Output of build: the padded glyph bytes, the offset table and its width flag, and the
	 * extremes merged over every glyph in buildTable.
	 */
	public static class GlyphTableInfo {
		public boolean longOffsets;
		public short maxPoints;
		public short maxContours;
		public short maxComponents;
		public int maxInstructionLength;
		public short minY;
		public int pointCount;
		public short minLsb;
		public short minRsb;
		public int maxAdvance;
		public short maxExtent;
		public byte[] glyfBytes;
		public byte[] locaBytes;
	}

	/**
	 * Each stream gets its own reader starting at 0 and build consumes them in step, so the three
	 * arrays must describe the same set of glyphs.
	 */
	public GlyphTable(byte[] glyfBytes, byte[] pushBytes, byte[] instructionBytes) {
		this.glyphData = glyfBytes;
		this.pushData = pushBytes;
		this.instructionData = instructionBytes;
		glyphReader = new FontDataReader(glyphData);
		pushReader = new FontDataReader(pushData);
		instructionReader = new FontDataReader(instructionData);
	}

	/**
	 * The offset-width decision needs only the padded glyph sizes, so it is made before any bytes
	 * are written.
	 */
	public final GlyphTableInfo build(int glyphCount, GlyphSource gs)
	{
		GlyphBase[] glyphs = readGlyphs(glyphCount);
		boolean useLongOffsets = false;
		long loca = 0;
		for (int j = 0; j < glyphCount; j++) {
			// Short offsets store offset / 2 in 16 bits, so they reach only 131070 bytes; past
			// that the table switches to 32-bit offsets.
			// Each glyph is padded up to a multiple of 4, e.g. a size of 13 takes 16 bytes.
			loca += glyphs[j].getSize() + 4 - 1 & ~3 & 4294967295L;
			long locaShortKey = loca / 2 & 4294967295L;
			// For example, once the padded running total reaches 131072 bytes, the halved value is
			// 65536 and no longer fits, so long offsets are chosen and the scan stops early.
			if (locaShortKey > 65535)
			{
				useLongOffsets = true;
				break;
			}
		}
		return buildTable(glyphs, useLongOffsets, gs);
	}

	/**
	 * Requires at least one glyph, because the first glyph seeds every extreme before the loop
	 * merges the rest.
	 */
	private GlyphTableInfo buildTable(GlyphBase[] glyphs, boolean useLongOffsets, GlyphSource gs) {
		GlyphBase first = glyphs[0];

		GlyphTableInfo info = new GlyphTableInfo();

		info.glyfBytes = writeGlyphs(glyphs);
		info.longOffsets = useLongOffsets;
		info.locaBytes = writeOffsets(useLongOffsets, glyphs);

		// These four fields receive the first glyph's xMax, yMax, xMin and yMin; the loop below
		// then keeps the largest xMax and yMax and the smallest xMin and yMin.
		info.maxPoints = first.xMax;
		info.maxContours = first.yMax;
		info.maxComponents = first.xMin;
		info.minY = first.yMin;
		// Instruction lengths are handled as unsigned 16-bit values.
		info.maxInstructionLength = first.instructions.length & 65535;
		SimpleGlyph fs = com.aspose.slides.internal.xmlnames.TypeCasts.cast(first, SimpleGlyph.class);
		if (fs != null)
			info.pointCount = fs.pointCount;

		short l = gs.getLeftSideBearing(0);
		int a = gs.getAdvanceWidth(0);
		// Right side bearing is advance minus left side bearing minus glyph width, and extent is
		// left side bearing plus width; e.g. advance 600, lsb 50, xMin 50 and xMax 500 give rsb
		// 100 and extent 500.
		short r = (short)((a & 65535) - l - (first.xMax - first.xMin));
		short m = (short)(l + (first.xMax - first.xMin));
		info.minLsb = l;
		info.maxAdvance = a;
		info.minRsb = r;
		info.maxExtent = m;

		// Merge the remaining glyphs into the table values
		for (int i = 1/* 0 is already processed */; i < glyphs.length; i++) {
			GlyphBase g = glyphs[i];
			if (g.xMax > info.maxPoints)
				info.maxPoints = g.xMax;

			if (g.yMax > info.maxContours)
				info.maxContours = g.yMax;

			if (g.xMin < info.maxComponents)
				info.maxComponents = g.xMin;

			if (g.yMin < info.minY)
				info.minY = g.yMin;

			if (info.maxInstructionLength < g.instructions.length)
				info.maxInstructionLength = g.instructions.length & 65535;

			if (TypeCasts.isInstance2(g, SimpleGlyph.class))
				info.pointCount = ((SimpleGlyph)g).pointCount;

			l = gs.getLeftSideBearing(i);
			a = gs.getAdvanceWidth(i);
			r = (short)((a & 65535) - l - (g.xMax - g.xMin));
			m = (short)(l + g.xMax - g.xMin);

			if (l < info.minLsb)
				info.minLsb = l;

			if (r < info.minRsb)
				info.minRsb = r;

			// Advances are compared as unsigned 16-bit values.
			if ((a & 65535) > (info.maxAdvance & 65535))
				info.maxAdvance = a;

			if (m > info.maxExtent)
				info.maxExtent = m;
		}
		return info;
	}

	/**
	 * Each glyph starts on a 4-byte boundary. The gap after a glyph is skipped rather than
	 * written, so it keeps the zeros of the new array; e.g. a 13-byte glyph is followed by 3 zero
	 * bytes.
	 */
	private static byte[] writeGlyphs(GlyphBase[] glyphs) {
		int totalSize = 0;
		for (GlyphBase g : glyphs) {
			totalSize += g.getSize() + 4 - 1 & ~3;
		}

		byte[] data = new byte[totalSize];
		FontDataWriter writer = new FontDataWriter(data);
		for (GlyphBase g : glyphs) {
			g.writeTo(writer);
			int dist = g.getSize() + 4 - 1 & ~3;
			dist = dist - g.getSize();
			writer.setPosition(writer.getPosition() + dist);
		}

		return data;
	}

	private static byte[] writeOffsets(boolean useLongOffsets, GlyphBase[] glyphs) {
		// Holds one entry per glyph plus a final entry for the total length, so entry k is where
		// glyph k starts and entry k+1 is where it ends.
		byte[] locaBytes = new byte[(glyphs.length + 1) * (useLongOffsets ? 4 : 2)];
		FontDataWriter locaWriter = new FontDataWriter(locaBytes);

		long loca = 0;
		for (int k = 0; k <= glyphs.length; k++) {
			if (useLongOffsets)
				locaWriter.writeInt64(loca);
			else
				locaWriter.writeUInt16((int)((loca & 4294967295L) / 2 & 4294967295L) & 65535);
			// The running total grows by each padded glyph size, matching the layout writeGlyphs
			// produces; nothing is added after the final entry.
			loca += ((k < glyphs.length ? glyphs[k].getSize() + 4 - 1 & ~3 & 4294967295L : 0) & 4294967295L) & 4294967295L;
		}
		return locaBytes;
	}

	private byte[] glyphData;
	private byte[] pushData;
	private byte[] instructionData;

	private FontDataReader glyphReader;
	private FontDataReader pushReader;
	private FontDataReader instructionReader;

	/**
	 * A negative leading count sends the glyph to readSimpleGlyph and any other value to
	 * readCompositeGlyph. After all glyphs are read, each reader must sit exactly at its end,
	 * otherwise InvalidOperationException is thrown.
	 */
	private GlyphBase[] readGlyphs(int count) {
		GlyphBase[] gl = new GlyphBase[count];

		for (int i = 0; i < count; i++) {
			short numberOfContours = glyphReader.readInt16();
			gl[i] = numberOfContours < 0 ? readSimpleGlyph() : readCompositeGlyph(numberOfContours);
		}

		if (glyphReader.getPosition() != glyphReader.getLength())
			throw new InvalidOperationException("Invalid length of glyph data array");

		if (pushReader.getPosition() != pushReader.getLength())
			throw new InvalidOperationException("Invalid length of glyph push data array");

		if (instructionReader.getPosition() != instructionReader.getLength())
			throw new InvalidOperationException("Invalid length of glyph instructions array");

		// Rewinding lets a later build call read the same streams again from the start.
		glyphReader.setPosition(0);
		pushReader.setPosition(0);
		instructionReader.setPosition(0);
		return gl;
	}

	/**
	 * After the four bounds, reads a chain of variable-length records, counting each into
	 * pointCount, and copies their raw bytes into glyphData unchanged; only the instructions come
	 * from the push and instruction streams.
	 */
	private SimpleGlyph readSimpleGlyph() {
		SimpleGlyph glyph = new SimpleGlyph();

		glyph.xMin = glyphReader.readInt16();
		glyph.yMin = glyphReader.readInt16();
		glyph.xMax = glyphReader.readInt16();
		glyph.yMax = glyphReader.readInt16();

		int beginning = glyphReader.getPosition();

		int flags;
		do {
			glyph.pointCount++;

			// Each record is a 16-bit flag word plus 2 more bytes, then 4 or 2 bytes depending on
			// bit 1, then 2, 4 or 8 optional bytes for the first of bits 8, 64 or 128 that is set.
			// For example, flags 0x0021 give an 8-byte record and continue the chain through bit
			// 32.
			flags = glyphReader.readUInt16();

			glyphReader.setPosition(glyphReader.getPosition() + 2);

			if ((flags & 65535 & 1) == 1)
				glyphReader.setPosition(glyphReader.getPosition() + 4);
			else
				glyphReader.setPosition(glyphReader.getPosition() + 2);

			if ((flags & 65535 & 8) == 8)
				glyphReader.setPosition(glyphReader.getPosition() + 2);
			else if ((flags & 65535 & 64) == 64)
				glyphReader.setPosition(glyphReader.getPosition() + 4);
			else if ((flags & 65535 & 128) == 128)
				glyphReader.setPosition(glyphReader.getPosition() + 8);

		} while ((flags & 65535 & 32) == 32);

		glyph.glyphData = new byte[glyphReader.getPosition() - beginning];

		SystemArray2.copyRange(wrap(glyphData), beginning, (wrap(glyph.glyphData)), 0, glyph.glyphData.length);

		// Only the flags of the final record decide whether instructions follow.
		if ((flags & 65535 & 256) == 256)
			readInstructions(glyph);

		return glyph;
	}

	/**
	 * Mutable 16-bit point; copy returns a separate instance so a caller can keep a decoded value
	 * without sharing it.
	 */
	private static class Point2 extends ValueBase {
		public short x;

		public short y;

		public Point2() {
		}

		public Point2(short x, short y) {
			this.x = x;
			this.y = y;
		}


		public void copyTo(Point2 target) {
			target.x = x;
			target.y = y;
		}

		public Point2 copy() {
			Point2 outCopy = new Point2();
			copyTo(outCopy);
			return outCopy;
		}

		@Override
		public Object clone() {
			return copy();
		}


		private boolean isSamePoint(Point2 objValue) {
			// Compare 'this' and 'objValue' and return true if they are the same.
			return (objValue).x == x && (objValue).y == y;
		}

		@Override
		public boolean equals(Object obj) {
			if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
				return false;
			}
			Point2 objPoint;
			if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
				return true;
			} else if (!(obj instanceof Point2)) {
				return false;
			} else {
				//Checks is same point
				objPoint = (Point2) obj;
				return isSamePoint(objPoint);
			}
		}

		@Override
		public Object Clone() {
			return copy();
		}

		@Override
		public void CloneTo(Object o) {
			copyTo((Point2) o);
		}
	}

	/**
	 * Decodes one point per code byte as x and y deltas from the previous point, starting at the
	 * origin. The bounding box comes from the running absolute positions unless the escape form
	 * supplies it.
	 */
	private CompositeGlyph readCompositeGlyph(short numberOfContours) {
		Point2 gmin = new Point2();
		// Bounds start inverted so the first point sets both; with no points and no escape, the
		// box keeps these extremes.
		gmin.x = 32767;
		gmin.y = 32767;
		Point2 gmax = new Point2();
		gmax.x = -32768;
		gmax.y = -32768;

		boolean fixed = false;

		if (numberOfContours == 32767) {
			// fixed stops the supplied box from being recomputed from the points below.
			fixed = true;
			// Escape value: the real contour count and the bounding box follow
			numberOfContours = glyphReader.readInt16();
			gmin.x = glyphReader.readInt16();
			gmin.y = glyphReader.readInt16();
			gmax.x = glyphReader.readInt16();
			gmax.y = glyphReader.readInt16();
		}

		CompositeGlyph glyph = new CompositeGlyph();
		glyph.numberOfContours = numberOfContours;
		glyph.componentIndices = new int[glyph.numberOfContours];

		// Get values of points
		int index = 0;
		for (int k = 0; k < glyph.numberOfContours; k++) {
			// Each index is the running 16-bit sum of variable-length counts; e.g. counts 3 and 2
			// give indices 3 and 5, and the last index plus one is the number of points read
			// below.
			index = (index & 65535) + (readPushCount(glyphReader) & 65535) & 65535;
			glyph.componentIndices[k] = index;
		}

		// For example, a last index of 5 gives 6 points, and one contour with index 0 still gives
		// a single point; with no contours, no points are read.
		if ((index & 65535) > 0 || glyph.numberOfContours > 0)
			index++;

		// Get data
		glyph.glyphData = new byte[index & 65535];
		glyph.xOffsets = new short[index & 65535];
		glyph.yOffsets = new short[index & 65535];

		byte[] codes = new byte[index & 65535];
		// All code bytes come before the coordinate data, so they are read first, and then each
		// code pulls its own data bytes in decodeCoordinatePair.
		for (int m = 0; m < (index & 65535); codes[m++] = glyphReader.readByte()) {
		}

		byte b;

		// Get absolute points
		Point2 pa = new Point2();
		for (int m = 0; m < (index & 65535); m++) {
			byte[] b2 = {0};
			Point2 cp = decodeCoordinatePair(codes[m], b2).copy();
			b = b2[0];
			glyph.glyphData[m] = b;
			glyph.xOffsets[m] = cp.x;
			glyph.yOffsets[m] = cp.y;

			// Deltas accumulate into the absolute position; e.g. deltas (10,5) and (-20,3) give
			// points (10,5) and (-10,8), so the box is (-10,5) to (10,8).
			pa.x += cp.x;
			pa.y += cp.y;

			if (!fixed) {
				if (gmin.x > pa.x)
					gmin.x = pa.x;

				if (gmin.y > pa.y)
					gmin.y = pa.y;

				if (gmax.x < pa.x)
					gmax.x = pa.x;

				if (gmax.y < pa.y)
					gmax.y = pa.y;
			}
		}

		glyph.xMin = gmin.x;
		glyph.yMin = gmin.y;
		glyph.xMax = gmax.x;
		glyph.yMax = gmax.y;

		// Only glyphs with contours carry instructions; the others write no bytes at all, because
		// getSize and writeTo skip them.
		if (glyph.numberOfContours > 0)
			readInstructions(glyph);

		return glyph;
	}

	/**
	 * Push values are re-encoded as push opcodes and placed before the raw instruction bytes, so
	 * instructionCount counts only the bytes taken from the instruction stream.
	 */
	private void readInstructions(GlyphBase glyph) {
		// Read push count and instructions count
		int pushCount = readPushCount(glyphReader);
		int instructionCount = readPushCount(glyphReader);

		// Convert push data to instruction and add instructions
		byte[] instructions;
		if ((pushCount & 65535) > 0) {
			short[] pd = readPushValues(pushCount & 65535);
			byte[] pt = encodePushData(pd);

			instructions = new byte[pt.length + (instructionCount & 65535)];

			int dstIndex = 0;

			for (; dstIndex < pt.length; dstIndex++)
				instructions[dstIndex] = pt[dstIndex];

			for (; dstIndex < instructions.length; dstIndex++) {
				byte inst_b = instructionReader.readByte();
				instructions[dstIndex] = inst_b;
			}
		} else {
			instructions = new byte[instructionCount & 65535];
			for (int k = 0; k < (instructionCount & 65535); k++) {
				byte inst = instructionReader.readByte();
				instructions[k] = inst;
			}
		}

		glyph.instructions = instructions;
	}

	/**
	 * Each encodePushRun call moves ptr[0] past at least one value, so the loop always ends with
	 * every value encoded in its original order.
	 */
	private byte[] encodePushData(short[] pd) {
		List<Byte> encoded = new List<Byte>();
		int[] ptr;
		for (int m = 0; m < pd.length; m = ptr[0]) {
			ptr = new int[]{m};
			encoded.addRange(asGenericList(wrap(encodePushRun(ptr, pd))));
		}

		final byte[] data = ByteConverter.toByteArray(encoded);

		return data;
	}

	/**
	 * Groups consecutive values of the same size: 0 to 255 go as single bytes, anything else as
	 * big-endian words. A run that starts with a byte stops at the first word, and a run that
	 * starts with a word stops at the first byte-sized value.
	 */
	private byte[] encodePushRun(int[] ptr, short[] pd) {
		byte NPUSHB = 0x40;
		byte NPUSHW = 0x41;
		byte PUSHB = (byte)0xb0;
		byte PUSHW = (byte)0xb8;
		boolean inWords = false;
		// This is the index where the push run begins.
		int opc = ptr[0];

		// Bytes kept during this serie.
		List<Byte> op = new List<Byte>(pd.length * 2);

		// This loop will add every value to this serie until
		// we reach the end of the array, or the value size changes
		// (a word after bytes, or a byte after words).
		// When this happens, we will leave the pointer at the start
		// of the next sequence.
		while(ptr[0] < pd.length) {
			if (!inWords) {

				if (pd[ptr[0]] >= 0 && pd[ptr[0]] <= 255) {
					addByte(op, (byte)pd[ptr[0]]);
				} else if (opc == ptr[0]) {
					inWords = true;
					addShort(op, pd[ptr[0]]);
				} else
					break;
			} else {
				if (pd[ptr[0]] >= 0 && pd[ptr[0]] <= 255)
					break;

				addShort(op, pd[ptr[0]]);
			}

			ptr[0]++;
		}

		// Runs of up to 8 values use the short opcode with the count folded in; longer runs use
		// the N-form followed by a count byte. For example, values 1, 2, 300 give B1 01 02 then B8
		// 01 2C.
		int pushCount = ptr[0] - opc;

		byte commandCode;
		if (inWords) commandCode = (pushCount & 255) <= 8 ? (byte)(PUSHW + (pushCount & 255) - 1) : NPUSHW;
		else commandCode = (pushCount & 255) <= 8 ? (byte)(PUSHB + (pushCount & 255) - 1) : NPUSHB;

		op.insertItem(0, commandCode);
		if ((pushCount & 255) > 8)
			op.insertItem(1, (byte)pushCount);

		return ByteConverter.toByteArray(op);
	}


	private static void addByte(List<Byte> byteList, byte b) {
		byteList.addItem(b);
	}

	private static void addShort(List<Byte> byteList, short s) {
		byteList.addItem((byte)((s >> 8) & 255));
		byteList.addItem((byte)(s & 255));
	}


	private short[] readPushValues(int count) {
		short[] values = new short[count];
		for (int k = 0; k < count;) {
			byte op = this.pushData[pushReader.getPosition()];

			// The opcode is peeked without advancing, so ordinary values are read whole by
			// readPushWord. The mirroring codes repeat the value two positions back around new
			// words and need at least two values already decoded; e.g. 7, 9, then 0xFB and word 4
			// yield 7, 9, 7, 4, 7.
			if (op == (byte)0xfb) {
				// Mirroring
				short prec = values[k - 2];

				pushReader.setPosition(pushReader.getPosition() + 1);

				values[k++] = prec;
				values[k++] = readPushWord(pushReader);
				values[k++] = prec;
			} else if(op == (byte)0xfc) {
				// Mirroring
				short prec = values[k - 2];

				pushReader.setPosition(pushReader.getPosition() + 1);

				values[k++] = prec;
				values[k++] = readPushWord(pushReader);
				values[k++] = prec;
				values[k++] = readPushWord(pushReader);
				values[k++] = prec;
			} else {
				values[k++] = readPushWord(pushReader);
			}
		}

		return values;
	}

	/**
	 * The top bit of the code sets the flag byte (1 when clear, 0 when set), and the low 7 bits
	 * select the table entry that fixes how many data bytes follow and how they are split.
	 */
	private Point2 decodeCoordinatePair(byte code, byte[] c) {
		c[0] = 0;
		if ((code & 255 & 128) == 0)
			c[0] = (byte)((c[0] & 255) | 1);

		// Look up the code table entry.
		CodeTable2.CodeEntry ce = CodeTable2.forIndex(code & 255 & 127).copy();

		// Number of data bytes that follow the code
		byte size = (byte)((ce.type & 255) - 1);
		int value = 0;
		for (int i = 0; i < (size & 255); i++) {
			int op_b = glyphReader.readByte() & 255;
			// Data bytes are combined big-endian, then x takes the top baseBits bits and y the
			// next extraBits bits; e.g. one data byte 0x3A split 4 and 4 gives indices 3 and 10
			// before rangeStart and offset are added.
			value = (value << 8) | op_b;
		}

		// Extract x and y indices
		int xIndex = (value >> ((size & 255) * 8) - (ce.baseBits & 255)) & (1 << (ce.baseBits & 255)) - 1;
		int yIndex =
			(value >> (((size & 255) * 8) - (ce.baseBits & 255) - (ce.extraBits & 255))) & (1 << (ce.extraBits & 255)) - 1;

		// Compute x and y depending on the code table.
		int x = xIndex + (ce.rangeStart & 65535);
		int y = yIndex + (ce.offset & 65535);

		if (ce.evenIndex)
			x = -x;

		if (ce.alternate)
			y = -y;

		// Set values
		return new Point2((short)x, (short)y);
	}

	/**
	 * Reads a variable-length unsigned 16-bit value: a single byte, or an escape byte
	 * followed by one or two bytes.
	 */
	private static int readPushCount(FontDataReader reader) {
		// Get push count, read at least 1 byte
		int pushCount = 0;
		byte v = reader.readByte();
		// For example, FF 10 gives 16 + 253 = 269, FE 10 gives 16 + 506 = 522, and FD 01 2C gives
		// 300.
		if (v == (byte)0xFD)
			pushCount = ((((reader.readByte() & 255) & 65535) << 8) & 65535 & 65535) | (reader.readByte() & 255);
		else if (v == (byte)0xFF)
			pushCount = (reader.readByte() & 255) + 253;
		else if (v == (byte)0xFE)
			pushCount = (reader.readByte() & 255) + 506;
		else
			pushCount = v & 255;
		return pushCount & 65535;
	}

	/**
	 * Works like readPushCount, except that the small ranges start at 250 and 500, 0xFD yields a
	 * signed word, and a leading 0xFA negates the value encoded after it; e.g. FA FE 05 gives
	 * -505.
	 */
	private static short readPushWord(FontDataReader reader) {
		short value;
		byte v = reader.readByte();

		if (v == (byte)0xFD) {
			value = (short)((((((reader.readByte() & 255) & 65535) << 8) & 65535 & 65535) | (reader.readByte() & 255)) & 65535);
		} else {
			int mul = 1;
			if (v == (byte)0xFA) {
				mul = -1;
				v = reader.readByte();
			}

			int val;
			if (v == (byte)0xFF)
				val = (reader.readByte() & 255) + 250;
			else if (v == (byte)0xFE)
				val = (reader.readByte() & 255) + 500;
			else
				val = v & 255;
			value = (short)(val * mul);
		}
		return value;
	}

	/**
	 * Glyph stored with per-point flag codes and x/y coordinate deltas.
	 */
	private static class CompositeGlyph extends GlyphBase {
		public int[] componentIndices;
		public short[] xOffsets;
		public short[] yOffsets;

		/**
		 * Counts exactly the bytes writeTo emits: the header, 2 per component index, the length
		 * field, the instructions, one code byte per point, and 2 bytes for each x and y delta.
		 */
		@Override
		public int getSize() {
			// Add the size of all items
			return numberOfContours > 0
				? 10
				+ componentIndices.length * 2
				+ 2
				+ instructions.length
				+ glyphData.length
				+ xOffsets.length * 2
				+ yOffsets.length * 2
				: 0;
		}

		@Override
		public void writeTo(FontDataWriter w) {
			if (numberOfContours > 0) {
				w.writeInt16(numberOfContours);
				w.writeInt16(xMin);
				w.writeInt16(yMin);
				w.writeInt16(xMax);
				w.writeInt16(yMax);

				// Write references
				for (int k = 0; k < componentIndices.length; k++) {
					w.writeUInt16(componentIndices[k]);
				}

				// Write instructions
				w.writeUInt16(instructions.length & 65535);
				for (int k = 0; k < instructions.length; k++)
					w.writeByte(instructions[k]);

				// Write codes
				for (int k = 0; k < glyphData.length; k++)
					w.writeByte(glyphData[k]);

				for (int k = 0; k < xOffsets.length; k++)
					w.writeInt16(xOffsets[k]);

				for (int k = 0; k < yOffsets.length; k++)
					w.writeInt16(yOffsets[k]);
			}
		}
	}

	private static class SimpleGlyph extends GlyphBase {
		public int pointCount;
		public SimpleGlyph() {
			this.numberOfContours = -1;
		}

		/**
		 * Emits the header, the copied records, then the length-prefixed instructions, which is
		 * exactly what GlyphBase.getSize counts.
		 */
		@Override
		public void writeTo(FontDataWriter w)
		{
			w.writeInt16(numberOfContours);
			w.writeInt16(xMin);
			w.writeInt16(yMin);
			w.writeInt16(xMax);
			w.writeInt16(yMax);

			for (int k = 0; k < glyphData.length; k++)
				w.writeByte(glyphData[k]);

			w.writeUInt16(instructions.length & 65535);
			for (int k = 0; k <  instructions.length; k++)
				w.writeByte(instructions[k]);
		}
	}

	private static abstract class GlyphBase {
		public short numberOfContours;
		public short xMin;
		public short yMin;
		public short xMax;
		public short yMax;
		public byte[] glyphData;
		/**
		 * A shared empty array lets glyphs without instructions report a length of 0 and write a
		 * zero length field.
		 */
		public byte[] instructions = EMPTY_BYTES;
		private static byte[] EMPTY_BYTES = new byte[0];

		public abstract void writeTo(FontDataWriter writer);

		public int getSize() {
			// Five 16-bit header fields, the glyph data, the instruction length field and the instructions
			return 10 + glyphData.length + 2 + instructions.length;
		}

		protected GlyphBase() {
		}
	}
}
