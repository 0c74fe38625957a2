/*
 * Holds, by component index, the chosen quantization table together with its rates and
 * distortions, filled through addComponent. getTable reads one table back at a time as bytes.
 * getCount reports how many components have a table.
 */
package com.aspose.slides.internal.quantizer;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.cloning.StructCloner;
import com.aspose.slides.internal.encodererrors.EncoderException;
import com.aspose.slides.ms.System.StructAttribute;

@StructAttribute
public class QuantizationTables
	{
	private final Dictionary<Integer, int[]> tables;
	private final Dictionary<Integer, int[]> indexes;
	private final Dictionary<Integer, double[]> weights;

	public final int getCount()
	{
		return tables.size();
	}
	
	public QuantizationTables(int count)
	{
		tables = new Dictionary<Integer, int[]>();
		indexes = new Dictionary<Integer, int[]>();
		weights = new Dictionary<Integer, double[]>();
	}
	
	public final QuantizationTables copy()
	{
		return (QuantizationTables)StructCloner.copy(this);
	}

	/**
	  Returns quantization table by component index
	  @param index Index of a component
	  @return Table values
	*/
	public final byte[] getTable(byte index)
	{
		// Masking with 0xff reads the byte as unsigned, so -1 becomes 255, and the bound is the
		// number of stored tables. The returned array is new, and each int entry is narrowed to
		// its low 8 bits, so 256 would come out as 0.
		if ((index & 0xff) >= 0 && (index & 0xff) < tables.size())
		{
			byte[] table = new byte[tables.get_Item(index & 0xff).length];
			for (int bidx = 0; bidx < table.length; bidx++)
			{
				table[bidx] = (byte)tables.get_Item(index & 0xff)[bidx];
			}

			return table;
		}
		else
		{
			throw new EncoderException("Color component number is out of range");
		}
	}

	/**
	 Add new component optimal quantization table
	*/
	final void addComponent(int c, int[] table, int[] bits, double[] distortions)
	{
		tables.addItem(c, table);
		indexes.addItem(c, bits);
		weights.addItem(c, distortions);
	}
}
