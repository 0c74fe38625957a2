/*
 * Wraps a PDF image or form stream for the codecs package and picks a concrete subclass for a
 * given PDF object. Both constructors keep a PdfObjectWrapper and set the wrapped map's Type entry
 * to XObject. The accessors hand back that wrapper, its dictionary and its stream-backed map.
 * createFromObject reads Subtype and the filter chain to choose the subclass.
 */
package com.aspose.slides.internal.codecs;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfNode;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.StreamBackedAttributeMap;
import com.aspose.slides.internal.pdfobjects.PdfObjectWrapper;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public abstract class ColorSpaceWrapper implements PdfNode
{
	private final PdfObjectWrapper wrapped;
	
	public ColorSpaceWrapper(StreamBackedAttributeMap colorSpace)
	{
		wrapped = new PdfObjectWrapper(colorSpace);
		// Stamps Type as XObject at construction, so instances from either constructor carry it.
		getArrayObject().putOrRemove(PdfName.type(), PdfName.xObject());
	}
	
	public ColorSpaceWrapper(PdfObjectWrapper wrapped)
	{
		this.wrapped = wrapped;
		getArrayObject().putOrRemove(PdfName.type(), PdfName.xObject());
	}

	/**
	 Gets the underlying PDF object.
	*/
	@Override
	public final PdfObject getDictionary()
	{
		return wrapped.getDictionary();
	}


	/**
	 Gets the dictionary of the wrapped object.
	*/
	public final StreamBackedAttributeMap getArrayObject()
	{
		return wrapped.getObject();
	}
	
	/**
	 Gets the wrapper of the PDF object.
	*/
	public final PdfObjectWrapper getWrappedColorSpace()
	{
		return wrapped;
	}
	
	
	public static ColorSpaceWrapper create(PdfObject pdfObject)
	{
		// Passes isMask false, so here a stream without Subtype yields null.
		return createFromObject(pdfObject, false);
	}
	
	public static ColorSpaceWrapper createFromObject(PdfObject obj, boolean isMask)
	{
		ColorSpaceWrapper colorSpace = null;
		if (obj instanceof StreamBackedAttributeMap)
		{
			StreamBackedAttributeMap attr = TypeCasts.cast(obj, StreamBackedAttributeMap.class);
			String subtype = attr.getString(PdfName.subtype());
			// A stream with no Subtype counts as a raster image only when isMask is set.
			if (StringHelper.equalsOrdinal(RasterImage.getTypeName(), subtype) || (subtype == null && isMask))
			{
				PdfObjectWrapper wrapper = new PdfObjectWrapper(attr);
				List<PdfName> filterNames = wrapper.getFilterNames();
				// Filters are tested in a fixed order, so a chain holding both DCTDecode and
				// JPXDecode becomes a JpegImage; with no filters, or none of these three, the
				// stream falls through to PngImage.
				if (filterNames != null && filterNames.containsItem(PdfName.dctDecode()))
				{
					colorSpace = new JpegImage(wrapper);
				}
				else if (filterNames != null && filterNames.containsItem(PdfName.ccittFaxDecode()))
				{
					colorSpace = new TiffImage(wrapper);
				}
				else if (filterNames != null && filterNames.containsItem(PdfName.jpxDecode()))
				{
					colorSpace = new Jpeg2000Image(wrapper);
				}
				else
				{
					colorSpace = new PngImage(wrapper);
				}
			}
			else if (StringHelper.equalsOrdinal(FormImage.getTypeName(), subtype))
			{
				colorSpace = new FormImage(attr);
			}
		}
		// Stays null for non-stream objects and for subtypes other than the raster and form names.
		return colorSpace;
	}
}
