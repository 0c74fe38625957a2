package com.aspose.slides.internal.ab;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.dom2.ElementNode;
import com.aspose.slides.internal.t.XmlSource;
import com.aspose.slides.internal.t.XmlWriterBase;

/**
 * Finds, from a context node, the first node whose name is the source's text. getResult is that
 * node, or null when there is none. Names are compared ignoring case unless caseSensitive is set.
 */
public class NodeWriter implements XmlWriterBase
{
	private final ElementNode context;
	private final String name;
	private final boolean caseSensitive;

	public NodeWriter(ElementNode context, int mode, XmlSource source, boolean caseSensitive)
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
		ElementNode bound = context.getParent();
		for (ElementNode node = context; node != null; node = NodeWalk.next(node, bound))
		{
			String nodeName = node.getName();
			if (nodeName != null && (caseSensitive ? nodeName.equals(name) : nodeName.equalsIgnoreCase(name)))
			{
				return node;
			}
		}
		return null;
	}
}
