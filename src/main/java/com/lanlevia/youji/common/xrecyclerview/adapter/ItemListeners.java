/*
 * Callback types the adapter calls with the clicked item view, its holder, a position and the
 * bound data. The section variant is used for listenable sections.
 */
package com.lanlevia.youji.common.xrecyclerview.adapter;

import android.view.View;

public interface ItemListeners {

    interface OnItemClickListener {
        void onItemClick(View itemView, BaseViewHolder viewHolder, int position, Object data);
    }

    interface OnItemLongClickListener {
        void onItemLongClick(View itemView, BaseViewHolder viewHolder, int position, Object data);
    }

    interface OnSectionItemClickListener {
        void onSectionItemClick(View itemView, BaseViewHolder viewHolder, int position, Object data);
    }

}
