/*
 * Feeds a ListView one row per item. Each row is inflated from layoutId, or a recycled view is
 * reused, and its tv_evaluate_content shows the item's String.valueOf text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.EvaluateActivity;

import java.util.List;

/**
 * Rows of EvaluateActivity's list: one evaluation text per item, inflated from layoutId.
 */
public class EvaluateListAdapter extends BaseAdapter {

    private final Context context;
    private final List<Object> items;
    private final int layoutId;

    public EvaluateListAdapter(EvaluateActivity activity, Context context, List<Object> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so the ListView shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so every row layout must contain tv_evaluate_content,
        // which is refilled below on each call.
        if (convertView == null) {
            convertView = View.inflate(context, layoutId, null);
        }
        TextView content = (TextView) convertView.findViewById(R.id.tv_evaluate_content);
        // String.valueOf turns a null item into the text "null" rather than throwing.
        content.setText(String.valueOf(items.get(position)));
        return convertView;
    }
}
