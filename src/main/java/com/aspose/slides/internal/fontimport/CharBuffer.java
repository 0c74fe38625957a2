package com.aspose.slides.internal.fontimport;

import com.aspose.slides.ms.System.SystemArray2;

/**
 * A fixed-size char buffer with a movable position and limit. Reads and writes check only the
 * array bounds, not the limit, so going past capacity throws ArrayIndexOutOfBoundsException.
 */
public class CharBuffer implements CharSource
{
	private char[] buffer;
	private int capacity = 0;

	public final int getCapacity()
	{
		return capacity;
	}

	private int position = 0;

	private CharBuffer(int capacity)
	{
		this.capacity = capacity;
		limit = capacity;
		buffer = new char[capacity];
		position = 0;
	}

	public static CharBuffer allocate(int capacity)
	{
		return new CharBuffer(capacity);
	}

	public final int getPosition()
	{
		return position;
	}
	public final void setPosition(int value)
	{
		position = value;
	}

	public final void rewind()
	{
		position = 0;
	}

	/**
	 Puts a char in the Buffer and increments position.
	 
	 @param c Char to put.
	*/
	public final void put(char c)
	{
		buffer[position++] = c;
	}

	/**
	 Puts a char in the Buffer and increments position.
	 
	 @param i Index.
	 @param c Char to put.
	*/
	public final void putAt(int i, char c)
	{
		// Moves the position to i, so after the call it is i + 1. getAt behaves the same way.
		position = i;
		put(c);
	}

	/**
	 Puts the chars array in the Buffer and increments position.
	 
	 @param source Source chars array.
	 @param storeFrom First index to put.
	 @param length Chars number to put.
	*/
	public final void putChars(char[] source, int storeFrom, int length)
	{
		SystemArray2.copyRange(SystemArray2.wrap(source), storeFrom, SystemArray2.wrap(buffer), position, length);
		position += length;
	}

	/**
	 Puts all chars from the CharBuffer in the Buffer and increments position.
	 
	 @param buff Source Buffer.
	*/
	public final void putBuffer(CharBuffer buff)
	{
		int length = buff.countRemaining();

		SystemArray2.copyRange(SystemArray2.wrap(buff.buffer), buff.position, SystemArray2.wrap(buffer), position, length);

		buff.position = buff.limit;
		position += length;
	}

	/**
	 Gets next char in the buffer and increments position.
	 
	 @return Current char.
	*/
	public final char get()
	{
		return buffer[position++];
	}

	/**
	 Gets char in the buffer with index = i and increments position.
	 
	 @param i Index.
	 @return Current char.
	*/
	public final char getAt(int i)
	{
		position = i;
		return get();
	}

	/**
	 Decrements position.
	*/
	public final void unget()
	{
		// No bounds check here; a position below zero fails on the next read or write.
		position--;
	}

	public final int countRemaining()
	{
		return limit - getPosition();
	}

	@Override
	public final char charAt(int index)
	{
		return getAt(index);
	}

	@Override
	public final int length()
	{
		return getLimit();
	}

	@Override
	public final int remaining()
	{
		return countRemaining();
	}

	@Override
	public final char skipAndGet(int count)
	{
		// Unlike get, this advances first and then reads the char at the new position without
		// moving past it.
		position += count;
		return buffer[position];
	}

	public final CharBuffer slice(int start, int end)
	{
		// The slice shares the backing array, so writes through either buffer are visible in both.
		// start and end are relative to the current position: at position 4, slice(1, 3) spans
		// positions 5 to 7.
		CharBuffer b = new CharBuffer(capacity);
		b.buffer = buffer;
		b.position = getPosition() + start;
		b.limit = getPosition() + end;

		return b;
	}

	private int limit;

	public final int getLimit()
	{
		return limit;
	}
	public final void setLimit(int value)
	{
		limit = value;
		// The position is clamped so it never exceeds the new limit.
		if (position > limit)
		{
			position = limit;
		}
	}

	/**
	 Removes the char before the current position by shifting the remaining chars back.
	*/
	public final void backspace()
	{
		// Requires position > 0. This removes the char before the position by shifting the rest
		// left; limit and capacity shrink by one while the array keeps its length. With "abcd",
		// position 2 and limit 4, the result is "acd", position 1, limit 3.
		char[] remainder = new char[countRemaining()];
		SystemArray2.copyRange(SystemArray2.wrap(buffer), getPosition(), SystemArray2.wrap(remainder), 0, remainder.length);

		position--;

		SystemArray2.copyRange(SystemArray2.wrap(remainder), 0, SystemArray2.wrap(buffer), getPosition(), remainder.length);

		limit--;
		capacity--;
	}

	public final boolean hasRemaining()
	{
		return countRemaining() > 0;
	}
}
