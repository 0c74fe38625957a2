/*
 * Holds small keyed tables of long key/value pairs, each tagged with a 16-bit code, built from the
 * packed array TABLE. populateTables walks TABLE record by record, builds one table per record
 * header through the index constructor, and adds it to the dictionary under its code. addEntry
 * appends pairs from ShapeProperty objects instead; entries are read back by position with
 * getEntryKey and getEntryValue.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.ole2.ShapeProperty;

class PresetGeometryTable3 {
	/**
	 * Low 16 bits of the record header; the key under which populateTables stores this table.
	 */
	private int code;

	private List<LongPair> entries = new List<LongPair>();

	PresetGeometryTable3() {
	}

	PresetGeometryTable3(int index) {
		this();
		loadTableEntries(index);
	}

	/**
	 * A null entry is ignored; otherwise one pair is appended at the end, so entries keep
	 * insertion order.
	 */
	final void addEntry(ShapeProperty entry) {
		if (entry == null) {
			return;
		}

		LongPair pair = new LongPair();
		// The key is widened as unsigned 32 bits, so a negative int key such as -1 becomes
		// 4294967295 rather than -1.
		pair.first = entry.getKey() & 0xFFFFFFFFL;
		pair.second = entry.getValue();
		entries.addItem(pair.copy());
	}

	/**
	 * index must be below getEntryCount.
	 */
	final long getEntryKey(int index) {
		return entries.get_Item(index).first;
	}

	final long getEntryValue(int index) {
		return entries.get_Item(index).second;
	}

	/**
	 * index must point at a record header. For a header of 0x20007 the code is 7, the count is 2,
	 * and the pairs are read from index+1..index+4 as key, value, key, value.
	 */
	private void loadTableEntries(int index) {
		this.code = (int) (TABLE[index] & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL
				& 0xFFFFL);
		int count = (int) ((TABLE[index] & 0xFFFFFFFFL) >> 16);
		for (int i = 0; i < count; i++) {
			LongPair pair = new LongPair();
			pair.first = TABLE[index + 1 + i * 2];
			pair.second = TABLE[index + 2 + i * 2];
			entries.addItem(pair.copy());
		}
	}

	// Each record is a header (low 16 bits: code, high bits: pair count)
	// followed by that many key/value pairs.
	private final static long[] TABLE = { 262145L, 325L, 34805960L, 344L,
			3L, 383L, 131074L, 470L, 1L, 720898L, 325L, 44991688L, 326L,
			44992048L, 327L, 3600L, 337L, 44991536L, 339L, 10800L, 340L,
			10800L, 341L, 44991104L, 342L, 60132064L, 343L, 44990744L, 344L,
			2L, 383L, 131074L, 393219L, 325L, 38643040L, 326L, 38642968L,
			337L, 38642992L, 343L, 38642864L, 344L, 2L, 383L, 131074L,
			524308L, 324L, 0L, 325L, 60132272L, 326L, 60132296L, 383L,
			65536L, 447L, 1048576L, 511L, 1048592L, 831L, 524296L, 959L,
			262148L, 524320L, 324L, 0L, 325L, 61130904L, 344L, 0L, 383L,
			65536L, 447L, 1048576L, 511L, 1048592L, 831L, 524296L, 959L,
			262148L, 655398L, 325L, 61132384L, 326L, 61132488L, 341L,
			61132544L, 342L, 61132512L, 344L, 0L, 383L, 65536L, 447L,
			1048576L, 511L, 1048592L, 831L, 524296L, 959L, 262148L, 655427L,
			325L, 45048600L, 327L, 16200L, 328L, 5400L, 337L, 45048776L,
			338L, 45048800L, 341L, 45048704L, 342L, 45048728L, 343L,
			45048752L, 344L, 2L, 470L, 1L, 589899L, 127L, 8388736L, 325L,
			60132120L, 342L, 60132168L, 344L, 3L, 383L, 1179650L, 447L,
			1048576L, 470L, 1L, 511L, 524288L, 831L, 1048592L, 721002L, 325L,
			58372528L, 326L, 58372552L, 327L, 1350L, 328L, 25920L, 337L,
			58372736L, 341L, 58372632L, 342L, 58372680L, 343L, 58372576L,
			344L, 2L, 345L, 58372704L, 383L, 1048576L, 786568L, 127L,
			262148L, 255L, 1140868096L, 325L, 61290880L, 326L, 61290904L,
			327L, 10800L, 337L, 61290976L, 338L, 61291032L, 341L, 61290952L,
			342L, 61290928L, 344L, 2L, 383L, 262148L, 831L, 524296L, 786570L,
			127L, 262148L, 255L, 1140868096L, 325L, 61290672L, 326L,
			61290720L, 327L, 10800L, 337L, 61290800L, 338L, 61290824L, 341L,
			61290848L, 342L, 61290752L, 344L, 2L, 383L, 262148L, 831L,
			524296L, 786584L, 127L, 262148L, 255L, 1145062464L, 325L,
			61290312L, 326L, 61290160L, 327L, 9931L, 337L, 61290624L, 338L,
			61290648L, 341L, 61290592L, 342L, 61290568L, 344L, 2L, 383L,
			262148L, 831L, 524296L, 852126L, 127L, 262148L, 255L,
			1145062464L, 325L, 61291104L, 326L, 61291136L, 327L, 1404L, 328L,
			10800L, 337L, 61291208L, 338L, 61291232L, 341L, 61291184L, 342L,
			61291160L, 344L, 2L, 383L, 262148L, 831L, 524296L, 262346L, 325L,
			34731720L, 344L, 3L, 383L, 131074L, 470L, 1L };

	static void populateTables(Dictionary<Integer, PresetGeometryTable3> table) {
		// Only an empty dictionary is filled, so calling this again on a filled one does nothing.
		if (table.size() > 0) {
			return;
		}

		int length = TABLE.length;
		if (length == 0) {
			return;
		}

		// The step is one header plus two longs per pair: a record with 3 pairs advances i by 7.
		// The records must tile TABLE exactly, or i lands on a value and reads it as a header.
		for (int i = 0; i < length; i += (int) (1L
				+ (((TABLE[i] & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) * 2L & 0xFFFFFFFFL))) {
			PresetGeometryTable3 entry = new PresetGeometryTable3(i);
			table.addItem(Integer.valueOf(entry.getCode()), entry);
		}
	}

	final int getCode() {
		return code;
	}

	final int getEntryCount() {
		return entries.size();
	}
}
