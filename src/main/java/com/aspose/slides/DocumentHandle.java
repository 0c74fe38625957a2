package com.aspose.slides;

/**
 * The licence handle of a document, which the licence reads of Presentation take. No licence can
 * be installed in this build, so no presentation holds one (Presentation.getDocumentHandle is
 * null) and the reads report the unlicensed state.
 */
final class DocumentHandle
{
	private DocumentHandle()
	{
	}
}
