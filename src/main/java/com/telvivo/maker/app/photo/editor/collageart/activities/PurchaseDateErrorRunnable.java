package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.content.Context;

import com.telvivo.maker.app.photo.editor.collageart.R;
import com.telvivo.maker.app.photo.editor.collageart.databinding.ActivityPurchaseBinding;
import com.google.android.material.datepicker.d0_2;
import com.google.android.material.datepicker.d_2;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.util.Date;

/**
 * 0 needs an ActivityPurchaseBinding and a PurchaseActivity. Any other value needs the date
 * watcher d_2 and a pattern String.
 */
public final class PurchaseDateErrorRunnable implements Runnable
{
    public final int type;
    public final Object target;
    public final Object arg;
    
    public PurchaseDateErrorRunnable(final Object target, final Object arg, final int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }
    
    @Override
    public final void run() {
        switch (this.type) {
            default: {
                final d_2 watcher = (d_2)this.target;
                final String s = (String)this.arg;
                final TextInputLayout textInputLayout = watcher.v;
                final DateFormat dateFormat = watcher.w;
                final Context context = textInputLayout.getContext();
                final String string = context.getString(R.string.mtrl_picker_invalid_format);
                final StringBuilder sb = new StringBuilder();
                sb.append(string);
                sb.append("\n");
                sb.append(String.format(context.getString(R.string.mtrl_picker_invalid_format_use), s.replace(' ', '\u00a0')));
                sb.append("\n");
                // The sample date is built from the current time from d0_2.g() in the watcher's
                // own format, so it always matches what is expected.
                sb.append(String.format(context.getString(R.string.mtrl_picker_invalid_format_example), watcher.c(dateFormat.format(new Date(d0_2.g().getTimeInMillis())))));
                textInputLayout.setError(sb.toString());
                // Runs only after the three-line error has been set on the layout.
                watcher.a();
                return;
            }
            case 0: {
                PurchaseActivity.postNetworkSnackBar((ActivityPurchaseBinding)this.target, (PurchaseActivity)this.arg);
                return;
            }
        }
    }
}
