/*
 * Sums the current book's entries over range() into income, expenditure and balance, and shows
 * each as yuan in its own text view. The sums are recomputed on every resume; subclasses change
 * the period by overriding range().
 */
package app.lib.core.accountbook.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.lib.core.global.bean.types.BillType;

import com.lanlevia.youji.accountbook.R;
import com.lanlevia.youji.accountbook.database.table.RegisterTable;
import com.lanlevia.youji.accountbook.ui.RegisterListAdapter;
import com.lanlevia.youji.common.BaseFragment;

/**
 * Totals of the current book's entries: income, expenditure and what remains.
 */
public class BillSummaryFragment extends BaseFragment {

    protected TextView incomeV;
    protected TextView expenseV;
    protected TextView balanceV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.entries_fragment_totals, container, false);
        incomeV = view.findViewById(R.id.totals_income);
        expenseV = view.findViewById(R.id.totals_expense);
        balanceV = view.findViewById(R.id.totals_balance);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    /** The time range summed, or null for all time. */
    protected long[] range() {
        return null;
    }

    public void reload() {
        // Totals are kept as long in the units RegisterListAdapter.money returns.
        long income = 0L;
        long expense = 0L;
        for (RegisterTable r : RegisterListAdapter.load(RegisterListAdapter.currentBook(), range())) {
            // Every entry that is not INCOME counts as expenditure, since BillType.of returns only
            // these two.
            if (BillType.of(r) == BillType.INCOME) {
                income += RegisterListAdapter.money(r);
            } else {
                expense += RegisterListAdapter.money(r);
            }
        }
        incomeV.setText(getString(R.string.entries_total_income, RegisterListAdapter.yuan(income)));
        expenseV.setText(getString(R.string.entries_total_expense, RegisterListAdapter.yuan(expense)));
        // The balance is income minus expenditure and may go negative; for example 5000 in and
        // 8000 out gives -3000 before RegisterListAdapter.yuan formats it.
        balanceV.setText(getString(R.string.entries_total_balance, RegisterListAdapter.yuan(income - expense)));
    }
}
