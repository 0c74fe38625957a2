package com.aspose.slides.ms.System.Xml;

public final class XmlConvert {
    private XmlConvert() {
    }
}
