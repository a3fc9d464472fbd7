package app.model;

// The four sides of the crop frame, each at its coordinate in the image view (x for LEFT and
// RIGHT, y for TOP and BOTTOM); the frame being one at a time, the coordinates are shared.
public enum CropEdge {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    public float coordinate;

    public static float getCropWidth() {
        return RIGHT.coordinate - LEFT.coordinate;
    }

    public static float getCropHeight() {
        return BOTTOM.coordinate - TOP.coordinate;
    }
}
