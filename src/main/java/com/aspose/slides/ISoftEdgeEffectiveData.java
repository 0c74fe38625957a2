/*
 * Resolved soft edge effect exposing its double radius read-only.
 */
package com.aspose.slides;

public interface ISoftEdgeEffectiveData
{
	double getRadius();
}
