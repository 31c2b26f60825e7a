/*
 * Implements IAccountBookService for the account-book module. The two fragment getters return
 * classes for callers to instantiate, and getCurrentBook wraps MonthStatistics' current book.
 */
package lib.common.core.component;

import androidx.fragment.app.Fragment;

import com.lanlevia.youji.accountbook.MonthStatistics;
import com.lanlevia.youji.accountbook.data.BookDetailData;
import com.lanlevia.youji.accountbook.ui.AccountBookFragment;
import com.lanlevia.youji.mediator.accountbook.IAccountBookService;
import com.lanlevia.youji.mediator.accountbook.data.IBookDetailData;

import app.base.core.ui.page.register.RegisterEditFragment;

/**
 * The account-book module's service.
 */
public final class ComponentBinding implements IAccountBookService {
    @Override
    public Class<? extends Fragment> getFrgAccountBook() {
        return AccountBookFragment.class;
    }

    @Override
    public IBookDetailData getCurrentBook() {
        // A new wrapper is made on every call, holding whatever book is current at that moment.
        return new BookDetailData(MonthStatistics.INSTANCE.getCurrentBook());
    }

    @Override
    public Class<? extends Fragment> getRegisterFragment() {
        return RegisterEditFragment.class;
    }
}
