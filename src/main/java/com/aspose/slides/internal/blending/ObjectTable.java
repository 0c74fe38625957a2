/*
 * Keeps a fixed-size table of objects indexed by handle and tracks which handle each of the five
 * slots of a GraphicsContext holds. Objects are stored with putEntry, selected into a slot with
 * visitEntry (or with applyEntryOpcode for stock handles with the high bit set), and removed with
 * releaseEntry, which also zeroes a context slot that points at a marked entry. Each Entry carries
 * a marked flag: selecting sets it on the new entry and clears it on the entry the slot held
 * before. putEntry, visitEntry and releaseEntry report invalid indices through Debug.assertFail,
 * and copyTable returns a table with copied entries.
 */
package com.aspose.slides.internal.blending;

/**
 * Object handles are unsigned 32-bit values carried in a long.
 */
public class ObjectTable {
    /**
     * Slot 0 exists, but visitEntry, releaseEntry and clearEntry reject index 0, so handles 1 to
     * size are the ones that can be selected.
     */
    private final Entry[] entries;

    /**
     * Allocates size + 1 slots; for size 4 the array length is 5 and handles 1 to 4 can be
     * selected.
     */
    public ObjectTable(int size) {
        entries = new Entry[size + 1];
    }

    private ObjectTable(Entry[] entries) {
        this.entries = entries;
    }

    public final void putEntry(long index, com.aspose.slides.internal.emf.EmfObject value) {
        // Masking treats the long as unsigned 32-bit, so negative longs and stock handles such as
        // 0x80000000 become large and fail the bound; once the masked value is below the length,
        // the int cast gives the same index.
        if ((index & 0xffffffffL) < entries.length) {
            // Overwrites any previous entry without touching context slots, and the new entry
            // starts unmarked; index 0 is accepted here.
            entries[(int) index] = new Entry(value);
        } else {
            com.aspose.slides.internal.text2.Debug.assertFail(

                    com.aspose.slides.ms.System.StringHelper.concat4("Invalid object index >= object table size. Index=",

                            com.aspose.slides.ms.System.UInt32.toText(index)));
        }
    }

    /**
     * Silently ignores 0, out-of-range values (stock handles with the high bit set included) and
     * empty slots, so callers can pass whatever a context slot currently holds.
     */
    private void clearEntry(long index) {
        if ((index & 0xffffffffL) != 0L && (index & 0xffffffffL) < entries.length
                && entries[(int) index] != null) {
            entries[(int) index].setMarked(false);
        }
    }

    public final void visitEntry(long index, GraphicsContext ctx) {
        if ((index & 0xffffffffL) < entries.length && (index & 0xffffffffL) > 0L
                && entries[(int) index] != null) {
            entries[(int) index].setMarked(true);
            com.aspose.slides.internal.emf.EmfObject obj = entries[(int) index].getValue();
            // LogBrush or DibImage select into the font-handle slot, EnhancedMetafileHeader or
            // ByteDataRecord into pen flags, TabStopsKey into brush flags, LogPen or ExtPen into
            // shadow flags and LogFont into stroke flags; any other type stays marked but changes
            // no slot.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, com.aspose.slides.internal.emf.LogBrush.class)
                    || com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, com.aspose.slides.internal.imaging.DibImage.class)) {
                // The previous occupant of the slot is unmarked before the slot takes the new
                // index.
                clearEntry(ctx.getFontHandle());
                ctx.setFontHandle(index);
            } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, com.aspose.slides.internal.imaging.EnhancedMetafileHeader.class)
                    || com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, com.aspose.slides.internal.metafile2.ByteDataRecord.class)) {
                clearEntry(ctx.getPenFlags());
                ctx.setPenFlags(index);
            } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, com.aspose.slides.internal.emf.TabStopsKey.class)) {
                clearEntry(ctx.getBrushFlags());
                ctx.setBrushFlags(index);
            } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, com.aspose.slides.internal.emf.LogPen.class)
                    || com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, com.aspose.slides.internal.emf.ExtPen.class)) {
                clearEntry(ctx.getShadowFlags());
                ctx.setShadowFlags(index);
            } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, com.aspose.slides.internal.emf.LogFont.class)) {
                clearEntry(ctx.getStrokeFlags());
                ctx.setStrokeFlags(index);
            }
        } else {
            // Reached for index 0, out-of-range indices and empty slots alike.
            com.aspose.slides.internal.text2.Debug.assertFail(

                    com.aspose.slides.ms.System.StringHelper.concat4("Invalid object index >= object table size. Index=",

                            com.aspose.slides.ms.System.UInt32.toText(index)));
        }
    }

    /**
     * Switches on the low 32 bits, so the long 0x80000000L matches the int case 0x80000000. The
     * slot receives the masked unsigned value: 0x80000005 is stored as 2147483653. Values not
     * listed, such as 0x80000009, change nothing.
     */
    public final void applyEntryOpcode(long opcode, GraphicsContext context) {
        // Stock object indices, which have the high bit set.
        switch ((int) opcode) {
            case 0x80000000:
            case 0x80000001:
            case 0x80000002:
            case 0x80000003:
            case 0x80000004:
            case 0x80000005:
                // If the old slot value is itself a stock handle, clearEntry ignores it, so only
                // table entries are unmarked.
                clearEntry(context.getFontHandle());
                context.setFontHandle(opcode & 0xffffffffL);
                break;
            case 0x80000006:
            case 0x80000007:
            case 0x80000008:
                clearEntry(context.getShadowFlags());
                context.setShadowFlags(opcode & 0xffffffffL);
                break;
            case 0x8000000A:
            case 0x8000000B:
            case 0x8000000C:
            case 0x8000000D:
            case 0x8000000E:
            case 0x80000010:
            case 0x80000011:
                clearEntry(context.getStrokeFlags());
                context.setStrokeFlags(opcode & 0xffffffffL);
                break;
            case 0x8000000F:
                clearEntry(context.getBrushFlags());
                context.setBrushFlags(opcode & 0xffffffffL);
                break;
            default:
                break;
        }
    }

    /**
     * Only a marked entry resets a context slot, and only the first match in the order shadow,
     * font, stroke, brush, pen is zeroed. The table slot is emptied whether or not the entry was
     * marked or present.
     */
    public final void releaseEntry(long index, GraphicsContext context) {
        if ((index & 0xffffffffL) < entries.length && (index & 0xffffffffL) > 0L) {
            if (entries[(int) index] != null && entries[(int) index].isMarked()) {
                if (index == context.getShadowFlags()) {
                    context.setShadowFlags(0L);
                } else if (index == context.getFontHandle()) {
                    context.setFontHandle(0L);
                } else if (index == context.getStrokeFlags()) {
                    context.setStrokeFlags(0L);
                } else if (index == context.getBrushFlags()) {
                    context.setBrushFlags(0L);
                } else if (index == context.getPenFlags()) {
                    context.setPenFlags(0L);
                }
            }
            entries[(int) index] = null;
        } else {
            com.aspose.slides.internal.text2.Debug.assertFail(
                    com.aspose.slides.ms.System.StringHelper.concat4("Invalid object index >= object table size. Index=",

                            com.aspose.slides.ms.System.UInt32.toText(index)));
        }
    }

    /**
     * Returns null for empty or out-of-range slots without asserting; unlike the mutators, it also
     * reads slot 0.
     */
    public final com.aspose.slides.internal.emf.EmfObject getEntryValue(long index) {
        if ((index & 0xffffffffL) < entries.length && entries[(int) index] != null) {
            return entries[(int) index].getValue();
        }

        return null;
    }

    /**
     * Builds a table of the same length with a new Entry for each occupied slot. Empty slots stay
     * null, and so does a slot whose Entry.copy returns null.
     */
    public final ObjectTable copyTable() {
        Entry[] newEntries = new Entry[entries.length];
        for (int i = 0; i < entries.length; i++) {
            Entry entry = entries[i];
            if (entry != null) {
                newEntries[i] = entry.copy();
            }
        }

        return new ObjectTable(newEntries);
    }


    /**
     * Pairs a stored object with the marked flag that visitEntry sets and clearEntry clears.
     */
    public static class Entry {
        private com.aspose.slides.internal.emf.EmfObject value;
        private boolean marked;

        public Entry(com.aspose.slides.internal.emf.EmfObject value) {
            marked = false;
            this.value = value;
        }

        /**
         * Clones the value through cloneValue and carries over the mark; on
         * CloneNotSupportedException it reports through Debug.assertFail and returns null.
         */
        public final Entry copy() {
            try {
                Entry res = new Entry(value.cloneValue());
                res.setMarked(isMarked());
                return res;
            } catch (CloneNotSupportedException ex) {
                com.aspose.slides.internal.text2.Debug.assertFail(ex.getMessage());
            }

            return null;
        }

        public final boolean isMarked() {
            return marked;
        }

        public final void setMarked(boolean value) {
            marked = value;
        }

        public final com.aspose.slides.internal.emf.EmfObject getValue() {
            return value;
        }
    }
}
