/*
 * Shows pages of type lists for a ViewPager. Each TypePagerBean becomes a page holding a
 * RecyclerView of its typeList, and a tap on a type goes to the listener set through
 * setOnClickTypeListener. Page views are cached by position in pages and stay attached to the
 * container, since destroyItem removes nothing. setData swaps the array, and because
 * getItemPosition returns POSITION_NONE, the pager instantiates each page again so its list is
 * rebuilt from the new data.
 */
package com.ai.dog.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.ai.dog.R;
import com.ai.dog.bean.TypeBean;
import com.ai.dog.bean.TypePagerBean;
import com.ai.dog.utils.DataUtils;

public class TypePagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Empty until setData, so the pager starts with no pages.
     */
    private TypePagerBean[] data = new TypePagerBean[0];

    public static class TypeListViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgTypeImg;
        private TextView tvTypeHot;
        private TextView tvTypeName;
        private TextView tvTypeDesc;

        public TypeListViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Lists the types of one page; clicks are forwarded through the outer adapter.
     */
    public static class TypeListAdapter extends RecyclerView.Adapter<TypeListViewHolder> {

        private final Context context;
        private final TypeBean[] data;
        private final TypePagerAdapter parentAdapter;

        @Override
        public int getItemCount() {
            return data.length;
        }

        private TypeListAdapter(Context context, TypePagerAdapter parentAdapter, TypeBean[] data) {
            this.context = context;
            this.parentAdapter = parentAdapter;
            this.data = data;
        }

        @Override
        public void onBindViewHolder(@NonNull TypeListViewHolder holder, int position) {
            TypeBean type = data[position];
            holder.imgTypeImg.setImageResource(DataUtils.getTypeIconId(type));
            holder.tvTypeHot.setText(type.hot);
            holder.tvTypeName.setText(type.name);
            holder.tvTypeDesc.setText(type.desc);
            // The listener is read from the outer adapter at click time, so a listener set after
            // binding still gets the click; with none set, the tap is ignored.
            holder.itemView.setOnClickListener(v -> {
                if (parentAdapter.onClickTypeListener != null) {
                    parentAdapter.onClickTypeListener.onClick(type);
                }
            });
        }

        @NonNull
        @Override
        public TypeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = View.inflate(context, R.layout.griditem_ai_write_type, null);
            TypeListViewHolder holder = new TypeListViewHolder(view);
            holder.imgTypeImg = view.findViewById(R.id.img_typeImg);
            holder.tvTypeHot = view.findViewById(R.id.tv_typeHot);
            holder.tvTypeName = view.findViewById(R.id.tv_typeName);
            holder.tvTypeDesc = view.findViewById(R.id.tv_typeDesc);
            return holder;
        }
    }

    private OnClickTypeListener onClickTypeListener = null;
    /**
     * Page views by position; entries are added in instantiateItem and never removed.
     */
    private final SparseArray<View> pages = new SparseArray<>();

    /**
     * Kept as the page view's tag so a cached page can find its list again.
     */
    public static class ViewHolder {
        private RecyclerView rlTypeGrid;

        private ViewHolder() {}
    }

    public TypePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // destroyItem leaves pages in the container. A page added earlier is found by its
        // position and only gets its list adapter replaced.
        View view = pages.get(position);
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.pageitem_ai_write_type, null);
            holder = new ViewHolder();
            holder.rlTypeGrid = view.findViewById(R.id.rl_typeGrid);
            view.setTag(holder);
            container.addView(view);
            pages.put(position, view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A new list adapter on every call, built from data[position], so a cached page shows the
        // current data.
        holder.rlTypeGrid.setAdapter(new TypeListAdapter(context, this, data[position].typeList));
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // After setData every page is instantiated again, which gives its list the new data.
        return POSITION_NONE;
    }

    public void setData(TypePagerBean[] data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnClickTypeListener(OnClickTypeListener onClickTypeListener) {
        this.onClickTypeListener = onClickTypeListener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    public interface OnClickTypeListener {
        void onClick(TypeBean typeBean);
    }
}
