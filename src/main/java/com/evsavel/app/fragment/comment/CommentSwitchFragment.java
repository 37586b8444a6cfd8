/*
 * Hosts a two-page comment screen for one comic, a latest-comments list and a hot-comments list,
 * inside a ViewPager with a pair of tab titles above it, plus a text box for posting a new
 * comment. The comic id arrives as the second argument and is handed to both child list fragments
 * and to the post request. Page changes from swiping or from tapping a title go through
 * onPageSelected, which records currentPage and restyles the titles. After a successful post, only
 * the child for the page being shown is told to reload its list.
 */
package com.evsavel.app.fragment.comment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.tframework.view.MyProgressDialog;
import com.evsavel.tframework.view.ToastView;
import com.quanenor.api.ApiClient;
import com.quanenor.api.request.ManhuaManhua_comment_addRequest;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Use the {@link CommentSwitchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CommentSwitchFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener {
    /**
     * View fields are package-visible so the injector can assign them directly; they are null
     * before ButterKnife.inject runs and after ButterKnife.reset.
     */
    ImageView ivCancle;
    TextView tvTitleOne;
    TextView tvTitleTwo;
    RelativeLayout rlHead;
    TextView tvSend;
    EditText etWord;
    RelativeLayout rlOne;
    ViewPager viewPager;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    /**
     * Holds the comic id; it is forwarded to both child fragments and sent as manhua_id when
     * posting.
     */
    private String mParam2;
    ArrayList<BaseShikuFragment> fragmentList;
    /**
     * The adapter and the two children are built in onCreateView, so a recreated view gets fresh
     * child instances.
     */
    CommentTotalPagerAdapter commentTotalPagerAdapter;
    LatestCommentFragment latestCommentFragment;
    HotCommentFragment hotCommentFragment;
    /**
     * Index of the visible pager page, updated only in onPageSelected; it starts at 0, matching
     * the first page, and decides which child refreshes after a post.
     */
    private int currentPage;
    ManhuaManhua_comment_addRequest manhuaManhuaCommentAddRequest;

    public CommentSwitchFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CommentSwitchFragment.
     */
    public static CommentSwitchFragment newInstance(String param1, String param2) {
        CommentSwitchFragment fragment = new CommentSwitchFragment();
        Bundle args = new Bundle();
        // Arguments are stored in a Bundle rather than in fields so they survive the fragment
        // being recreated by the system.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both params stay null, and the children and post request then receive
        // a null id.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_manhua_comment_switch_fragment, container, false);
        // Injection must come first, since every later line in this method uses the bound views.
        ButterKnife.inject(this, v);
        // Index 0 is the latest list and index 1 the hot list; leftSelect and rightSelect,
        // onPageSelected and the refresh after a post all rely on that order.
        latestCommentFragment = LatestCommentFragment.newInstance("", mParam2);
        hotCommentFragment = HotCommentFragment.newInstance("", mParam2);
        fragmentList = new ArrayList<>();
        fragmentList.add(latestCommentFragment);
        fragmentList.add(hotCommentFragment);
        // The child fragment manager is used because these fragments are nested inside this one.
        commentTotalPagerAdapter = new CommentTotalPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(commentTotalPagerAdapter);
        // With two pages the limit is 2 - 1 = 1, so the page not being shown stays alive instead
        // of being destroyed when swiped away.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        initPager();
        // The pager starts on page 0, so the header is styled for the first tab without waiting
        // for a page-change event.
        leftSelect();
        return v;
    }

    private void initPager() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This is the only place currentPage changes; a title tap reaches it too, because
                // setCurrentItem fires this callback when the page actually changes.
                currentPage = position;
                if (position == 0) {
                    leftSelect();
                } else {
                    rightSelect();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Gives the first title the filled left shape with white text and the second the white right
     * shape with gray text; rightSelect is its mirror image.
     */
    private void leftSelect() {
        tvTitleOne.setBackgroundResource(R.drawable.shape_round_origin_left);
        tvTitleTwo.setBackgroundResource(R.drawable.shape_round_white_right);
        tvTitleOne.setTextColor(Color.WHITE);
        tvTitleTwo.setTextColor(getResources().getColor(R.color.color_gray));
    }

    private void rightSelect() {
        tvTitleTwo.setBackgroundResource(R.drawable.shape_round_origin_right);
        tvTitleOne.setBackgroundResource(R.drawable.shape_round_white_left);
        tvTitleTwo.setTextColor(Color.WHITE);
        tvTitleOne.setTextColor(getResources().getColor(R.color.color_gray));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView so the fragment does not hold views after
        // they are destroyed.
        ButterKnife.reset(this);
    }

    /**
     * Required by the implemented interface; the post request in clickSend uses its own anonymous
     * listener, so this one does nothing.
     */
    @Override
    public void callback(JSONObject object) {

    }

    public void onViewClicked() {
        // Bound to the cancel icon; it closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    public void clickSend() {
        // Text is trimmed before the check, so input of only spaces counts as empty and shows a
        // toast instead of being sent.
        if (TextUtils.isEmpty(etWord.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入评论内容");
        } else {
            // The dialog is stored in the field inherited from the base class so the response
            // callback can dismiss it.
            myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
            myProgressDialog.show();
            manhuaManhuaCommentAddRequest = new ManhuaManhua_comment_addRequest();
            manhuaManhuaCommentAddRequest.manhua_id = mParam2;
            // The trimmed text is sent, so leading and trailing whitespace never reaches the
            // server.
            manhuaManhuaCommentAddRequest.info = etWord.getText().toString().trim();
            apiClient.doManhuaManhua_comment_add(manhuaManhuaCommentAddRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {
                    // The response may arrive after the activity has started finishing; in that
                    // case the dialog, toast and list updates are all skipped.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (myProgressDialog != null && myProgressDialog.isShowing()) {
                            myProgressDialog.dismiss();
                        }
                        ToastView.showMessage(getActivity(), "评论成功");
                        // Clearing the box after success keeps the same comment from being sent
                        // again by another tap.
                        etWord.setText("");
                        // Only the visible list reloads; for example, after a post from the hot
                        // tab (currentPage 1) the latest list is not reloaded until its own
                        // onResume runs.
                        if (currentPage == 0) {
                            if (latestCommentFragment != null) {
                                latestCommentFragment.refresh();
                            }
                        } else {
                            if (hotCommentFragment != null) {
                                hotCommentFragment.refresh();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The tabs style the header themselves; setCurrentItem then fires onPageSelected when the page
     * changes, which applies the same styling and updates currentPage.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_one:
                leftSelect();
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_title_two:
                rightSelect();
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
