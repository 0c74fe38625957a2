package com.aspose.slides.internal.export;

import com.aspose.slides.internal.resolver.ResolverContext;
import com.aspose.slides.ms.System.StringHelper;

		/// 
		/// Looks up configuration entries by their MIME type. 
		/// 
		public abstract class MimeResolver
		{
			private static String MIME_KEY = "mime";
			protected ResolverContext context = null;
			
			public MimeResolver(ResolverContext resolver)
			{
				context = resolver;
			}
		    /// 
		    /// Finds the entry whose mime attribute equals the given MIME type. 
		    /// 
		    /// The mime. 
		    /// The matching entry, or null if there is none. 
			
			protected final ConfigNode findMatchingChar(String mime)
			{
				ConfigNode feature = context.getFactory().getFeatures();
				// Without a features configuration there is nothing to search, so the result is
				// null.
				if (feature == null)
				{
					return null;
				}
				ConfigNode match = null;
				String mimeType = getMimeType();
				// The section name is the mime type plus "s": for a mime type of "renderer" it
				// searches the entries named "renderer" inside "renderers".
				ConfigNode[] candidates = feature.lookup(StringHelper.concat4(mimeType, "s")).getAll(mimeType);
				for (int i = 0; i < candidates.length; i++)
				{
					ConfigNode candidate = candidates[i];
					try 
					{
						// The comparison is exact and case-sensitive, and the first matching entry
						// wins; if none match, null is returned.
						if (StringHelper.equalsOrdinal(candidate.getAttribute(MIME_KEY), mime))
						{
							return candidate;
						}
					}
					catch (RuntimeException e)
					{
							throw e;
					}
				}
				return match;
			}
		    /// 
		    /// Gets the mime type. 
		    /// 
		    /// The mime type. 
			
			public abstract String getMimeType();
		}
