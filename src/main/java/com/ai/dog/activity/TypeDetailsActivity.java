package com.ai.dog.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.dog.R;
import com.ai.dog.adapter.TypeDetailsAdapter;
import com.ai.dog.bean.CustomMarkBean;
import com.ai.dog.bean.TypeBean;
import com.ai.dog.utils.DataUtils;
import com.ai.dog.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Form of one writing type (extra "type_id"). "开始创作" checks the form through TypeDetailsAdapter
 * and opens CreativeResultsActivity with the prompt built from the answers. Text typed for a
 * "自定义" choice is kept and offered as a choice the next time.
 */
public class TypeDetailsActivity extends AppCompatActivity {

    private TypeBean type;
    private TypeDetailsAdapter adapter;
    private SharedPreferences customMarkSp;
    private int exampleIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = DataUtils.getType(getIntent().getIntExtra("type_id", -1));
        if (type == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_type_details);
        View ll_head = findViewById(R.id.ll_head);
        ll_head.findViewById(R.id.rl_titleBack).setOnClickListener(view -> finish());
        ((TextView) ll_head.findViewById(R.id.tv_title)).setText(type.name);

        customMarkSp = getSharedPreferences("write_custom_mark", Context.MODE_PRIVATE);
        adapter = new TypeDetailsAdapter(this, type);
        adapter.setCustomMark(loadCustomMarks());
        ((RecyclerView) findViewById(R.id.rv_attrs)).setAdapter(adapter);

        View tvExample = findViewById(R.id.tv_example);
        tvExample.setVisibility(type.examples.length > 0 ? View.VISIBLE : View.GONE);
        // Each tap fills the next example, starting again after the last.
        tvExample.setOnClickListener(view -> adapter.fillExample(exampleIndex++ % type.examples.length));
        findViewById(R.id.tv_generate).setOnClickListener(view -> generate());
    }

    private void generate() {
        TypeDetailsAdapter.AttrMapResult result = adapter.getAttrMap();
        if (result.errMessage != null) {
            ToastUtil.showToast(this, result.errMessage);
            return;
        }
        saveCustomMarks(result.customMap);
        // The answers go in the order of the form.
        StringBuilder prompt = new StringBuilder("请按以下要求完成“" + type.name + "”。");
        for (TypeBean.Attr attr : type.attrs) {
            prompt.append(attr.title).append("：").append(result.attrMap.get(attr.title)).append("；");
        }
        Intent intent = new Intent(this, CreativeResultsActivity.class);
        intent.putExtra("type_id", type.id);
        intent.putExtra("prompt", prompt.toString());
        startActivity(intent);
    }

    private String customMarkKey(String attrTitle) {
        return type.id + "_" + attrTitle;
    }

    private List<CustomMarkBean> loadCustomMarks() {
        List<CustomMarkBean> list = new ArrayList<>();
        for (TypeBean.Attr attr : type.attrs) {
            String marks = customMarkSp.getString(customMarkKey(attr.title), null);
            if (marks != null) {
                list.add(new CustomMarkBean(attr.title, marks));
            }
        }
        return list;
    }

    private void saveCustomMarks(Map<String, String> customMap) {
        if (customMap.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = customMarkSp.edit();
        for (Map.Entry<String, String> entry : customMap.entrySet()) {
            // Commas separate the stored marks, so a comma typed in a mark is kept as "，".
            String mark = entry.getValue().replace(",", "，");
            String marks = customMarkSp.getString(customMarkKey(entry.getKey()), null);
            if (marks == null) {
                editor.putString(customMarkKey(entry.getKey()), mark);
            } else if (!Arrays.asList(marks.split(",")).contains(mark)) {
                editor.putString(customMarkKey(entry.getKey()), marks + "," + mark);
            }
        }
        // Shown from the next visit on, so the choices made now stay as they are.
        editor.apply();
    }
}
