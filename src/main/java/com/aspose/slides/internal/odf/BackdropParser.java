/*
 * Models a backdrop made of an anchor point, two offsets named norm and up, and an optional
 * extension list. parseElement stores each recognized child in its field by local name and skips
 * unknown elements; when a child name repeats, the later one replaces the earlier. createChildren
 * supplies empty Point3D and Offset3D objects. writeElement always emits anchor, norm and up in
 * that fixed order, followed by extLst only when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BackdropParser extends ElementBase3
{
	private Point3D anchor;
	private Offset3D norm;
	private Offset3D up;
	private ExtensionList2 extLst;

	private ElementBase2.ElementSupplier extLstAdder;

	private ElementBase2.ElementSetter extLstSetter;

	/**
	 * Positions 0 to 3 select the cases in parseElement, so reordering these names would route
	 * children to the wrong fields.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("anchor", "norm", "up", "extLst");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String parentName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node, so it is not read again.
		boolean isSkipped = false;
		while ((isSkipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), parentName)))
		{
			isSkipped = false;

			if (reader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}

			switch (childNames.indexOf(reader.getLocalName()))
			{
				case 0:
					anchor = new Point3D(reader);
					break;
				case 1:
					norm = new Offset3D(reader);
					break;
				case 2:
					up = new Offset3D(reader);
					break;
				case 3:
					extLst = new ExtensionList2(reader);
					break;
				default:
					reader.skip();
					isSkipped = true;
					break;
			}
		}
	}

	/**
	 * No attributes are read for this element; any that are present are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public BackdropParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	public BackdropParser()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
		extLstAdder = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackdropElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				return addExtLst();
			}
		};

		extLstSetter = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackdropElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 element)
			{
				setExtLst(element);
			}
		};
	}

	@Override
	protected void createChildren()
	{
		// These defaults give writeElement non-null anchor, norm and up to write without checks;
		// extLst gets no default and so stays optional.
		anchor = new Point3D();
		norm = new Offset3D();
		up = new Offset3D();
	}

	@Override
	public void writeElement(String tag, UriMappingWriter writer, String ns)
	{
		writer.writeStartElement(tag, ns, null);

		// Output order is fixed regardless of the order in which the children appeared in the
		// input.
		anchor.writeElement("a", writer, "anchor");
		norm.writeElement("a", writer, "norm");
		up.writeElement("a", writer, "up");

		if (extLst != null)
		{
			extLst.writeElement("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	private ElementBase2 addExtLst()
	{
		// The one-list rule: a second add throws instead of replacing; setExtLst is the path that
		// replaces.
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionList2();

		return extLst;
	}

	private void setExtLst(ElementBase2 element)
	{
		extLst = (ExtensionList2) element;
	}

	/**
	 * Declares no members of its own; it only extends DelegateBase.
	 */
	public abstract static class BackdropSetter extends DelegateBase
	{
	}

	/**
	 * Its invoke method returns a BackdropParser, giving callers a delegate-shaped way to obtain
	 * one.
	 */
	public abstract static class BackdropGetter extends DelegateBase
	{
		public abstract BackdropParser invoke();
	}

	public final Point3D getAnchor()
	{
		return anchor;
	}

	public final Offset3D getNorm()
	{
		return norm;
	}

	public final Offset3D getUp()
	{
		return up;
	}
}
