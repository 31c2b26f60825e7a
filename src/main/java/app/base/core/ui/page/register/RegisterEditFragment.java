/*
 * Runs the entry form for one register entry. start builds or adopts the entry in editing; the
 * pickers launch SelectClassifyActivity and get their answer back through its shared
 * selectionEvent; and save validates the entry and writes it through the register DAO. waitingFor
 * and requestBase tie each answer to the form that asked, since every open form observes the same
 * event. book is read again from RegisterListAdapter whenever the choices may have changed, and
 * showChoices redraws the rows after every change to editing.
 */
package app.base.core.ui.page.register;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.lib.core.accountbook.model.SelectedClassify;
import app.lib.core.global.bean.types.BillType;

import com.lanlevia.youji.accountbook.R;
import com.lanlevia.youji.accountbook.database.YouJiDatabase;
import com.lanlevia.youji.accountbook.database.table.RegisterTable;
import com.lanlevia.youji.accountbook.ui.RegisterListAdapter;
import com.lanlevia.youji.accountbook.ui.SelectClassifyActivity;
import com.lanlevia.youji.accountbook.widget.MoneyEditTextView;
import com.lanlevia.youji.common.ToastUtil;
import com.lanlevia.youji.common.util.MoneyUtil;
import com.lanlevia.youji.mediator.accountbook.data.IBookDetailData;
import com.lanlevia.youji.mediator.accountbook.data.IClassifyData;
import com.lanlevia.youji.mediator.accountbook.type.ClassifyType;

import java.util.Calendar;
import java.util.List;

/**
 * The entry form: a new entry for the current book, or the given {@link #registerTable}. The
 * amount is typed in yuan and stored in fen; 收支项目 (收入/支出), its income or consume
 * classify and the member are picked in SelectClassifyActivity. Saving inserts a new entry or
 * updates the given one.
 */
public class RegisterEditFragment extends Fragment {

    private static final String INCOME = "收入";
    private static final String EXPENDITURE = "支出";
    private static final int PICK_KIND = 1;
    private static final int PICK_CLASSIFY = 2;
    private static final int PICK_MEMBER = 3;
    /** Each form asks with its own request codes, so one form never takes another's pick. */
    private static int forms;

    public RegisterTable registerTable;

    public View marginTopV;

    /**
     * Each instance takes the next multiple of ten, so the first form asks with 11 to 13 and the
     * second with 21 to 23.
     */
    private final int requestBase = ++forms * 10;
    /** The request code of the open picker, 0 when none. */
    private int waitingFor;
    private RegisterTable editing;
    private IBookDetailData book;
    private boolean income;
    private MoneyEditTextView moneyV;
    private TextView kindV;
    private TextView classifyV;
    private TextView memberV;
    private TextView timeV;
    private EditText remarkV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.entries_fragment_register_edit, container, false);
        marginTopV = view.findViewById(R.id.register_margin_top);
        moneyV = view.findViewById(R.id.register_money);
        kindV = view.findViewById(R.id.register_kind);
        classifyV = view.findViewById(R.id.register_classify);
        memberV = view.findViewById(R.id.register_member);
        timeV = view.findViewById(R.id.register_time);
        remarkV = view.findViewById(R.id.register_remark);
        kindV.setOnClickListener(v -> pick(PICK_KIND, ClassifyType.REGISTER, "收支项目"));
        classifyV.setOnClickListener(v -> pick(PICK_CLASSIFY, income ? ClassifyType.INCOME : ClassifyType.CONSUME, income ? "收入项目" : "消费项目"));
        memberV.setOnClickListener(v -> pick(PICK_MEMBER, ClassifyType.MEMBER, "账本成员"));
        timeV.setOnClickListener(v -> pickDate());
        view.findViewById(R.id.register_save).setOnClickListener(v -> save());
        // Bound to the view's lifecycle, so the observer goes away with the view; every form
        // observing this event sees every selection, and onSelected drops those that are not its
        // own.
        SelectClassifyActivity.selectionEvent.observe(getViewLifecycleOwner(), this::onSelected);
        // start must run after the views are found, because it writes into them.
        start();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new entry follows the current book when it was changed elsewhere.
        if (registerTable == null && waitingFor == 0 && !RegisterListAdapter.currentBook().getId().equals(editing.bookId)) {
            start();
        }
    }

    /** Fills the form from the given entry, or from a new one of the current book. */
    private void start() {
        book = RegisterListAdapter.currentBook();
        if (registerTable != null) {
            // editing is the given object itself, so picks change registerTable in place before
            // any save.
            editing = registerTable;
            income = BillType.of(editing) == BillType.INCOME;
            long money = RegisterListAdapter.money(editing);
            moneyV.setText(money == 0L ? "" : RegisterListAdapter.yuan(money));
        } else {
            editing = new RegisterTable();
            editing.bookId = book.getId();
            editing.registerTime = System.currentTimeMillis();
            setKind(EXPENDITURE);
            List<IClassifyData> members = book.getMemberList();
            // The book's first member is preselected, or none when the book has no members.
            editing.memberClassifyId = members.isEmpty() ? "" : members.get(0).getId();
            moneyV.setText("");
        }
        remarkV.setText(editing.remark);
        showChoices();
    }

    /** Sets 收支项目 and preselects the first classify of that kind. */
    private void setKind(String name) {
        editing.registerName = name;
        income = INCOME.equals(name);
        // Any name other than 收入 counts as expenditure.
        List<IClassifyData> classifies = income ? book.getIncomeList() : book.getConsumeList();
        String first = classifies.isEmpty() ? "" : classifies.get(0).getId();
        // Only the id matching the kind is set and the other is cleared: choosing 收入 with income
        // classifies [a, b] gives incomeClassifyId a and an empty consumeClassifyId. An empty list
        // leaves both empty, which save rejects.
        editing.incomeClassifyId = income ? first : "";
        editing.consumeClassifyId = income ? "" : first;
    }

    private void showChoices() {
        String classify = income ? editing.incomeClassifyId : editing.consumeClassifyId;
        kindV.setText(getString(R.string.entries_row_kind, editing.registerName));
        // A name is looked up only when a classify id is set.
        classifyV.setText(getString(R.string.entries_row_classify, TextUtils.isEmpty(classify) ? "" : RegisterListAdapter.classifyName(book, editing)));
        memberV.setText(getString(R.string.entries_row_member, book.getMemberNameById(editing.memberClassifyId)));
        timeV.setText(getString(R.string.entries_row_time, RegisterListAdapter.date(editing)));
    }

    private void pick(int which, ClassifyType type, String title) {
        // waitingFor is set before the picker opens, so its answer is recognised when it arrives.
        waitingFor = requestBase + which;
        Intent intent = new Intent(requireActivity(), SelectClassifyActivity.class);
        intent.putExtra("book_id", editing.bookId);
        intent.putExtra("classify_type", type.getType());
        intent.putExtra("classify_type_name", title);
        intent.putExtra("request_code", waitingFor);
        // The answer comes back through selectionEvent, not through an activity result.
        startActivity(intent);
    }

    private void onSelected(SelectedClassify selected) {
        if (selected == null || waitingFor == 0 || selected.requestCode != waitingFor) {
            return;
        }
        // Cleared first, so a repeated event with the same code is not applied twice.
        waitingFor = 0;
        // The picker may have added the picked classify or member, so the book is read again.
        book = RegisterListAdapter.currentBook();
        // Subtracting the base gives the picker, e.g. code 22 on a form with base 20 gives 2, the
        // classify picker; anything that is not kind or classify is taken as the member.
        int which = selected.requestCode - requestBase;
        if (which == PICK_KIND) {
            setKind(selected.name);
        } else if (which == PICK_CLASSIFY) {
            editing.incomeClassifyId = income ? selected.id : "";
            editing.consumeClassifyId = income ? "" : selected.id;
        } else {
            editing.memberClassifyId = selected.id;
        }
        showChoices();
    }

    private void pickDate() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(editing.registerTime == null ? System.currentTimeMillis() : editing.registerTime);
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            // Only the date is replaced and the time of day of the previous registerTime stays;
            // month is zero-based, as both Calendar and the dialog use it.
            calendar.set(year, month, day);
            editing.registerTime = calendar.getTimeInMillis();
            showChoices();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void save() {
        long money = MoneyUtil.INSTANCE.getStringYuanToFen(moneyV.getText().toString());
        // The checks run in order, amount then classify; each failure shows its message and saves
        // nothing, and an amount of zero or negative fen is refused.
        if (money <= 0L) {
            ToastUtil.INSTANCE.show("请输入金额");
            return;
        }
        if (TextUtils.isEmpty(income ? editing.incomeClassifyId : editing.consumeClassifyId)) {
            ToastUtil.INSTANCE.show("请选择分类");
            return;
        }
        editing.registerMoney = money;
        editing.remark = remarkV.getText().toString();
        editing.editTime = System.currentTimeMillis();
        // The write runs on the calling thread, and the DAO's save also notifies its change
        // observers.
        YouJiDatabase.get().getRegisterDao().save(editing);
        ToastUtil.INSTANCE.show("保存成功");
        // An edited entry closes its screen; a new one is followed by a fresh empty form for the
        // current book.
        if (registerTable != null) {
            requireActivity().finish();
        } else {
            start();
        }
    }
}
