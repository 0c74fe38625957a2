package com.aspose.slides.internal.xslt;

import com.aspose.slides.exceptions.XsltException;

/**
 * Base element with attribute validation and content checking.
 */
public abstract class XsltElement extends XsltNodeBase {
	/*
	 * Attribute compilation
	 */
	/**
	 * Checks whether an attribute is allowed on this element.
	 */
	public boolean isAttributeAllowed(XsltContext reader) {
		// The default rejects every checked attribute; subclasses override it to accept theirs.
		return false;
	}

	/**
	 * Walks the attributes of the current element and checks each one whose
	 * value is empty.
	 */
	public final void compileAttributes(XsltContext reader) {
		ElementInfo current = reader.getElementInfo();
		String elementName = current.getName();
		if (current.hasAttributes()) {
			do {
				String attrValue = current.getValue();
				// Attributes with non-empty values are skipped here.
				if (attrValue.length() == 0) {
					try {
						if (!this.isAttributeAllowed(reader)) {
							throw XsltException.create(
									"'{0}' is an invalid attribute for the '{1}' element.",
									current.getName(), elementName);
						}
					} catch (RuntimeException ex) {
						// In recoverable mode the error is dropped and the remaining attributes
						// are still checked.
						if (!reader.isRecoverable())
							throw ex;
					}
				}
			} while (current.moveNextAttribute());
			current.endAttributes();
		}
	}

	/*
	 * Template parsing helpers
	 */
	/**
	 * Extracts the literal string from a parsed attribute value template and
	 * clears it; returns null if the template is not literal.
	 */
	public static String takeString(AttributeValueTemplate[] text) {
		String result = null;
		// The array is an in/out slot. A literal is consumed and the slot set to null, so a second
		// call returns null. Null arguments are fine because literal evaluation never uses them.
		if (text[0] != null && text[0].isLiteral()) {
			result = text[0].evaluate(null, null);
			text[0] = null;
		}

		return result;
	}

	/*
	 * Content checking
	 */
	public final void checkEmptyContent(XsltContext reader) {
		String elementName = reader.getElementInfo().getDisplayName();
		if (reader.hasChildren()) {
			do {
				ElementInfo current = reader.getElementInfo();
				// Child types 6, 7 and 8 are allowed. The first other child throws, so
				// finishChildren is then never reached.
				switch (current.getType()) {
				case 6:
				case 7:
				case 8:
					break;
				default:
					throw XsltException.create(
							"The contents of '{0}' must be empty.",
							elementName);
				}
			} while (reader.moveNextChild());
			reader.finishChildren();
		}
	}

	/*
	 * Mandatory attribute validation
	 */
	public final void requireAttribute(XsltContext reader, Object value,
			String msg) {
		// msg is the attribute name shown in the error message.
		this.checkMandatory(reader, value != null, msg);
	}

	public final void checkMandatory(XsltContext reader, boolean contents,
			String msg) {
		if (!contents) {
			throw XsltException.create("Missing mandatory attribute '{0}'.",
					msg);
		}
	}
}
