/*
 * Resolves a Highlight to an Entry via e(highlight.d()).Q, with highlight.h() truncated to int.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class EntryDataSetRenderer  extends nj<po0>
{
    @Override
    public Entry i(Highlight highlight) {
        return e(highlight.d()).Q((int)highlight.h());
    }
}
