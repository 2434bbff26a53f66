/*
 * Adapter for the home grid that inflates Android's one-line list layout per item.
 */
package com.chat.shuangliao.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.home.item.HomeListItem;

/**
 * The home grid's rows, spaced by HomeSpacingDecoration. No view of a home row is named yet, so a
 * row is the plain list item and binds nothing.
 */
public class HomListAdapter extends BaseQuickAdapter<HomeListItem, BaseViewHolder> {

    public HomListAdapter() {
        // The layout's single TextView is never filled, so each row appears blank.
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListItem item) {
    }
}
