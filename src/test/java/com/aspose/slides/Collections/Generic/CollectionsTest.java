/*
 * Tests SortedList for key ordering, lookup, rejection of bad keys and indexes, and enumerator
 * invalidation. Also tests that Queue keeps first-in-first-out order while it wraps and grows.
 */
package com.aspose.slides.Collections.Generic;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import java.util.Comparator;
import org.junit.jupiter.api.Test;

class CollectionsTest {

    @Test
    void sortedListKeepsKeysInComparerOrderAndFindsThem() {
        // With the reverse comparer the keys are kept in descending order, so index 0 holds the
        // largest key.
        SortedList<String, Integer> list = new SortedList<String, Integer>(Comparator.reverseOrder());
        list.addItem("b", 2);
        list.addItem("d", 4);
        // set_Item inserts a key that is absent and replaces the value of a key that is present.
        // Here "d" keeps a single entry, now 40, and the count stays at three: d, b, a.
        list.set_Item("a", 1);
        list.set_Item("d", 40);
        assertEquals(3, list.size());
        assertEquals("d", list.getKeys().get_Item(0));
        assertEquals("a", list.getKeys().get_Item(2));
        assertEquals(40, list.get_Item("d"));
        // Indexes follow comparer order, so "b" sits at 1 between "d" and "a". A key that is
        // absent gives a negative result rather than throwing.
        assertEquals(1, list.indexOfKey("b"));
        assertTrue(list.indexOfKey("c") < 0);
        // indexOfValue gives a position in the same order as the keys, so reading the key list at
        // that position gives the key that owns the value.
        assertEquals("b", list.getKeys().get_Item(list.indexOfValue(2)));
    }

    @Test
    void sortedListRejectsDuplicateNullAndMissingKeysAndBadIndexes() {
        SortedList<Integer, String> list = new SortedList<Integer, String>();
        list.addItem(5, "five");
        assertThrows(ArgumentException.class, () -> list.addItem(5, "again"));
        assertThrows(ArgumentNullException.class, () -> list.addItem(null, "null"));
        assertThrows(KeyNotFoundException.class, () -> list.get_Item(6));
        // After one add only index 0 exists, so index 1 is out of range.
        assertThrows(ArgumentOutOfRangeException.class, () -> list.removeAt(1));
        // removeItemByKey reports whether anything was removed, so the second call returns false
        // instead of throwing.
        assertTrue(list.removeItemByKey(5));
        assertFalse(list.removeItemByKey(5));
    }

    @Test
    void sortedListEnumerationFailsAfterTheListChanges() {
        SortedList<Integer, String> list = new SortedList<Integer, String>();
        list.addItem(2, "two");
        list.addItem(1, "one");
        // Keys were added as 2 then 1, yet enumeration starts at 1 because the default comparer
        // sorts keys in ascending order.
        IGenericEnumerator<KeyValuePair<Integer, String>> it = list.iterator();
        assertTrue(it.hasNext());
        assertEquals(1, it.next().getKey());
        // Changing the list after the enumerator was made causes its next hasNext to throw.
        list.addItem(3, "three");
        assertThrows(InvalidOperationException.class, it::hasNext);
    }

    @Test
    void queueStaysFirstInFirstOutAcrossGrowthAndWrapAround() {
        // Capacity 4: three enqueues and two dequeues move the head forward. The next enqueues
        // then wrap past the end, and enqueuing six items in total forces the queue to grow.
        Queue<Integer> queue = new Queue<Integer>(4);
        for (int i = 0; i < 3; i++) {
            queue.enqueue(i);
        }
        assertEquals(0, queue.dequeue());
        assertEquals(1, queue.dequeue());
        for (int i = 3; i < 9; i++) {
            queue.enqueue(i);
        }
        Integer[] out = new Integer[queue.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = queue.dequeue();
        }
        // Order must survive both the wrap and the growth: 2 is left from the first batch, then 3
        // to 8 follow.
        assertArrayEquals(new Integer[] {2, 3, 4, 5, 6, 7, 8}, out);
        // On an empty queue, dequeue and peek both throw instead of returning null.
        assertThrows(InvalidOperationException.class, queue::dequeue);
        assertThrows(InvalidOperationException.class, queue::peek);
    }
}
