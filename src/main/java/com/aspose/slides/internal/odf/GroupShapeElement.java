/*
 * Holds a group shape in the "dsp" drawing markup: non-visual properties, group properties, an
 * ordered list of child shapes, groups and AlternateContent blocks, and an optional extension
 * list. The reader constructor fills these in one pass through parseElement, which builds each
 * nested element from the same reader. A nested grpSp therefore recurses into another
 * GroupShapeElement. Without a reader, reset supplies the empty child list and createChildren
 * supplies empty property elements, and callers add children later through the factory delegates.
 * writeElement emits the properties, then the children in insertion order, then extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GroupShapeElement extends ContainerElement2
{
	private NvGroupShapePropsElement nvGrpSpPr;
	private GroupShapeProperties grpSpPr;
	/**
	 * Holds the sp, grpSp and AlternateContent children in the order they were read or added. The
	 * name stored in each entry decides which cast and prefix writeElement uses.
	 */
	private List<NamedValue> children;
	private ExtensionList2 extLst;

	private NamedValue.Factory addShapeAdder;
	private ElementBase2.ElementSupplier extLstAdder;
	private ElementBase2.ElementSetter extLstSetter;

	/**
	 * The positions in this table matter: writeElement and addShape switch on the index, where 2
	 * is sp, 3 is grpSp and 4 is AlternateContent.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable(new String[] { "nvGrpSpPr", "grpSpPr", "sp", "grpSp", "AlternateContent", "extLst" });

	@Override protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean nextElement = false;
		// after skip() the reader already stands on the next node, so no read is needed
		while ((nextElement && !reader.isEof()) || reader.read())
		{
			nextElement = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
			{
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				String localName = reader.getLocalName();
				// A repeated nvGrpSpPr, grpSpPr or extLst replaces the earlier one. Each sp, grpSp
				// or AlternateContent is appended instead, so their relative order is kept.
				if (localName.equals("nvGrpSpPr"))
				{
					nvGrpSpPr = new NvGroupShapePropsElement(reader);
				}
				else if (localName.equals("grpSpPr"))
				{
					grpSpPr = new GroupShapeProperties(reader);
				}
				else if (localName.equals("sp"))
				{
					ShapeElement2 shape = new ShapeElement2(reader);
					children.addItem(new NamedValue("sp", shape));
				}
				else if (localName.equals("grpSp"))
				{
					GroupShapeElement group = new GroupShapeElement(reader);
					children.addItem(new NamedValue("grpSp", group));
				}
				else if (localName.equals("AlternateContent"))
				{
					AlternateContentElement alternateContent = new AlternateContentElement(reader);
					children.addItem(new NamedValue("AlternateContent", alternateContent));
				}
				else if (localName.equals("extLst"))
				{
					extLst = new ExtensionList2(reader);
				}
				else
				{
					// An unrecognised element is skipped together with its whole subtree.
					reader.skip();
					nextElement = true;
                    continue;
				}
				continue;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	public GroupShapeElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public GroupShapeElement()
	{
		initDefaults();
	}

	@Override protected void reset()
	{
		// The child list is created here rather than in createChildren. parseElement and addShape
		// both append to it, so it must exist before either one runs.
		children = new List<NamedValue>();
	}

	@Override protected void initDelegates()
	{
		// Lets outside code add a child by element name through addShape.
		addShapeAdder = new NamedValue.Factory() 
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_GroupShapeElementData.AddShapeInternal(System.String)";
			}

			@Override public NamedValue create(String nodeType)
			{
				return addShape(nodeType);
			}
		};
		extLstAdder = new ElementBase2.ElementSupplier() 
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_GroupShapeElementData.AddExtLstInternal()";
			}

			@Override public ElementBase2 get()
			{
				return addExtLst();
			}
		};
		extLstSetter = new ElementBase2.ElementSetter() 
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_GroupShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override public void set(ElementBase2 value)
			{
				setExtLst(value);
			}
		};
	}

	@Override protected void createChildren()
	{
		nvGrpSpPr = new NvGroupShapePropsElement();
		grpSpPr = new GroupShapeProperties();
	}

	/**
	 * The output order is fixed, whatever order the elements were read in. nvGrpSpPr and grpSpPr
	 * are written without a null check, so both must already be set.
	 */
	@Override public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		nvGrpSpPr.writeElement("dsp", writer, "nvGrpSpPr");
		grpSpPr.writeElement("dsp", writer, "grpSpPr");
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue child = (NamedValue)iterator.next();
				// A child whose name maps to any other index writes nothing. AlternateContent is
				// written under the "mc" prefix, while shapes and nested groups use "dsp".
				switch (childNames.indexOf(child.getName()))
				{
					case 2:
						((ShapeElement2)child.getValue()).writeElement("dsp", writer, child.getName());
						break;
					case 3:
						((GroupShapeElement)child.getValue()).writeElement("dsp", writer, child.getName());
						break;
					case 4:
						((AlternateContentElement)child.getValue()).writeElement("mc", writer, child.getName());
						break;
					default:
						break;
				}
			}
		}
		finally
		{
			// Disposes the iterator only if it implements IDisposable.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		if (extLst != null)
		{
			extLst.writeElement("dsp", writer, "extLst");
		}
		writer.writeEndElement();
	}

	@Override public ElementBase2.ElementSetter getExtLstSetter() {
		return extLstSetter;
	}

	/**
	 * Creates an empty extension list on demand. A second call throws rather than replacing a list
	 * that is already present, whether it was read or added.
	 */
	private ElementBase2 addExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList2();
		return extLst;
	}

	/**
	 * Because of the cast, an ElementBase2 that is not an ExtensionList2 fails with a
	 * ClassCastException, while null clears the list.
	 */
	private void setExtLst(ElementBase2 value)
	{
		extLst = (ExtensionList2)value;
	}

	@Override public NamedValue.Factory getShapeAdder() {
		return addShapeAdder;
	}

	/**
	 * Example: addShape("grpSp") finds index 3, appends a NamedValue named "grpSp" holding a new
	 * empty group, and returns that entry. Any name whose index is not 2, 3 or 4, such as "extLst"
	 * (5), throws "Wrong element".
	 */
	private NamedValue addShape(String nodeType)
	{
		NamedValue child;
		switch (childNames.indexOf(nodeType))
		{
			case 2:
				child = new NamedValue("sp", new ShapeElement2());
				break;
			case 3:
				child = new NamedValue("grpSp", new GroupShapeElement());
				break;
			case 4:
				child = new NamedValue("AlternateContent", new AlternateContentElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concatValues("Wrong element: ", nodeType));
		}
		children.addItem(child);
		return child;
	}

	@Override public NonVisualPropsBase getNvGrpSpPr() {
		return nvGrpSpPr;
	}

	@Override public GroupShapeProperties getGrpSpPr() {
		return grpSpPr;
	}

	@Override public NamedValue[] getChildren() {
		return children.toArray(new NamedValue[0]);
	}

	@Override public ElementBase2 getExtLst() {
		return extLst;
	}
}
