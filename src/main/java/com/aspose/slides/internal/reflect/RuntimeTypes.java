/*
 * Caches RuntimeType instances in a static map keyed by Class, so repeated lookups for a class
 * return the same object. The lookup and the insert both run under the map's own lock.
 */
package com.aspose.slides.internal.reflect;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ReflectType;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one RuntimeType per class, created on first request.
 */
public final class RuntimeTypes
{

  private static final Map<Class<?>, ReflectType> typeCache = new HashMap<>();

  public static ReflectType getRuntimeType(Class<?> aClass)
  {

    if (aClass == null)
    {
      throw new ArgumentNullException("aClass", "Class should be not null");
    }

    int classHash = aClass.hashCode();

    // Doing the lookup and the insert under one lock stops two threads from creating two instances
    // for the same class.
    synchronized (typeCache)
    {
      ReflectType result = typeCache.get(aClass);

      if (result != null)
      {
        return result;
      }

      result = new RuntimeType(aClass);
      // Entries are never removed, so the map keeps every class it has seen.
      typeCache.put(aClass, result);

      return result;
    }
  }

}
