/*
 * Serializes a DOM subtree to text by walking it recursively and dispatching each node, by its
 * numeric node type, to an abstract write hook that subclasses implement. The write method stores
 * the TextOutput in a field that getOutput reads, runs the walk, and flushes only when the root
 * was accepted. serializeToString wraps this with a pooled output that writes into an in-memory
 * string. An optional NodeFilter can reject or skip nodes per type through its mask and acceptNode
 * result, and fail reports fatal errors to the configured handler before throwing.
 */
package com.aspose.slides.internal.htmlwriter;

import com.aspose.slides.internal.forms.TemplateElement;
import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.internal.io2.StringWriter;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.dom.ParseError;
import com.aspose.slides.internal.dom.XhtmlDocumentBuilder;
import com.aspose.slides.internal.domapi.DomConfiguration;
import com.aspose.slides.internal.dom2.DocumentTypeBase;
import com.aspose.slides.internal.nodes.UnparsedEntityNode;
import com.aspose.slides.internal.errors.ErrorHandler;
import com.aspose.slides.internal.dom2.Element;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.serialization.TextOutput;
import com.aspose.slides.internal.serialization.NodeSerializer;
import com.aspose.slides.internal.serialization.NodeFilter;
import com.aspose.slides.internal.serialization.WriterPool;
import com.aspose.slides.internal.serialization.WriterException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.EnvironmentInfo;

import java.util.Iterator;

public abstract class NodeWriter implements NodeSerializer
{
	/**
	 * Source of the TextOutput objects that serializeToString acquires and disposes on each call.
	 */
	private WriterPool writerPool;
	private DomConfiguration options;
	private ErrorHandler errorHandler;
	private NodeFilter nodeFilter;
	private boolean prettyPrint;
	private String newLine;
	/**
	 * Set by each write call and read by getOutput; it stays set afterwards, so hooks see the
	 * output of the most recent write.
	 */
	private TextOutput output;
	private XhtmlDocumentBuilder context;

	protected NodeWriter(XhtmlDocumentBuilder context)
	{
		this.context = context;
		this.writerPool = TypeCasts.cast(context.getDocument().getWriterPool(), WriterPool.class);
		this.options = context.getDocument().getDomConfig();
		// The error handler and pretty-print flag are read once here, so changing those
		// configuration parameters afterwards does not affect this writer.
		this.errorHandler = TypeCasts.cast(options.getParameter("error-handler"), ErrorHandler.class);
		this.prettyPrint = TypeCasts.checkNotNull(options.getParameter("format-pretty-print"), boolean.class).booleanValue();
		this.newLine = EnvironmentInfo.getEmptyString();
	}

	/**
	 * Only usable after write has stored an output; before that the output field is null.
	 */
	protected final RenderSettings getOutput()
	{
		return output.getSettings();
	}

	public final boolean write(ElementContext node, TextOutput output)
	{
		// A null output goes to fail, which reports and always throws, so the field is never set
		// to null here.
		if (output == null)
		{
			fail("no-output-specified");
		}
		this.output = output;
		boolean result = writeNode(node);
		// Flushing is skipped when the root node was rejected, since writeNode then returns false.
		if (result)
		{
			getOutput().flush();
		}
		return result;
	}

	// Filter results: 2 rejects the node and its subtree, 3 skips the node itself.
	private boolean writeNode(ElementContext node)
	{
		// Node types 1 to 12 map to filter mask bits 1 << (type - 1); for example a comment, type
		// 8, is checked against 128 and a doctype, type 10, against 512. When a filter is set but
		// its mask lacks the node's bit, the node is rejected outright. Any other type, including
		// 2, writes nothing and counts as accepted.
		switch (node.getNodeType())
		{
			case 1:
				// When the element is a TemplateElement, its content node is written in place of
				// its direct children; a null cast result means the element's own children are
				// walked.
				TemplateElement wrapped = TypeCasts.cast(node, TemplateElement.class);
				if (nodeFilter != null)
				{
					if ((nodeFilter.getFilterMask() & 1L) != 0L)
					{
						switch (nodeFilter.acceptNode(node))
						{
							case 2:
								return false;
							// Skipping an element drops its start and end tags but still writes
							// its children or template content.
							case 3:
								if (wrapped == null)
								{
									writeChildren(node);
								}
								else
								{
									writeNode(wrapped.getContent());
								}
								return true;
							default:
								writeStartElement((com.aspose.slides.internal.dom.Document) node);
								if (wrapped == null)
								{
									writeChildren(node);
								}
								else
								{
									writeNode(wrapped.getContent());
								}
								writeEndElement((com.aspose.slides.internal.dom.Document) node);
								break;
						}
					}
					else
					{
						return false;
					}
				}
				else
				{
					writeStartElement((com.aspose.slides.internal.dom.Document) node);
					if (wrapped == null)
					{
						writeChildren(node);
					}
					else
					{
						writeNode(wrapped.getContent());
					}
					writeEndElement((com.aspose.slides.internal.dom.Document) node);
				}
				break;
			case 3:
				if (nodeFilter != null)
				{
					if ((nodeFilter.getFilterMask() & 4L) != 0L)
					{
						switch (nodeFilter.acceptNode(node))
						{
							// For leaf nodes skipping and rejecting have the same effect, since
							// there is nothing below them to keep.
							case 2:
							case 3:
								return false;
							default:
								writeRaw((Element) node);
								break;
						}
					}
					else
					{
						return false;
					}
				}
				else
				{
					writeRaw((Element) node);
				}
				break;
			case 4:
				if (nodeFilter != null)
				{
					if ((nodeFilter.getFilterMask() & 8L) != 0L)
					{
						switch (nodeFilter.acceptNode(node))
						{
							case 2:
							case 3:
								return false;
							default:
								writeCData((com.aspose.slides.internal.dom.AttributeNode) node);
								break;
						}
					}
					else
					{
						return false;
					}
				}
				else
				{
					writeCData((com.aspose.slides.internal.dom.AttributeNode) node);
				}
				break;
			case 5:
				if (nodeFilter != null)
				{
					if ((nodeFilter.getFilterMask() & 16L) != 0L)
					{
						switch (nodeFilter.acceptNode(node))
						{
							case 2:
							case 3:
								return false;
							default:
								writeNotation((com.aspose.slides.internal.dom.EntityNode) node);
								break;
						}
					}
					else
					{
						return false;
					}
				}
				else
				{
					writeNotation((com.aspose.slides.internal.dom.EntityNode) node);
				}
				break;
			case 6:
				if (nodeFilter != null)
				{
					if ((nodeFilter.getFilterMask() & 32L) != 0L)
					{
						switch (nodeFilter.acceptNode(node))
						{
							case 2:
							case 3:
								return false;
							default:
								writeEntity((com.aspose.slides.internal.dom.Entity) node);
								break;
						}
					}
					else
					{
						return false;
					}
				}
				else
				{
					writeEntity((com.aspose.slides.internal.dom.Entity) node);
				}
				break;
			case 7:
				if (nodeFilter != null)
				{
					if ((nodeFilter.getFilterMask() & 64L) != 0L)
					{
						switch (nodeFilter.acceptNode(node))
						{
							case 2:
							case 3:
								return false;
							default:
								writeNamespace((com.aspose.slides.internal.dom.ProcessingInstructionNode) node);
								break;
						}
					}
					else
					{
						return false;
					}
				}
				else
				{
					writeNamespace((com.aspose.slides.internal.dom.ProcessingInstructionNode) node);
				}
				break;
			case 8:
				if (nodeFilter != null)
				{
					if ((nodeFilter.getFilterMask() & 128L) != 0L)
					{
						switch (nodeFilter.acceptNode(node))
						{
							case 2:
							case 3:
								return false;
							default:
								writeComment((com.aspose.slides.internal.dom.GlyphWriter) node);
								break;
						}
					}
					else
					{
						return false;
					}
				}
				else
				{
					writeComment((com.aspose.slides.internal.dom.GlyphWriter) node);
				}
				break;
			case 9:
				if (nodeFilter != null)
				{
					if ((nodeFilter.getFilterMask() & 256L) != 0L)
					{
						switch (nodeFilter.acceptNode(node))
						{
							// Only rejection is handled for the document node; a skip result falls
							// to the default branch and its children are written.
							case 2:
								return false;
							default:
								writeChildren(node);
								break;
						}
					}
					else
					{
						return false;
					}
				}
				else
				{
					writeChildren(node);
				}
				break;
			case 10:
				if (nodeFilter != null)
				{
					if ((nodeFilter.getFilterMask() & 512L) != 0L)
					{
						switch (nodeFilter.acceptNode(node))
						{
							case 2:
							case 3:
								return false;
							default:
								writeDocType((DocumentTypeBase) node);
								break;
						}
					}
					else
					{
						return false;
					}
				}
				else
				{
					writeDocType((DocumentTypeBase) node);
				}
				break;
			case 11:
				if (nodeFilter != null)
				{
					if ((nodeFilter.getFilterMask() & 1024L) != 0L)
					{
						switch (nodeFilter.acceptNode(node))
						{
							case 2:
								return false;
							// A skipped fragment still has its children written, just like an
							// accepted one, but returns true early.
							case 3:
								writeChildren(node);
								return true;
							default:
								writeChildren(node);
								break;
						}
					}
					else
					{
						return false;
					}
				}
				else
				{
					writeChildren(node);
				}
				break;
			case 12:
				if (nodeFilter != null)
				{
					if ((nodeFilter.getFilterMask() & 2048L) != 0L)
					{
						switch (nodeFilter.acceptNode(node))
						{
							case 2:
							case 3:
								return false;
							default:
								writeUnparsedEntity((UnparsedEntityNode) node);
								break;
						}
					}
					else
					{
						return false;
					}
				}
				else
				{
					writeUnparsedEntity((UnparsedEntityNode) node);
				}
				break;
			default:
				break;
		}
		return true;
	}

	private void writeChildren(ElementContext node)
	{
		// Each child is written through writeNode and its boolean result is ignored, so a rejected
		// child does not stop its siblings from being written.
		Iterator iterator = com.aspose.slides.internal.dom.NodeUtil.createCollection(node).iterator();
		try
		{
			while (iterator.hasNext())
			{
				writeNode((ElementContext) iterator.next());
			}
		}
		finally
		{
			// Disposal runs even if a child write throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	@Override
	public final String serializeToString(ElementContext node)
	{
		// The pooled output is disposed in the finally block even when writing throws, so each
		// call acquires and releases its own output.
		TextOutput output = writerPool.acquire();
		try
		{
			MutableString result = new MutableString();
			output.setWriter(new StringWriter(result));
			// The result of write is not checked, so a root rejected by the filter still returns
			// the buffer's contents instead of signalling failure.
			write(node, output);
			return result.toString();
		}
		finally
		{
            if (output != null)
            {
                output.dispose();
            }
		}
	}

	/**
	 * Hooks called by writeNode, one per node kind: type 10 goes to writeDocType, 3 to writeRaw, 8
	 * to writeComment, 4 to writeCData, 6 to writeEntity, 5 to writeNotation, 12 to
	 * writeUnparsedEntity, 7 to writeNamespace, and type 1 to the start and end element pair
	 * around its children.
	 */
	protected abstract void writeDocType(DocumentTypeBase docType);

	protected abstract void writeRaw(Element raw);

	protected abstract void writeComment(com.aspose.slides.internal.dom.GlyphWriter comment);

	protected abstract void writeCData(com.aspose.slides.internal.dom.AttributeNode cdata);

	protected abstract void writeEntity(com.aspose.slides.internal.dom.Entity entity);

	protected abstract void writeNotation(com.aspose.slides.internal.dom.EntityNode notation);

	protected abstract void writeUnparsedEntity(UnparsedEntityNode unparsedEntity);

	protected abstract void writeNamespace(com.aspose.slides.internal.dom.ProcessingInstructionNode namespaceNode);

	protected abstract void writeStartElement(com.aspose.slides.internal.dom.Document startElement);

	protected abstract void writeEndElement(com.aspose.slides.internal.dom.Document endElement);

	protected final void fail(String message)
	{
		// Builds a fatal-severity ParseError and passes it to the error handler when one is
		// configured. It then always throws WriterException, so callers never continue after fail.
		ParseError error = new ParseError((byte) 3, message, "fatal", null, null, null);
		if (errorHandler != null)
		{
			errorHandler.report(error);
		}
		throw new WriterException(82, message);
	}
}
