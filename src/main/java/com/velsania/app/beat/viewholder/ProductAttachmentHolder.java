/*
 * Holds a TextView and an ImageView for one row. ButterKnife.bind in the constructor fills them
 * through ProductAttachmentHolder_ViewBinding.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;

public class ProductAttachmentHolder extends MasterRecycleViewHolder {
    public TextView productName;

    public ImageView dowload;

    public ProductAttachmentHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
