package com.aspose.slides.internal.colortransform3;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.colorexceptions.ColorTransformException;
import com.aspose.slides.internal.colortransform.ColorMath;
import com.aspose.slides.internal.colortransform.ColorTransformChain;
import com.aspose.slides.internal.colortransform.LabAdapter;
import com.aspose.slides.internal.icc.IccProfile;
import com.aspose.slides.ms.System.SystemMath;

/**
 Black Point Compensation Transform.
*/
public class BlackPointCompensation implements ColorTransform
{
	private final IccProfile profile;
	private final com.aspose.slides.internal.color3.ColorTransform form;
	public BlackPointCompensation(IccProfile profile, com.aspose.slides.internal.color3.ColorTransform form)
	{
		this.profile = profile;
		this.form = form;

		if (this.profile == null)
			throw new ArgumentNullException("profile");

		if (this.form == null)
			throw new ArgumentNullException("form");

	}

	@Override
	public final void convert(float[] scale, float[] whitePoint)
	{
		// Aliases the output of computeTransform; its Y component alone sets one uniform scale for
		// all three channels.
		float[] blackPoint = getBlackPoint();

		// An inverse form gets the reciprocal of the forward scale. For example, with
		// blackPoint[1] = 0.1 the forward scale is 0.9 / 0.99653 ≈ 0.9031 and the inverse is ≈
		// 1.1073.
		if (form.isInverse())
		{
			scale[0] = (float)(0.9965268999803811 / (1.0 - blackPoint[1]));
		}
		else
		{
			scale[0] = (float)((1.0 - blackPoint[1]) / 0.9965268999803811);
		}

		scale[1] = scale[0];
		scale[2] = scale[0];

		// Each offset is (1 - scale) times a per-channel factor. A scale of 0.9031 gives a Y
		// offset of ≈ 0.0969, and a scale of 1 gives a zero offset.
		whitePoint[0] = (float)((1.0 - scale[0]) * 0.9642000198364258);
		whitePoint[1] = (float)((1.0 - scale[1]) * 1.0);
		whitePoint[2] = (float)((1.0 - scale[2]) * 0.8248999714851379);

		LabAdapter.scaleToPcs(whitePoint);
	}

	/// Calculates source black point for profile element in conversion chain
	public final float[] getBlackPoint()
	{
		// Intent 3 and the 'link' and 'abst' classes are rejected before any chain is built.
		if (form.getRenderingIntent() == 3)
			throw new com.aspose.slides.exceptions.NotSupportedException("Black point compensation not supported for absolute colorimetric");
		// 'link' and 'abst' profile classes
		if ((profile.getHeader().deviceClass == 1818848875L) || (profile.getHeader().deviceClass == 1633842036L))
			throw new com.aspose.slides.exceptions.NotSupportedException("The LinkClass and AbstractClass profile classes are not supported");

		float[] blackPoint = new float[3];
		float[] xyzBlackPoint = blackPoint;
		computeTransform(xyzBlackPoint);
		return blackPoint;
	}

	//region Transform Routines
	/// Converts a Lab value into the encoding of the profile connection space.
	private void applyForwardTransform(float[] pic)
	{
		// A PCS other than 'Lab ' or 'XYZ ' leaves the values unchanged.
		switch ((int)profile.getHeader().pcs)
		{
			case 1281450528: // 'Lab '
				LabAdapter.normalizeLab(pic);
				break;
			case 1482250784: // 'XYZ '
				LabAdapter.labToXyzWithWhite(pic, form.getWhitePoint());
				LabAdapter.scaleToPcs(pic);
				break;
		}
	}

	/// Converts a value in the encoding of the profile connection space back to Lab.
	private void applyInverseTransform(float[] pic)
	{
		switch ((int)profile.getHeader().pcs)
		{
			case 1281450528: // 'Lab '
				LabAdapter.denormalizeLab(pic);
				break;
			case 1482250784: // 'XYZ '
				LabAdapter.scaleFromPcs(pic);
				LabAdapter.xyzToLabWithWhite(pic, form.getWhitePoint());
				break;
		}
	}

	/// Sum of x^i*y^k. Used for Least Mean Square Estimation
	private float sumPowerProducts(float[] x, float[] y, int count, int i, int k)
	{
		// A zero exponent makes its factor 1, so the branches skip pow for it. With both exponents
		// zero the sum is count. For example, x = {1, 2}, i = 2, k = 0 gives 5.
		float result = 0;

		if ((i != 0) && (k != 0))
		{
			for (int n = 0; n < count; n++)
			{
				result += (float)(SystemMath.pow(x[n], i) * SystemMath.pow(y[n], k));
			}
		}
		else if (i != 0)
		{
			for (int n = 0; n < count; n++)
			{
				result += (float)SystemMath.pow(x[n], i);
			}
		}
		else if (k != 0)
		{
			for (int n = 0; n < count; n++)
			{
				result += (float)SystemMath.pow(y[n], k);
			}
		}
		else
		{
			result = count;
		}
		return result;
	}

	/** Get The Least Mean Square Estimation Polynomial Coef Values (Parabola).
		The coordinate system is (x,y) == (x, y(x)).
		@param x Arguments.
		@param y Values for the arguments.
		@param count The number of the input x, y pairs (count of x, y values).
		@returns Returns the root of the fitted parabola, or 0 if there are not more than 3 points.
	*/
	private float solveCurve(float[] x, float[] y, int count)
	{
		float a = 0; //calculated value
		if (count > 3)
		{ //The least mean square estimation  is a parabola
			// Row and column 0 are never filled; only indices 1..3 hold the 3x3 normal equations.
			final int n = 4;
			double[][] A = new double[n][n];
			//Construct the linear equation
			A[1][1] = count;
			A[1][2] = sumPowerProducts(x, y, count, 1, 0);
			A[1][3] = sumPowerProducts(x, y, count, 2, 0);

			A[2][1] = sumPowerProducts(x, y, count, 1, 0);
			A[2][2] = sumPowerProducts(x, y, count, 2, 0);
			A[2][3] = sumPowerProducts(x, y, count, 3, 0);

			A[3][1] = sumPowerProducts(x, y, count, 2, 0);
			A[3][2] = sumPowerProducts(x, y, count, 3, 0);
			A[3][3] = sumPowerProducts(x, y, count, 4, 0);

			//Invert
			A = ColorMath.invertMatrix4x4(A);

			double[] b = new double[n - 1];

			//Constant in right side
			b[0] = sumPowerProducts(x, y, count, 0, 1);
			b[1] = sumPowerProducts(x, y, count, 1, 1);
			b[2] = sumPowerProducts(x, y, count, 2, 1);

			// aa, bb and cc are the coefficients of y = aa + bb*x + cc*x^2.
			double aa = A[1][1] * b[0] + A[1][2] * b[1] + A[1][3] * b[2]; //0
			double bb = A[2][1] * b[0] + A[2][2] * b[1] + A[2][3] * b[2]; //1
			double cc = A[3][1] * b[0] + A[3][2] * b[1] + A[3][3] * b[2]; //2

			// This takes the "+" root of cc*x^2 + bb*x + aa = 0. Callers clamp a negative result
			// to 0.
			a = (float)((-1 * bb + SystemMath.sqrt(bb * bb - 4 * cc * aa)) / (2 * cc)); //Solve the quadratic equation
		}
		return a;
	}

	/// Apply transform
	private void transformWithProfile(float[] destPut, float[] sourcePut, boolean isRelative, int renderingIntent, long colorSpace)
	{
		// A new chain is built on every call.
		ColorTransformChain LinkTransform = new ColorTransformChain(isRelative, colorSpace, 1061109567L);
		LinkTransform.appendProfile(profile, renderingIntent, false, false);
		LinkTransform.transform(sourcePut, destPut);
	}

	/// Calculates the point for profile element in conversion chain.
	private void computeWhitePoint(float[] whitePoint)
	{
		// An unrecognised colour space is sent through the profile as 16 zero channels.
		float[] sourceRGB = new float[16];

		// 'CMYK' colour space with 'prtr' profile class
		if ((profile.getHeader().colorSpace == 1129142603L) && (profile.getHeader().deviceClass == 1886549106L))
		{
			// This branch covers a CMYK printer profile. It runs Lab L=0, a=0, b=0 through the
			// profile to get device values, then maps those values back below.
			boolean useMediaW = !ColorMath.isXyzOrLab(profile.getHeader().pcs);

			sourceRGB = new float[4];
			whitePoint[2] = 0;
			whitePoint[1] = 0;
			whitePoint[0] = 0;
			applyForwardTransform(whitePoint);
			transformWithProfile(sourceRGB, whitePoint, useMediaW, 0, profile.getHeader().pcs);
		}
		else
		{
			switch ((int)profile.getHeader().colorSpace)
			{
				case 1129142603: // 'CMYK'
				{
					sourceRGB = new float[4];
					// The count is masked to 0..255.
					int channelCount = ColorMath.getChannelCount(1129142603L) & 0xFF;
					for (int n = 0; n < channelCount; n++)
					{
						sourceRGB[n] = 1.0f; //Max values
					}
					break;
				}
				case 1196573017: // 'GRAY'
					sourceRGB = new float[1];
					sourceRGB[0] = 0;
					break;
				case 1380401696: // 'RGB '
					sourceRGB = new float[3];
					sourceRGB[0] = 0;
					sourceRGB[1] = 0;
					sourceRGB[2] = 0;
					break;
			}
		}

		transformWithProfile(whitePoint, sourceRGB, !ColorMath.isXyzOrLab(profile.getHeader().colorSpace), form.getRenderingIntent(), profile.getHeader().colorSpace);
		applyInverseTransform(whitePoint);

		// For CMYK, a and b are forced to 0, so only the lightness is kept.
		if (profile.getHeader().colorSpace == 1129142603L)
		{
			whitePoint[1] = 0;
			whitePoint[2] = 0;
		}

		// Lightness is capped at 50 before the Lab to XYZ conversion.
		whitePoint[0] = com.aspose.slides.ms.System.SystemMath.min(50.0f, whitePoint[0]);

		LabAdapter.labToXyzWithWhite(whitePoint, form.getWhitePoint());
	}

	/// Calculates compensated source black point for the profile element in conversion chain
	/// @param sourceBP Buffer for the source black point.
	private void computeCompensatedBlack(float[] sourceBP)
	{
		int renderingIntent = form.getRenderingIntent();
		float[] sourceRGB;
		// destination is reused by every transform call below, so each result has to be read
		// before the next call.
		float[] destination = new float[3];
		// Profiles with a 'B2A0' tag and a GRAY, RGB or CMYK colour space
		if ((profile.findTag(1110589744) != null) &&
			((profile.getHeader().colorSpace == 1196573017L) || (profile.getHeader().colorSpace == 1380401696L) || (profile.getHeader().colorSpace == 1129142603L)))
		{
			ColorTransformChain LinkTransform = createTransform(renderingIntent);
			float[] whitePoint = {  0, 0, 0 };

			if (renderingIntent == 1)
			{
				computeWhitePoint(whitePoint);
				LabAdapter.xyzToLabWithWhite(whitePoint, this.form.getWhitePoint());
			}

			// Lab L=0 and L=100 at the same a and b give the output lightness range. Every Y
			// sample below is normalised against this range.
			sourceRGB = new float[]{  0, whitePoint[1], whitePoint[2] };
			applyForwardTransform(sourceRGB);
			LinkTransform.transform(sourceRGB, destination);
			applyInverseTransform(destination);
			float blackY = destination[0];
			sourceRGB = new float[]{  100, whitePoint[1], whitePoint[2] };
			applyForwardTransform(sourceRGB);
			LinkTransform.transform(sourceRGB, destination);
			applyInverseTransform(destination);
			float whiteY = destination[0];
			boolean useBlack = false; //Use black point only.
			if (renderingIntent == 1)
			{
				computeWhitePoint(whitePoint);
				LabAdapter.xyzToLabWithWhite(whitePoint, this.form.getWhitePoint());
				useBlack = true;
				// This runs 101 steps, L = 0..100. The shortcut is dropped when an output above
				// 20% of the range differs from its input by more than 4.
				for (float value = 0; value < 100.1; value++)
				{
					sourceRGB = new float[]{ value, whitePoint[1], whitePoint[2] };
					applyForwardTransform(sourceRGB);
					LinkTransform.transform(sourceRGB, destination);
					applyInverseTransform(destination);
					float destLight = destination[0];
					if ((destLight > blackY + 0.2 * (whiteY - blackY)) && (SystemMath.abs(destLight - value) > 4))
					{
						useBlack = false;
						break;
					}
				}
			}
			// The general evaluation below always overwrites this result.
			if (useBlack)
			{
				sourceBP[0] = whitePoint[0];
				sourceBP[1] = whitePoint[1];
				sourceBP[2] = whitePoint[2];
				LabAdapter.labToXyzWithWhite(sourceBP, this.form.getWhitePoint());
			}
			//General evaluation
			float[] L = new float[101]; int count = L.length;
			float[] Y = new float[count];
			float lMax = 0.03f;
			float lMin = 0.25f;
			// Only normalised Y in [lMax, lMin) is fitted. Relative intent (1) widens the range
			// from [0.03, 0.25) to [0.10, 0.5).
			if (renderingIntent == 1)
			{
				lMax = 0.10f;
				lMin = 0.5f;
			}

			for (int n = 0; n < Y.length; n++)
			{
				L[n] = n;
				sourceRGB = new float[]{ L[n], whitePoint[1], whitePoint[2] };
				applyForwardTransform(sourceRGB);
				LinkTransform.transform(sourceRGB, destination);
				applyInverseTransform(destination);
				Y[n] = (destination[0] - blackY) / (whiteY - blackY);
			}

			int realCount = 0;
			for (int n = 0; n < Y.length; n++)
			{ //Excludes the points out of regression range
				// Compacting in place is possible because realCount never passes n.
				if ((Y[n] >= lMax) && (Y[n] < lMin))
				{
					L[realCount] = L[n];
					Y[realCount] = Y[n];
					realCount++;
				}
			}

			// One to three points still reach solveCurve, which then returns 0.
			if (realCount == 0)
			{
				throw new ColorTransformException("There should be at least one point in range.");
			}

			sourceBP[0] = solveCurve(L, Y, realCount); //Get the source black point to realize BPC
			if (sourceBP[0] < 0)
			{
				sourceBP[0] = 0;
			}
			sourceBP[1] = whitePoint[1];
			sourceBP[2] = whitePoint[2];
			LabAdapter.labToXyzWithWhite(sourceBP, this.form.getWhitePoint());
		}
		else
		{
			computeWhitePoint(sourceBP);
		}
	}

	private void computeTransform(float[] sourceBP)
	{
		// An inverse form uses the directly computed point. A forward form uses the fitted
		// estimate.
		if (form.isInverse())
		{
			computeWhitePoint(sourceBP);
		}
		else
		{
			computeCompensatedBlack(sourceBP);
		}
	}

	private ColorTransformChain createTransform(int renderingIntent)
	{
		ColorTransformChain LinkTransform = new ColorTransformChain(false, profile.getHeader().pcs, 1061109567L);
		LinkTransform.appendProfile(profile, renderingIntent, false, false);
		// The profile is added twice, so samples go through the profile with the given intent and
		// then through it again with intent 1.
		LinkTransform.appendProfile(profile, 1, false, false); //Always use relative,
		return LinkTransform;
	}
	//endregion
}
