/*
 * Turns an upload response into UploadCallback calls. Code 200 passes the URL from the response
 * data to onSuccess, other codes pass the response message to onFail, and a stream error passes
 * the exception message to onFail. A null response calls neither.
 */
package appservice;

import com.lanberen.qsw.model.FileUpResult;

import io.reactivex.disposables.Disposable;

public final class FileUploadObserver implements io.reactivex.Observer<FileUpResult> {

    public final UploadCallback callback;

    public FileUploadObserver(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }
    @Override
    public void onNext(FileUpResult value) {
        if (value != null) {
            if (200 == value.getCode()) {
                this.callback.onSuccess(((FileUpResult.FileEntity) value.getData()).getUrl());
            } else {
                this.callback.onFail(value.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (this.callback != null) {
            this.callback.onFail(e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }
    
}
