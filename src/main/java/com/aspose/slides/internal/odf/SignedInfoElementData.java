/*
 * Models the SignedInfo part of an XML signature: an optional Id attribute, CanonicalizationMethod
 * and SignatureMethod children, and an ordered list of Reference children. reset creates the empty
 * reference list that parseElement later appends to, and createChildren supplies empty method
 * children for a new instance. writeElement emits Id, then both method children, then each
 * Reference in list order, all with an empty prefix. The adder delegate lets callers append a new
 * empty Reference.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SignedInfoElementData extends ElementBase3
{
	private String id;
	private Algorithm canonicalizationMethod;
	private AlgorithmElementData3 signatureMethod;
	private List<ReferenceElementData> references;

	private ReferenceElementData.ReferenceAdder addReferenceDelegate;
	private ReferenceElementData.ReferenceSetter appendReferenceDelegate;

	/**
	 * Indexes 0 to 2 are child element names, used only by parseElement; index 3 (Id) is the only
	 * attribute, used only by readAttributes.
	 */
	private static final AttributeNameTable attributeKeys = new AttributeNameTable
		(
			"CanonicalizationMethod",
			"SignatureMethod",
			"Reference",
			"Id"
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
					// A repeated CanonicalizationMethod or SignatureMethod replaces the earlier
					// one; only the last one read is kept.
					canonicalizationMethod = new Algorithm(reader);
					break;
				}
				case 1:
				{
					signatureMethod = new AlgorithmElementData3(reader);
					break;
				}
				case 2:
				{
					ReferenceElementData reference = new ReferenceElementData(reader);
					// References are appended in document order. The list must already exist here,
					// and reset is the only place that creates it.
					references.addItem(reference);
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
				case 3:
				{
					id = reader.getValue();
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
					case 3:
					{
						id = reader.getValue();
						break;
					}
				}
			}
		}
		reader.moveToElement();
	}

	public SignedInfoElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public SignedInfoElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// A new empty list replaces the old one, discarding any references held before.
		references = new List<ReferenceElementData>();
	}

	@Override
	protected void initDelegates()
	{
		addReferenceDelegate = new ReferenceElementData.ReferenceAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignedInfoElementData.AddReferenceInternal()";
			}

			@Override
			public ReferenceElementData create()
			{
				return addReference();
			}
		};
		appendReferenceDelegate = new ReferenceElementData.ReferenceSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignedInfoElementData.AppendReferenceInternal(" +
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ReferenceElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
		// writeElement dereferences both method children without a null check, so they must be set
		// before writing.
		canonicalizationMethod = new Algorithm();
		signatureMethod = new AlgorithmElementData3();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (id != null)
		{
			writer.writeUriAttribute("Id", id);
		}
		// Both method children are always written, and always before the references.
		canonicalizationMethod.writeElement("", writer, "CanonicalizationMethod");
		signatureMethod.writeElement("", writer, "SignatureMethod");
		// The iterator is disposed in the finally block when it is IDisposable, even if writing a
		// Reference throws.
		Iterator iterator = references.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((ReferenceElementData)iterator.next()).writeElement("", writer, "Reference");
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

	public final ReferenceElementData.ReferenceAdder getAddReferenceDelegate()
	{
		return addReferenceDelegate;
	}
	private ReferenceElementData addReference()
	{
		ReferenceElementData reference = new ReferenceElementData();
		references.addItem(reference);
		return reference;
	}

	public final Algorithm getCanonicalizationMethod()
	{
		return canonicalizationMethod;
	}

	public final AlgorithmElementData3 getSignatureMethod()
	{
		return signatureMethod;
	}

	/**
	 * The Reference slot as a list: its addNew creates the child through the adder and returns it.
	 */
	public final ReferenceElementData.ReferenceAdder getReferenceList()
	{
		// This is the same delegate object that getAddReferenceDelegate returns.
		return addReferenceDelegate;
	}
}
