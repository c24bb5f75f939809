/*
 * Binds BaseListAdapter to CandleDataSetInterface items and adds no members.
 */
package unnamed;

public class DefaultListAdapter extends BaseListAdapter<CandleDataSetInterface> {
}
