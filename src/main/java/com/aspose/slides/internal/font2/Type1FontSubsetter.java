/*
 * Writes a reduced copy of a Type 1 font that is wrapped in a Type1FontContext; any other font
 * produces no output. The original file bytes are copied unchanged up to and including
 * "currentfile eexec" and its line break. The wrapped font's decoded raw bytes are then filtered
 * so that the CharStrings dictionary keeps only entries whose name text contains a used glyph
 * name. That result replaces the context's raw data, is eexec-encrypted and written as a binary
 * PFB segment, and copying of the original file resumes at its trailer of zeros. If the marker is
 * never found, the whole file is copied unchanged.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Arrays;
import java.util.Iterator;

public class Type1FontSubsetter extends FontWriter
{
	@Override
	public void write()
	{
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(font, Type1FontContext.class))
		{
			Type1FontContext t1ctx = (Type1FontContext) font;
			// .notdef is added to the used set first so that it is never dropped from the subset.
			if (!t1ctx.getUsedGlyphs().containsGlyph(GlyphName.getNotdef()))
			{
				t1ctx.getUsedGlyphs().addGlyph(GlyphName.getNotdef());
			}

			ByteStream stream = font.getFaceInfo().getFaces()[0].getStream().openStream();
			byte[] fontBytes;
			BinaryReader reader = new BinaryReader(stream);
			try
			{
				// The whole source file is read into memory before anything is written.
				fontBytes = reader.readBytesUpTo((int) stream.getLength());
			}
			finally
			{
				if (reader != null)
					reader.dispose();
			}

			MemoryStream spaceSaver = new MemoryStream();
			BinaryWriter w = new BinaryWriter(this.stream);
			try
			{
				final byte[] marker = Encoding2.getDefault().getBytes("currentfile eexec");
				final byte[] chStringsMarker = Encoding2.getDefault().getBytes("/CharStrings");
				final byte[] sep1 = Encoding2.getDefault().getBytes("\r");
				final byte[] sep2 = Encoding2.getDefault().getBytes("\n");
				final byte[] endMarker1 = Encoding2.getDefault().getBytes("end");
				final byte[] endMarker2 = Encoding2.getDefault().getBytes("end");
				final byte[] sep5 = Encoding2.getDefault().getBytes("/");
				final byte[] sep6 = Encoding2.getDefault().getBytes("-|");
				final byte[] sep7 = Encoding2.getDefault().getBytes("RD");
				final byte[] sep8 = Encoding2.getDefault().getBytes("|-\r");
				final byte[] sep9 = Encoding2.getDefault().getBytes("|-\n");
				final byte[] sepA = Encoding2.getDefault().getBytes("ND\r");
				final byte[] sepB = Encoding2.getDefault().getBytes("ND\n");
				final byte[] marker2 = Encoding2.getDefault().getBytes("0000000000000000000000000000000000000000000000000000000000000000");
				final byte[] marker3 = {(byte) 0x80, (byte) 0x01};
				// Scratch buffer for one CharStrings entry; ensureCapacity grows it when an entry
				// is longer.
				byte[] ps = new byte[65535];

				byte[] copy,i;
				int len = 0;
				i = ((FontProgram) t1ctx.getTable()).getData().getRawBytes();

				for (int dest = 0; dest < fontBytes.length; dest++)
				{
					w.writeByte(fontBytes[dest]);
					// A marker match enters the subsetting branch, which ends the whole loop with
					// break.
					if (dest != fontBytes.length - 1 && ByteArrayMatcher.matchesAt(fontBytes, dest, marker))
					{
						// Together with the byte written just above, this emits the full marker;
						// dest then points just past it.
						w.write(fontBytes, dest + 0x01, marker.length - 1);
						dest += marker.length;
						// Up to two CR or LF bytes, enough for a CRLF pair, are copied before the
						// encrypted part starts.
						for (int j = 0; j < 2; j++)
						{
							if (ByteArrayMatcher.matchesAt(fontBytes, dest, sep1) || ByteArrayMatcher.matchesAt(fontBytes, dest, sep2))
							{
								w.writeByte(fontBytes[dest]);
								dest++;
							}
						}

						BinaryWriter w1 = new BinaryWriter(spaceSaver);
						try
						{
							for (int rdOff = 0; rdOff < i.length; rdOff++)
							{
								// Bytes before /CharStrings are copied one at a time by the else
								// branch; from the marker on, the rest of its line and up to two
								// line-break bytes are copied as they are.
								if (ByteArrayMatcher.matchesAt(i, rdOff, chStringsMarker))
								{
									while (rdOff < i.length && !ByteArrayMatcher.matchesAt(i, rdOff, sep1) && !ByteArrayMatcher.matchesAt(i, rdOff, sep2))
									{
										w1.writeByte(i[rdOff]);
										rdOff++;
									}


									for (int k = 0; k < 2; k++)
									{
										if (rdOff < i.length && (ByteArrayMatcher.matchesAt(i, rdOff, sep1) || ByteArrayMatcher.matchesAt(i, rdOff, sep2)))
										{
											w1.writeByte(i[rdOff]);
											rdOff++;
										}
									}

									// Entries are walked one at a time: "end" copies everything
									// left and stops, "/" starts an entry, and any other byte
									// between entries is dropped.
									while (rdOff < i.length)
									{
										MutableString name = new MutableString();
										if (ByteArrayMatcher.matchesAt(i, rdOff, endMarker1) || ByteArrayMatcher.matchesAt(i, rdOff, endMarker2))
										{
											w1.write(i, rdOff, i.length - rdOff);
											rdOff += i.length - rdOff;
											break;
										}
										else if (ByteArrayMatcher.matchesAt(i, rdOff, sep5))
										{
											copy = i;
											int k2 = 0;

											// Collects the entry's name text from "/" up to "-|"
											// or "RD", which includes the slash and any length
											// digits before the keyword; it is buffered in case
											// the entry is kept.
											while (rdOff < i.length && !ByteArrayMatcher.matchesAt(i, rdOff, sep6) && !ByteArrayMatcher.matchesAt(i, rdOff, sep7))
											{
												ps = ensureCapacity(ps, k2 + 1);
												ps[k2++] = copy[rdOff];
												name.appendChar((char) (copy[rdOff] & 0xFF));
												rdOff++;
											}

											// Substring test: if "A" is a used name, the text
											// "/Aacute 120 " is kept because it contains "A".
											boolean rd = isInGlyphList(name.toString(), t1ctx.getGlyphNames());

											// The charstring body runs to a 3-byte terminator,
											// "|-" or "ND" followed by CR or LF; it is buffered
											// only for kept entries but is always skipped.
											while (rdOff < i.length && !ByteArrayMatcher.matchesAt(i, rdOff, sep8) && !ByteArrayMatcher.matchesAt(i, rdOff, sep9) && !ByteArrayMatcher.matchesAt(i, rdOff, sepA) && !ByteArrayMatcher.matchesAt(i, rdOff, sepB))
											{
												if(rd)
												{
													ps = ensureCapacity(ps, k2 + 1);
													ps[k2++] = copy[rdOff];
												}
												rdOff++;
											}

											if(rd)
											{
												ps = ensureCapacity(ps, k2 + 0x03);
												for (int k = 0; k < 0x03 && rdOff + k < i.length; k++)
													ps[k2++] = copy[rdOff + k];
											}

											// Skips the 3-byte terminator whether or not the entry
											// was kept.
											rdOff += 0x03;
											for (int k = 0; k < 2; k++)
											{
												if (rdOff < i.length && (ByteArrayMatcher.matchesAt(i, rdOff, sep1) || ByteArrayMatcher.matchesAt(i, rdOff, sep2)))
												{
													if(rd)
													{
														ps = ensureCapacity(ps, k2 + 1);
														ps[k2++] = copy[rdOff];
													}
													rdOff++;
												}
											}

											// Only a kept entry reaches the output; a dropped
											// entry leaves no bytes at all.
											if(rd)
												w1.write(ps, 0, k2);
										}
										else
										{
											rdOff++;
										}
									}
								}
								else
								{
									w1.writeByte(i[rdOff]);
								}
							}
						}
						finally
						{
							if (w1 != null)
								w1.dispose();
						}

						copy = spaceSaver.toArray();

						// The filtered plain bytes are stored as the context's raw data and then
						// read back from there for encryption.
						t1ctx.getData().setRawBytes(copy);
						EexecCipher cipher = new EexecCipher(0);
						byte[] outbytes = new byte[t1ctx.getData().getRawBytes().length];
						for (int k = 0; k < t1ctx.getData().getRawBytes().length; k++)
						{
							outbytes[k] = cipher.encrypt(t1ctx.getData().getRawBytes()[k]);
						}
						// PFB segment header: binary segment marker followed by the little-endian length
						w.writeByte((byte) 0x80);
						w.writeByte((byte) 2);
						// Length bytes go low byte first: 1000 encrypted bytes give E8 03 00 00.
						w.writeByte((byte) (outbytes.length));
						w.writeByte((byte) (outbytes.length >> 8));
						w.writeByte((byte) (outbytes.length >> 16));
						w.writeByte((byte) (outbytes.length >> 24));

						w.write(outbytes);

						// Skips the original encrypted section by scanning for the first run of 64
						// ASCII zeros, which starts the cleartext trailer.
						while (dest < fontBytes.length - 1)
						{
							if (ByteArrayMatcher.matchesAt(fontBytes, dest, marker2))
								break;
							dest++;
						}

						// In a PFB file that trailer follows a 6-byte header (0x80 0x01 plus a
						// 4-byte length), so dest backs up to copy that header too.
						if (dest >= 0x06 && dest - 0x06 < fontBytes.length && ByteArrayMatcher.matchesAt(fontBytes, dest - 0x06, marker3))
						{
							dest = dest - 0x06;
						}

						// Copies the rest of the original file from this point; when no zeros are
						// found, dest stops at the last byte and only that byte is copied.
						if (dest < fontBytes.length)
							w.write(fontBytes, dest, fontBytes.length - dest);
						break;
					}
				}
			}
			finally
			{
				if (w != null)
					w.dispose();
			}
		}
	}

	/**
	 * Growth example: a 65535-byte buffer that needs 65536 grows to 131070 bytes; a request that
	 * already fits returns the same array.
	 */
	private static byte[] ensureCapacity(byte[] buffer, int required)
	{
		if (required <= buffer.length)
			return buffer;
		return Arrays.copyOf(buffer, Math.max(required, buffer.length * 2));
	}

	/**
	 * Returns true on the first used name found anywhere inside str, and false for an empty list;
	 * the iterator is disposed when it supports that.
	 */
	private static boolean isInGlyphList(String str, GlyphNameList glyphList)
	{
		Iterator iterator = glyphList.iterator();
		try
		{
			while (iterator.hasNext())
			{
				if(StringHelper.indexOf(str, (String) iterator.next()) != -1)
					return true;
			}

			return false;
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}
}
