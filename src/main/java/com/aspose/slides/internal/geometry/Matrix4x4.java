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

	/**
	 * The point (x, y, z, 1) times this matrix, without the divide by w.
	 */
	public Vector4 transformVector4(Vector3 p)
	{
		return transformVector4(new Vector4(p.getX(), p.getY(), p.getZ(), 1.0f));
	}

	/**
	 * The point (x, y, z, 1) times this matrix, keeping x, y and z: the translation applies.
	 */
	public Vector3 transformPoint(Vector3 p)
	{
		Vector4 v = transformVector4(new Vector4(p.getX(), p.getY(), p.getZ(), 1.0f));
		return new Vector3(v.getX(), v.getY(), v.getZ());
	}

	/**
	 * The direction (x, y, z, 0) times this matrix: the translation does not apply.
	 */
	public Vector3 transformNormal(Vector3 n)
	{
		Vector4 v = transformVector4(new Vector4(n.getX(), n.getY(), n.getZ(), 0.0f));
		return new Vector3(v.getX(), v.getY(), v.getZ());
	}

	/**
	 * The translation, the first three elements of the fourth row.
	 */
	public Vector3 getTranslation()
	{
		return new Vector3(m[12], m[13], m[14]);
	}

	/**
	 * The inverse matrix. A singular matrix (determinant 0) has none, and every element of the
	 * result is NaN.
	 */
	public Matrix4x4 invert()
	{
		float[] a = m;
		float[] inv = new float[16];
		inv[0] = a[5] * a[10] * a[15] - a[5] * a[11] * a[14] - a[9] * a[6] * a[15] + a[9] * a[7] * a[14] + a[13] * a[6] * a[11] - a[13] * a[7] * a[10];
		inv[4] = -a[4] * a[10] * a[15] + a[4] * a[11] * a[14] + a[8] * a[6] * a[15] - a[8] * a[7] * a[14] - a[12] * a[6] * a[11] + a[12] * a[7] * a[10];
		inv[8] = a[4] * a[9] * a[15] - a[4] * a[11] * a[13] - a[8] * a[5] * a[15] + a[8] * a[7] * a[13] + a[12] * a[5] * a[11] - a[12] * a[7] * a[9];
		inv[12] = -a[4] * a[9] * a[14] + a[4] * a[10] * a[13] + a[8] * a[5] * a[14] - a[8] * a[6] * a[13] - a[12] * a[5] * a[10] + a[12] * a[6] * a[9];
		inv[1] = -a[1] * a[10] * a[15] + a[1] * a[11] * a[14] + a[9] * a[2] * a[15] - a[9] * a[3] * a[14] - a[13] * a[2] * a[11] + a[13] * a[3] * a[10];
		inv[5] = a[0] * a[10] * a[15] - a[0] * a[11] * a[14] - a[8] * a[2] * a[15] + a[8] * a[3] * a[14] + a[12] * a[2] * a[11] - a[12] * a[3] * a[10];
		inv[9] = -a[0] * a[9] * a[15] + a[0] * a[11] * a[13] + a[8] * a[1] * a[15] - a[8] * a[3] * a[13] - a[12] * a[1] * a[11] + a[12] * a[3] * a[9];
		inv[13] = a[0] * a[9] * a[14] - a[0] * a[10] * a[13] - a[8] * a[1] * a[14] + a[8] * a[2] * a[13] + a[12] * a[1] * a[10] - a[12] * a[2] * a[9];
		inv[2] = a[1] * a[6] * a[15] - a[1] * a[7] * a[14] - a[5] * a[2] * a[15] + a[5] * a[3] * a[14] + a[13] * a[2] * a[7] - a[13] * a[3] * a[6];
		inv[6] = -a[0] * a[6] * a[15] + a[0] * a[7] * a[14] + a[4] * a[2] * a[15] - a[4] * a[3] * a[14] - a[12] * a[2] * a[7] + a[12] * a[3] * a[6];
		inv[10] = a[0] * a[5] * a[15] - a[0] * a[7] * a[13] - a[4] * a[1] * a[15] + a[4] * a[3] * a[13] + a[12] * a[1] * a[7] - a[12] * a[3] * a[5];
		inv[14] = -a[0] * a[5] * a[14] + a[0] * a[6] * a[13] + a[4] * a[1] * a[14] - a[4] * a[2] * a[13] - a[12] * a[1] * a[6] + a[12] * a[2] * a[5];
		inv[3] = -a[1] * a[6] * a[11] + a[1] * a[7] * a[10] + a[5] * a[2] * a[11] - a[5] * a[3] * a[10] - a[9] * a[2] * a[7] + a[9] * a[3] * a[6];
		inv[7] = a[0] * a[6] * a[11] - a[0] * a[7] * a[10] - a[4] * a[2] * a[11] + a[4] * a[3] * a[10] + a[8] * a[2] * a[7] - a[8] * a[3] * a[6];
		inv[11] = -a[0] * a[5] * a[11] + a[0] * a[7] * a[9] + a[4] * a[1] * a[11] - a[4] * a[3] * a[9] - a[8] * a[1] * a[7] + a[8] * a[3] * a[5];
		inv[15] = a[0] * a[5] * a[10] - a[0] * a[6] * a[9] - a[4] * a[1] * a[10] + a[4] * a[2] * a[9] + a[8] * a[1] * a[6] - a[8] * a[2] * a[5];
		float det = a[0] * inv[0] + a[1] * inv[4] + a[2] * inv[8] + a[3] * inv[12];
		Matrix4x4 result = new Matrix4x4();
		for (int i = 0; i < 16; i++)
			result.m[i] = det == 0.0f ? Float.NaN : inv[i] / det;
		return result;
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
