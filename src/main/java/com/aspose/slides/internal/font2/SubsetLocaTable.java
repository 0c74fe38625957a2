/*
 * A loca table view for a subset font. Offsets are recomputed so that kept glyphs sit back to
 * back, and each dropped glyph gets the offset of the next kept one, which gives it zero length.
 * The offsets are rebuilt on getRules whenever the table is dirty. attach registers this object
 * with the filter's used-glyph notifications, and either invalidate overload marks it dirty.
 * attach must come before getRules, because the rebuild reads the filter.
 */
package com.aspose.slides.internal.font2;

public class SubsetLocaTable extends SequenceLookup implements IInvalidationListener, IGlyphChangeListener {
    private CachedTrueTypeFont filter;
    private Object lock2 = new Object();
    private volatile boolean dirty = true;
    private LongList offsets;
    private SequenceLookup source;

    public SubsetLocaTable(SequenceLookup source) {
        super(source.getTable(), 0, 0, 0);
        // Same entry count as the source, all 0 until the first rebuild.
        offsets = new LongList(source.getRules().size());

        for (int i = 0; i < source.getRules().size(); i++) {
            offsets.addUnsigned(0);
        }

        this.source = source;
    }

    public final void attach(CachedTrueTypeFont filter) {
        this.filter = filter;
        this.filter.getUsedGlyphs().handlers.add(this);
        this.filter.getUsedGlyphs().layoutHandlers.add(this);
        this.filter.getUsedGlyphs().sourceHandlers.add(this);
    }

    @Override
    public LongList getRules() {
        computeOffsets();
        return offsets;
    }

    private void computeOffsets() {
        if (dirty) {
            synchronized (lock2) {
                if (dirty) {
                    long curpos = 0;

                    // Example: source offsets 0, 40, 100, 130 with glyphs 0 and 2 kept give 0, 40,
                    // 40, 70.
                    for (int i = 0; i < offsets.size(); i++) {
                        offsets.setValue(i, curpos);

                        if (filter.getLockState().contains(i)) {
                            offsets.setValue(i, curpos);
                            long start_pos = source.getRules().getValue(i);
                            curpos = (curpos & 4294967295L) + ((source.getRules().getValue(i + 1) & 4294967295L)
                                    - (start_pos & 4294967295L) & 4294967295L & 4294967295L) & 4294967295L;
                        }
                    }

                    // Cleared only after a full pass and under the lock; being volatile, a reader
                    // that sees it false also sees the finished offsets.
                    dirty = false;
                }
            }
        }
    }

    @Override
    public final void invalidate(Object position) {
        synchronized (lock2) {
            dirty = true;
        }
    }

    @Override
    public final void invalidate(Object source, GlyphChangeEvent args) {
        synchronized (lock2) {
            dirty = true;
        }
    }
}
