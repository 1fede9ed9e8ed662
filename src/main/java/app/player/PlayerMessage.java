package app.player;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * One frame being loaded for a PlayerController; holds the bitmap once ready.
 */
public class PlayerMessage extends CustomTarget<Bitmap> {
    public Bitmap frame;

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        this.frame = resource;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        this.frame = null;
    }
}
