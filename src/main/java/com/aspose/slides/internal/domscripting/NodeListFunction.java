/*
 * Exposes a NodeList to scripts through an item method and a read-only length property.
 * invokeMethod casts the target to NodeList, converts item's single argument with toInt32 and
 * wraps the result; length is returned as a script number.
 */
package com.aspose.slides.internal.domscripting;

import com.aspose.slides.internal.javascript.FontCollection;
import com.aspose.slides.internal.javascript.ScriptException;
import com.aspose.slides.internal.jshost.HostObject;
import com.aspose.slides.internal.dom.DomImplementation;
import com.aspose.slides.internal.domapi.NodeList;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ReflectType;

/**
 * The target is a NodeList, and its items are wrapped as DomImplementation objects.
 */
public class NodeListFunction extends HostObject
{
	private static final ReflectType typeInfo;
	static
	{
		typeInfo = TypeCasts.getTypeInfo(NodeList.class);
	}

	private static final AttributeNameTable nodeListMethodNames;
	static
	{
		// Index 0 is item and index 1 is the length read under its get_ name.
		nodeListMethodNames = new AttributeNameTable("item", "get_length");
	}

	@Override
	public void initialize()
	{
		addMethod("item");
		addProperty("length", 1);
	}

	@Override
	public ReflectType getHostType()
	{
		return typeInfo;
	}

	@Override
	protected FontCollection invokeMethod(String name, FontCollection self, FontCollection[] arguments)
	{
		NodeList nodeList = (NodeList)self.getTarget();
		switch (nodeListMethodNames.indexOf(name))
		{
		case 0:
			if (arguments.length != 1)
				throw new ScriptException("invalid arguments count.");

			// Exactly one argument is required. It is converted with toInt32 before NodeList.item
			// is called, and whatever item returns is passed to wrap.
			return wrap(nodeList.item(arguments[0].toInt32()), TypeCasts.getTypeInfo(DomImplementation.class));
		case 1: return toNumberValue(nodeList.getLength());
		default:
			throw new ScriptException("unknown function");
		}
	}
}
