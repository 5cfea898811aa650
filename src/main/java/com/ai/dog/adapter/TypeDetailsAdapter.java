/*
 * Builds a form for one TypeBean, with one row per attr. Each row is either a free-text field or a
 * grid of marks to tap, and getAttrMap later reads and checks what the user entered. RecyclerView
 * binds the rows, and each bound holder is kept in itemHolders by position so getInput and
 * fillExample can reach its field after binding. Taps on grid marks go through clickMarkGridItem,
 * which stores the chosen mark text in attrMap and shows the text field only for the "自定义" mark.
 * setCustomMark adds extra marks per attr title, and they are merged into a row's grid when that
 * row is next bound.
 */
package com.ai.dog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.dog.R;
import com.ai.dog.bean.CustomMarkBean;
import com.ai.dog.bean.TypeBean;
import com.ai.dog.utils.SensitiveWordUtil;
import com.ai.dog.widget.MyGridView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeDetailsAdapter extends RecyclerView.Adapter<TypeDetailsAdapter.TypeDetailsViewHolder> {

    private final Context context;
    private final TypeBean type;
    /**
     * Extra marks from setCustomMark, keyed by attr title; read each time a grid row is bound.
     */
    private final Map<String, String[]> customMarkMap = new HashMap<>();
    /**
     * 2dp converted to pixels for this display, used as the bottom margin under a visible mark
     * grid.
     */
    private final int gvMarginBottom;

    public TypeDetailsAdapter(Context context, TypeBean type) {
        this.context = context;
        this.type = type;
        // One slot per attr, indexed by adapter position; a slot stays null until that row is
        // bound.
        itemHolders = new TypeDetailsViewHolder[type.attrs.length];
        // Keyed by attr title; holds the chosen mark and the validated text of free-text rows.
        // getAttrMap hands out a copy with the typed text in place of each "自定义".
        attrMap = new HashMap<>(type.attrs.length);
        gvMarginBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
    }

    public static class TypeDetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private View tvNecessary;
        private MyGridView gvMarkGrid;
        private EditText etContent;
        // The 0/300 counter, added to the holder once.
        private TextView tvLimit;

        private MarkGridAdapter markGridAdapter;

        public TypeDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private final TypeDetailsViewHolder[] itemHolders;
    private final HashMap<String, String> attrMap;

    /**
     * Outcome of getAttrMap. On a failed check, errMessage is set and both maps are null; on
     * success, errMessage is null. existsSensitiveWords is true only when the failure came from
     * the sensitive-word check.
     */
    public static class AttrMapResult {
        public final boolean existsSensitiveWords;
        @Nullable
        public final String errMessage;
        public final Map<String, String> attrMap;
        public final Map<String, String> customMap;

        private AttrMapResult(boolean existsSensitiveWords, @Nullable String errMessage, Map<String, String> attrMap,
                              Map<String, String> customMap) {
            this.existsSensitiveWords = existsSensitiveWords;
            this.errMessage = errMessage;
            this.attrMap = attrMap;
            this.customMap = customMap;
        }
    }

    /**
     * Grid of marks for one attr: the fixed markList with any custom marks merged in, and the last
     * fixed mark kept at the end of the grid.
     */
    public static class MarkGridAdapter extends BaseAdapter {
        private final String[] markList;
        private final Context context;
        /**
         * The latest view rendered for each grid position, stored by getView; entries stay null
         * for positions not rendered yet.
         */
        private View[] items;
        /**
         * Holder of the currently selected mark, so the next selection can clear its selected
         * state.
         */
        private MarkViewHolder lastHolder = null;
        private String[] customMarkList = new String[0];

        /**
         * Grows items to the new count and keeps the views already stored, so getView can store
         * views for the added positions.
         */
        private void setCustomMarkList(String[] customMarkList) {
            this.customMarkList = customMarkList;
            items = Arrays.copyOf(items, getCount());
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return markList.length + customMarkList.length;
        }

        @Override
        public View getItem(int position) {
            // The bounds check uses items rather than getCount; a position that has not been
            // rendered yet gives null from its empty slot.
            if (position < 0 || position >= items.length) {
                return null;
            } else {
                return items[position];
            }
        }

        /**
         * Finds a rendered mark by its displayed text. The first match wins, and null means no
         * rendered view shows that text.
         */
        private View getItem(String mark) {
            for (View view : items) {
                // Slots stay empty until the grid has rendered that position
                if (view == null) {
                    continue;
                }
                Object tag = view.getTag();
                if (tag instanceof MarkViewHolder) {
                    if (mark.equals(((MarkViewHolder) tag).tvMark.getText().toString())) {
                        return view;
                    }
                }
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MarkViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.griditem_content_mark, null);
                holder = new MarkViewHolder();
                holder.tvMark = convertView.findViewById(R.id.tv_mark);
                convertView.setTag(holder);
            } else {
                holder = (MarkViewHolder) convertView.getTag();
            }
            String mark;
            // Custom marks go where the last fixed mark was, and that mark moves to the end. With
            // markList {A, B, C} and custom {X, Y}, positions 0 and 1 show A and B. Positions 2
            // and 3 give ci 0 and 1 and show X and Y. Position 4 gives ci 2, past the custom list,
            // so it shows C.
            if (customMarkList.length > 0) {
                if (position < markList.length - 1) {
                    mark = markList[position];
                } else {
                    int ci = position - (markList.length - 1);
                    if (ci < customMarkList.length) {
                        mark = customMarkList[ci];
                    } else {
                        mark = markList[markList.length - 1];
                    }
                }
            } else {
                mark = markList[position];
            }
            holder.tvMark.setText(mark);
            // Recorded so getItem can hand this view to clickMarkGridItem and fillExample.
            items[position] = convertView;
            return convertView;
        }

        private MarkGridAdapter(Context context, String[] markList) {
            this.context = context;
            this.markList = markList;
            // Sized for the fixed marks only; setCustomMarkList grows it when custom marks are
            // added.
            items = new View[markList.length];
        }

        public static class MarkViewHolder {
            private TextView tvMark;

            private MarkViewHolder() {}
        }
    }

    /**
     * Handles both a tap and a selection made in code. It stores the mark's text under attr.title
     * in attrMap, moves the selected state from the previous mark to this one, and shows the text
     * field only when the mark reads "自定义". A view whose tag is not a MarkViewHolder changes
     * nothing except hiding the field.
     */
    private void clickMarkGridItem(TypeDetailsViewHolder holder, TypeBean.Attr attr, View view) {
        Object tag = view.getTag();
        if (tag instanceof MarkGridAdapter.MarkViewHolder) {
            MarkGridAdapter.MarkViewHolder mvh = (MarkGridAdapter.MarkViewHolder) tag;
            attrMap.put(attr.title, mvh.tvMark.getText().toString());
            if (holder.markGridAdapter.lastHolder != null) {
                holder.markGridAdapter.lastHolder.tvMark.setSelected(false);
            }
            holder.markGridAdapter.lastHolder = mvh;
            mvh.tvMark.setSelected(true);
            if ("自定义".equals(mvh.tvMark.getText().toString())) {
                holder.etContent.setVisibility(View.VISIBLE);
                return;
            }
        }
        holder.etContent.setVisibility(View.GONE);
    }

    private void initListener(TypeDetailsViewHolder holder, TypeBean.Attr attr) {
        // Free-text rows get this listener too, but their grid is hidden and has no adapter.
        holder.gvMarkGrid.setOnItemClickListener((parent, view, position, id) -> clickMarkGridItem(holder, attr, view));

        if (holder.markGridAdapter == null) {
            return;
        }

        // Deferred until after the grid has laid out, because position 0 has no stored view before
        // getView runs. Selecting it gives the row a default choice. This runs on every bind, so
        // rebinding a row selects its first mark again in place of an earlier choice.
        holder.gvMarkGrid.post(() -> {
                    if (holder.markGridAdapter != null) {
                        View view = holder.markGridAdapter.getItem(0);
                        if (view != null) {
                            clickMarkGridItem(holder, attr, view);
                        }
                    }
                }
        );
    }

    @Override
    @NonNull
    public TypeDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.listitem_type_deails, null);
        TypeDetailsViewHolder holder = new TypeDetailsViewHolder(view);
        holder.tvTitle = view.findViewById(R.id.tv_title);
        holder.tvNecessary = view.findViewById(R.id.tv_necessary);
        holder.gvMarkGrid = view.findViewById(R.id.gv_markGrid);
        holder.etContent = view.findViewById(R.id.et_content);
        return holder;
    }

    /**
     * Text typed in row i's field, or null when the row has no bound holder or the field is empty.
     */
    private String getInput(int i) {
        TypeDetailsViewHolder itemHolder = itemHolders[i];
        if (itemHolder != null) {
            String input = itemHolder.etContent.getText().toString();
            if (!input.isEmpty()) {
                return input;
            }
        }
        return null;
    }

    private boolean noSensitiveWords(String v) {
        // Drops whitespace, newlines and common ASCII and full-width punctuation before the
        // lookup, so "a,b" is checked as "ab".
        v = v.replaceAll("[\\n`~!\t@#$%^&*()+=|{}':;',[\\\\].<>/?~！@#￥%……&*()——+|{}‘；：”“’。，" +
                " 、？]", "");
        return !SensitiveWordUtil.contains(v);
    }

    /**
     * Checks rows in attr order and stops at the first failure, returning its message with null
     * maps; values stored for earlier rows stay in attrMap. Free-text rows must not be empty. Grid
     * rows need a chosen mark, and "自定义" also needs typed text.
     */
    public AttrMapResult getAttrMap() {
        Map<String, String> customMarkAttrMap = new HashMap<>();
        for (int i = 0; i < type.attrs.length; i++) {
            TypeBean.Attr attr = type.attrs[i];
            String mark;
            if (attr.markList == null) {
                mark = getInput(i);
                if (mark == null) {
                    return new AttrMapResult(false,
                            "请输入" + attr.title, null, null);
                } else {
                    // Number rows: for type "减肥计划" any digits pass. Otherwise the value must be at
                    // most 20 for "起名字" and at most 1000 for the rest. For "起名字", an input of 25
                    // fails with the message naming 20, and text that does not parse as an int
                    // gets that same message.
                    if (attr.contentType == 3) {
                        if ("减肥计划".equals(type.name)) {
                            attrMap.put(attr.title, mark);
                        } else {
                            int maxValue = "起名字".equals(type.name) ? 20 : 1000;
                            try {
                                if (Integer.parseInt(mark) <= maxValue) {
                                    attrMap.put(attr.title, mark);
                                    continue;
                                }
                            } catch (Exception ignored) {
                            }
                            return new AttrMapResult(false,
                                    "结果字数不能超过" + maxValue + "字～", null, null);
                        }
                    } else if (noSensitiveWords(mark)) {
                        // Other free-text rows pass only when the sensitive-word check finds
                        // nothing.
                        attrMap.put(attr.title, mark);
                    } else {
                        return new AttrMapResult(true, "您输入的问题中包含敏感词，请检查修改后尝试～",
                                null, null);
                    }
                }
            } else {
                // Grid rows read the mark stored by clickMarkGridItem; a row that was never tapped
                // or auto-selected has none.
                mark = attrMap.get(attr.title);
                if (mark == null) {
                    return new AttrMapResult(false,
                            "请选择" + attr.title, null, null);
                } else if ("自定义".equals(mark)) {
                    // The "自定义" mark itself is never returned. The typed text takes its place in
                    // both maps handed out.
                    mark = getInput(i);
                    if (mark == null) {
                        return new AttrMapResult(false,
                                "请输入" + attr.title, null, null);
                    }
                    if (noSensitiveWords(mark)) {
                        customMarkAttrMap.put(attr.title, mark);
                    } else {
                        return new AttrMapResult(true, "您输入的问题中包含敏感词，请检查修改后尝试～",
                                null, null);
                    }
                }
            }
        }
        // attrMap keeps the "自定义" choice, so a later call reads the text typed by then.
        Map<String, String> resultMap = new HashMap<>(attrMap);
        resultMap.putAll(customMarkAttrMap);
        // customMap holds only the free text typed for "自定义" choices, keyed by attr title.
        return new AttrMapResult(false, null, resultMap, customMarkAttrMap);
    }

    public int getItemCount() {
        return type.attrs.length;
    }

    /**
     * Replaces all custom marks. Each bean's comma-separated string becomes the list for its
     * attrTitle, and a later bean with the same title overwrites an earlier one. split drops
     * trailing empty strings, so ",," gives length 0 and is skipped, while an empty string gives
     * one empty mark. notifyDataSetChanged rebinds the rows, which merges the new lists into fresh
     * grids.
     */
    public void setCustomMark(List<CustomMarkBean> customMarkList) {
        customMarkMap.clear();
        for (CustomMarkBean bean : customMarkList) {
            String[] markList = bean.markListString.split(",");
            if (markList.length == 0) {
                continue;
            }
            customMarkMap.put(bean.attrTitle, markList);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TypeDetailsViewHolder holder, int position) {
        // Kept so values can be read from rows later. A recycled holder leaves the slot of the row
        // it showed before, and that row's text with it.
        int earlier = Arrays.asList(itemHolders).indexOf(holder);
        if (earlier >= 0 && earlier != position) {
            itemHolders[earlier] = null;
            holder.etContent.setText("");
        }
        itemHolders[position] = holder;
        TypeBean.Attr attr = type.attrs[position];
        holder.tvTitle.setText(attr.title);
        holder.tvNecessary.setVisibility(attr.necessary ? View.VISIBLE : View.GONE);
        // Types other than 1, 2 and 3 leave whatever input settings the recycled field already
        // had.
        switch (attr.contentType) {
            case 1:
                holder.etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                holder.etContent.setSingleLine(true);
                holder.etContent.setMinLines(1);
                break;
            case 2:
                holder.etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                holder.etContent.setSingleLine(false);
                holder.etContent.setMinLines(3);
                break;
            case 3:
                holder.etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                holder.etContent.setSingleLine(true);
                holder.etContent.setMinLines(1);
                break;
        }
        holder.etContent.setHint(attr.contentHint);

        // Adds a 0/300 counter at the bottom-right of the content field, once per holder.
        if ("万能翻译".equals(type.name) && "内容".equals(attr.title) && holder.itemView instanceof ConstraintLayout
                && holder.tvLimit == null) {
            TextView limitText = new TextView(context);
            holder.tvLimit = limitText;
            limitText.setTextSize(14);
            limitText.setTextColor(Color.parseColor("#999999"));
            limitText.setText("0/300");

            ConstraintLayout rootView = (ConstraintLayout) holder.itemView;
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.endToEnd = R.id.et_content;
            params.bottomToBottom = R.id.et_content;

            float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
            params.rightMargin = (int) (10 * dp);
            params.bottomMargin = (int) (5 * dp);

            rootView.addView(limitText, params);
            // An extra 20dp of bottom padding keeps the typed text clear of the counter.
            holder.etContent.setPadding(holder.etContent.getPaddingStart(), holder.etContent.getPaddingTop(),
                    holder.etContent.getPaddingEnd(), holder.etContent.getPaddingBottom() + (int) (20 * dp));

            holder.etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int length = s.length();
                    // Deleting the excess fires afterTextChanged again with length 300, and that
                    // call updates the counter; pasting 350 chars leaves 300 and shows 300/300.
                    if (length > 300) {
                        s.delete(300, length);
                    } else {
                        limitText.setText(length + "/300");
                    }
                }
            });
        }

        boolean isInput = attr.markList == null;

        holder.gvMarkGrid.setVisibility(isInput ? View.GONE : View.VISIBLE);
        holder.etContent.setVisibility(isInput ? View.VISIBLE : View.GONE);
        // A new grid adapter on each bind, so the previous selection state and stored views are
        // dropped.
        holder.markGridAdapter = isInput ? null : new MarkGridAdapter(context, attr.markList);
        holder.gvMarkGrid.setAdapter(holder.markGridAdapter);

        if (holder.markGridAdapter != null) {
            String[] customMarkList = customMarkMap.get(attr.title);
            // Applied after setAdapter; setCustomMarkList notifies the grid, which then renders
            // the merged list.
            if (customMarkList != null && customMarkList.length != 0) {
                holder.markGridAdapter.setCustomMarkList(customMarkList);
            }
        }

        ViewGroup.LayoutParams lp = holder.gvMarkGrid.getLayoutParams();
        // The margin changes only when the layout params carry margins: 2dp under a grid, and none
        // when the grid is hidden.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).bottomMargin = isInput ? 0 : gvMarginBottom;
            holder.gvMarkGrid.setLayoutParams(lp);
        }

        initListener(holder, attr);
    }

    /**
     * Fills the rows from example e, matching example.values to attrs by index. An out-of-range e,
     * or an example with fewer values than attrs, does nothing. Free-text rows get the value as
     * text. Grid rows select the rendered mark whose text equals the value, and nothing happens
     * when no such view is rendered.
     */
    public void fillExample(int e) {
        if (e < 0 || e >= type.examples.length) {
            return;
        }
        TypeBean.Example example = type.examples[e];
        if (example.values.length < type.attrs.length) {
            return;
        }
        for (int i = 0; i < type.attrs.length; i++) {
            String value = example.values[i];
            TypeDetailsViewHolder itemHolder = itemHolders[i];
            TypeBean.Attr attr = type.attrs[i];
            // A row not bound yet has no field to fill.
            if (itemHolder == null) {
                continue;
            }
            if (attr.markList == null) {
                itemHolder.etContent.setText(value);
            } else {
                // A grid row without an adapter ends the whole fill, leaving later rows as they
                // were.
                if (itemHolder.markGridAdapter == null) {
                    return;
                }
                View item = itemHolder.markGridAdapter.getItem(value);
                if (item != null) {
                    clickMarkGridItem(itemHolder, attr, item);
                }
            }
        }
    }
}
