package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Named content-stream operator carrying optional raw bytes and an operand map.
 */
public class Operator {

	private String name;

	public final String getName() {
		return name;
	}

	private void setName(String value) {
		name = value;
	}

	private byte[] data;

	/**
	 * Gets bytes array.
	 */
	public final byte[] getData() {
		return data;
	}

	/**
	 * Sets bytes array.
	 * 
	 * @param value Byte array.
	 */
	public final void setData(byte[] value) {
		data = value;
	}

	/**
	 * Content Stream Operand.
	 */
	private AttributeMap operand;

	/**
	 * Sets operand.
	 * 
	 * @param value Map.
	 */
	public final void setOperand(AttributeMap value) {
		operand = value;
	}

	/**
	 * A single cache shared by every caller of forName.
	 */
	private static Dictionary<String, Operator> operatorCache;
	static {
		if (operatorCache == null)
			operatorCache = new Dictionary<String, Operator>();
	}

	/**
	 * Initializes a new instance of the Operator class.
	 * 
	 * @param name Operator name.
	 */
	public Operator(String name) {
		// PDF names begin with '/', so such a token is a name operand, not an operator.
		if (StringHelper.startsWith(name, "/")) {
			throw new ArgumentException(com.aspose.slides.ms.System.StringHelper.format(
					"Illegal operator '{0}'. Reason: Not allowed to start with '/'", name));
		}

		setName(name);
	}

	/**
	 * Returns a cached operator provided it exists or creates a new one.
	 * 
	 * @param name Name of operator.
	 */
	public static Operator forName(String name) {
		Operator result = null;
		if ("ID".equals(name) || "BI".equals(name)) {
			// Inline image operators are never cached.
			result = new Operator(name);
		} else {
			// Cached instances are shared, so setData or setOperand on one is seen by every
			// holder.
			if (operatorCache.containsKey(name))
				result = operatorCache.get_Item(name);
			// This also replaces an entry cached as null.
			if (result == null) {
				Operator tmp = new Operator(name);
				if (!operatorCache.containsKey(name)) {
					operatorCache.addItem(name, tmp);
				} else {
					operatorCache.set_Item(name, tmp);
				}
				result = operatorCache.get_Item(name);
			}
		}
		return result;
	}

}
