package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The signing time of a digital signature property. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class SignatureTimeElementData extends ElementDataBase
{
	public static abstract class AddSignatureTimeDelegate extends com.aspose.slides.ms.System.Delegate
	{
		public abstract SignatureTimeElementData create();

		public final SignatureTimeElementData addNew()
		{
			return create();
		}
	}

	public static abstract class SetSignatureTimeDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public SignatureTimeElementData(XmlReader reader)
	{
		super(reader);
	}

	public SignatureTimeElementData()
	{
		super();
	}
}
