/*
 * Holds one record body, either as raw bytes or, when built with hasChildren, as RecordLists
 * parsed from those bytes. read pulls length minus two bytes and, for the child form, parses them
 * again into children. write emits the children when present, else the raw bytes. hasChildren is
 * fixed at construction and gates the child accessors.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class DataBlock extends Block {
    public DataBlock(long length, boolean hasChildren) {
        this.length = length;
        this.hasChildren = hasChildren;
    }

    /**
     * Filled only by read; it stays null for blocks built in code and written through their
     * children.
     */
    private byte[] data;
    private final long length;
    private List<RecordList> children = new List<RecordList>();
    private final boolean hasChildren;

    /*internal*/ @Override void read(BinaryReader reader) {
        // The long length is cast to int before subtracting, so a length of 2 requests zero bytes.
        this.data = reader.readBytesUpTo((int) this.length - 2);
        if (this.hasChildren) {
            readChildren();
        }
    }

    /*internal*/ @Override void write(BinaryWriter writer) {
        // Children and raw data are never both written; in the child form the bytes in data are
        // ignored, so edits must go through getChildren.
        if (this.hasChildren) {
            Iterator iterator = this.children.iterator();
            try {
                while (iterator.hasNext()) {
                    RecordList child = (RecordList) iterator.next();
                    child.write(writer);
                }
            } finally {
                if (TypeCasts.canCast(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        } else {
            writer.write(this.data);
        }
    }

    public final byte[] getData() {
        return this.data;
    }

    public final List<RecordList> getChildren() {
        // Both child accessors throw InvalidOperationException for a block built without children,
        // so callers must know the block's form first.
        if (!hasChildren) {
            throw new InvalidOperationException();
        }
        return this.children;
    }

    public final void setChildren(List<RecordList> value) {
        if (!hasChildren) {
            throw new InvalidOperationException();
        }
        children = value;
    }

    /**
     * Parses RecordLists one after another from a separate stream over data until its position
     * reaches the end, and an empty array yields no children. New lists are appended to the
     * existing children, so a second read adds them again.
     */
    private void readChildren() {
        {
            MemoryStream buf = new MemoryStream(this.data);
            try {
                BinaryReader reader = new BinaryReader(buf);
                try {
                    while (reader.getBaseStream().getPosition() != reader.getBaseStream().getLength()) {
                        RecordList list = new RecordList();
                        list.read(reader);
                        this.children.addItem(list);
                    }
                } finally {
                    reader.dispose();
                }
            } finally {
                buf.dispose();
            }
        }
    }
}
