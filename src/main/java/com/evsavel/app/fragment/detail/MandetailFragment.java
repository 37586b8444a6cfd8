/*
 * Shows a comic's detail section: the summary, the author, the hit, comment and follower counts,
 * and a list of comments whose rows can be liked. onCreateView binds the views and builds an empty
 * comment list and its adapter. initRefresh then fills the texts and the list from a
 * ManhuaDetailResponse and keeps that response for the more-comments click. initRefresh only works
 * between onCreateView and onDestroyView, because it uses the bound views and the adapter that
 * onCreateView prepares. A like sends a request for the tapped comment and, on success, raises
 * that comment's count in place and redraws the list.
 */
package com.evsavel.app.fragment.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.adapter.comment.CartoonCommentAdapter;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.app.fragment.comment.CommentSwitchFragment;
import com.evsavel.app.view.MyRecycleViewLayoutManager;
import com.evsavel.external.pulltorefresh.BaseRefreshListener;
import com.evsavel.tframework.view.MyProgressDialog;
import com.evsavel.tframework.view.MyRecyclerView2;
import com.quanenor.api.ApiClient;
import com.quanenor.api.request.ManhuaManhua_comment_diggRequest;
import com.quanenor.api.response.ManhuaDetailResponse;
import com.quanenor.api.table.Manhua_commentTable;

import java.util.ArrayList;

import org.json.JSONObject;

public class MandetailFragment extends BaseShikuFragment implements BaseRefreshListener {
    // Views are bound by MandetailFragment$$ViewInjector
    TextView tvIntroduce;
    TextView tvWord;
    TextView tvAuthor;
    TextView tvAuthorOne;
    LinearLayout llAuthor;
    TextView tvPop;
    TextView tvComment;
    TextView tvFocus;
    RelativeLayout rlTop;
    ImageView ivAdd;
    RelativeLayout rlGood;
    TextView tvNoDate;
    MyRecyclerView2 myRv;
    LinearLayout llMoreComment;


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;
    boolean mNeedRefresh = true;
    ManhuaDetailResponse manhuaDetailResponse;
    ArrayList<Manhua_commentTable> manhuaCommentTables;
    CartoonCommentAdapter cartoonCommentAdapter;



    /**
     * Clears the static PopActivity.gShowNavigationBar flag whenever an instance is built, then
     * stores both strings in the arguments Bundle, which onCreate reads back.
     */
    public static MandetailFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = false;
        MandetailFragment fragment = new MandetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MandetailFragment() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_manhua_man_detail_fragemnt, container ,false);
        // Fills the view fields through MandetailFragment$$ViewInjector. This has to come before
        // myRv is touched and before initData, which uses myRv and tvNoDate.
        ButterKnife.inject(this, v);
        myRv.setFocusable(false);
        // Creates manhuaCommentTables and cartoonCommentAdapter, which initRefresh and initClick
        // both dereference.
        initData();
        return v;

    }

    /**
     * Each text is set only when its value is non-null and non-empty. For example, hits "120"
     * shows the hit label followed by 120, while null or "" shows the label followed by 0. A null
     * or empty abst or author leaves tvWord or tvAuthorOne with the text it already had.
     */
    public void initRefresh(ManhuaDetailResponse manhuaDetailResponse) {
        this.manhuaDetailResponse=manhuaDetailResponse;
        if (!TextUtils.isEmpty(manhuaDetailResponse.data.info.abst)&&!manhuaDetailResponse.data.info.abst.equals("")){
            tvWord.setText(manhuaDetailResponse.data.info.abst);
        }

        if (!TextUtils.isEmpty(manhuaDetailResponse.data.info.author)&&!manhuaDetailResponse.data.info.author.equals("")){
            tvAuthorOne.setText(manhuaDetailResponse.data.info.author);
        }

        if (!TextUtils.isEmpty(manhuaDetailResponse.data.info.hits)&&!manhuaDetailResponse.data.info.hits.equals("")){
            tvPop.setText("人气值"+manhuaDetailResponse.data.info.hits);
        }else {
            tvPop.setText("人气值0");
        }

        if (!TextUtils.isEmpty(manhuaDetailResponse.data.info.comments)&&!manhuaDetailResponse.data.info.comments.equals("")){
            tvComment.setText("总评论"+manhuaDetailResponse.data.info.comments);
        }else {
            tvComment.setText("总评论0");
        }

        if (!TextUtils.isEmpty(manhuaDetailResponse.data.info.favs)&&!manhuaDetailResponse.data.info.favs.equals("")){
            tvFocus.setText(manhuaDetailResponse.data.info.favs+"人已关注");
        }else {
            tvFocus.setText("0人关注");
        }

        // A null or empty comment_list hides the comment header, the list and the more-comments
        // row. manhuaCommentTables is not cleared in that branch, so earlier rows stay in it while
        // hidden.
        if (manhuaDetailResponse.data.comment_list==null||manhuaDetailResponse.data.comment_list.size()==0){
            rlGood.setVisibility(View.GONE);
            myRv.setVisibility(View.GONE);
            llMoreComment.setVisibility(View.GONE);
        }else {
            rlGood.setVisibility(View.VISIBLE);
            myRv.setVisibility(View.VISIBLE);
            llMoreComment.setVisibility(View.VISIBLE);
            // The list is refilled in place, so the adapter keeps the same object it was given in
            // initData. notifyDataSetChanged then redraws every row.
            manhuaCommentTables.clear();
            manhuaCommentTables.addAll(manhuaDetailResponse.data.comment_list);
            cartoonCommentAdapter.notifyDataSetChanged();
        }
        // Runs on every initRefresh call, so the adapter is given a new like listener each time.
        initClick();
    }



    private void initData() {
        tvNoDate.setVisibility(View.GONE);
        manhuaCommentTables=new ArrayList<>();
        cartoonCommentAdapter=new CartoonCommentAdapter(getActivity(),manhuaCommentTables);
        myRv.setAdapter(cartoonCommentAdapter);
        // The adapter is attached before the layout manager. Both must be set before initRefresh
        // calls notifyDataSetChanged.
        MyRecycleViewLayoutManager layoutManager = new MyRecycleViewLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false);
        myRv.setLayoutManager(layoutManager);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone. After this, initRefresh would hit
        // null views until onCreateView runs again.
        ButterKnife.reset(this);
    }

    private void initClick(){
        cartoonCommentAdapter.setOnClickZanListener(new CartoonCommentAdapter.OnClickZanListener() {
            @Override
            public void onZanClick(final int position) {
                // A new dialog is created on each tap and stored in the inherited myProgressDialog
                // field, so only the latest dialog is checked and dismissed in the callback.
                myProgressDialog=new MyProgressDialog(getActivity(),getActivity().getString(R.string.text_load));
                myProgressDialog.show();
                ManhuaManhua_comment_diggRequest manhuaManhuaCommentDiggRequest=new ManhuaManhua_comment_diggRequest();
                // Reads the row when the tap happens. The callback below counts the like on that
                // same row, even if the list was refilled meanwhile.
                final Manhua_commentTable comment=manhuaCommentTables.get(position);
                manhuaManhuaCommentDiggRequest.id=comment.id;
                // The success callback may arrive after the user has left. UI work is done only if
                // the fragment still has an activity and that activity is not finishing.
                apiClient.doManhuaManhua_comment_digg(manhuaManhuaCommentDiggRequest, new ApiClient.OnSuccessListener() {
                    @Override
                    public void callback(JSONObject object) {
                        if (getActivity()!=null&&!getActivity().isFinishing()){
                            if (myProgressDialog!=null&&myProgressDialog.isShowing()){
                                myProgressDialog.dismiss();
                            }
                            toast("点赞成功");
                            // digg is kept as a string, so it is parsed, increased and turned back
                            // into text: "41" becomes "42". The change goes straight into the
                            // captured row object, and notifyDataSetChanged then redraws it.
                            comment.digg=Integer.parseInt(comment.digg)+1+"";

                            cartoonCommentAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * Bound to llMoreComment. It relies on initRefresh having stored manhuaDetailResponse.
     */
    public void onViewClicked() {
        // Passes null as the first argument and the comic's id from the stored response as the
        // second. startActivityWithFragment then shows the comment screen.
        CommentSwitchFragment commentSwitchFragment=CommentSwitchFragment.newInstance(null,manhuaDetailResponse.data.info.id);
        startActivityWithFragment(commentSwitchFragment);
    }
}
