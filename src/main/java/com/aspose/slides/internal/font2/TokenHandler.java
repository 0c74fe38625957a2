package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * A token of a font text (AFM metrics, Type 1 program) read from a byte array. A token opens at one
 * of its start patterns and closes at one of its end patterns; in between, each byte either opens a
 * child token (the first handler whose start matches) or is handed to appendChar. A finished child
 * is handed to accept; a finished root token is handed to the visitor.
 * <p>
 * Positions: findStart reports the first content index, findEnd the last index the token takes
 * (its end pattern included), so the owner resumes at the byte after it.
 */
public class TokenHandler
{
	protected byte[] data;
	protected byte[][] startPatterns = new byte[0][];
	protected byte[][] endPatterns = new byte[0][];

	private final TokenHandler parent;
	private TokenHandler[] handlers = new TokenHandler[0];
	private FontLoader visitor;
	private boolean enabled = true;
	private boolean trackNesting;
	private boolean lineMode;
	private boolean encrypted;
	private boolean lenient;
	private int nestingDepth;
	private int segmentStart;

	public TokenHandler(TokenHandler parent, byte[] data)
	{
		this.parent = parent;
		this.data = data;
	}

	public final TokenHandler getParent()
	{
		return parent;
	}

	public final TokenHandler[] getHandlers()
	{
		return handlers;
	}

	public final void setHandlers(TokenHandler[] value)
	{
		handlers = value == null ? new TokenHandler[0] : value;
	}

	public final void setVisitor(FontLoader value)
	{
		visitor = value;
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	/** A disabled handler is not offered the bytes of its owner. */
	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	/** A start pattern met inside the token opens one more level that an end pattern must close first. */
	public final void setTrackNesting(boolean value)
	{
		trackNesting = value;
	}

	/** The end pattern is left to the owner (a line ending also ends the line's owner). */
	public final void setLineMode(boolean value)
	{
		lineMode = value;
	}

	/**
	 * The token's content is a binary block whose length is the last operand its owner read (as in
	 * "23 RD &lt;23 bytes&gt; ND"); the end pattern is looked for after the block.
	 */
	public final void setEncrypted(boolean value)
	{
		encrypted = value;
	}

	/** A child token that fails is skipped instead of failing this token. */
	public final void setLenient(boolean value)
	{
		lenient = value;
	}

	/** The index of the first content byte of the current token. */
	public final int getSegmentStart()
	{
		return segmentStart;
	}

	public void reset()
	{
		nestingDepth = 0;
	}

	/** Called once the token opens, before its first content byte. */
	protected void beginSegment()
	{
		if (encrypted && this instanceof Type1Readable)
		{
			int count = 0;
			if (parent instanceof ParserListener && ((ParserListener) parent).getOperandStack() != null
					&& ((ParserListener) parent).getOperandStack().size() > 0)
				count = TypeCasts.toInt32(((ParserListener) parent).getOperandStack().peek(), 14);
			((Type1Readable) this).setOffset(Math.max(0, Math.min(count, data.length - segmentStart)));
			((Type1Readable) this).setLength(segmentStart);
		}
	}

	protected boolean findStart(int index, byte[][] matched, int[] end)
	{
		end[0] = -1;
		matched[0] = null;
		byte[] pattern = match(startPatterns, index);
		if (pattern == null)
			return false;
		matched[0] = pattern;
		end[0] = index + pattern.length;
		return true;
	}

	protected byte[] findEnd(int index, int[] end)
	{
		end[0] = -1;
		if (trackNesting && nestingDepth > 0)
			return null;
		byte[] pattern = match(endPatterns, index);
		if (pattern != null)
			end[0] = index + pattern.length - 1;
		return pattern;
	}

	protected void appendChar(int index)
	{
	}

	public void accept(Object token)
	{
	}

	protected void finish()
	{
		if (parent == null && visitor != null)
			visitor.visit(this);
	}

	/**
	 * Reads the token whose content starts at ptr; end[0] receives the last index the token takes.
	 */
	public void parse(int ptr, int[] end)
	{
		reset();
		for (TokenHandler handler : handlers)
			handler.setEnabled(true);
		segmentStart = ptr;
		beginSegment();
		int i = ptr;
		if (encrypted && this instanceof Type1Readable)
		{
			int stop = ptr + ((Type1Readable) this).getOffset();
			for (; i < stop && i < data.length; i++)
				appendChar(i);
			int[] e = new int[1];
			for (; i < data.length; i++)
			{
				if (findEnd(i, e) != null)
				{
					end[0] = e[0];
					finish();
					return;
				}
			}
			end[0] = data.length - 1;
			finish();
			return;
		}

		int childBlocked = -1;
		int[] e = new int[1];
		byte[][] m = new byte[1][];
		while (i < data.length)
		{
			byte[] endPattern = findEnd(i, e);
			if (endPattern != null)
			{
				end[0] = lineMode ? i - 1 : e[0];
				finish();
				return;
			}
			TokenHandler child = null;
			if (childBlocked != i)
			{
				for (TokenHandler handler : handlers)
				{
					if (handler.isEnabled() && handler.findStart(i, m, e))
					{
						child = handler;
						break;
					}
				}
			}
			if (child != null)
			{
				int[] childEnd = new int[]{-1};
				int contentStart = e[0];
				try
				{
					child.parse(contentStart, childEnd);
				}
				catch (RuntimeException ex)
				{
					if (!lenient)
						throw ex;
					childBlocked = i;
					continue;
				}
				accept(child);
				int next = Math.max(childEnd[0] + 1, contentStart);
				if (next <= i)
					childBlocked = i;
				else
					i = next;
				continue;
			}
			if (trackNesting)
			{
				if (match(startPatterns, i) != null)
					nestingDepth++;
				else if (nestingDepth > 0 && match(endPatterns, i) != null)
					nestingDepth--;
			}
			appendChar(i);
			i++;
		}
		end[0] = data.length - 1;
		finish();
	}

	private byte[] match(byte[][] patterns, int index)
	{
		if (patterns == null)
			return null;
		for (byte[] pattern : patterns)
		{
			if (pattern != null && pattern.length > 0 && ByteArrayMatcher.matchesAt(data, index, pattern))
				return pattern;
		}
		return null;
	}
}
