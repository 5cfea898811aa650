/*
 * Feedback form where the user writes feedback and a contact, picks a category, attaches up to
 * three images and submits. The text and contact go to ServerApi.commitSuggestion, and the screen
 * closes only in the success callback. Images are decoded into Bitmaps held in imags, and each
 * addition hands the whole list to imgAdapter again. Adding an image runs a chain: the count
 * check, then checkPermission, then either openGallery straight away or a permission dialog whose
 * result comes back through onRequestPermissionsResult, which opens the gallery.
 */
package com.ai.dog.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.dog.R;
import com.ai.dog.adapter.SuggestImgAdapter;
import com.ai.dog.adapter.SuggestTypeAdapter;
import com.ai.dog.base.BaseActivity;
import com.ai.dog.dialog.PermissionDialog;
import com.ai.dog.net.ServerApi;
import com.ai.dog.net.interceptors.OnResponseListener;
import com.ai.dog.utils.ToastUtil;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SuggestionActivity extends BaseActivity {
    /**
     * Category labels, placed in this order in a three-column grid, so they fill a row of three
     * and then a row of two.
     */
    private final String TYPEONE = "功能缺陷";
    private final String TYPETWO = "操作改进";
    private final String TYPETHREE = "界面美观";
    private final String TYPEFOUR = "增加功能";
    private final String TYPEFIVE = "其他";

    /**
     * Request codes that tell the two image picker results apart in onActivityResult: 100 is the
     * Matisse album and 888 is the system gallery.
     */
    private final int REQUEST_CODE_CHOOSE = 100;
    private final int OPEN_GALLERY_REQUEST_CODE = 888;
    private View mSubmit;
    private View mAdd;
    private EditText mContactEdit;
    private EditText mFeedbackEdit;
    private RecyclerView mRvType;
    private RecyclerView mRvImg;
    private TextView mCharactNums;
    private View mHeadView;
    private TextView mTvTitle;

    /**
     * Decoded images chosen so far. The add-button check and the album loop keep the count at
     * three or fewer, and the list is passed to imgAdapter after each change.
     */
    private List<Bitmap> imags = new ArrayList<>();

    private SuggestImgAdapter imgAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void initViews() {
        configStatusBar(getWindow().getDecorView(),true);
        mHeadView = findViewById(R.id.ll_head);
        mTvTitle = mHeadView.findViewById(R.id.tv_title);
        mSubmit = findViewById(R.id.tv_submit);
        mAdd = findViewById(R.id.img_add);
        mContactEdit = findViewById(R.id.editText_contact);
        mFeedbackEdit = findViewById(R.id.editText);
        mRvType = findViewById(R.id.rv_type);
        mRvImg = findViewById(R.id.rv_img);
        mCharactNums = findViewById(R.id.tv_character_num);
        mTvTitle.setText("意见反馈");
        mHeadView.setBackgroundColor(Color.WHITE);
        initRv();
        initListener();
    }

    private void initListener() {
        mHeadView.findViewById(R.id.rl_titleBack).setOnClickListener(view -> finish());
        mFeedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /**
                 * start：首次从文本中提取出的串的首字符的位置的值(位置值从 0 开始)；
                 * count：被提取出的串的长度的值；
                 * after：每次输入被替换的串的长度的值；
                 * s：改变前e对象的值；
                 * */
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /**
                 * start：首次改变后的文本中提取出的串的首字符的位置的值(位置值从 0 开始)；
                 * before：改变前被从源文本中提取出的串的长度；
                 * count：最后一次输入结束后修改的或新添加的文本的长度；
                 * */
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length and turns red past 400: 400 characters stays
                // grey and 401 turns red. Submitting does not check the length.
                int length = s.length();
                mCharactNums.setText(String.valueOf(length));
                if (length>400){
                    mCharactNums.setTextColor(Color.RED);
                }else {
                    mCharactNums.setTextColor(Color.parseColor("#ff666666"));
                }
            }
        });
        mAdd.setOnClickListener(view -> {
            // At three images the picker does not open; with two, one more gallery pick brings the
            // total to three.
            if (imags.size()>=3){
                ToastUtil.showToast(this,"最多只可添加3张图片哦");
                return;
            }
            // Without both storage permissions the tap stops here; the gallery opens later from
            // onRequestPermissionsResult if the user grants them.
            if(!checkPermission()) return;
            openGallery();
        });
        mSubmit.setOnClickListener(view -> {
            String feedbackStr = mFeedbackEdit.getText().toString();
            String contactStr = mContactEdit.getText().toString();

            // Both fields are required, but text made only of spaces passes. The trimmed feedback
            // text is sent with the contact.
            if (feedbackStr.isEmpty() || contactStr.isEmpty()){
                ToastUtil.showToast(this,"必填项未填写");
            }else {
                ServerApi.commitSuggestion(feedbackStr.trim(), contactStr, new OnResponseListener() {
                    @Override
                    public void onSuccess(Object object) {
                        // The thanks and finish() wait for the server to have taken the feedback.
                        ToastUtil.showToast(SuggestionActivity.this,"提交成功！非常感谢您的意见反馈，我们会及时查阅改进！");
                        finish();
                    }

                    @Override
                    public void onError(String code, String msg, String detail) {
                        // The form stays open with what was typed, so it can be sent again.
                        ToastUtil.showToast(SuggestionActivity.this, msg);
                    }
                });
            }
        });
    }

    private void initRv() {
        List<String> list = new ArrayList<>();
        list.add(TYPEONE);
        list.add(TYPETWO);
        list.add(TYPETHREE);
        list.add(TYPEFOUR);
        list.add(TYPEFIVE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        SuggestTypeAdapter adapter = new SuggestTypeAdapter(this, list);
        mRvType.setLayoutManager(layoutManager);
        mRvType.setAdapter(adapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        imgAdapter = new SuggestImgAdapter(this);
        mRvImg.setLayoutManager(layoutManager2);
        mRvImg.setAdapter(imgAdapter);
    }

    /**
     * Configures a Matisse album picker for up to three images, with no numbered selection, a 0.85
     * thumbnail scale and Glide loading. Its result comes back under REQUEST_CODE_CHOOSE.
     */
    private void openAlbum() {
        SelectionCreator selectionCreator = Matisse.from(this).choose(MimeType.ofImage());
        SelectionSpec selectionSpec = SelectionSpec.getInstance();
        selectionSpec.countable = false;
        selectionCreator.maxSelectable(3);
        selectionSpec.orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        selectionCreator.thumbnailScale(0.85f);
        selectionSpec.imageEngine = new GlideEngine();
        selectionCreator.forResult(REQUEST_CODE_CHOOSE);
    }

    private void openGallery() {
        // ACTION_PICK over external image content returns a single image URI, which
        // onActivityResult reads from data.getData().
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, OPEN_GALLERY_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result intent there is nothing to read, so both branches are skipped.
        if (data == null) return;

        if (requestCode == REQUEST_CODE_CHOOSE) {

            // Matisse returns the chosen URIs under this extra. The loop stops once imags holds
            // three, so with two already attached and three chosen, only the first is decoded.
            List<Uri> mSelected = data.getParcelableArrayListExtra("extra_result_selection");
            try {
                for (int i = 0; i < mSelected.size(); i++) {
                    if (imags.size()==3) break;
                    Uri imgUri = mSelected.get(i);
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                            getContentResolver(), imgUri);
                    // Content that is not an image decodes to null and is skipped.
                    if (bitmap != null) imags.add(bitmap);
                }
                if (imgAdapter!=null){
                    imgAdapter.setImags(imags);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (requestCode == OPEN_GALLERY_REQUEST_CODE) {
            Uri uri = data.getData();
            Bitmap bitmap = null;
            // The image is decoded at full size straight from the picked content URI; the stream
            // is closed after.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
                // Content that is not an image decodes to null and is skipped.
                if (bitmap != null) imags.add(bitmap);
                if (imgAdapter!=null){
                    imgAdapter.setImags(imags);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only if both read and write storage are already granted. Otherwise it builds a
     * PermissionDialog whose confirm button requests the full permissions array with request code
     * 0, and returns false at once, before any answer.
     */
    private boolean checkPermission() {
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        new PermissionDialog(this, new PermissionDialog.TipListener() {
            @Override
            public void clickSure() {
                SuggestionActivity.this.requestPermissions(permissions, 0);
            }

            @Override
            public void clickCancel() {
            }
        });
        return false;
    }

    /**
     * Requested together from the dialog. Besides storage the array includes CAMERA, which
     * checkPermission itself does not test.
     */
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0, from the dialog, is handled, and only grantResults[0], the
        // read-storage result, decides. If it is denied, a toast is shown and nothing opens. An
        // empty permissions array skips the check and opens the gallery.
        switch (requestCode) {
            case 0:
                if (permissions.length != 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "获取手机状态权限失败，请允许权限后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                openGallery();
                break;
            default:
                break;
        }
    }

}
