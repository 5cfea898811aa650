/*
 * Shows a growing list of generated results where only the last row is live. That row is typed out
 * gradually and carries the title, word count and copy, like and dislike buttons, all taken from
 * the adapter's shared fields. A run calls prepare() to add a placeholder row, then
 * start(content). start schedules a Timer task that, every 200 ms, shows 5 more characters by
 * raising endIndex, while append() grows the last result's buffer. end() or error() sets how the
 * run finishes. Once the shown part has caught up and a flag is set, the task completes the row,
 * cancels itself and calls OnDisplayListener.onEnd on the UI thread; each earlier step calls
 * onPartEnd. The timer thread and the UI thread share endIndex, the flags and contentList.
 */
package com.ai.dog.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.dog.R;
import com.ai.dog.bean.CreativeHistoryBean;
import com.ai.dog.bean.CreativeResultBean;
import com.ai.dog.dialog.FeedbackDialog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CreativeResultAdapter extends RecyclerView.Adapter<CreativeResultAdapter.CreativeResultViewHolder> {

    private final Activity activity;
    private final FeedbackDialog feedbackDialog;
    private final String itemTitle;
    //结果列表
    public final ArrayList<CreativeResultBean> contentList = new ArrayList<>();
    //最后一项显示（左）
    private String lastTitle = "";
    //最后一项显示（右）
    private int lastWordsAmount = 0;
    //显示按钮
    private boolean showOperaButton = false;
    //显示监听器
    public OnDisplayListener onDisplayListener = null;

    /**
     * itemTitle becomes the title of finished rows. A single FeedbackDialog serves the like and
     * dislike buttons of the last row.
     */
    public CreativeResultAdapter(Activity activity, String itemTitle) {
        this.activity = activity;
        this.itemTitle = itemTitle;
        feedbackDialog = new FeedbackDialog(activity);
    }

    /**
     * A row must have been added first, by prepare or addHistory; on an empty list get(-1) throws
     * IndexOutOfBoundsException.
     */
    private CreativeResultBean lastResult() {
        return contentList.get(contentList.size() - 1);
    }

    //添加历史
    public void addHistory(CreativeHistoryBean historyBean) {
        //结果文本
        CreativeResultBean history = new CreativeResultBean(historyBean);
        //内容
        lastTitle = itemTitle;
        // endIndex is set to the full length, so a history entry appears at once instead of being
        // typed out. The bean built here only supplies that length; a second bean made from the
        // same history entry is the one stored.
        endIndex = lastWordsAmount = history.getContent().length();
        showOperaButton = true;
        //通知改变
        contentList.add(new CreativeResultBean(historyBean));
        notifyDataSetChanged();
    }

    //追加字符串
    public void append(String str) {
        // Only the buffer grows here. The timer task sees the new length on its next tick, so
        // nothing is refreshed directly.
        lastResult().getContent().append(str);
    }
    //生成结束标志
    private boolean alreadyEnd = false;
    //生成结束
    public void end() {
        // Only a flag is set; the timer task completes the row once endIndex reaches the full
        // content length.
        alreadyEnd = true;
    }

    //生成错误标志
    private boolean alreadyError = false;
    //生成错误
    public void error() {
        alreadyError = true;
        // With no task running, the error is applied to the last row right away. Otherwise the
        // running task applies it when it catches up, and if end() was also called the task's end
        // branch is taken first.
        if (timerIsNotRunning) {
            lastTitle = "请稍后重新创作";
            CreativeResultBean result = lastResult();
            result.replaceContent("服务器提出了一个问题，暂时无响应～");
            result.notNormal();
            endIndex = result.getContent().length();
            showOperaButton = false;
            activity.runOnUiThread(() -> {
                //刷新最后一项
                notifyItemChanged(contentList.size() - 1);
                //触发监听器
                if (onDisplayListener != null) {
                    onDisplayListener.onEnd(null);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    //显示字符长度间隔
    private final int displayLenPer = 5;
    //间隔（毫秒）
    private final long period = 200;
    //字符串是否未准备好
    private boolean notPrepared = true;
    //新启一个添加组件的过程
    public void prepare() {
        //基本内容
        lastTitle = "思考中，请稍后...";
        lastWordsAmount = 0;
        // Both flags are cleared so that the previous run's end or error cannot complete the new
        // row.
        alreadyEnd = false;
        alreadyError = false;
        showOperaButton = false;
        //创建新结果
        int newIndex = contentList.size();
        // endIndex is set to the placeholder's length below, so all 6 dots show at once.
        CreativeResultBean result = new CreativeResultBean("......");
        contentList.add(result);
        //设置endIndex
        endIndex = result.getContent().length();
        //通知改变
        activity.runOnUiThread(() -> notifyItemInserted(newIndex));
        //字符串已准备好
        notPrepared = false;
    }

    //设置显示监听器
    public void setOnDisplayListener(OnDisplayListener listener) {
        this.onDisplayListener = listener;
    }

    /**
     * Number of characters of the last result currently shown. onBindViewHolder cuts the last
     * row's content at this point.
     */
    private int endIndex = 0;
    //计时器
    private final Timer timer = new Timer();
    //计时器是否未运行
    private boolean timerIsNotRunning = true;

    //开始传输数据
    public void start(String content) {
        //是否已准备好
        if (notPrepared) {
            return;
        }
        else {
            // Uses up the preparation, so a second start without a new prepare returns early.
            notPrepared = true;
        }
        //设置标题
        lastTitle = "生成中，请稍后...";
        lastWordsAmount = 0;
        //设置endIndex
        endIndex = 0;
        //设置新结果
        lastResult().replaceContent(content);
        //开启计时器
        timerIsNotRunning = false;
        // The task runs on the Timer's own thread, first at once and then every 200 ms, so every
        // view update inside it is posted to the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //总字符数
                final CreativeResultBean result = lastResult();
                final int sum = result.getContent().length();
                Log.v("TAG", "Timer任务 => 总: " + sum + "  当前: " + endIndex);
                //判断显示结束
                if (endIndex >= sum) {
                    //生成结束
                    if (alreadyEnd) {
                        // On a normal end the row gets its final title, its word count and the
                        // current time, and the buttons appear.
                        lastTitle = itemTitle;
                        lastWordsAmount = result.getContent().length();
                        result.initTimeForNow();
                        endIndex = result.getContent().length();
                        showOperaButton = true;
                    }
                    //生成错误
                    else if (alreadyError) {
                        lastTitle = "请稍后重新创作";
                        result.replaceContent("服务器提出了一个问题，暂时无响应～");
                        result.notNormal();
                        endIndex = result.getContent().length();
                        showOperaButton = false;
                    }
                    //等待追加
                    else {
                        Log.v("TAG", "Timer任务 => 等待追加...");
                        return;
                    }
                    // Only this task is cancelled; the Timer itself stays open for the next start.
                    cancel();
                    timerIsNotRunning = true;
                    //触发生成结束监听器
                    final CreativeResultBean params = alreadyError ? null : result;
                    activity.runOnUiThread(() -> {
                        //刷新最后一项
                        notifyItemChanged(contentList.size() - 1);
                        //触发监听器
                        if (onDisplayListener != null) {
                            onDisplayListener.onEnd(params);
                        }
                    });
                }
                else {
                    //计算显示长度
                    endIndex += displayLenPer;
                    //防止越界
                    if (sum < endIndex) {
                        endIndex = sum;
                    }
                    //触发部分结束监听器
                    activity.runOnUiThread(() -> {
                        //刷新最后一项
                        notifyItemChanged(contentList.size() - 1);
                        //触发监听器
                        if (onDisplayListener != null) {
                            onDisplayListener.onPartEnd();
                        }
                    });
                }
                Log.v("TAG", "Timer任务 => 本次: " + endIndex);
            }
        },0L, period);
    }

    //释放计时器
    public void release() {
        // Ends the timer thread with the screen. A reply arriving later is not typed out, because
        // start returns while nothing is prepared.
        timer.cancel();
        notPrepared = true;
    }

    //显示监听器
    public interface OnDisplayListener {
        //显示结束
        void onEnd(@Nullable CreativeResultBean resultBean);
        //部分字符串显示结束
        void onPartEnd();
    }

    @Override
    public void onBindViewHolder(@NonNull CreativeResultViewHolder holder, int position) {
        //获取指定数据
        final CreativeResultBean bean = contentList.get(position);
        //赋值
        if (position >= getItemCount() - 1) {
            //最后一项（按钮、结果）
            holder.tvTitle.setText(lastTitle);
            // A zero count, as while thinking or generating, leaves the count blank.
            if (lastWordsAmount > 0) {
                holder.tvWordsAmount.setText(lastWordsAmount + "字");
            }
            else {
                holder.tvWordsAmount.setText("");
            }
            holder.tvTime.setText(bean.getTime());
            // The timer thread may shorten the content (an error replaces it) before it updates
            // endIndex, so the shown part is cut from a copy, at most at the copy's length.
            final String content = bean.getContent().toString();
            holder.tvContent.setText(content.substring(0, Math.min(endIndex, content.length())));
            //复制
            holder.llCopyResult.setOnClickListener(v -> {
                //复制结果到剪切板
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The full content is copied, including any part not typed out yet.
                ClipData clip = ClipData.newPlainText("AI_Write", bean.getContent().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, "已复制", Toast.LENGTH_SHORT).show();
            });
            //点赞、点踩
            holder.llLike.setOnClickListener(v -> feedbackDialog.showLike());
            holder.llNotLike.setOnClickListener(v -> feedbackDialog.showNotLike());
        }
        else {
            // Earlier rows show their whole content. Their click handlers are cleared so that a
            // recycled holder from the last row does not keep the copy and feedback actions.
            final StringBuilder content = bean.getContent();
            //除最后一项（仅结果）
            holder.tvTitle.setText(itemTitle);
            // Rows marked abnormal by an error hide their count and time.
            if (bean.isNormal()) {
                holder.tvWordsAmount.setText(content.length() + "字");
                holder.tvTime.setText(bean.getTime());
            }
            else {
                holder.tvWordsAmount.setText("");
                holder.tvTime.setText("");
            }
            holder.tvContent.setText(content);
            holder.llCopyResult.setOnClickListener(null);
            holder.llLike.setOnClickListener(null);
            holder.llNotLike.setOnClickListener(null);
        }
        // The shared flag sets button visibility on every row bound, not only on the last.
        int visibility = showOperaButton ? View.VISIBLE : View.GONE;
        holder.llCopyResult.setVisibility(visibility);
        holder.llLike.setVisibility(visibility);
        holder.llNotLike.setVisibility(visibility);
    }

    @NonNull
    @Override
    public CreativeResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the parent does not apply layout parameters to the row's
        // root view.
        final View rootView = View.inflate(activity, R.layout.listitem_creative_content, null);
        final CreativeResultViewHolder contentViewHolder = new CreativeResultViewHolder(rootView);
        contentViewHolder.tvTitle = rootView.findViewById(R.id.tv_title);
        contentViewHolder.tvWordsAmount = rootView.findViewById(R.id.tv_wordsAmount);
        contentViewHolder.tvTime = rootView.findViewById(R.id.tv_time);
        contentViewHolder.tvContent = rootView.findViewById(R.id.tv_content);
        contentViewHolder.llCopyResult = rootView.findViewById(R.id.ll_copyResult);
        contentViewHolder.llLike = rootView.findViewById(R.id.ll_Like);
        contentViewHolder.llNotLike = rootView.findViewById(R.id.ll_notLike);
        return contentViewHolder;
    }

    /**
     * The view fields are filled in onCreateViewHolder after construction.
     */
    public static class CreativeResultViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvWordsAmount;
        private TextView tvTime;
        private TextView tvContent;
        private View llCopyResult;
        private View llLike;
        private View llNotLike;

        public CreativeResultViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
