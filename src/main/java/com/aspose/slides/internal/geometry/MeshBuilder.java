/*
 * Puts a rectangular frame around input geometry in a Mesh2. It takes the bounding box of either
 * the target's existing vertices or a given contour and pads it by 50 units. It appends the four
 * corner points to the target's vertices and the four frame edges to its faces, and records them
 * in a new Mesh that becomes the target's material. The contour constructor then also appends the
 * contour's points and the segments picked out by its flag bytes, storing those segments as the
 * target's edges. buildBox runs first, so the frame corners precede the contour points in the
 * vertex list.
 */
package com.aspose.slides.internal.geometry;

final class MeshBuilder {
    private Mesh2 target;
    private Polygon shape;
    private EdgeList edges;

    public MeshBuilder(Mesh2 target) {
        this.target = target;
        this.shape = target.getVertices();
        this.edges = target.getFaces();

        // The target must already hold at least one vertex, since the bounds are seeded from
        // vertex 0.
        this.buildFromShape();
        // mesh is assigned inside buildBox, so it is set by the time it is handed to the target.
        target.setMaterial(this.mesh);
    }

    private EdgeList segments;

    public MeshBuilder(Mesh2 target, Contour outline, byte slicer[]) {
        this.target = target;
        this.shape = target.getVertices();
        this.edges = target.getFaces();

        this.buildFrame(outline);
        this.addSegments(outline, slicer);

        target.setEdges(segments);
        target.setMaterial(this.mesh);
    }

    private void addSegments(Contour outline, byte slicer[]) {
        // Flag bits per point: bit 1 clear opens a new figure at that point, bit 1 set continues
        // from the previous kept point, and bit 0x80 closes the figure back to its opening point.
        // For flags 0x00, 0x01, 0x81 on points A, B, C, this yields segments A-B, B-C and C-A.
        byte EDGE = 1;
        byte BOUND = (byte) 0x80;

        Point2D2 previous = null;
        Point2D2 origin = null;

        int count = outline.size();
        this.segments = new EdgeList(count);
        // slicer is read at the same index as outline, so it needs at least outline.size()
        // entries. The first entry should open a figure so that origin and previous are set before
        // they are compared.
        for (int i = 0; i < count; i++) {
            Point2D2 curr = new Point2D2(outline.get(i).getX(), outline.get(i).getY());

            if ((slicer[i] & EDGE) != EDGE) {
                this.shape.add(curr);
                origin = curr;
                previous = origin;
            }

            if ((slicer[i] & BOUND) == BOUND) {
                // A point that lies near the figure's start or the last kept point adds no
                // segment, so near-duplicate points are dropped.
                if (!curr.isNear(origin)) {
                    this.shape.add(curr);
                    this.segments.addEdge(new Edge2(previous, curr));
                    previous = curr;
                }

                // Closes the figure with a segment back to its start, unless the last kept point
                // already lies there.
                if (!previous.isNear(origin)) {
                    this.segments.addEdge(new Edge2(previous, origin));
                    previous = origin;
                }
            } else if ((slicer[i] & EDGE) == EDGE && !curr.isNear(previous)) {
                this.shape.add(curr);
                this.segments.addEdge(new Edge2(previous, curr));
                previous = curr;
            }
        }
    }

    private Mesh mesh;

    private void buildFrame(Contour outline) {
        Rectangle2 bounds;
        bounds = this.computeBounds(outline).copy().copy();

        this.buildBox(bounds);
    }

    private void buildFromShape() {
        Rectangle2 bounds;
        bounds = this.computeShapeBounds().copy().copy();

        this.buildBox(bounds);
    }

    private Rectangle2 computeBounds(Contour outline) {
        double xmin;
        double xmax;
        double ymin;
        double ymax;

        // The bounds are seeded from the first point, so the outline must hold at least one point.
        xmin = outline.get(0).getX();
        xmax = outline.get(0).getX();
        ymin = outline.get(0).getY();
        ymax = outline.get(0).getY();

        int count = outline.size();
        for (int i = 1; i < count; i++) {
            if (outline.get(i).getX() < xmin) {
                xmin = outline.get(i).getX();
            }
            if (outline.get(i).getX() > xmax) {
                xmax = outline.get(i).getX();
            }

            if (outline.get(i).getY() < ymin) {
                ymin = outline.get(i).getY();
            }
            if (outline.get(i).getY() > ymax) {
                ymax = outline.get(i).getY();
            }
        }

        return new Rectangle2(xmin, ymin, xmax, ymax);
    }

    private Rectangle2 computeShapeBounds() {
        double xmin;
        double xmax;
        double ymin;
        double ymax;

        xmin = this.shape.get(0).getX();
        xmax = this.shape.get(0).getX();
        ymin = this.shape.get(0).getY();
        ymax = this.shape.get(0).getY();

        int count = this.shape.size();
        for (int i = 1; i < count; i++) {
            if (this.shape.get(i).getX() < xmin) {
                xmin = this.shape.get(i).getX();
            }
            if (this.shape.get(i).getX() > xmax) {
                xmax = this.shape.get(i).getX();
            }

            if (this.shape.get(i).getY() < ymin) {
                ymin = this.shape.get(i).getY();
            }
            if (this.shape.get(i).getY() > ymax) {
                ymax = this.shape.get(i).getY();
            }
        }

        return new Rectangle2(xmin, ymin, xmax, ymax);
    }

    private void buildBox(Rectangle2 bounds) {
        // The values taken as minima are lowered by 50 and those taken as maxima are raised by 50,
        // so the frame clears the input by a margin.
        double xMin = bounds.getX() - 50;
        double xMax = bounds.getY() + 50;

        double yMin = bounds.getWidth() - 50;
        double yMax = bounds.getHeight() + 50;

        Point2D2 upperLeft;
        this.shape.add(upperLeft = new Point2D2(xMin, yMin));

        Point2D2 upperRight;
        this.shape.add(upperRight = new Point2D2(xMax, yMin));

        Point2D2 lowerRight;
        this.shape.add(lowerRight = new Point2D2(xMax, yMax));

        Point2D2 lowerLeft;
        this.shape.add(lowerLeft = new Point2D2(xMin, yMax));

        Edge2 frameTop;
        this.edges.addEdge(frameTop = new Edge2(upperLeft, upperRight));

        Edge2 frameRig;
        this.edges.addEdge(frameRig = new Edge2(upperRight, lowerRight));

        Edge2 frameBot;
        this.edges.addEdge(frameBot = new Edge2(lowerRight, lowerLeft));

        Edge2 frameLef;
        this.edges.addEdge(frameLef = new Edge2(lowerLeft, upperLeft));

        // The new Mesh receives the same corner points and edge objects that were added to the
        // target.
        this.mesh = new Mesh();
        this.mesh.getVertices().add(upperLeft);
        this.mesh.getVertices().add(upperRight);
        this.mesh.getVertices().add(lowerRight);
        this.mesh.getVertices().add(lowerLeft);

        this.mesh.getEdges().addEdge(frameTop);
        this.mesh.getEdges().addEdge(frameRig);
        this.mesh.getEdges().addEdge(frameBot);
        this.mesh.getEdges().addEdge(frameLef);

        this.flagBoundaryEdges();
    }

    /**
     * At this point the mesh holds only the four frame corners, so those are the vertices marked
     * visited.
     */
    private void flagBoundaryEdges() {
        for (int i = 0, count = this.mesh.getVertices().size(); i < count; i++) {
            this.mesh.getVertices().get(i).setVisited(true);
        }
    }
}
