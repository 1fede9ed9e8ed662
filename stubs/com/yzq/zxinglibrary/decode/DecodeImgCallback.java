// Stands in for yzq zxing's DecodeImgCallback (com.yzq.zxinglibrary.decode): the outcome of
// decoding a picture.
package com.yzq.zxinglibrary.decode;

import com.google.zxing.Result;

public interface DecodeImgCallback {
    void onImageDecodeSuccess(Result result);

    void onImageDecodeFailed();
}
