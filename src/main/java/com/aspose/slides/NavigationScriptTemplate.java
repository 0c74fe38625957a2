/*
 * Generates the client-side jQuery navigation script for an HTML page of the presentation. reset
 * writes the script in pieces, inserting the slide count as maxVisiblePage. It also inlines three
 * boolean settings from the template's global map as JavaScript literals. In the browser, those
 * literals decide whether thumbnail navigation is set up, whether slide changes play transitions
 * and whether shape animations run.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.ms.System.StringHelper;

class NavigationScriptTemplate extends TemplateWriter<Presentation> {
	public NavigationScriptTemplate(TemplateContext<Presentation> context,
			RenderSettings settings) {
		super(context, settings);
	}

	@Override
	public void reset() {
		Presentation presentation = getContext().getObject();
		// Each flag must be stored in the global map as a Boolean, or the cast throws. The text is
		// lower-cased so the inserted literal is JavaScript true or false.
		String navigationEnabled = StringHelper.toLower(com.aspose.slides.ms.System.Boolean
				.formatBoolean((Boolean) getContext().getGlobal()
						.get("navigationEnabled")));
		String animateTransitions = StringHelper.toLower(com.aspose.slides.ms.System.Boolean
				.formatBoolean((Boolean) getContext().getGlobal()
						.get("animateTransitions")));
		String animateShapes = StringHelper.toLower(com.aspose.slides.ms.System.Boolean
				.formatBoolean((Boolean) getContext().getGlobal().get("animateShapes")));

		// With 12 slides, the script starts with maxVisiblePage = 12.
		int slideCount = presentation.getSlides().size();

		this.writeText("\r\n\r\nvar currentVisiblePage = 0;\r\nvar maxVisiblePage = ");
		this.writeInt(slideCount);
		this.writeText(";\r\n\r\n$(document).ready(function(){\r\n      \r\n    if (");
		this.writeLiteral(navigationEnabled);
		// On page load with transitions off, ShowSlide(1) shows slide 1; with transitions on, only
		// currentVisiblePage is set to 1. In both cases the first thumbnail is then marked as
		// selected.
		this.writeText(")\r\n        InitNavigation();\r\n    \r\n    if (!");
		this.writeLiteral(animateTransitions);
		// InitNavigation gives a non-scrolling navigation area a width of 222 and a border, then
		// binds thumbnail clicks to ShowSlide with the thumbnail's data number. Old handlers are
		// removed first, so repeated calls do not stack them.
		this.writeText(")\r\n        ShowSlide(1);\r\n    else\r\n        currentVisiblePage = 1;\r\n    ChangeThumbSelection(1);\r\n});\r\n\r\nfunction InitNavigation() {\r\n      \r\n    if ($(\".navigationArea\")[0].scrollHeight <= $(\".navigationArea\")[0].clientHeight) {\r\n        $(\".navigationArea\").css('width', '222');    \r\n        $('.navigationArea').addClass('navigationAreaBorder');\r\n    }\r\n    else {\r\n        $(\".navigationArea\").css('width', '');    \r\n        $('.navigationArea').removeClass('navigationAreaBorder');\r\n    }\r\n    \r\n    SetThumbnailClickHandler();\r\n}\r\n\r\nfunction RemoveThumbnailClickHandler() {\r\n    $(\".slideThumb\").unbind();\r\n}\r\n\r\nfunction SetThumbnailClickHandler() {\r\n    RemoveThumbnailClickHandler();\r\n    $(\".slideThumb\").click(function(){ ShowSlide($(this).data('number')); });\r\n}\r\n\r\nfunction ShowSlide(nextVisiblePage) {\r\n    \r\n    if (nextVisiblePage != currentVisiblePage) {         \r\n        ChangeThumbSelection(nextVisiblePage);\r\n        var prevSlideId = '#slide-' + currentVisiblePage;\r\n        var slideId = '#slide-' + nextVisiblePage;\r\n        currentVisiblePage = nextVisiblePage;\r\n        \r\n        if (");
		this.writeLiteral(animateTransitions);
		// When switching slides with transitions on, animations are paused first if shapes
		// animate, and then a transition plays. With transitions off, the old slide is hidden, the
		// new one is shown and its shape animations start.
		this.writeText(") {\r\n            if (");
		this.writeLiteral(animateShapes);
		this.writeText(")\r\n                PauseAllEffects(animations);\r\n            \r\n            PrepareAndPlayTransition(slideId, prevSlideId);\r\n        }\r\n        else {\r\n            StackSlides(slideId, prevSlideId);\r\n            $(prevSlideId).hide();\r\n            $(slideId).show();\r\n            \r\n            if (");
		this.writeLiteral(animateShapes);
		this.writeText(") {\r\n                PauseAllEffects(prevAnimations);\r\n                RestoreAllEffects(prevAnimations);\r\n                AnimateShapes(slideId);\r\n                PlayNextAnimationsForTarget('slide');\r\n            }\r\n        }\r\n    }\r\n    else {\r\n        \r\n        if (");
		this.writeLiteral(animateShapes);
		// Selecting the current slide again replays its animations from the start when shapes
		// animate.
		this.writeText(") {\r\n            PauseAllEffects(animations);\r\n            RestoreAllEffects(animations);\r\n            PrepareAllEffects(animations);\r\n            ResetAnimationIndicies();\r\n            PlayNextAnimationsForTarget('slide');\r\n        }\r\n    }\r\n}\r\n\r\nfunction ChangeThumbSelection(nextVisiblePage) {\r\n    $('.slideThumb').removeClass('navigationSelected');\r\n    $('#slideThumb-' + nextVisiblePage).addClass('navigationSelected');\r\n}");
	}
}
