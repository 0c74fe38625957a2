package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.ppt.MediaEntry;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Finds the audio for a relation or media id, using whichever load state was passed to the
 * constructor.
 */
class AudioResolver {
	/**
	 * Initializes a new instance of the
	 * {@link AudioResolver} class.
	 * 
	 * @param data The data.
	 * @param components The components.
	 */
	public AudioResolver(SlideLoadContext data, SortedList<String, ISlideComponent> components) {
		this.components = components;
		this.slideData = data;
	}

	private SlideLoadContext slideData;
	private PresentationLoadState chartData;

	/**
	 * Initializes a new instance of the
	 * {@link AudioResolver} class.
	 * 
	 * @param data The data.
	 * @param components The components.
	 */
	public AudioResolver(PresentationLoadState data, SortedList<String, ISlideComponent> components) {
		this.components = components;
		this.chartData = data;
	}

	/**
	 * Initializes a new instance of the
	 * {@link AudioResolver} class.
	 * 
	 * @param components The components.
	 */
	public AudioResolver(SortedList<String, ISlideComponent> components) {
		this.components = components;
	}

	private final SortedList<String, ISlideComponent> components;

	/**
	 * Gets the components.
	 * 
	 * @return The components.
	 */
	public final SortedList<String, ISlideComponent> getComponents() {
		return components;
	}

	/**
	 * Gets the chart data.
	 * 
	 * @return The chart data.
	 */
	public final PresentationLoadState getChartData() {
		return chartData;
	}

	/**
	 * Gets the slide data.
	 * 
	 * @return The slide data.
	 */
	public final SlideLoadContext getSlideData() {
		return slideData;
	}

	final IAudio resolveAudio(String id) {

		// Chart load state takes precedence over slide load state. A relation whose name is "NULL"
		// means no audio.
		if (chartData != null) {
			String name = chartData.getRelationships().getById(id).getTarget();
			if (StringHelper.equalsOrdinal("NULL", name)) {
				return null;
			}

			return chartData.getAudio(chartData.getRelationships().getById(id).getTargetPart());
		}

		if (slideData != null) {
			int outId = 0;
			int[] outIdHolder = new int[] { outId };
			// A non-numeric id, or a media entry without a part, yields null rather than an error.
			boolean parseFailed = !Int32Helper.tryParse(id, outIdHolder);
			outId = outIdHolder[0];
			if (parseFailed) {
				return null;
			}

			MediaEntry entry = this.slideData.getMediaSource().getMediaEntries().get(outId);
			if (entry.getPart() == null) {
				return null;
			}

			return this.slideData.getOrAddAudio(entry);
		}

		// This is reached when the instance was built with only the components, so no load state
		// is set.
		throw new InvalidOperationException();
	}
}
