/*
 * Renders DOM nodes as HTML text by supplying the output hooks that NodeWriter's traversal calls
 * for each node kind. Start tags carry their attributes, comments and CDATA sections are wrapped
 * in their markers, and the doctype is always named html. The entity, notation, unparsed-entity
 * and namespace hooks write nothing. Every write goes to the RenderSettings returned by getOutput,
 * so these hooks only work while a write call on the base class has an output set.
 */
package com.aspose.slides.internal.htmlwriter;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.XhtmlDocumentBuilder;
import com.aspose.slides.internal.dom2.DocumentTypeBase;
import com.aspose.slides.internal.nodes.UnparsedEntityNode;
import com.aspose.slides.internal.dom2.Element;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class HtmlNodeWriter extends NodeWriter
{
	public HtmlNodeWriter(XhtmlDocumentBuilder context)
	{
		super(context);
	}

	@Override
	protected void writeDocType(DocumentTypeBase docType)
	{
		// The doctype name is fixed to html whatever the node holds; only its public and system
		// ids are used. For example, public id p with system id s gives <!DOCTYPE html PUBLIC "p"
		// "s">, system id s alone gives <!DOCTYPE html SYSTEM "s">, and neither gives <!DOCTYPE
		// html>.
		getOutput().write("<!DOCTYPE");
		getOutput().write(' ');
		getOutput().write("html");
		if (!StringHelper.isNullOrEmpty(docType.getPublicId()))
		{
			getOutput().write(' ');
			getOutput().write("PUBLIC");
			getOutput().write(' ');
			getOutput().write(StringHelper.concat("\"", docType.getPublicId(), "\""));
			if (!StringHelper.isNullOrEmpty(docType.getSystemId()))
			{
				getOutput().write(' ');
				getOutput().write(StringHelper.concat("\"", docType.getSystemId(), "\""));
			}
		}
		else
		{
			if (!StringHelper.isNullOrEmpty(docType.getSystemId()))
			{
				getOutput().write(' ');
				getOutput().write("SYSTEM");
				getOutput().write(' ');
				getOutput().write(StringHelper.concat("\"", docType.getSystemId(), "\""));
			}
		}
		getOutput().write(">");
	}

	@Override
	protected void writeRaw(Element raw)
	{
		// Emits the value of the node's local name unchanged, with no markup around it.
		getOutput().write(raw.getLocalName());
	}

	@Override
	protected void writeComment(com.aspose.slides.internal.dom.GlyphWriter comment)
	{
		getOutput().write("<!--");
		getOutput().write(comment.getData());
		getOutput().write("-->");
	}

	@Override
	protected void writeCData(com.aspose.slides.internal.dom.AttributeNode cdata)
	{
		getOutput().write("<![CDATA[");
		getOutput().write(cdata.getData());
		getOutput().write("]]>");
	}

	@Override
	protected void writeEntity(com.aspose.slides.internal.dom.Entity entity)
	{
	}

	@Override
	protected void writeNotation(com.aspose.slides.internal.dom.EntityNode notation)
	{
	}

	@Override
	protected void writeUnparsedEntity(UnparsedEntityNode unparsedEntity)
	{
	}

	@Override
	protected void writeNamespace(com.aspose.slides.internal.dom.ProcessingInstructionNode namespaceNode)
	{
	}

	@Override
	protected void writeStartElement(com.aspose.slides.internal.dom.Document startElement)
	{
		getOutput().write('<');
		getOutput().write(startElement.getName());
		writeAttributes(startElement.getAttributes());
		getOutput().write('>');
	}

	/**
	 * Each attribute is preceded by one space, and an attribute whose value is null or empty is
	 * written as its bare name. For example, id with value x and checked with no value give '
	 * id="x" checked'.
	 */
	private void writeAttributes(com.aspose.slides.internal.domapi.NamedNodeMap attributes)
	{
		Iterator iterator = attributes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				com.aspose.slides.internal.domapi.AttributeNode attribute = (com.aspose.slides.internal.domapi.AttributeNode) iterator.next();
				getOutput().write(' ');
				getOutput().write(attribute.getName());
				if (!StringHelper.isNullOrEmpty(attribute.getValue()))
				{
					getOutput().write('=');
					getOutput().write(StringHelper.concat("\"", attribute.getValue(), "\""));
				}
			}
		}
		finally
		{
			// Disposal runs even if a write throws, and only when the iterator implements
			// IDisposable.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	@Override
	protected void writeEndElement(com.aspose.slides.internal.dom.Document startElement)
	{
		// A closing tag is written only when the element's namespace collection is non-empty;
		// otherwise no end tag is emitted for the element.
		if (!startElement.getNamespaces().isEmpty())
		{
			getOutput().write('<');
			getOutput().write('/');
			getOutput().write(startElement.getName());
			getOutput().write('>');
		}
	}
}
