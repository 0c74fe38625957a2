/*
 * Keeps a growable list of primitive ints in an array that starts with 16 slots and doubles when
 * full, with count marking how many leading slots hold values. add returns the index of the new
 * value, and toString joins the values with single spaces.
 */
package com.aspose.slides.internal.binary;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.SystemArray2;

public class IntList
{
	private int[] items = new int[16];
	private int count = 0;

	public void setCapacity(int value)
	{
		if (value != items.length)
		{
			if (value < count)
			{
				throw new ArgumentOutOfRangeException("value");
			}

			// Since count is never negative, the else branch runs only for value 0 on an empty
			// list, and it allocates 16 slots rather than none.
			if (value > 0)
			{
				int[] objArray = new int[value];
				if (count > 0)
				{
					SystemArray2.copyRange(SystemArray2.wrap(items), 0, SystemArray2.wrap(objArray), 0, count);
				}
				items = objArray;
			}
			else
			{
				items = new int[16];
			}
		}
	}

	public int getCount()
	{
		return count;
	}

	public int get(int index)
	{
		if ((index < 0) || (index >= count))
		{
			throw new ArgumentOutOfRangeException("index");
		}
		return items[index];
	}

	public int add(int value)
	{
		if (count == items.length)
		{
			ensureCapacity(count + 1);
		}
		items[count] = value;
		return count++;
	}

	private void ensureCapacity(int min)
	{
		if (items.length < min)
		{
			// Adding a 17th value grows the array from 16 slots to 32.
			int num = items.length == 0 ? 16 : (items.length * 2);
			if (num < min)
			{
				num = min;
			}
			setCapacity(num);
		}
	}

	@Override
	public String toString()
	{
		MutableString message = new MutableString();
		for (int i = 0; i < getCount(); i++)
		{
			message.appendInt(this.get(i));
			if (i < getCount() - 1)
			{
				message.appendString(" ");
			}
		}

		return message.toString();
	}
}
