/*
 * Binds element-style DOM operations on a Document target to script calls and property reads.
 * initialize registers eighteen methods and seven read-only properties. invokeMethod maps the
 * called name to its position in the name table, checks the argument count, converts arguments
 * with toString, toBoolean or unwrap, and calls the matching member of the target. Results come
 * back as strings, booleans, numbers or wrapped host objects; operations that only change the
 * target return undefined.
 */
package com.aspose.slides.internal.domscripting;

import com.aspose.slides.internal.javascript.FontCollection;
import com.aspose.slides.internal.javascript.ScriptException;
import com.aspose.slides.internal.jshost.HostObject;
import com.aspose.slides.internal.dom.Attr;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.dom.NodeCollection;
import com.aspose.slides.internal.domapi.NodeList;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.domapi.DocumentNode;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.ReflectType;

public class ElementFunction extends HostObject
{
	private static final ReflectType typeInfo;
	static
	{
		typeInfo = TypeCasts.getTypeInfo(Document.class);
	}

	private static final AttributeNameTable elementMethodNames;
	static
	{
		// Case numbers in invokeMethod follow this order, so an insertion shifts every later case;
		// property reads use the get_ forms, while initialize registers the bare property names.
		elementMethodNames =
				new AttributeNameTable(
					"get_tagName",
					"getAttribute",
					"setAttribute",
					"removeAttribute",
					"getAttributeNode",
					"setAttributeNode",
					"removeAttributeNode",
					"getElementsByTagName",
					"getAttributeNS",
					"setAttributeNS",
					"removeAttributeNS",
					"getAttributeNodeNS",
					"setAttributeNodeNS",
					"getElementsByTagNameNS",
					"hasAttribute",
					"hasAttributeNS",
					"get_schemaTypeInfo",
					"setIdAttribute",
					"setIdAttributeNS",
					"setIdAttributeNode",
					"get_firstElementChild",
					"get_lastElementChild",
					"get_previousElementSibling",
					"get_nextElementSibling",
					"get_childElementCount");
	}

	@Override
	public void initialize()
	{
		addMethod("getAttribute");
		addMethod("setAttribute");
		addMethod("removeAttribute");
		addMethod("getAttributeNode");
		addMethod("setAttributeNode");
		addMethod("removeAttributeNode");
		addMethod("getElementsByTagName");

		addMethod("getAttributeNS");
		addMethod("setAttributeNS");
		addMethod("removeAttributeNS");
		addMethod("getAttributeNodeNS");
		addMethod("setAttributeNodeNS");
		addMethod("getElementsByTagNameNS");
		addMethod("hasAttribute");
		addMethod("hasAttributeNS");
		addMethod("setIdAttribute");
		addMethod("setIdAttributeNS");
		addMethod("setIdAttributeNode");
		addProperty("tagName", 1);
		addProperty("schemaTypeInfo", 1);
		addProperty("firstElementChild", 1);
		addProperty("lastElementChild", 1);
		addProperty("previousElementSibling", 1);
		addProperty("nextElementSibling", 1);
		addProperty("childElementCount", 1);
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
		// The cast is unchecked; the Document type info above is what ties this host object to
		// Document targets.
		Document doc = (Document)self.getTarget();
		switch (elementMethodNames.indexOf(name))
		{
		case 0: return toStringValue(doc.getTagName());
		case 1:
			// Every method case checks an exact count, so optional or extra arguments are not
			// accepted; getAttribute with two arguments throws.
			if (arguments.length != 1)
				throw new ScriptException("invalid arguments count.");

			return toStringValue(doc.getAttribute(arguments[0].toString()));
		case 2:
			if (arguments.length != 2)
				throw new ScriptException("invalid arguments count.");

			// Setters leave the switch through break and return undefined at the end, matching DOM
			// methods that return nothing.
			doc.setAttribute(arguments[0].toString(), arguments[1].toString());
			break;
		case 3:
			if (arguments.length != 1)
				throw new ScriptException("invalid arguments count.");

			doc.removeAttribute(arguments[0].toString());
			break;
		case 4:
			if (arguments.length != 1)
				throw new ScriptException("invalid arguments count.");

			return wrap(doc.getAttributeNode(arguments[0].toString()), TypeCasts.getTypeInfo(Attr.class));
		case 5:
			if (arguments.length != 1)
				throw new ScriptException("invalid arguments count.");

			// The argument is unwrapped and then cast, so it must be a wrapped Attr; a plain
			// script string fails with ClassCastException.
			return wrap(doc.setAttributeNode((Attr)arguments[0].unwrap()), TypeCasts.getTypeInfo(Attr.class));
		case 6:
			if (arguments.length != 1)
				throw new ScriptException("invalid arguments count.");

			return wrap(doc.addAttributeNode((Attr)arguments[0].unwrap()), TypeCasts.getTypeInfo(Attr.class));
		case 7:
			if (arguments.length != 1)
				throw new ScriptException("invalid arguments count.");

			// The list is wrapped with the same reflected NodeList type that NodeListFunction
			// reports as its host type.
			return wrap(doc.getElementsByTagName(arguments[0].toString()), TypeCasts.getTypeInfo(NodeList.class));
		case 8:
			if (arguments.length != 2)
				throw new ScriptException("invalid arguments count.");

			return toStringValue(doc.getAttributeNS(arguments[0].toString(), arguments[1].toString()));
		case 9:
			if (arguments.length != 3)
				throw new ScriptException("invalid arguments count.");

			doc.setAttributeNS(arguments[0].toString(), arguments[1].toString(), arguments[2].toString());
			break;
		case 10:
			if (arguments.length != 2)
				throw new ScriptException("invalid arguments count.");

			doc.removeAttributeNS(arguments[0].toString(), arguments[1].toString());
			break;
		case 11:
			if (arguments.length != 2)
				throw new ScriptException("invalid arguments count.");

			return wrap(doc.getAttributeNodeNS(arguments[0].toString(), arguments[1].toString()), TypeCasts.getTypeInfo(Attr.class));
		case 12:
			if (arguments.length != 1)
				throw new ScriptException("invalid arguments count.");

			return wrap(doc.removeAttributeNode((Attr)arguments[0].unwrap()), TypeCasts.getTypeInfo(Attr.class));
		case 13:
			if (arguments.length != 2)
				throw new ScriptException("invalid arguments count.");

			if (arguments.length != 2)
				throw new ScriptException("invalid arguments count.");

			return wrap(doc.getElementsByTagNameNS(arguments[0].toString(), arguments[1].toString()), TypeCasts.getTypeInfo(NodeList.class));
		case 14:
			if (arguments.length != 1)
				throw new ScriptException("invalid arguments count.");

			return toBooleanValue(doc.hasAttribute(arguments[0].toString()));
		case 15:
			if (arguments.length != 2)
				throw new ScriptException("invalid arguments count.");

			return toBooleanValue(doc.hasAttributeNS(arguments[0].toString(), arguments[1].toString()));
		// Read as a property with no argument check; the result is wrapped under the
		// NodeCollection type.
		case 16: return wrap(doc.getSchemaTypeInfo(), TypeCasts.getTypeInfo(NodeCollection.class));

		case 17:
			if (arguments.length != 2)
				throw new ScriptException("invalid arguments count.");

			// The second argument is converted with toBoolean and gives the DOM isId flag.
			doc.setIdAttribute(arguments[0].toString(), arguments[1].toBoolean());
			break;
		case 18:
			if (arguments.length != 3)
				throw new ScriptException("invalid arguments count.");

			doc.setIdAttributeNS(arguments[0].toString(), arguments[1].toString(), arguments[2].toBoolean());
			break;
		case 19:
			if (arguments.length != 2)
				throw new ScriptException("invalid arguments count.");

			doc.setIdAttributeNode((Attr)arguments[0].unwrap(), arguments[1].toBoolean());
			break;
		case 20:
			{
				// A null result means there is no such element, so scripts get undefined instead
				// of a wrapped null. A found node is wrapped with its runtime type, so the members
				// of its actual subtype are visible.
				final DocumentNode child = doc.getFirstElementChild();
				if (child == null)
					return undefinedValue();

				return wrap(child, ObjectUtil.typeOf(child));
			}
		case 21:
			{
				final DocumentNode child = doc.getLastElementChild();
				if (child == null)
					return undefinedValue();

				return wrap(child, ObjectUtil.typeOf(child));
			}
		case 22:
			{
				final DocumentNode child = doc.getPreviousElementSibling();
				if (child == null)
					return undefinedValue();

				return wrap(child, ObjectUtil.typeOf(child));
			}
		case 23:
			{
				final DocumentNode child = doc.getNextElementSibling();
				if (child == null)
					return undefinedValue();

				return wrap(child, ObjectUtil.typeOf(child));
			}
		// The count is returned as a script number.
		case 24: return toNumberValue(doc.getChildElementCount());

			default:
				throw new ScriptException("unknown function");
		}

		// Reached only by the cases that change the target and break out of the switch.
		return undefinedValue();
	}
}
