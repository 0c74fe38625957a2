package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.CharClass;

import java.util.concurrent.atomic.AtomicReference;

/**
*
* Class BestFitFallbackBuffer 
* 	
* Fallback buffer that returns the best-fit replacement of a character, or '?'.
*/

public final class BestFitFallbackBuffer extends EncoderFallbackBuffer
{
	private char replacement = '\0';
	private EncoderBestFitFallback owner;
	private int index = -1;
	private int length;

	/**
	 * Lazily created lock guarding the owner's best-fit table.
	 */
	private static AtomicReference<Object> lockHolder = new AtomicReference<Object>();
    private static Object getLockObject()
    {
        if (lockHolder.get() == null)
        {
            Object lock = new Object();
            lockHolder.compareAndSet(null, lock);
        }
        return lockHolder.get();
    }

	public BestFitFallbackBuffer(EncoderBestFitFallback owner)
	{
		this.owner = owner;
		// The table is loaded once per owner and shared by all of that owner's buffers. The second
		// null check inside the lock stops two threads from both loading it.
		if (this.owner.bestFitMap == null)
		{
            synchronized (getLockObject())
            {
                if (this.owner.bestFitMap == null)
                {
                    this.owner.bestFitMap = owner.encoding.getBestFitTable();
                }
            }
		}
	}

	@Override
	public boolean fallbackChar(char ch, int index)
	{
		// getNextChar decrements index before reading, so index is set to the number of copies to
		// return: one here, two for a surrogate pair.
		length = 1;
		this.index = 1;
		replacement = lookupBestFit(ch);
		// A character with no table entry becomes '?'. So does an entry whose target is '\0'.
		if (replacement == 0)
			this.replacement = '?';
		return true;
	}

    @Override
    public boolean fallbackSurrogate(char surrogateHigh, char surrogateLow, int index)
    {
        if (!CharClass.isHighSurrogate(surrogateHigh))
            throw new ArgumentOutOfRangeException("charUnknownHigh", ResourceStrings.format("Valid values are between {0} and {1}, inclusive.", 0xD800, 0xDBFF));

        if (!CharClass.isLowSurrogate(surrogateLow))
            throw new ArgumentOutOfRangeException("charUnknownLow", ResourceStrings.format("Valid values are between {0} and {1}, inclusive.", 0xDC00, 0xDFFF));

		// A surrogate pair always becomes two '?' characters; the best-fit table is not consulted.
		replacement = '?';
		length = 2;
		this.index = 2;		
		return true;
	}

	@Override
	public char getNextChar()
	{
		index--;
		if (index < 0)
			return '\0';
		// Decrementing Integer.MIN_VALUE wraps to Integer.MAX_VALUE. This check ends the buffer
		// instead of returning a replacement.
		if (index == Integer.MAX_VALUE)
		{
			index = -1;
			return '\0';
		}
		return replacement;
	}

	@Override
	public boolean hasPendingChars()
	{
		// Steps back one character unless the buffer is already exhausted. Returns true while
		// index stays within 0..length.
		if (index >= 0)
			index++;
		return index >= 0 && index <= length;
	}

	@Override
	public int getRemaining()
	{
		return index > 0 ? index : 0;
	}

	@Override
	public void drain()
	{
		// Sets index directly instead of looping over getNextChar. It also clears charsRemaining
		// and fallbackActive.
		index = -1;
		charsRemaining = 0;
		fallbackActive = false;
	}

	// Binary search over the sorted (from, to) pairs of the best-fit table
	private char lookupBestFit(char ch)
	{
		// bestFitMap holds (from, to) pairs sorted by from, with from at even positions. The
		// binary search runs while more than three pairs remain, and the leftover span is scanned
		// pair by pair.
		int min = 0;
        int max = owner.bestFitMap.length;
        int curr;

        while ((curr = (max - min)) > 6)
        {
            curr = min + (curr / 2);
            // Have to make sure its even so that its a "from" value
            curr &= 0xfffe;

            // See if we're there
            if (owner.bestFitMap[curr] == ch)
                return owner.bestFitMap[curr + 1];

            // Wasn't there, so either new min (was lower) or new max
            if (owner.bestFitMap[curr] < ch)
                min = curr;
            else
                max = curr;
        }

        // Scan the remaining pairs linearly from min
        for (curr = min; curr < max; curr += 2)
        {
            if (owner.bestFitMap[curr] == ch)
                return owner.bestFitMap[curr + 1];
        }

        // Not found
        return '\0';
	}
}
