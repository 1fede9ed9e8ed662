package app.picker;

/**
 * Marker of a date-pick listener (no members are called through it).
 */
public interface DatePickCallback {
}
