package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Uri;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Represents a class for conversion URI to file URI.
 */
class FileUriConverter {
	/**
	 * Normalizes a path or URI string: a URI without scheme gets the default scheme,
	 * a file URI gets "%20" replaced by spaces and the "file:///" prefix if missing.
	 */
	static String normalizeFileUri(String filePath)
	{
		// The one-element array lets parseUri hand back the parsed URI.
		Uri[] uri = new Uri[] { null };
		if (Uri.parseUri(filePath, 1, uri))
		{
			// A URI without a scheme is rebuilt with UriHelper.scheme. If rebuilding throws
			// URISyntaxException, the error is logged and the parsed URI is returned unchanged.
			if (StringHelper.isNullOrEmpty(uri[0].getScheme()))
			{
				try
				{
					uri[0] = Uri.fromUri(new URI(Uri.scheme,
						Uri.toUri(uri[0]).getSchemeSpecificPart(), Uri.toUri(uri[0]).getFragment()));
					return uri[0].toString();
				}
				catch (URISyntaxException ex)
				{
					ExceptionLogger.logException(ex);
				}

				return uri[0].toString();
			}

			if (StringHelper.equalsOrdinal(FileScheme, uri[0].getScheme()))
			{
				if (StringHelper.equalsCurrent(filePath, FileScheme))
				{
					return StringHelper.replace(
						filePath,
						"%20",
						" ");
				}
				else
				{
					return StringHelper.concat4(
						FilePrefix,
						StringHelper.replace(
							filePath,
							"%20",
							" "));
				}
			}
		}

		// Input that does not parse as a URI is returned as given.
		return filePath;
	}

	/**
	 * Checks the given node first, then walks up through immediate parents. Running past the root
	 * returns the type's default or null instead of throwing.
	 */
	static <T> T findAncestor(Class<T> ancestorType, PresentationParent nodeParent)
	{
		if (nodeParent == null)
		{
			return (T) TypeCasts.createDefaultOrNull(ancestorType);
		}

		if (TypeCasts.isInstance2(nodeParent, ancestorType))
		{
			return (T) nodeParent;
		}

		return findAncestor(ancestorType, nodeParent.getParent_Immediate());
	}

	private static String FilePrefix = "file:///";

	private static String FileScheme = "file";
}
