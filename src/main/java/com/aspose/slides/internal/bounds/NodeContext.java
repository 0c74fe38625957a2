package com.aspose.slides.internal.bounds;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.ICollection;

/**
 * The symbols of a content model: each qualified element name gets a number, and each symbol
 * keeps the particle it was first added for. The flag stays true while every symbol stands for
 * one particle only (the model is unambiguous).
 */
public class NodeContext
{
	private final Hashtable symbols = new Hashtable();
	private final ArrayList namespaces = new ArrayList();
	private final ArrayList particles = new ArrayList();
	private boolean flag = true;

	/**
	 * The symbol of the name, made on first use. Adding a known name for another particle clears
	 * the flag. A null namespace is the empty one.
	 */
	public int add(String namespaceUri, String localName, Object particle)
	{
		if (namespaceUri == null)
		{
			namespaceUri = "";
		}
		String key = "{" + namespaceUri + "}" + localName;
		Object known = symbols.get_Item(key);
		if (known != null)
		{
			int symbol = (Integer)known;
			if (particles.get_Item(symbol) != particle)
			{
				flag = false;
			}
			return symbol;
		}
		int symbol = particles.size();
		symbols.set_Item(key, symbol);
		namespaces.addItem(namespaceUri);
		particles.addItem(particle);
		return symbol;
	}

	/**
	 * The symbols (Integer, in the order they were made) whose namespace the wildcard allows.
	 */
	public ICollection selectNodes(Wildcard wildcard)
	{
		ArrayList result = new ArrayList();
		for (int symbol = 0; symbol < namespaces.size(); symbol++)
		{
			if (wildcard.allowsNamespace((String)namespaces.get_Item(symbol)))
			{
				result.addItem(symbol);
			}
		}
		return result;
	}

	public Object getValue(int symbol)
	{
		return particles.get_Item(symbol);
	}

	public boolean getFlag()
	{
		return flag;
	}

	public void setFlag(boolean value)
	{
		flag = value;
	}
}
