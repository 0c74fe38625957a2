package com.aspose.slides;

/**
 * Handler of a shape that shows an ActiveX control: the control's external object container and
 * storage are kept as for an OLE object, and the component is the control.
 */
class ExOleHandler extends ExContainerHandler
{
	ExOleHandler(ShapeRecordContext context)
	{
		super(context);
	}

	/** The control of the handler; null when the component is no control. */
	final Control getControl()
	{
		return getComponent() instanceof Control ? (Control)getComponent() : null;
	}
}
