/*
 * Fixed sequence of records at the start of the project directory, read and written in one order
 * with one optional trailing record. The record in dirStream supplies the code page, and the three
 * string records after it are built only once that page is known, using its index masked to 16
 * bits. The no-argument constructor prepares a header for read. The two-argument constructor
 * builds a new project header with a given code page, a name and empty strings.
 */
package com.aspose.slides.internal.vba;

public class ProjectHeader extends Block {
    private HeaderRecord header = new HeaderRecord();
    private InfoRecord projectInfo;
    private ConstantsRecord constants;
    private IndexRecord dirStream;
    private PrivateRecord nameRecord;
    private StaticRecord lcidRecord;
    private ThrowsRecord codepageRecord;
    private HelpRecord helpRecord;
    private ReservedRecord cookieRecord;
    private VersionRecord gcRecord;
    private PublicRecord versionRecord;

    /**
     * The code-page-dependent records stay null here, so write on this instance needs read to run
     * first.
     */
    ProjectHeader() {
        projectInfo = new InfoRecord();
        constants = new ConstantsRecord();
        dirStream = new IndexRecord();
        helpRecord = new HelpRecord();
        cookieRecord = new ReservedRecord();
        gcRecord = new VersionRecord();
    }

    ProjectHeader(int codepage, String name) {
        header.setValue(1L);
        projectInfo = new InfoRecord();
        constants = new ConstantsRecord();
        dirStream = new IndexRecord();
        // The code page is stored before the records below, which take it as their constructor
        // argument.
        dirStream.setIndex(codepage);

        nameRecord = new PrivateRecord(dirStream.getIndex() & 0xffff);
        nameRecord.setName(name);

        lcidRecord = new StaticRecord(dirStream.getIndex() & 0xffff);
        lcidRecord.setName("");
        lcidRecord.setValue("");

        codepageRecord = new ThrowsRecord(dirStream.getIndex() & 0xffff);
        codepageRecord.setName("");
        codepageRecord.setValue("");

        helpRecord = new HelpRecord();
        cookieRecord = new ReservedRecord();
        gcRecord = new VersionRecord();
        gcRecord.setValue(8L);
    }

    @Override
    void read(com.aspose.slides.internal.io2.BinaryReader binaryReader) {
        header.read(binaryReader);
        projectInfo.read(binaryReader);
        constants.read(binaryReader);
        dirStream.read(binaryReader);

        // Created during read rather than in the constructor because their code page comes from
        // the dirStream record just read.
        nameRecord = new PrivateRecord(dirStream.getIndex() & 0xffff);
        nameRecord.read(binaryReader);

        lcidRecord = new StaticRecord(dirStream.getIndex() & 0xffff);
        lcidRecord.read(binaryReader);

        codepageRecord = new ThrowsRecord(dirStream.getIndex() & 0xffff);
        codepageRecord.read(binaryReader);

        helpRecord.read(binaryReader);
        cookieRecord.read(binaryReader);
        gcRecord.read(binaryReader);

        // The optional record is read only when the next id is 12; otherwise versionRecord stays
        // null and write skips it.
        if ((RecordReader.peekUInt16(binaryReader) & 0xffff) == 12) {
            versionRecord = new PublicRecord(dirStream.getIndex() & 0xffff);
            versionRecord.read(binaryReader);
        }
    }

    @Override
    void write(com.aspose.slides.internal.io2.BinaryWriter binaryWriter) {
        header.write(binaryWriter);
        projectInfo.write(binaryWriter);
        constants.write(binaryWriter);
        dirStream.write(binaryWriter);
        nameRecord.write(binaryWriter);
        lcidRecord.write(binaryWriter);
        codepageRecord.write(binaryWriter);
        helpRecord.write(binaryWriter);
        cookieRecord.write(binaryWriter);
        gcRecord.write(binaryWriter);

        if (versionRecord != null) {
            versionRecord.write(binaryWriter);
        }
    }

    final IndexRecord getDirStream() {
        return dirStream;
    }

    public final PrivateRecord getNameRecord() {
        return nameRecord;
    }
}
