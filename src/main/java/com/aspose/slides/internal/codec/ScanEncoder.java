/*
 * Encodes image rows one sample at a time against a context model. Each row is read through the
 * BitSink into one half of a two-row buffer padded by a byte at each end, while the other half
 * holds the row above. Three quantised neighbour gradients form a context: a zero context hands a
 * run to runLength, and any other replaces the sample with transformSample's result from a median
 * prediction. encodeSegment must run before any encode call, since it sets the thresholds,
 * contexts and coders. Rows come from one component, from all components in stripes, or from all
 * planes together, and each pass ends with sink.flush().
 */
package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.common.BitMath;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/**
 *  This class provides encoding of a scan into a bit-stream.
 *  
 */
public abstract class ScanEncoder
{
	protected final BitSink sink;
	private CodecParams params;
	/**
	 * Run index kept by incrementState and decrementState; the row loops save it after each row
	 * and restore it before the next, and encodeStripes keeps one per component.
	 */
	private int state;
	/**
	 * Start of the previous row (A) and of the current row (B) in the two-row buffer; the two
	 * halves swap on every row.
	 */
	private int offsetA;
	private int offsetB;
	/**
	 * Quantisation thresholds set by initState and read by quantize in increasing order.
	 */
	private int lowBound;
	private int midBound;
	private int highBound;
	protected final int[] shiftTable = new int[] { 0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
	private IntRectangle scanState = new IntRectangle();
	
	protected final ContextState[] contexts = new ContextState[365];
	protected final AdaptiveGolombCoder[] slices = new AdaptiveGolombCoder[2];
	private byte[] savedBytes;
	protected final CodecParams2 config;

	protected final CodecParams getParams()
	{
		return params;
	}

	protected final int getState()
	{
		return state;
	}

	protected final int getOffsetA()
	{
		return offsetA;
	}
	
	protected final int getOffsetB()
	{
		return offsetB;
	}

	protected abstract int transformSample(int a, int b, int c);
	protected abstract int runLength(int band, byte[] buffer, int offset);
	protected abstract int runLengthPlanes(byte[][] buffers, int offset);

	/**
	 * The run index, from 0 to 31.
	 */
	protected final int getStateIndex()
	{
		return state;
	}

	protected final void incrementState()
	{
		if (state < 31)
		{
			state++;
		}
	}

	protected final void decrementState()
	{
		if (state > 0)
		{
			state--;
		}
	}
	
	public ScanEncoder(CodecParams parameters, CodecParams2 config, BitSink sink)
	{
		this.sink = sink;
		params = parameters;
		lowBound = 0;
		midBound = 0;
		highBound = 0;
		state = 0;
		savedBytes = null;
		this.config = config;
	}

	/**
	 * Picks the parameter class. gamma is the largest value for getGamma() bits (8 gives 255). A
	 * progress table whose count is neither 0 nor 64 wins, then any nonzero shift, else
	 * FixedParams with getGamma() bits.
	 */
	public static CodecParams createParams(CodecParams2 config)
	{
		int gamma;
		
		ProgressState progress = config.getTable();
		gamma = (1 << config.getGamma()) - 1;
		if (progress != null && progress.getCount() != 0 && progress.getCount()!= 64)
		{
		    return new JpegLsCodec(gamma, config.getShift(), progress.getCount());
		}

		if (config.getShift() != 0)
		{
		    return new JpegLsCodec(gamma, config.getShift());
		}

		return new FixedParams(config.getGamma());
	}

	static protected int gray(int code)
	{
		// Folds signed values below 2^30 in size into non-negative ones: 0, -1, 1 and -2 map to 0,
		// 1, 2 and 3, and -3 maps to 5.
		return code >> 30 ^ 2 * code;
	}

	static protected int applySign(int abs, int mask)
	{
		// Mask 0 keeps abs and mask -1 negates it: (-1 ^ 5) + 1 = -5.
		return (mask ^ abs) - mask;
	}

	private static int combineContext(int a, int b, int c)
	{
		// Base-9 code of three gradients, each in [-4, 4], giving [-364, 364]; it is 0 only when
		// all three are 0, which is the case that starts run handling.
		return (a * 9 + b) * 9 + c;
	}

	/**
	 * Called as median(left, upper, upperLeft); sign tests on the differences return upper, left,
	 * or left + upper - upperLeft.
	 */
	private static int median(int a, int x, int y)
	{
		int bit = BitMath.signMask(x - a);
		if ((bit ^ y - a) < 0)
		{
			return x;
		}

		if ((bit ^ x - y) < 0)
		{
			return a;
		}

		return a + x - y;
	}

	/**
	 * Builds default thresholds from the largest value and the level. For 255 and 0, t = (255 +
	 * 128) / 256 = 1, which gives 3, 7 and 21; each is kept only if it lies between the previous
	 * one and the largest value.
	 */
	private static ProgressState makeParams(int threshold, int hysteresis)
	{
		ProgressState result = new ProgressState();
		int t = (SystemMath.min(threshold, 4095) + 128) / 256;
		result.setYOffset(clampRange(t * 1 + 2 + 3 * hysteresis, hysteresis + 1, threshold));
		result.setXStep(clampRange(t * 4 + 3 + 5 * hysteresis, result.getYOffset(), threshold));
		result.setYStep(clampRange(t * 17 + 4 + 7 * hysteresis, result.getXStep(), threshold));
		result.setXOffset(threshold);
		result.setCount(64);

		return result;
	}

	/**
	 * An out-of-range value falls back to the minimum, not to the nearest bound.
	 */
	private static int clampRange(int value, int minimum, int maximum)
	{
		if (value <= maximum && value >= minimum)
		{
			return value;
		}
		return minimum;
	}

	/**
	 * Walks the current row. Left and upper-left at x = 0, and upper-right at the last x, read the
	 * padding bytes set before the call. runLength must return a positive count of the samples it
	 * consumed, or x never advances.
	 */
	private void applyContext(int band, byte[] buffer)
	{
	    for (int x = 0; x < config.getOutputA()[band]; )
		{
			int left = (buffer[offsetB + x - 1] & 0xFF);
			int upperLeft = (buffer[offsetA + x - 1] & 0xFF);
			int upper = (buffer[offsetA + x] & 0xFF);
			int upperRight = (buffer[offsetA + x + 1] & 0xFF);

			int context = combineContext(quantize(upperRight - upper), quantize(upper - upperLeft), quantize(upperLeft - left));
			if (context == 0)
			{
				x += runLength(band, buffer, x);
			}
			else
			{
				int predicted = median(left, upper, upperLeft);
				buffer[offsetB + x] = (byte)transformSample(context, buffer[offsetB + x] & 0xFF, predicted);
				x++;
			}
		}
	}

	/**
	 * Same walk across all planes at once, with getAlpha() as the width. A run is taken only when
	 * every plane's context is 0; otherwise every plane's sample at x is transformed.
	 */
	private void applyContextPlanes(byte[][] buffers)
	{
		byte[] left = new byte[config.getOffset()];
		byte[] upperLeft = new byte[config.getOffset()];
		int[] context = new int[config.getOffset()];

		byte[] upper = new byte[config.getOffset()];

		for (int x = 0; x < config.getAlpha(); )
		{
			boolean canSkip = true;
			for (int i = 0; i < config.getOffset(); i++)
			{
				byte[] current = buffers[i];
				left[i] = current[offsetB + x - 1];
				upperLeft[i] = current[offsetA + x - 1];

				upper[i] = current[offsetA + x];
		        
			    context[i] = combineContext(quantize((current[offsetA + x + 1] & 0xFF) - (upper[i] & 0xFF)), quantize((upper[i] & 0xFF) - (upperLeft[i] & 0xFF)), quantize((upperLeft[i] & 0xFF) - (left[i] & 0xFF)));
				
				if (context[i] != 0)
				{
					canSkip = false;
				}
			}

			if (canSkip)
			{
				x += runLengthPlanes(buffers, x);
			}
			else
			{		    
				for (int i = 0; i < config.getOffset(); i++)
				{
					byte[] current = buffers[i];

					byte value = current[offsetB + x];
					current[offsetB + x] = (byte)transformSample(context[i], value & 0xFF, median(left[i] & 0xFF, upper[i] & 0xFF, upperLeft[i] & 0xFF));
				}

				x++;
			}
		}
	}

	private void initState(int level, int parameterA, int parameterB, int parameterC)
	{
		lowBound = level;
		midBound = parameterA;
		highBound = parameterB;

		checkFastPath();

		// Initial context value from the value range: heightBits 256 gives (256 + 32) / 64 = 4,
		// and the value is never below 2.
		int precision = SystemMath.max(2, (params.getHeightBits() + 32) / 64);
		for (long i = 0; i < contexts.length; i++)
		{
			contexts[(int)i] = new ContextState(precision);
		}

		slices[0] = new AdaptiveGolombCoder(SystemMath.max(2, (params.getHeightBits() + 32) / 64), 0, parameterC);
		slices[1] = new AdaptiveGolombCoder(SystemMath.max(2, (params.getHeightBits() + 32) / 64), 1, parameterC);

		state = 0;
	}

	private void checkFastPath()
	{
		// The lookup table is built only for level 0, a full p-bit range, the default thresholds
		// and 8-bit precision.
		if (params.getLevelA() != 0 || params.getWidthBits() != (1 << params.getPrecision()) - 1)
		{
			return;
		}

		ProgressState progress = makeParams(params.getWidthBits(), params.getLevelA());
		if (progress.getYOffset() != lowBound || progress.getXStep() != midBound || progress.getYStep() != highBound || params.getPrecision() != 8)
		{
			return;
		}

		savedBytes = buildQuantTable(8);
	}

	/**
	 * Maps a gradient to [-4, 4] against the level and the three thresholds: with level 0 and
	 * thresholds 3, 7 and 21, 5 gives 2, -5 gives -2, 30 gives 4 and 0 gives 0.
	 */
	private byte quantize(int value)
	{
		if (value <= -highBound)
		{
			return -4;
		}

		if (value <= -midBound)
		{
			return -3;
		}

		if (value <= -lowBound)
		{
			return -2;
		}

		if (value < -params.getLevelA())
		{
			return -1;
		}

		if (value <= params.getLevelA())
		{
			return 0;
		}

		if (value < lowBound)
		{
			return 1;
		}

		if (value < midBound)
		{
			return 2;
		}

		if (value < highBound)
		{
			return 3;
		}

		return 4;
	}

	private byte[] buildQuantTable(int shift)
	{
		// Covers every value in [-size, size) at index value + size; for 8 bits, size is 21 + 1 =
		// 22, so the table has 44 entries.
		int size = makeParams((1 << shift) - 1, 0).getYStep() + 1;
		byte[] result = new byte[size * 2];
		for (int a = -size; a < size; a++)
		{
			result[size + a] = quantize(a);
		}

		return result;
	}

	public final void encodeSegment(ProgressState params)
	{
		// Null selects the default thresholds; whichever set is used also rebuilds all contexts
		// and both coders.
		if (params == null)
		{
			params = makeParams(this.params.getWidthBits(), this.params.getLevelA());
		}

		initState(params.getYOffset(), params.getXStep(), params.getYStep(), params.getCount());
	}

	public final void encodeRow(int index, ByteChannel channel)
	{
		sink.setBuffer(new ByteChannel[]{ channel });
		encodeComponent(index);
	}

	public final void encodeBlock(ByteChannel[] channels)
	{
		sink.setBuffer(channels);
		encodeStripes();
	}

	public final void encodeRaw(ByteChannel[] channels)
	{
		sink.setBuffer(channels);
		encodePlanes();	    
	}
	
	public final void encodeRowWithState(int band, ByteChannel channel, IntRectangle boundsState)
	{
		boundsState.copyTo(scanState);

		sink.setBuffer(new ByteChannel[] { channel });
		encodeComponent(band);
	}

	public final void encodeBlockWithState(ByteChannel[] channels, IntRectangle boundsState)
	{
		boundsState.copyTo(scanState);

		sink.setBuffer(channels);
		encodeStripes();
	}

	public final void encodeRawWithState(ByteChannel[] channels, IntRectangle boundsState)
	{
		boundsState.copyTo(scanState);

		sink.setBuffer(channels);
		encodePlanes();
	}

	public final void encodeComponent(int index)
	{
		int stride = config.getOutputA()[index] + 2;
		byte[] buffer = new byte[2 * stride];
		int savedState = 0;

		IntRectangle res = new IntRectangle();

		// Scales the scan rectangle to this component's resolution, rounding sizes up: x 10 with
		// input factor 1 and bias 2 gives 5, and width 5 gives 3.
		res.setX(scanState.getX() * (config.getInputA()[index] & 0xFF) / (config.getBias() & 0xFF));
		res.setY(scanState.getY() * (config.getInputB()[index] & 0xFF) / (config.getScale() & 0xFF));
		res.setWidth(BitMath.ceilDiv(scanState.getWidth() * (config.getInputA()[index]& 0xFF), (config.getBias() & 0xFF)));
		res.setHeight(BitMath.ceilDiv(scanState.getHeight() * (config.getInputB()[index]& 0xFF), (config.getScale() & 0xFF)));

		int w = config.getOutputA()[index];
		int h = config.getOutputB()[index];
		for (int y = 0; y < h; y++)
		{
			// rows alternate between the two halves of the buffer
			if ((y & 1) == 1)
			{
				this.offsetA = 1 + stride;
				this.offsetB = 1;
			}
			else
			{
				this.offsetA = 1;
				this.offsetB = 1 + stride;
			}

			sink.writeTo(0, buffer, offsetB, w, stride);
			state = savedState;

			// Pads the row above past its end with its last sample, so upper-right exists at the
			// last x, and places its first sample to the left of the current row; on row 0 the row
			// above is all zeros.
			buffer[offsetA + w] = buffer[offsetA + w - 1];
			buffer[offsetB - 1] = buffer[offsetA];

			applyContext(index, buffer);
			savedState = state;

			// Only rows inside the scaled rectangle pass their span to skip.
			if (res.getY() <= y && y < res.getY() + res.getHeight())
			{
				sink.skip(0, buffer, res.getX() + offsetB, res.getWidth(), stride);
			}

			offsetA += stride;
			offsetB += stride;
		}

		sink.flush();
	}

	public final void encodePlanes()
	{
		// Every plane uses getAlpha() as its width and component 0's height.
		int channels = config.getOffset();
		int width = config.getAlpha();
		int height = config.getOutputB()[0];
		int stride = width + 2;

		byte[][] buffers = new byte[channels][];
		for (int i = 0; i < channels; i++)
		{
			buffers[i] = new byte[2 * stride];
		}

		int savedState = 0;
		for (int y = 0; y < height; y++)
		{
			// rows alternate between the two halves of each buffer
			if ((y & 1) == 1)
			{
				this.offsetA = 1 + stride;
				this.offsetB = 1;
			}
			else
			{
				this.offsetA = 1;
				this.offsetB = 1 + stride;
			}

			for (int i = 0; i < channels; i++)
			{
				byte[] current = buffers[i];
				sink.writeTo(i, current, offsetB, width, stride);

				current[offsetA + width] = current[offsetA + width - 1];
				current[offsetB - 1] = current[offsetA];
			}

			state = savedState;
			applyContextPlanes(buffers);
			savedState = state;

			if ((scanState.getY() <= y) && (y < scanState.getY() + scanState.getHeight()))
			{
				for (int i = 0; i < channels; i++)
				{
					sink.skip(i, buffers[i], offsetB + scanState.getX(), scanState.getWidth(), stride);
				}
			}

			offsetA += stride;
			offsetB += stride;
		}

		sink.flush();
	}
	
	public final void encodeStripes()
	{
		// Interleaves components in stripes. Each round takes up to inputB[p] rows from each
		// component in turn, keeping each component's row counter, run index and buffer offsets
		// apart, until the total row count is reached. For example, inputB {2, 1, 1} gives two
		// rows of component 0, then one each of components 1 and 2.
		int n = config.getOffset();
		int[] states = new int[n];
		byte[][] buffers = new byte[n][];

		int[] columns = new int[n];

		int[] offsetsA = new int[n];
		int[] offsetsB = new int[n];
		IntRectangle[] resolutions = (IntRectangle[]) SystemArray2.toJavaArray(SystemArray2.newArray(TypeCasts.getTypeInfo(IntRectangle.class), n));

		int total = 0;
		for (int i = 0; i < n; i++)
		{
			buffers[i] = new byte[2 * (config.getOutputA()[i] + 2)];


			resolutions[i].setX(scanState.getX() * (config.getInputA()[i] & 0xFF) / (config.getBias() & 0xFF));
			resolutions[i].setY(scanState.getY() * (config.getInputB()[i] & 0xFF) / (config.getScale() & 0xFF));
			resolutions[i].setWidth(BitMath.ceilDiv(scanState.getWidth() * (config.getInputA()[i] & 0xFF), (config.getBias() & 0xFF)));
			resolutions[i].setHeight(BitMath.ceilDiv(scanState.getHeight() * (config.getInputB()[i]& 0xFF), (config.getScale() & 0xFF)));

			total += config.getOutputB()[i];
		}

		for (int i = 0; i < total; )
		{

			for (int p = 0; p < config.getOffset(); p++)
			{
				int y = columns[p];
				int width = config.getOutputA()[p];
				if (y < config.getOutputB()[p])
				{
					IntRectangle res = resolutions[p].copy();
					for (int k = 0; k < (config.getInputB()[p] & 0xFF) && y < config.getOutputB()[p]; k++)
					{
						if ((y & 1) == 1)
						{
							offsetsA[p] = 1 + width + 2;
							offsetsB[p] = 1;
						}
						else
						{
							offsetsA[p] = 1;
							offsetsB[p] = 1 + width + 2;
						}

						// Restores this component's run index and offsets into the shared fields
						// that applyContext reads; the run index is stored back after the row.
						state = states[p];
						offsetA = offsetsA[p];
						offsetB = offsetsB[p];

						byte[] cur = buffers[p];
						// Half the buffer length is this component's stride, width + 2.
						sink.writeTo(p, cur, offsetB, width, cur.length / 2);

						cur[offsetA + width] = cur[offsetA + width - 1];
						cur[offsetB - 1] = cur[offsetA];

						applyContext(p, cur);
						states[p] = state;

						offsetsA[p] += cur.length / 2;
						offsetsB[p] += cur.length / 2;

						if (res.getY() <= y && y < res.getY() + res.getHeight())
						{
							sink.skip(p, cur, offsetB + res.getX(), res.getWidth(), cur.length / 2);
						}

						y++;
						i++;
					}

					columns[p] = y;
				}
			}
		}

		sink.flush();
	}

}
