// Stand-in for listeners.TextElementListener of the vendor text-element module that
// com.hashone.logomaker.views.textview.CustomTextView comes from (not published anywhere this build
// can reach): the callbacks a text element reports. Each one carries the element's view id as a
// string tag.
package listeners;

public interface TextElementListener {
    void onScale(String tag);

    void onDrag(String tag);

    void onRotate(String tag);

    void onDoubleClick(String tag);

    void onEdit(String tag);

    void onSelect(String tag);

    void onDragEnd(String tag);

    void onDelete(String tag);

    void onDuplicate(String tag);
}
