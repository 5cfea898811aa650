/*
 * Binds UserInfo items to rows inflated from listitem_feed_layout through BaseQuickAdapter;
 * convert is empty, so each row shows only what the layout itself provides.
 */
package com.ai.dog.adapter;

import com.ai.dog.R;
import com.ai.dog.base.recyclerviewbase.BaseQuickAdapter;
import com.ai.dog.base.recyclerviewbase.BaseViewHolder;
import com.ai.dog.bean.UserInfo;

import java.util.List;

public class ExampleAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public ExampleAdapter(List<UserInfo> data) {
        super(R.layout.listitem_feed_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserInfo item) {

    }
}
