package com.jalvevex.guo_cai_mall.fragment;

/**
 * 商家页（底部的商家 tab 已隐藏）
 */
public class BusinessFragment extends BaseFragment {
}
