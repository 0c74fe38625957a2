package com.aspose.slides.internal.ole2;

/**
 * A metafile picture record (EMF 0xF01A, WMF 0xF01B, PICT 0xF01C): after its id(s) a 34-byte
 * metafile header (uncompressed size, bounds, size in EMUs, saved size, compression, filter), then
 * the metafile, deflated when the compression byte is 0. Its id is the digest of the metafile as
 * first saved, so the reader does not check it against the picture store entry.
 */
public class ExObjGuidAtom extends ExObjRef
{
	public ExObjGuidAtom()
	{
	}
}
