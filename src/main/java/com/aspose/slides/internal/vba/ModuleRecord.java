/*
 * Reads and writes a type 15 record made of a 32-bit field, a 16-bit count, a RecordHeader and a
 * run of VbaDirectory entries. It also lets callers drop an entry by name. Every entry is built
 * with the tag passed to the constructor.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.AsyncPredicate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class ModuleRecord extends Record {
    @Override
    public /*ushort*/int getType() {
        return 15;
    }

    /*internal*/ ModuleRecord( /*ushort*/int tag) {
        this.tag = tag;
    }

    private final /*ushort*/int tag;
    private /*uint*/long offset;
    private /*ushort*/int count;
    private RecordHeader header = new RecordHeader();
    private final List<VbaDirectory> modules = new List<VbaDirectory>();

    @Override
    protected void readBody(BinaryReader reader) {
        this.offset = reader.readUInt32();
        // The loop below stops on the next record id, not on this count.
        this.count = reader.readUInt16();
        this.header.read(reader);
        // Module entries follow as long as the next record id is 0x19
        while ((RecordReader.peekUInt16(reader) & 0xFFFF) == 0x19) {
            VbaDirectory module = new VbaDirectory(this.tag);
            module.read(reader);
            this.modules.addItem(module);
        }
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        // The 32-bit field is written as 2 whatever was read, and the count is recomputed from the
        // list, so removals show up in the output.
        writer.writeInt(2L);
        writer.writeShort(this.modules.size() & 0xFFFF); // count
        this.header.write(writer);
        Iterator iterator = this.modules.iterator();
        try {
            while (iterator.hasNext()) {
                VbaDirectory module = (VbaDirectory) iterator.next();
                module.write(writer);
            }
        } finally {
            if (TypeCasts.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public final List<VbaDirectory> getModules() {
        return modules;
    }

    /*internal*/ final void removeModule(String name) {
        VbaDirectory dir = findModule(name);
        if (dir == null) {
            throw new ArgumentException(StringHelper.format("Module with name {0} is not exists", name));
        }
        modules.removeItem(dir);
    }

    /**
     * The comparison is ordinal, so case and every character must match exactly; removeModule
     * treats a null result as no match.
     */
    private VbaDirectory findModule(final String name) {
        return modules.find(new AsyncPredicate() {
            public boolean matches(VbaDirectory x) {
                return StringHelper.equalsOrdinal(x.getNameRecord().getName(), name);
            }

            @Override
            public boolean invoke(Object o) {
                return matches((VbaDirectory) o);
            }
        });
    }
}
