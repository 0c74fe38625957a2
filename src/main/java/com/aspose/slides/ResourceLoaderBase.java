package com.aspose.slides;

/**
 * Builds on request a record that the PPT writer takes from the library's resources (e.g. the
 * picture of a fill pattern). A loader is kept in its writer's loaders under its key.
 */
abstract class ResourceLoaderBase
{
	/** The writer whose loaders hold this loader. */
	protected final PresentationWriterBase presentationWriter;

	ResourceLoaderBase(PresentationWriterBase presentationWriter)
	{
		if (presentationWriter == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("presentationWriter");
		this.presentationWriter = presentationWriter;
	}

	/** A new record built from the resources. */
	abstract com.aspose.slides.internal.ole2.OleComponent loadComponent();
}
