/*
 * Holds three parts, a ProjectHeader, a ModuleTable and a ModuleRecord, and moves them to and from
 * a compressed byte buffer. The buffer constructor decompresses everything with Codec. readFrom
 * then reads the header, table and record in that order and checks a fixed trailing pair of
 * values. save runs writeTo, which emits the same parts in the same order and appends that pair,
 * and then compresses the result. The table and record take their constructor argument from the
 * header's dir stream index, so the header has to be read before them.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.zlib.FormatException2;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.compoundfile.GrowableByteBuffer;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class DocumentContainer {
    private ProjectHeader preamble;
    private ModuleTable directory;
    private ModuleRecord namespace;
    
    /**
     * In this path the table and record are built from the code page itself, not from a dir stream
     * index.
     */
    DocumentContainer(int codePage, String sourceCode) {
        preamble = new ProjectHeader(codePage, sourceCode);
        directory = new ModuleTable(TypeCasts.toInt32(codePage, 8));
        namespace = new ModuleRecord(TypeCasts.toInt32(codePage, 8));
    }
    
    DocumentContainer(GrowableByteBuffer compressedData) {
        
        if (compressedData == null) {
            throw new ArgumentNullException();
        }
        
        preamble = new ProjectHeader();
        
        // The whole buffer is decompressed into memory before parsing starts, and both finally
        // blocks run even when readFrom throws FormatException2, so the reader and stream are
        // still disposed.
        MemoryStream decompressedStream = new MemoryStream(Codec.decompress(compressedData.toByteArray()));
        
        try {
            BinaryReader reader = new BinaryReader(decompressedStream);
            try {
                readFrom(reader);
            } finally {
                if (reader != null) {
                    reader.dispose();
                }
            }
        } finally {
            if (decompressedStream != null) {
                decompressedStream.dispose();
            }
        }
    }
    
    /**
     * Serializes into a memory stream first and compresses that snapshot only afterwards, so
     * output gets nothing if writeTo throws.
     */
    void save(GrowableByteBuffer output) {
        MemoryStream stream = new MemoryStream();
        try {
            BinaryWriter writer = new BinaryWriter(stream);
            try {
                writeTo(writer);
                output.write(Codec.compress(stream.toArray()));
            } finally {
                if (writer != null) {
                    writer.dispose();
                }
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }
    
    /**
     * The new VbaDirectory gets the header's dir stream index as its first argument and is
     * appended to the module record's list, then returned so the caller can fill it.
     */
    VbaDirectory addSymbol(String name) {
        VbaDirectory symbol = new VbaDirectory(TypeCasts.toInt32(Integer.valueOf(preamble.getDirStream().getIndex()), 8), name);
        namespace.getModules().addItem(symbol);
        return symbol;
    }
    
    void addExtension(ModuleEntry module) {
        directory.getModules().addItem(module);
    }
    
    /**
     * Removes the module with this name from the module record, and sets nothing.
     */
    void setNamespace(String name) {
        namespace.removeModule(name);
    }
    
    private void readFrom(BinaryReader reader) {
        
        preamble.read(reader);
        // The table and record are re-created with the dir stream index that preamble.read has
        // just loaded, which is why the header read must come first.
        directory = new ModuleTable(TypeCasts.toInt32(preamble.getDirStream().getIndex(), 8));
        directory.read(reader);
        
        namespace = new ModuleRecord(TypeCasts.toInt32(preamble.getDirStream().getIndex(), 8));
        namespace.read(reader);
        
        // The stream must end with a 16-bit 16 followed by a 32-bit 0, and any other value throws
        // FormatException2.
        if (TypeCasts.toUInt16(Integer.valueOf(reader.readUInt16()), 8) != 16)
        {
            throw new FormatException2();
        }
        
        if (TypeCasts.toUInt32(Long.valueOf(reader.readUInt32()), 10) != 0L)
        {
            throw new FormatException2();
        }
    }
    
    private void writeTo(BinaryWriter writer) {
        
        preamble.write(writer);
        directory.write(writer);
        namespace.write(writer);
        // This pair is the one readFrom checks for, so a saved container reads back without error.
        writer.writeShort(TypeCasts.toUInt16(16, 9));
        writer.writeInt(TypeCasts.toUInt32(0, 9));
    }
    
    public ProjectHeader getPreamble() {
        return preamble;
    }
    
    public ModuleTable getDirectory() {
        return directory;
    }
    
    public ModuleRecord getNamespace() {
        return namespace;
    }
}
