/*
 * Computes one entropy term for a count through LazyValue's compute hook. The term is the share of
 * occurrences in a total, times the negative base-2 logarithm of that share. Equality and hashing
 * depend only on the (occurrences, total) pair and the runtime type.
 */
package com.aspose.slides.internal.quantizer;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.encodererrors.EncoderException;
import com.aspose.slides.internal.evaluation.LazyValue;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.Equatable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

class OccurrenceEntropy	 extends LazyValue implements Equatable<OccurrenceEntropy>
{
	/**
	 * Dividing a logarithm by the logarithm of 2 gives the base-2 logarithm, so compute yields its
	 * term in bits.
	 */
	private final double sqrtTwo = SystemMath.log(2);
	private final int occurrences;
	private final int total;
	private final int hash;
	public OccurrenceEntropy(int occurrences, int total)
	{
		this.occurrences = occurrences;
		this.total = total;
		// Packs total above bit 12 and occurrences below. Distinct pairs may share this value, so
		// (total 1, occurrences 4096) hashes like (total 2, occurrences 0).
		hash = (this.total << 12) + this.occurrences;
	}

	@Override
	public Double compute()
	{
		// Example: 1 occurrence in a total of 4 gives p = 0.25, and -0.25 * -2 = 0.5. A total of 0
		// with 0 occurrences gives NaN, which fails both comparisons, so the result is 0.0. Zero
		// occurrences yield 0.0 in every case.
		double p = (double)occurrences / total;

		if (p > 1.0)
		{
			throw new EncoderException(StringHelper.format("Ocurrences number {0} could not be more than total blocks count {1}", occurrences, total));
		}

		return p > 0 ? -p * (SystemMath.log(p) / sqrtTwo) : 0.0;
	}

	@Override 
	public int hashCode()
	{
		return hash;
	}

	@Override 
	public boolean equals(Object obj)
	{
		return isEqual(TypeCasts.cast(obj, OccurrenceEntropy.class));
	}

	public final boolean isEqual(OccurrenceEntropy other)
	{
		if (ObjectUtil.areSame(other, null))
		{
			return false;
		}

		if (ObjectUtil.areSame(this, other))
		{
			return true;
		}
		// A subclass instance holding the same pair is not equal, because the runtime types must
		// match.
		if (ObjectUtil.typeOf(this) != ObjectUtil.typeOf(other))
		{
			return false;
		}

		return occurrences == other.occurrences && total == other.total;
	}
}
