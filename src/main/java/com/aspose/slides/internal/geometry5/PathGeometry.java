/*
 * Converts a list of parsed path segments into a CompositeShape made of figures, lines and cubic
 * curves. convertPath walks the segments in order and keeps three things as it goes: the current
 * point, the start of the open figure, and the last control point of a cubic or quadratic curve.
 * Each command resolves its numbers against the current point through makePoint and then emits
 * lines or curves. Quadratic curves are raised to cubics by addQuadCurve, elliptical arcs are
 * split into cubics by addArc with the help of angleBetween, and reflectPoint supplies the implied
 * control point of smooth curves.
 */
package com.aspose.slides.internal.geometry5;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css3.PathSegment;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Nullable;

public class PathGeometry
{

	/**
	 * A null or empty list yields an empty shape rather than an error.
	 */
	public static CompositeShape convertPath(List<PathSegment> pathElements)
	{
		CompositeShape shape = new CompositeShape();
		if (pathElements == null || pathElements.size() == 0)
		{
			return shape;
		}

		// Current point
		PointD current_point = new PointD(0f, 0f);
		// Start of the current figure, recorded by a move so that closepath can return the current
		// point to it.
		PointD first_point = new PointD(0f, 0f);
		// Remember last control point
		Nullable<PointD> last_cubic_control_point = new Nullable<PointD>();
		// Each remembered control point survives only into the next segment; the reset after the
		// switch clears it unless the segment just handled was the matching curve type.
		Nullable<PointD> last_quad_control_point = new Nullable<PointD>();

		for (PathSegment path_element : pathElements)
		{
			new List<>();

			boolean use_cubic_for_remember = false;
			boolean use_quad_for_remember = false;

			// Each pair of case labels shares one body, and the segment's isAbsolute() decides
			// whether its numbers are absolute coordinates or offsets from the current point.
			switch (path_element.command)
			{
				// Move point
				case 0:
				case 1:
				{
					// Only arguments 0 and 1 are read here, and the resulting point becomes both
					// the current point and the figure start before a new figure is begun.
					PointD moved = firstPoint(current_point.copy(), path_element, path_element.isAbsolute()).copy();
					moved.copyTo(current_point);
					moved.copyTo(first_point);
					shape.beginFigure();
					break;
				}

				// Closepath
				case 2:
				{
					// Returning to the figure start means any following relative command is
					// measured from there, not from the last drawn point.
					first_point.copyTo(current_point);
					shape.closeFigure();
					break;
				}

				// Line to
				case 3:
				case 4:
				{
					// Numbers are consumed in x,y pairs, and each pair draws a line from the
					// previous point, so chained pairs form a polyline. For example, relative
					// pairs (5,0,0,5) from (10,10) give lines to (15,10) and then (15,15).
					for (int i = 0; i < path_element.arguments.size(); i = i + 2)
					{
						PointD last_point = current_point.copy();
						makePoint
						(
							last_point.copy(),
							path_element.arguments.get_Item(i),
							path_element.arguments.get_Item(i + 1),
							path_element.isAbsolute()
						).copyTo(current_point);
						shape.addLine(last_point.copy(), current_point.copy());
					}
					break;
				}

				// Horizontal line to, absolute
				case 5:
				{
					for (int i = 0; i < path_element.arguments.size(); i++)
					{
						PointD last_point = current_point.copy();
						// Passing the current y as an absolute coordinate keeps the line
						// horizontal while x jumps to the given value.
						makePoint
						(
							last_point.copy(),
							path_element.arguments.get_Item(i),
							current_point.getY(),
							true
						).copyTo(current_point);
						shape.addLine(last_point.copy(), current_point.copy());
					}

					break;
				}

				// Horizontal line to, relative
				case 6:
				{
					for (int i = 0; i < path_element.arguments.size(); i++)
					{
						PointD last_point = current_point.copy();
						// A relative offset of 0 for y leaves y unchanged, so only x moves by the
						// given amount.
						makePoint
						(
							last_point.copy(),
							path_element.arguments.get_Item(i),
							0f,
							false
						).copyTo(current_point);
						shape.addLine(last_point.copy(), current_point.copy());
					}

					break;
				}

				// Vertical line to, absolute
				case 7:
				{
					for (int i = 0; i < path_element.arguments.size(); i++)
					{
						PointD last_point = current_point.copy();
						// The current x is passed as an absolute coordinate, so only y changes.
						makePoint
						(
							last_point.copy(),
							current_point.getX(),
							path_element.arguments.get_Item(i),
							true
						).copyTo(current_point);
						shape.addLine(last_point.copy(), current_point.copy());
					}
					break;
				}

				// Vertical line to, relative
				case 8:
				{
					for (int i = 0; i < path_element.arguments.size(); i++)
					{
						PointD last_point = current_point.copy();
						// A zero relative x offset keeps the line vertical.
						makePoint
						(
							last_point.copy(),
							0f,
							path_element.arguments.get_Item(i),
							false
						).copyTo(current_point);
						shape.addLine(last_point.copy(), current_point.copy());
					}
					break;
				}

				// Curve to
				case 9:
				case 10:
				{
					// Each curve takes six numbers (two control points and the end), all resolved
					// against last_point, the point where this curve starts.
					for (int i = 0; i < path_element.arguments.size(); i = i + 6)
					{
						PointD last_point = current_point.copy();
						PointD control_point_1 = makePoint
						(
							last_point.copy(),
							path_element.arguments.get_Item(i),
							path_element.arguments.get_Item(i + 1),
							path_element.isAbsolute()
						).copy();
						PointD control_point_2 = makePoint
						(
							last_point.copy(),
							path_element.arguments.get_Item(i + 2),
							path_element.arguments.get_Item(i + 3),
							path_element.isAbsolute()
						).copy();
						PointD endpoint = makePoint
						(
							last_point.copy(),
							path_element.arguments.get_Item(i + 4),
							path_element.arguments.get_Item(i + 5),
							path_element.isAbsolute()
						).copy();
						shape.addCubicCurve(last_point.copy(),
							control_point_1.copy(), control_point_2.copy(), endpoint.copy());

						endpoint.copyTo(current_point);
						// The second control point is kept so that a smooth cubic immediately
						// after this one can mirror it.
						last_cubic_control_point = new Nullable<PointD>(control_point_2.copy());

						use_cubic_for_remember = true;
					}
					break;
				}

				// Shorthand/smooth curveto
				case 11:
				case 12:
				{
					for (int i = 0; i < path_element.arguments.size(); i = i + 4)
					{
						PointD last_point = current_point.copy();
						PointD first_control_point;
						// The previous second control point is mirrored through the current point.
						// If the previous segment was not a cubic, nothing is remembered and the
						// first control point collapses onto the current point.
						if (last_cubic_control_point.hasValue())
						{
							first_control_point = reflectPoint(last_cubic_control_point.getValue().copy(), last_point.copy()).copy();
						}
						else
						{
							first_control_point = last_point.copy();
						}

						PointD second_control_point = makePoint
						(
							last_point.copy(),
							path_element.arguments.get_Item(i),
							path_element.arguments.get_Item(i + 1),
							path_element.isAbsolute()
						).copy();
						PointD endpoint = makePoint
						(
							last_point.copy(),
							path_element.arguments.get_Item(i + 2),
							path_element.arguments.get_Item(i + 3),
							path_element.isAbsolute()
						).copy();

						shape.addCubicCurve
						(
							last_point.copy(),
							first_control_point.copy(), second_control_point.copy(), endpoint.copy()
						);

						endpoint.copyTo(current_point);
						last_cubic_control_point = new Nullable<PointD>(second_control_point.copy());

						use_cubic_for_remember = true;
					}
					break;
				}

				// Quadratic Bezier curveto
				case 13:
				case 14:
				{
					// Each quadratic takes four numbers: its control point and its end.
					for (int i = 0; i < path_element.arguments.size(); i = i + 4)
					{
						PointD last_point = current_point.copy();
						PointD control_point_1 = makePoint
						(
							last_point.copy(),
							path_element.arguments.get_Item(i),
							path_element.arguments.get_Item(i + 1),
							path_element.isAbsolute()
						).copy();
						PointD endpoint = makePoint
						(
							last_point.copy(),
							path_element.arguments.get_Item(i + 2),
							path_element.arguments.get_Item(i + 3),
							path_element.isAbsolute()
						).copy();
						addQuadCurve
						(
							shape,
							last_point.copy(), control_point_1.copy(), endpoint.copy()
						);
						endpoint.copyTo(current_point);
						last_quad_control_point = new Nullable<PointD>(control_point_1.copy());

						use_quad_for_remember = true;
					}
					break;
				}

				// Shorthand/smooth quadratic Bezier curveto
				case 15:
				case 16:
				{
					for (int i = 0; i < path_element.arguments.size(); i = i + 2)
					{
						PointD last_point = current_point.copy();
						PointD control_point_1;
						// This works like the smooth cubic, but the reflected point itself is
						// remembered below, so a chain of smooth quadratics keeps mirroring the
						// previous implied control point.
						if (last_quad_control_point.hasValue())
						{
							control_point_1 = reflectPoint(last_quad_control_point.getValue().copy(), last_point.copy()).copy();
						}
						else
						{
							control_point_1 = last_point.copy();
						}

						PointD endpoint = makePoint
						(
							last_point.copy(),
							path_element.arguments.get_Item(i),
							path_element.arguments.get_Item(i + 1),
							path_element.isAbsolute()
						).copy();

						addQuadCurve
						(
							shape,
							last_point.copy(), control_point_1.copy(), endpoint.copy()
						);
						endpoint.copyTo(current_point);
						last_quad_control_point = new Nullable<PointD>(control_point_1.copy());

						use_quad_for_remember = true;
					}

					break;
				}

				// Elliptical Arc
				case 17:
				case 18:
				{
					// Each arc takes seven numbers: rx, ry, the rotation in degrees, the large-arc
					// flag, the sweep flag, and the end x and y. A flag counts as set only when it
					// is greater than 0.
					for (int i = 0; i < path_element.arguments.size(); i = i + 7)
					{
						PointD last_point = current_point.copy();

						float rx = path_element.arguments.get_Item(i);
						float ry = path_element.arguments.get_Item(i + 1);
						float angle = path_element.arguments.get_Item(i + 2);
						float first_flag = path_element.arguments.get_Item(i + 3);
						float second_flag = path_element.arguments.get_Item(i + 4);
						PointD endpoint = makePoint
						(
							last_point.copy(),
							path_element.arguments.get_Item(i + 5),
							path_element.arguments.get_Item(i + 6),
							path_element.isAbsolute()
						).copy();

						addArc
						(
							shape,
							last_point.copy(), endpoint.copy(),
							rx, ry,
							angle,
							(first_flag > 0f),
							(second_flag > 0f)
						);
						// Arcs set neither remember flag, so a smooth curve after an arc starts
						// with its first control point at the current point.
						endpoint.copyTo(current_point);
					}

					break;
				}

				default:
					break;
			}

			// For example, C followed by S mirrors the C's control point, but C, L, S does not,
			// because the L clears the memory. A curve command with no arguments also clears it,
			// since its flag is never set.
			if (!use_quad_for_remember)
			{
				last_quad_control_point = new Nullable<PointD>();
			}

			if (!use_cubic_for_remember)
			{
				last_cubic_control_point = new Nullable<PointD>();
			}
		}

		return shape;
	}

	private static PointD firstPoint(PointD current, PathSegment path_element, boolean absolute)
	{
		return makePoint
		(
			current.copy(),
			path_element.arguments.get_Item(0),
			path_element.arguments.get_Item(1),
			absolute
		);
	}

	/**
	 * In relative mode the offsets are added to current; for example, current (10,20) with (3,-4)
	 * gives (13,16), while absolute mode gives (3,-4).
	 */
	private static PointD makePoint(PointD current, float x, float y, boolean absolute)
	{
		if (absolute)
		{
			return new PointD(x, y);
		}
		else
		{
			return new PointD
			(
				current.getX() + x,
				current.getY() + y
			);
		}
	}

	/**
	 * A worked example: begin (0,0), control (3,3), end (6,0) gives cp1 (2,2) and cp2 (4,2). cp2
	 * is computed as control + (end - control)/3, which equals the commented end + 2/3(control -
	 * end).
	 */
	private static void addQuadCurve(CompositeShape shape, PointD last_point, PointD control_point_1, PointD endpoint)
	{
		//By definition a quadratic Bezier curve = (begin, control, end), and a cubic one = (begin, control_1, control_2, end). 
		//If you elevate a quadratic curve you end up with the following cubic:

		//    cubic.begin = quadratic.begin
		//    cubic.control_1 = quadratic.begin + (2/3)*(quadratic.control - quadratic.begin)
		//    cubic.control_2 = quadratic.end + (2/3)*(quadratic.control - quadratic.end)
		//    cubic.end = quadratic.end

		PointD cp1 = new PointD(last_point.getX() + (control_point_1.getX() - last_point.getX()) * 2f / 3f,
							  last_point.getY() + (control_point_1.getY() - last_point.getY()) * 2f / 3f);
		PointD cp2 = new PointD(control_point_1.getX() + (endpoint.getX() - control_point_1.getX()) / 3f,
							  control_point_1.getY() + (endpoint.getY() - control_point_1.getY()) / 3f);
		shape.addCubicCurve(last_point.copy(), cp1.copy(), cp2.copy(), endpoint.copy());
	}

	/**
	 * Draws an SVG-style elliptical arc from last_point to endpoint as at most one cubic per
	 * quarter turn. Equal endpoints draw nothing, and a zero radius in either direction draws a
	 * straight line instead.
	 */
	private static void addArc(CompositeShape shape, PointD last_point, PointD endpoint, float rx, float ry, float angle, boolean is_long_arc, boolean is_sweep)
	{
		if (PointD.areEqual(last_point, endpoint))
		{
			return;
		}

		rx = Math.abs(rx);
		ry = Math.abs(ry);
		if (rx == 0f || ry == 0f)
		{
			shape.addLine(last_point.copy(), endpoint.copy());
			return;
		}

		// Endpoint to center parameterization, then one cubic segment per quarter turn at most

		double sinPhi = Math.sin(angle * (Math.PI / 180.0));
		double cosPhi = Math.cos(angle * (Math.PI / 180.0));
		double x1dash = cosPhi * (last_point.getX() - endpoint.getX()) / 2.0 + sinPhi * (last_point.getY() - endpoint.getY()) / 2.0;
		double y1dash = -sinPhi * (last_point.getX() - endpoint.getX()) / 2.0 + cosPhi * (last_point.getY() - endpoint.getY()) / 2.0;
		double root;
		// The numerator equals rx²ry²(1 - L), where L = x1dash²/rx² + y1dash²/ry². A negative
		// value means the radii are too small to reach both endpoints.
		double numerator = rx * rx * ry * ry - rx * rx * y1dash * y1dash - ry * ry * x1dash * x1dash;

		if (numerator < 0.0)
		{
			// s = sqrt(L) scales both radii so the ellipse just spans the endpoints, and root 0
			// puts the center at their midpoint. For example, rx = ry = 1 from (0,0) to (4,0)
			// gives x1dash = -2 and numerator = -3, so s = 2 and both radii become 2.
			float s = (float)Math.sqrt(1.0 - numerator / (rx * rx * ry * ry));
			rx = rx * s;
			ry = ry * s;
			root = 0.0;
		}
		else
		{
			// Of the two candidate centers, the negative root is chosen when the large-arc and
			// sweep flags are equal and the positive root when they differ.
			root = (is_long_arc && is_sweep || !is_long_arc && !is_sweep ? -1.0 : 1.0) *
				Math.sqrt(numerator / (rx * rx * y1dash * y1dash + ry * ry * x1dash * x1dash));
		}

		double cxdash = root * rx * y1dash / ry;
		double cydash = -root * ry * x1dash / rx;
		// The center found in the rotated frame is rotated back by the ellipse angle and shifted
		// by the endpoints' midpoint.
		double cx = cosPhi * cxdash - sinPhi * cydash +
					(last_point.getX() + endpoint.getX()) / 2.0;
		double cy = sinPhi * cxdash + cosPhi * cydash +
					(last_point.getY() + endpoint.getY()) / 2.0;

		// theta1 is the start angle on the unit-scaled ellipse, and dTheta is the counterclockwise
		// angle from the start vector to the end vector, in the range [0, 2π).
		double theta1 = angleBetween(1.0, 0.0, (x1dash - cxdash) / rx, (y1dash - cydash) / ry);
		double dTheta = angleBetween((x1dash - cxdash) / rx, (y1dash - cydash) / ry, (-x1dash - cxdash) / rx, (-y1dash - cydash) / ry);

		// The sign of the sweep is forced to match the sweep flag: negative when it is clear,
		// positive when it is set.
		if (!is_sweep && dTheta > 0.0)
		{
			dTheta -= 2.0 * Math.PI;
		}
		else if (is_sweep && dTheta < 0.0)
		{
			dTheta += 2.0 * Math.PI;
		}

		// For example, dTheta = π gives 2 segments of π/2 each.
		int segments = TypeCasts.toInt32(Math.ceil(Math.abs(dTheta / (Math.PI / 2.0))), 14);
		double delta = dTheta / segments;
		// This equals 4/3·tan(delta/4); for delta = π/2 it is about 0.5523, the usual handle
		// length for a quarter-ellipse cubic.
		double t = 8.0 / 3.0 * Math.sin(delta / 4.0) * Math.sin(delta / 4.0) / Math.sin(delta / 2.0);

		double startX = last_point.getX();
		double startY = last_point.getY();

		for (int i = 0; i < segments; ++i)
		{
			double cosTheta1 = Math.cos(theta1);
			double sinTheta1 = Math.sin(theta1);
			double theta2 = theta1 + delta;
			double cosTheta2 = Math.cos(theta2);
			double sinTheta2 = Math.sin(theta2);

			// a) calculate endpoint of the segment:
			double endpointX = cosPhi * rx * cosTheta2 - sinPhi * ry * sinTheta2 + cx;
			double endpointY = sinPhi * rx * cosTheta2 + cosPhi * ry * sinTheta2 + cy;

			// b) calculate gradients at start/end points of segment:
			double dx1 = t * (-cosPhi * rx * sinTheta1 - sinPhi * ry * cosTheta1);
			double dy1 = t * (-sinPhi * rx * sinTheta1 + cosPhi * ry * cosTheta1);

			double dxe = t * (cosPhi * rx * sinTheta2 + sinPhi * ry * cosTheta2);
			double dye = t * (sinPhi * rx * sinTheta2 - cosPhi * ry * cosTheta2);

			shape.addCurve((float)startX, (float)startY,
				(float)(startX + dx1), (float)(startY + dy1),
				(float)(endpointX + dxe), (float)(endpointY + dye),
				(float)endpointX, (float)endpointY);

			// c) increment angle:
			theta1 = theta2;
			// The next segment starts exactly where this one ended, after rounding to float, so
			// consecutive cubics join without gaps.
			startX = (float)endpointX;
			startY = (float)endpointY;
		}
	}

	/**
	 * Returns the counterclockwise angle from u to v in [0, 2π). For example, u at π/2 and v at 0
	 * gives 2π - π/2 = 3π/2.
	 */
	private static double angleBetween(double ux, double uy, double vx, double vy)
	{
		double a = Math.atan2(uy, ux);
		double b = Math.atan2(vy, vx);

		if (b >= a)
		{
			return b - a;
		}
		else
		{
			return 2 * Math.PI - (a - b);
		}
	}

	/**
	 * Mirrors reference through current, which is the same as 2·current - reference. For example,
	 * reference (2,3) and current (5,5) give w = 3 and h = 2, so the result is (8,7).
	 */
	private static PointD reflectPoint(PointD reference, PointD current)
	{
		float w = Math.abs(current.getX() - reference.getX());
		float h = Math.abs(current.getY() - reference.getY());

		PointD reflected = new PointD
		(
			current.getX() >= reference.getX() ? current.getX() + w : current.getX() - w,
			current.getY() >= reference.getY() ? current.getY() + h : current.getY() - h
		);
		return reflected;
	}

}
