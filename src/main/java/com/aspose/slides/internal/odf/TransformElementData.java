/*
 * Models one signature Transform: an Algorithm attribute and an ordered list of
 * RelationshipReference children held as SignatureSourceElement objects. reset creates the list,
 * parseElement appends each RelationshipReference read, and the factory delegate appends new empty
 * ones. The file also declares TransformProvider, whose addNew forwards to get;
 * TransformsElementData implements get to append a Transform to its own list.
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

public class TransformElementData extends ElementBase3
{
	private String algorithm;
	private List<SignatureSourceElement> relationshipReferences;

	private SignatureSourceElement.SignatureSourceFactory addRelationshipReferenceDelegate;
	private SignatureSourceElement.SignatureSourceCallback appendRelationshipReferenceDelegate;

	/**
	 * Index 0 is the child element name, used by parseElement; index 1 (Algorithm) is the
	 * attribute, used by readAttributes.
	 */
	private static final AttributeNameTable attributeKeys = new AttributeNameTable
		(
			"RelationshipReference",
			"Algorithm"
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
					// Each RelationshipReference is parsed from the reader and appended, so
					// document order is kept for writing.
					SignatureSourceElement reference = new SignatureSourceElement(reader);
					relationshipReferences.addItem(reference);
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

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean knownAttribute = true;
			switch (attributeKeys.getIndex(reader.getLocalName()))
			{
				case 1:
				{
					algorithm = reader.getValue();
					break;
				}
				default:
				{
					knownAttribute = false;
					break;
				}
			}
			if (!knownAttribute)
			{
				switch (attributeKeys.getIndex(this.qualifiedName(reader)))
				{
					case 1:
					{
						algorithm = reader.getValue();
						break;
					}
				}
			}
		}
		reader.moveToElement();
	}

	public TransformElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public TransformElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// This is the only place the list is created; parseElement and addRelationshipReference
		// both rely on it being non-null.
		relationshipReferences = new List<SignatureSourceElement>();
	}

	@Override
	protected void initDelegates()
	{
		addRelationshipReferenceDelegate = new SignatureSourceElement.SignatureSourceFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_TransformElementData.AddRelationshipReferenceInternal()";
			}

			@Override
			public SignatureSourceElement create()
			{
				// create appends through addRelationshipReference, so each call adds one more
				// entry.
				return addRelationshipReference();
			}
		};
		appendRelationshipReferenceDelegate = new SignatureSourceElement.SignatureSourceCallback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_TransformElementData.AppendRelationshipReferenceInternal(" +
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.mdssi_CT_RelationshipReferenceElementData)";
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
		// Unlike the other attributes in these classes, Algorithm is written on every call with no
		// null check.
		writer.writeUriAttribute("Algorithm", algorithm);
		Iterator iterator = relationshipReferences.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((SignatureSourceElement)iterator.next()).writeElement("", writer, "RelationshipReference");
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

	public final SignatureSourceElement.SignatureSourceFactory getAddRelationshipReferenceDelegate()
	{
		return addRelationshipReferenceDelegate;
	}
	/**
	 * Appends an empty child at the end of the list and returns the stored instance, so the caller
	 * can fill it in afterward.
	 */
	private SignatureSourceElement addRelationshipReference()
	{
		SignatureSourceElement reference = new SignatureSourceElement();
		relationshipReferences.addItem(reference);
		return reference;
	}

	public final String getAlgorithm()
	{
		return algorithm;
	}
	public final void setAlgorithm(String value)
	{
		algorithm = value;
	}

	public final SignatureSourceElement[] getRelationshipReferences()
	{
		// Returns the references as an array in list order; an empty list gives a zero-length
		// array.
		return relationshipReferences.toArray(new SignatureSourceElement[0]);
	}

	public abstract static class TransformAppender extends Delegate
	{
	}

	/**
	 * A subclass supplies get, and addNew only forwards to it. For example, the provider built in
	 * TransformsElementData returns addTransform(), so each addNew appends one Transform.
	 */
	public abstract static class TransformProvider extends Delegate
	{
		public abstract TransformElementData get();

		public final TransformElementData addNew()
		{
			return get();
		}
	}

	/**
	 * The SourceReference slot as a list: its addNew creates the child through the adder and returns it.
	 */
	public final SignatureSourceElement.SignatureSourceFactory getSourceReferenceList()
	{
		// This is the same delegate object that getAddRelationshipReferenceDelegate returns,
		// despite the different getter name.
		return addRelationshipReferenceDelegate;
	}
}
