/*
 * Resolved soft-edge data keeps its own copy of the radius, which reinitialize reads from its
 * SoftEdge; equality, hash and string data go by that copy alone.
 */
package com.aspose.slides;

/**
 * Resolved data of a soft edge: the radius in points.
 */
public class SoftEdgeEffectiveData extends EffectEffectiveData implements ISoftEdgeEffectiveData
{
	private double radius;

	SoftEdgeEffectiveData(SoftEdge effect)
	{
		super(effect);
		ensureUpToDate();
	}

	@Override
	void reinitialize()
	{
		SoftEdge effect = (SoftEdge) getParentObject();
		// With no parent effect the copy keeps its last value, 0 on a fresh object.
		if (effect == null)
			return;
		radius = effect.getRadius();
	}

	public final double getRadius()
	{
		return radius;
	}

	@Override
	void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor)
	{
		// no colours to resolve
	}

	@Override
	void resolveFontDatas(IBaseSlide slide)
	{
		// no fonts to resolve
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof SoftEdgeEffectiveData))
			return false;
		SoftEdgeEffectiveData other = (SoftEdgeEffectiveData) obj;
		// The == test makes NaN unequal to itself and 0.0 equal to -0.0, unlike SoftEdge.equals,
		// which uses Double.compare.
		return radius == other.radius;
	}

	@Override
	public int hashCode()
	{
		return java.util.Objects.hash(radius);
	}

	@Override
	public String getStringData()
	{
		return super.getStringData() + " " + radius;
	}
}
