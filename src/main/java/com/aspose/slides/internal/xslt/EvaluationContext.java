package com.aspose.slides.internal.xslt;

import com.aspose.slides.exceptions.XPathException;

import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

/**
 * The node that expressions of attribute value templates are evaluated at, with the namespace
 * bindings their prefixes resolve through.
 */
public final class EvaluationContext {
	private final org.w3c.dom.Node contextNode;
	private final XPath engine;

	/**
	 * @param contextNode the current node of the evaluation.
	 * @param namespaces the bindings of the prefixes used in the expressions, or null for none.
	 */
	public EvaluationContext(org.w3c.dom.Node contextNode, NamespaceContext namespaces) {
		this.contextNode = contextNode;
		this.engine = XPathFactory.newInstance().newXPath();
		if (namespaces != null)
			this.engine.setNamespaceContext(namespaces);
	}

	/**
	 * The string value of the XPath expression at the context node.
	 */
	public final String evaluateString(String expression) {
		try {
			return (String) this.engine.evaluate(expression, this.contextNode,
					XPathConstants.STRING);
		} catch (XPathExpressionException e) {
			throw new XPathException(e.getMessage());
		}
	}
}
