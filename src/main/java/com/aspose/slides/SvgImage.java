package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.io.InputStream;

/** Represents an image in SVG format.*/
public class SvgImage implements ISvgImage {

	/** Initializes a new instance of the {@link SvgImage} class.
	* @param data The byte array of SVG data.*/
		public SvgImage(byte[] data) {
			// No resolver and no base URI. The loader is still created with these null values.
			this(data, null, null);
		}

	/** Initializes a new instance of the {@link SvgImage} class.
	* @param svgContent The string containing content of SVG 
			 */
		public SvgImage(String svgContent) {
			this(svgContent, null, null);
		}

	/** Initializes a new instance of the {@link SvgImage} class.
	* @param stream The stream containing the SVG data.*/
		public SvgImage(InputStream stream) {
			this(com.aspose.slides.internal.io2.ByteStream.fromJava(stream));
		}

	 SvgImage(com.aspose.slides.internal.io2.ByteStream stream) {
			this(stream, null, null);
		}

	/** Initializes a new instance of the {@link SvgImage} class.
	* @param data The byte array of SVG data.
	* @param externalResResolver Custom resolver object for external resources
	* @param baseUri Base Uri for resolving external resources */
		public SvgImage(byte[] data, IExternalResourceResolver externalResResolver, String baseUri) {
			// data must not be null. The array is kept as given and returned by getSvgData, so
			// later changes to it by the caller show in this image.
			if (data == null) {
				throw new ArgumentNullException("data");
			}
			this.externalResourceResolver = externalResResolver;
			// A loader is always created, even when the resolver and baseUri are null.
			this.resourceLoader = new ExternalResourceLoader(externalResResolver, baseUri);
			this.svgData = data;
			this.baseUri = baseUri;
		}

	/** Initializes a new instance of the {@link SvgImage} class.
	* @param svgContent The string containing content of SVG.
	* @param externalResResolver Custom resolver object for external resources
	* @param baseUri Base Uri for resolving external resources */
		public SvgImage(String svgContent, IExternalResourceResolver externalResResolver, String baseUri) {
			if (svgContent == null) {
				throw new ArgumentNullException("svgContent");
			}
			this.externalResourceResolver = externalResResolver;
			this.resourceLoader = new ExternalResourceLoader(externalResResolver, baseUri);
			// Text is stored as UTF-8 bytes, matching the decoding in getSvgContent.
			this.svgData = com.aspose.slides.internal.encoding.Encoding2.getUtf8().getBytes(svgContent);
			this.baseUri = baseUri;
		}

	/** Initializes a new instance of the {@link SvgImage} class.
	* @param stream The stream containing the SVG data.
	* @param externalResResolver Custom resolver object for external resources
	* @param baseUri Base Uri for resolving external resources */
		public SvgImage(InputStream stream, IExternalResourceResolver externalResResolver, String baseUri) {
			this(com.aspose.slides.internal.io2.ByteStream.fromJava(stream), externalResResolver, baseUri);
		}

	 SvgImage(com.aspose.slides.internal.io2.ByteStream stream, IExternalResourceResolver externalResResolver, String baseUri) {
			if (stream == null) {
				throw new ArgumentNullException("stream");
			}
			this.externalResourceResolver = externalResResolver;
			this.resourceLoader = new ExternalResourceLoader(externalResResolver, baseUri);
			// The whole stream is read into memory at construction.
			this.svgData = com.aspose.slides.internal.streams.StreamUtils.readBytes(stream);
			this.baseUri = baseUri;
		}

	/** Gets the byte array of SVG data.*/
		@Override
		public final byte[] getSvgData() {
			return svgData;
		}
		private byte[] svgData;

	/** Gets Custom resolver object for external resources.*/
		@Override
		public final IExternalResourceResolver getExternalResourceResolver() {
			return externalResourceResolver;
		}
		private IExternalResourceResolver externalResourceResolver;

	/** Gets Base Uri for resolving external resources.*/
		@Override
		public final String getBaseUri() {
			return baseUri;
		}
		private String baseUri;

	/** Gets content of SVG.*/
		@Override
		public final String getSvgContent() {
			// Decodes the bytes as UTF-8 again on every call.
			return com.aspose.slides.internal.encoding.Encoding2.getUtf8().getString(this.svgData);
		}

		final boolean hasOfficeThemeMarker() {
			// A plain substring test over the whole decoded content.
			return com.aspose.slides.ms.System.StringHelper.contains(this.getSvgContent(), ".MsftOfcThm");
		}

		final ISvgImage bindToFrame(IPictureFrame frame) {
			// Conversion happens only when the marker is present and a frame is given. Otherwise
			// this same instance is returned.
			if (this.hasOfficeThemeMarker() && frame != null) {
				return new SvgMsStyleConverter(frame, this).resolveImage();
			}
			return this;
		}

		final ExternalResourceLoader getResourceLoader() {
			return resourceLoader;
		}
		private ExternalResourceLoader resourceLoader;
	}
