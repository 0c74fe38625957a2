/*
 * Finds the real roots of a polynomial inside an interval with Sturm sequences and Newton
 * iteration. Polynomials are double arrays with the constant term first, so {1, 2, 3} is 1 + 2x +
 * 3x². findRoots counts roots with sturmSequence and signChanges, polishes one with Newton steps,
 * divides it out with divide, and recounts until none remain.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class CurveSegmenter {
	public static double evaluate(double[] poly, double x) {
		double y = 0;
		double xi = 1;
		// Keeps x^i alongside the sum: for {1, 2, 3} at x = 2 this gives 1 + 4 + 12 = 17.
		for (int i = 0; i < poly.length; ++i) {
			y += poly[i] * xi;
			xi *= x;
		}
		return y;
	}

	/**
	 * Returns the number of coefficients up to the last nonzero one, that is degree + 1, or 0 for
	 * an empty or all-zero array.
	 */
	public static int effectiveDegree(double[] poly) {
		int d = poly.length - 1;
		while (d >= 0) {
			if (SystemMath.abs(poly[d]) > 0)
				break;
			--d;
		}
		return d + 1;
	}

	public static double[] trimmed(double[] poly) {
		int n = effectiveDegree(poly);
		if (n == poly.length) {
			// The caller's own array comes back when nothing is trimmed, so the result must not be
			// modified; copyTrimmed always returns a new array.
			return poly;
		}
		
		double[] trimmedPoly = new double[n];
		for (int i = 0; i < n; ++i)
			trimmedPoly[i] = poly[i];
		return trimmedPoly;
	}

	public static double[] copyTrimmed(double[] poly) {
		int n = effectiveDegree(poly);
		if (n == poly.length) {
			return poly.clone();
		}
		
		double[] trimmedPoly = new double[n];
		for (int i = 0; i < n; ++i)
			trimmedPoly[i] = poly[i];
		return trimmedPoly;
	}

	public static double[] derivative(double[] poly) {
		int n = effectiveDegree(poly);
		
		double[] result = new double[n - 1];
		for (int i = 1; i < n; ++i)
			result[i - 1] = i * poly[i];
		return result;
	}

	/**
	 * Long division that returns the quotient and stores the remainder in r[0]: a = {-1, 0, 1} by
	 * b = {-1, 1} gives {1, 1} and an empty remainder.
	 */
	public static double[] divide(double[] a, double[] b, double[][] r) {
		double[] u = copyTrimmed(a);
		double[] v = trimmed(b);
		int n = u.length;
		int m = v.length;
		int len = n - m + 1;
		if (len <= 0) {
			r[0] = u;
			return new double[0];
		}

		double[] q = new double[len];
		for (int i = len - 1; i >= 0; --i) {
			q[i] = u[i + m - 1] / v[m - 1];
			for (int j = 0; j < m; ++j)
				u[i + j] -= v[j] * q[i];
			// Clears the eliminated leading term so rounding leftovers do not stay in the
			// remainder.
			u[i + m - 1] = 0;
		}

		r[0] = trimmed(u);
		return q;
	}

	public static double[][] sturmSequence(double[] poly) {
		int len = effectiveDegree(poly);
		double[] p;
		if (len >= poly.length) {
			p = poly;
		} else {
			p = new double[len];
			for (int i = 0; i < len; ++i)
				p[i] = poly[i];
		}

		// Each later member is the negated remainder of the two before it, starting from the
		// polynomial and its derivative; degree + 1 slots is an upper bound, and unused ones are
		// cut off after the loop.
		double[][] s = new double[len][];
		s[0] = p;
		if (len > 1) {
			s[1] = derivative(p);
		}
		int i;
		for (i = 1; i < s.length - 1; ++i) {
			if (s[i].length <= 1) {
				break;
			}
			
			double[][] rem = new double[1][];
			rem[0] = s[i + 1];
			divide(s[i - 1], s[i], rem);
			s[i + 1] = rem[0];
			for (int j = 0; j < s[i + 1].length; ++j)
				s[i + 1][j] = -s[i + 1][j];
		}
		if (i < s.length && s[i].length > 0)
			++i;
		
		if (i < s.length) {
			double[][] t = s;
			s = new double[i][];
			for (int j = 0; j < i; ++j)
				s[j] = t[j];
		}
		return s;
	}

	/**
	 * Sign changes at a minus those at b give the Sturm count of distinct roots in (a, b]. prev
	 * keeps the last nonzero value, so zeros are skipped, and a product within 1e-5 of zero is not
	 * a change: values 3, -2, 0, 5 count 2.
	 */
	public static int signChanges(double[][] s, double a, double b) {
		final double eps = 1e-5;
		double prev = 0;
		int n = 0;
		for (double[] p : s) {
			double val = evaluate(p, a);
			if (val * prev < -eps) {
				prev = val;
				++n;
			}
			if (prev == 0)
				prev = val;
		}
		prev = 0;
		int n2 = 0;
		for (double[] p : s) {
			double val = evaluate(p, b);
			if (val * prev < -eps) {
				prev = val;
				++n2;
			}
			if (prev == 0)
				prev = val;
		}
		return n - n2;
	}

	public static double[] findRoots(double[] poly, double a, double b) {
		final double consts = 1e-8;
		final double jumpLim = 0.001;
		double[] r = null;

		ArrayList roots = new ArrayList();

		// Exact roots at the endpoints are divided out and recorded first, once per multiplicity.
		while (evaluate(poly, a) == 0) {
			double[][] rem = new double[1][];
			rem[0] = r;
			poly = divide(poly, new double[] { -a, 1 }, rem);
			r = rem[0];
			roots.addItem(a);
		}
		while (evaluate(poly, b) == 0) {
			double[][] rem = new double[1][];
			rem[0] = r;
			poly = divide(poly, new double[] { -b, 1 }, rem);
			r = rem[0];
			roots.addItem(b);
		}
		double[][] s = sturmSequence(poly);
		double lo = a, hi = b;
		int n = signChanges(s, lo, hi);
		while (n > 0) {
			// sturmSequence puts the derivative of the current poly second, which Newton needs.
			double[] p = s[1];
			double root = (lo + hi) / 2, diff = 1e300;
			double diff1;
			// Newton iteration from the middle of the interval
			do {
				diff1 = diff;
				diff = -evaluate(poly, root) / evaluate(p, root);
				root += diff;
			} while (SystemMath.abs(diff1) >= SystemMath.abs(diff) && SystemMath.abs(diff) >= consts);

			// Stops, leaving any remaining roots unreported, when Newton halted because steps grew
			// rather than falling below 1e-8, or when the residual is 0.001 or more.
			if (!(SystemMath.abs(diff) < consts) || !(SystemMath.abs(evaluate(poly, root)) < jumpLim))
				break;

			// Divides by the root again while it still nearly zeroes the quotient, so a multiple
			// root is recorded once per multiplicity; a root outside [a, b] is divided out but not
			// recorded.
			do {
				double[][] rem = new double[1][];
				rem[0] = r;
				poly = divide(poly, new double[] { -root, 1 }, rem);
				r = rem[0];
				
				if (a <= root && root <= b)
					roots.addItem(root);
			} while (effectiveDegree(poly) > 1 && SystemMath.abs(evaluate(poly, root)) < jumpLim);

			s = sturmSequence(poly);
			n = signChanges(s, lo, hi);
		}
		
		roots.sort();
		return (double[]) SystemArray2.unwrap(roots.toArray(TypeCasts.typeOf(double.class)));
	}
}
