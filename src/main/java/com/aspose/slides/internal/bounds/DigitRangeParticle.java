/*
 * Holds two Decimal values and an optional BitSet for a value particle. It always reports itself
 * as emptiable, and when applied to an empty builder particle it overwrites its left Decimal.
 */
package com.aspose.slides.internal.bounds;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Decimal;

import java.util.BitSet;

public final class DigitRangeParticle extends ValueParticle
{
	/**
	 * Fields start as fresh Decimals because copyValueTo writes into an existing instance, so the
	 * constructors need targets that already exist.
	 */
	private Decimal leftSet = new Decimal();
	private Decimal rightSet = new Decimal();

	private BitSet particle;

	public final Decimal getRightSet()
	{
		return rightSet;
	}

	public final Decimal getLeftSet()
	{
		return leftSet;
	}

	public final BitSet getParticle()
	{
		return particle;
	}

	public final void setParticle(BitSet value)
	{
		particle = value;
	}

	public DigitRangeParticle(Decimal leftSet, Decimal rightSet)
	{
		// Uses id -1 and copies both arguments. The delegated constructor then copies them again
		// into this particle's own fields.
		this(-1, leftSet.copy(), rightSet.copy());
	}

	/**
	 * Copies the values rather than keeping references, so later changes to the caller's Decimals
	 * do not reach this particle.
	 */
	public DigitRangeParticle(int id, Decimal leftSet, Decimal rightSet)
	{
		super(id);
		leftSet.copyValueTo(this.leftSet);
		rightSet.copyValueTo(this.rightSet);
	}

	@Override
	public boolean isEmptiable()
	{
		return true;
	}

	@Override
	public void apply(ParticleBuilder pb, NodeContext vp, LayoutElement vs)
	{
		// leftSet is reset only when the builder's current particle is empty. Otherwise the
		// particle is left as it was.
		if (pb.getCurrent().isEmpty())
		{
			TypeCasts.toNativeValue(0, 9).copyValueTo(leftSet);
		}
	}
}
