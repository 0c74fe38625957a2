package com.aspose.slides.internal.pdf2;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.elements.ElementKey;

/**
 * A link annotation of a page (PDF 1.7, 12.5.6.5): the clickable rectangle in page space and its
 * action. A key with a plain name opens that URI; a name given as a fragment ("#name") goes to
 * the named destination; a key with a target index (category 1) goes to the top of that page, whose
 * destination is looked up when the annotation is written, after every page exists. In tagged output the
 * page's /Link structure element refers to it and /StructParent points back.
 */
public class ResourceEntry extends PdfObject
{
	private final FloatRectangle rect;
	private final ElementKey link;
	private int structParent = -1;
	private String contents;

	public ResourceEntry(DocumentContext document, FloatRectangle rect, ElementKey link)
	{
		super(document);
		this.rect = rect;
		this.link = link;
	}

	/**
	 * The indirect reference to this annotation, as /Annots and an /OBJR kid hold it.
	 */
	public final String getTarget()
	{
		return getReference();
	}

	/**
	 * The key of this annotation in the structure parent tree.
	 */
	public final void setKey(int value)
	{
		structParent = value;
	}

	/**
	 * The alternate description (/Contents) that tagged output requires for a link.
	 */
	public final void setWidth(String value)
	{
		contents = value;
	}

	@Override
	public void write(XrefWriter writer)
	{
		writer.writeObjectHeader(this);
		writer.beginDictionary();
		writer.writeEntry("/Type", "/Annot");
		writer.writeEntry("/Subtype", "/Link");
		writer.writeRect("/Rect", rect);
		writer.writeEntry("/Border", "[0 0 0]");
		// Print flag: PDF/A requires annotations to be printable.
		writer.writeEntry("/F", 4);
		writer.writeTextEntry("/Contents", contents != null ? contents : link.getLabel());
		if (link.getCategory() == 1 && link.getIndex() >= 0)
		{
			ColorSpaceRef destination = document.getResources().getDestination(link.getIndex() + 1);
			if (destination != null)
			{
				writer.writeEntry("/Dest", destination.toDestination());
			}
		}
		else if (link.getName() != null)
		{
			writer.writeKey("/A");
			writer.beginDictionary();
			if (link.hasPrefix())
			{
				writer.writeEntry("/S", "/GoTo");
				writer.writeTextEntry("/D", link.getName());
			}
			else
			{
				writer.writeEntry("/S", "/URI");
				writer.writeString("/URI", link.getName(), true);
			}
			writer.endDictionary();
		}
		if (structParent >= 0)
		{
			writer.writeEntry("/StructParent", structParent);
		}
		writer.endDictionary();
		writer.writeObjectFooter();
	}
}
