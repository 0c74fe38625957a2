package com.aspose.slides;

import com.aspose.slides.internal.odf.AlternateContent;
import com.aspose.slides.internal.odf.ControlListElement;

/**
 * Reads and writes the ActiveX controls of a slide (p:controls): one mc:AlternateContent per
 * control, in the order of the slide's control collection.
 */
class ControlSerializer
{
	/**
	 * Appends a control to the collection for each control element of the list; a null list adds
	 * nothing.
	 */
	static void readControls(IControlCollection controls, ControlListElement data, ShapeRegistry context)
	{
		if (data == null)
			return;
		for (AlternateContent element : data.getControls())
		{
			Control control = ((ControlCollection) controls).getControlShape();
			ActiveXControlSerializer.readActiveX(control, element, context);
		}
	}

	/**
	 * Writes the controls into a control list the factory creates; no list is created when the
	 * slide has no controls.
	 */
	static void writeControls(IControlCollection controls, ControlListElement.ControlListFactory factory, SlideContext context)
	{
		if (controls.size() == 0)
			return;
		ControlListElement list = factory.create();
		for (int i = 0; i < controls.size(); i++)
		{
			ActiveXControlSerializer.writeActiveX(controls.get_Item(i), list.getAddControlFactory().create(), context);
		}
	}
}
