/*
 * Lists the current book's entries in a RecyclerView, filtered by the bill type given at
 * construction, with an empty view when none match. reload() rebuilds the list and a new adapter
 * each time; it runs on resume, when its page is selected, and whenever the register DAO reports a
 * change. Subclasses narrow the period through range() and react to taps through
 * onRegisterClick().
 */
package app.lib.core.accountbook.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.core.global.bean.types.BillType;

import com.lanlevia.youji.accountbook.R;
import com.lanlevia.youji.accountbook.database.YouJiDatabase;
import com.lanlevia.youji.accountbook.database.table.RegisterTable;
import com.lanlevia.youji.accountbook.ui.RegisterListAdapter;
import com.lanlevia.youji.common.BaseFragment;
import com.lanlevia.youji.mediator.accountbook.data.IBookDetailData;

import java.util.ArrayList;

/**
 * The current book's entries of one bill type (every entry for null), newest first. Reloads when
 * shown and after each saved entry.
 */
public class BillListFragment extends BaseFragment {

    private final BillType billType;
    protected final ArrayList<RegisterTable> items = new ArrayList<>();
    protected RecyclerView listV;
    protected TextView emptyV;

    public BillListFragment(BillType billType) {
        this.billType = billType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.entries_fragment_register_list, container, false);
        listV = view.findViewById(R.id.register_list);
        emptyV = view.findViewById(R.id.register_empty);
        listV.setLayoutManager(new LinearLayoutManager(getContext()));
        // Observing with the view's lifecycle owner stops updates once the view is destroyed, so a
        // table change never reloads a dead view.
        YouJiDatabase.get().getRegisterDao().getChanges().observe(getViewLifecycleOwner(), changed -> reload());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public void onViewPageSelected() {
        reload();
    }

    /** The time range listed, or null for all time. */
    protected long[] range() {
        return null;
    }

    protected void onRegisterClick(RegisterTable register) {
    }

    public void reload() {
        // reload() is public and may run before onCreateView has set the views; it then does
        // nothing.
        if (listV == null) {
            return;
        }
        IBookDetailData book = RegisterListAdapter.currentBook();
        items.clear();
        for (RegisterTable r : RegisterListAdapter.load(book, range())) {
            // A null billType keeps every entry; otherwise BillType.of decides, so an entry with
            // an income classify is kept only in the INCOME list.
            if (billType == null || BillType.of(r) == billType) {
                items.add(r);
            }
        }
        // A fresh adapter is built on every reload rather than notifying the old one, so the click
        // listener is attached again each time.
        RegisterListAdapter adapter = new RegisterListAdapter(getContext(), book, items);
        adapter.setOnItemClickListener((itemView, holder, position, data) -> onRegisterClick((RegisterTable) data));
        listV.setAdapter(adapter);
        emptyV.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
