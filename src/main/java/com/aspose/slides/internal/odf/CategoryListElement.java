/*
 * Holds an ordered list of CategoryElement objects and reads and writes it as an element whose
 * children are named cat. readContent builds a CategoryElement from the reader for each cat child
 * and appends it in document order; other children are skipped. setDefaults creates the list that
 * readContent and writeXml share. writeXml emits each stored category under the dgm prefix, and
 * getCategories returns them as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CategoryListElement extends XmlElementData
{
	private List<CategoryElement> categories;
	private CategoryElement.CategoryItemAddDelegate addCatDelegate;
	private CategoryElement.CategoryItemAppendDelegate appendCatDelegate;

	@Override
	protected void readContent(XmlReader reader)
	{
		// readAttributes is empty for this element, so the reader stays on the start tag and both
		// this name and isEmptyElement refer to it.
		String endName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean fNext = false;
		// When isEof() is false right after a skipped child, fNext keeps the loop from calling
		// read().
		while ((fNext && !reader.isEof()) || reader.read())
		{
			fNext = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), endName))
			{
				break;
			}

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Only a child named cat gives index 0. Every other name falls to the default
				// branch and is skipped with skip.
				switch (catKeys.indexOf(reader.getName()))
				{
					default:
					{
						reader.skip();
						fNext = true;
						break;
					}
					case 0:
					{
						// The CategoryElement constructor reads this child from the current reader
						// position. fNext stays false here, so the loop calls read() next.
						CategoryElement elem = new CategoryElement(reader);
						categories.addItem(elem);
						
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public CategoryListElement(XmlReader reader)
	{
		load(reader);
	}

	public CategoryListElement()
	{
		init();
	}

	@Override
	protected void setDefaults()
	{
		// readContent and writeXml both call methods on this list, so it has to exist before
		// either of them runs.
		categories = new List<CategoryElement>();
	}

	@Override
	protected void initDelegates()
	{
		// Both delegate objects override only getDelegateId, which returns a fixed identifier
		// string.
		addCatDelegate = new CategoryElement.CategoryItemAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDCategoriesElementData.AddCatInternal()";
			}
		};
		appendCatDelegate = new CategoryElement.CategoryItemAppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDCategoriesElementData.AppendCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDCategoryElementData)";
			}
		};
	}

	@Override
	protected void postInit()
	{
	}

	private static final AttributeNameTable catKeys = new AttributeNameTable("cat");

	@Override
	public void writeXml(String nsPrefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(nsPrefix, elementName, null);

		Iterator<CategoryElement> iterator = categories.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Each child gets the fixed prefix dgm and the name cat, whatever nsPrefix the
				// list element itself was given.
				iterator.next().writeXml("dgm", writer, "cat");
			}
		}
		finally
		{
			// This runs in finally, so an iterator that implements IDisposable is released even
			// when a child write throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	public final CategoryElement[] getCategories()
	{
		// The zero-length array only supplies the element type to toArray.
		CategoryElement[] arr =new CategoryElement[0];
		return categories.toArray(arr);
	}

	
	public static abstract class CategoryAddDelegate extends DelegateBase
	{
	}

	
	public static abstract class CategoryAppendDelegate extends DelegateBase
	{
	}
}
