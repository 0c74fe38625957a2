package com.aspose.slides.internal.ab;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.t.XmlReaderBase;
import com.aspose.slides.internal.t.XmlSource;

/**
 * Reads, from a context node, the first node whose key equals the input's key ("*" takes the
 * first node that has a key). Keys are compared ordinally, or ignoring case when ignoreCase is
 * set. The node is found on first request and kept until the reader is disposed.
 */
public class NodeReader implements XmlReaderBase
{
	private ElementContext context;
	private final String key;
	private final boolean ignoreCase;
	private ElementContext current;
	private boolean searched;
	private boolean disposed;

	public NodeReader(ElementContext context, int mode, XmlSource source, boolean ignoreCase)
	{
		NodeWalk.checkMode(mode);
		if (!(source instanceof StringInput))
		{
			throw new ArgumentException("A node reader takes the key to find as a StringInput.");
		}
		this.context = context;
		this.key = ((StringInput) source).getKey();
		this.ignoreCase = ignoreCase;
	}

	@Override
	public ElementContext getCurrentNode()
	{
		if (disposed)
		{
			throw new ObjectDisposedException("NodeReader");
		}
		if (!searched)
		{
			searched = true;
			current = find();
		}
		return current;
	}

	private ElementContext find()
	{
		if (context == null || key == null)
		{
			return null;
		}
		ElementContext bound = context.getParent();
		for (ElementContext node = context; node != null; node = NodeWalk.next(node, bound))
		{
			String nodeKey = node.getKey();
			if (nodeKey == null)
			{
				continue;
			}
			if ("*".equals(key) || (ignoreCase ? nodeKey.equalsIgnoreCase(key) : nodeKey.equals(key)))
			{
				return node;
			}
		}
		return null;
	}

	@Override
	public void dispose()
	{
		disposed = true;
		current = null;
		context = null;
	}
}
