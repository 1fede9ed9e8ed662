package media;

import android.media.MediaMetadataRetriever;

// Sets the data source of a MediaMetadataRetriever from a model.
public interface MediaInitializer {
    void initialize(MediaMetadataRetriever retriever, Object data);
}
