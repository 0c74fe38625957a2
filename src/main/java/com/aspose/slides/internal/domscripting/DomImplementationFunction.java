/*
 * Lets scripts call four DOM implementation methods on a wrapped DomImplementation. Each call is
 * matched by name and its argument count is checked exactly. Arguments are turned into strings or
 * unwrapped host objects, and the result is wrapped back for the script with the reflected type
 * scripts should see.
 */
package com.aspose.slides.internal.domscripting;

import com.aspose.slides.internal.javascript.FontCollection;
import com.aspose.slides.internal.javascript.ScriptException;
import com.aspose.slides.internal.jshost.HostObject;
import com.aspose.slides.internal.dom.DocumentTypeNode;
import com.aspose.slides.internal.dom.DomImplementation;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ReflectType;

public class DomImplementationFunction extends HostObject
{
	private static final ReflectType typeInfo;
	static
	{
		typeInfo = TypeCasts.getTypeInfo(DomImplementation.class);
	}

	private static final AttributeNameTable implementationMethodNames;
	static
	{
		// Order matters because indexOf gives the case number in invokeMethod; for example,
		// "createDocument" is case 2.
		implementationMethodNames = new AttributeNameTable("hasFeature", "createDocumentType", "createDocument", "getFeature");
	}

	@Override
	public void initialize()
	{
		addMethod("hasFeature");
		addMethod("createDocumentType");
		addMethod("createDocument");
		addMethod("getFeature");
	}

	@Override
	public ReflectType getHostType()
	{
		return typeInfo;
	}

	@Override
	protected FontCollection invokeMethod(String name, FontCollection self, FontCollection[] arguments)
	{
		DomImplementation impl = (DomImplementation)self.getTarget();
		switch (implementationMethodNames.indexOf(name))
		{
		case 0:
			// Counts must match exactly, so hasFeature with only a feature name throws instead of
			// defaulting the version.
			if (arguments.length != 2)
				throw new ScriptException("invalid arguments count.");

			return toBooleanValue(impl.supports(arguments[0].toString(), arguments[1].toString()));
		case 1:
			if (arguments.length != 3)
				throw new ScriptException("invalid arguments count.");

			// The new node is wrapped as DocumentTypeNode, so scripts can pass it straight back as
			// the third argument of createDocument.
			return wrap(impl.createDocumentType(arguments[0].toString(), arguments[1].toString(), arguments[2].toString()), TypeCasts.getTypeInfo(DocumentTypeNode.class));
		case 2:
			if (arguments.length != 3)
				throw new ScriptException("invalid arguments count.");

			// The third argument must wrap a DocumentTypeNode; otherwise the cast throws
			// ClassCastException rather than a ScriptException.
			return wrap(impl.createDocument(arguments[0].toString(), arguments[1].toString(), (DocumentTypeNode)arguments[2].unwrap()), TypeCasts.getTypeInfo(XmlDocument2.class));
		case 3:
			if (arguments.length != 2)
				throw new ScriptException("invalid arguments count.");

			// The feature object's type is not fixed, so it goes through wrapObject instead of
			// wrap with an explicit type.
			return wrapObject(impl.getFeature(arguments[0].toString(), arguments[1].toString()));
		default:
			throw new ScriptException("unknown function");
		}
	}
}
