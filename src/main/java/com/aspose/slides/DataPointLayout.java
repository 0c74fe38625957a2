/*
 * Chart layout for one data point that also holds optional marker data. Its own size comes from
 * the inherited offsets, while the size it offers a data label is the point's absolute position.
 * Setting visibility stores the flag in the base layout first. It then pushes the same flag to the
 * layout's auto-layout setting, the marker data and the marker layout, skipping any that is null.
 */
package com.aspose.slides;

class DataPointLayout extends ChartElementLayout2
    {
        private MarkerData markerData;

        final MarkerData getMarkerData()
        {
            return this.markerData;
        }

        final void setMarkerData(MarkerData value)
        {
            this.markerData = value;
        }

        DataPointLayout(DataPoint dataPoint)
        {
            super(dataPoint);
        }

        @Override
        com.aspose.slides.internal.drawing2.PointD computeSize()
        {
            return new com.aspose.slides.internal.drawing2.PointD(this.getOffsetX(), this.getOffsetY());
        }

        @Override
        com.aspose.slides.internal.drawing2.PointD computeSizeFor(DataLabelLayout4 layout)
        {
            return new com.aspose.slides.internal.drawing2.PointD(this.getAbsoluteX(), this.getAbsoluteY());
        }

        // Propagates the visibility to the layout, the marker data and the marker layout.
        final void applyVisibility(boolean visible)
        {
            if (getLayout() != null)
            {
                getLayout().setAutoLayout(visible);
            }
            if (this.getMarkerData() != null)
            {
                this.getMarkerData().setVisible(visible);
            }
            if (this.getMarkerLayout() != null)
            {
                this.getMarkerLayout().setVisible(visible);
            }
        }

        @Override
        public boolean isVisible()
        {
            return super.isVisible();
        }

        @Override
        public void setVisible(boolean value)
        {
            super.setVisible(value);
            this.applyVisibility(value);
        }
    }
