/* Stand-in for the support library's LinearLayoutManager: answers which rows of its
 * RecyclerView are fully on screen, from the rows' real positions. */
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    public int findLastCompletelyVisibleItemPosition() {
        RecyclerView list = recyclerView;
        if (list == null || list.getHeight() == 0) {
            return RecyclerView.NO_POSITION;
        }
        LinearLayout rows = list.getRows();
        int visibleTop = list.getScrollY();
        int visibleBottom = visibleTop + list.getHeight();
        for (int i = rows.getChildCount() - 1; i >= 0; i--) {
            View row = rows.getChildAt(i);
            int top = rows.getTop() + row.getTop();
            int bottom = rows.getTop() + row.getBottom();
            if (top >= visibleTop && bottom <= visibleBottom) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
