/*
 * Rebuilds the per-pixel-size advance width records of an 'hdmx' table from a compact form. The
 * compact form holds a header, a pixel size and a max width per record, and then a bit stream of
 * small corrections. Each width is computed from the glyph's advance width scaled to the pixel
 * size, plus the correction read from the bit stream. The output keeps the 8-byte header and pads
 * each record to a multiple of 4 bytes.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.InstanceFactory;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.ObjectUtil;

class HdmxTableDecoder {
	/**
	 * A value-style pair of bytes; copy and both clone methods return independent instances with
	 * the same two fields.
	 */
	private static class DeviceRecord extends ValueBase {
		public DeviceRecord() {
		}

		public byte pixelSize;
		public byte maxWidth;

		public void copyTo(DeviceRecord target) {
			target.pixelSize = this.pixelSize;
			target.maxWidth = this.maxWidth;
		}

		public DeviceRecord copy() {
			DeviceRecord copy = new DeviceRecord();
			this.copyTo(copy);
			return copy;
		}

		@Override
		public Object clone() {
			return copy();
		}

		private boolean isSameAs(DeviceRecord other) {
			return other.pixelSize == this.pixelSize && other.maxWidth == this.maxWidth;
		}

		@Override
		public boolean equals(Object obj) {
			if (ObjectUtil.areSame(null, obj)) {
				return false;
			} else if (ObjectUtil.areSame(this, obj)) {
				return true;
			} else if (!(obj instanceof DeviceRecord)) {
				return false;
			} else {
				return this.isSameAs((DeviceRecord) obj);
			}
		}

		@Override
		public Object Clone() {
			return copy();
		}

		@Override
		public void CloneTo(Object target) {
			this.copyTo((DeviceRecord) target);
		}
	}

	public static byte[] decode(GlyphSource glyphSource, byte[] table, int numGlyphs, int unitsPerEm) {
		FontDataReader reader = new FontDataReader(table);
		// The first 16-bit field is skipped, and the 32-bit field after the count is skipped too.
		// Both are still carried into the output through the 8-byte header copy below.
		reader.readUInt16();
		int countDeviceRecords = reader.readUInt16();
		reader.readUInt32Long();
		DeviceRecord[] deviceRecords = (DeviceRecord[]) SystemArray2.unbox(SystemArray2.createInstance(
				TypeCasts.typeOf(DeviceRecord.class), TypeCasts.toUInt16(countDeviceRecords, 8)));
		for (int i = 0; i < TypeCasts.toUInt16(countDeviceRecords, 8); i++) {
			deviceRecords[i] = new DeviceRecord();
			deviceRecords[i].pixelSize = reader.readByte();
			deviceRecords[i].maxWidth = reader.readByte();
		}

		// The correction bits start right after the pixel size and max width pairs, which is byte
		// 8 + 2 * count.
		BitReader bits = new BitReader(table, true);
		bits.setOffset(reader.getPosition());
		// each record holds pixel size, max width and one byte per glyph, padded to 4 bytes
		int recordSize = TypeCasts.toInt32(numGlyphs, 8) + 2 + 4 - 1 & ~3;
		byte[] result = new byte[8 + deviceRecords.length * recordSize];
		int resultIndex;
		// The input header is copied unchanged, so the input must hold at least 8 bytes.
		for (resultIndex = 0; resultIndex < 8; resultIndex++) {
			result[resultIndex] = table[resultIndex];
		}

		for (DeviceRecord deviceRecord : deviceRecords) {
			result[resultIndex] = deviceRecord.pixelSize;
			result[resultIndex + 1] = deviceRecord.maxWidth;
			resultIndex += 2;
			for (int i = 0; i < TypeCasts.toUInt16(numGlyphs, 8); i++) {
				// rounded advance in pixels plus the encoded correction
				result[i + resultIndex] = (byte) (TypeCasts.toInt32(((64.0
						* TypeCasts.toDouble(deviceRecord.pixelSize, 6)
						* TypeCasts.toDouble(glyphSource.getAdvanceWidth(i), 8)
						+ TypeCasts.toDouble(unitsPerEm, 8) / 2.0)
						/ TypeCasts.toDouble(unitsPerEm, 8) + 32.0) / 64.0, 14) + readSignedCount(bits));
			}

			// The glyph bytes plus padding make recordSize - 2, because the two header bytes were
			// already counted.
			resultIndex += recordSize - 2;
		}

		// If there are zero records the result is just the 8-byte header.
		if (resultIndex != result.length) {
			throw new InvalidOperationException("Incorrect length of output data in 'hdmx' decoder");
		}

		return result;
	}

	// unary count of set bits, followed by a sign bit when non-zero
	private static byte readSignedCount(BitReader bits) {
		byte no = 0;
		while (bits.readBit()) {
			no++;
		}

		if (no != 0)
			if (!bits.readBit())
				no *= -1;
		return no;
	}

	static
	{
		// Registers with TypeCasts a factory that creates empty DeviceRecord instances.
		TypeCasts.cacheFactory(DeviceRecord.class, new InstanceFactory() {
			public DeviceRecord create() {
				return new DeviceRecord();
			}

			@Override
			public Object createObject() {
				return create();
			}
		});
	}
}
