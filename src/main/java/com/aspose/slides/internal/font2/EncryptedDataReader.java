/*
 * Returns one byte of per-offset data, either stored directly per offset (format 0) or looked up
 * in a list of ranges (format 3). The public cache fields remember the last matched range, so runs
 * of nearby offsets skip the range scan.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class EncryptedDataReader {
	private byte[] data;
	private byte format;
	public long cacheOffset;
	public long cacheLimit;
	public byte cacheValue;

	public final byte[] getData(){ return data; }
	public final void setData(byte[] value) { data=value; }

	public final byte getFormat() { return format;}
	public final void setFormat(byte value) { format = value; }

	public final byte readByte(int offset){
		byte result = 0;
		int start = 0;
		switch (this.format) {
			case 0:
				result = data[offset];
				break;
			// Format 3 data, after two leading bytes, holds records of a value byte followed by a
			// big-endian 16-bit end offset; a range runs from the previous end up to, but not
			// including, its own end.
			case 3:
				{
					// reuse the last matched range if the offset still falls into it
					if (TypeCasts.toUInt32(TypeCasts.toUInt32(offset - TypeCasts.toInt64(this.cacheOffset, 10), 11), 10) < TypeCasts.toUInt32(this.cacheLimit, 10)) {
						result = this.cacheValue;
						break;
					}
					int limit = this.data.length;
					long rangeStart = 0L;
					int position = start + 2;
					do {
						if (offset < TypeCasts.toUInt32(rangeStart, 10)) {
							break;
						}

						byte clientData = this.data[position];
						position++;
						long baseOffset = TypeCasts.toUInt32(TypeCasts.toInt32(TypeCasts.toUInt16(TypeCasts.toInt32(data[position],6) << 8,9) , 8) | TypeCasts.toInt32(TypeCasts.toUInt16(data[position + 1],6) ,8) , 9);
						position += 2;

						// With records (7, 0x10) and (9, 0x30), offset 0x20 passes the first end,
						// then matches the second, returning 9 and caching start 0x10 and length
						// 0x20.
						if (offset < TypeCasts.toUInt32(baseOffset, 10)) {
							result = clientData;
							this.cacheOffset = rangeStart;
							this.cacheLimit = TypeCasts.toUInt32(TypeCasts.toUInt32(baseOffset,10) - TypeCasts.toUInt32(rangeStart,10),10);
							this.cacheValue = clientData;
							break;
						}

						rangeStart = baseOffset;
					} while (position < limit);
					break;
				}
			// Other formats, and offsets past the last range, return 0.
			default:
				break;
		}

		return result;
	}

}
