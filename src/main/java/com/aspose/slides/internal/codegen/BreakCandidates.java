/*
 * Keeps a list of break candidates, each holding an integer value, a double width and Vector3
 * items, plus indices into that list. minIndex points at the smallest value, maxWidthIndex at the
 * largest value, and maxIndex and bestIndex at the smallest width. commit moves the current list
 * into pending and records a break value, add then fills a fresh list, and flush merges the
 * pending entries back by value. Callers read values and widths by index, attach items with
 * addItem, and move the chosen entry with advance.
 */
package com.aspose.slides.internal.codegen;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.Vector3;

public class BreakCandidates {
    /**
     * Entries in insertion order from add; flush inserts, appends or replaces entries in it by
     * value.
     */
    private List<Candidate> candidates = new List();
    /**
     * Holds the list handed over by commit until flush drains it from the front.
     */
    private List<Candidate> pending = new List();
    /**
     * Index of the smallest value; maxWidthIndex below tracks the largest value.
     */
    private int minIndex;
    /**
     * Index of the entry with the smallest width; -1 until the first add.
     */
    private int maxIndex = -1;
    private int maxWidthIndex;
    private int bestIndex;
    /**
     * Zero makes flush choose by width; any other value makes flush choose the pending entry whose
     * value equals it.
     */
    private int breakValue;

    public final void add(int requiredOffset, double position) {
        this.candidates.addItem(new Candidate(requiredOffset, position));
        // The first entry resets every index to 0, which also drops indices left over from the
        // list that commit replaced.
        if (this.candidates.size() == 1) {
            int first = 0;
            this.minIndex = first;
            this.maxIndex = first;
            this.maxWidthIndex = first;
            this.bestIndex = first;
        } else {
            // Comparisons are strict, so on a tie the earlier entry keeps its index: for widths
            // 5.0, 3.0, 3.0, maxIndex stays 1.
            if (position < this.candidates.get_Item(this.maxIndex).getWidth()) {
                this.maxIndex = this.candidates.size() - 1;
                this.bestIndex = this.maxIndex;
            }

            if (requiredOffset < this.candidates.get_Item(this.minIndex).getValue()) {
                this.minIndex = this.candidates.size() - 1;
            }

            if (requiredOffset > this.candidates.get_Item(this.maxWidthIndex).getValue()) {
                this.maxWidthIndex = this.candidates.size() - 1;
            }
        }

    }

    public final void commit(boolean isCritical) {
        if (isCritical) {
            // The value of the smallest-width entry becomes the target that flush matches exactly.
            this.breakValue = this.getMaxWidth();
        } else {
            this.breakValue = 0;
        }

        // Indices still refer to the old list until add creates the first entry of the new one,
        // and flush reads minIndex and maxWidthIndex from the new list.
        this.pending = this.candidates;
        this.candidates = new List();
    }

    // Merges the pending candidates back into the ordered candidate list.
    public final void flush() {
        // j only moves forward across all pending entries, so one pass finds the middle matches
        // when pending values arrive in ascending order.
        int j = 0;

        while(this.pending.size() > 0) {
            Candidate pendingOffset = this.pending.get_Item(0);
            this.pending.removeAt(0);
            // Example: for current values 3, 5, 8 and pending 1, 5, 9, the 1 is inserted at the
            // front and every index shifts by one. The 5 is found by the scan and replaces the
            // equal entry, and the 9 is appended and becomes the largest-value entry.
            if (pendingOffset.getValue() < this.getMinWidth()) {
                this.candidates.insertItem(0, pendingOffset);
                this.minIndex = 0;
                ++this.maxIndex;
                ++this.maxWidthIndex;
                ++this.bestIndex;
            } else if (pendingOffset.getValue() > this.getMaxWidthIndexValue()) {
                this.candidates.insertItem(this.candidates.size(), pendingOffset);
                this.maxWidthIndex = this.candidates.size() - 1;
                j = this.maxWidthIndex;
            } else {
                while(j < this.maxWidthIndex && this.getValueAt(j) < pendingOffset.getValue()) {
                    ++j;
                }

                // A middle value with no equal entry ends the merge at once, leaving the rest in
                // pending.
                if (this.getValueAt(j) != pendingOffset.getValue()) {
                    return;
                }

                this.candidates.set_Item(j, pendingOffset);
            }

            // Without a break value a narrower pending entry wins; with one, only the entry equal
            // to it is chosen, at position j.
            if (this.breakValue == 0 && this.getWidthAt(this.maxIndex) > pendingOffset.getWidth()
                    || this.breakValue != 0 && pendingOffset.getValue() == this.breakValue) {
                this.maxIndex = j;
                this.bestIndex = this.maxIndex;
            }
        }

    }

    public final void addItem(Vector3 offset, int part) {
        // Items go to the front of the entry's list, so getItemAt(0) returns the item added most
        // recently.
        this.candidates.get_Item(part).addItem(offset);
    }

    public final int getMinWidth() {
        return this.getValueAt(this.minIndex);
    }

    public final int getMaxWidth() {
        return this.getValueAt(this.maxIndex);
    }

    public final int getMaxWidthIndexValue() {
        return this.getValueAt(this.maxWidthIndex);
    }

    public final int getBestValue() {
        return this.getValueAt(this.bestIndex);
    }

    public final int getValueAt(int part) {
        return this.candidates.get_Item(part).getValue();
    }

    public final double getWidthAt(int part) {
        return this.candidates.get_Item(part).getWidth();
    }

    public final Vector3 getItemAt(int index) {
        return this.candidates.get_Item(this.bestIndex).getItem(index);
    }

    public final int advance(int delta) {
        // The move is accepted only if it stays within the smallest and largest values and lands
        // on exactly bestValue plus delta. Example: with values 2, 3, 4, 6 and bestIndex 0,
        // advance(2) reaches 4 and returns 2, but advance(3) finds 6 instead of 5 and returns 0,
        // the same result as a zero move.
        if (delta < this.getMinWidth() - this.getBestValue()) {
            return 0;
        } else if (delta > this.getMaxWidthIndexValue() - this.getBestValue()) {
            return 0;
        } else if (this.getValueAt(this.bestIndex + delta) != this.getBestValue() + delta) {
            return 0;
        } else {
            this.bestIndex += delta;
            return delta;
        }
    }

    /**
     * One break's value, width and items, with the items kept newest first.
     */
    private static class Candidate {
        private int value;
        private double width;
        private List<Vector3> items;

        public Candidate(int value, double width) {
            this.value = value;
            this.width = width;
            this.items = new List<Vector3>(value);
        }

        public final int getValue() {
            return this.value;
        }

        public final double getWidth() {
            return this.width;
        }

        public final void addItem(Vector3 item) {
            this.items.insertItem(0, item);
        }

        public final Vector3 getItem(int index) {
            return this.items.get_Item(index);
        }
    }
}
