package com.aspose.slides;

import com.aspose.slides.internal.ole2.ExOleObjContainer;
import com.aspose.slides.internal.ole2.ExOleObjStg;

/**
 * Handler of a shape that shows an embedded or linked OLE object: it keeps the object's external
 * object container and the storage record that holds the object's data.
 */
class ExContainerHandler extends SlideComponentWrapper
{
	private ExOleObjContainer exObjContainer;
	private ExOleObjStg storage;

	ExContainerHandler(ShapeRecordContext context)
	{
		super(context);
	}

	final void initialize(ExOleObjContainer container, ExOleObjStg stg)
	{
		exObjContainer = container;
		storage = stg;
	}

	final ExOleObjContainer getExObjContainer()
	{
		return exObjContainer;
	}

	final ExOleObjStg getStorage()
	{
		return storage;
	}

	/** The shape of the handler, created on first use; null when the component is no shape. */
	final IShape getShape()
	{
		return getComponent() instanceof IShape ? (IShape)getComponent() : null;
	}

	final SlideLoader getSlideContext()
	{
		return getPresentationContext();
	}

	/** Drops the handler's component without taking it off the slide. */
	final void detach()
	{
		component = null;
	}
}
