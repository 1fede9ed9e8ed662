package appservice;

import com.lanberen.qsw.activity.FeedbackActivity;
import com.lanberen.qsw.model.FeedbackImgEntity;

/**
 * Upload result of one feedback picture. A success stores the url and goes on with the next
 * picture (or sends the feedback); a failure marks the picture failed (status 2) and ends the
 * loading.
 */
public final class FeedbackImageUploadCallback implements UploadCallback {
    public final FeedbackActivity activity;
    public final FeedbackImgEntity image;

    public FeedbackImageUploadCallback(FeedbackActivity activity, FeedbackImgEntity image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onSuccess(String fileUrl) {
        image.setUrl(fileUrl);
        activity.submitFeedback();
    }

    @Override
    public void onFail(String reason) {
        image.setStatus(2);
        activity.dismissLoading();
        activity.showError(reason);
    }
}
