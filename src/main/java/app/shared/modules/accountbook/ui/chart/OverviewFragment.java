/*
 * Month summary that reuses BillSummaryFragment and only supplies the range, which is read from
 * RegisterListAdapter.monthRange on each call.
 */
package app.shared.modules.accountbook.ui.chart;

import app.lib.core.accountbook.ui.BillSummaryFragment;

import com.lanlevia.youji.accountbook.ui.RegisterListAdapter;

/**
 * 总览: the current month's totals.
 */
public final class OverviewFragment extends BillSummaryFragment {
    @Override
    protected long[] range() {
        return RegisterListAdapter.monthRange();
    }
}
