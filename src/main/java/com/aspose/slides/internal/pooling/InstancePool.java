package com.aspose.slides.internal.pooling;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps one shared instance per distinct value (by equals and hashCode), so that equal immutable
 * objects can be replaced by a single copy. Instances no longer used elsewhere are dropped.
 */
public final class InstancePool {
    private final Map<Object, WeakReference<Object>> instances = new WeakHashMap<Object, WeakReference<Object>>();

    /**
     * Returns the pooled instance equal to obj, adding obj when there is none yet. Null gives
     * null.
     */
    public Object intern(Object obj) {
        if (obj == null) return null;
        synchronized (instances) {
            WeakReference<Object> ref = instances.get(obj);
            Object pooled = ref == null ? null : ref.get();
            if (pooled != null) return pooled;
            instances.put(obj, new WeakReference<Object>(obj));
            return obj;
        }
    }
}
