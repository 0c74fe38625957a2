package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.Guid;

/**
 * An ActiveX control of a slide: its name, frame and substitute picture (shown in place of the
 * control), the control's class id and persisted binary data, its ActiveX properties, and the
 * data a binary (PPT) file keeps for it.
 */
public class Control implements IControl, ISlideComponent, PresentationParent
{
	private final PresentationParent parent;
	private IShapeFrame frame = new ShapeFrame(0f, 0f, 0f, 0f, (byte) 0, (byte) 0, 0f);
	private String name = "";
	private final PictureFillFormatImpl substitutePictureFormat;
	private final ControlInfo controlInfo = new ControlInfo();
	private final PropertyWriter controlProperties = new PropertyWriter();
	private final Dictionary<String, String> properties = new Dictionary<String, String>();
	private byte[] activeXControlBinary;
	private Guid classId = Guid.EMPTY.copy();
	private boolean exported;

	Control(PresentationParent parent)
	{
		this.parent = parent;
		this.substitutePictureFormat = new PictureFillFormatImpl(this);
	}

	@Override
	public final PresentationParent getParent_Immediate()
	{
		return parent;
	}

	@Override
	public final IBaseSlide getSlide()
	{
		IBaseSlide[] found = { null };
		ParentLookup.findAncestor(IBaseSlide.class, parent, found);
		return found[0];
	}

	@Override
	public final IPresentation getPresentation()
	{
		IPresentation[] found = { null };
		ParentLookup.findAncestor(IPresentation.class, parent, found);
		return found[0];
	}

	@Override
	public final IShapeFrame getFrame()
	{
		return frame;
	}

	@Override
	public final void setFrame(IShapeFrame value)
	{
		frame = value;
	}

	@Override
	public final String getName()
	{
		return name;
	}

	@Override
	public final void setName(String value)
	{
		name = value == null ? "" : value;
	}

	/**
	 * The ActiveX properties of the control, name to value, as read from or written to its
	 * ActiveX part.
	 */
	@Override
	public final Dictionary<String, String> getProperties()
	{
		return properties;
	}

	/** The picture shown in place of the control. */
	@Override
	public final PictureFillFormatImpl getSubstitutePictureFormat()
	{
		return substitutePictureFormat;
	}

	/** The name, visibility, image size and OLE data of the control. */
	final ControlInfo getControlInfo()
	{
		return controlInfo;
	}

	/** The shape data a binary (PPT) file keeps for the control. */
	final PropertyWriter getControlProperties()
	{
		return controlProperties;
	}

	/** The persisted data of the ActiveX control, or null. */
	final byte[] getActiveXControlBinary()
	{
		return activeXControlBinary;
	}

	final void setControlBinary(byte[] value)
	{
		activeXControlBinary = value;
	}

	/** The class id of the ActiveX control; empty when unknown. */
	final Guid getClassId()
	{
		return classId;
	}

	final void setClassId(Guid value)
	{
		classId = value;
	}

	/** True while the control is written as part of an export. */
	final boolean isExported()
	{
		return exported;
	}

	final void setExported(boolean value)
	{
		exported = value;
	}
}
