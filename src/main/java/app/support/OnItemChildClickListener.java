package app.support;

/**
 * Marker type of PopMsgDetectFilter's listener: the MsgDetectActivity that takes the filter type.
 */
public interface OnItemChildClickListener {
}
