package listener;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Click on a view inside a coupon row (kind 0 the use button, 1 the card background): both pass the
 * tap on to the row, so the adapter's item click listener gets it.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final int kind;

    public ButtonClickListener(BaseViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        holder.itemView.performClick();
    }
}
