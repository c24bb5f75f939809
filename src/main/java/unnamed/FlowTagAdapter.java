/*
 * Adapts a list of strings to a flow tag layout, inflating item_user_tag for each position and
 * writing the string into its tv_content label. Count and text both come from the data field,
 * which holds the same list handed to the superclass. The selection hooks only call the
 * superclass.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valsavia.hising.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class FlowTagAdapter extends TagAdapter<String> {
    public List<String> data;
    public Context context;

    public FlowTagAdapter(Context context, List<String> data) {
        super(data);
        this.context = context;
        this.data = data;
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Inflated with a null parent, so a new view is built on every call and the root's layout
        // params are not resolved against the FlowLayout.
        View itemView = View.inflate(context, R.layout.item_user_tag, null);
        TextView label = itemView.findViewById(R.id.tv_content);
        label.setText(data.get(position));

        return itemView;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);

    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);


    }
}
