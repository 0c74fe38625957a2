/*
 * Builds a fixed preset geometry description with no adjustment values, thirteen named guide
 * formulas, four handles, a null fourth argument, four paths and two trailing coordinate pairs.
 * New arrays are built on every call.
 */
package com.aspose.slides;

/**
 * Holds only the static factory below.
 */
class Geometry2DPresetFactory2
{

/**
 * In each path, the non-zero entries of the command array match the coordinate pairs in the long
 * array one to one: 11, 7, 7 and 4 pairs in turn. An edit to one array needs the matching edit to
 * the other.
 */
public static Geometry2DPPTXUnsupportedProps getPresetGeometry()
{

	// Formulas, handles and path points refer to values through long references, and only the last
	// three formulas pass true as their final flag. The second and third paths list the same
	// points with their second and third pairs swapped, and they differ in their byte and flag
	// arguments. The two trailing pairs repeat the first and third points of the first path.
	return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[0], 
	new GuideFormula[] {
		new GuideFormula("dx2", (byte)0, -27273042329604L, 3L, 8L, false),
		new GuideFormula("g9", (byte)1, -27273042329607L, 0L, -27273042329612L, false),
		new GuideFormula("g10", (byte)1, -27273042329607L, -27273042329612L, 0L, false),
		new GuideFormula("g11", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
		new GuideFormula("g12", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
		new GuideFormula("g13", (byte)0, -27273042329604L, 3L, 4L, false),
		new GuideFormula("g14", (byte)0, -27273042329617L, 3L, 4L, false),
		new GuideFormula("g15", (byte)0, -27273042329617L, 7L, 8L, false),
		new GuideFormula("g16", (byte)1, -27273042329615L, -27273042329618L, 0L, false),
		new GuideFormula("g17", (byte)1, -27273042329615L, -27273042329619L, 0L, false),
		new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
		new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
		new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true) },
	new GeometryHandle[] {
		new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
		new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329622L),
		new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329623L),
		new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329624L) },
	null, 
	new GeometryPath2[] { 
		new GeometryPath2(new byte[] {
			(byte)1, (byte)2, (byte)2, (byte)2, (byte)0, 
			(byte)1, (byte)2, (byte)2, (byte)0, 
			(byte)1, (byte)2, (byte)2, (byte)2, (byte)0 }, new long[] {
			-27273042329608L, -27273042329609L, 
			-27273042329610L, -27273042329609L, 
			-27273042329610L, -27273042329611L, 
			-27273042329608L, -27273042329611L, 
			-27273042329620L, -27273042329607L,
			-27273042329615L, -27273042329613L, 
			-27273042329615L, -27273042329614L, 
			-27273042329621L, -27273042329613L, 
			-27273042329616L, -27273042329613L, 
			-27273042329616L, -27273042329614L, 
			-27273042329621L, -27273042329614L }, 0L, 0L, (byte)1, false, false),
		new GeometryPath2(new byte[] {
			(byte)1, (byte)2, (byte)2, (byte)0, 
			(byte)1, (byte)2, (byte)2, (byte)2, 
			(byte)0 }, new long[] {
			-27273042329620L, -27273042329607L,
			-27273042329615L, -27273042329613L, 
			-27273042329615L, -27273042329614L, 
			-27273042329621L, -27273042329613L, 
			-27273042329616L, -27273042329613L, 
			-27273042329616L, -27273042329614L, 
			-27273042329621L, -27273042329614L }, 0L, 0L, (byte)4, false, false),
		new GeometryPath2(new byte[] {
			(byte)1, (byte)2, (byte)2, (byte)0, 
			(byte)1, (byte)2, (byte)2, (byte)2, 
			(byte)0 }, new long[] {
			-27273042329620L, -27273042329607L,
			-27273042329615L, -27273042329614L, 
			-27273042329615L, -27273042329613L, 
			-27273042329621L, -27273042329613L, 
			-27273042329616L, -27273042329613L, 
			-27273042329616L, -27273042329614L, 
			-27273042329621L, -27273042329614L }, 0L, 0L, (byte)0, true, false),
		new GeometryPath2(new byte[] {
			(byte)1, (byte)2, (byte)2, (byte)2, 
			(byte)0 }, new long[] {
			-27273042329608L, -27273042329609L, 
			-27273042329610L, -27273042329609L, 
			-27273042329610L, -27273042329611L, 
			-27273042329608L, -27273042329611L }, 0L, 0L, (byte)0, true, true) }, new LongPair2(
		-27273042329608L, -27273042329609L), new LongPair2(
		-27273042329610L, -27273042329611L));
}}
