package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valsavia.hising.R;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * Shows each string in data as a separate item_user_tag view.
 */
public class FlowTagAdapter extends com.zhy.view.flowlayout.a {
    public List<String> data;
    public Context context;

    public FlowTagAdapter(Context context, List<String> data) {
        super(data);
        this.context = context;
        this.data = data;
    }
    @Override
    public int a() {
        // The count comes from this class's data field, so data must not be null.
        return data.size();
    }

    @Override
    public View d(FlowLayout parent, int position, Object s) {
        // A new view is inflated on every call, with no parent and no reuse. position must be
        // within data's bounds.
        View itemView = View.inflate(context, R.layout.item_user_tag, null);
        TextView label = itemView.findViewById(R.id.tv_content);
        label.setText(data.get(position));

        return itemView;
    }

    @Override
    public void e(int position, View view) {
        super.e(position, view);

    }

    @Override
    public void h(int position, View view) {
        super.h(position, view);


    }
}
