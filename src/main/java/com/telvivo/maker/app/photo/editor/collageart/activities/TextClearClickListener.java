package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Kinds 0 and 1 forward to activity handlers. Any other value treats the target as a
 * TextInputLayout and clears its text.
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
                TextInputLayout layout = (TextInputLayout) this.target;
                EditText editText = layout.getEditText();
                // With no EditText attached, the click does nothing, and the icon is not refreshed either.
                if (editText != null) {
                    Editable editableText = editText.getText();
                    if (editableText != null) {
                        editableText.clear();
                    }
                    // The end icon is refreshed after the clear, even when getText() returned null
                    // and nothing was cleared.
                    layout.refreshEndIconDrawableState();
                    return;
                }
                return;
        }
    }
}
