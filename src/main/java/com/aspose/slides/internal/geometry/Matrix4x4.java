package com.aspose.slides.internal.geometry;

/**
 * A 4 x 4 matrix of floats for 3D transforms (the layout of System.Numerics.Matrix4x4): vectors
 * are rows multiplied on the left, v * M, so the translation is in the fourth row. A value type:
 * copy() and copyTo give independent copies.
 */
public class Matrix4x4 extends com.aspose.slides.internal.xmlnames.ValueBase
{
	/**
	 * The elements row by row: m[row * 4 + column].
	 */
	private final float[] m = new float[16];

	/**
	 * The identity matrix.
	 */
	public Matrix4x4()
	{
		m[0] = m[5] = m[10] = m[15] = 1.0f;
	}

	/**
	 * A matrix from its sixteen elements, row by row.
	 */
	public Matrix4x4(float m11, float m12, float m13, float m14,
			float m21, float m22, float m23, float m24,
			float m31, float m32, float m33, float m34,
			float m41, float m42, float m43, float m44)
	{
		float[] v = { m11, m12, m13, m14, m21, m22, m23, m24, m31, m32, m33, m34, m41, m42, m43, m44 };
		System.arraycopy(v, 0, m, 0, 16);
	}

	public static Matrix4x4 identity()
	{
		return new Matrix4x4();
	}

	/**
	 * The element in the row and column, both from 0 to 3.
	 */
	public float get(int row, int column)
	{
		return m[row * 4 + column];
	}

	public void set(int row, int column, float value)
	{
		m[row * 4 + column] = value;
	}

	/**
	 * The product left * right: transforming by it applies left first, then right.
	 */
	public static Matrix4x4 multiply(Matrix4x4 left, Matrix4x4 right)
	{
		Matrix4x4 result = new Matrix4x4();
		for (int r = 0; r < 4; r++)
		{
			for (int c = 0; c < 4; c++)
			{
				float sum = 0;
				for (int k = 0; k < 4; k++)
					sum += left.m[r * 4 + k] * right.m[k * 4 + c];
				result.m[r * 4 + c] = sum;
			}
		}
		return result;
	}

	/**
	 * The vector (as a row) times this matrix.
	 */
	public Vector4 transformVector4(Vector4 v)
	{
		float x = v.getX(), y = v.getY(), z = v.getZ(), w = v.getW();
		return new Vector4(
				x * m[0] + y * m[4] + z * m[8] + w * m[12],
				x * m[1] + y * m[5] + z * m[9] + w * m[13],
				x * m[2] + y * m[6] + z * m[10] + w * m[14],
				x * m[3] + y * m[7] + z * m[11] + w * m[15]);
	}

	/**
	 * The point (x, y, z, 1) times this matrix, divided by its w when w is not zero.
	 */
	public Vector3 projectPoint(Vector3 p)
	{
		Vector4 v = transformVector4(new Vector4(p.getX(), p.getY(), p.getZ(), 1.0f));
		float w = v.getW();
		if (w == 0.0f)
			return new Vector3(v.getX(), v.getY(), v.getZ());
		return new Vector3(v.getX() / w, v.getY() / w, v.getZ() / w);
	}

	public void copyTo(Matrix4x4 target)
	{
		System.arraycopy(m, 0, target.m, 0, 16);
	}

	public Matrix4x4 copy()
	{
		Matrix4x4 result = new Matrix4x4();
		copyTo(result);
		return result;
	}

	@Override
	public Matrix4x4 clone()
	{
		return copy();
	}

	@Override
	public Matrix4x4 Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		copyTo((Matrix4x4) target);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof Matrix4x4 && java.util.Arrays.equals(m, ((Matrix4x4) obj).m);
	}

	@Override
	public int hashCode()
	{
		return java.util.Arrays.hashCode(m);
	}
}
