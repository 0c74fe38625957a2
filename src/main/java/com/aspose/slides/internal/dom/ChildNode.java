package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.dom2.Element;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.StringHelper;

public class ChildNode extends NamedNode implements Element {
	public ChildNode(String value, XmlDocument2 document) {
		super(value, document);
	}

	/**
	 * Keeps characters [0, pos) and moves the rest into a new attached node. For a length of 10
	 * and pos 4, this node keeps 4 characters and the new one gets 6.
	 */
	public final Element splitOff(int pos) {
		int len = this.getLength() - pos;
		String content = this.getSubstring(pos, len);
		this.removeRange(pos, len);
		Element node = this.getDocument().createTextNode(content);
		if (this.getParentNode() != null) {
			this.getParentNode().insertBefore(TypeCasts.cast(node, ElementContext.class), this.getNextSibling());
		}
		return node;
	}

	/**
	 * An empty value also counts as blank.
	 */
	public final boolean isBlank() {
		for (int i = 0; i < this.getValue().length(); i++) {
			if (!CharClass.isWhiteSpace(this.getValue().charAt(i))) {
				return false;
			}
		}

		return true;
	}

	public final String getPackageName() {
		return this.getNamespaceName();
	}

	/**
	 * Puts a new text node with the content before this node. When content is null or empty no
	 * node is created and null is returned.
	 */
	public final Element addChild(String content) {
		ensureOpen();
		ElementContext parentContext = this.getParentContext();
		Element node;
		if (StringHelper.isNullOrEmpty(content)) {
			node = null;
		} else {
			node = this.getDocument().createTextNode(content);
			// Attaches the new node under the parent context, before this node.
			if (parentContext != null) {
				parentContext.insertBefore(TypeCasts.cast(node, ElementContext.class), this);
			}
		}

		return node;
	}

	@Override
	public String getNodeName() {
		return this.getDocument().textName;
	}

	@Override
	public byte getNodeType() {
		return (byte) 3;
	}

	@Override
	public ElementContext cloneNode(boolean deep) {
		return this.getDocument().createTextNode(this.getValue());
	}

	@Override
	public String getLocalName() {
		return this.getValue();
	}

	@Override
	public String getNamespaceName() {
		return this.getLocalName();
	}

	@Override
	public void appendChild(String value) {
		this.addChild(value);
	}

	@Override
	public String getNamespace() {
		return this.getNodeName();
	}

	@Override
	public String toString() {
		return super.toString();
	}

	/**
	 * A text node has no children; the visitor gets it through visitText.
	 */
	@Override
	public void accept(com.aspose.slides.internal.visitor.NodeVisitor visitor) {
		visitor.visitText(this);
	}
}
