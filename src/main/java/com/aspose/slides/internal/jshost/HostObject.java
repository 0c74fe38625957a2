package com.aspose.slides.internal.jshost;

import com.aspose.slides.internal.javascript.FontCollection;
import com.aspose.slides.internal.javascript.ScriptException;
import com.aspose.slides.ms.System.ReflectType;

import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Binds a host type to script: initialize names the methods and properties that script may use,
 * and invokeMethod runs them on the wrapped target. A property is read through the method named
 * "get_" and the property name.
 */
public abstract class HostObject
{
	private final LinkedHashSet<String> methods = new LinkedHashSet<String>();
	private final HashMap<String, Integer> properties = new HashMap<String, Integer>();

	/**
	 * Registers the methods and properties; called once before the binding is used.
	 */
	public abstract void initialize();

	/**
	 * The type of the host objects this binding wraps.
	 */
	public abstract ReflectType getHostType();

	/**
	 * The type whose binding supplies the members this one lacks, or null when there is none.
	 */
	protected ReflectType getBaseType()
	{
		return null;
	}

	/**
	 * Runs the named method or property getter on self. The base knows no names.
	 */
	protected FontCollection invokeMethod(String name, FontCollection self, FontCollection[] arguments)
	{
		throw new ScriptException("unknown function");
	}

	protected final void addMethod(String name)
	{
		methods.add(name);
	}

	/**
	 * Registers a property with its flags; the flags of an existing property are replaced.
	 */
	protected final void addProperty(String name, int flags)
	{
		properties.put(name, flags);
	}

	public final boolean hasMethod(String name)
	{
		return methods.contains(name);
	}

	public final boolean hasProperty(String name)
	{
		return properties.containsKey(name);
	}

	/**
	 * Wraps a host object for script as the given host type. Null becomes undefined.
	 */
	protected FontCollection wrap(Object value, ReflectType type)
	{
		return value == null ? undefinedValue() : new FontCollection(value);
	}

	/**
	 * Wraps a value whose type is not known in advance, as its own runtime type.
	 */
	protected FontCollection wrapObject(Object value)
	{
		return value == null ? undefinedValue() : new FontCollection(value);
	}

	protected final FontCollection undefinedValue()
	{
		return new FontCollection(null);
	}

	protected final FontCollection toStringValue(String value)
	{
		return new FontCollection(value);
	}

	protected final FontCollection toBooleanValue(boolean value)
	{
		return new FontCollection(Boolean.valueOf(value));
	}

	/**
	 * Script numbers are doubles, so the value is stored as one.
	 */
	protected final FontCollection toNumberValue(double value)
	{
		return new FontCollection(Double.valueOf(value));
	}
}
