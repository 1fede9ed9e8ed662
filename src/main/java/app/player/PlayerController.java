package app.player;

import com.bumptech.glide.RequestManager;

/**
 * Shows loaded frames one after another (MessageHandler's default kind: 1 = show, 2 = clear).
 */
public class PlayerController {
    public final RequestManager loader;
    public PlayerMessage current;

    public PlayerController(RequestManager loader) {
        this.loader = loader;
    }

    // The shown frame becomes the current one; the one before it is released.
    public void show(PlayerMessage message) {
        PlayerMessage previous = this.current;
        this.current = message;
        if (previous != null && previous != message) {
            loader.clear(previous);
        }
    }
}
