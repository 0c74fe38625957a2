/*
 * Holds one module's directory entry as a fixed sequence of records that read and write handle in
 * the same order. Three optional records are detected by peeking at the next record id, and the
 * sequence ends with a terminator whose id is 43. The first constructor builds a new standard
 * module entry from a name; the second prepares empty records that read then fills. write emits
 * only the optional records that are present, so an entry read without them is written back
 * without them.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * VBA module directory.
 */

public class VbaDirectory extends Block {
	private final int codePage;

	private DescriptionRecord projectInfo;

	// optional, only present when a record with id 71 follows
	private TextRecord projectVersion;

	private ThrowRecord moduleName;

	private NameRecord moduleStream;

	private CookieRecord cookie = new CookieRecord();

	private ProjectFlagsRecord flags = new ProjectFlagsRecord();

	private ProtectionRecord protection = new ProtectionRecord();

	private ModuleTypeRecord moduleType = new ModuleTypeRecord();

	// optional
	private DocStringRecord docString;

	// optional
	private ConstantsRecord constants;

	private int recordEnd;

	/**
	 * Every name-bearing record gets the module name, the module stream name starts empty, and the
	 * type is set to standard, 0x0021.
	 */
	public VbaDirectory(int codePage, String moduleName) {
		// create new entry
		this.codePage = codePage;

		this.projectInfo = new DescriptionRecord(this.codePage);
		this.projectInfo.setValue(moduleName);

		this.projectVersion = new TextRecord(this.codePage);
		this.projectVersion.setText(moduleName);

		this.moduleName = new ThrowRecord(this.codePage, moduleName);
		this.moduleName.setName(moduleName);

		this.moduleStream = new NameRecord(this.codePage, "");

		this.moduleType.setStandard(true);
	}

	/**
	 * Used before read: projectVersion, docString and constants stay null unless read finds their
	 * ids.
	 */
	public VbaDirectory(int codePage) {
		this.codePage = codePage;

		this.projectInfo = new DescriptionRecord(this.codePage);

		this.moduleName = new ThrowRecord(this.codePage);

		this.moduleStream = new NameRecord(this.codePage);
	}

	@Override
	void read(BinaryReader reader) {
		this.projectInfo.readFrom(reader);

		// optional records are detected by the id of the next record
		if ((RecordReader.peekUInt16(reader) & 0xffff) == 71) {
			this.projectVersion = new TextRecord(this.codePage);
			this.projectVersion.readFrom(reader);
		}

		this.moduleName.readFrom(reader);

		this.moduleStream.readFrom(reader);

		this.cookie.readFrom(reader);
		this.flags.readFrom(reader);

		this.protection.readFrom(reader);
		this.moduleType.readFrom(reader);

		// Id 37 marks the optional doc string record and id 40 the optional constants record.
		// Order matters, because constants is only looked for after the doc string.
		if ((RecordReader.peekUInt16(reader) & 0xffff) == 37) {
			this.docString = new DocStringRecord();
			this.docString.readFrom(reader);
		}

		if ((RecordReader.peekUInt16(reader) & 0xffff) == 40) {
			this.constants = new ConstantsRecord();
			this.constants.readFrom(reader);
		}

		// terminator: id 43 followed by a reserved 32-bit value
		this.recordEnd = reader.readUInt16();
		// Any other id here means the record sequence did not match. The 32-bit value that follows
		// the id is read and discarded.
		if ((this.recordEnd & 0xffff) != 43) {
			throw new InvalidOperationException();
		}

		reader.readUInt32();
	}

	@Override
	void write(BinaryWriter writer) {
		this.projectInfo.writeTo(writer);

		if (this.projectVersion != null) {
			this.projectVersion.writeTo(writer);
		}

		this.moduleName.writeTo(writer);

		this.moduleStream.writeTo(writer);

		this.cookie.writeTo(writer);

		this.flags.writeTo(writer);

		this.protection.writeTo(writer);

		this.moduleType.writeTo(writer);

		if (this.docString != null) {
			this.docString.writeTo(writer);
		}

		if (this.constants != null) {
			this.constants.writeTo(writer);
		}

		// terminator: id 43 followed by a reserved 32-bit value
		writer.writeShort(43);
		writer.writeInt(0L);
	}

	final ThrowRecord getNameRecord() {
		return moduleName;
	}

	final CookieRecord getCookie() {
		return cookie;
	}

	public final ModuleTypeRecord getModuleType() {
		return moduleType;
	}
}
