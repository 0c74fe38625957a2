package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

/**
 * What a comment keeps from its p:cm element for writing it back: its index among the comments
 * of its author (idx) and its extension list, which carries the reply threading.
 */
class PptxCommentData
{
	private long idx;
	private ElementBase2 extLst;

	final long getIdx()
	{
		return idx;
	}

	final void setIdx(long value)
	{
		idx = value;
	}

	final ElementBase2 getExtLst()
	{
		return extLst;
	}

	final void setExtLst(ElementBase2 value)
	{
		extLst = value;
	}
}
