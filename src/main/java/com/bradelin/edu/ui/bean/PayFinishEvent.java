package com.bradelin.edu.ui.bean;

/**
 * description:支付完成事件
 */
public class PayFinishEvent {
}
