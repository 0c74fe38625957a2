/*
 * Builds a data label's fallback text from the parts its format switches on, always in this order:
 * cell value or custom text, series name, category text, value text, then bubble size for bubble
 * charts. The parts are joined with the culture's separator plus a space. Category and value text
 * share one rule: a source-linked or percentage format uses the context's own format, a general
 * keyword defers to axis label formatting, and any other number format is applied as given.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

class DataLabelText extends ContextSerializerBase
{
	public DataLabelText( DataPoint parent )
	{
		super( parent );
	}

	@Override
	protected String getFallbackText( )
	{
		// A part is added only when its flag is on, so with every flag off the list stays empty.
		List<String> parts = new List<String>( );

		DataLabel label = (DataLabel) getContext( ).getPoint( ).getLabel( );
		IDataLabelFormat format = label.getDataLabelFormat( );
		String lcid = CultureInfo.getCurrentCulture( ).getCompareInfo( ).getName( );

		if ( format.getShowLabelValueFromCell( ) )
		{
			// The cell's value is read only when the workbook binding source type is 2; any other
			// source type uses the label's custom text instead.
			if ( ( ( ChartData ) label.getChart( ).getChartData( ) ).getWorkbookBinding().getSourceType() == 2 )
			{
				parts.addItem( label.getValueFromCell( ).getValue( ).toString( ) );
			}
			else
			{
				parts.addItem( label.getCustomText( ) );
			}
		}

		if ( format.getShowSeriesName( ) )
		{
			parts.addItem( collectTree( ) );
		}

		if ( format.getShowCategoryName( ) )
		{
			parts.addItem( categoryNameText( ) );
		}

		if ( format.getShowValue( ) )
		{
			parts.addItem( valueText( ) );
		}

		// Bubble size is added only for bubble chart types, even when the format asks for it.
		if ( ChartTypeCharacterizer.isChartTypeBubble( getContext( ).getSeriesWrapper( ).getSeries( ).getType( ) ) )
		{
			if ( format.getShowBubbleSize( ) )
			{
				parts.addItem( bubbleSizeText( ) );
			}

		}

		String separator = getSeparator2( lcid );
		// The parts are joined by the separator plus a space, so with a separator ';' the parts A
		// and 5 become 'A; 5'.
		return StringHelper.join( StringHelper.concat4( separator, " " ), parts.toArray( new String[] { } ) );
	}

	private String bubbleSizeText( )
	{
		getContext( ).getPoint( ).getLabel( );
		return formatValue( getContext( ).getBubbleSize( ), getContext( ).getBubbleSizeFormat( ) );
	}

	private String categoryNameText( )
	{
		IDataLabelFormat format = getContext( ).getPoint( ).getLabel( ).getDataLabelFormat( );

		boolean numberFormatSpecified = format.isNumberFormatLinkedToSource( ) || format.getShowPercentage( );

		// The X value falls back to the primary axis renderer here, while valueText uses the
		// secondary axis renderer.
		AxisRenderer renderer = TypeCasts.< SeriesElementGroup > cast( getParent( ).getParent( ), SeriesElementGroup.class ).getAxisGroup( ).primaryAxis.getAxisRenderer( );

		double value = getContext( ).getXValue( );

		if ( numberFormatSpecified )
		{
			return formatValue( value, getContext( ).getXFormat( ) );
		}
		else
		{
			String customNumberFormat = format.getNumberFormat( );

			if ( NumberFormatter.generalKeywords.containsItem( customNumberFormat ) )
			{
				return AxisLabelLayout.formatAxisLabel( value, renderer );
			}
			else
			{
				return formatValue( value, customNumberFormat );
			}
		}
	}

	private String valueText( )
	{
		IDataLabelFormat format = getContext( ).getPoint( ).getLabel( ).getDataLabelFormat( );
		boolean numberFormatSpecified = format.isNumberFormatLinkedToSource( ) || format.getShowPercentage( );
		AxisRenderer renderer = TypeCasts.< SeriesElementGroup > cast( getParent( ).getParent( ), SeriesElementGroup.class ).getAxisGroup( ).secondaryAxis.getAxisRenderer( );

		double value = getContext( ).getValue( );

		if ( numberFormatSpecified )
		{
			return formatValue( value, getContext( ).getYFormat( ) );
		}
		else
		{
			String customNumberFormat = format.getNumberFormat( );

			if ( NumberFormatter.generalKeywords.containsItem( customNumberFormat ) )
			{
				return AxisLabelLayout.formatAxisLabel( value, renderer );
			}
			else
			{
				return formatValue( value, customNumberFormat );
			}
		}
	}
}
