/*
 * Models a Transforms container: an ordered list of Transform children and no attributes. reset
 * creates the list, parseElement appends each Transform read and skips any other child, and
 * writeElement writes them back in order with an empty prefix. Callers add empty Transforms
 * through the TransformProvider delegate, whose addNew appends to this list. The file also
 * declares TransformsProvider, whose addNew likewise forwards to get.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TransformsElementData extends ElementBase3
{
	private List<TransformElementData> transforms;

	private TransformElementData.TransformProvider addTransformDelegate;
	private TransformElementData.TransformAppender appendTransformDelegate;

	/**
	 * Transform is the only name, at index 0; any other child falls to the default branch and is
	 * skipped.
	 */
	private static final AttributeNameTable attributeKeys = new AttributeNameTable
		(
			"Transform"
		);

	@Override
	protected void parseElement(XmlReader reader)
	{
		String endName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skipping an unknown element the reader already stands on the next node
		for (boolean unknown = false;
		     unknown && !reader.isEof()
		         || reader.read();)
		{
			if (reader.getNodeType() == XmlReader.END_ELEMENT
				&& StringHelper.equalsOrdinal(reader.getName(), endName))
			{
				break;
			}
			unknown = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}
			switch (attributeKeys.getIndex(reader.getName()))
			{
				case 0:
				{
					// Each Transform parses its own subtree, including its Algorithm and
					// references, and is appended in document order.
					TransformElementData transform = new TransformElementData(reader);
					transforms.addItem(transform);
					break;
				}
				default:
				{
					reader.skip();
					unknown = true;
					break;
				}
			}
		}
	}

	/**
	 * The element takes no attributes, so this leaves the reader on the element node and any
	 * attributes are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public TransformsElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public TransformsElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// This is the only place the list is created, and doing so here discards any earlier
		// transforms.
		transforms = new List<TransformElementData>();
	}

	@Override
	protected void initDelegates()
	{
		addTransformDelegate = new TransformElementData.TransformProvider()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_TransformsElementData.AddTransformInternal()";
			}

			@Override
			public TransformElementData get()
			{
				// Each get, and so each addNew on this provider, appends a new empty Transform.
				return addTransform();
			}
		};
		appendTransformDelegate = new TransformElementData.TransformAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_TransformsElementData.AppendTransformInternal(" +
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_TransformElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Transforms are written in list order, and the iterator is disposed in the finally block
		// when it is IDisposable.
		Iterator iterator = transforms.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((TransformElementData)iterator.next()).writeElement("", writer, "Transform");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public final TransformElementData.TransformProvider getAddTransformDelegate()
	{
		return addTransformDelegate;
	}
	private TransformElementData addTransform()
	{
		TransformElementData transform = new TransformElementData();
		transforms.addItem(transform);
		return transform;
	}

	public final TransformElementData[] getTransforms()
	{
		// Returns the transforms as an array in list order; an empty list gives a zero-length
		// array.
		return transforms.toArray(new TransformElementData[0]);
	}

	public abstract static class TransformsAppender extends Delegate
	{
	}

	public abstract static class TransformsProvider extends Delegate
	{
		public abstract TransformsElementData get();

		/**
		 * Only forwards to get; what gets created and where it is stored depend wholly on the
		 * subclass.
		 */
		public final TransformsElementData addNew()
		{
			return get();
		}
	}

	/**
	 * The Transform slot as a list: its addNew creates the child through the adder and returns it.
	 */
	public final TransformElementData.TransformProvider getTransformList()
	{
		// This is the same delegate object that getAddTransformDelegate returns.
		return addTransformDelegate;
	}
}
