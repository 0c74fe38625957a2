/*
 * Holds a DrawingML scene element: a camera, a light rig, an optional backdrop and an optional
 * extension list. parseElement sends each child to the matching type's reader constructor, using
 * the child's index in childNames. writeElement emits the children again in that same fixed order.
 * The adder delegates built in initDelegates let outside code create each optional child at most
 * once. createChildren creates the two mandatory children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Scene3dElementData extends ElementBase3
{
	public static abstract class Scene3dFactory extends Delegate
	{
		public abstract Scene3dElementData create();
	}

	public static abstract class Scene3dSetter extends Delegate
	{
		public abstract void apply(Scene3dElementData element);
	}

	private CameraData camera;
	private LightRigElement lightRig;
	private BackdropParser backdrop;
	private ExtensionList2 extLst;
	private BackdropParser.BackdropGetter backdropAdder;
	private BackdropParser.BackdropSetter backdropSetter;
	private ElementBase2.ElementSupplier extLstAdder;
	private ElementBase2.ElementSetter extLstSetter;
	private final static AttributeNameTable childNames;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String outerName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// Read child elements until the matching end element; unknown children are skipped
		boolean needRead = false;
		while ((needRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), outerName)))
		{
			needRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Indexes 0 to 3 follow the order of names in childNames, so a <lightRig> child
				// yields 1. A repeated child replaces the instance stored from the earlier one.
				switch (childNames.indexOf(reader.getName()))
				{
					case 0:
						camera = new CameraData(reader);
						break;
					case 1:
						lightRig = new LightRigElement(reader);
						break;
					case 2:
						backdrop = new BackdropParser(reader);
						break;
					case 3:
						extLst = new ExtensionList2(reader);
						break;
					default:
						reader.skip();
						needRead = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	public Scene3dElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public Scene3dElementData()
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
		// Wraps addBackdrop so that callers who obtain it through getBackdropAdder get the
		// one-backdrop check. getDelegateId only returns a fixed identifier string.
		backdropAdder = new BackdropParser.BackdropGetter()
		{
			@Override
			public BackdropParser invoke()
			{
				return addBackdrop();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData.AddBackdropInternal()";
			}
		};
		backdropSetter = new BackdropParser.BackdropSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData.SetBackdropInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackdropElementData)";
			}
		};
		// Wraps addExtLst in the same way, so it also throws if an extension list already exists.
		extLstAdder = new ElementBase2.ElementSupplier()
		{
			@Override
			public ElementBase2 get()
			{
				return addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ElementBase2.ElementSetter()
		{
			@Override
			public void set(ElementBase2 element)
			{
				setExtLst(element);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
		// writeElement dereferences camera and lightRig without a null check, so both must exist
		// before an element is written.
		camera = new CameraData();
		lightRig = new LightRigElement();
	}

	static
	{
		childNames = new AttributeNameTable("camera", "lightRig", "backdrop", "extLst");
	}

	@Override
	public void writeElement(String namespace_, com.aspose.slides.internal.markup.UriMappingWriter writer, String elementName)
	{
		// Only emit the namespace when the "a" prefix is not already bound to DrawingML
		if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
		{
			writer.writeStartElement(namespace_, elementName, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		else
		{
			writer.writeStartElement(namespace_, elementName, null);
		}

		// Children are written in the order camera, lightRig, backdrop, extLst, which matches
		// childNames. The two optional children are written only when set.
		camera.writeElement("a", writer, "camera");
		lightRig.writeElement("a", writer, "lightRig");
		if (backdrop != null)
		{
			backdrop.writeElement("a", writer, "backdrop");
		}

		if (extLst != null)
		{
			extLst.writeElement("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public final BackdropParser.BackdropGetter getBackdropAdder()
	{
		return backdropAdder;
	}

	/**
	 * The first call stores a new empty BackdropParser and returns it for the caller to fill. Any
	 * later call throws, and so does a call made after a backdrop was parsed from XML.
	 */
	private BackdropParser addBackdrop()
	{
		if (backdrop != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <backdrop> element can be added.");
		}
		else
		{
			backdrop = new BackdropParser();
			return backdrop;
		}
	}

	private ElementBase2 addExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		else
		{
			extLst = new ExtensionList2();
			return extLst;
		}
	}

	private void setExtLst(ElementBase2 extLst)
	{
		// The cast throws ClassCastException if the element passed in is not an ExtensionList2.
		this.extLst = (ExtensionList2)extLst;
	}

	/**
	 * The getters return the stored instances themselves, so changes made through them appear in
	 * the output of writeElement.
	 */
	public final CameraData getCamera()
	{
		return camera;
	}

	public final LightRigElement getLightRig()
	{
		return lightRig;
	}

	public final BackdropParser getBackdrop()
	{
		return backdrop;
	}
}
