/*
 * Tests the generic List for index bounds, binary search results, sorting with and without a
 * comparer, and enumerators that fail once the list changes. Also tests range operations,
 * including inserting a list into itself, and a read-only view that tracks the list.
 */
package com.aspose.slides.Collections.Generic;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import java.util.Comparator;
import org.junit.jupiter.api.Test;

class ListTest {

    /**
     * Builds a list by appending the values in order.
     */
    private static List<Integer> of(Integer... values) {
        List<Integer> list = new List<Integer>();
        for (Integer v : values) {
            list.addItem(v);
        }
        return list;
    }

    @Test
    void indexesOutsideTheListThrowButInsertAtTheEndAppends() {
        List<Integer> list = of(1, 2, 3);
        assertThrows(ArgumentOutOfRangeException.class, () -> list.get_Item(-1));
        // Valid indexes run from 0 to size - 1, so index 3 of a three-element list is out of range
        // for reads, writes and removals.
        assertThrows(ArgumentOutOfRangeException.class, () -> list.get_Item(3));
        assertThrows(ArgumentOutOfRangeException.class, () -> list.set_Item(3, 9));
        assertThrows(ArgumentOutOfRangeException.class, () -> list.removeAt(-1));
        assertThrows(ArgumentOutOfRangeException.class, () -> list.removeAt(3));
        // insertItem accepts index == size, which appends; only index 4 and above are rejected.
        assertThrows(ArgumentOutOfRangeException.class, () -> list.insertItem(4, 9));
        list.insertItem(3, 4);
        list.insertItem(0, 0);
        // After the two inserts the list is 0, 1, 2, 3, 4, so removing index 2 leaves 0, 1, 3, 4.
        list.removeAt(2);
        assertArrayEquals(new Integer[] {0, 1, 3, 4}, list.toArray(new Integer[0]));
    }

    @Test
    void binarySearchGivesTheComplementOfTheInsertionPointWhenAbsent() {
        List<Integer> list = of(10, 20, 30);
        assertEquals(1, list.binarySearch(20));
        // When the value is absent, the result is the bitwise complement of the index where it
        // would go. 5 would go at 0, so the result is ~0 = -1.
        assertEquals(~0, list.binarySearch(5));
        // 25 falls between 20 (index 1) and 30 (index 2), giving ~2 = -3. A value above every
        // element gives ~size, here ~3.
        assertEquals(~2, list.binarySearch(25));
        assertEquals(~3, list.binarySearch(40));
    }

    @Test
    void sortUsesTheComparerAndRejectsElementsWithoutOrder() {
        List<Integer> numbers = of(3, 1, 2);
        // Without a comparer the elements' natural order is used.
        numbers.sort();
        assertArrayEquals(new Integer[] {1, 2, 3}, numbers.toArray(new Integer[0]));
        numbers.sort(Comparator.reverseOrder());
        assertArrayEquals(new Integer[] {3, 2, 1}, numbers.toArray(new Integer[0]));
        List<Object> plain = new List<Object>();
        plain.addItem(new Object());
        plain.addItem(new Object());
        // Plain Object instances have no natural order, so sorting without a comparer throws
        // InvalidOperationException.
        assertThrows(InvalidOperationException.class, plain::sort);
    }

    @Test
    void changingTheListDuringEnumerationMakesHasNextThrow() {
        List<Integer> list = of(1, 2);
        IGenericEnumerator<Integer> it = list.iterator();
        assertTrue(it.hasNext());
        assertEquals(1, it.next());
        list.addItem(3);
        assertThrows(InvalidOperationException.class, it::hasNext);
        IGenericEnumerator<Integer> replaced = list.iterator();
        list.set_Item(0, 5);
        // Replacing an element in place counts as a change too, not only adding or removing.
        assertThrows(InvalidOperationException.class, replaced::hasNext);
        // iteratorJava enumerators follow the same rule when the list changes.
        IGenericEnumerator<Integer> javaStyle = list.iteratorJava();
        list.removeAt(0);
        assertThrows(InvalidOperationException.class, javaStyle::hasNext);
    }

    @Test
    void rangeOperationsCheckBoundsAndTheListCanBeInsertedIntoItself() {
        List<Integer> list = of(1, 2, 3);
        // Inserting the list into itself at index 1 must use its contents as they were before the
        // insert: 1, then 1, 2, 3, then the original 2, 3.
        list.insertRange(1, list);
        assertArrayEquals(new Integer[] {1, 1, 2, 3, 2, 3}, list.toArray(new Integer[0]));
        // Removes the three elements at indexes 1 to 3, which are the inserted copy, leaving 1, 2,
        // 3.
        list.removeRange(1, 3);
        assertArrayEquals(new Integer[] {1, 2, 3}, list.toArray(new Integer[0]));
        assertArrayEquals(new Integer[] {2, 3}, list.getRange(1, 2).toArray(new Integer[0]));
        // Index 2 and count 2 are each valid, but together they reach past the three elements, so
        // an ArgumentException is thrown rather than an out-of-range one.
        assertThrows(ArgumentException.class, () -> list.getRange(2, 2));
        assertThrows(ArgumentOutOfRangeException.class, () -> list.removeRange(-1, 1));
        // The read-only view reflects later changes to the list (its size becomes 4) but throws on
        // any write made through it.
        IGenericList<Integer> view = list.asReadOnly();
        list.addItem(4);
        assertEquals(4, view.size());
        assertThrows(NotSupportedException.class, () -> view.set_Item(0, 9));
    }
}
