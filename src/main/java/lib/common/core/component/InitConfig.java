/*
 * A ModuleLifecycler whose onAppCreate calls getCurrentBook and discards the result, so only that
 * call's side effects matter at start-up.
 */
package lib.common.core.component;

import com.lanlevia.youji.accountbook.MonthStatistics;
import com.lanlevia.youji.common.module.ModuleLifecycler;

/**
 * Start-up of the account-book module: makes sure the user has a current book.
 */
public final class InitConfig implements ModuleLifecycler {
    @Override
    public void onAppCreate() {
        MonthStatistics.INSTANCE.getCurrentBook();
    }
}
