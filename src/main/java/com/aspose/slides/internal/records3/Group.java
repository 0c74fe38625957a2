/*
 * Holds an array of Item entries plus a separate count, and totals a size over the items.
 */
package com.aspose.slides.internal.records3;

public class Group extends Component {
    private int count;

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value) {
        this.count = value;
    }

    private Item[] items;

    public final Item[] getItems() {
        return this.items;
    }

    public final void setItems(Item[] value) {
        this.items = value;
    }

    /**
     * Returns 8 plus each non-null item's computeSize, so items of size 4 and 12 give 24; a null
     * items array throws NullPointerException, and count is not consulted.
     */
    public int computeSize() {
        int size = 0;
        size += 8;
        for (Item item : items) {
            if (item != null) {
                size += item.computeSize();
            }
        }
        return size;
    }

}
