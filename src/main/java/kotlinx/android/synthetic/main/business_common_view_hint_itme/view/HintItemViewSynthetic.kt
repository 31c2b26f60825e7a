package kotlinx.android.synthetic.main.business_common_view_hint_itme.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lanlevia.youji.business_common.R

/**
 * The views of business_common_view_hint_itme, as the Kotlin Android Extensions plugin (not
 * available to this build) would have made them.
 */
val View.hintItemViewRightContent: AppCompatTextView
    get() = findViewById(R.id.hintItemViewRightContent)
