package com.aspose.slides.internal.ole2;

/**
 * Record type 4078: an ActiveX control, opened by a control atom that holds the id of the slide
 * the control is on.
 */
public class ExControlContainer extends ExOleObjContainer
{
	public ExControlContainer()
	{
		super(4078, new ControlAtom());
	}

	public final ControlAtom getControlAtom()
	{
		return (ControlAtom)findChild(4091, -1);
	}

	/**
	 * Record type 4091: the slide id of the slide the control is on.
	 */
	public static final class ControlAtom extends AbstractIntRecord
	{
		public ControlAtom()
		{
			super(null);
			getHeader().setType(4091);
		}

		public void setSlideId(long value)
		{
			setValue((int)value);
		}
	}
}
