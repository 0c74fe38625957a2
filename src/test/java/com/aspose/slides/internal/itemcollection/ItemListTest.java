/*
 * Checks that ItemList lookups and removals compare by equals, and that a removal takes out only
 * the first match.
 */
package com.aspose.slides.internal.itemcollection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ItemListTest {

    @Test
    void lookupsCompareByEqualsAndRemoveTheFirstMatchOnly() {
        ItemList<String> list = new ItemList<>();
        list.addElement("a");
        list.addElement(new String("a"));
        list.addElement("b");
        assertTrue(list.containsElement(new String("b")));
        // The list holds two equal "a" entries. One removal leaves the other, so the size drops
        // from 3 to 2.
        assertTrue(list.removeElement(new String("a")));
        assertEquals(2, list.size());
        assertTrue(list.containsElement("a"));
        assertTrue(list.removeItem("a"));
        assertFalse(list.containsItem("a"));
        assertFalse(list.removeElement("z"));
        assertEquals(1, list.size());
    }
}
