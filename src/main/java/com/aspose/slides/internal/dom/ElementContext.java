package com.aspose.slides.internal.dom;

import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.domapi.DomNode;
import com.aspose.slides.internal.events.EventInfo;
import com.aspose.slides.internal.eventtypes.IEventHandler;
import com.aspose.slides.internal.eventtypes.IEventKey;
import com.aspose.slides.internal.visitor.NodeVisitor;
import com.aspose.slides.ms.System.StringHelper;

import java.util.HashMap;

/**
 * Base of every node of the markup tree (document, element, attribute, text, declaration...). It
 * links the node to its owner document, its parent, its children and its siblings, and holds the
 * event handlers registered on the node.
 */
public abstract class ElementContext implements Node, IEventKey, DomNode
{
	private XmlDocument2 ownerDocument;
	private ElementContext parent;
	private ElementContext firstChild;
	private ElementContext lastChild;
	private ElementContext nextSibling;
	private ElementContext previousSibling;
	// Handlers by event id, for the capture pass (phase 1) and for the target and bubble pass.
	private HashMap<String, List<IEventHandler>> captureHandlers;
	private HashMap<String, List<IEventHandler>> bubbleHandlers;

	protected ElementContext()
	{
	}

	protected ElementContext(XmlDocument2 ownerDocument)
	{
		this.ownerDocument = ownerDocument;
	}

	public abstract String getNodeName();

	@Override
	public abstract byte getNodeType();

	public abstract ElementContext cloneNode(boolean deep);

	/**
	 * The document that owns this node; a document returns itself.
	 */
	public XmlDocument2 asXmlDocument()
	{
		return ownerDocument;
	}

	public final XmlDocument2 getDocument()
	{
		return asXmlDocument();
	}

	public void setOwnerDocument(XmlDocument2 value)
	{
		ownerDocument = value;
	}

	/**
	 * The node's name; the same as getNodeName.
	 */
	public String getName()
	{
		return getNodeName();
	}


	/**
	 * The ID by which a search by key finds the node; only elements carry one.
	 */
	public String getKey()
	{
		return null;
	}

	/**
	 * The node's value; null for node types without one (element, document, fragment, doctype).
	 */
	public String getNodeValue()
	{
		return null;
	}

	/**
	 * Node types without a value cannot take one.
	 */
	public void setNodeValue(String value)
	{
		throw new InvalidOperationException(StringHelper.format("Cannot set a value on node type {0}.", getNodeName()));
	}

	@Override
	public String getValue()
	{
		return getNodeValue();
	}

	/**
	 * The local name; for nodes without a qualified name this is the node name.
	 */
	public String getNamespace()
	{
		return getNodeName();
	}

	/**
	 * The namespace URI; empty for nodes outside any namespace.
	 */
	public String getNamespacePrefix()
	{
		return StringHelper.EMPTY;
	}

	/**
	 * The namespace prefix; empty for nodes without a qualified name.
	 */
	public String getSystemId()
	{
		return StringHelper.EMPTY;
	}

	/**
	 * The base URI, taken from the parent; empty for a detached node.
	 */
	public String getNodeBaseUri()
	{
		ElementContext parentNode = getParent();
		return parentNode != null ? parentNode.getNodeBaseUri() : StringHelper.EMPTY;
	}

	public ElementContext getParent()
	{
		return parent;
	}

	public void setParent(ElementContext value)
	{
		parent = value;
	}

	public final ElementContext getParentContext()
	{
		return getParent();
	}

	public final ElementContext getParentNode()
	{
		return getParent();
	}

	public final ElementContext getFirstContext()
	{
		return firstChild;
	}

	public final ElementContext getLastContext()
	{
		return lastChild;
	}

	public final ElementContext getNextContext()
	{
		return nextSibling;
	}

	public final ElementContext getPreviousContext()
	{
		return previousSibling;
	}

	@Override
	public ElementContext getFirstChild()
	{
		return firstChild;
	}

	public ElementContext getLastChild()
	{
		return lastChild;
	}

	@Override
	public ElementContext getNextSibling()
	{
		return nextSibling;
	}

	@Override
	public ElementContext getPreviousSibling()
	{
		return previousSibling;
	}

	public final boolean hasChildNodes()
	{
		return firstChild != null;
	}

	/**
	 * Adds newChild as the last child. A node that has a parent is first removed from it; the
	 * children of a document fragment are moved over one by one, and the fragment is left empty.
	 */
	public ElementContext appendChild(ElementContext newChild)
	{
		if (newChild == null)
		{
			throw new ArgumentNullException("newChild");
		}

		for (ElementContext node = this; node != null; node = node.getParent())
		{
			if (node == newChild)
			{
				throw new InvalidOperationException("The new child is an ancestor of this node.");
			}
		}

		if (newChild.getNodeType() == 11)
		{
			while (newChild.firstChild != null)
			{
				appendChild(newChild.firstChild);
			}
			return newChild;
		}

		ElementContext oldParent = newChild.getParent();
		if (oldParent != null)
		{
			oldParent.removeChild(newChild);
		}

		newChild.previousSibling = lastChild;
		newChild.nextSibling = null;
		if (lastChild != null)
		{
			lastChild.nextSibling = newChild;
		}
		else
		{
			firstChild = newChild;
		}
		lastChild = newChild;
		newChild.setParent(this);
		return newChild;
	}

	/**
	 * The DomNode form of appendChild; the node must be a node of this tree.
	 */
	@Override
	public final ElementContext appendChild(DomNode newChild)
	{
		return appendChild((ElementContext) newChild);
	}

	/**
	 * Inserts newChild before refChild, or appends it when refChild is null. A fragment's
	 * children are moved over in order.
	 */
	public ElementContext insertBefore(ElementContext newChild, ElementContext refChild)
	{
		if (refChild == null)
		{
			return appendChild(newChild);
		}
		if (newChild == null)
		{
			throw new ArgumentNullException("newChild");
		}
		if (refChild.getParent() != this)
		{
			throw new ArgumentException("The reference node is not a child of this node.");
		}
		for (ElementContext node = this; node != null; node = node.getParent())
		{
			if (node == newChild)
			{
				throw new InvalidOperationException("The new child is an ancestor of this node.");
			}
		}
		if (newChild == refChild)
		{
			return newChild;
		}

		if (newChild.getNodeType() == 11)
		{
			while (newChild.firstChild != null)
			{
				insertBefore(newChild.firstChild, refChild);
			}
			return newChild;
		}

		ElementContext oldParent = newChild.getParent();
		if (oldParent != null)
		{
			oldParent.removeChild(newChild);
		}

		newChild.nextSibling = refChild;
		newChild.previousSibling = refChild.previousSibling;
		if (refChild.previousSibling != null)
		{
			refChild.previousSibling.nextSibling = newChild;
		}
		else
		{
			firstChild = newChild;
		}
		refChild.previousSibling = newChild;
		newChild.setParent(this);
		return newChild;
	}

	public final ElementContext insertBefore(DomNode newChild, DomNode refChild)
	{
		return insertBefore((ElementContext) newChild, (ElementContext) refChild);
	}

	/**
	 * Unlinks oldChild from this node and returns it.
	 */
	public ElementContext removeChild(ElementContext oldChild)
	{
		if (oldChild == null || oldChild.getParent() != this)
		{
			throw new ArgumentException("The node to be removed is not a child of this node.");
		}

		if (oldChild.previousSibling != null)
		{
			oldChild.previousSibling.nextSibling = oldChild.nextSibling;
		}
		else
		{
			firstChild = oldChild.nextSibling;
		}

		if (oldChild.nextSibling != null)
		{
			oldChild.nextSibling.previousSibling = oldChild.previousSibling;
		}
		else
		{
			lastChild = oldChild.previousSibling;
		}

		oldChild.previousSibling = null;
		oldChild.nextSibling = null;
		oldChild.setParent(null);
		return oldChild;
	}

	/**
	 * The text of the node: the value of a text, attribute, comment or processing instruction
	 * node; for an element, entity or fragment the text of its descendants in document order,
	 * leaving out comments and processing instructions; null for a document, doctype or notation.
	 */
	public String getTextContent()
	{
		switch (getNodeType())
		{
			case 1:
			case 5:
			case 6:
			case 11:
				StringBuilder text = new StringBuilder();
				appendTextContent(text);
				return text.toString();
			case 9:
			case 10:
			case 12:
				return null;
			default:
				return getValue();
		}
	}

	private void appendTextContent(StringBuilder text)
	{
		for (ElementContext child = firstChild; child != null; child = child.nextSibling)
		{
			byte type = child.getNodeType();
			if (type == 7 || type == 8)
			{
				continue;
			}

			if (type == 1 || type == 5 || type == 6 || type == 11)
			{
				child.appendTextContent(text);
			}
			else
			{
				String value = child.getValue();
				if (value != null)
				{
					text.append(value);
				}
			}
		}
	}

	/**
	 * Walks the children in document order. Node kinds with hooks of their own (elements)
	 * override this.
	 */
	public void accept(NodeVisitor visitor)
	{
		ElementContext child = firstChild;
		while (child != null)
		{
			// Taken before the visit, so a child that removes itself does not end the walk.
			ElementContext next = child.nextSibling;
			child.accept(visitor);
			child = next;
		}
	}

	/**
	 * Registers handler for events with the given id, on the capture pass (from the outermost
	 * ancestor in) when capture is set, else on the target and bubble pass.
	 */
	public final void addEventHandler(String eventId, IEventHandler handler, boolean capture)
	{
		if (handler == null)
		{
			throw new ArgumentNullException("handler");
		}

		HashMap<String, List<IEventHandler>> handlers;
		if (capture)
		{
			if (captureHandlers == null)
			{
				captureHandlers = new HashMap<String, List<IEventHandler>>();
			}
			handlers = captureHandlers;
		}
		else
		{
			if (bubbleHandlers == null)
			{
				bubbleHandlers = new HashMap<String, List<IEventHandler>>();
			}
			handlers = bubbleHandlers;
		}

		List<IEventHandler> list = handlers.get(eventId);
		if (list == null)
		{
			list = new List<IEventHandler>();
			handlers.put(eventId, list);
		}
		list.addItem(handler);
	}

	/**
	 * True when a handler for the event's id is registered on this node, for either pass.
	 */
	public final boolean isListening(EventInfo event)
	{
		return hasHandlers(captureHandlers, event.getId()) || hasHandlers(bubbleHandlers, event.getId());
	}

	/**
	 * A copy of the handlers for the event's id: those of the capture pass for phase 1, else those
	 * of the target and bubble pass.
	 */
	public final IGenericCollection<IEventHandler> getEventHandlers(EventInfo event, int phase)
	{
		HashMap<String, List<IEventHandler>> handlers = phase == 1 ? captureHandlers : bubbleHandlers;
		List<IEventHandler> list = handlers == null ? null : handlers.get(event.getId());
		// A copy, so a handler that registers or removes handlers does not disturb the run.
		return list == null ? new List<IEventHandler>() : new List<IEventHandler>(list);
	}

	private static boolean hasHandlers(HashMap<String, List<IEventHandler>> handlers, String eventId)
	{
		if (handlers == null)
		{
			return false;
		}
		List<IEventHandler> list = handlers.get(eventId);
		return list != null && list.size() > 0;
	}
}
