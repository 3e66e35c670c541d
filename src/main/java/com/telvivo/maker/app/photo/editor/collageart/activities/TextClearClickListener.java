package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * Kinds 0 and 1 forward to activity handlers. Any other value treats the target as the textfield f
 * delegate and clears its text.
 */
public final class TextClearClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TextClearClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ContactActivity.onSubmitClick((ContactActivity) this.target, view);
                return;
            case 1:
                HomeActivity.onUpdateNowClick((HomeActivity) this.target, view);
                return;
            default:
                com.google.android.material.textfield.f delegate = (com.google.android.material.textfield.f) this.target;
                EditText editText = delegate.e;
                // With no EditText attached, the click does nothing, and q() is not called either.
                if (editText != null) {
                    Editable editableText = editText.getText();
                    if (editableText != null) {
                        editableText.clear();
                    }
                    // q() runs after the clear, even when getText() returned null and nothing was
                    // cleared.
                    delegate.q();
                    return;
                }
                return;
        }
    }
}
