/*
 * Drives one generation run and shows it, or shows a stored result read-only. onCreate picks the
 * mode from the history extra. In the live mode, each generate call disables the regenerate
 * button, resets the adapter and starts a chat request. The XingHuoApiUtils callback then feeds
 * the reply or an error to the adapter, and the adapter's onEnd re-enables the button and stores a
 * successful result on a background thread. onDestroy releases the adapter and the SDK helper.
 */
package com.ai.dog.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.dog.R;
import com.ai.dog.adapter.CreativeResultAdapter;
import com.ai.dog.bean.CreativeHistoryBean;
import com.ai.dog.bean.CreativeResultBean;
import com.ai.dog.bean.TypeBean;
import com.ai.dog.db.AiWriteDatabase;
import com.ai.dog.utils.DataUtils;
import com.ai.dog.utils.XingHuoApiUtils;

/**
 * Results of one writing type. With extra "history" it shows that saved result. Otherwise it sends
 * extra "prompt" (for type "type_id") through XingHuoApiUtils, shows the reply typed out by
 * CreativeResultAdapter and saves each finished reply to the history. "重新创作" asks again.
 */
public class CreativeResultsActivity extends AppCompatActivity {

    private CreativeResultAdapter adapter;
    private XingHuoApiUtils xingHuoApiUtils;
    private int typeId;
    private String prompt;
    private View tvRegenerate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creative_results);
        CreativeHistoryBean history = (CreativeHistoryBean) getIntent().getSerializableExtra("history");
        // A stored result carries its own type; otherwise a missing type_id becomes -1.
        typeId = history != null ? history.typeId : getIntent().getIntExtra("type_id", -1);
        TypeBean type = DataUtils.getType(typeId);
        // An unknown type leaves the title empty instead of failing.
        String typeName = type == null ? "" : type.name;

        View ll_head = findViewById(R.id.ll_head);
        ll_head.findViewById(R.id.rl_titleBack).setOnClickListener(view -> finish());
        ((TextView) ll_head.findViewById(R.id.tv_title)).setText(typeName);

        RecyclerView rvResults = findViewById(R.id.rv_results);
        adapter = new CreativeResultAdapter(this, typeName + "-创作结果");
        rvResults.setAdapter(adapter);
        tvRegenerate = findViewById(R.id.tv_regenerate);
        // The history mode returns before xingHuoApiUtils is created, which is why onDestroy
        // checks it for null.
        if (history != null) {
            adapter.addHistory(history);
            tvRegenerate.setVisibility(View.GONE);
            return;
        }

        prompt = getIntent().getStringExtra("prompt");
        adapter.setOnDisplayListener(new CreativeResultAdapter.OnDisplayListener() {
            @Override
            public void onEnd(@Nullable CreativeResultBean resultBean) {
                tvRegenerate.setEnabled(true);
                // null means the generation failed: nothing to save.
                if (resultBean != null) {
                    saveHistory(resultBean);
                }
            }

            @Override
            public void onPartEnd() {
                rvResults.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
        // One callback per reply: 0 with the whole text, otherwise an error.
        xingHuoApiUtils = new XingHuoApiUtils(this, (status, error, msg) -> {
            if (status == 0) {
                // The reply arrives whole, so start and end are called back to back for it.
                adapter.start(msg);
                adapter.end();
            } else {
                adapter.error();
            }
        });
        tvRegenerate.setOnClickListener(view -> generate());
        generate();
    }

    private void generate() {
        // The button stays disabled until the adapter reports onEnd, which keeps a second request
        // from being started from it meanwhile.
        tvRegenerate.setEnabled(false);
        adapter.prepare();
        xingHuoApiUtils.startChat(prompt);
    }

    private void saveHistory(CreativeResultBean resultBean) {
        CreativeHistoryBean bean = new CreativeHistoryBean();
        bean.typeId = typeId;
        bean.content = resultBean.getContent().toString();
        bean.time = resultBean.getTime();
        // The insert runs on a new thread to keep database work off the main thread.
        new Thread(() -> AiWriteDatabase.Companion.getDatabase(getApplicationContext())
                .creativeHistoryDao().insert(bean)).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.release();
        if (xingHuoApiUtils != null) {
            xingHuoApiUtils.unInitSDK();
        }
    }
}
