/*
 * Month-limited entry list: passes null to the BillListFragment constructor and narrows the
 * entries to RegisterListAdapter.monthRange.
 */
package app.shared.modules.accountbook.ui.chart;

import app.lib.core.accountbook.ui.BillListFragment;

import com.lanlevia.youji.accountbook.ui.RegisterListAdapter;

/**
 * 明细: the current month's entries, newest first.
 */
public final class DetailFragment extends BillListFragment {
    public DetailFragment() {
        super(null);
    }

    @Override
    protected long[] range() {
        return RegisterListAdapter.monthRange();
    }
}
