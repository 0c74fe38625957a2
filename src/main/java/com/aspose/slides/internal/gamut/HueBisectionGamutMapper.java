package com.aspose.slides.internal.gamut;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.colortransform.LabAdapter;
import com.aspose.slides.ms.System.SystemMath;

/** 
 Implements a gamut mapping algorithm with hue preservation using bisection.
*/
public class HueBisectionGamutMapper implements GamutMapper
{
	/**
	 Maps the given Lab color into the given destination gamut.
	 
	 @param lab The Lab color to map, replaced in place.
	*/
	@Override
	public final void mapToGamut(float[] lab, GamutBoundary gamut, GamutMappingContext gamutMappingContext)
	{
		// A color already inside the gamut returns unchanged before the context check, so a null
		// context is rejected only for colors outside the gamut.
		if (gamut.contains(lab))
		{
			return;
		}
		if (gamutMappingContext == null)
		{
			throw new ArgumentNullException("gamutMappingContext");
		}

		// Works on a denormalized copy; lab itself is overwritten only at the end, after
		// normalizing back.
		float[] labCopy = new float[3];
		System.arraycopy(lab, 0, labCopy, 0, labCopy.length);
		LabAdapter.denormalizeLab(labCopy);

		float[] lch = LabAdapter.labToLch(labCopy);
		float lab_L = lch[0];
		float c = lch[1];
		float h = lch[2];

		final float DeltaAngleEps = 0.005f;

		float cuspL = gamutMappingContext.cuspLightness(h); //find Jmax (J max)
		// Angle in degrees, measured at the cusp lightness, between the lightness axis and the
		// line to the input color; the search looks for gamut boundary points on that line.
		float angleLimit = (float)(SystemMath.atan2(c, cuspL - lab_L) * 180.0 / Math.PI);

		float prevL = cuspL;
		float infBoundL = -1, supBoundL = -1, infBoundC = -1, supBoundC = -1;

		float nextL = lab_L;
		float nextR = gamutMappingContext.chromaAt(h, nextL);
		// A negative chroma from the context leaves lab unmodified.
		if (nextR < 0)
		{
			return;
			//error
		}

		// Bisect along the lightness until the angle matches angleLimit from both sides
		while(true)
		{
			double angle = (float)SystemMath.atan2(nextR, cuspL - nextL) * 180.0 / Math.PI;
			if (angle - angleLimit <= 0)
			{
				if (SystemMath.abs(angle - angleLimit) <= DeltaAngleEps)
				{
					infBoundL = nextL;
					infBoundC = nextR;
					// The loop stops only once points within 0.005 degrees have been found on both
					// sides of the target angle.
					if (supBoundC >= 0)
					{
						break;
					}
				}

				// Each step moves half the distance to the previous lightness, so the search
				// narrows as in a bisection.
				float newL = nextL + (float)(SystemMath.abs(prevL - nextL) / 2.0);
				prevL = nextL;
				nextL = newL;
			}
			else
			{
				if (SystemMath.abs(angle - angleLimit) <= DeltaAngleEps)
				{
					supBoundL = nextL;
					supBoundC = nextR;
					if (infBoundC >= 0)
					{
						break;
					}
				}

				float newL = nextL - (float)(SystemMath.abs(prevL - nextL) / 2.0);
				prevL = nextL;
				nextL = newL;
			}

			nextR = gamutMappingContext.chromaAt(h, nextL);
		}

		// Intersect the line through the cusp with the chord between the found bounds
		double jByCDerivative = (cuspL - lab_L) / (0.0 - c); //kJCusp
		double jByCIntercept = lab_L - c * jByCDerivative; //kJIntercept

		// Slope of the chord between the two boundary points, which is intersected with the cusp
		// line to place the mapped point.
		double JBydC = (supBoundL - infBoundL) / (supBoundC - infBoundC);

		double JStar = (infBoundL - JBydC * infBoundC - jByCIntercept) / (jByCDerivative - JBydC);
		double CStar = jByCIntercept + jByCDerivative * JStar;

		lch[0] = (float)CStar;
		lch[1] = (float)JStar;
		lch[2] = h;
		labCopy = LabAdapter.lchToLab(lch);
		LabAdapter.normalizeLab(labCopy);
		System.arraycopy(labCopy, 0, lab, 0, labCopy.length);
	}
}
