/*
 * Holds a magic value and a version that unpack reads from one packed int; the constructor sets
 * the defaults 900097 and 2.
 */
package com.aspose.slides.internal.records3;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public final class PackedValue extends Node2 {
    private int magic;

    public final int getMagic() {
        return this.magic;
    }

    private void setMagic(int value) {
        if (value != 900097) throw new ArgumentOutOfRangeException("value");
        this.magic = value;
    }

    private int version;

    public final int getVersion() {
        return this.version;
    }

    private void setVersion(int value) {
        this.version = value;
    }

    public PackedValue() {
        magic = 900097;
        version = 2;
    }

    @Override
    public void unpack(Object value) {
        // Magic is checked and set before version, so a value whose upper bits differ from 900097
        // throws ArgumentOutOfRangeException and leaves both fields as they were.
        final int v = com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(value, int.class).intValue();
        // старшие 20 бит — сигнатура, младшие 12 бит — версия
        this.setMagic((int) ((v & 0xFFFFF000L) >> 12));
        this.setVersion((int) (v & 0x00000FFFL));
    }

}
