/*
 * Splits a string into maximal runs whose characters are either all lowercase or all not
 * lowercase, exposing each run as a CharGroup. hasNext does the work: it consumes and stores the
 * next run, so it must be called before getCurrent or next, and each call advances by one run.
 * next only returns the stored run.
 */
package com.aspose.slides.internal.drawingtext;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.System.CharClass;

public class WordEnumerator implements IGenericEnumerator
{
	private String text;
	/**
	 * -1 means no run has been read yet; reset returns here.
	 */
	private int position = -1;
	private int length;
	private CharGroup current;

	public WordEnumerator(String input)
	{
		text = input;
		length = input.length();
	}

	public final void dispose()
	{
		text = null;
	}

	public final boolean hasNext()
	{
		// The last index has been consumed, so no run remains; for empty input, length - 1 is -1,
		// which equals the start position, so no run is produced.
		if (position == length - 1)
		{
			return false;
		}
		position++;
		char ch = text.charAt(position);
		current = new CharGroup(CharClass.isLower(ch));
		current.add(ch);

		char[] nextChar = { (char) 0 };
		while (peekChar(nextChar)) 
		{
			char next = nextChar[0];
			boolean isSpace = CharClass.isLower(next);
			// A character joins the run only when its lowercase test matches the run's; the first
			// mismatch is left unconsumed and starts the next run.
			if ((current.isLowerCase() && isSpace) || (!current.isLowerCase() && !isSpace))
			{
				position++;
				current.add(next);
			}
			else
			{
				break;
			}
		}

		return true;

	}

	private boolean peekChar(char[] chr)
	{
		if (position + 1 < length)
		{
			chr[0] = text.charAt(position + 1);
			return true;
		}
		else
		{
			chr[0] = (char) 0;
			return false;
		}
	}

	public final void reset()
	{
		position = -1;
		current = null;
	}

	public final CharGroup getCurrent()
	{
		return current;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object next() {
		return getCurrent();
	}
}
