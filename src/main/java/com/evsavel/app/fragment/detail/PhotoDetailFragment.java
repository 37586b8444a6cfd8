/*
 * Shows one entry fetched by the id in mParam2: the author's avatar and name, a title, comment and
 * favourite counts, and its picture or pictures. It also offers actions to favourite, comment on,
 * share, or save those pictures to the gallery. onResume requests the detail behind a progress
 * dialog; callback wraps the JSON in a MantuDetailResponse, and initUI picks one of three layouts:
 * nothing, a single picture in a small or zoomable view chosen by its height, or a list. The
 * response stays in mantuDetailResponse and is read later by showDialog, initSavePhoto and
 * clickComment, so those need a response to have arrived. myProgressDialog, inherited from the
 * base class, is shared: each request or save replaces it, and every closing path dismisses
 * whichever instance is current.
 */
package com.evsavel.app.fragment.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evsavel.app.R;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.adapter.diffusephoto.LVPhotoDetailAdapter;
import com.evsavel.app.controller.UserController;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.app.fragment.dialog.DialogActivity;
import com.evsavel.app.fragment.look.ShareDialogF;
import com.evsavel.app.fragment.user.UserLoginFragment;
import com.evsavel.tframework.utils.Utils;
import com.evsavel.tframework.view.MyListView2;
import com.evsavel.tframework.view.MyProgressDialog;
import com.evsavel.tframework.view.ToastView;
import com.quanenor.api.ApiClient;
import com.quanenor.api.request.MantuDetailRequest;
import com.quanenor.api.request.MantuFavsRequest;
import com.quanenor.api.response.MantuDetailResponse;
import com.quanenor.api.table.Mantu_imgTable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

/**
 * Implements OnSuccessListener so the fragment itself receives the detail response through
 * callback; the favourite request uses its own anonymous listener instead.
 */
public class PhotoDetailFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @InjectView(R.id.iv_back)
    LinearLayout ivBack;
    @InjectView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @InjectView(R.id.tv_user_name)
    TextView tvUserName;
    @InjectView(R.id.toprightbtn)
    ImageView toprightbtn;
    @InjectView(R.id.pv_man_pic)
    PhotoView pvManPic;
    @InjectView(R.id.ll_msg)
    LinearLayout llMsg;
    @InjectView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @InjectView(R.id.tv_msg_nums)
    TextView tvMsgNums;
    @InjectView(R.id.tv_favs_nums)
    TextView tvFavsNums;
    @InjectView(R.id.ll_favs)
    LinearLayout llFavs;
    @InjectView(R.id.rv_photo)
    MyListView2 rvPhoto;
    @InjectView(R.id.iv_favs)
    ImageView ivFavs;
    @InjectView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @InjectView(R.id.sv_big_view)
    ScrollView svBigView;
    @InjectView(R.id.iv_small_pic)
    ImageView ivSmallPic;
    @InjectView(R.id.sv_small_view)
    ScrollView svSmallView;
    @InjectView(R.id.sv_more_rv)
    ScrollView svMoreRv;
    /**
     * mParam2 is the entry id sent by both the detail request and the favourite request.
     */
    private String mParam1;
    private String mParam2;

    Dialog dialog;
    /**
     * The adapter is built over mantuImgTables; initUI refills that same list in place and then
     * notifies. The list instance must therefore never be replaced.
     */
    LVPhotoDetailAdapter photoDetailAdapter;

    MantuDetailRequest mantuDetailRequest;
    MantuDetailResponse mantuDetailResponse;
    ArrayList<Mantu_imgTable> mantuImgTables;

    ShareDialogF mShareDialogF;

    /**
     * Collects bitmaps during a multi-picture save. It is created in onCreateView, cleared at the
     * start of each save, and its size is compared with img_list to detect when every load has
     * finished.
     */
    List<Bitmap> bitmapList;

    /**
     * Clears the static PopActivity.gShowNavigationBar as soon as an instance is built, before the
     * fragment is shown. param2 becomes the entry id.
     */
    public static PhotoDetailFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = false;
        PhotoDetailFragment fragment = new PhotoDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public PhotoDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_manhua_photo_detail_fragemnt, container, false);
        // Views must be bound before initData, because initData sets the adapter on rvPhoto.
        ButterKnife.inject(this, v);
        initData();
        bitmapList = new ArrayList<>();
        return v;
    }

    boolean mNeedRefresh = true;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from DialogActivity. Each time it opens a new
        // progress dialog and fetches again, so the counts shown are redrawn from the latest
        // response.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        mantuDetailRequest = new MantuDetailRequest();
        mantuDetailRequest.id = mParam2;
        apiClient.doMantuDetail(mantuDetailRequest, this);
    }

    private void initData() {
        mantuImgTables = new ArrayList<>();
        photoDetailAdapter = new LVPhotoDetailAdapter(getActivity(),mantuImgTables);
        rvPhoto.setAdapter(photoDetailAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    /**
     * Text fields are overwritten only when the value is non-empty, so otherwise the layout's own
     * text remains. The two counts fall back to "0" instead.
     */
    private void initUI(final MantuDetailResponse mantuDetailResponse) {
        //显示头像
        Utils.getImage(getActivity(), ivUserHead, mantuDetailResponse.data.info.uimg);

        if (!TextUtils.isEmpty(mantuDetailResponse.data.info.uname) && !mantuDetailResponse.data.info.uname.equals("")) {
            tvUserName.setText(mantuDetailResponse.data.info.uname);
        }
        if (!TextUtils.isEmpty(mantuDetailResponse.data.info.title) && !mantuDetailResponse.data.info.title.equals("")) {
            tvCommentContent.setText(mantuDetailResponse.data.info.title);
        }
        if (!TextUtils.isEmpty(mantuDetailResponse.data.info.comments) && !mantuDetailResponse.data.info.comments.equals("")) {
            tvMsgNums.setText(mantuDetailResponse.data.info.comments);
        }else {
            tvMsgNums.setText("0");
        }
        //1已赞
        if (!TextUtils.isEmpty(mantuDetailResponse.data.info.is_favs) && !mantuDetailResponse.data.info.is_favs.equals("")){
            if (!mantuDetailResponse.data.info.is_favs.equals("1")){
                ivFavs.setBackgroundResource(R.drawable.icon_favs);
                tvFavsNums.setTextColor(getActivity().getResources().getColor(R.color.text_color));
            }else {
                ivFavs.setBackgroundResource(R.drawable.icon_favs_selected);
                tvFavsNums.setTextColor(getActivity().getResources().getColor(R.color.bg_Main));
            }
        }else {
            ivFavs.setBackgroundResource(R.drawable.icon_favs);
            tvFavsNums.setTextColor(getActivity().getResources().getColor(R.color.text_color));
        }
        // The "0" fallback matters: initFavs later parses this text as an integer.
        if (!TextUtils.isEmpty(mantuDetailResponse.data.info.favs) && !mantuDetailResponse.data.info.favs.equals("")) {
            tvFavsNums.setText(mantuDetailResponse.data.info.favs);
        }else {
            tvFavsNums.setText("0");
        }

        // The branch order decides the layout. If info.img and img_list are both empty, all three
        // containers are hidden. If only img_list is empty, the single picture comes from
        // info.img. One list item means that item's img; two or more means the list view. The
        // single-picture paths close the progress dialog only after Glide answers.
        if ((TextUtils.isEmpty(mantuDetailResponse.data.info.img) || mantuDetailResponse.data.info.img.equals("")) && (mantuDetailResponse.data.img_list == null || mantuDetailResponse.data.img_list.size() == 0)) {
            //没数据
            if (myProgressDialog != null && myProgressDialog.isShowing()){
                myProgressDialog.dismiss();
            }
            svBigView.setVisibility(View.GONE);
            svSmallView.setVisibility(View.GONE);
            svMoreRv.setVisibility(View.GONE);
        } else if (mantuDetailResponse.data.img_list == null || mantuDetailResponse.data.img_list.size() == 0){
            //单张
            final String url = mantuDetailResponse.data.info.img;
            // The bitmap is loaded here only to measure its height; Utils.getImage then loads the
            // same url into whichever view was chosen.
            Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (myProgressDialog != null && myProgressDialog.isShowing()){
                        myProgressDialog.dismiss();
                    }
                    //屏幕高度 > 图片高度，则放上面
                    if ((bitmap.getHeight() + 150 + rlBottom.getHeight() < Utils.getWindowHeight(getActivity())) ){
                        svSmallView.setVisibility(View.VISIBLE);
                        Utils.getImage(getActivity(), ivSmallPic, url);
                        svBigView.setVisibility(View.GONE);
                        svMoreRv.setVisibility(View.GONE);
                    }else {
                        svBigView.setVisibility(View.VISIBLE);
                        Utils.getImage(getActivity(), pvManPic, url);
                        svSmallView.setVisibility(View.GONE);
                        svMoreRv.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    if (myProgressDialog != null && myProgressDialog.isShowing()){
                        myProgressDialog.dismiss();
                    }
                }
            });
        } else if (mantuDetailResponse.data.img_list.size() == 1){
            //单张
            final String url = mantuDetailResponse.data.img_list.get(0).img;
            Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (myProgressDialog != null && myProgressDialog.isShowing()){
                        myProgressDialog.dismiss();
                    }
                    //屏幕高度 > 图片高度，则放上面
                    if ((bitmap.getHeight() + 150 + rlBottom.getHeight() < Utils.getWindowHeight(getActivity()))){
                        svSmallView.setVisibility(View.VISIBLE);
                        Utils.getImage(getActivity(), ivSmallPic, url);
                        svBigView.setVisibility(View.GONE);
                        svMoreRv.setVisibility(View.GONE);
                    }else {
                        svBigView.setVisibility(View.VISIBLE);
                        Utils.getImage(getActivity(), pvManPic, url);
                        svSmallView.setVisibility(View.GONE);
                        svMoreRv.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    if (myProgressDialog != null && myProgressDialog.isShowing()){
                        myProgressDialog.dismiss();
                    }
                }
            });
        } else {
            //多张
            if (myProgressDialog != null && myProgressDialog.isShowing()){
                myProgressDialog.dismiss();
            }
            svBigView.setVisibility(View.GONE);
            svSmallView.setVisibility(View.GONE);
            svMoreRv.setVisibility(View.VISIBLE);

            //设置列表
            mantuImgTables.clear();
            mantuImgTables.addAll(mantuDetailResponse.data.img_list);
            photoDetailAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        getActivity().finish();
    }

    /**
     * Opens a full-width dialog anchored to the bottom of the screen. Save is shown under the
     * exact opposite of initUI's no-data test, so it appears only when info.img or img_list has
     * content. This reads mantuDetailResponse, so it needs a loaded response.
     */
    private void showDialog() {
        dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(R.layout.photodetaildialog);
        dialog.show();
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        TextView save = (TextView) dialog.findViewById(R.id.save);

        //判断图片是否存在
        if ((!TextUtils.isEmpty(mantuDetailResponse.data.info.img) && !mantuDetailResponse.data.info.img.equals("")) ||
                (mantuDetailResponse.data.img_list != null && mantuDetailResponse.data.img_list.size() != 0)) {
            //存在
            save.setVisibility(View.VISIBLE);
        } else {
            //不存在
            save.setVisibility(View.GONE);
        }
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                initSavePhoto();
            }
        });

        TextView share = (TextView) dialog.findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The menu is closed before sharing, and one ShareDialogF instance is reused
                // across clicks.
                if (dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                if (mShareDialogF == null) {
                    mShareDialogF = new ShareDialogF();
                }
                mShareDialogF.show(getActivity().getFragmentManager(), "SHARE_DIALOG");
            }
        });
    }

    /**
     * Single versus multi is decided by img_list alone; an empty or null list means the single
     * picture is taken from info.img.
     */
    private void initSavePhoto() {
        //判断多图还是单图
        if (mantuDetailResponse.data.img_list == null || mantuDetailResponse.data.img_list.size() == 0 ){
            myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
            myProgressDialog.show();
            //单图
            final String url = mantuDetailResponse.data.info.img;
            Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    saveImage(getActivity(),resource);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    saveFailed();
                }
            });
        } else {
            myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
            myProgressDialog.show();
            //多图
            bitmapList.clear();
            // Starts one Glide load per url without waiting. Bitmaps are appended as each load
            // completes, so their order in bitmapList follows completion, not img_list order.
            // Saving starts when the count matches, e.g. the third of three arrivals.
            for (int i = 0; i < mantuDetailResponse.data.img_list.size(); i++) {
                final String url = mantuDetailResponse.data.img_list.get(i).img;
                Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        bitmapList.add(resource);
                        //全部加载完成后保存
                        if (bitmapList.size() == mantuDetailResponse.data.img_list.size()){
                            saveMorePhoto(bitmapList);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        saveFailed();
                    }
                });
            }
        }
    }

    /**
     * A picture that could not be loaded or written: the progress dialog closes and the user is
     * told once, so no success toast follows.
     */
    private void saveFailed() {
        // The isShowing check is what limits the message to one: the first failure dismisses the
        // dialog, so later calls find it closed and stay silent.
        if (myProgressDialog != null && myProgressDialog.isShowing()){
            myProgressDialog.dismiss();
            ToastView.showMessage(getActivity(), "保存失败");
        }
    }

    /**
     * The success toast and menu dismissal run only if the progress dialog is still open. If any
     * write already went through saveFailed, the dialog is closed and no success is reported,
     * although the other files were still written.
     */
    private void saveMorePhoto(List<Bitmap> bitmapList) {
        for (int i = 0; i < bitmapList.size(); i++) {
            saveImageToGallery(getActivity(), bitmapList.get(i));
        }
        if (myProgressDialog != null && myProgressDialog.isShowing()){
            myProgressDialog.dismiss();
            if (dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
            ToastView.showMessage(getActivity(), "保存成功");
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named "<millis>image.jpg" into the mantu_photo
     * folder on external storage. Once written, it inserts it into MediaStore and broadcasts a
     * media scan for the file; a failed write ends the save through saveFailed.

     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "mantu_photo");
        // mkdir creates only the last folder level and its result is not checked. If the folder
        // can't be made, opening the stream below throws FileNotFoundException and the save ends
        // in saveFailed.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name comes from the current millisecond, so two writes in the same millisecond share
        // a name and the later one replaces the earlier file.
        String fileName = System.currentTimeMillis() + "image.jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            saveFailed();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            saveFailed();
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // A FileNotFoundException from insertImage is only logged, so the save still counts as
            // successful and the scan broadcast is still sent.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * Writes, inserts and broadcasts exactly like saveImageToGallery. Afterwards it closes the
     * progress dialog and menu and shows the success toast, because the single-picture path has no
     * later step to do that.
     */
    public void saveImage(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "mantu_photo");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + "image.jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            saveFailed();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            saveFailed();
            return;
        }

        // 其次把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        if (myProgressDialog != null && myProgressDialog.isShowing()){
            myProgressDialog.dismiss();
            if (dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
            ToastView.showMessage(getActivity(), "保存成功");
        }
    }

    @OnClick(R.id.toprightbtn)
    public void clickMore() {
        showDialog();
    }

    /**
     * Opens DialogActivity with the entry id taken from the loaded response's info, not from
     * mParam2.
     */
    @OnClick(R.id.ll_msg)
    public void clickComment() {
        Intent intent = new Intent(getActivity(), DialogActivity.class);
        intent.putExtra("id",mantuDetailResponse.data.info.id);
        startActivity(intent);
    }

    @Override
    public void callback(JSONObject object) {
        // If the activity is gone or finishing, the response is dropped before any view is
        // touched, and the progress dialog is not dismissed.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mantuDetailResponse = new MantuDetailResponse(object);
        initUI(mantuDetailResponse);
    }

    private void initFavs() {
        // Without a ready user, the login screen opens and no request is sent; the user must tap
        // again after logging in.
        if (!UserController.getInstance().isUserReady()) {
            UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
            startActivityWithFragment(userLoginFragment);
        } else {
            myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
            myProgressDialog.show();

            MantuFavsRequest mantuFavsRequest = new MantuFavsRequest();
            mantuFavsRequest.mantu_id = mParam2;
            apiClient.doMantuFavs(mantuFavsRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                    //操作成功
                    ivFavs.setBackgroundResource(R.drawable.icon_favs_selected);
                    // The new count comes from the displayed text plus one, with no server value:
                    // "12" becomes "13". It depends on initUI having written a number, including
                    // its "0" fallback.
                    tvFavsNums.setText("" + (Integer.parseInt(tvFavsNums.getText().toString().trim()) + 1));
                    tvFavsNums.setTextColor(getResources().getColor(R.color.bg_Main));
                    ToastView.showMessage(getActivity(),"送花成功");
                }
            });
        }
    }

    @OnClick(R.id.ll_favs)
    public void clickFavs() {
        initFavs();
    }
}
