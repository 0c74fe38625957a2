package com.aspose.slides.internal.lookup;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Finds the implementations of a service that are registered on the class path
 * (META-INF/services), as java.util.ServiceLoader does.
 */
public final class ServiceLookup {
    private ServiceLookup() {
    }

    /**
     * A new instance of each registered implementation, in the order they are found.
     */
    public static <T> Iterator<T> getInstances(Class<T> service) {
        return ServiceLoader.load(service).iterator();
    }
}
