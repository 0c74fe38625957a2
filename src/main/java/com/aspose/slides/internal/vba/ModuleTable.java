/*
 * Sequence of module entries, read until the next 16-bit record id is 15; that terminator is left
 * unread for the caller. write emits the entries in list order and no terminator, and getModules
 * returns the live list.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ModuleTable extends Block {
    private final int codePage;
    private List<ModuleEntry> modules = new List<ModuleEntry>();

    ModuleTable(int codePage) {
        this.codePage = codePage;
    }

    @Override
    void read(com.aspose.slides.internal.io2.BinaryReader binaryReader) {
        // If the first id is already 15, the list stays empty.
        while ((RecordReader.peekUInt16(binaryReader) & 0xffff) != 15) {
            ModuleEntry moduleEntry = new ModuleEntry(codePage);
            moduleEntry.read(binaryReader);
            modules.addItem(moduleEntry);
        }
    }

    @Override
    void write(com.aspose.slides.internal.io2.BinaryWriter binaryWriter) {
        Iterator iterator = modules.iterator();
        try {
            while (iterator.hasNext()) {
                ((ModuleEntry) iterator.next()).write(binaryWriter);
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, even if a write
            // throws.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public final List<ModuleEntry> getModules() {
        return modules;
    }
}
