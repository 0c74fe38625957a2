/*
 * Checks WeightedCache eviction under a total weight limit of 10. Oldest entries are dropped until
 * the total fits, but the entry just added is kept even when it alone exceeds the limit. Reading
 * an entry counts as a use, so a read moves it out of the way of eviction.
 */
package com.aspose.slides.internal.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WeightedCacheTest {

    private static final class Item implements WeightedValue {
        private final long weight;

        Item(long weight) {
            this.weight = weight;
        }

        @Override
        public long getWeight() {
            return weight;
        }
    }

    /**
     * Sleeps between calls so each put or read gets a distinct moment; the eviction order asserted
     * below relies on that spacing.
     */
    private static void pause() throws InterruptedException {
        Thread.sleep(20);
    }

    @Test
    void oldestEntriesGoUntilTheWeightFitsButOneAlwaysStays() throws InterruptedException {
        WeightedCache<String, Item> cache = new WeightedCache<>(String.class, Item.class, 10);
        cache.put("a", new Item(4));
        pause();
        cache.put("b", new Item(5));
        pause();
        assertEquals(9, cache.getTotalWeight());
        // a(4)+b(5)=9, and adding c(6) makes 15. Dropping a leaves 11, still over, so b goes too
        // and only c remains.
        cache.put("c", new Item(6));
        assertEquals(1, cache.size());
        assertTrue(cache.containsKey("c"));

        pause();
        // d alone weighs 50, above the limit, yet it is kept while c is removed, so the newest
        // entry is not evicted.
        cache.put("d", new Item(50));
        assertEquals(1, cache.size());
        assertTrue(cache.containsKey("d"));
        assertEquals(50, cache.getTotalWeight());

        WeightedCache<String, Item> read = new WeightedCache<>(String.class, Item.class, 10);
        read.put("a", new Item(4));
        pause();
        read.put("b", new Item(5));
        pause();
        // Reading a refreshes it, so when c(3) lifts the total to 12 the least recently used b is
        // dropped, leaving 4+3=7.
        read.tryGet("a", new Item[1]);
        pause();
        read.put("c", new Item(3));
        assertTrue(read.containsKey("a"));
        assertFalse(read.containsKey("b"));
        assertEquals(7, read.getTotalWeight());
    }
}
