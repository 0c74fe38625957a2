/*
 * Holds one when element: eleven attributes and an ordered list of child elements of nine kinds.
 * reset sets attribute defaults and creates the child list, which parseElement and addChildNode
 * append to, so the list must exist before either runs. Children are stored as NamedValue pairs of
 * element name and parsed object; writeElement uses the name to choose the cast back to the
 * concrete type. Attributes are written only when they differ from their reset defaults, except
 * func, op and val, which are always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class WhenElementData extends ElementBase3
{
	public static abstract class Setter extends
		com.aspose.slides.ms.System.DelegateBase
	{
	}

	public static abstract class Adder extends
		com.aspose.slides.ms.System.DelegateBase
	{
	}

	private String name;

	private String axis;

	private String ptType;

	private String hideLastTrans;

	private String st;

	private String cnt;

	private String step;

	/**
	 * Integer code produced by FuncTypeMapper.parse and turned back into text by
	 * FuncTypeMapper.format when written.
	 */
	private int func;

	private String arg;

	/**
	 * Integer code produced by OpTypeMapper.parse and turned back into text by OpTypeMapper.format
	 * when written.
	 */
	private int op;

	private String val;

	/**
	 * Keeps children in document order, and duplicates of a kind are allowed, unlike the
	 * single-valued fields in the other element classes.
	 */
	private List<NamedValue> children;

	private NamedValue.Factory addChildNodeDelegate;

	/**
	 * Indexes 0 to 8 are child element names and 9 to 19 are attribute names; the case numbers in
	 * parseElement, readAttribute, writeElement and addChildNode all depend on this order.
	 */
	private static final AttributeNameTable NAME_TABLE = new AttributeNameTable(
		"alg",
		"shape",
		"presOf",
		"constrLst",
		"ruleLst",
		"forEach",
		"layoutNode",
		"choose",
		"extLst",
		"name",
		"axis",
		"ptType",
		"hideLastTrans",
		"st",
		"cnt",
		"step",
		"func",
		"arg",
		"op",
		"val");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName;
		boolean skipped;

		elementName = reader.getLocalName();
		// Attributes are read before any children so the element node is in place for the
		// empty-element check.
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		skipped = false;

		// Read child nodes until the closing tag of this element is reached
		while (((skipped) && (!reader.isEof())) || (reader.read()))
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT)
			{
				if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				{
					return;
				}
			}
			else
			{
				switch (reader.getNodeType())
				{
					case XmlReader.ELEMENT:
					{
						// Each match wraps the parsed child with its element name and appends it,
						// so output order matches input order.
						switch (NAME_TABLE.indexOf(reader.getLocalName()))
						{
							case 0:
							{
								children.addItem(new NamedValue("alg", new AlgorithmElementData(reader)));

								break;
							}
							case 1:
							{
								children.addItem(new NamedValue("shape", new ShapeElementData(reader)));

								break;
							}
							case 2:
							{
								children.addItem(new NamedValue("presOf", new PresentationOfElement(reader)));

								break;
							}
							case 3:
							{
								children.addItem(new NamedValue("constrLst", new ConstraintsData(reader)));

								break;
							}
							case 4:
							{
								children.addItem(new NamedValue("ruleLst", new RuleListElement(reader)));

								break;
							}
							case 5:
							{
								children.addItem(new NamedValue("forEach", new ForEachElement(reader)));

								break;
							}
							case 6:
							{
								children.addItem(new NamedValue("layoutNode", new LayoutNodeElement(reader)));

								break;
							}
							case 7:
							{
								children.addItem(new NamedValue("choose", new ShapeRecord(reader)));

								break;
							}
							case 8:
							{
								children.addItem(new NamedValue("extLst", new ExtensionList2(reader)));

								break;
							}
							default:
								// skip() leaves the reader on the following node, and the flag
								// stops the loop condition from reading past it.
								reader.skip();
								skipped = true;

								break;
						}

						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (("xmlns".equals(reader.getName())))
			{
				continue;
			}

			if (readAttribute(reader)) { continue; }

		}

		reader.moveToElement();
		return;
	}

	/**
	 * Returns true when the attribute was stored, matching first on the local name and then on the
	 * name from qualifiedName. func and op are converted to integer codes; every other attribute
	 * is kept as raw text.
	 */
	private boolean readAttribute(XmlReader reader)
	{
		switch (NAME_TABLE.indexOf(reader.getLocalName()))
		{
			case 9:
			{
				{
					name = reader.getValue();
				}

				return true;
			}
			case 10:
			{
				{
					axis = reader.getValue();
				}

				return true;
			}
			case 11:
			{
				{
					ptType = reader.getValue();
				}

				return true;
			}
			case 12:
			{
				{
					hideLastTrans = reader.getValue();
				}

				return true;
			}
			case 13:
			{
				{
					st = reader.getValue();
				}

				return true;
			}
			case 14:
			{
				{
					cnt = reader.getValue();
				}

				return true;
			}
			case 15:
			{
				{
					step = reader.getValue();
				}

				return true;
			}
			case 16:
			{
				{
					func = FuncTypeMapper.parse(reader.getValue());
				}

				return true;
			}
			case 17:
			{
				{
					arg = reader.getValue();
				}

				return true;
			}
			case 18:
			{
				{
					op = OpTypeMapper.parse(reader.getValue());
				}

				return true;
			}
			case 19:
			{
				{
					val = reader.getValue();
				}

				return true;
			}
			default:
				break;
		}
		// Reached only when the local name matched no attribute; it retries the same cases with
		// the qualified form of the name.
		switch (NAME_TABLE.indexOf(qualifiedName(reader)))
		{
			case 9:
				name = reader.getValue();
				return true;
			case 10:
				axis = reader.getValue();
				return true;
			case 11:
				ptType = reader.getValue();
				return true;
			case 12:
				hideLastTrans = reader.getValue();
				return true;
			case 13:
				st = reader.getValue();
				return true;
			case 14:
				cnt = reader.getValue();
				return true;
			case 15:
				step = reader.getValue();
				return true;
			case 16:
				func = FuncTypeMapper.parse(reader.getValue());
				return true;
			case 17:
				arg = reader.getValue();
				return true;
			case 18:
				op = OpTypeMapper.parse(reader.getValue());
				return true;
			case 19:
				val = reader.getValue();
				return true;
			default:
				return false;
		}

	}

	public WhenElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public WhenElementData()
	{
		initDefaults();
	}

	/**
	 * The defaults here match the values writeElement leaves out, so an attribute read back at its
	 * default value is not written again.
	 */
	@Override
	protected void reset()
	{
		name = "";
		axis = "none";
		ptType = "all";
		hideLastTrans = "true";
		st = "1";
		cnt = "0";
		step = "1";
		func = 0;
		arg = "none";
		op = 0;
		// The list must exist before parseElement or addChildNode adds to it.
		children = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		{
			addChildNodeDelegate = new NamedValue.Factory()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_WhenElementData.AddChildNodeInternal(System.String)";
				}

				@Override
				public NamedValue create(String name)
				{
					return addChildNode(name);
				}
			}

			;

		}
	}

	@Override
	protected void createChildren()
	{

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Each check compares with the reset default; for example, st of "1" is omitted while st
		// of "2" is written as st="2".
		if (!("".equals(name)))
		{
			writer.writeUriAttribute("name", name);
		}

		if (!("none".equals(axis)))
		{
			writer.writeUriAttribute("axis", axis);
		}

		if (!("all".equals(ptType)))
		{
			writer.writeUriAttribute("ptType", ptType);
		}

		if (!("true".equals(hideLastTrans)))
		{
			writer.writeUriAttribute("hideLastTrans", hideLastTrans);
		}

		if (!("1".equals(st)))
		{
			writer.writeUriAttribute("st", st);
		}

		if (!("0".equals(cnt)))
		{
			writer.writeUriAttribute("cnt", cnt);
		}

		if (!("1".equals(step)))
		{
			writer.writeUriAttribute("step", step);
		}

		// func and op have no omission check, so they appear in the output even when still 0.
		writer.writeUriAttribute("func", FuncTypeMapper.format(func));
		if (!("none".equals(arg)))
		{
			writer.writeUriAttribute("arg", arg);
		}

		writer.writeUriAttribute("op", OpTypeMapper.format(op));
		writer.writeUriAttribute("val", val);

		{
			// Writes children in list order, casting each value according to the name stored
			// alongside it.
			Iterator<NamedValue> enumerator = children.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					{
						NamedValue child = enumerator.next();
						switch (NAME_TABLE.indexOf(child.getName()))
						{
							case 0:
								((AlgorithmElementData)child.getValue()).writeElement("dgm", writer, child.getName());
								break;

							case 1:
								((ShapeElementData)child.getValue()).writeElement("dgm", writer, child.getName());
								break;

							case 2:
								((PresentationOfElement)child.getValue()).writeElement("dgm", writer, child.getName());
								break;

							case 3:
								((ConstraintsData)child.getValue()).writeElement("dgm", writer, child.getName());
								break;

							// RuleListElement is written through writeXml rather than
							// writeElement.
							case 4:
								((RuleListElement)child.getValue()).writeXml("dgm", writer, child.getName());
								break;

							case 5:
								((ForEachElement)child.getValue()).writeElement("dgm", writer, child.getName());
								break;

							case 6:
								((LayoutNodeElement)child.getValue()).writeElement("dgm", writer, child.getName());
								break;

							case 7:
								((ShapeRecord)child.getValue()).writeElement("dgm", writer, child.getName());
								break;

							case 8:
								((ExtensionList2)child.getValue()).writeElement("dgm", writer, child.getName());
								break;


						}

					}
				}
			}
			finally
			{
				// Disposes the iterator in a finally block if it supports IDisposable, so this
				// happens even when writing a child throws.
				if (TypeCasts.isDisposableIterator(enumerator, com.aspose.slides.ms.System.IDisposable.class))
				{
					((com.aspose.slides.ms.System.IDisposable)enumerator).dispose();
				}
			}

		}

		writer.writeEndElement();
	}

	/**
	 * Creates an empty child of the named kind, appends it to the end of the list and returns it;
	 * for example, addChildNode("forEach") adds a NamedValue holding a new ForEachElement.
	 */
	private NamedValue addChildNode(String name)
	{
		NamedValue child;
		switch (NAME_TABLE.indexOf(name))
		{
			case 0:
			{
				child = new NamedValue("alg", new AlgorithmElementData());
				break;
			}
			case 1:
			{
				child = new NamedValue("shape", new ShapeElementData());
				break;
			}
			case 2:
			{
				child = new NamedValue("presOf", new PresentationOfElement());
				break;
			}
			case 3:
			{
				child = new NamedValue("constrLst", new ConstraintsData());
				break;
			}
			case 4:
			{
				child = new NamedValue("ruleLst", new RuleListElement());
				break;
			}
			case 5:
			{
				child = new NamedValue("forEach", new ForEachElement());
				break;
			}
			case 6:
			{
				child = new NamedValue("layoutNode", new LayoutNodeElement());
				break;
			}
			case 7:
			{
				child = new NamedValue("choose", new ShapeRecord());
				break;
			}
			case 8:
			{
				child = new NamedValue("extLst", new ExtensionList2());
				break;
			}
			default:
				// Attribute names such as "axis" also fall here, since only indexes 0 to 8 create
				// children.
				throw (new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name)));

		}

		// No check for an existing child of the same name, so repeated calls add more entries.
		children.addItem(child);
		return child;
	}

	public final String getAxis()
	{
		return axis;
	}

	public final String getPtType()
	{
		return ptType;
	}

	public final String getHideLastTrans()
	{
		return hideLastTrans;
	}

	public final String getSt()
	{
		return st;
	}

	public final String getCnt()
	{
		return cnt;
	}

	public final String getStep()
	{
		return step;
	}

	public final int getFunc()
	{
		return func;
	}

	public final String getArg()
	{
		return arg;
	}

	public final int getOp()
	{
		return op;
	}

	public final String getVal()
	{
		return val;
	}

	/**
	 * Returns the children as an array in their stored order.
	 */
	public final NamedValue[] getChildren()
	{
		return children.toArray(new NamedValue[0]);
	}
}
