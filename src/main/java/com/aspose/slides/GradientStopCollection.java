/*
 * Holds an ordered list of gradient stops and tracks a change version for them. The public add and
 * insert overloads wrap the colour in a ColorFormatImpl and route the new stop through putStop and
 * insertStop, while the internal helpers append prepared or blank stops through addStop. The
 * reported version is the collection's own counter plus the versions of all current stops. As a
 * result, an edit to a stop's position or colour shows up here without the collection being told.
 * Removing or clearing first folds that total into the counter and then bumps it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.IDisposable;

import java.awt.Color;
import java.util.Iterator;

class GradientStopCollection implements IGradientStopCollection, IVersioned {
    /**
     * In the two-argument constructor this is the caller's list itself, so stops the caller adds
     * to that list later appear here without moving the counter.
     */
    private final List<IGradientStop> stops;

    GradientStopCollection(PresentationParent parent, List<IGradientStop> stops) {
        this.parent = parent;
        this.stops = stops;
    }

    GradientStopCollection(PresentationParent parent) {
        this(parent, new List<IGradientStop>());
    }

    /**
     * Used for EMPTY; parent stays null, so stops this instance creates get a null parent.
     */
    private GradientStopCollection() {
        stops = new List<IGradientStop>();
    }

    /**
     * A single instance shared by every caller that reads it, so its contents are common to all of
     * them.
     */
    static final GradientStopCollection EMPTY = new GradientStopCollection();

    @Override
    public final int size() {
        return stops.size();
    }

    @Override
    public final IGradientStop get_Item(int index) {
        return stops.get_Item(index);
    }

    @Override
    public final IGradientStop add(float position, Color color) {
        return addColorStop(position, com.aspose.slides.internal.drawing2.ArgbColor.fromColor(color));
    }

    /**
     * The public add and insert overloads build a finished stop, which enters only through
     * insertStop (see putStop).
     */
    IGradientStop addColorStop(float position, com.aspose.slides.internal.drawing2.ArgbColor color) {
        return putStop(stops.size(), position, new ColorFormatImpl(parent, color));
    }

    @Override
    public final IGradientStop addPresetColor(float position, int value) {
        // Preset and scheme colours are stored as given, not converted to ARGB; the scheme
        // overloads pass null and true to ColorFormatImpl.
        return putStop(stops.size(), position, new ColorFormatImpl(parent, value));
    }

    @Override
    public final IGradientStop addSchemeColor(float position, int schemeColor) {
        return putStop(stops.size(), position, new ColorFormatImpl(parent, schemeColor, null, true));
    }

    @Override
    public final void insert(int index, float position, Color color) {
        insertColorStop(index, position, com.aspose.slides.internal.drawing2.ArgbColor.fromColor(color));
    }

    void insertColorStop(int index, float position, com.aspose.slides.internal.drawing2.ArgbColor color) {
        putStop(index, position, new ColorFormatImpl(parent, color));
    }

    @Override
    public final void insertPresetColor(int index, float position, int value) {
        putStop(index, position, new ColorFormatImpl(parent, value));
    }

    @Override
    public final void insertSchemeColor(int index, float position, int schemeColor) {
        putStop(index, position, new ColorFormatImpl(parent, schemeColor, null, true));
    }

    @Override
    public final void removeAt(int index) {
        // Folding the current total into the counter before removing keeps the removed stop's
        // share. With counter 2 and stops at versions 3 and 4, removing one sets the counter to
        // 10, already above the old total of 9.
        version = getVersion();
        incrementVersion();
        stops.removeAt(index);
    }

    @Override
    public final void clear() {
        version = getVersion();
        incrementVersion();
        stops.clear();
    }

    @Override
    public final IGenericEnumerator<IGradientStop> iterator() {
        return stops.iterator();
    }

    @Override
    public final IGenericEnumerator<IGradientStop> iteratorJava() {
        return stops.iteratorJava();
    }

    @Override
    public final void copyTo(com.aspose.slides.ms.System.SystemArray2 array, int index) {
        stops.copyTo(array, index);
    }

    @Override
    public final boolean isSynchronized() {
        return false;
    }

    @Override
    public final Object getSyncRoot() {
        // The sync root is the collection itself.
        return this;
    }

    /**
     * Appends a prepared stop and bumps the counter; unlike putStop, it does not create the stop.
     */
    final void addStop(GradientStopEntry stop) {
        stops.addItem(stop);
        incrementVersion();
    }

    /**
     * Appends a finished stop at position with the given colour.
     */
    final void addStop(float position, com.aspose.slides.internal.drawing2.ArgbColor color) {
        addStop(new GradientStopEntry(parent, position, new ColorFormatImpl(parent, color)));
    }

    /**
     * index follows the list's insert rules; the add overloads pass the current size, which
     * appends.
     */
    final void insertStop(int index, GradientStopEntry stop) {
        stops.insertItem(index, stop);
        incrementVersion();
    }

    /**
     * The public add and insert overloads end here: the finished stop enters through insertStop,
     * as their messages direct (add passes the end index).
     */
    private GradientStopEntry putStop(int index, float position, ColorFormatImpl color) {
        GradientStopEntry stop = new GradientStopEntry(parent, position, color);
        insertStop(index, stop);
        return stop;
    }

    /**
     * Appends a new stop at position 0 with an unset colour and returns it, for the caller to
     * fill in.
     */
    final GradientStopEntry addNewStop() {
        GradientStopEntry stop = new GradientStopEntry(parent, new ColorFormatImpl(parent, (ColorState) null));
        addStop(stop);
        return stop;
    }

    /**
     * Same as addNewStop: appends a blank stop and bumps the counter.
     */
    final GradientStopEntry appendStop() {
        return addNewStop();
    }

    /**
     * Same as resetStops.
     */
    final void clearStops() {
        resetStops();
    }

    final void resetStops() {
        // As in clear, the counter is bumped after folding. With counter 2 and stops at 3 and 4,
        // the version reads 9 before and 10 right after the reset.
        version = getVersion();
        incrementVersion();
        stops.clear();
    }

    /**
     * Holds the counter plus any totals folded in on removal or clear; the stops' own versions are
     * added on top in getVersion.
     */
    private long version;

    @Override
    public final long getVersion() {
        long resultVersion = version;
        // Walks the stops in list order and casts each one to GradientStopEntry, so every stop in
        // the list must be of that type.
        Iterator iterator = stops.iterator();
        try {
            while (iterator.hasNext()) {
                // versions are summed as unsigned 32-bit values
                resultVersion = (resultVersion & 0xffffffffL) + (((GradientStopEntry) iterator.next()).getVersion() & 0xffffffffL)
                        & 0xffffffffL;
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return resultVersion;
    }

    private void incrementVersion() {
        // Not masked here; getVersion masks the counter to 32 bits when summing.
        version += 1L;
    }

    private PresentationParent parent;
    /**
     * Cache for the ancestor lookup below.
     */
    private IPresentationComponent parentComponent;

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The lookup runs only while the cache is null, so a found ancestor is kept. If none is
        // found, the next call searches again.
        if (parentComponent == null) {
            // The one-element array is an output slot that findAncestor may fill.
            IPresentationComponent[] tempOut_parentComponent = new IPresentationComponent[]{parentComponent};
            ParentLookup.findAncestor(IPresentationComponent.class, parent, tempOut_parentComponent);
            parentComponent = tempOut_parentComponent[0];
        }

        return parentComponent;
    }
}
