/*
 * Dispatches clicks by a kind fixed at construction. The default branch flips an input field
 * between masked and plain text and keeps the cursor where it was. It then asks the layout to
 * refresh its end icon drawable state so the icon follows the new masking.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Kinds 0 to 2 forward to activity handlers. Any other value treats the target as a
 * TextInputLayout and toggles password masking on its EditText.
 */
public final class PasswordToggleClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The type follows the kind: EditActivity for 0, PurchaseActivity for 1, SettingActivity for
     * 2, and TextInputLayout otherwise. A mismatch throws ClassCastException on click.
     */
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
                TextInputLayout layout = (TextInputLayout) this.target;
                EditText textView = layout.getEditText();
                // With no TextView attached, the click does nothing and the end icon is not refreshed.
                if (textView != null) {
                    // The selection end is read before the transformation method changes, so the
                    // cursor can be put back afterwards.
                    int selectionEnd = textView.getSelectionEnd();
                    // The field is fetched again for the check, and passwordHidden becomes true
                    // only when a PasswordTransformationMethod is currently set.
                    TextView textView2 = layout.getEditText();
                    boolean passwordHidden = false;
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordHidden = true;
                    }
                    // Masked text becomes plain by removing the transformation. Anything else,
                    // including some other transformation method, becomes masked.
                    if (passwordHidden) {
                        textView.setTransformationMethod(null);
                    } else {
                        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection or cursor, so the
                    // restore is skipped in that case.
                    if (selectionEnd >= 0) {
                        textView.setSelection(selectionEnd);
                    }
                    // The end icon is refreshed only after the toggle, so its drawable state
                    // reflects the new masking.
                    layout.refreshEndIconDrawableState();
                    return;
                }
                return;
        }
    }
}
