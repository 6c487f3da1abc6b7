package com.dortetix.common.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with header rows before the adapter's items. The adapter set on it is shown
 * after the headers (through a ConcatAdapter), so its own positions stay its own
 * (ViewHolder.getBindingAdapterPosition).
 */
public class WrapRecyclerView extends RecyclerView {

    private final HeaderAdapter mHeaderAdapter = new HeaderAdapter();

    public WrapRecyclerView(@NonNull Context context) {
        super(context);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Headers always come before the adapter's items, and null removes both.
        super.setAdapter(adapter == null ? null : new ConcatAdapter(mHeaderAdapter, adapter));
    }

    /**
     * Inflates the layout and adds it as the last header row; returns the inflated view.
     */
    public View addHeaderView(@LayoutRes int id) {
        View view = LayoutInflater.from(getContext()).inflate(id, this, false);
        addHeaderView(view);
        return view;
    }

    public void addHeaderView(View view) {
        mHeaderAdapter.mHeaders.add(view);
        // Headers are appended, so the new row is at the last index.
        mHeaderAdapter.notifyItemInserted(mHeaderAdapter.mHeaders.size() - 1);
    }

    /**
     * Removes the header row; the view is detached at once (its parent becomes null).
     */
    public void removeHeaderView(View view) {
        int index = mHeaderAdapter.mHeaders.indexOf(view);
        // A view that was never added as a header is ignored.
        if (index == -1) {
            return;
        }
        mHeaderAdapter.mHeaders.remove(index);
        // Detached now because the row's box may still hold it after the row is gone.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mHeaderAdapter.notifyItemRemoved(index);
    }

    /**
     * Each header row is a FrameLayout holding the header view, so a view can move between rows.
     */
    private static final class HeaderAdapter extends Adapter<ViewHolder> {

        private final List<View> mHeaders = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(box) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FrameLayout box = (FrameLayout) holder.itemView;
            View view = mHeaders.get(position);
            // Already in this box, so there is nothing to move.
            if (view.getParent() == box) {
                return;
            }
            box.removeAllViews();
            // A view can have only one parent. It is removed from a previous box first, or addView
            // would throw.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The box takes the header's own width and height (e.g. MATCH_PARENT) so the header is
            // sized as it was laid out.
            if (params != null) {
                box.getLayoutParams().width = params.width;
                box.getLayoutParams().height = params.height;
            }
            box.addView(view);
        }

        @Override
        public int getItemCount() {
            return mHeaders.size();
        }
    }
}
