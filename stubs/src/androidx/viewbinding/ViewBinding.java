// Stand-in for androidx.viewbinding (the view binding runtime, not served on Maven Central):
// the interface that the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
