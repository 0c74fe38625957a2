/*
 * Block made of one flag byte followed by up to eight items, each read as a Literal or a CopyToken
 * according to one bit of the flags. write emits the flag byte and then every stored item in list
 * order.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class RecordList extends Block {
    private byte flags;
    /**
     * read appends to this list without clearing it, so reading twice into one instance keeps the
     * earlier items; writeItems writes whatever the list holds, whatever the flags say.
     */
    private final List<ChunkItem> items = new List<ChunkItem>();
    
    @Override
    void read(BinaryReader reader) {
        flags = reader.readByte();
        readItems(reader);
    }
    
    @Override
    void write(BinaryWriter writer) {
        writer.writeByte(flags);
        writeItems(writer);
    }
    
    public final byte getFlags() {
        return flags;
    }
    
    public final void setFlags(byte value) {
        flags = value;
    }
    
    public final List<ChunkItem> getItems() {
        return items;
    }
    
    private void readItems(BinaryReader reader) {
        // Stops after eight items or at the end of the stream, so the last group of a stream can
        // hold fewer than eight.
        for (int i = 0; i < 8 && reader.getBaseStream().getPosition() != reader.getBaseStream().getLength(); i++)
        {
            // Bit i, taken lowest first, selects the item: 0 gives a Literal and 1 a CopyToken.
            // Flags 0x05 give CopyToken, Literal, CopyToken, then Literals.
            boolean isLiteral = ((flags & 255) >> i & 1) == 0;
            
            if (isLiteral)
            {
                Literal literal = new Literal();
                literal.read(reader);
                items.addItem(literal);
            }
            else
            {
                CopyToken copyToken = new CopyToken();
                copyToken.read(reader);
                items.addItem(copyToken);
            }
        }
    }
    
    private void writeItems(BinaryWriter writer) {
        Iterator<ChunkItem> iterator = items.iterator();
        try {
            while (iterator.hasNext())
            {
                iterator.next().write(writer);
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
