/*
 * Holds the two optional children of a chart layout element, manualLayout and extLst. Parsing
 * builds each child from the reader when its name appears and skips any other element.
 * writeElement emits whichever children are set, manualLayout first, both under the "c" prefix.
 * The private add methods, reached through delegates built in initDelegates, create an empty child
 * and refuse a second one, while setExtLst replaces the extension list directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LayoutElement extends ElementBase3
{
	@Override
	protected void parseElement(XmlReader reader)
	{
		final String rootName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// True right after reader.skip(), which already positions the reader on the following
		// node. The loop test then checks only isEof and does not read past that node.
		boolean skipElement = false;

		// Reads child nodes up to the root's end element (node type 15); node type 1 is a start element
		while ((skipElement && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), rootName)))
		{
			skipElement = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (childElementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// While parsing, a repeated manualLayout or extLst replaces the earlier
						// one without error. Only the add methods reject a second child.
						manualLayout = new ChartManualLayoutData(reader);
						continue;

					case 1:
						extLst = new ExtensionListElement(reader);
						continue;

					default:
						reader.skip();
						skipElement = true;
						continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public LayoutElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public LayoutElement()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate is an anonymous subclass that returns a fixed id string from
		// getDelegateId. Where it also overrides a call method, it forwards to this instance's
		// private add or set method, so other code can create or replace children through it.
		this.addManualLayoutDelegate = new ChartManualLayoutData.ManualLayoutCreator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData.AddManualLayoutInternal()";
			}

			@Override
			public ChartManualLayoutData create()
			{
				return LayoutElement.this.addManualLayout();
			}
		};
		this.setManualLayoutDelegate = new ChartManualLayoutData.ManualLayoutAssigner()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData.SetManualLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData)";
			}
		};
		this.addExtLstDelegate = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				return LayoutElement.this.addExtLst();
			}
		};
		this.setExtLstDelegate = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 element)
			{
				LayoutElement.this.setExtLst(element);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String ns, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);

		if (manualLayout != null)
		{
			manualLayout.writeElement("c", writer, "manualLayout");
		}

		if (extLst != null)
		{
			extLst.writeElement("c", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public final ChartManualLayoutData.ManualLayoutCreator getAddManualLayoutDelegate()
	{
		return this.addManualLayoutDelegate;
	}

	private ChartManualLayoutData.ManualLayoutCreator addManualLayoutDelegate;

	/**
	 * Throws on a second call while a manual layout is present. Otherwise it stores a new empty
	 * ChartManualLayoutData and returns it for the caller to fill.
	 */
	private ChartManualLayoutData addManualLayout()
	{
		if (manualLayout != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <manualLayout> element can be added.");
		}

		manualLayout = new ChartManualLayoutData();

		return manualLayout;
	}

	private ChartManualLayoutData.ManualLayoutAssigner setManualLayoutDelegate;

	private ElementBase2.ElementSupplier addExtLstDelegate;

	private ElementBase2 addExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionListElement();

		return extLst;
	}

	public final ElementBase2.ElementSetter getSetExtLstDelegate()
	{
		return this.setExtLstDelegate;
	}

	private ElementBase2.ElementSetter setExtLstDelegate;

	/**
	 * An ElementBase2 that is not an ExtensionListElement makes this cast throw
	 * ClassCastException. Passing null clears the list, and writeElement then omits it.
	 */
	private void setExtLst(ElementBase2 element)
	{
		extLst = (ExtensionListElement) element;
	}

	public final ChartManualLayoutData getManualLayout()
	{
		return manualLayout;
	}

	public final ElementBase2 getExtLst()
	{
		return extLst;
	}

	private ChartManualLayoutData manualLayout;

	private ExtensionListElement extLst;

	/**
	 * Positions 0 and 1 here are the case labels parseElement switches on, so reordering the names
	 * changes which branch handles which child.
	 */
	private static final AttributeNameTable childElementNames = new AttributeNameTable("manualLayout", "extLst");

	public abstract static class LayoutSetter extends DelegateBase
	{
		public abstract void apply(LayoutElement layout);
	}

	public abstract static class LayoutFactory extends DelegateBase
	{
		public abstract LayoutElement create();
	}

	/**
	 * Delegate type through which a parent element sets this element.
	 */
	public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void apply(LayoutElement value);
	}
}
