package com.aspose.slides.internal.font2;

/**
 * The 'GSUB' table: the glyph substitution features of an OpenType font as a script list, a feature
 * list and a lookup list. The header is read with the font; the lists are read when first asked
 * for, and the table is written back as it was read.
 */
public class GsubTable extends FontTableWriter {
	private long version;
	private int scriptListOffset;
	private int featureListOffset;
	private int lookupListOffset;
	private ScriptList scriptList;
	private ClassSequenceTable featureList;
	private LookupList lookupList;

	public GsubTable(OutlineSource source, long offset, long length, long checksum) {
		super(source, offset, length, checksum);
	}

	/** The version as a 16.16 number: 0x00010000 or 0x00010001. */
	public final long getVersion() {
		return version;
	}

	public final ScriptList getScriptList() {
		close();
		return scriptList;
	}

	public final ClassSequenceTable getFeatureList() {
		close();
		return featureList;
	}

	/** The feature records (tag and lookup indices) of the table. */
	public final ClassSequenceTable getClassTable() {
		return getFeatureList();
	}

	public final LookupList getLookupList() {
		close();
		return lookupList;
	}

	@Override
	public void read(BinaryReader reader) {
		reader.seek(getLength() & 0xffffffffL);
		version = reader.readUInt32();
		scriptListOffset = reader.readUInt16() & 0xffff;
		featureListOffset = reader.readUInt16() & 0xffff;
		lookupListOffset = reader.readUInt16() & 0xffff;
		super.read(reader);
	}

	@Override
	public void readData(BinaryReader reader) {
		super.readData(reader);
		if (isInitialized()) {
			return;
		}
		long start = getLength() & 0xffffffffL;
		if (scriptListOffset != 0) {
			scriptList = SeriesContext.load(new ScriptList(start + scriptListOffset), reader);
		}
		if (featureListOffset != 0) {
			featureList = SeriesContext.load(new ClassSequenceTable(start + featureListOffset), reader);
		}
		if (lookupListOffset != 0) {
			lookupList = SeriesContext.load(new LookupList(start + lookupListOffset, true), reader);
		}
	}
}
