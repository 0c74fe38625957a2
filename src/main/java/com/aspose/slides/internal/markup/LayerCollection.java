package com.aspose.slides.internal.markup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The edits that markup-compatibility processing makes to the text of a part: ranges to remove
 * and text to insert, by character offset in the original text. Ranges may overlap; apply
 * removes their union.
 */
public class LayerCollection
{
	private final ArrayList<int[]> removals = new ArrayList<int[]>();
	private final ArrayList<Insertion> insertions = new ArrayList<Insertion>();

	private static final class Insertion
	{
		final int offset;
		final String text;
		final int order;

		Insertion(int offset, String text, int order)
		{
			this.offset = offset;
			this.text = text;
			this.order = order;
		}
	}

	/**
	 * Removes length characters starting at offset. A length of 0 or less removes nothing.
	 */
	public final void removeRange(int offset, int length)
	{
		if (length > 0)
			removals.add(new int[] { offset, offset + length });
	}

	/**
	 * Inserts the text before the character at offset. Texts inserted at one offset keep the order
	 * they were added in.
	 */
	public final void insertAt(String text, int offset)
	{
		if (text != null && text.length() > 0)
			insertions.add(new Insertion(offset, text, insertions.size()));
	}

	/**
	 * Takes back the removals that start at removedOffset and inserts text and then content at
	 * offset (each only when not null).
	 */
	public final void addEdit(String text, int offset, String content, int removedOffset)
	{
		for (int i = removals.size() - 1; i >= 0; i--)
		{
			if (removals.get(i)[0] == removedOffset)
				removals.remove(i);
		}
		insertAt(text, offset);
		insertAt(content, offset);
	}

	public final boolean isEmpty()
	{
		return removals.isEmpty() && insertions.isEmpty();
	}

	/**
	 * The text with the edits made. An insertion inside a removed range is dropped with it; one at
	 * the first character of a removed range stays.
	 */
	public final String apply(String text)
	{
		if (isEmpty())
			return text;

		ArrayList<int[]> ranges = new ArrayList<int[]>(removals);
		Collections.sort(ranges, new Comparator<int[]>()
		{
			@Override
			public int compare(int[] a, int[] b)
			{
				return Integer.compare(a[0], b[0]);
			}
		});
		ArrayList<int[]> merged = new ArrayList<int[]>();
		for (int[] r : ranges)
		{
			if (!merged.isEmpty() && r[0] <= merged.get(merged.size() - 1)[1])
			{
				int[] last = merged.get(merged.size() - 1);
				last[1] = Math.max(last[1], r[1]);
			}
			else
			{
				merged.add(new int[] { r[0], r[1] });
			}
		}

		ArrayList<Insertion> inserts = new ArrayList<Insertion>(insertions);
		Collections.sort(inserts, new Comparator<Insertion>()
		{
			@Override
			public int compare(Insertion a, Insertion b)
			{
				return a.offset != b.offset ? Integer.compare(a.offset, b.offset) : Integer.compare(a.order, b.order);
			}
		});

		StringBuilder sb = new StringBuilder(text.length());
		int range = 0;
		int insert = 0;
		for (int p = 0; p <= text.length(); p++)
		{
			while (range < merged.size() && merged.get(range)[1] <= p)
				range++;
			boolean inside = range < merged.size() && merged.get(range)[0] <= p;
			while (insert < inserts.size() && inserts.get(insert).offset <= p)
			{
				Insertion ins = inserts.get(insert++);
				if (ins.offset == p && !(inside && merged.get(range)[0] < p))
					sb.append(ins.text);
			}
			if (p < text.length() && !inside)
				sb.append(text.charAt(p));
		}
		return sb.toString();
	}
}
