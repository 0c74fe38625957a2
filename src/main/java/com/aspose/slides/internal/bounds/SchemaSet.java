package com.aspose.slides.internal.bounds;

import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.Xml.XmlResolver;

import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A set of schema documents compiled together into one schema, so that references between the
 * added documents resolve. Documents they include or import that were not added are read
 * through the resolver; with no resolver, or where it has nothing, they are not fetched at all.
 */
public class SchemaSet
{
	private final List<SchemaReader> readers = new ArrayList<SchemaReader>();
	private XmlResolver resolver;
	private Schema schema;

	/**
	 * The resolver that included and imported schema documents are read through.
	 */
	public void setEventHandler(XmlResolver resolver)
	{
		this.resolver = resolver;
	}

	public void add(SchemaReader reader)
	{
		if (reader == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("reader");
		}
		readers.add(reader);
		schema = null;
	}

	/**
	 * Compiles the added documents into one schema. Errors and warnings go to the handler of the
	 * document they were found in (the first added document's where it is not known); with no
	 * handler an error is thrown as an XmlException, and a warning is dropped.
	 */
	public void compile()
	{
		SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		try
		{
			// Nothing outside is fetched: every document comes from the added ones or the resolver.
			factory.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			factory.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
		}
		catch (SAXException e)
		{
			// a factory without these properties
		}
		factory.setResourceResolver(new ResolverAdapter());
		factory.setErrorHandler(new ErrorHandler()
		{
			public void warning(SAXParseException exception)
			{
				report(exception, ValidationEventArgs.SEVERITY_WARNING);
			}

			public void error(SAXParseException exception)
			{
				report(exception, ValidationEventArgs.SEVERITY_ERROR);
			}

			public void fatalError(SAXParseException exception) throws SAXException
			{
				throw exception;
			}
		});

		Source[] sources = new Source[readers.size()];
		for (int i = 0; i < sources.length; i++)
		{
			SchemaReader reader = readers.get(i);
			sources[i] = new StreamSource(new ByteArrayInputStream(reader.getData()), reader.getBaseUri());
		}
		try
		{
			schema = factory.newSchema(sources);
		}
		catch (SAXException e)
		{
			throw new XmlException(e.getMessage(), e);
		}
	}

	/**
	 * The schema made by the last compile; null before it and after a later add.
	 */
	public Schema getSchema()
	{
		return schema;
	}

	private void report(SAXParseException exception, int severity)
	{
		report(exception.getSystemId(), exception.getMessage(), exception, severity);
	}

	private void report(String systemId, String message, Throwable cause, int severity)
	{
		ValidationEventHandler handler = null;
		for (SchemaReader reader : readers)
		{
			if (systemId != null && systemId.equals(reader.getBaseUri()))
			{
				handler = reader.getEventHandler();
				break;
			}
		}
		if (handler == null && !readers.isEmpty())
		{
			handler = readers.get(0).getEventHandler();
		}
		XmlException error = cause == null ? new XmlException(message) : new XmlException(message, cause);
		if (handler != null)
		{
			handler.invoke(this, new ValidationEventArgs(error, severity));
		}
		else if (severity == ValidationEventArgs.SEVERITY_ERROR)
		{
			throw error;
		}
	}

	/** Opens the included and imported documents through the set's resolver. */
	private final class ResolverAdapter implements LSResourceResolver
	{
		public LSInput resolveResource(String type, String namespaceURI, String publicId, String systemId, String baseURI)
		{
			if (systemId == null)
			{
				return null;
			}
			Object entity = null;
			String absolute = systemId;
			if (resolver != null)
			{
				Uri uri = resolver.resolveUri(baseURI == null ? null : new Uri(baseURI), systemId);
				absolute = uri.getAbsoluteUri();
				entity = resolver.getEntity(uri, null, null);
			}
			InputStream stream;
			if (entity instanceof ByteStream)
			{
				stream = ((ByteStream) entity).toInputStream();
			}
			else if (entity instanceof InputStream)
			{
				stream = (InputStream) entity;
			}
			else
			{
				// Not found: a warning, and an empty schema document stands in for it, so that
				// the rest compiles and nothing is fetched from outside.
				report(baseURI, "Cannot load the schema from the location '" + absolute + "'.", null, ValidationEventArgs.SEVERITY_WARNING);
				String empty = namespaceURI == null || namespaceURI.length() == 0
						? "<xs:schema xmlns:xs='" + XMLConstants.W3C_XML_SCHEMA_NS_URI + "'/>"
						: "<xs:schema xmlns:xs='" + XMLConstants.W3C_XML_SCHEMA_NS_URI + "' targetNamespace='" + escape(namespaceURI) + "'/>";
				stream = new ByteArrayInputStream(empty.getBytes(StandardCharsets.UTF_8));
			}
			LSInput input = createInput();
			input.setByteStream(stream);
			input.setSystemId(absolute);
			input.setPublicId(publicId);
			input.setBaseURI(baseURI);
			return input;
		}
	}

	private static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("'", "&apos;").replace("<", "&lt;");
	}

	private static LSInput createInput()
	{
		try
		{
			DOMImplementationLS ls = (DOMImplementationLS) DOMImplementationRegistry.newInstance().getDOMImplementation("LS");
			return ls.createLSInput();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
