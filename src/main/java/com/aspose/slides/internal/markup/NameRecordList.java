/*
 * Serializes NameRecord entries to a binary package and parses one back from a Variant's bytes. An
 * entry of kind 1 stores its name as one wide-character string; other kinds split the name at the
 * first '#' into two strings, and parsing joins them again with '#'. Each string is a 4-byte
 * character count that includes a terminator, two bytes per character, and two padding bytes when
 * the count is odd. Parsing stops at the first truncated or inconsistent field and keeps the
 * entries already read.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.WideCharEncoder;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.StringHelper;

public class NameRecordList implements BinaryConvertible
	{
		private final List<NameRecord> entries = new List<NameRecord>();

		/** 
		 Name and flag list.
		*/
		public List<NameRecord> getEntries()
		{
			return entries;
		}

		/** 
		 Converts the list to a byte array.
		 
		 @return converted byte array
		*/
		@Override
		public byte[] toBytes()
		{
			byte[] buf;

			if (entries.size() > 0)
			{
				/* calculate package length */
				int packageLength = 0;
				packageLength += 12; // package header (12 bytes)
				for (int j = 0; j < entries.size(); j++)
				{
					packageLength += 32; // list package  (32 bytes)
					packageLength += 16; // name flag sequential package
					int nameLen = entries.get_Item(j).getName().length() + 1;
					packageLength += 4; // name length bytes
					packageLength += (nameLen * 2); // and name bytes (wide chars)
					if ((nameLen & 1) != 0)
					{
						packageLength += 2; // fill word
					}
				}

				/* allocate buffer */
				buf = new byte[packageLength];
				int pos = 0;

				// The header holds 0x0041 as a 16-bit value, a zero word, and then the number of
				// bytes that follow the first 8.
				ByteConverter.writeUShort(buf, pos + 0, (int)(char)0x0041);
				ByteConverter.writeUShort(buf, pos + 2, 0);
				pos += 4;
				ByteConverter.writeInt(buf, pos + 0, packageLength - 8);
				pos += 4;

				// The count field is the entry count times six, and the parser subtracts 6 per
				// entry; two entries give 12.
				ByteConverter.writeInt(buf, pos + 0, entries.size() * 6);
				pos += 4;

				for (int idx = 0; idx < entries.size(); idx++)
				{
					// These eight ints plus the 0x001f that follows make the 36 bytes the parser
					// skips before it reads each string count.
					ByteConverter.writeInt(buf, pos + 0, 0x0003);
					pos += 4;
					ByteConverter.writeInt(buf, pos + 0, 0x0007);
					pos += 4;
					ByteConverter.writeInt(buf, pos + 0, 0x0003);
					pos += 4;
					ByteConverter.writeInt(buf, pos + 0, 0x0006);
					pos += 4;
					ByteConverter.writeInt(buf, pos + 0, 0x0003);
					pos += 4;
					ByteConverter.writeInt(buf, pos + 0, 0x0000);
					pos += 4;
					ByteConverter.writeInt(buf, pos + 0, 0x0003);
					pos += 4;
					ByteConverter.writeInt(buf, pos + 0, 0x0007);
					pos += 4;
					// Kind 1 puts 1 where a string count would go, and the parser uses that 1 to
					// recognize it; the 0 and 0x001f after it come before the real name count.
					if (entries.get_Item(idx).getKind() == 1)
					{
						ByteConverter.writeInt(buf, pos + 0, 0x001f);
						pos += 4;
						ByteConverter.writeInt(buf, pos + 0, 0x0001);
						pos += 4;
						ByteConverter.writeInt(buf, pos + 0, 0x0000);
						pos += 4;
						ByteConverter.writeInt(buf, pos + 0, 0x001f);
						pos += 4;
						int nameLen = entries.get_Item(idx).getName().length() + 1;
						ByteConverter.writeInt(buf, pos + 0, nameLen);
						pos += 4;
						// Only nameLen - 1 characters are encoded, so the terminator's two bytes
						// keep the zeros of the newly allocated buffer.
						new WideCharEncoder().getBytes(entries.get_Item(idx).getName(), 0, nameLen - 1, buf, pos);
						pos += (nameLen * 2); // and name bytes (wide chars)
						// An odd character count leaves the string 2 bytes short of a 4-byte
						// boundary; "ab" has count 3, so 6 bytes are written and 2 skipped.
						if ((nameLen & 1) != 0)
						{
							pos += 2; // fill word
						}
					}
					else
					{
						ByteConverter.writeInt(buf, pos + 0, 0x001f);
						pos += 4;
						String part1 = entries.get_Item(idx).getName();
						String part2 = "";
						// The name splits at the first '#', so "a#b" becomes "a" and "b", and a
						// name without '#' leaves the second part empty.
						if (StringHelper.indexOf(part1, (char)35) >= 0)
						{
							int idxhash = StringHelper.indexOf(part1, (char)35);
							part2 = StringHelper.substring(part1, idxhash + 1);
							part1 = StringHelper.substring(part1, 0, idxhash);
						}

						int nameLen = part1.length() + 1;
						ByteConverter.writeInt(buf, pos + 0, nameLen);
						pos += 4;
						WideCharEncoder enc = new WideCharEncoder();
						enc.getBytes(part1, 0, nameLen - 1, buf, pos);
						pos += (nameLen * 2); // and name bytes (wide chars)
						if ((nameLen & 1) != 0)
						{
							pos += 2; // fill word
						}
						ByteConverter.writeInt(buf, pos + 0, 0x001f);
						pos += 4;
						if (part2.length() > 0)
						{
							nameLen = part2.length() + 1;
							ByteConverter.writeInt(buf, pos + 0, nameLen);
							pos += 4;
							enc.getBytes(part2, 0, nameLen - 1, buf, pos);
							pos += (nameLen * 2); // and name bytes (wide chars)
							if ((nameLen & 1) != 0)
							{
								pos += 2; // fill word
							}
						}
						else
						{
							// An empty second part is written as count 1 followed by a zero int,
							// which the parser skips when the count is not above 1.
							ByteConverter.writeInt(buf, pos + 0, 0x0001);
							pos += 4;
							ByteConverter.writeInt(buf, pos + 0, 0x0000);
							pos += 4;
						}
					}
				}
			}
			else
			{
				// An empty list is written as three ints (0x41, 4, 0), which is 12 bytes.
				MemoryStream ms = new MemoryStream();
				ByteConverter.writeIntTo(ms, 0x0041);
				ByteConverter.writeIntTo(ms, 4);
				ByteConverter.writeIntTo(ms, 0);
				buf = ms.toArray();
			}

			return buf;
		}

		/** 
		 Constructs an empty instance.
		*/
		public NameRecordList()
		{

		}

		/** 
		 Reads the list from property data.
		 
		 @param d1 The property data.
		*/
		NameRecordList(Variant d1)
		{
			int offset;
			int totalLen;
			int len;
			int kind;
			String name;
			byte[] buf = d1.toBytes();
			String[] outName = new String[] { "" };
			NameRecord pair = null;

			// Data shorter than the 12-byte header leaves the list empty.
			if (!hasBytes(buf, 0, 12))
			{
				return;
			}

			// A leading 0x001e means the data holds one plain string, which is read whole from the
			// Variant and stored as kind 2.
			if (ByteConverter.readInt(buf, 0) == 0x001e)
			{

				// simple list
				d1.tryGetString(outName, 1251);
				name = outName[0];
				pair = new NameRecord(2, name);
				entries.add(pair);
			}
			else
			{

				// first
				offset = 4;

				// blockheader
				offset += 4;
				// The count field at offset 8 drives the loop, which takes 6 off it per entry; 12
				// reads two entries.
				totalLen = ByteConverter.readInt(buf, offset);
				offset += 4;

				// sanity check
				if (buf.length < totalLen / 6)
				{
					// Data shorter than one sixth of the count field is rejected before any entry
					// is read.
					return;
				}

				while (totalLen > 0)
				{
					offset += 36; // sequences + blockheader
					if (!hasBytes(buf, offset, 4))
					{
						return;
					}
					len = ByteConverter.readInt(buf, offset);
					offset += 4;
					// Count 1 marks kind 1, matching what toBytes writes; the 8 bytes skipped next
					// are its 0 and 0x001f ints.
					if (len == 1)
					{

						// noname
						kind = 1;
						offset += 8;
						if (!hasBytes(buf, offset, 4))
						{
							return;
						}
						int strlen = ByteConverter.readInt(buf, offset);
						offset += 4;
						if (strlen < 1 || !hasBytes(buf, offset, (long)strlen * 2))
						{
							return;
						}
						// The terminator is left out of the decoded text, but the offset still
						// moves past all strlen * 2 bytes.
						name = new WideCharEncoder().getString(buf, offset, (strlen - 1) * 2);
						offset += (strlen * 2);
						if ((strlen & 1) != 0)
						{
							offset += 2; // add alignment
						}
					}
					else
					{
						kind = 2;
						if (len < 1 || !hasBytes(buf, offset, (long)len * 2))
						{
							return;
						}
						WideCharEncoder enc = new WideCharEncoder();
						name = enc.getString(buf, offset, (len - 1) * 2);
						offset += (len * 2);
						if ((len & 1) != 0)
						{
							offset += 2; // add alignment
						}
						// Skips the 0x001f int written before the second part.
						offset += 4; // incr flags
						if (!hasBytes(buf, offset, 4))
						{
							return;
						}
						len = ByteConverter.readInt(buf, offset);
						offset += 4;
						if (len > 1)
						{
							if (!hasBytes(buf, offset, (long)len * 2))
							{
								return;
							}

							// flags
							String part2 = enc.getString(buf, offset, (len - 1) * 2);
							offset += (len * 2);
							if ((len & 1) != 0)
							{
								offset += 2; // add alignment
							}
							// Joins the two parts with '#' so that the name has the form toBytes
							// splits.
							name = StringHelper.concat4(name, "#", part2);
						}
						else
						{
							// Skips the zero int that follows a count of 1 for an empty second
							// part.
							offset += 4; // incr flag empty
						}
					}

					pair = new NameRecord(kind, name);
					entries.addItem(pair);
					totalLen -= 6;
				}
			}
		}

		/**
		 * Does the sum in long so that a large offset plus count cannot overflow int and pass the
		 * length check.
		 */
		private static boolean hasBytes(byte[] buf, int offset, long count)
		{
			return offset >= 0 && count >= 0 && (long)offset + count <= buf.length;
		}
	}
