package com.lanlevia.youji.mediator.share

/**
 * 分享结果
 */
interface IShareListener
