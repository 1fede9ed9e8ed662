package transform;

/**
 * Which corners of an image are rounded.
 */
public enum CornerPosition {
    TOP
}
