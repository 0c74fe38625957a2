package com.aspose.slides.internal.jshost;

import com.aspose.slides.internal.javascript.FontCollection;
import com.aspose.slides.internal.javascript.ScriptException;

import java.util.LinkedHashSet;

/**
 * Extra functions added to the prototype of a built-in script class. registerFunctions names
 * them and callFunction runs them on the receiver.
 */
public abstract class BuiltinPrototype
{
	private final LinkedHashSet<String> functions = new LinkedHashSet<String>();

	public abstract void registerFunctions();

	/**
	 * The name of the built-in class whose prototype is extended, such as "String".
	 */
	public abstract String getClassName();

	/**
	 * Runs the named function on self. The base knows no functions.
	 */
	protected FontCollection callFunction(String name, FontCollection self, FontCollection[] arguments)
	{
		throw new ScriptException("unknown function");
	}

	protected final void addFunction(String name)
	{
		functions.add(name);
	}

	public final boolean hasFunction(String name)
	{
		return functions.contains(name);
	}

	protected final FontCollection createString(String value)
	{
		return new FontCollection(value);
	}
}
