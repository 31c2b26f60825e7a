/*
 * Sends the feedback typed on the option screen and shows whatever message comes back, success or
 * not.
 */
package app.lib.core.account.vm;

import com.lanlevia.youji.account.net.AccountTask;
import com.lanlevia.youji.account.ui.OptionActivity;
import com.lanlevia.youji.common.BaseViewHelper;
import com.lanlevia.youji.common.ToastUtil;

public final class OptionVH extends BaseViewHelper<OptionActivity> {

    /** Sends the typed feedback; the screen closes when the server takes it. */
    public void submit() {
        OptionActivity activity = getV();
        if (activity == null) {
            return;
        }
        // The text is sent as typed, with no trimming or empty check here.
        String content = activity.getEdtOption().getText().toString();
        AccountTask.request(AccountTask.service().submitFeedback(content), (data, error) -> {
            ToastUtil.INSTANCE.show(data != null ? data.getMsg() : error);
            OptionActivity view = getV();
            // The screen is looked up again after the reply, and it closes only on a true result.
            if (data != null && data.getResult() && view != null) {
                view.finish();
            }
        });
    }
}
