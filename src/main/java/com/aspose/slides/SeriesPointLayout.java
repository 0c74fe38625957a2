/*
 * Places a series' points, then their data labels, then their leader lines within one chart group.
 * onApplyStyle sets each point's X offset from the secondary axis and its Y offset from the
 * primary axis. It then calls adjustLabels, updateVisibility, resetErrorBars and updateTrendlines
 * in that order. Labels read the point offsets set just before them, and connectors read the label
 * positions, so this order matters. Out-of-range checks against value-axis limits hide both points
 * and labels.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class SeriesPointLayout extends SeriesElementGroup
{

	SeriesPointLayout( ChartAxisGroup chartAxisGroup, ChartSeriesWrapper seriesContext )
	{
		super( chartAxisGroup, seriesContext );
	}

	@Override
	protected void onApplyStyle( PointF layoutRect )
	{
		// Places each point from its data values (position on X, size on Y); its labels are placed
		// from it in adjustLabels below.
		for ( int i = 0; i < dataPoints.size( ); i++ )
		{
			// On a category X axis the offset is position/categoryCount of the axis length,
			// shifted left by half the point width and half a slot. For example, width 400, 4
			// categories, position 2 and point width 10 give a slot of 100 and 200-5-50=145
			// between categories. Otherwise the length grows by one slot to 500, giving
			// 250-5-50=195.
			if ( TypeCasts.isInstance2( getAxisGroup( ).secondaryAxis, CategoryAxisLayout.class ) )
			{
				AxisElementBase xAxis = getAxisGroup( ).secondaryAxis;
				int categoryCount = getAxisGroup( ).secondaryAxis.labelGroups.size( );

				if ( getAxisGroup( ).secondaryAxis.getAxisRenderer( ).isBetweenCategories( ) )
				{
					float axisLength = xAxis.getWidth( );
					dataPoints.get_Item( i ).setOffsetX( ( float ) ( dataPoints.get_Item( i ).getPosition( ) / categoryCount * axisLength ) - ( dataPoints.get_Item( i ).getWidth( ) / 2 ) - ( getPointOffset( ) / 2 ) );
				}
				else
				{
					float axisLength = xAxis.getWidth( ) + getPointOffset( );
					dataPoints.get_Item( i ).setOffsetX( ( float ) ( dataPoints.get_Item( i ).getPosition( ) / categoryCount * axisLength ) - ( dataPoints.get_Item( i ).getWidth( ) / 2 ) - ( getPointOffset( ) / 2 ) );
				}
			}
			else
			{
				// On a non-category X axis the point is centred on valueToPosition of its
				// position; an AxisLayoutBase axis also moves it right by half a slot.
				dataPoints.get_Item( i ).setOffsetX( ( getAxisGroup( ).secondaryAxis.valueToPosition( dataPoints.get_Item( i ).getPosition( ) ) ) - ( dataPoints.get_Item( i ).getWidth( ) / 2 ) );
				if ( TypeCasts.isInstance2( getAxisGroup( ).secondaryAxis, AxisLayoutBase.class ) )
				{
					dataPoints.get_Item( i ).setOffsetX( dataPoints.get_Item( i ).getOffsetX( ) + getPointOffset( ) / 2 );
				}
			}

			if ( TypeCasts.isInstance2( getAxisGroup( ).primaryAxis, CategoryAxisLayout.class ) )
			{
				if ( getAxisGroup( ).primaryAxis.getAxisRenderer( ).isBetweenCategories( ) )
				{
					// A category Y axis steps down from the far end by the point index i, not the
					// position. With length 300 and category width 60, point 0 is centred at 270
					// between categories and at 300 otherwise, less half the point height.
					dataPoints.get_Item( i ).setOffsetY( ( getAvailableWidth( ) - TypeCasts.< ClusteredBarLayouter > cast( getAxisGroup( ).primaryAxis, ClusteredBarLayouter.class ).getCategoryWidth( ) * ( i + .5f ) ) - ( dataPoints.get_Item( i ).getHeight( ) / 2 ) );
				}
				else
				{
					dataPoints.get_Item( i ).setOffsetY( ( getAvailableWidth( ) - TypeCasts.< ClusteredBarLayouter > cast( getAxisGroup( ).primaryAxis, ClusteredBarLayouter.class ).getCategoryWidth( ) * i ) - ( dataPoints.get_Item( i ).getHeight( ) / 2 ) );
				}
			}
			else
			{
				dataPoints.get_Item( i ).setOffsetY( ( getAxisGroup( ).primaryAxis.valueToPosition( dataPoints.get_Item( i ).getSize( ) ) ) - ( dataPoints.get_Item( i ).getHeight( ) / 2 ) );
			}

			// A point whose position lies outside the X value axis' minimum/maximum is hidden. For
			// a LinearAxisLayout the limits are passed through toLogScale before the comparison.
			if ( TypeCasts.isInstance2( getAxisGroup( ).secondaryAxis, ValueAxisBase.class ) )
			{
				double axisUpperLimit = TypeCasts.< ValueAxisBase > cast( getAxisGroup( ).secondaryAxis, ValueAxisBase.class ).getMaximum( );
				double axisLowerLimit = TypeCasts.< ValueAxisBase > cast( getAxisGroup( ).secondaryAxis, ValueAxisBase.class ).getMinimum( );

				if ( TypeCasts.isInstance2( getAxisGroup( ).secondaryAxis, LinearAxisLayout.class ) )
				{
					axisUpperLimit = getAxisGroup( ).secondaryAxis.getAxisRenderer( ).toLogScale( axisUpperLimit );
					axisLowerLimit = getAxisGroup( ).secondaryAxis.getAxisRenderer( ).toLogScale( axisLowerLimit );
				}
				if ( ( dataPoints.get_Item( i ).getPosition( ) < axisLowerLimit ) || ( dataPoints.get_Item( i ).getPosition( ) > axisUpperLimit ) )
				{
					dataPoints.get_Item( i ).setVisible( false );
				}
			}

			// Each point is marked updated even when hidden.
			dataPoints.get_Item( i ).markUpdated( );
		}

		adjustLabels( layoutRect );
		updateVisibility( );
		resetErrorBars( );
		updateTrendlines( );
	}

	/**
	 * The width of one category slot on the X axis: its width shared by its categories (0 with
	 * no categories).
	 */
	private float getPointOffset( )
	{
		int categoryCount = getAxisGroup( ).secondaryAxis.labelGroups.size( );
		return categoryCount == 0 ? 0 : getAxisGroup( ).secondaryAxis.getWidth( ) / categoryCount;
	}

	/**
	 * The length of the category axis the labels are placed along when it is the vertical one.
	 */
	private float getAvailableWidth( )
	{
		return getAxisGroup( ).primaryAxis.getLength( );
	}

	/**
	 * Returns true when the label's point lies outside either value axis. Its position is tested
	 * against the X limits and its size against the Y limits. The Y limits go through toLogScale
	 * only for a ValueAxisLayout.
	 */
	private boolean isOutsideAxis( ChartElementLayout2 labelLayout )
	{
		if ( TypeCasts.isInstance2( getAxisGroup( ).secondaryAxis, ValueAxisBase.class ) )
		{
			double xAxisUpperLimit = TypeCasts.< ValueAxisBase > cast( getAxisGroup( ).secondaryAxis, ValueAxisBase.class ).getMaximum( );
			double xAxisLowerLimit = TypeCasts.< ValueAxisBase > cast( getAxisGroup( ).secondaryAxis, ValueAxisBase.class ).getMinimum( );
			if ( TypeCasts.isInstance2( getAxisGroup( ).secondaryAxis, LinearAxisLayout.class ) )
			{
				xAxisUpperLimit = getAxisGroup( ).secondaryAxis.getAxisRenderer( ).toLogScale( xAxisUpperLimit );
				xAxisLowerLimit = getAxisGroup( ).secondaryAxis.getAxisRenderer( ).toLogScale( xAxisLowerLimit );
			}
			if ( ( labelLayout.getPosition( ) < xAxisLowerLimit ) || ( labelLayout.getPosition( ) > xAxisUpperLimit ) )
			{
				return true;
			}
		}

		if ( TypeCasts.isInstance2( getAxisGroup( ).primaryAxis, ValueAxisBase.class ) )
		{
			double yAxisUpperLimit = TypeCasts.< ValueAxisBase > cast( getAxisGroup( ).primaryAxis, ValueAxisBase.class ).getMaximum( );
			double yAxisLowerLimit = TypeCasts.< ValueAxisBase > cast( getAxisGroup( ).primaryAxis, ValueAxisBase.class ).getMinimum( );
			if ( TypeCasts.isInstance2( getAxisGroup( ).primaryAxis, ValueAxisLayout.class ) )
			{
				yAxisUpperLimit = getAxisGroup( ).primaryAxis.getAxisRenderer( ).toLogScale( yAxisUpperLimit );
				yAxisLowerLimit = getAxisGroup( ).primaryAxis.getAxisRenderer( ).toLogScale( yAxisLowerLimit );
			}
			if ( ( labelLayout.getSize( ) < yAxisLowerLimit ) || ( labelLayout.getSize( ) > yAxisUpperLimit ) )
			{
				return true;
			}
		}

		return false;
	}

	private void adjustLabels( PointF layoutRect )
	{
		// Gap in layout units between a point's edge and its label.
		float padding = 4f;

		for ( int i = 0; i < labels.size( ); i++ )
		{
			if ( labels.get_Item( i ) == null )
			{
				continue;
			}
			ChartElementLayout2 layout = ( ( LeaderLineSeries ) labels.get_Item( i ) ).getElementLayout( );
			DataLabelLayout4 dataLabelLayout = labels.get_Item( i );
			// A label of a hidden point keeps its offsets and only loses auto layout, but it still
			// gets the axis check and the update mark below.
			if ( !layout.isVisible( ) )
			{
				dataLabelLayout.setAutoLayout( false );
			}
			else
			{
				// place the label relative to its point according to the label position
				switch ( layout.getContext( ).getDataLabelLayout( ).getPosition5( ) )
				{
					// Case 0 puts the label below the point and case 8 above it, both centred
					// horizontally. Case 2 centres it on the point's size position, case 5 puts it
					// left of the point, and any other value puts it right of the point.
					case 0:
						dataLabelLayout.setOffsetY( layout.getOffsetY( ) + layout.getHeight( ) + padding );
						dataLabelLayout.setOffsetX( layout.getCenterX( ) - ( dataLabelLayout.getWidth( ) / 2f ) );
						break;
					case 2:
						dataLabelLayout.setOffsetY( getAxisGroup( ).primaryAxis.valueToPosition( layout.getSize( ) ) - ( dataLabelLayout.getHeight( ) / 2f ) );
						dataLabelLayout.setOffsetX( layout.getCenterX( ) - ( dataLabelLayout.getWidth( ) / 2f ) );
						break;
					case 5:
						dataLabelLayout.setOffsetY( getAxisGroup( ).primaryAxis.valueToPosition( layout.getSize( ) ) - ( dataLabelLayout.getHeight( ) / 2f ) );
						dataLabelLayout.setOffsetX( layout.getOffsetX( ) - dataLabelLayout.getWidth( ) - padding );
						break;
					case 8:
						dataLabelLayout.setOffsetY( layout.getOffsetY( ) - dataLabelLayout.getHeight( ) - padding );
						dataLabelLayout.setOffsetX( layout.getCenterX( ) - ( dataLabelLayout.getWidth( ) / 2f ) );
						break;
					default:
						dataLabelLayout.setOffsetY( getAxisGroup( ).primaryAxis.valueToPosition( layout.getSize( ) ) - ( dataLabelLayout.getHeight( ) / 2f ) );
						dataLabelLayout.setOffsetX( layout.getOffsetX( ) + layout.getWidth( ) + padding );
						break;
				}

				// layoutRect must be an OffsetRectangleF. Its offsets are negated to give this
				// group's chart area, so offsets (20, 10) place the area's origin at (-20, -10).
				// applyOffset then yields the final label position.
				FloatRectangle chartArea = new FloatRectangle( ( -( ( OffsetRectangleF ) layoutRect ).getOffsetX( ) ), -( ( OffsetRectangleF ) layoutRect ).getOffsetY( ), ( getWidth( ) ), ( getHeight( ) ) );
				PointD labelPosition = dataLabelLayout.applyOffset( new PointD( dataLabelLayout.getOffsetX( ), dataLabelLayout.getOffsetY( ) ), chartArea ).toPointD( );
				dataLabelLayout.setOffsetX( labelPosition.getX( ) );
				dataLabelLayout.setOffsetY( labelPosition.getY( ) );
			}
			// Labels past the axis limits are hidden unless the chart shows data labels over
			// maximum.
			if ( !getChartGroup( ).getSeries( ).getChart( ).getShowDataLabelsOverMaximum( ) && isOutsideAxis( ( ( LeaderLineSeries ) dataLabelLayout ).getElementLayout( ) ) )
			{
				dataLabelLayout.setVisible( false );
			}
			dataLabelLayout.markUpdated( );
		}
	}

	private void updateVisibility( )
	{
		for ( int i = 0; i < lines.size( ); i++ )
		{
			// Lines and labels are paired by index, so labels must hold a non-null entry for every
			// connector index.
			ChartElementLayout2 layout = ( ( LeaderLineSeries ) labels.get_Item( i ) ).getElementLayout( );
			DataLabelLayout4 dataLabelLayout = labels.get_Item( i );
			ConnectorRouter2 connector = lines.get_Item( i );

			PointD anchor = layout.computeSizeFor( dataLabelLayout ).toPointD( );
			PointD[] endpoints;

			// The bottom line points are used when the anchor's X lies outside the label's
			// horizontal span. For example, a label at 100 with width 50 takes the bottom line for
			// an anchor at 170 and the centre line for one at 120.
			if ( ( dataLabelLayout.getAbsoluteX( ) > anchor.getX( ) ) || ( dataLabelLayout.getAbsoluteX( ) + dataLabelLayout.getWidth( ) < anchor.getX( ) ) )
			{
				endpoints = dataLabelLayout.getBottomLinePoints( );
			}
			else
			{
				endpoints = dataLabelLayout.getCenterLinePoints( );
			}

			// A connector is marked dirty only when it routes, the label does not intersect its
			// point and the label has a non-zero second offset. In every other case the flag is
			// cleared.
			if ( connector.tryRoute( dataLabelLayout.getBounds( ), new PointD[] { anchor }, endpoints ) )
			{
				if ( ( !dataLabelLayout.getBounds( ).intersects( layout.getBounds( ) ) ) && ( ( dataLabelLayout.getOffsetX2( ) != 0 ) || ( dataLabelLayout.getOffsetY2( ) != 0 ) ) )
				{
					connector.setDirty( true );
				}
				else
				{
					connector.setDirty( false );
				}
			}
			else
			{
				connector.setDirty( false );
			}
			connector.markUpdated( );
		}
	}
}
