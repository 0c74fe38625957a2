package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/** The ActiveX controls of a slide, in the order they were read or added. */
class ControlCollection implements IControlCollection
{
	private final PresentationParent parent;
	private final List<IControl> controls = new List<IControl>();

	ControlCollection(PresentationParent parent)
	{
		this.parent = parent;
	}

	final PresentationParent getParent_Immediate()
	{
		return parent;
	}

	public final int size()
	{
		return controls.size();
	}

	public final IControl get_Item(int index)
	{
		return controls.get_Item(index);
	}

	public final com.aspose.slides.Collections.Generic.IGenericEnumerator<IControl> iterator()
	{
		return controls.iterator();
	}

	final void add(IControl control)
	{
		controls.addItem(control);
	}

	/**
	 * Appends a new, empty control to the collection and returns it; the reader of a binary file
	 * fills in the control it reads.
	 */
	final Control getControlShape()
	{
		Control control = new Control(parent);
		controls.addItem(control);
		return control;
	}
}
