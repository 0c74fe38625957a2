package com.aspose.slides.internal.export;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.fontimplementation.FontCache;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.properties.PageSet;
import com.aspose.slides.internal.properties.PageTemplate;
import com.aspose.slides.internal.resolver.ResolverContext;

		/// 
		/// A writer that produces a document. 
		/// 
		public interface DocumentWriter
		{
		    /// 
		    /// The tag. 
		    /// 
			
			String getTag();
		    /// 
		    /// Writes the start of the document. 
		    /// 
			
			void writeStart(ByteStream sink);
		    /// 
		    /// Flushes this object. 
		    /// 
			
			void flush();
			
			/**
			 * Returns the resolver context used by this writer.
			 */
			ResolverContext getContext();
			
			/**
			 * Sets the font cache that later output goes to.
			 */
			void setOutput(FontCache output);
			
			/**
			 * Tells whether this writer is enabled.
			 */
			boolean isEnabled();
			
			/**
			 * Writes a fragment for the given culture.
			 */
			void writeFragment(CultureInfo fragment);
		    /// 
		    /// Writes the document. 
		    /// 
		    /// The document pages. 
			
			void writeDocument(PageSet pages);
		    /// 
		    /// Writes the element. 
		    /// 
		    /// The page information. 
			
			void writeElement(Area info);
		    /// 
		    /// Writes the header. 
		    /// 
			
			void writeHeader(PageTemplate template);
		    /// 
		    /// Writes the footer. 
		    /// 
		    /// The page information. 
			
			void writeFooter(Area info);
		}
