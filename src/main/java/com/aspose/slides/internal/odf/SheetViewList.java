/*
 * Models an element holding repeated sheetView children and an optional extLst, parsing them into
 * SheetViewElement and ExtensionList objects and writing them back. parseElement appends every
 * sheetView to a list and keeps only the last extLst it meets. setExtLst, reached through the
 * setExtLst delegate's apply, replaces the extension list directly. writeElement always emits all
 * sheet views first and the extension list last, whatever their order in the input. reset clears
 * only the view list and leaves extLst untouched.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SheetViewList extends ElementBase3
{
	private List<SheetViewElement> sheetViews;

	public abstract static
	class SheetViewListHandler extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract void handle(SheetViewList element);
	}

	public abstract static
	class SheetViewFactory extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	/**
	 * Stays null until an extLst child is parsed or setExtLst is called, and while it is null
	 * writeElement leaves it out.
	 */
	private ExtensionList extLst;
	private SheetViewElement.SheetViewDelegateFactory addSheetViewDelegate;
	private SheetViewElement.SheetViewDelegateSetter appendSheetViewDelegate;
	private ExtensionList.ItemAdder addExtLstDelegate;
	private ExtensionList.ItemAppender setExtLstDelegate;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		String name = r.getLocalName();
		readAttributes(r);
		// An empty element adds no views and leaves extLst as it was.
		if (r.isEmptyElement()) return;
		// a skipped element already leaves the reader on the following node
		for (boolean skipped = false; skipped && !r.isEof() || r.read();)
		{
			// Parsing stops at the matching end tag by local name, or when read() returns false at
			// the end of input.
			if (r.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(r.getLocalName(), name))
				break;
			// Cleared each pass so read() runs again unless this pass skipped a subtree.
			skipped = false;
			switch (r.getNodeType())
			{
				case XmlReader.ELEMENT:
				{
					switch (childNames.indexOf(r.getLocalName()))
					{
						case 0:
						{
							// Each sheetView child, repeats included, is appended in document
							// order.
							SheetViewElement _sheetView = new SheetViewElement(r);
							sheetViews.addItem(_sheetView);
							break;
						}
						case 1:
						{
							// A later extLst replaces any earlier one, so with several only the
							// last one is kept.
							extLst = new ExtensionList(r);
							break;
						}
						default:
						{
							// Children not in the table are skipped with their subtrees, and
							// skipped keeps the header from reading past the node skip() left.
							r.skip();
							skipped = true;
							break;
						}
					}
					break;
				}
				default:
					break;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
	}

	public SheetViewList(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		parseFrom(r);
	}

	public SheetViewList()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Resets the view list to empty.
		sheetViews = new List<SheetViewElement>();
	}

	@Override
	protected void initDelegates()
	{
		addSheetViewDelegate = new SheetViewElement.SheetViewDelegateFactory()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewsElementData.AddSheetViewInternal()";
			}
		};
		appendSheetViewDelegate = new SheetViewElement.SheetViewDelegateSetter()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewsElementData.AppendSheetViewInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData)";
			}
		};
		addExtLstDelegate = new ExtensionList.ItemAdder()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewsElementData.AddExtLstInternal()";
			}
		};
		// Of the four delegates, only this one overrides a handling method: apply forwards to
		// setExtLst, so code outside the parser can install an extension list.
		setExtLstDelegate = new ExtensionList.ItemAppender()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionList value)
			{
				setExtLst(value);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String ns, UriMappingWriter w, String name)
	{
		w.writeStartElement(ns, name, null);
		Iterator iterator = sheetViews.iterator();
		try
		{
			// Views are written as ssml sheetView elements in list order.
			while (iterator.hasNext())
				((SheetViewElement)iterator.next()).writeElement("ssml", w, "sheetView");
		}
		finally
		{
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		// The extension list is written after all views, and only when one is set.
		if (extLst != null)
			extLst.writeElement("ssml", w, "extLst");
		w.writeEndElement();
	}

	/**
	 * Table positions are the case labels in parseElement: sheetView is 0 and extLst is 1.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable
			(
					new String[]
							{
									"sheetView",
									"extLst"
							}
			);

	/**
	 * Plain assignment with no check, so passing null removes extLst from the output.
	 */
	private void setExtLst(ExtensionList value)
	{
		this.extLst = value;
	}
}
