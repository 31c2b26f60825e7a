/*
 * Shows the current book's entries for the current month, grouped by bill type and classify name.
 * Each group is one row with its summed money and entry count, and rows are sorted by money,
 * largest first. reload rebuilds everything from scratch, including a new adapter, every time the
 * fragment resumes. When no entries fall in the month, the empty view replaces the list.
 */
package app.shared.modules.accountbook.ui.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.core.global.bean.types.BillType;

import com.lanlevia.youji.accountbook.R;
import com.lanlevia.youji.accountbook.database.table.RegisterTable;
import com.lanlevia.youji.accountbook.ui.RegisterListAdapter;
import com.lanlevia.youji.common.BaseFragment;
import com.lanlevia.youji.common.xrecyclerview.adapter.BaseViewHolder;
import com.lanlevia.youji.common.xrecyclerview.adapter.MultiTypeAdapter;
import com.lanlevia.youji.mediator.accountbook.data.IBookDetailData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * 类别: the current month's totals per classify, largest first.
 */
public final class CategoryFragment extends BaseFragment {

    /** One classify's total. */
    private static final class CategoryTotal {
        public String name;
        public BillType type;
        /**
         * Sum of RegisterListAdapter.money over the group's entries, in the unit that yuan()
         * formats.
         */
        public long money;
        public int count;
    }

    /**
     * Reused across reloads; it is cleared and refilled, so the new adapter always shows the
     * latest groups.
     */
    private final ArrayList<CategoryTotal> totals = new ArrayList<>();
    private RecyclerView listV;
    private TextView emptyV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.entries_fragment_register_list, container, false);
        listV = view.findViewById(R.id.register_list);
        emptyV = view.findViewById(R.id.register_empty);
        listV.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from another screen shows fresh totals.
        reload();
    }

    public void reload() {
        IBookDetailData book = RegisterListAdapter.currentBook();
        // Keys join type and name, so the same classify name under two bill types makes two keys
        // and two rows. LinkedHashMap keeps first-seen order.
        LinkedHashMap<String, CategoryTotal> byClassify = new LinkedHashMap<>();
        for (RegisterTable r : RegisterListAdapter.load(book, RegisterListAdapter.monthRange())) {
            BillType type = BillType.of(r);
            String name = RegisterListAdapter.classifyName(book, r);
            String key = type + "/" + name;
            CategoryTotal total = byClassify.get(key);
            if (total == null) {
                total = new CategoryTotal();
                total.name = name;
                total.type = type;
                byClassify.put(key, total);
            }
            total.money += RegisterListAdapter.money(r);
            total.count++;
        }
        totals.clear();
        totals.addAll(byClassify.values());
        // Long.compare(b, a) sorts in descending order. Collections.sort is stable, so equal
        // totals keep first-seen order: totals 500, 1200, 500 become 1200, then the first 500,
        // then the second.
        Collections.sort(totals, (a, b) -> Long.compare(b.money, a.money));
        MultiTypeAdapter adapter = new MultiTypeAdapter(getContext()) {
            @Override
            public void bindItem(BaseViewHolder holder, Object data) {
                CategoryTotal total = (CategoryTotal) data;
                holder.setText(R.id.item_register_name, total.name);
                // Income groups get a "+" before the formatted amount; every other bill type gets
                // "-".
                holder.setText(R.id.item_register_money, (total.type == BillType.INCOME ? "+" : "-") + RegisterListAdapter.yuan(total.money));
                holder.setText(R.id.item_register_info, getString(R.string.entries_category_count, total.count));
            }
        };
        adapter.addSection(R.layout.entries_item_register, totals);
        listV.setAdapter(adapter);
        // An empty month shows the empty view, and the list stays attached but with no rows.
        emptyV.setVisibility(totals.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
