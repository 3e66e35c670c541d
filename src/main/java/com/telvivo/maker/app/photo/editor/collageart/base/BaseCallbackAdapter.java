package com.telvivo.maker.app.photo.editor.collageart.base;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * The review flow request's completion handler: target is the BaseActivity that asked for it.
 */
public final class BaseCallbackAdapter implements OnCompleteListener<ReviewInfo> {
    public final Object target;

    public BaseCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onComplete(Task<ReviewInfo> taskResult) {
        BaseActivity.storeReviewInfoResult((BaseActivity) this.target, taskResult);
    }
}
