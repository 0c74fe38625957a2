/*
 * Holds one style label element: a name attribute plus optional scene3d, sp3d, txPr, style and
 * extLst children, each kept in its own field. The reader constructor parses through parseElement,
 * which reads attributes first and then dispatches child elements by their index in NAME_TABLE.
 * The add methods create a missing child and refuse a second one, and initDelegates wraps the add
 * and set methods in delegate objects tagged with string ids. writeElement emits the name and then
 * each present child in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StyleLabelData extends ElementBase3
{
	public static abstract class Setter extends
		com.aspose.slides.ms.System.DelegateBase
	{
	}

	public static abstract class Adder extends
		com.aspose.slides.ms.System.DelegateBase
	{
	}

	/**
	 * Filled only from the name attribute, at index 5 of NAME_TABLE.
	 */
	private String name;

	private Scene3dElementData scene3d;

	private Shape3DElementData sp3d;

	private Text3dData txPr;

	private StyleReferencesData style;

	private ExtensionList2 extLst;

	private Scene3dElementData.Scene3dFactory addScene3dDelegate;

	private Scene3dElementData.Scene3dSetter setScene3dDelegate;

	private Shape3DElementData.Getter addSp3dDelegate;

	private Shape3DElementData.Setter setSp3dDelegate;

	private Text3dData.Adder addTxPrDelegate;

	private Text3dData.Setter setTxPrDelegate;

	private StyleReferencesData.Factory addStyleDelegate;

	private StyleReferencesData.Placeholder setStyleDelegate;

	private ElementBase2.ElementSupplier addExtLstDelegate;

	private ElementBase2.ElementSetter setExtLstDelegate;

	/**
	 * One table serves both lookups: indexes 0 to 4 are child element names used by parseElement,
	 * and index 5 is the only attribute name used by readAttribute, so inserting an entry shifts
	 * every case number after it.
	 */
	private static final AttributeNameTable NAME_TABLE = new AttributeNameTable(
		"scene3d",
		"sp3d",
		"txPr",
		"style",
		"extLst",
		"name");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName;
		boolean skipped;

		elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so returning here avoids reading
		// on into the parent's content.
		if (reader.isEmptyElement())
		{
			return;
		}

		// After reader.skip() the reader already sits on the next node, so the loop condition must
		// not call read() again; this flag makes it test only for end of file on that pass.
		skipped = false;

		// Read child nodes until the closing tag of this element is reached
		while (((skipped) && (!reader.isEof())) || (reader.read()))
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT)
			{
				// End tags of nested elements are passed over; only the end tag whose local name
				// matches this element's own stops the loop.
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
						// Each known child constructor parses its own subtree from the reader; a
						// repeated child of the same kind replaces the earlier one.
						switch (NAME_TABLE.indexOf(reader.getLocalName()))
						{
							case 0:
							{
								scene3d = new Scene3dElementData(reader);

								break;
							}
							case 1:
							{
								sp3d = new Shape3DElementData(reader);

								break;
							}
							case 2:
							{
								txPr = new Text3dData(reader);

								break;
							}
							case 3:
							{
								style = new StyleReferencesData(reader);

								break;
							}
							case 4:
							{
								extLst = new ExtensionList2(reader);

								break;
							}
							// Unknown elements are skipped whole, including their descendants, and
							// the skipped flag keeps the next node from being lost.
							default:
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

	/**
	 * Walks every attribute; xmlns declarations are passed over and attributes that readAttribute
	 * does not recognize are ignored.
	 */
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

		// Moves back from the last attribute to the element node, so the isEmptyElement check in
		// parseElement applies to the element itself.
		reader.moveToElement();
		return;
	}

	/**
	 * Returns true when the attribute was stored. It matches first on the local name and only then
	 * on the name from qualifiedName, so either form of the attribute fills the name field.
	 */
	private boolean readAttribute(XmlReader reader)
	{
		switch (NAME_TABLE.indexOf(reader.getLocalName()))
		{
			case 5:
			{
				{
					name = reader.getValue();
				}

				return true;
			}
			default:
				break;
		}
		switch (NAME_TABLE.indexOf(qualifiedName(reader)))
		{
			case 5:
				name = reader.getValue();
				return true;
			default:
				return false;
		}

	}

	/**
	 * Builds the object by parsing the element the reader is positioned on.
	 */
	public StyleLabelData(XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * Builds an empty object whose children are then created through the add delegates.
	 */
	public StyleLabelData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{

	}

	/**
	 * Each delegate reports an id string and forwards to the matching private method, so callers
	 * holding only a delegate can create or replace a child of this object.
	 */
	@Override
	protected void initDelegates()
	{
		{
			addScene3dDelegate = new Scene3dElementData.Scene3dFactory()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddScene3dInternal()";
				}

				@Override
				public Scene3dElementData create()
				{
					return addScene3d();
				}
			}

			;
			setScene3dDelegate = new Scene3dElementData.Scene3dSetter()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
				}

				@Override
				public void apply(Scene3dElementData value)
				{
					setScene3d(value);
				}
			}

			;
			addSp3dDelegate = new Shape3DElementData.Getter()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddSp3dInternal()";
				}

				@Override
				public Shape3DElementData get()
				{
					return addSp3d();
				}
			}

			;
			setSp3dDelegate = new Shape3DElementData.Setter()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetSp3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData)";
				}

				@Override
				public void apply(Shape3DElementData value)
				{
					setSp3d(value);
				}
			}

			;
			addTxPrDelegate = new Text3dData.Adder()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddTxPrInternal()";
				}

			}

			;
			setTxPrDelegate = new Text3dData.Setter()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_TextPropsElementData)";
				}

			}

			;
			addStyleDelegate = new StyleReferencesData.Factory()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddStyleInternal()";
				}

				@Override
				public StyleReferencesData create()
				{
					return addStyle();
				}
			}

			;
			setStyleDelegate = new StyleReferencesData.Placeholder()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
				}

			}

			;
			addExtLstDelegate = new ElementBase2.ElementSupplier()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddExtLstInternal()";
				}

				@Override
				public ElementBase2 get()
				{
					return addExtLst();
				}
			}

			;
			setExtLstDelegate = new ElementBase2.ElementSetter()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
				}

				@Override
				public void set(ElementBase2 value)
				{
					setExtLst(value);
				}
			}

			;

		}
	}

	@Override
	protected void createChildren()
	{

	}

	/**
	 * Children are written in the order scene3d, sp3d, txPr, style, extLst whatever the order they
	 * were read in, and every child gets the dgm prefix.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// The name attribute is written before any child element, as attributes must precede
		// element content.
		writer.writeUriAttribute("name", name);
		// A null field means the child was never read or added, so it is omitted from the output.
		if (scene3d != null)
		{
			scene3d.writeElement("dgm", writer, "scene3d");
		}

		if (sp3d != null)
		{
			sp3d.writeElement("dgm", writer, "sp3d");
		}

		if (txPr != null)
		{
			txPr.writeElement("dgm", writer, "txPr");
		}

		if (style != null)
		{
			style.writeElement("dgm", writer, "style");
		}

		if (extLst != null)
		{
			extLst.writeElement("dgm", writer, "extLst");
		}


		writer.writeEndElement();
	}

	/**
	 * Throws if a scene3d child already exists, parsed or added; otherwise creates, stores and
	 * returns a new one. addSp3d, addStyle and addExtLst follow the same rule for their own
	 * fields.
	 */
	private Scene3dElementData addScene3d()
	{
		if (scene3d != null) { throw (new com.aspose.slides.exceptions.Exception("Only one <scene3d> element can be added.")); }

		return (scene3d = new Scene3dElementData());
	}

	/**
	 * Unlike addScene3d, this replaces any existing child without a check.
	 */
	private void setScene3d(Scene3dElementData value)
	{
		scene3d = value;
	}

	private Shape3DElementData addSp3d()
	{
		if (sp3d != null) { throw (new com.aspose.slides.exceptions.Exception("Only one <sp3d> element can be added.")); }

		return (sp3d = new Shape3DElementData());
	}

	private void setSp3d(Shape3DElementData value)
	{
		sp3d = value;
	}

	private StyleReferencesData addStyle()
	{
		if (style != null) { throw (new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.")); }

		return (style = new StyleReferencesData());
	}

	private ElementBase2 addExtLst()
	{
		if (extLst != null) { throw (new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.")); }

		return (ElementBase2)((extLst = new ExtensionList2()));
	}

	/**
	 * The cast assumes the value is an ExtensionList2; any other ElementBase2 throws
	 * ClassCastException.
	 */
	private void setExtLst(ElementBase2 value)
	{
		extLst = (ExtensionList2)value;
	}

	/**
	 * Null when the element had no name attribute and none was otherwise set.
	 */
	public final String getName()
	{
		return name;
	}

	public final StyleReferencesData getStyle()
	{
		return style;
	}
}
