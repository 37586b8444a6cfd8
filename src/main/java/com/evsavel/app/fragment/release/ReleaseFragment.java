/*
 * Screen for posting a picture item: the user enters a tag and a text, picks up to nine images,
 * and submits them. A tap on the grid checks storage permission, then opens a gallery picker; each
 * returned path is decoded and appended to the static list Bimp.tempSelectBitmap, after which the
 * grid adapter is notified. Submitting first creates a record from the two texts, then sends each
 * held image as Base64 along with the id returned for that record. The hosting activity is
 * finished after the callback for the last image, or at once when no image is held.
 */
package com.evsavel.app.fragment.release;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evsavel.app.Bimp;
import com.evsavel.app.GlideImageLoader;
import com.evsavel.app.R;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.adapter.release.SelImgGridAdapter;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.tframework.utils.ImageItem;
import com.evsavel.tframework.view.MyGridView;
import com.evsavel.tframework.view.MyProgressDialog;
import com.evsavel.tframework.view.ToastView;
import com.quanenor.api.ApiClient;
import com.quanenor.api.request.MantuAddRequest;
import com.quanenor.api.request.Mantu_imgAddRequest;
import com.quanenor.api.response.MantuAddResponse;
import com.quanenor.api.table.MantuTable;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 发表图文
 */
public class ReleaseFragment extends BaseShikuFragment
{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "type";
    /**
     * Request code that onActivityResult matches to read a "select_result" list of image paths.
     */
    private static final int REQUEST_IMAGE = 6;


    private String mParam1;
    private String mParam2;
    private String type;

    private OnFragmentInteractionListener mListener;
    SelImgGridAdapter adapter;
    private ArrayList<String> mSelectPath;
    private String  cityId;

    /**
     * The static flag is set on every construction, including when the system recreates the
     * fragment through this empty constructor.
     */
    public ReleaseFragment()
    {
        // Required empty public constructor
        PopActivity.gShowNavigationBar=false;

    }



    /**
     * The values go into the arguments Bundle rather than fields, so they survive recreation and
     * are read back in onCreate.
     */
    public static ReleaseFragment newInstance(String param1, String param2,String type)
    {
        ReleaseFragment fragment = new ReleaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor, and then the
        // three fields stay null.
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            type = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.layout_release,container, false);
        // Binding has to come before etAdTitle is used just below, since the field is null until
        // inject fills it.
        ButterKnife.inject(this,v);

        etAdTitle.requestFocus();
        mSelectPath = new ArrayList<>();
        // The picked-image list is static and outlives this screen, so it is emptied here or
        // images from an earlier visit would appear and be uploaded again.
        Bimp.tempSelectBitmap.clear();

        initUI();
        return v;
    }

    void initUI()
    {
        noScrollgridview.setSelector(new ColorDrawable(Color.WHITE));
        adapter = new SelImgGridAdapter(getActivity());
        adapter.update();
        noScrollgridview.setAdapter(adapter);
        // The permission is checked on every tap, because it can be revoked while the screen is
        // open.
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                //检查存储权限，未授权时先申请
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                {
                    Log.i("------", "需要授权 ");
                    // This returns true after the user has already denied the request once; in
                    // that case only a hint toast is shown and no new request is made.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    {
                        Log.i("------", "拒绝过了");
                        Toast.makeText(getActivity(), "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Log.i("------", "进行授权");
                        // Code 1 is the value onRequestPermissionsResult looks for before opening
                        // the picker.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }
                else
                {
                    Log.i("------", "不需要授权 ");
                    jumpPick();
                }
            }
        });
        initDelete();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults can be empty when the request is interrupted, hence the length test before
        // index 0.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("------", "同意授权");
                jumpPick();
            } else {
                Log.i("-----", "拒绝授权");
            }
        }
    }

    /**
     * Each pick may add at most 9 minus the images already held, e.g. 3 held allows 6 more and 9
     * held allows 0. The picker opens with nothing chosen, because the grid already holds the
     * earlier picks and each pick is added to them.
     */
    private void jumpPick() {
        //创建GalleryConfig
        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())
                .iHandlerCallBack(iHandlerCallBack)
                .provider("com.evsavel.app.provider")
                .pathList(new ArrayList<String>())
                .multiSelect(true)
                .multiSelect(true, 9-Bimp.tempSelectBitmap.size())
                .maxSize(9-Bimp.tempSelectBitmap.size())
                .crop(false)
                .crop(false, 1, 1, 200, 200)
                .isShowCamera(true)
                .filePath("/Gallery/Pictures")
                .build();
        // The picker opens from the host activity, and its results come back through
        // iHandlerCallBack.onSuccess.
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(getActivity());
    }

    /**
     * Deleting by index shifts later entries down; with three images, removing index 0 turns the
     * old index 2 into index 1.
     */
    private void initDelete(){
        if (adapter!=null){
            adapter.setOnDeleteImgListener(new SelImgGridAdapter.OnDeleteImgListener() {
                @Override
                public void deleteImage(int position) {
                    Bimp.tempSelectBitmap.remove(position);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Receives the picker's results; only onSuccess changes state, and the other callbacks just
     * log.
     */
    IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
        @Override
        public void onStart() {
            Log.i("====", "onStart: 开启");
        }

        @Override
        public void onSuccess(List<String> photoList) {
            Log.i("===", "onSuccess: 返回数据");
            mSelectPath= (ArrayList<String>) photoList;
            // New images are appended after those already held, so with 3 held and 6 returned the
            // list reaches 9.
            for (String p : photoList)
            {
                ImageItem takePhoto = new ImageItem();
                try {
                    // A path that cannot be decoded is skipped, so no entry without a bitmap is
                    // added.
                    takePhoto.setBitmap(Bimp.revitionImageSize(p));
                } catch (Exception e) {
                    continue;
                }
                Bimp.tempSelectBitmap.add(takePhoto);
            }
            // The adapter is notified once, after all paths have been handled.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
            Log.i("==", "onCancel: 取消");
        }

        @Override
        public void onFinish() {
            Log.i("==", "onFinish: 结束");
        }

        @Override
        public void onError() {
            Log.i("===", "onError: 出错");
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, since the views are discarded with the view hierarchy
        // while the fragment object may live on.
        ButterKnife.reset(this);
    }



    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @InjectView(R.id.edt_content)         EditText              edtContent;
    @InjectView(R.id.ll_release)          LinearLayout          llRelease;
    /**
     * Needs a non-blank tag; otherwise a toast is shown and nothing is sent. The record is built
     * with its title from edtContent and its tags from etAdTitle, each trimmed. The progress
     * dialog stays up until the last image's upload callback or, when no image is held, until the
     * record is created.
     */
    @OnClick(R.id.ll_release)
    public void clickRelease() {
        if(TextUtils.isEmpty(etAdTitle.getText().toString().trim()))
        {
            ToastView.showMessage(getActivity(), "请输入漫图标签");
        }
        else {
            myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
            myProgressDialog.show();
            MantuAddRequest mantuAddRequest = new MantuAddRequest();
            mantuAddRequest.mantu = new MantuTable();
            mantuAddRequest.mantu.title = edtContent.getText().toString().trim();
            mantuAddRequest.mantu.tags = etAdTitle.getText().toString().trim();
            apiClient.doMantuAdd(mantuAddRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {
                    // The reply can arrive after the user has left, so nothing is touched unless
                    // the activity is still alive.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        MantuAddResponse response = MantuAddResponse.getInstance().fromJson(object);
                        if (Bimp.tempSelectBitmap.size() != 0) {
                            final Mantu_imgAddRequest mantuImgAddRequest = Mantu_imgAddRequest.getInstance();
                            for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
                                final int position = i;
                                mantuImgAddRequest.img = bitmapToBase64(Bimp.tempSelectBitmap.get(i).getBitmap());
                                // response.data holds the id of the new record and links each
                                // image to it.
                                mantuImgAddRequest.mantu_id = response.data;
                                Log.e("-------->", response.data);
                                apiClient.doMantu_imgAdd(mantuImgAddRequest, new ApiClient.OnSuccessListener() {
                                    @Override
                                    public void callback(JSONObject object) {
                                        if (getActivity() != null && !getActivity().isFinishing()) {
                                            //最后一张图片上传完成后关闭页面
                                            if (position == Bimp.tempSelectBitmap.size() - 1) {
                                                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                                    myProgressDialog.dismiss();
                                                }
                                                ToastView.showMessage(getActivity(), "发布成功");
                                                getActivity().finish();
                                            }
                                        }
                                    }
                                });
                            }
                        } else {
                            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                myProgressDialog.dismiss();
                            }
                            ToastView.showMessage(getActivity(), "发布成功");
                            getActivity().finish();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Handles a second way of receiving picked paths and decodes them the same way onSuccess
        // does, skipping any path that cannot be decoded.
        switch (requestCode)
        {
            case REQUEST_IMAGE:
                if (resultCode == Activity.RESULT_OK)
                {
                    //返回数据
                    mSelectPath=data.getStringArrayListExtra("select_result");
                    for (String p : mSelectPath) {
                        ImageItem takePhoto = new ImageItem();
                        try {
                            takePhoto.setBitmap(Bimp.revitionImageSize(p));
                        } catch (Exception e) {
                            continue;
                        }

                        Bimp.tempSelectBitmap.add(takePhoto);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }

        // super runs for every request code, including REQUEST_IMAGE.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * bitmap转为base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public interface OnFragmentInteractionListener
    {

    }
    @OnClick(R.id.iv_back)
    public void back()
    {
        // Finishes the hosting activity rather than popping this fragment, so the whole screen
        // closes.
        getActivity().finish();
    }
    @InjectView(R.id.iv_back)             ImageView             ivBack;
    @InjectView(R.id.et_ad_title)         EditText              etAdTitle;
    @InjectView(R.id.noScrollgridview)    MyGridView            noScrollgridview;
    @InjectView(R.id.product_detail_top_layout)
    RelativeLayout                                            productDetailTopLayout;
    @InjectView(R.id.top_menu_text_title) TextView            topMenuTextTitle;
    @InjectView(R.id.toprightbtn)         TextView            toprightbtn;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the type argument read in onCreate when the fragment is destroyed.
        type=null;
    }
}
