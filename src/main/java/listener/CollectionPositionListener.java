package listener;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * A view inside a row of a list was tapped.
 */
public interface CollectionPositionListener extends OnItemChildClickListener {
}
