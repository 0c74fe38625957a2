/*
 * Draws projected triangle sets into a width by height RGBA byte buffer. Each pixel is either
 * depth-tested against a float depth or, in indexed mode, tagged with the flags of the triangle
 * set that last wrote it. rasterize calls begin and end on every non-null stroker around the pass
 * and gives each set to the first stroker whose mask matches. rasterizeTriangle runs processVertex
 * on each corner, projects to pixels, culls, scans rows and shades each covered pixel.
 * renderTriangles uses the same projection but draws only the edges.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/** 
 <summary>
 Represents triangle processor for rasterization of 3D models.
 </summary>
*/
public final class TriangleRasterizer
{
	/** 
	 <summary>
	 Gets rasterized picture bitmap pixels array. [R,G,B,A,...]
	 </summary>
	*/
	public final byte[] getPixels()
	{
		return pixels;
	}
	private byte[] pixels;

	private IntVector2 size = new IntVector2();
	/**
	 * Smallest depth written per pixel, starting at Float.MAX_VALUE so the first fragment passes;
	 * allocated only when not indexed.
	 */
	private float[] depths;
	/**
	 * Flags of the triangle set last drawn per pixel, -1 meaning nothing drawn yet; allocated only
	 * in indexed mode.
	 */
	private short[] ids;
	/**
	 * Shaded pixels with alpha below 1/128 are discarded, leaving color, depth and id untouched.
	 */
	private float epsilon = 0.0078125f;
	private boolean indexed;

	/** 
	 <summary>
	 Creates rasterized picture processor.
	 </summary>
	 <param name="width">Width of result ARGB array.</param>
	 <param name="height">Height of result ARGB array.</param>
	*/
	public TriangleRasterizer(int width, int height)
	{
		this(width, height, false);
	}

	/** 
	 <summary>
	 Creates rasterized picture processor.
	 </summary>
	 <param name="width">Width of result ARGB array.</param>
	 <param name="height">Height of result ARGB array.</param>
	 <param name="indexed">Enables per-pixel tracking of triangle set identifiers instead of depth testing.</param>
	*/
	public TriangleRasterizer(int width, int height, boolean indexed)
	{
		size.setX(width);
		size.setY(height);
		this.indexed = indexed;

		int length = size.getX() * size.getY();
		// Four bytes per pixel in R, G, B, A order.
		pixels = new byte[length * 4];

		if(!(this.indexed))
		{
			depths = new float[length];

			for (int i = 0; i < length; i++)
			{
				depths[i] = Float.MAX_VALUE;
			}
		}
		else
		{
			ids = new short[length];

			for (int i = 0; i < length; i++)
			{
				ids[i] = -1;
			}
		}

		fill(0xFF000000L);
	}

	/** 
	 <summary>
	 Fills result ARGB array with specified color.
	 </summary>
	 <param name="color">Color to fill array.</param>
	*/
	public final void fill(long color)
	{
		// The color's lowest byte becomes R and its highest A, so the constructor's 0xFF000000
		// gives R=0, G=0, B=0, A=255, opaque black.
		byte r = (byte)(((color) & 0xFFFFFFFFL) & 0xFF & 0xFFFFFFFFL);
		byte g = (byte)(((((color & 0xFFFFFFFFL) >> 8)) & 0xFFFFFFFFL) & 0xFF & 0xFFFFFFFFL);
		byte b = (byte)(((((color & 0xFFFFFFFFL) >> 16)) & 0xFFFFFFFFL) & 0xFF & 0xFFFFFFFFL);
		byte a = (byte)(((((color & 0xFFFFFFFFL) >> 24)) & 0xFFFFFFFFL) & 0xFF & 0xFFFFFFFFL);

		int i = 0;
		int length = size.getX() * size.getY();
		while (length-- > 0)
		{
			pixels[i++] = r;
			pixels[i++] = g;
			pixels[i++] = b;
			pixels[i++] = a;
		}
	}

	/** 
	 <summary>
	 Rasterizes mesh triangles using specified triangle processor.
	 </summary>
	 <param name="meshes">Mesh triangles set.</param>
	 <param name="strokers">Triangle processors.</param>
	*/
	public final void rasterize(MeshBuilder2 meshes, StrokerBase... strokers)
	{
		for (StrokerBase stroker : strokers)
		{
			if (stroker != null)
			{
				stroker.begin();
			}
		}

		Iterator iterator = meshes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				TriangleSet triangleSet = (TriangleSet) iterator.next();
				for (StrokerBase stroker : strokers)
				{
					// A set goes to the first stroker whose mask shares a bit with its vertex
					// count, e.g. mask 3 matches counts 1, 2 or 3 but not 4; unmatched sets are
					// not drawn and no set is drawn twice.
					if (stroker != null && (stroker.getMask() & triangleSet.getVertexCount()) != 0)
					{
						rasterizeTriangle(triangleSet, stroker);
						break;
					}
				}
			}
		}
		finally
		{
			// The iterator is disposed even if rasterizing throws.
			if (TypeCasts.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		for (StrokerBase stroker : strokers)
		{
			if (stroker != null)
			{
				stroker.end();
			}
		}
	}

	private void rasterizeTriangle(TriangleSet triangleSet, StrokerBase stroker)
	{
		CurveSegmenter layout = stroker.getLayout();
		// Perspective mode is chosen when entry (2,3) of layout.getEnd() is non-zero; it enables
		// the divided texture interpolation below.
		boolean perspective = layout.getEnd().get(2, 3) != 0;

		Vector3 t0 = new Vector3();
		Vector3 t1 = new Vector3();
		Vector3 t2 = new Vector3();

		Vector3 tl = new Vector3();
		Vector3 tr = new Vector3();

		Vector3 zero = new Vector3(0f);
		zero.copyTo(tr);
		zero.copyTo(tl);
		zero.copyTo(t2);
		zero.copyTo(t1);
		zero.copyTo(t0);

		Iterator iterator = triangleSet.iterator();
		try
		{
			while (iterator.hasNext())
			{
				Intersector.Triple<StrokerBase.Input> face = (Intersector.Triple<StrokerBase.Input>) iterator.next();
				StrokerBase.Output a = stroker.processVertex(face.first);
				StrokerBase.Output b = stroker.processVertex(face.second);
				StrokerBase.Output c = stroker.processVertex(face.third);

				// A face with any corner at negative z is dropped whole rather than clipped.
				if (a.position.getZ() < 0 || b.position.getZ() < 0 || c.position.getZ() < 0)
				{
					continue;
				}

				// Divides by w, then maps to integer pixel coordinates.
				IntVector2 ac4 = Intersector.toViewport(Vector4.divide(a.position, a.position.getW()).copy(), size.getX(), size.getY()).toIntVector2();
				IntVector2 bc4 = Intersector.toViewport(Vector4.divide(b.position, b.position.getW()).copy(), size.getX(), size.getY()).toIntVector2();
				IntVector2 cc4 = Intersector.toViewport(Vector4.divide(c.position, c.position.getW()).copy(), size.getX(), size.getY()).toIntVector2();

				// Skips faces culled by their winding order.
				if (layout.getIndex() == 2 && ((bc4.getX() - ac4.getX()) * (bc4.getY() + ac4.getY()) + (cc4.getX() - bc4.getX()) * (cc4.getY() + bc4.getY()) + (ac4.getX() - cc4.getX()) * (ac4.getY() + cc4.getY())) > 0 || layout.getIndex() == 1 && ((bc4.getX() - ac4.getX()) * (bc4.getY() + ac4.getY()) + (cc4.getX() - bc4.getX()) * (cc4.getY() + bc4.getY()) + (ac4.getX() - cc4.getX()) * (ac4.getY() + cc4.getY())) < 0)
				{
					// Example: a=(0,0), b=(1,0), c=(0,1) gives a sum of 0 - 1 + 0 = -1, so layout
					// index 1 drops the face and index 2 keeps it; any other index keeps every
					// face.
					continue;
				}

				float abLength = Vector2.subtract(b.texCoord, a.texCoord).length();
				float bcLength = Vector2.subtract(c.texCoord, b.texCoord).length();
				float caLength = Vector2.subtract(a.texCoord, c.texCoord).length();

				// Ratio of screen edge length to texture edge length, Float.MAX_VALUE for a
				// zero-length texture edge; interpolateDepth reduces the three ratios to the value
				// given to selectTile.
				float acs = abLength != 0 ? IntVector2.subtract(bc4, ac4).length() / abLength : Float.MAX_VALUE;
				float bcs = bcLength != 0 ? IntVector2.subtract(cc4, bc4).length() / bcLength : Float.MAX_VALUE;
				float ccs = caLength != 0 ? IntVector2.subtract(ac4, cc4).length() / caLength : Float.MAX_VALUE;

				float z = Intersector.interpolateDepth(acs, bcs, ccs);

				stroker.fill.selectTile(z);

				// Three compare-and-swaps order corners by y so a is smallest and c largest,
				// moving each vertex's outputs with its screen point; the first side is copied
				// because copyTo overwrites it before its old value is written back.
				if (bc4.getY() < ac4.getY())
				{
					IntVector2[] firstPointRef = { bc4.copy() };
					IntVector2[] secondPointRef = { ac4 };
					Intersector.swap(firstPointRef, secondPointRef);
					firstPointRef[0].copyTo(bc4);
					secondPointRef[0].copyTo(ac4);
					StrokerBase.Output[] firstVertexRef = { b.copy() };
					StrokerBase.Output[] secondVertexRef = { a };
					Intersector.swap(firstVertexRef, secondVertexRef);
					firstVertexRef[0].copyTo(b);
					secondVertexRef[0].copyTo(a);
				}
				if (cc4.getY() < ac4.getY())
				{
					IntVector2[] firstPointRef = { cc4.copy() };
					IntVector2[] secondPointRef = { ac4 };
					Intersector.swap(firstPointRef, secondPointRef);
					firstPointRef[0].copyTo(cc4);
					secondPointRef[0].copyTo(ac4);
					StrokerBase.Output[] firstVertexRef = { c.copy() };
					StrokerBase.Output[] secondVertexRef = { a };
					Intersector.swap(firstVertexRef, secondVertexRef);
					firstVertexRef[0].copyTo(c);
					secondVertexRef[0].copyTo(a);
				}
				if (cc4.getY() < bc4.getY())
				{
					IntVector2[] firstPointRef = { cc4.copy() };
					IntVector2[] secondPointRef = { bc4 };
					Intersector.swap(firstPointRef, secondPointRef);
					firstPointRef[0].copyTo(cc4);
					secondPointRef[0].copyTo(bc4);
					StrokerBase.Output[] firstVertexRef = { c.copy() };
					StrokerBase.Output[] secondVertexRef = { b };
					Intersector.swap(firstVertexRef, secondVertexRef);
					firstVertexRef[0].copyTo(c);
					secondVertexRef[0].copyTo(b);
				}

				if (perspective)
				{
					// Texture coordinates and 1/z are stored divided by z so they interpolate
					// linearly on screen and are divided back per pixel.
					t0 = new Vector3(a.texCoord.getX() / a.position.getZ(), a.texCoord.getY() / a.position.getZ(), 1 / a.position.getZ());
					t1 = new Vector3(b.texCoord.getX() / b.position.getZ(), b.texCoord.getY() / b.position.getZ(), 1 / b.position.getZ());
					t2 = new Vector3(c.texCoord.getX() / c.position.getZ(), c.texCoord.getY() / c.position.getZ(), 1 / c.position.getZ());
				}

				// A zero-height triangle has no rows and would divide by zero in alpha.
				int total = cc4.getY() - ac4.getY();
				if (total == 0)
				{
					continue;
				}
				for (int y = ac4.getY(); y <= cc4.getY(); y++)
				{
					if (y < 0 || y >= size.getY())
					{
						continue;
					}

					// Rows past b use edge b to c and earlier rows use a to b, but when a and b
					// share a row edge b to c serves all rows, so second is never zero. Example:
					// a.y=0, b.y=4, c.y=10, y=6 gives alpha=0.6 on edge a to c and beta=(6-4)/6,
					// about 0.33, on b to c.
					boolean left = y > bc4.getY() || bc4.getY() == ac4.getY();
					int second = left ? cc4.getY() - bc4.getY() : bc4.getY() - ac4.getY();

					float alpha = (float)(y - ac4.getY()) / total;
					float beta = (float)(y - (left ? bc4.getY() : ac4.getY())) / second;

					float ax = ac4.getX() + (cc4.getX() - ac4.getX()) * alpha;
					float bx = left ? bc4.getX() + (cc4.getX() - bc4.getX()) * beta : ac4.getX() + (bc4.getX() - ac4.getX()) * beta;

					// Position, normal, texture coordinate and tangent are interpolated along both
					// edges with the same alpha and beta as the x bounds.
					Vector4 av = Vector4.add(a.position, Vector4.scale(Vector4.subtract(c.position, a.position), alpha)).copy();
					Vector4 bv = (left ? Vector4.add(b.position, Vector4.scale(Vector4.subtract(c.position, b.position), beta)) : Vector4.add(a.position, Vector4.scale(Vector4.subtract(b.position, a.position), beta))).copy();
					Vector3 an = Vector3.add(a.normal, Vector3.multiply(Vector3.subtract(c.normal, a.normal), alpha)).copy();
					Vector3 bn = (left ? Vector3.add(b.normal, Vector3.multiply(Vector3.subtract(c.normal, b.normal), beta)) : Vector3.add(a.normal, Vector3.multiply(Vector3.subtract(b.normal, a.normal), beta))).copy();
					Vector2 auv = Vector2.add(a.texCoord, Vector2.multiply(Vector2.subtract(c.texCoord, a.texCoord), alpha)).copy();
					Vector2 buv = (left ? Vector2.add(b.texCoord, Vector2.multiply(Vector2.subtract(c.texCoord, b.texCoord), beta)) : Vector2.add(a.texCoord, Vector2.multiply(Vector2.subtract(b.texCoord, a.texCoord), beta))).copy();
					Vector3 at = Vector3.add(a.tangent, Vector3.multiply(Vector3.subtract(c.tangent, a.tangent), alpha)).copy();
					Vector3 bt = (left ? Vector3.add(b.tangent, Vector3.multiply(Vector3.subtract(c.tangent, b.tangent), beta)) : Vector3.add(a.tangent, Vector3.multiply(Vector3.subtract(b.tangent, a.tangent), beta))).copy();

					if (perspective)
					{
						Vector3.add(t0, Vector3.multiply(Vector3.subtract(t2, t0), alpha)).copyTo(tl);
						(left ? Vector3.add(t1, Vector3.multiply(Vector3.subtract(t2, t1), beta)) : Vector3.add(t0, Vector3.multiply(Vector3.subtract(t1, t0), beta))).copyTo(tr);
					}

					// Makes ax the left bound, swapping every paired attribute so each stays with
					// its x.
					if (ax > bx)
					{
						Float[] leftXRef = { ax };
						Float[] rightXRef = { bx };
						Intersector.swap(leftXRef, rightXRef);
						ax = leftXRef[0];
						bx = rightXRef[0];
						Vector4[] leftPositionRef = { av.copy() };
						Vector4[] rightPositionRef = { bv };
						Intersector.swap(leftPositionRef, rightPositionRef);
						leftPositionRef[0].copyTo(av);
						rightPositionRef[0].copyTo(bv);
						Vector3[] leftNormalRef = { an.copy() };
						Vector3[] rightNormalRef = { bn };
						Intersector.swap(leftNormalRef, rightNormalRef);
						leftNormalRef[0].copyTo(an);
						rightNormalRef[0].copyTo(bn);
						Vector2[] leftUvRef = { auv.copy() };
						Vector2[] rightUvRef = { buv };
						Intersector.swap(leftUvRef, rightUvRef);
						leftUvRef[0].copyTo(auv);
						rightUvRef[0].copyTo(buv);
						Vector3[] leftTangentRef = { at.copy() };
						Vector3[] rightTangentRef = { bt };
						Intersector.swap(leftTangentRef, rightTangentRef);
						leftTangentRef[0].copyTo(at);
						rightTangentRef[0].copyTo(bt);
						Vector3[] leftTextureRef = { tl.copy() };
						Vector3[] rightTextureRef = { tr };
						Intersector.swap(leftTextureRef, rightTextureRef);
						leftTextureRef[0].copyTo(tl);
						rightTextureRef[0].copyTo(tr);
					}

					int start = TypeCasts.toInt32(ax, 13);
					int end = TypeCasts.toInt32(bx, 13);

					// Columns run inclusive from start to end; those outside the buffer are
					// skipped.
					for (int x = start; x <= end; x++)
					{
						if (x < 0 || x >= size.getX())
						{
							continue;
						}

						// Fraction across the span; when start equals end the right-side values
						// are used, which also avoids dividing by zero when ax equals bx.
						float gamma = start == end ? 1 : (x - ax) / (bx - ax);

						Vector4 er = Vector4.add(av, Vector4.scale(Vector4.subtract(bv, av), gamma)).copy();
						Vector3 ro = Vector3.add(an, Vector3.multiply(Vector3.subtract(bn, an), gamma)).copy();
						Vector2 vi = Vector2.add(auv, Vector2.multiply(Vector2.subtract(buv, auv), gamma)).copy();
						Vector3 en = Vector3.add(at, Vector3.multiply(Vector3.subtract(bt, at), gamma)).copy();

						if (perspective)
						{
							// Dividing interpolated u/z and v/z by interpolated 1/z gives
							// perspective-correct texture coordinates.
							Vector3 v = Vector3.add(tl, Vector3.multiply(Vector3.subtract(tr, tl), gamma)).copy();
							vi.setX(v.getX() / v.getZ());
							vi.setY(v.getY() / v.getZ());
						}

						// Pixel index for depths and ids, multiplied by 4 below for the byte
						// offset.
						int offs = x + y * size.getX();

						float depth = er.getZ();

						// Indexed mode has no depth test; otherwise only a depth smaller than the
						// stored one is shaded.
						if (indexed || !(depth >= depths[offs]))
						{
							offs *= 4;

							StrokerBase.Output q = new StrokerBase.Output();
							er.copyTo(q.position);
							ro.copyTo(q.normal);
							vi.copyTo(q.texCoord);
							en.copyTo(q.tangent);

							Vector4 gf = stroker.shade(q).copy();

							if (gf.getW() < epsilon)
							{
								continue;
							}

							if (!indexed)
							{
								// Depth mode overwrites the color and records the new depth.
								Intersector.writePixel(gf.copy(), pixels, offs);
								depths[offs / 4] = depth;
							}
							else if (ids[offs / 4] == -1)
							{
								// The first write to an empty pixel in indexed mode stores the
								// color unblended and tags the pixel with this set.
								Intersector.writePixel(gf.copy(), pixels, offs);
								ids[offs / 4] = triangleSet.getFlags();
							}
							else if (ids[offs / 4] != triangleSet.getFlags())
							{
								// A pixel owned by another set is blended under the new color:
								// color = new*a + old*(1-a), alpha = a + oldA*(1-a), with old
								// bytes scaled to 0..1. Example: a=0.5, new R=0 over stored R=255
								// gives R=0.5. Pixels already owned by this set keep their first
								// value.
								float pr = (pixels[offs] & 0xFF) / 255f;
								float pg = (pixels[offs + 1] & 0xFF) / 255f;
								float pb = (pixels[offs + 2] & 0xFF) / 255f;
								float pa = (pixels[offs + 3] & 0xFF) / 255f;

								float opacity = gf.getW();

								gf.setX(gf.getX() * opacity + pr * (1 - opacity));
								gf.setY(gf.getY() * opacity + pg * (1 - opacity));
								gf.setZ(gf.getZ() * opacity + pb * (1 - opacity));
								gf.setW(opacity + pa * (1 - opacity));

								Intersector.writePixel(gf.copy(), pixels, offs);
								ids[offs / 4] = triangleSet.getFlags();
							}
						}
					}
				}
			}
		}
		finally
		{
			if (TypeCasts.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	/** 
	 <summary>
	 Renders specified triangles using wireframe model.
	 </summary>
	 <param name="meshes">Mesh trianges set.</param>
	 <param name="stroker">Triangle processor.</param>
	 <param name="color">Line color.</param>
	*/
	public final void renderTriangles(MeshBuilder2 meshes, StrokerBase stroker, long color)
	{
		stroker.begin();

		Iterator iterator = meshes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Every set is drawn with the one stroker; there is no mask test here.
				drawWireframe((TriangleSet) iterator.next(), stroker, color);
			}
		}
		finally
		{
			if (TypeCasts.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		stroker.end();
	}

	private void drawWireframe(TriangleSet triangleSet, StrokerBase stroker, long color)
	{
		boolean perspective = stroker.getLayout().getEnd().get(2, 3) != 0;

		Iterator iterator = triangleSet.iterator();
		try
		{
			while (iterator.hasNext())
			{
				Intersector.Triple<StrokerBase.Input> face = (Intersector.Triple<StrokerBase.Input>) iterator.next();
				StrokerBase.Output a = stroker.processVertex(face.first);
				StrokerBase.Output b = stroker.processVertex(face.second);
				StrokerBase.Output c = stroker.processVertex(face.third);

				// Same rejection and projection as rasterizeTriangle, without culling, sorting or
				// depth test.
				if (a.position.getZ() < 0 || b.position.getZ() < 0 || c.position.getZ() < 0)
				{
					continue;
				}

				IntVector2 ac4 = Intersector.toViewport(Vector4.divide(a.position, a.position.getW()).copy(), size.getX(), size.getY()).toIntVector2();
				IntVector2 bc4 = Intersector.toViewport(Vector4.divide(b.position, b.position.getW()).copy(), size.getX(), size.getY()).toIntVector2();
				IntVector2 cc4 = Intersector.toViewport(Vector4.divide(c.position, c.position.getW()).copy(), size.getX(), size.getY()).toIntVector2();

				drawLine(ac4.getX(), ac4.getY(), bc4.getX(), bc4.getY(), color);
				drawLine(bc4.getX(), bc4.getY(), cc4.getX(), cc4.getY(), color);
				drawLine(cc4.getX(), cc4.getY(), ac4.getX(), ac4.getY(), color);
			}
		}
		finally
		{
			if (TypeCasts.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	private void setPixel(int x, int y, long color)
	{
		// Coordinates outside the buffer are ignored; alpha is always written as 255.
		if (x >= 0 && y >= 0 && x < size.getX() && y < size.getY())
		{
			int offs = (x + y * size.getX()) * 4;

			pixels[offs] = (byte)(((color) & 0xFFFFFFFFL) & 0xFF & 0xFFFFFFFFL);
			pixels[offs + 1] = (byte)(((((color & 0xFFFFFFFFL) >> 8)) & 0xFFFFFFFFL) & 0xFF & 0xFFFFFFFFL);
			pixels[offs + 2] = (byte)(((((color & 0xFFFFFFFFL) >> 16)) & 0xFFFFFFFFL) & 0xFF & 0xFFFFFFFFL);
			pixels[offs + 3] = (byte)255;
		}
	}

	private void drawLine(int x0, int y0, int x1, int y1, long color)
	{
		// Steps along the longer axis so each step moves one pixel and the line has no gaps;
		// endpoints are swapped so the loop counts upward. Example: (0,0) to (4,2) steps x from 0
		// to 4 with y = 0, 0.5, 1, 1.5, 2 before conversion.
		if (SystemMath.abs(x0 - x1) >= SystemMath.abs(y0 - y1))
		{
			if (x0 > x1)
			{
				Integer[] firstXRef = { x0 };
				Integer[] secondXRef = { x1 };
				Intersector.swap(firstXRef, secondXRef);
				x0 = firstXRef[0];
				x1 = secondXRef[0];
				Integer[] firstYRef = { y0 };
				Integer[] secondYRef = { y1 };
				Intersector.swap(firstYRef, secondYRef);
				y0 = firstYRef[0];
				y1 = secondYRef[0];
			}

			for (int x = x0; x <= x1; x++)
			{
				float param = (float)(x - x0) / (x1 - x0);
				float y = y0 * (1 - param) + y1 * param;
				setPixel(x, TypeCasts.toInt32(y, 13), color);
			}
		}
		else
		{
			if (y0 > y1)
			{
				Integer[] firstXRef = { x0 };
				Integer[] secondXRef = { x1 };
				Intersector.swap(firstXRef, secondXRef);
				x0 = firstXRef[0];
				x1 = secondXRef[0];
				Integer[] firstYRef = { y0 };
				Integer[] secondYRef = { y1 };
				Intersector.swap(firstYRef, secondYRef);
				y0 = firstYRef[0];
				y1 = secondYRef[0];
			}

			for (int y = y0; y <= y1; y++)
			{
				float param = (float)(y - y0) / (y1 - y0);
				float x = x0 * (1 - param) + x1 * param;
				setPixel(TypeCasts.toInt32(x, 13), y, color);
			}
		}
	}
}
