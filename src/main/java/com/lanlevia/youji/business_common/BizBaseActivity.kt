package com.lanlevia.youji.business_common

import com.lanlevia.youji.common.BaseActivity

/**
 * Base of the business screens.
 */
open class BizBaseActivity : BaseActivity()
