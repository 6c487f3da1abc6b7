/*
 * Builds RecyclerView setups with a layout manager, an adapter and change animations switched off,
 * and returns a Builder for further settings on the same view. Each create method first zeroes the
 * view's current animator, then stores the view and adapter in a new Builder. The layout manager
 * and item decorations are set before the adapter is attached.
 */
package com.dortetix.base;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dortetix.base.utils.DensityUtil;

/**
 * @Description: 创建RecyqleView 构建器
 */

public class RecyclerViewBuilder {

    private RecyclerViewBuilder() {
    }

    /**
     * Returns a fresh instance on each call rather than a shared one.
     */
    public static RecyclerViewBuilder getInstance() {
        return new RecyclerViewBuilder();
    }

    /**
     * Sets no layout manager, so the caller must supply one, for example through
     * Builder.setLayoutManager.
     */
    public Builder create(RecyclerView recyclerView, BaseAdapter adapter) {
        Builder builder = new Builder();
        closeDefaultAnimator(recyclerView);
        builder.recyclerView = recyclerView;
        builder.adapter = adapter;

        builder.recyclerView.setAdapter(builder.adapter);
        return builder;
    }

    /**
     * 关闭默认的动画
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        // Requires the view to have an animator and, further down, that it is a
        // SimpleItemAnimator, or the calls or the cast fail.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public Builder createDefault(Context context,RecyclerView recyclerView, BaseAdapter adapter) {
        Builder builder = new Builder();
        closeDefaultAnimator(recyclerView);
        builder.recyclerView = recyclerView;
        builder.adapter = adapter;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        builder.recyclerView.setLayoutManager(mLayoutManager);
        // Replaces the animator zeroed above, so this list runs with DefaultItemAnimator's own
        // durations.
        builder.recyclerView.setItemAnimator(new DefaultItemAnimator());
        builder.recyclerView.setAdapter(builder.adapter);
        return builder;
    }

    public Builder createStaggeredGrid(Context context, RecyclerView recyclerView, BaseAdapter adapter, int col, int orientation) {
        Builder builder = new Builder();
        closeDefaultAnimator(recyclerView);
        builder.recyclerView = recyclerView;
        builder.adapter = adapter;
      // The orientation argument takes StaggeredGridLayoutManager.VERTICAL or HORIZONTAL, and col
      // sets the span count.
      StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(col, orientation);
        recyclerView.setLayoutManager(layoutManager);

        // Each call adds another spacing decoration to the same view, built from the column count
        // and 6dp converted to pixels.
        recyclerView.addItemDecoration(new HorizontalSpacingItemDecoration(col, DensityUtil.dip2px(context,6)));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);//设置缓存

        recyclerView.setAdapter(adapter);

        return builder;
    }



    public Builder createGrid(Context context, RecyclerView recyclerView, BaseAdapter adapter, int col) {
        Builder builder = new Builder();
        closeDefaultAnimator(recyclerView);
        builder.recyclerView = recyclerView;
        builder.adapter = adapter;
        // Uses GridLayoutManager's default vertical orientation with col columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, col);
        builder.recyclerView.setLayoutManager(gridLayoutManager);
        builder.recyclerView.setAdapter(builder.adapter);
        return builder;
    }

    /**
     * An inner class, so each instance is bound to its RecyclerViewBuilder, and only the create
     * methods fill recyclerView.
     */
    public class Builder {
        private RecyclerView recyclerView;
        private BaseAdapter adapter;

        public Builder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            recyclerView.setLayoutManager(layoutManager);
            return this;
        }
        public Builder setItemAnimator(RecyclerView.ItemAnimator itemAnimator){
            recyclerView.setItemAnimator(itemAnimator);
            return this;
        }
        /**
         * Removing first means that calling this twice with the same decoration still leaves one
         * copy, placed last in order.
         */
        public Builder addItemDecorationOnce(RecyclerView.ItemDecoration itemDecoration) {
            recyclerView.removeItemDecoration(itemDecoration);
            recyclerView.addItemDecoration(itemDecoration);

            return this;
        }

        public Builder addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
            recyclerView.addItemDecoration(itemDecoration);
            return this;
        }

    }
}
