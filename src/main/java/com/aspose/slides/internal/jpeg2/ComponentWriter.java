package com.aspose.slides.internal.jpeg2;

/**
 * Spreads one component's samples over an MCU of the full-resolution plane: the sample at the
 * top-left of each sampling cell is copied to the whole cell. A component at the full rate has
 * cells of one sample and is left as it is.
 */
public final class ComponentWriter
{
	private final int stride;
	private final int mcuWidth;
	private final int mcuHeight;
	private final int cellWidth;
	private final int cellHeight;

	ComponentWriter(int stride, int mcuWidth, int mcuHeight, int cellWidth, int cellHeight)
	{
		this.stride = stride;
		this.mcuWidth = mcuWidth;
		this.mcuHeight = mcuHeight;
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
	}

	/**
	 * Fills the MCU whose top-left sample is at column x and row y of the plane.
	 */
	public void write(short[] plane, int x, int y)
	{
		if (cellWidth <= 1 && cellHeight <= 1)
		{
			return;
		}
		for (int cellY = y; cellY < y + mcuHeight; cellY += cellHeight)
		{
			for (int cellX = x; cellX < x + mcuWidth; cellX += cellWidth)
			{
				int source = cellY * stride + cellX;
				if (source >= plane.length)
				{
					continue;
				}
				short value = plane[source];
				for (int row = cellY; row < cellY + cellHeight; row++)
				{
					int offset = row * stride;
					for (int column = cellX; column < cellX + cellWidth; column++)
					{
						if (offset + column < plane.length)
						{
							plane[offset + column] = value;
						}
					}
				}
			}
		}
	}
}
