package com.jalvevex.guo_cai_mall.activity.more;

import com.jalvevex.guo_cai_mall.activity.base.BaseFragmentActivity;

/**
 * 设置页（MainActivity 只声明了它）
 */
public class SettingActivity extends BaseFragmentActivity {
}
