/*
 * Decodes an ICC profile: readProfile wraps the stream in an IccDataReader, reads the fixed header
 * field by field, checks the magic value and then reads the tag table into a list. Tag payloads
 * are read lazily. findTag searches the list by signature, parses the entry on first request by
 * seeking to its offset, and keeps the result on the tag so later lookups reuse it. findTag needs
 * the reader, so tags not yet loaded must be requested before clear.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;

//Parses the contents of an ICC profile
//
public class IccProfileParser
{

	private IccDataReader reader;
	private IccProfileHeader header = new IccProfileHeader();
	private ArrayList tags;

	public IccProfileParser()
	{
		this.reader = null;
		this.header = new IccProfileHeader();
		this.tags = new ArrayList();
	}

	public void readProfile(ByteStream stream)
	{
		this.reader = new IccDataReader(stream);
		this.parseTags();
	}

	public void clear()
	{
		this.reader = null;
	}

	// Reads the profile header and the tag table
	private void parseTags()
	{
		// Header fields are read strictly in file order; each read advances the stream, so
		// reordering these lines would shift every later field.
		this.header.size = this.reader.readUInt32();
		this.header.cmmId = this.reader.readUInt32();
		this.header.version = this.reader.readUInt32();
		this.header.deviceClass = TypeCasts.toInt32(this.reader.readUInt32(), 10);
		this.header.colorSpace = TypeCasts.toInt32(this.reader.readUInt32(), 10);
		this.header.pcs = TypeCasts.toInt32(this.reader.readUInt32(), 10);
		this.header.date.year = this.reader.readUInt16();
		this.header.date.month = this.reader.readUInt16();
		this.header.date.day = this.reader.readUInt16();
		this.header.date.hours = this.reader.readUInt16();
		this.header.date.minutes = this.reader.readUInt16();
		this.header.date.seconds = this.reader.readUInt16();
		this.header.magic = this.reader.readUInt32();
		this.header.platform = TypeCasts.toUInt32(this.reader.readUInt32(), 10);
		this.header.flags = TypeCasts.toUInt32(this.reader.readUInt32(), 10);
		this.header.manufacturer = this.reader.readUInt32();
		this.header.model = this.reader.readUInt32();
		this.header.attributes = this.reader.readUInt32Raw();
		this.header.renderingIntent = TypeCasts.toInt32(this.reader.readUInt32(), 10);
		// Illuminant components are s15.16 fixed point: 0x00010000 becomes 1.0 and 0x00008000
		// becomes 0.5.
		this.header.illuminant.x = TypeCasts.toFloat(this.reader.readUInt32(), 10) / 65536.0f;
		this.header.illuminant.y = TypeCasts.toFloat(this.reader.readUInt32(), 10) / 65536.0f;
		this.header.illuminant.z = TypeCasts.toFloat(this.reader.readUInt32(), 10) / 65536.0f;
		this.header.creator = this.reader.readUInt32();
		// With the 8-byte attributes read, these last reads bring the reader to byte 128, where
		// the tag count begins.
		this.header.profileId = this.reader.readBytes(16);
		this.header.reserved = this.reader.readBytes(28);
	        // The magic check runs only after the whole header has been read, so a bad file still
	        // consumes 128 bytes before CorruptDataException.
	        if (TypeCasts.toUInt32(Long.valueOf(this.header.magic), 10) != TypeCasts.toUInt32(Long.valueOf(0x61637370L), 10))
	        {
	            throw new CorruptDataException();
	        }

		this.tags.clear();
		// One TagEntry is reused as scratch; each iteration stores a copy, so list items do not
		// all alias the last tag read.
		TagEntry tagEntry = new TagEntry();
		// For a profile of size 1000, the reader sits at 132 after this count, so the check below
		// allows at most (1000-132)/12 = 72 entries.
		long tagCount = this.reader.readUInt32();
		// Each tag table entry takes 12 bytes and must lie within the profile
		if (tagCount > (this.header.size - this.reader.getPosition()) / 12)
		{
			throw new CorruptDataException();
		}
		for (int i = 0; i < TypeCasts.toUInt32(tagCount, 10); ++i)
		{
			tagEntry.signature = TypeCasts.toInt32(this.reader.readUInt32(), 10);
			tagEntry.offset = this.reader.readUInt32();
			tagEntry.size = this.reader.readUInt32();
			this.tags.addItem(new TagEntry2(tagEntry.copy()));
		}
	}

	/**
	 * Returns null when no tag has the signature; if several share it, the first in table order
	 * wins.
	 */
	public ProfileEntry findTag(int signature)
	{
		final int i0 = signature;
		TagEntry2 tag = null;
		for (TagEntry2 t : (Iterable<TagEntry2>) this.tags)
		{
			if (t.getTag().signature == i0)
			{
				tag = t;
				break;
			}
		}
		if (tag == null)
		{
			return null;
		}
		// Each tag is parsed at most once; the parsed entry is stored on its TagEntry2.
		if (tag.getProfileEntry() == null)
		{
			this.readTagData(tag);
		}
		return tag.getProfileEntry();
	}

	private void readTagData(TagEntry2 tag)
	{
		// Peeks the type signature at the tag offset to choose the ProfileEntry subclass, then
		// rewinds so entry.read sees the whole tag, signature included.
		this.reader.setPosition2(TypeCasts.toInt64(tag.getTag().offset, 10));
		ProfileEntry entry = ProfileEntry.create(TypeCasts.toInt32(this.reader.readUInt32(), 10));
		this.reader.setPosition2(TypeCasts.toInt64(tag.getTag().offset, 10));
		entry.read(this.reader);

                // Cache endpoint values
                switch (tag.getTag().signature) {

                    // These three signatures pass the header's colorSpace then pcs to
                    // setCachedValues; the next group passes them in the opposite order.
                    case 1093812784:
                    case 1093812785:
                    case 1093812786:
                        if (TypeCasts.isInstance2(entry, ColorTransformBase.class)) {
                            ((ColorTransformBase) entry).setCachedValues(this.getHeader().colorSpace, this.getHeader().pcs);
                        }
                        break;
                    case 1110589744:
                    case 1110589745:
                    case 1110589746:
                        if (TypeCasts.isInstance2(entry, ColorTransformBase.class)) {
                            ((ColorTransformBase) entry).setCachedValues(this.getHeader().pcs, this.getHeader().colorSpace);
                        }
                        break;
                }

		tag.setProfileEntry(entry);
	}

	public IccProfileHeader getHeader()
	{
		return this.header;
	}
}
