/*
 * Exposes an Entity to scripts as an object with six read-only string properties. initialize
 * registers the properties, and getHostType and getBaseType give the reflected host type and the
 * ElementContext type it builds on. invokeMethod answers each read by calling the matching getter
 * on the target and converting the result to a script string.
 */
package com.aspose.slides.internal.domscripting;

import com.aspose.slides.internal.javascript.FontCollection;
import com.aspose.slides.internal.javascript.ScriptException;
import com.aspose.slides.internal.jshost.HostObject;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.dom.Entity;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ReflectType;

public class DocumentTypeFunction extends HostObject
{
	private static final ReflectType typeInfo;
	static
	{
		typeInfo = TypeCasts.getTypeInfo(Entity.class);
	}

	private static final AttributeNameTable documentTypeMethodNames;
	static
	{
		// The position of each name is its case label in invokeMethod, so inserting a name shifts
		// every later case; these get_ forms pair with the bare names passed to addProperty.
		documentTypeMethodNames =
				new AttributeNameTable(
					"get_publicId",
					"get_systemId",
					"get_notationName",
					"get_inputEncoding",
					"get_xmlEncoding",
					"get_xmlVersion");
	}

	@Override
	public void initialize()
	{
		addProperty("publicId", 1);
		addProperty("systemId", 1);
		addProperty("notationName", 1);
		addProperty("inputEncoding", 1);
		addProperty("xmlEncoding", 1);
		addProperty("xmlVersion", 1);
	}

	@Override
	public ReflectType getHostType()
	{
		return typeInfo;
	}
	@Override
	protected ReflectType getBaseType()
	{
		return TypeCasts.getTypeInfo(ElementContext.class);
	}

	@Override
	protected FontCollection invokeMethod(String name, FontCollection self, FontCollection[] arguments)
	{
		// The target is cast without a check, so this object must only be bound to Entity
		// instances.
		Entity doctype = (Entity)self.getTarget();
		switch (documentTypeMethodNames.indexOf(name))
		{
		case 0: return toStringValue(doctype.getPublicId());
		case 1: return toStringValue(doctype.getSystemId());
		case 2: return toStringValue(doctype.getNotationName());
		case 3: return toStringValue(doctype.getInputEncoding());
		case 4: return toStringValue(doctype.getXmlEncoding());
		case 5: return toStringValue(doctype.getXmlVersion());
			default:
				// Any name missing from the table ends here as a script error rather than
				// returning undefined.
				throw new ScriptException("unknown function");
		}
	}
}
