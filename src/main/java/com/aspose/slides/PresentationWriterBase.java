package com.aspose.slides;

import com.aspose.slides.internal.ole2.PptDocument;

/**
 * What the PPT reader's and writer's contexts share: the document's records, the presentation
 * they fill or write and the token that interrupts the work.
 */
abstract class PresentationWriterBase
{
	private final PptDocument pptDocument;
	private final Presentation presentation;
	private final InterruptionToken interruptionToken;

	PresentationWriterBase(PptDocument pptDocument, Presentation presentation, InterruptionToken interruptionToken)
	{
		this.pptDocument = pptDocument;
		this.presentation = presentation;
		this.interruptionToken = interruptionToken != null ? interruptionToken : InterruptionToken.getNone();
	}

	final PptDocument getPptDocument()
	{
		return this.pptDocument;
	}

	final Presentation getPresentation()
	{
		return this.presentation;
	}

	final InterruptionToken getInterruptionToken()
	{
		return this.interruptionToken;
	}

	/** The resource loaders of the writer by their key (a pattern loader under its pattern index). */
	private final com.aspose.slides.Collections.Generic.Dictionary<Byte, ResourceLoaderBase> loaders =
			new com.aspose.slides.Collections.Generic.Dictionary<Byte, ResourceLoaderBase>();

	final com.aspose.slides.Collections.Generic.Dictionary<Byte, ResourceLoaderBase> getLoaders()
	{
		return this.loaders;
	}

	/** The document container record of the PPT, the first record of its kind in the document. */
	final com.aspose.slides.internal.ole2.ResultCollection getDocumentContainer()
	{
		for (com.aspose.slides.internal.ole2.Node2 record : this.pptDocument.getRecords().getRecords())
		{
			if (record instanceof com.aspose.slides.internal.ole2.ResultCollection)
				return (com.aspose.slides.internal.ole2.ResultCollection) record;
		}
		return null;
	}
}
