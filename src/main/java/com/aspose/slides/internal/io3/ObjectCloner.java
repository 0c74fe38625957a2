/*
 * Deep copying is a depth-first walk in which copy recurses through array elements and instance
 * fields. All recursion shares one identity map from each source object to its copy. Each copy is
 * put in the map before its contents are filled, so cycles and shared references end at the
 * existing copy.
 */
package com.aspose.slides.internal.io3;

import com.aspose.slides.exceptions.ArgumentException;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.IdentityHashMap;

/**
 * Makes deep copies of plain data objects: every array and every object reachable through
 * instance fields is copied, strings, boxed primitives and enums are shared, and an object
 * reached twice is copied once. The copied classes need a constructor without parameters.
 */
public final class ObjectCloner
{
	private ObjectCloner()
	{
	}

	public static Object deepCopy(Object source)
	{
		return copy(source, new IdentityHashMap<Object, Object>());
	}

	private static Object copy(Object source, IdentityHashMap<Object, Object> copies)
	{
		if (source == null || isShared(source.getClass()))
		{
			return source;
		}
		// The lookup is by identity, so objects that are equal but distinct still get separate
		// copies.
		Object done = copies.get(source);
		if (done != null)
		{
			return done;
		}
		Class<?> type = source.getClass();
		if (type.isArray())
		{
			int length = Array.getLength(source);
			Object target = Array.newInstance(type.getComponentType(), length);
			// Registering the empty array before filling it means an array that holds itself maps
			// to this target instead of recursing forever.
			copies.put(source, target);
			if (type.getComponentType().isPrimitive())
			{
				System.arraycopy(source, 0, target, 0, length);
			}
			else
			{
				for (int i = 0; i < length; i++)
				{
					Array.set(target, i, copy(Array.get(source, i), copies));
				}
			}
			return target;
		}
		Object target = newInstance(type);
		copies.put(source, target);
		// getDeclaredFields lists only one class's own fields, so the loop climbs the superclass
		// chain to copy inherited ones.
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass())
		{
			for (Field field : c.getDeclaredFields())
			{
				if (Modifier.isStatic(field.getModifiers()))
				{
					continue;
				}
				try
				{
					field.setAccessible(true);
					Object value = field.get(source);
					// Primitive fields come back boxed and are stored as values; reference fields
					// are copied recursively.
					field.set(target, field.getType().isPrimitive() ? value : copy(value, copies));
				}
				catch (IllegalAccessException e)
				{
					throw new ArgumentException("Cannot copy field " + field.getName() + " of " + type.getName(), e);
				}
			}
		}
		return target;
	}

	private static boolean isShared(Class<?> type)
	{
		return type == String.class || type.isEnum() || Number.class.isAssignableFrom(type)
				|| type == Boolean.class || type == Character.class || type == Class.class;
	}

	private static Object newInstance(Class<?> type)
	{
		try
		{
			// Any parameterless constructor is used, whatever its access; fields it sets are then
			// overwritten from the source.
			Constructor<?> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new ArgumentException("Cannot create a copy of " + type.getName(), e);
		}
	}
}
