/*
 * Holds a font's name records and turns them into the binary name table. read() decodes each
 * record's string, using an encoding chosen from its platform and encoding ids, and stores the
 * record through putRecord. putRecord keeps two views in step: records, a set sorted by platform,
 * encoding, language and name id that is used for output, and recordsByPlatform, which groups
 * records by name id for getName and getNames. writeTable first fills in default Mac and Windows
 * entries for name ids 1 to 6, then writes the header, the record array and the string block.
 * setName writes both platforms and then raises nameChanged.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.Event;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EventArgs;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.EventHandler;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Comparator;
import java.util.Iterator;

public class NameTable extends FontTableWriter {
	/**
	 * Event data for a name change. The platformId field carries the name id that was passed to
	 * setName.
	 */
	public static class PlatformArgs extends EventArgs {
		public PlatformArgs(int platform) {
			this.platformId = platform;
		}

		public int platformId;
	}

	/**
	 * Orders records by platform id, then encoding id, then language id, then name id. RecordSet
	 * uses this both for key equality and for iteration order, so two records with the same four
	 * ids count as one entry.
	 */
	private static class RecordComparator implements Comparator<Object> {
		@Override
		public final int compare(Object x, Object y) {
			NameRecord r1 = (NameRecord) x;
			NameRecord r2 = (NameRecord) y;
			int rv = Int32Helper.compare(r1.platformId, r2.platformId);
			if (0 == rv) {
				rv = Int32Helper.compare(r1.encodingId, r2.encodingId);
				if (0 == rv) {
					rv = Int32Helper.compare(r1.languageId, r2.languageId);
					if (0 == rv) {
						rv = Int32Helper.compare(r1.nameId, r2.nameId);
					}
				}
			}

			return rv;
		}
	}

	/**
	 * A sorted set in which each record is both key and value. Lookups go through
	 * RecordComparator, so the value string plays no part in matching.
	 */
	private static class RecordSet extends SortedList<Object, Object> {
		public RecordSet() {
			super(new RecordComparator());
		}

		public final void add(NameRecord r) {
			super.addItem(r, r);
		}

		public final boolean contains(NameRecord r) {
			return containsKey(r);
		}

		public final void remove(NameRecord r) {
			super.removeItemByKey(r);
		}
	}

	private static class NameRecord {
		public int platformId;
		public int encodingId;
		public int languageId;
		public int nameId;
		public String value;
	}

	private EventHandler nameChanged;

	public final Event<EventHandler> onNameChanged = new Event<EventHandler>() {
		{
			// The initializer runs when onNameChanged is created during field initialization. It
			// stores in nameChanged a handler that calls each handler in tables in turn. setName
			// raises the event through it.
			nameChanged = new EventHandler() {
				@Override
				public void invoke(Object object, EventArgs eventArgs) {
					for (EventHandler tablesTables : tables) {
						tablesTables.invoke(object, eventArgs);
					}
				}
			};
		}
	};

	private RecordSet records;
	/**
	 * Keyed by name id. Each list holds at most one record per platform, encoding and language
	 * combination, in insertion order.
	 */
	private Dictionary<Integer, List<NameRecord>> recordsByPlatform;

	public NameTable(FontTableSet source, FontOptions options) {
		super(source, options);
		this.records = new RecordSet();
		this.recordsByPlatform = new Dictionary<Integer, List<NameRecord>>();
	}

	public NameTable(OutlineSource source, long offset, long length, long checksum) {
		super(source, offset, length, checksum);

		this.recordsByPlatform = new Dictionary<Integer, List<NameRecord>>();
	}

	@Override
	public void read(BinaryReader reader) {
		reader.seek(getLength() & 0xFFFFFFFFL);

		reader.readUInt16();
		int nNameRecords = reader.readUInt16();
		records = new RecordSet();

		// string storage offset
		int storageOffset = reader.readUInt16();
		// Each pass consumes one 12-byte record: four ids, then the string length and the string
		// offset.
		for (int i = 0; i < (nNameRecords & 0xFFFF); i++) {
			NameRecord r = new NameRecord();
			r.platformId = reader.readUInt16();
			r.encodingId = reader.readUInt16();
			r.languageId = reader.readUInt16();
			r.nameId = reader.readUInt16();
			int nLength = reader.readUInt16() & 0xFFFF;
			int nOffset = reader.readUInt16() & 0xFFFF;

			// This default stays for Macintosh records other than encoding 2. For example,
			// platform 3 with encoding 1 gives utf-16be, and platform 3 with encoding 4 gives
			// big5.
			String encodeName = "ISO-8859-1";
			if ((r.platformId & 0xFFFF) == 0) {
				// Unicode
				encodeName = "utf-16be";
			} else if ((r.platformId & 0xFFFF) == 1) {
				// Macintosh
				if ((r.encodingId & 0xFFFF) == 2) {
					encodeName = "big5";
				}
			} else if ((r.platformId & 0xFFFF) == 3) {
				// Microsoft
				if ((r.encodingId & 0xFFFF) == 4) {
					encodeName = "big5";
				} else {
					encodeName = "utf-16be";
				}
			} else if ((r.platformId & 0xFFFF) == 2) {
				// ISO
				if ((r.encodingId & 0xFFFF) == 0) {
					encodeName = "us-ascii";
				} else if ((r.encodingId & 0xFFFF) == 1) {
					encodeName = "ISO-10646-UCS-2";
				} else if ((r.encodingId & 0xFFFF) == 2) {
					encodeName = "ISO-8859-1";
				}
			} else {
				// unknown platform
				FontLogger.log(StringHelper.format("could not read names for {0} platform", r.platformId));
				// Skips the string, but the record's 12 header bytes were already read, so the
				// next pass stays aligned on the record array.
				continue;
			}

			// seek to the string
			long crr = reader.getPosition();
			reader.seek(((((getLength() & 0xFFFFFFFFL) + (storageOffset & 0xFFFF)) & 0xFFFFFFFFL) + (nOffset & 0xFFFFFFFFL))
					& 0xFFFFFFFFL);
			r.value = reader.readEncodedString(nLength, encodeName, true);
			// Replace is true, so a later record with the same four ids overrides an earlier one.
			putRecord(r, true);

			// rewind back
			reader.seek(crr);
		}

		super.read(reader);
	}

	@Override
	public void writeTable(byte[][] writer, long[] offset, long[] chksum) {
		// When isInitialized() is false, the base class writes the table instead.
		if (isInitialized()) {
			MemoryStream ms = new MemoryStream();
			try {
				BinaryWriter wr = new BinaryWriter(ms, true);
				try {
					final int fixedOffset = 6;
					final int recordSize = 12;

					// FontName
					String fname = getName(4);

					if (fname == null) {
						fname = getName(1);
					}

					if (fname == null) {
						fname = Guid.newGuid().toString();
					}

					// Replace is false, so any entry already in records with these ids is kept and
					// goes to output. Only missing ids 1 to 6 are added for each platform.
					setMacName(1, fname, false);
					setMacName(2, "Regular", false);
					setMacName(3, fname, false);
					setMacName(4, fname, false);
					setMacName(5, "Version 1.1", false);
					setMacName(6, fname, false);

					setWindowsName(1, fname, false);
					setWindowsName(2, "Regular", false);
					setWindowsName(3, fname, false);
					setWindowsName(4, fname, false);
					setWindowsName(5, "Version 1.1", false);
					setWindowsName(6, fname, false);

					int strPos = 0;

					wr.writeUInt16(0); // format selector
					wr.writeUInt16(records.size() & 0xFFFF); // record count
					// Strings begin after the 6-byte header plus 12 bytes per record. With 12
					// records that is 6 + 144 = 150.
					wr.writeUInt16((fixedOffset + records.size() * recordSize) & 0xFFFF); // start-of-strings
																							// offset

					Iterator headerIterator = records.getKeys().iterator();
					try {
						while (headerIterator.hasNext()) {
							Object rObj = headerIterator.next();
							NameRecord r = (NameRecord) records.get_Item(rObj);
							wr.writeUInt16(r.platformId);
							wr.writeUInt16(r.encodingId);
							wr.writeUInt16(r.languageId);
							wr.writeUInt16(r.nameId);

							// Platform 3 strings take two bytes per char. A 5-char name gets
							// length 10 and moves strPos on by 10; other records count one byte
							// per char.
							if ((r.platformId & 0xFFFF) == 3) // unicode
							{
								wr.writeUInt16((r.value.length() * 2) & 0xFFFF);
								wr.writeUInt16(strPos & 0xFFFF);
								strPos += r.value.length() * 2;
							} else {
								wr.writeUInt16(r.value.length() & 0xFFFF);
								wr.writeUInt16(strPos & 0xFFFF);
								strPos += r.value.length();
							}
						}
					} finally {
						if (TypeCasts.is(headerIterator, IDisposable.class)) {
							((IDisposable) headerIterator).dispose();
						}
					}

					// A second pass in the same order writes the string bytes, so they line up
					// with the offsets written above.
					Iterator stringIterator = records.getKeys().iterator();
					try {
						while (stringIterator.hasNext()) {
							Object rObj = stringIterator.next();
							NameRecord r = (NameRecord) records.get_Item(rObj);
							if ((r.platformId & 0xFFFF) == 3) // unicode
							{
								wr.writeEncodedString(r.value, "utf-16be");
							} else if ((r.platformId & 0xFFFF) == 1) {
								wr.writeEncodedString(r.value, "ASCII");
							}
						}
					} finally {
						if (TypeCasts.is(stringIterator, IDisposable.class)) {
							((IDisposable) stringIterator).dispose();
						}
					}

					finishTable(wr, ms, writer, offset, chksum);
				} finally {
					if (wr != null) {
						wr.dispose();
					}
				}
			} finally {
				if (ms != null) {
					ms.dispose();
				}
			}
		} else {
			super.writeTable(writer, offset, chksum);
		}
	}

	private void setWindowsName(int nameId, String value, boolean replace) {
		addName(0x409, nameId, 3, 1, value, replace);
	}

	private void setMacName(int nameId, String value, boolean replace) {
		addName(0x0, nameId, 1, 0, value, replace);
	}

	/**
	 * Masks each id to 16 bits and stores the record via putRecord. setWindowsName uses platform
	 * 3, encoding 1, language 0x409; setMacName uses platform 1, encoding 0, language 0.
	 */
	private void addName(int languageId, int nameId, int platformId, int encodingId, String value, boolean replace) {
		NameRecord r = new NameRecord();
		r.languageId = languageId & 0xFFFF;
		r.nameId = nameId & 0xFFFF;
		r.platformId = platformId & 0xFFFF;
		r.encodingId = encodingId & 0xFFFF;
		r.value = value;
		putRecord(r, replace);
	}

	/**
	 * The sorted set changes only when the key is new or replace is true. The per-name-id list
	 * always drops any entry with the same four ids and appends r at the end.
	 */
	private void putRecord(NameRecord r, boolean replace) {
		if (records.contains(r)) {
			if (replace) {
				records.remove(r);
				records.add(r);
			}
		} else {
			records.add(r);
		}

		if (!recordsByPlatform.containsKey(r.nameId)) {
			recordsByPlatform.addItem(r.nameId, new List<NameRecord>());
		}

		List<NameRecord> platform = recordsByPlatform.get_Item(r.nameId);
		int indx = Integer.MIN_VALUE;
		for (int ri = 0; ri < platform.size(); ri++) {
			NameRecord rec = platform.get_Item(ri);
			if (rec.platformId == r.platformId && rec.nameId == r.nameId && rec.languageId == r.languageId
					&& rec.encodingId == r.encodingId) {
				indx = ri;
				break;
			}
		}
		if (indx != Integer.MIN_VALUE) {
			platform.removeAt(indx);
		}

		platform.addItem(r);
	}

	/**
	 * Returns null for an unknown name id. Otherwise it collects the value and language of each
	 * record on the FontSettings platform, which may give an empty result.
	 */
	public final LocalizedNames getNames(int nameId) {
		if (!recordsByPlatform.containsKey(nameId & 0xFFFF)) {
			return null;
		}

		LocalizedNames names = new LocalizedNames();

		Iterable<NameRecord> nameRecords = recordsByPlatform.get_Item(nameId & 0xFFFF);
		Iterator iterator = nameRecords.iterator();
		try {
			while (iterator.hasNext()) {
				NameRecord t = (NameRecord) iterator.next();
				if ((t.platformId & 0xFFFF) == FontSettings.getInstance().getNamePlatformId()) {
					names.add(t.value, t.languageId & 0xFFFF);
				}
			}
		} finally {
			if (TypeCasts.is(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return names;
	}

	/**
	 * Replaces the Windows and Mac entries for nameId, then raises nameChanged with that name id.
	 */
	public final void setName(int nameId, String value) {
		setWindowsName(nameId & 0xFFFF, value, true);
		setMacName(nameId & 0xFFFF, value, true);

		if (nameChanged != null) {
			nameChanged.invoke(this, new PlatformArgs(nameId));
		}
	}

	/**
	 * Prefers a record on the FontSettings platform with language 0x0409 or 0x0809. If there is
	 * none, it returns the first entry in that name id's list.
	 */
	public final String getName(int nameId) {
		if (!recordsByPlatform.containsKey(nameId & 0xFFFF)) {
			return null;
		}

		List<NameRecord> records = recordsByPlatform.get_Item(nameId & 0xFFFF);

		Iterator iterator = records.iterator();
		try {
			while (iterator.hasNext()) {
				NameRecord r = (NameRecord) iterator.next();
				if ((r.platformId & 0xFFFF) == FontSettings.getInstance().getNamePlatformId()
						&& ((r.languageId & 0xFFFF) == 0x0409 || (r.languageId & 0xFFFF) == 0x0809)) {
					return r.value;
				}
			}
		} finally {
			if (TypeCasts.is(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		NameRecord t = records.get_Item(0);
		return t.value;
	}
}
