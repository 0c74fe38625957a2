/*
 * Assigns int ids to objects and maps them back, holding each object only through a WeakReference
 * so registering it does not keep it alive. All map access runs under one lock. Ids come from a
 * wrapping counter that skips ids still in use. Entries for collected objects are dropped on
 * lookup or by a sweep during insertion.
 */
package com.aspose.slides.internal.handles;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class ObjectRegistry {

    /**
     * Maps id to weak reference; HashMap is not thread-safe, so each access here happens under
     * lock.
     */
    private static final HashMap<Integer, WeakReference<Object>> handles = new HashMap<>();
    private static final Object lock = new Object();
    private static int idCounter = 0;
    private static BigInteger registrationCount = BigInteger.ZERO;
    private static long lastPurgeTime = 0;

    private static boolean shouldPurge() {
        // Sweeps only when there are more than 100 entries and more than 100 ms have passed since
        // the last sweep, so small registries never sweep.
        return handles.size() > 100 &&
                System.currentTimeMillis() - lastPurgeTime > 100;
    }

    private static void purgeDeadEntries() {
        // Dead keys are gathered first and removed afterwards, because removing from the HashMap
        // while iterating its entry set would throw ConcurrentModificationException.
        ArrayList<Integer> deadHandles = new ArrayList<>();

        for (Map.Entry<Integer, WeakReference<Object>> entry : handles.entrySet()) {
            if (entry.getValue().get() == null) {
                deadHandles.add(entry.getKey());
            }
        }

        for (Integer key : deadHandles) {
            handles.remove(key);
        }
        lastPurgeTime = System.currentTimeMillis();
    }

    private static Integer insert(WeakReference<Object> reference) {
        synchronized (lock) {
            if (shouldPurge()) {
                purgeDeadEntries();
            }

            Integer id;
            // Skips ids still held, so after the counter wraps it cannot overwrite a live entry.
            do {
                id = nextId();
            } while (handles.containsKey(id));
            handles.put(id, reference);
            registrationCount = registrationCount.add(BigInteger.ONE);
            return id;
        }
    }

    private static int nextId() {
        // Ids start at 1 and run up to Integer.MAX_VALUE, then the counter yields 0 and continues
        // 1, 2 and so on.
        if (idCounter == Integer.MAX_VALUE) {
            idCounter = 0;
        }
        else {
            idCounter++;
        }
        return idCounter;
    }

    public static int registerObject(Object data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        return insert(new WeakReference<Object>(data));
    }

    public static Object lookup(int id) {
        synchronized (lock) {
            final WeakReference reference = handles.get(id);
            if (reference == null) {
                return null;
            }

            final Object target = reference.get();
            // An entry whose object was collected is removed here and returns null, the same as an
            // unknown id.
            if (target == null) {
                handles.remove(id);
            }
            return target;
        }
    }

    public static void unregister(Integer id) {
        synchronized (lock) {
            handles.remove(id);
        }
    }

}
