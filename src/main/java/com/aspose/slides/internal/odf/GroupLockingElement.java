/*
 * Holds seven lock flags and an optional extension list for a group shape, read from XML
 * attributes and one extLst child and written back to XML. parseElement first hands the attributes
 * to parseAttributes, then walks the children. It builds extLst from an extLst child and skips all
 * other children until it reaches its own end tag. A single name table serves both passes: index 0
 * names the child and indexes 1 to 7 name the attributes. initDelegates wraps createExtLst and
 * setExtLst in delegate objects, so outside code can add or replace the extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GroupLockingElement extends ElementBase3
{
	private boolean noGroup;
	private boolean noUngroup;
	private boolean noSelect;
	private boolean noRotate;
	private boolean noChangeAspect;
	private boolean noMove;
	private boolean noResize;
	/**
	 * Null until set by parsing, by createExtLst or by the setter delegate; writeElement emits it
	 * only when non-null.
	 */
	private ExtensionList2 extLst;
	/**
	 * Built in initDelegates; each delegate calls back into this instance.
	 */
	private ElementBase2.ElementSupplier extLstFactory;
	private ElementBase2.ElementSetter extLstSetter;

	/**
	 * Index 0 matches the extLst child element and indexes 1 to 7 match the lock attributes.
	 * parseAttributes and parseElement switch on these positions, so reordering the names changes
	 * which setter each attribute reaches.
	 */
	private static final AttributeNameTable attrKeys =
			new AttributeNameTable(
					"extLst", "noGrp", "noUngrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String baseName = reader.getLocalName();

		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node
		boolean skipRead = false;
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;
			// 15: end element
			if (reader.getNodeType() != XmlReader.END_ELEMENT)
			{
				// 1: element
				if (reader.getNodeType() != XmlReader.ELEMENT)
				{
					continue;
				}
				switch (attrKeys.lookup(reader.getLocalName()))
				{
					case 0:
					{
						// A second extLst child replaces the first one here, unlike createExtLst,
						// which refuses a second list.
						extLst = new ExtensionList2(reader);
						continue;
					}
				}

				// Any child other than extLst is skipped along with its whole subtree.
				reader.skip();
				skipRead = true;
				continue;
			}

			if (!StringHelper.areEqual(reader.getLocalName(), baseName))
			{
				continue;
			}

			return;
		}
	}

	private void parseAttributes(XmlReader reader)
	{

		// Walks every attribute in turn; the reader stays positioned on attributes until
		// moveToElement below.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no lock flags, so they are passed over before the name
			// lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean isHandled = true;
			// Matches on the name as the reader reports it. The name extLst (index 0) falls to
			// default here and also in the retry, so as an attribute it is ignored.
			switch (attrKeys.lookup(reader.getName()))
			{
				case 2:
					setNoUngroup(XmlConvert.toBoolean(reader.getValue()));
					break;
				case 6:
					setNoMove(XmlConvert.toBoolean(reader.getValue()));
					break;
				case 1:
					setNoGroup(XmlConvert.toBoolean(reader.getValue()));
					break;
				case 5:
					setNoChangeAspect(XmlConvert.toBoolean(reader.getValue()));
					break;
				case 3:
					setNoSelect(XmlConvert.toBoolean(reader.getValue()));
					break;
				case 4:
					setNoRotate(XmlConvert.toBoolean(reader.getValue()));
					break;
				case 7:
					setNoResize(XmlConvert.toBoolean(reader.getValue()));
					break;
				default:
					isHandled = false;
					break;
			}

			// retry with the attribute name as read by the base class
			if (!isHandled)
			{
				// An attribute that matches neither lookup is ignored without error.
				switch (attrKeys.lookup(qualifiedName(reader)))
				{
					case 2:
						setNoUngroup(XmlConvert.toBoolean(reader.getValue()));
						continue;
					case 6:
						setNoMove(XmlConvert.toBoolean(reader.getValue()));
						continue;
					case 1:
						setNoGroup(XmlConvert.toBoolean(reader.getValue()));
						continue;
					case 5:
						setNoChangeAspect(XmlConvert.toBoolean(reader.getValue()));
						continue;
					case 3:
						setNoSelect(XmlConvert.toBoolean(reader.getValue()));
						continue;
					case 4:
						setNoRotate(XmlConvert.toBoolean(reader.getValue()));
						continue;
					case 7:
						setNoResize(XmlConvert.toBoolean(reader.getValue()));
						continue;
				}

			}
		}

		// Returns the reader from the last attribute to the element node, so the isEmptyElement
		// check and the child loop in parseElement start from the element itself.
		reader.moveToElement();
	}

	public GroupLockingElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public GroupLockingElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// All seven flags default to false, which is also the state writeElement expresses by
		// leaving an attribute out.
		noGroup = false;
		noUngroup = false;
		noSelect = false;
		noRotate = false;
		noChangeAspect = false;
		noMove = false;
		noResize = false;
	}

	@Override
	protected void initDelegates()
	{
		// The factory creates and stores a new, empty extension list through createExtLst;
		// getDelegateId returns a fixed identifier string for the delegate.
		extLstFactory = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupLockingElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				return GroupLockingElement.this.createExtLst();
			}
		};
		// The setter replaces extLst through setExtLst, with no check for an existing list.
		extLstSetter = new ElementBase2.ElementSetter()
		{
			@Override
			public void set(ElementBase2 value)
			{
				GroupLockingElement.this.setExtLst(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);

		// A flag is written only when true, so the ternary always yields 1 here; a false flag is
		// expressed by omission.
		if (getNoGroup())
		{
			writer.writeUriAttribute("noGrp", getNoGroup() ? "1" : "0");
		}

		if (getNoUngroup())
		{
			writer.writeUriAttribute("noUngrp", getNoUngroup() ? "1" : "0");
		}

		if (getNoSelect())
		{
			writer.writeUriAttribute("noSelect", getNoSelect() ? "1" : "0");
		}

		if (getNoRotate())
		{
			writer.writeUriAttribute("noRot", getNoRotate() ? "1" : "0");
		}

		if (getNoChangeAspect())
		{
			writer.writeUriAttribute("noChangeAspect", getNoChangeAspect() ? "1" : "0");
		}

		if (getNoMove())
		{
			writer.writeUriAttribute("noMove", getNoMove() ? "1" : "0");
		}

		if (getNoResize())
		{
			writer.writeUriAttribute("noResize", getNoResize() ? "1" : "0");
		}

		// The extension list is written after the attributes as the only child, with prefix a.
		if (extLst != null)
		{
			extLst.writeElement("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public final ElementBase2.ElementSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	private ElementBase2 createExtLst()
	{
		// Guards the single-list rule: a second call while a list exists throws instead of
		// replacing it.
		if (extLst != null)
		{
			throw new Exception("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionList2();

		return extLst;
	}

	private void setExtLst(ElementBase2 value)
	{
		// The cast throws ClassCastException if value is not an ExtensionList2; null is accepted
		// and clears the list.
		extLst = (ExtensionList2) value;
	}

	public final boolean getNoGroup()
	{
		return noGroup;
	}

	public final void setNoGroup(boolean value)
	{
		noGroup = value;
	}

	public final boolean getNoUngroup()
	{
		return noUngroup;
	}

	public final void setNoUngroup(boolean value)
	{
		noUngroup = value;
	}

	public final boolean getNoSelect()
	{
		return noSelect;
	}

	public final void setNoSelect(boolean value)
	{
		noSelect = value;
	}

	public final boolean getNoRotate()
	{
		return noRotate;
	}

	public final void setNoRotate(boolean value)
	{
		noRotate = value;
	}

	public final boolean getNoChangeAspect()
	{
		return noChangeAspect;
	}

	public final void setNoChangeAspect(boolean value)
	{
		noChangeAspect = value;
	}

	public final boolean getNoMove()
	{
		return noMove;
	}

	public final void setNoMove(boolean value)
	{
		noMove = value;
	}

	public final boolean getNoResize()
	{
		return noResize;
	}

	public final void setNoResize(boolean value)
	{
		noResize = value;
	}

	public final ElementBase2 getExtLst()
	{
		return extLst;
	}

	/**
	 * Delegate type whose get returns a GroupLockingElement; the setter base below declares no
	 * members of its own.
	 */
	public abstract static class GroupLockingElementFactory extends Delegate
	{
		public abstract GroupLockingElement get();
	}

	public abstract static class GroupLockingSetterBase extends Delegate
	{
	}
}
