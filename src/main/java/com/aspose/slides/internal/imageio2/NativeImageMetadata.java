/*
 * Holds a parsed TIFF document and a page index as read-only Image I/O metadata, giving callers
 * the whole document or that one page. The tree methods expose nothing: getAsTree returns null and
 * mergeTree always throws. reset disposes the document and drops both fields, so getPage fails
 * afterwards.
 */
package com.aspose.slides.internal.imageio2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.tiff.TiffFrame;
import com.aspose.slides.internal.tiff.TiffImage;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

public class NativeImageMetadata extends IIOMetadata {

	private TiffImage document;
	/**
	 * -1 marks no selected page; it is the value after createEmpty and after reset.
	 */
	private int imageIndex = -1;

	private NativeImageMetadata() { }

	NativeImageMetadata(TiffImage document, int imageIndex) {
		this.document = document;
		this.imageIndex = imageIndex;
	}

	public static NativeImageMetadata createEmpty() {
		return new NativeImageMetadata();
	}

	public TiffImage getDocument() {
		return document;
	}

	public TiffFrame getPage() {
		return document.getPages()[imageIndex];
	}

	@Override
	public boolean isReadOnly() {
		return true;
	}

	@Override
	public Node getAsTree(String formatName) {
		return null;
	}

	@Override
	public void mergeTree(String formatName, Node root) throws IIOInvalidTreeException {
		throw new InvalidOperationException("Metadata is readonly");
	}

	@Override
	public void reset() {
		if (document.getStream() != null) {
			document.getStream().setOwned(true);
		}
		document.dispose();
		document = null;
		imageIndex = -1;
	}
}
