package listener;

/**
 * A row of a list was tapped.
 */
public interface CloudTabClickListener {
    void onItemClick(int position);
}
