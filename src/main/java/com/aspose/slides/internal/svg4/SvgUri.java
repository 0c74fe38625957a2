/*
 * A URI property value that holds either a parsed Uri or a raw string. UriFactory keeps data URIs
 * as raw text. Other URIs are URL-decoded and resolved against the base value looked up as
 * property 275. Equality and hashing compare both the raw string and the Uri.
 */
package com.aspose.slides.internal.svg4;

import com.aspose.slides.internal.exceptions.InvalidUriException;
import com.aspose.slides.internal.net.UrlDecoder;
import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.properties.LayerCollection;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.util.Objects;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.Xml.XmlResolver;

public class SvgUri extends BorderToken
{
	private Uri uri;

	protected SvgUri(Uri rawUri)
	{
		this.uri = rawUri;
	}

	private SvgUri(String rawUri, boolean parse)
	{
		if ( parse && !StringHelper.isNullOrEmpty(rawUri) )
		{
			uri = new Uri(rawUri);
		}
		else
		{
			setValue(rawUri);
		}
	}

	@Override
	public String asString()
	{
		// The parsed Uri wins; the raw string is used only when no Uri was built.
		return (uri == null) ? getStringValue() : uri.toString();
	}

	@Override
	public String toString()
	{
		return asString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Combines the same two fields that equals compares, so equal values hash alike.
		result = prime * result + Objects.hashCodeOf(getStringValue());
		result = prime * result + Objects.hashCodeOf(uri);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!TypeCasts.isInstance2(obj, SvgUri.class))
			return false;
		SvgUri other = (SvgUri) obj;
		return Objects.equalsOf(getStringValue(), other.getStringValue())
				&& Objects.equalsOf(uri, other.uri);
	}

	public static class UriFactory extends LayerCollection implements Cloneable
	{
		public UriFactory(int kind)
		{
			super(kind);
		}

		@Override
		public BorderToken parseUri(PropertyList source, String token, FoObject loader)
        {
			BorderToken uri;

			// Matches tokens starting with "data:", optionally after "url(" and a quote. For
			// example, url("data:image/png;base64,...") is stored raw and never parsed.
			if (Regex.match(token, "(?s)^(url\\(('|\")?)?data:.*$").success() )
			{
				uri = new SvgUri(token, false);
			}
			else
			{
				try
				{
					String unescaped = UrlDecoder.decode(token);
					SvgUri baseUri = (SvgUri)source.lookup(275, true, false);

					if ( baseUri == null )
					{
						// With no base, kind 275 is parsed as a Uri from the decoded text, while
						// setValue keeps the original token. Other kinds keep only the raw token.
						if ( kind == 275 )
						{
							uri = new SvgUri( new Uri(unescaped) );
							uri.setValue(token);
						}
						else
						{
							uri = new SvgUri(token, false);
						}
					}
					else
					{
						XmlResolver uriResolver = new XmlResolver();
						uri = new SvgUri(uriResolver.resolve( baseUri.uri, unescaped ) );
						uri.setValue(token);
					}
				}
				catch ( RuntimeException ex )
				{
					throw new InvalidUriException("Invalid URI specified");
				}
			}

            return uri;
        }
	}
}
