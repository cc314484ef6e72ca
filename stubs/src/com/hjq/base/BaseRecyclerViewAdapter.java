// Stand-in for the hjq dialog/adapter base classes (com.hjq.base, com.hjq.dialog), not served by Maven Central: the members this app calls.
package com.hjq.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** An adapter over a list, whose holders inflate their layout and report item clicks. */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseRecyclerViewAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    private final Context mContext;
    private List<T> mData = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private OnItemClickListener mListener;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(ViewGroup parent, int layoutId) {
            super(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
            itemView.setOnClickListener(this);
        }

        public final <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }

        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(mRecyclerView, v, position);
            }
        }
    }
}
