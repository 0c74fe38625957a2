/*
 * Represents a namespace wildcard in one of three modes: any namespace, any namespace other than
 * the target, or an explicit set of namespaces. The constructor parses the wildcard text.
 * allowsNamespace answers membership, and isSubset, union and intersection combine two wildcards.
 * The v11 flag switches between two rule sets. copy deep-clones the namespace set so that combined
 * results never share it with their inputs.
 */
package com.aspose.slides.internal.bounds;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.Glyph;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class Wildcard implements Cloneable
{
	// 0 = ##any, 1 = ##other, 2 = explicit namespace list
	private int mode = 0;
	/**
	 * Used only in mode 2. Each namespace is stored as both key and value, and the empty string
	 * stands for ##local.
	 */
	private Hashtable namespaces = null;
	private String targetNamespace;

	public Wildcard()
	{
	}

	public Wildcard(String wildcard, String targetNamespace)
	{
		this.targetNamespace = targetNamespace;
		wildcard = StringHelper.trim(wildcard);

		// An empty or all-whitespace string is treated as ##any.
		if ("##any".equals(wildcard) || wildcard.length() == 0)
		{
			mode = 0;
		}
		else if ("##other".equals(wildcard))
		{
			mode = 1;
		}
		else
		{
			mode = 2;
			namespaces = new Hashtable();

			// Example: "##local urn:a" with target "urn:t" gives keys {"", "urn:a"}, and
			// "##targetNamespace" adds "urn:t". Other tokens are passed to parseUri before they
			// are stored, and its result is not kept.
			String[] nsList = XmlValueConverter.splitWhitespace(wildcard);
			for (int i = 0; i < nsList.length; i++)
			{
				if ("##local".equals(nsList[i]))
				{
					namespaces.set_Item(StringHelper.EMPTY, StringHelper.EMPTY);
				}
				else if ("##targetNamespace".equals(nsList[i]))
				{
					namespaces.set_Item(targetNamespace, targetNamespace);
				}
				else
				{
					XmlValueConverter.parseUri(nsList[i]);
					namespaces.set_Item(nsList[i], nsList[i]);
				}
			}
		}
	}

	public final Wildcard copy()
	{
		// cloneInternal makes a shallow clone that shares the namespace table. Mode 2 therefore
		// replaces it with a deep clone, so later removeNamespace or union edits do not change the
		// original.
		Wildcard wildcard = (Wildcard) cloneInternal();

		if (mode == 2)
		{
			wildcard.namespaces = (Hashtable) (namespaces.deepClone());
		}
		return wildcard;
	}

	public final int getMode()
	{
		return mode;
	}

	public final String getTargetNamespace()
	{
		return targetNamespace;
	}

	/**
	 * Valid only in mode 2. The other modes have no list and throw InvalidOperationException.
	 */
	public final ICollection getNamespaces()
	{
		switch (mode)
		{
			case 2:
				return namespaces.getKeys();
			default:
				throw new InvalidOperationException();
		}
	}

	public boolean allowsNamespace(String namespaceUri)
	{
		boolean result = false;

		switch (mode)
		{
			case 0:
				result = true;
				break;

			case 1:
				// Rejects both the target namespace and the empty (no) namespace. Example with
				// target "urn:t": "urn:x" gives true, while "urn:t" and "" give false.
				result = !StringHelper.equalsOrdinal(namespaceUri, targetNamespace) && namespaceUri.length() != 0;
				break;

			case 2:
				result = namespaces.get_Item(namespaceUri) != null;
				break;

			default:
				break;
		}
		return result;
	}

	public final boolean allowsNode(Glyph node)
	{
		return allowsNamespace(node.getNamespaceURI());
	}

	@Override
	public String toString()
	{
		String result = StringHelper.EMPTY;

		switch (mode)
		{
			case 0:
				result = "##any";
				break;

			case 1:
				result = "##other";
				break;

			case 2:
				MutableString sb = new MutableString();
				boolean start = true;
				{
					Iterator ie = namespaces.getKeys().iterator();
					try {
						while (ie.hasNext())
						{
							String ns = (String)ie.next();

							if (start)
							{
								start = false;
							}
							else
							{
								sb.appendString(" ");
							}
							// The target is tested before the empty check, so when the target
							// namespace is empty the empty entry prints as ##targetNamespace.
							// Token order follows the hashtable's key order.
							if (StringHelper.equalsOrdinal(ns, targetNamespace))
							{
								sb.appendString("##targetNamespace");
							}
							else if (ns.length() == 0)
							{
								sb.appendString("##local");
							}
							else
							{
								sb.appendString(ns);
							}
						}
					} finally {
						if (TypeCasts.isDisposableIterator(ie, com.aspose.slides.ms.System.IDisposable.class)) {
							((com.aspose.slides.ms.System.IDisposable) ie).dispose();
						}
					}
				}
				result = sb.toString();
				break;

			default:
				break;
		}
		return result;
	}

	public static boolean isSubset(Wildcard sub, Wildcard superset)
	{
		// Cases, in order: any as the superset contains everything, and two ##other wildcards
		// match when their targets match. A list is inside ##other when it lacks that target, and
		// inside another list when every key is present. Every other pairing, such as any inside
		// ##other, gives false.
		if (superset.mode == 0)
		{
			return true;
		}
		if (sub.mode == 1 && superset.mode == 1)
		{
			return StringHelper.equalsOrdinal(superset.targetNamespace, sub.targetNamespace);
		}
		if (sub.mode == 2)
		{
			if (superset.mode == 1)
			{
				return !sub.namespaces.contains(superset.targetNamespace);
			}
			else
			{
				{
					Iterator ie = sub.namespaces.getKeys().iterator();
					try {
						while (ie.hasNext())
						{
							String ns = (String)ie.next();
							if (!superset.namespaces.contains(ns))
							{
								return false;
							}
						}
					} finally {
						if (TypeCasts.isDisposableIterator(ie, com.aspose.slides.ms.System.IDisposable.class)) {
							((com.aspose.slides.ms.System.IDisposable) ie).dispose();
						}
					}
				}
				return true;
			}
		}
		return false;
	}

	public static Wildcard union(Wildcard w1, Wildcard w2, boolean v11)
	{
		Wildcard wildcard = null;

		// Any wins. Two lists merge into a copy of w1. Two ##other wildcards with different
		// targets become ##other with an empty target. Every combination of the three modes
		// reaches one branch, so a null result can come only from unionWithOther.
		if (w1.mode == 0)
		{
			wildcard = new Wildcard();
		}
		else if (w2.mode == 0)
		{
			wildcard = new Wildcard();
		}
		else if (w1.mode == 2 && w2.mode == 2)
		{
			wildcard = w1.copy();
			{
				Iterator ie = w2.namespaces.getKeys().iterator();
				try {
					while (ie.hasNext())
					{
						String ns = (String)ie.next();
						wildcard.namespaces.set_Item(ns, ns);
					}
				} finally {
					if (TypeCasts.isDisposableIterator(ie, com.aspose.slides.ms.System.IDisposable.class)) {
						((com.aspose.slides.ms.System.IDisposable) ie).dispose();
					}
				}
			}
		}
		else if (w1.mode == 1 && w2.mode == 1)
		{
			if (StringHelper.equalsOrdinal(w1.targetNamespace, w2.targetNamespace))
			{
				wildcard = w1.copy();
			}
			else
			{
				wildcard = new Wildcard("##other", StringHelper.EMPTY);
			}
		}
		else if (w1.mode == 2 && w2.mode == 1)
		{
			// Under v11 the result depends only on whether the list holds the other wildcard's
			// target. Otherwise an empty target is handled here and a non-empty one goes to
			// unionWithOther.
			if (v11)
			{
				if (w1.namespaces.contains(w2.targetNamespace))
				{
					wildcard = new Wildcard();
				}
				else
				{
					wildcard = w2.copy();
				}
			}
			else
			{
				if (!StringHelper.equalsOrdinal(w2.targetNamespace, StringHelper.EMPTY))
				{
					wildcard = w1.unionWithOther(w2);
				}
				else
				{
					if (w1.namespaces.contains(StringHelper.EMPTY))
					{
						wildcard = new Wildcard();
					}
					else
					{
						wildcard = new Wildcard("##other", StringHelper.EMPTY);
					}
				}
			}
		}
		else if (w2.mode == 2 && w1.mode == 1)
		{
			if (v11)
			{
				if (w2.namespaces.contains(w1.targetNamespace))
				{
					wildcard = new Wildcard();
				}
				else
				{
					wildcard = w1.copy();
				}
			}
			else
			{
				if (!StringHelper.equalsOrdinal(w1.targetNamespace, StringHelper.EMPTY))
				{
					wildcard = w2.unionWithOther(w1);
				}
				else
				{
					if (w2.namespaces.contains(StringHelper.EMPTY))
					{
						wildcard = new Wildcard();
					}
					else
					{
						wildcard = new Wildcard("##other", StringHelper.EMPTY);
					}
				}
			}
		}
		return wildcard;
	}

	/**
	 * Combines this list wildcard with an ##other wildcard. It gives any when both the other's
	 * target and "" are listed, and ##other with an empty target when only the target is listed.
	 * It returns null when only "" is listed, and a copy of the other wildcard when neither is.
	 */
	private Wildcard unionWithOther(Wildcard other)
	{
		Wildcard result = null;

		if (namespaces.contains(other.targetNamespace))
		{
			if (namespaces.contains(StringHelper.EMPTY))
			{
				result = new Wildcard();
			}
			else
			{
				result = new Wildcard("##other", StringHelper.EMPTY);
			}
		}
		else
		{
			if (namespaces.contains(StringHelper.EMPTY))
			{
				result = null;
			}
			else
			{
				result = other.copy();
			}
		}
		return result;
	}

	public static Wildcard intersection(Wildcard w1, Wildcard w2, boolean v11)
	{
		Wildcard wildcard = null;
		// Any yields a copy of the other operand. A list against ##other drops that target, and
		// also drops "" unless v11 is set.
		if (w1.mode == 0)
		{
			wildcard = w2.copy();
		}
		else if (w2.mode == 0)
		{
			wildcard = w1.copy();
		}
		else if (w1.mode == 2 && w2.mode == 1)
		{
			wildcard = w1.copy();
			wildcard.removeNamespace(w2.targetNamespace);
			if (!v11)
			{
				wildcard.removeNamespace(StringHelper.EMPTY);
			}
		}
		else if (w1.mode == 1 && w2.mode == 2)
		{
			wildcard = w2.copy();
			wildcard.removeNamespace(w1.targetNamespace);
			if (!v11)
			{
				wildcard.removeNamespace(StringHelper.EMPTY);
			}
		}
		else if (w1.mode == 2 && w2.mode == 2)
		{
			w1.copy();
			// Builds a fresh list holding only keys present in both inputs. Example: {a, b} and
			// {b, c} give {b}.
			wildcard = new Wildcard();
			wildcard.mode = 2;
			wildcard.namespaces = new Hashtable();
			{
				Iterator ie = w1.namespaces.getKeys().iterator();
				try {
					while (ie.hasNext())
					{
						String ns = (String)ie.next();
						if (w2.namespaces.contains(ns))
						{
							wildcard.namespaces.addItem(ns, ns);
						}
					}
				} finally {
					if (TypeCasts.isDisposableIterator(ie, com.aspose.slides.ms.System.IDisposable.class)) {
						((com.aspose.slides.ms.System.IDisposable) ie).dispose();
					}
				}
			}
		}
		else if (w1.mode == 1 && w2.mode == 1)
		{
			// When the targets differ, v11 gives null. Otherwise an empty target on one side
			// yields a copy of the other, and two different non-empty targets give null.
			if (StringHelper.equalsOrdinal(w1.targetNamespace, w2.targetNamespace))
			{
				wildcard = w1.copy();
			}
			else if (!v11)
			{
				if (StringHelper.equalsOrdinal(w1.targetNamespace, StringHelper.EMPTY))
				{
					wildcard = w2.copy();
				}
				else if (StringHelper.equalsOrdinal(w2.targetNamespace, StringHelper.EMPTY))
				{
					wildcard = w1.copy();
				}
			}
		}
		return wildcard;
	}

	private void removeNamespace(String namespaceUri)
	{
		// Checks for the key first so that removing a namespace that is not there is a no-op.
		if (namespaces.get_Item(namespaceUri) != null)
		{
			namespaces.removeItem(namespaceUri);
		}
	}

	protected Object cloneInternal()
	{
		try
		{
			// The class implements Cloneable, so Object.clone gives a shallow copy. The checked
			// exception is wrapped as unchecked only to satisfy the compiler.
			return clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
