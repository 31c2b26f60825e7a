package com.lanlevia.youji.mediator.share

/**
 * 分享内容
 */
interface IShareData
