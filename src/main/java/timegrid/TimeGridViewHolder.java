package timegrid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one cell of the time grid.
 */
public class TimeGridViewHolder extends RecyclerView.ViewHolder {
    public TimeGridViewHolder(View itemView) {
        super(itemView);
    }
}
