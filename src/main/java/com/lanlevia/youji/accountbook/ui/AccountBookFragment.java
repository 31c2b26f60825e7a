/*
 * Lets BillListFragment do the listing and adds only the tap handling.
 */
package com.lanlevia.youji.accountbook.ui;

import app.lib.core.accountbook.ui.BillListFragment;

import com.lanlevia.youji.accountbook.database.table.RegisterTable;

/**
 * The current book's entries, newest first; a tap opens the entry's edit screen.
 */
public class AccountBookFragment extends BillListFragment {

    public AccountBookFragment() {
        super(null);
    }

    @Override
    protected void onRegisterClick(RegisterTable register) {
        // requireActivity throws when the fragment is detached, so a tap only works while it is
        // attached.
        AccountBookRegisterEditActivity.Companion.start(requireActivity(), register);
    }
}
