/*
 * Reads and writes a camera element. parseElement first takes the prst, fov and zoom attributes
 * through readChildren, then walks child elements up to the matching end tag, keeping a rot child
 * as a SphericalRotation and skipping anything else. writeElement emits the element again and
 * leaves out fov and zoom while they still hold the defaults set by reset. The rotation is made
 * either while parsing or, for a camera built in code, through the factory set up in
 * initDelegates, which calls createRotation and refuses a second rotation.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CameraData extends com.aspose.slides.internal.odf.ElementBase3
{
	/**
	 * Index into PresetCameraNames, or -1 when no preset has been set; writeElement writes -1 as
	 * the front view.
	 */
	private int presetType;
	/**
	 * Stored as the attribute value divided by 60000, the DrawingML angle unit per degree; for
	 * example fov="2700000" gives 45.0.
	 */
	private float fieldOfView;
	/**
	 * Zoom as a percentage, so 100 means the default and is not written out.
	 */
	private float zoom;
	private com.aspose.slides.internal.odf.SphericalRotation rotation;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The name is kept so the loop below stops at this element's own end tag and not at the
		// end tag of a child with another name.
		String elementLocalName = reader.getLocalName();
		readChildren(reader);

		// A self-closing element has no children and no end tag, so reading on from here would
		// consume the parent's content.
		if (reader.isEmptyElement())
		{
			return;
		}

		// skip() already leaves the reader on the next node, so sameLevel tells the loop not to
		// call read() again and lose that node.
		boolean sameLevel = false;
		while (((sameLevel && !reader.isEof()) || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader
			.getLocalName(), elementLocalName)))
		{
			sameLevel = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Only index 0 (rot) is a child element; the other names in the table are
				// attributes, so an element with one of those names falls to the default branch
				// and is skipped.
				switch (presetNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						rotation = new com.aspose.slides.internal.odf.SphericalRotation(reader);
						break;
					}
					default:
					{
						reader.skip();
						sameLevel = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * One table serves both lookups: position 0 is the rot child, and positions 1 to 3 are the
	 * prst, fov and zoom attributes matched in readChildren.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable presetNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
		"rot", "prst", "fov", "zoom");

	/**
	 * Reads this element's attributes, not its children. Each attribute is matched by local name
	 * and, failing that, by the name qualifiedName returns. The reader is moved back to the
	 * element at the end so parseElement can go on from there.
	 */
	private void readChildren(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no camera data and are passed over.
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}

			boolean handled = true;
			switch (presetNames.indexOf(reader.getLocalName()))
			{
				case 1:
				{
					presetType = com.aspose.slides.internal.odf.PresetCameraNames.indexOf(reader
						.getValue());
					break;
				}
				case 2:
				{
					// Example: "3600000" gives 3600000 / 60000 = 60.0.
					fieldOfView = XmlValueConverter.parseInt(reader.getValue()) / 60000.0f;
					break;
				}
				// Worked examples: "150%" becomes 150.0, and "150000" becomes 150000 / 1000 =
				// 150.0.
				case 3:
				{
					// zoom is either a percentage string or a value in thousandths of a percent
					zoom = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringHelper.substring(reader.getValue(),
						0, reader.getValue().length() - 1))
						: XmlValueConverter.parseLong(reader.getValue()) / 1000.0f;
					break;
				}
				default:
				{
					handled = false;
					break;
				}
			}
			// Second pass for attributes whose local name matched nothing: they are looked up
			// again by qualifiedName, and the cases repeat the ones above.
			if (!handled)
			{
				switch (presetNames.indexOf(qualifiedName(reader)))
				{
					case 1:
					{
						presetType = com.aspose.slides.internal.odf.PresetCameraNames.indexOf(reader
							.getValue());
						break;
					}
					case 2:
					{
						fieldOfView = XmlValueConverter.parseInt(reader.getValue()) / 60000.0f;
						break;
					}
					case 3:
					{
						zoom = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
							? (float)XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringHelper.substring(reader
								.getValue(), 0, reader.getValue().length() - 1))
							: XmlValueConverter.parseLong(reader.getValue()) / 1000.0f;
						break;
					}
					default:
					{
						break;
					}
				}
			}
		}
		// Returns the reader from the last attribute to the element node, which parseElement needs
		// for isEmptyElement and for reading on.
		reader.moveToElement();
	}

	/**
	 * Fills the object from the element the reader is positioned on, through the base class's
	 * parseFrom.
	 */
	public CameraData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public CameraData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// -1 means no preset. 45 and 100 are also the exact values writeElement treats as defaults
		// and leaves out.
		presetType = -1;
		fieldOfView = 45.0f;
		zoom = 100.0f;
	}

	@Override
	protected void initDelegates()
	{
		// Exposes createRotation to callers through getRotationDelegate; the id string is returned
		// exactly as given.
		rotationDelegate = new com.aspose.slides.internal.odf.SphericalRotation.RotationFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CameraElementData.AddRotInternal()";
			}

			@Override
			public com.aspose.slides.internal.odf.SphericalRotation createRotation()
			{
				return CameraData.this.createRotation();
			}
		};
		rotationSetter = new com.aspose.slides.internal.odf.SphericalRotation.RotationSetterBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CameraElementData.SetRotInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SphereCoordsElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementUri)
	{
		writer.writeStartElement(prefix, elementUri, null);
		// prst is written on every call, unlike fov and zoom; an unset camera (a scene with only a
		// light rig) is written as the front view.
		writer.writeUriAttribute("prst", presetType == -1 ? "orthographicFront" : com.aspose.slides.internal.odf.PresetCameraNames.nameOf(presetType));
		// Exact float comparison: any other value is written, for example 60.0 becomes round(60 *
		// 60000) = 3600000.
		if (fieldOfView != 45.0f)
		{
			writer.writeUriAttribute("fov", XmlValueConverter
				.intToString(TypeCasts.toInt32(SystemMath.round(fieldOfView * 60000), 14)));
		}

		if (zoom != 100.0f)
		{
			// Strict output writes the percentage with a "%" sign, such as "150%"; otherwise it is
			// written in thousandths, so 150.0 becomes 150000.
			if (writer.strictMode)
			{
				writer.writeUriAttribute("zoom", com.aspose.slides.ms.System.StringHelper.concat(XmlValueConverter
					.floatToString(zoom), "%"));
			}
			else
			{
				writer.writeUriAttribute("zoom", XmlValueConverter
					.intToString(TypeCasts.toInt32(SystemMath.round(zoom * 1000), 14)));
			}
		}

		// The rot child is written after all attributes, because attributes cannot follow a child
		// element.
		if (rotation != null)
		{
			rotation.writeElement("a", writer, "rot");
		}
		writer.writeEndElement();
	}

	private com.aspose.slides.internal.odf.SphericalRotation.RotationFactory rotationDelegate;

	public final com.aspose.slides.internal.odf.SphericalRotation.RotationFactory getRotationDelegate()
	{
		return rotationDelegate;
	}

	private com.aspose.slides.internal.odf.SphericalRotation.RotationSetterBase rotationSetter;

	/**
	 * Creates the one allowed rotation for a camera built in code; a second call throws, so an
	 * existing rotation is never replaced.
	 */
	private com.aspose.slides.internal.odf.SphericalRotation createRotation()
	{
		if (rotation != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <rot> element can be added.");
		}

		rotation = new com.aspose.slides.internal.odf.SphericalRotation();

		return rotation;
	}

	public final int getPresetType()
	{
		return presetType;
	}

	/**
	 * No range check is made; writeElement passes any value other than -1 to
	 * PresetCameraNames.nameOf.
	 */
	public final void setPresetType(int value)
	{
		presetType = value;
	}

	public final float getFieldOfView()
	{
		return fieldOfView;
	}

	public final void setFieldOfView(float value)
	{
		fieldOfView = value;
	}

	public final float getZoom()
	{
		return zoom;
	}

	public final void setZoom(float value)
	{
		zoom = value;
	}

	public final com.aspose.slides.internal.odf.SphericalRotation getRotation()
	{
		return rotation;
	}
}
