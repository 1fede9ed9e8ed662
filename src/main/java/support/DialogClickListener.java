package support;

/**
 * Marker type of BaseDialog's button listener (the dialog keeps none).
 */
public interface DialogClickListener {
}
