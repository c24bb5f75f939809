package unnamed;

import com.github.mikephil.charting.data.Entry;

public class EntryDataSetRenderer  extends nj<po0>
{
    @Override
    public Entry i(eg0 highlight) {
        return e(highlight.d()).Q((int)highlight.h());
    }
}
