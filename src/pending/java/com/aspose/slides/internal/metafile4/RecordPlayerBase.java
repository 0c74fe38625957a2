package com.aspose.slides.internal.metafile4; public abstract class RecordPlayerBase { }
