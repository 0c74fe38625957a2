package com.aspose.slides.internal.ab;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.t.XmlSource;
import com.aspose.slides.internal.t.XmlWriterBase;

/**
 * Finds, from a context node, the first node whose name is the source's text. getResult is that
 * node, or null when there is none. Names are compared ignoring case unless caseSensitive is set.
 */
public class NodeWriter implements XmlWriterBase
{
	private final ElementContext context;
	private final String name;
	private final boolean caseSensitive;

	public NodeWriter(ElementContext context, int mode, XmlSource source, boolean caseSensitive)
	{
		NodeWalk.checkMode(mode);
		if (!(source instanceof StringSource))
		{
			throw new ArgumentException("A node writer takes the name to find as a StringSource.");
		}
		this.context = context;
		this.name = ((StringSource) source).getText();
		this.caseSensitive = caseSensitive;
	}

	@Override
	public Object getResult()
	{
		if (context == null)
		{
			return null;
		}
		ElementContext bound = context.getParent();
		for (ElementContext node = context; node != null; node = NodeWalk.next(node, bound))
		{
			String nodeName = node.getNodeName();
			if (nodeName != null && (caseSensitive ? nodeName.equals(name) : nodeName.equalsIgnoreCase(name)))
			{
				return node;
			}
		}
		return null;
	}
}
