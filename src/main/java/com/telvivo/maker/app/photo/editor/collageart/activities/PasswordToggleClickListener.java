package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.x_2;

/**
 * Kinds 0 to 2 forward to activity handlers. Any other value toggles password masking on the
 * TextView f of the textfield x_2 delegate.
 */
public final class PasswordToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PasswordToggleClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditActivity.flipFilterImageVertically((EditActivity) this.target, view);
                return;
            case 1:
                PurchaseActivity.onPurchasePolicyClick((PurchaseActivity) this.target, view);
                return;
            case 2:
                SettingActivity.onPurchasePolicyClicked((SettingActivity) this.target, view);
                return;
            default:
                x_2 delegate = (x_2) this.target;
                TextView textView = delegate.f;
                // With no TextView attached, the click does nothing and q() is skipped.
                if (textView != null) {
                    // The caret position is read before the transformation swap so it can be
                    // restored afterwards. getSelectionEnd() returns -1 when there is no
                    // selection.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = delegate.f;
                    boolean passwordHidden = false;
                    // The text counts as masked only when the current method is a
                    // PasswordTransformationMethod. Any other method, or none, counts as visible.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordHidden = true;
                    }
                    if (passwordHidden) {
                        delegate.f.setTransformationMethod(null);
                    } else {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Skipping -1 keeps setSelection from receiving a negative index.
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd);
                    }
                    delegate.q();
                    return;
                }
                return;
        }
    }
}
