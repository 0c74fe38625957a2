package com.aspose.slides;

import com.aspose.slides.internal.records.MediaItemRecord;
import com.aspose.slides.internal.records.MediaRecord;

/**
 * Handler of a shape that shows an external media object: a sound (embedded, linked, MIDI or
 * CD audio) or a movie. It keeps the external object the shape's client data refers to.
 */
class ShapeHandler extends SlideComponentWrapper
{
	private MediaItemRecord linkedObject;

	ShapeHandler(ShapeRecordContext context)
	{
		super(context);
	}

	/** A sound: the sound record itself is the linked object. */
	final void initialize(MediaItemRecord sound)
	{
		linkedObject = sound;
	}

	/** A movie: its video container (media atom and path) is the linked object. */
	final void initialize(MediaRecord movie)
	{
		linkedObject = movie.getVideo();
	}

	/** The external object of the shape, or null before initialize. */
	final MediaItemRecord getLinkedObject()
	{
		return linkedObject;
	}

	final ShapeRecordContext getContext()
	{
		return getOwner();
	}

	/** The slide component of the shape, created on first use. */
	final ISlideComponent blobData()
	{
		return getComponent();
	}

	/** The shape of the handler, created on first use; null when the component is no shape. */
	final IShape getShape()
	{
		return getComponent() instanceof IShape ? (IShape)getComponent() : null;
	}
}
